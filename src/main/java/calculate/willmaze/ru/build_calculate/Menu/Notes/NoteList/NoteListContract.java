/*
 * Groups the view, presenter and model interfaces of the note list. The view receives results. The
 * presenter type fixes the generic presenter contract to this view. The model does the storage
 * work and reports back either through the view or through the caller objects it is given.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.NoteListItem;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit;

import java.util.List;

public interface NoteListContract {

    interface view {
        /**
         * pos is the adapter position given with the delete request, returned unchanged once the
         * row is gone.
         */
        void onDeleteNoteSuccess(int pos);
        void setNoteListUi(List<NoteListItem> data);
    }

    interface noteListContractPresenter extends NoteListContractPresenter<NoteListContract.view> {

    }

    interface model {

        /**
         * The implementation in NoteListModel returns null at once and delivers the list later
         * through view.setNoteListUi.
         */
        List<NoteListItem> getNotesListFromDB(NoteListContract.view view);
        void deleteNoteById(long noteItemId, int pos, view view);
        void renameNoteById(long saveItemId, String newTitle, DialogRename dialog, NoteListPresenter noteListPresenter);
        void createNewNote(String title, String note, NoteCreate noteCreate, int todo, NoteListPresenter noteListPresenter);
        void updateNote(long noteId, String title, String note, int todo, NoteEdit noteEdit, NoteListPresenter noteListPresenter);
    }
}
