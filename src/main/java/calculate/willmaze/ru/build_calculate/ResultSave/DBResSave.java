/*
 * Wraps the single SQLite table "result", created by DBResSaveHelper, with insert, update, delete
 * and read operations. Rows are addressed either by the autoincrement _id or by the date text.
 * Date-keyed writes touch every row with that date, while date-keyed reads use the first matching
 * row. List readers walk a cursor over all rows in _id order and turn each row into a ResDBData
 * object or a string map for adapters. Single-row readers assume the row exists, and every query
 * method closes the cursor it opened before returning.
 */
package calculate.willmaze.ru.build_calculate.ResultSave;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/* Class for work with SQlite */

public class DBResSave {

    // Database fields
	private SQLiteDatabase database;

	/**
	 * Opens the database through DBResSaveHelper, creating it on first use, and keeps the writable
	 * handle for the life of this object; every method below runs on it.
	 */
	public DBResSave(Context context) {
		database = new DBResSaveHelper(this, context).getWritableDatabase();
	}
	
	/*Вставить данные в базу*/
	public long insert(ResDBData dbData) {

		// Copies ten fields of the record into ContentValues keyed by column name. _id is left out
		// so SQLite assigns the next autoincrement value, and columns such as backcolor stay NULL.
		ContentValues values = new ContentValues();
		values.put("name", dbData.getName());
		values.put("title", dbData.getTitle());
		values.put("note", dbData.getNote());
		values.put("res", dbData.getRes());
		values.put("img", dbData.getImg());
		values.put("money", dbData.getMoney());
		values.put("valute", dbData.getValute());
		values.put("date", dbData.getDate());
		values.put("titlecolor", dbData.getTColor());
		values.put("comment", dbData.getComment());
		// Returns the new row's _id, or -1 if SQLite rejects the insert.
		return database.insert("result", null, values);

	}
	
	/* Для листвью */
	public ArrayList names() {

		// Used only to look up column positions by name; the query itself fetches every column.
		String[] columns = new String[] { "_id", "name", "title", "date", "titlecolor", "money", "valute" };
		Cursor c = database.query("result", null, null, null, null, null, "_id");
		ArrayList values = new ArrayList();

		// On an empty result the cursor reports isAfterLast, so the loop is skipped and an empty
		// list is returned.
		c.moveToFirst();
		if (!c.isAfterLast()) {
			do {
				// Arguments follow the seven-argument ResDBData constructor order: id, name,
				// title, date, titlecolor, money, valute. Note, res, img and comment are not
				// loaded for the list.
				values.add(new ResDBData(c.getLong(c.getColumnIndex("_id")), c.getString(c.getColumnIndex(columns[1])), c.getString(c.getColumnIndex(columns[2])), c.getString(c.getColumnIndex(columns[3])), c.getString(c.getColumnIndex(columns[4])), c.getString(c.getColumnIndex(columns[5])), c.getString(c.getColumnIndex(columns[6]))));
			} while (c.moveToNext());
		}

		c.close();

		return values;
	}

	/*Обновить заметку по дате*/
	public int update(String date, String note) {

		// Matches rows by their date text and rewrites note. date is written back with the same
		// value, so it does not change.
		ContentValues values = new ContentValues();
		values.put("date", date);
		values.put("note", note);
		// Returns the number of rows changed: 0 when no row has this date, and more than 1 if
		// several rows share it.
		return database.update("result", values, "date = ?", new String[]{date});

	}

	//Удалить запись по дате
	public void delete(String date){
		// Removes every row whose date equals the argument; nothing happens if none match.
		database.delete("result", "date = ?", new String[]{date});
	}

	/*Достать запись целиком*/
	public ResDBData selectResult(long id) {
		// Fetches the row with this _id. The row must exist, because reading from a cursor with no
		// current row throws.
		Cursor c = database.query("result", null, "_id = ?", new String[] { String.valueOf(id) }, null, null, null);
		c.moveToFirst();
		String date = c.getString(c.getColumnIndex("date"));
		String note = c.getString(c.getColumnIndex("note"));
		String res = c.getString(c.getColumnIndex("res"));
		String name = c.getString(c.getColumnIndex("name"));
		String img = c.getString(c.getColumnIndex("img"));
		String titleColor = c.getString(c.getColumnIndex("titlecolor"));
		String comment = c.getString(c.getColumnIndex("comment"));
		c.close();
		// The eight-argument constructor takes id, date, note, res, name, img, titlecolor, comment
		// in that order; title, money and valute stay null.
		return new ResDBData(id, date, note, res, name, img, titleColor, comment);
	}
	
	/*Удалить запись*/
	public void deleteResult(long id) {
		database.delete("result", "_id = ?", new String[] { String.valueOf(id) });
	}

	/*Достать заголовок*/
	public ResDBData selectName(long id) {
		String[] columns = new String[] { "_id", "name" };
		// Same single-row lookup as selectResult, but only the name column is read; ordering by
		// _id has no effect on a one-row match.
		Cursor c = database.query("result", null, "_id = ?", new String[] { String.valueOf(id) }, null, null, "_id");
		c.moveToFirst();
		String name = c.getString(c.getColumnIndex(columns[1]));
		c.close();
		return new ResDBData(id, name);
	}

	
	/*Достать коммент*/
	public ResDBData selectComment(long id) {
		String[] columns = new String[] { "_id", "comment" };
		// Reads the comment column of the row with this _id and wraps it with the id through the
		// two-argument constructor.
		Cursor c = database.query("result", null, "_id = ?", new String[] { String.valueOf(id) }, null, null, "_id");
		c.moveToFirst();
		String comment = c.getString(c.getColumnIndex(columns[1]));
		c.close();
		return new ResDBData(id, comment);
	}
	
	/*Служит для редактирования заголовка и комментария итогов*/
	public int updateName(ResDBData dbData) {

		// Writes name and comment together, keyed by the record's getID(); all other columns keep
		// their stored values.
		ContentValues values = new ContentValues();
		values.put("name", dbData.getName());
		values.put("comment", dbData.getComment());
		// Returns the number of rows updated, which is 0 if no row has that id.
		return database.update("result", values, "_id = ?", new String[]{String.valueOf(dbData.getID())});

	}
	
	/*Служит только для редактирования заголовка*/
	public int updateJustName(ResDBData dbData) {

		// Writes only name, keyed by getID(); comment and every other column are left as stored.
		ContentValues values = new ContentValues();
		values.put("name", dbData.getName());
		return database.update("result", values, "_id = ?", new String[]{String.valueOf(dbData.getID())});

	}

	/*Служит для редактирования комментариев*/
	public int updateComment(ResDBData dbData) {

		ContentValues values = new ContentValues();
		values.put("comment", dbData.getComment());
		return database.update("result", values, "_id = ?", new String[]{String.valueOf(dbData.getID())});

	}
	
	
	/*Отдельный выбор*/
	public String select(String date){
	// Returns the date of the first row whose date equals the argument, which matches the input
	// whenever such a row exists. With no match, getString throws because the cursor has no
	// current row.
	Cursor c = database.query("result", null, "date = ?", new String[]{date}, null, null, null);
	c.moveToFirst();
	String storedDate = c.getString(c.getColumnIndex("date"));
	c.close();
	return storedDate;
	}
	
		/*Достать заметки*/
		public String selectNote(String date){
		// This reader and the date-keyed readers after it share one pattern: fetch rows by date,
		// take the first, read one column, close the cursor. Each of them needs a matching row to
		// exist.
		Cursor c = database.query("result", null, "date = ?", new String[]{date}, null, null, null);
		c.moveToFirst();
		String note = c.getString(c.getColumnIndex("note"));
		c.close();
		return note;
		}
	
			/*Достать итоги*/
			public String selectRes(String date){
			Cursor c = database.query("result", null, "date = ?", new String[]{date}, null, null, null);
			c.moveToFirst();
			String res = c.getString(c.getColumnIndex("res"));
			c.close();
			return res;
			}
			
				/*Достать название итогов*/
				public String selectTitle(String date){
				// Reads the name column, not the title column, for this date.
				Cursor c = database.query("result", null, "date = ?", new String[]{date}, null, null, null);
				c.moveToFirst();
				String title = c.getString(c.getColumnIndex("name"));
				c.close();
				return title;
				}
			
				/*Достать название картинку*/
				public String selectImg(String date){
				Cursor c = database.query("result", null, "date = ?", new String[]{date}, null, null, null);
				c.moveToFirst();
				String img = c.getString(c.getColumnIndex("img"));
				c.close();
				return img;
				}
	
					/*Достать цвет окраса заголовка */
					public String selectTColor(String date){
					Cursor c = database.query("result", null, "date = ?", new String[]{date}, null, null, null);
					c.moveToFirst();
					String titleColor = c.getString(c.getColumnIndex("titlecolor"));
					c.close();
					return titleColor;
					}
	
						/*Достать коментарий*/
						public String selectCom(String date){
						Cursor c = database.query("result", null, "date = ?", new String[]{date}, null, null, null);
						c.moveToFirst();
						String comment = c.getString(c.getColumnIndex("comment"));
						c.close();
						return comment;
						}
						
						/*Достать все заметки в массив*/
						public ArrayList selectAll(){
						// Builds one map per row, in _id order, with the keys pos, date and text,
						// where text holds the note column. An empty table yields an empty list.
						Cursor c = database.query("result", null, null, null, null, null, "_id");
						ArrayList toGroups = new ArrayList();
						int i=1;
						
						// ставим позицию курсора на первую строку выборки
						// если в выборке нет строк, вернется false
						if (c.moveToFirst()) {
							
							// определяем номера столбцов по имени в выборке
							int dateColumnIndex = c.getColumnIndex("date");
							int noteColumnIndex = c.getColumnIndex("note");
						
							do {
								Map<String,String> toGroupItem = new HashMap<String, String>();
								// pos counts rows as they are read, so the first row gets "1" and
								// the second "2" regardless of _id. Gaps left by deleted rows
								// therefore do not show.
								toGroupItem.put("pos", "" + i++);
								toGroupItem.put("date", c.getString(dateColumnIndex));
								toGroupItem.put("text", c.getString(noteColumnIndex));
								
								toGroups.add(toGroupItem);
								// переход на следующую строку 
								// а если следующей нет (текущая - последняя), то false - выходим из цикла
							} while (c.moveToNext()); 
						}
						c.close();
						return toGroups;
						}
						/*Достать все записи*/
						public ArrayList selectAllRes(){
						// Same walk as selectAll, but each map carries pos plus the date, name,
						// note, res, img, money, valute, title and other columns.
						Cursor c = database.query("result", null, null, null, null, null, "_id");
						ArrayList notes = new ArrayList();
						int i=1;
						
						// ставим позицию курсора на первую строку выборки
						// если в выборке нет строк, вернется false
						if (c.moveToFirst()) {
							
							// определяем номера столбцов по имени в выборке
							int dateColumnIndex = c.getColumnIndex("date");
							int nameColumnIndex = c.getColumnIndex("name");
							int noteColumnIndex = c.getColumnIndex("note");
							int resColumnIndex = c.getColumnIndex("res");
							int imgColumnIndex = c.getColumnIndex("img");
							int moneyColumnIndex = c.getColumnIndex("money");
							int valColumnIndex = c.getColumnIndex("valute");
							int titColumnIndex = c.getColumnIndex("title");
							// getColumnIndex returns -1 for a column the result lacks. The table
							// made by DBResSaveHelper has no "other" column, so this index is -1
							// there.
							int otherColumnIndex = c.getColumnIndex("other");
						
							do {
								Map<String,String> NoteMap = new HashMap<String, String>();
								NoteMap.put("pos", "" + i++);
								NoteMap.put("date", c.getString(dateColumnIndex));
								NoteMap.put("name", c.getString(nameColumnIndex));
								NoteMap.put("note", c.getString(noteColumnIndex));
								NoteMap.put("res", c.getString(resColumnIndex));
								NoteMap.put("img", c.getString(imgColumnIndex));
								NoteMap.put("money", c.getString(moneyColumnIndex));
								NoteMap.put("valute", c.getString(valColumnIndex));
								NoteMap.put("title", c.getString(titColumnIndex));
								// Checking for the -1 index puts null under "other" instead of
								// asking the cursor for a column that does not exist.
								NoteMap.put("other", otherColumnIndex < 0 ? null : c.getString(otherColumnIndex));
								
								notes.add(NoteMap);
								// переход на следующую строку 
								// а если следующей нет (текущая - последняя), то false - выходим из цикла
							} while (c.moveToNext()); 
						}
						c.close();
						return notes;
						}
						
			/*Взять последний айди*/
			public long IdLast(){
			// Sorts by _id ascending and moves to the last row to get the highest id, which under
			// AUTOINCREMENT is the most recently inserted row. On an empty table the read throws.
			Cursor c = database.query("result", null, null, null, null, null, "_id");
			c.moveToLast();
			
			long lastId = c.getLong(c.getColumnIndex("_id"));
			c.close();
			return lastId;
			}
	
}
