/*
 * Computes the mass of an I-shaped beam section from its height, width, web and flange thickness,
 * or the length that a given mass covers, and adds optional totals for a number of pieces and a
 * price, on an Android calculator screen. onCreate hands each input field to ms.tw together with
 * this activity and sets up two spinners: one picks the metal's mass factor and one picks how the
 * price is applied. Any edit, spinner change or mode switch reruns solve. solve reads the shared
 * fields mass, costPos and chek, writes the result text, and builds saveInput and share, which
 * checkResult and the inherited save and share actions then use. startSetup must run before
 * anything that touches ms, hp or resObject.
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

public class Balka_random extends CalcActivity implements TextWatcher { //implements TextWatcher class



    /**
     * Working values shared by solve and the spinner listeners. mass is the factor set by the
     * metal spinner and stays 0 until its first selection arrives.
     */
    float height,width,webThickness,flangeThickness,sectionArea,mass,secob,rodLeng, rodCount, onecost, allcost, oneLg, alllength, costValue, onemass, allmass,lengthSum,reserveLength,reserveSection,reserveWeight, weigthSum, sall, cost;
    EditText in1, in2, in3, in4, in7, in8, in9, in10;
    RadioButton btnDlina, btnMassa;
    TextView result,costvalute;
    Spinner metallcosts, spinMetall;
    TableRow dlina, ves;

    String sizeName, costType, metalType;
    public String valute;
    /**
     * costPos picks the price rule in solve (0, 1 or 2, from the cost spinner). chek picks the
     * mode: 1 computes mass from length and 2 computes length from mass.
     */
    int costPos = 0, chek = 1;

    private FirebaseAnalytics firebaseAnalytics;
    private ImageView backBtn;
    private String saveInput;
    private LinearLayout save_bottom_sheet;




    /**
     * Binds the toolbar, footer and save-sheet views inherited from CalcActivity to their actions.
     * It must run after setContentView, because every lookup goes through findViewById on the
     * current layout.
     */
    private void initUiButtons(){
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        // Opening the save sheet also logs an analytics event tagged for this calculator.
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_balka_random");
        });

        calcFunctionView = findViewById(R.id.function_view);

        //ft buttons
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));


        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> showFunctionView());


        //backbtn

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());


        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());
        // save_bottom_sheet is assigned inline, so the field and the sheet behaviour refer to the
        // same view.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet = findViewById(R.id.save_bottom_sheet));
        setupSaveSheet();

        //пока страичка для импа и инфо о том что для него не поддерживается
        try {
            // When the measurement preference is "imp", the notice view is made visible; any other
            // value, including the default "si", leaves its visibility untouched. Exceptions are
            // printed and ignored so the screen still opens.
            if(((PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si"))).equals("imp")){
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




        // Called only after the purchase views above are looked up, so those fields are already
        // set when it runs.
        this.setupSubsPrefs();


    }

    /**
     * Recomputes everything from scratch on each call. It clears the result, resObject and the
     * text buffers and zeroes rodCount and allcost, so no total from an earlier run carries over.
     * If any required field is empty, it returns with a blank result.
     */
    private void solve() {
        result.setText("");
        resObject.simpleClean();

        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        if (chek == 1) {
            // Mode 1 needs all four section sizes and the length in7; the count in9 and the price
            // in10 are optional.
            if (in1.length() == 0 || in2.length() == 0 || in3.length() == 0 || in4.length() == 0 || in7.length() == 0) {
                result.setText("");
                return;
            } else {


                height = ms.parseInput(in1);
                width = ms.parseInput(in2);
                webThickness = ms.parseInput(in3);
                flangeThickness = ms.parseInput(in4);
                rodLeng = ms.parseInput(in7);
                // The I-section area is the web between the flanges plus both flanges. For height
                // 200, width 100, web 6 and flange 10 this gives (200 - 20) * 6 + 2 * 100 * 10 =
                // 3080.
                sectionArea = (height - 2 * flangeThickness) * webThickness + 2 * width * flangeThickness;

                secob = sectionArea * rodLeng;
                // Mass of one piece is area times length times the metal factor, divided by 1000.
                // With area 3080, length 6 and factor 7.8 that is 18480 * 7.8 / 1000 = 144.144,
                // shown to three decimals.
                onemass = secob * mass / 1000;


                result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(onemass, 3))));

                saveInput = metalType;
                saveInput += "\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm) + "\n" +
                        getString(R.string.tubeB) + " " + in2.getText().toString() + getString(R.string.hint_mm) + "\n" +
                        getString(R.string.tubeC) + " " + in3.getText().toString() + getString(R.string.hint_mm) + "\n" +
                        getString(R.string.tubeD) + " " + in4.getText().toString() + getString(R.string.hint_mm);

                saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

                if (in9.length() != 0) {
                    rodCount = ms.parseInput(in9);

                    float totalMass = onemass * rodCount;
                    float totalLength = rodLeng * rodCount;
                    result.append(getString(R.string.metal_itog2, ms.nF(totalMass, 3), ms.nF(totalLength, 3)));
                    saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
                }

                if (in10.length() != 0) {
                    costValue = ms.parseInput(in10);
                    // Price rule by cost spinner position: 0 divides the price by 1000 and
                    // multiplies by the piece mass, 1 multiplies the price by the mass, and 2 uses
                    // the price as the cost of one piece. A price of 50000 under rule 0 with a
                    // piece mass of 144.144 gives 50 * 144.144 = 7207.2.
                    if (costPos == 0) onecost = costValue / 1000 * onemass;
                    if (costPos == 1) onecost = costValue * onemass;
                    if (costPos == 2) onecost = costValue;

                    // rodCount is reset at the start of solve, so the total is 0 while in9 is
                    // empty.
                    allcost = onecost * rodCount;

                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost,2), valute));
                    // The saved line is the current text of costvalute, then the raw price as
                    // typed, then the name of the chosen cost type.
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }

        if (chek == 2) {
            // Mode 2 takes the piece mass from in8 instead of a length, with the same four section
            // sizes.
            if (in1.length() == 0 || in2.length() == 0 || in3.length() == 0 || in4.length() == 0 || in8.length() == 0) {
                result.setText("");
                return;
            } else {
                height = ms.parseInput(in1);
                width = ms.parseInput(in2);
                webThickness = ms.parseInput(in3);
                flangeThickness = ms.parseInput(in4);
                onemass = ms.parseInput(in8);
                sectionArea = (height - 2 * flangeThickness) * webThickness + 2 * width * flangeThickness;
                // Inverts the mode 1 formula: 1000 * 144.144 / (3080 * 7.8) gives back a length of
                // 6. This is float division, so a zero area or factor yields Infinity or NaN
                // rather than an exception.
                oneLg = 1000 * onemass / (sectionArea * mass);

                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
                saveInput = metalType;
                saveInput += "\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm) + "\n" +
                        getString(R.string.tubeB) + " " + in2.getText().toString() + getString(R.string.hint_mm) + "\n" +
                        getString(R.string.tubeC) + " " + in3.getText().toString() + getString(R.string.hint_mm) + "\n" +
                        getString(R.string.tubeD) + " " + in4.getText().toString() + getString(R.string.hint_mm) + "\n";
                saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

                if (in9.length() != 0) {

                    rodCount = ms.parseInput(in9);
                    // allmass and alllength are set only in this branch and are read only within
                    // it.
                    allmass = onemass * rodCount;
                    alllength = rodCount * oneLg;

                    result.append(getString(R.string.metal_itog4, ms.nF(alllength, 3), ms.nF(allmass, 2)));
                    saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
                }

                if (in10.length() != 0) {
                    costValue = ms.parseInput(in10);

                    if (costPos == 0) onecost = costValue / 1000 * onemass;
                    if (costPos == 1) onecost = costValue * onemass;
                    if (costPos == 2) onecost = costValue;

                    // As in mode 1, allcost stays 0 unless a count was entered, because rodCount
                    // was zeroed at the start.
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost,2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }

        // allcost is reset at the start of solve, so only a cost computed in this run is stored.
        if (allcost != 0){
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }

        // Reached only when no early return happened; with missing fields, share stays the empty
        // string set at the top. Otherwise it joins the screen title, the recorded inputs and the
        // visible result text.
        share = getString(R.string.title_metall_balka) + "\n" + saveInput + "\n" + result.getText().toString();

    }

    /**
     * Creates the helper objects used by solve, the listeners and checkResult. onCreate calls it
     * before any view is wired.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The currency label is read once here from the "valute" preference, falling back to the
        // built-in default.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "\u0440\u0443\u0431");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }








    @Override
    public void afterTextChanged(Editable s) {
        // Each finished edit of a field wired to this watcher reruns the whole calculation.
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metal_balka_rnd");
            resObject.setObjTitle(getString(R.string.title_metall_balka));
            resObject.setDate(hp.time());


        if(result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        }else Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();

        return resObject;
    }

    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * Looks up the mode radio buttons, the two mode rows, both spinners and the result and label
     * views. onCreate needs costvalute and the spinners from here before it sets their text and
     * adapters.
     */
    public void findView() {
        btnDlina = findViewById(R.id.dlina);
        btnMassa = findViewById(R.id.massa);



        costvalute= findViewById(R.id.costvalute);
        result = findViewById(R.id.result);



        metallcosts = findViewById(R.id.metallcosts);

        dlina = findViewById(R.id.lay_dlina);
        ves = findViewById(R.id.lay_ves);
        spinMetall = findViewById(R.id.spinMetall);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.metal_balka_random);

        // startSetup runs before initUiButtons and the field wiring below, because those use hp
        // and ms.
        startSetup();

        initUiButtons();
        // The screen starts in the mass-from-length mode.
        chek = 1;
        findView();


        in1 = findViewById(R.id.in1);
        // Each field is handed to ms.tw together with this activity, the TextWatcher whose
        // afterTextChanged calls solve.
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);
        // The price label shows the currency read in startSetup.
        costvalute.setText(getString(R.string.cost_valute, valute));

        ArrayAdapter<CharSequence> adapter =  ArrayAdapter.createFromResource(this,
                R.array.metallist, R.layout.spinlight);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMetall.setAdapter(adapter);
        spinMetall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                // metalType is the display name of the chosen entry and heads the saved input
                // text.
                metalType = getResources().getStringArray(R.array.metallist)[selectedItemPosition];

                    // Each spinner position maps to a fixed mass factor, so the order here must
                    // match the metallist array resource. A position above 14 leaves the previous
                    // factor in place.
                    switch (selectedItemPosition){
                        case 0:
                            mass = 7.8F;
                            break;
                        case 1:
                            mass = 7.3F;
                            break;
                        case 2:
                            mass = 2.7F;
                            break;
                        case 3:
                            mass = 8.3F;
                            break;
                        case 4:
                            mass = 8.55F;
                            break;
                        case 5:
                            mass = 1.738F;
                            break;
                        case 6:
                            mass = 8.93F;
                            break;
                        case 7:
                            mass = 8.8F;
                            break;
                        case 8:
                            mass = 7.28F;
                            break;
                        case 9:
                            mass = 11.34F;
                            break;
                        case 10:
                            mass = 4.5F;
                            break;
                        case 11:
                            mass = 7.135F;
                            break;
                        case 12:
                            mass = 2.79F;
                            break;
                        case 13:
                            mass = 7.2F;
                            break;
                        case 14:
                            mass = 7.75F;
                            break;
                    }
                    // Recalculates with the new factor so the result follows the selection.
                    solve();



            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> adapter2 =  ArrayAdapter.createFromResource(this,
                R.array.metallcosts, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter2);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, final View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                // costType is the entry name written after the price in the saved input.
                costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];

                // The position maps directly to costPos, and solve reruns so the price is
                // recomputed under the new rule.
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

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * Switches between the two modes. The chosen row is shown and the other hidden, and the
     * length, mass, count and price fields plus the result are cleared before solve runs. solve
     * then returns early, since the mode's required field is now empty, so only the four section
     * sizes survive a switch. chek changes only when the button is checked, but the row and field
     * changes happen either way.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.dlina:
                if (checked)
                    chek = 1;
                dlina.setVisibility(View.VISIBLE);
                ves.setVisibility(View.GONE);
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
