/*
 * Calculates a concrete ring (a hollow cylinder) from its outer diameter, height and wall
 * thickness, and shows the concrete volume, inner diameter, inner volume, mesh height, width and
 * area, and a weight figure. Metric input flows from the in1–in3 fields through conversion() into
 * solve(), and feet input flows from fin1–fin3 through the converter into solveFoot(). FOOTRUN
 * picks which path runs, and each text change, unit-spinner change and resume recomputes through
 * that path. A successful run fills saveInput and share, which checkResult() and the inherited
 * save, copy and share actions read.
 */
package calculate.willmaze.ru.build_calculate.concrete;

import android.content.Intent;
import android.os.Bundle;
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
 * Registered as the TextWatcher on all six input fields, so any edit recomputes through the
 * currently active unit system.
 */
public class ConcreteRings extends CalcActivity implements TextWatcher {

    Spinner in1sp;
    Spinner in2sp;
    Spinner in3sp;

    /**
     * Float value of pi used by every volume and circumference formula in both unit paths.
     */
    float pi = 3.1415927f;

    private EditText in1, in2, in3;
    private EditText fin1, fin2, fin3;
    TextView result;

    /**
     * True while the feet UI is shown; set only by changeMetric() and read by onResume() and
     * afterTextChanged() to choose solveFoot() over solve().
     */
    Boolean FOOTRUN = false;
    /**
     * Scale codes for the three metric inputs, set from the spinner position: 1 for position 0, 2
     * for position 1, 3 for position 2.
     */
    double in1S, in2S, in3S;
    /**
     * Labels of the selected spinner items, written after each metric value in the saved input
     * text.
     */
    String in1hint, in2hint, in3hint;
    private NumberFormat lengthFormat;
    private NumberFormat volumeFormat;
    private NumberFormat wholeFormat;
    private FirebaseAnalytics firebaseAnalytics;
    private ResObject resObject;
    /**
     * Input summary for saving; it stays empty unless the last calculation succeeded, which is how
     * checkResult() refuses to save a blank result.
     */
    private String saveInput;

    private LinearLayout save_bottom_sheet;
    private ImageView backBtn;

    /**
     * Working values shared by both solve paths; they are rewritten on every run, so no value
     * carries over between calculations.
     */
    float indiam, innerVolume, outerVolume, meshw, cvolume, weight, height, wallThickness, outerDiameter,
            meshh, meshs, cubicYards, diameterIn, larm, darm, harm, outerRadius, innerRadius;

    /**
     * Scales each metric dimension to the millimetres the formulas expect: code 1 multiplies by
     * 1000, code 2 by 10, and code 3 leaves the value as typed. For example, 3 with code 1 becomes
     * 3000.
     */
    private void conversion() {
        if (in1S == 2)
            outerDiameter = outerDiameter * 10;
        if (in1S == 1)
            outerDiameter = outerDiameter * 1000;

        if (in2S == 2)
            height = height * 10;
        if (in2S == 1)
            height = height * 1000;

        if (in3S == 2)
            wallThickness = wallThickness * 10;
        if (in3S == 1)
            wallThickness = wallThickness * 1000;
    }

    /**
     * Fills the metric fields with sample values. With the default spinners (codes 1, 1, 2) these
     * become 3000, 4600 and 300 in solve().
     */
    private void debugConfig() {
        in1.setText("3");
        in2.setText("4.6");
        in3.setText("30");
    }

    /**
     * Binds the inherited toolbar, metric switch, bottom sheet and subscription views and wires
     * their clicks. The save sheet must be bound before setupSaveSheet() and setupSubsPrefs() run.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_concrete_rings");
        });


        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));

        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());

        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);
        usInfoCont = findViewById(R.id.usInfoCont);
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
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

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Clears the previous result, saveInput and share first, so any early return leaves nothing to
     * save or share.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        result.setText("");

        // Non-short-circuit OR; any empty field leaves the result blank instead of showing an
        // error.
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0) {
            result.setText("");

        } else {
            try {
                outerDiameter = Float.parseFloat(in1.getText().toString());
                height = Float.parseFloat(in2.getText().toString());
                wallThickness = Float.parseFloat(in3.getText().toString());
            } catch (NumberFormatException e) {
                // Text that cannot be parsed, such as a lone ".", quietly leaves the cleared
                // result in place.
                return;
            }

            conversion();

            // Requires a positive inner diameter. A wall thicker than half the diameter produces
            // no output rather than a negative volume.
            if (outerDiameter > 2 * wallThickness) {

                // размеры в мм, радиусы и объёмы в м
                innerRadius = (((outerDiameter - (2 * wallThickness)) / 1000) / 2);

                // Worked case: 3000 mm diameter, 4600 mm height and 300 mm wall give an inner
                // radius of 1.2 m, an outer radius of 1.5 m and a height of 4.6 m. The concrete
                // volume is then pi*(2.25-1.44)*4.6 ≈ 11.706.
                outerRadius = ((outerDiameter / 1000) / 2);
                // Overwrites height with metres. This is harmless because the next run parses it
                // again from the field.
                height = ((height / 1000));
                outerVolume = (pi * (outerRadius * outerRadius) * height);
                innerVolume = (pi * (innerRadius * innerRadius) * height);
                cvolume = outerVolume - innerVolume;
                indiam = (outerDiameter - (2 * wallThickness));
                meshh = (height * 1000);
                // Mesh width is the circumference at mid-wall: pi*(3000-300) ≈ 8482 mm in the
                // worked case. The area uses both sides divided by 1000, giving 4.6*8.482 ≈ 39.02.
                meshw = (pi * (outerDiameter - wallThickness));
                meshs = ((meshh / 1000) * (meshw / 1000));
                // Weight is the concrete volume times 2400, so 11.706 gives about 28094.
                weight = (cvolume * 2400);

                result.setText(ms.spaceFix(getString(R.string.cring_result, volumeFormat.format(cvolume), lengthFormat.format(indiam),
                        volumeFormat.format(innerVolume), lengthFormat.format(meshh), wholeFormat.format(meshw),
                        volumeFormat.format(meshs), wholeFormat.format(weight))));

                // Builds the input summary from the raw field text plus the unit labels, so it
                // shows exactly what the user typed.
                saveInput = getString(R.string.concrete_ring_input, in1.getText().toString(), in1hint,
                        in2.getText().toString(), in2hint, in3.getText().toString(), in3hint);
                resObject.setObjCost("none");
                share = saveInput + "\n" + result.getText().toString();

            }
        }
    }

    /**
     * Foot counterpart of solve(). The converter parses each field's text, and every dimension is
     * divided by 12 before use. The concrete volume over 27 gives cubicYards.
     */
    private void solveFoot() {

        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        outerDiameter = ac.converter(fin1.getText().toString(), fin1);
        height = ac.converter(fin2.getText().toString(), fin2);
        wallThickness = ac.converter(fin3.getText().toString(), fin3);

        // Unlike the metric path, empty fields show an error message instead of a blank result.
        if (fin1.length() == 0 | fin2.length() == 0 | fin3.length() == 0) {
            result.setText(R.string.error_empty_fields);
        } else {

            if (outerDiameter > 2 * wallThickness) {

                // Worked case: 36, 48 and 3 give an outer radius of 1.5 and an inner radius of
                // (3-0.5)/2 = 1.25. The concrete volume is pi*(2.25-1.5625)*4 ≈ 8.64, which gives
                // 0.32 cubic yards and a weight of about 1298.
                innerRadius = (((outerDiameter/12) - (2 * (wallThickness / 12))) / 2);
                outerRadius = ((outerDiameter/12) / 2);
                outerVolume = (pi * (outerRadius * outerRadius) * height/12);
                innerVolume = (pi * (innerRadius * innerRadius) * height/12);
                cvolume = outerVolume - innerVolume;
                cubicYards = cvolume / 27;
                indiam = (outerDiameter/12) - (2 * (wallThickness/12));
                meshh = (height/12);
                meshw = (pi * ((outerDiameter/12) - (wallThickness/12)));
                meshs = (meshh * meshw);
                // Weight is computed from cubic yards times 4057, not from the cubic-foot volume.
                weight = (cubicYards * 4057);

                result.setText(ms.spaceFix(getString(R.string.cring_result_ft, volumeFormat.format(cubicYards), volumeFormat.format(cvolume),
                        lengthFormat.format(indiam), volumeFormat.format(innerVolume), lengthFormat.format(meshh),
                        wholeFormat.format(meshw), volumeFormat.format(meshs), wholeFormat.format(weight))));

                // The foot inputs carry their units in the typed text, so empty labels are passed
                // instead of spinner hints.
                saveInput = getString(R.string.concrete_ring_input, fin1.getText().toString(), "",
                        fin2.getText().toString(), "", fin3.getText().toString(), "");
                resObject.setObjCost("none");
                share = saveInput + "\n" + result.getText().toString();
            }
        }

    }

    /**
     * Creates the helpers that the rest of onCreate() and the listeners use. It must run before
     * initUiButtons(), whose click handlers reach hp.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_rings);
        startSetup();
        initUiButtons();

        // Only the foot fields get the custom keyboard. The metric fields keep the system
        // keyboard.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);

        fin1 = findViewById(R.id.fin1);
        // ms.tw receives this activity, so afterTextChanged() recomputes whenever the field
        // changes.
        ms.tw(fin1, this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);
        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this);

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);

        result = findViewById(R.id.result);
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());

        // Three precisions are used: volumes and areas up to 3 decimals, lengths up to 1, and mesh
        // width and weight as whole numbers. Grouping and decimal separators follow the device
        // locale.
        volumeFormat = NumberFormat.getInstance();
        volumeFormat.setMaximumFractionDigits(3);
        lengthFormat = NumberFormat.getInstance();
        lengthFormat.setMaximumFractionDigits(1);
        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);

        setupMeasure();


        // One adapter over R.array.mat_lg_type is shared by all three spinners. Positions 0–2 map
        // to scale codes 1–3.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        in1sp.setAdapter(adapter);

        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is read by position from the same array, so the adapter and this
                // lookup must stay in step.
                String[] str = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = str[position];
                switch (position) {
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

        in2sp.setAdapter(adapter);

        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] str = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = str[position];
                switch (position) {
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

        in3sp.setAdapter(adapter);
        // The wall-thickness spinner starts at position 1 (code 2, multiply by 10). The other two
        // start at position 0 (multiply by 1000).
        in3sp.setSelection(1);

        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] str = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = str[position];
                switch (position) {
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

    @Override
    public void onResume() {
        super.onResume();

        // Recomputes on return, for example from the calculator activity, so the result matches
        // the current fields and mode.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void changeMetric() {
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                // Clearing before the mode flips empties every field, so values typed in one unit
                // system are never read by the other solver.
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {
                clean();
                hp.footUiChange(this, false, footParams, metricParams);
                FOOTRUN = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // Back closes the custom keyboard first. Only a second press finishes the activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else {
            finish();

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for an edit in any of the six fields. Edits to fields of the hidden mode also
        // trigger a recompute of the visible one.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("concrete_ring");
        resObject.setObjTitle(getString(R.string.title_concrete_ring));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0 && saveInput != null && saveInput.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute("");
            return resObject;
        }
        Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        return null;
    }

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
}
