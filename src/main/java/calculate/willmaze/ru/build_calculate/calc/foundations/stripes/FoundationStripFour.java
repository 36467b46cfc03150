/*
 * Activity that computes concrete for a strip foundation shaped as an outer rectangular ring plus
 * one inner strip along each side, in either a metric or an imperial input mode. Text edits and
 * unit-spinner picks run solve() on the metric fields in1–in5, or solveFoot() on the fin1–fin5
 * fields when changeMetric() has set FOOTRUN. Both paths clear and refill the shared result text,
 * saveInput, share and the cost held in resObject, which checkResult() later packs for saving.
 * Only the metric path hands its volume to the inherited concrete solver, which changeMetric()
 * hides in imperial mode. onCreate() builds the helpers and views through startSetup() and
 * initUiButtons() before wiring inputs.
 */
package calculate.willmaze.ru.build_calculate.calc.foundations.stripes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * Extends CalcActivity and is itself the TextWatcher handed along with each input field in
 * onCreate(), so one afterTextChanged() serves all of them.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class FoundationStripFour extends CalcActivity implements TextWatcher {

    private LinearLayout save_bottom_sheet;
    private TextView mon;

    private ImageView backBtn;

    private NumberFormat preciseFormat, roundedFormat;

    /**
     * Unit codes set by the spinners: in conversion(), 1 keeps the typed value, 2 divides it by
     * 100 and 3 divides it by 1000. They stay 0, which also leaves values unchanged, until a
     * spinner reports a selection.
     */
    double in1S, in2S, in3S, in4S;
    /**
     * Labels of the selected spinner items, written after each metric value in the saved input
     * summary.
     */
    private String in1hint, in2hint, in3hint, in4hint;
    private float area, iin, iout, iz, perimeter, outperim, length, width, depth, sidearea, wallThickness, ydvol, densityFactor, ipr, ftvol, bcost, areain, bweig, earth, areafull, unitPrice, kg;
    private EditText in1, in2, in3, in4, in5;
    private Spinner in1sp, in2sp, in3sp, in4sp;
    private EditText fin1, fin2, fin3, fin4, fin5;
    public String valute;
    /**
     * Kilograms per pound, used to turn the imperial weight into kilograms.
     */
    private float lbkg = (float) 0.45359236;

    private TextView mon2, result;
    private ConstraintLayout usInfoCont;
    private CardView usSendBtn;

    /**
     * Save record reused across solves: each solve wipes it with simpleClean() and sets its cost,
     * and checkResult() fills in the rest.
     */
    private ResObject resObject;

    private FirebaseAnalytics firebaseAnalytics;
    private double resultCost;
    /**
     * Input summary from the last complete solve; it stays empty after a blank or failed one,
     * which checkResult() treats as nothing to save.
     */
    private String saveInput;

    /**
     * True while imperial mode is on; selects solveFoot() over solve() in afterTextChanged() and
     * onResume().
     */
    private Boolean FOOTRUN = false;

    /**
     * Calculator id stored with every saved result of this screen.
     */
    private static final String thisCalcId = "foundation_strip_four";

    /**
     * startSetup() must run first because ms, hp, ac and resObject are used by the wiring below
     * and by every solve. initUiButtons() must run before any solve because solve() reads
     * concreteSwitch and the concrete result views it binds.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_lenta_x4);
        startSetup();
        initUiButtons();

        // keyboard
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        // Only the imperial fields are registered with the custom keyboard; onBackPressed() hides
        // it before the screen can close.
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);

        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);

        // initial ui assignments
        in1 = findViewById(R.id.in1);
        ms.tw(in1,this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2,this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3,this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4,this);
        in5 = findViewById(R.id.in5);
        ms.tw(in5,this);
        // amer
        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1,this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2,this);
        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3,this);
        fin4 = findViewById(R.id.fin4);
        ms.tw(fin4,this);
        fin5 = findViewById(R.id.fin5);
        ms.tw(fin5,this);

        // Three fraction digits are used for densityFactor and earth; one digit is used for every
        // other figure in the result.
        preciseFormat = NumberFormat.getInstance();
        preciseFormat.setMaximumFractionDigits(3);

        roundedFormat = NumberFormat.getInstance();
        roundedFormat.setMaximumFractionDigits(1);

        result = findViewById(R.id.result);
        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency label comes from the default preferences, falling back to the literal given
        // here. It is shown beside both price fields and in the cost lines of the result.
        valute = pref.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);

        in4sp = findViewById(R.id.in4sp);
        in3sp = findViewById(R.id.in3sp);
        in2sp = findViewById(R.id.in2sp);
        in1sp = findViewById(R.id.in1sp);

        // measure
        setupMeasure();

        // One adapter from R.array.mat_lg_type serves all four spinners, so positions 0, 1 and 2
        // mean the same unit code on each of them.
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0, 1 or 2 becomes code 1, 2 or 3, and the metric result is recomputed.
                // Any other position leaves both the code and the result as they were.
                final String[] options = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = options[i];
                switch (i) {
                    case 0:
                        in2S = 1;
                        solve();
                        break;
                    case 1:
                        in2S = 2;
                        solve();
                        break;
                    case 2:
                        in2S = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        in1sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                final String[] options = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = options[i];
                switch (i) {
                    case 0:
                        in1S = 1;
                        solve();
                        break;
                    case 1:
                        in1S = 2;
                        solve();
                        break;
                    case 2:
                        in1S = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        in3sp.setAdapter(adapter);
        // Depth and wall thickness start at position 1, so with the defaults they are divided by
        // 100. The selection is set before the listener is attached.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                final String[] options = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = options[i];
                switch (i) {
                    case 0:
                        in3S = 1;
                        solve();
                        break;
                    case 1:
                        in3S = 2;
                        solve();
                        break;
                    case 2:
                        in3S = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        in4sp.setAdapter(adapter);
        in4sp.setSelection(1);
        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                final String[] options = getResources().getStringArray(R.array.mat_lg_type);
                in4hint = options[i];
                switch (i) {
                    case 0:
                        in4S = 1;
                        solve();
                        break;
                    case 1:
                        in4S = 2;
                        solve();
                        break;
                    case 2:
                        in4S = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    } //END ON CREATE

    private void debugConfig() {
        in1.setText("8");
        in2.setText("12");
        in3.setText("160");
        in4.setText("60");
        in5.setText("5400");
    }

    /**
     * Binds the action buttons, the save sheet and the inherited concrete-solver and subscription
     * views. Save opens the sheet and logs an analytics event; clear, back and the calculator
     * shortcut are wired here too.
     */
    private void initUiButtons(){
        calcFunctionView = findViewById(R.id.function_view);
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_fund_lenta4");
        });
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);

        usInfoCont = findViewById(R.id.usInfoCont);
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v -> hp.dev_email_measure(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this,Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();
        // concrete
        concreteResultInputs = findViewById(R.id.concrete_result_inputs);
        concreteResultParams = findViewById(R.id.concrete_result_params);
        concreteProportionsLayout = findViewById(R.id.concrete_proportions_layout);
        concreteParamsCard = findViewById(R.id.concrete_params);
        concreteResultCard = findViewById(R.id.concrete_result_card);
        concreteDescriptionText = findViewById(R.id.concrete_description_text);
        concreteMarkChipsGroup = findViewById(R.id.concrete_mark_chips);
        concreteCementChipsGroup = findViewById(R.id.cement_chips_group);
        concreteSandChipsGroup = findViewById(R.id.sand_chips_group);
        concreteBreakStoneChipsGroup = findViewById(R.id.breakstone_chips_group);
        concreteMobilityChipsGroup = findViewById(R.id.mobility_chips_group);
        concreteParamsCont = findViewById(R.id.concreteParamsCont);
        concreteSwitch = findViewById(R.id.concreteSwitch);
        concreteSwitchCont = findViewById(R.id.concrete_switch_cont);
        concreteSwitchCont.setOnClickListener(v -> concreteSwitchClick());
        concreteMobilityInfo = findViewById(R.id.concrete_mobility_info);
        concreteMobilityInfo.setOnClickListener(v -> showConcreteMobilityInfo());
        cementRatioText = findViewById(R.id.props_cement_ratio);
        sandRatioText = findViewById(R.id.props_sand_ratio);
        gravelRatioText = findViewById(R.id.props_gravel_ratio);
        waterRatioText = findViewById(R.id.props_water_ratio);
        setupConcreteChips();
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    @Override
    public void changeMetric(){
        // Both branches clear every field first, so no value carries over between unit systems.
        // The imperial branch hides the concrete solver because solveFoot() never sets
        // concreteVolume. Any exception is printed and swallowed, leaving the switch where the
        // user put it.
        try {
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this,true,footParams,metricParams);
                FOOTRUN = true;
                hideConcreteSolver();
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {
                FOOTRUN = false;
                clean();
                hp.footUiChange(this,false,footParams,metricParams);
                showConcreteSolver();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every reported edit recomputes through the path of the active unit system.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    /**
     * Scales the four parsed dimensions by their spinner codes so all of them share one unit
     * before the area formulas run; the price is never scaled. Example: depth 160 with code 2
     * becomes 1.6. It must run once after every parse, because the fields are re-read from text on
     * each solve.
     */
    private void conversion(){
        if (in1S == 2) length = length / 100;
        if (in1S == 3) length = length / 1000;
        if (in2S == 2) width = width / 100;
        if (in2S == 3) width = width / 1000;
        if (in3S == 2) depth = depth / 100;
        if (in3S == 3) depth = depth / 1000;
        if (in4S == 2) wallThickness = wallThickness / 100;
        if (in4S == 3) wallThickness = wallThickness / 1000;
    }

    /**
     * Clears the previous output and save data first, so a blank or invalid input leaves nothing
     * stale to save or share.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // The price field is optional, but any empty dimension field stops the solve with a blank
        // result.
        if ((in1.length() == 0)|(in2.length() == 0)|(in3.length() == 0)|(in4.length() == 0)) {
            result.setText("");
            return;
        }
        try {
            length = Float.parseFloat(in1.getText().toString());
            width = Float.parseFloat(in2.getText().toString());
            depth = Float.parseFloat(in3.getText().toString());
            wallThickness = Float.parseFloat(in4.getText().toString());
            // The price is parsed here only to reject malformed text before any output is written;
            // its value is read again when the cost is computed.
            if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        conversion();
        // The outer rectangle minus the inner rectangle gives the ring. ipr adds a strip t wide
        // across the length between the side walls, and iz adds a strip across the width. Example:
        // L=8, W=12, t=0.6 gives iin=6.8*10.8=73.44, iout=96, ipr=6.8*0.6=4.08, iz=10.2*0.6=6.12.
        iin = (length - 2 * wallThickness) * (width - 2 * wallThickness);
        iout = length * width;
        ipr = (length - 2 * wallThickness) * wallThickness;
        iz = (width - 3 * wallThickness) * wallThickness;
        perimeter = 2 * length + 2 * width;
        // Continuing the example: 96−73.44+4.08+6.12=32.76, and with depth 1.6 the volume v is
        // 52.416.
        final double vt = iout - iin + ipr + iz;  // m2
        final double v = vt * depth;
        resultVolume = "";
        resultVolume = ms.nF(v,1) + " " + getString(R.string.hint_m3);
        // Outer perimeter times depth; for the example, 40*1.6=64.
        final double con = perimeter * depth;
        final double konk = 2400 * v;
        // konk is v scaled by 2400, and densityFactor spreads it over the footprint times 10000.
        // Example: 125798.4/(32.76*10000)≈0.384.
        densityFactor = (float) (konk / (vt * 10000));
        result.setText(ms.spaceFix(getString(R.string.lent_result, roundedFormat.format(vt), roundedFormat.format(con), resultVolume, roundedFormat.format(perimeter), roundedFormat.format(konk), preciseFormat.format(densityFactor))));

        if (in5.length() != 0) {
            double money;
            // Safe to parse without a guard because malformed price text already ended the solve
            // above. Example: price 5400 * 52.416 = 283046.4.
            float cost = Float.parseFloat(in5.getText().toString());
            money = cost * v;
            resultCost = money;
            result.append(ms.spaceFix(getString(R.string.lent_valute_result,roundedFormat.format(money), valute)));
        } else {
            resultCost = 0;
        }
        // The volume must be stored before solveConcrete() runs so the concrete solver works on
        // this result.
        concreteVolume = v;
        solveConcrete();

        resObject.setObjCost(ms.nF(resultCost,1));
        // The spinner labels follow each value. They are null until the matching spinner has
        // reported a selection.
        saveInput = getString(R.string.lent_input, in1.getText().toString(), in1hint, in2.getText().toString(), in2hint, in3.getText().toString(), in3hint, in4.getText().toString(), in4hint, in5.getText().toString(), valute);
        // When the concrete solver is on, its inputs, parameters and ratio text are appended to
        // the shared text.
        if (concreteSwitch.isChecked()){
            String concreteOldResult = concreteResultInputs.getText().toString() + "\n" + concreteResultParams.getText().toString() + "\n" + concreteRatioForSave;
            share = saveInput + "\n" + result.getText().toString() + "\n" + concreteOldResult;
        } else {
            share = saveInput + "\n" + result.getText().toString();
        }

    }

    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // Fields are converted before the emptiness check. The results are only used when all four
        // raw texts are non-empty.
        length = ac.converter(fin1.getText().toString(), fin1);
        width = ac.converter(fin2.getText().toString(), fin2);
        depth = ac.converter(fin3.getText().toString(), fin3);
        wallThickness = ac.converter(fin4.getText().toString(), fin4);
        // Unlike the metric path, a missing dimension shows an error message instead of a blank
        // result.
        if ((!fin1.getText().toString().equals("")) & (!fin2.getText().toString().equals("")) & (!fin3.getText().toString().equals(""))& (!fin4.getText().toString().equals(""))) {
            // Same ring-plus-strips footprint as solve(), with every converted value divided by 12
            // first. Example: 96, 144 and 24 become 8, 12 and 2, so area = 96 − 4*8 + 4*2 + 6*2 =
            // 84.
            area = (length / 12) * (width / 12) - ((length / 12) - 2 * (wallThickness / 12)) * ((width / 12) - 2 * (wallThickness / 12)) + ((length / 12) - 2 * (wallThickness / 12)) * (wallThickness / 12) + ((width / 12) - 3 * (wallThickness / 12)) * (wallThickness / 12);

            // (L+W)/6 is 2(L+W)/12, the outer perimeter after the same division by 12; for the
            // example it is 40.
            outperim = (length + width) / 6;
            sidearea = outperim * (depth / 12);
            ftvol = area * (depth / 12);
            // 27 cubic feet make a cubic yard; depth 60 gives ftvol 84*5=420 and ydvol about
            // 15.56.
            ydvol = ftvol / 27;
            bcost = ydvol * unitPrice;
            bweig = ydvol * 4057;
            kg = bweig * lbkg;
            // Weight divided by the footprint in square inches, since area*144 turns square feet
            // into square inches.
            earth = bweig / (area * 144);

            // ydvol / 1.308 shows the volume in cubic metres next to the imperial figures.
            result.setText(ms.spaceFix(getString(R.string.lent_result_amer,roundedFormat.format(area), roundedFormat.format(sidearea), roundedFormat.format(ydvol), roundedFormat.format(ftvol), roundedFormat.format(ydvol / 1.308), roundedFormat.format(outperim), roundedFormat.format(bweig), roundedFormat.format(kg), preciseFormat.format(earth))));
            IgluApp.addEvent("solve_param", "foot_func", "solve_done");

            if (fin5.length() > 0) {
                // The price is read only when its field is non-empty, and the cost is recomputed
                // from it here; with no price the saved cost is "0".
                unitPrice = Float.parseFloat(fin5.getText().toString());
                bcost = ydvol * unitPrice;
                result.append(ms.spaceFix(getString(R.string.lent_valute_result,roundedFormat.format(bcost), valute)));
                resObject.setObjCost(ms.nF(bcost,1));
            } else {
                resObject.setObjCost("0");
            }

            // Imperial values carry no unit labels, so empty strings take the place of the spinner
            // hints.
            saveInput = getString(R.string.lent_input,fin1.getText().toString(), "", fin2.getText().toString(), "", fin3.getText().toString(), "", fin4.getText().toString(), "", fin5.getText().toString(), valute);
            share = saveInput + "\n" + result.getText().toString();
        } else {
            result.setText(R.string.error_empty_fields);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Creates the helper objects and the save record that every other method depends on.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public ResObject checkResult() {
        // Title, id, image and date are set on every call, even when nothing has been solved.
        resObject.setObjImage("fundlentax4");
        resObject.setCalcId(thisCalcId);
        resObject.setObjTitle(getString(R.string.lent_title4));
        resObject.setDate(hp.time());

        // An empty result text or input summary means nothing is filled in. The object is still
        // returned with only title, id, image and date set.
        if (result.getText().toString().length() != 0 && !saveInput.isEmpty()) {
            resObject.setObjInput(saveInput);
            // With the concrete solver on, its inputs, parameters and ratios are added after
            // blank-line separators, matching the layout of the shared text.
            if (concreteSwitch.isChecked()) {
                String concreteOldResult = concreteResultInputs.getText().toString() + "\n\n\n" + concreteResultParams.getText().toString() + "\n\n" + concreteRatioForSave;
                resObject.setObjResult(result.getText().toString() + "\n\n\n" + concreteOldResult);
            } else {
                resObject.setObjResult(result.getText().toString());
            }
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    @Override
    public void onResume() {
        // Recomputes on return, so results reflect inputs changed elsewhere, for example after
        // coming back from the Calculator screen.
        super.onResume();
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void clean(){
        result.setText("");
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        in5.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        fin5.setText("");
        share = "";
        concreteResultInputs.setText("");
        concreteResultParams.setText("");
        concreteProportionsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the custom keyboard; the screen finishes on a press
        // made while the keyboard is hidden.
        if (mCustomKeyboard.isCustomKeyboardVisible()){
            mCustomKeyboard.hideCustomKeyboard();
        } else {
            finish();
        }
    }

}
