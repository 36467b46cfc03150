/*
 * Lets the user write a new note with a title and either plain text or a checklist, then hands it
 * to the injected presenter. onCreate injects the presenter, then findViews wires the back,
 * checkbox, save and cancel controls. Clicking the checkbox calls toggleCheckList, which swaps the
 * note view for the one returned by ChecklistManager.convert. The new view is kept in noteText, so
 * the save step sees whichever view is on screen.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.utils.check.CheckListChangeListener;
import calculate.willmaze.ru.build_calculate.utils.check.ChecklistManager;

import com.google.android.material.checkbox.MaterialCheckBox;

import javax.inject.Inject;

public class NoteCreate extends AppCompatActivity implements CheckListChangeListener {

    @Inject
    NoteListContract.noteListContractPresenter presenter;

    private ImageView backBtn;
    private MaterialCheckBox todoCheckBox;
    private EditText titleText;
    /**
     * Declared as View because it holds either the EditText from the layout or the view produced
     * by the checklist manager.
     */
    private View noteText;
    private CardView saveBtn;
    private TextView cancelBtn;

    private ChecklistManager mChecklistManager;
    private MainSolve mainSolve;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_note_create);
        IgluApp app = IgluApp.get(getApplicationContext());
        // Fills presenter, which createNewNote uses; it must run before any save click.
        app.getInjector().inject(this);
        mainSolve = new MainSolve();
        findViews();
    }

    private void findViews()
    {
        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        todoCheckBox = (MaterialCheckBox) findViewById(R.id.todo_check);
        todoCheckBox.setOnClickListener(view -> {
            toggleCheckList();
        });
        titleText = (EditText) findViewById(R.id.title_input);
        noteText = findViewById(R.id.noteText);
        saveBtn = (CardView) findViewById(R.id.save_btn);
        cancelBtn = (TextView) findViewById(R.id.cancel_btn);

        saveBtn.setOnClickListener(view -> createNewNote());
        cancelBtn.setOnClickListener(view -> close());
    }

    private void close()
    {
        finish();
    }

    private void createNewNote() {
        int todo = 0;
        String title, text;

        if (titleText.getText().toString().length() > 0)
            title = titleText.getText().toString();
        else
            title = "...";

        if (todoCheckBox.isChecked()) {
            todo = 1;
            mChecklistManager.keepChecked(true)
                    .showCheckMarks(true);
            text = mChecklistManager.getText();
        } else {
            text = "";
        }

        // While noteText is still an EditText, its content replaces any checklist text. If it is
        // empty, a toast is shown and nothing is saved.
        if (noteText instanceof EditText) {
            if (((EditText) noteText).getText().toString().length() > 0)
                text = ((EditText) noteText).getText().toString();
            else {
                Toast.makeText(NoteCreate.this, "К сожалению, пустую заметку сохранить не получается =(", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        presenter.createNewNote(title, text, todo,  NoteCreate.this);
    }

    private void toggleCheckList() {
        try {

            // Created on the first toggle and reused afterwards, so createNewNote relies on the
            // checkbox having been clicked before it reads the manager.
            if (mChecklistManager == null) {
                mChecklistManager = new ChecklistManager(getApplicationContext());
            }

            mChecklistManager.newEntryHint(".....");
            mChecklistManager.setCheckListChangedListener(this);
            mChecklistManager.dragEnabled(true);
            mChecklistManager.dragVibrationEnabled(true);
            mChecklistManager.moveCheckedToBottom();
            View view = mChecklistManager.convert(noteText);
            mChecklistManager.replaceViews(noteText, view);
            // Keeps the swapped-in view so the next toggle converts from it and createNewNote
            // checks its type.
            noteText = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckListChanged() {
    }

    /**
     * Public so code holding this activity can confirm the save with a toast and close the screen.
     */
    public void onSuccessClose()
    {
        Toast.makeText(this, "New note created", Toast.LENGTH_SHORT).show();
        finish();
    }
}
