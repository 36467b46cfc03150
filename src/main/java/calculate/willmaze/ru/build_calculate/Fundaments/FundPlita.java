/*
 * Computes a rectangular slab foundation from length, width and thickness, with an optional price
 * per unit of volume, in either metric or imperial input mode. Every watched input field reports
 * to afterTextChanged, which runs solve or solveFoot depending on FOOTRUN; changeMetric flips that
 * flag and swaps the visible field sets. In metric mode the three spinners set the scale codes
 * that conversion applies before the arithmetic. Both solvers fill the result view, the share
 * text, saveInput and the cost on resObject, and checkResult hands resObject out only after a
 * successful run. solveConcrete builds a concrete-mix summary around the resultVolume string that
 * solve leaves behind.
 */
package calculate.willmaze.ru.build_calculate.Fundaments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import calculate.willmaze.ru.build_calculate.entity.CalcResultValue;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import timber.log.Timber;

public class FundPlita extends CalcActivity implements TextWatcher {

    /**
     * Scale codes 1, 2 and 3 come from spinner positions 0, 1 and 2; conversion leaves code 1
     * unchanged, divides by 100 for code 2 and by 1000 for code 3. in3S starts at 2 to match
     * in3sp.setSelection(1).
     */
    double in2S = 1;
    double in3S = 2;
    double in1S = 1;
    private EditText in1, in3, in4, fin2, in2, fin3, fin4, fin1;
    private Spinner in1sp, in2sp, in3sp;
    private TextView mon, mon2;
    /**
     * Parsed metric inputs, and the area, side area, thickness and perimeter that the last solve
     * or solveFoot stored.
     */
    private float plateLengthA, plateWidthB, plateThickness, unitPrice, earea, eboardarea, eplh, eplperim;
    double totalCost;
    /**
     * Numbers that ac.converter returns for the imperial fields; res4 is the imperial price.
     */
    float res1, res2, res3, res4;
    public String valute;
    private String in1hint, in2hint, in3hint, exarea, exboardarea, explperim, explh, eximage;
    private String exinputvalue, exresultvalue, saveInput;
    /**
     * True while the imperial switch is checked; afterTextChanged and onResume use it to pick
     * solveFoot over solve.
     */
    private Boolean FOOTRUN = false;

    //bottomSheets
    private ConstraintLayout usInfoCont;
    private CardView usSendBtn;
    private LinearLayout info_bottom_sheet;
    private LinearLayout save_bottom_sheet;
    private ImageView backBtn;

    /**
     * in1_state is set only in onRestoreInstanceState and written back into in1 by
     * checkStateAndDebug.
     */
    private String in1_state = "", in2_state = "", in3_state = "", in4_state = "";
    private ResObject resObject;
    private FirebaseAnalytics firebaseAnalytics;
    private EditText name;

    /**
     * Each metric solve appends six entries, numbered 1 to 6, that carry the same values as the
     * displayed text; resultListCheck recreates the list if it is null.
     */
    private ArrayList<CalcResultValue> resultList = new ArrayList<>();

    /**
     * Setting in1 fires its text watcher, so restoring the value also recomputes the result.
     */
    private void checkStateAndDebug() {
        if (in1_state.length() > 0) {
            in1.setText(in1_state);
        }
    }

    /**
     * Must run after parsing and before any area math. For example, with in1S = 2 a length of 250
     * becomes 2.5; with in3S = 3 a thickness of 450 becomes 0.45.
     */
    private void conversion() {
        if (in1S == 2) plateLengthA = plateLengthA / 100;
        if (in1S == 3) plateLengthA = plateLengthA / 1000;
        if (in2S == 2) plateWidthB = plateWidthB / 100;
        if (in2S == 3) plateWidthB = plateWidthB / 1000;
        if (in3S == 2) plateThickness = plateThickness / 100;
        if (in3S == 3) plateThickness = plateThickness / 1000;
    }

    private void debugConfig() {
        in1.setText("8");
        in2.setText("12");
        in3.setText("45");
        in4.setText("3960");
    }

    /**
     * One adapter over R.array.mat_lg_type is shared by all three spinners. Each listener stores
     * the chosen label for saveInput, maps the position to a scale code and recomputes at once, so
     * a unit change updates the result without any edit.
     */
    private void initExpanded() {

        /*
        SPINNERS
        */

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The same array backs the adapter, so index i is the label the user sees.
                String[] items = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = items[i];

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
                String[] items = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = items[i];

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
        // The selection is set before the listener is attached, and in3S is already 2 to match it.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String[] items = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = items[i];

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
    }

    /**
     * Binds the views and buttons inherited from CalcActivity. The two BottomSheetBehavior fields
     * are assigned before super.setupSaveSheet() and super.setupInfoSheet() are called.
     */
    private void initUiButtons() {

        calcFunctionView = findViewById(R.id.function_view);
        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);

        usInfoCont = findViewById(R.id.usInfoCont);
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v -> hp.dev_email_measure(this));

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(FundPlita.this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        info_bottom_sheet = findViewById(R.id.info_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        concreteMobilityInfoSheet = BottomSheetBehavior.from(info_bottom_sheet);
        super.setupSaveSheet();
        super.setupInfoSheet();

        /*
        SPINNERS
        */

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);

        /*
        MORE
        */

        resultIcon = findViewById(R.id.result_icon);

        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());

        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_fund_plita");
        });

        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);

        concreteResult = findViewById(R.id.concrete_result);
        concreteResultCard = findViewById(R.id.concrete_result_card);
        concreteMarkChipsGroup = findViewById(R.id.concrete_mark_chips);
        concreteCementChipsGroup = findViewById(R.id.cement_chips_group);
        concreteSandChipsGroup = findViewById(R.id.sand_chips_group);
        concreteBreakStoneChipsGroup = findViewById(R.id.breakstone_chips_group);
        concreteMobilityChipsGroup = findViewById(R.id.mobility_chips_group);
        concreteParamsCont = findViewById(R.id.concreteParamsCont);
        concreteSwitch = findViewById(R.id.concreteSwitch);
        concreteSwitch.setOnClickListener(v -> {
            concreteSwitchClick();
        });
        concreteMobilityInfo = findViewById(R.id.concrete_mobility_info);
        concreteMobilityInfo.setOnClickListener(v -> super.showConcreteMobilityInfo());
        super.setupConcreteChips();

        /*
        SUBSCRIPTION
         */
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        super.setupSubsPrefs();
    }

    private void resultListCheck() {
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
    }

    /**
     * Metric pipeline: reset the outputs, validate and parse, scale with conversion, compute six
     * values, render them bolded, then append the optional cost and build saveInput and share.
     */
    private void solve() {
        {
            resultListCheck();
            // Clearing saveInput and share first means an early return leaves both empty, so
            // checkResult refuses to save and share sends nothing stale.
            resObject.simpleClean();
            result.setText("");
            saveInput = "";
            share = "";

            // Length, width and thickness are required; the price field in4 is optional.
            if(in1.length() == 0 | in2.length() == 0 | in3.length() == 0) {
                result.setText(R.string.error_empty_fields);
                return;
            }

            try {
                plateLengthA = Float.parseFloat(in1.getText().toString());
                plateWidthB = Float.parseFloat(in2.getText().toString());
                plateThickness = Float.parseFloat(in3.getText().toString());
                // The price is parsed here only to validate it. An unparseable price reaches the
                // catch and stops the run, which keeps the later parse of in4 from throwing.
                if (in4.length() != 0) Float.parseFloat(in4.getText().toString());
            } catch (NumberFormatException e) {
                result.setText(R.string.error_empty_fields);
                return;
            }

            conversion();

            // Example: length 8, width 12 and thickness 45 with in3S = 2 give thickness 0.45, area
            // 96 and volume 43.2.
            eplh = plateThickness;
            earea = plateLengthA * plateWidthB;
            double resultVolumeD = (double) earea * eplh;

            // Continuing the example: perimeter 2*8 + 2*12 = 40, and side area 40 * 0.45 = 18.
            eplperim = (plateLengthA * 2F) + (plateWidthB * 2F);
            double sideSurfArea = (double) eplperim * eplh;
            eboardarea = (float) sideSurfArea;

            // Weight is 2400 times the volume, so 2400 * 43.2 = 103680. Pressure divides the
            // weight by 10000 times the area: 103680 / 960000 = 0.108, shown to three decimals.
            double plate_weigth = 2400d * resultVolumeD;
            double gruntPressure = plate_weigth / (10000d * earea);

            // Each formatted value is listed so makeBolds can find it inside the assembled
            // template and bold it.
            ArrayList<String> bolds = new ArrayList<>();

            String base_area = ms.nF((double) earea, 1) + " " + getString(R.string.hint_m2);
            bolds.add(base_area);

            resultVolume = ms.nF(resultVolumeD, 1) + " " + getString(R.string.hint_m3);
            bolds.add(resultVolume);

            String perimeterStr = ms.nF((double) eplperim, 1) + " " + getString(R.string.hint_m);
            bolds.add(perimeterStr);

            String side_surf_area_str = ms.nF(sideSurfArea, 1) + " " + getString(R.string.hint_m2);
            bolds.add(side_surf_area_str);

            String concrete_total_str = ms.nF(plate_weigth, 1) + " " + getString(R.string.hint_kg);
            bolds.add(concrete_total_str);

            String grunt_pressure_str = ms.nF(gruntPressure, 3) + " " + getString(R.string.hint_kgsm2);
            bolds.add(grunt_pressure_str);

            // The six values fill the template placeholders in this order.
            String allResult = getString(R.string.fp_all_result_bold,
                    base_area, resultVolume, perimeterStr, side_surf_area_str, concrete_total_str, grunt_pressure_str);
            result.setText(ms.makeBolds(allResult, bolds));

            resultList.add(new CalcResultValue(1, getString(R.string.base_area), ms.nF((double) earea, 1), getString(R.string.hint_m2)));
            resultList.add(new CalcResultValue(2, getString(R.string.concrete_volume), ms.nF(resultVolumeD, 1), getString(R.string.hint_m3)));
            resultList.add(new CalcResultValue(3, getString(R.string.perimeter_plate), ms.nF((double) eplperim, 1), getString(R.string.hint_m)));
            resultList.add(new CalcResultValue(4, getString(R.string.side_surf_area), ms.nF(sideSurfArea, 1), getString(R.string.hint_m2)));
            resultList.add(new CalcResultValue(5, getString(R.string.concrete_weigth), ms.nF(plate_weigth, 1), getString(R.string.hint_kg)));
            resultList.add(new CalcResultValue(6, getString(R.string.grunt_pressure), ms.nF(gruntPressure, 3), getString(R.string.hint_kgsm2)));

            Timber.d("FUND_PLITA -> resultList -> " + resultList.toString());

            // Cost is the volume times the price; for example 43.2 * 3960 = 171072. It is appended
            // after the bolded body, so share includes it.
            if (in4.length() != 0) {
                unitPrice = Float.parseFloat(in4.getText().toString());
                totalCost = resultVolumeD * unitPrice;

                String costText = ms.nF(totalCost, 1) + " " + valute;
                String costLine = getString(R.string.fp_valute_result_style, costText);
                result.append(ms.appendBold(costLine, costText));
            } else {
                totalCost = 0d;
            }

            // The cost is written even without a price, with totalCost reset to 0.
            resObject.setObjCost(ms.nF(totalCost, 1));
            // Width is passed before length, then thickness and price, each with its spinner
            // label, in the order of the plita_input placeholders.
            saveInput = getString(R.string.plita_input,
                    in2.getText().toString(), in2hint,
                    in1.getText().toString(), in1hint,
                    in3.getText().toString(), in3hint,
                    in4.getText().toString(), valute);

            share = saveInput + "\n" + result.getText().toString();
            resultAnim();
        }
    }

    /**
     * Imperial pipeline. Dividing by 12 and 144 treats the converted values as inches, giving feet
     * and square feet, and dividing by 27 gives cubic yards.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // The converters run before the emptiness check, so res1 to res3 are refreshed even when
        // the run ends in the error message.
        res1 = ac.converter(fin1.getText().toString(), fin1);
        res2 = ac.converter(fin2.getText().toString(), fin2);
        res3 = ac.converter(fin3.getText().toString(), fin3);

        if (!fin1.getText().toString().equals("") &&
                !fin2.getText().toString().equals("") &&
                !fin3.getText().toString().equals("")) {

            // Example: 96, 144 and 6 give thickness 0.5, area 96 * 144 / 144 = 96, volume 48 and
            // 48 / 27 ≈ 1.778 yards.
            eplh = res3 / 12f;
            earea = res1 * res2 / 144f;
            double volumeFeet = (res3 / 12f) * (double) earea;
            double volumeYards = volumeFeet / 27d;
            // Continuing: perimeter (192 + 288) / 12 = 40, and side area 0.5 * 40 = 20.
            eplperim = ((res1 * 2f) + (res2 * 2f)) / 12f;
            double sideSurfArea = (res3 / 12f) * (double) eplperim;
            eboardarea = (float) sideSurfArea;

            // Weight is 4057 times the yards: 4057 * 1.778 ≈ 7212.4, and 0.45359236, the
            // pound-to-kilogram factor, turns that into about 3271.5. Pressure is 7212.4 / (144 *
            // 96) ≈ 0.522.
            double plate_weigth = 4057d * volumeYards;
            double kg = 0.45359236f * plate_weigth;
            double gruntPressure = plate_weigth / (144d * earea);

            result.setText(getString(R.string.fp_all_result_amer,
                    ms.nF((double) earea,1),
                    ms.nF(volumeFeet,1),
                    ms.nF(volumeYards,1),
                    ms.nF((double) eplperim,1),
                    ms.nF(sideSurfArea,1),
                    ms.nF(plate_weigth,1),
                    ms.nF(kg,0),
                    ms.nF(gruntPressure,  3))
            );

            // As in solve(), totalCost is reset when fin4 is empty.
            if (fin4.length() > 0) {
                // The comma is swapped for a dot so a comma decimal separator parses; the price
                // applies per cubic yard.
                String priceText = fin4.getText().toString().replace(",", ".");
                res4 = Float.parseFloat(priceText);
                totalCost = volumeYards * res4;
                result.append(getString(R.string.fp_valute_result, ms.nF(totalCost, 1), valute));

            } else {
                totalCost = 0d;
            }

            resObject.setObjCost(ms.nF(totalCost, 1));
            // The imperial fields have no spinners, so the unit-label placeholders get empty
            // strings.
            saveInput = getString(R.string.plita_input,
                    fin2.getText().toString(), "",
                    fin1.getText().toString(), "",
                    fin3.getText().toString(), "",
                    fin4.getText().toString(), valute);

            share = saveInput + "\n" + result.getText().toString();
        } else {
            result.setText(R.string.error_empty_fields);
        }
    }

    /**
     * Creates the helpers. ms must exist before onCreate calls ms.tw, and hp before any button
     * listener fires.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /*
    OVERRIDE METHODS
     */

    @Override
    public void afterTextChanged(Editable s) {
        // Every watched field, metric or imperial, routes here, and only the solver for the active
        // mode runs.
        if(FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Timber.d("NEW_IMP_CONVERTER -> beforeTextChanged - %s", s);
    }

    /**
     * clean() runs before FOOTRUN changes, so the watchers it fires still use the old mode's
     * solver. Its closing result.setText("") then wipes whatever that solver wrote. Any exception
     * while switching is printed and the activity keeps running.
     */
    @Override
    public void changeMetric() {
        super.changeMetric();
        try {

            // переход на имперскую систему
            if(metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this, true, footParams, metricParams);

                // Установка переменной для расчетов на стопах
                FOOTRUN = true;

                // Установка новых подписей единиц измерения
                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);
                hp.footsolve_show(this);

                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            }

            else {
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
     * Image, title and date are set on resObject even when nothing is returned. Callers get null
     * when there is no computed result.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("fund_plita_scheme");
        resObject.setObjTitle(getString(R.string.plita_title));
        resObject.setDate(hp.time());
        // Error runs put text in result but leave saveInput empty, so both checks are needed to
        // refuse them.
        if (result.getText().toString().length() != 0 && saveInput.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
            return resObject;
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Each setText("") fires the watcher and the active solver writes the empty-fields error. The
     * final result.setText("") clears it, leaving a blank result after a reset.
     */
    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        result.setText("");
        share = "";
        resultAnim();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if it is visible and finishes the activity only
        // when it is not.
        if (mCustomKeyboard.isCustomKeyboardVisible())
            mCustomKeyboard.hideCustomKeyboard();
        else finish();
    }

    /**
     * The order matters. The helpers come first, then the views, the watched fields and the result
     * view. The currency is read before initExpanded because the spinner listeners call solve,
     * which uses result, every input field and valute.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_plita);

        startSetup();
        initUiButtons();

        // The custom keyboard is registered only for the imperial fields fin1 to fin4.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

        /*
        METRIC INPUTS AND TEXTWATHERS ATTACH
        */

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);

        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);

        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);

        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);

        /*
        FOOTS INPUTS AND TEXTWATHERS ATTACH
        */

        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1, this);

        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);

        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this);

        fin4 = findViewById(R.id.fin4);
        ms.tw(fin4, this);

        /**
         * UI
         * **/

        result = findViewById(R.id.result);

        /**
         * VALUTE
         */

        // Получение валюты по-умолчанию
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "руб" is used when no currency preference has been stored; both currency labels show the
        // same value.
        valute = preferences.getString("valute", "руб");

        mon = findViewById(R.id.mon);
        mon.setText(valute);

        mon2 = findViewById(R.id.mon2);
        mon2.setText(valute);

        initExpanded();
        super.setupMeasure();
        checkStateAndDebug();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only the length field is carried across a restore, and only if onSaveInstanceState
        // stored it.
        in1_state = savedInstanceState.getString("in1_value");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes for the current mode each time the screen returns to the foreground.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key is written only when in1 has text.
        if (in1.length() > 0) {
            outState.putString("in1_value", in1.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Timber.d("NEW_IMP_CONVERTER -> onTextChanged - %s", s);
    }

    @Override
    public void share() {
        hp.shareText(share, this);
    }

    /**
     * resultVolume is assigned only in solve, so this summary reflects the last metric volume.
     * Each value is also added to bolds so makeBolds highlights it in the template.
     */
    @Override
    public void solveConcrete() {
        Timber.d("concreteMark = %s", concreteMark);
        concreteResult.setText("");

        ArrayList<String> bolds = new ArrayList<>();

        bolds.add(resultVolume);
        bolds.add(concreteMark);
        bolds.add(concreteCementType);
        bolds.add(concreteSandType);
        bolds.add(concreteBrickstoneType);
        bolds.add(concreteMobility);

        String fullRes = getString(R.string.concrete_result_bold,
                resultVolume, concreteMark, concreteCementType, concreteSandType, concreteBrickstoneType, concreteMobility);

        concreteResult.setText(ms.makeBolds(fullRes, bolds));
    }
}
