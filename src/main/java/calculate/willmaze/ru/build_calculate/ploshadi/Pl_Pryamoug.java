/*
 * Computes a rectangle's area and perimeter from two sides, in one of two input modes picked by a
 * toggle. In the standard mode the typed sides are parsed as decimals. The results go to the
 * result text and, rounded to two places, into Av and Bv, which the gf button passes on to
 * RandomFundPlate. In the foot mode the sides come from fields served by the custom keyboard, go
 * through AmericanConverter and are divided by 12 before display, leaving Av, Bv and gf alone. The
 * FOOTRUN flag picks the branch in butitogon, and each mode switch first clears every field.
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

public class Pl_Pryamoug extends AppCompatActivity {

    InputKeyboard mCustomKeyboard;
    Animation animRotate, animImp;
    AmericanConverter converter;
    NumberFormat SK;
    ImageView iconcoat1, iconcoat2, iconcoat3, btsave, btbc, btsh, impwork;
    LinearLayout stdlay, footlay;
    ClipboardManager clipboardManager;
    ClipData clipData;
    ImageButton butitog, butres;
    EditText lengthInput, widthInput;
    EditText Av, Bv;
    EditText fin1, fin2;
    ToggleButton footchoose;
    TextView result;
    Button gf;
    /**
     * Area and perimeter of the last foot-mode calculation; the standard branch of butitogon uses
     * locals instead.
     */
    float area;
    float perim;
    Helpfull helper;
    /**
     * True while the foot layout is shown; only ramchoose changes it, and butitogon reads it to
     * pick its branch.
     */
    Boolean FOOTRUN = false;
    /**
     * Foot-mode sides: first the converter's value, then overwritten with that value divided by
     * 12.
     */
    float res1,res2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pl_pryamoug);

        helper = new Helpfull();
        converter = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // onBackPressed asks this keyboard whether it is open and hides it before letting the
        // activity close.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        // Размещение в Activity EditText-поля, которые
        // будут использовать это клавиатурное решение
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);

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
        lengthInput = (EditText) findViewById(R.id.in1);
        lengthInput.setTypeface(typeface);
        widthInput = (EditText) findViewById(R.id.in2);
        widthInput.setTypeface(typeface);
        fin1 = (EditText) findViewById(R.id.fin1);
        fin1.setTypeface(typeface);
        fin2 = (EditText) findViewById(R.id.fin2);
        fin2.setTypeface(typeface);

        //OUT EDITTEXTS
        Av = (EditText) findViewById(R.id.Av);
        Bv = (EditText) findViewById(R.id.Bv);

        //BUTTONS
        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);


        gf = (Button) findViewById(R.id.gf);
        gf.setTypeface(typeface);

        result = (TextView) findViewById(R.id.result);


        // Display formatter using the device locale and at most two fraction digits, e.g. 1234.567
        // shows as 1,234.57 in a US locale.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);

    }

    //        RESULT BUTTON
    public void butitogon(View view) {
        // Only one of the two blocks runs per click, because FOOTRUN is not changed between them.
        if (FOOTRUN) {
            // Both foot fields must have text; otherwise a snackbar shows and nothing is computed.
            if (fin1.length() == 0 | fin2.length() == 0) {
                helper.snackbarshow(view, R.string.error_empty_fields);
            } else {

                res1=converter.converter(view, fin1.getText().toString());
                res2=converter.converter(view, fin2.getText().toString());

                // inches to feet
                res1 = res1 / 12;
                res2 = res2 / 12;
                // Example: converter values 36 and 24 become 3 and 2 feet, giving perimeter 10 and
                // area 6.
                perim = res1 * 2 + res2 * 2;
                area = res1 * res2;
                // Foot results go only to the result text; Av, Bv and gf stay as the last clean
                // left them.
                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }

        }
        if (FOOTRUN == false) {
            // Any empty side stops the calculation with the same snackbar used for bad input.
            if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")) {
                helper.snackbarshow(view, R.string.error_empty_fields);
            } else {
                double areaValue, pervalue;
                String res;

                res=lengthInput.getText().toString();
                String res2=widthInput.getText().toString();


                // Commas become dots so that a decimal comma parses; any other non-numeric text
                // gets the error message.
                float aValue;
                float bValue;
                try {
                    aValue = Float.parseFloat(res.replace(",","."));
                    bValue = Float.parseFloat(res2.replace(",","."));
                } catch (NumberFormatException e) {
                    helper.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }


                // The product is formed in float and then widened. Sides of 1e20 and 1e20
                // therefore overflow to infinity here and are caught below.
                areaValue = aValue * bValue;
                pervalue = aValue * 2 + bValue * 2;
                // Infinity or NaN cannot be shown sensibly, and roundUp could not parse their text
                // as a BigDecimal, so such results end with the snackbar.
                if (Double.isInfinite(areaValue) || Double.isInfinite(pervalue)
                        || Double.isNaN(areaValue) || Double.isNaN(pervalue)) {
                    helper.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }


                result.setText(getString(R.string.pl_itog, SK.format(areaValue), SK.format(pervalue)));

                // gf is shown only here, because only this branch fills Av and Bv.
                gf.setVisibility(View.VISIBLE);


                // Double.toString of a widened float can carry extra digits, e.g. 0.1 becomes
                // 0.10000000149011612. roundUp trims that to 0.10, and 7.0 becomes 7.00.
                String pluch = Double.toString(areaValue);
                String pluch2 = Double.toString(pervalue);

                Av.setText(String.valueOf(roundUp(pluch, 2)));
                Bv.setText(String.valueOf(roundUp(pluch2, 2)));

            }

        }

    }

    //        CLEAR BUTTON
    public void butreson(View view) {
        // Clears everything but keeps the current mode.
        clean();
    }


    /**
     * With true, starts the rotation on both coat icons and shows the active copy and share icons.
     * With false, stops the rotation and shows their off icons. clean passes false.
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

        // Resets both modes' inputs, the result and Av/Bv, and hides gf, so gf cannot send a stale
        // result.
        dopbuttons(false);

        lengthInput.setText("");
        widthInput.setText("");
        fin1.setText("");
        fin2.setText("");

        result.setText("");

        Av.setText("");
        Bv.setText("");

//           /*GOTORANDOM*/
        gf.setVisibility(View.GONE);

    }

    /**
     * The toggle's checked state picks foot mode. The layout switch runs first and clears all
     * fields, then the flag is set. Only entering foot mode calls helper.footsolve_show.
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
     * Swaps the standard layout for the foot layout and starts the slow rotation on impwork;
     * sistemrun reverses each step.
     */
    private void footrun() {
        clean();
        footlay.setVisibility(View.VISIBLE);
        stdlay.setVisibility(View.GONE);
        impwork.startAnimation(animImp);
    }

    public void sistemrun() {
        clean();
        footlay.setVisibility(View.GONE);
        stdlay.setVisibility(View.VISIBLE);
        impwork.clearAnimation();

    }

    /**
     * Parses the decimal text exactly and rounds it to the given places with halves going up, e.g.
     * 2.345 gives 2.35 and 11.0 gives 11.00. The text must be a finite number; "Infinity" or "NaN"
     * makes the constructor throw.
     */
    public BigDecimal roundUp(String f, int places) {
        BigDecimal num = new BigDecimal(f + "");
        return num.setScale(places, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Sends the current text of Av and Bv to RandomFundPlate as the string extras Avalue and
     * Bvalue.
     */
    public void gf(View view) {
        Intent i = new Intent(this, RandomFundPlate.class);
        i.putExtra("Avalue", Av.getText().toString());
        i.putExtra("Bvalue", Bv.getText().toString());
        startActivity(i);
    }

    /**
     * Uses the shared standard menu for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    /**
     * Every item first goes to helper.standardmenu. The home item also closes the activity, and
     * the base class still receives the item.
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
     * Back first closes the custom keyboard if it is open; only a second press finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if( mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }
}
