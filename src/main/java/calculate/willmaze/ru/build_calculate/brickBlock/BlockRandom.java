/*
 * Estimates how many blocks of a user-defined size fill a wall section. Input can be metric or
 * imperial, with an optional mortar joint, weight per block, price per block and subtracted hollow
 * area. Every text edit, spinner pick and return to the foreground reruns solve or solveFoot,
 * chosen by FOOTRUN. Each run clears the old output, derives wall area, joint-padded volume and
 * block count, then writes the result text and a saveInput summary that share and checkResult
 * reuse. The hollow areas and their descriptions sit in public static fields, which outlive this
 * instance until onBackPressed resets them.
 */
package calculate.willmaze.ru.build_calculate.brickBlock;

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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowsFeetList;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowsList;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

import timber.log.Timber;

/**
 * Inherits many UI fields and helpers from CalcActivity (hp, ms, ac, resObject, share, FOOTRUN,
 * the save sheet). Implements TextWatcher so the activity itself can be handed to every input
 * field and rerun the calculation after each edit.
 */
public class BlockRandom extends CalcActivity implements TextWatcher {

    /**
     * Static, so the values persist across instances of this class. solve subtracts gr from the
     * metric wall area and solveFoot subtracts feetArea from the imperial one; a value of 0 means
     * no hollows. onBackPressed resets both to 0.
     */
    public static float gr = 0;
    public static float feetArea = 0;

    /**
     * Appended verbatim to the result text, after the hollow heading, only when the matching area
     * (gr or feetArea) is non-zero.
     */
    public static String hollows = "";
    public static String feetHollows = "";

    /**
     * Built in onCreate with at most 3, 1 and 0 fraction digits. The integer format only rounds
     * the shown count; the stored count keeps its fraction.
     */
    NumberFormat numberFormatThreeDigits, numberFormatOneDigit, numberFormatInteger;

    EditText dl, vs, sh, in1, in2, in3, in4, name, fin1, fin2, fin3, fin4, fdl, fvs, fsh, rast, frast;

    /**
     * Joint thickness in the same unit as the block sizes. solve adds it to every block dimension
     * and to the wall thickness; it is 0 when the rast field is empty.
     */
    float rastThickness;

    TextView mon, mon2, addsurface, result;
    private Spinner spinTolshina, fspinTolshina;
    float footLength, footHeight, footWidth, blockHeight, blockLength, blockWidth;
    TableLayout stdlay, footlay;

    private CardView addHollowBtn;

    private LinearLayout blockstd, blockft, usbutton;

    private LinearLayout save_bottom_sheet;

    private FirebaseAnalytics firebaseAnalytics;


    /**
     * Working values shared by solve and solveFoot, and overwritten on every run. ts and fts start
     * at 1, so the first thickness option applies until a spinner fires.
     */
    double costone, ts = 1, fts = 1, wallth = 0.0, waths, wl, wh, area, weigth, volume,
            weigthfound, weigthone, cost = 0.0, clearvolume, rastvolume,
            brv, countkub, fwaths, fwallth, rt, blockvol, count, countheigth, rastvol, rastT, volumeitog;

    String size, in1hint, in2hint;

    public String valute;

    private String saveInput;

    /**
     * Unit codes 1–3 set by the unit spinners. Before a spinner has fired they are 0, and
     * conversion treats 0 like 1 (no division).
     */
    double in1S, in2S;

    Spinner in1sp, in2sp;

    /**
     * Set on every run from whether the joint field is empty; solveFoot branches on it when
     * choosing the padded block volume.
     */
    Boolean RAST = false;

    private String surfacelist = "", surfacelistft = "";


    public void butreson(View view) {
        clean();
    }

    private ImageView backBtn;

    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Currency label read from the "valute" preference, with a built-in default. It is shown
        // beside both price fields and appended to the cost line and the saved input.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "\u0440\u0443\u0431");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Needs the layout set and hp created, so onCreate calls it after setContentView and
     * startSetup. The save sheet is bound through BottomSheetBehavior before the superclass setup
     * methods run on it.
     */
    private void initUiButtons() {
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());

        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_block_random");
        });

        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);

        ftInfoBtn = (TextView) findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(BlockRandom.this));

        usInfoCont = (ConstraintLayout) findViewById(R.id.usInfoCont);

        ivCalcBtn = (ImageView) findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(BlockRandom.this, Calculator.class)));

        ivClearBtn = (ImageView) findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> {
            super.showFunctionView();
        });

        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> BlockRandom.this.onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());

        save_bottom_sheet = (LinearLayout) findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);
        purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);

        purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);
        super.setupSubsPrefs();
    }

    /**
     * Empties every metric and imperial input plus the result. Resetting share means a copy or
     * share right after clearing carries nothing from the previous run.
     */
    @Override
    public void clean() {
        dl.setText("");
        sh.setText("");
        vs.setText("");
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        fdl.setText("");
        fsh.setText("");
        fvs.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        result.setText("");
        rast.setText("");
        frast.setText("");

        share = "";
    }

    /**
     * Brings wall length and height to one base unit: option 2 divides by 100 and option 3 by
     * 1000. For example, in1S = 2 with wl = 1000 gives wl = 10. Option 1, or 0 before any pick,
     * leaves the value unchanged.
     */
    private void conversion() {
        if (in1S == 2) wl = wl / 100;
        if (in1S == 3) wl = wl / 1000;

        if (in2S == 2) wh = wh / 100;
        if (in2S == 3) wh = wh / 1000;
    }

    /**
     * Opens HollowsList in metric mode or HollowsFeetList in imperial mode, both with extra type
     * "hollow". The new area is shown when onResume calls prepareAdditionalInfo.
     */
    private void addHollows() {
        IgluApp.addEvent("calc_func", "add_hollow", "block_random_" + (FOOTRUN ? "feet" : "metric"));
        if (!FOOTRUN) {
            Intent i = new Intent(BlockRandom.this, HollowsList.class);
            i.putExtra("type", "hollow");
            startActivity(i);
        } else {
            Intent i = new Intent(BlockRandom.this, HollowsFeetList.class);
            i.putExtra("type", "hollow");
            startActivity(i);
        }
    }

    /**
     * Metric calculation. It resets the output, validates the inputs, computes area, volumes,
     * count, optional joint volume, weight and cost, then builds saveInput and share. If any parse
     * fails it returns with the result already blank.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        Boolean r1 = in1.length() == 0;
        Boolean r2 = in2.length() == 0;
        Boolean r3 = dl.length() == 0;
        Boolean r4 = sh.length() == 0;
        Boolean r5 = vs.length() == 0;

        // Wall length, wall height and the three block sizes are required; if any is empty, the
        // result stays blank with no message. Joint, price and weight are optional.
        Boolean errorCheck = r1 | r2 | r3 | r4 | r5;

        if (!errorCheck) {
            try {
            blockLength = Float.parseFloat(dl.getText().toString());
            blockHeight = Float.parseFloat(sh.getText().toString());
            blockWidth = Float.parseFloat(vs.getText().toString());

            if (rast.length() != 0) {
                rastThickness = Float.parseFloat(rast.getText().toString());
                RAST = true;
            } else {
                rastThickness = 0;
                RAST = false;
            }

            // Wall thickness in mm by spinner option. Blocks of 250x120x65 with a 10 joint give: 1
            // → 120, 2 → 250, 3 → 380, 4 → 510, 5 → 640. blockWidth never enters it. A ts outside
            // 1–5 keeps the previous waths.
            if (ts == 1) waths = blockHeight;  // по ТОР
            if (ts == 2) waths = blockLength;  // по СТЕНЕ
            if (ts == 3) waths = blockLength + blockHeight + rastThickness;
            if (ts == 4) waths = blockLength + blockLength + rastThickness;
            if (ts == 5) waths = blockLength + blockLength + rastThickness + blockHeight + rastThickness;

            wl = Double.parseDouble(in1.getText().toString());
            wh = Double.parseDouble(in2.getText().toString());
            // The parsed values are discarded. These calls exist so that unparsable weight or
            // price text throws inside the try and ends solve, before the later parses outside the
            // try are reached.
            if (in4.length() != 0) Double.parseDouble(in4.getText().toString());
            if (in3.length() != 0) Double.parseDouble(in3.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }

            conversion();

            // вычисляем площа участка стены
            area = wl * wh;
            // Ширина стены по ТОРЦУ
            wallth = waths;
            // Обьем одного стандартного блока для последубщего расчета

            blockvol = (blockLength / 1000.0f) * (blockHeight / 1000.0f) * ((blockWidth / 1000.0f));
            // Blocks per cubic metre, from block sizes in mm. For 250x120x65, blockvol =
            // 0.25*0.12*0.065 = 0.00195 m³, so countkub ≈ 512.8.
            countkub = 1 / blockvol;
            // Block size label such as "250.0x120.0x65.0", since the float values are
            // concatenated. It is reused in saveInput.
            size = blockLength + "x" + blockHeight + "x" + blockWidth;


            // Hollow area is removed before any volume is computed. A gr larger than the wall area
            // leaves a negative area, and so a negative count.
            if (gr != 0) {
                area = area - gr;
            }

            // Объем (обжойма) кладки если бы блоки клались плотно
            clearvolume = ((area * wallth) / 1000);

            // объем стандартного блока для расчета
            if (rast.length() != 0) {
                // With a joint, each block occupies its size plus one joint per dimension, and the
                // wall gains one joint of thickness. For 250x120x65 with a 10 joint, a 10x3 wall
                // and waths 250: brv = 0.26*0.13*0.075 = 0.002535 and volume = 30*0.26 = 7.8.
                brv = ((blockLength + rastThickness) / 1000.0f) * ((blockHeight + rastThickness) / 1000.0f) * ((blockWidth + rastThickness) / 1000.0f);
                volume = area * ((wallth + rastThickness) / 1000);
            } else {
                // Without a joint, blocks are packed edge to edge. With the same 10x3 wall, volume
                // = 30*0.25 = 7.5 and count = 7.5/0.00195 ≈ 3846.
                brv = blockvol;
                volume = (area * (wallth / 1000));
            }

            // Count is the padded wall volume divided by the padded block volume. In the joint
            // example it is 7.8/0.002535 ≈ 3076.9; the fraction is kept here and rounded only in
            // the display.
            count = volume / brv;

            // Volume of block material alone: 3076.9*0.00195 ≈ 6.0 in the joint example.
            volumeitog = count * blockvol;


            result.setText(ms.spaceFix(getString(R.string.block_random_result1,
                    numberFormatOneDigit.format(area),
                    numberFormatOneDigit.format(wallth),
                    numberFormatInteger.format(count),
                    numberFormatOneDigit.format(volumeitog),
                    numberFormatOneDigit.format(countkub))));


            if (rast.length() != 0) {
                // Joint volume is the unpadded wall volume minus block material. In the joint
                // example, clearvolume = 30*250/1000 = 7.5, so rastvol = 7.5 - 6.0 = 1.5.
                rastvol = clearvolume - volumeitog;
                result.append(ms.spaceFix(getString(R.string.block_random_result3, numberFormatThreeDigits.format(rastvol))));
            }

            if (in4.length() != 0) {
                weigthone = Double.parseDouble(in4.getText().toString());
                weigth = count * weigthone;
                // Total weight spread over wall length times thickness. With wl = 10 and waths =
                // 250, the divisor is 1000*25 = 25000.
                weigthfound = weigth / ((wl * 100) * (waths / 10));
                result.append(ms.spaceFix(getString(R.string.block_random_result2,
                        numberFormatOneDigit.format(weigth),
                        numberFormatThreeDigits.format(weigthfound))));
            }

            // Reset on every run so that, with no price, the stored cost is 0 rather than the
            // previous run's value.
            cost = 0.0;
            if (in3.length() != 0) {
                costone = Double.parseDouble(in3.getText().toString());
                cost = count * costone;
                result.append(ms.spaceFix(getString(R.string.cost_result, numberFormatOneDigit.format(cost), valute)));
            }

            if (gr != 0) { // если включена поорина
                result.append("\n\n" + addsurface.getText().toString());
                result.append(ms.spaceFix(getString(R.string.hollows_array)));
                result.append(hollows);
            }

            // The cost is stored in resObject even when it is 0.
            resObject.setObjCost(ms.nF(Double.valueOf(cost), 1));

            // The input summary is built only after a successful calculation. checkResult requires
            // it to be non-empty before it saves anything.
            saveInput = getString(R.string.block_input1, size, getString(R.string.hint_mm));

            saveInput += "\n" + getString(R.string.block_input3,
                    in1.getText().toString(), in1hint, in2.getText().toString(),
                    in2hint, String.valueOf(wallth), getString(R.string.hint_mm));

            if (in4.length() != 0) {
                saveInput += "\n" + getString(R.string.block_input4, in4.getText().toString(), getString(R.string.hint_kg));
            }

            if (rast.length() != 0) {
                saveInput += "\n" + getString(R.string.block_input5, rast.getText().toString(), getString(R.string.hint_mm));
            }

            if (in3.length() != 0) {
                saveInput += "\n" + getString(R.string.block_input6, in3.getText().toString(), valute);
            }

            // Copy and share send the inputs followed by the full result, including any hollow
            // list.
            share = saveInput + "\n" + result.getText().toString();
        } else {
            // Reached when a required field is empty; saveInput is already "", so checkResult
            // refuses to save.
            result.setText("");
        }
    }

    /**
     * Imperial counterpart of solve. Sizes come through ac.converter, and volumes are worked in
     * inches, feet and cubic yards. Unlike solve, it shows an empty-fields message when a required
     * field is blank.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        footLength = ac.converter(fdl.getText().toString(), fdl);
        footHeight = ac.converter(fsh.getText().toString(), fsh);
        footWidth = ac.converter(fvs.getText().toString(), fvs);

        ac.converter(fin1.getText().toString(), fin1);
        ac.converter(fin2.getText().toString(), fin2);

        result.setText("");
        // The required fields are checked after the converter calls above. An empty field shows
        // the error_empty_fields text instead of a blank result.
        if (fin1.getText().toString().equals("") | fin2.getText().toString().equals("") | fdl.getText().toString().equals("") | fsh.getText().toString().equals("") | fvs.getText().toString().equals("")) {
            result.setText(R.string.error_empty_fields);
        } else {

            if (frast.length() != 0) {
                rastT = ac.converter(frast.getText().toString(), frast);
                RAST = true;
            } else {
                rastT = 0;
                RAST = false;
            }

            // Same five thickness options as the metric code, built from the imperial block sizes
            // and the joint rastT.
            if (fts == 1) fwaths = footHeight;
            if (fts == 2) fwaths = footLength;
            if (fts == 3) fwaths = footLength + footHeight + rastT;
            if (fts == 4) fwaths = footLength + footLength + rastT;
            if (fts == 5) fwaths = footLength + footLength + rastT + footHeight + rastT;

            // дюймы переводим в футы
            wl = ac.converter(fin1.getText().toString(), fin1) / 12.0f;
            // Wall length and height are entered in inches and divided by 12, so area comes out in
            // square feet.
            wh = ac.converter(fin2.getText().toString(), fin2) / 12.0f;

            // вычисляем площа участка стены
            area = wl * wh;
            // Ширина стены по ТОРЦУ
            fwallth = fwaths;
            // Обьем одного стандартного блока для последубщего расчета

            blockvol = ((footLength * footHeight * footWidth) / 1728.0f) / 27.0f;
            // 1728 cubic inches make a cubic foot and 27 cubic feet a cubic yard. An 8x8x16 block
            // is 1024 in³ ≈ 0.5926 ft³ ≈ 0.02195 yd³, so countkub ≈ 45.6 per cubic yard.
            countkub = 1 / blockvol;
            size = fdl.getText().toString() + "x" + fsh.getText().toString() + "x" + fvs.getText().toString();


            // Hollow area in square feet, removed before the volumes are computed, as in the
            // metric path.
            if (feetArea != 0) {
                area = area - feetArea;
            }

            // Объем (обжойма) кладки если бы блоки клались плотно
            clearvolume = ((area * (fwallth / 12)) / 27);

            // объем стандартного блока для расчета
            if (RAST) {
                // Padded block volume in cubic yards. The wall thickness fwallth is in inches, so
                // it is divided by 12 to get feet before area times thickness is divided by 27.
                brv = ((footLength + rastT) * (footHeight + rastT) * (footWidth + rastT)) / 1728.0f / 27;
                volume = area * ((fwallth + rastT) / 12) / 27;
            } else {
                brv = blockvol;
                volume = (area * (fwallth / 12)) / 27;
            }

            // Both volumes are in cubic yards, so their ratio is a plain block count.
            count = volume / brv;

            volumeitog = count * blockvol;


            result.setText(ms.spaceFix(getString(R.string.block_random_result1_amer,
                    numberFormatOneDigit.format(area),
                    numberFormatOneDigit.format(fwallth),
                    numberFormatInteger.format(count),
                    numberFormatOneDigit.format(volumeitog),
                    numberFormatOneDigit.format(countkub))));


            if (frast.length() != 0) {
                // Joint volume in cubic yards: the unpadded wall volume minus the volume of the
                // blocks themselves.
                rastvol = clearvolume - volumeitog;
                result.append(ms.spaceFix(getString(R.string.block_random_result3_amer, numberFormatThreeDigits.format(rastvol))));
            }

            if (fin4.length() != 0) {
                weigthone = Float.parseFloat(fin4.getText().toString());
                weigth = count * weigthone;
                // Uses the same formula shape as the metric path, with wl in feet and fwallth in
                // inches.
                weigthfound = (weigth / ((wl * 100.0) * (fwallth / 10)));
                result.append(ms.spaceFix(getString(R.string.block_random_result2_amer,
                        numberFormatOneDigit.format(weigth),
                        numberFormatThreeDigits.format(weigthfound))));
            }

            cost = 0.0;
            if (fin3.length() != 0) {
                costone = Float.parseFloat(fin3.getText().toString());
                cost = count * costone;
                result.append(ms.spaceFix(getString(R.string.cost_result, numberFormatOneDigit.format(cost), valute)));
            }

            if (feetArea != 0) { // если включена поорина
                result.append("\n\n" + addsurface.getText().toString());
                result.append(ms.spaceFix(getString(R.string.hollows_array)));
                result.append(feetHollows);
            }

            resObject.setObjCost(ms.nF(Double.valueOf(cost), 1));

            // Passes an empty unit, because the block sizes keep whatever notation was typed into
            // the imperial fields.
            saveInput = getString(R.string.block_input1, size, "");

            saveInput += "\n" + getString(R.string.block_input3,
                    fin1.getText().toString(), ftHint, fin2.getText().toString(),
                    ftHint, String.valueOf(fwallth), ftHint);

            if (fin4.length() != 0) {
                saveInput += "\n" + getString(R.string.block_input4, fin4.getText().toString(), getString(R.string.hint_lb));
            }

            if (frast.length() != 0) {
                saveInput += "\n" + getString(R.string.block_input5, frast.getText().toString(), ftHint);
            }

            if (fin3.length() != 0) {
                saveInput += "\n" + getString(R.string.block_input6, fin3.getText().toString(), valute);
            }

            share = saveInput + "\n" + result.getText().toString();
        }
    }

    /**
     * Sets the hollow button text for the active unit system. It shows the static area, or the
     * hollow_null text when that area is 0, and copies the matching hollows string into
     * surfacelist or surfacelistft.
     */
    private void prepareAdditionalInfo() {
        Timber.d("BLOCK_RANDOM - hollow metricArea = %s", gr);
        Timber.d("BLOCK_RANDOM - hollow feetArea = %s", feetArea);
        Timber.d("BLOCK_RANDOM - FOOTRUN = %s", FOOTRUN);
        if (!FOOTRUN) {
            if (gr != 0) {
                addsurface.setText(Html.fromHtml(getString(R.string.hollow_area_button, numberFormatThreeDigits.format(gr))));
                surfacelist = hollows;
            } else {
                addsurface.setText(R.string.hollow_null);
            }

        } else if (feetArea != 0) {
            addsurface.setText(Html.fromHtml(getString(R.string.hollow_area_buttonft, numberFormatThreeDigits.format(feetArea))));
            surfacelistft = feetHollows;
        } else {
            addsurface.setText(R.string.hollow_null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before any findViewById, and startSetup must
        // create ms before ms.tw is called on the fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_random);

        startSetup();
        initUiButtons();

        // The custom keyboard is attached only to the imperial fields.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fdl);
        mCustomKeyboard.registerEditText(R.id.fsh);
        mCustomKeyboard.registerEditText(R.id.fvs);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.frast);

        measureLayout = (CardView) findViewById(R.id.measureLayout);
        metricSwitch = (ToggleButton) findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());
        tvSystemMetr = (TextView) findViewById(R.id.tvSystemMetr);
        tvSystemImp = (TextView) findViewById(R.id.tvSystemImp);

        stdlay = (TableLayout) findViewById(R.id.stdlay);
        footlay = (TableLayout) findViewById(R.id.footlay);
        blockstd = (LinearLayout) findViewById(R.id.blockstd);
        blockft = (LinearLayout) findViewById(R.id.blockft);
        usbutton = (LinearLayout) findViewById(R.id.usbutton);

        addsurface = (TextView) findViewById(R.id.addsurface);

        addHollowBtn = (CardView) findViewById(R.id.add_hollow_btn);
        addHollowBtn.setOnClickListener(v -> addHollows());

        dl = (EditText) findViewById(R.id.dl);
        // Each field is handed to ms.tw along with this activity, whose afterTextChanged reruns
        // solve or solveFoot.
        ms.tw(dl, this);

        sh = (EditText) findViewById(R.id.sh);
        ms.tw(sh, this);

        vs = (EditText) findViewById(R.id.vs);
        ms.tw(vs, this);

        in1 = (EditText) findViewById(R.id.in1);
        ms.tw(in1, this);

        in2 = (EditText) findViewById(R.id.in2);
        ms.tw(in2, this);

        in3 = (EditText) findViewById(R.id.in3);
        ms.tw(in3, this);

        in4 = (EditText) findViewById(R.id.in4);
        ms.tw(in4, this);
        rast = (EditText) findViewById(R.id.rast);
        ms.tw(rast, this);

        fin1 = (EditText) findViewById(R.id.fin1);
        ms.tw(fin1, this);

        fin2 = (EditText) findViewById(R.id.fin2);
        ms.tw(fin2, this);

        fin3 = (EditText) findViewById(R.id.fin3);
        ms.tw(fin3, this);

        fin4 = (EditText) findViewById(R.id.fin4);
        ms.tw(fin4, this);

        fdl = (EditText) findViewById(R.id.fdl);
        ms.tw(fdl, this);

        fsh = (EditText) findViewById(R.id.fsh);
        ms.tw(fsh, this);

        fvs = (EditText) findViewById(R.id.fvs);
        ms.tw(fvs, this);

        frast = (EditText) findViewById(R.id.frast);
        ms.tw(frast, this);

        numberFormatThreeDigits = NumberFormat.getInstance();
        numberFormatThreeDigits.setMaximumFractionDigits(3);
        numberFormatOneDigit = NumberFormat.getInstance();
        numberFormatOneDigit.setMaximumFractionDigits(1);
        numberFormatInteger = NumberFormat.getInstance();
        numberFormatInteger.setMaximumFractionDigits(0);

        mon = (TextView) findViewById(R.id.mon);
        mon2 = (TextView) findViewById(R.id.mon2);
        mon.setText(valute);
        mon2.setText(valute);

        result = (TextView) findViewById(R.id.result);

        numberFormatThreeDigits = NumberFormat.getInstance();
        numberFormatThreeDigits.setMaximumFractionDigits(3);
        numberFormatOneDigit = NumberFormat.getInstance();
        numberFormatOneDigit.setMaximumFractionDigits(1);
        numberFormatInteger = NumberFormat.getInstance();
        numberFormatInteger.setMaximumFractionDigits(0);


        spinTolshina = (Spinner) findViewById(R.id.spinTolshina);
        fspinTolshina = (Spinner) findViewById(R.id.fspinTolshina);
        // One adapter serves both thickness spinners. Positions 0–4 map to codes 1–5 in ts and
        // fts.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.tolshina_sten_block, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();

        spinTolshina.setAdapter(adapter);
        spinTolshina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View itemSelected, int selectedItemPosition, long selectedId) {

                // Each pick stores ts and reruns solve, even while imperial mode is showing.
                if (selectedItemPosition == 0) {
                    ts = 1;
                    solve();
                } // по ТОР
                if (selectedItemPosition == 1) {
                    ts = 2;
                    solve();
                } // по СТЕНЕ
                if (selectedItemPosition == 2) {
                    ts = 3;
                    solve();
                } // по + ШОВ
                if (selectedItemPosition == 3) {
                    ts = 4;
                    solve();
                }
                if (selectedItemPosition == 4) {
                    ts = 5;
                    solve();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        fspinTolshina.setAdapter(adapter);
        // Here a pick stores fts and, in imperial mode, recomputes the imperial result.
        fspinTolshina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View itemSelected, int selectedItemPosition, long selectedId) {
                if (selectedItemPosition == 0) {
                    fts = 1;
                }            //по ТОР
                if (selectedItemPosition == 1) {
                    fts = 2;
                }            //по СТЕНЕ
                if (selectedItemPosition == 2) {
                    fts = 3;
                }            //по + ШОВ
                if (selectedItemPosition == 3) {
                    fts = 4;
                }
                if (selectedItemPosition == 4) {
                    fts = 5;
                }
                if (FOOTRUN) solveFoot();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in1sp = (Spinner) findViewById(R.id.in1sp);
        in2sp = (Spinner) findViewById(R.id.in2sp);
        // One adapter serves both unit spinners. The chosen label goes into in1hint or in2hint,
        // which solve writes into saveInput next to the raw number.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        in2sp.setAdapter(adapter1);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View itemSelected, int selectedItemPosition, long selectedId) {
                // The array is re-read from resources on every pick; the selected position indexes
                // it directly.
                String[] type = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = type[selectedItemPosition];

                // единицы измерения высоты стены
                if (selectedItemPosition == 0) {
                    in2S = 1;
                    solve();
                }
                if (selectedItemPosition == 1) {
                    in2S = 2;
                    solve();
                }
                if (selectedItemPosition == 2) {
                    in2S = 3;
                    solve();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in1sp.setAdapter(adapter1);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View itemSelected, int selectedItemPosition, long selectedId) {
                String[] type = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = type[selectedItemPosition];

                // единицы измерения длины стены
                if (selectedItemPosition == 0) {
                    in1S = 1;
                    solve();
                }
                if (selectedItemPosition == 1) {
                    in1S = 2;
                    solve();
                }
                if (selectedItemPosition == 2) {
                    in1S = 3;
                    solve();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        setupMeasure();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onResume() {
        super.onResume();
        prepareAdditionalInfo();
        if (FOOTRUN) {
            solveFoot();
        } else {
            solve();
        }
    }

    @Override
    public void onBackPressed() {
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else {
            HollowsList.hollowItemsArray.clear();
            HollowsList.clearHollowsList();
            HollowsFeetList.hollowFeetItemsArray.clear();
            HollowsFeetList.clearHollowsList();
            gr = 0;
            feetArea = 0;
            this.finish();
        }
    }

    @Override
    public void changeMetric() {
        super.changeMetric();

        try {
            prepareAdditionalInfo();
            if (metricSwitch.isChecked()) {
                hp.tabchangesimple(this, true, blockft, blockstd);
                hp.tabchange(this, true, footlay, stdlay, usbutton);
            } else {
                // переключаем поля ввода
                hp.tabchangesimple(this, false, blockft, blockstd);
                hp.tabchange(this, false, footlay, stdlay, usbutton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("block_random_scheme");
        resObject.setObjTitle(getString(R.string.title_block_random));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0 && saveInput != null && saveInput.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }

        return resObject;
    }
}
