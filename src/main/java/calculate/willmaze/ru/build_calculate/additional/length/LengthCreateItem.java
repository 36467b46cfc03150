/*
 * Collects a length, a count and an optional name, then hands them back as text extras to the
 * activity that started it for result. LengthList starts it with flags 0 to add a row, and with
 * flags 2 plus the row's extras to edit one. Only flags 2 triggers the prefill in onCreate. Typed
 * values survive recreation through onSaveInstanceState and onRestoreInstanceState.
 */
package calculate.willmaze.ru.build_calculate.additional.length;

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

public class LengthCreateItem extends AppCompatActivity {
    EditText hollowLength, hollowName, hollowCount;
    CardView addToList;
    float length, count, area;
    int itemCount = 1;
    MainSolve mainSolve;
    float width;
    TextInputLayout cont_count, inputLength, name_layout;

    TextView hollowCancel, titleText;

    /**
     * getSupportActionBar returns null when the theme provides no action bar. The
     * NullPointerException is caught and printed so onCreate still goes on to bind the views.
     */
    private void setupActionBar() {
        try {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void addLength() {
        Intent intent = new Intent();

        // If either field is empty, only a toast is shown and the screen stays open, so no result
        // is sent.
        if (hollowLength.length() == 0 || hollowCount.length() == 0) {
            Toast.makeText(this, getString(R.string.error_not_length), Toast.LENGTH_SHORT).show();
        } else {
            length = Float.parseFloat(hollowLength.getText().toString());
            count = Float.parseFloat(hollowCount.getText().toString());
            area = (length / 1000) * (width / 1000);
            // The extras carry the typed text, not the parsed floats. LengthList.Square later
            // parses "n" and "l" again and multiplies them.
            intent.putExtra("l", hollowLength.getText().toString());
            intent.putExtra("n", hollowCount.getText().toString());
            intent.putExtra("name", hollowName.getText().toString());
            // The result must be set before finish so the caller's onActivityResult sees
            // RESULT_OK. Leaving through back or cancel sends no OK result, and the list then adds
            // nothing.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.length_sizes);
        mainSolve = new MainSolve();

        setupActionBar();

        titleText = (TextView) findViewById(R.id.titleText);

        hollowCancel = (TextView) findViewById(R.id.hollowCancel);
        hollowCancel.setOnClickListener((v) -> {
            onBackPressed();
        });

        addToList = (CardView) findViewById(R.id.addToList);
        addToList.setOnClickListener((v) -> {
            addLength();
        });

        name_layout = (TextInputLayout) findViewById(R.id.name_layout);
        inputLength = (TextInputLayout) findViewById(R.id.inputLength);
        cont_count = (TextInputLayout) findViewById(R.id.cont_count);

        hollowLength = (EditText) findViewById(R.id.hollow_leng);
        hollowName = (EditText) findViewById(R.id.hollowName);
        hollowCount = (EditText) findViewById(R.id.hollow_count);
        // The default count of 1 is written before the edit prefill, so an edited row's own count
        // replaces it.
        hollowCount.setText("1");
        hollowLength.addTextChangedListener(new EdtextFil1(hollowLength));
        hollowCount.addTextChangedListener(new EdtextFil1(hollowCount));

        // editing
        if (getIntent().getFlags() == 2) {
            // Flags of exactly 2 mark an edit. LengthList.onItemClick sets them together with the
            // "l", "n" and "name" extras of the clicked row.
            hollowLength.setText(getIntent().getStringExtra("l"));
            hollowCount.setText(getIntent().getStringExtra("n"));
            hollowName.setText(getIntent().getStringExtra("name"));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        /* Всегда вызывайте суперкласс для сохранения состояния вью-иерархии **/
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the restored text overrides both the default count and the
        // edit prefill. What the user had typed before recreation is kept.
        hollowLength.setText(savedInstanceState.getString("l"));
        hollowCount.setText(savedInstanceState.getString("n"));
        itemCount = savedInstanceState.getInt("kol");
        hollowName.setText(savedInstanceState.getString("name"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("l", hollowLength.getText().toString());
        outState.putString("n", hollowCount.getText().toString());
        outState.putString("name", hollowName.getText().toString());
        outState.putInt("kol", itemCount);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back key.
        onBackPressed();
        return true;
    }
}
