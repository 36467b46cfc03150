/*
 * Works out how many pieces of floor covering are needed for a rectangular floor. onCreate binds
 * the views and builds the number formats, so it must run before the button handlers, which read
 * those shared fields. butitogon reads four inputs, normalises and parses them, divides the floor
 * area by the area of one piece and shows both figures. butreson empties the inputs and the
 * result. Menu handling is passed to a shared helper.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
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

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class NapolPokrit extends AppCompatActivity {
    ImageView btbc,btsave, impwork, icon_main1, icon_main2, btsh;
    TextView mon;
    public String valute;
    /**
     * In the order butitogon reads them: piece length, piece width, floor length, floor width.
     */
    EditText in1,in2,in3,in4;
    Spinner spinTip;
    TextView result;
    private TextView nonImpInfo;
    Helpfull hp;
    Animation coatRotateAnim, workRotateAnim, slowRotateAnim;
    NumberFormat numberFormatPrecise;
    NumberFormat numberFormatTotal;
    NumberFormat numberFormatRatio;
    // Методы
    public void butitogon(View view) {

        // If any field is empty, a toast is shown and the previous result stays on screen.
        if (in1.getText().toString().equals("") || in2.getText().toString().equals("") || in3.getText().toString().equals("") || in4.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();

        } else {
            String coveringLengthText = in1.getText().toString();
            String coveringWidthText = in2.getText().toString();
            String floorLengthText = in3.getText().toString();
            String floorWidthText = in4.getText().toString();

            // Double.parseDouble accepts only a dot as the decimal separator, so "2,5" becomes
            // "2.5".
            String v = "."; // заменим дробную запятую, чтобы парсить части строки (иначе крах)
            coveringLengthText = coveringLengthText.replace(",", v);
            coveringWidthText = coveringWidthText.replace(",",v);
            floorLengthText = floorLengthText.replace(",",v);
            floorWidthText = floorWidthText.replace(",",v);
            double coveringLength, coveringWidth, floorLength, floorWidth;
            // Input that still fails to parse, such as "1.2.3", gets the same toast and returns
            // before anything is computed.
            try {
                coveringLength = Double.parseDouble(coveringLengthText);
                coveringWidth = Double.parseDouble(coveringWidthText);
                floorLength = Double.parseDouble(floorLengthText);
                floorWidth = Double.parseDouble(floorWidthText);
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();
                return;
            }

            // For example, a 4 by 3 floor gives itog 12, and a 0.5 by 0.5 piece has area 0.25, so
            // pieceCount is 48. A zero piece side gives Infinity or NaN here rather than an
            // exception.
            double itog = floorWidth * floorLength;
            double pieceCount = itog / (coveringWidth * coveringLength);

            // The area is shown with at most one fraction digit and the count with at most two; a
            // fractional count is not rounded up to whole pieces.
            result.setText(Html.fromHtml(
                    getString(R.string.napol_all_result, numberFormatTotal.format(itog),
                            numberFormatRatio.format(pieceCount))
            ));
        }
    }
    /**
     * Takes a View so it can act as a click handler; it resets all four inputs and the result
     * text.
     */
    public void butreson(View v){
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        result.setText("");
    }

    /**
     * Half-up rounding, so "2.345" at precision 2 gives 2.35. A null value becomes "null" and
     * fails in the BigDecimal constructor.
     */
    public BigDecimal roundUp(String value, int precision) {
        // Создание BigDecimal из строки значения и указание точности
        return new BigDecimal("" + value).setScale(precision, BigDecimal.ROUND_HALF_UP);
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // закрытие Активити при нажатии на кнопку "Назад"
        finish();
    }

    //on create
    //автоматически создается при старте активити
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and the findViewById calls below.
        super.onCreate(savedInstanceState);    // Метод библиотеки Android,инициализируем супер класс


        setContentView(R.layout.napol_pokrit);  // XML файл разметки

        hp=new Helpfull();


        // показать надпись о неимперских единицах для пользователя
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to "si" when the preference is unset. Only "imp" looks up and reveals the
        // notice; otherwise nonImpInfo stays null.
        String metricPref = sharedPref.getString("metric", "si");
        if (metricPref.equals("imp")) {
            nonImpInfo = (TextView) findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }

        //загружаем анимацию
        coatRotateAnim = AnimationUtils.loadAnimation(this, R.anim.coat_rotation);
        workRotateAnim = AnimationUtils.loadAnimation(this, R.anim.work_rotation);
        slowRotateAnim = AnimationUtils.loadAnimation(this, R.anim.slow_rotation);

        // запуск анимации на иконках
        icon_main1 = (ImageView) findViewById(R.id.icon_main1);
        icon_main2 = (ImageView) findViewById(R.id.icon_main2);
        // The same Animation instance drives both icons, so they rotate in step.
        icon_main1.startAnimation(workRotateAnim);
        icon_main2.startAnimation(workRotateAnim);

        Typeface.createFromAsset(getAssets(),"fonts/" + "helvthin.otf");
        in1=(EditText) findViewById(R.id.in1);
        in2=(EditText) findViewById(R.id.in2);
        in3=(EditText) findViewById(R.id.in3);
        in4=(EditText) findViewById(R.id.in4);
        //форматы вывода чисел в результате
        numberFormatPrecise = NumberFormat.getInstance();
        numberFormatPrecise.setMaximumFractionDigits(3);
        numberFormatTotal = NumberFormat.getInstance();
        numberFormatTotal.setMaximumFractionDigits(1);
        numberFormatRatio = NumberFormat.getInstance();
        numberFormatRatio.setMaximumFractionDigits(2);
        //сюда будет выводиться результат
        result=(TextView) findViewById(R.id.result);

        //spinner
        spinTip = (Spinner) findViewById(R.id.spinTip);
        // The spinner's choices come from an array resource and are shown with a custom item
        // layout.
        ArrayAdapter<CharSequence> adapterTip = ArrayAdapter.createFromResource(this, R.array.napol_pokritie, R.layout.helvspinner);
        adapterTip.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinTip.setAdapter(adapterTip);

    }   // end of onCreate

    ///Create Menu
    // **********************************************************************************************

    //АКТИВИТИ САМА СОЗДАСТ ЭТО МЕНЮ * вызывается однократно, код из xml подставляется в меню
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }
    //on Press Item menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item goes to hp.standardmenu first. The home item also closes the activity, and the
        // superclass still gets the call.
        hp.standardmenu(this, item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    } //on press

}
