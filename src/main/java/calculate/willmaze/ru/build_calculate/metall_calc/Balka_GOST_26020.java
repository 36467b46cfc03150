/*
 * Computes beam figures for a profile picked from a fixed list, each profile having a known mass
 * per unit length. In length mode the user enters a piece length, and the piece mass follows; in
 * mass mode the user enters a mass, and the length follows. An optional count gives totals, and an
 * optional price gives per-piece and total cost in the stored currency. onCreate runs startSetup,
 * initUiButtons and findView, then wires the inputs and spinners, all of which call solve. solve
 * rebuilds the visible result and the saveInput and share texts that checkResult and the share
 * actions read.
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

public class Balka_GOST_26020 extends CalcActivity implements TextWatcher {

    private LinearLayout save_bottom_sheet;
    private ImageView backBtn;

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Mode selectors; onRadioButtonClicked reads their ids to switch between length input (chek 1)
     * and mass input (chek 2).
     */
    RadioButton length, massa;

    /**
     * in7 is length, in8 is mass, in9 is piece count and in10 is price; solve reads only the
     * fields that belong to the current chek mode.
     */
    EditText in7, in8, in9, in10;
    /**
     * Layout rows holding the length and mass inputs; only one of them is visible at a time.
     */
    TableRow ldlina, lves;
    TextView costvalute;
    Spinner metallcosts;
    TextView result;
    double ves;
    /**
     * Input mode: 1 computes mass from length, 2 computes length from mass; onCreate starts it at
     * 1.
     */
    double chek;
    String costType;
    /**
     * Pricing mode from the metallcosts spinner: 0 divides the price by 1000 before applying it to
     * the mass, 1 multiplies the price by the mass directly, 2 treats the price as per piece.
     */
    double mc = 0;
    public String valute;
    float costValue;
    double allcost;
    double onecost;
    float oneLg;
    float rodCount;
    double m;
    double onemass;
    Spinner spinsize;
    /**
     * Profile labels shown in spinsize; the spinner position indexes both this array and weigth,
     * so the two must stay aligned entry for entry.
     */
    String[] size = new String[]{
            "10Б1", "12Б1", "12Б2", "14Б1", "14Б2", "16Б1", "16Б2",
            "18Б1", "18Б2", "20Б1", "23Б1", "26Б1", "26Б2", "30Б1",
            "30Б2", "35Б1", "35Б2", "40Б1", "40Б2", "45Б1", "45Б2",
            "50Б1", "50Б2", "55Б1", "55Б2", "60Б1", "60Б2", "70Б1",
            "70Б2", "80Б1", "80Б2", "90Б1", "90Б2", "100Б1", "100Б2",
            "100Б3", "100Б4", "20Ш1", "23Ш1", "26Ш1", "26Ш2", "30Ш1",
            "30Ш2", "30Ш3", "35Ш1", "35Ш2", "35Ш3", "40Ш1", "40Ш2", "40Ш3",
            "50Ш1", "50Ш2", "50Ш3", "50Ш4", "60Ш1", "60Ш2", "60Ш3", "60Ш4",
            "70Ш1", "70Ш2", "70Ш3", "70Ш4", "70Ш5", "20К1", "20К2", "23К1", "23К2", "26К1",
            "26К2", "26К3", "30К1", "30К2", "30К3", "35К1", "35К2", "35К3",
            "40К1", "40К2", "40К3", "40К4", "40К5", "24ДБ1","27ДБ1","36ДБ1","35ДБ1","40ДБ1","45ДБ1","45ДБ2","30ДБ1","40ДБ1","50ДБ1"};
    String sizeName;
    float mass;
    /**
     * Mass per unit length for the profile at the same index in size, stored as text and parsed
     * with Float.parseFloat on selection; an unparsable entry would throw there.
     */
    String[] weigth = new String[]{
            "8.1", "8.7", "10.4", "10.5", "12.9", "12.7", "15.8", "15.4", "18.8", "22.4",
            "25.8", "28", "31.2", "32.9", "36.6", "38.9", "43.3", "48.1", "54.7", "59.8",
            "67.5", "73", "80.7", "89", "97.9", "106.2", "115.6", "129.3", "144.2", "159.5",
            "177.9", "194", "213.8", "230.6", "258.2", "285.7", "314.5",
            "30.6", "36.2", "42.7", "49.2", "53.6", "61", "68.3", "75.1", "82.2", "91.3",
            "96.1", "111.1", "123.4", "114.4", "138.7", "156.4", "174.1", "142.1", "176.9",
            "205.5", "234.2", "169.9", "197.6", "235.4", "261.1", "305.9", "41.5", "46.9",
            "52.2", "59.5", "65.2", "73.2", "83.1", "84.8", "96.3", "108.9", "109.7", "125.9",
            "144.5", "138", "165.6", "202.3", "242.2", "291.2", "35.45", "40.68",
            "62.6", "42.78", "50.58", "67.05", "82.8", "92.6", "159", "198"};
    /**
     * Input summary rebuilt by solve and stored by checkResult as the saved input text.
     */
    private String saveInput;

    /**
     * Binds the toolbar actions to the shared CalcActivity helpers, attaches the save bottom sheet
     * and sets up the purchase views. The save action also logs an analytics event before showing
     * the sheet.
     */
    private void initUiButtons() {

        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener((v)-> copyToClip());
        ivShare.setOnClickListener((v)->share());
        ivSave.setOnClickListener((v)->{
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_balka_26020");
        });

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener((v)-> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener((v)-> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener((v)->clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener((v)->{
            showFunctionView();
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener((v)->onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener((v)->hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();

        // Shows the non-imperial notice only when the "metric" preference is "imp"; a failure here
        // is printed and skipped so the rest of the setup still runs.
        try{
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String s = prefs.getString("metric", "si");
            if (s.equals("imp")){
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){ e.printStackTrace(); }

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Recomputes everything from the current fields and mode. It first clears the result,
     * resObject, saveInput, share, rodCount and allcost, so an empty count or price field from a
     * previous run leaves no stale total behind.
     */
    private void solve() {

        result.setText("");
        resObject.simpleClean();
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        // Length mode: piece mass = mass per length × length. For example, with 10Б1 (8.1) and
        // length 6, the piece mass is 48.6; with a count of 10, the total mass is 486 and the
        // total length is 60.
        if (chek == 1) {

            boolean noLength = (in7.length() == 0);//если не введена длина
            // An empty length stops the calculation with a blank result, so count and price are
            // ignored until a length exists.
            if (noLength) {
                result.setText("");
                return;
            }

            oneLg = ms.parseInput(in7);

            double pieceMass = mass * oneLg;

            result.setText(Html.fromHtml( getString(R.string.metal_itog1, ms.nF(pieceMass, 3) ) ));

            saveInput = getString(R.string.metal_input1, sizeName);
            saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

            if (in9.length() != 0) {
                rodCount = ms.parseInput(in9);
                double allMass = rodCount * pieceMass;

                double totalLength = rodCount * oneLg;

                result.append(getString(R.string.metal_itog2, ms.nF(allMass, 3), ms.nF(totalLength, 3) ));

                saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
            }

            if (in10.length() != 0) {
                costValue = ms.parseInput(in10);

                // With mc 0, a price of 50000 and a piece mass of 48.6 give 50 × 48.6 = 2430 per
                // piece. With mc 1 the same price gives 50000 × 48.6, and with mc 2 the price
                // itself is the per-piece cost.
                if (mc == 0) {
                    onecost = ((costValue / 1000) * pieceMass);
                }
                if (mc == 1) {
                    onecost = costValue * pieceMass;
                }
                if (mc == 2) {
                    onecost = costValue;
                }

                // Total cost is the per-piece cost times rodCount, the count parsed from in9 in this run (0 if empty).
                allcost = onecost * rodCount;

                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute ));
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }
        // Mass mode: length = entered mass ÷ mass per length. For example, 16.2 with 10Б1 (8.1)
        // gives 2.0; with a count of 5, the total length is 10 and the total mass is 81.
        if (chek == 2) {

            boolean noMass = (in8.length() == 0);//если не введена масса
            if (noMass) {
                result.setText("");
                return;
            }

            onemass = ms.parseInput(in8);

            // mass comes from the spinsize listener, so this depends on a profile having been
            // selected first.
            oneLg = (float) (onemass / mass);

            result.setText(Html.fromHtml( getString(R.string.metal_itog3, ms.nF(oneLg, 2) ) ));

            saveInput = getString(R.string.metal_input1, sizeName);
            saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

            if (in9.length() != 0) {
                rodCount = ms.parseInput(in9);

                double totalLength = rodCount * oneLg;

                result.append(getString(R.string.metal_itog4, ms.nF(totalLength, 3), ms.nF(onemass * rodCount, 2) ));

                saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }

            if (in10.length() != 0) {
                costValue = ms.parseInput(in10);
                // Same three pricing rules as in length mode, but applied to the entered mass
                // instead of a computed piece mass.
                if (mc == 0) onecost = ((costValue / 1000) * onemass);
                if (mc == 1) onecost = costValue * onemass;
                if (mc == 2) onecost = costValue;

                // rodCount stays 0 when in9 is empty, so the total cost shows as 0 in that case.
                allcost = onecost * rodCount;

                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute ));

                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }

        // The cost is attached to the saved object only when a non-zero total exists, that is,
        // when both a price and a count were entered.
        if (allcost != 0)resObject.setObjCost( String.valueOf(ms.nF(allcost, 2)));

        // Share text is the beam title, then the input summary, then the displayed result, all
        // from this run.
        share = getString(R.string.title_metall_balka)
                + " " + getString(R.string.title_metall_balka_26020) + "\n" + saveInput + "\n" + result.getText().toString();
    }

    /**
     * Creates the helpers (hp, ms, ac), the analytics instance and resObject, and reads the
     * currency label with "руб" as the default. It must run before any listener fires, because
     * solve and checkResult use ms, hp, resObject and valute.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        valute = prefs.getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();

        resObject = new ResObject();
    }

    /**
     * The activity is passed to ms.tw for each input field, so edits there re-run solve once the
     * edit is done.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Always fills the image, title and date of resObject. The input, result and currency are
     * added only when a result is shown; otherwise it shows a toast but still returns the object.
     */
    @Override
    public ResObject checkResult() {

        resObject.setObjImage("metalbalkaclear");
        resObject.setObjTitle(getString(R.string.title_metall_balka) + " " + getString(R.string.title_metall_balka_26020));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();

        return resObject;
    }

    /**
     * Empties all four inputs and the result; the mode and the spinner selections stay as they
     * are.
     */
    @Override
    public void clean() {
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * Looks up the mode, row, currency label, result and price-type views. It must run before the
     * listeners in onCreate, which reach result through solve.
     */
    public void findView() {
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);

        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);

        costvalute = findViewById(R.id.costvalute);
        result = findViewById(R.id.result);

        metallcosts = findViewById(R.id.metallcosts);
    }

    /**
     * Finishes the activity after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_balka__gost_26020);

        startSetup();

        initUiButtons();

        // Length mode is the starting mode, matching a start where the length row is the one in
        // use.
        chek = 1;

        findView();

        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);

        costvalute.setText(getString(R.string.cost_valute, valute));

        ArrayAdapter<String> adapterm = new ArrayAdapter<String>(this, R.layout.helvspinner, size);

        adapterm.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(adapterm);

        spinsize.setSelection(0);
        // Selecting a profile loads its mass per length and label by the same position, then
        // recalculates.
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String item = weigth[position];
                sizeName = size[position];

                mass = Float.parseFloat(item);

                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ArrayAdapter<CharSequence> adc = ArrayAdapter.createFromResource(this,
                R.array.metallcosts, R.layout.helvspinner);
        adc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adc);

        // Stores the chosen price-type label for the input summary, maps the position to mc, and
        // recalculates; positions other than 0 to 2 leave mc unchanged.
        metallcosts
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parent,
                                               View itemSelected, int selectedItemPosition,
                                               long selectedId) {
                        costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];
                        switch (selectedItemPosition) {

                            case 0:
                                mc = 0;
                                solve();
                                break;

                            case 1:
                                mc = 1;
                                solve();
                                break;

                            case 2:
                                mc = 2;
                                solve();
                                break;
                        }

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                        // Do nothing.
                    }
                });
    }

    /**
     * Sets the mode only when the clicked button is checked, shows the matching input row, and
     * clears every field and the result, so values typed in one mode are never reused in the
     * other.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.length:
                if (checked) {
                    chek = 1;
                }
                ldlina.setVisibility(View.VISIBLE);
                lves.setVisibility(View.GONE);

                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                break;

            case R.id.massa:
                if (checked) {
                    chek = 2;
                }
                ldlina.setVisibility(View.GONE);
                lves.setVisibility(View.VISIBLE);

                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                break;
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
