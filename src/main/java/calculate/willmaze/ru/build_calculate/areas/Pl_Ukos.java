/*
 * Screen that works out the area and perimeter of a trapezoid whose two slanted sides are equal,
 * from three sizes. The sizes come either from metric fields with unit spinners or from foot
 * fields typed on a custom keyboard. Each edit reaches afterTextChanged, which runs solve or
 * solveFoot according to the FOOTRUN flag that changeMetric sets from the unit switch. In metric
 * mode MainSolve.UkosSolve does the work and its area and perimeter strings are kept for
 * initPlateActivity, which forwards them to RandomFundPlate. In foot mode the figures are computed
 * and shown in place.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_uks_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_uks_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_uks_pl;

public class Pl_Ukos extends CalcActivity implements TextWatcher {

    public String in1hint;
    /**
     * Unit selector for the first metric field, handed to UkosSolve with its text, as in2S and
     * in3S are for theirs; each starts at 1.
     */
    public int in1S = 1;
    public String in2hint;
    public int in2S = 1;
    public String in3hint;
    public int in3S = 1;

    /**
     * fin1 to fin3 hold the foot sizes after division by 12; area and perim receive the foot
     * results.
     */
    float
            in1,
            in2,
            in3,
            fin1,
            fin2,
            fin3,
            area,
            perim;

    /**
     * Selects the solver for every edit and for onResume; only changeMetric assigns it here.
     */
    Boolean FOOTRUN = false;

    /**
     * Strings from the last metric solve that fill the Avalue and Bvalue extras; solve and clean
     * empty them whenever no full result exists.
     */
    String
            Val_area,
            Val_per;



    private ImageView backBtn;

    Spinner
            in1sp,
            in2sp,
            in3sp;

    TextView
            result;


    EditText
            in1Edit,
            in2Edit,
            in3Edit,

            fin1Edit,
            fin2Edit,
            fin3Edit;

    private CardView calcPlateBtn;

    @Override
    public void afterTextChanged(Editable editable) {
        // Fires after each edit of a field passed to ms.tw, so the result tracks typing in
        // whichever unit system is active.
        if (FOOTRUN) solveFoot();
        else solve();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void changeMetric() {
        super.changeMetric();
        // An exception in this block is printed and ignored, which can leave the labels, panels
        // and FOOTRUN disagreeing.
        try {
            if (metricSwitch.isChecked()) {
                // Clearing before FOOTRUN changes keeps sizes entered in one unit system away from
                // the other system's solver.
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;
                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
                // The US info container is shown when imperial units are turned on; this branch is
                // the only place in the class that changes its visibility.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clean() {
        in1Edit.setText("");
        in2Edit.setText("");
        in3Edit.setText("");
        fin1Edit.setText("");
        fin2Edit.setText("");
        fin3Edit.setText("");
        result.setText("");
        Val_area = "";
        Val_per = "";
        // With the plate button hidden and both value strings empty, no stale figures can reach
        // RandomFundPlate.
        calcPlateBtn.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Back first closes a visible custom keyboard and only finishes the screen when the
        // keyboard is already hidden.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__ukos);

        // Must precede the ms.tw calls below, which need the ms object that startSetup creates.
        startSetup();
        initUiButtons(); // include measure Iuts

        // The custom keyboard serves only the three foot fields; the metric fields are not
        // registered with it.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);

        in1Edit = findViewById(R.id.in1);
        ms.tw(in1Edit, this);
        in2Edit = findViewById(R.id.in2);
        ms.tw(in2Edit, this);

        in3Edit = findViewById(R.id.in3);
        ms.tw(in3Edit, this);

        fin1Edit = findViewById(R.id.fin1);
        ms.tw(fin1Edit, this);

        fin2Edit = findViewById(R.id.fin2);
        ms.tw(fin2Edit, this);

        fin3Edit = findViewById(R.id.fin3);
        ms.tw(fin3Edit, this);


        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(view -> initPlateActivity());

        result = findViewById(R.id.result);
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);

        ArrayAdapter<CharSequence> adapter;
        // All three unit spinners share one adapter over the mat_lg_type array but each gets its
        // own listener object.
        adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in3sp.setAdapter(adapter);

        in1sp.setOnItemSelectedListener(new clk1_uks_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_uks_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_uks_pl(this));
        setupMeasure();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the result in the active mode each time the screen resumes, after onCreate has
        // bound every view used by both paths.
        if (FOOTRUN) solveFoot();
        else solve();
        loadScheme(R.mipmap.pl_ukos);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void solve() {
        result.setText("");
        // Needs text in all three metric fields before UkosSolve is called.
        if (!in1Edit.getText().toString().equals("") && !in2Edit.getText().toString().equals("") && !in3Edit.getText().toString().equals("")) {
            // From the returned array, index 0 is displayed, index 1 becomes Val_area and index 2
            // becomes Val_per.
            String[] ss = ms.UkosSolve(this,
                    in1Edit.getText().toString(), in1S,
                    in2Edit.getText().toString(), in2S,
                    in3Edit.getText().toString(), in3S);
            result.setText(ss[0]);
            Val_area = ss[1];
            Val_per = ss[2];
            calcPlateBtn.setVisibility(View.VISIBLE);
        } else {
            // Emptying both strings here, not only in clean, means a later tap on the plate button
            // cannot forward figures from an earlier complete entry.
            Val_area = "";
            Val_per = "";
            calcPlateBtn.setVisibility(View.GONE);
        }
    }


    private void initPlateActivity() {
        // Forwards the last metric figures as Avalue and Bvalue, marked with plate_ukos in the
        // plate_type extra.
        Intent pl_activ = new Intent(Pl_Ukos.this, RandomFundPlate.class);
        pl_activ.putExtra("Avalue", Val_area);
        pl_activ.putExtra("Bvalue", Val_per);
        pl_activ.putExtra("plate_type", "plate_ukos");
        startActivity(pl_activ);
    }


    /**
     * Binds the switch, toolbar, US info and subscription views inherited from CalcActivity;
     * setupSubsPrefs runs last, once those views exist.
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
        usInfoCont = findViewById(R.id.usInfoCont);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(Pl_Ukos.this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(Pl_Ukos.this, (Calculator.class))));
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
        // Every field is converted before the emptiness test, and the converter receives the
        // EditText as well as its text.
        fin1 = ac.converter(fin1Edit.getText().toString(), fin1Edit);
        fin2 = ac.converter(fin2Edit.getText().toString(), fin2Edit);
        fin3 = ac.converter(fin3Edit.getText().toString(), fin3Edit);
        // If any foot field is empty the empty-fields message replaces the result.
        if (!fin1Edit.getText().toString().equals("") && !fin2Edit.getText().toString().equals("") && !fin3Edit.getText().toString().equals("")) {
            // Each converted value is divided by 12 before the trapezoid formulas use it.
            fin1 = fin1 / 12;
            fin2 = fin2 / 12;
            fin3 = fin3 / 12;
            // The area is the mean of fin2 and fin3 times fin1. For fin1=4, fin2=3, fin3=9:
            // (12/2)*4=24.
            area = ((fin3 + fin2) / 2) * fin1;
            // Each leg spans half the difference, made absolute, so the result is the same
            // whichever of fin2 or fin3 is larger.
            double sideSquared = Math.pow(fin1, 2) + Math.pow(Math.abs(fin3 - fin2) / 2, 2);
            // Both slanted sides take the length sqrt(sideSquared). With the numbers above,
            // sideSquared=16+9=25, each side is 5, and the perimeter is 9+3+10=22.
            perim = (float) (fin3 + fin2 + 2 * (Math.sqrt(sideSquared)));
            // Only the text view is updated here; Val_area, Val_per and the plate button are not
            // touched on this path.
            result.setText(getString(R.string.pl_itog_ft, ms.nF(area, 2), ms.nF(perim, 2)));
        } else result.setText(R.string.error_empty_fields);
    }

}
