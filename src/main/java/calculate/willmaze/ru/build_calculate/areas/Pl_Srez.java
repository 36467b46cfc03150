/*
 * Computes the area and perimeter of a plate whose sides A, B and C form a right trapezoid, as the
 * foot-mode formulas show: A and C are the parallel sides and B is the height between them. Metric
 * input goes, with one spinner unit per side, to MainSolve.SrezSolve. The strings it returns fill
 * the result and the values forwarded to the plate foundation screen. Foot input on the custom
 * keyboard is solved here in solveFoot. FOOTRUN, flipped in changeMetric, selects the solver for
 * each text change and onResume, and clean empties all six fields.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_srez_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_srez_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_srez_pl;

public class Pl_Srez extends CalcActivity implements TextWatcher {

    /**
     * Set only by changeMetric; true means the foot/inch fields and solveFoot are in use.
     */
    Boolean FOOTRUN = false;
    TextView result;
    private ImageView backBtn; //кнопка назад
    private CardView calcPlateBtn;

    /**
     * Forwards the metric strings from the last successful solve, together with the plate type tag
     * for this shape.
     */
    private void initPlateActivity() {
        Intent intent = new Intent(this, RandomFundPlate.class);
        intent.putExtra("Avalue", Val_area);
        intent.putExtra("Bvalue", Val_per);
        intent.putExtra("plate_type", "plate_srez");
        startActivity(intent);
    }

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
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());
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
     * Foot-mode solver for the trapezoid: all three values are converted, but the result is
     * computed only when none of the three fields is empty.
     */
    private void solveFoot() {
        result.setText("");
        // Conversions run before the empty check, so empty text also reaches the converter; these
        // values are discarded when the check fails.
        res1 = ac.converter(footSideAField.getText().toString(), footSideAField);
        res2 = ac.converter(footSideBField.getText().toString(), footSideBField);
        res3 = ac.converter(footSideCField.getText().toString(), footSideCField);
        if (
                footSideAField.getText().toString().equals("") ||
                        footSideBField.getText().toString().equals("") ||
                        footSideCField.getText().toString().equals("")
        ) {
            result.setText(R.string.error_empty_fields);
        } else {
            // Inches to feet. Example: A = 24, B = 36 and C = 48 inches become 2, 3 and 4 ft.
            res1 = res1 / 12; //Исходное число - в дюймах, переведем их в фт
            res2 = res2 / 12;
            res3 = res3 / 12;
            // Trapezoid area is the mean of the parallel sides C and A times the height B; for the
            // example, (4 + 2) / 2 * 3 = 9 sq ft.
            area = ((res3 + res1) / 2) * res2;
            // The perimeter adds the slanted side, which is the hypotenuse of the offset |C − A|
            // and the height B. Example: 4 + 2 + 3 + sqrt(4 + 9) ≈ 12.61 ft.
            perim = (float) (res3 + res1 + res2 + Math.sqrt(Math.pow((Math.abs(res3 - res1)), 2) + Math.pow(res2, 2)));
            result.setText(getString(R.string.pl_itog_ft,
                    ms.nF(Float.valueOf(area), 2),
                    ms.nF(Float.valueOf(perim), 2)));
        }
    }

    private void startSetup() {
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Each edit in any of the six fields handed to ms.tw triggers a full recompute in the current
     * mode.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        //Пересчитать
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void changeMetric() {
        super.changeMetric();
        // clean runs before FOOTRUN changes, so recalculations triggered by the cleared fields use
        // the old mode on empty input; only the switch into feet records an event with IgluApp.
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
     * Clears both triples of side fields, the result and the forwarded values, and hides the plate
     * button.
     */
    @Override
    public void clean() {
        sideAField.setText("");
        sideBField.setText("");
        sideCField.setText("");
        footSideAField.setText("");
        footSideBField.setText("");
        footSideCField.setText("");
        result.setText("");
        Val_area = "";
        Val_per = "";
        calcPlateBtn.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // A visible foot keyboard is hidden instead of leaving the screen.
        if (mCustomKeyboard.isCustomKeyboardVisible())
            mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__srez);
        startSetup();
        initUiButtons();

        // Only the three foot fields use the custom keyboard; the metric fields keep the normal
        // input.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);

        sideAField = findViewById(R.id.in1);
        ms.tw(sideAField, this);
        sideBField = findViewById(R.id.in2);
        ms.tw(sideBField, this);
        sideCField = findViewById(R.id.in3);
        ms.tw(sideCField, this);

        footSideAField = findViewById(R.id.fin1);
        ms.tw(footSideAField, this);
        footSideBField = findViewById(R.id.fin2);
        ms.tw(footSideBField, this);
        footSideCField = findViewById(R.id.fin3);
        ms.tw(footSideCField, this);

        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(v -> initPlateActivity());
        result = findViewById(R.id.result);

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        // One adapter built from the same unit list backs all three spinners, and each spinner
        // gets its own listener class bound to this activity.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in3sp.setAdapter(adapter);

        in1sp.setOnItemSelectedListener(new clk1_srez_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_srez_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_srez_pl(this));
        setupMeasure();
    }

    @Override
    public void onResume() {
        // Каждый раз при входе пересчитывым и обновляем
        super.onResume();
        // Recalculates on every resume, then shows this shape's diagram.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
        loadScheme(R.mipmap.pl_srez);
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    private float perim;
    private float area;
    private float in1;
    private float in2;
    private float in3;
    public String in1hint;
    public String in2hint;
    public String in3hint;
    /**
     * Per-side unit selectors for A, B and C, passed to SrezSolve beside each side text; each
     * starts at 1.
     */
    public int in1S = 1;
    public int in2S = 1;
    public int in3S = 1;
    /**
     * Metric results forwarded as Avalue and Bvalue; set only by solve and emptied by clean.
     */
    String Val_area;
    String Val_per;
    /**
     * Foot-mode side lengths, in inches after conversion and in feet after the divisions in
     * solveFoot.
     */
    private float res1;
    private float res2;
    private float res3;
    Spinner in1sp;
    Spinner in2sp;
    Spinner in3sp;
    private EditText sideAField;
    private EditText sideBField;
    private EditText sideCField;
    private EditText footSideAField;
    private EditText footSideBField;
    private EditText footSideCField;


    public void solve() {
        result.setText("");
        calcPlateBtn.setVisibility(View.GONE);

        // All three sides are needed; if any is empty the result stays blank and the plate button
        // hidden.
        if (sideAField.getText().toString().equals("") ||
                sideBField.getText().toString().equals("") ||
                sideCField.getText().toString().equals("")) {
            return;
        }
        // SrezSolve receives each side text with its own unit; in the returned array, index 0 is
        // the display text, 1 the area and 2 the perimeter.
        String[] solution = ms.SrezSolve(this,
                sideAField.getText().toString(), in1S,
                sideBField.getText().toString(), in2S,
                sideCField.getText().toString(), in3S);
        result.setText(solution[0]);
        Val_area = solution[1];
        Val_per = solution[2];
        // The plate button becomes visible only here, after the values it forwards have been
        // filled.
        calcPlateBtn.setVisibility(View.VISIBLE);
    }
}
