package calculate.willmaze.ru.build_calculate.Notes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Version 1. onUpgrade does nothing, so raising the version keeps the existing table as is.
 * DBNotes reads and writes only _id, date, title, note and color.
 */
public final class DBNotesHelper extends SQLiteOpenHelper {

	/* Конструктор класса для работы с БД */
	public DBNotesHelper(DBNotes dbNotes, Context context) {
		// конструктор суперкласса
			super(context, "DBNotes", null, 1);
	}

	/* Вызывается при создании БД */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		// создаем табица БД
		db.execSQL("CREATE TABLE note (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, title TEXT, note TEXT, images TEXT, color TEXT, titlecolor TEXT, dopa TEXT, dopb TEXT, dopc TEXT, dopd TEXT, dope TEXT, dopf TEXT, dopg TEXT); ");
	}

	/* Вызывается при обновлении БД */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {

	}
}
