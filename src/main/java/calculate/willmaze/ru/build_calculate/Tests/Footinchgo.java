/*
 * Computes a box's volume, base area and side surface from three entered dimensions, in a plain
 * mode or a foot mode. ramchoose flips the shared FOOTRUN flag and relabels the three fields.
 * butitogon reads the fields and uses that flag to pick its formula, then writes the formatted
 * figures into result. butreson clears the inputs and the result. headinfo and footinfo each show
 * one of two help dialogs that are created once and kept as fields.
 */
package calculate.willmaze.ru.build_calculate.Tests;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.dialog_footinfo;
import calculate.willmaze.ru.build_calculate.dialog_headinfo;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class Footinchgo extends AppCompatActivity {

    EditText   in1,   in2,   in3;                            //Строка ввода
    TextView h1, h2, h3, result;                                                                    //Строки с '(х)'
    /**
     * Filled only in foot mode, from ac.converter; plain mode parses into local doubles instead.
     */
    float res1, res2, res3;                                                                         //Переменные после парсеров
    ImageButton butitog, butres, headinfo, footinfo, butfoto;                                                      //Кнопки
    NumberFormat formatThreeDigits;                                                                     //Округление до 3 цифр после точки
    NumberFormat formatOneDigit;                                                                        //Округление до 1
    NumberFormat formatTwoDigits;                                                                       //Округление до 2
    LinearLayout input_lay;                                                                         //Скрываемый линеаут
    ToggleButton footchoose;                                                                        //Свитч разметки
    /**
     * Created once in onCreate and reused on every tap, so isAdded can tell whether the same
     * instance is already on screen.
     */
    DialogFragment headerinfo, footerinfo;                                                          //Диалоги
    Helpfull hp;
    AmericanConverter ac;
    public String valute;
    TextView mon;
    /**
     * Starts false to match the toggle, which onCreate sets unchecked; only ramchoose changes it,
     * and butitogon branches on it.
     */
    Boolean FOOTRUN = false;
    TableLayout ramlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_footinchgo);

        hp = new Helpfull();
        ac = new AmericanConverter();

        h1 = (TextView) findViewById(R.id.h1);
        h2 = (TextView) findViewById(R.id.h2);
        h3 = (TextView) findViewById(R.id.h3);
        ramlayout = (TableLayout) findViewById(R.id.ramlayout);
        input_lay = (LinearLayout) findViewById(R.id.input_lay);
        footchoose = (ToggleButton) findViewById(R.id.footchoose);
        // Forcing the toggle off keeps its state in line with FOOTRUN's initial false value.
        footchoose.setChecked(false);
        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);
        headinfo = (ImageButton) findViewById(R.id.headinfo);
        footinfo = (ImageButton) findViewById(R.id.footinfo);
        butfoto = (ImageButton) findViewById(R.id.butfoto);

        headerinfo = new dialog_headinfo();
        footerinfo = new dialog_footinfo();

        in1 = (EditText) findViewById(R.id.in1);
        // Each field loads the same font asset through its own createFromAsset call.
        in1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));
        in2 = (EditText) findViewById(R.id.in2);
        in2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));
        in3 = (EditText) findViewById(R.id.in3);
        in3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));

        // getInstance uses the device's default locale, so grouping and the decimal separator
        // follow it; with at most 3 fraction digits, 1.23456 is shown as 1.235.
        formatThreeDigits = NumberFormat.getInstance();
        formatThreeDigits.setMaximumFractionDigits(3);
        formatOneDigit = NumberFormat.getInstance();
        formatOneDigit.setMaximumFractionDigits(1);
        formatTwoDigits = NumberFormat.getInstance();
        formatTwoDigits.setMaximumFractionDigits(2);

        result = (TextView) findViewById(R.id.result);
    }

    /**
     * The checked state clears the fields, relabels them and switches to FOOTRUN mode. The
     * unchecked state clears the fields and restores the plain labels and mode.
     */
    public void ramchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        Animation fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // footrun clears and relabels the fields before FOOTRUN is set; hp.footsolve_show receives
        // this activity.
        if (on) {   input_lay.startAnimation(fade_out);
            footrun();
            input_lay.startAnimation(fade_in);
            FOOTRUN = true;
            hp.footsolve_show(this);
        } else {
            // The unchecked branch clears and relabels inline, with no animation and no helper
            // call.
            in1.setText("");
            in2.setText("");
            in3.setText("");
            h1.setText(R.string.hint_sm);
            h2.setText(R.string.hint_sm);
            h3.setText(R.string.hint_sm);
            FOOTRUN = false;
        }
    }

    /**
     * Called only from ramchoose's checked branch; it empties all three fields and gives each the
     * foot label.
     */
    private void footrun() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        h1.setText(R.string.foot);
        h2.setText(R.string.foot);
        h3.setText(R.string.foot);

    }

    public void butitogon(View view) {
        // Only empty text is rejected here; text that doesn't parse is caught later, in plain
        // mode.
        if (!in1.getText().toString().equals("") && !in2.getText().toString().equals("")
                && !in3.getText().toString().equals("")) {
            String str1 = in1.getText().toString();
            String str2 = in2.getText().toString();
            String str3 = in3.getText().toString();
            // These are two separate ifs rather than if/else, but FOOTRUN does not change in
            // between, so exactly one branch runs.
            if (FOOTRUN == true) {
                res1 = ac.converter(view, str1);
                res2 = ac.converter(view, str2);
                res3 = ac.converter(view, str3);
                // Each converted value is divided by 12 before use. For 24, 36 and 12: v = 2·3·1 =
                // 6, s = 6, halfPerimeter = 5 and p = 2·5·1 = 10.
                double v = res1/12 * (res2/12) * (res3/12);
                // ac.ftpints gets v cast to float. The four values fill the
                // obem_kub_all_result_amer placeholders in the order v, meters, s, p.
                double meters = ac.ftpints(view,(float) v);
                double s = (res1/12) * (res2/12);
                double halfPerimeter = res1/12+(res2/12);
                double p = 2*halfPerimeter*(res3/12);
                result.setText(Html.fromHtml(getString(R.string.obem_kub_all_result_amer, formatThreeDigits.format(v),
                        formatThreeDigits.format(meters), formatThreeDigits.format(s), formatThreeDigits.format(p))));
            }
            if (FOOTRUN == false){
                double d1, d2, d3;
                // Double.parseDouble throws on text such as "1,5" or "abc". The catch shows the
                // empty-fields toast and returns, leaving the previous result on screen.
                try {
                    d1 = Double.parseDouble(str1);
                    d2 = Double.parseDouble(str2);
                    d3 = Double.parseDouble(str3);
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Пожалуйста, заполните все поля =)", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each dimension is divided by 100. For 200, 150 and 50: v = 2·1.5·0.5 = 1.5, s =
                // 3, p = 2·(2+1.5)·0.5 = 3.5, and the second figure is v·1000 = 1500.
                double v = (d1 / 100) * (d2 / 100) * (d3 / 100);
                double s = (d1 / 100) * (d2 / 100);
                double p = 2 * ((d1 / 100) + (d2 / 100)) * (d3 / 100);
                result.setText(Html.fromHtml(getString(R.string.obem_kub_all_result, formatThreeDigits.format(v), formatThreeDigits.format(v * 1000), formatThreeDigits.format(s), formatThreeDigits.format(p))));
                // The success toast appears only in plain mode.
                Toast toast = Toast.makeText(getApplicationContext(), "Well done!", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "Пожалуйста, заполните все поля =)", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Matching on the view id means only butres clears anything; any other id does nothing.
     */
    public void butreson(View view) {
        switch (view.getId()) {
            case R.id.butres:
                in1.setText("");
                in2.setText("");
                in3.setText("");
                result.setText("");
                Toast toast = Toast.makeText(getApplicationContext(), "All clean!", Toast.LENGTH_SHORT);
                toast.show();
                break;
        }
    }

    public void headinfo(View view) {
        switch (view.getId()) {
            case R.id.headinfo:
                // executePendingTransactions commits the show at once, so a quick second tap
                // already sees isAdded as true and does not add the dialog twice.
                if (!headerinfo.isAdded()) {
                    headerinfo.show(getFragmentManager(), "dialog_headinfo");
                    getFragmentManager().executePendingTransactions();
                }
                break;
        }

    }

    public void footinfo(View view) {
        switch (view.getId()) {
            case R.id.footinfo:
                if (!footerinfo.isAdded()) {
                    footerinfo.show(getFragmentManager(), "dialog_footinfo");
                    getFragmentManager().executePendingTransactions();
                }
                break;
        }

    }

    /**
     * Parses s with BigDecimal and rounds half up to dig places, so "2.345" with 2 gives 2.35. A
     * decimal comma is rejected with NumberFormatException.
     */
    public BigDecimal roundUp(String s, int dig) {
        BigDecimal bd;
        bd = new BigDecimal("" + s);
        bd = bd.setScale(dig, BigDecimal.ROUND_HALF_UP);
        return bd;
    }

}
