/*
 * Computes an area and a perimeter from four lengths, in a metric mode or a feet mode chosen by a
 * toggle. The area is Heron's formula for a triangle with sides one, two and four, plus the
 * product of lengths three and four. The perimeter adds all four lengths, with length three
 * counted twice. butitogon reads the inputs that match the FOOTRUN flag and writes a two-decimal
 * result. Only the metric path also stores rounded values in Av and Bv and shows gf, which hands
 * them to RandomFundPlate; ramchoose swaps the layouts and clears every field through clean.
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

public class Pl_Home extends AppCompatActivity {
    EditText a, b, c, d, fin1, fin2, fin3, fin4, Av, Bv;
    /**
     * Shared scratch values: in1..in4 hold the metric lengths, res1..res4 the feet lengths, z the
     * triangle term and x the product term.
     */
    float in1, in2, in3, in4, res1, res2, res3, res4, x, z;
    /**
     * Assigned only by the feet branch; the metric branch computes into double locals of the same
     * names.
     */
    float area, perim;
    NumberFormat SK;
    TextView result;
    ImageButton butitog, butres;
    Helpfull hp;
    AmericanConverter ac;
    ToggleButton footchoose;
    LinearLayout stdlay,footlay;
    InputKeyboard mCustomKeyboard;
    ClipData clipData;
    ClipboardManager clipboardManager;
    Button gf;

    /**
     * Mode flag read by butitogon, where true selects the four feet inputs; only ramchoose changes
     * it.
     */
    Boolean FOOTRUN = false;

    Animation animRotate,animImp;
    ImageView btsave,btsh,btbc,impwork,iconcoat1,iconcoat2,iconcoat3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__home);
        hp = new Helpfull();
        ac = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        // All four feet-mode inputs get the custom keyboard; the metric fields a to d are not
        // registered.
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

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");

        stdlay = (LinearLayout) findViewById(R.id.stdlay);
        footlay = (LinearLayout) findViewById(R.id.footlay);

        butitog=(ImageButton)findViewById(R.id.butitog);
        butres=(ImageButton)findViewById(R.id.butres);

        a = (EditText)findViewById(R.id.in1);
        b = (EditText)findViewById(R.id.in2);
        c = (EditText)findViewById(R.id.in3);
        d = (EditText)findViewById(R.id.in4);
        fin1 = (EditText) findViewById(R.id.fin1);
        fin1.setTypeface(myTypeface);
        fin2 = (EditText) findViewById(R.id.fin2);
        fin2.setTypeface(myTypeface);
        fin3 = (EditText) findViewById(R.id.fin3);
        fin3.setTypeface(myTypeface);
        fin4 = (EditText) findViewById(R.id.fin4);
        fin4.setTypeface(myTypeface);

        Av = (EditText)findViewById(R.id.Av);
        Bv = (EditText)findViewById(R.id.Bv);

        butitog=(ImageButton)findViewById(R.id.butitog);
        butres=(ImageButton)findViewById(R.id.butres);

        gf = (Button)findViewById(R.id.gf);
        gf.setTypeface(myTypeface);

        result = (TextView) findViewById(R.id.result);

        SK = NumberFormat.getInstance();
        // Results display in the default locale with at most two fraction digits, so 16.0 shows as
        // 16.
        SK.setMaximumFractionDigits(2);
    }

    public void butitogon(View view){

        /* На футы */
        if (FOOTRUN==true) {
            // Feet mode needs all four fields filled; any non-empty text goes to the converter
            // unchanged.
            if (fin1.getText().toString().equals("") || fin2.getText().toString().equals("") ||
                    fin3.getText().toString().equals("") || fin4.getText().toString().equals("") ) {
                hp.snackbarshow(view, R.string.error_empty_fields);
            } else {
                String v1 = fin1.getText().toString();
                String v2 = fin2.getText().toString();
                String v3 = fin3.getText().toString();
                String v4 = fin4.getText().toString();

                res1 = (float) ac.converter(view, v1);
                res2 = (float) ac.converter(view, v2);
                res3 = (float) ac.converter(view, v3);
                res4 = (float) ac.converter(view, v4);

                // Each converted value is divided by 12 before use, so a converted 36 becomes 3.
                res1 = res1 / 12;
                res2 = res2 / 12;
                res3 = res3 / 12;
                res4 = res4 / 12;
                // f is the semi-perimeter of the triangle with sides res1, res2 and res4, and z is
                // the square root of f(f-a)(f-b)(f-c).
                float f = (res4 + res1 + res2) / 2;
                z = (float) Math.pow((f - res2) * ((f - res4) * f * (f - res1)), 0.5);
                x = res3 * res4;
                area = z + x;
                // Sums res4, res1, res2 and res3 twice, so for lengths 3, 4, 2 and 5 it gives 16.
                perim = res4 + res3 + res3 + res1 + res2;

                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }
        }

        /* На систему */
        if (FOOTRUN==false) {
            // Only emptiness is checked here. Text that parseFloat rejects shows the error
            // snackbar.
            if (a.getText().toString().equals("") || b.getText().toString().equals("")
                    || c.getText().toString().equals("") || d.getText().toString().equals("")) {
                hp.snackbarshow(view, R.string.error_empty_fields);
            } else {
                try {
                    // A failure on any of the four fields stops the calculation, and the fields
                    // parsed before it keep their new values.
                    in1 = Float.parseFloat(a.getText().toString());
                    in2 = Float.parseFloat(b.getText().toString());
                    in3 = Float.parseFloat(c.getText().toString());
                    in4 = Float.parseFloat(d.getText().toString());
                } catch (NumberFormatException e) {
                    hp.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }
                // For in1 = 3, in2 = 4, in3 = 2 and in4 = 5: f = 6 and z = sqrt(2*1*6*3) = 6, then
                // x = 10, so the area is 16 and the perimeter is 16.
                float f = (in4 + in1 + in2) / 2;
                z = (float) Math.pow((f - in2) * ((f - in4) * f * (f - in1)), 0.5);
                // Lengths that cannot form a triangle make the product negative and the root NaN.
                // For sides 1, 1 and 5, f = 3.5 and the product is below zero, so the error
                // snackbar is shown instead of a result.
                if (Float.isNaN(z)) {
                    hp.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }
                x = in3 * in4;
                // The float sums are widened to double in these locals, which shadow the area and
                // perim fields.
                double area = z + x;
                double perim = in4 + in3 + in3 + in1 + in2;
                result.setText(getString(R.string.pl_itog, SK.format(area), SK.format(perim)));
                // gf is shown only after a valid metric result; clean hides it again.
                gf.setVisibility(View.VISIBLE);
                    /* Округление и передача значений */
                String Aa = Double.toString(area);
                String Bb = Double.toString(perim);

                // Rounded half up to two places before gf sends the values, so 15.999… is stored
                // as 16.00.
                Av.setText(String.valueOf(roundUp(Aa, 2)));
                Bv.setText(String.valueOf(roundUp(Bb, 2)));
            }

        }
    }

    public void butreson(View view){
        clean();
    }

    public void dopbuttons(Boolean m){
        // true starts the coat icon rotation and shows the active copy and share images; false
        // stops it and shows the off images. In this class only clean calls it, with false.
        if (m==true){
            iconcoat1.startAnimation(animRotate);
            iconcoat2.startAnimation(animRotate);
            btbc.setImageResource(R.drawable.icon_copy);
            btsh.setImageResource(R.drawable.icon_share);

        }
        if (m==false){
            iconcoat1.clearAnimation();
            iconcoat2.clearAnimation();
            btbc.setImageResource(R.drawable.icon_copy_off);
            btsh.setImageResource(R.drawable.icon_share_off);
        }
    }

    /* Очистка */
    public void clean(){
        // Clears both input sets, the result and Av/Bv and hides gf, so nothing computed earlier
        // survives a reset or a mode change.
        dopbuttons(false);
        a.setText("");
        b.setText("");
        c.setText("");
        d.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        result.setText("");
        Av.setText("");
        Bv.setText("");
        gf.setVisibility(View.GONE);
    }

    /* Переключалка ление режимов*/
    public void ramchoose(View view){
        // The checked state picks feet mode. The layout switch clears the fields before the flag
        // is set, and the feet-mode notice via footsolve_show appears only when entering feet
        // mode.
        if (((ToggleButton)view).isChecked()){
            footrun();
            FOOTRUN = true;
            hp.footsolve_show(this);
        }
        else {
            sistemrun();
            FOOTRUN = false;
        }
    }

    /* Показ определенных элементов */

    private void footrun(){
        clean();

        hp.fadeout(this, stdlay);
        hp.fadein(this, footlay);
        // impwork rotates while feet mode is active; sistemrun stops it.
        impwork.startAnimation(animImp);
    }

    public void sistemrun(){
        clean();
        hp.fadeout(this, footlay);
        hp.fadein(this, stdlay);
        impwork.clearAnimation();
    }

    public BigDecimal roundUp(String d, int decimalPlace) {
        // Text that is not a number makes the BigDecimal constructor throw NumberFormatException.
        // Otherwise the value is rounded half up, so "2.345" becomes 2.35.
        BigDecimal bd = new BigDecimal(""+d);
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd;
    }

    public void gf (View view) {
        // Passes the rounded strings under Avalue and Bvalue; they are empty if clean ran after
        // the last result.
        Intent result = new Intent(this, RandomFundPlate.class);
        result.putExtra("Avalue", Av.getText().toString());
        result.putExtra("Bvalue", Bv.getText().toString());
        startActivity(result);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // standardmenu runs first for every item; the home item then also closes the screen before
        // super's result is returned.
        hp.standardmenu(this, item);
        if (item.getItemId()==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

//автоматически переключать клаву при нажатии кнопки назад
    @Override
    public void onBackPressed() {
        // A Back press while the custom keyboard is showing only hides it; otherwise the activity
        // finishes.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        }
        else {
            this.finish();
        }
    }

}
