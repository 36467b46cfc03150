/*
 * Activity that computes the area and perimeter of a circular segment in metric or foot units. On
 * each text change, and again in onResume, the FOOTRUN flag chooses between two solvers. solve
 * validates the two metric texts and passes them to ms.ArcSolve with the unit indexes in1S and
 * in2S. solveFoot treats fin1 as the segment height and fin2 as the chord and does the geometry
 * itself. changeMetric flips the flag and clears everything, and a successful metric solve stores
 * the values that the plate button sends to RandomFundPlate.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_arc_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_arc_pl;

public class Pl_Arc extends CalcActivity implements TextWatcher {

    private ImageView backBtn;
    private EditText in1Field;
    private EditText in2Field;
    private EditText fin1;
    private EditText fin2;
    private TextView result;
    Spinner in1sp;
    Spinner in2sp;
    private CardView calcPlateBtn;

    /**
     * True runs solveFoot and false runs solve, both on text changes and in onResume; only
     * changeMetric sets it.
     */
    private Boolean FOOTRUN = false;

    /**
     * Unit indexes passed to ms.ArcSolve next to in1Field's and in2Field's text; both start at 1.
     */
    public int in1S = 1;
    public int in2S = 1;
    float pi2 = (float) (Math.PI * 2);
    /**
     * Float working values of solveFoot; res1 holds the segment height and res2 the chord, in feet
     * after the division by 12.
     */
    float res1, res2, area, perim, in1, in2;
    public String in1hint;
    public String in2hint;

    /**
     * Area and perimeter strings from the last successful ArcSolve, forwarded as Avalue and
     * Bvalue; clean empties them, and foot mode never sets them.
     */
    String Val_area, Val_per;


    /**
     * Starts RandomFundPlate with the stored strings and plate_type plate_arc; it is reachable
     * only through calcPlateBtn, which solve shows after storing both values.
     */
    private void initPlateActivity() {
        Intent plate = new Intent(this, RandomFundPlate.class);
        plate.putExtra("Avalue", Val_area);
        plate.putExtra("Bvalue", Val_per);
        plate.putExtra("plate_type", "plate_arc");
        startActivity(plate);
    }

    /**
     * Binds the CalcActivity views for this layout and wires the metric switch, info, calculator,
     * clear, function-view and back buttons.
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
                startActivity(new Intent(Pl_Arc.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(c -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(e -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        mainScheme = findViewById(R.id.main_scheme);
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Foot mode divides both converted values by 12 and applies r = h/2 + c²/(8h), with h from
     * fin1 and c from fin2. Example: 12 and 48 give h = 1 and c = 4, so r = 0.5 + 16/8 = 2.5.
     */
    private void solveFoot() {
        result.setText("");
        //первичное значение
        res1 = ac.converter(fin1.getText().toString(), fin1);
        //л=вторичное значение
        res2 = ac.converter(fin2.getText().toString(), fin2);

        //вывод ошибки о пустом поле
        boolean isEmpty = fin1.length() == 0;
        // The non-short-circuit OR checks both lengths, and either empty field shows the error
        // before any geometry runs.
        isEmpty = isEmpty | (fin2.length() == 0);
        if (isEmpty) {
            result.setText(R.string.error_empty_fields);
            return;
        }

        // A height larger than the chord is rejected. A height equal to the chord still passes and
        // yields a segment larger than a half circle.
        if (res1 > res2) {
            result.setText(R.string.error_size_a);
            return;
        }
        // A zero height is rejected here because the radius formula divides by 8·h.
        if (res1 == 0) {
            result.setText(R.string.error_size);
            return;
        }
        // The perimeter is the chord plus the arc, as in ms.ArcSolve.
        perim = 0;
        //количество футов в результатах
        res1 /= 12;
        res2 /= 12;
        //вычисление радиуса
        float radius = (float) (res1 / 2 + (Math.pow(res2, 2) / (8 * res1)));

        //rad true value
        float rad = (float) (2 * Math.asin((res2 / 2) / radius));
        //если высота сегмента больше радиуса,
        //то берётся дополнение угла до 2π
        if (res1 > radius) {
            // Example: h = 4 and c = 4 give r = 2 + 16/32 = 2.5 and θ ≈ 1.855; since 4 > 2.5, the
            // angle becomes 2π − 1.855 ≈ 4.429.
            rad = pi2 - rad;
        }
        // Arc length is r·θ. Example: θ = 2·asin(2/2.5) ≈ 1.855, so the arc is about 2.5 · 1.855 ≈
        // 4.64, and with the chord of 4 the perimeter is about 8.64.
        perim += res2 + radius * rad;
        // Segment area is r²/2·(θ − sin θ). For h = 1, c = 4 this is 3.125·(1.855 − 0.960) ≈ 2.80;
        // for h = 4, c = 4 it is 3.125·(4.429 + 0.960) ≈ 16.84.
        area = (float) ((Math.pow(radius, 2) / 2) * (rad - Math.sin(rad)));
        result.setText(getString(R.string.pl_itog_ft,
                ms.nF(Float.valueOf(area), 2),
                ms.nF(Float.valueOf(perim), 2)));
    }

    /**
     * Creates hp, ms and ac, which the ms.tw calls, changeMetric and solveFoot need, so onCreate
     * runs it before the rest of its setup.
     */
    private void startSetup() {
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Clears all four inputs before swapping panels, so values from one unit system are not reused
     * in the other. The analytics event is logged only on the switch to feet, and any exception is
     * printed and otherwise ignored.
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
     * Resets all four inputs, the result and the stored values, and hides calcPlateBtn so an old
     * segment cannot be sent to the plate screen.
     */
    @Override
    public void clean() {
        in1Field.setText("");
        in2Field.setText("");
        fin1.setText("");
        fin2.setText("");
        result.setText("");
        //clean data
        Val_area = "";
        Val_per = "";
        calcPlateBtn.setVisibility(View.GONE);
    }

    /**
     * Closes the custom keyboard first if it is visible; only a back press made while it is hidden
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__arc);
        startSetup();
        initUiButtons();

        //KEYBOARD

        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);

        //EditTexts
        in1Field = findViewById(R.id.in1);
        ms.tw(in1Field, this);
        in2Field = findViewById(R.id.in2);
        ms.tw(in2Field, this);
        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1, this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);

        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(v -> initPlateActivity());

        result = findViewById(R.id.result);
        //Spinners
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        // Both spinners share one adapter of unit names from R.array.mat_lg_type, but each has its
        // own item listener.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new clk1_arc_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_arc_pl(this));
        setupMeasure();
    }

    /**
     * Recomputes in the current mode on return, so the result reflects the fields after the
     * calculator or plate screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FOOTRUN) solveFoot();
        else solve();
        loadScheme(R.mipmap.pl_arc);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any change reruns the whole calculation for the active mode.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (FOOTRUN) {
            solveFoot();
        } else solve();
    }

    /**
     * Metric path: the result is cleared and the plate button hidden before any check, so every
     * early return leaves both blank.
     */
    public void solve() {
        result.setText("");
        calcPlateBtn.setVisibility(View.GONE);

        //Arc
        if (in1Field.getText().toString().equals("") || in2Field.getText().toString().equals(""))
            return;
        // The non-short-circuit | runs both checks each time. A failed checkNull on either text
        // stops silently, while a failed checkAvailableValue on either text shows error_size.
        if (!ms.checkNull(in1Field.getText().toString()) | !ms.checkNull(in2Field.getText().toString()))
            return;
        else if (!ms.checkAvailableValue(in1Field.getText().toString()) | !ms.checkAvailableValue(in2Field.getText().toString())) {
            result.setText(R.string.error_size);
            return;
        }
        // Each text is passed with its own unit index; index 0 of the returned array is the
        // display text, and indexes 1 and 2 are the stored area and perimeter.
        String[] resArc = ms.ArcSolve(this, in1Field.getText().toString(), in1S, in2Field.getText().toString(), in2S);
        // A null result from ArcSolve leaves the result blank and the plate button hidden.
        if (resArc != null) {
            result.setText(resArc[0]);
            Val_area = resArc[1];
            Val_per = resArc[2];
            calcPlateBtn.setVisibility(View.VISIBLE);
        }
    }
}
