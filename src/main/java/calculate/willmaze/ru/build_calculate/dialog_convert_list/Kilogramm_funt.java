/*
 * Converts mass both ways on one screen: the top field takes kilograms and shows pounds, and the
 * bottom field takes pounds and shows kilograms. onCreate loads the layout and sets up the custom
 * toolbar and its title. It then passes both inputs to mainSolve.tpfc and mainSolve.tw with this
 * activity, which is the TextWatcher. Each afterTextChanged call reruns both conversions from the
 * current text of both fields. The options menu offers rating, a message to the developer, or the
 * calculator screen.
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

public class Kilogramm_funt extends AppCompatActivity implements TextWatcher{
    MainSolve mainSolve;
    EditText in1, in2;
    Helpfull helpfull;
    TextView it1, it2;
    ImageView icClearTop, icClearBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_kilo_funt);
        setupActionBar();
        setTitleName(this.getString(R.string.title_kilogramm_funt));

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
        // Each clear icon resets only its own input and result, so the other conversion stays on
        // screen.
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
        // The result is blanked before the checks, so an empty or unparsable entry never leaves an
        // old pound value showing.
        it1.setText("");
        if (in1.length() == 0) return;
        float in;
        // Text the parser rejects, such as a lone minus sign or point typed mid-entry, returns
        // here with it1 left empty.
        try {
            in = Float.parseFloat(in1.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // The division runs in double and is narrowed to float: 1 kg gives 1 / 0.4536 ≈ 2.2046,
        // which is passed to nF with 3.
        float out = (float) (in /0.4536); //из килограммов в фунты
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
        // This uses the same 0.4536 factor as the top conversion, so 10 gives 4.536 and 2.2046
        // comes back to about 1.
        float out = (float) (in * 0.4536);  //из фунтов в килограммы
        it2.setText(mainSolve.nF(out, 3));     /// чистим значение после ноля от 3 цифр
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable argument is ignored, so both sides are recomputed whatever field changed.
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
        // Calling solveTop directly blanks it1 as part of the clear itself, rather than relying on
        // the text change to reach afterTextChanged.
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
        // onCreate calls this before setTitleName, because the title TextView exists only inside
        // this custom toolbar layout.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_walls); // карманный вызов своего шаблона
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Задание названия активити
     */
    private void setTitleName(String title){
        TextView titleName;
        try{
            // получить ресурс id поля отображения названия из шаблона
            titleName = findViewById(getResources().getIdentifier("toolbar_title", "id", getPackageName()));
            titleName.setText(title);

        }catch (NullPointerException e){e.printStackTrace();}
    }

    /**
     * задание действия выхода по кнопке Трех полосок на Layout toolbar_custom_walls
     */
    @Override
    public boolean onSupportNavigateUp() {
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
        // Handled items break and still reach super, so the method returns the superclass result,
        // not true.
        switch (item.getItemId()) {
            case R.id.menurate:
                helpfull.rate_app_do(this);
                // оценить программу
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
