/*
 * Converts between litres and gallons on one screen using the single factor 3.7854: the top field
 * divides litres by it, and the bottom field multiplies gallons by it. onCreate loads the layout
 * and the custom toolbar with its title. It passes both inputs to mainSolve.tpfc and mainSolve.tw
 * with this activity as the TextWatcher. Each afterTextChanged call recomputes both results. Each
 * clear icon empties one input and its result, and the options menu leads to rating, messaging or
 * the calculator.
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

public class Litr_gallon extends AppCompatActivity implements TextWatcher{
    MainSolve mainSolve;
    EditText in1, in2;
    Helpfull helpfull;
    TextView it1, it2;
    ImageView icClearTop, icClearBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_litr_gal);
        setupActionBar();
        setTitleName(this.getString(R.string.title_litr_gallon));

        mainSolve = new MainSolve();
        helpfull = new Helpfull();

        in1 = (EditText) findViewById(R.id.in1);
        mainSolve.tpfc(in1, this);
        mainSolve.tw(in1, this);
        in2 = (EditText) findViewById(R.id.in2);
        mainSolve.tpfc(in2, this);
        mainSolve.tw(in2, this);

        it1 = (TextView) findViewById(R.id.it1);
        it2 = (TextView) findViewById(R.id.it2);
        
        icClearTop = (ImageView)findViewById(R.id.icClearTop);
        icClearTop.setOnClickListener(view ->{
            clearTopFields();
        }); 
        
        icClearBottom = (ImageView)findViewById(R.id.icClearBottom);
        icClearBottom.setOnClickListener(view ->{
            clearBottomFields();
        });

        
    }
    /**
     * Блок вычисления
     */
    private void solveTop() {
        it1.setText("");                    // очистка
        if (in1.length() == 0) return;      // первичная проверка на заполнение полей

        float in;
        try {
            in = Float.parseFloat(in1.getText().toString());
        } catch (NumberFormatException e) {
            // Text Float.parseFloat rejects, such as "." or "-" while typing, stops here with it1
            // already blank.
            return;
        }
        // The division runs in double and is cast to float: 10 L / 3.7854 ≈ 2.6417, which is then
        // passed to nF with 3.
        float out = (float) (in/3.7854);       // из литров в галлоны
        it1.setText(mainSolve.nF(out, 3));     /// чистим значение после ноля от 3 цифр
    }

    private void solveBottom() {
        it2.setText("");
        if (in2.length() == 0) return;

        float in;
        try {
            in = Float.parseFloat(in2.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // This uses the same factor as the top conversion, so 2 gal × 3.7854 gives 7.5708 L, and
        // 2.6417 comes back to about 10.
        float out = (float) (in*3.7854);  //из галона в литр
        it2.setText(mainSolve.nF(out, 3));     /// чистим значение после ноля от 3 цифр

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable argument is unused, so any edit in either field recomputes both results.
        solveTop();
        solveBottom();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Очистка полей
     */
    private void clearTopFields(){
        in1.setText("");
        // Calling solveTop directly blanks it1 as part of the clear, instead of depending on the
        // text change to reach afterTextChanged.
        solveTop();
    }

    private void clearBottomFields(){
        in2.setText("");
        solveBottom();
    }

    /**
     * Задание шаблона активити
     */
    private void setupActionBar() {
        // This runs before setTitleName in onCreate, because the title view is part of this custom
        // layout.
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
        // The Up arrow acts as Back; returning true tells the support library the navigation was
        // handled.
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
        // Each handled item breaks and still falls through to super, so the return value comes
        // from the superclass in every case.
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
