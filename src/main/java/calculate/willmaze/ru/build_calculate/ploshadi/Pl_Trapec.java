/*
 * Computes the area and perimeter of a rectangle with sides in3 by in4 that has a right-angled
 * corner of legs (in3 - in1) and (in4 - in2) cut away, from four entered lengths, in a metric mode
 * or a foot mode. ramchoose switches mode: it clears every field, fades between the two input
 * layouts and sets FOOTRUN. butitogon reads FOOTRUN to choose which fields to parse and which
 * result string to show. Only the metric path also stores rounded values in Av and Bv and reveals
 * gf, which forwards them to RandomFundPlate.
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

public class Pl_Trapec extends AppCompatActivity {

    /**
     * Metric-mode lengths parsed from a to d; in3 and in4 are the full rectangle sides, and in1
     * and in2 are the sides that remain beside the cut corner.
     */
    float in1;
    float in2;
    float in3;
    float in4;

    /**
     * Foot-mode inputs; only these four are registered with the custom keyboard, and the metric
     * fields a to d are not.
     */
    EditText fa;
    EditText fb;
    EditText fc;
    EditText fd;

    EditText a;
    EditText b;
    EditText c;
    EditText d;

    /**
     * Hold the last metric area and perimeter rounded to two places for gf to forward; foot-mode
     * calculations never fill them.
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

    /**
     * k is the full rectangle area and l is the area of the cut triangle, so area = k - l.
     */
    float perim;
    float area;
    float k;
    float l;

    /**
     * Foot-mode values: the converter output for each field, then divided by 12.
     */
    float res1;
    float res2;
    float res3;
    float res4;

    ImageView impwork;
    Animation animImp;

    Button gf;

    Helpfull hp;
    /**
     * True while the foot layout is shown; only ramchoose sets it, and butitogon reads it.
     */
    Boolean FOOTRUN = false;
    /**
     * Formats the on-screen numbers with the device locale and at most two fraction digits, unlike
     * Av and Bv, which hold BigDecimal text.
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
        setContentView(R.layout.pl__trapec);

        hp = new Helpfull();
        ac = new AmericanConverter();

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Custom keyboard bound to the keyboardview with the ftkbd key layout; onBackPressed hides
        // it before leaving the screen.
        mCustomKeyboard = new InputKeyboard(Pl_Trapec.this, R.id.keyboardview, R.xml.ftkbd);

        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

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

        a = (EditText) findViewById(R.id.in1);
        a.setTypeface(tfThin);
        b = (EditText) findViewById(R.id.in2);
        b.setTypeface(tfThin);
        c = (EditText) findViewById(R.id.in3);
        c.setTypeface(tfThin);
        d = (EditText) findViewById(R.id.in4);
        d.setTypeface(tfThin);

        fa = (EditText) findViewById(R.id.fin1);
        fa.setTypeface(tfThin);
        fb = (EditText) findViewById(R.id.fin2);
        fb.setTypeface(tfThin);
        fc = (EditText) findViewById(R.id.fin3);
        fc.setTypeface(tfThin);
        fd = (EditText) findViewById(R.id.fin4);
        fd.setTypeface(tfThin);

        gf = (Button) findViewById(R.id.gf);
        gf.setTypeface(tfThin);

        result = (TextView) findViewById(R.id.result);

        Av = (EditText) findViewById(R.id.Av);
        Bv = (EditText) findViewById(R.id.Bv);

        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);

    }

    /**
     * Click handler of the result button; FOOTRUN is not changed inside, so exactly one of the two
     * blocks below runs.
     */
    public void butitogon(View v) {

        if (FOOTRUN) {

            // If any foot field is empty, a snackbar is shown and the previous result stays as it
            // was.
            if (fa.getText().toString().equals("") || fb.getText().toString().equals("") || fc.getText().toString().equals("") || fd.getText().toString().equals(""))
                hp.snackbarshow(v, R.string.error_empty_fields);
            else {
                res1 = ac.converter(v, fa.getText().toString());
                res2 = ac.converter(v, fb.getText().toString());
                res3 = ac.converter(v, fc.getText().toString());
                res4 = ac.converter(v, fd.getText().toString());

                // The division by 12 is applied before any formula, so the area and the perimeter
                // both use the divided values.
                res1 = res1 / 12;
                res2 = res2 / 12;
                res3 = res3 / 12;
                res4 = res4 / 12;

                k = res3 * res4;
                l = ((res3 - res1) * (res4 - res2)) / 2;
                area = k - l;

                // The square-root term is the slanted edge, which is the hypotenuse of the cut
                // corner, added to the four straight sides.
                perim = (float) (res3 + res4 + res1 + res2 + ((Math.sqrt(Math.pow((res3 - res1), 2) + Math.pow((res4 - res2), 2)))));
                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }
        }
        if (!FOOTRUN) {
            if (a.getText().toString().equals("") || b.getText().toString().equals("") || c.getText().toString().equals("") || d.getText().toString().equals(""))
                hp.snackbarshow(v, R.string.error_empty_fields);
            else {
                // Non-numeric text such as a lone "." throws here; the method then shows the same
                // empty-fields message and returns before any result changes.
                try {
                    in1 = Float.parseFloat(a.getText().toString());
                    in2 = Float.parseFloat(b.getText().toString());
                    in3 = Float.parseFloat(c.getText().toString());
                    in4 = Float.parseFloat(d.getText().toString());
                } catch (NumberFormatException e) {
                    hp.snackbarshow(v, R.string.error_empty_fields);
                    return;
                }

                // Example: in1=2, in2=1, in3=4, in4=3 gives k=12, l=(2*2)/2=2 and area=10; the
                // slant is sqrt(4+4)≈2.83, so perim≈12.83.
                k = in3 * in4;
                l = ((in3 - in1) * (in4 - in2)) / 2;
                area = k - l;
                perim = (float) (in3 + in4 + in1 + in2 + ((Math.sqrt(Math.pow((in3 - in1), 2) + Math.pow((in4 - in2), 2)))));
                result.setText(getString(R.string.pl_itog, SK.format(area), SK.format(perim)));

                gf.setVisibility(View.VISIBLE);

                // The floats are widened to double and turned into text so roundUp can produce
                // values like 10.00 for Av and Bv.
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
     * Clears both input sets, the result, Av and Bv, and hides gf, so a mode switch or reset
     * leaves no stale numbers on screen.
     */
    public void clean() {
        dopbuttons(false);

        a.setText("");
        b.setText("");
        c.setText("");
        d.setText("");

        fa.setText("");
        fb.setText("");
        fc.setText("");
        fd.setText("");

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
     * The layout switch, which also cleans every field, runs before FOOTRUN changes;
     * footsolve_show runs only when switching to foot mode.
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
     * The value is built from its decimal text, so "2.345" rounds half-up to 2.35; text such as
     * "NaN" or "Infinity" is not a valid BigDecimal and makes the constructor throw
     * NumberFormatException.
     */
    public BigDecimal roundUp(String dNum, int places) {
        // Функция округления - возвращает BigDecimal
        return new BigDecimal(dNum + "").setScale(places, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Sends the Av and Bv text as the "Avalue" and "Bvalue" extras; the button becomes visible
     * only after a metric calculation.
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
        // The shared menu handling runs first for every item; the home item also closes this
        // screen, and the superclass call still runs afterwards.
        hp.standardmenu(this, item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
