/*
 * Computes a gable (two-slope) roof from its length, width and height typed in millimetres: slope
 * length, covering area, pitch in degrees and percent, and gable-end area, plus optional eaves,
 * rafters, lathing and costs. Every edit of a watched field, every switch or radio tap and every
 * cost-type choice reruns solve(), which clears the output and rebuilds it section by section in a
 * fixed order: roof, eaves, rafters, lathing, costs, share text. Sections talk through shared
 * fields: the on/off flags, the step-or-count modes, the cost modes and STRCOST/OBRCOST, which
 * only a finished section sets. Alongside the result, solve() builds saveInput for checkResult()
 * and the share text. A background thread posts the four scheme images to the UI thread once the
 * views exist.
 */
package calculate.willmaze.ru.build_calculate.roofs;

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
import android.widget.RadioButton;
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
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

/**
 * The activity is its own TextWatcher for every input; of the three callbacks only
 * afterTextChanged does work.
 */
public class RoofTypeTwoSkat extends CalcActivity implements TextWatcher {
    /**
     * Locale-default number formats set up in initUiButtons, capped at 0, 0, 2 and 3 fraction
     * digits; K0, K2 and K3 format the rafter and lathing lines and the costs.
     */
    private NumberFormat K0, K2, K3, OO;
    private LinearLayout solve1, coststr, costobr, sveslay, strlay, obrlay, costroof, costlay, save_bottom_sheet;
    private SolveSupport ss;
    private EditText in11, in12, in13, sva, svb, svc, stra, strb, strc, strd, obrA, obrB, obrC, obrD, roofcostinput, strcostinput, obrcostinput, lg;
    private EditText ra, raa, rb, rc, rh;
    /**
     * Working values are fields, not locals, so each keeps what the last solve pass that reached
     * it wrote. Lengths are read in millimetres and divided by 1000 into metres before use;
     * strWhat and obrWhat stay as typed (a step in mm or a piece count).
     */
    private float roofA, roofB, roofC, roofH, roofArea, frontS, svA, svB, svC, svArea,
            rAngle, rPerc, lgLeng, obrLeng, strL, strW, strT, strWhat, strOv, strOvss,
            strStep, strCount, solveStrCount, strOneV, strVolume, obrL, obrW, obrT, obrWhat, obrStep, obrCount,
            obrOneV, obrVolume, obrLineCount,
            costSTR, costRR, costOBR;
    private TextView mon, mon2, mon3, txstr, txobr, txsv, costdftext, costlagtext;
    private TextInputLayout strdinp, obrdinp, overlapt;
    public String valute;
    private Spinner spstrcost, spobrcost;
    private ImageView backBtn, topImage, svesImage, stropImage, obrImage;
    private RadioButton stropilaByStep, stropilaByCount, obreshetkaByStep, obreshetkaByCount;
    private double COSTROOF = 0.0;
    /**
     * Cost modes for rafters and lathing: 1 prices by cubic metre, 2 by board, and 0 (set when the
     * section is switched off) matches neither branch in solve, so that cost stays 0.
     */
    private double COSTSTR = 0.0;
    private double COSTOBR = 0.0;
    private EditText strOver;
    /**
     * strBy and obrBy choose how the last rafter and lathing input is read: 1 means a step in mm,
     * 2 a count per slope. OVRC holds overCount's last answer.
     */
    private double SV = 1.0, strBy = 1.0, obrBy = 1.0, OVRC = 0.0;
    /**
     * SVES, STR, OBR and COSTS mirror their switches; STRCOST and OBRCOST become true only after
     * solve finishes that section's output, and costsVisibility uses them to show the matching
     * price blocks.
     */
    private boolean COSTS = false, SVES = false, STR = false, STROV = false, OBR = false, OBRCOST = false, STRCOST = false;
    /**
     * Sum of the three costs, reset on every pass that gets past the section checks and stored on
     * resObject with one decimal.
     */
    private float fullcost = 0.0f;
    private SwitchMaterial svesSwitch, obreshetkaSwitch, stropilaSwitch;
    private SwitchMaterial costSwitch;

    private ImageLoadThread imageLoadThread;
    /**
     * Indexes 0 to 3 match the frame numbers in loadImages and the loop bound in ImageLoadThread,
     * so adding an image means extending all three.
     */
    private int[] imageLink = new int[]{R.drawable.roof_two_main, R.drawable.roof_two_sves, R.drawable.roof_two_strop, R.drawable.roof_one_obr};
    private ResObject resObject;
    /**
     * mmHint is the unit label written after each millimetre value in saveInput; saveInput is
     * rebuilt from scratch on every solve pass.
     */
    private String mmHint, saveInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_two_skat);
        // startSetup must come first: it creates ms, resObject and mmHint, which the watcher
        // registration below and every solve pass use.
        startSetup();
        initUiButtons();

        // Every input is handed to ms.tw together with this activity, whose afterTextChanged
        // reruns solve, so any edit recomputes the whole screen.
        ms.tw(in11, this);
        ms.tw(in12, this);
        ms.tw(in13, this);
        ms.tw(sva, this);
        ms.tw(svb, this);
        ms.tw(svc, this);
        ms.tw(stra, this);
        ms.tw(strb, this);
        ms.tw(strc, this);
        ms.tw(strd, this);
        ms.tw(strOver, this);
        ms.tw(obrA, this);
        ms.tw(obrB, this);
        ms.tw(obrC, this);
        ms.tw(obrD, this);
        ms.tw(roofcostinput, this);
        ms.tw(strcostinput, this);
        ms.tw(obrcostinput, this);

        stropilaByStep = findViewById(R.id.strS);
        stropilaByCount = findViewById(R.id.strN);
        // Both radio buttons of a pair share one handler, which reads which button is checked
        // rather than which was tapped.
        stropilaByStep.setOnClickListener(v -> stropilaByClick());
        stropilaByCount.setOnClickListener(v -> stropilaByClick());
        obreshetkaByStep = findViewById(R.id.obrS);
        obreshetkaByCount = findViewById(R.id.obrN);
        obreshetkaByStep.setOnClickListener(v -> obreshetkaByClick());
        obreshetkaByCount.setOnClickListener(v -> obreshetkaByClick());

        costdftext = findViewById(R.id.costdftext);
        costlagtext = findViewById(R.id.costlagtext);
        // Both spinners use the same option array; the handlers map position 0 to cost mode 1 (by
        // volume) and position 1 to cost mode 2 (by board).
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spstrcost.setAdapter(adapter);
        spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Any other position leaves COSTSTR unchanged and skips the rerun.
                switch (selectedItemPosition) {
                    case 0:
                        COSTSTR = 1.0;
                        solve();
                        break;
                    case 1:
                        COSTSTR = 2.0;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spobrcost.setAdapter(adapter1);
        spobrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        COSTOBR = 1.0;
                        solve();
                        break;
                    case 1:
                        COSTOBR = 2.0;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Started last, after initUiButtons has found the four image views that loadImages fills.
        imageLoadThread = new ImageLoadThread();
        imageLoadThread.start();
    }

    /**
     * Both branches call costsVisibility, which re-reads the switch itself; solve then rebuilds
     * the result with or without the cost lines.
     */
    private void costSwitchClick() {
        if (costSwitch.isChecked()) {
            COSTS = true;
            costsVisibility();
        } else {
            COSTS = false;
            costsVisibility();
        }
        solve();
    }

    /**
     * Re-reads the cost switch so COSTS matches it. When on, the covering block is shown, and the
     * rafter and lathing blocks while their sections are on and have produced results; when off,
     * all three are hidden.
     */
    private void costsVisibility() {
        if (costSwitch.isChecked()) {
            COSTS = true;
            costroof.setVisibility(View.VISIBLE);
            if (!COSTS) {
                costroof.setVisibility(View.GONE);
            }

            if (STRCOST && COSTS) {
                coststr.setVisibility(View.VISIBLE);
            }
            if (!STRCOST || !COSTS) {
                coststr.setVisibility(View.GONE);
            }
            if (OBRCOST && COSTS) {
                costobr.setVisibility(View.VISIBLE);
            }
            if (!OBRCOST || !COSTS) {
                costobr.setVisibility(View.GONE);
            }
        } else {
            COSTS = false;
            costroof.setVisibility(View.GONE);
            coststr.setVisibility(View.GONE);
            costobr.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every input with a sample gable (8000 × 6000 × 3000 mm, 1000 mm eaves, 6000 × 200 × 50
     * rafters at 580, 6000 × 150 × 25 lathing at 480, and three prices); each setText fires the
     * watcher, so solve runs once per field.
     */
    private void debugConfig() {
        //DEBUG
        in11.setText("8000");
        in12.setText("6000");
        in13.setText("3000");

        sva.setText("1000");
        svb.setText("1000");
        svc.setText("1000");

        stra.setText("6000");
        strb.setText("200");
        strc.setText("50");
        strd.setText("580");

        obrA.setText("6000");
        obrB.setText("150");
        obrC.setText("25");
        obrD.setText("480");

        roofcostinput.setText("1860");
        strcostinput.setText("27400");
        obrcostinput.setText("19500");
    }

    /**
     * Looks up the views, wires the switches and toolbar buttons, and prepares the number formats
     * and currency labels; it runs before the watchers and spinner adapters in onCreate are
     * attached.
     */
    private void initUiButtons() {
        svesSwitch = findViewById(R.id.sves_switch);
        svesSwitch.setOnClickListener(v -> svesSwitchClick());

        stropilaSwitch = findViewById(R.id.stropila_switch);
        stropilaSwitch.setOnClickListener(v -> stropilaSwitchClick());

        obreshetkaSwitch = findViewById(R.id.obreshetka_switch);
        obreshetkaSwitch.setOnClickListener(v -> obreshetkaSwitchClick());

        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnClickListener(v -> costSwitchClick());

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        // The info button is hidden on this screen.
        ftInfoBtn.setVisibility(View.INVISIBLE);

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            Intent calcIntent = new Intent(RoofTypeTwoSkat.this, Calculator.class);
            startActivity(calcIntent);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> RoofTypeTwoSkat.super.showFunctionView());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        SharedPreferences cmp = PreferenceManager.getDefaultSharedPreferences(this);
        // A notice is shown only when the "metric" preference is "imp"; with the key missing the
        // default "si" keeps it hidden.
        if (cmp.getString("metric", "si").equals("imp")) {
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }

        OO = NumberFormat.getInstance();
        OO.setMaximumFractionDigits(0);

        K0 = NumberFormat.getInstance();
        K0.setMaximumFractionDigits(0);

        K2 = NumberFormat.getInstance();
        K2.setMaximumFractionDigits(2);

        K3 = NumberFormat.getInstance();
        K3.setMaximumFractionDigits(3);

        topImage = findViewById(R.id.topImage);
        svesImage = findViewById(R.id.svesImage);
        stropImage = findViewById(R.id.stropImage);
        obrImage = findViewById(R.id.obrImage);

        in11 = findViewById(R.id.in11);
        in12 = findViewById(R.id.in12);
        in13 = findViewById(R.id.in13);

        sva = findViewById(R.id.sva);
        svb = findViewById(R.id.svb);
        svc = findViewById(R.id.svc);
        stra = findViewById(R.id.stra);
        strb = findViewById(R.id.strb);
        strc = findViewById(R.id.strc);
        strd = findViewById(R.id.strd);
        obrA = findViewById(R.id.obrA);
        obrB = findViewById(R.id.obrB);
        obrC = findViewById(R.id.obrC);
        obrD = findViewById(R.id.obrD);
        strOver = findViewById(R.id.strOver);
        overlapt = findViewById(R.id.overlapt);

        costroof = findViewById(R.id.costroof);
        coststr = findViewById(R.id.coststr);
        costobr = findViewById(R.id.costobr);

        strdinp = findViewById(R.id.strdinp);
        // Both hints start in the step unit, matching the initial strBy = obrBy = 1.
        strdinp.setHint(getResources().getString(R.string.unid));

        obrdinp = findViewById(R.id.obrdinp);
        obrdinp.setHint(getResources().getString(R.string.unid));

        solve1 = findViewById(R.id.solve1);
        sveslay = findViewById(R.id.sveslay);
        strlay = findViewById(R.id.strlay);
        obrlay = findViewById(R.id.obrlay);
        result = findViewById(R.id.result);

        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        mon3 = findViewById(R.id.mon3);

        // Currency label read from the "valute" preference, defaulting to "руб"; it labels the
        // three price inputs and ends every cost line in the result and saveInput.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
        mon3.setText(valute);
        txstr = findViewById(R.id.txstr);
        txobr = findViewById(R.id.txobr);
        spstrcost = findViewById(R.id.spstrcost);
        spobrcost = findViewById(R.id.spobrcost);

        roofcostinput = findViewById(R.id.roofcostinput);
        strcostinput = findViewById(R.id.strcostinput);
        obrcostinput = findViewById(R.id.obrcostinput);

        // Save BSDialog
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The bottom-sheet behavior is assigned right before super.setupSaveSheet() runs.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(v -> {
            // Opening the save sheet also records an analytics event through IgluApp.addEvent.
            RoofTypeTwoSkat.super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_roof_twoskat");
        });

        ivShare = findViewById(R.id.ivShare);
        // Share and copy act in the superclass; solve keeps the inherited share text current at
        // the end of every complete pass.
        ivShare.setOnClickListener(v -> RoofTypeTwoSkat.super.share());

        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> RoofTypeTwoSkat.super.copyToClip());
    }

    /**
     * Each frame number picks one image from imageLink and its target view and loads it centred
     * with a cross-fade; a frame outside 0 to 3 does nothing.
     */
    private void loadImages(int frame) {
        // A load posted after the screen was left is skipped: Glide refuses a destroyed activity.
        if (isDestroyed()) return;
        switch (frame) {
            case 0:
                Glide
                        .with(this)
                        .load(imageLink[0]).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(topImage);
                break;
            case 1:
                Glide
                        .with(this)
                        .load(imageLink[1]).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(svesImage);
                break;

            case 2:
                Glide
                        .with(this)
                        .load(imageLink[2]).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(stropImage);
                break;
            case 3:
                Glide
                        .with(this)
                        .load(imageLink[3]).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(obrImage);
                break;
        }

    }

    private void stropilaByClick() {
        // Changing mode clears strd, which fires the watcher; solve then stops at the rafter field
        // check until a value in the new unit is typed. The hint switches between the step unit
        // and the count unit.
        if (stropilaByStep.isChecked()) {
            strBy = 1.0;
            strd.setText("");
            strdinp.setHint(getResources().getString(R.string.unid));
        } else if (stropilaByCount.isChecked()) {
            strBy = 2.0;
            strd.setText("");
            strdinp.setHint(getResources().getString(R.string.uniN));
        }
    }

    private void obreshetkaByClick() {
        // Same as for rafters: clearing obrD reruns solve, which stops at the lathing check until
        // a new step or count is entered.
        if (obreshetkaByStep.isChecked()) {
            obrBy = 1.0;
            obrD.setText("");
            obrdinp.setHint(getResources().getString(R.string.unid));
        } else if (obreshetkaByCount.isChecked()) {
            obrBy = 2.0;
            obrD.setText("");
            obrdinp.setHint(getResources().getString(R.string.uniN));
        }
    }

    /**
     * Eaves only change lgLeng, obrLeng and svArea inside solve, so the rerun updates the area,
     * rafter and lathing results together.
     */
    private void svesSwitchClick() {
        if (svesSwitch.isChecked()) {
            SVES = true;
            sveslay.setVisibility(View.VISIBLE);
        } else {
            SVES = false;
            sveslay.setVisibility(View.GONE);
        }
        solve();
    }

    private void stropilaSwitchClick() {
        if (stropilaSwitch.isChecked()) {
            STR = true;
            strlay.setVisibility(View.VISIBLE);
            // Turning rafters on restores the cost mode from the spinner (position + 1); turning
            // them off sets mode 0 and clears STRCOST so costsVisibility hides the rafter price
            // block.
            COSTSTR = spstrcost.getSelectedItemPosition() + 1;
        } else {
            STR = false;
            strlay.setVisibility(View.GONE);
            COSTSTR = 0;
            STRCOST = false;
        }
        solve();
    }

    private void obreshetkaSwitchClick() {
        if (obreshetkaSwitch.isChecked()) {
            OBR = true;
            obrlay.setVisibility(View.VISIBLE);
            // Same pattern as rafters: spinner position + 1 when on, mode 0 and OBRCOST cleared
            // when off.
            COSTOBR = spobrcost.getSelectedItemPosition() + 1;
        } else {
            OBR = false;
            obrlay.setVisibility(View.GONE);
            COSTOBR = 0;
            OBRCOST = false;
        }
        solve();
    }

    /**
     * Two boards of length strl overlapping by strov reach 2·strl − strov; if the slope fits in
     * that, one splice suffices (1), else more (2). All three arguments are in mm at the call
     * site. Example: strl 4000, strov 500 reach 7500, so a 5243 slope gives 1 and an 8000 slope
     * gives 2. The answer is also left in OVRC.
     */
    private double overCount(float strl, float lgl, float strov) {
        if (lgl <= 2 * strl - strov) {
            OVRC = 1;
        } else {
            OVRC = 2;
        }
        return OVRC;
    }

    /**
     * The overlap input and its text label are always shown or hidden together.
     */
    private void overlap(Boolean what) {
        if (what) {
            overlapt.setVisibility(View.VISIBLE);
            txstr.setVisibility(View.VISIBLE);
        } else {
            overlapt.setVisibility(View.GONE);
            txstr.setVisibility(View.GONE);
        }
    }

    /**
     * Output, saveInput and share are cleared first, so any early return leaves the screen with
     * only what was appended before it. A return inside the rafter or lathing section also skips
     * every later section, costs and share included.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // All three base dimensions are required; without them nothing is shown.
        if (in11.length() == 0 | in12.length() == 0 | in13.length() == 0) {
            return;
        }

        roofA = Float.parseFloat(in11.getText().toString());
        roofB = Float.parseFloat(in12.getText().toString());
        roofH = Float.parseFloat(in13.getText().toString());
        roofA = roofA / 1000;
        // Width is halved because each slope covers half of it. Example: 8000, 6000, 3000 mm give
        // roofA 8 m, roofB 3 m, roofH 3 m.
        roofB = roofB / 1000 / 2; // !!
        roofH = roofH / 1000;
        // Slope length from run and rise. Example: √(3² + 3²) ≈ 4.243 m.
        roofC = (float) Math.sqrt(roofB * roofB + roofH * roofH); // c = √(b² + h²) - гипотенуза

        frontS = roofB * roofH; // площадь фронтона
        // Pitch as rise over run in percent: 3 / 3 · 100 = 100 %.
        rPerc = (roofH / roofB) * 100; // tg вычисление
        // Law of cosines at the eave corner between run and slope; since the triangle is
        // right-angled this equals atan(h / b). Example: 45°.
        rAngle = (float) Math.toDegrees(Math.acos((roofB * roofB + roofC * roofC - roofH * roofH) / (2 * roofB * roofC))); //acos((b^2+c^2-a^2)/2*b*c)
        // Both slopes: length times slope length, 2 · 8 · 4.243 ≈ 67.88 m²; svArea keeps this
        // unless eaves are on.
        roofArea = 2 * roofA * roofC; //area->
        svArea = roofArea;
        // lgLeng is the span a rafter must cover and obrLeng the length of one lathing run along
        // the ridge; the rafter and lathing sections use these, not roofC and roofA.
        lgLeng = roofC; //lg->
        obrLeng = roofA; //obr->

        // svA and svB both lengthen the runs along the ridge and svC lengthens the slope; an empty
        // field counts as 0. Example with 1000 mm each: lgLeng 5.243 m, obrLeng 10 m, svArea 2 ·
        // 5.243 · 10 ≈ 104.85 m².
        if (SVES) {
            if (sva.length() != 0) {
                svA = Float.parseFloat(sva.getText().toString());
            } else {
                svA = 0;
            }
            if (svb.length() != 0) {
                svB = Float.parseFloat(svb.getText().toString());
            } else {
                svB = 0;
            }
            if (svc.length() != 0) {
                svC = Float.parseFloat(svc.getText().toString());
            } else {
                svC = 0;
            }
            lgLeng = roofC + svC / 1000;
            obrLeng = roofA + (svA / 1000) + (svB / 1000);
            svArea = 2 * lgLeng * obrLeng;  // eaves included
        }

        // First block: area (with eaves when on), angle, percent, slope length in mm and gable
        // area.
        result.setText(ms.spaceFix(getString(R.string.roof_result1,
                ms.nF(svArea, 2),
                ms.nF(rAngle, 2),
                ms.nF(rPerc, 0),
                ms.nF(lgLeng * 1000, 0),
                ms.nF(frontS, 2)
        )));

        // saveInput starts with the base dimensions exactly as typed, each followed by the mm
        // label.
        saveInput = getString(R.string.roof_one_skat_input1,
                getString(R.string.roof_save_roof_title), // 1 roof two skat
                in11.getText().toString(), mmHint, // dlina
                in12.getText().toString(), mmHint, // shirina
                in13.getText().toString(), mmHint // visota
        );

        if (SVES) {
            String _capsSv = getString(R.string.roof_save_sves_title);
            saveInput = saveInput + "\n" + getString(R.string.roof_two_skat_input2,
                    _capsSv, // sves
                    sva.getText().toString(), mmHint, // prop
                    svb.getText().toString(), mmHint, // ven
                    svc.getText().toString(), mmHint // d
            );
        }

        // Every rafter field must be filled; otherwise the pass ends here and lathing and costs
        // are not shown.
        if (STR) {
            if (stra.length() == 0 | strb.length() == 0 | strc.length() == 0 | strd.length() == 0) {
                return;
            }
            strL = Float.parseFloat(stra.getText().toString());
            strW = Float.parseFloat(strb.getText().toString());
            strT = Float.parseFloat(strc.getText().toString());
            strWhat = Float.parseFloat(strd.getText().toString());
            strL = strL / 1000;
            strW = strW / 1000;
            strT = strT / 1000;
            // Volume of one board in m³. Example: 6 · 0.2 · 0.05 = 0.06.
            strOneV = strL * strW * strT; //1v
            STROV = false;
            if (strBy == 1) {
                strStep = strWhat; //step
                // By step, the spans along the ridge are rounded up and one is added so both ends
                // get a rafter. Example: 8 / 0.58 = 13.8 → 14 + 1 = 15 per slope.
                strCount = (float) Math.ceil(roofA / (strStep / 1000)) + 1; //kol-vo
            }
            if (strBy == 2) {
                strCount = strWhat; //kol-vo
                // By count, the step is length minus one board thickness, spread over count − 1
                // gaps; the ceil applies to the millimetre length only. Example: 15 rafters give
                // (8000 − 50) / 14 ≈ 567.9 mm.
                strStep = (float) Math.ceil((roofA * 1000) - (strT * 1000)) / (strWhat - 1); //step
            }
            // A board shorter than the slope has to be spliced, so the overlap input is shown and
            // the piece count is raised below. While the overlap is empty the pass stops here.
            if (strL < lgLeng) {
                overlap(true);
                if (strOver.length() != 0) { // Nakhlyostka
                    strOv = Float.parseFloat(strOver.getText().toString());
                    // Lengths are passed back in mm because the overlap is typed in mm.
                    OVRC = overCount((strL * 1000), (lgLeng * 1000), strOv);
                    if (OVRC == 1) {
                        // Length the second board must add: slope − board + overlap, in mm.
                        // Example: 5243 − 4000 + 500 = 1743.
                        strOvss = (lgLeng * 1000) - (strL * 1000) + strOv; //сколько надо спилить! =1
                        // A piece longer than half a board but shorter than a whole one can't
                        // share a board, so each rafter uses two boards.
                        if ((strOvss / 1000 > strL / 2) & (strOvss / 1000 < strL)) {
                            solveStrCount = strCount * 2;
                        }
                        if (strOvss / 1000 == strL / 2) {
                            // At exactly half a board, one board yields two pieces, so each rafter
                            // takes 1.5 boards.
                            solveStrCount = strCount + (strCount / 2);
                        }
                        if ((strOvss / 1000) < (strL / 2)) {
                            // Shorter pieces share boards: the extra boards are strCount divided
                            // by SolveSupport.rf_str_ov for this board and piece length, added to
                            // strCount and rounded up.
                            float piecesPerBoard = SolveSupport.rf_str_ov(strL, (strOvss / 1000));
                            float boards = (strCount) / piecesPerBoard;
                            boards = boards + strCount;
                            solveStrCount = (float) Math.ceil(boards);
                        }
                    }
                    if (OVRC == 2) {
                        // More than one splice: the rafter count is scaled by the factor
                        // SolveSupport.rf_str_ov2 returns for board, slope and overlap in mm.
                        float overlapRatio = SolveSupport.rf_str_ov2((strL * 1000), (lgLeng * 1000), strOv);
                        solveStrCount = strCount * overlapRatio;
                    }
                    // Marks that the overlap line should follow the rafter block.
                    STROV = true;
                } else {
                    // The overlap input stays visible with nothing computed until a value is
                    // typed.
                    return;
                }
            } else { // strL >= lgLeng
                overlap(false);
                // A board at least as long as the slope: the overlap input is hidden and the board
                // count is strCount divided by SolveSupport.rf_str_ov3 for board and slope in mm.
                float strForLag = SolveSupport.rf_str_ov3(strL * 1000, lgLeng * 1000);
                solveStrCount = (strCount) / strForLag;
            }
            // Volume is taken per slope; the next lines double count, boards and volume for the
            // two slopes, and the board count is rounded up only after doubling. Example: 7.5
            // boards per slope become 15.
            strVolume = strOneV * solveStrCount; //v
            strCount = strCount * 2;
            solveStrCount = (float) Math.ceil(solveStrCount * 2); // whole boards for both slopes
            strVolume = (strVolume * 2);
            // Rafter block: slope in mm, rafter count, board count, one board's volume (3
            // decimals), total volume (2 decimals) and step.
            result.append("\n" + ms.spaceFix(getString(R.string.roof_result2,
                    K0.format(lgLeng * 1000),
                    K0.format(strCount),
                    K0.format(solveStrCount),
                    K3.format(strOneV),
                    K2.format(strVolume),
                    K0.format(strStep)
            )));
            if (STROV) {
                result.append(ms.spaceFix(getString(R.string.roof_result22, K0.format(strOv))));
            }
            // Only a pass that reaches this point sets STRCOST, so the rafter price block appears
            // only after full rafter output.
            STRCOST = true;
            //saveinputs
            String _capsStr = getString(R.string.roof_save_stropila_title);
            String unidD = "";
            String unidS = "";
            // Step mode writes the mm label after the value, count mode writes none; with neither
            // button checked both labels stay empty.
            if (stropilaByStep.isChecked()) {
                unidD = mmHint;
                unidS = getString(R.string.roof_but_S);
            } else if (stropilaByCount.isChecked()) {
                unidD = "";
                unidS = getString(R.string.roof_but_N);
            }

            saveInput = saveInput + "\n" + getString(R.string.roof_one_skat_input3,
                    _capsStr, // стропила
                    stra.getText().toString(), mmHint, // dlina
                    strb.getText().toString(), mmHint, // shir
                    strc.getText().toString(), mmHint, // visota
                    unidS, // S или N
                    strd.getText().toString(), unidD // шаг или количество
            );
        }

        if (OBR) {
            // Every lathing field must be filled; otherwise the pass ends and costs are not shown.
            if (obrA.length() == 0 | obrB.length() == 0 | obrC.length() == 0 | obrD.length() == 0) {
                return;
            }
            obrL = Float.parseFloat(obrA.getText().toString());
            obrW = Float.parseFloat(obrB.getText().toString());
            obrT = Float.parseFloat(obrC.getText().toString());
            obrWhat = Float.parseFloat(obrD.getText().toString());
            obrL = obrL / 1000;
            obrW = obrW / 1000;
            obrT = obrT / 1000;
            obrOneV = obrL * obrW * obrT;
            if (obrBy == 1) {
                // A step under twice the board width (in mm) shows an error and ends the pass.
                // Example: width 150 needs at least 300; 480 passes and gives ceil(5243 / 480) =
                // 11 lines per slope.
                if (obrWhat < (obrW * 2 * 1000)) {
                    txobr.setText(R.string.woodov_error4);
                    txobr.setVisibility(View.VISIBLE);
                    return;
                } else {
                    txobr.setVisibility(View.GONE);
                    obrLineCount = (float) Math.ceil((lgLeng * 1000) / obrWhat); //kol-vo lag
                    obrStep = obrWhat;
                }
                // Volume per slope is lines × run length × width × thickness, and boards are that
                // volume over one board's, rounded up. Example: 11 · 10 · 0.15 · 0.025 = 0.4125
                // m³; one board 0.0225 m³ → 18.3 → 19.
                obrVolume = obrLineCount * (obrLeng * obrW * obrT); //v lag
                obrCount = (float) Math.ceil(obrVolume / obrOneV);
            }
            if (obrBy == 2) {
                // Below 2 lines the pass ends with an error; exactly 2 shows the same message but
                // still computes, with the step set to slope minus two thicknesses.
                if (obrWhat < 2) {
                    txobr.setText(R.string.woodov_error1);
                    txobr.setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (obrWhat == 2) {
                        txobr.setText(R.string.woodov_error1);
                        txobr.setVisibility(View.VISIBLE);
                        obrLineCount = obrWhat;
                        obrStep = (lgLeng * 1000) - (obrT * 2 * 1000);
                        obrVolume = obrLineCount * (obrLeng * obrW * obrT); //v lag
                        obrCount = (float) Math.ceil(obrVolume / obrOneV);
                    }
                    if (obrWhat > 2) {
                        obrLineCount = obrWhat;
                        txobr.setVisibility(View.GONE);
                        // More than 2 lines: slope minus one thickness over count − 1 gaps.
                        // Example: 12 lines give (5243 − 25) / 11 ≈ 474.4 mm.
                        obrStep = ((lgLeng * 1000) - (obrT * 1000)) / (obrWhat - 1);
                        obrVolume = obrLineCount * (obrLeng * obrW * obrT); //v lag
                        obrCount = (float) Math.ceil(obrVolume / obrOneV);
                    }
                }
            }

            // Doubled for both slopes after the per-slope rounding, so the board count is always
            // even; 19 per slope becomes 38.
            obrLineCount = obrLineCount * 2;
            obrCount = obrCount * 2;
            obrVolume = obrVolume * 2;

            // Lathing block: line count, boards, one board's volume, total volume (both 3
            // decimals) and step.
            result.append("\n" + ms.spaceFix(getString(R.string.roof_result3,
                    K0.format(obrLineCount),
                    K0.format(obrCount),
                    K3.format(obrOneV),
                    K3.format(obrVolume),
                    K0.format(obrStep)
            )));

            // Set only after full lathing output, so costsVisibility shows the lathing price block
            // only then.
            OBRCOST = true;
            // saveInput
            String _capsObr = getString(R.string.roof_save_obreshetka_title);
            String unidD = "";
            String unidS = "";
            if (obreshetkaByStep.isChecked()) {
                unidD = mmHint;
                unidS = getString(R.string.roof_but_S);
            } else if (obreshetkaByCount.isChecked()) {
                unidD = "";
                unidS = getString(R.string.roof_but_N);
            }

            saveInput = saveInput + "\n" + getString(R.string.roof_one_skat_input4,
                    _capsObr, // обрешетка
                    obrA.getText().toString(), mmHint, // dlina
                    obrB.getText().toString(), mmHint, // shir
                    obrC.getText().toString(), mmHint, // visota
                    unidS, // S или N
                    obrD.getText().toString(), unidD // шаг или количество
            );
        }

        // стоимость
        costsVisibility();
        // _ca collects the price lines for saveInput; it is added only when costs are on.
        String _ca = "";
        // Reset on every pass that gets this far, so with costs off the saved cost is 0.
        fullcost = 0;
        if (COSTS) {
            // The parts are reset so an emptied price field contributes 0 to the total.
            costRR = 0;
            costSTR = 0;
            costOBR = 0;
            if (roofcostinput.length() != 0) {
                float rInput = Float.parseFloat(roofcostinput.getText().toString());
                // Area is rounded up to whole m² before pricing. Example: 104.85 → 105 · 1860 =
                // 195300.
                costRR = (float) ((Math.ceil(svArea) * rInput));
                result.append(ms.spaceFix(getString(R.string.roof_res_cost1, K2.format(costRR), valute)));
                _ca = getString(R.string.roof_cost) + "\n" +
                        getString(R.string.cost_m2) + " " +
                        roofcostinput.getText().toString() + valute;
            }
            if (strcostinput.length() != 0) {
                float strInput = Float.parseFloat(strcostinput.getText().toString());
                // Mode 1 multiplies the price by the doubled volume, mode 2 by the doubled board
                // count. With mode 0 neither applies, the cost stays 0 and only the price line
                // goes into saveInput.
                if (COSTSTR == 1) {
                    costSTR = strInput * strVolume; // если дес. числа
                    result.append(ms.spaceFix(getString(R.string.roof_res_cost2, K2.format(costSTR), valute)));
                }
                if (COSTSTR == 2) {
                    costSTR = strInput * solveStrCount;
                    result.append(ms.spaceFix(getString(R.string.roof_res_cost2, K2.format(costSTR), valute)));
                }
                //saveInput
                String _str = getString(R.string.roof_str_cost) + "\n" +
                        getString(R.string.roof_one_skat_input6, costlagtext.getText().toString(), strcostinput.getText().toString(), valute);

                _ca = _ca + "\n" + _str;
            }

            if (obrcostinput.length() != 0) {
                float obrInput = Float.parseFloat(obrcostinput.getText().toString());
                // Same rule as rafters: per m³ against obrVolume, per board against obrCount, both
                // already doubled.
                if (COSTOBR == 1) {
                    costOBR = obrInput * obrVolume; // если дес. числа
                    result.append(ms.spaceFix(getString(R.string.roof_res_cost3, K2.format(costOBR), valute)));
                }
                if (COSTOBR == 2) {
                    costOBR = obrInput * obrCount;
                    result.append(ms.spaceFix(getString(R.string.roof_res_cost3, K2.format(costOBR), valute)));
                }
                //saveInput
                String _obr = getString(R.string.roof_obr_cost) + "\n" +
                        getString(R.string.roof_one_skat_input6, costdftext.getText().toString(),
                                obrcostinput.getText().toString(), valute);

                _ca = _ca + "\n" + _obr;
            }

            // Total of the three parts. Example: 195300 + 0 + 0 = 195300 when only the covering
            // price is filled.
            fullcost = costRR + costSTR + costOBR;
            result.append(ms.spaceFix(getString(R.string.woodov_resF, K2.format(fullcost), valute)));
            saveInput = saveInput + "\n" + getString(R.string.roof_one_skat_input5, _ca);
        }

        // Stored with one decimal even when costs are off (then 0).
        resObject.setObjCost(ms.nF(fullcost, 1));

        // The combined text is put in share before shareFromRoofsClean() runs, and that call's
        // return becomes the final share text.
        share = saveInput + "\n" + result.getText().toString();
        share = shareFromRoofsClean();
    }

    private void startSetup() {
        // Creates the helpers and resObject; solve and checkResult use ms, resObject, mmHint and
        // hp, so this must run before any input can change.
        hp = new Helpfull();
        ss = new SolveSupport();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
        mmHint = getString(R.string.hint_mm);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every finished edit of any watched field reruns the whole calculation.
        solve();
    }

    @Override
    public ResObject checkResult() {
        // Image name, title and date are set on every call; input, result and currency only when a
        // result exists.
        resObject.setObjImage("roof_two_skat_scheme");
        resObject.setObjTitle(getString(R.string.roofs_save_title));
        resObject.setDate(hp.time());
        // The result is empty whenever solve stopped at the base check, so saving then shows a
        // toast and returns null.
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
            return resObject;
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void clean() {
        // Each setText("") fires the watcher; clearing the base dimensions first makes all the
        // following solve passes stop at the first check. Switch states and step-or-count modes
        // are not reset.
        in11.setText("");
        in12.setText("");
        in13.setText("");

        sva.setText("");
        svb.setText("");
        svc.setText("");

        stra.setText("");
        strb.setText("");
        strc.setText("");
        strd.setText("");
        strOver.setText("");

        obrA.setText("");
        obrB.setText("");
        obrC.setText("");
        obrD.setText("");
        roofcostinput.setText("");
        strcostinput.setText("");
        obrcostinput.setText("");
        costsVisibility();
        overlap(false);
    }

    /**
     * Off the UI thread, waits 10 ms before each of the four frames and posts loadImages for it to
     * the UI thread, since Glide's into() has to run on the main thread.
     */
    class ImageLoadThread extends Thread {
        @Override
        public void run() {
            for (int i = 0; i < imageLink.length; i++) {
                try {
                    // An interrupted sleep only prints the trace; the loop goes on and that image
                    // is still loaded.
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                switch (i) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadImages(0);
                            }
                        });
                        break;

                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadImages(1);
                            }
                        });
                        break;

                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadImages(2);
                            }
                        });
                        break;

                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadImages(3);
                            }
                        });
                        break;
                }
            }
        }
    }
}
