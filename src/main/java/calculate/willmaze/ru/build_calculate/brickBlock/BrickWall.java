/*
 * Brick wall calculator screen. It turns a wall perimeter, a height, a joint thickness and an
 * optional brick weight and price, plus spinner choices of brick size, wall thickness and units,
 * into the wall area, brick count, row count and volume, and optionally the weight, base pressure
 * and cost. Text edits, spinner selections and each resume all lead into solve. solve recomputes
 * everything from scratch, writes the result view, and rebuilds the saveInput and share strings.
 * Hollow area comes in through the static gr and hollows, which onResume reads and onBackPressed
 * resets. checkResult packages the last solve output into resObject for saving.
 */
package calculate.willmaze.ru.build_calculate.brickBlock;

import android.annotation.SuppressLint;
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
import android.widget.Spinner;
import android.widget.TableLayout;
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
 * The activity is its own TextWatcher, so afterTextChanged can run solve after every edit; the
 * other two watcher callbacks are empty.
 */
@SuppressWarnings("FieldCanBeLocal")
public class BrickWall extends CalcActivity implements TextWatcher {

    private NumberFormat formatThreeDigits;
    private NumberFormat formatOneDigit;
    private NumberFormat formatInteger;
    private TextView mon;
    private EditText in3, in4, in5, in6, in7;
    private TextView result;
    /**
     * Currency label read from preferences in onCreate, defaulting to "руб"; it appears next to
     * the price field, in the cost line and in the saved result.
     */
    public String valute;
    private ImageView backBtn;
    private TextView addsurface;
    private CardView addHollowBtn;
    /**
     * Total hollow area subtracted from the wall area in solve, where zero means no hollows. Being
     * static, it outlives one instance of this activity; onResume reads it and onBackPressed sets
     * it back to 0.
     */
    public static float gr;
    /**
     * Text listing of hollows, appended to the result whenever gr is non-zero.
     */
    public static String hollows = "";

    private String in1hint, in2hint;
    /**
     * Unit codes 1, 2 or 3 taken from the positions of in1sp and in2sp; conversion divides the
     * perimeter and height by 1, 100 or 1000 to match.
     */
    private double in1S, in2S;
    private float rcount;
    private float wallth;
    private float wlarea;
    private float wlperim;
    private float wallHeight;
    private float wlbase;
    private Spinner in1sp;
    private Spinner in2sp;
    private TableLayout stdlay, footlay;
    private Boolean FOOTRUN = false;

    private LinearLayout save_bottom_sheet;
    private String saveInput, share, surfaceList;
    private float resultCost;

    private Spinner spinVid, spinTolshina;
    /**
     * Brick sizes come from spinVid and are divided by 1000 wherever they meet height or
     * perimeter. thicknessType picks the wall-thickness formula and thicknessFactor multiplies the
     * brick count; both run 1 to 5 from spinTolshina.
     */
    double blockLength, blockWidth, blockHeight, jointThickness, blockMass, thicknessType, thicknessFactor; //параметры кирпича и кладки

    private String blockName = "";

    /**
     * Opens the hollow list screen with type "hollow"; on return, onResume re-reads gr and
     * recalculates.
     */
    private void addHollows() {
        IgluApp.addEvent("calc_func", "add_hollow", "brick_wall");
        Intent hollw = new Intent(this, HollowsList.class);
        hollw.putExtra("type", "hollow");
        startActivity(hollw);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // A non-zero hollow area is shown with at most three fraction digits and the hollow
        // listing is kept; zero resets both the label and the listing.
        if (gr != 0) {
            addsurface.setText(Html.fromHtml(getString(R.string.hollow_area_button, formatThreeDigits.format(gr))));
            surfaceList = hollows;
        } else {
            addsurface.setText(R.string.hollow_null);
            surfaceList = "";
        }
        // Recalculating here makes the result follow a hollow area that may have changed while
        // this screen was in the background.
        solve();
    }


    /**
     * Divides wlperim and wallHeight in place, so it must run exactly once after each fresh parse
     * in solve; a second call would shrink them again. Code 1 leaves a value as is, 2 divides by
     * 100 and 3 by 1000, so 280 with code 2 becomes 2.8.
     */
    private void conversion() {
        if (in1S == 2) {
            wlperim = wlperim / 100;
        }
        if (in1S == 3) {
            wlperim = wlperim / 1000;
        }
        if (in2S == 2) {
            wallHeight = wallHeight / 100;
        }
        if (in2S == 3) {
            wallHeight = wallHeight / 1000;
        }
    }

    /**
     * Figures from the last solve: volume of one brick, bricks per cubic unit, total volume, total
     * weight, base pressure, face area of one brick with joints, and wall thickness before
     * division by 1000.
     */
    private float kpFVol, kpInCub, kpFullw, basePres, kpClearVol, blockArea, wallSize;
    private float blockCount, brickWeight, onecost;

    /**
     * Builds the helpers that solve, share and saving depend on; onCreate calls this before
     * initUiButtons, whose listeners use hp.
     */
    private void startSetup() {
        ms = new MainSolve();
        hp = new Helpfull();
        ac = new NewAmericanConverter();
        share = "";
        resObject = new ResObject();
    }

    private void initUiButtons() {
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(BrickWall.this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(BrickWall.this, Calculator.class)));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String lengthType = prefs.getString("metric", "si");
        // The info view is looked up and shown only for the "imp" setting; otherwise nonImpInfo
        // stays unassigned here.
        if (lengthType.equals("imp")) {
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());
        //Работа с сохранением результата
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_brick_wall");
        });
        //Добавление пустот
        stdlay = findViewById(R.id.stdlay);
        footlay = findViewById(R.id.footlay);
        addsurface = findViewById(R.id.addsurface);
        addHollowBtn = findViewById(R.id.add_hollow_btn);
        addHollowBtn.setOnClickListener(v -> addHollows());
        //Блок покупки
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate(Bundle st) {
        super.onCreate(st);
        setContentView(R.layout.kirpic_stena);
        startSetup();
        initUiButtons();
        // Both hollow collections are emptied on each creation so a new calculation starts with no
        // listed hollows; gr itself is reset only in onBackPressed.
        HollowsList.hollowItemsArray.clear();
        HollowsList.clearHollowsList();
        // Three formatters with at most three, one and zero fraction digits;
        // NumberFormat.getInstance follows the device locale for separators.
        formatThreeDigits = NumberFormat.getInstance();
        formatThreeDigits.setMaximumFractionDigits(3);
        formatOneDigit = NumberFormat.getInstance();
        formatOneDigit.setMaximumFractionDigits(1);
        formatInteger = NumberFormat.getInstance();
        formatInteger.setMaximumFractionDigits(0);
        mon = findViewById(R.id.mon);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        valute = prefs.getString("valute", "руб");
        mon.setText(valute);
        result = findViewById(R.id.result);
        in3 = findViewById(R.id.in3);
        // Each input is handed to ms.tw together with this activity, the TextWatcher whose
        // afterTextChanged runs solve.
        ms.tw(in3, this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);
        in5 = findViewById(R.id.in5);
        ms.tw(in5, this);
        in6 = findViewById(R.id.in6);
        ms.tw(in6, this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        spinVid = findViewById(R.id.spinVid);
        spinTolshina = findViewById(R.id.spinTolshina);
        // The result and input views are looked up above before any spinner gets an adapter,
        // because the selection callbacks call solve, which reads them.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.vidi_kirpicha, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        spinVid.setAdapter(adapter);
        spinVid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] names = getResources().getStringArray(R.array.vidi_kirpicha);
                blockName = names[selectedItemPosition];
                // Positions 0 and 1 share the 250 × 120 × 65 size. Each case sets length, width,
                // height and mass, then recalculates; any position beyond 6 changes only
                // blockName.
                switch (selectedItemPosition) {
                    case 0:
                    case 1:
                        blockLength = 250;
                        blockWidth = 120;
                        blockHeight = 65;
                        blockMass = 3.6;
                        solve();
                        break;
                    case 2:
                        blockLength = 250;
                        blockWidth = 120;
                        blockHeight = 88;
                        blockMass = 4.3;
                        solve();
                        break;
                    case 3:
                        blockLength = 250;
                        blockWidth = 120;
                        blockHeight = 140;
                        blockMass = 7.2;
                        solve();
                        break;
                    case 4:
                        blockLength = 250;
                        blockWidth = 85;
                        blockHeight = 65;
                        blockMass = 2.5;
                        solve();
                        break;
                    case 5:
                        blockLength = 288;
                        blockWidth = 63;
                        blockHeight = 138;
                        blockMass = 4.7;
                        solve();
                        break;
                    case 6:
                        blockLength = 250;
                        blockWidth = 120;
                        blockHeight = 138;
                        blockMass = 5.9;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter = ArrayAdapter.createFromResource(this, R.array.tolshina_sten, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        spinTolshina.setAdapter(adapter);
        spinTolshina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The returned array is discarded; only the position is used.
                getResources().getStringArray(R.array.tolshina_sten);
                // For positions 0 to 4, thicknessType and thicknessFactor both become the position
                // plus one.
                switch (selectedItemPosition) {
                    case 0:
                        thicknessType = 1;
                        thicknessFactor = 1d;
                        solve();
                        break;
                    case 1:
                        thicknessType = 2;
                        thicknessFactor = 2;
                        solve();
                        break;
                    case 2:
                        thicknessType = 3;
                        thicknessFactor = 3;
                        solve();
                        break;
                    case 3:
                        thicknessType = 4;
                        thicknessFactor = 4;
                        solve();
                        break;
                    case 4:
                        thicknessType = 5;
                        thicknessFactor = 5;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        // This single adapter is set on both in2sp and in1sp, so the two unit spinners offer the
        // same mat_lg_type entries.
        adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] names = getResources().getStringArray(R.array.mat_lg_type);
                // Label of the chosen height unit, written after the height in the saved input
                // text.
                in2hint = names[selectedItemPosition];
                switch (selectedItemPosition) {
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

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        in1sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] names = getResources().getStringArray(R.array.mat_lg_type);
                // Label of the chosen perimeter unit, written after the perimeter in the saved
                // input text.
                in1hint = names[selectedItemPosition];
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

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        super.setupMeasure();
    }


    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    @Override
    public void clean() {
        // With the fields, result and share all emptied, copy and share then pass on empty text.
        in3.setText("");
        in4.setText("");
        in5.setText("");
        in6.setText("");
        in7.setText("");
        result.setText("");
        share = "";
    }

    @Override
    public void share() {
        hp.shareText(share, this);
    }

    @Override
    public void copyToClip() {
        hp.copybuff(this, share);
    }

    @SuppressLint("SetTextI18n")
    private void solve() {
        // Every run starts from blank output, so an early return leaves the result and share empty
        // rather than stale.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        float wlp2;
        // Perimeter in4 and height in7 are required; joint, price and weight are optional.
        if (in4.length() == 0 | in7.length() == 0) {
            result.setText("");
        } else {
            try {
                wlperim = Float.parseFloat(in4.getText().toString());
                wallHeight = Float.parseFloat(in7.getText().toString());
                // These parses only validate the optional fields and discard the value. A bad
                // number returns here, so the later unguarded parses of in3, in6 and in5 cannot
                // throw.
                if (in3.length() != 0) Float.parseFloat(in3.getText().toString());
                if (in6.length() != 0) Float.parseFloat(in6.getText().toString());
                if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            conversion();
            if (in3.length() != 0) {
                jointThickness = Float.parseFloat(in3.getText().toString());
            } else {
                jointThickness = 0;
            }
            //формулы расчета площади блока и толщины стены
            if (thicknessType > 0) {
                // For a 250 × 120 × 65 brick with a 10 joint, types 1 to 5 give wallSize 120, 250,
                // 380, 510 and 640.
                if (thicknessType == 1) {
                    wallSize = (float) blockWidth;
                }
                if (thicknessType == 2) {
                    wallSize = (float) blockLength;
                }
                if (thicknessType == 3) {
                    wallSize = (float) (blockLength + blockWidth + jointThickness);
                }
                if (thicknessType == 4) {
                    wallSize = (float) (blockLength + blockLength + jointThickness);
                }
                if (thicknessType == 5) {
                    wallSize = (float) (blockWidth + blockLength * 2 + 2 * jointThickness);
                }
                //площадь ложковой грани кирпича со швами, толщина стены учитывается коэффициентом
                blockArea = (float) ((jointThickness / 1000 + blockLength / 1000) * (jointThickness / 1000 + blockHeight / 1000));
            }
            // Perimeter 10 and height 2.8 give an area of 28, which shrinks by gr when hollows are
            // present.
            wlarea = wlperim * wallHeight;
            if (gr != 0) {
                wlarea = wlarea - gr;
            }
            // wallSize stays in brick units for display; wallth divides it by 1000 to match the
            // perimeter for the base area.
            wallth = wallSize / 1000;
            //Считаем необходимое количество рядов. Для этого высоту стены делим на высоту блока.
            //После этого округляем результат в большую сторону.
            double rawCount = wallHeight / ((blockHeight + jointThickness) / 1000);
            // Rows round up, so a partial row counts as a full one: height 2.8 with a 65 brick and
            // 10 joint is 2.8 / 0.075 = 37.3, giving 38 rows. The quotient is taken at the float
            // precision of the height, so 2.7 / 0.075 gives 36 rows, not 37.
            rcount = (float) Math.ceil((float) rawCount);
            //Считаем объём блока. Умножаем длину на ширину на высоту.
            kpClearVol = (float) (blockLength / 1000 * (blockWidth / 1000) * (blockHeight / 1000));
            //Кладка в куб. метр.
            kpInCub = 1 / kpClearVol;
            //Делим площадь стены на площадь блока со швами и умножаем на коэффициент толщины стены.
            rawCount = wlarea / blockArea;
            // With that brick, a 10 joint and type 3, blockArea is 0.26 × 0.075 = 0.0195. An area
            // of 28 holds 28 / 0.0195 = 1435.9 faces, which times 3 gives 4307.7, rounded up to
            // 4308 on the next line.
            rawCount = rawCount * thicknessFactor;
            //Округляем его в большую сторону.
            blockCount = (float) Math.ceil(rawCount);
            //Площадь опоры стены для расчёта давления на основание.
            wlp2 = wlperim - (4f * wallth);
            // Four wall thicknesses come off the perimeter before multiplying by thickness. In the
            // example, 10 − 4 × 0.38 = 8.48, and 8.48 × 0.38 = 3.2224.
            wlbase = wlp2 * wallth;
            //Теперь считаем объём всех блоков в кубометрах.
            kpFVol = blockCount * kpClearVol;
            // For the example this shows 4308 bricks, a volume of 4308 × 0.00195 = 8.4, and 513
            // bricks per cube, from 1 / 0.00195 = 512.8 formatted with no fraction digits.
            result.setText(ms.spaceFix(getString(R.string.kirpic_all_result, formatOneDigit.format(wlarea),
                    formatOneDigit.format(wallSize),
                    formatInteger.format(blockCount), formatThreeDigits.format(kpFVol),
                    formatInteger.format(kpInCub), formatThreeDigits.format(rcount))));
            //Вес кладки и давление на основание
            if (in6.length() != 0) {
                brickWeight = Float.parseFloat(in6.getText().toString());
                kpFullw = blockCount * brickWeight;
                // Total weight is divided by the base area times 10000. With 3.6 per brick, 4308 ×
                // 3.6 = 15508.8, and 15508.8 / 32224 ≈ 0.481.
                basePres = kpFullw / (wlbase * 10000);
                result.append(ms.spaceFix(getString(R.string.kirpic_res2, formatOneDigit.format(brickWeight), formatOneDigit.format(kpFullw), formatThreeDigits.format(basePres))));
            }
            if (in5.length() != 0) {
                onecost = Float.parseFloat(in5.getText().toString());
                // Cost is the price per brick times the rounded-up brick count, so it always
                // covers whole bricks.
                resultCost = onecost * blockCount;
                result.append(ms.spaceFix(getString(R.string.cost_result, formatOneDigit.format(resultCost), valute)));
            } else {
                // Without a price, resultCost is 0 so checkResult saves a zero cost instead of a
                // leftover value.
                resultCost = 0f;
            }
            if (gr != 0) {
                // The hollow button's label, a header and the hollow listing are appended, so
                // saved and shared text carry the same hollow details shown on screen.
                result.append(ms.spaceFix("\n\n" + addsurface.getText().toString()));
                result.append(ms.spaceFix(getString(R.string.hollows_array)));
                result.append(ms.spaceFix(hollows));
            }
            // saveInput holds the brick name, the raw perimeter and height with their unit labels
            // and wallSize, then each optional field that was filled; share joins it with the
            // displayed result.
            saveInput = getString(R.string.kirpic, blockName);
            saveInput = saveInput + "\n" + getString(R.string.kirpic_input3, in4.getText().toString(), in1hint, in7.getText().toString(), in2hint, String.valueOf(wallSize));
            if (in6.length() != 0) {
                saveInput = saveInput + getString(R.string.kirpic_input4, in6.getText().toString());
            }
            if (in3.length() != 0) {
                saveInput = saveInput + getString(R.string.kirpic_input5, in3.getText().toString());
            }
            if (in5.length() != 0) {
                saveInput = saveInput + getString(R.string.kirpic_input6, in5.getText().toString(), valute);
            }
            share = saveInput + "\n" + result.getText().toString();
        }
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.brick_title));
        resObject.setDate(hp.time());
        // An empty result means solve stopped on missing or bad input. The toast warns the user,
        // and resObject is still returned, without input, result, cost or currency set here.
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

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

    }


    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onBackPressed() {
        // Clears the static hollow state so the next opening of this calculator starts with no
        // hollow area, then finish closes the screen.
        super.onBackPressed();
        HollowsList.hollowItemsArray.clear();
        HollowsList.clearHollowsList();
        gr = 0;
        finish();
    }
}
