/*
 * Works out how many bricks or blocks of one size make up a cubic metre, either for a size picked
 * from a preset list or for dimensions typed in millimetres. A spinner listener stores the chosen
 * preset's length, width and height in shared fields and calls solvem. The activity also listens
 * to the three text fields, so every edit calls solve on the typed values. Both paths divide the
 * size in cubic millimetres by mil to get litres, then divide 1000 by that and write the rounded
 * count into the same result view. Two radio buttons switch which panel is shown and record the
 * mode in chek.
 */
package calculate.willmaze.ru.build_calculate.Brick_block;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * Registered as its own TextWatcher on all three inputs; of the three callbacks, only
 * afterTextChanged does work.
 */
public class BrickBlockVolume extends AppCompatActivity implements TextWatcher {
    public String valute;
    LinearLayout mainsize;
    LinearLayout sizes;
    RadioButton spisok, svoi;
    /**
     * brickLength, brickWidth and brickHeight hold the preset size in millimetres, set by the
     * spinner and read by solvem; volume and count keep the latest result of either calculation.
     */
    float inputLength, inputWidth, inputHeight, count, volume, brickLength, brickWidth, brickHeight, mil;
    NumberFormat threeDigitFormat, oneDigitFormat, wholeNumberFormat;
    Helpfull hp;
    Spinner bbsize;
    TableRow bblength, bbwidth, bbheigth;
    /**
     * Panel mode: 1 while the preset list is chosen, 2 for typed sizes; set in onCreate and
     * onRadioButtonClicked.
     */
    double chek;
    TextView res, result;
    EditText in1, in2, in3;
    public DecimalFormat decimalFormat;
    DecimalFormatSymbols formatSymbols;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Clearing each input also fires afterTextChanged, so solve runs three times here; with a
     * field empty it leaves the result blank, and the final line clears it anyway.
     */
    public void clean() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        res.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_brick_block_volume);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        hp = new Helpfull();
        // Starts in preset-list mode. mil has to be set here, before the spinner can report a
        // selection, because solvem divides by it without setting it.
        chek = 1;
        mil = 1000000;

        res = (TextView) findViewById(R.id.result);
        bbsize = (Spinner) findViewById(R.id.bbsize);
        bblength = (TableRow) findViewById(R.id.bblength);
        bbwidth = (TableRow) findViewById(R.id.bbwidth);
        bbheigth = (TableRow) findViewById(R.id.bbheigth);
        mainsize = (LinearLayout) findViewById(R.id.main_size);
        sizes = (LinearLayout) findViewById(R.id.sizes);

        in1 = (EditText) findViewById(R.id.in1);
        in2 = (EditText) findViewById(R.id.in2);
        in3 = (EditText) findViewById(R.id.in3);

        spisok = (RadioButton) findViewById(R.id.spisok);
        spisok.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));
        svoi = (RadioButton) findViewById(R.id.svoi);
        svoi.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));

        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);
        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);
        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);

        // Each field gets an EdtextFil1 watcher added before this activity, so on an edit that
        // watcher is called ahead of solve.
        in1.addTextChangedListener(new EdtextFil1(in1));
        in1.addTextChangedListener(this);
        in2.addTextChangedListener(new EdtextFil1(in2));
        in2.addTextChangedListener(this);
        in3.addTextChangedListener(new EdtextFil1(in3));
        in3.addTextChangedListener(this);


        in1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));
        in2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));
        in3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));

        // The spinner entries come from the bbsize array resource, whose order has to line up with
        // the position numbers in the switch below.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.bbsize, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bbsize.setAdapter(adapter);

        bbsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 only clears the result; positions 1 to 20 load a size in millimetres
                // and compute at once, and any other position changes nothing.
                switch (position) {
                    case 0:
                        res.setText("");
                        break;
                    case 1:
                        // For 250 x 120 x 65 mm, solvem gets 1,950,000 / 1,000,000 = 1.95 litres
                        // and 1000 / 1.95 = 512.82, shown as 512.8.
                        brickLength = 250;
                        brickWidth = 120;
                        brickHeight = 65;
                        solvem();
                        break;
                    case 2:
                        brickLength = 250;
                        brickWidth = 85;
                        brickHeight = 65;
                        solvem();
                        break;
                    case 3:
                        brickLength = 250;
                        brickWidth = 120;
                        brickHeight = 88;
                        solvem();
                        break;
                    case 4:
                        brickLength = 250;
                        brickWidth = 60;
                        brickHeight = 65;
                        solvem();
                        break;
                    case 5:
                        brickLength = 250;
                        brickWidth = 138;
                        brickHeight = 65;
                        solvem();
                        break;
                    case 6:
                        brickLength = 250;
                        brickWidth = 138;
                        brickHeight = 88;
                        solvem();
                        break;
                    case 7:
                        brickLength = 250;
                        brickWidth = 120;
                        brickHeight = 55;
                        solvem();
                        break;
                    case 8:
                        brickLength = 250;
                        brickWidth = 200;
                        brickHeight = 70;
                        solvem();
                        break;
                    case 9:
                        // The 390 x 190 x 188 mm block gives 13.9308 litres, so about 71.8 pieces
                        // per cubic metre.
                        brickLength = 390;
                        brickWidth = 190;
                        brickHeight = 188;
                        solvem();
                        break;
                    case 10:
                        brickLength = 600;
                        brickWidth = 100;
                        brickHeight = 250;
                        solvem();
                        break;
                    case 11:
                        brickLength = 600;
                        brickWidth = 100;
                        brickHeight = 300;
                        solvem();
                        break;
                    case 12:
                        brickLength = 600;
                        brickWidth = 150;
                        brickHeight = 250;
                        solvem();
                        break;
                    case 13:
                        brickLength = 600;
                        brickWidth = 200;
                        brickHeight = 200;
                        solvem();
                        break;
                    case 14:
                        brickLength = 600;
                        brickWidth = 200;
                        brickHeight = 250;
                        solvem();
                        break;
                    case 15:
                        brickLength = 600;
                        brickWidth = 200;
                        brickHeight = 300;
                        solvem();
                        break;
                    case 16:
                        brickLength = 600;
                        brickWidth = 240;
                        brickHeight = 250;
                        solvem();
                        break;
                    case 17:
                        brickLength = 600;
                        brickWidth = 300;
                        brickHeight = 200;
                        solvem();
                        break;
                    case 18:
                        brickLength = 600;
                        brickWidth = 300;
                        brickHeight = 250;
                        solvem();
                        break;
                    case 19:
                        brickLength = 600;
                        brickWidth = 400;
                        brickHeight = 250;
                        solvem();
                        break;
                    case 20:
                        brickLength = 600;
                        brickWidth = 400;
                        brickHeight = 300;
                        solvem();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_for_tw, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is checked separately and any match runs; android.R.id.home, the action-bar Up
        // button, also goes to onBackPressed.
        int id = item.getItemId();

        if (id == R.id.menusettings) {
            startActivity(new Intent(BrickBlockVolume.this, PreferenceMain.class));
        }

        if (id == R.id.del) {
            clean();
        }
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.menurate) {
            hp.rate_app_do(this);
        }

        if (id == R.id.menucalc) {
            startActivity(new Intent(BrickBlockVolume.this, Calculator.class));
        }

        if (id == R.id.menumessage) {
            hp.dev_message(this);
        }

        if (id == R.id.menuprog) {
            startActivity(new Intent(BrickBlockVolume.this, AboutScreen.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles both radio buttons; the clicked view's id picks the branch.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.spisok:
                // Only the chek assignment depends on checked; the panel swap and clearing below
                // run on every click of the button.
                if (checked)
                    chek = 1;
                sizes.setVisibility(View.GONE);
                mainsize.setVisibility(View.VISIBLE);
                // Clearing the typed sizes fires afterTextChanged, whose solve leaves the result
                // empty because the fields are now blank.
                in1.setText("");
                in2.setText("");
                in3.setText("");
                res.setText("");
                break;
            case R.id.svoi:
                if (checked)
                    chek = 2;
                sizes.setVisibility(View.VISIBLE);
                mainsize.setVisibility(View.GONE);
                // Switching to typed sizes keeps whatever is in the fields and only clears the old
                // preset result; a new result appears on the next edit.
                res.setText("");
                break;
        }
    }

    /**
     * Computes only once all three fields hold text, parsing each with Float.parseFloat as
     * millimetres.
     */
    public void solve() {
        res.setText("");
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0) {
            res.setText("");
        } else {
            inputLength = Float.parseFloat(in1.getText().toString());
            inputWidth = Float.parseFloat(in2.getText().toString());
            inputHeight = Float.parseFloat(in3.getText().toString());
            // mil is set again here, so solve does not depend on onCreate's value.
            mil = 1000000;
            // cubic millimetres to litres, then pieces per cubic metre
            volume = (inputLength * inputWidth * inputHeight) / mil;
            // For typed 250, 120 and 65 this is 1.95 litres and 512.8 pieces; a zero in any field
            // makes volume zero and the count infinite.
            count = 1000 / volume;
            res.setText(Html.fromHtml(getString(R.string.mbbv_volume, oneDigitFormat.format(count))));
        }
    }

    /**
     * Uses the preset dimensions last stored by the spinner listener and the mil set in onCreate;
     * it reads neither the text fields nor chek.
     */
    public void solvem() {
        volume = (brickLength * brickWidth * brickHeight) / mil;
        count = 1000 / volume;
        res.setText(Html.fromHtml(getString(R.string.mbbv_volume, oneDigitFormat.format(count))));
    }

    /**
     * Required by TextWatcher; no work is done before or during a change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    /**
     * Rounds the decimal text to the given number of places, with halves going away from zero:
     * "2.345" at 2 places gives 2.35 and "-2.345" gives -2.35. Appending an empty string turns a
     * null argument into the text null, which BigDecimal rejects with a NumberFormatException.
     */
    public BigDecimal roundUp(String d, int places) {
        return new BigDecimal(d + "").setScale(places, BigDecimal.ROUND_HALF_UP);
    }


}
