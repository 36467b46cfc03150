/*
 * Computes the weight, length and cost of a steel beam whose size is picked from a fixed list, on
 * an Android calculator screen. The four inputs are registered through ms.tw with this activity,
 * and afterTextChanged reruns solve(), as does any change of the size or price spinner. solve()
 * reads the mode in chek (1 means length is given, 2 means mass is given), the per-metre mass of
 * the chosen size, and an optional piece count and price. It writes the result text, the saveInput
 * summary and the share string. checkResult() copies those into resObject for saving. onCreate
 * must run startSetup() before anything can call solve(), because solve() uses ms and resObject.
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

/**
 * Screen for one beam standard. The shared helpers and fields it assigns (hp, ms, ac, resObject,
 * share, the icon views, saveBottomSheet) come from CalcActivity, which calls back into
 * checkResult() and clean().
 */
public class Balka_GOST_19425 extends CalcActivity implements TextWatcher {

    TextView costvalute;
    TextView mon;
    TextView result;
    EditText in7;
    EditText in8;
    EditText in9;
    EditText in10;

    RadioButton length;
    RadioButton massa;
    TableRow ldlina;
    TableRow lves;

    /**
     * Input mode: 1 when the user enters a length, 2 when the user enters a mass. Radio clicks
     * switch it, and onCreate starts it at 1.
     */
    double chek;
    double m;
    double allcost;
    private FirebaseAnalytics firebaseAnalytics;
    double onecost;
    float costValue;
    double onemass;
    float oneLg;
    String costType;
    private ImageView backBtn;
    Spinner spinsize;
    String sizeName;
    private LinearLayout save_bottom_sheet;
    /**
     * size and weigth are parallel arrays and must keep the same length and order, because one
     * spinner position indexes both. For example, position 1 pairs "20C" with 27.9 per metre.
     */
    String[] size = {"14C", "20C", "20Ca", "22C", "27C", "27Ca", "36C", "18M", "24M", "30M", "36M", "45M"};
    String[] weigth = {"16.9", "27.9", "31.1", "33.1", "42.8", "47.0", "71.3", "25.8", "38.3", "50.2", "57.9", "77.6"};
    Spinner metallcosts;
    float rodCount;
    float mass;
    public String valute;
    /**
     * Price mode taken from the metallcosts spinner position: 0 is a price per 1000 mass units, 1
     * is a price per mass unit, 2 is a price per piece.
     */
    double mc = 0;
    double ves;
    private String saveInput;

    private void findView() {
        length = (RadioButton) findViewById(R.id.length);
        massa = (RadioButton) findViewById(R.id.massa);
        ldlina = (TableRow) findViewById(R.id.lay_dlina);
        lves = (TableRow) findViewById(R.id.lay_ves);
        costvalute = (TextView) findViewById(R.id.costvalute);
        result = (TextView) findViewById(R.id.result);
        metallcosts = (Spinner) findViewById(R.id.metallcosts);
    }

    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        // Copy, share, save, info, calculator and clear icons act on the share text and fields
        // that solve() keeps current.
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            // Records an analytics event each time the save sheet is opened from this screen.
            IgluApp.addEvent("calc_func", "save_result", "try_balka_19425");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view->onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view->super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // With the "imp" unit setting, a notice view is shown, while all inputs here are still
            // read as metres and kilograms. A failed preference read is only logged.
            String s1 = prefs.getString("metric", "si");
            if (s1.equals("imp")) {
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
     * Rebuilds every output from scratch on each call. It clears the result, the save summary, the
     * share text, allcost and rodCount first, so values from a previous run can't leak into a
     * shorter input set.
     */
    private void solve() {
        result.setText("");
        resObject.simpleClean();
        saveInput = "";
        share = "";
        allcost = 0;
        rodCount = 0;
        if (chek == 1) {
            boolean isEmpty = in7.length() == 0;
            if (isEmpty) {
                result.setText("");
                return;
            } else {
                // Length mode. The piece mass is the per-metre mass times the length. For example,
                // size 20C (27.9) with 2 m gives m = 55.8.
                oneLg = ms.parseInput(in7);
                double m = mass * oneLg;
                result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(m, 3))));
                saveInput = getString(R.string.metal_input1, sizeName);
                saveInput = saveInput + "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
                // The piece count is optional. With 3 pieces, the example gives 167.4 total mass
                // and 6 m total length.
                if (in9.length() != 0) {
                    rodCount = ms.parseInput(in9);
                    double prutm = m * rodCount;
                    double prutlg = rodCount * oneLg;
                    result.append(getString(R.string.metal_itog2, ms.nF(prutm, 3), ms.nF(prutlg, 3)));
                    saveInput = saveInput + "\n" + getString(R.string.metal_input3, in9.getText().toString());
                }

                // The price for one piece depends on mc. With a price of 50000 and m = 55.8: mode
                // 0 gives 50000 / 1000 × 55.8 = 2790, mode 1 gives 50000 × 55.8, and mode 2 takes
                // 50000 as is.
                if (in10.length() != 0) {
                    costValue = ms.parseInput(in10);
                    if (mc == 0) {
                        onecost = costValue / 1000 * m;
                    }
                    if (mc == 1) {
                        onecost = costValue * m;
                    }
                    if (mc == 2) {
                        onecost = costValue;
                    }
                    // rodCount is reset at the start of each run, so the total is 0 while no count
                    // is entered.
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    // Adds the price label, the entered price and the selected price unit name to
                    // the summary that is saved and shared.
                    saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;

                }
            }
        }
        if (chek == 2) {
            boolean isEmpty = in8.length() == 0;
            if (isEmpty) {
                result.setText("");
                return;
            } else {
                // Mass mode, which runs the length calculation in reverse. The length is the
                // entered mass divided by the per-metre mass, so 55.8 kg of 20C gives 55.8 / 27.9
                // = 2 m.
                onemass = ms.parseInput(in8);
                oneLg = (float) (onemass / mass);
                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
                saveInput = getString(R.string.metal_input1, sizeName);
                saveInput = saveInput + "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);
                if (in9.length() != 0) {
                    rodCount = ms.parseInput(in9);
                    // Here the per-piece mass is the entered mass itself, so the total mass is
                    // onemass times the count.
                    double prutlg = rodCount * oneLg;
                    double prutm = onemass * rodCount;
                    result.append(getString(R.string.metal_itog4, ms.nF(prutlg, 3), ms.nF(prutm, 2)));
                    saveInput = saveInput + "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
                }
                if (in10.length() != 0) {
                    costValue = ms.parseInput(in10);
                    if (mc == 0) {
                        // In this mode the price is applied to the entered mass onemass rather
                        // than a computed mass. As in length mode, allcost is 0 until a count is
                        // given.
                        onecost = costValue / 1000 * onemass;
                    }
                    if (mc == 1) {
                        onecost = costValue * onemass;
                    }
                    if (mc == 2) {
                        onecost = costValue;
                    }
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }
        // The cost is stored on the result object only when nonzero. allcost is reset at the start
        // of each run.
        if(allcost!=0) resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        // The share text is the beam title, then the input summary, then the displayed result. It
        // is rebuilt on every run, including runs that produce an empty result.
        share = getString(R.string.title_metall_balka)+" "+getString(R.string.title_metall_balka_19425)+"\n"+saveInput+"\n"+result.getText().toString();
    }

    /**
     * Creates the helpers that solve() and checkResult() depend on. The currency defaults to "руб"
     * when the preference is missing.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        valute = prefs.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every text edit in a registered field recalculates the whole result.
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The image, title and date are always set. Input, result and currency are set only when the
     * result text is non-empty. Otherwise a toast appears, but the partly filled object is still
     * returned.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metalbalkaclear");
        resObject.setObjTitle(getString(R.string.title_metall_balka)+" "+getString(R.string.title_metall_balka_19425));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this,getString(R.string.empty_fields_toast),Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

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
        // After the default back handling, finish() closes this screen explicitly.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_balka__gost_19425);
        startSetup();
        initUiButtons();
        // Starts in length mode, which fits the length row that the layout presumably shows first.
        chek = 1;
        findView();
        in7 = (EditText) findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = (EditText) findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = (EditText) findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = (EditText) findViewById(R.id.in10);
        ms.tw(in10, this);

        // Puts the chosen currency into the price label.
        String costs = getString(R.string.cost_valute, valute);
        costvalute.setText(costs);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.helvspinner, size);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = (Spinner) findViewById(R.id.spinsize);
        spinsize.setAdapter(arrayAdapter);
        spinsize.setSelection(0);
        // Android calls onItemSelected for the initial selection too, so mass and sizeName are set
        // for position 0 without a user tap. Every later size change recalculates at once.
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String numbweigth = weigth[position];
                sizeName = size[position];
                // The weights are stored as text and parsed here. Each entry must stay a valid
                // decimal number, or parsing throws.
                mass = Float.parseFloat(numbweigth);
                solve();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<CharSequence> spinAdapter = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
        spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(spinAdapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {

                // Keeps the name of the selected price unit for the saved and shared summary.
                costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];

                // Positions 0 to 2 map directly to the mc price modes. Any other position would
                // leave mc unchanged but still update costType.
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

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Click handler for the two mode radio buttons. It swaps the visible input row and clears
     * every input and the result, so a value entered in one mode is never read in the other.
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
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
