/*
 * Sits between the note screens and NoteListContract.model. It keeps the view set by createView
 * and passes that view to the model for list loads and deletes. For create, rename and update it
 * passes itself instead, so those tasks can trigger a list reload afterwards, which again reports
 * to the stored view.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit;
import calculate.willmaze.ru.build_calculate.app.IgluApp;

import javax.inject.Inject;

public class NoteListPresenter implements NoteListContract.noteListContractPresenter {

    @Inject
    NoteListContract.model model;
    /**
     * Null until createView is called. A load started before then is dropped, and a delete still
     * removes the row but notifies nobody.
     */
    NoteListContract.view view;

    @Inject
    public NoteListPresenter(Context context) {
        // The app injector fills model here. NoteListPresenter_Factory sets model again after
        // construction.
        IgluApp.get(context).getInjector().inject(this);
    }

    @Override
    public void createNewNote(String title, String note, int isTodo, NoteCreate noteCreate) {
        model.createNewNote(title, note, noteCreate, isTodo, this);
    }

    @Override
    public void createView(NoteListContract.view mvpView) {
        view = mvpView;
    }

    @Override
    public void deleteNoteById(long id, int pos) {
        model.deleteNoteById(id, pos, view);
    }

    @Override
    public void getNoteList() {
        model.getNotesListFromDB(view);
    }

    @Override
    public void noteItemRename(long saveId, String newTitle, DialogRename dialog) {
        model.renameNoteById(saveId, newTitle, dialog, this);
    }

    @Override
    public void updateNote(long noteId, String title, String note, int todo, NoteEdit noteEdit) {
        model.updateNote(noteId, title, note, todo, noteEdit, this);
    }

    /**
     * Reloads the whole list instead of updating only the renamed row.
     */
    public void onRenameSuccess() {
        getNoteList();
    }
}
