/*
 * Estimates how many bricks or blocks make up one cubic metre from the size of a single piece in
 * millimetres. Sizes come from one of two places. A spinner of fixed presets writes brickLength,
 * brickWidth and brickHeight and calls solvem. Otherwise three text fields that this activity
 * watches run solve on every edit. Both paths share the mil, volume and count fields and write the
 * same formatted string into res, while the radio buttons switch which input panel is visible and
 * the menu and back handlers move to other screens.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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

import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * Implementing TextWatcher lets the activity itself be registered on in1, in2 and in3, so all
 * three fields share one handler.
 */
public class BrickBlockVolume extends AppCompatActivity implements TextWatcher {

    RadioButton spisok, svoi;
    LinearLayout mainsize, sizes;
    public DecimalFormat decimalFormat;
    DecimalFormatSymbols decimalFormatSymbols;

    NumberFormat oneDigitFormat, threeDigitFormat, wholeNumberFormat;
    public String valute;
    float inputLength;
    float inputWidth;
    float inputHeight;
    float brickLength;
    float brickWidth;
    float brickHeight;
    /**
     * mil holds 1,000,000, the number of cubic millimetres in a litre, so a product of three
     * millimetre sizes divided by it is in litres.
     */
    float mil;
    /**
     * chek records the input mode: 1 for the preset list, 2 for own sizes.
     */
    double chek;
    /**
     * volume is one piece in litres and count is pieces per cubic metre, that is per 1000 litres;
     * whichever of solvem or solve ran last overwrote both.
     */
    float volume;
    float count;
    EditText in1, in2, in3;
    Spinner bbsize;
    TextView result, res;
    TableRow bblength, bbwidth, bbheigth;
    Helpfull hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_brick_block_volume);
        hp = new Helpfull();
        // Starts in mode 1, the preset list.
        chek = 1;

        mil = 1000 * 1000;

        res=(TextView) findViewById(R.id.result);
        bbsize=(Spinner) findViewById(R.id.bbsize);
        bblength=(TableRow) findViewById(R.id.bblength);
        bbwidth=(TableRow) findViewById(R.id.bbwidth);
        bbheigth=(TableRow) findViewById(R.id.bbheigth);
        mainsize=(LinearLayout) findViewById(R.id.main_size);
        sizes=(LinearLayout) findViewById(R.id.sizes);

        in1 = (EditText) findViewById(R.id.in1);
        in2 = (EditText) findViewById(R.id.in2);
        in3 = (EditText) findViewById(R.id.in3);

        spisok=(RadioButton) findViewById(R.id.spisok);
        spisok.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
        svoi=(RadioButton) findViewById(R.id.svoi);
        svoi.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));

        // Fraction digits are capped at three, one and zero; the results shown here go through
        // oneDigitFormat.
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);
        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);
        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);

        // Each field gets its EdtextFil1 watcher before this activity, so on every edit that
        // watcher's callbacks run before solve.
        in1.addTextChangedListener(new EdtextFil1(in1));
        in1.addTextChangedListener(this);

        in2.addTextChangedListener(new EdtextFil1(in2));
        in2.addTextChangedListener(this);

        in3.addTextChangedListener(new EdtextFil1(in3));
        in3.addTextChangedListener(this);

        in1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
        in2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
        in3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));

        // Entries come from R.array.bbsize, and each position's index must line up with the case
        // of the same number below; reordering the array changes which sizes an entry gives.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.bbsize, R.layout.helvspinner);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bbsize.setAdapter(adapter);
        bbsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 sets no sizes and only clears the result. Positions 1 to 20 each load
                // one fixed length, width and height in millimetres and compute at once, and any
                // other position does nothing. For position 1, 250 × 120 × 65 = 1,950,000 mm³,
                // which is 1.95 litres, and 1000 / 1.95 ≈ 512.8 pieces per cubic metre.
                switch (position) {
                    case 0:
                        res.setText("");
                        break;
                    case 1:
                        brickLength = (float) 250;
                        brickWidth = (float) 120;
                        brickHeight = (float) 65;
                        solvem();
                        break;
                    case 2:
                        brickLength = (float) 250;
                        brickWidth = (float) 85;
                        brickHeight = (float) 65;
                        solvem();
                        break;
                    case 3:
                        brickLength = (float) 250;
                        brickWidth = (float) 120;
                        brickHeight = (float) 88;
                        solvem();
                        break;
                    case 4:
                        brickLength = (float) 250;
                        brickWidth = (float) 60;
                        brickHeight = (float) 65;
                        solvem();
                        break;
                    case 5:
                        brickLength = (float) 250;
                        brickWidth = (float) 138;
                        brickHeight = (float) 65;
                        solvem();
                        break;
                    case 6:
                        brickLength = (float) 250;
                        brickWidth = (float) 138;
                        brickHeight = (float) 88;
                        solvem();
                        break;
                    case 7:
                        brickLength = (float) 250;
                        brickWidth = (float) 120;
                        brickHeight = (float) 55;
                        solvem();
                        break;
                    case 8:
                        brickLength = (float) 250;
                        brickWidth = (float) 200;
                        brickHeight = (float) 70;
                        solvem();
                        break;
                    // From here the pieces are much larger: 390 × 190 × 188 gives 13.9308 litres,
                    // so about 71.8 pieces per cubic metre.
                    case 9:
                        brickLength = (float) 390;
                        brickWidth = (float) 190;
                        brickHeight = (float) 188;
                        solvem();
                        break;
                    case 10:
                        brickLength = (float) 600;
                        brickWidth = (float) 100;
                        brickHeight = (float) 250;
                        solvem();
                        break;
                    case 11:
                        brickLength = (float) 600;
                        brickWidth = (float) 100;
                        brickHeight = (float) 300;
                        solvem();
                        break;
                    case 12:
                        brickLength = (float) 600;
                        brickWidth = (float) 150;
                        brickHeight = (float) 250;
                        solvem();
                        break;
                    case 13:
                        brickLength = (float) 600;
                        brickWidth = (float) 200;
                        brickHeight = (float) 200;
                        solvem();
                        break;
                    case 14:
                        brickLength = (float) 600;
                        brickWidth = (float) 200;
                        brickHeight = (float) 250;
                        solvem();
                        break;
                    case 15:
                        brickLength = (float) 600;
                        brickWidth = (float) 200;
                        brickHeight = (float) 300;
                        solvem();
                        break;
                    case 16:
                        brickLength = (float) 600;
                        brickWidth = (float) 240;
                        brickHeight = (float) 250;
                        solvem();
                        break;
                    case 17:
                        brickLength = (float) 600;
                        brickWidth = (float) 300;
                        brickHeight = (float) 200;
                        solvem();
                        break;
                    case 18:
                        brickLength = (float) 600;
                        brickWidth = (float) 300;
                        brickHeight = (float) 250;
                        solvem();
                        break;
                    case 19:
                        brickLength = (float) 600;
                        brickWidth = (float) 400;
                        brickHeight = (float) 250;
                        solvem();
                        break;
                    case 20:
                        brickLength = (float) 600;
                        brickWidth = (float) 400;
                        brickHeight = (float) 300;
                        solvem();
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Toggles visibility between the preset panel (mainsize) and the own-size panel (sizes). The
     * if guards only the chek assignment, so the panel switch and the clearing run on every click.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {

            case R.id.spisok:
                if (checked)
                    chek = 1;
                sizes.setVisibility(View.GONE);
                mainsize.setVisibility(View.VISIBLE);
                // Clearing each field fires afterTextChanged, so solve runs, finds an empty field
                // and leaves res empty.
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
                // The fields keep their text here, so the next edit recomputes from them.
                res.setText("");
                break;
        }
    }

    // Sizes are in millimetres: volume of one piece in litres, count per cubic metre
    public void solvem(){
        // solvem is only called from the preset cases, whose sizes are all positive, so volume is
        // never zero here and 1000 / volume stays finite.
        volume = (brickLength*brickWidth*brickHeight)/mil;
        count = 1000/volume;

        // The count fills the R.string.mbbv_volume template rendered as HTML; oneDigitFormat
        // follows the device locale, so 512.82 shows with one fraction digit and that locale's
        // separator.
        res.setText(Html.fromHtml(getString(R.string.mbbv_volume, oneDigitFormat.format(count))));
    }


    /**
     * Recomputes from the three fields after every edit. res is cleared first, so any early return
     * leaves res empty rather than showing a stale count: a blank field, unreadable text or a zero
     * product.
     */
    public void solve(){
        res.setText("");
        // The single | evaluates all three length checks, and any empty field stops the
        // calculation.
        boolean stop = (in1.length()==0) | (in2.length()==0) | (in3.length()==0);

        if (stop) {
            res.setText("");
            return;
        }

        // parseFloat accepts only a dot as decimal separator. Text it cannot read, such as a lone
        // ".", leaves the result empty.
        try {
            inputLength = Float.parseFloat(in1.getText().toString());
            inputWidth = Float.parseFloat(in2.getText().toString());
            inputHeight = Float.parseFloat(in3.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // mil is set again here, so this path does not depend on the value left from onCreate.
        mil = 1000 * 1000;

        volume = (inputLength*inputWidth*inputHeight)/mil;
        // A zero in any field makes the product zero. Returning here keeps the float division 1000
        // / 0 from putting Infinity into the text.
        if (volume == 0) {
            return;
        }
        // Typing 250, 120 and 65 gives the same 1.95 litres and about 512.8 pieces as preset 1.
        count = 1000/volume;
        res.setText(Html.fromHtml(getString(R.string.mbbv_volume, oneDigitFormat.format(count))));
    }

    /**
     * Matches the reset button by id. Clearing the fields also triggers solve for each one, which
     * finds them empty.
     */
    public void butreson(View view) {
        if (view.getId() == R.id.butres) {
            in1.setText("");
            in2.setText("");
            in3.setText("");
            res.setText("");
        }
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Only this callback does work, so solve always sees the complete new text of whichever field
     * changed.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }


    /**
     * The info dialogs are handed to Helpfull with this activity as context.
     */
    public void headinfo(View view) {
        hp.dialog_headinfo(BrickBlockVolume.this);
    }

    public void footinfo(View view) {
        hp.dialog_footinfo(BrickBlockVolume.this);
    }

    /**
     * Rounds the decimal text d to i places, half-up: roundUp("2.345", 2) gives 2.35. Text that
     * BigDecimal cannot parse throws NumberFormatException, and a null d becomes the text "null",
     * which throws too.
     */
    public BigDecimal roundUp(String d, int i)
    {
        return new BigDecimal(""+d).setScale(i, BigDecimal.ROUND_HALF_UP);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    /**
     * Each if is tested separately and none returns early, so after a matching action the item
     * still goes to super, whose result is returned. Home finishes this screen, and rate and
     * geometry open external store pages with ACTION_VIEW. Settings, calculator and about start
     * activities of this app, and message and pro are handed to Helpfull.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.menusettings) {
            intent=new Intent(this,PreferenceMain.class);
            startActivity(intent);

        }
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.menurate) {
            Intent iz2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=calculate.willmaze.ru.build_calculate&hl=ru"));
            startActivity(iz2);
        }
        if (id == R.id.menucalc) {
            Intent iza4 = new Intent(this,Calculator.class);
            startActivity(iza4);
        }
        if (id == R.id.menugeometry) {
            Intent iz2;
            iz2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=willmaze.geometryform"));
            startActivity(iz2);
        }
        if (id == R.id.menumessage) {
            hp.dev_message(BrickBlockVolume.this);
        }
        if (id == R.id.menupro) {
            hp.pro_download(BrickBlockVolume.this);
        }
        if (id == R.id.menuprog) {
            intent= new Intent (this,AboutScreen.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity before the default back handling, so leaving this screen by back
        // lands on MainActivity; finish then ends this activity.
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
        finish();
    }
}
