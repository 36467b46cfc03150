/*
 * Activity that computes a circle's area and circumference in metric or foot units. On each text
 * change, and again in onResume, the FOOTRUN flag chooses the solver. solve passes in1Field's text
 * and the unit index in1S to ms.CircleSolve, while solveFoot converts fin1 and does the geometry
 * itself. changeMetric flips FOOTRUN, clears every input and swaps the visible parameter panels. A
 * successful metric solve stores the area and perimeter strings, which the plate button then
 * forwards to RandomFundPlate.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_circle_pl;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Circle_pl extends CalcActivity implements TextWatcher {

    private FirebaseAnalytics firebaseAnalytics;

    private LinearLayout footlay;
    private ImageView backBtn;
    private EditText in1Field;
    private EditText fin1;
    private TextView result;
    private Spinner in1sp;
    private CardView calcPlateBtn;

    /**
     * Selects the solver for text changes and onResume: true runs solveFoot and false runs solve.
     * Only changeMetric sets it, so the screen starts in metric mode.
     */
    private Boolean FOOTRUN = false;

    /**
     * Unit index passed to ms.CircleSolve along with in1Field's text; it starts at 1 and is
     * public.
     */
    public int in1S = 1;
    /**
     * Float copies of π and 2π used by solveFoot, so the π factor has float precision even though
     * area and perim are doubles.
     */
    private float pi = (float) Math.PI;
    private float pi2 = (float) (Math.PI * 2);
    double res1, area, perim, diameter, radius;
    public String in1hint;

    /**
     * Area and perimeter strings from the last successful metric solve, sent as the Avalue and
     * Bvalue extras; clean resets them to empty, and solveFoot never sets them.
     */
    private String Val_area, Val_per;

    /**
     * Starts RandomFundPlate with the stored strings and plate_type plate_circle; it is reached
     * only through calcPlateBtn, which solve shows only after storing both values.
     */
    private void initPlateActivity() {
        Intent plate = new Intent(this, RandomFundPlate.class);
        plate.putExtra("Avalue", Val_area);
        plate.putExtra("Bvalue", Val_per);
        plate.putExtra("plate_type", "plate_circle");
        startActivity(plate);
    }

    /**
     * Binds the CalcActivity views for this layout and wires their clicks: the switch goes to
     * changeMetric, the clear button to clean, the calc button to the Calculator screen and the
     * back button to onBackPressed.
     */
    private void initUiButtons() {
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        calcFunctionView = findViewById(R.id.function_view);
        footParams = findViewById(R.id.footParams);
        metricParams = findViewById(R.id.metricParams);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(e -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(b ->
                startActivity(new Intent(Circle_pl.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(c -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(e -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Foot mode divides the converted fin1 value by 12 and treats it as a diameter. Example: a
     * value of 24 gives 2, so radius 1, area π·1² ≈ 3.14 and perimeter 2π·1 ≈ 6.28.
     */
    private void solveFoot() {
        result.setText("");
        //диаметр
        res1 = ac.converter(fin1.getText().toString(), fin1);
        // ac.converter has already run by this point even on an empty field; only the emptiness
        // check decides whether its value is used.
        if (fin1.length() == 0) {
            //Вывод ошибки при пустых полях
            result.setText(R.string.error_empty_fields);
        } else {
            res1 /= 12;
            //Вычисление радиуса
            radius = res1 / 2;
            //вычисление площади
            area = pi * Math.pow(radius, 2);
            //высчисление длины окружности
            perim = pi2 * radius;
            //вывод результата
            result.setText(getString(R.string.pl_itog_ft,
                    ms.nF(Double.valueOf(area), 2),
                    ms.nF(Double.valueOf(perim), 2)));
        }
    }

    /**
     * Creates hp, ms and ac, which the click handlers, changeMetric, the ms.tw calls and solveFoot
     * all use, so onCreate calls it before anything else touches them.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Both branches clear the inputs first, so a value typed in one unit system is never read as
     * the other. The active label is drawn bold in metricActiveColor, and the analytics event is
     * logged only when switching to feet. Any exception is printed and otherwise ignored.
     */
    @Override
    public void changeMetric() {
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;
                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {
                clean();
                hp.footUiChange(this, false, footParams, metricParams);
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

    /**
     * Resets the inputs, the result and the stored values, and hides calcPlateBtn so that no stale
     * area or perimeter can be passed to the plate screen. The result is cleared after the fields,
     * so it ends up blank.
     */
    @Override
    public void clean() {
        in1Field.setText("");
        fin1.setText("");
        result.setText("");
        //clean data
        Val_area = "";
        Val_per = "";
        calcPlateBtn.setVisibility(View.GONE);
    }

    /**
     * A back press first closes the custom keyboard if it is open; only a press made while it is
     * hidden finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl_circle);
        startSetup();
        initUiButtons();

        // The custom keyboard from R.xml.ftkbd is attached only to fin1, the field that solveFoot
        // reads.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);

        mainScheme = findViewById(R.id.main_scheme);
        footParams = findViewById(R.id.footParams);
        footlay = findViewById(R.id.footlay);
        in1Field = findViewById(R.id.in1);
        ms.tw(in1Field, this);

        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1, this);

        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(v -> initPlateActivity());

        result = findViewById(R.id.result);
        in1sp = findViewById(R.id.in1sp);
        // The unit spinner lists names from R.array.mat_lg_type; its item listener receives this
        // activity.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new clk1_circle_pl(this));
        setupMeasure();
    }

    /**
     * Recomputes in the current mode on every return to the foreground, so the result matches the
     * fields after a screen such as the calculator closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FOOTRUN) solveFoot();
        else solve();
        loadScheme(R.mipmap.pl_circle);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every change reruns the whole calculation for the active mode.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (FOOTRUN) {
            solveFoot();
        } else solve();
    }

    /**
     * Metric path: an empty in1Field leaves the result blank and calcPlateBtn hidden.
     * ms.CircleSolve returns the display text at index 0 and the area and perimeter at indexes 1
     * and 2; the button is shown only after both values are stored.
     */
    public void solve() {
        result.setText("");
        calcPlateBtn.setVisibility(View.GONE);

        //Circle
        if (in1Field.getText().toString().equals("")) return;
        String[] resCircle = ms.CircleSolve(this, in1Field.getText().toString(), in1S);
        result.setText(resCircle[0]);
        Val_area = resCircle[1];
        Val_per = resCircle[2];
        calcPlateBtn.setVisibility(View.VISIBLE);
    }
}
