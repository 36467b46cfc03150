/*
 * Computes footprint area, side area, volume, mass, a per-area load figure and an optional cost
 * for a rectangular outline of walls with two inner walls, from four dimensions and a unit price
 * typed into either the metric fields in1–in5 or the imperial fields fin1–fin5. Every text change
 * reaches afterTextChanged, which sends control to solve() or solveFoot() according to FOOTRUN,
 * and each unit spinner stores a code in in1S–in4S and then re-runs solve(). Both solvers first
 * reset resObject, result, share and saveInput, then write formatted text and the cost back into
 * them. checkResult() later packages that shared state for saving, and changeMetric() swaps the
 * visible field group.
 */
package calculate.willmaze.ru.build_calculate.Fundaments;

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

public class FundLentaX4 extends CalcActivity implements TextWatcher {
    private ConstraintLayout usInfoCont;
    private CardView usSendBtn;
    private ImageView backBtn;

    /**
     * Scratch values shared by the solvers: solve() writes length through thickness, innerArea,
     * iout, the wall sections, perimeter and pressure, while solveFoot() also writes area,
     * outperim, sidearea, ftvol, ydvol, bcost, bweig, weightKg and earth; price keeps its last
     * value between imperial runs.
     */
    private float length, width, height, thickness, area, innerArea, sideWallSection, endWallSection, perimeter, iout, pressure, sidearea, bcost, outperim, bweig, weightKg, earth, ftvol, ydvol, price;

    /**
     * Empty string means no valid result yet; checkResult() saves nothing unless this is
     * non-empty.
     */
    private String saveInput;
    private TextView result;
    private NumberFormat NK, SK;
    private EditText in1, in2, in3, in4, in5, fin1, fin2, fin3, fin4, fin5;
    private TextView mon, mon2;
    private Spinner in1sp, in2sp, in3sp, in4sp;
    private String in1hint, in2hint, in3hint, in4hint;
    public String valute;
    /**
     * Unit codes 1 to 3 set by the spinners; the initial value 0 falls through conversion()
     * untouched, just like code 1.
     */
    double in1S, in2S, in3S, in4S;
    private LinearLayout save_bottom_sheet;
    private ResObject resObject;
    /**
     * Cost from the metric path only; the imperial path keeps its cost in bcost.
     */
    private double resultCost;

    /**
     * Pounds-to-kilograms factor, applied to the imperial weight bweig.
     */
    private float lbkg = 0.45359236f;
    /**
     * True while the imperial fields are active; afterTextChanged and onResume both branch on it.
     */
    private Boolean FOOTRUN = false;
    private FirebaseAnalytics firebaseAnalytics;

    public FundLentaX4() {
    }

    /**
     * Divides each dimension in place, by 100 for code 2 and by 1000 for code 3, so "160" with
     * code 2 becomes 1.6. This must run exactly once after every fresh parse, because a second
     * call would divide the already converted value again.
     */
    private void conversion() {
        if (in1S == 2) {
            length = length / 100;
        }
        if (in1S == 3) {
            length = length / 1000;
        }
        if (in2S == 2) {
            width = width / 100;
        }
        if (in2S == 3) {
            width = width / 1000;
        }
        if (in3S == 2) {
            height = height / 100;
        }
        if (in3S == 3) {
            height = height / 1000;
        }
        if (in4S == 2) {
            thickness = thickness / 100;
        }
        if (in4S == 3) {
            thickness = thickness / 1000;
        }
    }

    private void debugConfig() {
        in1.setText("8");
        in2.setText("12");
        in3.setText("160");
        in4.setText("60");
        in5.setText("5400");
    }

    /**
     * Binds the inherited views and click handlers; the handlers use hp, which startSetup()
     * creates first in onCreate.
     */
    private void initUiButtons() {
        calcFunctionView = findViewById(R.id.function_view);
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            // Analytics event logged after the save sheet opens, with a fixed tag for this screen.
            IgluApp.addEvent("calc_func", "save_result", "try_fund_lenta4");
        });


        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(FundLentaX4.this));

        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);

        usInfoCont = findViewById(R.id.usInfoCont);
        usSendBtn = findViewById(R.id.usSendBtn);

        usSendBtn.setOnClickListener(v -> {
            hp.dev_email_measure(FundLentaX4.this);
        });
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            startActivity(new Intent(this, Calculator.class));
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        // saveBottomSheet is assigned just above, before the base class sets up the sheet.
        super.setupSaveSheet();
        //BILLING DETEKT ACTIVE PURCHASE
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        //Проверка покупок
        setupSubsPrefs();

    }

    /**
     * Metric solver: it parses the four dimensions, converts units, derives the geometry, and
     * prints results plus an optional cost.
     */
    private void solve() {

        resObject.simpleClean();

        result.setText("");
        share = "";
        saveInput = "";

        // The non-short-circuit | still evaluates all four checks; if any field is empty, the
        // result stays blank and resObject keeps only what simpleClean() left.
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0) {
            result.setText("");
        } else {

            try {
                length = Float.parseFloat(in1.getText().toString());
                width = Float.parseFloat(in2.getText().toString());
                height = Float.parseFloat(in3.getText().toString());
                thickness = Float.parseFloat(in4.getText().toString());
                // The parsed value is discarded; this call only makes a malformed price abort
                // here, before any result is shown.
                if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                // Returning early leaves result, share and saveInput blank.
                return;
            }

            conversion();

            // With length 8, width 12 and thickness 0.6, the inner rectangle is 6.8 × 10.8 =
            // 73.44, and the outer one (iout) is 96.
            innerArea = (length - thickness * 2) * (width - thickness * 2);
            iout = length * width;
            // One inner wall spans the length less two thicknesses (6.8 × 0.6 = 4.08); the other
            // spans the width less three (10.2 × 0.6 = 6.12), leaving out the crossing it shares
            // with the first.
            endWallSection = (length - thickness * 2) * thickness;
            sideWallSection = (width - thickness * 3) * thickness;

            perimeter = length * 2 + width * 2;


            // This local area shadows the field area, which the metric path leaves untouched; in
            // the example, 96 − 73.44 + 4.08 + 6.12 = 32.76.
            double area = iout - innerArea + endWallSection + sideWallSection;

            double vol = height * area;
            double mas = vol * 2400;
            // Because vol is height × area, this reduces to height × 0.24 (1.6 gives 0.384)
            // whenever area is non-zero; an area of 0 gives 0/0, which is NaN.
            pressure = (float) (mas / (area * 10000));


            result.setText(ms.spaceFix(getString(R.string.lent_result, NK.format(area), NK.format(perimeter * height), NK.format(vol), NK.format(perimeter), NK.format(mas), SK.format(pressure))));

            // The price is parsed again here; it already passed the check above.
            if (in5.length() != 0) {
                double unitPrice = Float.parseFloat(in5.getText().toString());

                resultCost = vol * unitPrice;

                result.append(ms.spaceFix(getString(R.string.lent_valute_result, NK.format(resultCost), valute)));

            } else {
                resultCost = 0;
            }

            // Stored as text via ms.nF; it is 0 when no price was entered.
            resObject.setObjCost(ms.nF(resultCost, 1));

            // Built from the raw field text and the spinner hint labels, so it shows the values as
            // typed, before unit conversion.
            saveInput = getString(R.string.lent_input, in1.getText().toString(), in1hint, in2.getText().toString(), in2hint, in3.getText().toString(), in3hint, in4.getText().toString(), in4hint, in5.getText().toString(), valute);

            share = saveInput + "\n" + result.getText().toString();
        }
    }

    /**
     * Imperial solver: it reads the fin fields through ac.converter, derives quantities from them
     * divided by 12, and adds a cost when fin5 has text.
     */
    private void solveFoot() {

        resObject.simpleClean();

        result.setText("");
        share = "";
        saveInput = "";

        // All four conversions run before the emptiness test, which looks at the raw text rather
        // than at the converted values.
        length = ac.converter(fin1.getText().toString(), fin1);
        width = ac.converter(fin2.getText().toString(), fin2);
        height = ac.converter(fin3.getText().toString(), fin3);
        thickness = ac.converter(fin4.getText().toString(), fin4);

        // Unlike solve(), empty fields here produce an error message instead of a blank result.
        if (fin1.getText().toString().equals("") || fin2.getText().toString().equals("") || fin3.getText().toString().equals("") || fin4.getText().toString().equals("")) {
            result.setText(R.string.error_empty_fields);
        } else {
            // This is the same footprint formula as solve(), with each converted value divided by
            // 12. For example, 120, 240 and 12 give 10 × 20 − 8 × 18 + 8 × 1 + 17 × 1 = 81.
            area = length / 12 * width / 12 - (length / 12 - thickness * 2 / 12) * (width / 12 - thickness * 2 / 12) + (length / 12 - 2 * thickness / 12) * thickness / 12 + (width / 12 - 3 * thickness / 12) * thickness / 12;
            // Equals 2 × (length + width) / 12, so 120 and 240 give 60.
            outperim = (length + width) / 6;
            sidearea = outperim * height / 12;
            // A height of 24 gives 81 × 2 = 162, and ydvol below is then 162 / 27 = 6.
            ftvol = area * (height / 12);

            ydvol = ftvol / 27;
            // Uses price from the previous imperial run; it is recomputed below when fin5 has
            // text.
            bcost = ydvol * price;
            bweig = ydvol * 4057;

            weightKg = bweig * lbkg;
            // Weight per footprint area × 144; with the example, 6 × 4057 / (81 × 144) ≈ 2.087.
            earth = bweig / (area * 144);


            // The fifth value shown is ydvol divided by 1.308.
            result.setText(ms.spaceFix(getString(R.string.lent_result_amer, NK.format(area), NK.format(sidearea), NK.format(ydvol), NK.format(ftvol), NK.format(ydvol / 1.308), NK.format(outperim), NK.format(bweig), NK.format(weightKg), SK.format(earth))));

            IgluApp.addEvent("solve_param", "foot_func", "solve_done");

            if (fin5.length() > 0) {
                price = Float.parseFloat(fin5.getText().toString());
                bcost = ydvol * price;

                result.append(ms.spaceFix(getString(R.string.lent_valute_result, NK.format(bcost), valute)));

                resObject.setObjCost(ms.nF(bcost, 1));

            } else {
                // Without a price, the saved cost is the string "0".
                resObject.setObjCost("0");
            }

            // The unit slots are left empty because the imperial fields have no unit spinners.
            saveInput = getString(R.string.lent_input, fin1.getText().toString(), "", fin2.getText().toString(), "", fin3.getText().toString(), "", fin4.getText().toString(), "", fin5.getText().toString(), valute);

            share = saveInput + "\n" + result.getText().toString();
        }
    }

    /**
     * Creates the helper objects used by the click handlers and solvers; it must run before any
     * watcher or spinner calls solve().
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * Any edit in either field group lands here, and the flag, not the edited field, decides which
     * solver runs.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (FOOTRUN) {
            solveFoot();
        } else solve();
    }

    /**
     * Going to imperial, clean() runs before FOOTRUN flips, so the watcher calls it triggers still
     * go to the metric solver. Going back, FOOTRUN flips first.
     */
    @Override
    public void changeMetric() {
        try {
            // Any exception from the switch or the UI change is printed and swallowed, so the flag
            // may be left unchanged.
            if (metricSwitch.isChecked()) {
                //В АМЕРИКАНСКУЮ
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {
                //В МЕТРИЧЕСКУЮ
                FOOTRUN = false;
                clean();
                hp.footUiChange(this, false, footParams, metricParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ResObject checkResult() {

        resObject.setObjImage("fundlentax4");
        resObject.setObjTitle(getString(R.string.lent_title4));
        resObject.setDate(hp.time());


        // On failure it still returns resObject, only showing a toast; the caller receives the
        // object either way.
        if (result.getText().toString().length() != 0 && saveInput.length() != 0) {

            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);

        } else {
            //Если пустые поля
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    @Override
    public void clean() {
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
    }

    @Override
    public void onBackPressed() {
        // The first back press hides the custom keyboard when it is showing, and only a later
        // press finishes the activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_lenta_x4);

        startSetup();
        initUiButtons();

        // The custom keyboard is registered only for the imperial fields.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);

        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);

        //ввод
        in1 = findViewById(R.id.in1);
        // ms.tw receives this activity, which is the TextWatcher that drives both solvers.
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

        //форматирование десятых
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);

        // result, NK, SK and valute are all assigned before the spinner listeners below are
        // attached, because those listeners call solve().
        result = findViewById(R.id.result);

        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);

        SharedPreferences sharePref = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to a fixed default string when no currency has been stored.
        valute = sharePref.getString("valute", "руб");

        mon.setText(valute);
        mon2.setText(valute);

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);

        setupMeasure();

        // One adapter is shared by all four spinners, and the item position becomes the unit code.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        in2sp.setAdapter(adapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = choose[selectedItemPosition];
                // Positions 0 to 2 map to codes 1 to 3; any other position changes nothing and
                // skips solve().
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
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        in1sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = choose[selectedItemPosition];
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
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        in3sp.setAdapter(adapter);
        // Preselecting position 1 makes in3S take code 2 once the selection is reported, so height
        // is divided by 100 by default; in4sp is set the same way for thickness.
        in3sp.setSelection(1);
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
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        in4sp.setAdapter(adapter);
        in4sp.setSelection(1);
        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in4hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {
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
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the result of the active system whenever the activity comes back to the foreground.
        if (FOOTRUN) {
            solveFoot();
        } else solve();
    }
}
