/*
 * Collects a length, width, count and optional name for one hollow and returns them to the caller
 * as a result. onCreate passes every input layout and field to solver.tpfc and adds EdtextFil1
 * watchers to the numeric fields. It sets the count to 1 and, when launched with flags 2, prefills
 * the fields from the intent extras. addSurface parses the numbers, computes the area and finishes
 * with RESULT_OK, putting the area under "s" and the raw texts under "l", "w", "n" and "name". The
 * cancel text and the Up arrow both go through onBackPressed.
 */
package calculate.willmaze.ru.build_calculate.Lists.surface_list;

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

@SuppressWarnings("ALL")
public class SimpleAreaCreate extends AppCompatActivity {
	EditText hollowLength;
	EditText hollowWidth;
	EditText hollowName;
	EditText hollowCount;
	TextView hollowCancel;
	CardView addHollowBtn;

	MainSolve solver;

	TextInputLayout name_layout, inputLength, inputWidth, cont_count;

	/**
	 * Only onRestoreInstanceState writes this, so it stays 1 unless a saved state holds another
	 * value.
	 */
	int quantity = 1;
	float lengthValue;
	float widthValue;
	float countValue;
	float area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surface_area);

		solver = new MainSolve();

		setupActionBar();

		hollowCancel = findViewById(R.id.hollowCancel);
		// Cancel leaves through the back handling, so no result is set.
		hollowCancel.setOnClickListener((v)->onBackPressed());

		addHollowBtn = findViewById(R.id.addToList);
		addHollowBtn.setOnClickListener((view)->addSurface());

		name_layout = (TextInputLayout) findViewById(R.id.name_layout);
		solver.tpfc(name_layout, this);

		inputLength = (TextInputLayout) findViewById(R.id.inputLength);
		solver.tpfc(inputLength, this);

		inputWidth = (TextInputLayout) findViewById(R.id.inputWidth);
		solver.tpfc(inputWidth, this);

		cont_count = (TextInputLayout) findViewById(R.id.cont_count);
		solver.tpfc(cont_count, this);

		hollowLength = findViewById(R.id.hollow_leng);
		solver.tpfc(hollowLength, this);

		hollowWidth = findViewById(R.id.hollow_width);
		solver.tpfc(hollowWidth, this);

		hollowName = findViewById(R.id.hollowName);
		solver.tpfc(hollowName, this);

		hollowCount = findViewById(R.id.hollow_count);
		solver.tpfc(hollowCount, this);
		// Sets the default count; an edit launch overwrites it below.
		hollowCount.setText("1");

		hollowLength.addTextChangedListener(new EdtextFil1(hollowLength));
		hollowWidth.addTextChangedListener(new EdtextFil1(hollowWidth));
		hollowCount.addTextChangedListener(new EdtextFil1(hollowCount));

		// Flags 2 marks an edit, so the stored texts of an entry replace the defaults.
		if (getIntent().getFlags() == 2) {
			hollowLength.setText(getIntent().getStringExtra("l"));
			hollowWidth.setText(getIntent().getStringExtra("w"));
			hollowCount.setText(getIntent().getStringExtra("n"));
			hollowName.setText(getIntent().getStringExtra("name"));

		}
	}

	private void setupActionBar() {
		try{
			// getSupportActionBar can return null; the catch logs that case instead of crashing.
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		catch(NullPointerException e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These are the same keys as the intent extras, so the typed text survives recreation.
		outState.putString("l", hollowLength.getText().toString());
		outState.putString("w", hollowWidth.getText().toString());
		outState.putString("n", hollowCount.getText().toString());
		outState.putString("name", hollowName.getText().toString());
		outState.putInt("kol", quantity);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		hollowLength.setText(savedInstanceState.getString("l"));
		hollowWidth.setText(savedInstanceState.getString("w"));
		hollowCount.setText(savedInstanceState.getString("n"));
		quantity = savedInstanceState.getInt("kol");
		hollowName.setText(savedInstanceState.getString("name"));
	}

	public void addSurface() {
		Intent intent = new Intent();
		// Name may be empty; the three numeric fields must not be.
		if (hollowLength.length() != 0 && hollowWidth.length() != 0 && hollowCount.length() != 0) {
			// Text that is present but does not parse as a number lands in the catch. The screen
			// then shows the same toast and returns without setting a result.
			try {
				lengthValue = Float.parseFloat(hollowLength.getText().toString());
				widthValue = Float.parseFloat(hollowWidth.getText().toString());
				countValue = Float.parseFloat(hollowCount.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(SimpleAreaCreate.this, getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();
				return;
			}
			// Each side is divided by 1000 before multiplying, so 2000 and 1500 give 2 * 1.5 = 3.
			area = lengthValue / 1000 * (widthValue / 1000);
			// Only the area is sent as a number. The other fields go back as typed, so a later
			// edit can prefill them.
			intent.putExtra("s", area);
			intent.putExtra("l", hollowLength.getText().toString());
			intent.putExtra("w", hollowWidth.getText().toString());
			intent.putExtra("n", hollowCount.getText().toString());
			intent.putExtra("name", hollowName.getText().toString());
			setResult(RESULT_OK, intent);
			this.finish();
		}else {
			Toast.makeText(SimpleAreaCreate.this, getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();
		}
	}

}
