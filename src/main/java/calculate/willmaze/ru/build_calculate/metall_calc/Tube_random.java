/*
 * Computes a round tube's metal amount in one of two modes. In length mode it turns outer diameter
 * and wall thickness in millimetres, plus a length in metres, into mass in kilograms. In mass mode
 * it turns a given mass into a length. Either result can then be multiplied by a piece count and
 * priced. onCreate builds the helpers, binds the views and hooks every input and both spinners, so
 * that any edit or selection reruns solve(). solve() reads the shared fields chek (the mode), mass
 * (the density) and costPos (the price unit). It writes the result text and rebuilds saveInput,
 * which checkResult() copies into the saved object, and the share string.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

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

public class Tube_random extends CalcActivity implements TextWatcher {

    /**
     * Currency label read from preferences in startSetup(); it is appended after each computed
     * price and stored with a saved result.
     */
    public String valute;

    EditText in1, in2, in7, in8, in9, in10;
    TextView result, costvalute;
    Spinner metallcosts, spinMetall;
    TableRow dlina, ves;

    /**
     * Calculation mode: 1 computes mass from length, 2 computes length from mass;
     * onRadioButtonClicked switches it.
     */
    int chek = 1;
    String saveInput, sizeName, costType, metalType;
    /**
     * costPos holds the cost spinner index (0, 1 or 2) as a float; onemass is kilograms per piece,
     * oneLg metres per piece, rodCount the piece count (0 when the count field is empty).
     */
    float costPos, rodLeng, costValue, onemass, onecost, alllength, allmass, allcost, oneLg, rodCount;
    /**
     * Density of the chosen metal, set by the metal spinner; until a selection arrives it stays 0.
     */
    double mass;

    private LinearLayout save_bottom_sheet;
    private ImageView backBtn;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Binds the toolbar, bottom sheet and subscription views that CalcActivity declares, then
     * calls its setupSaveSheet() and setupSubsPrefs(). The listeners only run on click, so hp need
     * not exist yet.
     */
    private void initUiButtons(){
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_tube_random");
        });


        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(this);
        });

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent calcIntent = new Intent(this, Calculator.class);
            startActivity(calcIntent);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> {
            clean();
        });

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            super.showFunctionView();
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> {
            super.hideBottomSheet();
        });

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        setupSaveSheet();

        // The notice view is only looked up and shown when the "metric" preference equals "imp";
        // any exception is only printed, so setup continues.
        SharedPreferences sharedPref = null;
        try {
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String metric = sharedPref.getString("metric", "si");
            if (metric.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();

    }

    /**
     * Runs after every input change or spinner selection. It clears the previous output, validates
     * the mode's three required fields, computes the per-piece value and then, when filled, the
     * count and price lines. An empty required field leaves the result blank. A field that
     * ms.isNumber rejects returns early, which also skips rebuilding share at the end.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // Reset so that a total from an earlier call cannot leak into this one when the count or
        // price field is now empty.
        rodCount = 0;
        allcost = 0;
        if (chek == 1) {
            if (in1.length() == 0 || in2.length() == 0 || in7.length() == 0) {
                result.setText("");
                saveInput = "";
                return;
            } else {
                float a1, b1;
                if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in7)) return;
                a1 = Float.parseFloat(in1.getText().toString());
                b1 = Float.parseFloat(in2.getText().toString());
                rodLeng = Float.parseFloat(in7.getText().toString());
                // qb3 is the outer diameter squared. a1 is then reduced by twice the wall to the
                // inner diameter: D=20, b=2 gives 400 and 16, so qb4 is 256.
                double qb3 = a1 * a1;
                float nb = b1 * 2;
                a1 = a1 - nb;
                double qb4 = a1 * a1;
                // ring cross-section: pi/4 * (outer^2 - inner^2)
                float rezit1 = (float) (0.785375 * (float) qb3);
                float rezit2 = (float) (0.785375 * (float) qb4);
                // mm² times m is cm³, and cm³ times g/cm³ is grams, hence the /1000 for kilograms.
                // Steel (7.8) at D=20, b=2, 1 m: (314.15 − 201.056) × 1 × 7.8 ≈ 882.1 g, so
                // onemass ≈ 0.882 kg.
                double pl = (rezit1 - rezit2) * rodLeng * mass;
                float rez = (float) (pl / 1000);
                onemass = rez;

                result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(rez, 3))));

                saveInput = metalType;
                saveInput += "\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm) + "\n" + getString(R.string.tubeB) + " " + in2.getText().toString() + getString(R.string.hint_mm);
                saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    allmass = onemass * rodCount;
                    alllength = rodLeng * rodCount;
                    result.append(getString(R.string.metal_itog2, ms.nF(allmass, 3), ms.nF(alllength, 3)));
                    saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // Per-ton prices are scaled by onemass/1000 and per-kg prices by onemass;
                    // per-piece prices are taken as is. Example: 50000 per ton × 0.882 kg / 1000 ≈
                    // 44.1 per piece.
                    if (costPos == 0) {
                        onecost = costValue / 1000 * onemass;
                    }
                    if (costPos == 1) {
                        onecost = costValue * onemass;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    // rodCount is reset at the start of solve() and set only when the count input
                    // is filled, so without a count it is 0.
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }
        if (chek == 2) {
            if (in1.length() == 0 || in2.length() == 0 || in8.length() == 0) {
                result.setText("");
                saveInput = "";
                return;
            } else {
                if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in8)) return;
                float a1 = Float.parseFloat(in1.getText().toString());
                float b1 = Float.parseFloat(in2.getText().toString());

                // Here the mass field is the mass of one piece, so the price branch below prices
                // that entered mass rather than a computed one.
                onemass = Float.parseFloat(in8.getText().toString());
                double qb3 = a1 * a1;
                float nb = b1 * 2;
                a1 = a1 - nb;
                double qb4 = a1 * a1;
                float rezit1 = (float) (0.785375 * (float) qb3);
                float rezit2 = (float) (0.785375 * (float) qb4);
                float pl = (onemass * 1000);
                // Inverts the length-mode formula: metres = kg × 1000 / (density × ring area in
                // mm²). 0.882 kg of steel at D=20, b=2 gives 882 / (7.8 × 113.09) ≈ 1.0 m.
                float rez = (float) (pl / (mass * (rezit1 - rezit2)));
                oneLg = rez;

                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));

                saveInput = metalType;
                saveInput += "\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm) + "\n"
                        + getString(R.string.tubeB) + " " + in2.getText().toString() + getString(R.string.hint_mm);
                saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    allmass = onemass * rodCount;
                    alllength = oneLg * rodCount;
                    result.append(getString(R.string.metal_itog4, ms.nF(alllength, 3), ms.nF(allmass, 2)));
                    saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    if (costPos == 0) {
                        onecost = costValue / 1000 * onemass;
                    }
                    if (costPos == 1) {
                        onecost = costValue * onemass;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }

        // Only a nonzero total is stored as the object's cost; resObject was cleared at the top,
        // so otherwise it carries none.
        if (allcost != 0) {
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }

        // Built only when solve() runs to the end: title, the echoed inputs, then the visible
        // result lines.
        share = getString(R.string.title_metall_tube) + "\n" + saveInput+ "\n" + result.getText().toString();
    }

    /**
     * Must run before the input fields are hooked in onCreate, because ms.tw and solve() use ms,
     * and solve() uses resObject. valute falls back to the literal default when the preference is
     * missing.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sharedPref.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Fills the shared resObject with image key, title and time. The inputs, result and currency
     * are only added when a result is shown; otherwise a toast appears, but the object is still
     * returned without them.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metal_tube_rnd");
        resObject.setObjTitle(getString(R.string.title_metall_tube));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    /**
     * Each setText("") is an edit on a field given this TextWatcher, so solve() reruns and ends
     * with an empty result.
     */
    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * The remaining views are bound here; costvalute must be bound before onCreate sets its label.
     */
    public void findView(){
        dlina = findViewById(R.id.lay_dlina);
        ves = findViewById(R.id.lay_ves);
        spinMetall = findViewById(R.id.spinMetall);
        result = findViewById(R.id.result);
        result = findViewById(R.id.result);
        costvalute = findViewById(R.id.costvalute);
        metallcosts = findViewById(R.id.metallcosts);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }


    /**
     * Order matters here: startSetup() creates ms and resObject before ms.tw and any solve() call,
     * and findView() binds costvalute and the spinners before they are used below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_tube_random);

        startSetup();
        initUiButtons();

        chek = 1;
        findView();

        // Each input is passed to ms.tw together with this activity, whose afterTextChanged()
        // calls solve().
        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);

        costvalute.setText(getString(R.string.cost_valute, valute));

        ArrayAdapter<CharSequence> spinneradapter = ArrayAdapter.createFromResource(this,
                R.array.metallcosts, R.layout.helvspinner);
        spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(spinneradapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // costType is the visible label of the unit and is added to saveInput next to the
                // entered price. Every branch reruns solve() so the shown price follows the new
                // unit.
                costType = getResources().getStringArray(R.array.metallcosts)[i];
                // price unit: 0 - per ton, 1 - per kg, 2 - per piece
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

        ArrayAdapter<CharSequence> spinMetalladapter = ArrayAdapter.createFromResource(this,
                R.array.metallist, R.layout.spinlight);
        spinMetalladapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMetall.setAdapter(spinMetalladapter);
        spinMetall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // metalType becomes the first line of saveInput. An index outside 0–14 leaves the
                // previous density in place; solve() then reruns with the current density.
                metalType = getResources().getStringArray(R.array.metallist)[i];
                // density of the selected metal, g/cm3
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

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Handles the two mode buttons, ids dlina and massa. It switches chek, shows the row for
     * length or for mass, and empties all six inputs so values from one mode are not read in the
     * other. Each cleared field and the final call rerun solve().
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.dlina:
                if (checked) {
                    chek = 1;
                }
                dlina.setVisibility(View.VISIBLE);
                ves.setVisibility(View.GONE);

                in1.setText("");
                in2.setText("");
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;
            case R.id.massa:
                if (checked) {
                    chek = 2;
                }
                dlina.setVisibility(View.GONE);
                ves.setVisibility(View.VISIBLE);
                in1.setText("");
                in2.setText("");
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;
        }
    }
}
