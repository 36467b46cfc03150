/*
 * Lumber volume calculator screen: from the three sizes of one piece and a total volume, it shows
 * how many pieces make one cubic unit, the volume of one piece and how many pieces the total
 * holds. When a price per cubic unit is given, it also shows the cost of one piece and of the
 * whole volume. Metric fields in1–in5 have a unit spinner for each size, and imperial fields
 * fin1–fin5 are typed on a custom keyboard. The inherited FOOTRUN flag picks solve or solveFoot on
 * each text change and on resume. Both solvers clear and then rebuild the result text, saveInput,
 * share and cn, which checkResult copies into resObject for the save sheet; startSetup must run
 * before any solve, since both solvers use the objects it creates.
 */
package calculate.willmaze.ru.build_calculate.lumbers;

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
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * Implements TextWatcher so this activity is passed with every input to ms.tw in onCreate, and
 * SaveBottomFragment.saveStat so the save sheet can pull the result through checkResult and close
 * itself through closeSaveSheet.
 */
public class LumberByVolume extends CalcActivity implements TextWatcher, SaveBottomFragment.saveStat {

    /**
     * Currency label read from preferences in onCreate; it is appended after every cost figure and
     * stored with saved results.
     */
    public String valute;
    EditText in1, in2, in3, in4, in5;
    EditText fin1, fin2, fin3, fin4, fin5;
    TextView result,mon, mon2;
    /**
     * Parsed sizes and total volume; conversion rescales the three sizes in place, so after a
     * metric solve they hold scaled values, not the typed ones.
     */
    float firstSize, secondSize, thirdSize, volume;
    float spareValue;
    Spinner in1sp, in2sp, in3sp;
    String in1hint, in2hint, in3hint;
    /**
     * Unit code for each size, set by its spinner listener: 1 keeps the typed value, 2 divides it
     * by 100, 3 by 1000. Until a spinner reports a selection the code is 0, which conversion
     * treats like 1.
     */
    private double in1S, in2S, in3S;
    NumberFormat volumeFormat, perVolumeFormat, costFormat;
    private FirebaseAnalytics firebaseAnalytics;


    private ResObject resObject;
    /**
     * Total cost, the entered volume times the price; 0 when no price is given.
     */
    double cn = 0f;
    /**
     * Stays empty unless the last solve reached its end, so checkResult uses its length to tell a
     * finished calculation from a failed or empty one.
     */
    private String saveInput = "";
    private LinearLayout save_bottom_sheet;
    private CardView usSendBtn;
    private ImageView backBtn;

    /**
     * Divides the fields themselves, so it must run exactly once after each parse; a second call
     * would scale again. Example: 6000 with code 3 becomes 6, and 150 with code 2 becomes 1.5.
     */
    private void conversion() {
        if ((in1S == 2)) {
            firstSize = firstSize / 100;
        }
        if ((in1S == 3)) {
            firstSize = firstSize / 1000;
        }
        if ((in2S == 2)) {
            secondSize = secondSize / 100;
        }
        if ((in2S == 3)) {
            secondSize = secondSize / 1000;
        }
        if ((in3S == 2)) {
            thirdSize = thirdSize / 100;
        }
        if ((in3S == 3)) {
            thirdSize = thirdSize / 1000;
        }
    }

    /**
     * Fills the metric fields with sample values; with all spinners at position 2 they give sizes
     * 6, 0.15 and 0.05 after conversion.
     */
    private void debugConfig() {

        in1.setText("6000");
        in2.setText("150");
        in3.setText("50");
        in4.setText("2");
        in5.setText("27000");

    }

    /**
     * Binds the toolbar, unit switch, calculator, clear, back and save-sheet controls. The lambdas
     * read hp only when clicked, so hp only has to exist by the time a user taps.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_obem_pilomat2");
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
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v -> hp.dev_email_measure(this));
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
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }


    /**
     * Metric path: clear all outputs, parse, scale, compute, then build the texts for saving and
     * sharing.
     */
    private void solve() {
        result.setText("");
        saveInput = "";
        cn = 0f;
        share = "";
        // The price field in5 is not required here; without it only the volume lines are shown.
        boolean isemp = ((in1.length() == 0) | (in2.length() == 0) | (in3.length() == 0) | (in4.length() == 0));
        if (isemp) {
            result.setText("");
            return;
        }
        try {
            firstSize = Float.parseFloat(in1.getText().toString());
            secondSize = Float.parseFloat(in2.getText().toString());
            thirdSize = Float.parseFloat(in3.getText().toString());
            volume = Float.parseFloat(in4.getText().toString());
        } catch (NumberFormatException e) {
            result.setText("");
            return;
        }
        conversion();
        // The product is taken in float and then widened. Example with the sample inputs: 6 × 0.15
        // × 0.05 = 0.045, so 1/v shows 22.2 (one decimal) and volume 2 gives 2 / 0.045 = 44.44
        // pieces.
        double v = firstSize * secondSize * thirdSize;
        double d = volume;
        result.setText(ms.spaceFix(getString(R.string.pilomat2_all_result,
                perVolumeFormat.format(1 / v),
                volumeFormat.format(v),
                costFormat.format(d / v)
        )));
        // The cost lines are added only when a price is typed; a bad price clears even the volume
        // lines already shown.
        if (in5.length() != 0) {
            double d1;
            try {
                d1 = Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                result.setText("");
                return;
            }
            // Example: volume 2 and price 27000 give a total of 54000, and one piece costs 0.045 ×
            // 27000 = 1215.
            double d2 = d * d1;
            this.cn = d2;
            result.append("\n" + ms.spaceFix(getString(R.string.pilomat_valute_result, costFormat.format(v * d1), valute, costFormat.format(d2), valute)));
        } else {
            this.cn = 0.0;
        }

        // Runs even without a price, so the stored cost is then built from 0.
        resObject.setObjCost(ms.nF(cn, 1));
        //sb for save fragment

        saveInput =
                getString(R.string.title_obem_pilomat2) + "\n\n" +
                        getString(R.string.pilomat_input2,
                                in1.getText().toString(),
                                in1hint,
                                in2.getText().toString(),
                                in2hint,
                                in3.getText().toString(),
                                in3hint,
                                in4.getText().toString(),
                                getString(R.string.hint_m3),
                                getString(R.string.hint_m3),
                                in5.getText().toString(),
                                valute
                        );
        //sb for options fragment
        share = saveInput + "\n" + result.getText().toString();
    }

    /**
     * Imperial path: unlike solve, it also clears resObject first, and it shows an error message
     * rather than a blank result when a required field is empty.
     */
    private void solveFoot() {

        //clean result on every run
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";


        firstSize = ac.converter(fin1.getText().toString(), fin1);
        secondSize = ac.converter(fin2.getText().toString(), fin2);
        thirdSize = ac.converter(fin3.getText().toString(), fin3);

        // go on if not empty
        if (!fin1.getText().toString().equals("") && !fin2.getText().toString().equals("") && !fin3.getText().toString().equals("") && !fin4.getText().toString().equals("")) {

            // An empty price counts as 0, so the cost lines show zero instead of being skipped.
            double d, d1 = 0;
            try {
                d = Float.parseFloat(fin4.getText().toString());
                if (!fin5.getText().toString().equals("")) {
                    d1 = Float.parseFloat(fin5.getText().toString());
                }
            } catch (NumberFormatException e) {
                result.setText("");
                return;
            }
            // The product is divided by 1728 and then by 27, so one unit of v1 equals 46656 units
            // of the raw product. Example: sizes 36, 36, 36 give 46656, v = 27 and v1 = 1. Volume
            // 2 then means 2 pieces, and price 100 gives 100 per piece and cn = 200.
            double v = firstSize * secondSize * thirdSize / 1728f;
            double v1 = v / 27; //cubYard conversion
            cn = d * d1;


            result.setText(
                    getString(R.string.pilomat2_all_result_amer, perVolumeFormat.format(1 / v1), costFormat.format(v), volumeFormat.format(v1), costFormat.format(d / v1))
            );
            // Cost lines are always appended here; with no price they show zero.
            result.append(getString(R.string.pilomat_valute_result, costFormat.format(v1 * d1), valute, costFormat.format(cn), valute));
            resObject.setObjCost(ms.nF(cn,1));
            //sb for save fragment
            saveInput = getString(R.string.title_obem_pilomat2)+"\n\n";
            saveInput += getString(R.string.pilomat_input2,
                    fin1.getText().toString(),
                    ftHint,
                    fin2.getText().toString(),
                    ftHint,
                    fin3.getText().toString(),
                    ftHint,
                    fin4.getText().toString(),
                    getString(R.string.hint_yd3),
                    getString(R.string.hint_yd3),
                    fin5.getText().toString(),
                    valute
            );

            //sb for options fragment
            share = saveInput + "\n" + result.getText().toString();

        }
        // if empty, print empty
        else {
            // Unlike solve, empty required fields leave a visible message, and saveInput stays
            // empty.
            result.setText(R.string.error_empty_fields);
        }
    }

    /**
     * Creates the helpers and the result object that both solvers and checkResult use, so it must
     * run before anything that can call solve.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }


    /**
     * Each edit in any of the ten fields recomputes the whole result for the active unit system.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (FOOTRUN)
            solveFoot();
        else
            solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Clears both input sets before flipping FOOTRUN, so numbers typed for one unit system never
     * feed the other. Any exception while switching is printed and swallowed, leaving the screen
     * as it was.
     */
    @Override
    public void changeMetric() {
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;
                hp.footsolve_show(this);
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

    /**
     * Always returns the same resObject. Input, cost, result and currency are filled only when a
     * calculation succeeded; otherwise only a toast is shown and the object keeps its last
     * values.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("lumber_volume_vlm");
        resObject.setObjTitle(getString(R.string.title_obem_pilomat2));
        resObject.setDate(hp.time());
        // Both solvers reset saveInput first and fill it only at the end, so a non-empty value
        // means the shown result belongs to complete input.
        if (saveInput.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjCost(ms.nF(cn, 1));
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(LumberByVolume.this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    /**
     * Clears the text only; the spinner positions and their unit codes are kept.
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
        result.setText("");
    }

    @Override
    public void closeSaveSheet() {
        hideBottomSheet();
    }

    /**
     * The first back press only hides the custom keyboard when it is showing; the next one leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if( mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard(); else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lumber_by_count);

        startSetup();
        initUiButtons();

        // Only the imperial fields use the custom keyboard; the metric fields keep the system
        // input.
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

        // Volumes are shown with up to three decimals, pieces per cubic unit with one, and costs
        // and piece counts with two. All three use the default locale's grouping and decimal
        // signs.
        volumeFormat = NumberFormat.getInstance();
        volumeFormat.setMaximumFractionDigits(3);

        perVolumeFormat = NumberFormat.getInstance();
        perVolumeFormat.setMaximumFractionDigits(1);

        costFormat = NumberFormat.getInstance();
        costFormat.setMaximumFractionDigits(2);

        result = (TextView) findViewById(R.id.result);
        mon = (TextView) findViewById(R.id.mon);
        mon2 = (TextView) findViewById(R.id.mon2);
        // Falls back to the built-in label when no currency preference is stored.
        SharedPreferences valutePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        valute = valutePrefs.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
        // Spinner

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);

        setupMeasure();
        // spinner in2
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(spinnerAdapter);
        in2sp.setSelection(2);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The label is kept so that saveInput names the unit the user picked for this
                // size.
                String[] tape_vol = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = tape_vol[selectedItemPosition];
                // Positions other than 0–2 leave the code and the result unchanged.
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
// spinner in1
        in1sp.setAdapter(spinnerAdapter);
        in1sp.setSelection(2);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] tape_vol = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = tape_vol[selectedItemPosition];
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
        // spinner in3
        in3sp.setAdapter(spinnerAdapter);
        in3sp.setSelection(2);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] tape_vol = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = tape_vol[selectedItemPosition];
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
     * Recomputes on return, for example from the calculator screen, so the result matches the
     * fields as they now stand.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FOOTRUN)
            solveFoot();
        else
            solve();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
