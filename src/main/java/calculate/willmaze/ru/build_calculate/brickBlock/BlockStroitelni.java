/*
 * Estimates how many building blocks a wall needs, along with their volume, the mortar volume, the
 * total weight and the cost. It works from the wall length and height, the chosen block size and
 * the chosen layout. Every spinner selection, every edit of a watched field and every resume leads
 * to solve. solve reads the current inputs and the dimension fields set by the spinner listeners,
 * writes the text shown in result, and rebuilds saveInput and share. The static gr and hollows
 * hold the area and the listing of openings, which solve subtracts and lists; onBackPressed resets
 * them. checkResult packs the last result into a ResObject for the save sheet inherited from
 * CalcActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowsList;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.NumberFormat;

/**
 * Acts as the TextWatcher for its own input fields, so any edit reaches solve through
 * afterTextChanged.
 */
public class BlockStroitelni extends CalcActivity implements TextWatcher {

    /**
     * True only while the mortar-joint field held text during the last solve; it switches between
     * the joint-inclusive and the bare volume formulas.
     */
    private Boolean RAST = false;
    private Boolean CHOOSE = RAST;

    /**
     * in1 and in2 hold wall length and height, in3 the price of one block, in4 the weight of one
     * block and rast the mortar joint thickness in millimetres.
     */
    EditText in1, in2, in3, in4, rast;
    /**
     * Unit indices from in1sp and in2sp: 1 leaves the value as typed, 2 divides it by 100 and 3 by
     * 1000 in conversion. The value is 0 before the spinner first reports, which also leaves the
     * input unchanged.
     */
    double in1S, in2S;

    /**
     * Labels of the selected units, copied into the saved input text.
     */
    String in1hint, in2hint;

    private ImageView backBtn;
    private CardView addHollowBtn;

    Spinner    in1sp, in2sp, spinTolshina, bbsize;

    TextView mon, result, addSurface;

    /**
     * Static, so they outlive this activity: hollows is the text listing of openings appended to
     * the result, and gr is their total area, subtracted from the wall area whenever it is
     * non-zero.
     */
    public static String hollows = "";
    public static float gr;
    private String blockName = "";
    private String surfaceList;
    /**
     * Summary of the inputs used for the last successful solve, saved by checkResult and prefixed
     * to share; it is empty when the inputs are incomplete or unparsable.
     */
    private String saveInput;
    NumberFormat decimal3Format, decimal1Format, integerFormat;
    public String valute;

    /**
     * Block dimensions in millimetres set by the size spinner, the layout code from 1 to 5 set by
     * the layout spinner, and the joint thickness parsed from rast.
     */
    private double wallLayout, blockLength, blockHeight, blockWidth, mortarThickness;

    /**
     * Intermediate and output values of solve; blockvol, brv, volume and the other volumes are in
     * cubic metres once the millimetre dimensions are divided by 1000.
     */
    private double wl, wh, wallth, blockvol, area, wallThicknessMm, rastvol, brv, volume, countkub, count, clearvolume, volumeitog,
            weigth, weigthfound, costone, cost;
    /**
     * Total cost as saved by checkResult; reset to 0 when no price is entered.
     */
    private float resultCost;


    private LinearLayout save_bottom_sheet;

    /**
     * Logs an analytics event and opens the openings list; coming back resumes this activity, so
     * onResume recomputes with the current gr.
     */
    private void addHollows() {
        IgluApp.addEvent("calc_func", "add_hollow", "block_stroitelni");
        Intent i = new Intent(this, HollowsList.class);
        i.putExtra("type", "hollow");
        startActivity(i);
    }

    //решение
    private void solve() {
        // Everything from the previous run is wiped first, so incomplete or failed input never
        // leaves stale numbers for copy, share or save.
        result.setText("");
        saveInput = "";
        resObject.simpleClean();
        share = "";

        // Пустышка)
        if (in1.length() == 0 | in2.length() == 0 | blockLength == 0) {
            // Nothing is computed while either wall dimension is empty or no sized block has been
            // picked. blockLength stays 0 until a spinner entry other than the first is chosen,
            // because the first entry sets no dimensions.
            result.setText("");
        } else {
            // Any unparsable number, such as a lone decimal point, lands in the catch below and
            // clears the output instead of crashing.
            try {

            // An empty joint field means joints are ignored entirely, both in the thickness sums
            // below and in the volume formulas.
            if (rast.length() != 0) {
                mortarThickness = (Double.parseDouble(rast.getText().toString()));
                RAST = true;
            } else {
                mortarThickness = 0;
                RAST = false;
            }

            // Until the layout spinner has reported, wallLayout is 0 and the thickness keeps its
            // previous value. Layouts 3 to 5 add a mortar joint between neighbouring blocks across
            // the wall. Example: 250 + 120 + 10 = 380 mm for layout 3, and 250 + 250 + 10 + 120 + 10
            // = 640 mm for layout 5.
            if (wallLayout > 0) {
                if (wallLayout == 1) {
                    wallThicknessMm = blockHeight;
                }
                if (wallLayout == 2) {
                    wallThicknessMm = blockLength;
                }
                if (wallLayout == 3) {
                    wallThicknessMm = blockLength + blockHeight + mortarThickness;
                }
                if (wallLayout == 4) {
                    wallThicknessMm = blockLength + blockLength + mortarThickness;
                }
                if (wallLayout == 5) {
                    wallThicknessMm = blockLength + blockLength + mortarThickness + blockHeight + mortarThickness;
                }
            }

            // Parsed as float and widened, then scaled to the common unit by conversion; this must
            // come after parsing and before any area math.
            wl = Float.parseFloat(in1.getText().toString());
            wh = Float.parseFloat(in2.getText().toString());

            conversion();

            // Example: length 10 and height 2.5 in the unscaled unit give an area of 25; openings
            // in gr are subtracted just below.
            area = wl * wh;
            wallth = wallThicknessMm;
            // Dimensions go from millimetres to metres, so a 250 x 120 x 65 block has 0.25 * 0.12
            // * 0.065 = 0.00195 m³, and countkub = 1 / 0.00195 ≈ 512.8 blocks per cubic metre.
            blockvol = (blockLength / 1000) * (blockHeight / 1000) * (blockWidth / 1000);
            countkub = 1 / blockvol;

            if (gr != 0.0) {
                area = area - gr;
            }

            // Gross wall volume including joints, with the thickness still in millimetres; it is
            // used only for the mortar volume.
            clearvolume = (area * wallth) / 1000;
            // With joints, each block takes up its own size plus one joint on every side, and the
            // wall thickness gains one joint too. Example with area 10, thickness 120 and joint
            // 10: volume = 10 * 0.13 = 1.3 and brv = 0.26 * 0.13 * 0.075 = 0.002535, so count ≈
            // 512.8. Without joints, volume = 1.2 and count = 1.2 / 0.00195 ≈ 615.4.
            if (RAST) {
                brv = ((blockLength + mortarThickness) / 1000)
                        * ((blockHeight + mortarThickness) / 1000)
                        * ((blockWidth + mortarThickness) / 1000);
                volume = area * ((wallth + mortarThickness) / 1000);
            } else {
                brv = blockvol;
                volume = area * (wallth / 1000);
            }
            count = volume / brv;
            // Net volume of the blocks alone; in the example above 512.8 * 0.00195 ≈ 1.0.
            volumeitog = count * blockvol;
            result.setText(ms.spaceFix(getString(R.string.block_random_result1,
                    decimal1Format.format(area), decimal1Format.format(wallThicknessMm),
                    integerFormat.format(count), decimal1Format.format(volumeitog), decimal1Format.format(countkub))));
            if (rast.length() != 0) {
                // Mortar is whatever part of the gross wall volume the blocks do not fill: 1.2 -
                // 1.0 = 0.2 in the example.
                rastvol = clearvolume - volumeitog;
                result.append(ms.spaceFix(getString(R.string.block_random_result3,
                        decimal3Format.format(rastvol))));
            }
            if (in4.length() != 0) {
                double weigthinone = Double.parseDouble(in4.getText().toString());
                weigth = count * weigthinone;
                // Total weight divided by the wall length times 100 and by the thickness divided
                // by 10; for length 10 and thickness 120 the divisor is 10 * 100 * 12 = 12000.
                weigthfound = weigth / (wl * 100 * (wallThicknessMm/10));
                result.append(ms.spaceFix(getString(R.string.block_random_result2,
                        decimal1Format.format(weigth), decimal3Format.format(weigthfound))));
            }
            // An empty price zeroes resultCost, so checkResult never saves a cost left over from
            // an earlier calculation.
            if (in3.length() != 0) {
                costone = Double.parseDouble(in3.getText().toString());
                cost = count * costone;
                resultCost = (float) cost;
                result.append(ms.spaceFix(getString(R.string.cost_result, decimal1Format.format(cost), valute)));
            } else {
                resultCost = 0;
            }
            // The opening area shown on addSurface and the openings list are appended only when an
            // area is actually subtracted.
            if (gr != 0.0) {
                result.append("\n\n" + addSurface.getText().toString());
                result.append(ms.spaceFix(getString(R.string.hollows_array)));
                result.append(hollows); // список окон/дверей
            }
            // The input summary mirrors the optional sections of the result: weight, joint and
            // price lines appear only for fields that are filled.
            saveInput = getString(R.string.block, blockName);
            saveInput = saveInput + "\n" + getString(R.string.block_input3, in1.getText().toString(), in1hint,
                    in2.getText().toString(), in2hint, String.valueOf(wallThicknessMm), getString(R.string.hint_mm));
            if (in4.length() != 0) {
                saveInput = saveInput
                        + getString(R.string.block_input4,
                        in4.getText().toString(), getString(R.string.hint_kg));
            }
            if (rast.length() != 0) {
                saveInput = saveInput
                        + getString(R.string.block_input5,
                        rast.getText().toString(), getString(R.string.hint_mm));
            }
            if (in3.length() != 0) {
                saveInput = saveInput
                        + getString(R.string.block_input6, in3.getText().toString(), valute);
            }
            // share is assigned only after every step has succeeded, so it always pairs the inputs
            // with the full result text.
            share = saveInput + "\n" + result.getText().toString();
            } catch (NumberFormatException e) {
                // Same reset as at the start, undoing any partial result text appended before the
                // parse failed.
                result.setText("");
                saveInput = "";
                resObject.simpleClean();
                share = "";
            }
        }
    }

    /**
     * Creates the helpers and the empty ResObject; it must run before solve, which the spinner
     * listeners trigger and which uses ms and resObject.
     */
    private void startSetup() {
        ms = new MainSolve();
        hp = new Helpfull();
        ac = new NewAmericanConverter();
        share = "";
        resObject = new ResObject();
    }

    //конверсия
    private void conversion() {
        //длина стен
        if (in1S == 2) {
            // The two checks are independent ifs, so index 1 and the initial 0 pass through
            // unchanged. For example, 350 with index 2 becomes 3.5, and 3500 with index 3 becomes
            // 3.5.
            wl = wl / 100;
        } if (in1S == 3) {
            wl = wl / 1000;
        }
        //высота стен
        if (in2S == 2) {
            wh = wh / 100;
        } if (in2S == 3) {
            wh = wh / 1000;
        }
    }

    /**
     * Binds the toolbar and result actions inherited from CalcActivity; the listeners reach hp
     * only when clicked, after startSetup has created it.
     */
    private void initUiButtons() {
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        // The analytics event records an attempt to save and is logged whether or not a result is
        // shown.
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_block_stroitelni");
        });

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * The opening list and area are static and would otherwise carry into the next calculation;
     * clearing them here makes the next session start with no subtracted area.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HollowsList.hollowItemsArray.clear();
        HollowsList.clearHollowsList();
        gr = 0;
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_stroitelni);

        // startSetup must come before initUiButtons and every listener setup, because the helpers
        // it creates are used by them and by solve.
        startSetup();
        initUiButtons();

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        addHollowBtn = findViewById(R.id.add_hollow_btn);
        addHollowBtn.setOnClickListener(v -> addHollows());

        in1 = findViewById(R.id.in1);
        // Each field is handed to ms.tw with this activity as the TextWatcher, whose
        // afterTextChanged recalculates.
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);
        rast = findViewById(R.id.rast);
        ms.tw(rast, this);
        // Three formats in the default locale: up to three decimals for mortar volume, the weight
        // ratio and the opening area; one decimal for most amounts; none for the block count.
        decimal3Format = NumberFormat.getInstance();
        decimal3Format.setMaximumFractionDigits(3);
        decimal1Format = NumberFormat.getInstance();
        decimal1Format.setMaximumFractionDigits(1);
        integerFormat = NumberFormat.getInstance();
        integerFormat.setMaximumFractionDigits(0);

        //Валюта
        mon = findViewById(R.id.mon);
        // The currency label comes from the default shared preferences and is reused in the cost
        // line, the saved input and the ResObject.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        mon.setText(valute);
        result = findViewById(R.id.result);
        addSurface = findViewById(R.id.addsurface);
        bbsize = findViewById(R.id.bbsize);
        spinTolshina = findViewById(R.id.spinTolshina);


        //размер блоков
        ArrayAdapter<CharSequence> bbsizeAdapter = ArrayAdapter.createFromResource(this,
                R.array.bbsize, R.layout.helvspinner);
        bbsizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bbsize.setAdapter(bbsizeAdapter);
        bbsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                final String[] items = getResources().getStringArray(R.array.bbsize);
                // blockName is read from the same array that fills the spinner, so its index
                // matches the selected position.
                blockName = items[selectedItemPosition];
                // Each case sets length, height and width in millimetres and recomputes. Position
                // 0 sets none of them, so solve keeps the last chosen block, or skips computing
                // while blockLength is still 0.
                switch (selectedItemPosition) {
                    case 0:
                        CHOOSE = false;
                        solve();
                        break;
                    case 1:
                        blockLength = 250;
                        blockHeight = 120;
                        blockWidth = 65;
                        CHOOSE = true;
                        solve();
                        break;
                    case 2:
                        blockLength = 250;
                        blockHeight = 85;
                        blockWidth = 65;
                        CHOOSE = true;
                        solve();
                        break;
                    case 3:
                        blockLength = 250;
                        blockHeight = 120;
                        blockWidth = 88;
                        CHOOSE = true;
                        solve();
                        break;
                    case 4:
                        blockLength = 250;
                        blockHeight = 60;
                        blockWidth = 65;
                        CHOOSE = true;
                        solve();
                        break;
                    case 5:
                        blockLength = 250;
                        blockHeight = 138;
                        blockWidth = 65;
                        CHOOSE = true;
                        solve();
                        break;
                    case 6:
                        blockLength = 250;
                        blockHeight = 138;
                        blockWidth = 88;
                        CHOOSE = true;
                        solve();
                        break;
                    case 7:
                        blockLength = 250;
                        blockHeight = 120;
                        blockWidth = 55;
                        CHOOSE = true;
                        solve();
                        break;
                    case 8:
                        blockLength = 250;
                        blockHeight = 200;
                        blockWidth = 70;
                        CHOOSE = true;
                        solve();
                        break;
                    case 9:
                        blockLength = 390;
                        blockHeight = 190;
                        blockWidth = 188;
                        CHOOSE = true;
                        solve();
                        break;
                    case 10:
                        blockLength = 400;
                        blockHeight = 200;
                        blockWidth = 200;
                        CHOOSE = true;
                        solve();
                        break;
                    case 11:
                        blockLength = 600;
                        blockHeight = 100;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 12:
                        blockLength = 600;
                        blockHeight = 100;
                        blockWidth = 300;
                        CHOOSE = true;
                        solve();
                        break;
                    case 13:
                        blockLength = 600;
                        blockHeight = 150;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 14:
                        blockLength = 600;
                        blockHeight = 200;
                        blockWidth = 200;
                        CHOOSE = true;
                        solve();
                        break;
                    case 15:
                        blockLength = 600;
                        blockHeight = 200;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 16:
                        blockLength = 600;
                        blockHeight = 200;
                        blockWidth = 300;
                        CHOOSE = true;
                        solve();
                        break;
                    case 17:
                        blockLength = 600;
                        blockHeight = 240;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 18:
                        blockLength = 600;
                        blockHeight = 300;
                        blockWidth = 200;
                        CHOOSE = true;
                        solve();
                        break;
                    case 19:
                        blockLength = 600;
                        blockHeight = 300;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 20:
                        blockLength = 600;
                        blockHeight = 400;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 21:
                        blockLength = 600;
                        blockHeight = 400;
                        blockWidth = 300;
                        CHOOSE = true;
                        solve();
                        break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //расположение блоков в кладке
        ArrayAdapter<CharSequence> tolshinaAdapter = ArrayAdapter.createFromResource(this,
                R.array.tolshina_sten_block,R.layout.helvspinner);
        tolshinaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tolshinaAdapter.notifyDataSetChanged();
        spinTolshina.setAdapter(tolshinaAdapter);
        spinTolshina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                // Positions 0 to 4 map to layout codes 1 to 5, which solve uses for the wall
                // thickness.
                switch (selectedItemPosition) {
                    case 0:
                        wallLayout = 1;
                        solve();
                        break;
                    case 1:
                        wallLayout = 2;
                        solve();
                        break;
                    case 2:
                        wallLayout = 3;
                        solve();
                        break;
                    case 3:
                        wallLayout = 4;
                        solve();
                        break;
                    case 4:
                        wallLayout = 5;
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //выбор единиц измерения
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        ArrayAdapter<CharSequence> matAdapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type,R.layout.helvspinner);
        matAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // One adapter serves both unit spinners, so both use the same index-to-scale mapping in
        // conversion.
        in2sp.setAdapter(matAdapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                // The label is read back from the array so the saved input names the unit chosen
                // here.
                final String[] items = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = items[selectedItemPosition];
                switch(selectedItemPosition) {
                    case 0:
                        in2S = 1;
                        solve();
                        break;
                    case 1:
                        in2S = 2;
                        solve();
                        break;
                    case 2:
                        in2S = 3;
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        in1sp.setAdapter(matAdapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                final String[] items = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = items[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        in1S = 1;
                        solve();
                        break;
                    case 1:
                        in1S = 2;
                        solve();
                        break;
                    case 2:
                        in1S = 3;
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Runs after onCreate and again on return from the openings list, where gr may have changed,
     * so the opening label and the result are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (gr != 0.0){
            addSurface.setText(Html.fromHtml(getString(R.string.hollow_area_button, decimal3Format.format(gr))));
            surfaceList = hollows;
        } else {
            addSurface.setText(R.string.hollow_null);
            surfaceList = "";
        }
        solve();
    }

    /**
     * Fills the object for saving only when a result is shown. Otherwise a toast appears, and the
     * returned object carries just the title, the empty image and the date.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.block_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setObjCost(String.valueOf(resultCost));
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    //очистка
    public void clean() {
        // Clearing the wall fields empties solve's inputs, and result and share are also cleared
        // directly; the opening area in gr stays until back navigation.
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        rast.setText("");
        result.setText("");
        share = "";
    }

    /**
     * Every edit to a watched field reruns the full calculation; partial numbers end in the
     * empty-output branch or the parse catch.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
