/*
 * Creates the "result" table in a database file named "DBResSave" at schema version 1 the first
 * time that file is opened.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DBResSaveHelper extends SQLiteOpenHelper {

    private final static String TABLE = "result";

	public DBResSaveHelper(Context context) {
		super(context, "DBResSave", null, 1);
		}
	

	@Override
	public final void onCreate(SQLiteDatabase db) {
    	// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. Every other column is
    	// TEXT except name_id, which is declared LONG. No column has a default, so unset columns
    	// are NULL.
    	db.execSQL("CREATE TABLE " + TABLE + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
    			"name TEXT, " +
    			"title TEXT, " +
    			"note TEXT, " +
    			"res TEXT, " +
    			"img TEXT, " +
                "money TEXT, " +
                "valute TEXT, " +
                "date TEXT, " +
    			"comment TEXT, " +
    			"titlecolor TEXT, " +
    			"backcolor TEXT, " +
    			"name_id LONG, " +
    			"dopa TEXT, " +
    			"dopb TEXT, " +
    			"dopc TEXT, " +
    			"dopd TEXT, " +
    			"dope TEXT, " +
    			"dopf TEXT, " +
    			"dopg TEXT); "
		        );
	}

	
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
