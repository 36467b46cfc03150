/*
 * Defines the notes table schema and opens the "DBNotes" database at version 2 through
 * SQLiteOpenHelper. The helper calls onCreate for a new database and onUpgrade when a stored
 * database has a lower version. The column names are public so DBNotes can build its queries from
 * them.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DBNotesHelper extends SQLiteOpenHelper {

    /**
     * Raising this triggers onUpgrade on devices that hold an older database, but onUpgrade only
     * acts when the new version is 2.
     */
    private static final int VERSION = 2;
    private static final String DB_NAME = "DBNotes";

    public static final String TABLE_NOTE = "note";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_NOTE = "note";
    public static final String COLUMN_IMAGES = "images";
    public static final String COLUMN_COLOR = "color";
    public static final String COLUMN_TITLE_COLOR = "titlecolor";
    public static final String COLUMN_DOP_A = "dopa";
    public static final String COLUMN_DOP_B = "dopb";
    public static final String COLUMN_DOP_C = "dopc";
    public static final String COLUMN_DOP_D = "dopd";
    public static final String COLUMN_DOP_E = "dope";
    public static final String COLUMN_DOP_F = "dopf";
    public static final String COLUMN_DOP_G = "dopg";
    public static final String COLUMN_TODO = "is_todo";

    public DBNotesHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Every column except _id and is_todo is TEXT. A fresh install gets is_todo here and does
        // not run onUpgrade, so the column is created once.
        String sqlQuery = "CREATE TABLE "
                + TABLE_NOTE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATE + " TEXT, "
                + COLUMN_TITLE + " TEXT, "
                + COLUMN_NOTE + " TEXT, "
                + COLUMN_IMAGES + " TEXT, "
                + COLUMN_COLOR + " TEXT, "
                + COLUMN_TITLE_COLOR + " TEXT, "
                + COLUMN_DOP_A + " TEXT, "
                + COLUMN_DOP_B + " TEXT, "
                + COLUMN_DOP_C + " TEXT, "
                + COLUMN_DOP_D + " TEXT, "
                + COLUMN_DOP_E + " TEXT, "
                + COLUMN_DOP_F + " TEXT, "
                + COLUMN_DOP_G + " TEXT, "
                + COLUMN_TODO + " INTEGER DEFAULT 0" + // 0 - false, 1 - true
                "); ";

        db.execSQL(sqlQuery);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Checks only the target version; the old version is not consulted. Upgrading a version 1
        // database adds the is_todo column with default 0, so existing rows get 0.
        if (newVersion == 2){
            Log.d("DB_HELPER", "onUpgrade start for new 3version");
            String alterQuery = "ALTER TABLE " + TABLE_NOTE + " ADD COLUMN " + COLUMN_TODO + " INTEGER DEFAULT 0";
            db.execSQL(alterQuery);
            Log.d("DB_HELPER", "onUpgrade end");
        }
    }
}
