/*
 * Computes the mass or length of a rectangular hollow profile from its outer sides and wall
 * thickness for a chosen metal, with optional totals for a number of pieces and their cost. Every
 * input edit (through afterTextChanged) and every spinner or radio change re-runs solve(). solve()
 * reads the fields, writes the result view, and rebuilds saveInput and share. The spinner
 * listeners set the density in mass and the pricing mode in costPos before solve() uses them.
 * checkResult() then packs the last result into resObject for the save sheet.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

import android.content.Intent;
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

public class TubeProfRandom extends CalcActivity implements TextWatcher {
    EditText in1, in2, in3, in7, in8, in9, in10;
    TableRow dlina, ves;
    /**
     * Calculation mode: 1 derives mass from a given length, 2 derives length from a given mass;
     * set by onRadioButtonClicked.
     */
    int chek = 1;
    String metalType;
    Spinner spinMetall, metallcosts;
    TextView result, costvalute;
    /**
     * Per-piece values from the last solve(): rodLeng is the entered length, onemass the mass of
     * one piece, onecost the price of one piece.
     */
    float rodLeng, onemass, onecost;
    public String valute;
    String costType;
    /**
     * costPos holds the metallcosts spinner index (0, 1 or 2) and picks how costValue is turned
     * into onecost; totals are per-piece values times rodCount.
     */
    float costValue, costPos, rodCount, allmass, alllength, allcost;
    /**
     * Density picked by the metal spinner index, in g/cm³, which equals kg per dm³; solve() uses
     * it in both modes.
     */
    double mass;
    float oneLg;
    String sizeName;
    /**
     * Text of the inputs built by solve() and handed to resObject by checkResult().
     */
    private String saveInput;
    private LinearLayout save_bottom_sheet;
    private ImageView backBtn;

    private void initUiButtons() {
        // With the "imp" metric preference a notice view is shown, since this screen works only in
        // metric units.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        // Opens the save sheet and logs an analytics event for the attempted save.
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result","try_truba_prof_random");
        });

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> {
            super.showFunctionView();
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The sheet behaviour is taken from the layout before setupSaveSheet() in the parent
        // configures it.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        try{
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        setupSubsPrefs();
    }

    private FirebaseAnalytics firebaseAnalytics;

    private void solve(){

        // Every run starts from cleared output, totals and save text, so no value from an earlier
        // input survives a change. An early return below leaves share empty, because share is only
        // built at the very end.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;
        // Length-to-mass mode: outer side a, outer side b and wall s in millimetres, piece length
        // in metres.
        if (chek==1){
            // With any required field empty the result stays blank; count and price are optional
            // and are checked separately.
            if (in1.length()==0 || in2.length()==0 || in3.length()==0 || in7.length()==0){
                result.setText("");
                return;
            }
            float a, b, s;
            if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in3) || !ms.isNumber(in7)) return;
            a = Float.parseFloat(in1.getText().toString());
            b = Float.parseFloat(in2.getText().toString());
            s = Float.parseFloat(in3.getText().toString());
            rodLeng = Float.parseFloat(in7.getText().toString());

            // The cross-section is the outer rectangle minus the inner one. For example, with
            // a=40, b=20 and s=2, the inner sides are 36 and 16, so the area is 800−576 = 224 mm².
            float aSide = a-(2*s);
            float bSide = b-(2*s);
            double square = a*b-aSide*bSide;
            // mm² × g/cm³ / 1000 gives kg per metre: 224 × 7.8 / 1000 = 1.7472 kg/m. A 6 m piece
            // then gives onemass = 10.4832 kg.
            double lineMass = square*mass/1000;
            onemass = (float) (lineMass * rodLeng);
            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(onemass, 3))));


            saveInput = metalType;
            saveInput += "\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm)
                    + "\n" + getString(R.string.tubeB) + " " + in2.getText().toString() + getString(R.string.hint_mm)
                    + "\n" + getString(R.string.tubeS) + " " + in3.getText().toString() + getString(R.string.hint_mm);
            saveInput += "\n"+ getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
            // The optional count multiplies both mass and length: 10 pieces of 6 m at 10.4832 kg
            // give 104.832 kg and 60 m.
            if (in9.length()!=0) {
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());
                allmass = onemass * rodCount;
                alllength = rodLeng * rodCount;
                result.append(getString(R.string.metal_itog2, ms.nF(allmass, 3), ms.nF(alllength, 3)));
                saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
            }
            // Price modes: 0 means price per 1000 mass units, so 50000 per 1000 kg × 10.4832 kg =
            // 524.16; 1 means price per unit of mass; 2 means the entered value is already the
            // price of one piece.
            if (in10.length()!=0) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());
                    if (costPos==0) {
                        onecost = (costValue/1000)*onemass;
                    }
                    if (costPos==1) {
                        onecost = costValue * onemass;
                    }
                    if (costPos==2) {
                        onecost = costValue;
                    }
                    // Without a count in in9, rodCount stays at the 0 set at the start of solve().
                    allcost = (onecost * rodCount);
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute,
                        ms.nF(allcost, 2), valute));
                    // The cost line combines the cost label, the entered price and the selected
                    // pricing unit from costType.
                    saveInput += "\n"+costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                        }
                    }

        // Mass-to-length mode: the same section geometry, but in8 gives the mass of one piece in
        // kilograms.
        if (chek == 2){
            if (in1.length()==0 || in2.length()==0 || in3.length()==0 || in8.length()==0){
                result.setText("");
                return;
            }
            float a, b, s;
            if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in3) || !ms.isNumber(in8)) return;
            a = Float.parseFloat(in1.getText().toString());
            b = Float.parseFloat(in2.getText().toString());
            s = Float.parseFloat(in3.getText().toString());
            onemass = Float.parseFloat(in8.getText().toString());

            float aSide = a-(2*s);
            float bSide = b-(2*s);

            double square = a*b-aSide*bSide;
            // This inverts the mode-1 formula: length = mass × 1000 / (density × area). With
            // 10.4832 kg, density 7.8 and 224 mm², it gives 10483.2 / 1747.2 = 6 m.
            oneLg = (float) ((onemass* 1000) / (mass * square));
            result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));

            saveInput = metalType;
            saveInput += "\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm)
                    + "\n" + getString(R.string.tubeB) + " " + in2.getText().toString() + getString(R.string.hint_mm)
                    + "\n" + getString(R.string.tubeS) + " " + in3.getText().toString() + getString(R.string.hint_mm);
            saveInput += "\n"+ getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

            if (in9.length()!=0) {
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());
                allmass = onemass * rodCount;
                // Here the total length comes from the derived oneLg rather than an entered
                // length.
                alllength = oneLg * rodCount;
                result.append(getString(R.string.metal_itog4, ms.nF(alllength, 3), ms.nF(allmass, 2)));
                saveInput += "\n"+ getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }
            if (in10.length()!=0) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());
                // The cost conversion is the same as in mode 1, but applied to the entered mass.
                if (costPos==0) {
                    onecost = (costValue/1000)*onemass;
                }
                if (costPos==1) {
                    onecost = costValue * onemass;
                }
                if (costPos==2) {
                    onecost = costValue;
                }
                allcost = (onecost * rodCount);

                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute,
                        ms.nF(allcost, 2), valute));
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString()  + " " + costType;
            }
        }

        // A cost is stored only when non-zero. When no count is given, allcost is 0 and no cost is
        // set here.
        if (allcost != 0)
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));

        // The share text joins the title, the input summary and the displayed result, in that
        // order.
        share = getString(R.string.title_metall_truba_profil) + "\n" + saveInput + "\n" + result.getText().toString();

    }

    /**
     * The helpers and resObject are created here, and onCreate calls this before anything that
     * uses ms, hp or valute. The currency label comes from preferences, with a ruble label as the
     * default.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute","руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s){
        solve();
    }


    @Override
    public ResObject checkResult() {


        resObject.setObjImage("metaltube_ab");
        resObject.setObjTitle(getString(R.string.title_metall_truba_profil));
        resObject.setDate(hp.time());
        if (result.getText().toString().length()!=0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();

        return resObject;
    }

    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * Looks up the mode rows, the spinners and the result views; this must run before onCreate
     * touches costvalute or the spinners.
     */
    public void findView(){
        dlina = findViewById(R.id.lay_dlina);
        ves = findViewById(R.id.lay_ves);
        spinMetall = findViewById(R.id.spinMetall);
        result = findViewById(R.id.result);
        costvalute = findViewById(R.id.costvalute);
        metallcosts = findViewById(R.id.metallcosts);
    }

    @Override
    public void onBackPressed() {
        // The parent handles the back press, and then the activity is finished explicitly.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call made by the setup methods below.
        setContentView(R.layout.metal_tube_prof_random);

        startSetup();
        initUiButtons();
        chek = 1;
        findView();
        in1 = findViewById(R.id.in1);
        // Each input is handed to ms.tw together with this activity as the TextWatcher, so that
        // edits end up in afterTextChanged.
        ms.tw(in1,this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2,this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3,this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7,this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8,this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9,this);
        in10= findViewById(R.id.in10);
        ms.tw(in10,this);



        // The cost label includes the currency read in startSetup().
        costvalute.setText(getString(R.string.cost_valute, valute));



        // array adapter for metallcosts spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.metallcosts, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter);

        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int position, long id) {
                // The selected label is kept for the saved input text, and the index goes into
                // costPos before solve() runs again.
                costType = getResources().getStringArray(R.array.metallcosts)[position];
                switch (position) {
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
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // array adapter for metal type spinner
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.metallist, R.layout.spinlight);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMetall.setAdapter(adapter1);

        spinMetall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int position, long id) {

                // The metal name goes into saveInput, and the index picks the density in g/cm³.
                // Android reports the initial selection too, so mass is set once the spinner is
                // laid out.
                metalType = getResources().getStringArray(R.array.metallist)[position];
                switch (position) {
                    case 0: mass = 7.8;  break;
                    case 1: mass = 7.3;  break;
                    case 2: mass = 2.7;  break;
                    case 3: mass = 8.3;  break;
                    case 4: mass = 8.55; break;
                    case 5: mass = 1.738;break;
                    case 6: mass = 8.93; break;
                    case 7: mass = 8.8;  break;
                    case 8: mass = 7.28; break;
                    case 9: mass = 11.34;break;
                    case 10: mass= 4.5;  break;
                    case 11: mass= 7.135;break;
                    case 12: mass= 2.79;  break;
                    case 13: mass= 7.2;   break;
                    case 14: mass= 7.75;  break;
                }
                // Recalculating right away makes any displayed result follow the newly chosen
                // metal.
                solve();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    // run methods by radio buttons
    public void onRadioButtonClicked(View v) {

        // The mode changes only when the tapped button is checked. Either branch switches which
        // input row is visible, empties every field so values from one mode don't carry into the
        // other, and then runs solve() to clear the output.
        boolean checked = ((RadioButton) v).isChecked();
        switch (v.getId()) {
            case R.id.dlina:
                if (checked) {
                    chek = 1;
                }
                dlina.setVisibility(View.VISIBLE);
                ves.setVisibility(View.GONE);
                in1.setText("");
                in2.setText("");
                in3.setText("");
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
                // Mass mode hides the length row and shows the mass row, so in8 replaces in7 as
                // the required input.
                dlina.setVisibility(View.GONE);
                ves.setVisibility(View.VISIBLE);
                in1.setText("");
                in2.setText("");
                in3.setText("");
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
