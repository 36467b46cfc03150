package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Entities.NoteListItem;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.utils.check.CheckListChangeListener;
import calculate.willmaze.ru.build_calculate.utils.check.ChecklistManager;

import com.google.android.material.checkbox.MaterialCheckBox;

import javax.inject.Inject;

public class NoteEdit extends AppCompatActivity implements CheckListChangeListener {

    @Inject
    NoteListContract.noteListContractPresenter presenter;

    private ImageView backBtn;
    private MaterialCheckBox todoCheckBox;
    private EditText titleText;
    private View noteText;
    private CardView saveBtn;
    private TextView cancelBtn;

    private ChecklistManager mChecklistManager;
    private MainSolve mainSolve;

    /**
     * Built from the intent extras in onCreate; its id selects the row that saveNote updates.
     */
    private NoteListItem noteListEdit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_note_create);
        IgluApp app = IgluApp.get(getApplicationContext());
        app.getInjector().inject(this);
        mainSolve = new MainSolve();
        try {
            if (getIntent() != null)
            {
                Intent dataIntent = getIntent();
                noteListEdit = new NoteListItem();
                noteListEdit.setTitle(dataIntent.getStringExtra("NOTE_TITLE"));
                noteListEdit.setNote(dataIntent.getStringExtra("NOTE_TEXT"));
                noteListEdit.setIsTodo(dataIntent.getIntExtra("NOTE_TODO", 0));
                noteListEdit.setId(dataIntent.getLongExtra("NOTE_ID", -1));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        findViews();
    }

    private void findViews()
    {
        // Any exception in these steps is printed, and the remaining steps are skipped.
        try {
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

            // Runs before the checklist conversion below, so the note text is already in the
            // EditText when it is passed to convert.
            doDataToFields();

            saveBtn.setOnClickListener(view -> saveNote());
            cancelBtn.setOnClickListener(view -> close());

            // Sets the checkbox in code and then calls toggleCheckList directly, because
            // setChecked does not run the click listener.
            if (noteListEdit.getIsTodo() == 1)
            {
                todoCheckBox.setChecked(true);
                toggleCheckList();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void close()
    {
        try {
            finish();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills the title input and, while noteText is still an EditText, the note text. With no
     * loaded item, the inputs are left as they are.
     */
    private void doDataToFields()
    {
        if (noteListEdit != null)
        {
            titleText.setText(noteListEdit.getTitle());
            if (noteText instanceof EditText) {
                ((EditText) noteText).setText(noteListEdit.getNote());
            }
        }
    }

    private void saveNote() {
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

        if (noteText instanceof EditText) {
            if (((EditText) noteText).getText().toString().length() > 0)
                text = ((EditText) noteText).getText().toString();
            else {
                Toast.makeText(NoteEdit.this, "К сожалению, пустую заметку сохранить не получается =(", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        presenter.updateNote(noteListEdit.getId(), title, text, todo,  NoteEdit.this);
    }

    private void toggleCheckList() {
        try {

            if (mChecklistManager == null) {
                mChecklistManager = new ChecklistManager(getApplicationContext());
            }

            mChecklistManager.newEntryHint(".....");
            mChecklistManager.moveCheckedOnBottom(1);
            mChecklistManager.setCheckListChangedListener(this);
            mChecklistManager.dragEnabled(true);
            mChecklistManager.dragVibrationEnabled(true);
            mChecklistManager.moveCheckedToBottom();
            View view = mChecklistManager.convert(noteText);
            mChecklistManager.replaceViews(noteText, view);
            // Keeps the swapped-in view so saveNote and the next toggle work on the view now
            // shown.
            noteText = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckListChanged() {
    }

    /**
     * Public so code holding this activity can close it once an update has been stored.
     */
    public void onUpdateSuccess()
    {
        close();
    }
}
