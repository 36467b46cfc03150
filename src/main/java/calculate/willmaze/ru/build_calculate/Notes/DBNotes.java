/*
 * Wraps the single "note" SQLite table: rows are added with insertNote, read back as NoteDBData
 * objects or as maps for list adapters, and changed or removed either by _id or by the date
 * string. The database is opened writable once in the constructor through DBNotesHelper, which
 * creates the table on first use, and every method reuses that handle. Text edits and text lookups
 * go by date, while renaming and deleting from the list go by _id.
 */
package calculate.willmaze.ru.build_calculate.Notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/* Класс для управления базой данных */
public class DBNotes {

    /* Объект для работы с БД */
    private SQLiteDatabase dataBase;

    /* Конструктор */
    public DBNotes(Context context) {
        // открываем или создаем базу данных
        dataBase = new DBNotesHelper(this, context).getWritableDatabase();
    }

    /* Добавление новой записи в БД */
    public long insertNote(NoteDBData note) {
        // No _id is put, so SQLite's AUTOINCREMENT assigns it; the returned value is the new row
        // id, or -1 if the insert fails.
        ContentValues newValues = new ContentValues();

        newValues.put("title", note.getTitle());
        newValues.put("note", note.getNote());
        newValues.put("date", note.getDate());
        newValues.put("color", note.getColor());
        return dataBase.insert("note", null, newValues);
    }

    /**
     * Finds rows by their date and rewrites the note text; date is written back unchanged, so the
     * key stays the same. Returns how many rows matched, which is more than one if several notes
     * share a date string.
     */
    public int update(String date, String note) {

        ContentValues newValues = new ContentValues();
        newValues.put("date", date);
        newValues.put("note", note);
        return dataBase.update("note", newValues, "date = ?",
                new String[]{date});
    }

    /* Получение списка заметок из БД */
    public ArrayList names() {

        Cursor cur = dataBase
                .query("note", null, null, null, null, null, BaseColumns._ID);

        ArrayList list = new ArrayList();

        // Rows come in _id order; on an empty table isAfterLast is already true, so the loop body
        // never runs and an empty list is returned.
        cur.moveToFirst();
        while (!cur.isAfterLast()) {

            NoteDBData category = new NoteDBData(cur.getLong(cur
                    .getColumnIndex("_id")), cur.getString(cur
                    .getColumnIndex("title")), cur.getString(cur
                    .getColumnIndex("note")), cur.getString(cur
                    .getColumnIndex("date")), cur.getString(cur
                    .getColumnIndex("color")));

            list.add(category);

            cur.moveToNext();
        }
        cur.close();
        return list;
    }

    public void delete(String date) {

        dataBase.delete("note", "date = ?", new String[]{date});
    }

    /* Получение текста заметки из БД по дате */
    public String select(String date) {

        // The date must match a stored row, since moveToFirst's result is not checked before the
        // text is read; when several rows share the date, the first row the query returns is used.
        Cursor cur = dataBase.query("note", null, "date = ?",
                new String[]{date}, null, null, null);
        cur.moveToFirst();
        String str = cur.getString(cur.getColumnIndex("note"));

        cur.close();
        return str;
    }

    /**
     * Same lookup by date as select, returning the title column instead of the note text.
     */
    public String settitle(String date) {

        Cursor cur = dataBase.query("note", null, "date = ?",
                new String[]{date}, null, null, null);
        cur.moveToFirst();
        String str = cur.getString(cur.getColumnIndex("title"));

        cur.close();
        return str;
    }

    public int updateName(NoteDBData note) {
        ContentValues newValues = new ContentValues();
        newValues.put("title", note.getTitle());
        return dataBase.update("note", newValues, "_id = ?",
                new String[]{String.valueOf(note.getID())});
    }

    /**
     * Builds a NoteDBData holding only the id and title, which NotesMain uses to prefill the
     * rename dialog.
     */
    public NoteDBData selectName(long id) {
        Cursor cur = dataBase.query("note", null, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, BaseColumns._ID);
        cur.moveToFirst();
        String title = cur.getString(cur.getColumnIndex("title"));
        cur.close();
        return new NoteDBData(id, title);
    }


    public void deleteNote(long id){
        dataBase.delete("note", "_id = ?",
                new String[]{String.valueOf(id)});
    }

    /* Селект всех элементов */
    public ArrayList selectAll() {
        // Запрос к БД
        Cursor cur = dataBase
                .query("note", null, null, null, null, null, BaseColumns._ID);

        ArrayList Data = new ArrayList();

        // Positions are numbered from 1 in _id order, e.g. the third row gets "3"; they are list
        // positions, not database ids.
        int x = 1;

        cur.moveToFirst();
        while (!cur.isAfterLast()) {

            Map row = new HashMap();

            row.put("pos", "" + (x++));
            row.put("date", cur.getString(cur.getColumnIndex("date")));
            row.put("text", cur.getString(cur.getColumnIndex("note")));


            Data.add(row);
            cur.moveToNext();
        }
        cur.close();
        return Data;
    }

    public ArrayList selectAllOt() {
        // Запрос к БД
        Cursor cur = dataBase
                .query("note", null, null, null, null, null, BaseColumns._ID);

        ArrayList Data = new ArrayList();

        int x = 1;

        cur.moveToFirst();
        while (!cur.isAfterLast()) {

            Map row = new HashMap();

            row.put("pos", "" + (x++));
            row.put("date", cur.getString(cur.getColumnIndex("date")));
            // в таблице нет столбца "name", имя заметки хранится в "title"
            row.put("name", cur.getString(cur.getColumnIndex("title")));
            row.put("text", cur.getString(cur.getColumnIndex("note")));
            row.put("color", cur.getString(cur.getColumnIndex("color")));


            Data.add(row);
            cur.moveToNext();
        }
        cur.close();
        return Data;
    }

}
