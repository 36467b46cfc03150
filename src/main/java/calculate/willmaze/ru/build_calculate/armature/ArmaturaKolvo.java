/*
 * Rebar quantity screen: the user picks a bar size from a spinner, which sets a weight per meter,
 * and enters two numbers plus an optional price. Each edit and each spinner selection re-runs
 * solve, which rebuilds the result text, the share text and the saved-input summary from scratch.
 * startSetup has to run before the fields are registered, because it creates the ms, hp and
 * resObject helpers that solve and checkResult use. checkResult packs the last computed text into
 * the shared ResObject for saving, and clean empties the three fields and the result.
 */
package calculate.willmaze.ru.build_calculate.armature;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Implements TextWatcher so the activity can be passed to ms.tw for each input field; of the three
 * callbacks, only afterTextChanged does any work.
 */
public class ArmaturaKolvo extends CalcActivity implements TextWatcher, SaveBottomFragment.saveStat {

    EditText inf2, inf3, inf4;
    Spinner spinArm;
    public String valute;
    TextView result, mon;
    String costtobd = "0";

    /**
     * One save record is reused for all calculations: solve calls simpleClean on it first, and
     * checkResult fills and returns this same instance.
     */
    private ResObject resObject;

    //save bottom stuff
    private SaveBottomFragment saveBottomFragment;
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;

    /**
     * The input summary built by solve; it is empty whenever the last run produced no numbers, and
     * checkResult copies it as the record's input.
     */
    private String saveInput;

    /**
     * Several views here are looked up and given listeners twice; the later setOnClickListener
     * call replaces the earlier one, so showBtns ends up opening the function view and backView
     * calls the base hideBottomSheet.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());

        ivShare.setOnClickListener(view -> share());

        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            // The analytics event is logged on every save tap, whether or not a result exists.
            IgluApp.addEvent("calc_func", "save_result", "try_armatura_kolvo");
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> showMoreBtns());

        //close sheet btn
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> hideBottomSheet());

        // ---------------------------------
        // more functions btn-parent view
        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        // INVISIBLE hides the info button but keeps its space in the layout.
        ftInfoBtn.setVisibility(View.INVISIBLE);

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
        // ---------------------------------

        //subs btns
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        //setup subs and prefs
        setupSubsPrefs();

        // ---------------------------------
    }

    /**
     * Weight per meter of the chosen bar, set by the spinner listener. The value 0 means no size
     * is chosen, which is also the default before the first selection callback; in that state
     * solve shows the diameter prompt instead of numbers.
     */
    double weightPerMeter;
    /**
     * Spinner label of the chosen size, copied into saveInput.
     */
    String kpv;

    //общий метод расчета
    private void solve() {
        // Each run first clears the record, the result, saveInput and share, so an incomplete or
        // failed run leaves nothing stale to copy, share or save.
        resObject.simpleClean();

        result.setText("");
        saveInput = "";
        share = "";

        if (weightPerMeter == 0) {
            result.setText(getText(R.string.armature_diam) + " - ?");

        } else {
            // Only the first two fields are required: if either is empty the result stays blank
            // and the price is not needed.
            boolean missingInput = inf2.length() == 0 | inf3.length() == 0;
            if (missingInput) result.setText("");
            else {
                // An empty price is written back as "0" so that it parses and the cost lines read
                // zero.
                if (inf4.getText().toString().equals("")) inf4.setText("0");

                double n, cn, d;
                try {
                    n = Double.parseDouble(inf2.getText().toString());
                    cn = Double.parseDouble(inf3.getText().toString());
                    // The price is divided by 1000, so each cost line is the matching weight times
                    // price/1000.
                    d = Double.parseDouble(inf4.getText().toString()) / 1000;
                } catch (NumberFormatException e) {
                    // Text that cannot be parsed, such as a lone ".", ends the run here with
                    // everything already cleared at the top.
                    return;
                }

                // Example with weightPerMeter 0.617, first field 6 and second field 10: res1 =
                // 3.702 and res3 = 37.02. The first line also shows n*cn = 60 and 1000/0.617 ≈
                // 1620.75.
                double res1 = weightPerMeter * n;
                double res3 = n * weightPerMeter * cn;

                result.setText(ms.spaceFix(getString(R.string.armatkolvo_all_result, ms.nF(n * cn, 1), ms.nF(res1, 2), ms.nF(res3, 2), ms.nF(1000 / weightPerMeter, 2))));
                // With a price of 50000, d is 50, so the costs are 185.1 for res1 and 1851 for
                // res3 before ms.nF formatting, each followed by the currency label.
                result.append(ms.spaceFix(getString(R.string.armatkolvo_valute_result, ms.nF(d * res1, 2), valute, ms.nF(d * res3, 2), valute)));

                //записываем переменную семчка, чтобы не заморачиваться в чекРезалт
                saveInput = getString(R.string.armatkolvo_input, kpv, inf2.getText().toString(), inf3.getText().toString(), inf4.getText().toString(), valute);
                // Built after both append steps, so it holds the input summary followed by the
                // full result text.
                share = saveInput +"\n"+ result.getText().toString();
            }
        }
    }

    /**
     * Reads the currency label, which defaults to "руб" when none is stored, and creates the
     * helpers; solve, checkResult and the ms.tw calls all depend on them.
     */
    private void startSetup() {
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
        // Any edit in any watched field recomputes everything.
        solve();
    }

    @Override
    public ResObject checkResult() {

        // The title, date and empty image are set on every call. The input, result and currency
        // are set only when the result view has text; otherwise a toast asks for input, and the
        // record is still returned.
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.armatura_title));
        resObject.setDate(hp.time());

        if (this.result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(this.result.getText().toString());
            resObject.setValute(valute);
        } else
            Toast.makeText(ArmaturaKolvo.this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();

        return resObject;
    }

    @Override
    public void clean() {
        // The spinner selection and weightPerMeter are left as they are, so the chosen size
        // survives a clear.
        inf2.setText("");
        inf3.setText("");
        inf4.setText("");

        result.setText("");

        costtobd = "0";
        share = "";
    }

    @Override
    public void closeSaveSheet() {
        // Part of the SaveBottomFragment.saveStat contract; it hides the save sheet through the
        // base implementation.
        super.hideBottomSheet();
    }

    //общий онКреате
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armatura_kolvo);

        // Must precede the ms.tw calls below, which need ms.
        startSetup();
        initUiButtons();
        share = "";

        // ↓↓↓ Инициализация EditText полей для ввода данных ↓↓↓
        inf2 = findViewById(R.id.inf2);
        // Each field goes to ms.tw with this activity as the TextWatcher argument.
        ms.tw(inf2, this);

        inf3 = findViewById(R.id.inf3);
        ms.tw(inf3, this);

        inf4 = findViewById(R.id.inf4);
        ms.tw(inf4, this);

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        // The save sheet starts hidden. The callback below hides the dimming backView whenever the
        // sheet reaches the hidden state, however it got there.
        saveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        saveBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // React to state change
                Log.d("WALL_LIST", "onStateChanged: " + newState);
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    backView.setVisibility(View.GONE);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // React to dragging events
                Log.d("WALL_LIST", "onSlide:" + slideOffset);
            }
        });

        // ↓↓↓ Инициализация Spinner полей для выпадающих списков выбора ↓↓↓
        result = findViewById(R.id.result);
        mon = findViewById(R.id.mon);
        spinArm = findViewById(R.id.spinArm);

        // Shows the currency label read in startSetup next to the price field.
        mon.setText(valute);

        // ↓↓↓ Выпадное меню диаметра арматуры ↓↓↓
        ArrayAdapter<CharSequence> adapterarm = ArrayAdapter.createFromResource(this, R.array.armdiam, R.layout.helvspinner);
        adapterarm.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinArm.setAdapter(adapterarm);
        // устанавливаем обработчик нажатия
        spinArm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View itemSelected, int selectedItemPosition, long selectedId) {
                //присваиваем значению из массива kpv в виде строк по нажатию
                String armdd[] = getResources().getStringArray(R.array.armdiam);

                kpv = armdd[selectedItemPosition];

                // Position 0 is the "not selected" entry and sets 0. Positions 1 to 17 map to
                // increasing weights. Any higher position keeps the previous weight, while kpv
                // still changes.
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
                // Recomputes at once, so changing the size updates the result without editing a
                // field.
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //когда ничего не выбрано
            }
        });
    }
}
