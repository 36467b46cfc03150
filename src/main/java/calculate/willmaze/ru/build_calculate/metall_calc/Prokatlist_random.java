/*
 * Works out the mass of a rectangular metal sheet strip from width, thickness and length, or its
 * length from a given mass, and optionally totals for a number of pieces and a price. Every edit
 * in the six input fields, every spinner choice and every mode switch ends in solve(), which
 * rebuilds the result text, the saved-input summary and the share text from scratch. The shared
 * fields mass (density), chek (mode) and costPos (price basis) are set by the spinners and radio
 * buttons and read only inside solve(). onCreate must run startSetup() before the fields are
 * bound, because binding uses the helper objects it creates.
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
 * The activity registers itself as the TextWatcher on every input field, so only afterTextChanged
 * does any work.
 */
public class Prokatlist_random extends CalcActivity implements TextWatcher {

    /**
     * Currency symbol read from preferences in startSetup(), defaulting to "руб"; it is inserted
     * into the cost label and the cost results and stored with a saved result.
     */
    public String valute;
    String metalType, costType, sizeName;
    EditText in1, in2, in7, in8, in9, in10;
    /**
     * The spinner values are in grams per cubic centimetre, which is why millimetre by millimetre
     * by metre inputs multiply straight into grams.
     */
    double mass; // плотность выбранного металла
    float oneLg, onemass, allmass, alllength, rodLeng;
    /**
     * 1 selects the "by length" branch of solve() and 2 the "by mass" branch; any other value
     * would skip both and leave only the share text.
     */
    int chek = 1;
    TableRow dlina, ves;
    Spinner spinMetall, metallcosts;
    TextView result, costvalute;
    private FirebaseAnalytics firebaseAnalytics;
    private ImageView backBtn;

    /**
     * costPos is the price-basis spinner position: 0 per tonne, 1 per kilogram, 2 per piece;
     * rodCount and allcost are zeroed at the start of every solve().
     */
    float rodCount, onecost, allcost, costPos, costValue;

    /** Находит виды экрана: поля результата, строки ввода и спиннеры */
    private void findView() {
        costvalute = findViewById(R.id.costvalute);
        result = findViewById(R.id.result);
        dlina = findViewById(R.id.lay_dlina);
        ves = findViewById(R.id.lay_ves);

        spinMetall = findViewById(R.id.spinMetall);
        metallcosts = findViewById(R.id.metallcosts);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for each of the six fields, so one keystroke means one full recalculation;
        // programmatic setText calls also land here.
        solve();
    }

    /**
     * Это функция, которая вычисляет результат по введенным входным данным и готовит текст
     * для сохранения и отправки.
     */
    private String saveInput;
    /**
     * Each run clears the output and rebuilds everything from the current fields; partial results
     * stay on screen if a later optional field fails to parse, because each check returns
     * immediately.
     */
    private void solve() {
        result.setText("");
        resObject.simpleClean();
        saveInput = ""; share = "";
        rodCount = 0; allcost = 0;

        // Если чек ==1, то пользователь выбрал вариант искать по длине.
        if (chek == 1) {
            // if fields are empty, don`t do nothing
            if ( in1.length() == 0 || in2.length() == 0 || in7.length() == 0 ) {
                result.setText("");
                return;
            }

            // ms.isNumber guards the parses below; a non-numeric required field returns with the
            // result blank and share left as the empty string set above.
            if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in7)) return;
            float getshirina = Float.parseFloat(in1.getText().toString());
            float gettolshina = Float.parseFloat(in2.getText().toString());
            float getlg = Float.parseFloat(in7.getText().toString());
            // сохраняем длину отрезка в m в переменную rodLeng (понадобится если потребуется умножить на массу)
            rodLeng = getlg;
            float mulshirina_tolshina = getshirina * gettolshina; // перемножаем ширина на толщина
            // Width and thickness in millimetres times length in metres gives cubic centimetres,
            // since 1 mm²·m equals 1000 mm³, which is 1 cm³.
            double vsehm = mulshirina_tolshina * getlg; // перемножаем ширина * толщина * длину
            double v = vsehm * mass; // перемножаем объём на плотность
            // Example: steel at 7.8, 1000 mm by 2 mm by 1 m gives 2000 cm³, then 15600 g, then
            // 15.6 kg.
            double vsekg = v / 1000; // в килограммы

            // вес отрезка листа в килограммах
            onemass = (float) vsekg; // преобразуем в float

            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(onemass, 3))));

            saveInput = metalType;
            saveInput += "\n" + getString(R.string.prokatlistShirina) + " " + in1.getText().toString() + getString(R.string.hint_mm);
            saveInput += "\n" + getString(R.string.prokatlistTolshina) + " " + in2.getText().toString() + getString(R.string.hint_mm);
            saveInput += "\n" + getString(R.string.metal_input2,
                    in7.getText().toString(), getString(R.string.hint_m)); // длина

            // Если пользователь ввел в 3-е поле значения количество листов
            if ( in9.length() != 0 ) {
                // An unparsable count returns here, so the single-piece mass stays shown but the
                // cost is skipped and share stays empty.
                if (!ms.isNumber(in9)) return;
                float kolvo = Float.parseFloat(in9.getText().toString());

                rodCount = kolvo;
                allmass = onemass * rodCount;
                alllength = rodLeng * rodCount;

                result.append(getString(R.string.metal_itog2,
                        ms.nF(allmass, 3), ms.nF(alllength, 3)));
                saveInput += "\n" + getString(R.string.metal_input3,
                            in9.getText().toString());
            }

            // Если пользователь заполнил поле "стоимость"
            if ( in10.length() != 0 ) {
                if (!ms.isNumber(in10)) return;
                float stoimost = Float.parseFloat(in10.getText().toString());

                costValue = stoimost;
                // Example for a 15.6 kg piece: 50000 per tonne gives 50000 / 1000 × 15.6 = 780; 50
                // per kg gives 780 as well; per piece the entered price is used as is.
                if (costPos == 0) onecost = stoimost / 1000 * onemass;
                if (costPos == 1) onecost = stoimost * onemass;
                if (costPos == 2) onecost = stoimost;
                // rodCount is reset at the start of solve() and set only when a count is entered,
                // so without a count allcost is 0.
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result,
                        ms.nF(onecost, 2), valute,
                        ms.nF(allcost, 2), valute));

                saveInput += "\n" + costvalute.getText().toString() + " " +
                        in10.getText().toString() + " " + costType;
            }
        }

        // Если чек ==2, то пользователь выбрал вариант искать по массе.
        if (chek == 2) {
            // if fields are empty, don`t do nothing
            if ( in1.length() == 0 || in2.length() == 0 || in8.length() == 0 ) {
                result.setText("");
                return;
            }

            if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in8)) return;
            float getshirina = Float.parseFloat(in1.getText().toString());
            float gettolshina = Float.parseFloat(in2.getText().toString());
            float getves = Float.parseFloat(in8.getText().toString());

            // Массу, введенную пользователем, значение onemass для использования в расчёте далее
            onemass = getves;
            // Converting kilograms to grams lets the reverse of the length formula return metres
            // directly.
            double vesgrame = getves * 1000; // вес массы введенной пользователем переводим в граммы
            double shirina_tolshina = getshirina * gettolshina; // перемножаем ширина на толщина
            // Заготовка для расчета длины L,   L=GG/(mass*ширина*толщина)
            double GG_mass_shir_tol = vesgrame / (mass * shirina_tolshina);
            float fromGG = (float)GG_mass_shir_tol; // переводим во float
            // пишем в переменную oneLg чтобы отдельный lg и масса
            oneLg = fromGG;
            result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(fromGG, 2))));

            saveInput = metalType;
            saveInput += "\n" + getString(R.string.prokatlistShirina) + " " + in1.getText().toString() + getString(R.string.hint_mm);
            saveInput += "\n" + getString(R.string.prokatlistTolshina) + " " + in2.getText().toString() + getString(R.string.hint_mm);
            saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

            // Если пользователь ввел в 3-е поле значения количество листов
            if ( in9.length() != 0 ) {
                if (!ms.isNumber(in9)) return;
                float kolvo = Float.parseFloat(in9.getText().toString());

                rodCount = kolvo;
                allmass = onemass * rodCount;
                // Total length is the per-piece length from the entered mass times the count;
                // total mass uses the entered mass itself as onemass.
                alllength = oneLg * kolvo;
                result.append(getString(R.string.metal_itog4, ms.nF(alllength, 3), ms.nF(allmass, 2)));
                saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }

            // Если пользователь заполнил поле "стоимость"
            if ( in10.length() != 0 ) {
                if (!ms.isNumber(in10)) return;
                float stoimost = Float.parseFloat(in10.getText().toString());

                costValue = stoimost;
                // onemass here is the mass the user typed, so the per-tonne and per-kilogram
                // prices apply to that entered mass.
                if (costPos == 0f) onecost = stoimost / 1000 * onemass;
                if (costPos == 1f) onecost = stoimost * onemass;
                if (costPos == 2f) onecost = stoimost;
                // As in the length branch, allcost stays 0 unless a count was entered, since
                // rodCount was zeroed at the top.
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result,
                        ms.nF(onecost, 2), valute,
                        ms.nF(allcost, 2), valute));

                saveInput += "\n" + costvalute.getText().toString() + " " +
                        in10.getText().toString() + " " + costType;
            }
        }

        // The cost is attached to the save object only when a total was computed; a zero total
        // leaves whatever simpleClean() left there.
        if (allcost != 0)
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));

        // подготовка данных в буфер для отправки
        share = getString(R.string.title_metall_prokatlist) + "\n" + saveInput + "\n" + result.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_prokatlist_random);

        // startSetup() creates ms, hp and resObject and reads valute; the ms.tw calls and the cost
        // label below depend on it, so it must come first.
        startSetup();
        initUiButtons();

        // Starts in "by length" mode, matching the length row being the default visible one.
        chek = 1;

        findView();

        // Поля ввода, при изменении которых результат пересчитывается
        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);

        // Uses the currency symbol loaded by startSetup() to fill the cost label.
        costvalute.setText(getString(R.string.cost_valute, valute));

        // Спиннер выбора металла, задающий его плотность
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.metallist, R.layout.spinlight);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMetall.setAdapter(adapter);
        // Android calls onItemSelected for the initial selection once the spinner is laid out, so
        // mass is set for position 0 without user action.
        spinMetall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen name is looked up again from the same array resource so the saved
                // summary shows the metal by name.
                metalType = getResources().getStringArray(R.array.metallist)[position];
                switch (position) {
                    case 0: // Сталь
                        mass = 7.8;
                        break;
                    case 1: // Чугун
                        mass = 7.3;
                        break;
                    case 2: // Алюминий
                        mass = 2.7;
                        break;
                    case 3: // Бронза
                        mass = 8.3;
                        break;
                    case 4: // Латунь
                        mass = 8.55;
                        break;
                    case 5: // Магний
                        mass = 1.738;
                        break;
                    case 6: // Медь
                        mass = 8.93;
                        break;
                    case 7: // Никель
                        mass = 8.8;
                        break;
                    case 8: // Олово
                        mass = 7.28;
                        break;
                    case 9: // Свинец
                        mass = 11.34;
                        break;
                    case 10: // Титан
                        mass = 4.5;
                        break;
                    case 11: // Цинк
                        mass = 7.135;
                        break;
                    case 12: // Сплав дюралюминий
                        mass = 2.79;
                        break;
                    case 13: // Сплав бабит
                        mass = 7.2;
                        break;
                    case 14: // нержавеющая сталь 08Х18Н9
                        mass = 7.75;
                        break;
                }
                // Recalculates immediately so the result reflects the new density without waiting
                // for a field edit.
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter2);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                costType = getResources().getStringArray(R.array.metallcosts)[position];
                // Positions outside 0 to 2 change neither costPos nor trigger a recalculation,
                // though costType is still updated.
                switch (position) {
                    case 0: // За тонну
                        costPos = 0;
                        solve();
                        break;
                    case 1: // За кг
                        costPos = 1;
                        solve();
                        break;
                    case 2: // За штуку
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
     * Эта функция проверяет, выбрана ли радиокнопка, и выполняет расчеты с правильными единицами
     */
    public void onRadioButtonClicked(View view) {
        // Check which radio button was clicked
        boolean checked = ((RadioButton) view).isChecked();
        int id = view.getId();
        // chek changes only when the button reports itself checked, but the rows switch and the
        // fields clear in either case.
        if (id == R.id.dlina) {
            if (checked)
                chek = 1;
            dlina.setVisibility(View.VISIBLE);
            ves.setVisibility(View.GONE);
            // Each of these setText calls fires afterTextChanged, so solve() runs several times
            // while fields are being emptied, then once more at the end.
            in1.setText("");
            in2.setText("");
            in7.setText("");
            in8.setText("");
            in9.setText("");
            in10.setText("");
            result.setText("");
            solve();
        } else if (id == R.id.massa) {
            if (checked)
                chek = 2;
            // The mass row replaces the length row; in8 is read in this mode instead of in7.
            dlina.setVisibility(View.GONE);
            ves.setVisibility(View.VISIBLE);
            in1.setText("");
            in2.setText("");
            in7.setText("");
            in8.setText("");
            in9.setText("");
            in10.setText("");
            result.setText("");
            solve();
        }
    }

    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The default applies when the preference has never been written.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб"); // Достаём символ валюты
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    private LinearLayout save_bottom_sheet;
    /** Boilerplate part of code for working UI buttons *******************************************/
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        // copyToClip() and share() come from CalcActivity and use the share text that solve() last
        // built.
        ivCopy.setOnClickListener(view -> copyToClip());

        ivShare.setOnClickListener(view -> share());

        ivSave.setOnClickListener(v -> {
            // The analytics event is logged after the save sheet is requested, on each tap of the
            // save icon.
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_prokatlist_random");
        });

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());

        // Save sheet
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The bottom-sheet behaviour must be attached before setupSaveSheet() configures it.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // Non imperial info
        try {
            SharedPreferences metricPrefs =
                    PreferenceManager.getDefaultSharedPreferences(this);
            String metricSys = metricPrefs.getString("metric", "si");
            // The notice is shown only for the "imp" setting; any other or absent value keeps the
            // metric default "si" and leaves the notice hidden.
            if (metricSys.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Subscription block
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        // Must run after the four purchase views are bound, since it works with those fields.
        setupSubsPrefs();
    }

    /** Get data for saving **********************************************************************/
    @Override
    public ResObject checkResult() {
        // check and file input from user
        resObject.setObjImage("metal_sheet_rnd");
        resObject.setObjTitle(getString(R.string.title_metall_prokatlist));
        resObject.setDate(hp.time());
        // Input summary, result and currency are copied only when a result is shown; otherwise a
        // toast asks for input and the partly filled object is still returned.
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }

        return resObject;
    }

    /** Clean all data that user input ***********************************************************/
    @Override
    public void clean() {
        // Only the fields and result are cleared; mode, metal and price basis stay selected, and
        // each setText again triggers solve().
        in1.setText("");
        in2.setText("");
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling so the activity is closed even if the
        // superclass does not.
        super.onBackPressed();
        finish();
    }
}
