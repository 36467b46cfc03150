/*
 * Computes the weight or the length of a metal profile whose cross-section area is taken as b*t +
 * (a - t)*t, that is, two legs of widths a and b sharing one thickness t. It also gives optional
 * totals for a piece count and a price. The radio buttons pick the mode held in chek, the metal
 * spinner sets the density in mass and the price spinner sets costPos. Each of these, like every
 * edit in a watched input (through afterTextChanged), reruns solve(), which rebuilds the result
 * view, saveInput and share from scratch. checkResult() hands the last saveInput and result text
 * to the inherited save sheet.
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
 * Passed as the TextWatcher argument to ms.tw for every input field; of the three callbacks only
 * afterTextChanged does work.
 */
public class MetalCornerCustom extends CalcActivity implements TextWatcher {

    /**
     * solve() parses in1, in2 and in3 as a, b and t, in7 as piece length (mode 1), in8 as piece
     * mass (mode 2), in9 as piece count and in10 as price; units follow the hint strings appended
     * to saveInput.
     */
    EditText in1, in2, in3, in7, in8, in9, in10;
    //результат
    TextView result; //TextView результат
    /**
     * These results are fields, not locals, so a value keeps its last assignment across solve()
     * calls until it is overwritten. solve() resets rodCount and allcost at its start.
     */
    float onemass, onecost, allcost, allmass, alllength, rodCount, costValue, costPos, rodLeng;
    //выбранный режим расчета
    double chek;
    //выпадающие списки
    Spinner spinMetall, metallcosts;
    //таблица длины, таблица массы
    TableRow dlina, ves;
    //плотность, тип стали, валюта
    double mass;
    /**
     * Both hold the display text of the selected spinner items: metalType heads saveInput and
     * costType ends its price line, so each stays null until its spinner reports a selection.
     */
    String metalType, sizeName, costType;
    /**
     * Read once from the "valute" preference in startSetup(); used in the price caption, the cost
     * lines of the result and the saved object.
     */
    public String valute;
    TextView costvalute;
    //длина одной детали
    float oneLg;

    /**
     * Reset to empty at the start of each solve() and built line by line as inputs are accepted,
     * so an early return leaves it partial or empty.
     */
    private String saveInput;

    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * onCreate calls this before costvalute.setText, which needs costvalute already found here.
     */
    private void findView() {
        result = findViewById(R.id.result);
        dlina = findViewById(R.id.lay_dlina);
        ves = findViewById(R.id.lay_ves);
        spinMetall = findViewById(R.id.spinMetall);
        metallcosts = findViewById(R.id.metallcosts);
        costvalute = findViewById(R.id.costvalute);
    }

    /**
     * Binds the inherited toolbar, save-sheet and subscription views of CalcActivity with their
     * click handlers; the save button opens the inherited save fragment and logs an analytics
     * event.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view1 -> copyToClip());
        ivShare.setOnClickListener(view12 -> share());
        ivSave.setOnClickListener(view13 -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_ugol_random");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(MetalCornerCustom.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view1 -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view1 -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view1 -> super.hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // BottomSheetBehavior.from needs the view found on the line above and requires it to sit
        // in a CoordinatorLayout; setupSaveSheet() runs only after saveBottomSheet is assigned.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        try {
            // A notice is shown only when the "metric" preference is "imp", with "si" as the
            // fallback; solve() still takes inputs as typed. Any exception is printed and setup
            // continues.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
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

    //Метод "Решение"
    private void solve() {

        // resObject is cleared first, and the cost is set on it again at the end only when this
        // pass produces a non-zero total.
        resObject.simpleClean();

        result.setText(""); //вывод результата

        // share is assigned only at the very end, so any early return below leaves it empty even
        // when a partial result is on screen.
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        //расчет массы по длине
        if (chek == 1) {
            // Mode 1 (mass from length) needs a, b, t and length; if any is empty the result is
            // blanked and the method returns before share is built.
            if (in1.length() == 0 || in2.length() == 0 || in3.length() == 0 || in7.length() == 0) {
                result.setText("");
                return;
            } else {
                //масса равна плотности, умноженной на площадь рассчитываемой детали
                float a, b, t;
                if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in3) || !ms.isNumber(in7)) return;
                a = Float.parseFloat(in1.getText().toString());
                b = Float.parseFloat(in2.getText().toString());
                t = Float.parseFloat(in3.getText().toString());
                rodLeng = Float.parseFloat(in7.getText().toString());
                // Example: a = 50, b = 50, t = 5 gives area 50*5 + 45*5 = 475; with length 6 and
                // density 7.8 the piece mass is 6 * 475 * 7.8 / 1000 = 22.23.
                onemass = (float) (rodLeng * ((b * t) + (a - t) * t) * mass / 1000);
                result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(onemass, 3))));
                //Создаем строку для сохранения
                saveInput = metalType;
                saveInput += ("\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm));
                saveInput += ("\n" + getString(R.string.tubeB) + " " + in2.getText().toString() + getString(R.string.hint_mm));
                saveInput += ("\n" + getString(R.string.tubeC) + " " + in3.getText().toString() + getString(R.string.hint_mm));
                saveInput += ("\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m)));
                // The count is optional. A non-numeric count returns here, leaving only the
                // single-piece mass shown and no price lines; 10 pieces in the example give 222.3
                // and 60.
                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    allmass = rodCount * onemass;
                    alllength = rodCount * rodLeng;
                    result.append(getString(R.string.metal_itog2,
                            ms.nF(allmass, 3),
                            ms.nF(alllength, 3)));
                    saveInput += ("\n" + getString(R.string.metal_input3, in9.getText().toString()));
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // costPos follows the price spinner: 0 treats the price as per tonne (50000 *
                    // 22.23 / 1000 = 1111.5), 1 as per kilogram, 2 as per piece. costPos is only
                    // ever set to 0, 1 or 2, so exactly one branch applies.
                    if (costPos == 0) onecost = costValue / 1000 * onemass;//цена за тонну
                    if (costPos == 1) onecost = costValue * onemass;//цена за кг
                    if (costPos == 2) onecost = costValue;//цена за штуку
                    // Total cost uses rodCount, which is reset at the start of solve(), so it is 0
                    // unless the count field is filled.
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result,
                            ms.nF(onecost, 2), valute,
                            ms.nF(allcost, 2), valute));
                    saveInput += ("\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType);
                }
            }
        }
        //расчет длины по массе
        if (chek == 2) {
            // Mode 2 (length from mass) requires in8 instead of in7, and in7 is not read in this
            // branch.
            if (in1.length() == 0 || in2.length() == 0 || in3.length() == 0 || in8.length() == 0) {
                result.setText("");
                return;
            } else {
                //масса равна плотности, умноженной на площадь рассчитываемой детали
                float a, b, t;
                if (!ms.isNumber(in1) || !ms.isNumber(in2) || !ms.isNumber(in3) || !ms.isNumber(in8)) return;
                a = Float.parseFloat(in1.getText().toString());
                b = Float.parseFloat(in2.getText().toString());
                t = Float.parseFloat(in3.getText().toString());
                onemass = Float.parseFloat(in8.getText().toString());
                // Inverse of the mode 1 formula: with the same profile, a mass of 22.23 gives 1000
                // * 22.23 / (7.8 * 475) = 6.0.
                oneLg = (float) (1000 * onemass / (mass * ((b * t) + (a - t) * t)));
                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
                //Создаем строку для сохранения
                saveInput = metalType;
                saveInput += ("\n" + getString(R.string.tubeA) + " " + in1.getText().toString() + getString(R.string.hint_mm));
                saveInput += ("\n" + getString(R.string.tubeB) + " " + in2.getText().toString() + getString(R.string.hint_mm));
                saveInput += ("\n" + getString(R.string.tubeC) + " " + in3.getText().toString() + getString(R.string.hint_mm));
                saveInput += ("\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg));
                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    // Here the count scales the computed length oneLg; metal_itog4 takes length
                    // before mass, the reverse order of metal_itog2.
                    rodCount = Float.parseFloat(in9.getText().toString());
                    allmass = rodCount * onemass;
                    alllength = rodCount * oneLg;
                    result.append(getString(R.string.metal_itog4,
                            ms.nF(alllength, 3),
                            ms.nF(allmass, 2)));
                    saveInput += ("\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString());
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    if (costPos == 0) onecost = costValue / 1000 * onemass;//цена за тонну
                    if (costPos == 1) onecost = costValue * onemass;//цена за кг
                    if (costPos == 2) onecost = costValue;//цена за штуку
                    // The price basis uses onemass, which in this mode is the entered mass;
                    // without a count, rodCount is 0 and so is allcost.
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result,
                            ms.nF(onecost, 2), valute,
                            ms.nF(allcost, 2), valute));
                    saveInput += ("\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType);
                }
            }
        }
        // allcost is reset at the top of solve(), so the cost is attached only when this pass has
        // produced a non-zero total.
        if (allcost != 0)
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        // Joins the title, the input lines and the displayed result; reached only when no return
        // above has fired.
        share = getString(R.string.title_metall_ugolok) + "\n" + saveInput + "\n" + result.getText().toString();
    }

    /**
     * Creates hp, ms, ac and resObject and reads the currency. It runs first in onCreate because
     * the ms.tw calls and every solve() use ms and resObject.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences savedData = PreferenceManager.getDefaultSharedPreferences(this);
        valute = savedData.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_ugolok_random);

        // Order matters: helpers first, then toolbar views, then the default mode 1, then result
        // views, then inputs and spinners.
        startSetup();
        initUiButtons();
        //Радиокнопка
        chek = 1;
        findView();

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);
        // The caption of the price field shows the currency read in startSetup().
        costvalute.setText(getString(R.string.cost_valute, valute));

        //Выподающий список - стоимость
        ArrayAdapter<CharSequence> adapterCost = ArrayAdapter.createFromResource(
                this, R.array.metallcosts, R.layout.helvspinner);
        adapterCost.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapterCost);
        // Stores the chosen basis text for saveInput and its position in costPos, then recomputes
        // so the cost lines follow the new basis; a position outside 0 to 2 only updates costType.
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];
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

        // выпадающий список - тип стали
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.metallist, R.layout.spinlight);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMetall.setAdapter(adapter2);
        // Each position of the metal list maps to one density in mass; a position beyond 14 keeps
        // the previous density, but solve() still reruns.
        spinMetall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                metalType = getResources().getStringArray(R.array.metallist)[selectedItemPosition];
                // плотность выбранного металла
                switch (selectedItemPosition) {
                    case 0:
                        mass = 7.8;
                        break;
                    case 1:
                        mass = 7.3;
                        break;
                    case 2:
                        mass = 2.7;
                        break;
                    case 3:
                        mass = 8.3;
                        break;
                    case 4:
                        mass = 8.55;
                        break;
                    case 5:
                        mass = 1.738;
                        break;
                    case 6:
                        mass = 8.93;
                        break;
                    case 7:
                        mass = 8.8;
                        break;
                    case 8:
                        mass = 7.28;
                        break;
                    case 9:
                        mass = 11.34;
                        break;
                    case 10:
                        mass = 4.5;
                        break;
                    case 11:
                        mass = 7.135;
                        break;
                    case 12:
                        mass = 2.79;
                        break;
                    case 13:
                        mass = 7.2;
                        break;
                    case 14:
                        mass = 7.75;
                        break;
                }
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //Метод "Чек"
    public void onRadioButtonClicked(View view) {

        // Проверка что кнопка выбрана
        boolean ch = ((RadioButton) view).isChecked();

        // Проверка какая кнопка выбрана
        switch (view.getId()) {
            // Each mode button sets chek only when it is checked and swaps which of the length and
            // mass rows is visible. It clears every input so values typed for one mode are not
            // read in the other. The closing solve() then finds required fields empty, so result,
            // saveInput and share end empty.
            case R.id.dlina:
                if (ch) chek = 1;
                dlina.setVisibility(View.VISIBLE);
                ves.setVisibility(View.GONE);

                in1.setText("");
                in2.setText("");
                in3.setText("");
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;

            case R.id.massa:
                if (ch) chek = 2;
                dlina.setVisibility(View.GONE);
                ves.setVisibility(View.VISIBLE);

                in1.setText("");
                in2.setText("");
                in3.setText("");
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit in any watched field recomputes everything; solve() has no partial update.
        solve();
    }

    @Override
    public ResObject checkResult() {
        // Image key, title and date are set on every call, but input, result and currency only
        // when a result is shown. On an empty result the toast appears and the same resObject is
        // still returned.
        resObject.setObjImage("metal_corn_rnd");
        resObject.setObjTitle(getString(R.string.title_metall_ugolok));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(MetalCornerCustom.this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    @Override
    public void clean() {
        // Only inputs and the result view are cleared; chek, the spinner selections, saveInput and
        // share are not touched here.
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    @Override
    public void onBackPressed() {
        // finish() runs after super.onBackPressed(), which by default already finishes the
        // activity.
        super.onBackPressed();
        finish();
    }
}
