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

/**
 * Two independent converters: in1 divided by 3600000 into it1, in2 multiplied by 3600000 into it2.
 */
public class Kvt_joule extends AppCompatActivity implements TextWatcher{
    MainSolve mainSolve;
    EditText in1, in2;
    Helpfull helpfull;
    TextView it1, it2;
    ImageView icClearTop, icClearBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_kvt_joule);
        setupActionBar();
        // The title view lives in the custom toolbar, so setupActionBar has to run before this.
        setTitleName(this.getString(R.string.title_joule_kvt));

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
        // Cleared first so an emptied field leaves a blank result instead of the previous one.
        it1.setText("");

        // An empty string would make Float.parseFloat throw, so nothing is computed.
        if (in1.length() == 0) return;

        float in;
        try {
            in = Float.parseFloat(in1.getText().toString());
        } catch (NumberFormatException e) { return; }
        // Float division with an int literal, no double step; 3600000 is exact as a float, so an
        // input of 1 shows 1/3600000.
        float out = in/3600000; //делим на 3 600 000

        it1.setText(mainSolve.nF(out, 3));     /// чистим значение после ноля от 3 цифр
    }

    private void solveBottom() {
        it2.setText("");

        if (in2.length() == 0) return;

        float in;
        try {
            in = Float.parseFloat(in2.getText().toString());
        } catch (NumberFormatException e) { return; }
        // Input 1 gives 3600000; a float holds about seven significant digits, so large products
        // lose their low digits.
        float out = in*3600000;  //умножаем на 3 600 000

        it2.setText(mainSolve.nF(out, 3));     /// чистим значение после ноля от 3 цифр

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both rows are recomputed on every edit; each reads only its own input.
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
        // Called directly so it1 is blank right after in1 is emptied.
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
        // This single flag clears the others, which is why home-as-up is re-enabled on the next
        // lines.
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
            // A missing toolbar_title id gives a null titleName; the NullPointerException is
            // caught and the title stays unset.
            titleName.setText(title);

        }catch (NullPointerException e){e.printStackTrace();}
    }

    /**
     * задание действия выхода по кнопке Трех полосок на Layout toolbar_custom_walls
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back; returning true marks it handled.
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
        // Every item, matched or not, still reaches the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
