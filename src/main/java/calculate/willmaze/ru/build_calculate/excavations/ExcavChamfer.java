/*
 * Computes the volume of an excavation with a trapezoid cross-section as the mean of two side
 * widths times height times length. Optionally it also computes soil mass and the cost of digging
 * and removal, in either metric or imperial input mode. Each text edit, spinner choice, cost
 * toggle and resume calls solve() or solveFoot(), chosen by the inherited FOOTRUN flag. Both
 * rebuild the result text, saveInput and share from scratch, using the shared dimension floats,
 * the unitScale codes and the PRICE flag. checkResult() later copies those strings into resObject
 * for saving. onCreate must call startSetup() first, because the views it wires need ms, hp and
 * valute.
 */
package calculate.willmaze.ru.build_calculate.excavations;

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
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

import timber.log.Timber;

public class ExcavChamfer extends CalcActivity implements TextWatcher {

    /**
     * Unit codes 1, 2 or 3 set by spinners sp1 to sp4 for in1 to in4, and read by conversion() as
     * divisors 1, 100 and 1000. Before a spinner reports a selection the code is 0, which
     * conversion() treats like 1.
     */
    double unitScale1, unitScale2, unitScale3, unitScale4;
    private EditText in1, in2, in3, in4, dens, inExP, inOutP, fin1, fin2, fin3, fin4, fdens;
    /**
     * Cubic metres in one cubic yard, used by solve() to turn metric volume into yards.
     */
    double cubicMetresPerCubicYard = 0.764554;
    private TextView result, tvExcavatPrice, tvExprtPrice, cur1, cur2;
    private LinearLayout costLay;
    private Spinner sp1, sp2, sp3, sp4;
    private NumberFormat wholeNumberFormat, volumeFormat, massFormat;
    /**
     * Text of the entered values and their units, rebuilt on each solve and stored as the saved
     * input.
     */
    private String saveInput;
    private String in1hint, in2hint, in3hint, in4hint;
    private SwitchMaterial costToogle;
    /**
     * Working values shared by solve(), solveFoot() and conversion(). They are overwritten on
     * every recalculation, so they only hold meaningful data right after a solve reaches them.
     */
    float height, length, sideA, sideB, volumeM3, volumeYD, density, masskg, masslb;
    /**
     * True while the cost switch is on; both solve methods only add price lines when it is set.
     */
    boolean PRICE;
    private String valute;
    private CalcBottomMenu cbm;
    private LinearLayout save_bottom_sheet;
    private CardView usSendBtn;
    private ImageView backBtn;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excav_chamfer); //задаем разметку окна

        startSetup();
        initUiButtons();

        // The custom keyboard is registered only for the imperial fields fin1 to fin4 and fdens;
        // the metric fields keep the normal input.
        mCustomKeyboard= new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        //подключение фут клавиатуры
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fdens);

        costToogle = findViewById(R.id.costToogle);
        costToogle.setOnClickListener(view-> costChecked());
        costLay = findViewById(R.id.costLay);
        cur1 = findViewById(R.id.cur1);
        // valute is read from preferences in startSetup(), so that call must come before these
        // labels are filled.
        cur1.setText(valute);
        cur2 = findViewById(R.id.cur2);
        cur2.setText(valute);

        fin1 = findViewById(R.id.fin1);
        // Each input is handed to ms.tw with this activity, so edits can reach afterTextChanged
        // and trigger a recalculation.
        ms.tw(fin1, this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);
        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this);
        fin4 = findViewById(R.id.fin4);
        ms.tw(fin4, this);
        fdens = findViewById(R.id.fdens);
        ms.tw(fdens, this);

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this); //присваиваем каждому едиттекст

        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);
        dens = findViewById(R.id.dens);
        ms.tw(dens, this);
        inExP = findViewById(R.id.inExP);
        ms.tw(inExP, this);
        inOutP = findViewById(R.id.inOutP);
        ms.tw(inOutP, this);
        measureLayout = findViewById(R.id.measureLayout);

        metricSwitch = findViewById(R.id.metricSwitch);

        metricSwitch.setOnClickListener(view -> changeMetric());

        // Volumes show up to 3 decimals, masses 1, and wholeNumberFormat none.
        volumeFormat = NumberFormat.getInstance(); // для объема
        volumeFormat.setMaximumFractionDigits(3);

        massFormat = NumberFormat.getInstance(); // масса
        massFormat.setMaximumFractionDigits(1);

        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);

        result = findViewById(R.id.result);

        sp1 = findViewById(R.id.sp1);
        sp2 = findViewById(R.id.sp2);
        sp3 = findViewById(R.id.sp3);
        sp4 = findViewById(R.id.sp4);

        super.setupMeasure();

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        // Определяем разметку для использования при выборе элемента
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Применяем адаптер к элементу spinner
        sp1.setAdapter(adapter);

        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                // The hint is the unit label at the chosen position, later written into saveInput
                // next to the typed value. The listener also runs for the spinner's initial
                // selection, so the label and scale are set before the user touches it.
                in1hint = getResources().getStringArray(R.array.mat_lg_type)[selectedItemPosition];
                // Positions 0, 1 and 2 map to codes 1, 2 and 3; any other position leaves the
                // previous scale and does not recalculate.
                switch (selectedItemPosition) {
                    case 0:
                        unitScale1 = 1;
                        solve();
                        break;
                    case 1:
                        unitScale1 = 2;
                        solve();
                        break;
                    case 2:
                        unitScale1 = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        // Определяем разметку для использования при выборе элемента
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Применяем адаптер к элементу spinner
        sp2.setAdapter(adapter1);

        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                in2hint = getResources().getStringArray(R.array.mat_lg_type)[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        unitScale2 = 1;
                        solve();
                        break;
                    case 1:
                        unitScale2 = 2;
                        solve();
                        break;
                    case 2:
                        unitScale2 = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        // Определяем разметку для использования при выборе элемента
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Применяем адаптер к элементу spinner
        sp3.setAdapter(adapter2);

        sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                in3hint = getResources().getStringArray(R.array.mat_lg_type)[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        unitScale3 = 1;
                        solve();
                        break;
                    case 1:
                        unitScale3 = 2;
                        solve();
                        break;
                    case 2:
                        unitScale3 = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // sp4 reuses sp3's adapter, so both show the same list from mat_lg_type.
        sp4.setAdapter(adapter2);

        sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                in4hint = getResources().getStringArray(R.array.mat_lg_type)[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        unitScale4 = 1;
                        solve();
                        break;
                    case 1:
                        unitScale4 = 2;
                        solve();
                        break;
                    case 2:
                        unitScale4 = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        checkStateAndDebug();

    } //создание активити

    private void checkStateAndDebug() {
    }

    private void debugConfig() {
        in1.setText("3.6"); //высота
        in2.setText("12");  //длина
        in3.setText("6");
        in4.setText("10");
        dens.setText("1100");
    }

    /**
     * Finds the shared toolbar, save sheet and subscription views declared in CalcActivity and
     * binds their click handlers. Save also logs an analytics event before opening the save
     * fragment.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy=findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view->super.copyToClip());
        ivShare.setOnClickListener(view->super.share());
        ivSave.setOnClickListener(view-> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_excav_chamfer");
        });

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view->hp.footsDialogShow(this));
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view->changeMetric());
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);
        usInfoCont = findViewById(R.id.usInfoCont);
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(view->hp.dev_email_measure(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view->startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view->clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view->super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view->onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view->super.hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The save panel is driven by a BottomSheetBehavior attached to save_bottom_sheet;
        // setupSaveSheet() then configures it in the parent.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        // настраиваем bottom sheet сохранения

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Creates the helpers every other method depends on: ms for parsing and formatting, hp for
     * dialogs and time, ac for imperial conversion, and resObject as the save record. It also
     * loads the currency label from default preferences, falling back to "руб".
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sharedPreferences.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();

        cbm = new CalcBottomMenu(this);
        resObject = new ResObject();
    }

    /**
     * Metric calculation. Output is reset first, so an early return leaves an empty result and
     * empty share text, which checkResult() treats as no result.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput="";
        share = "";
        // All four dimensions are required; density and prices are optional extras.
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0) {
            result.setText("");
            return;
        }

        // A value that fails to parse stops the calculation silently with the result left empty.
        try {
            height = ms.getFloat(in1);
            length = ms.getFloat(in2);
            sideA = ms.getFloat(in3);
            sideB = ms.getFloat(in4);
        } catch (NumberFormatException e) {
            return;
        }

        // Must run before the volume formula, since it divides each dimension by its spinner's
        // scale to bring it to the base unit.
        conversion();

        // Trapezoid area times length. For example, with sides 6 and 10, height 3.6 and length 12,
        // the result is (6 + 10) / 2 = 8, times 3.6 = 28.8, times 12 = 345.6 m³. That is 345.6 /
        // 0.764554 ≈ 452.029 yd³.
        volumeM3 = ((sideA + sideB) / 2 * height * length); //считаем объем в метрах
        volumeYD = (float) (volumeM3 / cubicMetresPerCubicYard); //переводим объем в кубические ярды
        result.setText(ms.spaceFix(getString(R.string.volume_res1)));

        result.append(ms.spaceFix(getString(R.string.volume_resM, volumeFormat.format(volumeM3))));
        result.append(ms.spaceFix(getString(R.string.volume_resY, volumeFormat.format(volumeYD))));

        saveInput = getString(R.string.volume_input, in1.getText().toString(), in1hint) + "\n"
                + getString(R.string.volume_input1, in2.getText().toString(), in2hint) + "\n"
                + getString(R.string.volume_input2, in3.getText().toString(), in3hint) + "\n"
                + getString(R.string.volume_input3, in4.getText().toString(), in4hint);

        // Mass is added only when density is present and numeric. Using the example volume, a
        // density of 1100 gives 345.6 × 1100 = 380160 kg, and 380160 × 2.2046223302272 ≈ 838109.2
        // lb.
        if (dens.length() != 0 && ms.isNumber(dens)) {
            density = Float.parseFloat(dens.getText().toString());
            masskg = volumeM3 * density;
            masslb = (float) (masskg * 2.2046223302272);
            result.append("\n" + getString(R.string.grunt_weigth) + " " + massFormat.format(masskg) + getString(R.string.hint_kg) + " ( " + massFormat.format(masslb) + getString(R.string.hint_lb) + " )");

            saveInput += "\n" + getString(R.string.volume_input4, dens.getText().toString(), getString(R.string.hint_kgm3));
        }

        // exp and imp stay 0 when a price is missing, not numeric, or PRICE is off. The stored
        // cost is then 0 or the one price that was given.
        float volumePrice = 0, exp = 0, imp = 0;
        if (PRICE) {
            if (inExP.length() != 0 && ms.isNumber(inExP)) {
                volumePrice = Float.parseFloat(inExP.getText().toString());
                exp = volumeM3 * volumePrice;
                result.append("\n" + getString(R.string.excavat_cost_exc, ms.nF(exp, 2), valute));

                saveInput += "\n" + getString(R.string.volume_input5, inExP.getText().toString(), valute);
            }

            if (inOutP.length() != 0 && ms.isNumber(inOutP)) {
                volumePrice = Float.parseFloat(inOutP.getText().toString());
                imp = volumeM3 * volumePrice;
                result.append("\n" + getString(R.string.excavat_cost_out, ms.nF(imp, 2), valute));

                saveInput += "\n" + getString(R.string.volume_input6, inOutP.getText().toString(), valute);
            }

            // The total line needs text in both price fields but does not check that it is
            // numeric. A field that failed isNumber adds 0 to the sum.
            if (inExP.length() != 0 && inOutP.length() != 0) {
                result.append("\n" + getString(R.string.excavat_cost_total, ms.nF(exp + imp, 2), valute));
            }
        }

        resObject.setObjCost(ms.nF(exp + imp, 1));
        // share puts the input description before the displayed result; it is used for copy and
        // share and as the check in checkResult().
        share = saveInput + "\n" + result.getText().toString();
    } // решение

    /**
     * Imperial calculation. Lengths come from ac.converter and density is per cubic yard, so the
     * result is shown in yards first and metres second.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput="";
        share = "";

        // The converter runs on all four fields before the empty check, so empty fields are still
        // passed through it before the error message is shown.
        height = ac.converter(fin1.getText().toString(), fin1);
        length = ac.converter(fin2.getText().toString(), fin2);
        sideA = ac.converter(fin3.getText().toString(), fin3);
        sideB = ac.converter(fin4.getText().toString(), fin4);

        // Unlike solve(), empty fields show an error message instead of a blank result; share
        // stays empty, so saving is still refused.
        if (fin1.length() == 0 | fin2.length() == 0 | fin3.length() == 0 | fin4.length() == 0) {
            result.setText(R.string.error_empty_fields);
            return;
        }

        // Dividing by 1728 (12³) turns cubic inches into cubic feet, and dividing by 27 (3³) turns
        // those into cubic yards. The converter values are therefore treated as inches. For
        // example, sides 36 and 36, height 36 and length 36 give 36 × 36 × 36 = 46656 in³, which
        // is 27 ft³ or 1 yd³.
        volumeYD = ((sideA + sideB) / 2 * height * length / 1728 / 27); //считаем объем в кубических ярдах
        // About 1.308 cubic yards make one cubic metre, so 1 yd³ becomes about 0.765 m³.
        volumeM3 = (float) (volumeYD / 1.308); //переводим объем в кубические метры
        result.setText(ms.spaceFix(getString(R.string.volume_res1)));
        result.append(ms.spaceFix(getString(R.string.volume_resY, volumeFormat.format(volumeYD))));
        result.append(ms.spaceFix(getString(R.string.volume_resM, volumeFormat.format(volumeM3))));
        saveInput = getString(R.string.volume_input, fin1.getText().toString(), ftHint) + "\n"
                + getString(R.string.volume_input1, fin2.getText().toString(), ftHint) + "\n"
                + getString(R.string.volume_input2, fin3.getText().toString(), ftHint) + "\n"
                + getString(R.string.volume_input3, fin4.getText().toString(), ftHint);

        // Density is in pounds per cubic yard, so volumeYD × density gives pounds directly, and
        // kilograms follow by dividing by the pounds-per-kilogram factor.
        if (fdens.length() != 0 && ms.isNumber(fdens)) {
            density = Float.parseFloat(fdens.getText().toString());
            masslb = volumeYD * density;
            masskg = (float) (masslb / 2.2046223302272);
            result.append("\n" + getString(R.string.grunt_weigth) + " " + massFormat.format(masslb) + getString(R.string.hint_lb) + " ( " + massFormat.format(masskg) + getString(R.string.hint_kg) + " )");

            saveInput += "\n" + getString(R.string.volume_input4, fdens.getText().toString(), getString(R.string.hint_lbyd3));
        }

        // In this mode prices are per cubic yard, so costs multiply volumeYD rather than volumeM3.
        float volumePrice = 0, exp = 0, imp = 0, total = 0;
        if (PRICE) {
            if (inExP.length() != 0 && ms.isNumber(inExP)) {
                volumePrice = Float.parseFloat(inExP.getText().toString());
                exp = volumeYD * volumePrice;
                result.append("\n" + getString(R.string.excavat_cost_exc, ms.nF(exp, 2), valute));

                saveInput += "\n" + getString(R.string.excavat_exc_input_yd) + " = " + inExP.getText().toString() + valute;
            }

            if (inOutP.length() != 0 && ms.isNumber(inOutP)) {
                volumePrice = Float.parseFloat(inOutP.getText().toString());
                imp = volumeYD * volumePrice;
                result.append("\n" + getString(R.string.excavat_cost_out, ms.nF(imp, 2), valute));

                saveInput += "\n" + getString(R.string.excavat_out_input_yd) + " = " + inOutP.getText().toString() + valute;
            }

            if (inExP.length() != 0 && inOutP.length() != 0) {
                total = exp + imp;
                result.append("\n" + getString(R.string.excavat_cost_total, ms.nF(total, 2), valute));
            }
        }

        // Same cost storage as in solve(): 0 when no valid price was entered or pricing is off.
        resObject.setObjCost(ms.nF(exp + imp, 1));
        share = saveInput + "\n" + result.getText().toString();
    } //решение в английской системе

    /**
     * Shows or hides the price inputs, stores the switch state in PRICE, then recalculates in the
     * active mode so cost lines appear or disappear at once.
     */
    private void costChecked() {
        if (costToogle.isChecked()) {
            costLay.setVisibility(View.VISIBLE);
            PRICE = true;
        } else {
            costLay.setVisibility(View.GONE);
            PRICE = false;
        }
        if (FOOTRUN) solveFoot(); else solve();
    }

    /**
     * Divides each metric dimension by its spinner's factor: code 2 divides by 100 and code 3 by
     * 1000. Any other code, including the initial 0, leaves the value as typed. For example, 360
     * entered with code 2 becomes 3.6.
     */
    private void conversion() {
        float s = 1;

        if (unitScale1 == 2) {
            s = 100;
        }
        if (unitScale1 == 3) {
            s = 1000;
        }
        height = height / s;

        s = 1;

        if (unitScale2 == 2) {
            s = 100;
        }
        if (unitScale2 == 3) {
            s = 1000;
        }
        length = length / s;

        s = 1;

        if (unitScale3 == 2) {
            s = 100;
        }
        if (unitScale3 == 3) {
            s = 1000;
        }
        sideA = sideA / s;

        s = 1;

        if (unitScale4 == 2) {
            s = 100;
        }
        if (unitScale4 == 3) {
            s = 1000;
        }
        sideB = sideB / s;
        //конвертер единиц измерения
    }

    @Override
    public void changeMetric() {
        super.changeMetric();

        if (metricSwitch.isChecked()) {
            tvExcavatPrice = findViewById(R.id.tvExcavatPrice);
            tvExcavatPrice.setText(R.string.excavat_exc_input_yd);
            tvExprtPrice = findViewById(R.id.tvExprtPrice);
            tvExprtPrice.setText(R.string.excavat_out_input_yd);
            Timber.d("CALC_ACTIVITY -> changeMetric -> imperial -> extends");
        } else {
            tvExcavatPrice = findViewById(R.id.tvExcavatPrice);
            tvExcavatPrice.setText(R.string.excavat_exc_input);
            tvExprtPrice = findViewById(R.id.tvExprtPrice);
            tvExprtPrice.setText(R.string.excavat_out_input);
            Timber.d("CALC_ACTIVITY -> changeMetric -> metric -> extends");
        }
    } // переключеие системы

    @Override
    public ResObject checkResult(){
        // Image, title and date are set even when there is no result, so the returned object
        // always carries them.
        resObject.setObjImage("excavation_chamfer");
        resObject.setObjTitle(getString(R.string.title_excavation_chamfer));
        resObject.setDate(hp.time());

        // Input and result are copied only when a result exists (the blank-field message leaves
        // share empty). Otherwise a toast is shown, and the object goes back without them.
        if (result.getText().toString().length() != 0 && share.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        }else{
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    } //сохранение

    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        dens.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        fdens.setText("");
        result.setText("");
    } //очистка

    @Override
    public void onBackPressed() {
        if (mCustomKeyboard.isCustomKeyboardVisible())
            mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (FOOTRUN) solveFoot(); else solve();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (FOOTRUN) solveFoot(); else solve();

    }



}
