/*
 * Shows one saved result, passed in as a ResDBData under "DATA", with its title, notes, result
 * text, an optional asset image and an editable comment. Leaving through saback with a non-empty
 * comment returns the comment and name to ResultMain via setResult. Leaving through saveoff, or
 * with an empty comment, returns no data. share sends the visible texts as plain text through the
 * system chooser.
 */
package calculate.willmaze.ru.build_calculate.ResultSave;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Buff;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ResultEdit extends Activity {

	DBResSave db;

	String results; // Результаты
	String notes; // Собственные заявки
	String titles; // Название
	String images; // картинки
	String comments; // Коментарий - возможно пригодится
	
	TextView note;
	TextView result;
	TextView title;
	EditText comment;
	
	ImageView image;
	
	Long savedId;
	
	String date;
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);
	
		String fileTag;
			String imag;
		String fileTag2;
			
		String nameresult;
		String extraText;

	   Button saback;
	   Button saveoff;
	   
	   EditText editor;
	   String labelText;
	   
	int index = 0;
	public int resultCode = 1;
	private long savedRow;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_edit);
		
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

		

//Шрифты кнопок
saback = (Button)findViewById(R.id.saback);
saveoff = (Button)findViewById(R.id.saveoff);
saback.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
saveoff.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));

Buff b = new Buff(this);
// Reads back the row id that DBResSaveClickHelper stored under "id" before starting this activity.
savedId = b.getLong("id");


	// Показываем клавиатуру при открытии окна
	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

	//Создаем бд
	db = new DBResSave(this);

		//Дата
		date = dateFormat.format(new Date(System.currentTimeMillis()));
//Коммент
comment = (EditText) findViewById(R.id.comment);
comment.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));

//заметки
note = (TextView) findViewById(R.id.note);
//title
title = (TextView) findViewById(R.id.title);
note.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
//Результаты
result = (TextView) findViewById(R.id.result);
result.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
image = (ImageView) findViewById(R.id.image);

// Without the DATA extra the views keep their layout defaults and titles stays null.
if (getIntent().hasExtra("DATA")) {
  ResDBData pat = (ResDBData) getIntent().getSerializableExtra("DATA");
  notes = pat.getNote();
  titles = pat.getName();
  results = pat.getRes();
  images = pat.getImg();
  

// Only the displayed title is upper-cased; the name stored in titles, and the one returned by
// saback, keep their original case.
title.setText(titles.toUpperCase());
note.setText(notes);
result.setText(results);
comment.setText(pat.getComment());
// Moves the cursor to the end of the existing comment so typing appends to it.
comment.setSelection(comment.length());


AssetManager assets = getAssets();

// An empty img value hides the image view; otherwise the value names a PNG in the assets image
// folder.
if (images.length() == 0){
image.setVisibility(View.GONE);
}

if (images.length() != 0){

try {
// For an img value of "x" the path is "image/x.png". A missing file throws IOException, which is
// only logged, leaving the view without a bitmap.
InputStream ims = assets.open("image/" + images + ".png");
Bitmap bmp = BitmapFactory.decodeStream(ims);
ims.close();
image.setImageBitmap(bmp);

} catch (IOException e) {
e.printStackTrace();
}

}
 


}
	
}

	public void saback(View v) {
	
		// An empty comment closes without setResult, so ResultMain receives RESULT_CANCELED and
		// changes nothing.
		if (comment.getText().length()==0) {
		finish();
		}

		if (comment.getText().length()!=0) {

		// Reuses the launching intent as the result. comdetect "1" tells
		// ResultMain.onActivityResult to save both name and comment, and filename carries the name
		// unchanged.
		Intent intent = getIntent();
		intent.putExtra("comdetect", "1");
		intent.putExtra("comment",  comment.getText().toString());
		intent.putExtra("filename", titles);
		setResult(RESULT_OK, intent);

		Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
		finish();

		}

	}
	
public void saveoff(View v) {

// Closes without setting a result, discarding any comment edits.
finish();

}


	public void share(View v) {

	Intent share = new Intent(android.content.Intent.ACTION_SEND);
	share.setType("text/plain");

	// Add data to the intent, the receiving app will decide
	// what to do with it.
	String shareBody = title.getText().toString() + "\n" + note.getText().toString() + "\n\n" + result.getText().toString();

	// The comment is appended after a blank line only when it is not empty; otherwise the text
	// ends with the result.
	if (comment.getText().toString().length() != 0) {
		shareBody = shareBody + "\n\n" + comment.getText().toString();
	} 


	share.putExtra(Intent.EXTRA_TEXT, shareBody);
	startActivity(Intent.createChooser(share, "send"));
	}
}
