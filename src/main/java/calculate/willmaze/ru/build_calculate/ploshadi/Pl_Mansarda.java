/*
 * Computes area and perimeter of a mansard-like outline. It is a rectangle C wide and D high under
 * a trapezoid whose top is A wide, with B the total height. butitogon reads either the metric
 * fields in1–in4 or the foot fields fin1–fin4 depending on FOOTRUN, which ramchoose flips while
 * swapping layouts. Metric results are copied, rounded to two places, into Av and Bv, and the
 * foundation button is shown so gf can pass them to RandomFundPlate. clean resets all of it and
 * runs on every mode switch.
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

public class Pl_Mansarda extends AppCompatActivity {

    /**
     * fin1–fin4 here are float foot-mode lengths, read from the EditTexts finalA–finalD; area,
     * perim and the part areas are overwritten on every calculation.
     */
    float      area, fin1, fin2, fin3, fin4;
    float perim, rectangleArea, trapezoidArea, y;
    LinearLayout stdlay, footlay;
    TextView     result;
    ToggleButton footchoose;
    ImageView    impwork, iconcoat1, iconcoat2, iconcoat3, btbc, btsave, btsh;
    EditText     Av, Bv, sideAInput, sideBInput, sideCInput, sideDInput, finalA, finalB, finalC, finalD;
    ImageButton  butitog, butres;
    NumberFormat SK;
    Button       fundButton;
    Helpfull     hp;
    /**
     * false selects the metric inputs; ramchoose sets it from the toggle.
     */
    Boolean FOOTRUN = false;
    //Measure unit converter
    AmericanConverter ac;

    //anims
    Animation animImp, animRotate;

    //clipboard
    ClipboardManager clipboardManager;
    ClipData         clipData;
    //сustom keyboard!
    InputKeyboard mCustomKeyboard;

    /**
     * Binds views and animations and registers all four foot fields with the custom keyboard
     * before any handler can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pl__mansarda);

        hp = new Helpfull();
        ac = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        //Custom keyboard support
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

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
        sideAInput = (EditText) findViewById(R.id.in1);
        sideAInput.setTypeface(hel);
        sideBInput = (EditText) findViewById(R.id.in2);
        sideBInput.setTypeface(hel);
        sideCInput = (EditText) findViewById(R.id.in3);
        sideCInput.setTypeface(hel);
        sideDInput = (EditText) findViewById(R.id.in4);
        sideDInput.setTypeface(hel);

        //EditText initialize
        finalA = (EditText) findViewById(R.id.fin1);
        finalA.setTypeface(hel);
        finalB = (EditText) findViewById(R.id.fin2);
        finalB.setTypeface(hel);
        finalC = (EditText) findViewById(R.id.fin3);
        finalC.setTypeface(hel);
        finalD = (EditText) findViewById(R.id.fin4);
        finalD.setTypeface(hel);

        Av = (EditText) findViewById(R.id.Av);
        Bv = (EditText) findViewById(R.id.Bv);

        //Buttons initialize
        fundButton = (Button) findViewById(R.id.gf);
        fundButton.setTypeface(hel);

        //Result initialize
        result = (TextView) findViewById(R.id.result);

        //Rounding math values
        SK = NumberFormat.getInstance();
        // At most two fraction digits in displayed results, with locale separators.
        SK.setMaximumFractionDigits(2);
    }

    /**
     * One of the two blocks runs per press. Each adds the rectangle C·D to a trapezoid with
     * parallel sides C and A and height B − D. The perimeter is two equal slopes plus A, C and
     * both walls D. The foot block neither fills Av and Bv nor shows the foundation button.
     */
    public void butitogon(View view) {
        if (FOOTRUN) {
            // FOOT RUN MODE /////////////////////////
            if (finalA.getText().toString().equals("") || finalB.getText().toString().equals("") || finalC.getText().toString().equals("") || finalD.getText().toString().equals("")) {
                hp.snackbarshow(view, R.string.error_empty_fields);
            } else {
                fin1 = ac.converter(view, finalA.getText().toString());
                fin2 = ac.converter(view, finalB.getText().toString());
                fin3 = ac.converter(view, finalC.getText().toString());
                fin4 = ac.converter(view, finalD.getText().toString());

                // Converted lengths are divided by 12 before use, and the result is shown with
                // pl_itog_ft.
                fin1 /= 12;
                fin2 /= 12;
                fin3 /= 12;
                fin4 /= 12;

                rectangleArea = fin3 * fin4;
                // spareValue is the roof height B − D; B equal to D gives zero trapezoid area and
                // slopes of |C − A|/2 each.
                float spareValue = fin2 - fin4;
                trapezoidArea = ((fin3 + fin1) / 2) * spareValue;

                area = rectangleArea + trapezoidArea;

                // Each slope is sqrt(h² + ((C − A)/2)²), where h is the roof height; Math.pow(C −
                // A, 2)/4 is that squared half-difference.
                perim = (float) (Math.sqrt(spareValue * spareValue + Math.pow(fin3 - fin1, 2) / 4) * 2 + (fin3 + fin1) + fin4 + fin4);

                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }
        }

        // STD RUN MODE /////////////////////////
        if (!FOOTRUN) {
            if (sideAInput.getText().toString().equals("") || sideBInput.getText().toString().equals("") || sideCInput.getText().toString().equals("") || sideDInput.getText().toString().equals("")) {
                hp.snackbarshow(view, R.string.error_empty_fields);
            } else {
                String strAA = sideAInput.getText().toString();
                String strBB = sideBInput.getText().toString();
                String strCC = sideCInput.getText().toString();
                String strDD = sideDInput.getText().toString();
                // Empty text is rejected above; non-numeric text gets the same message.
                float parsedA, parsedB, parsedC, parsedD;
                try {
                    parsedA = Float.parseFloat(strAA);
                    parsedB = Float.parseFloat(strBB);
                    parsedC = Float.parseFloat(strCC);
                    parsedD = Float.parseFloat(strDD);
                } catch (NumberFormatException e) {
                    hp.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }
                // Worked case: A = 2, B = 5, C = 6, D = 3 gives rectangle 18, roof height 2,
                // trapezoid (6 + 2)/2·2 = 8, area 26; each slope is √8 ≈ 2.83, so the perimeter ≈
                // 19.66.
                rectangleArea = parsedC * parsedD;
                float spareValue = parsedB - parsedD;
                trapezoidArea = ((parsedC + parsedA) / 2) * spareValue;
                area = rectangleArea + trapezoidArea;
                perim = (float) (Math.sqrt(spareValue * spareValue + Math.pow(parsedC - parsedA, 2) / 4) * 2 + (parsedC + parsedA) + parsedD + parsedD);

                // Widened to double only to build the text passed to roundUp.
                double a = area;
                double b = perim;

                result.setText(getString(R.string.pl_itog, SK.format(area), SK.format(perim)));
                // Only metric mode shows the foundation button.
                fundButton.setVisibility(View.VISIBLE);

                String strA = Double.toString(a);
                String strB = Double.toString(b);

                // Half-up rounding to two places, e.g. 19.656854 becomes 19.66.
                Av.setText(String.valueOf(roundUp(strA, 2)));
                Bv.setText(String.valueOf(roundUp(strB, 2)));
            }
        }
    }

    public void butreson(View view) {
        clean();
    }

    /**
     * true starts the rotation on both icon views and shows active copy and share icons; false
     * stops it and shows the "off" icons.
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
     * Clears all eight inputs, the result, Av and Bv, and hides the foundation button until the
     * next metric result.
     */
    public void clean() {
        dopbuttons(false);

        sideAInput.setText("");
        sideBInput.setText("");
        sideCInput.setText("");
        sideDInput.setText("");

        finalA.setText("");
        finalB.setText("");
        finalC.setText("");
        finalD.setText("");

        result.setText("");

        Av.setText("");
        Bv.setText("");

        fundButton.setVisibility(View.GONE);
    }

    /**
     * Checked toggle means foot mode; either path runs clean first, so entered values are lost on
     * switching.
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
     * Fades the metric layout out and the foot layout in, and keeps impwork rotating during foot
     * mode.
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
     * Rounds decimal text d half up to the given number of places.
     */
    public BigDecimal roundUp(String d, int decimal) {
        return new BigDecimal("" + d).setScale(decimal, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Sends the rounded area as Avalue and perimeter as Bvalue; both are empty strings unless a
     * metric calculation ran since the last clean.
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
        // Back first hides an open custom keyboard; only a later press finishes the screen.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else {
            finish();
        }
    }
}
