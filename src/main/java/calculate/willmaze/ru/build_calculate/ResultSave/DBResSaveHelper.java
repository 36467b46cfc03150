package calculate.willmaze.ru.build_calculate.ResultSave;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final public class DBResSaveHelper extends SQLiteOpenHelper {
	
	public DBResSaveHelper(DBResSave DBcat, Context context) {
		// Database file "DBResSave", schema version 1. onCreate runs only when the file does not
		// exist yet, so a schema change here reaches existing installs only through a version bump
		// and onUpgrade.
		super(context, "DBResSave", null, 1);
	}

	
	/*Создаем базу*/
	@Override
	public final void onCreate(SQLiteDatabase db) {
		
		// AUTOINCREMENT stops _id values from being reused after deletes. The list order and
		// DBResSave.IdLast sort by this column.
		String query = ("CREATE TABLE result"  
			      + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"  
			      + " name TEXT,"  /*Название*/
			      + " title TEXT,"  /*Название лейбла*/
			      + " note TEXT,"  /*Проектные записи*/
				  + " res TEXT," /*Итоговые заметки*/
				  + " img TEXT," /*Картинка*/
			      + " money TEXT,"
			      + " valute TEXT,"  /*Итоговые валюты*/
			      + " date TEXT,"  /*Для проверки даты*/
			      + " comment TEXT," /*Коммент*/
			      + " titlecolor TEXT," /*Цвет заголовка итогов*/
				  + " backcolor TEXT," /*Цвет фона итогов*/
				  + " name_id LONG,"
				  + " dopa TEXT,"  /*Пока не известно для чего*/
				  + " dopb TEXT," /*Пока не известно для чего*/
				  + " dopc TEXT," /*Пока не известно для чего*/
				  + " dopd TEXT," /*Пока не известно для чего*/
				  + " dope TEXT," /*Пока не известно для чего*/
			      + " dopf TEXT,"  /*Пока не известно для чего*/
			      + " dopg TEXT"  /*Пока не известно для чего*/
			      + "); "); 
				  
		db.execSQL(query);
	}

	
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
