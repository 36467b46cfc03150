/*
 * Wraps the writable notes database opened through DBNotesHelper and offers insert, lookup, list,
 * update and delete calls on the note table. Rows are addressed in two ways: by the autoincrement
 * _id, or by the date string. When matching by date, a delete or update affects every row sharing
 * that date, and a select reads only the first one. The list methods read the whole table ordered
 * by _id and close their cursor before returning.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DBNotes {

    /**
     * Opened once in the constructor and used by every method.
     */
    private SQLiteDatabase database;

    public DBNotes(Context context) {
        DBNotesHelper sqlHelper = new DBNotesHelper(context);
        database = sqlHelper.getWritableDatabase();
    }

    /**
     * Removes every row whose date equals the argument, so two notes with the same date string are
     * deleted together.
     */
    public void delete(String date) {
        database.delete(DBNotesHelper.TABLE_NOTE, DBNotesHelper.COLUMN_DATE + " = ?", new String[]{date});

    }

    public void deleteNote(long id) {
        database.delete(DBNotesHelper.TABLE_NOTE, DBNotesHelper.COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Stores title, note, date and color. SQLite assigns _id, and is_todo takes its default 0.
     * Returns the new row id, or -1 if SQLite reports an insert failure.
     */
    public long insertNote(NoteDBData noteDB) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBNotesHelper.COLUMN_TITLE, noteDB.getTitle());
        contentValues.put(DBNotesHelper.COLUMN_NOTE, noteDB.getNote());
        contentValues.put(DBNotesHelper.COLUMN_DATE, noteDB.getDate());
        contentValues.put(DBNotesHelper.COLUMN_COLOR, noteDB.getColor());

        return database.insert(DBNotesHelper.TABLE_NOTE, null, contentValues);
    }

    /**
     * Builds one NoteDBData per row with id, title, note, date and color, in ascending _id order.
     * An empty table gives an empty list, because moveToFirst leaves the cursor after the last
     * row.
     */
    public ArrayList names() {
        Cursor cursor = database.query(DBNotesHelper.TABLE_NOTE, null, null, null, null, null, DBNotesHelper.COLUMN_ID);
        ArrayList<NoteDBData> arrayList = new ArrayList<>();
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndex(DBNotesHelper.COLUMN_ID));
                String title = cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_TITLE));
                String note = cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_NOTE));
                String date = cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_DATE));
                String color = cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_COLOR));
                NoteDBData noteDB = new NoteDBData(id, title, note, date, color);
                arrayList.add(noteDB);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Reads the note text of the first row with the given date. With no match the cursor has no
     * current row, and getString throws.
     */
    public String select(String date) {
        Cursor cursor = database.query(DBNotesHelper.TABLE_NOTE, null, DBNotesHelper.COLUMN_DATE + " = ?",
                new String[]{date}, null, null, null);
        cursor.moveToFirst();
        String note = cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_NOTE));
        cursor.close();
        return note;
    }

    /**
     * Returns one map per row with the keys pos, date and text; text holds the note column. pos is
     * a 1-based counter, not the _id: rows with ids 4, 7 and 9 get pos "1", "2" and "3".
     */
    public ArrayList selectAll()
    {
        ArrayList list;
        Cursor cursor;
        cursor = database.query(DBNotesHelper.TABLE_NOTE, null, null, null, null, null, DBNotesHelper.COLUMN_ID);
        list = new ArrayList<>();
        cursor.moveToFirst();
        if (cursor.isAfterLast() == false) {
            int i = 1;
            do {
                Map<String, String> noteMap = new HashMap<>();
                noteMap.put("pos", (i++) + "");
                noteMap.put("date", cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_DATE)));
                noteMap.put("text", cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_NOTE)));
                list.add(noteMap);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Same walk as selectAll, but each map also carries name (the title column) and color.
     */
    public ArrayList selectAllOt()
    {
        ArrayList list;
        Cursor cursor;
        cursor = database.query(DBNotesHelper.TABLE_NOTE, null, null, null, null, null, DBNotesHelper.COLUMN_ID);
        list = new ArrayList<>();
        cursor.moveToFirst();
        if (cursor.isAfterLast() == false) {
            int i = 1;
            do {
                Map<String, String> noteMap = new HashMap<>();
                noteMap.put("pos", (i++) + "");
                noteMap.put("date", cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_DATE)));
                noteMap.put("name", cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_TITLE)));
                noteMap.put("text", cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_NOTE)));
                noteMap.put("color", cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_COLOR)));
                list.add(noteMap);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Loads only the title for the given id and returns it with that id; the other NoteDBData
     * fields stay null.
     */
    public NoteDBData selectName(long id) {
        Cursor cursor = database.query(DBNotesHelper.TABLE_NOTE, null, DBNotesHelper.COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, DBNotesHelper.COLUMN_ID);

        cursor.moveToFirst();
        String title = cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_TITLE));
        cursor.close();
        return new NoteDBData(id, title);
    }

    /**
     * Like select, but returns the title of the first row with that date.
     */
    public String settitle(String date) {
        Cursor cursor = database.query(DBNotesHelper.TABLE_NOTE, null, DBNotesHelper.COLUMN_DATE + " = ?",
                new String[]{date}, null, null, null);
        cursor.moveToFirst();
        String title = cursor.getString(cursor.getColumnIndex(DBNotesHelper.COLUMN_TITLE));
        cursor.close();
        return title;
    }

    /**
     * For every row matching the date, writes the same date back along with the new note text.
     * Returns how many rows changed; 0 means no row had that date.
     */
    public int update(String date, String note) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBNotesHelper.COLUMN_DATE, date);
        contentValues.put(DBNotesHelper.COLUMN_NOTE, note);
        return database.update(DBNotesHelper.TABLE_NOTE, contentValues, DBNotesHelper.COLUMN_DATE + " = ?", new String[]{date});
    }

    /**
     * Changes only the title of the row with the note's id and returns the count of updated rows,
     * which is 0 or 1 because _id is the primary key.
     */
    public int updateName(NoteDBData noteDB) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBNotesHelper.COLUMN_TITLE, noteDB.getTitle());
        return database.update(DBNotesHelper.TABLE_NOTE, contentValues, DBNotesHelper.COLUMN_ID + " = ?", new String[]{String.valueOf(noteDB.getID())});
    }

}
