/*
 * Computes the area and perimeter of a right trapezoid from three sides. a and c are the parallel
 * sides, and b is the height, which is also the leg at right angles to them. The fourth side is
 * the hypotenuse of a right triangle with legs |c − a| and b. A toggle picks between two modes. In
 * the standard mode typed decimals are parsed and the results are also rounded into Av and Bv, for
 * the gf button to pass to RandomFundPlate. In the foot mode each side goes through
 * AmericanConverter and is divided by 12. Each mode switch clears all fields first.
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

public class Pl_Srez extends AppCompatActivity {

    InputKeyboard mCustomKeyboard;
    Animation animRotate, animImp;
    AmericanConverter converter;
    NumberFormat SK;
    ImageView iconcoat1, iconcoat2, iconcoat3, btsave, btbc, btsh, impwork;
    LinearLayout stdlay, footlay;
    ClipboardManager clipboardManager;
    ClipData clipData;
    ImageButton butitog, butres;
    EditText sideAInput, sideBInput, sideCInput;
    EditText footSideAInput, footSideBInput, footSideCInput;
    EditText Av, Bv;
    ToggleButton footchoose;
    TextView result;
    Button gf;
    /**
     * Area and perimeter of the last calculation in either mode.
     */
    float area;
    float perim;
    Helpfull helper;
    /**
     * True while the foot layout is active; only ramchoose changes it, and butitogon uses it to
     * choose a branch.
     */
    Boolean FOOTRUN = false;
    /**
     * Foot-mode sides a, b and c: the converter's value, then that value divided by 12.
     */
    float res1, res2,res3;
    /**
     * Standard-mode sides a, b and c parsed from the typed text.
     */
    float sideAValue, sideBValue, sideCValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__srez);

        helper = new Helpfull();
        converter = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // All three foot fields use this keyboard; onBackPressed closes it before it lets the
        // activity close.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        // Размещение в Activity EditText-поля, которые
        // будут использовать это клавиатурное решение
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);

        impwork = (ImageView) findViewById(R.id.impwork);
        iconcoat1 = (ImageView) findViewById(R.id.iconcoat1);
        iconcoat2 = (ImageView) findViewById(R.id.iconcoat2);
        btbc = (ImageView) findViewById(R.id.btbc);
        btsh = (ImageView) findViewById(R.id.btsh);

        //INITIALIZE ANIMATIONS
        animRotate = AnimationUtils.loadAnimation(this, R.anim.coat_rotation);
        animImp = AnimationUtils.loadAnimation(this, R.anim.slow_rotation);

        //Typeface
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");

        //Linear Layouts
        stdlay = (LinearLayout) findViewById(R.id.stdlay);
        footlay = (LinearLayout) findViewById(R.id.footlay);

        //buttons
        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);

        //EditTexts
        sideAInput = (EditText) findViewById(R.id.in1);
        sideAInput.setTypeface(typeface);
        sideBInput = (EditText) findViewById(R.id.in2);
        sideBInput.setTypeface(typeface);
        sideCInput = (EditText) findViewById(R.id.in3);
        sideCInput.setTypeface(typeface);
        footSideAInput = (EditText) findViewById(R.id.fin1);
        footSideAInput.setTypeface(typeface);
        footSideBInput = (EditText) findViewById(R.id.fin2);
        footSideBInput.setTypeface(typeface);
        footSideCInput = (EditText) findViewById(R.id.fin3);
        footSideCInput.setTypeface(typeface);


        //OUT EDITTEXTS
        Av = (EditText) findViewById(R.id.Av);
        Bv = (EditText) findViewById(R.id.Bv);


        //BUTTONS
        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);


        gf = (Button) findViewById(R.id.gf);
        gf.setTypeface(typeface);

        result = (TextView) findViewById(R.id.result);


        // Display formatter using the device locale and at most two fraction digits.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);

    }

    //        RESULT BUTTON
    public void butitogon(View view) {
        // Only one branch runs per click, as FOOTRUN does not change in between.
        if (FOOTRUN) {
            // All three foot fields must have text, or the snackbar shows and nothing is computed.
            if (footSideAInput.getText().toString().equals("") || footSideBInput.getText().toString().equals("")
                    || footSideCInput.getText().toString().equals("")) {
                helper.snackbarshow(view, R.string.error_empty_fields);
            } else {

                String aa = footSideAInput.getText().toString();
                String bb = footSideBInput.getText().toString();
                String cc=footSideCInput.getText().toString();

                // Each side is converted on its own, in the order a, b, c.
                res1=converter.converter(view,aa);
                res2=converter.converter(view,bb);
                res3=converter.converter(view,cc);

                // inches to feet
                res1 = res1 / 12;
                res2 = res2 / 12;
                res3 = res3 / 12;

                // Parallel sides a and c are averaged and multiplied by the height b.
                area = (res3+res1)/2*res2;
                // The perimeter adds the slanted fourth side, sqrt((c − a)² + b²), to the three
                // given sides. Swapping a and c gives the same value.
                perim=(float) ((res3 + res1 + res2)+Math.sqrt(Math.pow(Math.abs(res3-res1),2)+Math.pow(res2,2))); // Math.abs - без учета знака(модуль)

                // Foot results go only to the result text; Av, Bv and gf are left as they are.
                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }

        }
        if (FOOTRUN == false) {
            // Any empty side stops the calculation with the shared snackbar.
            if (sideAInput.getText().toString().equals("") || sideBInput.getText().toString().equals("")
                    || sideCInput.getText().toString().equals("")) {
                helper.snackbarshow(view, R.string.error_empty_fields);
            } else {

                String aa = sideAInput.getText().toString();
                String bb = sideBInput.getText().toString();
                String cc=sideCInput.getText().toString();

                // The text is parsed as typed, so anything parseFloat rejects, including a decimal
                // comma, gets the error message.
                try {
                    sideAValue = Float.parseFloat(aa);
                    sideBValue = Float.parseFloat(bb);
                    sideCValue=Float.parseFloat(cc);
                } catch (NumberFormatException e) {
                    helper.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }

                // Example: a = 4, b = 3, c = 8 gives area (8 + 4)/2·3 = 18.
                area = (sideCValue+sideAValue)/2*sideBValue;
                // Same example: 8 + 4 + 3 + sqrt(4² + 3²) = 15 + 5 = 20.
                perim=(float) ((sideCValue + sideAValue + sideBValue)+Math.sqrt(Math.pow(Math.abs(sideCValue-sideAValue),2)+Math.pow(sideBValue,2)));

                result.setText(getString(R.string.pl_itog, SK.format(area), SK.format(perim)));
                // gf is made visible only here, once Av and Bv are about to hold a result.
                gf.setVisibility(View.VISIBLE);

                // The float results are widened and written as text, which can carry extra digits.
                // roundUp rounds that text to two decimals, so 18.0 becomes 18.00.
                double pluch = area;
                double pluch2 = perim;
                String resplus = Double.toString(pluch);
                String resplus2 = Double.toString(pluch2);

                Av.setText(String.valueOf(roundUp(resplus, 2)));
                Bv.setText(String.valueOf(roundUp(resplus2, 2)));
            }
        }
    }

    //        CLEAR BUTTON
    public void butreson(View view) {
        // Clears all fields but leaves the current mode.
        clean();
    }


    /**
     * With true, starts rotating both coat icons and shows the active copy and share icons. With
     * false, stops the rotation and shows the off icons. clean passes false.
     */
    public void dopbuttons(Boolean clicker) {
        if (clicker) {
            iconcoat1.startAnimation(animRotate);
            iconcoat2.startAnimation(animRotate);
            btbc.setImageResource(R.drawable.icon_copy);
            btsh.setImageResource(R.drawable.icon_share);

        }
        if (!clicker) {
            iconcoat1.clearAnimation();
            iconcoat2.clearAnimation();
            btbc.setImageResource(R.drawable.icon_copy_off);
            btsh.setImageResource(R.drawable.icon_share_off);
        }
    }

    //    /*METHODS*/
    public void clean() {

        // Resets the six side fields, the result and Av/Bv, and hides gf, so no stale values can
        // be sent on.
        dopbuttons(false);

        sideAInput.setText("");
        sideBInput.setText("");
        sideCInput.setText("");
        footSideAInput.setText("");
        footSideBInput.setText("");
        footSideCInput.setText("");
        result.setText("");

        Av.setText("");
        Bv.setText("");

//           /*GOTORANDOM*/
        gf.setVisibility(View.GONE);

    }

    /**
     * A checked toggle switches to foot mode and calls helper.footsolve_show; unchecked returns to
     * standard. Either way all fields are cleared before FOOTRUN changes.
     */
    public void ramchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            footrun();
            FOOTRUN = true;
            helper.footsolve_show(this);
        } else {
            sistemrun();
            FOOTRUN = false;
        }
    }

    /**
     * Clears, shows the foot layout in place of the standard one, and starts the slow rotation on
     * impwork.
     */
    private void footrun() {
        clean();
        footlay.setVisibility(View.VISIBLE);
        stdlay.setVisibility(View.GONE);
        impwork.startAnimation(animImp);
    }

    /**
     * Reverses footrun step by step: clears, shows the standard layout and stops the impwork
     * rotation.
     */
    public void sistemrun() {
        clean();
        footlay.setVisibility(View.GONE);
        stdlay.setVisibility(View.VISIBLE);
        impwork.clearAnimation();

    }

    /**
     * Parses the decimal text exactly and rounds it to the given places with halves going up, e.g.
     * 19.995 gives 20.00.
     */
    public BigDecimal roundUp(String f, int places) {
        BigDecimal num = new BigDecimal(f + "");
        return num.setScale(places, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Starts RandomFundPlate with the current Av and Bv text as the Avalue and Bvalue extras.
     */
    public void gf(View view) {
        Intent i = new Intent(this, RandomFundPlate.class);
        i.putExtra("Avalue", Av.getText().toString());
        i.putExtra("Bvalue", Bv.getText().toString());
        startActivity(i);
    }

    /**
     * Inflates the shared standard menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    /**
     * Items go to helper.standardmenu first. The home item additionally finishes the activity
     * before the base handler runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        helper.standardmenu(this, item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back hides the open custom keyboard first; with it closed, back finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if( mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }
}
