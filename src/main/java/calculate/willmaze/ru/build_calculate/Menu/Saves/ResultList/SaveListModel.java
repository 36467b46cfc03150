/*
 * Reads and writes saved calculation results in the result table of the database behind
 * DBResSaveHelper, doing the SQL off the main thread. Each operation starts its own AsyncTask, or
 * an RxJava chain for new saves. The background step runs the SQL, and the main-thread step hands
 * the outcome to the view, dialog, fragment or presenter passed in. Deleting and renaming call the
 * presenter back, which starts a fresh LoadSavesTask so the list screen is reloaded from the
 * table.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSaveHelper;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.di.Injectable;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

public class SaveListModel implements SaveListContract.model, Injectable {

    private DBResSaveHelper dbHelper;


    /**
     * Injection runs before the helper is built. The helper is then shared by every task started
     * from this instance.
     */
    public SaveListModel(Context context) {
        IgluApp.get(context).getInjector().inject(this);
        dbHelper = new DBResSaveHelper(context);
    }

    @Override
    public void deleteSaveById(long saveItemId, int position, SaveListContract.view view, SaveListPresenter saveListPresenter) {
        // Returns at once, and the list refresh follows in DeleteSaveTask.onPostExecute.
        new DeleteSaveTask(saveItemId, position, view, saveListPresenter).execute();
    }

    @Override
    public void getSaveItemById(long saveItemId, SaveEdit view) {
        new LoadSaveByIdTask(saveItemId, view).execute();
    }

    @Override
    public List<SaveListItem> getSaveListFromDB(SaveListContract.view view) {
        // Starts the load and returns before it finishes. The rows reach the caller only through
        // view.setSaveListUi in LoadSavesTask.onPostExecute.
        new LoadSavesTask(view).execute();
        return null;
    }

    @Override
    public void renameSaveById(long saveItemId, String newName, DialogRename dialogRename, SaveListPresenter saveListPresenter) {
        new RenameSaveTask(saveItemId, newName, dialogRename, saveListPresenter).execute();
    }

    @Override
    public void saveCalcResults(ResObject sSaveObj,final SaveBottomFragment callback) {
        // subscribeOn(Schedulers.io()) makes just and the map run on an I/O thread. observeOn
        // moves onNext and onComplete to the main thread, where the fragment callback can touch
        // the UI.
        Observable.just(sSaveObj)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResObject, Object>() {
                    @Override
                    public Object apply(ResObject sSaveObj) {
                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        // Ten columns are filled from the ResObject, and _id is not set here.
                        ContentValues cv = new ContentValues();
                        cv.put("name", sSaveObj.getObjName());
                        cv.put("title", sSaveObj.getObjTitle());
                        cv.put("note", sSaveObj.getObjInput());
                        cv.put("res", sSaveObj.getObjResult());
                        cv.put("img", sSaveObj.getObjImage());
                        cv.put("money", sSaveObj.getObjCost());
                        cv.put("valute", sSaveObj.getValute());
                        cv.put("date", sSaveObj.getDate());
                        cv.put("titlecolor", sSaveObj.getColor());
                        cv.put("comment", sSaveObj.getComment());
                        // insert returns the new row id, or -1 when the row could not be inserted.
                        // That number is only logged in onNext.
                        long obj = database.insert("result", null, cv);
                        return obj;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                Log.d("SAVE_MODEL", "onNext = " + o.toString());
            }

            @Override
            public void onError(Throwable e) {

            }

            // onComplete follows onNext even when insert returned -1, so onSaveDone runs in that
            // case too. It does not run if the map threw, because the chain then ends in onError
            // instead.
            @Override
            public void onComplete() {
                if (callback != null){
                    callback.onSaveDone();
                }
            }
        });
    }

    @Override
    public void updateSaveComment(long id, String comment, SaveEdit saveEdit) {
        new UpdateCommentTask(id, comment, saveEdit).execute();
    }

    /**
     * Writes a new comment for one row and, on success, calls SaveEdit back on the main thread.
     */
    class UpdateCommentTask extends AsyncTask<Void, Void, Boolean>{

        long id;
        String comment;
        SaveEdit saveEdit;

        public UpdateCommentTask(long id, String comment, SaveEdit saveEdit) {
            this.comment = comment;
            this.id = id;
            this.saveEdit = saveEdit;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("comment", comment);
            Log.d("DIALOG_RENAME", "Rename tast catch");
            try {
                // Rows are matched on _id, and the update count is not checked. The task reports
                // true whenever no SQLException is thrown, including when no row has this id.
                database.update("result", cv, "_id = ?", new String[]{String.valueOf(id)});
                database.close();
                return true;
            } catch (SQLException e){
                database.close();
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean what) {
            // A failed update leaves SaveEdit without any call.
            if (what){
                saveEdit.onUpdateSuccess();
            }
        }
    }


    class RenameSaveTask extends AsyncTask<Void, Void, Boolean>{

        long saveItemId;
        /**
         * Holds the new name, which is written to the name column, not to title.
         */
        String newTitle;
        DialogRename dialogRename;
        SaveListPresenter saveListPresenter;

        public RenameSaveTask(long saveItemId, String newName, DialogRename dialogRename, SaveListPresenter saveListPresenter) {
            this.saveListPresenter = saveListPresenter;
            this.newTitle = newName;
            this.saveItemId = saveItemId;
            this.dialogRename = dialogRename;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("name", newTitle);
            Log.d("DIALOG_RENAME", "Rename tast catch");
            try {
                database.update("result", cv, "_id = ?", new String[]{String.valueOf(saveItemId)});
                return true;
            } catch (SQLException e){
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean what) {
            // On success the presenter reloads the list before the dialog closes. On a
            // SQLException the dialog stays open and nothing is reloaded.
            if (what){
                saveListPresenter.onRenameSuccess();
                if (dialogRename != null){
                    dialogRename.onSuccessClose();
                }
            }
        }
    }

    class LoadSavesTask extends AsyncTask <Void, Void, List<SaveListItem>>{

        SaveListContract.view view;

        public LoadSavesTask(SaveListContract.view view) {
            this.view = view;
        }

        @Override
        protected List<SaveListItem> doInBackground(Void... voids) {
            List<SaveListItem> saveList = new LinkedList<>();
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // Sorted by highest _id first. Only the columns the list rows show are read, so note,
            // result, image and comment stay unset on these items. An empty table yields an empty
            // list, which makes SaveList show its empty view.
            Cursor c = database.rawQuery("SELECT * FROM result ORDER BY _id DESC", null);
            while(c.moveToNext()){
                SaveListItem saveItem = new SaveListItem();
                saveItem.setId(c.getLong(c.getColumnIndex("_id")));
                saveItem.setName(c.getString(c.getColumnIndex("name")));
                saveItem.setTitle(c.getString(c.getColumnIndex("title")));
                saveItem.setMoney(c.getString(c.getColumnIndex("money")));
                saveItem.setValute(c.getString(c.getColumnIndex("valute")));
                saveItem.setDate(c.getString(c.getColumnIndex("date")));
                saveList.add(saveItem);
            }
            c.close();
            return saveList;
        }

        @Override
        protected void onPostExecute(List<SaveListItem> saveItems) {
            // A null view, as when createView was never called on the presenter, drops the result.
            if(view != null){
                view.setSaveListUi(saveItems);
            }
        }
    }

    /**
     * Loads one complete row for SaveEdit and passes it to doDataToFields on the main thread.
     */
    class LoadSaveByIdTask extends AsyncTask <Void, Void, SaveListItem>{

        long saveId;
        SaveEdit view;

        public LoadSaveByIdTask(long saveId, SaveEdit view) {
            this.view = view;
            this.saveId = saveId;
        }

        @Override
        protected SaveListItem doInBackground(Void... voids) {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // Selects by _id with all columns to fill the full SaveListItem that SaveEdit
            // displays. The id is taken from the argument rather than from the cursor.
            Cursor c = database.query("result", null, "_id = ?", new String[]{String.valueOf(saveId)}, null, null, null);
            c.moveToFirst();
            SaveListItem saveItem = new SaveListItem();
            saveItem.setId(saveId);
            saveItem.setName(c.getString(c.getColumnIndex("name")));
            saveItem.setNote(c.getString(c.getColumnIndex("note")));
            saveItem.setResult(c.getString(c.getColumnIndex("res")));
            saveItem.setImage(c.getString(c.getColumnIndex("img")));
            saveItem.setTitle(c.getString(c.getColumnIndex("title")));
            saveItem.setMoney(c.getString(c.getColumnIndex("money")));
            saveItem.setValute(c.getString(c.getColumnIndex("valute")));
            saveItem.setComment(c.getString(c.getColumnIndex("comment")));
            saveItem.setDate(c.getString(c.getColumnIndex("date")));
            c.close();
            return saveItem;
        }

        @Override
        protected void onPostExecute(SaveListItem saveItem) {
            if(view != null){
                view.doDataToFields(saveItem);
            }
        }
    }

    class DeleteSaveTask extends AsyncTask <Void, Void, Boolean>{

        SaveListContract.view view;
        int position;
        long saveItemId;
        SaveListPresenter presenter;

        public DeleteSaveTask(long saveItemId, int position, SaveListContract.view view, SaveListPresenter saveListPresenter) {
            this.view = view;
            this.position = position;
            this.saveItemId = saveItemId;
            this.presenter = saveListPresenter;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            try {
                database.delete("result", "_id = ?", new String[]{String.valueOf(saveItemId)});
                // The task returns true, and so triggers the list reload in onPostExecute, only
                // when the delete raised no exception and a view was given.
                if(view != null){
                    return true;
                }
            } catch (SQLException e){
                e.printStackTrace();
                return false;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean what) {
            if (what){
                // The whole list is reloaded through the presenter, which hands fresh rows to the
                // view instead of removing a single position.
                presenter.getSaveList();
            }
        }
    }

}
