/*
 * Square plate calculator screen: from one side length it shows the area and perimeter, and it can
 * pass the metric results on to the plate foundation screen. A switch chooses between metric input
 * and foot/inch input. Metric input is solved by MainSolve.SqurSolve with the unit picked in the
 * spinner. Foot/inch input is typed on a custom keyboard and solved here in solveFoot. The FOOTRUN
 * flag, set in changeMetric, decides which solver each text change and each onResume calls. clean
 * resets both inputs, the result and the stored values.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_squr_pl;

public class Pl_Square extends CalcActivity implements TextWatcher {
    /**
     * True while the foot mode is active; changed only in changeMetric and read by
     * afterTextChanged and onResume to pick solveFoot or solve.
     */
    Boolean FOOTRUN = false;
    TextView result;
    private ImageView backBtn; //кнопка назад
    private CardView calcPlateBtn;

    /**
     * Opens the plate foundation screen with the metric area and perimeter strings; solve shows
     * the button that calls this only after it has filled both values.
     */
    private void initPlateActivity() {
        Intent intent = new Intent(this, RandomFundPlate.class);
        intent.putExtra("Avalue", Val_area);
        intent.putExtra("Bvalue", Val_per);
        intent.putExtra("plate_type", "plate_square");
        startActivity(intent);
    }

    /**
     * Binds the toolbar and unit-switch views inherited from CalcActivity and wires their clicks;
     * changeMetric relies on metricSwitch and the two system labels bound here.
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
     * Foot-mode solver: the converted value is treated as inches, so the squared side divided by
     * 144 gives square feet and the four-side sum divided by 12 gives feet. Example: 24 in gives
     * area 576 / 144 = 4 and perimeter 96 / 12 = 8. It leaves the plate button and
     * Val_area/Val_per untouched.
     */
    private void solveFoot() {
        result.setText("");
        // The conversion runs before the empty check, so it also receives empty text; its value is
        // used only in the else branch.
        fin = ac.converter(footSideField.getText().toString(), footSideField);

        if (footSideField.getText().toString().equals("")) {
            result.setText(R.string.error_empty_fields);
        } else {
            area = (fin * fin) / 144;
            perim = (fin * 4) / 12;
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
     * Runs after each edit in a field handed to ms.tw with this activity as watcher, and
     * recomputes with the solver for the current mode.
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
        // Both branches clear the inputs first, so a value typed in one unit system is not carried
        // into the other. They then swap the visible input groups, set FOOTRUN and highlight the
        // active system label; only the switch into feet records an event.
        try {
            if (metricSwitch.isChecked()) {
                // clean runs while FOOTRUN still holds the old mode, so any recalculation
                // triggered by the cleared fields uses the previous solver on empty input.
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
     * Empties both inputs, the result and the values forwarded to the plate screen, and hides the
     * plate button so the plate screen is not opened with stale numbers.
     */
    @Override
    public void clean() {
        sideField.setText("");
        footSideField.setText("");
        result.setText("");
        Val_area = "";
        Val_per = "";
        calcPlateBtn.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom foot keyboard if it is open; only a press with the keyboard
        // hidden finishes the activity.
        if (mCustomKeyboard.isCustomKeyboardVisible())
            mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__square);
        // startSetup must run first because changeMetric, solve and the info button all use the
        // helpers it creates.
        startSetup();
        initUiButtons();

        // The custom keyboard is registered only for the foot input; the metric field keeps the
        // normal input.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);

        sideField = findViewById(R.id.in1);
        ms.tw(sideField, this);
        footSideField = findViewById(R.id.fin1);
        ms.tw(footSideField, this);
        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(v -> initPlateActivity());
        result = findViewById(R.id.result);

        in1sp = findViewById(R.id.in1sp);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new clk1_squr_pl(this));
        setupMeasure();
    }

    /**
     * Recomputes on every return to the screen so the result matches the current inputs and mode,
     * then loads the square diagram.
     */
    @Override
    public void onResume() {
        // Каждый раз при входе пересчитывым и обновляем
        super.onResume();
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
        loadScheme(R.mipmap.pl_square);
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    float area;
    float perim;
    float in;
    float fin;
    public String in1hint;
    /**
     * Unit selector passed with the side text to SqurSolve; starts at 1.
     */
    public int in1S = 1;

    /**
     * Metric area and perimeter strings from SqurSolve, forwarded as the Avalue and Bvalue extras;
     * emptied by clean.
     */
    String Val_area;
    String Val_per;
    Spinner in1sp;
    private EditText sideField;
    private EditText footSideField;

    public void solve() {
        result.setText("");
        calcPlateBtn.setVisibility(View.GONE);
        // Empty input leaves the result blank and the plate button hidden.
        if (sideField.getText().toString().equals("")) {
            return;
        }
        // SqurSolve returns the display text at index 0, the area at 1 and the perimeter at 2.
        String[] solution = ms.SqurSolve(this, sideField.getText().toString(), in1S);
        result.setText(solution[0]);
        Val_area = solution[1];
        Val_per = solution[2];
        calcPlateBtn.setVisibility(View.VISIBLE);
    }
}
