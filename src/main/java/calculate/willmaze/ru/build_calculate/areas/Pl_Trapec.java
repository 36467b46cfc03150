/*
 * Drives a screen that computes the area and perimeter of a trapezoid-shaped plate from four side
 * lengths, in metric or imperial units. Every edit reaches afterTextChanged through ms.tw, and
 * FOOTRUN picks the metric solve or the foot-mode solveFoot. solve hands texts and the ints
 * in1S–in4S to MainSolve.TrpSolve and stores its area and perimeter strings. Those strings then
 * feed the RandomFundPlate launch. solveFoot computes locally as a rectangle minus a right
 * triangle and only updates the result text. Switching units clears all fields first.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_trp_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_trp_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_trp_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk4_trp_pl;

public class Pl_Trapec extends CalcActivity implements TextWatcher {

    private CardView calcPlateBtn;


    /**
     * res1–res4 hold the converted foot inputs, later divided by 12; rectArea and triangleArea are
     * the two parts that solveFoot subtracts to get area.
     */
    float in1, in2, in3, in4;
    EditText in1Text, in2Text, in3Text, in4Text;
    public String in1hint, in2hint, in3hint, in4hint;
    Spinner in1sp, in2sp, in3sp, in4sp;
    /**
     * Area and perimeter strings from the last metric solve, forwarded by initPlateActivity; reset
     * to empty by clean.
     */
    String Val_area, Val_per;
    EditText fa, fb, fc, fd;
    TextView result;
    float area, perim,
            res1,
            res2,
            res3,
            res4,
            rectArea,
            triangleArea;
    /**
     * True while the imperial switch is checked; read by afterTextChanged and onResume to choose
     * between solveFoot and solve.
     */
    Boolean FOOTRUN=false;
    /**
     * Passed to ms.TrpSolve next to each metric field's text in matching order; each starts at 1,
     * and the spinner listeners get this activity at construction.
     */
    public int in1S=1;
    public int in2S=1;
    public int in3S=1;
    public int in4S=1;
    private ImageView backBtn;

    /**
     * Launches the plate screen with the stored metric results and the "plate_tracia" type tag;
     * reachable only through the button that solve shows after all four metric fields are filled.
     */
    private void initPlateActivity(){
        Intent  intentResult = new Intent(this, RandomFundPlate.class);
        intentResult.putExtra("Avalue", Val_area);
        intentResult.putExtra("Bvalue", Val_per);
        intentResult.putExtra("plate_type", "plate_tracia");
        startActivity(intentResult);
    }


    private void initUiButtons(){
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        calcFunctionView = findViewById(R.id.function_view);
        footParams = findViewById(R.id.footParams);
        metricParams = findViewById(R.id.metricParams);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(Pl_Trapec.this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> showFunctionView());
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
     * Has to run before onCreate reaches the ms.tw calls, since ms would still be null without it.
     */
    private void startSetup() {
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__trapec);
        startSetup();
        initUiButtons();
        // Only the four foot fields use the custom keyboard; the metric fields keep the default
        // input.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

        in1Text = findViewById(R.id.in1);
        // ms.tw receives each field plus this activity as its TextWatcher, so afterTextChanged
        // recalculates after every edit.
        ms.tw(in1Text, this);
        in2Text = findViewById(R.id.in2);
        ms.tw(in2Text, this);
        in3Text = findViewById(R.id.in3);
        ms.tw(in3Text, this);
        in4Text = findViewById(R.id.in4);
        ms.tw(in4Text, this);

        fa = findViewById(R.id.fin1);
        ms.tw(fa, this);
        fb = findViewById(R.id.fin2);
        ms.tw(fb, this);
        fc = findViewById(R.id.fin3);
        ms.tw(fc, this);
        fd = findViewById(R.id.fin4);
        ms.tw(fd, this);

        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(v -> initPlateActivity());

        result = findViewById(R.id.result);
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);

        // A single adapter over R.array.mat_lg_type serves all four spinners, so their lists are
        // identical.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in3sp.setAdapter(adapter);
        in4sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new clk1_trp_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_trp_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_trp_pl(this));
        in4sp.setOnItemSelectedListener(new clk4_trp_pl(this));
        setupMeasure();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // beforeTextChanged and onTextChanged do nothing; recomputation waits until the text has
        // changed.
        if (FOOTRUN) {
            solveFoot();

        } else {
            solve();
        }

    }

    @Override
    public void changeMetric(){
        // Checked means imperial mode. clean runs first in both branches so no values or results
        // cross between modes, then the visible parameter group swaps and the active label turns
        // bold; exceptions are printed and swallowed.
        super.changeMetric();
        try{
            if (metricSwitch.isChecked()){
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;
                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);
                IgluApp.addEvent("solve_param",
                        "foot_func","switch_done");
            } else {
                clean();
                hp.footUiChange(this, false, footParams, metricParams);
                FOOTRUN = false;
                tvSystemMetr.setTypeface(null, Typeface.BOLD);
                tvSystemImp.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricDisableColor);
                tvSystemMetr.setTextColor(metricActiveColor);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void clean() {
        in1Text.setText("");
        in2Text.setText("");
        in3Text.setText("");
        in4Text.setText("");
        fa.setText("");
        fb.setText("");
        fc.setText("");
        fd.setText("");
        result.setText("");
        Val_area ="";
        Val_per ="";
        calcPlateBtn.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // Back first hides an open custom keyboard; the activity finishes only when the keyboard
        // is already hidden.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {

            mCustomKeyboard.hideCustomKeyboard();

        } else {
            this.finish();

        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Recomputes in the active mode on each resume, rebuilding the result from the current
        // field contents.
        if (FOOTRUN) {
            solveFoot();

        } else {
            solve();
        }
        loadScheme(R.mipmap.pl_trapec);
    }

    // Расчёт в метрических единицах
    public void solve(){

        result.setText("");
        // Runs only when all four fields are non-empty. Otherwise the result stays blank and the
        // plate button is hidden.
        if (!in1Text.getText().toString().equals("") && !in2Text.getText().toString().equals("") && !in3Text.getText().toString().equals("") && !in4Text.getText().toString().equals("")){
            // Index 0 is the displayed text, while indexes 1 and 2 are the area and perimeter
            // strings kept for the plate screen.
            String[] met_res =
                    ms.TrpSolve(this,
                    in1Text.getText().toString(), in1S, in2Text.getText().toString(), in2S,
                    in3Text.getText().toString(), in3S, in4Text.getText().toString(), in4S);
            result.setText(met_res[0]);
            Val_area = met_res[1];
            Val_per = met_res[2];
            calcPlateBtn.setVisibility(View.VISIBLE);
        } else {
            calcPlateBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Uses only the foot fields and does not touch Val_area, Val_per or the plate button, so the
     * plate screen still gets the last metric values.
     */
    private void solveFoot(){
        result.setText("");
        res1 = ac.converter(fa.getText().toString(), fa);
        res2 = ac.converter(fb.getText().toString(), fb);
        res3 = ac.converter(fc.getText().toString(), fc);
        res4 = ac.converter(fd.getText().toString(), fd);
        // Conversion happens before the emptiness check; any empty foot field replaces the result
        // with the error string.
        if (!fa.getText().toString().equals("") && !fb.getText().toString().equals("") && !fc.getText().toString().equals("") && !fd.getText().toString().equals("")){
            res1 = res1/12;
            res2 = res2/12;
            res3 = res3/12;
            res4 = res4/12;
            // Treats res3 by res4 as the bounding rectangle and removes the right triangle with
            // legs res3-res1 and res4-res2; for res1=2, res2=1, res3=5, res4=5 this gives 25 -
            // 3*4/2 = 19.
            rectArea = res3*res4;
            triangleArea = (res3-res1)*(res4-res2)/2;
            area = rectArea-triangleArea;
            // c^2 = a^2 + b^2
            double side = Math.sqrt(Math.pow(res3-res1,2)+Math.pow(res4-res2,2));
            // Perimeter is the four entered sides plus the slanted side; with the same values side
            // = sqrt(9+16) = 5 and perim = 5+5+2+1+5 = 18.
            perim = (float) (res4+res3+res1+res2+side);
            result.setText(getString(R.string.pl_itog_ft, ms.nF(area, 2), ms.nF(perim, 2)));
        } else {
            result.setText(R.string.error_empty_fields);
        }
    }

}
