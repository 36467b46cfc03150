/*
 * Computes the area and circumference of a circle from its diameter, in a metric mode or a feet
 * mode chosen by a toggle. onCreate binds the views, attaches the custom keyboard to the feet
 * field and builds a two-decimal NumberFormat. butitogon reads the input that matches the FOOTRUN
 * flag, computes with the float pi constants and writes the formatted result. Only the metric path
 * also fills Av and Bv with values rounded to two places and shows the gf button, which passes
 * those strings to RandomFundPlate. ramchoose swaps the layouts and clears every field through
 * clean, so no value carries over between modes.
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

public class Circle_pl extends AppCompatActivity {

    EditText Av, Bv, d, fin1;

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
    double area, perim,rR,dR,res1;
    /**
     * Mode flag read by butitogon, where true selects the feet input; only ramchoose changes it.
     */
    Boolean FOOTRUN = false;
    /**
     * Float approximations of pi and 2*pi. The metric branch of butitogon reassigns both to these
     * same values before each use.
     */
    float pi =3.1415927f;
    float pi2 =6.2831855f;

    Animation animRotate,animImp;
    ImageView btsave,btsh,btbc,impwork,iconcoat1,iconcoat2,iconcoat3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl_circle);
        hp = new Helpfull();
        ac = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Only fin1, the feet-mode input, is registered with the custom keyboard; the metric field
        // d is not.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);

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

        d = (EditText)findViewById(R.id.in1);
        d.setTypeface(myTypeface);
        fin1 = (EditText) findViewById(R.id.fin1);

        fin1.setTypeface(myTypeface);

        Av = (EditText)findViewById(R.id.Av);
        Bv = (EditText)findViewById(R.id.Bv);

        butitog=(ImageButton)findViewById(R.id.butitog);
        butres=(ImageButton)findViewById(R.id.butres);

        gf = (Button)findViewById(R.id.gf);
        gf.setTypeface(myTypeface);

        result = (TextView) findViewById(R.id.result);

        // Formats shown results in the default locale with at most two fraction digits, so 78.5398
        // displays as 78.54 in an English locale.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);
    }

    public void butitogon(View view){

        /* На футы */
        if (FOOTRUN==true) {
            // Only an empty fin1 is rejected; any other text goes to the converter unchanged.
            if (fin1.length() == 0) {
                hp.snackbarshow(view, R.string.error_empty_fields);
            } else {
                String v1 = fin1.getText().toString();
                // The converted value is divided by 12 before use, so a converted 24 becomes a
                // diameter of 2 and a radius of 1.
                res1 = (double) ac.converter(view, v1);
                res1 = res1 / 12;
                rR = res1/2;
                // area = pi*r^2 and perim = 2*pi*r, so r = 1 gives about 3.14 and 6.28. These
                // assign the fields, unlike the metric branch, which uses locals.
                area = pi*(Math.pow(rR, 2));
                perim = pi2*rR;

                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }
        }

        /* На систему */
        if (FOOTRUN==false) {
            // Emptiness is checked here. Text that parseDouble rejects is reported with the same
            // message below.
            if (d.getText().toString().equals("")) {
                hp.snackbarshow(view, R.string.error_empty_fields);
            } else {
                /* Значения пи */
                pi =3.1415927f;
                // Both constants are reset to their starting values before every metric
                // calculation.
                pi2 =6.2831855f;

                try {
                    dR = Double.parseDouble(d.getText().toString());
                } catch (NumberFormatException e) {
                    hp.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }
                // A diameter of 10 gives rR = 5, an area of about 78.54 and a perimeter of about
                // 31.42.
                rR = dR/2;
                // These locals shadow the area and perim fields, so the fields keep whatever the
                // feet branch last stored.
                double area = pi*(Math.pow(rR, 2));
                double perim = pi2*rR;
                result.setText(getString(R.string.pl_itog, SK.format(area), SK.format(perim)));
                // gf appears only after a successful metric calculation; clean hides it again.
                gf.setVisibility(View.VISIBLE);
                    /* Округление и передача значений */
                String Aa = Double.toString(area);
                String Bb = Double.toString(perim);

                // roundUp rounds half up to two places, so 78.5398… becomes 78.54 and 31.4159…
                // becomes 31.42, and this text is what gf later sends on.
                Av.setText(String.valueOf(roundUp(Aa, 2)));
                Bv.setText(String.valueOf(roundUp(Bb, 2)));
            }

        }
    }

    public void butreson(View view){
        clean();
    }

    /**
     * true starts the rotation on both coat icons and shows the active copy and share images;
     * false stops the rotation and shows the off images. In this class only clean calls it, with
     * false.
     */
    public void dopbuttons(Boolean m){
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
        // Resets the inputs, the result and Av/Bv and hides gf, so a stale result cannot be passed
        // on to RandomFundPlate.
        dopbuttons(false);
        d.setText("");
        fin1.setText("");
        result.setText("");
        Av.setText("");
        Bv.setText("");
        gf.setVisibility(View.GONE);
    }

    /* Переключалка ление режимов*/
    public void ramchoose(View view){
        // The toggle's checked state picks feet mode. The layout switch, which clears all fields,
        // runs before the flag is set, and footsolve_show is called only when entering feet mode.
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
        // impwork keeps rotating while feet mode is active; sistemrun clears the animation.
        impwork.startAnimation(animImp);
    }

    public void sistemrun(){
        clean();
        hp.fadeout(this, footlay);
        hp.fadein(this, stdlay);
        impwork.clearAnimation();
    }

    public BigDecimal roundUp(String d, int decimalPlace) {
        // Parses the text as a BigDecimal and rounds half up, so "2.345" gives 2.35 and "2.344"
        // gives 2.34. Text that is not a number makes the constructor throw NumberFormatException.
        BigDecimal bd = new BigDecimal(""+d);
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd;
    }

    public void gf (View view) {
        // Sends the rounded area and perimeter as strings under the keys Avalue and Bvalue; after
        // clean both are empty strings.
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
        // standardmenu handles the item first. The home item then also closes this screen, and
        // super's result is returned in every case.
        hp.standardmenu(this, item);
        if (item.getItemId()==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //автоматически переключать клаву при нажатии кнопки назад
    @Override
    public void onBackPressed() {
        // A Back press first hides the custom keyboard if it is showing; only a press with the
        // keyboard hidden finishes the activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {mCustomKeyboard.hideCustomKeyboard();}
        else {this.finish();}
    }

}
