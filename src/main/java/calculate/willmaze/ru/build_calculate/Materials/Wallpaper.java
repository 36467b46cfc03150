/*
 * Computes how many wallpaper rolls a wall needs, with each strip lengthened to a whole number of
 * pattern repeats. It shows area, rolls, strips, strip length and cost in one text view. onCreate
 * builds the shared helpers and wires the toolbar buttons and input fields; the roll-size spinner
 * listener stores a preset roll width and length and then runs solve, and afterTextChanged reruns
 * solve after each edit. solve uses mode to choose between the preset roll size and the two custom
 * size fields, then fills result, saveInput, share and the cost on resObject. checkResult packs
 * that same state for saving, so it reflects whichever solve ran last.
 */
package calculate.willmaze.ru.build_calculate.Materials;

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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * The activity is its own TextWatcher, so an edit in any field handed over with it can end in
 * solve. Most numeric results are kept in fields rather than locals, and each solve run overwrites
 * the ones it reaches.
 */
public class Wallpaper extends CalcActivity implements TextWatcher {

    /**
     * Currency label read from default shared preferences under "valute", with "руб" as the
     * default. It is appended to the cost line and the saved price line, and stored on resObject.
     */
    public String valute;
    /**
     * Working values of solve, in metres. They persist between runs, so trimWaste, which is set
     * only when a repeat is given, keeps its old number after a run without a repeat. rollWidth
     * and rollLength are written only by the spinner listener and are read only in mode 1.
     */
    double rollLength, rollsNeeded, spareStrips, cl, dd,
            stripsNeeded, mode, ss, ts, wasteLength,
            rollWidth, remainderStrips, trimWaste, remainderLength,
            leftoverLength, maxStripCount, minRollCount, stripsPerRoll, extraRolls, totalStrips, adjustedHeight, totalArea;
    //stripsNeeded - полотнищ нужно, remainderStrips - остаток полотен, leftoverLength - остаток длины рулона
    //rollLength - длина одного рулона, rollWidth - ширина одного рулона
    //mode - 1 - размер рулона из списка, 2 - свой размер рулона
    //trimWaste - отход по рапорту в метрах
    //wasteLength - отход в метрах
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Room width and height in metres, pattern repeat in centimetres, and price per roll. dlm and
     * shm hold the custom roll length and width, which only mode 2 reads.
     */
    EditText roomWidth, roomHeight, patternRepeat, price, dlm, shm;
    TextView wallet, result, currencyLabel;
    /**
     * rulon_dlm and rulon_shm hold the custom roll fields and main_size holds the spinner.
     * onRadioButtonClicked shows one group and hides the other.
     */
    TableRow rulon_dlm, rulon_shm;
    Spinner spinOboi;
    LinearLayout main_size;
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    /**
     * numberFormat formats every figure written to result, using the device locale and at most two
     * fraction digits. decimalFormat, by contrast, always uses a dot separator.
     */
    NumberFormat numberFormat;
    public DecimalFormat decimalFormat;
    DecimalFormatSymbols decimalSymbols;
    /**
     * Label of the chosen spinner entry, used in the first saved input line in mode 1. It stays
     * empty until the spinner reports a selection.
     */
    private String wallpaperSelectedSize = "";
    /**
     * Plain-text summary of the inputs from the last successful solve. solve resets it to empty at
     * the start of each run, and checkResult saves it as it stands.
     */
    private String saveInput;
    /**
     * startSetup must run before anything else because the listeners and solve use the helpers and
     * resObject it creates. mode starts at 1, so solve uses the spinner sizes until a radio button
     * changes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oboi);
        startSetup();
        initUiButtons();
        mode = 1;
        decimalSymbols = DecimalFormatSymbols.getInstance();
        decimalSymbols.setDecimalSeparator('.');
        decimalFormat = new DecimalFormat("0.##", decimalSymbols);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);

        // Each input field is passed along with this activity, which is the TextWatcher whose
        // afterTextChanged calls solve.
        roomWidth = findViewById(R.id.std); ms.tw (roomWidth, this);
        roomHeight = findViewById(R.id.stv);ms.tw (roomHeight, this);
        patternRepeat = findViewById(R.id.rapport);ms.tw (patternRepeat, this);
        price = findViewById(R.id.cena);ms.tw (price, this);
        dlm = findViewById(R.id.dlm);ms.tw (dlm, this);
        shm = findViewById(R.id.shm);ms.tw (shm, this);
        rulon_dlm = findViewById(R.id.rulon_dlm);
        rulon_shm = findViewById(R.id.rulon_shm);
        main_size = findViewById(R.id.main_size);
        spinOboi = findViewById(R.id.spinOboi);
        result = findViewById(R.id.result);
        currencyLabel = findViewById(R.id.mon);
        // The currency is read again here to fill the label, with the same "руб" default that
        // startSetup uses.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        currencyLabel.setText(valute);

        // Spinner и его слушатель
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.oboi, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinOboi.setAdapter(adapter);
        spinOboi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The label comes from the same string array the adapter was built from, so the
                // index matches the entry the user sees.
                wallpaperSelectedSize = getResources().getStringArray(R.array.oboi)[selectedItemPosition];
                // Each position sets a roll width and length in metres. A position outside 0 to 10
                // keeps the previous pair. Before any selection both values are 0, which makes
                // stripsPerRoll 0, so solve shows the warning toast and stops.
                switch (selectedItemPosition)
                {
                    case 0:
                        rollWidth = 0.53;
                        rollLength = 8;
                        break;
                    case 1:
                        rollWidth = 0.53;
                        rollLength = 10;
                        break;
                    case 2:
                        rollWidth = 0.53;
                        rollLength = 12;
                        break;
                    case 3:
                        rollWidth = 0.53;
                        rollLength = 15;
                        break;
                    case 4:
                        rollWidth = 0.60;
                        rollLength = 8;
                        break;
                    case 5:
                        rollWidth = 0.60;
                        rollLength = 10;
                        break;
                    case 6:
                        rollWidth = 0.74;
                        rollLength = 10;
                        break;
                    case 7:
                        rollWidth = 1.06;
                        rollLength = 5;
                        break;
                    case 8:
                        rollWidth = 1.06;
                        rollLength = 10;
                        break;
                    case 9:
                        rollWidth = 1.06;
                        rollLength = 12;
                        break;
                    case 10:
                        rollWidth = 1.06;
                        rollLength = 25;
                        break;
                }
                // Recomputes at once, so the result follows the new roll size without waiting for
                // a field edit.
                solve();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Chooses the first preset, 0.53 by 8 m. rollWidth and rollLength are filled only when the
        // listener above reports this selection.
        spinOboi.setSelection(0);
    }

    /**
     * Binds the toolbar and save-sheet views held by the base activity. saveBottomSheet must be
     * built from save_bottom_sheet before setupSaveSheet is called. The save click opens the save
     * view first and then logs an analytics event.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());

        ivShare.setOnClickListener(view -> {
            share();
        });

        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_oboi");
        });


        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            super.showFunctionView();
        });
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        super.setupSaveSheet();

        // A missing preference reads as "si", and only the value "imp" reveals the non_imp_info
        // view. Any exception while reading is printed and ignored, so the rest of the setup still
        // runs.
        try{
            String unit = PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si");
            if(unit.equals("imp")){
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Creates the analytics instance, the helper objects and resObject. It has to run before
     * initUiButtons and before any solve call, because solve writes to resObject.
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in a watched field reruns the whole calculation. While a required field is
        // empty, the result shows the empty-fields message.
        solve();
    }

    @Override
    public void clean() {
        // Empties every input and the result view. mode and the spinner choice are left as they
        // were.
        roomWidth.setText("");
        roomHeight.setText("");
        patternRepeat.setText("");
        price.setText("");
        dlm.setText("");
        shm.setText("");
        result.setText("");
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.title_oboi));
        resObject.setDate(hp.time());
        if(result.getText().toString().length() != 0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so the activity ends here.
        super.onBackPressed();
        finish();
    }

    /**
     * Switches between preset and custom roll size, and the view must be a RadioButton for the
     * cast to work. mode changes only when the clicked button is checked, but the rows are toggled
     * and result, dlm and shm are cleared either way.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton)view).isChecked();

        int id = view.getId();
        if (id == R.id.spisok) {
            if (checked) mode = 1; // Размер рулона из списка
            rulon_dlm.setVisibility(View.GONE);
            rulon_shm.setVisibility(View.GONE);
            main_size.setVisibility(View.VISIBLE);
            result.setText("");
            dlm.setText("");
            shm.setText("");
        } else if (id == R.id.svoi) {
            if (checked) mode = 2; // Свой размер рулона
            rulon_dlm.setVisibility(View.VISIBLE);
            rulon_shm.setVisibility(View.VISIBLE);
            main_size.setVisibility(View.GONE);
            result.setText("");
            dlm.setText("");
            shm.setText("");
        }
    }

    /**
     * Recomputes everything from the current fields. It first clears resObject, result, saveInput
     * and share, so an incomplete, unparsable or rejected input leaves nothing from the previous
     * run to save or share.
     */
    private void solve(){
        resObject.simpleClean();
        result.setText("");

        saveInput = "";
        share = "";

        // mode is set only to 1 or 2. The two branches repeat the same steps and differ only in
        // where the roll size comes from and in the first saved line.
        if (mode > 0) {
            if (mode == 1) {

                // An empty price becomes "0" so it never blocks the calculation, and the cursor
                // moves to the end of the new text.
                if (price.getText().toString().equals("")) { price.setText("0"); price.setSelection(price.getText().length()); }
                // Width, height and repeat are all required, and a repeat of 0 means the pattern
                // needs no matching.
                if (roomWidth.getText().toString().equals("") || roomHeight.getText().toString().equals("") || patternRepeat.getText().toString().equals(""))
                    result.setText(R.string.error_empty_fields);
                else {
                    String widthText = roomWidth.getText().toString();
                    String heightText = roomHeight.getText().toString();
                    String rapportText = patternRepeat.getText().toString();
                    String priceText = price.getText().toString();

                    // Commas become dots, so input such as "2,5" parses as 2.5.
                    widthText = widthText.replace(",", ".");
                    heightText = heightText.replace(",", ".");
                    priceText = priceText.replace(",", ".");
                    rapportText = rapportText.replace(",", ".");

                    double widthValue, heightValue, rapportValue, priceValue;
                    try {
                        widthValue = Double.parseDouble(widthText); //переводим ширину комнаты
                        heightValue = Double.parseDouble(heightText); //переводим высоту комнаты
                        rapportValue = Double.parseDouble(rapportText); //переводим рапорт
                        priceValue = Double.parseDouble(priceText); //переводим стоимость
                    } catch (NumberFormatException e) {
                        // A text that still fails to parse, such as "." alone, ends solve with the
                        // result left empty.
                        return;
                    }

                    //Если высота большая
                    if (heightValue > 10) Toast.makeText(getApplicationContext(), R.string.wall_not, Toast.LENGTH_SHORT).show();
                    else {

                        //Считаем площадь комнаты
                        totalArea = widthValue * heightValue;

                        //Если обои с рапортом
                        adjustedHeight = heightValue;

                        // The repeat is given in centimetres, and the strip is lengthened to the
                        // next whole number of repeats. Example: height 2.5 m and repeat 64 cm
                        // give 2.5 / 0.64 = 3.91, rounded up to 4, so adjustedHeight is 2.56 m and
                        // trimWaste is 0.06 m. With a repeat of 0 the strip stays at the wall
                        // height.
                        if (rapportValue != 0) {
                            //Перевод рапорта из см в м
                            rapportValue = rapportValue / 100;

                            //Находим рапорт
                            double dobavlen = Math.ceil(heightValue / rapportValue);

                            adjustedHeight = dobavlen * rapportValue; //Скорректированная высота с учетом рапорта
                            trimWaste = adjustedHeight - heightValue; //Отход в метрах
                        }

                        //Количество полотен в одном рулоне
                        stripsPerRoll = (int) (rollLength / adjustedHeight);
                        // Only whole strips count per roll: an 8 m roll with 2.5 m strips gives
                        // (int) 3.2 = 3. A strip longer than the roll gives 0, which shows the
                        // warning toast and stops before stripsPerRoll is used as a divisor below.
                        if (stripsPerRoll == 0) {
                            Toast.makeText(getApplicationContext(), R.string.wall_not, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //Количество полотен всего
                        stripsNeeded = Math.ceil(widthValue / rollWidth);

                        //Если полотна из разных рулонов
                        if ((remainderStrips = stripsNeeded % stripsPerRoll) > 0) {
                            //Количество рулонов
                            rollsNeeded = (int) ((stripsNeeded / stripsPerRoll) + 1);

                            //Остаток длины рулона
                            leftoverLength = rollLength - ((stripsNeeded % stripsPerRoll) * heightValue);

                            //Неизрасходованный рулон
                            extraRolls = rollsNeeded - 1;
                        }

                        //Если полотна все из одного рулона
                        else  {
                            //Количество рулонов
                            extraRolls = rollsNeeded = (int) (stripsNeeded / stripsPerRoll);
                            // When strips divide evenly, for example 9 strips at 3 per roll,
                            // rollsNeeded is exactly 3 with nothing left over. With 10 strips at 3
                            // per roll, the branch above gives (int)(3.33 + 1) = 4 rolls.
                            leftoverLength = 0;
                        }

                        //wasteLength отход длины полотна
                        wasteLength = (stripsNeeded * rollWidth) - widthValue;

                        //Остаток рулона в длину
                        remainderLength = rollLength % adjustedHeight;

                        //Сколько концов полос учесть
                        if (remainderLength == 0) extraRolls = 0;
                        // Cost is counted per whole roll. For example, room width 5 m, height 2.5
                        // m, no repeat and the 0.53 by 8 m roll give area 12.5, 10 strips (5 /
                        // 0.53 = 9.43 rounded up), 3 strips per roll and 4 rolls. At a price of
                        // 100 that costs 400.
                        double totalCost = rollsNeeded * priceValue;

                        // Only the first line goes through Html.fromHtml; the other lines are
                        // appended as plain strings. All figures are formatted by numberFormat, so
                        // 12.5 shows with the locale's separator and no more than two decimals.
                        result.setText(Html.fromHtml(getString(R.string.oboi_itog_pl, numberFormat.format(totalArea))));
                        result.append(getString(R.string.oboi_itog_rul, numberFormat.format(rollsNeeded)));
                        result.append(getString(R.string.oboi_itog_lists, numberFormat.format(stripsNeeded)));
                        result.append(getString(R.string.oboi_itog_list_dl, numberFormat.format(adjustedHeight)));

                        // A zero total, which an empty price produces, adds no cost line, and the
                        // cost is then stored as 0.
                        float savedCost = 0;
                        if (totalCost != 0) {
                            result.append(getString(R.string.oboi_itog_cena, numberFormat.format(totalCost), valute));
                            savedCost = (float) totalCost;
                        }

                        // saveInput records the field texts exactly as typed, not the parsed
                        // numbers, so a comma the user entered is kept in the saved copy.
                        saveInput = getString(R.string.wallpaper_save_1, wallpaperSelectedSize);
                        saveInput += "\n" + getString(R.string.wallpaper_save_3, patternRepeat.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_4, price.getText().toString(), valute);
                        saveInput += "\n" + getString(R.string.wallpaper_save_5, roomWidth.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_6, roomHeight.getText().toString());

                        // The cost is handed over as a float, taken from totalCost only when that
                        // total was not zero.
                        resObject.setObjCost(ms.nF(Float.valueOf(savedCost), 1));

                        // share joins the input summary with the plain text now shown in result,
                        // so it matches the formatted output.
                        share = saveInput + "\n" + result.getText().toString();
                    }
                }
            }
            // Custom size runs the same steps as mode 1, but roll length and width come from dlm
            // and shm. Both of these must also be filled, and the spinner's rollLength and
            // rollWidth are not read.
            if (mode == 2) {
                if (price.getText().toString().equals("")) { price.setText("0"); price.setSelection(price.getText().length()); }
                if (roomWidth.getText().toString().equals("") || roomHeight.getText().toString().equals("") || patternRepeat.getText().toString().equals("") || dlm.getText().toString().equals("") || shm.getText().toString().equals(""))
                    result.setText(R.string.error_empty_fields);
                else {
                    String widthText = roomWidth.getText().toString();
                    String heightText = roomHeight.getText().toString();
                    String rapportText = patternRepeat.getText().toString();
                    String priceText = price.getText().toString();
                    String rollLengthText = dlm.getText().toString();
                    String rollWidthText = shm.getText().toString();

                    widthText = widthText.replace(",", ".");
                    heightText = heightText.replace(",", ".");
                    priceText = priceText.replace(",", ".");
                    rapportText = rapportText.replace(",", ".");
                    rollLengthText = rollLengthText.replace(",", ".");
                    rollWidthText = rollWidthText.replace(",", ".");

                    double widthValue, heightValue, rapportValue, priceValue, rollLengthValue, rollWidthValue;
                    try {
                        widthValue = Double.parseDouble(widthText); //переводим ширину комнаты
                        heightValue = Double.parseDouble(heightText); //переводим высоту комнаты
                        rapportValue = Double.parseDouble(rapportText); //переводим рапорт
                        priceValue = Double.parseDouble(priceText); //переводим стоимость
                        // The custom roll dimensions are read in metres, like the preset sizes,
                        // for example dlm 10 and shm 1.06.
                        rollLengthValue = Double.parseDouble(rollLengthText); // длина рулона
                        rollWidthValue = Double.parseDouble(rollWidthText); // ширина рулона
                    } catch (NumberFormatException e) {
                        return;
                    }

                    // As in mode 1, a wall higher than 10 m shows the warning toast and leaves the
                    // result empty.
                    if (heightValue > 10) Toast.makeText(getApplicationContext(), R.string.wall_not, Toast.LENGTH_SHORT).show();
                    else {
                        //Считаем площадь комнаты
                        totalArea = widthValue * heightValue;

                        //Если обои с рапортом
                        adjustedHeight = heightValue;

                        if (rapportValue != 0) {
                            //Перевод рапорта из см в м
                            rapportValue = rapportValue / 100;

                            //Находим рапорт
                            double dobavlen = Math.ceil(heightValue / rapportValue);

                            adjustedHeight = dobavlen * rapportValue; //Скорректированная высота с учетом рапорта
                            trimWaste = adjustedHeight - heightValue; //Отход в метрах
                        }

                        //Количество полотен в одном рулоне
                        stripsPerRoll = (int) (rollLengthValue / adjustedHeight);
                        // A 10 m custom roll with 2.56 m strips gives (int) 3.9 = 3 strips. A roll
                        // shorter than one strip gives 0, which shows the toast and stops.
                        if (stripsPerRoll == 0) {
                            Toast.makeText(getApplicationContext(), R.string.wall_not, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //Количество полотен всего
                        stripsNeeded = Math.ceil(widthValue / rollWidthValue);

                        //Если полотна из разных рулонов
                        if ((remainderStrips = stripsNeeded % stripsPerRoll) > 0) {
                            //Количество рулонов
                            rollsNeeded = (int) ((stripsNeeded / stripsPerRoll) + 1);

                            //Остаток длины рулона
                            leftoverLength = rollLengthValue - ((stripsNeeded % stripsPerRoll) * heightValue);

                            //Неизрасходованный рулон
                            extraRolls = rollsNeeded - 1;
                        }

                        //Если полотна все из одного рулона
                        else {
                            //Количество рулонов
                            extraRolls = rollsNeeded = (int) (stripsNeeded / stripsPerRoll);
                            leftoverLength = 0;
                        }

                        //wasteLength отход длины полотна
                        wasteLength = (stripsNeeded * rollWidthValue) - widthValue;

                        //Остаток рулона в длину
                        remainderLength = rollLengthValue % adjustedHeight;

                        //Сколько концов полос учесть
                        if (remainderLength == 0) extraRolls = 0;

                        // Per-roll cost as in mode 1: the typed price times the rollsNeeded
                        // computed above.
                        double totalCost = priceValue * rollsNeeded;

                        result.setText(Html.fromHtml(getString(R.string.oboi_itog_pl, numberFormat.format(totalArea))));
                        result.append(getString(R.string.oboi_itog_rul, numberFormat.format(rollsNeeded)));
                        result.append(getString(R.string.oboi_itog_lists, numberFormat.format(stripsNeeded)));
                        result.append(getString(R.string.oboi_itog_list_dl, numberFormat.format(adjustedHeight)));

                        float savedCost = 0;
                        if (totalCost != 0) {
                            result.append(getString(R.string.oboi_itog_cena, numberFormat.format(totalCost), valute));
                            savedCost = (float) totalCost;
                        }

                        // The first saved line holds the typed custom length and width instead of
                        // the spinner label.
                        saveInput = getString(R.string.wallpaper_save_2, dlm.getText().toString(), shm.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_3, patternRepeat.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_4, price.getText().toString(), valute);
                        saveInput += "\n" + getString(R.string.wallpaper_save_5, roomWidth.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_6, roomHeight.getText().toString());

                        resObject.setObjCost(ms.nF(Float.valueOf(savedCost), 1));

                        // Built the same way as in mode 1, from the summary and the result text
                        // that was just written.
                        share = saveInput + "\n" + result.getText().toString();
                    }
                }
            }
        }
    }
}
