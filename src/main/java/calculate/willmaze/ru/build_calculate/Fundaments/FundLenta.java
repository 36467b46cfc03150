/*
 * Computes a strip foundation laid around a rectangle: strip area, side area, concrete volume,
 * perimeter, mass, ground pressure and an optional cost. It works in either a metric mode or a
 * feet-and-inches mode. The TextWatcher callback afterTextChanged, the unit spinners and onResume
 * all start a calculation, and FOOTRUN decides whether solve or solveFoot runs. Both paths rebuild
 * result, saveInput and share, and they store the cost on the shared resObject, which checkResult
 * later completes for saving. onCreate must call startSetup before wiring fields, because ms, hp
 * and ac are created there.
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

public class FundLenta extends CalcActivity implements TextWatcher {

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Metric inputs in1 to in5 hold length, width, depth, thickness and unit price, and fin1 to
     * fin5 are the imperial fields in the same order.
     */
    EditText in1, in2, in3, in4, in5;
    EditText fin1, fin2, fin3, fin4, fin5;
    Spinner in1sp, in2sp, in3sp, in4sp;
    TextView result, mon, mon2;
    /**
     * Unit codes set by the four spinners: 1 for metres, 2 for centimetres, 3 for millimetres.
     * They stay 0 until a spinner reports a selection, and conversion treats 0 like metres.
     */
    double in1S, in2S, in3S, in4S, totalCost;
    String in1hint, in2hint, in3hint, in4hint, valute;
    /**
     * Working values shared by both solve methods. sideA, sideB, depth and border are overwritten
     * on every run, in metres in solve and in inches in solveFoot.
     */
    float sideA, sideB, depth, border, gridStep, innerArea, iout, areain, areafull, area, outperim, m3,
            sidearea, perimeter, spanArea, kg, sideOffset, heightOffset, bcost, unitPrice, ftvol, ydvol,
            poundToKg = 0.45359236F, bweig, jointWidth, innerSpace, pressure, baseSpan, earth;
    /**
     * True while the imperial fields are active; afterTextChanged and onResume read it to choose
     * solveFoot over solve.
     */
    Boolean FOOTRUN = false;

    private ImageView backBtn;
    private CardView usSendBtn;
    private LinearLayout save_bottom_sheet;
    private ResObject resObject;
    /**
     * Text form of the typed inputs; checkResult will not return a result while this is null or
     * empty.
     */
    private String saveInput;

    //DEBUG METHOD
    private void debugConfig() {
        in1.setText("8");
        in2.setText("10");
        in3.setText("150");
        in4.setText("50");
        in5.setText("3960");
    }
    //======================================================================
    //INIT METHODS
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());

        ivShare.setOnClickListener(v -> share());

        // Opens the save sheet and logs an analytics event tagged with this calculator.
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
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
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(FundLenta.this));


        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(FundLenta.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(ivHideBtn -> showFunctionView());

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

    //ACTION FUNCTIONS
    private void solve() {
        // Every output is reset first, so an early return below leaves an empty result and nothing
        // to save or share.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        boolean t1 = in1.length() == 0, // длина основания
                t2 = in2.length() == 0, // ширина основания
                t3 = in3.length() == 0, // глубина ленты
                t4 = in4.length() == 0; // толщина ленты
        // If any of the four dimensions is missing, the run ends with a blank result; the price
        // field in5 is optional.
        if (t1 | t2 | t3 | t4) {
            result.setText("");
            return;
        }

        // A malformed number in any field, in5 included, ends the run silently. in5 is parsed here
        // only so that bad price text is rejected before any output is produced.
        try {
            sideA = Float.parseFloat(in1.getText().toString());//основание
            sideB = Float.parseFloat(in2.getText().toString());//ширина
            depth = Float.parseFloat(in3.getText().toString());//глубина
            border = Float.parseFloat(in4.getText().toString());//толщина
            if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Rescales the four dimensions to metres from their spinner unit codes; this must happen
        // before any area is computed.
        conversion();

        // The strip of width border runs inside a sideA by sideB rectangle, so its area is the
        // outer area minus the inner one. Example: 8 m, 10 m, depth 150 cm and thickness 50 cm
        // become depth 1.5 and border 0.5, giving innerArea (8-1)(10-1)=63, iout 80, perimeter 36,
        // stripArea 17, volume 25.5 m3 and weig 61200 kg.
        innerArea = (sideA - (border * 2)) * (sideB - (border * 2));//внутренняя площадь
        iout = sideA * sideB;//площадь основания
        perimeter = 2 * sideA + 2 * sideB;//периметр ленты
        double stripArea = iout - innerArea;//площадь ленты
        double volume = depth * stripArea;// m3 ленты
        double weig = 2400 * volume;//масса бетона
        // Mass over the strip footprint in square centimetres (10000 per square metre) gives kg
        // per cm2; the example gives 61200/(10000*17)=0.36. A zero thickness makes stripArea 0,
        // and the pressure becomes 0/0, which is NaN.
        pressure = (float) (weig / (10000 * stripArea));
        // Each formatted value is kept, so ms.makeBolds receives both the filled template and the
        // exact substrings to mark.
        ArrayList<String> boldList = new ArrayList<>();
        String input1 = ms.nF(stripArea, 1) + " " + getString(R.string.hint_m2);
        boldList.add(input1);
        // Side area is the outer perimeter times the depth, labelled in square metres.
        String input2 = ms.nF((double) (perimeter * depth), 1) + " " + getString(R.string.hint_m2);
        boldList.add(input2);
        String input3 = ms.nF(volume, 1) + " " + getString(R.string.hint_m3);
        boldList.add(input3);
        String input4 = ms.nF(perimeter, 1) + " " + getString(R.string.hint_m);
        boldList.add(input4);
        String input5 = ms.nF(weig, 1) + " " + getString(R.string.hint_kg);
        boldList.add(input5);
        String input6 = ms.nF(pressure, 3) + " " + getString(R.string.hint_kgsm2);
        boldList.add(input6);

        String firstResult = getString(R.string.lent_result_bold, input1, input2,
                input3, input4, input5, input6);
        result.setText(ms.makeBolds(firstResult, boldList));

        // The cost is volume times the price in in5; in the example, 25.5 m3 at 3960 gives 100980.
        // Without a price, totalCost is 0 and resObject stores that formatted zero.
        if (in5.length() != 0) {//стоимость

            totalCost = volume * Float.parseFloat(in5.getText().toString());
            result.append(getString(R.string.lent_valute_result, ms.nF(totalCost, 1), valute));
        } else {
            totalCost = 0;
        }
        resObject.setObjCost(ms.nF(totalCost, 1));
        // Records the raw typed values with their chosen unit names rather than the converted
        // metres, so a saved entry shows what was entered.
        saveInput = getString(R.string.lent_input, in1.getText().toString(), in1hint,
                in2.getText().toString(), in2hint, in3.getText().toString(), in3hint,
                in4.getText().toString(), in4hint, in5.getText().toString(), valute);
        // Share text is the inputs followed by the results, and it is set only after a complete
        // run.
        share = saveInput + "\n" + result.getText().toString();
    }

    /**
     * Imperial variant: the dimensions are treated as inches, divided by 12 for feet and by 144
     * for square feet, so the results come out in square feet, cubic feet and cubic yards.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // The conversion runs before the emptiness check, so ac.converter also receives blank
        // text; its values are used only when all four fields are filled.
        sideA = ac.converter(fin1.getText().toString(), fin1);//основание
        sideB = ac.converter(fin2.getText().toString(), fin2);//ширина
        depth = ac.converter(fin3.getText().toString(), fin3);//глубина
        border = ac.converter(fin4.getText().toString(), fin4);//толщина

        // Unlike solve, missing dimensions show an error message instead of a blank result; the
        // price fin5 stays optional.
        if (fin1.getText().toString().equals("") || fin2.getText().toString().equals("")
                || fin3.getText().toString().equals("") || fin4.getText().toString().equals("")) {
            result.setText(R.string.error_empty_fields);
        } else {
            // Example: 96, 120, 18 and 6 inches give areain (8-1)(10-1)=63 ft2, areafull 80, area
            // 17, outperim 36 ft and sidearea 54 ft2.
            areain = (sideA / 12 - (border * 2 / 12)) * (sideB / 12 - (border * 2 / 12));//внутренняя площадь
            areafull = sideA * sideB / 144;//площадь основания
            area = areafull - areain;
            // (sideA+sideB)/6 equals 2(sideA+sideB)/12, the outer perimeter in feet.
            outperim = (sideA + sideB) / 6;
            sidearea = depth * outperim / 12;

            // Depth in feet times the strip area gives cubic feet, and dividing by 27 gives cubic
            // yards; the example gives 25.5 ft3 and about 0.94 yd3.
            ftvol = depth / 12 * area;
            ydvol = ftvol / 27;

            // bweig is in pounds, which poundToKg turns into kilograms. earth divides it by the
            // strip area in square inches (ft2 times 144). A zero thickness makes area 0, and
            // earth becomes 0/0.
            bweig = ydvol * 4057;
            kg = bweig * poundToKg;
            earth = bweig / (area * 144);

            // ydvol/1.308 is the same volume in cubic metres.
            result.setText(ms.spaceFix(getString(R.string.lent_result_amer, ms.nF(area, 1),
                    ms.nF(sidearea, 1), ms.nF(ydvol, 1), ms.nF(ftvol, 1),
                    ms.nF(ydvol / 1.308, 1), ms.nF(outperim, 1),
                    ms.nF(bweig, 1), ms.nF(kg, 1), ms.nF(earth, 3))));

            // The price is per cubic yard and is read with Float.parseFloat directly, not through
            // ac.converter.
            if (fin5.length() > 0) {
                unitPrice = Float.parseFloat(fin5.getText().toString());
                bcost = ydvol * unitPrice;

                result.append(ms.spaceFix(getString(R.string.lent_valute_result, ms.nF(bcost, 1), valute)));
                resObject.setObjCost(ms.nF(bcost, 1));
            } else {
                resObject.setObjCost("0");
            }
            // Empty unit names are passed because the imperial fields have no unit spinners.
            saveInput = getString(R.string.lent_input, fin1.getText().toString(), "",
                    fin2.getText().toString(), "", fin3.getText().toString(), "",
                    fin4.getText().toString(), "", fin5.getText().toString(), valute);

            share = saveInput + "\n" + result.getText().toString();
        }
    }

    /**
     * Creates the helpers that both solve methods and the click handlers use. resObject lives for
     * the whole screen and is reused by every run and by checkResult.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(FundLenta.this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }
//======================================================================

    @Override
    public void afterTextChanged(Editable editable) {
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged exist because
     * TextWatcher requires them.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Both input sets are cleared while FOOTRUN still names the old mode, and the flag changes
     * only afterwards. Any exception from the UI switch is printed and swallowed, and if it is
     * thrown before the assignment, FOOTRUN keeps its previous value.
     */
    @Override
    public void changeMetric() {
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(FundLenta.this, true, footParams, metricParams);
                FOOTRUN = true;
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");

            } else {
                clean();
                hp.footUiChange(FundLenta.this, false, footParams, metricParams);
                FOOTRUN = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the image, title and date on the shared resObject every time. It returns the object
     * only when both a result and saveInput exist; otherwise it shows a toast and returns null, so
     * callers must check for null. The cost was already stored by the last solve run.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("fundlentax1");

        resObject.setObjTitle(getString(R.string.lent_title));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0 && saveInput != null && saveInput.length() != 0) {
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
     * Empties both input sets and the result text; saveInput and resObject are left to the next
     * solve run.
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
        share = "";
    }

    /**
     * Code 2 divides by 100 (centimetres to metres) and code 3 by 1000 (millimetres); codes 0 and
     * 1 leave the value as it is. Example: depth 150 with code 2 becomes 1.5.
     */
    public void conversion() {
        if (in1S == 2) {
            sideA = sideA / 100;
        }
        if (in1S == 3) {
            sideA = sideA / 1000;
        }
        if (in2S == 2) {
            sideB = sideB / 100;
        }
        if (in2S == 3) {
            sideB = sideB / 1000;
        }
        if (in3S == 2) {
            depth = depth / 100;
        }
        if (in3S == 3) {
            depth = depth / 1000;
        }
        if (in4S == 2) {
            border = border / 100;
        }
        if (in4S == 3) {
            border = border / 1000;
        }
    }

    /**
     * The first back press closes the custom keyboard if it is showing; the screen closes only
     * when the keyboard is hidden.
     */
    @Override
    public void onBackPressed() {
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();

        } else {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // startSetup comes first because ms is used by the ms.tw calls below and hp by the click
        // handlers set in initUiButtons.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_lenta);
        startSetup();
        initUiButtons();
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(view -> hp.dev_email_measure(FundLenta.this));

        // Only the five imperial fields are registered with this keyboard, using the R.xml.ftkbd
        // layout.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);

        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

        mCustomKeyboard.registerEditText(R.id.fin5);

        in1 = findViewById(R.id.in1);
        // Each field is handed to ms.tw together with this activity, which is the TextWatcher
        // whose afterTextChanged runs the calculation.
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
        // The currency label comes from the default shared preferences, with a fixed fallback, and
        // is reused in the cost lines and in saveInput.
        SharedPreferences shP = PreferenceManager.getDefaultSharedPreferences(FundLenta.this);
        valute = shP.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);

        //Spinners
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);

        setupMeasure();

        // One adapter over R.array.mat_lg_type serves all four spinners. In every listener,
        // positions 0, 1 and 2 map to unit codes 1, 2 and 3, and each change reruns solve.
        ArrayAdapter<CharSequence> unitAdapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(unitAdapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                // This unit name goes into saveInput; a spinner's hint stays null until it reports
                // a selection.
                in2hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {

                    case 0://м
                        in2S = 1;
                        solve();
                        break;
                    case 1://см
                        in2S = 2;
                        solve();
                        break;
                    case 2://мм
                        in2S = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        in1sp.setAdapter(unitAdapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0://м
                        in1S = 1;
                        solve();
                        break;

                    case 1://см
                        in1S = 2;
                        solve();
                        break;
                    case 2://мм
                        in1S = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in3sp.setAdapter(unitAdapter);
        // setSelection(1) makes centimetres the default depth unit.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0://м
                        in3S = 1;
                        solve();
                        break;
                    case 1://см
                        in3S = 2;
                        solve();
                        break;
                    case 2://мм
                        in3S = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in4sp.setAdapter(unitAdapter);
        // Thickness also defaults to centimetres, so typed values such as 50 are read as 0.5 m.
        in4sp.setSelection(1);
        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose = getResources().getStringArray(R.array.mat_lg_type);
                in4hint = choose[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0://м
                        in4S = 1;
                        solve();
                        break;
                    case 1://см
                        in4S = 2;
                        solve();
                        break;
                    case 2://мм
                        in4S = 3;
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

        // Recomputes the result for the active mode every time the screen resumes.
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow follows the same back logic, closing the keyboard first.
        onBackPressed();
        return true;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
