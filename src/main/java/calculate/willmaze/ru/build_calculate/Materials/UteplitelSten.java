/*
 * Turns four required numeric fields and an optional fifth into four derived values plus a
 * currency amount when the result button is tapped. butitogon reads in1 to in5 and accepts a comma
 * or a dot as decimal separator. It multiplies the values through a chain of percentage steps and
 * writes the formatted results and the currency text into result. The currency text is read from
 * default shared preferences once in onCreate and reused by every calculation. The other handlers
 * clear the form, show each of the two info dialog fragments at most once at a time, and route
 * menu items to other screens.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.dialog_footinfo;
import calculate.willmaze.ru.build_calculate.dialog_headinfo;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class UteplitelSten extends AppCompatActivity {

    /**
     * Results use one fraction digit except res3, which gets up to three.
     */
    NumberFormat oneDigitFormat, threeDigitFormat, wholeNumberFormat;
    public String valute;
    EditText in1, in2, in3, in4, in5;
    TextView result, mon;
    ImageButton butres, butitog, footinfo, headinfo;
    /**
     * Both dialog fragments are created once in onCreate and reused, which is what lets isAdded
     * tell whether one is already showing.
     */
    DialogFragment headerinfo, footerinfo;
    Helpfull hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uteplitel_sten);
        hp = new Helpfull();

        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);
        headinfo = (ImageButton) findViewById(R.id.headinfo);
        footinfo = (ImageButton) findViewById(R.id.footinfo);
        headerinfo = new dialog_headinfo();
        footerinfo = new dialog_footinfo();

        in1=(EditText) findViewById(R.id.in1);
        in1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
        in2=(EditText) findViewById(R.id.in2);
        in2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
        in3=(EditText) findViewById(R.id.in3);
        in3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
        in4=(EditText) findViewById(R.id.in4);
        in4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));
        in5=(EditText) findViewById(R.id.in5);
        in5.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf"));

        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);

        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);

        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);

        result = (TextView) findViewById(R.id.result);
        mon=(TextView) findViewById(R.id.mon);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency is read only here, so a change made in PreferenceMain appears only after
        // this activity is created again.
        valute=sharedPref.getString("valute", "руб");
        mon.setText(valute);
    }

    public void butitogon(View view) {
        if (view.getId() == R.id.butitog) {
            // in5 is left out of this check because a blank in5 is filled with 0 below.
            boolean stop = (in1.getText().toString().equals("")) | (in2.getText().toString().equals("")) | (in3.getText().toString().equals("")) | (in4.getText().toString().equals(""));

            if (stop) {
                Toast.makeText(getApplicationContext(),"Пожалуйста, заполните все поля =)", Toast.LENGTH_SHORT).show();
                return;
            }
            // A blank in5 is written back as the text 0, so the field visibly shows 0 and res4
            // comes out as 0.
            if (in5.getText().toString().equals("")) in5.setText("0");

            String a = in1.getText().toString();
            String b = in2.getText().toString();
            String c = in3.getText().toString();
            String d = in4.getText().toString();
            String f = in5.getText().toString();

            // Every comma becomes a dot, so input typed with either separator parses; text such as
            // 1,2,3 turns into 1.2.3, which still fails and reaches the catch.
            String ka = a.replace(",", ".");
            String ka1 = b.replace(",", ".");
            String ka2 = c.replace(",", ".");
            String ka3 = d.replace(",", ".");
            String ka4 = f.replace(",", ".");

            double aa, bb, cc, dd, ff;
            try {
                aa = Double.parseDouble(ka);
                bb = Double.parseDouble(ka1);
                cc = Double.parseDouble(ka2);
                dd = Double.parseDouble(ka3);
                ff = Double.parseDouble(ka4);
            } catch (NumberFormatException e) {
                // Unparseable text gets the same message as blank fields, and result is left as it
                // was.
                Toast.makeText(getApplicationContext(),"Пожалуйста, заполните все поля =)", Toast.LENGTH_SHORT).show();
                return;
            }

            // res1 is in2 scaled by in3 as a percent, res2 is in1 percent of res1, and res3 and
            // res4 scale res2 by in4 and in5. Example: in1 10, in2 50, in3 100, in4 2, in5 300
            // give res1 50, res2 5, res3 10 and res4 1500.
            double res1 = bb * (cc/100);
            double res2 = (aa/100)*res1;
            double res3 = res2*dd;
            double res4 = res2*ff;

            // The HTML template gets res2 and res1 with one fraction digit and res3 with up to
            // three. The currency line is appended as plain text with res4 and valute.
            result.setText(Html.fromHtml(getString(R.string.uteplit_all_result,oneDigitFormat.format(res2), oneDigitFormat.format(res1),threeDigitFormat.format(res3))));
            result.append(getString(R.string.uteplit_valute_result, oneDigitFormat.format(res4), valute));

            Toast.makeText(getApplicationContext(),"Well done!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches the reset button by id and empties all five inputs and the result; valute is
     * untouched.
     */
    public void butreson(View view) {
        if (view.getId() == R.id.butres) {
            in1.setText("");
            in2.setText("");
            in3.setText("");
            in4.setText("");
            in5.setText("");
            result.setText("");
            Toast.makeText(getApplicationContext(),"All clean!",Toast.LENGTH_SHORT).show();
        }
    }
    public void headinfo(View view) {
        if (view.getId() == R.id.headinfo) {
            // isAdded stops the same fragment instance from being shown twice.
            // executePendingTransactions commits the add at once, so a quick second tap already
            // sees it as added.
            if (!headerinfo.isAdded()) {
                headerinfo.show(getFragmentManager(),"dialog_headinfo");
                getFragmentManager().executePendingTransactions();
            }
        }
    }
    public void footinfo(View view) {
        if (view.getId() == R.id.footinfo) {
            // Same guard as headinfo, for the footer dialog.
            if (!footerinfo.isAdded()) {
                footerinfo.show(getFragmentManager(),"dialog_footinfo");
                getFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * Rounds the decimal text d to i places, half-up: roundUp("1.25", 1) gives 1.3. Text
     * BigDecimal cannot parse throws NumberFormatException.
     */
    public BigDecimal roundUp(String d, int i)
    {
        return new BigDecimal(""+d).setScale(i, BigDecimal.ROUND_HALF_UP);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    /**
     * Each if is tested on its own and the item still goes to super afterwards. Home finishes this
     * screen, rate and geometry open external pages, and message and pro go to Helpfull.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.menusettings) {
            intent=new Intent(this,PreferenceMain.class);
            startActivity(intent);

        }
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.menurate) {
            Intent iz2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=calculate.willmaze.ru.build_calculate&hl=ru"));
            startActivity(iz2);
        }
        if (id == R.id.menucalc) {
            Intent iza4 = new Intent(this,Calculator.class);
            startActivity(iza4);
        }
        if (id == R.id.menugeometry) {
            Intent iz2;
            iz2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=willmaze.geometryform"));
            startActivity(iz2);
        }
        if (id == R.id.menumessage) {
            hp.dev_message(UteplitelSten.this);
        }
        if (id == R.id.menupro) {
            hp.pro_download(UteplitelSten.this);
        }
        if (id == R.id.menuprog) {
            intent= new Intent (this,AboutScreen.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
