/*
 * Computes the area and perimeter of an L-shaped plan from four sides, entered either as metric
 * numbers or in a foot mode whose text goes through AmericanConverter and is then divided by 12.
 * The toggle handler ramchoose swaps the visible input layout, clears every field and sets
 * FOOTRUN, and butitogon reads FOOTRUN to pick which set of fields to parse. Only the metric path
 * fills the Av and Bv fields with two-decimal copies of area and perimeter and shows the gf
 * button, which hands those strings to RandomFundPlate. The custom keyboard is bound to the
 * foot-mode fields, and the back key hides it before it can close the screen.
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

public class Pl_Ugolok extends AppCompatActivity {

    AmericanConverter ac;
    float in1, in2, in3, in4;
    float fin1, fin2, fin3, fin4;
    /**
     * Selected unit mode. It is written only by ramchoose and read by butitogon, and stays false
     * (metric) until the toggle is first checked.
     */
    Boolean FOOTRUN = false;
    LinearLayout stdlay, footlay;
    TextView result;
    /**
     * a–d are the metric inputs and fa–fd the foot inputs, in the same order. Av and Bv receive
     * the rounded area and perimeter as dot-separated strings for gf.
     */
    EditText a, b, c, d, fa, fb, fc, fd, Av, Bv;
    Button gf;
    /**
     * z and x are the two rectangles the L is split into. area and perim keep the last computed
     * result.
     */
    float z, x, area, perim;
    NumberFormat SK;
    ImageButton butitog, butres;
    Helpfull hp;
    ToggleButton footchoose;
    ImageView impwork, iconcoat1, iconcoat2, iconcoat3, btbc, btsave, btsh;
    Animation animImp, animRotate;
    ClipData clipData;
    ClipboardManager clipboardManager;
    InputKeyboard mCustomKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__ugolok);



        hp = new Helpfull();
        ac = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Only the four foot-mode fields are registered with the custom keyboard layout; the
        // metric fields a–d are not.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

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
        d = findViewById(R.id.in4);
        d.setTypeface(fontThin);

        fa = findViewById(R.id.fin1);
        fa.setTypeface(fontThin);
        fb = findViewById(R.id.fin2);
        fb.setTypeface(fontThin);
        fc = findViewById(R.id.fin3);
        fc.setTypeface(fontThin);
        fd = findViewById(R.id.fin4);
        fd.setTypeface(fontThin);

        Av = findViewById(R.id.Av);
        Bv = findViewById(R.id.Bv);

        gf = findViewById(R.id.gf);
        gf.setTypeface(fontThin);

        result = findViewById(R.id.result);
        // Locale-aware formatter for the visible result, capped at two fraction digits. Its
        // grouping and decimal separators can differ from the plain BigDecimal text written to Av
        // and Bv.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);

    }


    public void butitogon(View v) {

        // Foot branch: all four foot fields must be non-empty, and the result uses the pl_itog_ft
        // string. This branch leaves Av, Bv and gf as they were.
        if (FOOTRUN) {
            if (fa.getText().toString().equals("") || fb.getText().toString().equals("")
                    || fc.getText().toString().equals("") || fd.getText().toString().equals("")) {
                hp.snackbarshow(v, R.string.error_empty_fields);
            } else {
                fin1 = ac.converter(v, fa.getText().toString());
                fin2 = ac.converter(v, fb.getText().toString());
                fin3 = ac.converter(v, fc.getText().toString());
                fin4 = ac.converter(v, fd.getText().toString());

                // Each converted value is divided by 12 before the formulas, so area and perimeter
                // come out in a unit twelve times larger than the converter's output.
                fin1 = fin1 / 12;
                fin2 = fin2 / 12;
                fin3 = fin3 / 12;
                fin4 = fin4 / 12;

                // Same split as the metric path: a strip fd*fa plus the remaining part (fc -
                // fa)*fb. The perimeter is twice (fd + fc), as for an fd by fc rectangle.
                z = fin4 * fin1;
                x = (fin3 - fin1) * fin2;

                area = z + x;
                perim = (fin4 + fin3) * 2;

                result.setText(getString(R.string.pl_itog_ft, SK.format(area), SK.format(perim)));
            }
        }

        // A separate if rather than an else. Neither branch changes FOOTRUN, so exactly one of the
        // two runs per tap.
        if (!FOOTRUN) {
            // All four metric fields must be filled. Text that is not a number, such as ".", gets
            // the same message.
            if (a.getText().toString().equals("") || b.getText().toString().equals("")
                    || c.getText().toString().equals("") || d.getText().toString().equals(""))  {
                hp.snackbarshow(v, R.string.error_empty_fields);
            } else {
                // If any field fails to parse, the method returns before computing anything.
                // Fields parsed before the failing one have already replaced their previous
                // values.
                try {
                    in1 = Float.parseFloat(a.getText().toString());
                    in2 = Float.parseFloat(b.getText().toString());
                    in3 = Float.parseFloat(c.getText().toString());
                    in4 = Float.parseFloat(d.getText().toString());
                } catch (NumberFormatException e) {
                    hp.snackbarshow(v, R.string.error_empty_fields);
                    return;
                }

                // With in1=2, in2=3, in3=5, in4=4: z = 4*2 = 8, x = (5-2)*3 = 9, area = 17 and
                // perimeter = (4+5)*2 = 18. If in3 is less than in1, x is negative and is
                // subtracted from z.
                z = in4 * in1;
                x = (in3 - in1) * in2;
                area = z + x;
                perim = (in4 + in3) * 2;
                result.setText(getString(R.string.pl_itog, SK.format(area), SK.format(perim)));
                gf.setVisibility(View.VISIBLE);
                // The floats are widened to double and printed so roundUp can work from their
                // decimal text. A float 0.1 widened prints as 0.10000000149011612, which roundUp
                // brings back to 0.10.
                double dArea = area;
                double dPerim = perim;
                String sArea = Double.toString(dArea);
                String sPerim = Double.toString(dPerim);

                Av.setText(String.valueOf(roundUp(sArea, 2)));
                Bv.setText(String.valueOf(roundUp(sPerim, 2)));
            }
        }

    }

    public void butreson(View v) {
        clean();
    }

    /**
     * true starts the rotation on both coat icons and shows the active copy/share images; false
     * stops the rotation and shows the "off" images.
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
     * Empties both input sets, the result and Av/Bv, hides gf and resets the icons. It runs on
     * reset and on every mode switch, so values never carry over between units.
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

    /**
     * The layout swap and clear run before FOOTRUN changes. The foot-mode help from
     * hp.footsolve_show appears only when switching foot mode on.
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
     * Rounds the decimal string d to p places, half-up: "12.345" with p=2 gives 12.35 and "7.5"
     * gives 7.50. Building from a String keeps the printed digits, and exponent text such as
     * 1.0E10 is also accepted.
     */
    public BigDecimal roundUp(String d, int p) {

        String SS = d +"";
        BigDecimal bd = new BigDecimal(SS);
        return bd.setScale(p, BigDecimal.ROUND_HALF_UP);

    }

    /**
     * Sends the current Av and Bv text under the keys Avalue and Bvalue. The button becomes
     * visible only after a metric calculation, and clean() hides it again.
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
        // Home finishes the activity after hp.standardmenu has handled the item, and the super
        // call still runs afterwards.
        switch(item.getItemId()) { case android.R.id.home: finish(); }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if it is showing. Only a press with it hidden
        // finishes the activity.
        if(mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard(); else this.finish();
    }

}
