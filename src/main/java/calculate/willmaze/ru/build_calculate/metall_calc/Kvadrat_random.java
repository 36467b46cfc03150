/*
 * Computes the weight or the length of a solid square metal bar from its side, a metal factor
 * chosen in a spinner, and either a length or a weight, plus optional piece count and price. Every
 * text field, both spinners and the mode radio buttons call solve, which rebuilds the result text,
 * the saved-input summary and the share text from scratch on each call. The fields chek, mass,
 * costPos, metalType and costType hold the current selections that solve reads. checkResult copies
 * the last output into the ResObject used by the inherited save sheet.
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

public class Kvadrat_random extends CalcActivity implements TextWatcher {
    TextView costvalute;
    String metalType;
    String costType;
    String sizeName;

    /**
     * Outputs of the last solve run: rodCount and allcost are zeroed at its start, while onecost
     * and oneLg keep their last values until overwritten.
     */
    float rodCount, allcost, onecost, mass, s, a, count, oneLg;

    public String valute;
    EditText in1, in7, in8, in9, in10;

    /**
     * Calculation mode: 1 means weight from length (set in onCreate and by the dlina radio
     * button), 2 means length from weight (set by the massa radio button).
     */
    double chek;
    TextView result;
    TableRow dlina;
    TableRow ves;
    Spinner spinMetall, metallcosts;
    /**
     * Index of the selected price basis in the metallcosts spinner; solve only handles 0, 1 and 2.
     */
    int costPos = 0;

    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;

    private FirebaseAnalytics firebaseAnalytics;

    private void findView() {
        costvalute = findViewById(R.id.costvalute);
        result = findViewById(R.id.result);
        dlina = findViewById(R.id.lay_dlina);
        ves = findViewById(R.id.lay_ves);
        spinMetall = findViewById(R.id.spinMetall);
        metallcosts = findViewById(R.id.metallcosts);
    }

    private String saveInput;
    /**
     * Binds the toolbar, save sheet and subscription views; the lambdas use hp, so startSetup must
     * run first.
     */
    private void initUiButtons(){
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func","save_result","try_kvadrat_random");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v->super.showFunctionView());
        //Назад
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v-> onBackPressed());
        //save bottom sheet
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v->super.hideBottomSheet());
        save_bottom_sheet = (LinearLayout)findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        //imp info
        try{
            // The extra info view is shown only when the stored "metric" preference is "imp"; any
            // exception here is printed and the rest of the setup still runs.
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
            String metric = p.getString("metric","si");
            if (metric.equals("imp")){
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        /***SUBSCRIPTION***/
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        super.setupSubsPrefs();
        /***SUBSCRIPTION***/
    }

    /**
     * Recomputes everything from the current fields; an empty or rejected required field ends the
     * run early, leaving result, saveInput and share empty.
     */
    private void solve() {
        result.setText("");
        resObject.simpleClean();
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;
        if (chek == 1) {
            if (in1.length() == 0 || in7.length() == 0) {
                result.setText("");
                return;
            }

            // Fields the ms check rejects end the run silently before parsing.
            if (!ms.isNumber(in1) || !ms.isNumber(in7)) return;
            float etINI1 = Float.parseFloat(in1.getText().toString());
            float etINI7 = Float.parseFloat(in7.getText().toString());
            // Weight = side² × length × mass / 1000, so side 10 (mm), length 2 (m) and mass 7.8
            // give 100 × 2 × 7.8 / 1000 = 1.56.
            float weight = etINI1 * etINI1 * etINI7 * mass / 1000;

            // вес
            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(weight, 3))));
            saveInput = metalType+ "\n" +
                    getString(R.string.tubeA) + " " + in1.getText().toString() +
                    getString(R.string.hint_mm) + "\n" +
                    getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

            // Piece count is optional; with a count of 3 and weight 1.56 the total weight is 4.68
            // and the total length 3 × 2 = 6.
            if (in9.length() != 0) {
                // A rejected count returns here, after result and saveInput are set but before
                // share, so share stays empty.
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());
                result.append(getString(R.string.metal_itog2, ms.nF(rodCount * weight, 3), ms.nF(etINI7 * rodCount, 3)));
                saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
            }

            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                float etINI10 = Float.parseFloat(in10.getText().toString());

                // Price per piece depends on costPos: 0 divides the price by 1000 before
                // multiplying by the weight (50000 / 1000 × 1.56 = 78), 1 multiplies by the weight
                // directly, and 2 takes the price as the piece cost.
                float pieceCost = 0;
                if (costPos == 0) pieceCost = etINI10 / 1000 * weight;
                if (costPos == 1) pieceCost = etINI10 * weight;
                if (costPos == 2) pieceCost = etINI10;
                // rodCount is reset at the start of solve, so the total is 0 when the count field
                // is empty.
                allcost = rodCount * pieceCost;
                result.append(getString(R.string.metal_valute_result, ms.nF(pieceCost,2), valute, ms.nF(allcost,2), valute));
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() +
                        " " + costType;
            }

        }
        if (chek == 2) {
            if (in1.length() == 0 || in8.length() == 0) {
                result.setText("");
                return;
            }

            if (!ms.isNumber(in1) || !ms.isNumber(in8)) return;
            float etINI1 = Float.parseFloat(in1.getText().toString());
            float etINI8 = Float.parseFloat(in8.getText().toString());
            // Inverse of the mode 1 formula: length = weight × 1000 / (mass × side²), so weight
            // 1.56, mass 7.8 and side 10 give 1560 / 780 = 2.
            oneLg = etINI8 * 1000 / (mass * (etINI1 * etINI1));

            // вес
            result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
            saveInput = metalType + "\n" +
                    getString(R.string.tubeA) + " " + in1.getText().toString() +
                    getString(R.string.hint_mm) + "\n" +
                    getString(R.string.tubeVes) + " " + in8.getText().toString() +
                    getString(R.string.hint_kg);

            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());
                result.append(getString(R.string.metal_itog4, ms.nF(rodCount * oneLg, 3), ms.nF(etINI8 * rodCount, 2)));
                saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }

            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                float etINI10 = Float.parseFloat(in10.getText().toString());

                // Same three price bases as mode 1, but applied to the entered weight etINI8
                // instead of a computed one; for a costPos outside 0 to 2, onecost keeps its value
                // from an earlier run.
                if (costPos == 0) onecost = etINI10 / 1000 * etINI8;
                if (costPos == 1) onecost = etINI8 * etINI10;
                if (costPos == 2) onecost = etINI10;
                // Without a piece count rodCount is still 0, so the total cost is 0 and is not
                // stored on the saved object below.
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() +
                        " " + costType;
            }

        }
        // The cost is stored on the saved object only when nonzero. allcost is reset at the start
        // of solve, so only a cost computed in this run is stored.
        if(allcost!=0) resObject.setObjCost(String.valueOf(ms.nF(allcost,2)));
        // share is built last and only when no early return happened, combining the title, the
        // input summary and the plain text of the result.
        share = getString(R.string.title_metall_kvadrat) +"\n"+saveInput+"\n"+result.getText().toString();

    }

    /**
     * Creates the helpers and the ResObject that solve and checkResult use; it must run before any
     * field or spinner can call solve.
     */
    private void startSetup() {
        firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
        // Currency label read from the "valute" preference, with a fixed fallback when unset; it
        // is appended after every price in the result.
        valute = p.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public ResObject checkResult(){
        resObject.setObjImage("metal_square");
        resObject.setObjTitle(getString(R.string.title_metall_kvadrat));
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

    @Override
    public void clean() {
        // Unlike a mode switch, this also clears the side field in1.
        in1.setText("");
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.metal_kvadrat_random);

        // Order matters: startSetup creates ms, which the field setup below relies on, and
        // findView must run before the spinners and radio buttons reach result, dlina and ves.
        startSetup();
        initUiButtons();

        // Starts in weight-from-length mode, matching the dlina row being the one handled first by
        // the radio handler.
        chek = 1;

        findView();

        in1 = findViewById(R.id.in1);
        ms.tw(in1,this);

        in7 = findViewById(R.id.in7);
        ms.tw(in7,this);

        in8 = findViewById(R.id.in8);
        ms.tw(in8,this);

        in9 = findViewById(R.id.in9);
        ms.tw(in9,this);

        in10 = findViewById(R.id.in10);
        ms.tw(in10,this);

        // Labels the price field with the currency read in startSetup.
        costvalute.setText(getString(R.string.cost_valute, valute));


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.metallcosts, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // costType is the spinner label for the chosen position and is appended to the price
            // line of saveInput.
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                String[] costTypes = getResources().getStringArray(R.array.metallcosts);
                costType = costTypes[position];

                // Positions beyond 2 update costType but leave costPos and the result unchanged.
                switch (position) {
                    case 0 -> {
                        costPos = 0;
                        solve();
                    }
                    case 1 -> {
                        costPos = 1;
                        solve();
                    }
                    case 2 -> {
                        costPos = 2;
                        solve();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.metallist, R.layout.spinlight);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMetall.setAdapter(adapter1);
        spinMetall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Stores the metal name for the input summary and the factor solve multiplies by side²
            // and length.
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                String[] metalNames = getResources().getStringArray(R.array.metallist);
                metalType = metalNames[position];
                // Positions without a case keep the previous mass; until the first selection
                // arrives mass is 0.
                switch (position) {
                    case 0 -> mass = 7.800f;
                    case 1 -> mass = 7.300f;
                    case 2 -> mass = 2.700f;
                    case 3 -> mass = 8.300f;
                    case 4 -> mass = 8.550f;
                    case 5 -> mass = 1.738f;
                    case 6 -> mass = 8.930f;
                    case 7 -> mass = 8.800f;
                    case 8 -> mass = 7.280f;
                    case 9 -> mass = 11.340f;
                    case 10 -> mass = 4.500f;
                    case 11 -> mass = 7.135f;
                    case 12 -> mass = 2.790f;
                    case 13 -> mass = 7.200f;
                    case 14 -> mass = 7.750f;
                }
                // Recalculates so the result follows the new metal right away.
                solve();
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Switches between the length row (dlina) and the weight row (ves) and clears every input
     * except the side, since length, weight, count and price mean different things in each mode.
     */
    public void onRadioButtonClicked(View view) {
        boolean check = ((RadioButton) view).isChecked();

        int id = view.getId();
        if (id == R.id.dlina) {
            // chek changes only when the tapped button is checked, but the rows are switched and
            // the fields cleared either way.
            if (check) chek = 1;
            dlina.setVisibility(View.VISIBLE);
            ves.setVisibility(View.GONE);
            in7.setText("");
            in8.setText("");
            in9.setText("");
            in10.setText("");
            result.setText("");
            solve();
        } else if (id == R.id.massa) {
            if (check) chek = 2;
            dlina.setVisibility(View.GONE);
            ves.setVisibility(View.VISIBLE);
            in7.setText("");
            in8.setText("");
            in9.setText("");
            in10.setText("");
            result.setText("");
            solve();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
