/*
 * Entry screen for one length row, started for a result by Length_list. onCreate wires the input
 * layouts and fields and, when the launching intent's flags equal 2, fills them from its extras.
 * addLength checks the input and returns the typed name, length and count as string extras. The
 * save and restore callbacks carry the field text across recreation.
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

public class Length_sizes extends AppCompatActivity {
    TextInputLayout inputLength;
    EditText hollowLength;
    EditText hollowCount;
    TextInputLayout cont_count;
     CardView addHollowBtn;
    float length;
    TextView hollowCancel;
    EditText hollowName;
    TextInputLayout name_layout;
    float area;
    float width;
    float count;
    int quantity = 1;

    /**
     * getSupportActionBar() returns null when the theme provides no action bar, so the catch lets
     * the screen open without one.
     */
    private void setupActionBar() {

        try {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    MainSolve solver;

    public void addLength() {
        Intent intent = new Intent();
        // If length or count is empty, a short toast is shown and the screen stays open. Otherwise
        // both are parsed as floats, so invalid text throws NumberFormatException before any
        // result is set. The extras carry the strings as typed, and Length_list parses them again
        // in Square.
        if (hollowLength.length() == 0 || hollowCount.length() == 0) {
            Toast.makeText(this, "НЕ ПРОКАТИТ", Toast.LENGTH_SHORT).show();
        } else {
            length = Float.parseFloat(hollowLength.getText().toString());
            count = Float.parseFloat(hollowCount.getText().toString());
            area = (length /1000f * (width /1000f));
            intent.putExtra("l", hollowLength.getText().toString());
            intent.putExtra("n", hollowCount.getText().toString());
            intent.putExtra("name", hollowName.getText().toString());
            setResult(RESULT_OK, intent); //ответ на запрос
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.length_sizes);
        solver = new MainSolve();
        setupActionBar();
        hollowCancel = findViewById(R.id.hollowCancel);
        hollowCancel.setOnClickListener(v -> onBackPressed());
        addHollowBtn = findViewById(R.id.addHollowBtn);
        addHollowBtn.setOnClickListener(v -> addLength());
        name_layout = findViewById(R.id.name_layout);
        solver.tpfc(name_layout, this);
        inputLength = findViewById(R.id.inputLength);
        solver.tpfc(inputLength, this);
        cont_count = findViewById(R.id.cont_count);
        solver.tpfc(cont_count, this);
        hollowLength = findViewById(R.id.hollow_leng);
        solver.tpfc(hollowLength, this);
        hollowName = findViewById(R.id.hollowName);
        solver.tpfc(hollowName, this);
        hollowCount = findViewById(R.id.hollow_count);
        solver.tpfc(hollowCount, this);
        // A new row's count defaults to 1; an edit launch or a restored state overwrites it.
        hollowCount.setText("1");
        hollowLength.addTextChangedListener(new EdtextFil1(hollowLength));
        hollowCount.addTextChangedListener(new EdtextFil1(hollowCount));
        // In this code only Length_clicker sets flags 2, for an edit. The add path uses 0 and
        // leaves every field blank except the count.
        if (getIntent().getFlags() == 2) {
            hollowLength.setText(getIntent().getStringExtra("l"));
            hollowCount.setText(getIntent().getStringExtra("n"));
            hollowName.setText(getIntent().getStringExtra("name"));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onCreate, so saved text takes priority over both the default
        // count and the edit prefill.
        super.onRestoreInstanceState(savedInstanceState);
        hollowLength.setText(savedInstanceState.getString("l"));
        hollowCount.setText(savedInstanceState.getString("n"));
        quantity = savedInstanceState.getInt("kol");
        hollowName.setText(savedInstanceState.getString("name"));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("l", hollowLength.getText().toString());
        outState.putString("n", hollowCount.getText().toString());
        outState.putString("name", hollowName.getText().toString());
        // quantity is saved as "kol" and read back in onRestoreInstanceState.
        outState.putInt("kol", quantity);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
