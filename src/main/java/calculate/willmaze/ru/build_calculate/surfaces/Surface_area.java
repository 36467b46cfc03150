/*
 * Input screen for one row. The user enters length, width, count and name, and addSurface
 * validates them, computes the row's area and returns everything to the calling list with
 * RESULT_OK. When launched with flag 2 it prefills the fields from the caller's extras for
 * editing, and the field contents survive recreation through the saved-state bundle.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;

import com.google.android.material.textfield.TextInputLayout;

public class Surface_area extends AppCompatActivity {
	EditText hollowLength,hollowWidth,hollowCount,hollowName;
	TextInputLayout inputLength,inputWidth,name_layout,cont_count;
	TextView hollowCancel;
	CardView addHollowBtn;
	float length;
	float width;
	float countValue;
	float area;
	MainSolve mainSolve;
	/**
	 * Only saved and restored with the instance state; nothing else here reads it.
	 */
	int itemCount=1;

	/**
	 * getSupportActionBar() returns null when the theme has no action bar; the resulting
	 * NullPointerException is caught and printed so onCreate can continue.
	 */
	private void setupActionBar() {
		try {
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			// Отобразить кнопку Home в виде Up.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}catch (NullPointerException ex) {
			ex.printStackTrace();}
	}
	
	public void addSurface() {
		Intent intent = new Intent();
		// An empty length, width or count shows a toast and returns without a result, keeping the
		// screen open; the name may be empty.
		if (hollowLength.length() == 0 || hollowWidth.length() == 0 || hollowCount.length() == 0) {
			Toast.makeText(this, getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();
			return;

		}
		length = Float.parseFloat(hollowLength.getText().toString());
		width = Float.parseFloat(hollowWidth.getText().toString());
		countValue = Float.parseFloat(hollowCount.getText().toString());
		// Each side is divided by 1000 before multiplying; e.g. length 2500 and width 3000 give
		// 2.5 × 3.0 = 7.5. The count is not applied here, because the list multiplies by n in
		// Square.
		area = (length / 1000) * (width / 1000);
		intent.putExtra("s", area);
		// Sides and count go back as the raw typed text, which the list displays and later parses.
		intent.putExtra("l", hollowLength.getText().toString());
		intent.putExtra("w", hollowWidth.getText().toString());
		intent.putExtra("n", hollowCount.getText().toString());
		intent.putExtra("name",hollowName.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surface_area);
		mainSolve = new MainSolve();
		setupActionBar();
		//настриваем оформление окна ввода ограждений
		hollowCancel = findViewById(R.id.hollowCancel);
		// Going back without addSurface sets no result, so the caller receives RESULT_CANCELED and
		// skips its update block.
		hollowCancel.setOnClickListener(view -> onBackPressed());
		addHollowBtn = findViewById(R.id.addToList);
		addHollowBtn.setOnClickListener(view -> addSurface());
		name_layout = findViewById(R.id.name_layout);
		mainSolve.tpfc(name_layout,this);
        inputLength = findViewById(R.id.inputLength);
		mainSolve.tpfc(inputLength,this);
		inputWidth = findViewById(R.id.inputWidth);
		mainSolve.tpfc(inputWidth,this);
		cont_count = findViewById(R.id.cont_count);
		mainSolve.tpfc(cont_count,this);


		
		// находим поля ввода размеров, названия и количества ограждений
		hollowLength= findViewById(R.id.hollow_leng);
		mainSolve.tpfc(hollowLength,this);
		hollowWidth= findViewById(R.id.hollow_width);
		mainSolve.tpfc(hollowWidth,this);
		hollowName=findViewById(R.id.hollowName);
		mainSolve.tpfc(hollowName,this);
		hollowCount=findViewById(R.id.hollow_count);
		mainSolve.tpfc(hollowCount,this);
        // Default count of 1, set before the edit prefill below so an edited row's own n replaces
        // it.
        hollowCount.setText("1");


		//Добавляем к полям ввода размеров и количества фильтры EdtextFil1

		hollowLength.addTextChangedListener(new EdtextFil1(hollowLength));
		hollowWidth.addTextChangedListener(new EdtextFil1(hollowWidth));
		hollowCount.addTextChangedListener(new EdtextFil1(hollowCount));
        
		// The list clickers set flag 2 for edits and add() sets 0, so only edits are prefilled.
		if (getIntent().getFlags()==2) { // проверяем, указан ли 2ой флаг
			// если 2й флаг указан, то значит это переданные из другого метода данные редактирования одной из существующих стен
			hollowLength.setText(getIntent().getStringExtra("l"));
			hollowWidth.setText(getIntent().getStringExtra("w"));
			hollowCount.setText(getIntent().getStringExtra("n"));
			hollowName.setText(getIntent().getStringExtra("name"));
		}
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("l",hollowLength.getText().toString());
		outState.putString("w",hollowWidth.getText().toString());
		outState.putString("n",hollowCount.getText().toString());
		outState.putString("name",hollowName.getText().toString());
		outState.putInt("kol", itemCount);
	}
	
	/**
	 * Runs after onCreate, so restored text overrides both the default count and the edit prefill,
	 * keeping what the user typed before recreation.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		hollowLength.setText(savedInstanceState.getString("l"));
		hollowWidth.setText(savedInstanceState.getString("w"));
		hollowCount.setText(savedInstanceState.getString("n"));
		itemCount = savedInstanceState.getInt("kol");
		hollowName.setText(savedInstanceState.getString("name"));
    }

	/**
	 * The Up button behaves like Back, closing the screen without a result.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
