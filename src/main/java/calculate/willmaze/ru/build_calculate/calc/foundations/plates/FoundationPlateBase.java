/*
 * Calculates a slab foundation (base area, concrete volume, perimeter, side area, concrete mass,
 * ground pressure and optional cost) from metric inputs with unit spinners or from imperial
 * inputs. Text edits, spinner picks and onResume all rerun the whole calculation through solve or
 * solveFoot, and FOOTRUN, which changeMetric flips, chooses between them. Each run refills the
 * result view, the share string, saveInput and resObject, and checkResult later adds fixed
 * metadata to resObject for saving. onCreate must create the helpers and resObject before binding
 * views, and must bind all inputs and the result view before initExpanded attaches the spinner
 * listeners that call solve.
 */
package calculate.willmaze.ru.build_calculate.calc.foundations.plates;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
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
import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.di.Injectable;
import calculate.willmaze.ru.build_calculate.entity.CalcResultValue;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class FoundationPlateBase extends CalcActivity  implements TextWatcher, Injectable, HasAndroidInjector {

    /**
     * Dagger fills these in AndroidInjection.inject during onCreate, and androidInjector() returns
     * the dispatching injector.
     */
    @Inject
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Stored on the saved ResObject by checkResult as the id of this calculator.
     */
    private static final String thisCalcId = "foundation_plate_base";

    /**
     * in1 to in4 are metric length, width, thickness and price; fin1 to fin4 are the imperial
     * length, width, thickness and price.
     */
    private EditText in1, in2, in3, in4, fin1, fin2, fin3, fin4, name;
    private LinearLayout save_bottom_sheet, info_bottom_sheet;
    /**
     * Unit spinners for in1, in2 and in3. Item positions 0, 1 and 2 map to unit codes 1, 2 and 3.
     */
    private Spinner in1sp, in2sp, in3sp;
    private TextView mon, mon2;
    private ImageView backBtn;

    /**
     * Label of the chosen spinner item, written next to each value in saveInput.
     */
    private String in1hint, in2hint, in3hint;
    /**
     * Unit codes read by conversion(): 1 keeps the value, 2 divides it by 100 and 3 divides it by
     * 1000. in3S starts at 2 to match in3sp.setSelection(1).
     */
    double in2S = 1;
    double in3S = 2;
    double in1S = 1;
    /**
     * When true, afterTextChanged and onResume run solveFoot instead of solve. Only changeMetric
     * sets it.
     */
    private Boolean FOOTRUN = false;
    private String exinputvalue, exresultvalue, eximage, exarea, exboardarea, explh, explperim;
    /**
     * Parsed inputs and derived values from the last run. conversion() rescales plateLength,
     * plateWidth and plateThickness in place.
     */
    private float earea, eboardarea, eplh, eplperim, plateLength, plateWidth, plateThickness, unitPrice;
    /**
     * Concrete volume times unit price, or 0 when the price field is empty.
     */
    double totalCost;
    private ConstraintLayout usInfoCont;
    private CardView usSendBtn;

    // Фундамент локальные переменные ---------->

    public String valute;
    /**
     * Imperial inputs as returned by the converter calls in solveFoot.
     */
    float res1;
    float res2;
    float res3;
    float res4;

    // Переменные для IN1 STATE
    private String in1_state = ""; // Хранилище для значения edittext IN1
    /**
     * Only in1_state is ever assigned, from the bundle key in1_value.
     */
    private String in2_state = ""; // Хранилище для значения edittext IN2
    private String in3_state = ""; // Хранилище для значения edittext IN3
    private String in4_state = ""; // Хранилище для значения edittext IN4

    // Переменные для сохранения результата
    private String saveInput;

    /**
     * Each successful solve appends six CalcResultValue entries with ids 1 to 6, in display order.
     */
    private ArrayList<CalcResultValue> resultList = new ArrayList<>();

    /**
     * Created in startSetup. Both solve methods reset it with simpleClean and set the cost, and
     * checkResult fills in the rest.
     */
    private ResObject resObject;

    /**
     * Puts the restored in1 text back. An empty state leaves the field as it is.
     */
    private void checkStateAndDebug(){
        if (in1_state.length() > 0){
            in1.setText(in1_state);
        }
    }

    /**
     * Must run exactly once after each parse, because it divides the fields in place. For example,
     * length 800 with in1S 2 becomes 8.0, and thickness 45 with the default in3S 2 becomes 0.45.
     */
    private void conversion() {
        if (in1S == 2) {
            plateLength = plateLength / 100;
        }
        if (in1S == 3) {
            plateLength = plateLength / 1000;
        }
        if (in2S == 2) {
            plateWidth = plateWidth / 100;
        }
        if (in2S == 3) {
            plateWidth = plateWidth / 1000;
        }
        if (in3S == 2) {
            plateThickness = plateThickness / 100;
        }
        if (in3S == 3) {
            plateThickness = plateThickness / 1000;
        }
    }

    /**
     * With in1S and in2S at 1 and the default in3S at 2, these samples give a 96 area and a 43.2
     * volume (8 × 12 × 0.45).
     */
    private void debugConfig(){
        in1.setText("8");
        in2.setText("12");
        in3.setText("45");
        in4.setText("3960");
        concreteParamsCard.setVisibility(View.VISIBLE);
        concreteResultCard.setVisibility(View.VISIBLE);
        concreteDescriptionText.setVisibility(View.VISIBLE);
    }

    // Часть строки после "E" выводится верхним индексом (тег SUP)
    private static CharSequence formatPower(String expr) {
        // Only the first "E" splits the text, so "1.5E3" becomes 1.5 with a superscript 3. Text
        // without an E comes back unchanged as a plain String.
        int i = expr.indexOf("E");
        if (i == -1)
            return expr;
        return fromHtml(expr.substring(0, i) + "<sup>" + expr.substring(i + 1) + "</sup>");
    }

    private static Spanned fromHtml(String str) {
        // API 24 and above need the overload that takes a mode flag. Older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 24
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(str);
        }
    }

    private void initExpanded() {
        // All three spinners share this adapter over one string array, so a position means the
        // same unit for every input.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The label comes from the array the adapter shows, so the hint always matches the
                // visible item.
                String[] my = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = my[selectedItemPosition];
                // Each pick stores its unit code and reruns solve. Positions past 2 leave the code
                // unchanged and do not recalculate.
                switch (selectedItemPosition) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        in1sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] my = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = my[selectedItemPosition];
                switch (selectedItemPosition) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        in3sp.setAdapter(adapter);
        // The selection is set before the listener is attached, so it does not go through the
        // switch; the field initializer already gives in3S the matching code 2.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] my = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = my[selectedItemPosition];
                switch (selectedItemPosition) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Binds the views, many of them fields inherited from CalcActivity, and wires their click
     * handlers. The lambdas reach hp only when clicked, and startSetup creates it earlier anyway.
     */
    private void initUiButtons(){
        calcFunctionView = findViewById(R.id.function_view);

        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);

        usInfoCont = findViewById(R.id.usInfoCont);

        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v -> hp.dev_email_measure(this));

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
        info_bottom_sheet = findViewById(R.id.info_bottom_sheet);

        // Both behaviours are assigned before setupSaveSheet and setupInfoSheet are called.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        concreteMobilityInfoSheet = BottomSheetBehavior.from(info_bottom_sheet);

        super.setupSaveSheet();
        super.setupInfoSheet();

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);

        resultIcon = findViewById(R.id.result_icon);
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            // The event is logged on every save attempt, before checkResult decides whether there
            // is anything to save.
            IgluApp.addEvent("calc_func", "save_result", "try_fund_plita");
        });

        measureLayout = findViewById(R.id.measureLayout);

        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());

        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);

        concreteResultInputs = findViewById(R.id.concrete_result_inputs);
        concreteResultParams = findViewById(R.id.concrete_result_params);

        concreteProportionsLayout = findViewById(R.id.concrete_proportions_layout);

        concreteParamsCard = findViewById(R.id.concrete_params);
        concreteResultCard = findViewById(R.id.concrete_result_card);

        concreteDescriptionText = findViewById(R.id.concrete_description_text);

        // The chip groups and ratio text views are bound before setupConcreteChips is called.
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

    private void resultListCheck(){
        if (resultList == null) resultList = new ArrayList<>();
    }

    // Основной блок расчета
    private void solve() {

        // Runs before the list is first used in this method.
        resultListCheck();

        // Clears every output first, so an early return on bad input leaves no stale result, share
        // or saveInput. checkResult then refuses to save, because saveInput is empty.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // The non-short-circuit | checks all three fields. The price field in4 is optional.
        if ((in1.length() == 0) | (in2.length() == 0) | (in3.length() == 0)) {
            result.setText(R.string.error_empty_fields);
            return;
        }

        // A comma decimal such as "1,5" makes parseFloat throw, and the empty-fields message is
        // shown.
        try {
            plateLength = Float.parseFloat(in1.getText().toString());
            plateWidth = Float.parseFloat(in2.getText().toString());
            plateThickness = Float.parseFloat(in3.getText().toString());
        } catch (NumberFormatException e) {
            result.setText(R.string.error_empty_fields);
            return;
        }

        // Converts the dimensions with the unit codes before any derived value is computed.
        conversion();

        // Example with 8, 12 and 0.45: area 96, volume 43.2, perimeter 40, side area 18, mass 2400
        // × 43.2 = 103680 and pressure 103680 / (96 × 10000) = 0.108. The factor 10000 turns the
        // area into the unit of hint_kgsm2. A zero length or width gives 0 / 0, so the pressure is
        // NaN.
        eplh = plateThickness;
        earea = plateLength * plateWidth; // Площадь основания
        concreteVolume = ((double) earea * plateThickness); // Объем бетона фундаментной плиты
        eplperim = (plateLength * 2) + (plateWidth * 2);
        double boardArea = (double) eplperim * plateThickness;
        eboardarea = (float) boardArea;
        double massa = 2400 * concreteVolume;
        double pressure = massa / ((double) earea * 10000);

        // Each formatted value goes into the template and into boldArrays, which is passed with
        // the finished text to ms.makeBolds. Both must use the same strings.
        ArrayList<String> boldArrays = new ArrayList<>();

        String plateAreaBold = ms.nF((double) earea, 1) + " " + getString(R.string.hint_m2);
        boldArrays.add(plateAreaBold);
        resultVolume = "";
        resultVolume = ms.nF(concreteVolume, 1) + " " + getString(R.string.hint_m3);
        boldArrays.add(resultVolume);
        String perimeterBold = ms.nF((double) eplperim, 1) + " " + getString(R.string.hint_m);
        boldArrays.add(perimeterBold);
        String boardAreaBold = ms.nF(boardArea, 1) + " " + getString(R.string.hint_m2);
        boldArrays.add(boardAreaBold);
        String massBold = ms.nF(massa, 1) + " " + getString(R.string.hint_kg);
        boldArrays.add(massBold);
        String pressBold = ms.nF(pressure, 3) + " " + getString(R.string.hint_kgsm2);
        boldArrays.add(pressBold);

        String calcResult =
                getString(R.string.fp_all_result_bold,
                        plateAreaBold, resultVolume, perimeterBold,
                        boardAreaBold, massBold, pressBold);

        result.setText(ms.makeBolds(calcResult, boldArrays));

        // The list entries reuse the same formatting and precision as the displayed text.
        resultList.add(new CalcResultValue(1, getString(R.string.base_area), ms.nF((double) earea, 1), getString(R.string.hint_m2)));
        resultList.add(new CalcResultValue(2, getString(R.string.concrete_volume), ms.nF(concreteVolume, 1), getString(R.string.hint_m3)));
        resultList.add(new CalcResultValue(3, getString(R.string.perimeter_plate), ms.nF((double) eplperim, 1), getString(R.string.hint_m)));
        resultList.add(new CalcResultValue(4, getString(R.string.side_surf_area), ms.nF(boardArea,1), getString(R.string.hint_m2)));
        resultList.add(new CalcResultValue(5, getString(R.string.concrete_weigth), ms.nF(massa, 1), getString(R.string.hint_kg)));
        resultList.add(new CalcResultValue(6, getString(R.string.grunt_pressure), ms.nF(pressure, 3), getString(R.string.hint_kgsm2)));
        Timber.d("FUND_PLITA -> resultList -> %s", resultList.toString());

        // Блок с использованием поля стоимости бетона, если заполнено
        if (in4.length() != 0) {
            // An unparsable price counts as 0. The cost line is still appended and shows 0.
            // Example: 43.2 × 3960 = 171072.
            try {
                unitPrice = Float.parseFloat(in4.getText().toString());
            } catch (NumberFormatException e) {
                unitPrice = 0;
            }
            totalCost = concreteVolume * unitPrice;
            String resInPrice = ms.nF(totalCost, 1) + " " + valute;
            String info_text = getString(R.string.fp_valute_result_style, resInPrice);
            result.append(ms.appendBold(info_text, resInPrice));
        } else {
            totalCost = 0;
        }

        // Called after concreteVolume has been assigned above.
        super.solveConcrete();

        // The cost is 0 when no price was given. The saveInput built next passes in2 and its hint
        // before in1 and its hint.
        resObject.setObjCost(ms.nF(totalCost, 1));
        // Результаты -------->

        saveInput = getString(R.string.plita_input,
                in2.getText().toString(),
                in2hint,
                in1.getText().toString(),
                in1hint,
                in3.getText().toString(),
                in3hint,
                in4.getText().toString(),
                valute);

        // Проверяем вкл ли расчет бетона и меняем результат на общий для всех объектов и бетона
        if (concreteSwitch.isChecked()) {
            // With the concrete switch on, share also gets the concrete inputs, parameters and
            // concreteRatioForSave. checkResult builds its own version with wider spacing.
            String concreteResult = concreteResultInputs.getText().toString() +
                    "\n" + concreteResultParams.getText().toString()
                    + "\n" + concreteRatioForSave;
            share = saveInput + "\n" + result.getText().toString() + "\n" + concreteResult;
        } else {
            share = saveInput + "\n" + result.getText().toString();
        }

        resultAnim();
    }



    /**
     * Imperial counterpart of solve. The arithmetic treats all three inputs as inches: /144 gives
     * square feet and /12 gives feet. Example 120, 144, 12: area 120, volume 120 ft³ = 4.44 yd³,
     * perimeter 44, side area 44, mass 4057 × 4.44 ≈ 18031 and converted 8179, pressure 18031 /
     * (144 × 120) ≈ 1.043.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        res1 = ac.converter(fin1.getText().toString(), fin1);
        res2 = ac.converter(fin2.getText().toString(), fin2);
        res3 = ac.converter(fin3.getText().toString(), fin3);

        // The converter calls run before this emptiness check. On empty input only the error
        // message is set, and resObject, saveInput and share stay cleared.
        if ((fin1.getText().toString().equals("")) ||
                (fin2.getText().toString().equals("")) ||
                (fin3.getText().toString().equals(""))) {
            result.setText(R.string.error_empty_fields);
        }else {
            eplh = res3 / 12;
            earea = res1 * res2/144;
            double volumeFeet = (res3 / 12) * (double) earea;
            double volumeYards = volumeFeet / 27;
            eplperim = ((2 * res1 + 2 * res2) / 12);
            double boardArea = (res3 / 12) * (double) eplperim;
            eboardarea = (float) boardArea;
            double massa = 4057 * volumeYards;
            // 0.45359236 is the pound-to-kilogram factor, so massa is in pounds and m2 is in
            // kilograms.
            double m2 = massa * 0.45359236f;
            double pressure = massa/(144 * (double) earea);

            result.setText(getString(R.string.fp_all_result_amer, ms.nF((double) earea, 1),
                    ms.nF(volumeFeet, 1), ms.nF(volumeYards, 1),
                    ms.nF((double) eplperim, 1), ms.nF(boardArea, 1), ms.nF(massa, 1),
                    ms.nF(m2, 0), ms.nF(pressure, 3)));
            // Блок с использованием поля стоимости бетона, если заполнено
            if (fin4.length() > 0) {
                // A comma is turned into a dot first, so "3,5" parses as 3.5. The price multiplies
                // cubic yards here, not cubic metres.
                res4 = Float.parseFloat(fin4.getText().toString().replace(",", "."));
                totalCost = volumeYards * res4;
                result.append(getString(R.string.fp_valute_result, ms.nF(totalCost, 1), valute));
            } else {
                totalCost = 0;
            }
            resObject.setObjCost(ms.nF(totalCost, 1));
            // The hint slots are empty because imperial inputs have no unit spinners.
            saveInput = getString(R.string.plita_input,
                    fin2.getText().toString(),
                    "",
                    fin1.getText().toString(),
                    "",
                    fin3.getText().toString(),
                    "",
                    fin4.getText().toString(),
                    valute);
            // No concrete part is added, because changeMetric hides the concrete solver in
            // imperial mode.
            share = saveInput + "\n" + result.getText().toString();
        }
    }
    //Фундамент--------------------------->

    @Override
    public void afterTextChanged (Editable s){
        // Every watched field reruns the full calculation for the active unit system.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void beforeTextChanged (CharSequence s,int start, int count, int after){
        // Only logs. Calculation happens in afterTextChanged.
        Timber.d( "NEW_IMP_CONVERTER -> beforeTextChanged - %s", s);
    }

    @Override
    public void onTextChanged (CharSequence s,int start, int before, int count){
        Timber.d("NEW_IMP_CONVERTER -> onTextChanged - %s", s);
    }

    /**
     * Must run before initUiButtons and the ms.tw calls in onCreate, because they and solve use
     * these objects.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();

        resObject = new ResObject();
    }

    // ----Самое главное ----> OnCreate method >-----

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_fund_plita);

        startSetup();
        initUiButtons();

        // The custom keyboard is registered only for the imperial fields.
        mCustomKeyboard = new InputKeyboard(this,  R.id.keyboardview, R.xml.ftkbd );
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

        in1 = findViewById (R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById (R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById (R.id.in3);
        ms.tw(in3, this);

        in4 = findViewById (R.id.in4);
        ms.tw(in4, this);

        fin1 = findViewById (R.id.fin1);
        ms.tw(fin1, this);
        fin2 = findViewById (R.id.fin2);
        ms.tw(fin2, this);
        fin3 = findViewById (R.id.fin3);
        ms.tw(fin3, this);

        fin4 = findViewById (R.id.fin4);
        ms.tw(fin4, this);

        result = findViewById (R.id.result);

        // The currency label comes from default preferences, falling back to "руб". It is shown
        // beside both price fields and appended to the cost text.
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        valute = shared.getString("valute", "руб");

        mon = findViewById (R.id.mon);
        mon.setText(valute);
        mon2 = findViewById(R.id.mon2);
        mon2.setText(valute);

        // Runs after every input and the result view are bound, because the spinner listeners call
        // solve.
        initExpanded();
        super.setupMeasure();
        checkStateAndDebug();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the key that onSaveInstanceState writes only when in1 is non-empty.
        in1_state = savedInstanceState.getString("in1_value");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only in1 is saved, and only when it has text.
        if (in1.length() > 0){
            outState.putString("in1_value", in1.getText().toString());
        }
        super.onSaveInstanceState(outState);

    }

    @Override
    public void changeMetric() {
        super.changeMetric();

        try {
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;

                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);

                hp.footsolve_show(this);
                // Imperial mode hides the concrete mix solver, and the metric branch shows it
                // again.
                super.hideConcreteSolver();
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {

                clean();
                hp.footUiChange(this, false, footParams, metricParams);
                FOOTRUN = false;

                tvSystemMetr.setTypeface(null, Typeface.BOLD);
                tvSystemImp.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricDisableColor);
                tvSystemMetr.setTextColor(metricActiveColor);

                super.showConcreteSolver();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ResObject checkResult () {


        resObject.setObjImage("fund_plita_scheme");
        resObject.setCalcId(thisCalcId);
        resObject.setObjTitle(getString(R.string.plita_title));
        resObject.setDate(hp.time());

        // After an empty-field error the result holds the message text, but saveInput is empty, so
        // saving is refused.
        if (result.getText().toString().length() != 0 && saveInput != null && saveInput.length() != 0) {
            resObject.setObjInput(saveInput);

            if (concreteSwitch.isChecked()){
                String concreteResult = concreteResultInputs.getText().toString() +
                        "\n\n\n" + concreteResultParams.getText().toString()
                        + "\n\n" + concreteRatioForSave;

                resObject.setObjResult(result.getText().toString() + "\n\n\n" + concreteResult);
            } else {
                resObject.setObjResult(result.getText().toString());
            }
            resObject.setValute(valute);
            return resObject;
        } else {
            Toast.makeText(FoundationPlateBase.this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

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

        concreteResultInputs.setText("");
        concreteResultParams.setText("");

        concreteProportionsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume () {
        // On first start the inputs are empty, so the active method only sets its empty-fields
        // state.
        super.onResume();

        // Runs the calculation for the system that FOOTRUN selects.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void share () {
        // Sends the current share text, which is empty after clean or failed input.
        hp.shareText(share, this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if it is open, and only otherwise finishes the
        // activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }
}
