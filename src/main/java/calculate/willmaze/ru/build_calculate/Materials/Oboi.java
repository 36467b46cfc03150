/*
 * Works out how many wallpaper rolls and strips a wall needs, and their total price, and
 * recomputes the answer after each text edit and each roll-size change. The field chek selects the
 * mode. In mode 1 the spinner listener supplies stripWidth and rollLength from a fixed table. In
 * mode 2 the two custom roll inputs are used instead. solve() reads the inputs, writes the
 * formatted answer into result and builds the saveInput and share strings that the copy, share and
 * save buttons and checkResult() use. onCreate() must run startSetup() before anything touches
 * helpfull, ms, cbm or resObject, and it sets chek to 1 before the inputs get their watchers.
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
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * Implements TextWatcher so the activity itself can be handed to ms.tw for each input field; only
 * afterTextChanged does any work.
 */
public class Oboi extends CalcActivity implements TextWatcher {
    //Bottom Menu
    private CalcBottomMenu cbm;
    private ImageView ivCopy, ivShare, ivSave;
    private ImageView ivClearBtn, ivCalcBtn, backBtn;
    private TextView tvCopy, tvShare, tvSave;
    /**
     * nonImpInfo is looked up only when the "metric" preference is "imp"; otherwise it stays null.
     */
    private TextView nonImpInfo, ftInfoBtn;

    //Save sheet
    private String saveInput, share, unusedKpv;
    private FirebaseAnalytics firebaseAnalytics;
    private LinearLayout save_bottom_sheet;

    /**
     * These rows hold the custom roll length and width inputs; they are shown only in mode 2, and
     * main_size is shown only in mode 1.
     */
    TableRow rulon_dlm, rulon_shm;
    LinearLayout main_size;
    EditText wallHeight, wallWidth, patternRepeat, price, rollLengthInput, rollWidthInput;
    TextView currencyLabel, wallet, result;
    /**
     * Currency label read from the "valute" preference, with "руб" as the default; it is appended
     * to the price line and stored with saved results.
     */
    public String valute;
    Spinner spinOboi;
    DecimalFormatSymbols decimalFormatSymbols;
    public DecimalFormat h;
    /**
     * Label of the chosen spinner entry, copied into the saved input text in mode 1 only.
     */
    private String wallpaperSelectedSize = "";
    Helpfull helpfull;

    double unusedCl, unusedDd, unusedJ, unusedK, unusedSs, unusedTs, unusedY, unusedZ;
    /**
     * chek is 1 for preset roll sizes and 2 for custom sizes; at its default of 0, solve() does
     * nothing. stripWidth and rollLength are written only by the spinner listener, so mode 1
     * depends on a selection having been made.
     */
    double wallArea, chek, stripCount, spareRolls, stripWidth, stripsPerRoll, rollCount;
    /**
     * surplus is assigned only when the pattern repeat is nonzero, so with a zero repeat it keeps
     * whatever the previous calculation left in it.
     */
    double remainder, leftoverLength, wasteLength, remainderLength, surplus, coveredWidth, rollLength;

    NumberFormat numberFormat;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in any watched field triggers a full recomputation, so the result always
        // reflects the current contents of all inputs.
        solve();
    }

    @Override
    public ResObject checkResult() {
        // Title, image and date are always set, while the input, result text and currency are
        // added only when result is non-empty, i.e. after solve() produced output or an error
        // message.
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.title_oboi));
        resObject.setDate(helpfull.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        // The object is returned even when result was empty, in which case only a toast tells the
        // user that fields are missing.
        return resObject;
    }

    public void copyToClip() {
        helpfull.copybuff(this, share);
    }

    private void initUiButtons() {
        // Only the exact value "imp" reveals the extra info view; any other value, or none ("si"
        // by default), leaves it as laid out.
        SharedPreferences appSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (appSharedPreferences.getString("metric", "si").equals("imp")){
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }

        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        tvSave = findViewById(R.id.tvSave);
        tvShare = findViewById(R.id.tvShare);
        tvCopy = findViewById(R.id.tvCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        // Besides opening the save sheet, a "save_result" analytics event tagged "try_oboi" is
        // recorded on each tap.
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func",
                    "save_result", "try_oboi");
        });

        //CALCULATOR BTNS
        moreBtnsLayout = findViewById(R.id.moreBtnsLayout);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> helpfull.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showMoreBtns());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());

        // The inherited saveBottomSheet behaviour is taken from this layout before
        // setupSaveSheet() is called on the parent.
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
    }

    public void share() {
        helpfull.shareText(share, this);
    }

    private void solve() {
        // Clearing the previous answer first means that any early return below leaves an empty
        // result and empty share/save strings rather than stale numbers.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // The local h holds the parsed wall height and hides the DecimalFormat field of the same
        // name inside this method.
        double w, h, pr, priceDouble, rollWidth, customRollLength, repeatLength;
        // Mode 1 takes strip width and roll length from the spinner table; mode 2 parses them from
        // the two custom inputs.
        if (chek > 0) {
            // Рулон
            if (chek == 1) {
                // An empty price is written back as "0", so the price never blocks a result and an
                // unpriced calculation simply omits the cost line.
                if (price.getText().toString().equals("")) {
                    price.setText("0");
                    price.setSelection(price.getText().length());
                }
                // Height, width and repeat are all required; the repeat field must hold a value
                // even when it is 0.
                if (wallHeight.getText().toString().equals("") || wallWidth.getText().toString().equals("") || patternRepeat.getText().toString().equals("")) {
                    result.setText(R.string.error_empty_fields);
                } else {
                    String kkh = wallHeight.getText().toString(),
                            kkw = wallWidth.getText().toString(),
                            kkpr = patternRepeat.getText().toString(),
                            kkpr1 = price.getText().toString();
                    // Commas are swapped for dots so input typed with a comma decimal separator
                    // still parses with Double.parseDouble.
                    String kkh1 = kkh.replace(",", ".");
                    String kkw1 = kkw.replace(",", ".");
                    String kkpr2 = kkpr.replace(",", ".");
                    String kkpr3 = kkpr1.replace(",", ".");
                    try {
                        h = Double.parseDouble(kkh1);
                        w = Double.parseDouble(kkw1);
                        pr = Double.parseDouble(kkpr2);
                        priceDouble = Double.parseDouble(kkpr3);
                    } catch (NumberFormatException e) {
                        // Unparseable text ends the calculation silently; result was already
                        // cleared at the top of the method.
                        return;
                    }
                    // The value parsed from wallWidth is used below as the length of each strip,
                    // and values above 10 are rejected with a toast and no result.
                    if (w > 10) {
                        Toast.makeText(getApplicationContext(), R.string.wall_not, Toast.LENGTH_SHORT).show();
                    } else {

                        //площадь стены
                        wallArea = h * w;

                        // With a nonzero repeat, the strip length is rounded up to a whole number
                        // of repeats after dividing the repeat by 100: w 2.5 and repeat 64 give
                        // 0.64, ceil(3.906) = 4, so coveredWidth = 2.56 and surplus = 0.06.
                        coveredWidth = w;
                        if (pr != 0) {
                            repeatLength = pr / 100;
                            coveredWidth = Math.ceil(w / repeatLength) * repeatLength;
                            surplus = coveredWidth - w;
                        }

                        //количество листов в рулоне
                        stripsPerRoll = (int) (rollLength / coveredWidth);
                        // The int cast floors the count, so a strip longer than the roll gives 0
                        // and stops with a toast; for example, a 5 roll length against a 5.12
                        // strip.
                        if (stripsPerRoll == 0) {
                            Toast.makeText(getApplicationContext(), R.string.wall_not, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //количество листов нужно
                        stripCount = Math.ceil(h / stripWidth);

                        //количество рулонов нужно
                        remainder = stripCount % stripsPerRoll;
                        // rollCount is the ceiling of strips divided by strips per roll. With
                        // rollLength 8 and coveredWidth 2.56 there are 3 strips per roll; for h 5
                        // and stripWidth 0.53 the strip count is ceil(9.43) = 10, the remainder is
                        // 1, and (int)(3.33 + 1) gives 4 rolls.
                        if (remainder > 0) {
                            rollCount = (int) (stripCount / stripsPerRoll + 1);
                            // Continuing the example, one strip of length w 2.5 is cut from the
                            // last roll, so leftoverLength = 8 - 2.5 = 5.5.
                            leftoverLength = rollLength  - (stripCount % stripsPerRoll * w);
                            spareRolls = rollCount  - 1;
                        } else {
                            rollCount = (int) (stripCount / stripsPerRoll);
                            spareRolls = rollCount;
                            leftoverLength = 0;
                        }

                        //на сколько см оставшаяся стена меньше/больше куска от одного листа
                        wasteLength = stripCount * stripWidth - h;

                        //на сколько см кусок от одного рулона меньше/больше длины стены
                        remainderLength=  rollLength % coveredWidth;
                        // In the example 8 % 2.56 = 0.32, so spareRolls keeps its value; only an
                        // exact fit of strips in a roll zeroes it.
                        if (remainderLength == 0) {
                            spareRolls= 0;
                        }

                        // The total price is the whole number of rolls times the unit price, e.g.
                        // 4 rolls at 500 give 2000.
                        double wallpPrice = rollCount * priceDouble;
                        // Only the first line is parsed as HTML; the later lines are appended as
                        // plain text. numberFormat shows at most two fraction digits in the device
                        // locale.
                        result.setText(Html.fromHtml(getString(R.string.oboi_itog_pl, numberFormat.format(wallArea))));
                        result.append(getString(R.string.oboi_itog_rul,  numberFormat.format(rollCount)));
                        result.append(getString(R.string.oboi_itog_lists, numberFormat.format(stripCount)));
                        result.append(getString(R.string.oboi_itog_list_dl, numberFormat.format(coveredWidth)));
                        float cost = 0;
                        // A zero total, from an empty or "0" price, leaves out the price line and
                        // keeps cost at 0.
                        if (wallpPrice != 0) {
                            result.append(getString(R.string.oboi_itog_cena, numberFormat.format(wallpPrice), valute));
                            cost = (float) wallpPrice;
                        }

                        // The save text records the inputs as typed, not the parsed values; mode 1
                        // names the preset size, mode 2 the custom length and width.
                        saveInput = getString(R.string.wallpaper_save_1, wallpaperSelectedSize);
                        saveInput += "\n" + getString(R.string.wallpaper_save_3, patternRepeat.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_4, price.getText().toString(), valute);
                        saveInput += "\n" + getString(R.string.wallpaper_save_5, wallHeight.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_6, wallWidth.getText().toString());

                        // The cost passed on is the float total, or 0 when no price was given.
                        resObject.setObjCost(ms.nF(cost, 1));

                        cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
                        // The share text is the input summary followed by the displayed result,
                        // taken after every line has been appended.
                        share = saveInput + "\n" + result.getText().toString();
                    }
                }
            }
            // Свой
            if (chek == 2) {
                // Mode 2 repeats the mode 1 steps, but also requires the custom roll length and
                // width fields to be filled.
                if (price.getText().toString().equals("")) {
                    price.setText("0");
                    price.setSelection(price.getText().length());
                }
                if (wallHeight.getText().toString().equals("") || wallWidth.getText().toString().equals("") || patternRepeat.getText().toString().equals("")
                        || rollLengthInput.getText().toString().equals("") || rollWidthInput.getText().toString().equals("")) {
                    result.setText(R.string.error_empty_fields);
                } else {
                    String kkh = wallHeight.getText().toString(),
                            kkw = wallWidth.getText().toString(),
                            kkpr = patternRepeat.getText().toString(),
                            kkpr1 = price.getText().toString(),
                            kksm = rollLengthInput.getText().toString(),
                            kksh = rollWidthInput.getText().toString();
                    String kkh1 = kkh.replace(",", ".");
                    String kkw1 = kkw.replace(",", ".");
                    String kkpr2 = kkpr.replace(",", ".");
                    String kkpr3 = kkpr1.replace(",", ".");
                    String kksm1 = kksm.replace(",", ".");
                    String kksh1 = kksh.replace(",", ".");
                    try {
                        h = Double.parseDouble(kkh1);
                        w = Double.parseDouble(kkw1);
                        pr = Double.parseDouble(kkpr2);
                        priceDouble = Double.parseDouble(kkpr3);
                        // customRollLength and rollWidth here take the roles that rollLength and
                        // stripWidth have in mode 1.
                        customRollLength = Double.parseDouble(kksm1);
                        rollWidth = Double.parseDouble(kksh1);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (w > 10) {
                        Toast.makeText(getApplicationContext(), R.string.wall_not, Toast.LENGTH_SHORT).show();
                    } else {

                        //площадь стены
                        wallArea = h * w;

                        coveredWidth = w;
                        if (pr != 0) {
                            repeatLength = pr / 100;
                            coveredWidth = Math.ceil(w / repeatLength) * repeatLength;
                            surplus = coveredWidth - w;
                        }

                        //количество листов в рулоне
                        stripsPerRoll = (int) (customRollLength/coveredWidth);
                        // As in mode 1, a strip longer than the custom roll floors stripsPerRoll
                        // to 0 and stops the calculation with a toast.
                        if (stripsPerRoll == 0) {
                            Toast.makeText(getApplicationContext(), R.string.wall_not, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //количество листов нужно
                        stripCount= Math.ceil(h/rollWidth);

                        //количество рулонов нужно
                        remainder= stripCount % stripsPerRoll;
                        // The same ceiling division as mode 1: strips 7 with 2 per roll give
                        // remainder 1 and (int)(3.5 + 1) = 4 rolls.
                        if (remainder > 0) {
                            rollCount = (int) (stripCount / stripsPerRoll  + 1);
                            leftoverLength = customRollLength - (stripCount  % stripsPerRoll * w);
                            spareRolls = rollCount  - 1;
                        } else {
                            rollCount = (int) (stripCount / stripsPerRoll);
                            leftoverLength = 0;
                            spareRolls = rollCount;
                        }

                        //на сколько см оставшаяся стена меньше/больше куска от одного листа
                        wasteLength = stripCount * rollWidth - h;

                        //на сколько см кусок от одного рулона меньше/больше длины стены
                        remainderLength = customRollLength % coveredWidth;
                        if (remainderLength == 0) {
                            spareRolls = 0;
                        }

                        double wallpPrice = rollCount * priceDouble;
                        result.setText(Html.fromHtml(getString(R.string.oboi_itog_pl, numberFormat.format(wallArea))));
                        result.append(getString(R.string.oboi_itog_rul,  numberFormat.format(rollCount)));
                        result.append(getString(R.string.oboi_itog_lists, numberFormat.format(stripCount)));
                        result.append(getString(R.string.oboi_itog_list_dl, numberFormat.format(coveredWidth)));
                        float cost = 0;
                        if (wallpPrice != 0) {
                            result.append(getString(R.string.oboi_itog_cena, numberFormat.format(wallpPrice), valute));
                            cost = (float) wallpPrice;
                        }

                        // Unlike mode 1, the first saved line lists the custom roll length and
                        // width instead of a preset label.
                        saveInput = getString(R.string.wallpaper_save_2, rollLengthInput.getText().toString(), rollWidthInput.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_3, patternRepeat.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_4, price.getText().toString(), valute);
                        saveInput += "\n" + getString(R.string.wallpaper_save_5, wallHeight.getText().toString());
                        saveInput += "\n" + getString(R.string.wallpaper_save_6, wallWidth.getText().toString());

                        resObject.setObjCost(ms.nF(cost, 1));

                        cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
                        share = saveInput + "\n" + result.getText().toString();
                    }
                }
            }
        }
    }

    /**
     * Creates the helper objects that the button handlers, solve() and checkResult() rely on, so
     * it has to run before initUiButtons() and before any input can change.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences appSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The same preference is read again in onCreate() for the currency label, so both reads
        // see the same value.
        valute = appSharedPreferences.getString("valute", "руб");
        helpfull = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        cbm = new CalcBottomMenu(this);
        resObject = new ResObject();
    }

    @Override
    public void clean() {
        // Clears all six inputs and the result. The mode and the spinner choice, and with them
        // stripWidth and rollLength, are left as they were.
        wallHeight.setText("");
        wallWidth.setText("");
        patternRepeat.setText("");
        price.setText("");
        rollLengthInput.setText("");
        rollWidthInput.setText("");
        result.setText("");
    }

    @Override
    public void onBackPressed() {
        // finish() is called after the parent back handling so the calculator activity is closed.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: helpers first, then buttons, then cbm.varOn (which needs both cbm and
        // the button views), then the mode and formats, and only then the inputs and spinner that
        // can trigger solve().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oboi);

        startSetup();
        initUiButtons();
        cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);

        // The calculator opens in preset mode; chek must be nonzero before any watcher fires, or
        // solve() would do nothing.
        chek = 1;
        // h formats with a dot separator and up to two decimals whatever the locale, while
        // numberFormat, used for the result lines, keeps the locale's own separators.
        decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        decimalFormatSymbols.setDecimalSeparator('.');
        h = new DecimalFormat("0.##", decimalFormatSymbols);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);

        wallHeight = (EditText) findViewById(R.id.std);
        // Each input is passed to ms.tw together with this activity as the TextWatcher, pairing
        // that field with afterTextChanged.
        ms.tw(wallHeight, this);
        wallWidth = (EditText) findViewById(R.id.stv);
        ms.tw(wallWidth, this);
        patternRepeat = (EditText) findViewById(R.id.rapport);
        ms.tw(patternRepeat, this);
        price = (EditText) findViewById(R.id.cena);
        ms.tw(price, this);
        rollLengthInput = (EditText) findViewById(R.id.dlm);
        ms.tw(rollLengthInput, this);
        rollWidthInput = (EditText) findViewById(R.id.shm);
        ms.tw(rollWidthInput, this);
        rulon_dlm = (TableRow) findViewById(R.id.rulon_dlm);
        rulon_shm = (TableRow) findViewById(R.id.rulon_shm);

        main_size = (LinearLayout) findViewById(R.id.main_size);

        spinOboi = (Spinner) findViewById(R.id.spinOboi);
        result = (TextView) findViewById(R.id.result);
        currencyLabel = (TextView) findViewById(R.id.mon);

        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        currencyLabel.setText(valute);

        // The spinner entries come from R.array.oboi, and their positions must match the cases of
        // the switch below.
        ArrayAdapter<CharSequence> adaptStavData = ArrayAdapter.createFromResource(this, R.array.oboi, R.layout.helvspinner);
        adaptStavData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinOboi.setAdapter(adaptStavData);
        spinOboi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
                // Выбираем из массива стандартный размер рулона
                String[] stringArray = getResources().getStringArray(R.array.oboi);
                // The label is read from the same array as the adapter, so it matches the visible
                // entry.
                wallpaperSelectedSize = stringArray[position];
                // Each case sets a strip width and a roll length; a position with no case leaves
                // the previous values in place.
                switch (position) {
                    case 0:
                        stripWidth = 0.53;
                        rollLength = 8;
                        break;
                    case 1:
                        stripWidth = 0.53;
                        rollLength = 10;
                        break;
                    case 2:
                        stripWidth = 0.53;
                        rollLength = 12;
                        break;
                    case 3:
                        stripWidth = 0.53;
                        rollLength = 15;
                        break;
                    case 4:
                        stripWidth = 0.6;
                        rollLength = 8;
                        break;
                    case 5:
                        stripWidth = 0.6;
                        rollLength = 10;
                        break;
                    case 6:
                        stripWidth = 0.74;
                        rollLength = 10;
                        break;
                    case 7:
                        stripWidth = 1.06;
                        rollLength = 5;
                        break;
                    case 8:
                        stripWidth = 1.06;
                        rollLength = 10;
                        break;
                    case 9:
                        stripWidth = 1.06;
                        rollLength = 12;
                        break;
                    case 10:
                        stripWidth = 1.06;
                        rollLength = 25;
                        break;
                }
                // Recalculating right away makes the result follow a new roll size without any
                // further typing.
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> a) {
            }
        });
        // Selecting position 0 gives stripWidth 0.53 and rollLength 8 as the starting preset once
        // the listener runs.
        spinOboi.setSelection(0);
    }

    /**
     * Called for both radio buttons; any id other than the two handled here is ignored.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        int id = view.getId();
        if (id == R.id.spisok) {
            // chek changes only when the button is checked, but the layout changes and clearing
            // below run on every click.
            if (checked) {
                chek = 1;
            }
            // Switching to presets hides the custom rows, clears the custom inputs and the result,
            // and shows the preset size section.
            rulon_dlm.setVisibility(View.GONE);
            rulon_shm.setVisibility(View.GONE);
            main_size.setVisibility(View.VISIBLE);
            result.setText("");
            rollLengthInput.setText("");
            rollWidthInput.setText("");
        } else if (id == R.id.svoi) {
            if (checked) {
                chek = 2;
            }
            rulon_dlm.setVisibility(View.VISIBLE);
            rulon_shm.setVisibility(View.VISIBLE);
            main_size.setVisibility(View.GONE);
            result.setText("");
            rollLengthInput.setText("");
            rollWidthInput.setText("");
        }
    }
}
