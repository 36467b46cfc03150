/*
 * Calculates the area and perimeter of a U-shaped plate from five dimensions. They are entered
 * either in metric fields with a unit spinner each or in foot fields typed on a custom keyboard.
 * The activity is the TextWatcher handed to ms.tw for all ten fields, and afterTextChanged sends
 * each edit to solveFoot or solve according to FOOTRUN, which only changeMetric sets. Metric
 * results come back as strings from MainSolve.USolve, and the plate button forwards the stored
 * area and perimeter to RandomFundPlate. Foot results are computed locally from the converted
 * values, each divided by 12.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_u_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_u_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_u_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk4_u_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk5_u_pl;

public class Pl_U extends CalcActivity implements TextWatcher {
    TextView result;
    EditText input1Field, input2Field, input3Field, input4Field, input5Field,
            footInput1Field, footInput2Field, footInput3Field, footInput4Field, footInput5Field;
    /**
     * Unit index for each of the five inputs, passed beside its text to USolve; it starts at 1 and
     * is public, and this class never assigns it again.
     */
    public int in1S = 1, in2S = 1, in3S = 1, in4S = 1, in5S = 1;
    /**
     * True while the foot fields are active; only changeMetric writes it, and afterTextChanged and
     * onResume read it to choose the solver.
     */
    Boolean FOOTRUN = false;
    /**
     * Area and perimeter strings from the last metric solve, forwarded by initPlateActivity; clean
     * resets both to empty.
     */
    String Val_area, Val_per;
    /**
     * Scratch values for solveFoot; halfBaseDiff holds half of how far the fourth dimension
     * exceeds the first.
     */
    float halfBaseDiff, area, perim, fin1, fin2, fin3, fin4, fin5, in1, in2, in3, in4, in5;
    Spinner in1sp, in2sp, in3sp, in4sp, in5sp;
    public String in1hint, in2hint, in3hint, in4hint, in5hint;
    private ImageView backBtn;
    private CardView calcPlateBtn;
    private void initUiButtons(){
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        calcFunctionView = findViewById(R.id.function_view);
        footParams = findViewById(R.id.footParams);
        metricParams = findViewById(R.id.metricParams);
        usInfoCont = findViewById(R.id.usInfoCont);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());
        //back btn
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        //scheme
        mainScheme = findViewById(R.id.main_scheme);
        //sub
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }
    private void initPlateActivity(){
        // The area goes out under "Avalue" and the perimeter under "Bvalue", with plate_type
        // marking the U form for the plate screen.
        Intent intent = new Intent(this, RandomFundPlate.class);
        intent.putExtra("Avalue", Val_area);
        intent.putExtra("Bvalue", Val_per);
        intent.putExtra("plate_type", "plate_form_u");
        startActivity(intent);
    }
    @Override
    public void changeMetric() {
        // The base class runs first; both branches then clean every field, so values typed in one
        // unit system never carry into the other.
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                this.clean();
                hp.footUiChange(this, true, footParams, this.metricParams);
                FOOTRUN = true;
                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
                // Only this branch touches usInfoCont, making it visible when the foot fields are
                // switched on.
                usInfoCont.setVisibility(View.VISIBLE);
            } else {
                this.clean();
                hp.footUiChange(this, false, footParams, metricParams);
                FOOTRUN = false;
                tvSystemMetr.setTypeface(null, Typeface.BOLD);
                tvSystemImp.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricDisableColor);
                tvSystemMetr.setTextColor(metricActiveColor);
            }
        } catch (Exception e) {
            // Any failure during the switch is printed and swallowed, so the screen keeps whatever
            // state was reached before the failing call.
            e.printStackTrace();
        }
    }
    private void solveFoot(){
        result.setText("");
        // All five fields are converted before the emptiness check, so the converter runs on every
        // edit even while some are blank.
        fin1 = ac.converter(footInput1Field.getText().toString(), footInput1Field);
        fin2 = ac.converter(footInput2Field.getText().toString(), footInput2Field);
        fin3 = ac.converter(footInput3Field.getText().toString(), footInput3Field);
        fin4 = ac.converter(footInput4Field.getText().toString(), footInput4Field);
        fin5 = ac.converter(footInput5Field.getText().toString(), footInput5Field);
        if ((!footInput1Field.getText().toString().equals("")) && (!footInput2Field.getText().toString().equals(""))
                && (!footInput3Field.getText().toString().equals("")) && (!footInput4Field.getText().toString().equals(""))
                && (!footInput5Field.getText().toString().equals(""))) {
            // Each converted value is divided by 12 first; for example converter results 24, 36,
            // 12, 72 and 48 become 2, 3, 1, 6 and 4.
            fin1 = fin1 / 12;
            fin2 = fin2 / 12;
            fin3 = fin3 / 12;
            fin4 = fin4 / 12;
            fin5 = fin5 / 12;
            // With the example values fin4 = 6 and fin1 = 2, this gives (6 − 2) / 2 = 2.
            halfBaseDiff = (fin4 - fin1) / 2;
            // The area is the fin4 × fin3 rectangle plus two strips of width halfBaseDiff, one of
            // length fin2 and one of length fin5: 2·3 + 6·1 + 2·4 = 20 for the example.
            area = (halfBaseDiff * fin2 + (fin4 * fin3 + halfBaseDiff * fin5));
            // The perimeter doubles fin4 + fin3, fin5 and fin2: (6 + 1)·2 + 4·2 + 3·2 = 28 for the
            // example.
            perim = (fin4 + fin3) * 2 + fin5 * 2 + fin2 * 2;
            // Foot mode writes only the result text; Val_area, Val_per and the plate button keep
            // whatever clean last set.
            result.setText(getString(R.string.pl_itog_ft, ms.nF(Float.valueOf(area), 2), ms.nF(Float.valueOf(perim), 2)));
        } else {
            // Unlike solve, which leaves the result blank, foot mode shows an explicit
            // empty-fields message while any of the five is blank.
            result.setText(R.string.error_empty_fields);
        }
    }
    private void startSetup(){
        // Creates the helpers every later step relies on; onCreate calls this before initUiButtons
        // and the ms.tw calls.
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__u);
        startSetup();
        initUiButtons();
        //custom keyboard
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);
        //first edit text
        input1Field = findViewById(R.id.in1);
        // ms.tw receives this activity as the watcher, which is how edits in this field reach
        // afterTextChanged.
        ms.tw(input1Field, this);
        //Second edit text
        input2Field = findViewById(R.id.in2);
        ms.tw(input2Field, this);
        //Third edit text
        input3Field = findViewById(R.id.in3);
        ms.tw(input3Field, this);
        //Fourth edit text
        input4Field = findViewById(R.id.in4);
        ms.tw(input4Field, this);
        //Fifth edit text
        input5Field = findViewById(R.id.in5);
        ms.tw(input5Field, this);
        //Inputs Foot
        footInput1Field = findViewById(R.id.fin1);
        ms.tw(footInput1Field, this);
        footInput2Field = findViewById(R.id.fin2);
        ms.tw(footInput2Field, this);
        footInput3Field = findViewById(R.id.fin3);
        ms.tw(footInput3Field, this);
        footInput4Field = findViewById(R.id.fin4);
        ms.tw(footInput4Field, this);
        footInput5Field = findViewById(R.id.fin5);
        ms.tw(footInput5Field, this);
        //random plate btn
        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(view -> initPlateActivity());
        //Output
        result = findViewById(R.id.result);
        //Types
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);
        in5sp = findViewById(R.id.in5sp);
        //Tupe selector setup
        ArrayAdapter<CharSequence> sp_adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        sp_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(sp_adapter);
        in2sp.setAdapter(sp_adapter);
        in3sp.setAdapter(sp_adapter);
        in4sp.setAdapter(sp_adapter);
        in5sp.setAdapter(sp_adapter);
        // Each spinner gets its own listener, constructed with this activity.
        in1sp.setOnItemSelectedListener(new clk1_u_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_u_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_u_pl(this));
        in4sp.setOnItemSelectedListener(new clk4_u_pl(this));
        in5sp.setOnItemSelectedListener(new clk5_u_pl(this));
        //Units and Metrics
        setupMeasure();
    }
    @Override
    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
    }
    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }
    @Override
    public void afterTextChanged(Editable arg0) {
        if (FOOTRUN){
            solveFoot();
        } else {
            solve();
        }
    }

    public void solve() {
        result.setText("");
        // The plate button is hidden first and shown again only after USolve has returned values
        // for it to forward.
        calcPlateBtn.setVisibility(View.GONE);
        // All five fields must be filled. Otherwise the result stays blank and the plate button
        // hidden.
        if ((!input1Field.getText().toString().equals("")) && (!input2Field.getText().toString().equals("")) && (!input3Field.getText().toString().equals(""))
                && (!input4Field.getText().toString().equals("")) && (!input5Field.getText().toString().equals("")) ) {
            // In the array from USolve, element 0 is the display text, and elements 1 and 2 are
            // the area and perimeter strings kept for the plate screen.
            String[] results = ms.USolve(this, input1Field.getText().toString(), in1S, input2Field.getText().toString(),
                    in2S, input3Field.getText().toString(), in3S, input4Field.getText().toString(), in4S,
                    input5Field.getText().toString(), in5S);
            result.setText(results[0]);
            Val_area = results[1];
            Val_per = results[2];
            calcPlateBtn.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void clean() {
        input1Field.setText("");
        input2Field.setText("");
        input3Field.setText("");
        input4Field.setText("");
        input5Field.setText("");
        footInput1Field.setText("");
        footInput2Field.setText("");
        footInput3Field.setText("");
        footInput4Field.setText("");
        footInput5Field.setText("");
        result.setText("");
        // The stored values are emptied with the inputs and the plate button hidden, so the plate
        // screen cannot receive numbers from cleared fields.
        Val_area = "";
        Val_per = "";
        calcPlateBtn.setVisibility(View.GONE);
    }
    @Override
    public void onBackPressed() {
        // Back first dismisses the custom keyboard if it is showing; only a press while it is
        // hidden finishes the activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Recomputes on return so the result matches the current fields and mode, then loads the
        // U-plate scheme image.
        if (FOOTRUN) { solveFoot(); }
        else { solve(); }
        this.loadScheme(R.mipmap.pl_u);
    }
}
