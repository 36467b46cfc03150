/*
 * Shows a calculator screen for a metal angle profile. A size picked in a spinner supplies a
 * per-length factor from a parallel table, and the result is recomputed whenever an input field or
 * spinner changes. In length mode the length of one piece gives its mass; in mass mode the mass of
 * one piece gives its length. In both modes an optional piece count and price add totals and
 * costs. solve() writes the result view and rebuilds the saveInput and share texts, and
 * checkResult() packs them into the ResObject; onCreate must call startSetup() before anything can
 * reach solve(), since solve() uses resObject and ms.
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

/**
 * Implements TextWatcher so the activity itself can be passed as the listener for its inputs; only
 * afterTextChanged does any work, and it reruns the whole calculation.
 */
public class Ugolok_GOST_851086 extends CalcActivity implements TextWatcher {

    RadioButton length, massa;
    TableRow ldlina, lves;
    EditText in7, in8, in9, in10;
    Spinner spinsize, metallcosts;
    TextView result, costvalute;
    /**
     * Holds the labels shown in the size spinner. It and weigth each have 62 entries, and spinner
     * position i uses size[i] as the label and weigth[i] as the factor, so any change to one array
     * needs the matching change at the same index in the other.
     */
    String[] size = {"2.5/1.6 x 3", "3/2 x 3", "3/2 x 4", "3.2/2 x 3", "3.2/2 x 4", "4/2.5 x 3", "4/2.5 x 4", "4/2.5 x 5",
            "4/3 x 4", "4/3 x 5", "4.5/2.8 x 3", "4.5/2.8 x 4", "5/3.2 x 3", "5/3.2 x 4", "5.6/3.6 x 4", "5.6/3.6 x 5",
            "6.3/4 x 4", "6.3/4 x 5", "6.3/4 x 6", "6.3/4 x 8", "6.5/5 x 5", "6.5/5 x 6", "6.5/5 x 7", "6.5/5 x 8",
            "7/4.5 x 5", "7.5/5 x 5", "7.5/5 x 6", "7.5/5 x 7", "7.5/5 x 8", "8/5 x 5", "8/5 x 6", "8/6 x 6",
            "8/6 x 7", "8/6 x 8", "9/5.6 x 5.5", "9/5.6 x 6", "9/5.6 x 8", "10/6.3 x 6", "10/6.3 x 7", "10/6.3 x 8",
            "10/6.3 x 10", "10/6.5 x 7", "10/6.5 x 8", "10/6.5 x 10", "11/7 x 6.5", "11/7 x 8", "12.5/8 x 7",
            "12.5/8 x 8", "12.5/8 x 10", "12.5/8 x 12", "14/9 x 8", "14/9 x 10", "16/10 x 9", "16/10 x 10",
            "16/10 x 12", "16/10 x 14", "18/11 x 10", "18/11 x 12", "20/12.5 x 11", "20/12.5 x 12", "20/12.5 x 14",
            "20/12.5 x 16"};
    /**
     * Entries stay as strings and are parsed with Float.parseFloat only when a size is selected,
     * so a malformed entry would throw at that moment rather than at startup.
     */
    String[] weigth = {"0.91", "1.12", "1.46", "1.17", "1.52", "1.48", "1.94", "2.37", "2.26", "2.46", "1.68", "2.2",
            "1.9", "2.4", "2.81", "3.46", "3.17", "3.91", "4.63", "6.03", "4.36", "5.18", "5.98", "6.77", "4.39",
            "4.79", "5.69", "6.57", "7.43", "4.49", "5.92", "6.39", "7.39", "8.37", "6.17", "6.7", "8.77", "7.53",
            "8.7", "9.87", "12.14", "8.81", "9.99", "12.30", "8.98", "10.93", "11.04", "12.58", "15.47", "18.34", "14.13",
            "17.46", "17.96", "19.85", "23.58", "27.26", "22.20", "26.40", "27.37", "29.74", "34.43", "39.07"};
    /**
     * Currency label read from preferences in startSetup() and appended after every cost figure.
     */
    public String valute;
    /**
     * chek holds the mode: 1 for the length row and 2 for the mass row; solve() branches only on
     * these two values.
     */
    double chek, n, m, ves, l, onemass, onecost, allcost;
    /**
     * mass is the factor taken from weigth for the selected size; as a float field it stays 0
     * until the size spinner reports its first selection.
     */
    float mass, costValue, oneLg, rodCount;
    String sizeName, costType;
    /**
     * Mirrors the price-type spinner: 0 divides the price by 1000 before multiplying it by the
     * piece mass, 1 multiplies the price by the piece mass, and 2 takes the price as the cost of
     * one piece.
     */
    int costPos = 0;
    private ImageView backBtn;
    private FirebaseAnalytics firebaseAnalytics;
    private LinearLayout save_bottom_sheet;
    /**
     * Text summary of the entered values; solve() resets it to empty and rebuilds it, so it only
     * ever reflects the latest run.
     */
    private String saveInput;

    /**
     * Binds the mode radio buttons, the two input rows, the result view and the price-type
     * spinner; solve() writes into result, so this has to run before any calculation.
     */
    private void findView()
    {
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);
        result = findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
    }

    /**
     * Binds the action icons to the inherited copy, share, save and clear behaviour, sets up the
     * save bottom sheet, and shows a notice when the stored "metric" preference is "imp".
     */
    private void initUiButtons(){
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> {
            copyToClip();
        });
        ivShare.setOnClickListener(view -> {
            share();
        });
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_ugol_8510");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(this);
        });
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> {
            clean();
        });
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // The preference lookup is wrapped so that an exception there, such as a stored value of
        // another type, only prints a stack trace instead of stopping screen setup.
        try {
            if(PreferenceManager.getDefaultSharedPreferences(this).getString("metric","si").equals("imp")){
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
     * Starts by clearing the result, saveInput, share, rodCount and allcost, then takes the branch
     * chosen by chek. Each missing or non-numeric field returns early, which keeps any text
     * already appended and skips the cost storage and share text at the end.
     */
    private void solve()
    {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        // Length mode trace: with the first size (0.91) and in7 = 6, n = 0.91 * 6 = 5.46; adding
        // in9 = 10 gives m = 54.6 and a total length of 60.
        if (chek == 1) {
            if (in7.length() == 0) {
                result.setText("");
                return;
            } else {
                if (!ms.isNumber(in7)) return;
                oneLg = Float.parseFloat(in7.getText().toString());
                n = mass*oneLg;
                result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(n, 3))));
                saveInput = getString(R.string.ugolokBbt) + " " + sizeName;
                saveInput+= "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    m = rodCount*n;
                    // The total length is rod count times length of one rod.
                    double totalLength = rodCount*oneLg;
                    result.append(getString(R.string.metal_itog2, ms.nF(m, 3),
                            ms.nF(totalLength, 3)));
                    saveInput+= "\n" + getString(R.string.metal_input3, in9.getText().toString());
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // Cost trace: with n = 5.46 and a price of 50000 at costPos 0, onecost = 50000
                    // / 1000 * 5.46 = 273, and with 10 rods allcost = 2730; at costPos 2 the same
                    // price is used unchanged as the cost of one piece.
                    if (costPos == 0) {
                        onecost =  costValue /1000*n;
                    }
                    if (costPos == 1) {
                        onecost = costValue*n;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    // rodCount is reset at the start of solve(), so it is 0 when the count field is
                    // empty, which makes allcost 0 until a count is entered.
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute,
                            ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }
        // Mass mode inverts the factor: in8 = 9.1 with the 0.91 size gives oneLg = 9.1 / 0.91 =
        // 10, and in9 = 3 then gives m = 30 and a total mass of 27.3.
        if (chek == 2) {
            if (in8.length() == 0) {
                result.setText("");
                return;
            } else {
                if (!ms.isNumber(in8)) return;
                onemass = Float.parseFloat(in8.getText().toString());
                oneLg = (float) (onemass/mass);
                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
                saveInput = getString(R.string.ugolokBbt) + " " + sizeName;
                saveInput+= "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);
                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    m = rodCount*oneLg;
                    // This local shadows the field mass, so the size factor stays intact for later
                    // runs.
                    double mass = onemass*rodCount;
                    result.append(getString(R.string.metal_itog4, ms.nF(m, 3), ms.nF(mass, 2)));
                    saveInput+= "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // Costs here are based on onemass, the mass the user entered for one piece.
                    if (costPos == 0) {
                        onecost = costValue/1000*onemass;
                    }
                    if (costPos == 1) {
                        onecost = costValue*onemass;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute,
                            ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }

            }
        }

        // A cost is stored only when a total was computed. allcost is a field and is reset
        // above.
        if(allcost != 0){
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }
        // Reached only when no early return happened; otherwise share stays empty from the reset
        // at the top.
        share = getString(R.string.title_metall_ugolok) + " " + getString(R.string.title_metall_ugolok_8510) + "\n"
                + saveInput + "\n" + result.getText().toString();
    }

    /**
     * Creates the analytics instance, helper objects and resObject, and reads the currency
     * preference, falling back to a fixed label when none is stored; the click handlers and
     * solve() rely on these objects.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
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
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Always sets the image, title and date, and returns the same resObject. The input summary,
     * result text and currency are copied only when the result view has text; otherwise a toast is
     * shown and the object is returned without them.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metalcornbbt");
        resObject.setObjTitle(getString(R.string.title_metall_ugolok) + " " + getString(R.string.title_metall_ugolok_8510));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        }
        else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    /**
     * Empties the four inputs and the result but leaves the size, the price type and the mode as
     * they were.
     */
    @Override
    public void clean() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_ugolok__gost_8510);

        startSetup();
        initUiButtons();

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

        costvalute = findViewById(R.id.costvalute);
        // The price label includes the currency so the user sees which unit the cost field
        // expects.
        costvalute.setText(getString(R.string.cost_valute,valute));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.helvspinner, size);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(adapter);
        spinsize.setSelection(0);


        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int i, long l) {
                // The same index drives both arrays: i = 0 gives sizeName "2.5/1.6 x 3" and mass
                // 0.91.
                String select = weigth[i];
                sizeName = size[i];
                mass = Float.parseFloat(select);
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
                this, R.array.metallcosts, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter1);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // costType is the label of the chosen price type and is appended to the saved
                // input text; a position beyond 2 updates this label but leaves costPos and the
                // result unchanged.
                costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];
                switch (selectedItemPosition){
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
     * Switches mode, shows the matching input row and clears every input and the result, so values
     * from the other mode are never reused. chek changes only when the clicked button is checked,
     * but the rows are swapped in either case.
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

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
