/*
 * Works out the mass, length and cost of I-beams whose mass per unit length comes from a fixed
 * size table. Each edit to an input field and each spinner choice calls solve(). In mode 1 it
 * turns a piece length into a mass; in mode 2 it turns a mass into a length; in both, an optional
 * piece count and price extend the result. solve() writes the on-screen result, the input summary
 * and the share text, and checkResult() copies them into resObject for saving.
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

public class Balka_GOST_8239 extends CalcActivity implements TextWatcher {
    RadioButton length, massa;
    TableRow ldlina, lves;
    TextView result;
    EditText in7;
    EditText in8;
    EditText in9;
    EditText in10;
    Spinner spinsize;
    float oneLg;
    float mass;
    float rodCount;
    float costValue;
    double chek;
    double m;
    double weight;
    double allcost;
    double onemass;
    double onecost;
    /**
     * Selects the price basis: 0 divides the price by 1000 before multiplying by mass, 1
     * multiplies it by mass, and 2 uses it as the price of one piece.
     */
    int costPos = 0;
    Spinner metallcosts;
    String costType;
    TextView costvalute;
    public String valute;
    private FirebaseAnalytics firebaseAnalytics;
    private ImageView backBtn;
    /**
     * size and weigth are parallel arrays of 17 entries each, so one spinner position indexes
     * both. Position 0 pairs "10" with 9.46.
     */
    String[] size = {"10", "12", "14", "16", "18", "20", "22", "24", "27", "30", "33", "36", "40", "45", "50", "55", "60"};
    String[] weigth = {"9.46", "11.5", "13.7", "15.9", "18.4", "21", "24", "27.3", "31.5", "36.5", "42.2", "48.6", "57", "66.5", "78.5", "92.6", "108"};

    // things to save
    private String saveInput;
    ResObject resultObject;
    private LinearLayout save_bottom_sheet;
    String sizeName;

    /**
     * Binds the toolbar, function view and save sheet, and connects each button to a handler on
     * this activity or its superclass. The click handlers use hp, so startSetup() must run before
     * any of them fire.
     */
    private void initUiButtons () {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_balka_8239");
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
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        super.setupSaveSheet();
        // A metric preference of "imp" only reveals a notice view, because this calculator does no
        // unit conversion. Any exception from reading the preference is printed and setup
        // continues.
        try {
            String metric = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("metric", "si");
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
        // The purchase views are looked up just before setupSubsPrefs(), which comes after them.
        setupSubsPrefs();
    }

    /**
     * Rebuilds every output from the current fields and the mode in chek. Exactly one branch runs;
     * other chek values leave the result empty. After either branch it builds the share text and,
     * if a total cost came out, stores it in resObject.
     */
    private void solve() {
        // Every pass starts from an empty result, input summary, share text, count and total
        // cost, because the branches below append to or set them.
        result.setText("");
        resObject.simpleClean();
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;
        if (chek == 1) {
            // A missing or non-numeric length blanks the result and returns before the share text
            // is rebuilt.
            Boolean isEmpty = in7.length() == 0 || !ms.isNumber(in7);
            if (isEmpty) {
                result.setText("");
                return;
            }
            oneLg = Float.parseFloat(in7.getText().toString());
            // resrecov is the mass of one piece. Example: size "10" (9.46) and length 6 give
            // 56.76.
            float resrecov = mass * oneLg;
            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF((double) resrecov, 3))));

            //Сохранение данных
            saveInput = getString(R.string.metal_input1, sizeName);
            saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

            if (in9.length() != 0 && ms.isNumber(in9)) {
                rodCount = Float.parseFloat(in9.getText().toString());
                // The total length is one piece times the count.
                double totalLength = oneLg * rodCount;
                // With a count of 4 the example gives 227.04 total mass and 24 total length.
                double douResMass = (double) resrecov * rodCount;
                result.append(getString(R.string.metal_itog2, ms.nF(douResMass, 3), ms.nF(totalLength, 3)));
                saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
            }

            if (in10.length() != 0 && ms.isNumber(in10)) {
                costValue = Float.parseFloat(in10.getText().toString());
                if (costPos == 0) {
                    // Example: a price of 50000 with a piece mass of 56.76 gives 50000 / 1000 ×
                    // 56.76 = 2838 per piece.
                    onecost = (double) (costValue / 1000) * resrecov;
                }
                if (costPos == 1) {
                    onecost = (double) costValue * resrecov;
                }
                if (costPos == 2) {
                    onecost = costValue;
                }
                // rodCount is reset at the start of each pass, so with the count field empty it
                // is 0.
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }

        if (chek == 2) {
            Boolean isEmpty = in8.length() == 0 || !ms.isNumber(in8);
            if (isEmpty) {
                result.setText("");
                return;
            } else {
                // This local mass shadows the field, so the division below reads the table value
                // through this.mass. onemass keeps the entered mass for the cost step.
                double mass = Float.parseFloat(in8.getText().toString());
                onemass = mass;
                mass /= this.mass;
                oneLg = (float) mass;
                // Example: 94.6 entered for size "10" gives 94.6 / 9.46 = 10 as the length of one
                // piece.
                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
            }

            //Сохранение данных
            saveInput = getString(R.string.metal_input1, sizeName);
            saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

            if (in9.length() != 0 && ms.isNumber(in9)) {
                rodCount = Float.parseFloat(in9.getText().toString());
                // douResMass is the length of all pieces (oneLg × count) and douResMassKg is their
                // mass. With 3 pieces the example gives 30 and 283.8.
                double douResMass = oneLg * rodCount;
                double douResMassKg = onemass * rodCount;
                result.append(getString(R.string.metal_itog4, ms.nF(douResMass, 3), ms.nF(douResMassKg, 2)));
                saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }

            if (in10.length() != 0 && ms.isNumber(in10)) {
                costValue = Float.parseFloat(in10.getText().toString());
                if (costPos == 0) {
                    // The cost is based on the entered mass, not on a length, so the price bases
                    // mean the same as in mode 1.
                    onecost = (costValue / 1000) * onemass;
                }
                if (costPos == 1) {
                    onecost = costValue * onemass;
                }
                if (costPos == 2) {
                    onecost = costValue;
                }
                // As in mode 1, the total is zero unless a count was entered.
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }

        }
        // The share text joins the title, the input summary and the plain text of the result, even
        // when a branch returned early and left the result empty.
        share = getString(R.string.title_metall_balka) + " " +
                getString(R.string.title_metall_balka_8239) + "\n" +
                saveInput + "\n" + result.getText().toString();

        // allcost is reset at the start of each pass, so this only stores a cost computed in
        // this run.
        if (allcost != 0) {
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }
    }

    /**
     * Creates the helpers (hp, ms, ac), the analytics instance and an empty resObject, and reads
     * the currency label. onCreate calls it before any view wiring, because solve(), the field
     * registration and the buttons all use these objects.
     */
    private void startSetup () {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        valute = prefs.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();

        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit in any registered field recomputes everything, whichever field changed.
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Fills resObject with the image key, title and time. Input, result and currency are added
     * only when the result text is non-empty. With an empty result it shows a toast and still
     * returns the object, filled only with those header values and any cost from the last solve().
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metalbalkaclear");
        resObject.setObjTitle(getString(R.string.title_metall_balka) + " " + getString(R.string.title_metall_balka_8239));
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
        // Clears all four inputs and the result but leaves the mode, the size and the price basis
        // as they were.
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * Only binds views; the four input fields are bound separately in onCreate.
     */
    public void findView() {
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);
        result = findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
        costvalute = findViewById(R.id.costvalute);

    }

    @Override
    public void onBackPressed () {
        // finish() is called after the superclass handles back, so the activity closes even if the
        // superclass does not.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_balka__gost_8239);
        startSetup();
        initUiButtons();

        // Mode 1 (length to mass) is the starting mode, set before any listener can call solve().
        chek = 1;
        findView();
        in7 = findViewById(R.id.in7);
        // Each input is passed to ms.tw together with this activity, which implements TextWatcher
        // and whose afterTextChanged drives solve().
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency is read again here to label the price field; startSetup() already read the
        // same preference.
        valute = prefs.getString("valute", "руб");
        costvalute.setText(getString(R.string.cost_valute, valute));

        ArrayAdapter spinsizearray = new ArrayAdapter(this,
                R.layout.helvspinner, size);
        spinsizearray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(spinsizearray);
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                // Sets the table mass and size name used by solve(). Until this listener runs,
                // mass is 0 and sizeName is null.
                String weigthNum = weigth[selectedItemPosition];
                sizeName = size[selectedItemPosition];
                mass = Float.parseFloat(weigthNum);
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent){ }
        });

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.metallcosts, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                // costType labels the price basis in the saved input and is read from the same
                // array the spinner shows.
                costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];
                // Only positions 0 to 2 update costPos and recompute; any other position changes
                // costType alone.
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
            public void onNothingSelected(AdapterView<?> parent){ }
        });
    }



    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Switches between the length-input row and the mass-input row by view id. It clears every
     * field and the result so values from one mode are never read as the other. chek changes only
     * when the clicked button is checked.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        int id = view.getId();
        if (id == R.id.length) {
            if (checked) {
                chek = 1;
            }
            ldlina.setVisibility(LinearLayout.VISIBLE);
            lves.setVisibility(LinearLayout.GONE);
            in7.setText("");
            in8.setText("");
            in9.setText("");
            in10.setText("");
            result.setText("");
        } else if (id == R.id.massa) {
            if (checked) {
                chek = 2;
            }
            ldlina.setVisibility(LinearLayout.GONE);
            lves.setVisibility(LinearLayout.VISIBLE);
            in7.setText("");
            in8.setText("");
            in9.setText("");
            in10.setText("");
            result.setText("");
        }

    }

}
