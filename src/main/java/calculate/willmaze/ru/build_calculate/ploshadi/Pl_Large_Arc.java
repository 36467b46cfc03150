/*
 * Computes the area and perimeter of a shape made of a B×C rectangle topped by a circular segment
 * whose chord is C and whose height is A. butitogon reads either the metric fields in1–in3 or the
 * foot fields fin1–fin3, chosen by FOOTRUN, which ramchoose flips while swapping the two layouts.
 * Metric results are rounded to two places and copied into Av and Bv. They also reveal the button
 * whose handler gf passes those two strings to RandomFundPlate. clean wipes every input and output
 * and runs before each layout switch.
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
import android.widget.Toast;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.Random_Calc.RandomFundPlate;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class Pl_Large_Arc extends AppCompatActivity {

    /**
     * Results and parsed inputs live in fields, so each press of the calculate button overwrites
     * the previous values; res1–res3 hold the foot-mode inputs and parsedA–parsedC the metric
     * ones.
     */
    float perim, area, parsedA, parsedB, parsedC, res1, res2, res3;
    LinearLayout stdlay, footlay;

    TextView     result;
    ToggleButton footchoose;
    ImageView    impwork, iconcoat1, iconcoat2, iconcoat3, btbc, btsave, btsh;
    EditText     inputA, inputB, inputC, fin1, fin2, fin3, Av, Bv;
    ImageButton  butitog, butres;
    NumberFormat SK;
    Button       fundButton;
    Helpfull     hp;
    /**
     * Picks which input set butitogon reads; false (metric) until ramchoose sees the toggle
     * checked.
     */
    Boolean FOOTRUN = false;
    //Measure unit converter
    AmericanConverter ac;

    //anims
    Animation animImp, animRotate;

    //clipboard
    ClipboardManager clipboardManager;
    ClipData         clipData;

    //constants
    float pi2    = (float) 6.2831855;
    //arc radius and arc length
    float radius, arcLength;

    //сustom keyboard!
    InputKeyboard mCustomKeyboard;

    /**
     * Binds views, loads both rotation animations and the thin font, and sets up the two-digit
     * display format; every click handler relies on these fields being bound here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pl__large__arc);

        hp = new Helpfull();
        ac = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        //Custom keyboard support
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        // Only the foot-mode fields use the custom keyboard; the metric fields in1–in3 keep the
        // default input.
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);

        impwork = (ImageView) findViewById(R.id.impwork);

        //BUTTON ANIMATION CONTROL
        iconcoat1 = (ImageView) findViewById(R.id.iconcoat1);
        iconcoat2 = (ImageView) findViewById(R.id.iconcoat2);
        btbc = (ImageView) findViewById(R.id.btbc);
        btsh = (ImageView) findViewById(R.id.btsh);

        //ANIMATION SET
        animRotate = AnimationUtils.loadAnimation(this, R.anim.coat_rotation);
        animImp = AnimationUtils.loadAnimation(this, R.anim.slow_rotation);

        Typeface hel = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        //Layout init
        stdlay = (LinearLayout) findViewById(R.id.stdlay);
        footlay = (LinearLayout) findViewById(R.id.footlay);

        //Buttons init
        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);

        //STANDART RUNMODE //////////////////////////////
        //EditText initialize
        inputA = (EditText) findViewById(R.id.in1);
        inputB = (EditText) findViewById(R.id.in2);
        inputC = (EditText) findViewById(R.id.in3);

        //EditText initialize
        fin1 = (EditText) findViewById(R.id.fin1);
        fin1.setTypeface(hel);
        fin2 = (EditText) findViewById(R.id.fin2);
        fin2.setTypeface(hel);
        fin3 = (EditText) findViewById(R.id.fin3);
        fin3.setTypeface(hel);

        Av = (EditText) findViewById(R.id.Av);
        Bv = (EditText) findViewById(R.id.Bv);

        //Buttons initialize
        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);
        fundButton = (Button) findViewById(R.id.gf);
        fundButton.setTypeface(hel);

        //Result initialize
        result = (TextView) findViewById(R.id.result);

        //Rounding math values
        SK = NumberFormat.getInstance();
        // Caps displayed results at two fraction digits, e.g. 10.7956 shows as 10.8; separators
        // follow the device locale.
        SK.setMaximumFractionDigits(2);
    }

    /**
     * Exactly one of the two blocks below runs, since neither changes FOOTRUN. Both refuse blank
     * fields and an arch height A that is zero or larger than the chord C. They then add the
     * rectangle B·C to the segment area r²/2·(θ − sin θ), and add the arc r·θ to C + 2B for the
     * perimeter.
     */
    public void butitogon(View view) {
        if (FOOTRUN) {
            // FOOT RUN MODE /////////////////////////
            if (fin1.getText().toString().equals("") || fin2.getText().toString().equals("") || fin3.getText().toString().equals("")) {
                hp.snackbarshow(view, R.string.error_empty_fields);
            } else {
                // The A-versus-C check below runs before scaling, which gives the same outcome
                // because all three values are later divided by the same 12.
                res1 = ac.converter(view, fin1.getText().toString());
                res2 = ac.converter(view, fin2.getText().toString());
                res3 = ac.converter(view, fin3.getText().toString());

                if (res1 > res3 || res1 == 0) {
                    Toast.makeText(getApplicationContext(), "Неправильный размер [A]!", Toast.LENGTH_SHORT).show();
                } else {
                    // Each converted length is divided by 12 before the geometry, and the result
                    // is shown with the pl_itog_ft string.
                    res1 /= 12;
                    res2 /= 12;
                    res3 /= 12;
                    float rectangleArea = res2 * res3;

                    // Radius from segment height h and chord c is r = h/2 + c²/(8h). With h = 1
                    // and c = 4, r = 0.5 + 2 = 2.5. For positive h, r is at least c/2, so the asin
                    // argument stays within 1. An A of zero is turned away above.
                    radius = (float) (res1 / 2 + (Math.pow(res3, 2) / (8 * res1)));

                    // θ is the arc's central angle: half the chord over the radius is sin(θ/2).
                    float rotationAngle = (float) (Math.asin((res3 / 2) / radius) * 2);

                    // A height above the radius (A > C/2) means the arc spans more than a half
                    // circle, so asin gives the smaller angle and 2π minus it is used. E.g. A = 3,
                    // C = 4: r ≈ 2.167, asin gives ≈ 2.35 rad, and the arc spans ≈ 3.93 rad.
                    if (res1 > radius) {
                        rotationAngle = (float) (pi2 - rotationAngle);
                    }

                    arcLength = radius * rotationAngle;

                    // The arc, the bottom edge C and both sides B; the chord lies inside the shape
                    // and is not counted.
                    perim = arcLength + res3 + res2 + res2;

                    double a1 = Math.pow(radius, 2) / 2;
                    double a2 = rectangleArea;
                    double a3 = Math.sin(rotationAngle);
                    // Sector r²θ/2 minus the triangle r²·sin θ/2; for the major arc sin θ is
                    // negative, so the triangle is added instead.
                    double sectorArea = (a1 * (rotationAngle - a3));
                    area = (float) (a2 + sectorArea);

                    result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
                }
            }
        }

        // STD RUN MODE /////////////////////////
        if (!FOOTRUN) {
            if (inputA.getText().toString().equals("") || inputB.getText().toString().equals("") || inputC.getText().toString().equals("")) {
                hp.snackbarshow(view, R.string.error_empty_fields);
            } else {
                // Empty text is rejected above; text that is not a number gets the same message.
                try {
                    parsedA = Float.parseFloat(inputA.getText().toString());
                    parsedB = Float.parseFloat(inputB.getText().toString());
                    parsedC = Float.parseFloat(inputC.getText().toString());
                } catch (NumberFormatException e) {
                    hp.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }

                // A of zero is refused here, which keeps the division by 8·A in the radius
                // defined.
                if (parsedA > parsedC || parsedA == 0) {
                    Toast.makeText(getApplicationContext(), "Неправильный размер [A]!", Toast.LENGTH_SHORT).show();
                } else {
                    float rectangleArea = parsedB * parsedC;

                    // Worked case: A = 1, B = 2, C = 4 gives r = 2.5, θ = 2·asin(0.8) ≈ 1.855, arc
                    // ≈ 4.64, perimeter ≈ 12.64, segment ≈ 3.125·(1.855 − 0.96) ≈ 2.80, total area
                    // ≈ 10.80.
                    radius = (float) (parsedA / 2 + (Math.pow(parsedC, 2) / (8 * parsedA)));

                    float rotationAngle = (float) (Math.asin((parsedC / 2) / radius) * 2);

                    if (parsedA > radius) {
                        rotationAngle = (float) (pi2 - rotationAngle);
                    }

                    arcLength = radius * rotationAngle;

                    double perimeter = arcLength + parsedC + parsedB + parsedB;

                    double a1 = Math.pow(radius, 2) / 2;
                    double a2 = rectangleArea;
                    double a3 = Math.sin(rotationAngle);
                    double sectorArea = (a1 * (rotationAngle - a3));
                    // The sum is narrowed to float before widening back, so totalArea carries
                    // float precision.
                    double totalArea = (float) (a2 + sectorArea);

                    result.setText(getString(R.string.pl_itog, SK.format(totalArea), SK.format(perimeter)));
                    // Only metric mode reveals the foundation button.
                    fundButton.setVisibility(View.VISIBLE);

                    // Double.toString gives roundUp decimal text; rounding half up to two places
                    // makes, e.g., 10.795 show as 10.80, always with two decimals.
                    String strA = Double.toString(totalArea);
                    String strB = Double.toString(perimeter);

                    Av.setText(String.valueOf(roundUp(strA, 2)));
                    Bv.setText(String.valueOf(roundUp(strB, 2)));
                }
            }
        }
    }

    public void butreson(View view) {
        clean();
    }

    /**
     * true starts the rotation on both icon views and shows the active copy and share icons; false
     * stops the rotation and shows the "off" icons.
     */
    public void dopbuttons(Boolean mode) {
        if (mode) {
            iconcoat1.startAnimation(animRotate);
            iconcoat2.startAnimation(animRotate);
            btbc.setImageResource(R.drawable.icon_copy);
            btsh.setImageResource(R.drawable.icon_share);
        }
        if (!mode) {
            iconcoat1.clearAnimation();
            iconcoat2.clearAnimation();
            btbc.setImageResource(R.drawable.icon_copy_off);
            btsh.setImageResource(R.drawable.icon_share_off);
        }
    }

    /**
     * Empties both input sets, the result, Av and Bv, and hides the foundation button until the
     * next metric result.
     */
    public void clean() {
        dopbuttons(false);

        inputA.setText("");
        inputB.setText("");
        inputC.setText("");

        fin1.setText("");
        fin2.setText("");
        fin3.setText("");

        result.setText("");

        Av.setText("");
        Bv.setText("");

        fundButton.setVisibility(View.GONE);
    }

    /**
     * The toggle's checked state selects foot mode. Both paths call clean, so switching modes
     * discards entered values; the foot-mode notice from footsolve_show appears only when turning
     * foot mode on.
     */
    public void ramchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            footrun();
            FOOTRUN = true;
            hp.footsolve_show(this);
        } else {
            sistemrun();
            FOOTRUN = false;
        }
    }

    /**
     * Fades the metric layout out and the foot layout in, and starts the slow rotation on impwork
     * while foot mode is active.
     */
    private void footrun() {
        clean();
        hp.fadeout(this, stdlay);
        hp.fadein(this, footlay);
        impwork.startAnimation(animImp);
    }

    /**
     * Reverse of footrun; stops the impwork animation.
     */
    public void sistemrun() {
        clean();
        hp.fadeout(this, footlay);
        hp.fadein(this, stdlay);
        impwork.clearAnimation();
    }

    /**
     * Rounds the decimal text d half up to the given number of places; d must be text that
     * BigDecimal can parse.
     */
    public BigDecimal roundUp(String d, int decimal) {
        return new BigDecimal("" + d).setScale(decimal, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Sends the rounded area as Avalue and perimeter as Bvalue, both strings; they are empty
     * unless a metric calculation ran since the last clean.
     */
    public void gf(View view) {
        Intent abc = new Intent(this, RandomFundPlate.class);

        abc.putExtra("Avalue", Av.getText().toString());
        abc.putExtra("Bvalue", Bv.getText().toString());

        startActivity(abc);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    //actionBar back button support
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hp.standardmenu(this, item);
        // standardmenu receives every item first; finish() runs only for android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open custom keyboard; only a later press leaves the screen.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else {
            finish();
        }
    }
}
