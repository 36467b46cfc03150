/*
 * Calculates a rectangular strip foundation (footprint area, side area, concrete volume,
 * perimeter, mass, load per unit area and optional cost) from four size fields and an optional
 * unit price, in either a metric mode or a foot/inch mode chosen by FOOTRUN. Every text edit goes
 * through afterTextChanged, which recomputes with solve or solveFoot; unit spinners and onResume
 * also recompute. Each solve writes the formatted result text and fills saveInput, share and the
 * cost on resObject. checkResult then packages that state for saving, and changeMetric swaps the
 * visible field set, clears everything and flips the mode.
 */
package calculate.willmaze.ru.build_calculate.calc.foundations.stripes;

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

import java.util.ArrayList;

public class FoundationStripOne extends CalcActivity implements TextWatcher {

    /**
     * Calculator id written into every ResObject that checkResult returns.
     */
    private static final String thisCalcId = "foundation_strip_one";

    /**
     * Shared scratch fields: the first four hold the current mode's parsed sizes, and both solve
     * paths overwrite the rest on every run.
     */
    float stripLength, stripWidth, stripDepth, wallMargin,
            sidearea, kg, earth, bweig, unitPrice, bcost,
            as, bs, perimeterLength, loadMeterSq, m3, iin, iout, areain, areafull, area, outperim, ydvol, ftvol;

    /**
     * in1S to in4S are unit codes 1 to 3 set by the spinners and read by conversion. They start at
     * 0, which matches no branch, so values pass through unscaled until a spinner reports a
     * selection. cn holds the last metric cost.
     */
    double cn, in1S, in2S, in3S, in4S;

    float extraFactorF, extraFactorG, extraFactorH, extraFactorI, extraFactorJ;

    /**
     * Foot-mode inputs, read through the shared converter instead of parsed directly.
     */
    EditText fin1, fin2, fin3, fin4, fin5;

    /**
     * Text of each spinner's selected item, inserted after the matching number in saveInput. It
     * stays null until that spinner's first selection callback.
     */
    String in1hint, in2hint, in3hint, in4hint;
    private String valute;

    /**
     * Picks the formula set: true runs solveFoot, false runs solve. Only changeMetric sets it.
     */
    Boolean FOOTRUN = false;

    TextView mon, mon2, result;
    private ResObject resObject;
    private ImageView backBtn;

    private CardView usSendBtn;

    private LinearLayout save_bottom_sheet;

    /**
     * Metric-mode inputs: length, width, depth, the value subtracted twice from each side, and
     * price per unit of volume.
     */
    EditText in1, in2, in3, in4, in5;

    Spinner in1sp, in2sp, in3sp, in4sp;

    private FirebaseAnalytics firebaseAnalytics;

    private void debugConfig(){
        in1.setText("8");
        in2.setText("10");
        in3.setText("150");
        in4.setText("50");
        in5.setText("3960");
    }

    /**
     * Kilograms per pound, used by solveFoot to express the pound mass in kilograms.
     */
    float lbkg = 0.45359236f;

    /**
     * Binds the inherited toolbar, save sheet, concrete-mix and subscription views and attaches
     * their click handlers. It must run before anything that reads concreteSwitch or the concrete
     * result views, because solve and clean touch them.
     */
    private void initUiButtons() {

        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        // Logs an analytics event on each save attempt, before any check that there is a result to
        // save.
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_fund_lenta");
        });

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
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The save sheet behavior is obtained before setupSaveSheet, which configures that sheet.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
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
        concreteSwitchCont.setOnClickListener(v -> super.concreteSwitchClick());
        concreteMobilityInfo = findViewById(R.id.concrete_mobility_info);
        concreteMobilityInfo.setOnClickListener(v -> super.showConcreteMobilityInfo());
        cementRatioText = findViewById(R.id.props_cement_ratio);
        sandRatioText = findViewById(R.id.props_sand_ratio);
        gravelRatioText = findViewById(R.id.props_gravel_ratio);
        waterRatioText = findViewById(R.id.props_water_ratio);
        super.setupConcreteChips();
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Empty whenever no valid result exists; checkResult refuses to save in that case.
     */
    private String saveInput;

    /**
     * Metric solve: the footprint is the outer rectangle minus an inner rectangle shrunk by twice
     * the fourth value on each axis. Worked example, with the last two spinners on code 2: inputs
     * 8, 10, 150, 50 become 8, 10, 1.5, 0.5. That gives inner 7×9 = 63, outer 80, area 17, volume
     * 25.5, perimeter 36, side area 54, mass 61200 and load 61200/(17×10000) = 0.36.
     */
    private void solve() {
        // State from the previous run is cleared first, so an early return leaves no stale result
        // behind.
        resObject.simpleClean();

        result.setText("");
        saveInput = "";
        share = "";

        // Any empty size field leaves the result blank and saveInput empty, which blocks saving.
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0) {
            result.setText("");
        } else {

            try {
                stripLength = Float.parseFloat(in1.getText().toString());
                stripWidth = Float.parseFloat(in2.getText().toString());
                stripDepth = Float.parseFloat(in3.getText().toString());
                wallMargin = Float.parseFloat(in4.getText().toString());
                // The parsed price is discarded here. Parsing it only makes a malformed price
                // abort the whole run before any output is written.
                if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                // Unparsable text, such as a lone dot, returns silently with the cleared state.
                return;
            }

            // Convert different metrics to m

            conversion();

            // If twice the margin exceeds a side, this factor goes negative and the footprint area
            // grows beyond the outer rectangle. No range check is made.
            iin = ((stripLength - 2 * wallMargin) * (stripWidth - 2 * wallMargin));
            iout = (stripLength * stripWidth);
            perimeterLength = 2 * stripLength + 2 * stripWidth;

            double volume = (double) (iout - iin) * stripDepth;

            // A local that shadows the float field of the same name, so it keeps double precision
            // for the mass.
            double bweig = volume * 2400;
            // The area is multiplied by 10000 so the load is mass per ten-thousandth of the area
            // unit. A zero footprint divides by zero here.
            loadMeterSq = (float) (bweig / ((double) (iout - iin) * 10_000));

            String sizeResult = ms.nF((double) (iout - iin), 1) + " " + getString(R.string.hint_m2);
            // Collects each formatted value so makeBolds can find and embolden them inside the
            // full result string.
            ArrayList<String> results = new ArrayList<>();
            results.add(sizeResult);
            // Also a local that shadows a field. Side area is the outer perimeter times depth.
            String sidearea = (ms.nF((double) (perimeterLength * stripDepth), 1)) + " " + getString(R.string.hint_m2);
            results.add(sidearea);
            resultVolume = "";
            resultVolume = ms.nF(volume, 1) + " " + getString(R.string.hint_m3);
            results.add(resultVolume);
            String lenRes = ms.nF(perimeterLength, 1) + " " + getString(R.string.hint_m);
            results.add(lenRes);
            String massaRes = ms.nF(bweig, 1) + " " + getString(R.string.hint_kg);
            results.add(massaRes);
            String loadMeter = ms.nF(loadMeterSq, 3) + " " + getString(R.string.hint_kgsm2);
            results.add(loadMeter);

            String resultText = getString(R.string.lent_result_bold,
                    sizeResult, sidearea, resultVolume, lenRes, massaRes, loadMeter);

            result.setText(ms.makeBolds(resultText, results));

            // Cost is the raw price times volume, so in the example a price of 3960 gives
            // 3960×25.5 = 100980.
            if (in5.length() != 0) {
                cn = Float.parseFloat(in5.getText().toString()) * volume;
                String costResult = ms.nF(cn, 1) + " " + valute;
                result.append(ms.appendBold(
                        getString(R.string.fp_valute_result_style, costResult),
                        costResult));
            } else cn = 0;
            // The volume is handed to the inherited concreteVolume before the inherited concrete
            // solve runs, so the mix breakdown follows this run.
            concreteVolume = volume;
            super.solveConcrete();

            // The cost is stored even when 0, so a saved object always carries a cost string.
            resObject.setObjCost(ms.nF(cn, 1));

            saveInput = getString(R.string.lent_input,
                    in1.getText().toString(), in1hint,
                    in2.getText().toString(), in2hint,
                    in3.getText().toString(), in3hint,
                    in4.getText().toString(), in4hint,
                    in5.getText().toString(), valute);
            // Shared text includes the concrete mix lines only while the concrete switch is on.
            if (concreteSwitch.isChecked()) {
                String concreteSaveResult = concreteResultInputs.getText().toString() + concreteResultParams.getText().toString();
                share = saveInput + "\n" + result.getText().toString() + "\n" + concreteSaveResult;
            } else {
                share = saveInput + "\n" + result.getText().toString();
            }
        }
    }

    /**
     * Creates the helpers used everywhere else. It must precede any ms.tw call and any solve,
     * since both rely on ms, ac and resObject.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Foot-mode solve. The /12 and /144 factors take linear and squared input values to feet and
     * square feet. ftvol/27 gives cubic yards, and the mass is cubic yards times 4057, then
     * converted to kilograms with lbkg.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // Converter calls run before the emptiness check, so they also see blank fields.
        stripLength = ac.converter(fin1.getText().toString(), fin1);
        stripWidth = ac.converter(fin2.getText().toString(), fin2);
        stripDepth = ac.converter(fin3.getText().toString(), fin3);
        wallMargin = ac.converter(fin4.getText().toString(), fin4);

        if (fin1.getText().toString().equals("") || fin2.getText().toString().equals("") ||
                fin3.getText().toString().equals("") || fin4.getText().toString().equals("")) {
            // Empty input writes an error message but leaves saveInput empty, so checkResult still
            // rejects saving.
            result.setText(R.string.error_empty_fields);
        } else {
            // Inner rectangle in square feet, with twice the margin removed from each side, as in
            // the metric path.
            areain = (stripLength / 12 - 2 * wallMargin / 12) * (stripWidth / 12 - 2 * wallMargin / 12);
            areafull = (stripLength * stripWidth) / 144;
            area = areafull - areain;
            // (L+W)/6 equals 2(L+W)/12, the outer perimeter in feet.
            outperim = (stripLength + stripWidth) / 6;
            sidearea = (outperim * stripDepth) / 12;
            ftvol = ((stripDepth / 12) * area);
            ydvol = (ftvol / 27);
            bweig = ydvol * 4057;
            kg = (bweig * lbkg);
            // Mass divided by area in square inches (144 per square foot). A zero area divides by
            // zero.
            earth = bweig / (144 * area);

            // The volume is also shown in cubic metres by dividing cubic yards by 1.308.
            result.setText(ms.spaceFix(getString(R.string.lent_result_amer,
                    ms.nF(area, 1),
                    ms.nF(sidearea, 1),
                    ms.nF(ydvol, 1),
                    ms.nF(ftvol, 1),
                    ms.nF((ydvol / 1.308), 1),
                    ms.nF(outperim, 1),
                    ms.nF(bweig, 1),
                    ms.nF(kg, 1),
                    ms.nF(earth, 3))));

            // Cost is the price times cubic yards. The price text is parsed without a guard here,
            // unlike the metric path.
            if (fin5.length() > 0) {
                unitPrice = (Float.parseFloat(fin5.getText().toString()));
                bcost = (unitPrice * ydvol);
                result.append(ms.spaceFix(getString(R.string.lent_valute_result,
                        ms.nF(bcost, 1), valute)));

                resObject.setObjCost(ms.nF(bcost, 1));
            } else resObject.setObjCost("0");

            // Unit hints are blank because foot-mode fields carry their units inside the text.
            saveInput = getString(R.string.lent_input,
                    fin1.getText().toString(), "",
                    fin2.getText().toString(), "",
                    fin3.getText().toString(), "",
                    fin4.getText().toString(), "",
                    fin5.getText().toString(), valute);
            share = (saveInput + "\n" + result.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Single entry point for edits in either field set: the current mode decides which solver
     * reads the fields.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (FOOTRUN) solveFoot();
        else solve();
    }

    /**
     * Clears both field sets before flipping FOOTRUN. The resets each come through
     * afterTextChanged with the old mode, and clean's final result reset wipes any message they
     * write. The concrete solver is hidden in foot mode and restored in metric mode.
     */
    @Override
    public void changeMetric() {
        super.changeMetric();
        try {

            if (metricSwitch.isChecked()) {

                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;

                super.hideConcreteSolver();

                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {

                clean();
                hp.footUiChange(this, false, footParams, metricParams);
                FOOTRUN = false;

                super.showConcreteSolver();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Packages the current result for the save sheet. It returns null and shows a toast unless
     * both the result text and saveInput are non-empty.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("fundlentax1");
        resObject.setCalcId(thisCalcId);
        resObject.setObjTitle(getString(R.string.lent_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0 && saveInput != null && saveInput.length() != 0) {
            resObject.setObjInput(saveInput);
            String concreteSaveResult;
            // With the concrete switch on, the mix inputs, parameters and ratio text are appended
            // to the saved result, separated by blank lines.
            if (concreteSwitch.isChecked()) {
                concreteSaveResult = concreteResultInputs.getText().toString() + "\n\n\n" +
                        concreteResultParams.getText().toString() + "\n\n" + concreteRatioForSave;
                resObject.setObjResult(result.getText().toString() + "\n\n\n" + concreteSaveResult);
            } else {
                resObject.setObjResult(result.getText().toString());
            }
            resObject.setValute(valute);
            return resObject;
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Resets both field sets, the result, the share text and the concrete output, whatever the
     * current mode.
     */
    @Override
    public void clean() {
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
        // The result is cleared after all field resets, so any text left by watcher-triggered
        // solves during the resets is removed.
        result.setText("");
        share = "";
        concreteResultInputs.setText("");
        concreteResultParams.setText("");
        concreteProportionsLayout.setVisibility(View.GONE);
    }

    /**
     * Unit code 2 divides a size by 100 and code 3 by 1000. Code 1, or 0 before any selection,
     * leaves it as entered.
     */
    public void conversion() {
        if (in1S == 2) {
            stripLength = stripLength / 100;
        }
        if (in1S == 3) {
            stripLength = stripLength / 1000;
        }
        if (in2S == 2) {
            stripWidth = stripWidth / 100;
        }
        if (in2S == 3) {
            stripWidth = stripWidth / 1000;
        }
        if (in3S == 2) {
            stripDepth = stripDepth / 100;
        }
        if (in3S == 3) {
            stripDepth = stripDepth / 1000;
        }
        if (in4S == 2) {
            wallMargin = wallMargin / 100;
        }
        if (in4S == 3) {
            wallMargin = wallMargin / 1000;
        }
    }

    /**
     * Setup order matters. Helpers come first, then the inherited views, then the inputs and their
     * watchers. Spinner listeners come last, because their callbacks call solve, which needs every
     * field and view bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_lenta);

        startSetup();
        initUiButtons();

        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v -> hp.dev_email_measure(this));

        // The custom keyboard is registered only for the foot-mode fields.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);
        in5 = findViewById(R.id.in5);
        ms.tw(in5, this);
        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1, this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);
        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this);
        fin4 = findViewById(R.id.fin4);
        ms.tw(fin4, this);
        fin5 = findViewById(R.id.fin5);
        ms.tw(fin5, this);
        result = findViewById(R.id.result);
        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency label comes from the default preferences, with a literal fallback when none
        // is stored. It is read once here, so a changed preference shows only after the activity
        // is recreated.
        valute = preferences.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);

        setupMeasure();

        // One adapter is shared by all four unit spinners, so every size field offers the same
        // unit list.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner position n sets unit code n+1 and recomputes at once. The same pattern
            // repeats for the other three spinners.
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String[] holder = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = holder[pos];

                switch (pos) {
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

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        in1sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String[] holder = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = holder[pos];

                switch (pos) {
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

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        in3sp.setAdapter(adapter);
        // The selection is set before the listener is attached. The code then relies on the
        // spinner's first layout callback to set in3S to 2.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String[] holder = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = holder[pos];

                switch (pos) {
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

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        in4sp.setAdapter(adapter);
        // Same initial position as the depth spinner, so the margin's default unit code is 2.
        in4sp.setSelection(1);
        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String[] holder = getResources().getStringArray(R.array.mat_lg_type);
                in4hint = holder[pos];

                switch (pos) {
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

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back first closes the custom keyboard if it is showing, and closes the screen only on a
     * second press.
     */
    @Override
    public void onBackPressed() {
        if ( mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard();
        else {
            finish();
        }
    }

    /**
     * Recomputes on return, using the current mode, so the result reflects the fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FOOTRUN) solveFoot();
        else solve();
    }
}
