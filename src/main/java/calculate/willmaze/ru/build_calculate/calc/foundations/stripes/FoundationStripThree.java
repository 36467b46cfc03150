/*
 * Computes a strip foundation's cross-section area, side area, concrete volume, perimeter, weight,
 * a load ratio and an optional cost. One formula set handles metric input and another handles
 * imperial inch input. Every edit in a watched field reaches afterTextChanged, which runs solve()
 * or solveFoot() according to FOOTRUN. The unit spinners store divisor codes that conversion()
 * applies inside solve(). Both solvers reset and then rebuild the same shared state: the result
 * text, saveInput, share and the ResObject that checkResult() completes for saving.
 */
package calculate.willmaze.ru.build_calculate.calc.foundations.stripes;

import android.content.Intent;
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

import java.text.NumberFormat;

/**
 * Screen for one strip foundation calculator. It uses inherited sheet, concrete-mix and sharing
 * helpers from CalcActivity, and is handed as the TextWatcher for all twelve input fields.
 */
public class FoundationStripThree extends CalcActivity implements TextWatcher {
    /**
     * Identifier that checkResult() writes into the saved ResObject.
     */
    private static final String thisCalcId = "foundation_strip_three";

    private FirebaseAnalytics firebaseAnalytics;
    private EditText fin1, fin2, fin3, fin4, fin5, fin6;

    TextView mon, mon2;
    public String valute;

    private ImageView backBtn;
    /**
     * Selects the formula set. True routes field edits and onResume() to solveFoot(), false routes
     * them to solve(). Only changeMetric() changes it.
     */
    Boolean FOOTRUN = false;

    /**
     * Labels of the currently selected spinner entries, copied into saveInput next to each value.
     * Each stays null until its spinner reports a selection.
     */
    String in1hint, in2hint, in3hint, in4hint, in5hint;

    Spinner in1sp, in2sp, in3sp, in4sp, in5sp;
    private CardView usSendBtn;

    private EditText in1, in2, in3, in4, in5, in6;

    /**
     * NK formats most results with at most one fraction digit, and SK formats the load ratio with
     * up to three. Both are created in onCreate().
     */
    private NumberFormat NK, SK;

    /**
     * Imperial-mode results written by solveFoot(); the areas are in square feet.
     */
    private float perimeter, footSideArea,  footInnerArea, footTotalCost, footFullArea;

    /**
     * Further imperial results: section area in square feet, volume in cubic feet and cubic yards,
     * weight in pounds and kilograms.
     */
    private float footWeightLb, footSectionArea, weightKg, groundPressure, cubicYards, footVolume;

    //перевод фунтов в кг
    private float lbToKg = 0.45359236f;

    /**
     * Metric cost, which is volume times price, or 0 when no price is entered. It is stored as
     * text in the ResObject.
     */
    private double totalCost;

    /**
     * Metric inputs parsed by solve() and scaled in place by conversion(), followed by the values
     * derived from them. solveFoot() reuses the five input fields for inch values.
     */
    private float stripLength, stripWidth, stripHeight, wallThickness, bedThickness, sectionArea, totalVolume, sideArea, concreteWeight, densityRatio;
    /**
     * Metric intermediate areas. outerPerimeter is used only by solveFoot(), for the imperial
     * perimeter in feet.
     */
    private float innerArea, outerArea, wallArea, bedArea, outerPerimeter;

    /**
     * Unit price read from in5 in metric mode or from fin5 in imperial mode. In imperial mode it
     * multiplies cubic yards rather than the metric volume.
     */
    private float pricePerM3;

    private ResObject resObject;

    private TextView result;

    /**
     * Text summary of the inputs, rebuilt by each successful solve. checkResult() refuses to save
     * while it is null or empty.
     */
    private String saveInput;


    private LinearLayout save_bottom_sheet;

    /**
     * Divisor codes set by the spinners: 2 divides the matching value by 100 and 3 divides it by
     * 1000. Code 1, or the initial 0, leaves the value unchanged. in5S applies to bedThickness,
     * which is read from in6.
     */
    double in1S;
    double in2S;
    double in3S;
    double in4S;
    double in5S;


    /**
     * Scales each metric input in place according to its spinner code, so it must run exactly once
     * after parsing; a second call would divide again. Example: stripHeight 160 with in3S 2
     * becomes 1.6, and wallThickness 50 with in4S 3 becomes 0.05.
     */
    private void conversion() {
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
            stripHeight = stripHeight / 100;
        }
        if (in3S == 3) {
            stripHeight = stripHeight / 1000;
        }

        if (in4S == 2) {
            wallThickness = wallThickness / 100;
        }
        if (in4S == 3) {
            wallThickness = wallThickness / 1000;
        }

        if (in5S == 2) {
            bedThickness = bedThickness / 100;
        }
        if (in5S == 3) {
            bedThickness = bedThickness / 1000;
        }
    }


    private void debugConfig() {
        in1.setText("8");
        in2.setText("12");
        in3.setText("160");
        in4.setText("50");
        in5.setText("4600");
        in6.setText("4");
    }

    /**
     * Looks up the toolbar, sheet, concrete, props and subscription views held in inherited fields
     * and attaches their click handlers. hp, which two handlers use, is created earlier in
     * startSetup().
     */
    private void initUiButtons() {

        // findViewById UI BUTTONS
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_fund_lenta3");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(FoundationStripThree.this);
        });
        measureLayout = findViewById(R.id.measureLayout);
        // The metric switch drives changeMetric(), which toggles FOOTRUN and swaps the visible
        // parameter panels.
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> {
            changeMetric();
        });
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);

        //set ustable calc
        usInfoCont = findViewById(R.id.usInfoCont);
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v -> {
            hp.dev_email_measure(FoundationStripThree.this);
        });

        //buttons
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        // Opens the separate Calculator screen; when the user comes back, onResume() recomputes
        // the result.
        ivCalcBtn.setOnClickListener((v) -> startActivity(
                new Intent(FoundationStripThree.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener((v) -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener((v) -> super.showFunctionView());

        //back buton
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        //back view for sheet
        backView = findViewById(R.id.backView);
        backView.setOnClickListener((v) -> super.hideBottomSheet());
        //save bottom sheet
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        // Called only after saveBottomSheet has been built from the save_bottom_sheet layout found
        // just above.
        super.setupSaveSheet();

        //concrete views
        concreteResultInputs = findViewById(R.id.concrete_result_inputs);
        concreteResultParams = findViewById(R.id.concrete_result_params);
        concreteProportionsLayout = findViewById(R.id.concrete_proportions_layout);
        concreteParamsCard = findViewById(R.id.concrete_params);
        concreteResultCard = findViewById(R.id.concrete_result_card);
        concreteDescriptionText = findViewById(R.id.concrete_description_text);

        //concrete chips
        concreteMarkChipsGroup = findViewById(R.id.concrete_mark_chips);
        concreteCementChipsGroup = findViewById(R.id.cement_chips_group);
        concreteSandChipsGroup = findViewById(R.id.sand_chips_group);
        concreteBreakStoneChipsGroup = findViewById(R.id.breakstone_chips_group);
        concreteMobilityChipsGroup = findViewById(R.id.mobility_chips_group);

        //concrete calculate params
        concreteParamsCont = findViewById(R.id.concreteParamsCont);
        concreteSwitch = findViewById(R.id.concreteSwitch);
        concreteSwitchCont = findViewById(R.id.concrete_switch_cont);
        concreteSwitchCont.setOnClickListener(v -> super.concreteSwitchClick());
        concreteMobilityInfo = findViewById(R.id.concrete_mobility_info);
        concreteMobilityInfo.setOnClickListener((v) -> super.showConcreteMobilityInfo());

        //props views
        cementRatioText = findViewById(R.id.props_cement_ratio);
        sandRatioText = findViewById(R.id.props_sand_ratio);
        gravelRatioText = findViewById(R.id.props_gravel_ratio);
        waterRatioText = findViewById(R.id.props_water_ratio);

        //init chips
        super.setupConcreteChips();

        //subscribe uis
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        //subscribe setup
        setupSubsPrefs();
    }


    //MAIN METHOD FOR CALCULATE
    private void solve() {
        // Output and saved state are reset first. An incomplete or unparsable input therefore
        // leaves an empty result and nothing to save or share.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        //если хоть одно поле пусто, то выходим из расчета и ничего не выводим
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0
                | in4.length() == 0 | in6.length() == 0) {
            // Reached when any of in1 to in4 or in6 is empty; the price field in5 may stay empty.
            // The non-short-circuit | checks all five lengths.
            result.setText("");
        } else {
            //если значений хватает, то забиваем переменные в программу
            try {
                // Values are parsed before conversion(). Any malformed number ends the method with
                // the output already cleared.
                stripLength = Float.parseFloat(in1.getText().toString());
                stripWidth = Float.parseFloat(in2.getText().toString());
                stripHeight = Float.parseFloat(in3.getText().toString());
                wallThickness = Float.parseFloat(in4.getText().toString());
                bedThickness = Float.parseFloat(in6.getText().toString());
                // The price is parsed here only as a check, so a malformed price aborts before any
                // result is shown. Its value is read again at the cost step.
                if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }

            //переводим сантиметры или милиметры
            conversion();

            // The formulas work in the converted units. Example with length 8, width 12, wall 0.5
            // and in6 value 0.4: inner (8−1)×(12−1)=77, outer 96, wall strip (8−1)×0.5=3.5, bed
            // 0.4×0.5=0.2, perimeter 40.
            innerArea = (stripLength - wallThickness * 2) * (stripWidth - wallThickness * 2);
            outerArea = stripLength * stripWidth;
            wallArea = (stripLength - wallThickness * 2) * wallThickness;
            bedArea = bedThickness * wallThickness;
            perimeter = stripLength * 2 + stripWidth * 2;

            //теперь посчитаем все данные и выведем их
            sectionArea = outerArea - innerArea + wallArea + bedArea;
            // Continuing the example, the section is 96−77+3.5+0.2=22.7. With height 1.6 the
            // volume is 36.32 and the side area 40×1.6=64. The weight is 36.32×2400=87168, and the
            // ratio is 87168/(22.7×10000)≈0.384.
            totalVolume = sectionArea * stripHeight;
            sideArea = perimeter * stripHeight;
            concreteWeight = totalVolume * 2400;
            densityRatio = concreteWeight / (sectionArea * 10000);

            // resultVolume is an inherited field. It is cleared and rebuilt from the volume and
            // the hint_m3 unit string before being placed into the result text.
            resultVolume = "";
            resultVolume = ms.nF(totalVolume, 1) + " " + getString(R.string.hint_m3);

            result.setText(ms.spaceFix(getString(R.string.lent_result, NK.format(sectionArea), NK.format(sideArea), resultVolume,
                        NK.format(perimeter), NK.format(concreteWeight), SK.format(densityRatio))));

            // The cost line is appended only when a price is present. With price 4600, the example
            // volume 36.32 gives 167072.
            if (in5.length() == 0) {
                totalCost = 0;
            } else {
                pricePerM3 = Float.parseFloat(in5.getText().toString());
                totalCost = totalVolume * pricePerM3;
                result.append(ms.spaceFix(getString(R.string.lent_valute_result, NK.format(totalCost), valute)));
            }

            //concrete solve
            concreteVolume = totalVolume;
            // concreteVolume is assigned just before the inherited solveConcrete() call, so that
            // call sees this run's volume.
            super.solveConcrete();

            //сохранка
            resObject.setObjCost(ms.nF(totalCost, 1));


            // The in6 value is labelled with in5hint because the in5sp spinner chooses the divisor
            // for that value. The price follows, labelled with the currency.
            saveInput = getString(R.string.lent_input_per, in1.getText().toString(), in1hint,
                        in2.getText().toString(), in2hint, in3.getText().toString(), in3hint,
                        in4.getText().toString(), in4hint, in6.getText().toString(),in5hint,in5.getText().toString(), valute);

            // The concrete mix inputs, parameters and ratio are added to share only while the
            // concrete switch is on.
            if (concreteSwitch.isChecked()) {
                String concretePart = concreteResultInputs.getText().toString() + "\n" +
                        concreteResultParams.getText().toString() + "\n" + concreteRatioForSave;
                share = saveInput + "\n" + result.getText().toString() + "\n" +
                        concretePart;
            } else {
                share = saveInput + "\n" + result.getText().toString();
            }
        }
    }

    /**
     * Imperial counterpart of solve(): inputs go through ac.converter() as inches, then areas are
     * taken in square feet, volume in cubic feet and cubic yards, and weight in pounds and
     * kilograms. Unlike solve(), it shows an empty-fields message instead of a blank result, and
     * it sets the ResObject cost in both price branches.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // converting intro inches
        this.stripLength = ac.converter(fin1.getText().toString(), fin1);
        this.stripWidth = ac.converter(fin2.getText().toString(), fin2);
        this.stripHeight = ac.converter(fin3.getText().toString(), fin3);
        this.wallThickness = ac.converter(fin4.getText().toString(), fin4);
        this.bedThickness = ac.converter(fin6.getText().toString(), fin6);

        // solvin
        if (fin1.getText().toString().equals("") || fin2.getText().toString().equals("") ||
                fin3.getText().toString().equals("") || fin4.getText().toString().equals("") ||
                fin6.getText().toString().equals("")) {
            // Shown when any required field other than the price fin5 is empty. The values
            // converted above are then left unused.
            result.setText(R.string.error_empty_fields);
        } else {
            footInnerArea = (this.stripLength / 12 - 2 * this.wallThickness / 12) * (this.stripWidth / 12 - 2 *
                    this.wallThickness / 12) - (this.stripLength / 12 - 6 * this.wallThickness) * this.wallThickness / 12 -
                    this.bedThickness / 12 * this.wallThickness / 12;
            // Dividing by 144 turns square inches into square feet, and dividing by 12 turns
            // inches into feet. Example with length 240, width 360, wall 12 and fin6 value 12:
            // full area 240×360/144=600.
            footFullArea = this.stripLength * this.stripWidth / 144;
            // Subtracts an inner rectangle and a strip along the length. Example: 600 −
            // (20−2)×(30−3−1) − 1×(20−3) = 600 − 468 − 17 = 115 square feet.
            footSectionArea = this.footFullArea - (this.stripLength / 12 - 2 * this.wallThickness / 12) *
                    (this.stripWidth / 12 - 3 * this.wallThickness / 12 - this.bedThickness / 12) - this.bedThickness / 12 *
                    (this.stripLength / 12 - 3 * this.wallThickness / 12);
            // (L+W)/6 equals 2(L+W)/12, the outer perimeter in feet: 100 in the example. With
            // height 48, the side area is 100×4=400.
            outerPerimeter = (this.stripLength + this.stripWidth) / 6;
            footSideArea = outerPerimeter * this.stripHeight / 12;
            // Example volume 4×115=460 cubic feet, which divided by 27 is about 17.04 cubic yards.
            footVolume = this.stripHeight / 12 * this.footSectionArea;
            cubicYards = footVolume / 27;

            //weight calc
            footWeightLb = 4057 * cubicYards;
            // The weight takes 4057 pounds per cubic yard, about 69119 lb in the example, and is
            // converted to kilograms with lbToKg.
            weightKg = footWeightLb * lbToKg;
            // Pressure divides the pounds by the section in square inches: 69119/(115×144) ≈ 4.17
            // in the example.
            groundPressure = footWeightLb / (footSectionArea * 144);
            //result
            result.setText(ms.spaceFix(getString(R.string.lent_result_amer, NK.format(footSectionArea), NK.format(footSideArea),
                    NK.format(cubicYards), NK.format(footVolume), NK.format(cubicYards / 1.308),
                    NK.format(outerPerimeter), NK.format(footWeightLb), NK.format(weightKg), SK.format(groundPressure))));

            //money counter
            if (fin5.length() > 0) {
                // In this mode the price is multiplied by cubic yards. The else branch records "0"
                // when no price is entered.
                pricePerM3 = Float.parseFloat(fin5.getText().toString());
                footTotalCost = pricePerM3 * cubicYards;
                result.append(ms.spaceFix(getString(R.string.lent_valute_result, NK.format(footTotalCost), valute)));
                resObject.setObjCost(ms.nF(footTotalCost, 1));
            } else {
                resObject.setObjCost("0");
            }

            // Unit labels are left empty in imperial mode, because no spinner codes apply to these
            // fields.
            saveInput = getString(R.string.lent_input_per, fin1.getText().toString(), "",
                    fin2.getText().toString(), "", fin3.getText().toString(), "",
                    fin4.getText().toString(), "", fin6.getText().toString(),"",fin5.getText().toString(), valute);

            // Imperial share text is built without the concrete mix part; changeMetric() hides the
            // concrete solver in this mode.
            share = saveInput + "\n" + result.getText().toString();

        }
    }

    /**
     * Creates the helper objects that the solvers, handlers and checkResult() use. onCreate()
     * calls it before initUiButtons() and before any field is passed to ms.tw().
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }


    //EVENT LISTEN
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Single entry point for edits in any watched field. The whole result is recomputed for the
     * active mode, not just the changed value.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void changeMetric() {
        // Fields are cleared on each switch, so values typed for one unit system are never
        // read by the other set of formulas. Exceptions are printed and swallowed, so a failed
        // switch can leave the UI half changed.
        try {
            // In both branches FOOTRUN is false while clean() runs. Any afterTextChanged calls
            // fired by the clearing therefore go to solve(), which leaves the result blank instead
            // of showing solveFoot()'s empty-fields message.
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this, true ,footParams, metricParams);
                FOOTRUN = true;
                // The concrete mix solver is hidden in imperial mode and shown again when
                // switching back to metric.
                super.hideConcreteSolver();
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {
                FOOTRUN = false;
                clean();
                hp.footUiChange(this, false ,footParams, metricParams);
                super.showConcreteSolver();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the saved object's fixed metadata first. It returns the object only if both the result
     * text and saveInput are non-empty; otherwise it shows a toast and returns null. The concrete
     * part is joined with wider blank-line spacing than in share.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("fundlentax3");
        resObject.setCalcId(thisCalcId);
        resObject.setObjTitle(getString(R.string.lent_title3));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0 && saveInput != null && saveInput.length() != 0) {
            //input
            resObject.setObjInput(saveInput);

            if (concreteSwitch.isChecked()) {
                String concretePart = concreteResultInputs.getText().toString() + "\n\n\n" +
                        concreteResultParams.getText().toString() + "\n\n" + concreteRatioForSave;
                resObject.setObjResult(result.getText().toString() + "\n\n\n" + concretePart);
            } else {
                resObject.setObjResult(result.getText().toString());
            }

            resObject.setValute(valute);

            return resObject;
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Clears both field sets regardless of mode, along with the result, share and concrete output,
     * and hides the proportions layout. saveInput is left to the solvers, which reset it on each
     * run.
     */
    @Override
    public void clean() {
        result.setText("");
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        in5.setText("");
        in6.setText("");

        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        fin5.setText("");
        fin6.setText("");
        share = "";

        //concrete params
        concreteResultInputs.setText("");
        concreteResultParams.setText("");
        concreteProportionsLayout.setVisibility(View.GONE);
    }

    /**
     * Back first closes the custom keyboard if it is open; only a later press finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (mCustomKeyboard.isCustomKeyboardVisible())
            mCustomKeyboard.hideCustomKeyboard();
        else finish();
    }


    /**
     * Builds, in order, the helpers, views, custom keyboard, field watchers, formatters, currency
     * label and unit spinners. startSetup() comes first because every ms.tw() call needs ms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_lenta_x3);
        startSetup();
        initUiButtons();
        // The custom keyboard is registered only for the six imperial fields; the metric fields
        // are not registered with it.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);
        mCustomKeyboard.registerEditText(R.id.fin6);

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

        in6 = findViewById(R.id.in6);
        ms.tw(in6, this);
        //footformat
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

        fin6 = findViewById(R.id.fin6);
        ms.tw(fin6, this);

        // Both formatters follow the default locale, so grouping and decimal separators in the
        // result follow the device settings.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);

        result = findViewById(R.id.result);

        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);

        // The currency label comes from the default shared preferences under "valute", with a
        // built-in fallback. It is read once here and used by both price labels and the cost
        // lines.
        valute = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("valute", "\u0440\u0443\u0431");

        mon.setText(valute);
        mon2.setText(valute);

        in1sp = findViewById(R.id.in1sp);//длинна
        in2sp = findViewById(R.id.in2sp);//ширина
        in3sp = findViewById(R.id.in3sp);//высота
        in4sp = findViewById(R.id.in4sp);//толщина стен
        in5sp = findViewById(R.id.in5sp);
        setupMeasure();


        // One adapter over the mat_lg_type array is shared by all five unit spinners. Positions 0,
        // 1 and 2 map to codes 1, 2 and 3.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter);//применяем адаптер

        // Each listener stores the selected label and divisor code for its value, then recomputes
        // with solve() whichever mode is active.
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long index) {
                String[] selCurr = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = selCurr[i];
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

            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

        in1sp.setAdapter(adapter);//применяем адаптер

        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long index) {
                String[] selCurr = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = selCurr[i];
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

            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

        in3sp.setAdapter(adapter);
        // The height and wall-thickness spinners start at position 1, so those two values are
        // divided by 100 unless another entry is picked.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long index) {
                String[] selCurr = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = selCurr[i];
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

            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

        in4sp.setAdapter(adapter);
        in4sp.setSelection(1);

        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long index) {
                String[] selCurr = getResources().getStringArray(R.array.mat_lg_type);
                in4hint = selCurr[i];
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

            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

        in5sp.setAdapter(adapter);
        // in5sp sets the divisor for bedThickness, which solve() reads from in6, not for the price
        // field in5.
        in5sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long index) {
                String[] selCurr = getResources().getStringArray(R.array.mat_lg_type);
                in5hint = selCurr[i];
                switch (i) {
                    case 0:
                        in5S = 1;
                        solve();
                        break;
                    case 1:
                        in5S = 2;
                        solve();
                        break;
                    case 2:
                        in5S = 3;
                        solve();
                        break;

                }

            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

    }


    /**
     * Recomputes in the current mode each time the screen comes back to the foreground, so the
     * result matches the fields' current text.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }
}
