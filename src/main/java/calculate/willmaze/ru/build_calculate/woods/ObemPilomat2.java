/*
 * Turns board dimensions and an amount of lumber into per-piece volume, piece counts and optional
 * costs, in either metric or foot units. Text edits, spinner changes and resuming the screen all
 * feed into solve() or solveFoot(), and the inherited FOOTRUN flag picks between them. Both
 * methods rebuild the shared result text, the share string, saveInput and totalCost, which copy,
 * share and checkResult() then read. onCreate must call startSetup() before initUiButtons(), and
 * must create the number formats before any calculation can run.
 */
package calculate.willmaze.ru.build_calculate.woods;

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
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;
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
 * Serves as its own text watcher, so one afterTextChanged handles edits in all ten input fields.
 */
public class ObemPilomat2 extends CalcActivity implements TextWatcher, SaveBottomFragment.saveStat {
    /**
     * Currency label read from preferences in onCreate; it is shown beside the price fields and
     * added to every cost line and to saveInput.
     */
    public String valute;
    TextView mon;
    TextView mon2;
    EditText in1;
    EditText in2;
    EditText in3;
    EditText in4;
    EditText in5;
    Spinner in1sp;
    Spinner in2sp;
    Spinner in3sp;
    String in1hint;
    String in2hint;
    String in3hint;
    /**
     * Unit codes 1, 2 or 3, set from spinner positions 0, 1 and 2; until a spinner reports a
     * selection they stay 0, and conversion() leaves the value unscaled.
     */
    private double in1Scale;
    private double in2Scale;
    private double in3Scale;
    EditText fin1;
    EditText fin2;
    EditText fin3;
    EditText fin4;
    EditText fin5;
    /**
     * Working values that each calculation overwrites; in the metric path they are first parsed
     * and then scaled in place by conversion().
     */
    float width;
    float depth;
    float height;
    float volume;
    float unusedValue;
    /**
     * Cost of the whole entered amount; it is reset at the start of solve() and read again by
     * checkResult() when saving.
     */
    double totalCost = 0;
    TextView result;
    NumberFormat formatOneDecimal;
    NumberFormat formatTwoDecimals;
    private FirebaseAnalytics firebaseAnalytics;

    private CalcBottomMenu cbm;
    /**
     * An empty string means no valid result exists yet; checkResult() uses this to decide between
     * filling the save object and showing a toast.
     */
    private String saveInput = "";
    private LinearLayout save_bottom_sheet;

    private ConstraintLayout usInfoCont;
    private CardView usSendBtn;
    private ImageView ivClearBtn;
    private ImageView ivCalcBtn;
    private ImageView backBtn;


    /**
     * Input summary plus result text, rebuilt on each successful calculation and used by both
     * share() and copyToClip(); it is empty after a failed or incomplete input.
     */
    private String share;
    private ImageView ivSave;
    private ImageView ivShare;
    private ImageView ivCopy;

    private TextView tvSave;
    private TextView tvShare;
    private TextView tvCopy;
    private TextView ftInfoBtn;
    NumberFormat formatThreeDecimals;
    private ResObject resObject;

    /**
     * Reads hp and cbm, so startSetup() must already have created them, or the first listener
     * setup would hit a null reference.
     */
    private void initUiButtons() {
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);

        tvSave = (TextView) findViewById(R.id.tvSave);
        tvShare = (TextView) findViewById(R.id.tvShare);
        tvCopy = (TextView) findViewById(R.id.tvCopy);

        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> {
            share();
        });

        ivSave.setOnClickListener(view -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_obem_pilomat2");
        });

        cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);

        moreBtnsLayout = (LinearLayout) findViewById(R.id.moreBtnsLayout);
        ftInfoBtn = (TextView) findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(ObemPilomat2.this);
        });

        measureLayout = (CardView) findViewById(R.id.measureLayout);
        metricSwitch = (ToggleButton) findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> {
            changeMetric();
        });

        tvSystemMetr = (TextView) findViewById(R.id.tvSystemMetr);
        tvSystemImp = (TextView) findViewById(R.id.tvSystemImp);
        metricParams = (LinearLayout) findViewById(R.id.metricParams);
        footParams = (LinearLayout) findViewById(R.id.footParams);

        usInfoCont = (ConstraintLayout) findViewById(R.id.usInfoCont);
        usSendBtn = (CardView) findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(view -> {
            hp.dev_email_measure(ObemPilomat2.this);
        });

        ivCalcBtn = (ImageView) findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(ObemPilomat2.this, Calculator.class)));

        ivClearBtn = (ImageView) findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> showMoreBtns());

        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> hideBottomSheet());

        save_bottom_sheet = (LinearLayout) findViewById(R.id.save_bottom_sheet);
        // The save sheet's behaviour is taken from its layout here, so setupSaveSheet() and
        // hideBottomSheet() work only after this line has run.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();
    }

    public void share() {
        hp.shareText(share, ObemPilomat2.this);
    }

    public void copyToClip() {
        hp.copybuff(ObemPilomat2.this, share);
    }

    /**
     * Metric calculation, which needs all of the first four fields; the price field is optional.
     * Each early return leaves saveInput and share empty, so saving is refused and sharing sends
     * an empty text.
     */
    private void solve() {
        result.setText("");
        saveInput = "";
        totalCost = 0;
        share = "";

        boolean a = in1.length() == 0;
        boolean b = in2.length() == 0;
        boolean c = in3.length() == 0;
        boolean d = in4.length() == 0;

        // The non-short-circuit | checks all four fields, but any single empty one is enough to
        // clear the output and stop.
        if (a | b | c | d) {
            result.setText("");
            return;
        }

        try {
            width = Float.parseFloat(in1.getText().toString());
            depth = Float.parseFloat(in2.getText().toString());
            height = Float.parseFloat(in3.getText().toString());
            volume = Float.parseFloat(in4.getText().toString());
        } catch (NumberFormatException e) {
            result.setText("");
            return;
        }
        // Must run after parsing and before the product, because it rescales width, depth and
        // height in place by their spinner units.
        conversion();
        // The product is taken in float and then widened. For example, 0.1 × 0.15 × 6 gives 0.09;
        // a zero dimension makes the next divisions yield Infinity rather than throw.
        double pieceVolume = width * depth * height;
        double piecesPerCubicMeter = 1 / pieceVolume;
        // With volume 5000 and pieceVolume 0.09: 1 / 0.09 ≈ 11.1 (one decimal) and 5000 / 0.09 ≈
        // 55555.56 (two decimals).
        double piecesInVolume = volume / pieceVolume;

        result.setText(getString(R.string.pilomat2_all_result, formatOneDecimal.format(piecesPerCubicMeter),
                formatThreeDecimals.format(pieceVolume), formatTwoDecimals.format(piecesInVolume)));

        // The price is optional: without it only the volume lines are shown and the cost is zero.
        if (in5.length() != 0) {
            double price;
            try {
                price = Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                result.setText("");
                return;
            }
            // The total cost uses the entered amount, not the piece count. With amount 2 and price
            // 8000 it is 16000, while one piece of 0.09 costs 0.09 × 8000 = 720.
            totalCost = volume * price;

            result.append(getString(R.string.pilomat_valute_result,
                    formatTwoDecimals.format(pieceVolume * price), valute,
                    formatTwoDecimals.format(totalCost), valute));
        } else {
            totalCost = 0;
        }
        // Unlike solveFoot(), the save object is not cleared first here, so this cost value is
        // simply overwritten on each successful run.
        resObject.setObjCost(ms.nF(totalCost, 1));

        // The unit hint for the amount is passed twice to fill two slots of the pilomat_input2
        // template.
        saveInput = getString(R.string.title_obem_pilomat2) + "\n\n" +
                getString(R.string.pilomat_input2, in1.getText().toString(), in1hint, in2.getText().toString(),
                        in2hint, in3.getText().toString(), in3hint, in4.getText().toString(), getString(R.string.hint_m3),
                        getString(R.string.hint_m3), in5.getText().toString(), valute);
        share = saveInput + "\n" + result.getText().toString();
    }

    /**
     * Foot-unit calculation. It clears the save object and output first, so the empty-fields
     * message replaces any earlier result; fin1 to fin4 are required and the price in fin5 is
     * optional.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // The converter runs on each dimension field before the emptiness check below, so it also
        // sees empty text.
        width = ac.converter(fin1.getText().toString(), fin1);
        depth = ac.converter(fin2.getText().toString(), fin2);
        height = ac.converter(fin3.getText().toString(), fin3);

        if (!fin1.getText().toString().equals("") && !fin2.getText().toString().equals("") &&
                !fin3.getText().toString().equals("") && !fin4.getText().toString().equals("")) {
            // An empty price counts as 0.
            double quantity, pricePerUnit = 0;
            try {
                quantity = Float.parseFloat(fin4.getText().toString());
                if (!fin5.getText().toString().equals("")) {
                    pricePerUnit = Float.parseFloat(fin5.getText().toString());
                }
            } catch (NumberFormatException e) {
                result.setText("");
                return;
            }
            // Dividing by 1728 (12³) and then by 27 (3³) turns the converted product into the two
            // volume figures. Converted dimensions of 2, 6 and 96 give 1152 / 1728 ≈ 0.667, then ≈
            // 0.0247, and so about 40.5 pieces per unit.
            double pieceVolume = width * depth * height / 1728;
            double volumeInCubicYards = pieceVolume / 27;
            double piecesPerCubicYard = 1 / volumeInCubicYards;
            // With a quantity of 3 and the piece above, 3 / 0.0247 ≈ 121.5 pieces.
            double piecesInVolume = quantity / volumeInCubicYards;
            // With an empty price this stays 0, yet the cost lines are still appended. With price
            // 500 the total is 1500 and the per-piece cost is 500 × 0.0247 ≈ 12.35.
            totalCost = quantity * pricePerUnit;

            result.setText(getString(R.string.pilomat2_all_result_amer, formatOneDecimal.format(piecesPerCubicYard),
                    formatTwoDecimals.format(pieceVolume), formatThreeDecimals.format(volumeInCubicYards),
                    formatTwoDecimals.format(piecesInVolume)));

            result.append(getString(R.string.pilomat_valute_result, formatTwoDecimals.format(pricePerUnit * volumeInCubicYards),
                    valute, formatTwoDecimals.format(totalCost), valute));
            resObject.setObjCost(ms.nF(totalCost, 1));

            saveInput = getString(R.string.title_obem_pilomat2) + "\n\n" +
                    getString(R.string.pilomat_input2, fin1.getText().toString(), ftHint, fin2.getText().toString(),
                            ftHint, fin3.getText().toString(), ftHint, fin4.getText().toString(),
                            getString(R.string.hint_yd3), getString(R.string.hint_yd3), fin5.getText().toString(), valute);
            share = saveInput + "\n" + result.getText().toString();
        } else {
            // Only this path shows an explicit message for missing input; solve() just blanks the
            // result.
            result.setText(R.string.error_empty_fields);
        }
    }

    /**
     * Creates the helpers that later setup code and both calculation paths rely on, and a fresh
     * save object for this screen.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lumber_by_count);
        startSetup();
        initUiButtons();
        // Only the five foot-unit fields get the custom keyboard; the metric fields keep the
        // system input.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);

        // Register the EditText for custom keyboard
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);

        // Each field is handed to ms.tw together with this activity, which is the TextWatcher
        // whose afterTextChanged reruns the active calculation.
        in1 = (EditText) findViewById(R.id.in1);
        ms.tw(in1, this);

        in2 = (EditText) findViewById(R.id.in2);
        ms.tw(in2, this);

        in3 = (EditText) findViewById(R.id.in3);
        ms.tw(in3, this);

        in4 = (EditText) findViewById(R.id.in4);
        ms.tw(in4, this);

        in5 = (EditText) findViewById(R.id.in5);
        ms.tw(in5, this);

        fin1 = (EditText) findViewById(R.id.fin1);
        ms.tw(fin1, this);

        fin2 = (EditText) findViewById(R.id.fin2);
        ms.tw(fin2, this);

        fin3 = (EditText) findViewById(R.id.fin3);
        ms.tw(fin3, this);

        fin4 = (EditText) findViewById(R.id.fin4);
        ms.tw(fin4, this);

        fin5 = (EditText) findViewById(R.id.fin5);
        ms.tw(fin5, this);

        // The three formats must exist before the spinner listeners below can call solve(). The
        // fraction digits differ per figure: one for per-unit counts, two for counts and money,
        // three for piece volume.
        formatThreeDecimals = NumberFormat.getInstance();
        formatThreeDecimals.setMaximumFractionDigits(3);

        formatOneDecimal = NumberFormat.getInstance();
        formatOneDecimal.setMaximumFractionDigits(1);

        formatTwoDecimals = NumberFormat.getInstance();
        formatTwoDecimals.setMaximumFractionDigits(2);

        result = (TextView) findViewById(R.id.result);

        mon = (TextView) findViewById(R.id.mon);
        mon2 = (TextView) findViewById(R.id.mon2);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        // The built-in default is used when no "valute" preference has been stored.
        valute = shared.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);

        in1sp = (Spinner) findViewById(R.id.in1sp);
        in2sp = (Spinner) findViewById(R.id.in2sp);
        in3sp = (Spinner) findViewById(R.id.in3sp);

        setupMeasure();
        // One adapter serves all three unit spinners. Selecting position 2 makes each start with
        // scale 3, so a typed 150 becomes 0.15 before multiplying.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type,
                R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter);
        in2sp.setSelection(2);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] con = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = con[selectedItemPosition];

                // Positions 0 to 2 map to scales 1 to 3 and each reruns solve(). Any other
                // position only updates the hint, keeps the previous scale and does not
                // recalculate.
                switch (selectedItemPosition) {
                    case 0:
                        in2Scale = 1;
                        solve();
                        break;
                    case 1:
                        in2Scale = 2;
                        solve();
                        break;
                    case 2:
                        in2Scale = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in1sp.setAdapter(adapter);
        in1sp.setSelection(2);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] con = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = con[selectedItemPosition];

                switch (selectedItemPosition) {
                    case 0:
                        in1Scale = 1;
                        solve();
                        break;
                    case 1:
                        in1Scale = 2;
                        solve();
                        break;
                    case 2:
                        in1Scale = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in3sp.setAdapter(adapter);
        in3sp.setSelection(2);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] con = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = con[selectedItemPosition];

                switch (selectedItemPosition) {
                    case 0:
                        in3Scale = 1;
                        solve();
                        break;
                    case 1:
                        in3Scale = 2;
                        solve();
                        break;
                    case 2:
                        in3Scale = 3;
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
     * Scale 2 divides by 100 and scale 3 by 1000; scale 1 or 0 leaves the value unchanged. For
     * example, a width of 6000 with scale 3 becomes 6.
     */
    private void conversion() {
        if (in1Scale == 2) {
            width = width / 100;
        }
        if (in1Scale == 3) {
            width = width / 1000;
        }
        if (in2Scale == 2) {
            depth = depth / 100;
        }
        if (in2Scale == 3) {
            depth = depth / 1000;
        }
        if (in3Scale == 2) {
            height = height / 100;
        }
        if (in3Scale == 3) {
            height = height / 1000;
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
        // Recalculates on every edit of any watched field, with FOOTRUN deciding which unit
        // system's fields are read.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes on return to the screen, so the result, share text and saveInput match the
        // current preference-driven state and fields.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the custom keyboard; only a second press leaves the screen.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public ResObject checkResult() {
        // Image, title and date are set every time, even when the input below turns out to be
        // incomplete.
        resObject.setObjImage("lumber_volume_vlm");
        resObject.setObjTitle(getString(R.string.title_obem_pilomat2));
        resObject.setDate(hp.time());

        // An empty saveInput means the last calculation failed or lacked input. The user then gets
        // a toast, and the returned object lacks input, result and cost.
        if (saveInput.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjCost(ms.nF(totalCost, 1));
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    @Override
    public void clean() {
        // Both unit systems' fields are cleared, whichever one is currently shown.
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
        // Closing the save sheet uses the same hide path as tapping the backdrop view.
        hideBottomSheet();
    }
}
