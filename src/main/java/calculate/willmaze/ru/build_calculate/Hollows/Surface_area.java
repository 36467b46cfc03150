/*
 * Collects a surface's name, two side lengths and a count, and returns them to the caller in a
 * result intent. When started with flags equal to 2, it prefills the fields from the intent's
 * extras so an existing row can be edited. ok checks that the numbers parse, computes the area and
 * finishes with RESULT_OK. Entered text survives recreation through the saved instance state.
 */
package calculate.willmaze.ru.build_calculate.Hollows;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;

public class Surface_area extends AppCompatActivity  {
	/**
	 * Only saved and restored with the instance state; the count sent back is the text of the
	 * count field.
	 */
	int quantity=1;
	float l, w, area, g;
	EditText hollowL, hollowW, name, count;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surface_area);
		hollowL = (EditText) findViewById(R.id.hollowl);
		hollowL.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
		hollowW = (EditText) findViewById(R.id.holloww);
		hollowW.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
		name = (EditText) findViewById(R.id.name);
		name.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
		count = (EditText) findViewById(R.id.count);
		count.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
		count.setText("1");
		hollowL.addTextChangedListener(new EdtextFil1(hollowL));
		hollowW.addTextChangedListener(new EdtextFil1(hollowW));
		count.addTextChangedListener(new EdtextFil1(count));
		// для перехода по нажатию на note
		if (getIntent().getFlags() == 2) {
			hollowL.setText(getIntent().getStringExtra("l"));
			hollowW.setText(getIntent().getStringExtra("w"));
			count.setText(getIntent().getStringExtra("n"));
			name.setText(getIntent().getStringExtra("name"));
		}

	}



	// Ок клик
	public void ok(View view) {
		Intent surfaceIntent = new Intent();
		// An empty side or count shows a toast and keeps the screen open; the name may be empty.
		if (hollowL.length() == 0 || hollowW.length() == 0 || count.length() == 0) {
			Toast.makeText(this, "НЕ ПРОКАТИТ", Toast.LENGTH_SHORT).show();
		} else {
			try {
				l = Float.parseFloat(hollowL.getText().toString());
				w = Float.parseFloat(hollowW.getText().toString());
				// g is parsed only to reject a count that is not a number; the raw text is what
				// goes back as "n".
				g = Float.parseFloat(count.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "НЕ ПРОКАТИТ", Toast.LENGTH_SHORT).show();
				return;
			}
			// Each side is divided by 1000 before multiplying, so inputs 2000 and 500 give 2 × 0.5
			// = 1.0.
			area = l / 1000 * (w / 1000);
			surfaceIntent.putExtra("s",area);
			// The field texts go back unchanged so a later edit can prefill them again.
			surfaceIntent.putExtra("l", hollowL.getText().toString());
			surfaceIntent.putExtra("w", hollowW.getText().toString());
			surfaceIntent.putExtra("n", count.getText().toString());
			surfaceIntent.putExtra("name", name.getText().toString());
			setResult(RESULT_OK, surfaceIntent);
			finish();
			
		}

	}

	// Сохранение введённых значений
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("l", hollowL.getText().toString());
		outState.putString("w", hollowW.getText().toString());
		outState.putString("n", count.getText().toString());
		outState.putString("name", name.getText().toString());
		outState.putInt("kol", quantity);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		hollowL.setText(savedInstanceState.getString("l"));
		hollowW.setText(savedInstanceState.getString("w"));
		count.setText(savedInstanceState.getString("n"));
		quantity = savedInstanceState.getInt("kol");
		name.setText(savedInstanceState.getString("name"));

	}
	
}
