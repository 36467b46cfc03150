/*
 * Computes a rectangular slab's area, volume, perimeter, side area, a mass figure and a cost from
 * three dimensions and a unit price, in a metric mode or a foot mode chosen by ramchoose.
 * butitogon writes the results, builds an input summary and the share text, and sets scview and
 * tr. Those two flags gate datasave, which opens the save card, and share. save stores one record
 * through DBResSave with the name, title, inputs, results, image key, rounded cost, currency,
 * timestamp and chosen color. Resets, cancel and a successful save close the card and clear the
 * color and name.
 */
package calculate.willmaze.ru.build_calculate.Tests;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import android.text.Html;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.ResultSave.DBResSave;
import calculate.willmaze.ru.build_calculate.ResultSave.ResDBData;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FundPlita_american extends AppCompatActivity {

    EditText in1, in2, in3, in4, name;                                  //Строка ввода
    TextView title, color, h1, h2, h3, result, mon;                                             //Строки с '(х)'
    TextView hint1, hint2, hint3;
    /**
     * res1 to res3 come from ac.converter in foot mode; res4 is the unit price parsed directly.
     */
    float res1, res2, res3, res4;                                      //Переменные после парсеров
    ImageButton butitog, butres;                                                      //Кнопки
    NumberFormat formatThreeDigits;
    NumberFormat formatOneDigit;
    LinearLayout input_lay;                                                                         //Скрываемый линеаут
    ToggleButton footchoose;                                                                        //Свитч разметки
    Helpfull hp;
    public String valute;
    Boolean FOOTRUN = false;
    TableLayout ramlayout;
    AmericanConverter ac;
    /**
     * Set to 1 by a successful calculation and back to 0 by any reset; share does nothing unless
     * it is 1.
     */
    double  tr= 0;
    /**
     * d holds the time formatted in onCreate, and save stores it unchanged. mdb is n as text for
     * rounding. img is the scheme key copied into image_value. share is the text sent by share.
     */
    String d, mdb, img, share;
    Button butshare, butdata, butcolor, butsave, butcancel;
    DBResSave r;
    TextView input_value, image_value, money_value, valute_value;
    /**
     * n is the cost from the last calculation and is read later by save.
     */
    double n, cn;
    /**
     * Locale.ENGLISH keeps the digits and pattern independent of the device locale; the pattern
     * has two spaces between date and time.
     */
    SimpleDateFormat cz = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);
    /**
     * 1 after a calculation and 0 after a reset; datasave shows the save card only when it is 1.
     */
    int scview;
    private CardView colorwindow;
    LinearLayout savecard;
    private TextView aaahh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fund_plita_american);

        scview = 0;
        share = "";
        hp = new Helpfull();
        ac = new AmericanConverter();

        h1 = (TextView) findViewById(R.id.h1);
        h2 = (TextView) findViewById(R.id.h2);
        h3 = (TextView) findViewById(R.id.h3);
        ramlayout = (TableLayout) findViewById(R.id.ramlayout);
        input_lay = (LinearLayout) findViewById(R.id.input_lay);
        footchoose = (ToggleButton) findViewById(R.id.footchoose);
        footchoose.setChecked(false);
        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);

        in1 = (EditText) findViewById(R.id.in1);
        in1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        in2 = (EditText) findViewById(R.id.in2);
        in2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        in3 = (EditText) findViewById(R.id.in3);
        in3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        in4 = (EditText) findViewById(R.id.in4);
        in4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));

        formatThreeDigits = NumberFormat.getInstance();
        formatThreeDigits.setMaximumFractionDigits(3);
        formatOneDigit = NumberFormat.getInstance();
        formatOneDigit.setMaximumFractionDigits(1);


        result = (TextView) findViewById(R.id.result);

        mon = (TextView) findViewById(R.id.mon);
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the "valute" key and falls back to "руб" when it is absent. It is read only here,
        // so a currency changed in settings appears only after the activity is created again.
        valute = myPrefs.getString("valute", "руб");
        mon.setText(valute);

        name = (EditText) findViewById(R.id.input_name);
        name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));

        r = new DBResSave(this);
        d = cz.format(new Date(System.currentTimeMillis()));
        aaahh = (TextView) findViewById(R.id.aaahh);
        savecard = (LinearLayout) findViewById(R.id.savecard);

        colorwindow = (CardView) findViewById(R.id.colorwindow);
        butshare = (Button) findViewById(R.id.butshare);
        butshare.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        // Grey text marks share and data as not yet usable; butitogon turns them white and the
        // resets turn them grey again.
        butshare.setTextColor(Color.parseColor("#424953"));
        butdata = (Button) findViewById(R.id.butdata);
        butdata.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        butdata.setTextColor(Color.parseColor("#424953"));
        butcolor = (Button) findViewById(R.id.butcolor);
        butcolor.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        butsave = (Button) findViewById(R.id.butsave);
        butsave.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));
        butcancel = (Button) findViewById(R.id.butcancel);
        butcancel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvlt.otf"));

        input_value = (TextView) findViewById(R.id.input_value);
        image_value = (TextView) findViewById(R.id.image_value);
        money_value = (TextView) findViewById(R.id.money_value);
        valute_value = (TextView) findViewById(R.id.valute_value);
        title = (TextView) findViewById(R.id.title);
        // Holds the picked color as decimal text, or empty when none is picked; save stores this
        // text.
        color = (TextView) findViewById(R.id.tcolor);
        title.setText(R.string.plita_title);
        // This key is saved with every record through image_value.
        img = "fund_plita_scheme";

    }

    public void ramchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        Animation fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        if (on) {
            input_lay.startAnimation(fade_out);
            footrun();
            input_lay.startAnimation(fade_in);
            FOOTRUN = true;
            hp.footsolve_show(this);
        } else {
            input_lay.startAnimation(fade_out);
            sistemrun();
            input_lay.startAnimation(fade_in);
            FOOTRUN = false;
        }
    }

    /**
     * Besides clearing the fields, this empties result and share and zeroes scview and tr. After a
     * mode switch, share and datasave therefore do nothing until a new calculation. in4 keeps its
     * input type in both modes.
     */
    private void footrun() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        result.setText("");
        share = "";
        scview = 0;
        tr = 0;
        h1.setText(R.string.foot);
        h2.setText(R.string.foot);
        h3.setText(R.string.foot);
        // Raw input type 2 for the three dimension fields in foot mode; sistemrun sets the number
        // type with the decimal flag instead.
        in1.setRawInputType(2);
        in2.setRawInputType(2);
        in3.setRawInputType(2);
    }

    /**
     * Same reset as footrun, but the first two fields get hint_m and the third gets hint_sm; in
     * this mode butitogon divides the third value by 100.
     */
    public void sistemrun() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        result.setText("");
        share = "";
        scview = 0;
        tr = 0;
        h1.setText(R.string.hint_m);
        h2.setText(R.string.hint_m);
        h3.setText(R.string.hint_sm);
        in1.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        in2.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        in3.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void butitogon(View view) {
                switch (view.getId()) {
            case R.id.butitog:
        // The summary and share text are cleared before the empty check runs.
        input_value.setText("");
        share = "";
        if (!in1.getText().toString().equals("") && !in2.getText().toString().equals("")
                && !in3.getText().toString().equals("")) {
            // An empty price is written back into the field as "0", so n becomes 0 and the summary
            // shows 0.
            if (in4.getText().toString().equals("")) {
                in4.setText("0");
            }
            String str1 = in1.getText().toString();
            String str2 = in2.getText().toString();
            String str3 = in3.getText().toString();
            String str4 = in4.getText().toString();
            if (FOOTRUN == true) {
                res1 = ac.converter(view, str1);
                res2 = ac.converter(view, str2);
                res3 = ac.converter(view, str3);
                // A comma is turned into a dot before parsing, so "2,5" reads as 2.5.
                res4 = Float.parseFloat(str4.replace(",", "."));
                // Trace with converted values 120, 240 and 6: s = 10·20 = 200, v = 0.5·200 = 100,
                // kae = 20 + 40 = 60, p = 0.5·60 = 30, buh = 529100, and buh_m ≈ 161271.6.
                double s = (res1/12 * res2/12);
                double s_m = res1*res2;
                double v = (res3/12 * s);
                double kae = (res1/12*2) + (res2/12*2);
                double p = (res3/12 * kae);
                double buh = (v*5291);
                double buh_m = buh/3.2808;
                // zn is the unscaled product res1·res2, 28800 in the trace above, so the last
                // figure is buh_m/zn ≈ 5.6 rather than a ratio to s.
                double zn = s_m;
                n = (res4) *v;
                result.setText(Html.fromHtml(getString(R.string.fp_all_result_amer, formatOneDigit.format(s),
                formatOneDigit.format(v),formatOneDigit.format(kae),formatOneDigit.format(p),
                formatOneDigit.format(buh_m), formatOneDigit.format(buh_m/zn))));
                // append adds the cost line after the HTML text; n is formatted to one fraction
                // digit and followed by the currency.
                result.append(getString(R.string.fp_valute_result, formatOneDigit.format(n),valute));
            }
            if (FOOTRUN == false){
                // Comma-to-dot replacement lets a comma-decimal entry parse. Trace with 10, 8, 30
                // and price 50: s = 80, vs_mm = 0.3, v = 24, pe = 36, p = 10.8, buh = 57600,
                // buh/(s·10000) = 0.072 and n = 1200.
                String con1a = str1;
                String con1b = con1a.replace(",",".");
                String con2a = str2;
                String con2b = con2a.replace(",",".");
                String con3a = str3;
                String con3b = con3a.replace(",",".");
                String con4a = str4;
                String con4b = con4a.replace(",",".");
                double d1 = Double.parseDouble(con1b);
                double d2 = Double.parseDouble(con2b);
                double d3 = Double.parseDouble(con3b);
                double d4 = Double.parseDouble(con4b);
                double s = d1 * d2;
                double vs_mm = d3 / 100;
                double v =s *vs_mm;
                double pe =(d1* 2) + (d2 * 2);
                double p = vs_mm * pe;
                double buh = v * 2400;
                n = d4 * v;
                result.setText(Html.fromHtml(getString(R.string.fp_all_result, formatOneDigit.format(s),
                        formatOneDigit.format(v), formatOneDigit.format(pe),formatOneDigit.format(p),
                        formatOneDigit.format(buh), formatThreeDigits.format(buh/(s*10000)))));
            result.append(getString(R.string.fp_valute_result, formatOneDigit.format(n), valute));
            } butdata.setTextColor(Color.parseColor("#ffffff"));
            butshare.setTextColor(Color.parseColor("#ffffff"));
            scview = 1;
            tr = 1;

            // The summary uses the field texts as typed, including any "0" put in for the price,
            // plus the currency.
            input_value.setText(Html.fromHtml(getString(R.string.plita_input, in1.getText().toString(),
                    in2.getText().toString(), in3.getText().toString(), in4.getText().toString() , valute)));

            // toString of result gives the plain text of the rendered HTML, so the shared message
            // is the summary, a newline, then the results.
            share = input_value.getText().toString() + "\n" + result.getText().toString();
            } else {
                hp.snackbarshow(view, R.string.error_empty_fields);
            }
                break;
        }
    }


    /**
     * Besides clearing the fields, this greys the buttons, restores the card color, clears name
     * and color, fades out the save card and zeroes the gating flags.
     */
    public void butreson(View view) {
                switch (view.getId()) {
            case R.id.butres:
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        result.setText("");
        butdata.setTextColor(Color.parseColor("#424953"));
        butshare.setTextColor(Color.parseColor("#424953"));
        changecolorback();
        fadeout();
        share = "";
        scview = 0;
        tr = 0;

                    break;
        }
    }

    public void save(View view) {
        // These three views are filled before the name check, so they change even when nothing is
        // saved. With n = 1200.0, roundUp gives 1200.00; before any calculation n is 0.0, giving
        // 0.00.
        image_value.setText(img);
        mdb = String.valueOf(n);
        money_value.setText(String.valueOf(roundUp(mdb, 2)));
        valute_value.setText(valute);
        // An empty name shows a snackbar. An empty result makes the method return without
        // inserting and without a message.
        if(name.length()==0){
            hp.snackbarshow(view, R.string.put_name);}
        else {
            if(result.length()!=0){
                // -1L is passed as the id and "" as the last argument; every other value is read
                // from the views.
                r.insert(new ResDBData( -1L, name.getText().toString(),title.getText().toString(),
                        input_value.getText().toString(),result.getText().toString(),
                        image_value.getText().toString(),money_value.getText().toString(),
                        valute_value.getText().toString(),d, color.getText().toString(), ""));
            // The confirmation, the fade-out and changecolorback run only after an insert;
            // changecolorback also clears the name and color.
            hp.snackbarshow(view, R.string.saved);
            fadeout();
            changecolorback();}
        }
    }

    public void share(View view) {
        // Only after a calculation; the chooser title is "send", and the extra is the text built
        // in butitogon.
        if(tr==1){
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, share);
            startActivity(Intent.createChooser(shareIntent, "send"));
        }
    }

    public void datasave(View view) {
        // The save card opens only after a calculation.
        if(scview==1){fadein();}
    }

    public void butcolor(View view){
        // The picker starts at white. Only the positive button acts, by passing the chosen color
        // to changeBackgroundColor.
        ColorPickerDialogBuilder
                .with(this)
                .setTitle(R.string.color_dialog_title)
                .initialColor(Color.parseColor("#FFFFFF"))
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(6)
                .setOnColorChangedListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int selectedColor) {
                    }
                })
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        changeBackgroundColor(selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .lightnessSliderOnly()
                .setColorEditTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    public void cancel(View view) {
        fadeout();
        changecolorback();
    }

    /**
     * GONE is set in onAnimationEnd, so the card stays visible while it fades and then leaves the
     * layout.
     */
    private void fadeout() {
        Animation fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        savecard.startAnimation(fade_out);
        fade_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                savecard.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * INVISIBLE first keeps the card's space in the layout during the fade; VISIBLE is set when
     * the animation ends.
     */
    private void fadein() {
        Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        savecard.setVisibility(View.INVISIBLE);
        savecard.startAnimation(fade_in);
        fade_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                savecard.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Restores the dark card color, shows aaahh again, and empties color and name, so a later save
     * stores an empty color.
     */
    private void changecolorback() {
        colorwindow.setCardBackgroundColor(Color.parseColor("#2a2828"));
        aaahh.setVisibility(View.VISIBLE);
        color.setText("");
        name.setText("");
    }

    /**
     * Stores the signed int as decimal text, so opaque white, 0xFFFFFFFF, is kept as "-1".
     */
    private void changeBackgroundColor(int color) {
        aaahh.setVisibility(View.INVISIBLE);
        this.color.setText(String.valueOf(color));
        colorwindow.setCardBackgroundColor(color);
    }

    private void toast(String s){
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }



    public void headinfo(View view) {
        // Both help buttons delegate to hp and pass this activity.
        hp.dialog_headinfo(this);
    }

    public void footinfo(View view) {
        hp.dialog_footinfo(this);
    }

    /**
     * Parses s with BigDecimal and rounds half up to dig places; save uses it on n's text, for
     * example "57.345" with 2 gives 57.35.
     */
    public BigDecimal roundUp(String s, int dig) {
        BigDecimal bd;
        bd = new BigDecimal("" + s);
        bd = bd.setScale(dig, BigDecimal.ROUND_HALF_UP);
        return bd;
    }



    /**
     * Стандартное верхнее меню для активити
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is checked in its own if and the ids differ, so at most one action runs;
        // super.onOptionsItemSelected is called for every item.
        int id = item.getItemId();
        if (id == R.id.menusettings) {
            startActivity(new Intent(this, PreferenceMain.class));
        }
        if (id == android.R.id.home) {
            finish(); //Убиваем контекст
        }
        if (id == R.id.menurate) {
            // Opens a store page through ACTION_VIEW; the menugeometry branch does the same with
            // another page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.calculator.pro")));
        }
        if (id == R.id.menucalc) {
            startActivity(new Intent(this,Calculator.class));
        }
        if (id == R.id.menugeometry) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.geometry")));
        }
        if (id == R.id.menumessage) {
            hp.dev_message(this);
        }
        if (id == R.id.menuprog) {
            startActivity(new Intent(this,AboutScreen.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * ЖИЗНЕННЫЙ ЦИКЛ АКТИВИТИ
     */


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
