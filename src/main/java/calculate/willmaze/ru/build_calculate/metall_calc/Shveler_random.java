/*
 * Computes a metal profile's mass in kilograms from three millimetre dimensions and a length in
 * metres, or in the other mode its length from a given mass, with optional totals for a piece
 * count and a price. Both modes use the section area 2·(a−c)·c + b·c in mm², scaled by a
 * per-material multiplier chosen in spinMetall. Every edit of an input field (afterTextChanged),
 * every spinner selection and every mode switch re-runs solve(), which rebuilds the result text,
 * saveInput and share from scratch. checkResult() then copies those strings into resObject when
 * the inherited save sheet asks for them.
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

public class Shveler_random extends CalcActivity implements TextWatcher {
    //EditTexts
    EditText in1, in2, in3, in7, in8, in9, in10;
    //Results
    private String saveInput;
    //TextViews
    TextView costvalute, result;
    //TableRows
    TableRow dlina, ves;
    //Spinners
    Spinner spinMetall, metallcosts;
    //strings
    String sizeName;
    /**
     * Label of the selected price unit, copied from the metallcosts array by the cost spinner and
     * appended to the saved input line for the price.
     */
    String costType;
    //calculation
    float allmass, allcost, alllength;
    /**
     * Calculation mode: 1 turns a length (in7) into a mass, 2 turns a mass (in8) into a length;
     * set by onRadioButtonClicked and reset to 1 in onCreate.
     */
    int chek = 1;
    /**
     * costPos holds the cost spinner position (0, 1 or 2) and picks how costValue becomes onecost;
     * the other fields carry solve() results between its steps.
     */
    float rodLeng, rodCount, oneLg, costPos, onecost, onemass, costValue;
    /**
     * Per-material multiplier set from the spinMetall position; it stays 0.0 until the spinner
     * reports a selection, so mode 1 yields 0 kg and mode 2 divides by zero before then.
     */
    double mass;

    /**
     * Currency label read from preferences in startSetup, shown next to price results and stored
     * with saved results.
     */
    public String valute;

    private FirebaseAnalytics firebaseAnalytics;

    private LinearLayout save_bottom_sheet;
    private ImageView backBtn;

    String metalType;
    /**
     * Wires the toolbar buttons and the save bottom sheet to the inherited CalcActivity helpers,
     * so it must run after startSetup has created hp.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_shveler_random");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(Shveler_random.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v ->{clean();});
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // Shows the non_imp_info notice only when the stored "metric" preference is "imp"; a
        // failure reading the preference is printed and leaves the notice hidden.
        try {
            SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(Shveler_random.this);
            String metric = sPref.getString("metric", "si");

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
        setupSubsPrefs();
    }

    /**
     * Recomputes everything from the current field text; any empty required field clears the
     * result, and a non-numeric field returns early, leaving saveInput partly built and share
     * empty.
     */
    private void solve(){
        // Clears the previous outputs first, so a blank or invalid input never leaves an old
        // result or cost behind.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        if (chek==1) {
            // Mode 1 needs the three dimensions and the length in7; count in9 and price in10 are
            // optional.
            if (in1.length() == 0 || in2.length() == 0 || in3.length() == 0 || in7.length() == 0) {
                result.setText("");
                return;
            } else {
                float a, b, c;
                if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in3) || !ms.isNumber(in7)) return;
                a = Float.parseFloat(in1.getText().toString());
                b = Float.parseFloat(in2.getText().toString());
                c = Float.parseFloat(in3.getText().toString());
                rodLeng = Float.parseFloat(in7.getText().toString());
                // Area in mm² times length in m times the multiplier, divided by 1000, gives kg
                // when the multiplier is in g/cm³. Example: a=100, b=50, c=5 gives 95·2·5 + 50·5 =
                // 1200 mm², and with length 6 and multiplier 7.8 that is 6·1200·7.8/1000 = 56.16.
                onemass = (float) (rodLeng * ((a - c) * 2 * c + b * c) * mass / 1000.0);
                result.setText(Html.fromHtml(this.getString(R.string.metal_itog1, ms.nF(onemass, 3))));
                saveInput = metalType;
                saveInput += "\n" + this.getString(R.string.tubeA) + " " + in1.getText().toString() + this.getString(R.string.hint_mm);
                saveInput += "\n" + this.getString(R.string.tubeB) + " " + in2.getText().toString() + this.getString(R.string.hint_mm);
                saveInput += "\n" + this.getString(R.string.tubeC) + " " + in3.getText().toString() + this.getString(R.string.hint_mm);
                saveInput += "\n" + this.getString(R.string.metal_input2, in7.getText().toString(), this.getString(R.string.hint_m));
                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    // Totals use the count from in9: with the 56.16 kg example and 10 pieces,
                    // allmass is 561.6 and alllength is 60.
                    allmass = onemass * rodCount;
                    alllength = rodLeng * rodCount;
                    result.append(this.getString(R.string.metal_itog2, ms.nF(allmass, 3), ms.nF(alllength, 3)));
                    saveInput += "\n" + this.getString(R.string.metal_input3, in9.getText().toString());
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // Position 0 treats the price as per 1000 mass units: 50000 at 56.16 kg gives
                    // onecost 2808. Position 1 is a price per unit of mass, and position 2 is a
                    // price per piece.
                    if (costPos == 0) {
                        onecost = costValue / 1000f * onemass;
                    }
                    if (costPos == 1) {
                        onecost = onemass * costValue;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    // rodCount is reset at the start of solve() and set only while in9 has text.
                    // Without a count it is 0, and the total cost comes out 0.
                    allcost = onecost * rodCount;
                    result.append(this.getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }
        if (chek==2){
            // Mode 2 reads a known mass from in8 in place of the length; count and price stay
            // optional.
            if (in1.length() == 0 || in2.length() == 0 || in3.length() == 0 || in8.length() == 0) {
                result.setText("");
                return;
            } else {
                float a, b, c;
                if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in3) || !ms.isNumber(in8)) return;
                a = Float.parseFloat(in1.getText().toString());
                b = Float.parseFloat(in2.getText().toString());
                c = Float.parseFloat(in3.getText().toString());
                onemass = Float.parseFloat(in8.getText().toString());

                // Inverts the mode 1 formula. Example: 56.16 with multiplier 7.8 and area 1200
                // gives 56160/9360 = 6. If the area or the multiplier is zero, the double division
                // gives Infinity, or NaN when the mass is also zero.
                oneLg = (float) (onemass*1000f/(mass*((a-c)*2*c+b*c)));

                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
                saveInput = metalType;
                saveInput += "\n"+getString(R.string.tubeA)+" "+in1.getText().toString()+getString(R.string.hint_mm);
                saveInput += "\n"+getString(R.string.tubeB)+" "+in2.getText().toString()+getString(R.string.hint_mm);
                saveInput += "\n"+getString(R.string.tubeC)+" "+in3.getText().toString()+getString(R.string.hint_mm);
                saveInput += "\n"+getString(R.string.tubeVes)+" "+in8.getText().toString()+getString(R.string.hint_kg);
                if (in9.length()!=0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    // Here onemass is the entered mass per piece, so the totals scale it and the
                    // computed length oneLg by rodCount.
                    allmass = onemass  * rodCount;
                    alllength = rodCount * oneLg;
                    result.append(getString(R.string.metal_itog4, ms.nF(alllength, 3), ms.nF(allmass, 2)));
                    saveInput += "\n"+getString(R.string.tubeKolvo)+" "+in9.getText().toString();
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    if (costPos == 0) {
                        // Same three price rules as mode 1, applied to the entered mass; with no
                        // count in9, rodCount stays 0 and allcost is 0.
                        onecost = costValue/1000f*onemass;
                    }
                    if (costPos == 1){
                        onecost = onemass  * costValue;
                    }
                    if (costPos == 2){
                        onecost = costValue;
                    }
                    allcost = onecost  * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput += "\n"+costvalute.getText().toString()+" "+in10.getText().toString()+" "+costType;
                }
            }
        }

        // The cost is stored only when nonzero, so a result without a count or price keeps
        // whatever cost simpleClean left.
        if (allcost != 0) resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));

        // Shareable text is the title, the input description and the displayed result, joined by
        // line breaks; it is built only when solve() runs to the end.
        share = this.getString(R.string.title_metall_shveler)+"\n"+saveInput+"\n"+result.getText().toString();
    }

    /**
     * Creates the helper objects and resObject before onCreate registers listeners and wires
     * buttons that use them; the currency falls back to a built-in default string when none is
     * stored.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sPref.getString("valute", "\u0440\u0443\u0431");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();

        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public ResObject checkResult(){
        resObject.setObjImage("metal_shvel_rnd");
        resObject.setObjTitle(this.getString(R.string.title_metall_shveler));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else Toast.makeText(this, this.getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        return resObject;
    }

    @Override
    public void clean(){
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
     * Looks up the layout views that onCreate uses next; it must run before costvalute.setText and
     * the spinner setup.
     */
    public void findView(){
        dlina = findViewById(R.id.lay_dlina);
        ves = findViewById(R.id.lay_ves);
        spinMetall = findViewById(R.id.spinMetall);
        result = findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
        costvalute = findViewById(R.id.costvalute);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_shveler_random);
        startSetup();
        initUiButtons();
        chek=1;
        this.findView();

        // Each input is passed with this activity, the TextWatcher whose afterTextChanged calls
        // solve(), to ms.tw.
        in1 = findViewById(R.id.in1);
        ms.tw(in1, Shveler_random.this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, Shveler_random.this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, Shveler_random.this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7, Shveler_random.this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, Shveler_random.this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, Shveler_random.this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, Shveler_random.this);

        costvalute.setText(this.getString(R.string.cost_valute, valute));

        final ArrayAdapter<CharSequence> spnrAdapter = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
        spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(spnrAdapter);

        // Stores the price-unit label and position, then recalculates so the shown cost follows
        // the new unit; positions beyond 2 are ignored.
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose3 = getResources().getStringArray(R.array.metallcosts);
                costType = choose3[selectedItemPosition];
                switch (selectedItemPosition) {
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
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final ArrayAdapter<CharSequence> spnrAdapter2 = ArrayAdapter.createFromResource(this, R.array.metallist, R.layout.spinlight);
        spnrAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMetall.setAdapter(spnrAdapter2);

        // Maps each material list position to its multiplier and recalculates; a position outside
        // 0 to 14 keeps the previous multiplier but still stores the new metalType label.
        spinMetall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] choose2 = getResources().getStringArray(R.array.metallist);
                metalType = choose2[selectedItemPosition];
                switch (selectedItemPosition){
                    case 0:  mass=7.8;
                        break;
                    case 1:  mass=7.3;
                        break;
                    case 2:  mass=2.7;
                        break;
                    case 3:  mass=8.3;
                        break;
                    case 4:  mass=8.55;
                        break;
                    case 5:  mass=1.738;
                        break;
                    case 6:  mass=8.93;
                        break;
                    case 7:  mass=8.8;
                        break;
                    case 8:  mass=7.28;
                        break;
                    case 9:  mass=11.34;
                        break;
                    case 10: mass=4.5;
                        break;
                    case 11: mass=7.135;
                        break;
                    case 12: mass=2.79;
                        break;
                    case 13: mass=7.2;
                        break;
                    case 14: mass=7.75;
                        break;
                }
                solve();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Switches between the length and mass layouts; the fields are cleared because their values
     * belong to the other mode, and solve() then runs with empty inputs, which leaves the result
     * blank.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.dlina:
                // The mode changes only when the clicked button ends up checked, while the layout
                // switch and clearing happen regardless.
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

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
