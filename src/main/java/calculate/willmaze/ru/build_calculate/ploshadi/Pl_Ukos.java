/*
 * Computes the area and perimeter of an isosceles trapezoid from its height and two parallel
 * sides, given as metric numbers or, in foot mode, as text passed through AmericanConverter and
 * divided by 12. ramchoose switches the visible layout, clears all fields and sets FOOTRUN, which
 * butitogon reads to choose the input set. The metric path alone stores two-decimal copies of area
 * and perimeter in Av and Bv and reveals the gf button that forwards them to RandomFundPlate. The
 * custom keyboard serves the three foot fields, and the back key hides it before closing the
 * screen.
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

import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public class Pl_Ukos extends AppCompatActivity {
    AmericanConverter ac;
    NumberFormat SK;
    /**
     * As used by the formulas, in1 is the height and in2 and in3 the parallel sides. fin1–fin3
     * follow the same order in foot mode.
     */
    float in1, in2, in3;
    float fin1, fin2, fin3;
    /**
     * a–c are the metric inputs and fa–fc the foot inputs. Av and Bv receive the rounded area and
     * perimeter as plain strings for gf.
     */
    EditText a, b, c, fa, fb, fc, Av, Bv;
    float area, perim;
    ImageButton butitog, butres;
    /**
     * Unit mode shared by ramchoose (writer) and butitogon (reader); metric until the toggle is
     * first checked.
     */
    Boolean FOOTRUN = false;
    LinearLayout stdlay, footlay;
    ToggleButton footchoose;
    Button gf;
    TextView result;
    Helpfull hp;
    ImageView impwork, iconcoat1, iconcoat2, iconcoat3, btbc, btsave, btsh;
    Animation animImp, animRotate;
    ClipboardManager clipboardManager;
    ClipData clipData;
    InputKeyboard mCustomKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__ukos);


        hp = new Helpfull();
        ac = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Only the three foot-mode fields are attached to the custom keyboard; the metric fields
        // a–c are not.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);

        impwork = findViewById(R.id.impwork);
        iconcoat1 = findViewById(R.id.iconcoat1);
        iconcoat2 = findViewById(R.id.iconcoat2);
        btbc = findViewById(R.id.btbc);
        btsh = findViewById(R.id.btsh);
        animRotate = AnimationUtils.loadAnimation(this, R.anim.coat_rotation);
        animImp = AnimationUtils.loadAnimation(this, R.anim.slow_rotation);

        Typeface fontThin = Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf");

        stdlay = findViewById(R.id.stdlay);
        footlay = findViewById(R.id.footlay);
        butitog = findViewById(R.id.butitog);
        butres = findViewById(R.id.butres);

        a = findViewById(R.id.in1);
        a.setTypeface(fontThin);
        b = findViewById(R.id.in2);
        b.setTypeface(fontThin);
        c = findViewById(R.id.in3);
        c.setTypeface(fontThin);

        fa = findViewById(R.id.fin1);
        fa.setTypeface(fontThin);
        fb = findViewById(R.id.fin2);
        fb.setTypeface(fontThin);
        fc = findViewById(R.id.fin3);
        fc.setTypeface(fontThin);

        a = findViewById(R.id.in1);
        b = findViewById(R.id.in2);
        c = findViewById(R.id.in3);
        Av = findViewById(R.id.Av);
        Bv = findViewById(R.id.Bv);

        gf = findViewById(R.id.gf);
        gf.setTypeface(fontThin);

        result = findViewById(R.id.result);
        // Formats the visible result in the device locale with at most two fraction digits. Av and
        // Bv instead use BigDecimal text with a dot.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);

    }

    public void butitogon(View v) {

        // Foot branch: needs all three foot fields filled, uses the pl_itog_ft string, and never
        // updates Av, Bv or gf.
        if (FOOTRUN) {
            if (fa.getText().toString().equals("") || fb.getText().toString().equals("") ||fc.getText().toString().equals("")) {
                hp.snackbarshow(v, R.string.error_empty_fields);
            } else {
                fin1 = ac.converter(v, fa.getText().toString());
                fin2 = ac.converter(v, fb.getText().toString());
                fin3 = ac.converter(v, fc.getText().toString());
                // After conversion each value is divided by 12, so results are in a unit twelve
                // times larger than the converter's output.
                fin1 = fin1 / 12;
                fin2 = fin2 / 12;
                fin3 = fin3 / 12;

                // The mean of the parallel sides times the height: fin3=10, fin2=6, fin1=3 give
                // (16/2)*3 = 24.
                area = ((fin3 + fin2) / 2) * fin1;

                // The perimeter adds both parallel sides plus twice the slanted side sqrt(h² +
                // ((c-b)/2)²). Each slanted side takes half the difference of the parallel sides as
                // its horizontal run. With in1=4, in2=2, in3=8: area = 5*4 = 20 and perimeter =
                // 10 + 2*5 = 20.
                double dPerim = (fin3 + fin2);
                // (fin3 - fin2) / 2 is float arithmetic that pow promotes to double. When fin2 is
                // the longer side the difference is negative but squares to the same value, so the
                // order of the parallel sides does not matter.
                dPerim = dPerim + 2*sqrt((pow(fin1, 2) + pow((fin3 - fin2) / 2, 2)));
                // Narrowed back to float, so the stored perimeter keeps only about seven
                // significant digits.
                perim = (float) dPerim;
                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }
        }

        // Runs as its own if, not an else. Since neither branch modifies FOOTRUN, one tap runs
        // exactly one branch.
        if (!FOOTRUN) {
            // All three metric fields must be filled. Text that is not a number, such as ".",
            // is rejected with the same message.
            if (a.getText().toString().equals("") || b.getText().toString().equals("") || c.getText().toString().equals("")) {
                hp.snackbarshow(v, R.string.error_empty_fields);
            } else {
                // Any unparsable field ends the method before any result is written. Earlier
                // fields in the sequence may already hold their new values.
                try {
                    in1 = Float.parseFloat(a.getText().toString());
                    in2 = Float.parseFloat(b.getText().toString());
                    in3 = Float.parseFloat(c.getText().toString());
                } catch (NumberFormatException e) {
                    hp.snackbarshow(v, R.string.error_empty_fields);
                    return;
                }

                // With in1=2.5, in2=3, in3=5 the area is ((5+3)/2)*2.5 = 10.
                area = ((in3 + in2) / 2) * in1;

                double dPerim = (in3 + in2);
                dPerim = dPerim + 2*sqrt((pow(in1, 2) + pow((in3 - in2) / 2, 2)));
                perim = (float) dPerim;

                // Widening to double and printing feeds roundUp a decimal string: an area of 10.0
                // becomes "10.0" and then 10.00 in Av.
                double dArea = area;
                double dPer = perim;
                String sArea = Double.toString(dArea);
                String sPer = Double.toString(dPer);
                Av.setText(String.valueOf(roundUp(sArea, 2)));
                Bv.setText(String.valueOf(roundUp(sPer, 2)));

                // Shown after Av and Bv are set, then gf is revealed so the rounded values can be
                // forwarded.
                result.setText(getString(R.string.pl_itog, SK.format(area), SK.format(perim)));
                gf.setVisibility(View.VISIBLE);
            }
        }

    }

    public void butreson(View v) {
        clean();
    }


    /**
     * With true, both coat icons rotate and the copy/share images switch to their active versions;
     * with false, rotation stops and the "off" images return.
     */
    public void dopbuttons(Boolean flag) {
        if (flag) {
            iconcoat1.startAnimation(animRotate);
            iconcoat2.startAnimation(animRotate);
            btbc.setImageResource(R.drawable.icon_copy);
            btsh.setImageResource(R.drawable.icon_share);
        }
        if (!flag) {
            iconcoat1.clearAnimation();
            iconcoat2.clearAnimation();
            btbc.setImageResource(R.drawable.icon_copy_off);
            btsh.setImageResource(R.drawable.icon_share_off);
        }
    }

    /**
     * Clears both input sets, the result text and Av/Bv, hides gf and resets the icons. Reset and
     * both mode switches go through here.
     */
    public void clean() {
        dopbuttons(false);
        a.setText("");
        b.setText("");
        c.setText("");
        fa.setText("");
        fb.setText("");
        fc.setText("");
        result.setText("");
        Av.setText("");
        Bv.setText("");
        gf.setVisibility(View.GONE);
    }

    /**
     * footrun or sistemrun clears and swaps layouts before FOOTRUN is updated. The foot help
     * dialog from hp.footsolve_show shows only on the switch into foot mode.
     */
    public void ramchoose(View v){
        ToggleButton toggleBtn = (ToggleButton) v;
        if (toggleBtn.isChecked()) {
            footrun();
            FOOTRUN = true;
            hp.footsolve_show(this);
        } else {
            sistemrun();
            FOOTRUN = false;
        }
    }

    private void footrun () {
        clean();
        hp.fadeout(this, stdlay);
        hp.fadein(this, footlay);
        impwork.startAnimation(animImp);
    }

    public void sistemrun () {
        clean();
        hp.fadeout(this, footlay);
        hp.fadein(this, stdlay);
        impwork.clearAnimation();
    }

    /**
     * Sets the decimal text d to p places, rounding half-up: "3.14159" with p=2 yields 3.14 and
     * "2.675" yields 2.68. The String constructor keeps exactly the printed digits.
     */
    public BigDecimal roundUp(String d, int p) {

        String SS = d +"";
        BigDecimal bd = new BigDecimal(SS);
        return bd.setScale(p, BigDecimal.ROUND_HALF_UP);

    }


    /**
     * Starts RandomFundPlate with the Av and Bv strings as the Avalue and Bvalue extras. After
     * clean() both are empty and the button is hidden.
     */
    public void gf(View view) {
        Intent myIntentFund = new Intent(this, RandomFundPlate.class);
        myIntentFund.putExtra("Avalue", Av.getText().toString());
        myIntentFund.putExtra("Bvalue", Bv.getText().toString());
        startActivity(myIntentFund);
    }

    //Menu processing start
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hp.standardmenu(this, item);
        // hp.standardmenu sees every item first. Home then finishes the activity, and super is
        // still called.
        switch(item.getItemId()) { case android.R.id.home: finish(); }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A visible custom keyboard absorbs the back press. The activity closes only when the
        // keyboard is already hidden.
        if(mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard(); else this.finish();
    }
}
