/*
 * Computes the area and perimeter of a rectangle from two lengths. The lengths are entered either
 * as metric text with a spinner value each, or as foot-and-inch text. Edits to any of the four
 * watched fields, and each resume, rerun solve or solveFoot according to FOOTRUN, which
 * changeMetric sets after clearing all input. Metric results come from MainSolve.PrmSolve, and
 * their area and perimeter strings are kept for the plate button that opens RandomFundPlate. Foot
 * results are calculated here and only displayed.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_pryam_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_pryam_pl;

public class Pl_Pryamoug extends CalcActivity implements TextWatcher {

    /**
     * fin1 and fin2 are the foot-and-inch fields, and res1 and res2 below hold their converted
     * values.
     */
    private EditText firstInput, secondInput, fin1, fin2;
    private float area, perim, res1, res2;
    public String in1hint, in2hint;
    TextView result;
    Spinner in1sp, in2sp;
    Boolean FOOTRUN = false;
    private ImageView backBtn;
    private CardView calcPlateBtn;
    /**
     * Filled only by a solve that reaches PrmSolve and sent as extras to the plate screen; clean
     * sets both to empty.
     */
    String Val_area, Val_per;

    /**
     * Values passed beside each metric text to PrmSolve; they start at 1 and are public.
     */
    public int in1S = 1, in2S = 1;

    /**
     * Reached only through calcPlateBtn, which solve shows after storing Val_area and Val_per.
     */
    private void initPlateActivity() {
        Intent intent = new Intent(this, RandomFundPlate.class);
        intent.putExtra("Avalue", Val_area);
        intent.putExtra("Bvalue", Val_per);
        intent.putExtra("plate_type", "plate_pryamougol");
        startActivity(intent);
    }

    /**
     * Looks up the measure switch, system labels, toolbar and purchase views inherited from
     * CalcActivity and wires their clicks. It needs the layout already set, and it calls
     * setupSubsPrefs after the purchase views are assigned.
     */
    private void initUiButtons(){
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> changeMetric());
        tvSystemMetr = (TextView) findViewById(R.id.tvSystemMetr);
        tvSystemImp = (TextView) findViewById(R.id.tvSystemImp);
        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);
        footParams = findViewById(R.id.footParams);
        metricParams = findViewById(R.id.metricParams);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(Pl_Pryamoug.this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(Pl_Pryamoug.this, Calculator.class)));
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
        setContentView(R.layout.pl_pryamoug);
        // Creates ms before the ms.tw calls below use it.
        startSetup();
        // инициализация кнопок на которых установлены автоматические обработчики
        initUiButtons();

        // Only the two foot fields are registered with the custom keyboard.
        mCustomKeyboard = new InputKeyboard( this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);

        firstInput = findViewById(R.id.in1);
        // Passing this activity to ms.tw is what lets afterTextChanged recompute on each edit.
        ms.tw(firstInput, this);
        secondInput = findViewById(R.id.in2);
        ms.tw(secondInput, this);

        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1, this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);

        calcPlateBtn = (CardView) findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(view -> initPlateActivity());

        result = (TextView) findViewById(R.id.result);
        in1sp = (Spinner) findViewById(R.id.in1sp);
        in2sp = (Spinner) findViewById(R.id.in2sp);
        ArrayAdapter<CharSequence>adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);

        in1sp.setOnItemSelectedListener(new clk1_pryam_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_pryam_pl(this));

        // Runs after initUiButtons has assigned metricSwitch and the system labels.
        setupMeasure();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes when the screen comes back, so the result fits the current fields and mode.
        if(FOOTRUN){
            solveFoot();
        }
        else {
            solve();
        }
        loadScheme(R.mipmap.pl_pugolnik);
    }

    @Override
    public void onBackPressed() {
                // An open custom keyboard is closed first; back finishes the activity only when
                // the keyboard is hidden.
                if( mCustomKeyboard.isCustomKeyboardVisible() )
                    mCustomKeyboard.hideCustomKeyboard();
            else
                finish();
    }

    @Override
    public void changeMetric(){
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                // clean runs before FOOTRUN changes, so any recalculation it triggers uses the old
                // mode. Its final reset of result wipes what that recalculation prints.
                clean();
                hp.footUiChange(Pl_Pryamoug.this, true, footParams, metricParams);
                FOOTRUN = true;
                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");

            } else {
                clean();
                hp.footUiChange(Pl_Pryamoug.this, false, footParams, metricParams);
                FOOTRUN = false;
                tvSystemMetr.setTypeface(null, Typeface.BOLD);
                tvSystemImp.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricDisableColor);
                tvSystemMetr.setTextColor(metricActiveColor);
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    //метод для стартовых установок при первом открытии активити
    private void startSetup(){
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Converts both foot fields, shows the empty-fields message if either is empty, then divides
     * by 12 and applies the rectangle formulas. Example: converted values 120 and 96 become 10 and
     * 8, giving area 80 and perimeter 2 * 18 = 36.
     */
    private void solveFoot(){
        result.setText("");
        res1 = ac.converter(fin1.getText().toString(), fin1);
        res2 = ac.converter(fin2.getText().toString(), fin2);
        // The single | evaluates both length checks, and the outcome matches ||.
        if(fin1.length() == 0 | fin2.length() == 0){
            result.setText(R.string.error_empty_fields);
            return;
        }
        // дюймы в футы
        res1 = res1 / 12;
        res2 = res2 / 12;
        area = res1 * res2;
        perim = 2*(res1+res2);
        String tmp;
        tmp = getString(R.string.pl_itog_ft, ms.nF(area, 2), ms.nF(perim, 2));
        result.setText(tmp);
    }

    /**
     * This method does not read FOOTRUN; afterTextChanged and onResume call it only in metric
     * mode. The plate button is hidden first and shown again only after PrmSolve returns.
     */
    public void solve(){
        String []res;
        result.setText("");
        calcPlateBtn.setVisibility(View.GONE);
        if (firstInput.getText().toString().equals("") ||
                secondInput.getText().toString().equals(""))
            return;

        // PrmSolve gives the display text at index 0 and the area and perimeter strings at 1 and
        // 2.
        res = ms.PrmSolve(this, firstInput.getText().toString(), in1S, secondInput.getText().toString(), in2S);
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
        // Every watched field lands here, so one edit recomputes the whole result in the current
        // mode.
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
        fin1.setText("");
        fin2.setText("");
        result.setText("");
        Val_area="";
        Val_per="";
        calcPlateBtn.setVisibility(View.GONE);
    }
}
