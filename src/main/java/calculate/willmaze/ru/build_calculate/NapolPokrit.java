/*
 * Computes an area and a quotient from four numeric fields. butitogon multiplies the third input
 * by the fourth to get S, divides S by the product of the first two to get N1, and writes both
 * into the result view through a formatted string resource. butreson clears all inputs and the
 * result. Menu handling goes to Helpfull, and the home button closes the screen.
 */
package calculate.willmaze.ru.build_calculate;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class NapolPokrit extends AppCompatActivity {

    Helpfull hp;

    ImageView impwork;
    ImageView iconcoat1;
    ImageView iconcoat2;
    ImageView iconcoat3;
    ImageView icon_main1;
    ImageView icon_main2;
    ImageView btsave;
    ImageView btsh;
    ImageView btbc;

    EditText in1;
    EditText in2;
    EditText in3;
    EditText in4;

    TextView result;
    TextView mon;

    Spinner spinTip;

    Animation animRotate;
    Animation work_rotate;

    Animation animImp;

    public String valute;

    // Форматер вывода чисел
    NumberFormat SK;
    /**
     * Default-locale formatters: SK keeps at most three fraction digits, NK one and OK two.
     * Grouping and decimal separators follow the JVM default locale.
     */
    NumberFormat NK;
    NumberFormat OK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.napol_pokrit);

        hp = new Helpfull();

        animRotate = AnimationUtils.loadAnimation(this, R.anim.coat_rotation);
        work_rotate = AnimationUtils.loadAnimation(this, R.anim.work_rotation);

        animImp = AnimationUtils.loadAnimation(this, R.anim.slow_rotation);

        icon_main1 = (ImageView) findViewById(R.id.icon_main1);
        icon_main2 = (ImageView) findViewById(R.id.icon_main2);

        // Both header icons run the same work_rotate animation object.
        icon_main1.startAnimation(work_rotate);
        icon_main2.startAnimation(work_rotate);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");

        in1 = (EditText) findViewById(R.id.in1);
        in2 = (EditText) findViewById(R.id.in2);
        in3 = (EditText) findViewById(R.id.in3);
        in4 = (EditText) findViewById(R.id.in4);

        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(2);

        result = (TextView) findViewById(R.id.result);

        spinTip = (Spinner) findViewById(R.id.spinTip);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.napol_pokritie, R.layout.helvspinner);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinTip.setAdapter(adapter);
    }

    public void butitogon(View view) {
        
        // Only empty fields are rejected here. Text such as "." or "-" reaches parseDouble and is
        // rejected when its NumberFormatException is caught.
        if (in1.getText().toString().equals("")||in2.getText().toString().equals("")||in3.getText().toString().equals("")||in4.getText().toString().equals("")) {
            Toast toast = Toast.makeText(getApplicationContext(), "Пожалуйста, заполните все поля =)", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            String a = in1.getText().toString();
            String b = in2.getText().toString();
            String t = in3.getText().toString();
            String p = in4.getText().toString();

            // Commas become dots so that an entry such as "2,5" parses as 2.5, since parseDouble
            // accepts only a dot as the decimal separator.
            String new_a = a.replace(",", ".");
            String new_b = b.replace(",", ".");
            String new_t = t.replace(",", ".");
            String new_p = p.replace(",", ".");

            double dbl_a;
            double dbl_b;
            double dbl_t;
            double dbl_p;
            try {
                dbl_a = Double.parseDouble(new_a);
                dbl_b = Double.parseDouble(new_b);
                dbl_t = Double.parseDouble(new_t);
                dbl_p = Double.parseDouble(new_p);
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "Пожалуйста, заполните все поля =)", Toast.LENGTH_SHORT).show();
                return;
            }

            // Example: t = 12.34 and p = 1 give S = 12.34; with a = b = 0.3, N1 = 12.34 / 0.09 ≈
            // 137.111. In an English default locale these show as 12.3 and 137.11. If a or b is 0,
            // the double division gives Infinity, or NaN when S is also 0, and no exception is
            // thrown.
            double S = (dbl_t * dbl_p);

            double N1 = (S)/(dbl_a*dbl_b);

            // Html.fromHtml renders the markup in napol_all_result, which gets the formatted S and
            // N1 as its two arguments.
            result.setText(Html.fromHtml(getString(R.string.napol_all_result, NK.format(S), OK.format(N1))));
        }

    }

    public void butreson(View view) {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");

        result.setText("");

    }

    /**
     * Rounds a decimal string to n places with half-up rounding, so "2.345" with n = 2 gives 2.35.
     * Building the BigDecimal from the string keeps its exact decimal digits. Text that is not a
     * number makes the constructor throw NumberFormatException.
     */
    public BigDecimal roundUp(String d, int n) {
        BigDecimal bd = new BigDecimal(""+ d);
        bd = bd.setScale(n, BigDecimal.ROUND_HALF_UP);
        return bd;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_standart,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Helpfull handles the shared menu items first; the home button then also finishes this
        // activity.
        hp.standardmenu(this, item);

        if (item.getItemId() == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

}
