/*
 * Collects a length, width, count and optional name for one surface and returns them to the caller
 * as a result. onCreate attaches the custom keyboard to the length and width fields and adds
 * EdtextFil1 watchers. It sets the count to 1 and, when launched with flags 2, prefills every
 * field from the intent extras for editing. addToList converts length and width with
 * AmericanConverter, computes the area and finishes with RESULT_OK. The result carries the area
 * under "s" and the raw texts under "l", "w", "n" and "name", the keys the list screen reads back.
 */
package calculate.willmaze.ru.build_calculate.Lists.surface_ft_list;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

@SuppressWarnings("ALL")
public class SimpleFtAreaCreate extends AppCompatActivity{
	EditText length;
	EditText width;
	EditText name;
	EditText count;

	CardView addToList;
	Helpfull helper;

	AmericanConverter unitConverter;

	/**
	 * Only onRestoreInstanceState writes this, so it stays 1 unless a saved state holds another
	 * value.
	 */
	int quantity = 1;
	float lengthValue;
	float widthValue;
	float countValue;
	float area;

	View rootView;
	InputKeyboard mCustomKeyboard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lists_surface_ft_area_create);

		unitConverter = new AmericanConverter();
		helper = new Helpfull();
		// The decor view is the view handed to the converter and to the error snackbar.
		rootView = getWindow().getDecorView();

		// Only length and width are registered with the custom keyboard built from R.xml.ftkbd.
		mCustomKeyboard= new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
		mCustomKeyboard.registerEditText(R.id.length);
		mCustomKeyboard.registerEditText(R.id.width);

		Typeface etFont = Typeface.createFromAsset(this.getAssets(), "fonts/helvthin.otf");

		addToList = findViewById(R.id.addToList);
		addToList.setOnClickListener((v)->addToList());

		length = (EditText) findViewById(R.id.length);
		// Places the cursor after any text already in the field.
		length.setSelection(length.getText().length());
		length.setTypeface(etFont);

		width = (EditText) findViewById(R.id.width);
		width.setSelection(width.getText().length());
		width.setTypeface(etFont);

		name = (EditText) findViewById(R.id.name);
		name.setTypeface(etFont);

		count = (EditText) findViewById(R.id.count);
		count.setTypeface(etFont);
		// Sets the default count to 1; an edit launch overwrites it below.
		count.setText("1");

		length.addTextChangedListener(new EdtextFil1(length));
		width.addTextChangedListener(new EdtextFil1(width));
		count.addTextChangedListener(new EdtextFil1(count));


		// Flags 2 marks an edit of an existing entry. The list screen sets it when an item is
		// tapped and resets it to 0 before adding a new entry.
		if(getIntent().getFlags()==2){
			length.setText(getIntent().getStringExtra("l"));
			width.setText(getIntent().getStringExtra("w"));
			count.setText(getIntent().getStringExtra("n"));
			name.setText(getIntent().getStringExtra("name"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These are the same keys as the intent extras, so recreation keeps the typed text.
		outState.putString("l", length.getText().toString());
		outState.putString("w", width.getText().toString());
		outState.putString("n", count.getText().toString());
		outState.putString("name", name.getText().toString());
		outState.putInt("kol", quantity);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		length.setText(savedInstanceState.getString("l"));
		width.setText(savedInstanceState.getString("w"));
		count.setText(savedInstanceState.getString("n"));
		quantity = savedInstanceState.getInt("kol");
		name.setText(savedInstanceState.getString("name"));
	}

	@Override
	public void onBackPressed() {
		// Back first dismisses the custom keyboard if it is showing. Only a later press finishes,
		// and then no result is set, so the caller sees a cancelled result.
		if(mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard(); else
			this.finish();
	}

	public void addToList() {
		Intent intent = new Intent();
		// Name may be empty; only length, width and count must contain text.
		if (length.length() != 0 && width.length() != 0 && count.length() != 0) {
			lengthValue= unitConverter.converter(rootView, length.getText().toString());
			widthValue = unitConverter.converter(rootView, width.getText().toString());
			countValue = Float.parseFloat(count.getText().toString());
			// Each converted side is divided by 12 before multiplying, so values 24 and 36 give 2
			// * 3 = 6.
			area = lengthValue / 12 * (widthValue / 12);
			// The area is sent as a float. The other fields go back as the text the user typed, so
			// a later edit can prefill them.
			intent.putExtra("s", area);
			intent.putExtra("l", length.getText().toString());
			intent.putExtra("w", width.getText().toString());
			intent.putExtra("n", count.getText().toString());
			intent.putExtra("name", name.getText().toString());
			setResult(RESULT_OK, intent);
			this.finish();
		}else {
			helper.snackbarshow(rootView, R.string.error_empty_fields);
		}
	}

}
