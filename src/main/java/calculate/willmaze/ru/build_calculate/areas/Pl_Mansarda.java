/*
 * Computes the area and perimeter of the four-length shape shown in the scheme image. The lengths
 * are entered either as metric text with a spinner value each, or as foot-and-inch text. Each edit
 * to a watched field, and each resume, reruns solve or solveFoot according to FOOTRUN;
 * changeMetric flips that flag and the visible input group. The metric path uses
 * MainSolve.MansSolve and keeps its area and perimeter strings so the plate button can pass them
 * to RandomFundPlate. The foot path calculates here and only displays its text.
 */
package calculate.willmaze.ru.build_calculate.areas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.Random_Calc.RandomFundPlate;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_mans_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_mans_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_mans_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk4_mans_pl;

public class Pl_Mansarda extends CalcActivity implements TextWatcher {

    /**
     * The in fields feed solve and the fin fields feed solveFoot and the custom keyboard.
     */
    private EditText firstInput, secondInput, thirdInput, fourthInput, firstFootInput, secondFootInput, thirdFootInput, fourthFootInput;
    Spinner in1sp, in2sp, in3sp, in4sp;
    TextView result;
    /**
     * True while the imperial mode is on; every recalculation entry point reads it to choose
     * solveFoot or solve.
     */
    Boolean FOOTRUN = false;
    private ImageView backBtn;
    private CardView calcPlateBtn;
    /**
     * Area and perimeter strings from the last successful metric solve, sent as extras by
     * initPlateActivity; clean resets both to empty.
     */
    private String Val_area, Val_per;
    /**
     * fin1 to fin4 hold the converted foot values, and x and z are the two partial areas that
     * solveFoot sums into area.
     */
    float x, y, z, area, perim, fin1, fin2, fin3, fin4;

    /**
     * Values passed next to each metric text to MansSolve; they start at 1 and are public so other
     * classes can set them.
     */
    public int in1S = 1, in2S = 1, in3S = 1, in4S = 1;
    public String in1hint, in2hint, in3hint, in4hint;

    /**
     * Reachable only through calcPlateBtn, which solve makes visible after filling Val_area and
     * Val_per.
     */
    private void initPlateActivity() {
        Intent intent = new Intent(this, RandomFundPlate.class);
        intent.putExtra("Avalue", Val_area);
        intent.putExtra("Bvalue", Val_per);
        intent.putExtra("plate_type", "plate_mansarda");
        startActivity(intent);
    }

    // инициализация кнопок на которых установлены автоматические обработчики
    private void initUiButtons(){
        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);
        footParams = findViewById(R.id.footParams);
        metricParams = findViewById(R.id.metricParams);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(Pl_Mansarda.this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(Pl_Mansarda.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        mainScheme = findViewById(R.id.main_scheme);
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        setupSubsPrefs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__mansarda);
        // startSetup has to come first because the ms.tw calls below need ms, and the click
        // actions use hp.
        startSetup();
        // инициализация кнопок на которых установлены автоматические обработчики
        initUiButtons();

        // Only the four foot fields are registered with the keyboard built from R.xml.ftkbd; the
        // metric fields are not.
        mCustomKeyboard = new InputKeyboard( this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

        firstInput = findViewById(R.id.in1);
        // Each field is handed to ms.tw together with this activity as its TextWatcher, which is
        // how afterTextChanged reruns the calculation on edits.
        ms.tw(firstInput, this);
        secondInput = findViewById(R.id.in2);
        ms.tw(secondInput, this);
        thirdInput = findViewById(R.id.in3);
        ms.tw(thirdInput, this);
        fourthInput = findViewById(R.id.in4);
        ms.tw(fourthInput, this);

        firstFootInput = findViewById(R.id.fin1);
        ms.tw(firstFootInput, this);
        secondFootInput = findViewById(R.id.fin2);
        ms.tw(secondFootInput, this);
        thirdFootInput = findViewById(R.id.fin3);
        ms.tw(thirdFootInput, this);
        fourthFootInput = findViewById(R.id.fin4);
        ms.tw(fourthFootInput, this);

        calcPlateBtn = (CardView) findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(view -> initPlateActivity());

        result = findViewById(R.id.result);
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);
        // One adapter built from R.array.mat_lg_type is shared by all four spinners, so they list
        // the same choices.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in3sp.setAdapter(adapter);
        in4sp.setAdapter(adapter);

        // Each spinner gets its own listener object, and each listener receives this activity.
        in1sp.setOnItemSelectedListener(new clk1_mans_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_mans_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_mans_pl(this));
        in4sp.setOnItemSelectedListener(new clk4_mans_pl(this));

        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        // Called last, after metricSwitch and both system labels are assigned.
        setupMeasure();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes on return, for example from the calculator screen, so the result matches the
        // current fields and mode.
        if(FOOTRUN){
            solveFoot();
        }
        else {
            solve();
        }
        loadScheme(R.mipmap.pl_mans);
    }

    @Override
    public void onBackPressed() {
                // Back first closes the custom keyboard if it is open; only a press while it is
                // hidden finishes the activity.
                if( mCustomKeyboard.isCustomKeyboardVisible() )
                    mCustomKeyboard.hideCustomKeyboard();
            else
                finish();
    }

    @Override
    public void changeMetric(){
        super.changeMetric(); // сразу же обработать общие для всех калькуляторов методы
        try {
            if(metricSwitch.isChecked()) {
                // clean runs while FOOTRUN still holds the old value, so any reruns triggered by
                // clearing the fields use the old mode. clean empties result at its end, which
                // hides anything those reruns print.
                clean();
                hp.footUiChange(Pl_Mansarda.this, true, footParams, metricParams);
                FOOTRUN = true;
                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");

            }
            else {
                clean();
                hp.footUiChange(Pl_Mansarda.this, false, footParams, metricParams);
                FOOTRUN = false;
                tvSystemMetr.setTypeface(null, Typeface.BOLD);
                tvSystemImp.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricDisableColor);
                tvSystemMetr.setTextColor(metricActiveColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //метод для стартовых установок при первом открытии активити
    private void startSetup(){
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Reads the four foot fields through the converter and stops with the empty-fields message if
     * any text is empty. It then treats the shape as a trapezoid with parallel sides fin1 and fin3
     * and height fin2 minus fin4, standing on a fin3 by fin4 rectangle. Example after the division
     * by 12: fin1 4, fin2 10, fin3 8 and fin4 6 give x = 6 * 4 = 24, z = 48 and area 72.
     */
    private void solveFoot(){
        result.setText("");
        fin1 = ac.converter(firstFootInput.getText().toString(), firstFootInput);
        fin2 = ac.converter(secondFootInput.getText().toString(), secondFootInput);
        fin3 = ac.converter(thirdFootInput.getText().toString(), thirdFootInput);
        fin4 = ac.converter(fourthFootInput.getText().toString(), fourthFootInput);

        if(firstFootInput.getText().toString().equals("") ||
                secondFootInput.getText().toString().equals("") ||
                thirdFootInput.getText().toString().equals("") ||
                fourthFootInput.getText().toString().equals("")){
            result.setText(R.string.error_empty_fields);
            return;
        }
        // дюймы в футы
        fin1=fin1/12;
        fin2=fin2/12;
        fin3=fin3/12;
        fin4=fin4/12;

        x=(fin1+fin3)/2*(fin2-fin4);
        z=fin3*fin4;
        area = x+z;
        // две наклонные стороны
        double slopes = Math.sqrt((fin2-fin4)*(fin2-fin4)+(Math.pow((fin3-fin1),2)/4))*2;
        // Adds both slopes, the fin1 and fin3 sides and two fin4 walls; the example gives 8.944 +
        // 12 + 12 = 32.944, formatted through nF with 2.
        perim = (float) (slopes+(fin3+fin1)+fin4+fin4);
        String tmp;
        tmp = getString(R.string.pl_itog_ft, ms.nF(area, 2), ms.nF(perim, 2));
        result.setText(tmp);
    }

    /**
     * Hides the plate button first, so it stays hidden unless MansSolve is reached. It returns
     * early in foot mode or when any metric field is empty.
     */
    public void solve(){
        String []res;
        result.setText("");
        calcPlateBtn.setVisibility(View.GONE);
        if (FOOTRUN || firstInput.getText().toString().equals("") ||
                secondInput.getText().toString().equals("") ||
                thirdInput.getText().toString().equals("") ||
                fourthInput.getText().toString().equals(""))
            return;

        // MansSolve returns the display text at index 0 and the area and perimeter strings at 1
        // and 2; each text is paired with its spinner value.
        res = ms.MansSolve(this, firstInput.getText().toString(), in1S, secondInput.getText().toString(),
                in2S, thirdInput.getText().toString(), in3S, fourthInput.getText().toString(), in4S);

        result.setText(res[0]);
        Val_area = res[1];
        Val_per = res[2];
        calcPlateBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (FOOTRUN){
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void clean(){
            firstInput.setText("");
            secondInput.setText("");
            thirdInput.setText("");
            fourthInput.setText("");
            firstFootInput.setText("");
            secondFootInput.setText("");
            thirdFootInput.setText("");
            fourthFootInput.setText("");
            result.setText("");
            Val_area="";
            Val_per="";
            calcPlateBtn.setVisibility(View.GONE);
    }

}
