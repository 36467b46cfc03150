/*
 * Screen that works out the area and perimeter of a shape made of two rectangles, from four sizes.
 * The sizes come either from metric fields with unit spinners or from foot fields typed on a
 * custom keyboard. Every edit reaches afterTextChanged, which picks solve or solveFoot by the
 * FOOTRUN flag that changeMetric sets from the unit switch. The metric path hands the raw text and
 * the in1S to in4S selectors to MainSolve.UglSolve and keeps its area and perimeter strings, which
 * initPlateActivity forwards to RandomFundPlate. The foot path computes and shows its figures
 * itself.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_ugl_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_ugl_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_ugl_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk4_ugl_pl;

public class Pl_Ugolok extends CalcActivity implements TextWatcher {

    public String in1hint;
    /**
     * Unit selector for the first metric field, passed to UglSolve next to its text, as in2S to
     * in4S are for their fields; each starts at 1.
     */
    public int in1S = 1;
    public String in2hint;
    public int in2S = 1;
    public String in3hint;
    public int in3S = 1;
    public String in4hint;
    public int in4S = 1;

    /**
     * fin1 to fin4 hold the foot sizes after division by 12, and z and x are the two partial areas
     * that solveFoot adds into area.
     */
    float
            in1,
            in2,
            in3,
            in4,
            fin1,
            fin2,
            fin3,
            fin4,
            z,
            x,
            area,
            perim;

    /**
     * Decides which solver runs on every edit and on resume; in this class only changeMetric
     * assigns it.
     */
    Boolean FOOTRUN = false;

    /**
     * Area and perimeter strings from the last successful metric solve, sent as the Avalue and
     * Bvalue extras; clean resets both to empty.
     */
    String
            Val_area,
            Val_per;


    private ImageView backBtn;

    Spinner
            in1sp,
            in2sp,
            in3sp,
            in4sp;

    TextView
            result;

    private EditText in1Edit,
            in2Edit,
            in3Edit,
            in4Edit,
            fin1Edit,
            fin2Edit,
            fin3Edit,
            fin4Edit;

    private CardView calcPlateBtn;

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit of a field handed to ms.tw, so results refresh as the user types;
        // an empty field makes solve hide the plate button and solveFoot show the empty-fields
        // message.
        if (FOOTRUN) solveFoot();
        else solve();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void changeMetric() {
        super.changeMetric();
        // Any exception here is printed and swallowed, so a failure part way through can leave the
        // labels, panels and FOOTRUN out of step.
        try {
            if (metricSwitch.isChecked()) {
                // The fields are cleared before FOOTRUN flips, so sizes typed for one unit system
                // are not read by the other system's solver.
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

    @Override
    public void clean() {
        in1Edit.setText("");
        in2Edit.setText("");
        in3Edit.setText("");
        in4Edit.setText("");
        fin1Edit.setText("");
        fin2Edit.setText("");
        fin3Edit.setText("");
        fin4Edit.setText("");
        result.setText("");
        Val_area = "";
        Val_per = "";
        // Hiding the plate button along with emptying Val_area and Val_per stops an old result
        // from being sent to RandomFundPlate.
        calcPlateBtn.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // The first back press only closes the custom keyboard; the screen finishes only when the
        // keyboard is already hidden.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__ugolok);

        // startSetup must come first, because the ms.tw calls below use the ms object it creates.
        startSetup();
        initUiButtons(); // include measure Iuts

        // Only the four foot fields are registered with the custom keyboard; the metric fields are
        // not.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        in1Edit = findViewById(R.id.in1);
        ms.tw(in1Edit, this);
        in2Edit = findViewById(R.id.in2);
        ms.tw(in2Edit, this);

        in3Edit = findViewById(R.id.in3);
        ms.tw(in3Edit, this);

        in4Edit = findViewById(R.id.in4);
        ms.tw(in4Edit, this);

        fin1Edit = findViewById(R.id.fin1);
        ms.tw(fin1Edit, this);

        fin2Edit = findViewById(R.id.fin2);
        ms.tw(fin2Edit, this);

        fin3Edit = findViewById(R.id.fin3);
        ms.tw(fin3Edit, this);

        fin4Edit = findViewById(R.id.fin4);
        ms.tw(fin4Edit, this);


        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(view -> initPlateActivity());

        result = findViewById(R.id.result);
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);

        ArrayAdapter<CharSequence> adapter;
        // One adapter over the mat_lg_type array backs all four unit spinners, while each spinner
        // gets its own listener built with this activity.
        adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in3sp.setAdapter(adapter);
        in4sp.setAdapter(adapter);

        in1sp.setOnItemSelectedListener(new clk1_ugl_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_ugl_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_ugl_pl(this));
        in4sp.setOnItemSelectedListener(new clk4_ugl_pl(this));
        setupMeasure();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recomputes in the current mode whenever the screen returns to the front; onCreate has
        // already assigned every view both paths touch.
        if (FOOTRUN) solveFoot();
        else solve();
        loadScheme(R.mipmap.pl_l);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void solve() {
        result.setText("");
        // All four metric fields must hold text; otherwise the plate button is hidden and the
        // result stays blank.
        if (!in1Edit.getText().toString().equals("") && !in2Edit.getText().toString().equals("") && !in3Edit.getText().toString().equals("") && !in4Edit.getText().toString().equals("")) {
            // Of the array returned, index 0 is shown as the result, index 1 kept as Val_area and
            // index 2 as Val_per.
            String[] ss = ms.UglSolve(this,
                    in1Edit.getText().toString(), in1S,
                    in2Edit.getText().toString(), in2S,
                    in3Edit.getText().toString(), in3S,
                    in4Edit.getText().toString(), in4S);

            result.setText(ss[0]);
            Val_area = ss[1];
            Val_per = ss[2];
            calcPlateBtn.setVisibility(View.VISIBLE);
        } else calcPlateBtn.setVisibility(View.GONE);
    }


    private void initPlateActivity() {
        // Sends the last metric figures as Avalue and Bvalue, with plate_ugolok as the plate_type
        // extra.
        Intent pl_activ = new Intent(Pl_Ugolok.this, RandomFundPlate.class);
        pl_activ.putExtra("Avalue", Val_area);
        pl_activ.putExtra("Bvalue", Val_per);
        pl_activ.putExtra("plate_type", "plate_ugolok");
        startActivity(pl_activ);
    }


    /**
     * Binds the unit switch, toolbar buttons and subscription views inherited from CalcActivity,
     * then calls setupSubsPrefs once those views are assigned.
     */
    private void initUiButtons() {
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener((view) -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);

        calcFunctionView = findViewById(R.id.function_view);
        footParams = findViewById(R.id.footParams);
        metricParams = findViewById(R.id.metricParams);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(Pl_Ugolok.this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(Pl_Ugolok.this, (Calculator.class))));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener((view) -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view ->
                super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        mainScheme = findViewById(R.id.main_scheme);
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }


    private void startSetup() {
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    private void solveFoot() {
        result.setText("");
        // Each field is converted before the emptiness check, and the EditText itself is passed to
        // the converter along with its text.
        fin1 = ac.converter(fin1Edit.getText().toString(), fin1Edit);
        fin2 = ac.converter(fin2Edit.getText().toString(), fin2Edit);
        fin3 = ac.converter(fin3Edit.getText().toString(), fin3Edit);
        fin4 = ac.converter(fin4Edit.getText().toString(), fin4Edit);
        if (!fin1Edit.getText().toString().equals("") && !fin2Edit.getText().toString().equals("")
                && !fin3Edit.getText().toString().equals("") && !fin4Edit.getText().toString().equals("")) {
            fin1 = fin1 / 12;
            fin2 = fin2 / 12;
            fin3 = fin3 / 12;
            fin4 = fin4 / 12;
            // The area is split into fin4 by fin1 plus the rest, (fin3 - fin1) by fin2; with
            // fin4=10, fin1=2, fin3=8 and fin2=3 after division, z=20, x=18 and area=38.
            z = fin4 * fin1;
            x = (fin3 - fin1) * fin2;
            area = z + x;
            // Only the outer sizes fin4 and fin3 enter the perimeter, as for an L-shaped outline;
            // with the numbers above it is (10+8)*2=36.
            perim = (fin4 + fin3) * 2;
            // This path shows the figures through pl_itog_ft but leaves Val_area, Val_per and the
            // plate button as they were.
            result.setText(getString(R.string.pl_itog_ft, ms.nF(area, 2), ms.nF(perim, 2)));
        } else result.setText(R.string.error_empty_fields);
    }
}
