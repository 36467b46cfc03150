/*
 * Computes how many boards cover a given area and what they cost, and shows the result with a
 * currency label. butitogon requires six fields, defaults the cost field to zero and parses all
 * seven numbers. On any unparsable number it stops with a toast. It derives a per-board figure
 * from the first, second and fourth inputs, an area from the seventh and eighth, and divides the
 * area by that figure and by the fifth input to get a count. It then multiplies the count by the
 * sixth input to get the cost. Two picture buttons open help dialogs, and the options menu starts
 * settings, the calculator or other screens.
 */
package calculate.willmaze.ru.build_calculate;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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

import calculate.willmaze.ru.build_calculate.Dialogs.dialog_vagonki_kolvo;
import calculate.willmaze.ru.build_calculate.Dialogs.dialog_vagonki_kolvo2;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class VagonkiKolvo extends AppCompatActivity {

    DialogFragment imagen;
    DialogFragment imagen2;

    DialogFragment headerinfo;
    DialogFragment footerinfo;

    ImageButton headinfo;
    ImageButton footinfo;
    ImageButton butfoto2;

    EditText in1;
    EditText in2;
    EditText in4;
    EditText in5;
    EditText in6;
    EditText in7;
    EditText in8;

    ImageButton butitog;
    ImageButton butres;
    ImageButton butfoto;
    TextView mon;


    TextView result;

    NumberFormat NK;
    NumberFormat SK;
    NumberFormat OK;

    public String valute ;

    Helpfull hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vagonki_kolvo);

        //add plugin
        hp = new Helpfull();

        butitog = (ImageButton) findViewById(R.id.butitog);
        butres = (ImageButton) findViewById(R.id.butres);
        butfoto = (ImageButton) findViewById(R.id.butfoto);
        butfoto2 = (ImageButton) findViewById(R.id.butfoto2);

        //подключаем диалоги
        imagen = new dialog_vagonki_kolvo();
        imagen2 = new dialog_vagonki_kolvo2();

        in1 = (EditText) findViewById(R.id.in1);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        in1.setTypeface(font);
        in2 = (EditText) findViewById(R.id.in2);
        in2.setTypeface(font);
        in4 = (EditText) findViewById(R.id.in4);
        in4.setTypeface(font);
        in5 = (EditText) findViewById(R.id.in5);
        in5.setTypeface(font);
        in6 = (EditText) findViewById(R.id.in6);
        in6.setTypeface(font);
        in7 = (EditText) findViewById(R.id.in7);
        in7.setTypeface(font);
        in8 = (EditText) findViewById(R.id.in8);
        in8.setTypeface(font);

        // NK shows whole numbers for volume and count, OK shows two decimals for area and cost,
        // and SK is set to three.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(0);
        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(2);

        result = (TextView) findViewById(R.id.result);

        mon = (TextView) findViewById(R.id.mon);


        SharedPreferences settings = PreferenceManager.
                getDefaultSharedPreferences(this);
        // Read once at creation, so the label and the result text keep this currency until the
        // activity is recreated.
        valute = settings.getString("valute", "руб");
        mon.setText(valute);
    }


    public void butfoto(View view) {
        // Acts only when the tapped view is the matching button, so the handler ignores any other
        // view wired to it.
        switch (view.getId()) {
            case R.id.butfoto:
                // executePendingTransactions commits the show at once, so isAdded is already true
                // on a quick second tap and the dialog is not added twice.
                if (!imagen.isAdded()) {
                    imagen.show(getFragmentManager(), "dialog_vagonki_kolvo");
                    getFragmentManager().executePendingTransactions();
                }
                break;

        }

    }
    public void butfoto2(View view) {
        switch (view.getId()) {
            case R.id.butfoto2:
                if (!imagen2.isAdded()) {
                    imagen2.show(getFragmentManager(), "dialog_vagonki_kolvo2");
                    getFragmentManager().executePendingTransactions();
                }
                break;

        }
    }

    public void butitogon(View view) {
        switch (view.getId()) {
            case R.id.butitog:
                // Every field except in6 is required; in6 is the only optional one and is filled
                // with "0" below, which makes the cost zero.
                if (in1.getText().toString().equals("") || in2.getText().toString().equals("") ||
                        in4.getText().toString().equals("") || in5.getText().toString().equals("")
                        || in7.getText().toString().equals("") || in8.getText().toString().equals("") ) {
                    Toast.makeText(getApplicationContext(), "Пожалуйста, заполните все поля =)", Toast.LENGTH_SHORT).show();

                } else {

                    if (in6.getText().toString().equals("")) {
                        in6.setText("0");
                    }

                    String s_in1 = in1.getText().toString();
                    String s_in2 = in2.getText().toString();
                    String s_in4 = in4.getText().toString();
                    String s_in5 = in5.getText().toString();
                    String s_in6 = in6.getText().toString();
                    String s_in7 = in7.getText().toString();
                    String s_in8 = in8.getText().toString();

                    String v_in1 = s_in1.replace(",", ".");
                    String v_in2 = s_in2.replace(",", ".");
                    String v_in4 = s_in4.replace(",", ".");
                    String v_in5 = s_in5.replace(",", ".");
                    String v_in6 = s_in6.replace(",", ".");
                    String v_in7 = s_in7.replace(",", ".");
                    String v_in8 = s_in8.replace(",", ".");

                    double data1, data2, data4, data5, data6, data7, data8;
                    // One failed parse aborts the whole calculation before the result is touched,
                    // leaving the previous result on screen; a "0" already written into in6 stays.
                    try {
                        data1 = Double.parseDouble(v_in1);
                        data2 = Double.parseDouble(v_in2);
                        data4 = Double.parseDouble(v_in4);
                        data5 = Double.parseDouble(v_in5);
                        data6 = Double.parseDouble(v_in6);
                        data7 = Double.parseDouble(v_in7);
                        data8 = Double.parseDouble(v_in8);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Пожалуйста, введите корректные числа", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The first input times the difference of the second and fourth, divided by
                    // 1000000; e.g. 3000 × (96 − 8) / 1000000 = 0.264.
                    double vez = data1 * (data2 - data4) / 1000000;

                    double ploshad = data7 * data8;

                    // With equal second and fourth inputs vez is 0 and double division gives
                    // Infinity or NaN rather than an exception; a zero fifth input does the same
                    // for kolvo.
                    double obem = ploshad / vez;

                    // Continuing the example: area 4 × 2.5 = 10, obem = 10 / 0.264 ≈ 37.88 shown
                    // as 38, and with 10 as the fifth input kolvo ≈ 3.79 shown as 4.
                    double kolvo = obem / data5;

                    // Cost uses the unrounded count, so 3.7879 × 500 ≈ 1893.94, not 4 × 500.
                    double summa = kolvo * data6;


                    // The HTML summary replaces the old result, then the cost line with the
                    // currency is appended as plain text.
                    result.setText(Html.fromHtml(getString(R.string.vagonka_all_result, OK.format(ploshad), NK.format(obem), NK.format(kolvo))));
                    result.append(getString(R.string.some_valute_result, OK.format(summa), valute));
                    Toast.makeText(getApplicationContext(), "Well done!", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Clears all seven inputs and the result, so the optional cost field goes back to blank as
     * well.
     */
    public void butreson(View view) {
        switch (view.getId()) {
            case R.id.butres:
                in1.setText("");
                in2.setText("");
                in4.setText("");
                in5.setText("");
                in6.setText("");
                in7.setText("");
                in8.setText("");

                result.setText("");


                Toast.makeText(getApplicationContext(), "All clean!", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Parses the string and rounds half-up to sc decimals, e.g. "1.005" with sc 2 gives 1.01; a
     * non-numeric string throws NumberFormatException.
     */
    public BigDecimal roundUp(String a, int sc) {
        return new BigDecimal("" + a).setScale(sc, BigDecimal.ROUND_HALF_UP);
    }


    //меню общие настройки
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested on its own rather than in an else chain, so only the matching branch
        // runs and every item then reaches the superclass handler.
        int id = item.getItemId();

        //activat start
        if (id == R.id.menusettings) {
            Intent intent = new Intent(VagonkiKolvo.this, PreferenceMain.class);
            startActivity(intent);
        }
        // The Up button in the action bar closes this screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.menurate) {
            hp.rate_app_do(VagonkiKolvo.this);
        }
        if (id == R.id.menucalc) {
            Intent intent4 = new Intent(VagonkiKolvo.this, Calculator.class);
            startActivity(intent4);
        }
        if (id == R.id.menumessage) {
            hp.dev_message(VagonkiKolvo.this);
        }
        if (id == R.id.menupro) {
            hp.pro_download(VagonkiKolvo.this);
        }
        if (id == R.id.menuprog) {
            Intent intent7 = new Intent(this, About_program.class);
            startActivity(intent7);
        }

        //activat end

        return super.onOptionsItemSelected(item);
    }


}
