/*
 * Lists saved results from DBResSave and routes edits back into the database. A tap opens
 * ResultEdit through DBResSaveClickHelper, and a long press offers rename, delete and share.
 * Before any editor starts, the row id is stored in Buff under "id", and onActivityResult reads it
 * back to find the row to update. On each resume the whole screen is rebuilt so the list shows
 * current data.
 */
package calculate.willmaze.ru.build_calculate.ResultSave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Buff;
import calculate.willmaze.ru.build_calculate.plugins.DialogRename;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ResultMain extends Activity {

    // Database fields
	DBResSave db;
	public Context context;
	
	ResListAdapter adapter;
	
	ListView listView;
	TextView emptyView;

	String fileName;
	String incom;
	
	String incomint;
	TextView incomments;
	
	double comint;
	double nocom;
	
	//Нужно для валют
	public String valute;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_main);
			
				 /**********************************************************************************************
		     * Блок отображения рекламы
		     */
		    // Обращаемся к фрейму с рекламой
		    AdView mAdView = (AdView) findViewById(R.id.adView);
		    // Формируем запрос. Класс AdRequest отвечает за загрузку рекламы и содержит данные о цели запроса (таргетинг).
		    AdRequest adRequest = new AdRequest.Builder().build();

		    // Добавляем слушатель событий
		    mAdView.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		            // Показываем рекламу
		            mAdView.setVisibility(View.VISIBLE);
		        }
		    });
		    mAdView.loadAd(adRequest);
//-------------------------------------------------------------------------------	


	context = this;


	//Создаем бд
	db = new DBResSave(this);

	listView = (ListView) findViewById(R.id.list);

	// создаем адаптер для списка
	adapter = new ResListAdapter(this, context, db.names());


	// attach the adapter to the list
	listView.setAdapter(adapter);

//обычный клик и контекстное меню по длинному клику
listView.setOnItemClickListener(itemClickListener);
// Long presses then go to onCreateContextMenu and onContextItemSelected below.
registerForContextMenu(listView);

	//Делаем для пустого объекта
	emptyView = (TextView) findViewById(R.id.empty);

}

//При возврате перестраиваем экран
@Override
protected void onResume() {
super.onResume();
// Reruns onCreate, which reloads the layout, reopens DBResSave and builds a new adapter from
// db.names(). On a fresh start onCreate therefore runs twice.
onCreate(null);
}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);


		// requestCode is not checked, so every RESULT_OK reply is handled the same way whichever
		// screen sent it.
		if (resultCode == Activity.RESULT_OK) {


			// comdetect arrives as text and is parsed as a number. "0" updates the name only, "1"
			// updates both name and comment, and any other value changes nothing.
			nocom = Double.parseDouble(intent.getStringExtra("comdetect"));

			if (nocom == 0) {

				fileName = intent.getStringExtra("filename");
				// The target row is the id last stored in Buff under "id", not anything carried in
				// the reply.
				ResDBData pat = new ResDBData(new Buff(this).getLong("id"), fileName);
				db.updateJustName(pat);

			}

			if (nocom == 1) {

				fileName = intent.getStringExtra("filename");
				incom = intent.getStringExtra("comment");
				ResDBData pat = new ResDBData(new Buff(this).getLong("id"), fileName, incom);
		 	  	db.updateName(pat);

			}//nocom

		}// ok
	}// function

	int deleteRequest = 0;
	int renameRequest = 1;
	/**
	 * editRequest starts at 1 and is later overwritten by onCreateContextMenu with the
	 * long-pressed row id. It is the request code used when opening ResultEdit.
	 */
	public int editRequest = 1;

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// info.id is the row's database _id, supplied by ResListAdapter.getItemId.
		editRequest = (int) info.id;

		menu.add(0, 0, 0, R.string.rename);
		menu.add(0, 1, 0, R.string.del_note);
		menu.add(0, 2, 0, R.string.share);


	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
	AdapterView.AdapterContextMenuInfo i = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {

			case 0:
				

				// Stores the row id so onActivityResult can find the row when the rename dialog
				// replies.
				Buff b = new Buff(getApplication());
				b.setLong("id", i.id);


	 	  		fileName = db.selectName(i.id).getName();
	 	  		incom = db.selectComment(i.id).getComment();
		

				// Делаем окно с именем файла
				Intent ititle = new Intent(ResultMain.this, DialogRename.class);
				ititle.putExtra("filename", fileName);
				startActivityForResult(ititle, renameRequest);
				// Rebuilds the screen right away; the new name reaches the database only later, in
				// onActivityResult.
				onCreate(null);
				return true;

			case 2:

				// Choosing share from the menu only shows a notice.
				Toast.makeText(this, R.string.not_yet, Toast.LENGTH_SHORT).show();
				return true;

			case 1:
				// просто с помощью БД удаляем запись
				db.deleteResult(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
				// refresh
				onCreate(null);
				// Rebuilds the list so the deleted row disappears.
				return true;


				default:

					return super.onContextItemSelected(item);

		}
	}

/**
 * Created while the activity object is constructed, before onCreate runs. It keeps this activity
 * to reach db, context and editRequest.
 */
AdapterView.OnItemClickListener itemClickListener = new DBResSaveClickHelper(this);

	
/*Нажатие кнопки назад*/
	@Override
	public void onBackPressed() {
		finish();
	}

}
// end of class
