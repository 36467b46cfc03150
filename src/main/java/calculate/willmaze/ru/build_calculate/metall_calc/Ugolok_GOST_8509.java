/*
 * A calculator screen for steel angle sections. The user picks a size from a spinner whose
 * position also selects a weight figure from a parallel table. The user then enters either a
 * length or a mass per piece, plus an optional piece count and an optional price. solve()
 * recomputes after each text edit and each spinner change, and writes the visible result, a
 * saveInput summary and a share string. Those outputs are later handed to the save and share
 * features through checkResult(). The shared state is chek (input mode), mass (table weight for
 * the chosen size), costPos (price unit) and rodCount (piece count).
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

/**
 * Listens to its own input fields as a TextWatcher, so typing in a watched field reruns solve()
 * without any button.
 */
public class Ugolok_GOST_8509 extends CalcActivity implements TextWatcher {

    /**
     * ======================== Создание переменных и конструкторов проекта ==============================
     */
    private FirebaseAnalytics firebaseAnalytics;
    private ImageView backBtn;
    /**
     * Holds a text summary of the inputs, rebuilt by solve() on every pass and read by
     * checkResult() when the result is saved.
     */
    private String saveInput;
    private LinearLayout save_bottom_sheet;
    /**
     * Holds the currency label read from preferences in startSetup(), with "руб" when none is
     * stored; it is appended after every cost figure.
     */
    public String valute;

    /**
     * in7 is the length per piece, in8 the mass per piece, in9 the piece count and in10 the price;
     * only one of in7 and in8 is used, depending on chek.
     */
    EditText in7, in8, in9, in10;
    TextView result, costvalute;

    RadioButton length, massa;
    /**
     * chek selects the mode: 1 computes mass from length, 2 computes length from mass; any other
     * value makes solve() produce no result.
     */
    double l, n, ves, m, allcost, onecost, chek, onemass;
    String sizeName;
    /**
     * mass is the table weight for the selected size; solve() multiplies by it in length mode and
     * divides by it in mass mode.
     */
    float rodCount, mass, oneLg, costValue;
    String costType;

    /**
     * The labels in this array are index-aligned with weigth: spinner position i reads both
     * size[i] and weigth[i], so entries must be added or removed in both arrays at the same place.
     */
    String[] size = {"2 * 3", "2 * 4", "2.5 * 3", "2.5 * 4", "2.8 * 3", "3 * 3", "3 * 4", "3.2 * 3", "3.2 * 4",
            "3.5 * 3", "3.5 * 4", "3.5 * 5", "4 * 3", "4 * 4", "4 * 5", "4.5 * 3", "4.5 * 4", "4.5 * 5", "5 * 3",
            "5 * 4", "5 * 5", "5 * 6", "5.6 * 4", "5.6 * 5", "6.3 * 4", "6.3 * 5", "6.3 * 6", "7 * 4.5", "7 * 5",
            "7 * 6", "7 * 7", "7 * 8", "7.5 * 5", "7.5 * 6", "7.5 * 7", "7.5 * 8", "7.5 * 9", "8 * 5.5", "8 * 6",
            "8 * 7", "8 * 8", "9 * 6", "9 * 7", "9 * 8", "9 * 9", "10 * 6.5", "10 * 7", "10 * 8", "10 * 10", "10 * 12",
            "10 * 14", "10 * 16", "11 * 7", "11 * 8", "12.5 * 8", "12.5 * 9", "12.5 * 10", "12.5 * 12", "12.5 * 14",
            "12.5 * 16", "14 * 9", "14 * 10", "14 * 12", "16 * 10", "16 * 11", "16 * 12", "16 * 14", "16 * 16",
            "16 * 18", "16 * 20", "18 * 11", "18 * 12", "20 * 12", "20 * 13", "20 * 14", "20 * 16", "20 * 20",
            "20 * 25", "20 * 30", "22 * 14", "22 * 16", "25 * 16", "25 * 18", "25 * 20", "25 * 22", "25 * 25",
            "25 * 28", "25 * 30", "25 * 35"};
    /**
     * Each string is parsed with Float.parseFloat when its size is selected, so every entry must
     * stay a plain decimal number.
     */
    String[] weigth = {"0.89", "1.15", "1.12", "1.46", "1.27", "1.36", "1.78", "1.46", "1.91", "1.6", "2.1", "2.58",
            "1.85", "2.42", "2.98", "2.08", "2.73", "3.37", "2.32", "3.05", "3.77", "4.47", "3.44", "4.25", "3.9",
            "4.81", "5.72", "4.87", "5.38", "6.39", "7.39", "8.37", "5.8", "6.89", "7.96", "9.02", "10.07", "6.78", "7.36",
            "8.51", "9.65", "8.33", "9.64", "10.93", "12.2", "10.06", "10.79", "12.25", "15.1", "17.9", "20.63", "23.3",
            "11.89", "13.5", "15.46", "17.3", "19.1", "22.68", "26.2", "29.65", "19.41", "21.45", "25.5", "24.67", "27.02",
            "29.35", "34.20", "38.52", "43.01", "47.41", "30.47", "33.12", "36.97", "39.92", "42.80", "48.65", "60.08",
            "74.02", "87.56", "47.4", "53.83", "61.55", "68.86", "76.11", "83.31", "93.97", "104.5", "111.44", "128.51"};

    TableRow ldlina, lves;//Контейнеры длин и весов
    Spinner spinsize;
    /**
     * Holds the position picked in the metallcosts spinner: 0 means the price is per 1000 mass
     * units, 1 means per mass unit, 2 means per piece.
     */
    int costPos = 0;
    Spinner metallcosts;

    /**
     * ======================== Переход в предыдущий интерфейс ==============================
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();//Функция перехода на предыдущий интерфейс
    }

    /**
     * ======================== Настройка кнопок интерфейса ==============================
     */
    private void initUiButtons() {
        // Wires the toolbar icons to the copy, share, save, clear, calculator and back actions
        // inherited from or defined in this screen.
        ivSave = findViewById(R.id.ivSave);
        ivShare = (findViewById(R.id.ivShare));
        ivCopy = (findViewById(R.id.ivCopy));

        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        // Besides opening the save sheet, each save attempt logs an analytics event tagged with
        // this calculator's name.
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_ugol_8509");
        });

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(Ugolok_GOST_8509.this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // saveBottomSheet is assigned before super.setupSaveSheet() runs on the next line.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // This screen only works in metric units; when the "metric" preference is "imp" a notice
        // view is shown, and any failure while reading the preference is printed and ignored.
        try {
            SharedPreferences sch = PreferenceManager.getDefaultSharedPreferences(this);
            String metricType = sch.getString("metric", "si");
            if (metricType.equals("imp")) {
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
     * ======================== Нажатие переключателей ( Переключение длин ) ==============================
     */
    public void onRadioButtonClicked(View view) {
        // chek changes only when the clicked button ends up checked, but the row switch and the
        // clearing of all fields happen on every click.
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.length:
                if (checked) {
                    chek = 1;
                }
                // Clearing all four inputs and the result stops a value entered in the other mode
                // from mixing with the new one.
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

    /**
     * ======================== Решение задания ==============================
     */
    private void solve() {
        // Every output and running total is reset first, so a pass that stops early leaves no cost
        // or share text from an earlier pass.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        if (chek == 1) {
            // An empty length field ends the pass with a blank result.
            if (in7.length() == 0) {
                result.setText("");
                return;
            } else {
                // If the isNumber check fails, the pass stops; any result lines already written
                // stay on screen.
                if (!ms.isNumber(in7)) return;
                oneLg = Float.parseFloat(in7.getText().toString());
                // Example: a table weight of 2.42 and a length of 6 give res = 14.52.
                double res = mass * oneLg;
                result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(res, 3))));
                saveInput = getString(R.string.ugolokbt) + " " + sizeName;
                saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    float in9s = Float.parseFloat(in9.getText().toString());
                    rodCount = in9s;
                    // Continuing the example, 10 pieces give vsego = 145.2 and a total length of
                    // 60.
                    double vsego = in9s * res;
                    result.append(getString(R.string.metal_itog2, ms.nF(vsego, 3),
                            ms.nF((double) (in9s * oneLg), 3)));
                    saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // Example with res = 14.52: a price of 50000 under costPos 0 gives onecost =
                    // 50 × 14.52 = 726; under costPos 1 a price of 50 gives the same; under
                    // costPos 2 the price is taken as the cost of one piece.
                    if (costPos == 0) {
                        onecost = (costValue / 1000) * res;
                    }
                    if (costPos == 1) {
                        onecost = costValue * res;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    // Total cost multiplies by rodCount, which is 0 unless in9 was filled.
                    allcost = rodCount * onecost;

                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }

        // In mass mode the per-piece mass is fixed by the user, and the length is derived from it
        // instead.
        if (chek == 2) {
            if (in8.length() == 0) {
                result.setText("");
                return;
            } else {
                if (!ms.isNumber(in8)) return;
                onemass = Float.parseFloat(in8.getText().toString());

                // Example: a mass of 29.04 and a table weight of 2.42 give a piece length of 12;
                // the result is stored in oneLg for the total-length figure.
                float onelsh = (float) (onemass / mass);
                oneLg = onelsh;
                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(onelsh, 2))));
                saveInput = getString(R.string.ugolokbt) + " " + sizeName;
                saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    float in9s = Float.parseFloat(in9.getText().toString());
                    rodCount = in9s;
                    // itog is the total mass; the total length is the count times the derived
                    // piece length.
                    double itog = onemass * in9s;
                    result.append(getString(R.string.metal_itog4, ms.nF((double) (in9s * oneLg), 3),
                            ms.nF(itog, 2)));
                    saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
                }

                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // Same three price units as in length mode, but the per-piece basis is the
                    // entered mass, not a computed one.
                    if (costPos == 0) {
                        onecost = (costValue / 1000) * onemass;
                    }
                    if (costPos == 1) {
                        onecost = costValue * onemass;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    // Without a piece count rodCount is still 0 from the reset, so the total cost
                    // comes out as 0.
                    allcost = rodCount * onecost;

                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }

        // A zero total, whether from no price or no count, leaves the saved object's cost field
        // unchanged after simpleClean().
        if (allcost != 0)
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));

        // The share text always begins with the calculator title, even when saveInput and the
        // result are empty.
        share = getString(R.string.title_metall_ugolok) + " " + getString(R.string.title_metall_ugolok_8509) + "\n" + saveInput + "\n" + result.getText().toString();
    }

    /**
     * ======================== ТекстВотчерс ==============================
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    //Пересчёт при изменении текста
    @Override
    public void afterTextChanged(Editable editable) {
        // Recomputes on the final state of the text; the other two watcher callbacks are left
        // empty.
        solve();
    }

    /**
     * ======================== Предзагрузки и наладки  ==============================
     */
    private void startSetup() {
        // Creates the helper objects and loads the currency; onCreate runs this first because the
        // input setup and solve() use ms and resObject.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences sch = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sch.getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public ResObject checkResult() {
        // Title, image and date are always set, but inputs, result and currency are copied only
        // when a result is shown; otherwise a toast is shown and the partly filled object is still
        // returned.
        resObject.setObjImage("metalcornb_bt");
        //Задаём ресурсы для сохранения
        resObject.setObjTitle(getString(R.string.title_metall_ugolok) + " " + getString(R.string.title_metall_ugolok_8509));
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

    /**
     * ======================== Очистиь значения  ==============================
     */
    @Override
    public void clean() {
        //Очищаем все значения
        in7.setText("");
        // The input mode, spinner selections and stored size weight are not reset here, so the
        // next entry reuses them.
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * ======================== Найти объекты на экране  ==============================
     */
    public void findView() {
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);
        result = findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
    }

    /**
     * ======================== Создание объектов  ==============================
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: startSetup() creates the helpers before the fields are wired, and
        // findView() must run before the radio and spinner code touches ldlina, lves, result or
        // metallcosts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_ugolok__gost_8509);

        startSetup();
        initUiButtons();
        // Starts in length mode.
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
        // The price label shows the currency loaded in startSetup().
        costvalute.setText(getString(R.string.cost_valute, valute));


        ArrayAdapter<String> adapters = new ArrayAdapter<String>(this, R.layout.helvspinner, size);
        adapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(adapters);
        spinsize.setSelection(0);
        // Android delivers an initial selection callback for position 0, which sets mass and
        // sizeName before solve() first needs them.
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The same position i indexes both parallel arrays.
                String item = weigth[i];
                sizeName = size[i];
                mass = Float.parseFloat(item);
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // costType stores the label of the chosen unit so that solve() can append it to
                // the price line in saveInput.
                costType = getResources().getStringArray(R.array.metallcosts)[position];
                // Only positions 0 to 2 are handled; any other position updates costType but
                // leaves costPos unchanged and does not recompute.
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
