package calculate.willmaze.ru.build_calculate.Dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import calculate.willmaze.ru.build_calculate.Entities.NoteListItem;
import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;

import javax.inject.Inject;

/**
 * Renames either a saved result or a note. The two IDs in the arguments decide which, with 0
 * meaning "not this kind".
 */
public class DialogRename extends DialogFragment {

    @Inject
    SaveListContract.saveListContractPresenter savePresenter;
    @Inject
    NoteListContract.noteListContractPresenter notePresenter;

    TextView renameSave, renameCancel;
    EditText titleText;
    String previousTitle;
    long saveId, noteId;

    /**
     * Save ID 0 marks this dialog as renaming a note.
     */
    public static DialogRename newInstance(NoteListItem item) {
        DialogRename fragment = new DialogRename();
        Bundle args = new Bundle();
        args.putString("PR_TITLE", item.getTitle());
        args.putLong("SAVE_ID", 0);
        args.putLong("NOTE_ID", item.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Note ID 0 marks this dialog as renaming a saved result.
     */
    public static DialogRename newInstance(SaveListItem item) {
        DialogRename fragment = new DialogRename();
        Bundle args = new Bundle();
        args.putString("PR_TITLE", item.getName());
        args.putLong("SAVE_ID", item.getId());
        args.putLong("NOTE_ID", 0);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty title is ignored and the dialog stays open. The save presenter is used only when
     * saveId is nonzero and noteId is 0. Every other pair, including both 0, goes to the note
     * presenter.
     */
    private void saveNewTitleClick() {
        if(titleText.getText().toString().length() > 0) {
            if((saveId != 0) && (noteId == 0))
                savePresenter.saveItemRename(saveId, titleText.getText().toString(), this);
            else
                notePresenter.noteItemRename(noteId, titleText.getText().toString(), this);
        }
    }

    public void dialogClose()
    {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first, so both presenters are set before any click can reach them.
        IgluApp.get(getContext()).getInjector().inject(this);

        // Makes the window span the full width. The height wraps the content.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(attributes);

        // Failures here are only logged and the view is still inflated. The IDs then stay 0 and
        // previousTitle stays null.
        try {
            // A fully transparent window background, so only the layout's own background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if(getArguments() != null)
            {
                previousTitle = getArguments().getString("PR_TITLE");
                saveId = getArguments().getLong("SAVE_ID");
                noteId = getArguments().getLong("NOTE_ID");
            }
        }
        catch (Exception e)
        {
            Log.d("ERROR_LOGS", "Catch exception in dialog rename");
        }

        return inflater.inflate(R.layout.dialog_rename, container);
    }

    public void onSuccessClose()
    {
        Toast.makeText(getContext(), getString(R.string.info_rename_success), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleText   = view.findViewById(R.id.titleText);
        renameSave  = view.findViewById(R.id.renameSave);
        renameCancel= view.findViewById(R.id.renameCancel);

        renameSave.setOnClickListener((View v)->saveNewTitleClick());
        renameCancel.setOnClickListener((View v)->dialogClose());

        if(previousTitle != "") {
            titleText.setText(previousTitle);
            // Places the cursor after the restored title.
            titleText.setSelection(titleText.length());
        }
    }


}
