/*
 * Rebar screen that works from a bar size, a length (in2), an amount (in3) and a price (in4):
 * solve divides in3 by the weight per meter and by the weight of one length, and it prices both.
 * Field edits, spinner selections and onResume each re-run solve. Each run rebuilds the result
 * text, share and saveInput, and also sets a cost on the shared ResObject. Values are formatted
 * with two default-locale NumberFormat instances created in onCreate. checkResult hands the record
 * to the save flow, and clean empties the fields and the result.
 */
package calculate.willmaze.ru.build_calculate.armature;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * Also a TextWatcher, but unlike the quantity screen it does not implement
 * SaveBottomFragment.saveStat.
 */
public class ArmaturaVes extends CalcActivity implements TextWatcher {

    EditText in2, in3, in4;
    Spinner spin1;
    public String valute;
    TextView result, mon;

    String d;
    double n, cn;

    /**
     * Default-locale formatter with at most 2 fraction digits, used for the two cost values.
     */
    NumberFormat SK;
    /**
     * At most 1 fraction digit, used for the three derived quantities.
     */
    NumberFormat NK;

    private FirebaseAnalytics firebaseAnalytics;

    //save bottom stuff
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;

    /**
     * The input summary from the last successful solve; it is empty otherwise, and checkResult
     * copies it as the record's input.
     */
    private String saveInput;

    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());

        ivShare.setOnClickListener(view -> share());

        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            // The analytics event is logged on every save tap.
            IgluApp.addEvent("calc_func", "save_result", "try_armatura_ves");
        });

        // ---------------------------------
        // more functions btn-parent view
        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setVisibility(View.INVISIBLE);

        usInfoCont = findViewById(R.id.usInfoCont);

        // функция по кнопке open calculator
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });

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

        // unavailable info
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String metric = sharedPreferences.getString("metric", "si");

            // When the stored unit system is "imp", a notice view is shown; the default "si" shows
            // nothing. Any exception here is printed and ignored, so the purchase setup below
            // still runs.
            if (metric.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ---------------------------------
        //subs btns
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        //setup subs and prefs
        setupSubsPrefs();
    }

    /**
     * Set by the spinner listener: 0 for the unselected entry, otherwise one of the weights from
     * the switch.
     */
    double weightPerMeter;
    /**
     * Label of the chosen spinner entry, used in saveInput.
     */
    String kpv;

    /**
     * Same reset-then-recompute flow as the quantity screen. weightPerMeter is 0 while no diameter
     * is chosen, including before the first spinner callback.
     */
    private void solve() {
        resObject.simpleClean();

        result.setText("");
        saveInput = "";
        share = "";

        if (weightPerMeter == 0) {
            result.setText(getText(R.string.armature_diam) + " - ?");

        } else {
            // Only an empty field counts as missing. A field holding only spaces goes on to
            // parseDouble, which trims it to an empty string and throws, so the run ends in the
            // catch.
            boolean missingInput = in2.getText().toString().equals("") || in3.getText().toString().equals("");
            if (missingInput) result.setText("");
            else {
                // An empty price becomes "0" so that it parses and the costs show zero.
                if (in4.getText().toString().equals("")) in4.setText("0");

                double n, cn, d;
                try {
                    n = Double.parseDouble(in2.getText().toString());
                    cn = Double.parseDouble(in3.getText().toString());
                    d = Double.parseDouble(in4.getText().toString()) / 1000;
                } catch (NumberFormatException e) {
                    // Leaves the result, share and saveInput as they were cleared at the top.
                    return;
                }

                // Example with weightPerMeter 0.617, in2 = 6 and in3 = 100: res1 = 3.702. With NK
                // this shows 100/0.617 ≈ 162.1, 100/3.702 ≈ 27, and 1000/0.617 ≈ 1620.7, with
                // locale grouping.
                double res1 = weightPerMeter * n;
                // Uses in3 and the price only, not the bar weight. With in4 = 50000, d = 50 gives
                // totalCost = 5000, while the first cost line shows res1*d = 185.1.
                double totalCost = d * cn;

                result.setText(ms.spaceFix(getString(R.string.armatves_all_result, NK.format(cn / weightPerMeter), NK.format(cn / res1), NK.format(1000 / weightPerMeter))));
                result.append(ms.spaceFix(getString(R.string.armatves_valute_result, SK.format(res1 * d), valute, SK.format(totalCost), valute)));

                // Only this screen stores a cost on the record, formatted by ms.nF to one decimal.
                resObject.setObjCost(ms.nF(totalCost, 1));

                //записываем переменную семчка, чтобы не заморачиваться в чекРезалт
                saveInput = getString(R.string.armatves_input, kpv, in2.getText().toString(), in3.getText().toString(), in4.getText().toString(), valute);
                // Built after both lines are written, so it holds the summary followed by the full
                // result.
                share = saveInput +"\n"+ result.getText().toString();
            }
        }
    }

    /**
     * Creates the analytics instance, the currency label (defaulting to "руб") and the helpers
     * that solve and checkResult use.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sharedPreferences.getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();

        resObject = new ResObject();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in a watched field recomputes everything.
        solve();
    }

    //общий онКреате
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armatura_ves);

        // Must precede the ms.tw calls, which need ms.
        startSetup();
        initUiButtons();

        mon = findViewById(R.id.mon);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sharedPreferences.getString("valute", "руб");

        mon.setText(valute);

        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);

        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);

        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);

        spin1 = findViewById(R.id.spin1);

        result = findViewById(R.id.result);

        // The formatters are created after the watchers are registered; solve reaches them only
        // once a selected size gives a non-zero weight.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);

        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);

        // ↓↓↓ Выпадное меню диаметра арматуры ↓↓↓
        ArrayAdapter<CharSequence> adapterarm = ArrayAdapter.createFromResource(this, R.array.armdiam, R.layout.helvspinner);
        adapterarm.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin1.setAdapter(adapterarm);

        // устанавливаем обработчик нажатия
        spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View itemSelected, int selectedItemPosition, long selectedId) {
                //присваиваем значению из массива kpv в виде строк по нажатию
                String armdd[] = getResources().getStringArray(R.array.armdiam);

                kpv = armdd[selectedItemPosition];

                // Position 0 clears the weight, and 1 to 17 set increasing weights. A position
                // past 17 keeps the previous weight while kpv still changes.
                switch (selectedItemPosition) {
                    case 0://нажатие "не выбрано"
                        weightPerMeter = 0;
                        break;
                    case 1:
                        weightPerMeter = 0.187;
                        break;
                    case 2:
                        weightPerMeter = 0.222;
                        break;
                    case 3:
                        weightPerMeter = 0.395;
                        break;
                    case 4:
                        weightPerMeter = 0.617;
                        break;
                    case 5:
                        weightPerMeter = 0.888;
                        break;
                    case 6:
                        weightPerMeter = 1.21;
                        break;
                    case 7:
                        weightPerMeter = 1.58;
                        break;
                    case 8:
                        weightPerMeter = 2.00;
                        break;
                    case 9:
                        weightPerMeter = 2.47;
                        break;
                    case 10:
                        weightPerMeter = 2.98;
                        break;
                    case 11:
                        weightPerMeter = 3.85;
                        break;
                    case 12:
                        weightPerMeter = 4.83;
                        break;
                    case 13:
                        weightPerMeter = 6.31;
                        break;
                    case 14:
                        weightPerMeter = 7.99;
                        break;
                    case 15:
                        weightPerMeter = 9.87;
                        break;
                    case 16:
                        weightPerMeter = 12.48;
                        break;
                    case 17:
                        weightPerMeter = 15.41;
                        break;
                    default:
                        break;
                }
                // Recomputes right away, so a size change updates the result without editing a
                // field.
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //когда ничего не выбрано
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes whenever the screen resumes, so the result matches the current fields and
        // selection.
        solve();
    }

    @Override
    public ResObject checkResult() {
        // The title, date and empty image are always set. The input, result and currency are set
        // only when the result view has text; otherwise a toast asks for input, and the record is
        // still returned.
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.title_armatura_ves));
        resObject.setDate(hp.time());

        if (this.result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(this.result.getText().toString());
            resObject.setValute(valute);
        } else
            Toast.makeText(ArmaturaVes.this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();

        return resObject;
    }

    @Override
    public void clean() {
        // The spinner selection and the weight are kept, so only the typed values and the result
        // are cleared.
        in2.setText("");
        in3.setText("");
        in4.setText("");

        result.setText("");

        share = "";
    }
}
