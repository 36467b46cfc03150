/*
 * Calculates round wire from its diameter. Length mode turns a length into a mass, and mass mode
 * turns a mass into a length. Either result can then be multiplied by a piece count and priced.
 * afterTextChanged, both spinner listeners and the radio handler all call solve(), which rebuilds
 * the result text, the saveInput and share strings and the saved cost from scratch each time. The
 * metal spinner sets the density field mass and the price spinner sets costPos, and solve() reads
 * both. checkResult() fills the ResObject for saving, and the buttons wired in initUiButtons()
 * copy, share, save or clear through the CalcActivity base.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * All calculation state lives in fields, so solve() can be rerun at any moment from the current
 * inputs and selections.
 */
public class Provoloka_random extends CalcActivity implements TextWatcher {

    public String valute;
    String metalType, sizeName, costType;
    Spinner spinMetall, metallcosts;
    TextView costvalute, result;

    /**
     * chek is the mode flag: 1 for length to mass, 2 for mass to length. mass is the density in
     * g/cm^3 set by the metal spinner, and it stays 0 until the spinner reports a selection.
     */
    double chek, mass;

    TableRow dlina, ves;
    
    private ImageView backBtn;

    EditText in1, in7, in8, in9, in10;
    /**
     * onemass holds kilograms in length mode but grams in mass mode. costPos is the price spinner
     * position 0 to 2 and selects how onecost is derived.
     */
    float onecost, allcost, allmass, alllength, rodLeng, rodCount,
            costValue, costPos, onemass, oneLg;

    private String saveInput;
    private LinearLayout save_bottom_sheet;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * These views must be found before costvalute is set in onCreate and before anything calls
     * solve(), since both dereference them.
     */
    private void findView() {

        costvalute = findViewById(R.id.costvalute);
        result = findViewById(R.id.result);

        dlina = findViewById(R.id.lay_dlina);
        ves = findViewById(R.id.lay_ves);

        spinMetall = findViewById(R.id.spinMetall);
        result = findViewById(R.id.result);

        metallcosts = findViewById(R.id.metallcosts);
    }

    /**
     * Wires copy, share, the save sheet, the info dialog, the standalone calculator, clear, the
     * function panel and back. It then prepares the save bottom sheet and the subscription views
     * through the base class.
     */
    private void initUiButtons() {

        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());

        ivShare.setOnClickListener(v -> share());

        ivSave.setOnClickListener(view -> {

            super.showSaveFragment();

            // The analytics event is logged when the save sheet is opened, not when a save
            // completes.
            IgluApp.addEvent("calc_func", "save_result", "try_provoloka_random");
        });

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);

        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(Provoloka_random.this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);

        ivCalcBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Provoloka_random.this, Calculator.class);
            startActivity(intent);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);

        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);

        showBtns.setOnClickListener(view -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);

        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);

        backView.setOnClickListener(view -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);

        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        super.setupSaveSheet();

        // The imperial notice is only made visible. solve() never reads the metric preference, so
        // the calculation stays metric. Any exception while reading the preference is printed and
        // setup continues.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String metric = prefs.getString("metric", "si");
            if (metric.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        purchaseNotCont = findViewById(R.id.purchase_not_cont);

        purchaseExistCont = findViewById(R.id.purchase_exist_cont);

        purchaseTryBtn = findViewById(R.id.purchase_try_btn);

        purchaseActiveName = findViewById(R.id.purchase_active_name);

        super.setupSubsPrefs();
    }

    /**
     * Every output is reset first, so an early return on an empty or non-numeric field leaves
     * share empty and no cost from an earlier run. Text appended to result before such a return
     * stays visible.
     */
    @SuppressLint("SetTextI18n")
    private void solve() {
        result.setText("");
        resObject.simpleClean();
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        if (chek == 1) {

            // Diameter and length are both required. Without either, the result is cleared and
            // nothing else runs, so a count or price on its own shows nothing.
            if (in1.length() == 0 || in7.length() == 0) {
                result.setText("");
                return;
            }

            if (!ms.isNumber(in1) || !ms.isNumber(in7)) return;
            float oa = Float.parseFloat(in1.getText().toString());
            float oLen = Float.parseFloat(in7.getText().toString());
            // wire mass in kg: cross-section area (mm^2) * length (m) * density / 1000
            onemass = (float) ((float) (oa * oa * 0.785375) * oLen * mass / 1000);

            // Example: diameter 2 mm, length 10 m, density 7.8. 2*2*0.785375 = 3.1415 mm^2, times
            // 10 m gives 31.415 cm^3, times 7.8 gives 245.04 g, and dividing by 1000 gives 0.245
            // kg, shown with three decimals.
            result.setText(Html.fromHtml(getString(R.string.metal_itog1,
                    ms.nF(onemass, 3))));

            saveInput = metalType;
            saveInput += "\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm);
            saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

            if (in9.length() != 0) {
                // rodCount is reset at the start of solve() and only updated when the count field
                // has text. Otherwise it stays 0, and the total cost below uses that value.
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());

                // Both totals scale the single piece by the count. For example, 0.245 kg and 10 m
                // with count 4 give 0.98 kg and 40 m.
                allmass = onemass * rodCount;
                alllength = oLen * rodCount;

                result.append(getString(R.string.metal_itog2,
                        ms.nF(allmass, 3),
                        ms.nF(alllength, 3)));

                saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
            }
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());

                // The three price positions differ only in the base. Position 0 divides the price
                // by 1000 before multiplying by kilograms, position 1 multiplies the price by
                // kilograms, and position 2 takes the price as the cost of one piece. Example at
                // position 0 with 0.245 kg and price 50000: 50000/1000*0.245 = 12.25.
                if (costPos == 0) {
                    onecost = costValue / 1000f * onemass;
                }
                if (costPos == 1) {
                    onecost = onemass * costValue;
                }
                if (costPos == 2) {
                    onecost = costValue;
                }

                // With no count entered, rodCount is 0, so the total cost shows 0 while the
                // single-piece cost is still shown.
                allcost = onecost * rodCount;

                result.append(getString(R.string.metal_valute_result,
                        ms.nF(onecost, 2),
                        valute,
                        ms.nF(allcost, 2),
                        valute));

                // The saved price line joins the currency label text, the typed price and the
                // selected price unit held in costType.
                saveInput += "\n"
                        + costvalute.getText().toString()
                        + " "
                        + in10.getText().toString()
                        + " "
                        + costType;

            }
        }

        // Mass mode mirrors length mode but solves for length, and its early returns behave the
        // same way.
        if (chek == 2) {

            if (in1.length() == 0 || in8.length() == 0) {
                result.setText("");
                return;
            }

            if (!ms.isNumber(in1) || !ms.isNumber(in8)) return;
            float oa = Float.parseFloat(in1.getText().toString());
            float weight = Float.parseFloat(in8.getText().toString());
            // onemass is stored in grams here, so dividing by density times the mm^2 area yields
            // metres. Example: 1 kg of 2 mm wire at 7.8 gives 1000 / (7.8 * 3.1415) = 40.81 m.
            onemass = weight * 1000;
            // wire length in m for the given mass in kg
            oneLg = (float) (onemass / (mass * (float) (oa * oa * 0.785375)));
            result.setText(Html.fromHtml(getString(R.string.metal_itog3,
                    ms.nF(oneLg, 2))));

            saveInput = metalType;
            saveInput += "\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm);
            saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());

                // allmass receives the total length here (count times oneLg), while the total mass
                // is computed inline as weight times count. With the example above and count 3,
                // that is 122.42 m and 3 kg.
                allmass = rodCount * oneLg;
                result.append(getString(R.string.metal_itog4,
                        ms.nF(allmass, 3),
                        ms.nF(weight * rodCount, 2)));

                saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());

                if (costPos == 0) {
                    // Prices in this mode use the entered weight in kg directly, not onemass,
                    // which holds grams here.
                    onecost = costValue / 1000f * weight;
                }
                if (costPos == 1) {
                    onecost = weight * costValue;
                }
                if (costPos == 2) {
                    onecost = costValue;
                }

                // As in length mode, rodCount stays 0 without a count, so only the per-piece cost
                // is non-zero.
                allcost = onecost * rodCount;

                result.append(getString(R.string.metal_valute_result,
                        ms.nF(onecost, 2),
                        valute,
                        ms.nF(allcost, 2),
                        valute));

                saveInput += "\n"
                        + costvalute.getText().toString()
                        + " "
                        + in10.getText().toString()
                        + " "
                        + costType;
            }
        }

        // allcost is reset at the start of solve(), so this reads the total computed in this run.
        // The saved cost is set only when that total is non-zero.
        if (allcost != 0) {
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }

        // share is only rebuilt when solve() reaches this point. Every early return above leaves
        // it at the empty string set at the start.
        share = getString(R.string.title_metall_provoloka) + "\n" + saveInput + "\n"
                + result.getText().toString();
    }

    /**
     * Creates the helpers the later steps use. ms is used by solve() and the field setup, hp by
     * the info dialog and the save date, and resObject by solve() and checkResult(). The currency
     * falls back to a fixed default when no preference is stored.
     */
    private void startSetup() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences valSp = PreferenceManager.getDefaultSharedPreferences(this);
        valute = valSp.getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Recomputes on every text change this watcher receives, so the result follows the fields
     * live.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    /**
     * Only afterTextChanged does work. This callback and onTextChanged are required by TextWatcher
     * and stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Image, title and date are always set. Input, result and currency are set only when the
     * result has text; otherwise a toast is shown. The object is returned either way, and any cost
     * on it was already set by solve().
     */
    @Override
    public ResObject checkResult() {

        resObject.setObjImage("metal_provol_rnd");
        resObject.setObjTitle(getString(R.string.title_metall_provoloka));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();

        return resObject;
    }

    /**
     * Empties the five inputs and the result but keeps the mode, metal and price selections.
     */
    @Override
    public void clean() {
        in1.setText("");
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * startSetup() must run first because it creates ms, which the field setup and solve() use.
     * findView() runs before costvalute is set and before the spinner listeners, which call
     * solve(), are attached.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.metal_provoloka_random);

        startSetup();

        initUiButtons();

        chek = 1;
        findView();
        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);

        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);

        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);

        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);

        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);

        costvalute.setText(getString(R.string.cost_valute, valute));

        // Spinner positions 0, 1 and 2 map directly to costPos, and costType keeps the entry text
        // for the saved input. Any other position leaves costPos unchanged and skips the
        // recompute.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                costType = getResources().getStringArray(R.array.metallcosts)[i];
                switch (i) {
                    case 0:
                        costPos = 0;
                        solve();
                        break;
                    case 1:
                        costPos = 1;
                        solve();
                        break;
                    case 2:
                        costPos = 2;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ArrayAdapter<CharSequence> metalAdapter = ArrayAdapter.createFromResource(this, R.array.metallist, R.layout.spinlight);
        metalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMetall.setAdapter(metalAdapter);
        spinMetall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions 0 to 14 of the metal list each map to one density. A position outside
                // that range keeps the previous density but still recomputes.
                metalType = getResources().getStringArray(R.array.metallist)[i];
                // density of the selected metal, g/cm^3
                switch (i) {
                    case 0:
                        mass = 7.8;
                        break;
                    case 1:
                        mass = 7.3;
                        break;
                    case 2:
                        mass = 2.7;
                        break;
                    case 3:
                        mass = 8.3;
                        break;
                    case 4:
                        mass = 8.55;
                        break;
                    case 5:
                        mass = 1.738;
                        break;
                    case 6:
                        mass = 8.93;
                        break;
                    case 7:
                        mass = 8.8;
                        break;
                    case 8:
                        mass = 7.28;
                        break;
                    case 9:
                        mass = 11.34;
                        break;
                    case 10:
                        mass = 4.5;
                        break;
                    case 11:
                        mass = 7.135;
                        break;
                    case 12:
                        mass = 2.79;
                        break;
                    case 13:
                        mass = 7.2;
                        break;
                    case 14:
                        mass = 7.75;
                        break;
                }
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Switching mode shows one input row, hides the other, and clears all inputs and the result
     * before recomputing. Values typed for one mode are therefore never read in the other. Only
     * chek depends on the button being checked; the visibility change and clearing always run.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.dlina:
                if (checked)
                    chek = 1;
                dlina.setVisibility(View.VISIBLE);
                ves.setVisibility(View.GONE);
                in1.setText("");
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;
            case R.id.massa:
                if (checked)
                    chek = 2;
                dlina.setVisibility(View.GONE);
                ves.setVisibility(View.VISIBLE);
                in1.setText("");
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;
        }
    }

    /**
     * Intentionally empty; see beforeTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
