/*
 * Generic presenter contract in which createView attaches a view of type V and has to come before
 * the other calls, because NoteListPresenter forwards them to the model with that stored view. The
 * create, rename and update calls also pass along the screen that started them, so that screen can
 * be told when the work succeeds.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit;

public interface NoteListContractPresenter<V> {
    void createView(V view);
    void getNoteList();
    void deleteNoteById(long id, int pos);
    void noteItemRename(long saveId, String newTitle, DialogRename dialog);
    void createNewNote(String title, String note, int todo, NoteCreate noteCreate);
    void updateNote(long id, String title, String note, int todo, NoteEdit noteEdit);
}
