/*
 * Computes a cylindrical concrete ring from its outer diameter, height and wall thickness, and
 * recalculates on every text change. The results are concrete volume, inner diameter and volume,
 * reinforcing-mesh height, length and area, and weight. There are two input sets: metric fields
 * with unit spinners, handled by conversion() and then solve(), and foot-mode fields read through
 * the converter and handled by solveFoot(). The FOOTRUN flag, flipped in changeMetric(), picks
 * which path runs. Both paths share the float scratch fields and rebuild the result text,
 * saveInput and share, which checkResult() packages for saving.
 */
package calculate.willmaze.ru.build_calculate.betonSostav;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * Бетонные кольца
 */

public class ConcreteRings extends CalcActivity implements TextWatcher {

    /**
     * in1..in3 are the metric inputs, paired with the three spinners; fin1..fin3 are the foot-mode
     * inputs, also registered with the custom keyboard.
     */
    private EditText in1, in2, in3, fin1, fin2, fin3;
    Spinner in1sp, in2sp, in3sp;
    TextView result;
    private TextView ftInfoBtn, tvCopy, tvShare, tvSave;
    private LinearLayout save_bottom_sheet;
    private ConstraintLayout usInfoCont;
    private ImageView ivClearBtn, ivCalcBtn, backBtn, ivCopy, ivShare, ivSave;
    private CardView usSendBtn;
    String in1hint, in2hint, in3hint;
    private CalcBottomMenu cbm;
    /**
     * Output formats with at most 3, 1 and 0 fraction digits, built in onCreate() from the default
     * locale, so the decimal separator follows the device.
     */
    private NumberFormat preciseFormat, oneDecimalFormat, wholeFormat;
    /**
     * Text for copy and share: the input summary plus the result, or empty when the last
     * calculation produced nothing.
     */
    private String share;
    private ResObject resObject;
    /**
     * Scratch values overwritten by every solve() or solveFoot() run; their units differ between
     * the two modes.
     */
    float outerDiameter, innerRadius, outerRadius, innerDiameter, height, concreteVolume, outerVolume,
            innerVolume, wallThickness, meshLength, meshHeight, armHeight, armLength, armDiameter,
            meshArea, weight, cubicYards, inputDiameter;
    /**
     * True while foot mode is active; afterTextChanged() and onResume() use it to pick solveFoot()
     * over solve().
     */
    Boolean FOOTRUN = false;
    float pi = 3.1415927f;
    private FirebaseAnalytics firebaseAnalytics;
    private String saveInput;
    /**
     * Unit codes 1, 2 or 3 set by the spinners; before any selection they stay 0, which
     * conversion() treats like 3 (no scaling).
     */
    double in1S, in2S, in3S;

    /**
     * Scales each parsed metric value in place: code 1 multiplies by 1000, code 2 by 10, any other
     * code leaves it as is. This brings all three values into the unit that solve() divides by
     * 1000 to get metres. Example: thickness 8 with code 2 becomes 80. Since it mutates the
     * fields, it is only safe once per parse, which solve() guarantees by reparsing first.
     */
    private void conversion() {
        if (in1S == 2) outerDiameter = outerDiameter * 10;
        if (in1S == 1) outerDiameter = outerDiameter * 1000;
        if (in2S == 2) height = height * 10;
        if (in2S == 1) height = height * 1000;
        if (in3S == 2) wallThickness = wallThickness * 10;
        if (in3S == 1) wallThickness = wallThickness * 1000;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void copyToClip() {
        hp.copybuff(this, share);
    }

    /**
     * Uses cbm and hp, so startSetup() must have run before this.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        tvSave = findViewById(R.id.tvSave);
        tvShare = findViewById(R.id.tvShare);
        tvCopy = findViewById(R.id.tvCopy);

        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_concrete_rings");
        });
        cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);

        moreBtnsLayout = findViewById(R.id.moreBtnsLayout);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));

        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> changeMetric());

        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);

        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);

        usInfoCont = findViewById(R.id.usInfoCont);

        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(view -> hp.dev_email_measure(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> showMoreBtns());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The behaviour must be bound to the sheet view before super.setupSaveSheet() runs.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

    }

    public void share() {
        hp.shareText(share, this);
    }

    /**
     * Clears previous output first, so any early return leaves the result, saveInput and share all
     * empty.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        result.setText("");
        // An empty field means a blank result; the non-short-circuit | still checks all three,
        // with the same outcome.
        if ((in1.length() == 0) | (in2.length() == 0) | (in3.length() == 0)) {
            result.setText("");
            return;
        }

        try {
            outerDiameter = Float.parseFloat(in1.getText().toString());
            height = Float.parseFloat(in2.getText().toString());
            wallThickness = Float.parseFloat(in3.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Runs after parsing and before any formula, so every formula below works in converted
        // units.
        conversion();

        // Requires a positive inner diameter; a wall of half the diameter or more yields no result
        // and no share text.
        if (outerDiameter > 2 * wallThickness) {
            //   R  — средний (внешний) радиус кольца в м;  r — внутренний радиус кольца в м;  h  — высота кольца в м;  E  — удельный вес бетона в кг/м3  (в среднем 2400 кг/м3)

            innerRadius = (outerDiameter - 2 * wallThickness) / 1000 / 2;
            outerRadius = outerDiameter / 1000 / 2;
            // Overwrites height with its metre value; meshHeight below multiplies it back by 1000.
            height = height / 1000;
            outerVolume = pi * outerRadius * outerRadius * height;
            innerVolume = pi * innerRadius * innerRadius * height;
            // Example with converted values 1000, 900 and 80: radii 0.5 and 0.42, volumes 0.7069
            // and 0.4988, concrete 0.2081, inner diameter 840.
            concreteVolume = outerVolume - innerVolume;
            innerDiameter = outerDiameter - 2 * wallThickness;

            // Mesh runs along the mid-wall circle of diameter outer minus one wall thickness; with
            // 1000 and 80 that is 920·π ≈ 2890, giving area 0.9 × 2.890 ≈ 2.601.
            meshLength = (outerDiameter - wallThickness) * pi;
            meshHeight = height * 1000;
            meshArea = meshHeight / 1000 * (meshLength / 1000);

            // Concrete volume times 2400, so the example gives about 499.
            weight = concreteVolume * 2400;
            // The result string takes seven values in a fixed order; the order must match the
            // R.string.cring_result placeholders.
            result.setText(ms.spaceFix(getString(R.string.cring_result, preciseFormat.format(concreteVolume), oneDecimalFormat.format(innerDiameter),
                    preciseFormat.format(innerVolume), oneDecimalFormat.format(meshHeight), wholeFormat.format(meshLength),
                    preciseFormat.format(meshArea), wholeFormat.format(weight))));

            //this string will added to share and save string
            saveInput = getString(R.string.concrete_ring_input, in1.getText().toString(), in1hint, in2.getText().toString(), in2hint, in3.getText().toString(), in3hint);
            resObject.setObjCost("none");
            //updating shareString

            share = saveInput + "\n" + result.getText().toString();

        }
    }

    /**
     * Foot-mode counterpart of solve(): it builds the same results plus cubic yards, and passes
     * empty unit hints to the input summary.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // Conversion happens before the empty check, so the converter also sees blank fields;
        // unlike metric mode, empty input shows an error text instead of a blank result.
        outerDiameter = ac.converter(fin1.getText().toString(), fin1);
        height = ac.converter(fin2.getText().toString(), fin2);
        wallThickness = ac.converter(fin3.getText().toString(), fin3);
        if ((fin1.length() == 0) | (fin2.length() == 0) | (fin3.length() == 0)) {
            result.setText(R.string.error_empty_fields);
            return;
        }
        if (outerDiameter > 2 * wallThickness) {

            // Every length is divided by 12 before use. Example with 36, 24 and 3: radii 1.5 and
            // 1.25, height 2, volumes 14.137 and 9.817, concrete 4.320.
            innerRadius = (outerDiameter / 12 - 2 * (wallThickness) / 12) / 2;
            outerRadius = outerDiameter / 12 / 2;
            outerVolume = pi * outerRadius * outerRadius * height / 12;
            innerVolume = pi * innerRadius * innerRadius * height / 12;
            concreteVolume = outerVolume - innerVolume;
            // 4.320 / 27 ≈ 0.160 in the example.
            cubicYards = concreteVolume / 27;
            innerDiameter = outerDiameter / 12 - 2 * (wallThickness) / 12;

            // Same mid-wall circle as in metric mode: (3 − 0.25)·π ≈ 8.639 in the example, with
            // mesh height 2 and area about 17.28.
            meshLength = (outerDiameter / 12 - (wallThickness) / 12) * pi;
            meshHeight = height / 12;
            meshArea = meshHeight * meshLength;

            // Weight is cubicYards times the fixed factor 4057.
            weight = cubicYards * 4057;
            result.setText(ms.spaceFix(getString(R.string.cring_result_ft, preciseFormat.format(cubicYards), preciseFormat.format(concreteVolume),
                    oneDecimalFormat.format(innerDiameter), preciseFormat.format(innerVolume), oneDecimalFormat.format(meshHeight),
                    wholeFormat.format(meshLength), preciseFormat.format(meshArea), wholeFormat.format(weight))));

            //this string will added to share and save string
            saveInput = getString(R.string.concrete_ring_input, fin1.getText().toString(), "", fin2.getText().toString(), "", fin3.getText().toString(), "");
            resObject.setObjCost("none");
            //updating shareString

            share = saveInput + "\n" + result.getText().toString();

        }
    }

    /**
     * Creates the helpers that nearly every other method uses through hp, ms, ac, cbm and
     * resObject.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        cbm = new CalcBottomMenu(this);
        resObject = new ResObject();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The single recalculation entry for all six fields, whichever mode is active.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    /**
     * Switching modes clears every field, swaps the visible parameter layout, sets FOOTRUN, and
     * highlights the active system label in the yellow colour.
     */
    @Override
    public void changeMetric() {
        super.changeMetric();


        try {
            if (metricSwitch.isChecked()) {

                // Clearing happens before FOOTRUN changes, so any recalculations it triggers still
                // run the old mode's solver, which stops at its empty-field check.
                clean(); // flushing EditTexts

                hp.footUiChange(this, true, footParams, metricParams); // Change params layout to foot params

                FOOTRUN = true; // Set TriggerSwitch to over foot run

                hp.footsolve_show(this); // run dialog and instruction

                ms.wbTf(tvSystemImp, this);
                ms.tpfc(tvSystemMetr, this);
                tvSystemImp.setTextColor(Color.parseColor("#ccbe43"));
                tvSystemMetr.setTextColor(Color.parseColor("#F5F3F3"));
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");

                usInfoCont.setVisibility(View.VISIBLE);

            } else {

                clean(); // flushing EditTexts
                hp.footUiChange(this, false, footParams, metricParams); // Change params to start params
                FOOTRUN = false; // Set trigger switch to FALSE
                ms.wbTf(tvSystemMetr, this);
                ms.tpfc(tvSystemImp, this);
                tvSystemImp.setTextColor(Color.parseColor("#F5F3F3"));
                tvSystemMetr.setTextColor(Color.parseColor("#ccbe43"));
                usInfoCont.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            // A failure only gets logged, so the switch may be left partly applied.
            e.printStackTrace();
        }

    }

    /**
     * Title, image and date are always set. Input and result are attached only when both the
     * result text and saveInput are non-empty; otherwise a toast is shown and null is returned.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("concrete_ring");
        resObject.setObjTitle(getString(R.string.title_concrete_ring));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0 && !TextUtils.isEmpty(saveInput)) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute("");
            return resObject;
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    /**
     * Each setText can fire the text watcher, and the recalculation then stops on the empty-field
     * checks. saveInput is left as it was.
     */
    @Override
    public void clean() {
        share = "";
        in1.setText("");
        in2.setText("");
        in3.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        result.setText("");
    }


    /**
     * Back first closes the custom keyboard if it is showing, and closes the screen only on a
     * second press.
     */
    @Override
    public void onBackPressed() {
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }

    /**
     * startSetup() must come before initUiButtons(), which uses cbm and hp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_rings);

        startSetup();
        initUiButtons();

        //creating custom keyboard
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        // The keyboard registers the foot fields by id, so this works before the EditText
        // references are looked up.
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);


        //edittexts initialize

        fin1 = findViewById(R.id.fin1); // find edittext
        ms.tw(fin1, this); // set textwatcher
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this); // set textwatcher
        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this); // set textwatcher

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this); // set textwatcher

        in2 = findViewById(R.id.in2);
        ms.tw(in2, this); // set textwatcher

        in3 = findViewById(R.id.in3);
        ms.tw(in3, this); // set textwatcher

        result = findViewById(R.id.result);

        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);

        metricSwitch.setOnClickListener(view -> changeMetric());


        // All three formats use the default locale; for example 0.208098 prints as 0.208 with
        // precise, and 499.4 prints as 499 with whole.
        preciseFormat = NumberFormat.getInstance();

        preciseFormat.setMaximumFractionDigits(3);

        oneDecimalFormat = NumberFormat.getInstance();

        oneDecimalFormat.setMaximumFractionDigits(1);


        wholeFormat = NumberFormat.getInstance();

        wholeFormat.setMaximumFractionDigits(0);

        /////////////////////////////////////////////////////////////////////////////////


        in1sp = findViewById(R.id.in1sp);// find spinner
        in2sp = findViewById(R.id.in2sp);// find spinner
        in3sp = findViewById(R.id.in3sp);// find spinner

        setupMeasure();

        // One adapter serves all three spinners, so every position maps to the same code in each
        // listener.
        ArrayAdapter<CharSequence> adaptersp1 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type,
                R.layout.helvspinner);

        //dropdownlist
        adaptersp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adaptersp1);

        //selection listener
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The selected position indexes the same array to get the unit label saved with
                // the input summary.
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);

                in1hint = choose[selectedItemPosition];
                // Position 0 maps to code 1, 1 to 2, and 2 to 3, which conversion() reads as
                // ×1000, ×10 and unchanged.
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

        in2sp.setAdapter(adaptersp1);

        //selection listener
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);

                in2hint = choose[selectedItemPosition];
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

        in3sp.setAdapter(adaptersp1);
        // The wall thickness spinner defaults to position 1, that is code 2, so its value is
        // multiplied by 10.
        in3sp.setSelection(1);

        //selection listener
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);

                in3hint = choose[selectedItemPosition];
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
     * Recalculates with the current mode so the result matches the fields when the screen returns.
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
