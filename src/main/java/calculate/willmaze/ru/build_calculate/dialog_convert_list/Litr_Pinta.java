/*
 * Converts volume among litres, US pints and UK pints using three input rows, each showing the
 * other two units. Three float factors drive every formula: US pints per litre, UK pints per
 * litre, and US pints per UK pint. Each row multiplies by a factor to go one way and divides by
 * the same factor to go back. onCreate wires the three inputs through mainSolve.tpfc and
 * mainSolve.tw with this activity as the TextWatcher. Each afterTextChanged call reruns all three
 * rows. Each clear icon empties just one input and its two results. The third factor matches the
 * ratio of the first two, 2.1133764 / 1.759754 ≈ 1.20095, so a direct conversion and one chained
 * through litres agree to float precision.
 */
package calculate.willmaze.ru.build_calculate.dialog_convert_list;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

public class Litr_Pinta extends AppCompatActivity implements TextWatcher{
    MainSolve mainSolve;
    EditText in1Litr, in2PintUsa, in3PintUk;
    Helpfull helpfull;
    /**
     * The result names pair a row number with a target unit: row 1 is read from litres, row 2 from
     * US pints, and row 3 from UK pints.
     */
    TextView it1pintUSA, it1pintUK, it2litr, it2pintUk, it3litr, it3pintUSA;     //поля
    ImageView icClear1, icClear2, icClear3;

    // коэффициенты пересчета
    float
            litrPintUK = 1.759754f, // 1 литр в имперских (UK) пинтах
            litrPintUSA = 2.1133764f, // 1 литр в пинтах US
            UkPintUSA = 1.2009499f; // 1 пинта UK в пинтах US


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_litr__pinta);
        setupActionBar();
        setTitleName(this.getString(R.string.title_litr_gallon));

        mainSolve = new MainSolve();
        helpfull = new Helpfull();

        in1Litr = (EditText) findViewById(R.id.in1Litr);
        mainSolve.tpfc(in1Litr, this);
        mainSolve.tw(in1Litr, this);
        in2PintUsa = (EditText) findViewById(R.id.in2PintUsa);
        mainSolve.tpfc(in2PintUsa, this);
        mainSolve.tw(in2PintUsa, this);
        in3PintUk = (EditText) findViewById(R.id.in3PintUk);
        mainSolve.tpfc(in3PintUk, this);
        mainSolve.tw(in3PintUk, this);

        it1pintUSA = (TextView) findViewById(R.id.it1pintUSA);
        it1pintUK = (TextView) findViewById(R.id.it1pintUK);
        it2litr = (TextView) findViewById(R.id.it2litr);
        it2pintUk = (TextView) findViewById(R.id.it2pintUk);
        it3litr = (TextView) findViewById(R.id.it3litr);
        it3pintUSA = (TextView) findViewById(R.id.it3pintUSA);
        
        icClear1 = (ImageView)findViewById(R.id.icClear1);
        icClear1.setOnClickListener(view ->{
        clearFields1();
        });

        icClear2 = (ImageView)findViewById(R.id.icClear2);
        icClear2.setOnClickListener(view ->{
        clearFields2();
        });

        icClear3 = (ImageView)findViewById(R.id.icClear3);
        icClear3.setOnClickListener(view ->{
        clearFields3();
        });
    }

    /**
     * Блок вычисления
     */
    private void solve1() {
        // Both row-1 results are cleared before the empty and parse checks, so neither can keep a
        // value from earlier text.
        it1pintUSA.setText("");
        it1pintUK.setText("");

        if (in1Litr.length() == 0) return;
        
        float in;
        try {
            in = Float.parseFloat(in1Litr.getText().toString());
        } catch (NumberFormatException e) {
            // Unparsable text such as "." or "-" ends the row here, with both results blank.
            return;
        }
        // Litres are multiplied by per-litre factors: 2 L gives 4.2267528 US pints and 3.519508 UK
        // pints, and each result is passed to nF with 6.
        float out1 = in*litrPintUSA;                    // Litr -> to pint USA
        float out2 = in*litrPintUK;                     // Litr -> to pint UK

        it1pintUSA.setText(mainSolve.nF(out1, 6));     /// чистим значение после ноля от 6 цифр
        it1pintUK.setText(mainSolve.nF(out2, 6));      /// чистим значение после ноля от 6 цифр
        
    }

    private void solve2() {
        it2litr.setText("");
        it2pintUk.setText("");

        if (in2PintUsa.length() == 0) return;
        
        float in;
        try {
            in = Float.parseFloat(in2PintUsa.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Dividing reverses the per-litre factor: 1 US pint / 2.1133764 ≈ 0.47318 L, and 1 /
        // 1.2009499 ≈ 0.83267 UK pint.
        float out1 = in / litrPintUSA;                   // pint USA -> to litr
        float out2 = in / UkPintUSA;                  // pint US -> to UK pint

        it2litr.setText(mainSolve.nF(out1, 6));     /// чистим значение после ноля от 6 цифр
        it2pintUk.setText(mainSolve.nF(out2, 6));   /// чистим значение после ноля от 6 цифр

    }

    private void solve3() {
        it3litr.setText("");
        it3pintUSA.setText("");

        if (in3PintUk.length() == 0) return;
        
        float in;
        try {
            in = Float.parseFloat(in3PintUk.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // 1 UK pint / 1.759754 ≈ 0.56826 L, and 1 × 1.2009499 gives 1.2009499 US pints.
        float out1 = in / litrPintUK;                   // pint UK -> to litr
        float out2 = in*UkPintUSA;                  // UK pint -> to US pint

        it3litr.setText(mainSolve.nF(out1, 6));     /// чистим значение после ноля от 6 цифр
        it3pintUSA.setText(mainSolve.nF(out2, 6));  /// чистим значение после ноля от 6 цифр

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All three rows rerun on every call, because the Editable argument is not used to find
        // the field that changed.
        solve1();
        solve2();
        solve3();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Очистка полей
     */
    private void clearFields1(){
        in1Litr.setText("");
        // The direct call blanks the row-1 results as part of the clear, whether or not the text
        // change reaches afterTextChanged.
        solve1();
    }

    private void clearFields2(){
        in2PintUsa.setText("");
        solve2();
    }
    private void clearFields3(){
        in3PintUk.setText("");
        solve3();
    }



    /**
     * Задание шаблона активити
     */
    private void setupActionBar() {
        // This must run before setTitleName, because the toolbar_title view exists only in this
        // custom layout.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_walls); // карманный вызов своего шаблона
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  // управление
    }

    /**
     * Задание названия активити
     */
    private void setTitleName(String title){
        TextView titleName;
        try {
            // получить ресурс id поля отображения названия из шаблона
            titleName = (TextView) findViewById(getResources().getIdentifier("toolbar_title", "id", getPackageName()));
            titleName.setText(title);

        }catch (NullPointerException e){e.printStackTrace();}
    }

    /**
     * задание действия выхода по кнопке Трех полосок на Layout toolbar_custom_walls
     */
    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow enabled in setupActionBar acts as Back, and returning true marks the
        // navigation handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.simple_menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matched items break and then fall through to super, whose result is returned for every
        // item.
        switch (item.getItemId()) {
            case R.id.menurate:
                helpfull.rate_app_do(this); // оценить программу
                break;
            case R.id.menumessage:
                helpfull.dev_message(this); //сообщение разработчику
                break;
            case R.id.menucalc:
                startActivity(new Intent(this, Calculator.class)); //калькулятор
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
