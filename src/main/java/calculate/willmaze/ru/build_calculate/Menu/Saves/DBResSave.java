/*
 * Reads and writes rows of the "result" table through one writable database that DBResSaveHelper
 * opens in the constructor. Rows are found either by the _id primary key (selectResult,
 * selectName, selectComment, the update* methods taking ResDBData, deleteResult) or by the date
 * string (the other select methods, update, delete), which matches every row sharing that date.
 * Single-row reads move to the first match and read it directly, so a matching row has to exist.
 * List reads walk all rows in _id order and return either ResDBData objects or maps that carry a
 * 1-based position.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("Recycle")
public class DBResSave {
	
	/**
	 * Opened once per instance and kept for its whole life; no method here closes it.
	 */
	private SQLiteDatabase	db;
	
	public DBResSave(Context context) {
		db = new DBResSaveHelper(context).getWritableDatabase();
	}

	/**
	 * Removes every row whose date equals the argument; with no match nothing is removed.
	 */
	public void delete(String date) {
		db.delete("result", "date = ?", new String[]{date});
	}

	/**
	 * Orders by _id ascending and moves to the last row, so it returns the largest _id: ids 1, 2,
	 * 5 give 5. On an empty table there is no last row and the read throws.
	 */
	public long IdLast() {
		Cursor cursor = db.query("result", null, null, null, null, null, BaseColumns._ID);
		cursor.moveToLast();
		long res = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
		cursor.close();
		return res;
	}

	/**
	 * _id is not written, so SQLite assigns it; the return value is that new row id, or -1 if the
	 * insert fails. Columns not put here stay NULL.
	 */
	public long insert(ResDBData data) {
		ContentValues values = new ContentValues();
		values.put("name", data.getName());
		values.put("title", data.getTitle());
		values.put("note", data.getNote());
		values.put("res", data.getRes());
		values.put("img", data.getImg());
		values.put("money", data.getMoney());
		values.put("valute", data.getValute());
		values.put("date", data.getDate());
		values.put("titlecolor", data.getTColor());
		values.put("comment", data.getComment());
    	return db.insert("result", null, values);
	}


	/**
	 * Builds one ResDBData per row in _id order using the seven-field constructor, so note, res,
	 * img and comment are null in each entry. The isAfterLast check after moveToFirst makes an
	 * empty table return an empty list.
	 */
	public ArrayList names() {
		Cursor cursor = db.query("result", null, null, null, null, null, BaseColumns._ID);

		ArrayList data_dictionaries = new ArrayList();

        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {

        	do {
				long rowId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String date = cursor.getString(cursor.getColumnIndex("date"));
				String titleColor = cursor.getString(cursor.getColumnIndex("titlecolor"));
				String money = cursor.getString(cursor.getColumnIndex("money"));
				String valute = cursor.getString(cursor.getColumnIndex("valute"));
				data_dictionaries.add(new ResDBData(rowId, name, title, date, titleColor, money, valute));

        	} while (cursor.moveToNext());
        }

        cursor.close();
        return data_dictionaries;
	}


	/**
	 * Looks up by _id and passes the comment to the two-argument constructor, which stores it in
	 * the name field, so callers read it back with getName().
	 */
	public ResDBData selectComment(long id) {
		Cursor cursor = db.query("result", null, BaseColumns._ID + " = ?", new String[]{String.valueOf(id)}, null, null, BaseColumns._ID);

		cursor.moveToFirst();
		String comment = cursor.getString(cursor.getColumnIndex("comment"));

		cursor.close();
		return new ResDBData(id, comment);
	}


	/**
	 * Same lookup as selectComment but returns the name column; an unknown id makes the read
	 * throw.
	 */
	public ResDBData selectName(long id) {
		Cursor cursor = db.query("result", null, BaseColumns._ID + " = ?", new String[]{String.valueOf(id)}, null, null, BaseColumns._ID);

		cursor.moveToFirst();
		String name = cursor.getString(cursor.getColumnIndex("name"));

		cursor.close();
		return new ResDBData(id, name);
	}
	
	/**
	 * Reads the note of whichever row with this date the query returns first; other rows with the
	 * same date are ignored.
	 */
	public String selectNote(String date) {
		Cursor cursor = db.query("result", null, "date = ?", new String[]{date}, null, null, null);
		
        cursor.moveToFirst();
        String res = cursor.getString(cursor.getColumnIndex("note"));
        cursor.close();
        return res;
        
	}


	/**
	 * Returns the date column of the row matched by that same date, so on a match the result
	 * equals the argument; with no match the read throws.
	 */
	public String select(String date) {
		Cursor cursor = db.query("result", null, "date = ?", new String[]{date}, null, null, null);

		cursor.moveToFirst();
		String res = cursor.getString(cursor.getColumnIndex("date"));
		cursor.close();
		return res;

	}

	/**
	 * Fetches one row by _id into the eight-argument constructor, whose order puts date before
	 * note; title, money and valute are not read.
	 */
	public ResDBData selectResult(long id) {
		Cursor cursor = db.query("result", null, BaseColumns._ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);

		cursor.moveToFirst();

		String date = cursor.getString(cursor.getColumnIndex("date"));
		String note = cursor.getString(cursor.getColumnIndex("note"));
		String res = cursor.getString(cursor.getColumnIndex("res"));
		String name = cursor.getString(cursor.getColumnIndex("name"));
		String img = cursor.getString(cursor.getColumnIndex("img"));
		String titlecolor = cursor.getString(cursor.getColumnIndex("titlecolor"));
		String comment = cursor.getString(cursor.getColumnIndex("comment"));
		cursor.close();
		return new ResDBData(id, date, note, res, name, img, titlecolor, comment);

	}

	/**
	 * Produces one map per row in _id order with the keys "pos", "date" and "text". "text" holds
	 * the note column, and "pos" is a counter written as a string, starting at "1".
	 */
	public ArrayList selectAll() {
    	//(определение переменных)
		Cursor cursor = db.query("result", null, null, null, null, null, BaseColumns._ID);
		String arrayAdapterNumbers = "pos";
		String arrayAdapterDates = "date";
		String arrayAdapterNotes = "text";
		ArrayList arrayList = new ArrayList();

		int numberPos = 1;
		
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
		//цикл для списка с записью
        do {
        	//временный массив
			Map tempArray = new HashMap();
			//запись данных из бд в переменную
			String date = cursor.getString(cursor.getColumnIndex("date"));
			String note = cursor.getString(cursor.getColumnIndex("note"));
			//добавка в массив значений для переменных arrayAdapterNumbers, arrayAdapterDates, arrayAdapterNotes
			tempArray.put(arrayAdapterNumbers, "" + numberPos);
			tempArray.put(arrayAdapterDates, date);
			tempArray.put(arrayAdapterNotes, note);
			//добавка массива заметок в массив с итоговой суммой
			arrayList.add(tempArray);
			//прибавка к переменной-счетчику единицы
			numberPos++;
        		
        } while (cursor.moveToNext());
        }
        cursor.close();

        return arrayList;
	}



    /**
     * Works like selectAll but copies more columns. The map keys equal the column names, except
     * "pos", which holds the 1-based counter.
     */
    public ArrayList selectAllRes() {
    	//(определение переменных)
		Cursor cursor = db.query("result", null, null, null, null, null, BaseColumns._ID);
		String arrayAdapterPos = "pos";
		String arrayAdapterDates = "date";
		String arrayAdapterOthers = "other";
		String arrayAdapterNames = "name";
		String arrayAdapterNotes = "note";
		String arrayAdapterTexts = "res";
		String arrayAdapterImgs = "img";
		String arrayAdapterTitles = "title";
		String arrayAdapterMonies = "money";
		String arrayAdapterValutes = "valute";
        ArrayList arrayList = new ArrayList();
        int i = 1;
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            //цикл для списка с записью
        	do {
                //временный массив
                Map tempArray = new HashMap();
                //запись данных из бд в переменную
                String date = cursor.getString(cursor.getColumnIndex("date"));
				// The schema from DBResSaveHelper has no "other" column, so getColumnIndex returns
				// -1 and null is stored under "other"; the check avoids reading index -1.
				String other = cursor.getColumnIndex("other") < 0 ? null : cursor.getString(cursor.getColumnIndex("other"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String note = cursor.getString(cursor.getColumnIndex("note"));
				String res = cursor.getString(cursor.getColumnIndex("res"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                String money = cursor.getString(cursor.getColumnIndex("money"));
                String valute = cursor.getString(cursor.getColumnIndex("valute"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
             	//добавка в массив значений для переменных arrayAdapterDates, arrayAdapterTexts, arrayAdapterNotes
                tempArray.put(arrayAdapterPos, "" + i);
                tempArray.put(arrayAdapterDates, date);
                tempArray.put(arrayAdapterNames, name);
                tempArray.put(arrayAdapterNotes, note);
                tempArray.put(arrayAdapterTexts, res);
                tempArray.put(arrayAdapterImgs, img);
                tempArray.put(arrayAdapterMonies, money);
                tempArray.put(arrayAdapterValutes, valute);
                tempArray.put(arrayAdapterTitles, title);
                tempArray.put(arrayAdapterOthers, other);

                //добавка массива заметок в массив с итоговой суммой
                arrayList.add(tempArray);
                //прибавка к переменной-счетчику единицы
                i++;

        	} while (cursor.moveToNext());
        }
        cursor.close();

        return arrayList;
	}
	
	/**
	 * Writes the date back unchanged, together with the new note, into every row carrying that
	 * date, and returns how many rows changed (0 if none).
	 */
	public int update(String date, String note) {
    	ContentValues cv = new ContentValues();
    	cv.put("date", date);
    	cv.put("note", note);
    	return db.update("result", cv, "date = ?", new String[]{date});
    }


	/**
	 * Changes only the comment of the row whose _id equals data.getID(); since _id is unique, the
	 * result is 1 on a match and 0 otherwise.
	 */
	public int updateComment(ResDBData data) {
		ContentValues cv = new ContentValues();
		cv.put("comment", data.getComment());
		return db.update("result", cv, BaseColumns._ID + " = ?", new String[]{String.valueOf(data.getID())});
	}

	/**
	 * Overwrites both name and comment, so an object built with the two-argument constructor
	 * writes NULL into comment.
	 */
	public int updateName(ResDBData data) {
		ContentValues cv = new ContentValues();
		cv.put("name", data.getName());
		cv.put("comment", data.getComment());
		return db.update("result", cv, BaseColumns._ID + " = ?", new String[]{String.valueOf(data.getID())});
	}

	/**
	 * Touches only the name column and leaves the stored comment as it is.
	 */
	public int updateJustName(ResDBData data) {
		ContentValues cv = new ContentValues();
		cv.put("name", data.getName());
		return db.update("result", cv, BaseColumns._ID + " = ?", new String[]{String.valueOf(data.getID())});
	}

	/**
	 * Returns the name column, not title, of the first row with this date.
	 */
	public String selectTitle(String date) {
    	Cursor cursor = db.query("result", null, "date = ?", new String[]{date}, null, null, null);
        cursor.moveToFirst();
        String res = cursor.getString(cursor.getColumnIndex("name"));
        cursor.close();
        return res;
	}


	/**
	 * Like the other lookups by date, it reads one column from the first matching row and throws
	 * if no row has that date.
	 */
	public String selectTColor(String date) {
		Cursor cursor = db.query("result", null, "date = ?", new String[]{date}, null, null, null);
		cursor.moveToFirst();
		String res = cursor.getString(cursor.getColumnIndex("titlecolor"));
		cursor.close();
		return res;
	}

    public String selectImg(String date) {
    	Cursor cursor = db.query("result", null, "date = ?", new String[]{date}, null, null, null);
        cursor.moveToFirst();
        String res = cursor.getString(cursor.getColumnIndex("img"));
        cursor.close();
        return res;
	}


	public String selectRes(String date) {
    	Cursor cursor = db.query("result", null, "date = ?", new String[]{date}, null, null, null);
        cursor.moveToFirst();
        String res = cursor.getString(cursor.getColumnIndex("res"));
        cursor.close();
        return res;
    }

	public String selectCom(String date) {
    	Cursor cursor = db.query("result", null, "date = ?", new String[]{date}, null, null, null);
    	cursor.moveToFirst();
    	String res = cursor.getString(cursor.getColumnIndex("comment"));
    	cursor.close();
    	return res;
    }

	/**
	 * Deletes by primary key, so at most one row is removed; an unknown id changes nothing.
	 */
	public void deleteResult(long id) {
		db.delete("result", BaseColumns._ID + " = ?", new String[]{String.valueOf(id)});

	}
}
