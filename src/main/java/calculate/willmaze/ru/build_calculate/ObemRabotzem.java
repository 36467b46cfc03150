/*
 * Computes a volume and two costs from five numeric fields, and shows them in a result text with a
 * currency label. The first three fields are required. The last two default to zero when left
 * empty. butitogon multiplies the first two inputs, then multiplies that product by the third to
 * get the volume. It then multiplies the volume by the fourth and by the fifth input to get two
 * costs and their sum. The currency label is read from the default shared preferences under
 * "valute" (fallback "руб") in onCreate and reused by every later calculation.
 */
package calculate.willmaze.ru.build_calculate;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class ObemRabotzem extends AppCompatActivity {

    Animation animRotate;
    Animation work_rotate;
    Animation animImp;

    ImageView btsave;
    ImageView btsh;
    ImageView btbc;

    ImageView icon_main1;
    ImageView icon_main2;
    ImageView iconcoat1;
    ImageView iconcoat2;
    ImageView iconcoat3;
    ImageView impwork;

    EditText in1;
    EditText in2;
    EditText in3;
    EditText in4;
    EditText in5;

    TextView mon;
    TextView mon2;
    TextView result;

    NumberFormat SK;
    NumberFormat NK;

    public String valute;

    Helpfull hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obem_rabotzem);

        //add plugin
        hp = new Helpfull();

        //анимация картинки-кнопки

        animRotate = AnimationUtils.loadAnimation(ObemRabotzem.this, R.anim.coat_rotation);
        work_rotate = AnimationUtils.loadAnimation(ObemRabotzem.this, R.anim.work_rotation);
        animImp = AnimationUtils.loadAnimation(ObemRabotzem.this, R.anim.slow_rotation);


        icon_main1 = (ImageView) findViewById(R.id.icon_main1);
        icon_main2 = (ImageView) findViewById(R.id.icon_main2);


        // Both header icons run the same rotation animation.
        icon_main1.startAnimation(work_rotate);
        icon_main2.startAnimation(work_rotate);


        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");

        in1 = (EditText) findViewById(R.id.in1);
        in2 = (EditText) findViewById(R.id.in2);
        in3 = (EditText) findViewById(R.id.in3);
        in4 = (EditText) findViewById(R.id.in4);
        in5 = (EditText) findViewById(R.id.in5);

        // SK keeps up to three fraction digits and NK up to one; all results here go through NK,
        // so 12.345 is shown as 12.3 with the locale's separator.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);

        result = (TextView) findViewById(R.id.result);

        mon = (TextView) findViewById(R.id.mon);
        mon2 = (TextView) findViewById(R.id.mon2);


        // Read once per creation, so a currency changed in settings shows only after the activity
        // is recreated.
        SharedPreferences settings = PreferenceManager.
                getDefaultSharedPreferences(this);
        valute = settings.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
    }

    public void butitogon(View view) {

        // Only the first three fields block the calculation; blank optional fields are handled
        // below.
        if (in1.getText().toString().equals("") || in2.getText().toString().equals("") || in3.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Пожалуйста, заполните все поля =)", Toast.LENGTH_SHORT).show();

        } else {

            // Writing "0" back into the blank optional fields lets them parse and shows the user
            // the value that was assumed.
            if (in4.getText().toString().equals("")) {
                in4.setText("0");
            }
            if (in5.getText().toString().equals("")) {
                in5.setText("0");
            }
            String s_in1 = in1.getText().toString();
            String s_in2 = in2.getText().toString();
            String s_in3 = in3.getText().toString();
            String s_in4 = in4.getText().toString();
            String s_in5 = in5.getText().toString();

            // Double.parseDouble accepts only a dot as the decimal separator, so "1,5" becomes
            // "1.5" before parsing.
            String v_in1 = s_in1.replace(",", ".");
            String v_in2 = s_in2.replace(",", ".");
            String v_in3 = s_in3.replace(",", ".");
            String v_in4 = s_in4.replace(",", ".");
            String v_in5 = s_in5.replace(",", ".");

            double data1 = Double.parseDouble(v_in1);
            double data2 = Double.parseDouble(v_in2);
            double data3 = Double.parseDouble(v_in3);
            double data4 = Double.parseDouble(v_in4);
            double data5 = Double.parseDouble(v_in5);

            // Example: 10 and 5 give 50, times 2 gives a volume of 100, and rates 300 and 50 give
            // costs 30000 and 5000, total 35000.
            double doba = data1 * data2;

            double ds = data3 * doba;

            double sk = data4 * ds;

            double rad = data5 * ds;

            // setText replaces any earlier result with the HTML-rendered summary, then append adds
            // the plain-text cost lines after it.
            result.setText(Html.fromHtml(getString(R.string.kotlovan_all_result, NK.format(doba), NK.format(ds))));
            result.append(getString(R.string.kotlovan_valute_result, NK.format(sk), valute, NK.format(rad), valute, NK.format(sk + rad), valute));


        }
    }

    /**
     * Clears every input and the result, so the next calculation starts again from the
     * required-field check.
     */
    public void butreson(View view) {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        in5.setText("");

        result.setText("");
    }

    /**
     * Parses the string and rounds half-up to sc decimals, e.g. "2.345" with sc 2 gives 2.35; a
     * non-numeric string throws NumberFormatException.
     */
    public BigDecimal roundUp(String a, int sc) {
        return new BigDecimal("" + a).setScale(sc, BigDecimal.ROUND_HALF_UP);
    }


    //меню общие настройки//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // активируем меню
        hp.standardmenu(ObemRabotzem.this, item);

        int id = item.getItemId();

        // Действие для кнопки назад
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * finish() after the default back handling makes sure this calculator screen is closed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
