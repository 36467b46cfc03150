/*
 * Reads an opening's length, width, count and optional name, computes its area and returns them
 * all as result extras with RESULT_OK before closing. When the launching intent carries flag value
 * 2, the fields are prefilled from the extras l, w, n and name, so one screen serves both adding
 * and editing. Field text and itemCount are kept across recreation through the saved instance
 * state under the same keys.
 */
package calculate.willmaze.ru.build_calculate.Hollows;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;

import com.google.android.material.textfield.TextInputLayout;

public class HollowCreate extends AppCompatActivity {

    EditText hollowLength, hollowWidth, hollowName, hollowCount;
    TextInputLayout inputLength, inputWidth, name_layout, cont_count;

    float widthValue, lengthValue, countValue, area;
    /**
     * Never changed in this class; it is only written to and read back from the saved state under
     * key kol.
     */
    int itemCount = 1;
    CardView addHollowBtn;
    TextView hollowCancel;
    MainSolve mainSolve;

    /**
     * getSupportActionBar returns null when the theme has no action bar, and the catch keeps the
     * screen usable in that case.
     */
    private void setupActionBar() {
        try {
            getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void addSurface() {
        Intent intent = new Intent();
        // Only emptiness is checked here. Text that Float.parseFloat cannot read gets the same
        // message below. Name may be left empty.
        if (hollowLength.length() == 0 || hollowWidth.length() == 0 || hollowCount.length() == 0) {
            Toast toast = Toast.makeText(this, getString(R.string.error_empty_fields),
                    Toast.LENGTH_SHORT);
            toast.show();
        } else {
            try {
                lengthValue = Float.parseFloat(hollowLength.getText().toString());
                widthValue = Float.parseFloat(hollowWidth.getText().toString());
                countValue = Float.parseFloat(hollowCount.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, getString(R.string.error_empty_fields),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Each dimension is divided by 1000 before multiplying, so length 1200 and width 900
            // give 1.2 × 0.9 = 1.08. Count is parsed only to validate it and is not part of this
            // area.
            area = (lengthValue / 1000) * (widthValue / 1000);

            // The area goes out as a float, while the raw field texts go back as strings so the
            // caller can show and re-edit exactly what was typed.
            intent.putExtra("s", area);
            intent.putExtra("l", hollowLength.getText().toString());
            intent.putExtra("w", hollowWidth.getText().toString());
            intent.putExtra("n", hollowCount.getText().toString());
            intent.putExtra("name", hollowName.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.surface_area);

        mainSolve = new MainSolve();

        setupActionBar();
        hollowCancel = findViewById(R.id.hollowCancel);
        hollowCancel.setOnClickListener(v -> onBackPressed());
        addHollowBtn = findViewById(R.id.addToList);
        addHollowBtn.setOnClickListener(v -> addSurface());
        name_layout = findViewById(R.id.name_layout);

        mainSolve.tpfc(name_layout, this);

        inputLength = findViewById(R.id.inputLength);

        mainSolve.tpfc(inputLength, this);


        inputWidth = findViewById(R.id.inputWidth);

        mainSolve.tpfc(inputWidth, this);


        cont_count = findViewById(R.id.cont_count);

        mainSolve.tpfc(cont_count, this);

        hollowLength = findViewById(R.id.hollow_leng);

        mainSolve.tpfc(hollowLength, this);


        hollowWidth = findViewById(R.id.hollow_width);

        mainSolve.tpfc(hollowWidth, this);


        hollowName = findViewById(R.id.hollowName);

        mainSolve.tpfc(hollowName, this);


        hollowCount = findViewById(R.id.hollow_count);

        mainSolve.tpfc(hollowCount, this);


        // Default count of 1, set before the prefill below so that an edit replaces it with the
        // stored count.
        hollowCount.setText("1");

        hollowLength.addTextChangedListener(new EdtextFil1(hollowLength));
        hollowWidth.addTextChangedListener(new EdtextFil1(hollowWidth));
        hollowCount.addTextChangedListener(new EdtextFil1(hollowCount));

        // Flag value 2 marks an edit launch; with any other flags the fields stay empty apart from
        // the default count.
        if (getIntent().getFlags()==2) {
            hollowLength.setText(getIntent().getStringExtra("l"));
            hollowWidth.setText(getIntent().getStringExtra("w"));
            hollowCount.setText(getIntent().getStringExtra("n"));
            hollowName.setText(getIntent().getStringExtra("name"));
        }

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the cancel button and closes without setting a result.
        onBackPressed();
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so restored text overrides both the default count and any prefill
        // from the intent.
        hollowLength.setText(savedInstanceState.getString("l"));
        hollowWidth.setText(savedInstanceState.getString("w"));
        hollowCount.setText(savedInstanceState.getString("n"));
        itemCount = savedInstanceState.getInt("kol");
        hollowName.setText(savedInstanceState.getString("name"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("l", hollowLength.getText().toString());
        outState.putString("w", hollowWidth.getText().toString());
        outState.putString("n", hollowCount.getText().toString());
        outState.putString("name", hollowName.getText().toString());
        outState.putInt("kol", itemCount);
    }
}
