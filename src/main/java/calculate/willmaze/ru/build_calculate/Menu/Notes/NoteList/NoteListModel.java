/*
 * Runs note storage operations on the "note" table of DBNotesHelper, with each operation as its
 * own AsyncTask: database work happens on a background thread and the result callback runs on the
 * main thread. Every public method only starts a task and returns. Results arrive later: the list
 * through view.setNoteListUi, a deletion through view.onDeleteNoteSuccess, and a create, rename or
 * update through the calling screen plus a list reload by the presenter. All inner tasks share the
 * one dbNotesHelper field.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.NoteListItem;
import calculate.willmaze.ru.build_calculate.Menu.Notes.DBNotesHelper;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit;
import calculate.willmaze.ru.build_calculate.app.IgluApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class NoteListModel implements NoteListContract.model {

    private DBNotesHelper dbNotesHelper;


    public NoteListModel(Context context) {
        // Fields are injected through the app-wide injector, and the helper is then built directly
        // from the same context.
        IgluApp.get(context).getInjector().inject(this);

        dbNotesHelper = new DBNotesHelper(context);
    }

    /**
     * Builds the value stored in the date column on insert: day, month and four-digit year
     * separated by dots, two spaces, then 24-hour time with seconds. It returns an empty string if
     * formatting throws.
     */
    private String getDate() {
        String sdate = "";
        try {
            sdate = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH)
                    .format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {

        }
        return sdate;
    }

    @Override
    public void createNewNote(String title, String note, NoteCreate noteCreate, int is_todo, NoteListPresenter noteListPresenter) {
        // AsyncTask.execute has to be called from the main thread, and a task object can run only
        // once, so each call creates a new task.
        new CreateNoteTask(title, note, is_todo, noteCreate, noteListPresenter).execute();
    }

    @Override
    public void deleteNoteById(long noteItemId, int pos, NoteListContract.view view) {
        new DeleteNoteTask(noteItemId, pos, view).execute();
    }

    // The list is delivered to the view asynchronously; the return value is always null.
    @Override
    public List<NoteListItem> getNotesListFromDB(NoteListContract.view view) {
        new GetNoteListTask(view).execute();
        return null;
    }

    @Override
    public void renameNoteById(long saveItemId, String newTitle, DialogRename dialog, NoteListPresenter noteListPresenter) {
        new RenameNoteTask(saveItemId, newTitle, dialog, noteListPresenter).execute();
    }

    @Override
    public void updateNote(long noteId, String title, String note, int todo, NoteEdit noteEdit, NoteListPresenter presenter) {
        new UpdateNoteTask(noteId, title, note, todo, noteEdit, presenter).execute();
    }

    /**
     * Overwrites title, note and is_todo of the row whose _id equals noteId and leaves the stored
     * date unchanged.
     */
    class UpdateNoteTask extends AsyncTask<Void, Void, Boolean> {
        NoteListPresenter presenter;
        NoteEdit noteEdit;
        String title;
        long noteId;
        String note;
        int isTodo;

        public UpdateNoteTask(long noteId, String title, String note, int todo, NoteEdit noteEdit, NoteListPresenter presenter) {
            this.title = title;
            this.noteId = noteId;
            this.note = note;
            this.presenter = presenter;
            this.noteEdit = noteEdit;
            isTodo = todo;
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            SQLiteDatabase db = dbNotesHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("note", note);
            values.put("is_todo", isTodo);

            Log.d("DIALOG_RENAME", "Rename tast catch");
            try {
                // Success means only that no SQLException was thrown. The count of changed rows
                // returned by update is not read, so an id with no matching row still leads to the
                // success callbacks.
                db.update("note", values, "_id = ?", new String[]{String.valueOf(noteId)});
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // On success the edit screen is told first, then the presenter reloads the list and
            // sends it to its current view.
            if (isSuccess) {
                noteEdit.onUpdateSuccess();
                presenter.getNoteList();
            }
        }
    }

    /**
     * Changes only the title column of one row.
     */
    class RenameNoteTask extends AsyncTask<Void, Void, Boolean> {
        NoteListPresenter noteListPresenter;
        DialogRename dialogRename;
        String newTitle;
        long saveItemId;

        public RenameNoteTask(long saveItemId, String newTitle, DialogRename dialog, NoteListPresenter noteListPresenter) {
            this.noteListPresenter = noteListPresenter;

            this.newTitle = newTitle;
            this.saveItemId = saveItemId;
            this.dialogRename = dialog;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            SQLiteDatabase db = dbNotesHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("title", newTitle);

            Log.d("DIALOG_RENAME", "Rename tast catch");

            try {
                db.update("note", values, "_id = ?", new String[]{String.valueOf(saveItemId)});
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // The list reload runs before the dialog is closed, and the dialog is skipped when it
            // is null.
            if (isSuccess) {
                noteListPresenter.onRenameSuccess();
                if (dialogRename != null) {
                    dialogRename.onSuccessClose();
                }
            }
        }
    }

    /**
     * Reads every row, highest _id first; for example, ids 2, 5 and 7 come back as 7, 5, 2. A row
     * whose columns fail to read is logged and skipped, and the remaining rows are still returned.
     */
    class GetNoteListTask extends AsyncTask<Void, Void, List<NoteListItem>> {

        NoteListContract.view view;

        public GetNoteListTask(NoteListContract.view view) {
            this.view = view;
        }

        @Override
        protected List<NoteListItem> doInBackground(Void... voids) {

            List<NoteListItem> result = new LinkedList<>();
            SQLiteDatabase db = dbNotesHelper.getReadableDatabase();
            String selectQuery = "SELECT * FROM note ORDER BY _id DESC";

            Cursor cursor = db.rawQuery(selectQuery, null);

            // The cursor starts before the first row, so this loop visits each row once. An empty
            // table yields an empty list, which the fragment shows as its empty view.
            while (cursor.moveToNext()) {
                try {
                    NoteListItem noteListItem = new NoteListItem();
                    noteListItem.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                    noteListItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    noteListItem.setNote(cursor.getString(cursor.getColumnIndex("note")));
                    noteListItem.setIsTodo(cursor.getInt(cursor.getColumnIndex("is_todo")));
                    noteListItem.setDate(cursor.getString(cursor.getColumnIndex("date")));

                    result.add(noteListItem);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            cursor.close();

            return result;
        }

        @Override
        protected void onPostExecute(List<NoteListItem> noteListItems) {
            // Without a view the loaded list is dropped.
            if (view != null) {
                view.setNoteListUi(noteListItems);
            }
        }
    }

    /**
     * Deletes one row by _id. On success it passes the original adapter position back to the view,
     * which removes that single row instead of reloading the list.
     */
    class DeleteNoteTask extends AsyncTask<Void, Void, Boolean> {
        long noteItemId;
        int position;
        NoteListContract.view view;

        public DeleteNoteTask(long noteItemId, int position, NoteListContract.view view) {
            this.view = view;
            this.position = position;
            this.noteItemId = noteItemId;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            SQLiteDatabase db = dbNotesHelper.getWritableDatabase();

            try {
                db.delete("note", "_id = ?", new String[]{String.valueOf(noteItemId)});
                // True is returned only when there is a view to notify, so onPostExecute can call
                // it without a null check. With a null view the row is still deleted, but false is
                // returned.
                if (view != null) {
                    return true;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean situation) {
            // situation is never null, because doInBackground returns a boolean on every path.
            if (situation) {
                view.onDeleteNoteSuccess(position);
            }
        }
    }

    /**
     * The presenter is used to reload the list after the insert.
     */
    class CreateNoteTask extends AsyncTask<Void, Void, Boolean> {
        NoteListPresenter noteListPresenter;
        NoteCreate noteCreate;
        String title;
        String note;
        int isTodo;

        public CreateNoteTask(String title, String note, int is_todo, NoteCreate noteCreate, NoteListPresenter noteListPresenter) {
            this.noteListPresenter = noteListPresenter;
            this.title = title;
            this.note = note;
            this.isTodo = is_todo;
            this.noteCreate = noteCreate;

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Inserts a new row with the given fields and the current timestamp from getDate.
            SQLiteDatabase db = dbNotesHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("note", note);
            values.put("is_todo", isTodo);
            values.put("date", getDate());

            Log.d("DIALOG_RENAME", "Rename test catch");

            try {
                db.insert("note", null, values);
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // The create screen is closed first and the list reloaded second, and each of the two
            // callees is skipped when it is null.
            if (isSuccess) {
                if (noteCreate != null) {
                    noteCreate.onSuccessClose();
                }
                if (noteListPresenter != null) {
                    noteListPresenter.getNoteList();
                }
            }
        }
    }
}
