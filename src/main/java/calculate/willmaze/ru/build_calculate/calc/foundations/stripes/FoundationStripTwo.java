/*
 * Android screen that works out a concrete strip foundation laid as a rectangular ring with one
 * extra strip crossing the inside, in either metric or imperial mode. Each input field is passed
 * to ms.tw with this activity as its TextWatcher, and afterTextChanged then runs solve or
 * solveFoot, chosen by the FOOTRUN flag. In metric mode, the unit spinners set the codes in1S to
 * in4S, and conversion() applies them to the parsed lengths. Both solvers clear and then refill
 * the shared result view, the saveInput and share strings, and the ResObject cost. checkResult
 * later packs these into a ResObject for saving, and changeMetric switches modes and clears all
 * fields.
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
 * Calculator activity; the base class CalcActivity supplies the shared save, share, concrete and
 * metric-switch views that this class binds and fills.
 */
public class FoundationStripTwo extends CalcActivity implements TextWatcher {
    /**
     * The in fields are the metric inputs: two sides, depth, strip width and unit price. The fin
     * fields are the same five inputs for imperial mode, typed on the custom keyboard.
     */
    private EditText in1, in2, in3, in4, in5, fin1, fin2, fin3, fin4, fin5;
    TextView mon, result, mon2;
    Spinner in1sp, in2sp, in3sp, in4sp;
    /**
     * Unit codes 1, 2 or 3, set from spinner positions 0, 1 or 2; conversion() divides a length by
     * 100 for code 2 and by 1000 for code 3.
     */
    double in1S, in2S, in3S, in4S;
    /**
     * Spinner labels for the selected units, copied into saveInput next to each raw number.
     */
    String in1hint, in2hint, in3hint, in4hint;
    /**
     * Working values shared by both solvers; lbkg is the pounds-to-kilograms factor used by
     * solveFoot.
     */
    float sideA, sideB, depth, stripWidth, ydvol, ftvol, perimeter, iin, iout, ipr, sidearea, outperim, lbkg = 0.45359236f, bcost, bweig, kg, ratio, area, earth, areain, areafull, priceInput;
    /**
     * NK formats with at most one fraction digit and SK with three; both are created in onCreate
     * before any solve can run.
     */
    NumberFormat NK, SK;
    public String valute;

    /**
     * True while the imperial layout is active; afterTextChanged and onResume read it to pick the
     * solver, and only changeMetric sets it.
     */
    Boolean FOOTRUN = false;
    double cost;


    private String saveInput;
    private ResObject resObject;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Id stored with each saved result to tie it to this calculator.
     */
    private static final String thisCalcId = "foundation_strip_two";

    private ImageView backBtn;
    private CardView usSendBtn;
    private LinearLayout save_bottom_sheet;

    /**
     * Must run exactly once per solve, after parsing and before the geometry, because it divides
     * the fields in place and a second call would shrink them again. Example: width 50 with in4S =
     * 2 becomes 0.5.
     */
    private void conversion() {
        // Exact double comparison works because the codes are only ever set from the literals 1, 2
        // and 3.
        if (in1S == 2.000) {
            sideA /= 100;
        }
        if (in1S == 3.000) {
            sideA /= 1000;
        }
        if (in2S == 2.000) {
            sideB /= 100;
        }
        if (in2S == 3.000) {
            sideB /= 1000;
        }
        if (in3S == 2.000) {
            depth /= 100;
        }
        if (in3S == 3.000) {
            depth /= 1000;
        }
        if (in4S == 2.000) {
            stripWidth /= 100;
        }
        if (in4S == 3.000) {
            stripWidth /= 1000;
        }
    }



    /**
     * Fills the metric fields with a sample case (sides 8 and 12, depth 160, width 50, price
     * 4600).
     */
    private void debugConfig() {
        in2.setText("12");
        in1.setText("8");
        in3.setText("160");
        in4.setText("50");
        in5.setText("4600");
    }

    /**
     * Binds the base-class views and their click handlers; it needs setContentView first, and the
     * hp used by several handlers comes from startSetup.
     */
    private void initUiButtons() {
        //SaveSharePanel
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> super.copyToClip());
        ivShare.setOnClickListener(view -> super.share());
        ivSave.setOnClickListener(view -> showSaveFragment());

        //US Send Btn
        usInfoCont = findViewById(R.id.usInfoCont);
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(view -> hp.dev_email_measure(this));

        //Metric Switch
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        calcFunctionView = findViewById(R.id.function_view);
        footParams = findViewById(R.id.footParams);
        metricParams = findViewById(R.id.metricParams);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> hideBottomSheet());

        //Save BottomSheet
        save_bottom_sheet = (LinearLayout) findViewById(R.id.save_bottom_sheet);
        // saveBottomSheet is assigned before super.setupSaveSheet() runs.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        //CONCRETE INIT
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
        concreteSwitchCont.setOnClickListener(view -> concreteSwitchClick());
        concreteMobilityInfo = findViewById(R.id.concrete_mobility_info);
        concreteMobilityInfo.setOnClickListener(view -> showConcreteMobilityInfo());
        cementRatioText = findViewById(R.id.props_cement_ratio);
        sandRatioText = findViewById(R.id.props_sand_ratio);
        gravelRatioText = findViewById(R.id.props_gravel_ratio);
        waterRatioText = findViewById(R.id.props_water_ratio);
        // Chip groups are looked up just above, so setupConcreteChips comes after them.
        setupConcreteChips();

        //Pricing
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Metric solver. Outputs are wiped first, so any early exit leaves an empty result and
     * saveInput, which checkResult then rejects. Sides, depth and width are required; the price is
     * optional.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // Any of the four required fields empty leaves the result blank and skips all computation.
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0) {
            result.setText("");
        } else {
            try {
                sideA = Float.parseFloat(in1.getText().toString());
                sideB = Float.parseFloat(in2.getText().toString());
                depth = Float.parseFloat(in3.getText().toString());
                stripWidth = Float.parseFloat(in4.getText().toString());
                // The price is parsed here only so that a malformed value aborts before any
                // output; it is read again when cost is computed.
                if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                // Unparsable input stops here with the result already cleared.
                return;
            }
            conversion();

            // iin is the open area inside the ring, iout the outer footprint, and ipr the crossing
            // strip of length sideA minus two widths. Example with 8, 12 and width 0.5: iin = 7*11
            // = 77, iout = 96, ipr = 7*0.5 = 3.5.
            iin = ((sideA - (stripWidth) * 2) * (sideB - (stripWidth) * 2));
            iout = sideA * sideB;
            ipr = (sideA - (stripWidth * 2)) * stripWidth;
            // Outer perimeter, for example 2*8 + 2*12 = 40.
            perimeter = (sideA * 2) + (sideB * 2);
            // Ring plus crossing strip: 96 - 77 + 3.5 = 22.5. This local double is separate from
            // the float field area, which is used only by solveFoot.
            double area = ((iout - iin) + ipr);
            double v;
            // Volume is footprint times depth, for example 22.5 * 1.6 = 36.
            v = area * depth;
            // Weight is volume times 2400, so 36 gives 86400. ratio divides that by area*10000:
            // 86400 / 225000 = 0.384.
            double weig = v * 2400;
            ratio = (float) (weig / (area * 10000));

            resultVolume = "";
            resultVolume = ms.nF(v, 1) + " " + getString(R.string.hint_m3);
            // Template arguments are footprint area, side area (perimeter*depth), formatted
            // volume, perimeter, weight and ratio, in that order.
            result.setText(ms.spaceFix(getString(R.string.lent_result, NK.format(area), NK.format(perimeter * depth), resultVolume, NK.format(perimeter), NK.format(weig), SK.format(ratio))));
            // With no price the cost is 0 and the cost line is left out; otherwise cost is volume
            // times price, for example 36 * 4600 = 165600.
            if (in5.length() == 0) {
                cost = 0;
            } else {
                cost = v * Float.parseFloat(in5.getText().toString());
                result.append(ms.spaceFix(getString(R.string.lent_valute_result, NK.format(cost), valute)));
            }
            resObject.setObjCost(ms.nF(cost, 1));

            // Hands the volume to the base-class concrete mix calculation before the share text
            // reads its results.
            concreteVolume = v;
            super.solveConcrete();
            saveInput = getString(R.string.lent_input, in1.getText().toString(), in1hint, in2.getText().toString(), in2hint, in3.getText().toString(), in3hint, in4.getText().toString(), in4hint, in5.getText().toString(), valute);
            // The concrete mix text is added to the share text only while the concrete switch is
            // on.
            if (concreteSwitch.isChecked()) {
                String conSaveResult = concreteResultInputs.getText().toString() + "\n" + concreteResultParams.getText().toString() + "\n" + concreteRatioForSave;
                share = saveInput + "\n" + result.getText().toString() + "\n" + conSaveResult;
            } else {
                share = saveInput + "\n" + result.getText().toString();
            }
        }
    }

    /**
     * Imperial solver. Each field goes through ac.converter, and every length is divided by 12
     * before areas and volumes are taken; ftvol/27 then gives ydvol. The converter runs even on
     * empty fields, but no output is produced unless all four size fields are filled.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        sideA = ac.converter(fin1.getText().toString(), fin1);
        sideB = ac.converter(fin2.getText().toString(), fin2);
        depth = ac.converter(fin3.getText().toString(), fin3);
        stripWidth = ac.converter(fin4.getText().toString(), fin4);
        if (!fin1.getText().toString().equals("") && !fin2.getText().toString().equals("") && !fin3.getText().toString().equals("") && !fin4.getText().toString().equals("")) {
            // An empty price is replaced with "0", with the cursor placed after it, so the price
            // parse below always has text.
            if (fin5.getText().toString().equals("")) {
                fin5.setText("0");
                fin5.setSelection(1);
                priceInput = Float.parseFloat(fin5.getText().toString());
            } else {
                priceInput = Float.parseFloat(fin5.getText().toString());
            }

            // Inner open area minus the crossing strip, with all values divided by 12. Example
            // with 96, 144 and width 6: (8-1)*(12-1) - (8-1)*0.5 = 77 - 3.5 = 73.5.
            areain = ((((sideA / 12) - ((stripWidth / 12) * 2)) * ((sideB / 12) - ((stripWidth / 12) * 2))) - (((sideA / 12) - ((stripWidth / 12) * 2)) * (stripWidth / 12)));
            areafull = (sideA / 12) * (sideB / 12);
            // Footprint is full minus areain, for example 96 - 73.5 = 22.5, the same ring plus
            // crossing strip as the metric path.
            area = areafull - areain;
            // (A+B)/6 equals 2(A+B)/12, the outer perimeter after division by 12; 240/6 = 40.
            outperim = (sideA + sideB) / 6;
            sidearea = (outperim * depth) / 12;
            // With depth 19.2: ftvol = 1.6*22.5 = 36 and ydvol = 36/27 ≈ 1.333.
            ftvol = ((depth / 12) * area);
            ydvol = ftvol / 27;
            // Example: bweig ≈ 1.333*4057 ≈ 5409.3, kg ≈ 5409.3*0.45359 ≈ 2453.6, and earth =
            // 5409.3/(22.5*144) ≈ 1.67.
            bweig = ydvol * 4057;
            kg = bweig * lbkg;
            earth = bweig / (area * 144);

            result.setText(ms.spaceFix(getString(R.string.lent_result_amer, NK.format(area), NK.format(sidearea), NK.format(ydvol), NK.format(ftvol), NK.format(ydvol / 1.308), NK.format(outperim), NK.format(bweig), NK.format(kg), SK.format(earth))));

            // Cost is cubic yards times price, stored in the ResObject at one decimal.
            if (fin5.length() > 0) {
                priceInput = Float.parseFloat(fin5.getText().toString());
                bcost = ydvol * priceInput;
                result.append(ms.spaceFix(getString(R.string.lent_valute_result, NK.format(bcost), valute)));
                resObject.setObjCost(ms.nF(Float.valueOf(bcost), 1));
            } else {
                resObject.setObjCost("0");
            }

            // The unit hint slots are filled with empty strings here, since the imperial fields
            // have no unit spinners.
            saveInput = getString(R.string.lent_input, fin1.getText().toString(), "", fin2.getText().toString(), "", fin3.getText().toString(), "", fin4.getText().toString(), "", fin5.getText().toString(), valute);
            // No concrete mix text is added, because changeMetric hides the concrete solver in
            // this mode.
            share = saveInput + "\n" + result.getText().toString();


        } else {
            // The error text fills the result, but saveInput stays empty, so checkResult still
            // refuses to save it.
            result.setText(R.string.error_empty_fields);
        }
    }

    /**
     * Creates the helpers that onCreate and the click handlers use (hp, ms, ac, resObject);
     * onCreate calls it before initUiButtons and before any ms.tw call.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (FOOTRUN){
            solveFoot();
        }else {
            solve();
        }

    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    /**
     * Switching modes clears both sets of fields, sets FOOTRUN and shows or hides the concrete
     * solver. Exceptions are printed and swallowed, which can leave the switch half applied.
     */
    @Override
    public void changeMetric() {
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()){
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;
                super.hideConcreteSolver();
                // The analytics event is logged only when switching into imperial mode.
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            }else {
                FOOTRUN = false;
                clean();
                hp.footUiChange(this, false, footParams, metricParams);
                super.showConcreteSolver();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("fundlentax2");
        resObject.setCalcId(thisCalcId);
        resObject.setObjTitle(getString(R.string.lent_title2));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0 && saveInput != null && saveInput.length() != 0) {
            resObject.setObjInput(saveInput);
            if (concreteSwitch.isChecked()){
                String conSaveResult = concreteResultInputs.getText().toString() + "\n\n\n" + concreteResultParams.getText().toString() + "\n\n" + concreteRatioForSave;
                resObject.setObjResult(result.getText().toString() + "\n\n\n" + conSaveResult);
            }else {
                resObject.setObjResult(result.getText().toString());
            }
            resObject.setValute(valute);
            return resObject;
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return null;

    }

    @Override
    public void clean() {//Очистка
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
        // A visible custom keyboard takes the first back press; only a later press closes the
        // screen.
        if (mCustomKeyboard.isCustomKeyboardVisible()){
            mCustomKeyboard.hideCustomKeyboard();
        }else {
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_lenta_x2);

        startSetup();
        initUiButtons();

        // The custom keyboard is attached only to the imperial fields; the metric fields keep the
        // normal input.
        mCustomKeyboard = new InputKeyboard (this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);


        in1 = findViewById(R.id.in1);
        // Each field is paired with this activity as its TextWatcher through ms.tw, which needs ms
        // from startSetup.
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
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);
        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        // The currency label falls back to "руб" when no preference is stored; it appears in both
        // price labels and in the result text.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);

        setupMeasure();

        // One adapter serves all four spinners, so they share the same unit list and the
        // position-to-code mapping.
        ArrayAdapter<CharSequence> measuredAdapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        measuredAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(measuredAdapter);
        // Each listener stores the chosen label and unit code, then reruns the metric solve.
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The label is read from the same array the adapter uses, so the position always
                // indexes it.
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        in2S = 1.000;
                        solve();
                        break;
                    case 1:
                        in2S = 2.000;
                        solve();
                        break;
                    case 2:
                        in2S = 3.00;
                        solve();
                        break;

                }

            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        in1sp.setAdapter (measuredAdapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        in1S = 1.000;
                        solve();
                        break;
                    case 1:
                        in1S = 2.000;
                        solve();
                        break;
                    case 2:
                        in1S = 3.00;
                        solve();
                        break;
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        in3sp.setAdapter (measuredAdapter);
        // Depth and width start at position 1, the code-2 unit divided by 100; the sides start at
        // position 0, left unchanged.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        in3S = 1.000;
                        solve();
                        break;
                    case 1:
                        in3S = 2.000;
                        solve();
                        break;
                    case 2:
                        in3S = 3.00;
                        solve();
                        break;
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        in4sp.setAdapter(measuredAdapter);
        in4sp.setSelection(1);
        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in4hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        in4S = 1.000;
                        solve();
                        break;
                    case 1:
                        in4S = 2.000;
                        solve();
                        break;
                    case 2:
                        in4S = 3.00;
                        solve();
                        break;
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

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
