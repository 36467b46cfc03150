/*
 * Drives a screen that computes the area and perimeter of a T-shaped plate from four side lengths,
 * in metric or in imperial units. Each edit in any of the eight input fields calls
 * afterTextChanged, which reruns solve or solveFoot depending on FOOTRUN. The metric path hands
 * the raw texts and the per-field ints in1S–in4S to MainSolve.TSolve and keeps its area and
 * perimeter strings. Those strings are then forwarded to RandomFundPlate. The foot path converts
 * and computes locally and only shows the text result. Toggling the switch clears every field
 * before changing mode.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_t_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_t_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_t_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk4_t_pl;

public class Pl_T extends CalcActivity implements TextWatcher {

    private CardView calcPlateBtn;

    /**
     * fin1–fin4 first hold the converter's output for the foot fields, then that value divided by
     * 12; area and perim keep the last foot-mode results.
     */
    float in1, in2, in3, in4, fin1, fin2, fin3, fin4;
    EditText in1Text, in2Text, in3Text, in4Text;
    public String in1hint, in2hint, in3hint, in4hint;
    Spinner in1sp, in2sp, in3sp, in4sp;
    EditText fa, fb, fc, fd;
    TextView result;
    float area, perim;
    /**
     * Area and perimeter strings from the last metric solve, sent as extras by initPlateActivity;
     * clean resets both to empty.
     */
    String Val_area, Val_per;
    /**
     * True while the imperial switch is checked; afterTextChanged and onResume read it to pick
     * solveFoot over solve.
     */
    Boolean FOOTRUN=false;
    /**
     * Passed to ms.TSolve beside each metric field's text, in the same order; each starts at 1 and
     * the four spinner listeners are built with this activity.
     */
    public int in1S=1;
    public int in2S=1;
    public int in3S=1;
    public int in4S=1;
    private ImageView backBtn;

    /**
     * Opens the plate screen with the last metric results and the "plate_form_t" type tag, so
     * RandomFundPlate knows which shape the values come from; the button that calls this is shown
     * only after a successful metric solve.
     */
    private void initPlateActivity(){
        Intent intentResult = new Intent(this, RandomFundPlate.class);
        intentResult.putExtra("Avalue", Val_area);
        intentResult.putExtra("Bvalue", Val_per);
        intentResult.putExtra("plate_type", "plate_form_t");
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
        usInfoCont = findViewById(R.id.usInfoCont);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(Pl_T.this));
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
     * Must run before the ms.tw calls in onCreate, because ms is created here and would otherwise
     * be null there.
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
        setContentView(R.layout.pl__t);
        startSetup();
        initUiButtons();
        // The custom keyboard is registered only for the four foot fields, so metric fields keep
        // the default input.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

        in1Text = findViewById(R.id.in1);
        // Each field is passed to ms.tw together with this activity as the TextWatcher, whose
        // afterTextChanged recomputes on every edit.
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

        // One adapter built from R.array.mat_lg_type is shared by all four spinners, so they offer
        // identical choices.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in3sp.setAdapter(adapter);
        in4sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new clk1_t_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_t_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_t_pl(this));
        in4sp.setOnItemSelectedListener(new clk4_t_pl(this));
        setupMeasure();
    }

    @Override
    public void changeMetric(){
        // Checked switch means imperial mode. Both branches call clean first, so inputs and
        // results from the old mode never carry over, then swap the visible parameter group and
        // bolden the active label; any exception is only printed.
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
                usInfoCont.setVisibility(View.VISIBLE);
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

        // A first back press closes the custom keyboard if it is open; only a press while it is
        // hidden finishes the activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {

            mCustomKeyboard.hideCustomKeyboard();

        } else {
            this.finish();

        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Recomputes in the current mode on every resume, so the result text is rebuilt from
        // whatever the fields still hold.
        if (FOOTRUN) {
            solveFoot();

        } else {
            solve();
        }
        loadScheme(R.mipmap.pl_t);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // beforeTextChanged and onTextChanged are empty; all recalculation happens here, after the
        // text is final.
        if (FOOTRUN) {
            solveFoot();

        } else {
            solve();
        }

    }

    // Расчёт в метрических единицах
    public void solve(){

        // The result is cleared and the plate button hidden first, so if any field is empty both
        // stay that way.
        result.setText("");
        calcPlateBtn.setVisibility(View.GONE);
        if (!in1Text.getText().toString().equals("") && !in2Text.getText().toString().equals("") && !in3Text.getText().toString().equals("") && !in4Text.getText().toString().equals("")){
            // met_res[0] is the text shown on screen, while met_res[1] and met_res[2] are the area
            // and perimeter strings kept for the plate screen.
            String[] met_res = ms.TSolve(this,
                    in1Text.getText().toString(), in1S, in2Text.getText().toString(), in2S,
                    in3Text.getText().toString(), in3S, in4Text.getText().toString(), in4S);
            result.setText(met_res[0]);
            Val_area = met_res[1];
            Val_per = met_res[2];
            calcPlateBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works from the foot fields only and leaves Val_area, Val_per and the plate button as they
     * are, so only the text result changes.
     */
    private void solveFoot(){
        result.setText("");
        fin1 = ac.converter(fa.getText().toString(), fa);
        fin2 = ac.converter(fb.getText().toString(), fb);
        fin3 = ac.converter(fc.getText().toString(), fc);
        fin4 = ac.converter(fd.getText().toString(), fd);
        // The converter runs before this check; with any foot field empty, the error string
        // replaces the result.
        if (!fa.getText().toString().equals("") && !fb.getText().toString().equals("") && !fc.getText().toString().equals("") && !fd.getText().toString().equals("")){
            fin1 = fin1/12;
            fin2 = fin2/12;
            fin3 = fin3/12;
            fin4 = fin4/12;
            // Area is the sum of two rectangles, fin1 by fin2 and fin3 by fin4; with 10, 2, 2 and
            // 6 after scaling this is 20 + 12 = 32.
            area = (fin1*fin2)+(fin3*fin4);
            // With the same values, (6 + 2) * 2 + 2 + 2 = 20; ms.nF formats both numbers to two
            // decimals for the string resource.
            perim = (fin4+fin3)*2+fin2+fin2;
            result.setText(getString(R.string.pl_itog_ft, ms.nF(area, 2), ms.nF(perim, 2)));
        } else {
            result.setText(R.string.error_empty_fields);
        }
    }

}
