/*
 * Computes a triangle's perimeter and its area by Heron's formula from three entered side lengths,
 * in a metric mode or a foot mode. ramchoose switches mode: it clears all fields, fades between
 * the two input layouts and sets FOOTRUN, which butitogon reads to choose the fields to parse and
 * the result string to show. Only a successful metric calculation stores rounded area and
 * perimeter in Av and Bv and reveals gf, which forwards them to RandomFundPlate. clean resets
 * inputs, results and the extra icons, and it runs on every mode switch.
 */
package calculate.willmaze.ru.build_calculate.ploshadi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.Random_Calc.RandomFundPlate;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class Pl_Triangle extends AppCompatActivity {

    /**
     * Metric side lengths parsed from aa, bb and cc.
     */
    float in1;
    float in2;
    float in3;

    /**
     * Foot-mode sides: the converter output for each field, then divided by 12.
     */
    float fin1;
    float fin2;
    float fin3;

    /**
     * Foot-mode inputs; only these three are registered with the custom keyboard.
     */
    EditText faa;
    EditText fbb;
    EditText fcc;

    EditText aa;
    EditText bb;
    EditText cc;

    /**
     * Hold the last metric area and perimeter rounded to two places for gf to forward; foot-mode
     * calculations leave them empty.
     */
    EditText Av;
    EditText Bv;

    ToggleButton footchoose;

    ImageButton butres;
    ImageButton butitog;

    TextView result;

    LinearLayout stdlay;
    LinearLayout footlay;

    InputKeyboard mCustomKeyboard;

    float perim;
    float area;
    /**
     * Half the perimeter, used by Heron's formula.
     */
    float k;

    ImageView impwork;
    Animation animImp;

    Button gf;

    Helpfull hp;
    /**
     * True while the foot layout is shown; only ramchoose sets it, and butitogon reads it.
     */
    Boolean FOOTRUN = false;
    /**
     * Formats the displayed numbers in the device locale with at most two fraction digits.
     */
    NumberFormat SK;

    AmericanConverter ac;

    ClipboardManager clipboardManager;
    ClipData clipData;

    ImageView iconcoat1;
    ImageView iconcoat2;
    ImageView iconcoat3;

    ImageView btbc;
    ImageView btsh;
    ImageView btsave;

    Animation animRotate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__triangle);

        hp = new Helpfull();
        ac = new AmericanConverter();

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Custom keyboard using the keyboardview and the ftkbd key layout; Back hides it first.
        mCustomKeyboard = new InputKeyboard(Pl_Triangle.this, R.id.keyboardview, R.xml.ftkbd);

        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);

        impwork = (ImageView) findViewById(R.id.impwork);

        iconcoat1 = (ImageView) findViewById(R.id.iconcoat1);
        iconcoat2 = (ImageView) findViewById(R.id.iconcoat2);

        btbc = (ImageView) findViewById(R.id.btbc);
        btsh = (ImageView) findViewById(R.id.btsh);

        animRotate = AnimationUtils.loadAnimation(this, R.anim.coat_rotation);
        animImp = AnimationUtils.loadAnimation(this, R.anim.slow_rotation);

        Typeface tfThin = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");

        stdlay = (LinearLayout) findViewById(R.id.stdlay);
        footlay = (LinearLayout) findViewById(R.id.footlay);

        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);

        aa = (EditText) findViewById(R.id.in1);
        aa.setTypeface(tfThin);
        bb = (EditText) findViewById(R.id.in2);
        bb.setTypeface(tfThin);
        cc = (EditText) findViewById(R.id.in3);
        cc.setTypeface(tfThin);

        faa = (EditText) findViewById(R.id.fin1);
        faa.setTypeface(tfThin);
        fbb = (EditText) findViewById(R.id.fin2);
        fbb.setTypeface(tfThin);
        fcc = (EditText) findViewById(R.id.fin3);
        fcc.setTypeface(tfThin);
        aa = (EditText) findViewById(R.id.in1);
        bb = (EditText) findViewById(R.id.in2);
        cc = (EditText) findViewById(R.id.in3);

        Av = (EditText) findViewById(R.id.Av);
        Bv = (EditText) findViewById(R.id.Bv);

        gf = (Button) findViewById(R.id.gf);
        gf.setTypeface(tfThin);

        result = (TextView) findViewById(R.id.result);

        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);

    }

    /**
     * Click handler of the result button; FOOTRUN does not change inside, so exactly one of the
     * two blocks below runs.
     */
    public void butitogon(View v) {

        if (FOOTRUN) {

            // If any foot field is empty, a snackbar is shown and nothing is recalculated.
            if (faa.getText().toString().equals("") || fbb.getText().toString().equals("") || fcc.getText().toString().equals(""))
                hp.snackbarshow(v, R.string.error_empty_fields);
            else {
                fin1 = ac.converter(v, faa.getText().toString());
                fin2 = ac.converter(v, fbb.getText().toString());
                fin3 = ac.converter(v, fcc.getText().toString());

                // The division by 12 is applied to every side before the formulas.
                fin1 = fin1 / 12;
                fin2 = fin2 / 12;
                fin3 = fin3 / 12;

                perim = fin1 + fin2 + fin3;
                k = ((fin1 + fin2 + fin3) / 2);
                // Heron's formula: sqrt(k(k-a)(k-b)(k-c)); this foot path has no check for a NaN
                // result.
                area = (float) (Math.pow((k * (k - fin1) * (k - fin2) * (k - fin3)), 0.5));

                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }
        }
        if (!FOOTRUN) {

            if (aa.getText().toString().equals("") || bb.getText().toString().equals("") || cc.getText().toString().equals(""))
                hp.snackbarshow(v, R.string.error_empty_fields);
            else {
                // Non-numeric text throws here; the method then shows the empty-fields message and
                // returns with the previous result untouched.
                try {
                    in1 = Float.parseFloat(aa.getText().toString());
                    in2 = Float.parseFloat(bb.getText().toString());
                    in3 = Float.parseFloat(cc.getText().toString());
                } catch (NumberFormatException e) {
                    hp.snackbarshow(v, R.string.error_empty_fields);
                    return;
                }

                // Example: sides 3, 4 and 5 give perim=12 and k=6, so area=sqrt(6*3*2*1)=6.
                perim = in1 + in2 + in3;
                k = ((in1 + in2 + in3) / 2);
                area = (float) (Math.pow((k * (k - in1) * (k - in2) * (k - in3)), 0.5));
                result.setText(getString(R.string.pl_itog, SK.format(area), SK.format(perim)));

                // Sides that cannot form a triangle make the product negative; for example 1, 1, 5
                // gives k=3.5 and 3.5*2.5*2.5*(-1.5)<0, so the area is NaN. The text set just
                // above is then cleared, and the method returns before roundUp, which cannot parse
                // "NaN".
                if (Float.isNaN(area) || Float.isInfinite(area) || Float.isInfinite(perim)) {
                    result.setText("");
                    gf.setVisibility(View.GONE);
                    Av.setText("");
                    Bv.setText("");
                    return;
                }

                gf.setVisibility(View.VISIBLE);

                // The floats are widened to double and turned into text so roundUp can give
                // two-decimal values such as 6.00.
                String SArea = Double.toString(area);
                String SPerim = Double.toString(perim);
                Av.setText(String.valueOf(roundUp(SArea, 2)));
                Bv.setText(String.valueOf(roundUp(SPerim, 2)));

            }
        }
    }

    public void butreson(View v) {
        clean();
    }

    /**
     * Starts the coat icon rotation and shows the active copy and share icons for true, and
     * reverses both for false; in this class only clean calls it, with false.
     */
    public void dopbuttons(Boolean DOPFUNC) {
        if (DOPFUNC) {
            iconcoat1.startAnimation(animRotate);
            iconcoat2.startAnimation(animRotate);
            btbc.setImageResource(R.drawable.icon_copy);
            btsh.setImageResource(R.drawable.icon_share);
        }
        if (!DOPFUNC) {
            iconcoat1.clearAnimation();
            iconcoat2.clearAnimation();
            btbc.setImageResource(R.drawable.icon_copy_off);
            btsh.setImageResource(R.drawable.icon_share_off);
        }
    }

    /**
     * Clears both input sets, the result, Av and Bv, and hides gf, so no numbers from the other
     * mode stay visible.
     */
    public void clean() {
        dopbuttons(false);

        aa.setText("");
        bb.setText("");
        cc.setText("");

        faa.setText("");
        fbb.setText("");
        fcc.setText("");

        result.setText("");
        Av.setText("");
        Bv.setText("");

        gf.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // While the custom keyboard is open, Back only closes it; a further press finishes the
        // activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }

    /**
     * Switching layouts, which also cleans every field, happens before FOOTRUN changes;
     * footsolve_show is called only on the switch to foot mode.
     */
    public void ramchoose(View v) {
        boolean on = ((ToggleButton) v).isChecked();

        if (on) {
            footrun();
            FOOTRUN = true;
            hp.footsolve_show(this);
        }
        if (!on) {
            sistemrun();
            FOOTRUN = false;
        }
    }

    private void footrun() {
        clean();

        hp.fadeout(this, stdlay);
        hp.fadein(this, footlay);

        impwork.startAnimation(animImp);
    }

    public void sistemrun() {
        clean();

        hp.fadeout(this, footlay);
        hp.fadein(this, stdlay);

        impwork.clearAnimation();
    }
    /**
     * Rounds half-up from the decimal text, so "12.345" becomes 12.35; "NaN" or "Infinity" would
     * make the constructor throw NumberFormatException.
     */
    public BigDecimal roundUp(String dNum, int places) {
        // Функция округления - возвращает BigDecimal
        return new BigDecimal(dNum + "").setScale(places, BigDecimal.ROUND_HALF_UP);
    }
    /**
     * Sends the Av and Bv text as the "Avalue" and "Bvalue" extras; gf is visible only after a
     * successful metric calculation.
     */
    public void gf(View view)
    {
        Intent intent = new Intent(this, RandomFundPlate.class);
        intent.putExtra("Avalue", Av.getText().toString());
        intent.putExtra("Bvalue", Bv.getText().toString());
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The shared menu handling runs first for every item; the home item also closes the
        // screen, and the superclass call still follows.
        hp.standardmenu(this, item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
