/*
 * Calculates a mansard roof from five dimensions in mm: the roof length, the full width, the upper
 * width, the rise of the lower slope and the total height. Optionally it also computes overhangs,
 * rafters, battens and costs. Every watched edit, section switch, radio button and spinner choice
 * ends in solve, which rebuilds from scratch the result text, the saved input text, the share text
 * and resObject's cost. It reads section flags (SVES, STR, OBR, COSTS) and mode fields (strBy,
 * obrBy, COSTSTR, COSTOBR) that the click handlers set first. checkResult later hands resObject,
 * with the last solve's text, to the save flow.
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

import timber.log.Timber;

import static java.lang.Math.ceil;
import static java.lang.Math.sqrt;

/**
 * Inherited fields such as hp, ms, share and the toolbar buttons come from CalcActivity. The
 * activity itself is the TextWatcher for its inputs, so typing recalculates.
 */
public class RoofTypeMansard extends CalcActivity implements TextWatcher {

    private FirebaseAnalytics firebaseAnalytics;
    private ResObject resObject;

    LinearLayout costobr;
    LinearLayout coststr;
    LinearLayout costroof;
    private NumberFormat wholeNumberFormat;
    private NumberFormat oneDigitFormat;
    private NumberFormat twoDigitFormat;
    private NumberFormat threeDigitFormat;
    SolveSupport solveSupport;
    // режимы расчета: 1 — по объему (или по шагу), 2 — по количеству
    private double COSTROOF = 0;
    /**
     * COSTSTR and COSTOBR hold the pricing mode of rafters and battens: 0 while the section is
     * off, 1 prices by volume, 2 by piece count. They are set from the spinners and the section
     * switches.
     */
    private double COSTSTR = 0;
    private double COSTOBR = 0;
    private double SV = 1;
    /**
     * strBy and obrBy decide how the fourth rafter or batten field is read: 1 as a spacing in mm,
     * 2 as a count.
     */
    private double strBy = 1;
    private double obrBy = 1;
    private double OVRC = 0;
    private boolean COSTS = false; //нужно ли рассчитывать стоимость
    /**
     * SVES, STR and OBR mirror the overhang, rafter and batten switches and gate the matching
     * blocks of solve.
     */
    private boolean SVES = false;
    private boolean STR = false;
    private boolean STROV = false;
    private boolean OBR = false;
    /**
     * These become true once solve has produced batten or rafter results, and false only when the
     * section switch is turned off; costsVisibility reads them.
     */
    private boolean OBRCOST =false;
    private boolean STRCOST =false;



    //поля ввода
    private EditText in11;
    private EditText in12;
    private EditText in13;
    private EditText in14;
    private EditText in15;
    private EditText sva;
    private EditText svb;
    private EditText svc;
    private EditText stra;
    private EditText strb;
    private EditText strc;
    private EditText strd;
    private EditText obrA;
    private EditText obrB;
    private EditText obrC;
    private EditText obrD;
    TextInputLayout overlapt;
    TextInputLayout strdinp;
    TextInputLayout obrdinp;
    private EditText strOver;

    /**
     * Input summary rebuilt by each solve and stored as the saved object's input.
     */
    private String saveInput;

    public String valute;
    private String mmHint;
    private TextView mon, mon2,mon3;

    private RadioButton stropilaByStep;
    private RadioButton stropilaByCount;
    private RadioButton obreshetkaByStep;
    private RadioButton obreshetkaByCount;
    private SwitchMaterial obreshetkaSwitch;
    private SwitchMaterial svesSwitch;
    private SwitchMaterial stropilaSwitch;
    private SwitchMaterial costSwitch;
    LinearLayout sveslay;
    LinearLayout strlay;
    LinearLayout obrlay;
    TextView result;
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;

    //поля вывода
    private float roofA;
    private float roofArea;
    private float roofSA;
    private float roofFA;
    private float roofB;
    private float roofC;
    private float roofH;
    private float roofh;
    private float obrL;
    private float obrW;
    private float obrOneV;
    private float obrVolume;
    private float obrT;
    private float obrWhat;
    private float obrStep;
    private float obrCount;
    private float rGIP1;
    private float rGIP2;
    private float rFCAT;
    private float rSCAT;
    private float rFarea;
    private float rSarea;
    private float rPerc1;
    private float rPerc2;
    private float rAngle1;
    private float rAngle2;
    private TextView strlginfo;
    private TextView txstr;
    private TextView txobr;
    private float frontS;
    private float svA;
    private float svB;
    private float svC;
    private float svArea;
    private float lgLeng1;
    private float lgLeng2;
    private float obrLineCount;
    private float obrLeng;
    private float strStep;
    private float strCount;
    private float strW;
    private float strT;
    private float strWhat;
    private float strFV;
    private float strSV;
    private float strVolume;

    //поля стоимости
    private float costRR;
    private float costSTR;
    private float costOBR;
    private float solveStrCount;
    private EditText roofcostinput;
    private EditText strcostinput;
    private EditText obrcostinput;
    private TextView costDfText;
    private TextView costLagText;
    Spinner spstrcost;
    Spinner spobrcost;
    /**
     * Total of the last solve, or 0 when costs are off.
     */
    private float fullcost = 0;

    /**
     * Visibility is updated first, then the recompute makes the totals appear or vanish at once.
     */
    private void costSwitchClick() {
        COSTS = costSwitch.isChecked();
        costsVisibility();
        solve();
    }

    /**
     * The roof cost row follows COSTS alone. The rafter and batten cost rows are shown only when
     * their section has produced a result and COSTS is on, and hidden otherwise.
     */
    private void costsVisibility() {
        if (COSTS) {
            costroof.setVisibility(View.VISIBLE);
        } else {
            costroof.setVisibility(View.GONE);
        }

        if (STRCOST&&COSTS){
            coststr.setVisibility(View.VISIBLE);
        }
        if (!STRCOST||!COSTS){
            coststr.setVisibility(View.GONE);
        }
        if (OBRCOST&&COSTS){
            costobr.setVisibility(View.VISIBLE);
        }
        if (!OBRCOST||!COSTS){
            costobr.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the dimension, section and price inputs with sample values.
     */
    private void debugConfig() {
        in11.setText("6000");
        in12.setText("6000");
        in13.setText("4000");
        in14.setText("2600");
        in15.setText("1400");
        sva.setText("800");
        svb.setText("800");
        svc.setText("800");
        strb.setText("200");
        strc.setText("50");
        strd.setText("560");
        obrA.setText("6000");
        obrB.setText("150");
        obrC.setText("25");
        obrD.setText("460");
        roofcostinput.setText("1600");
        strcostinput.setText("27000");
        obrcostinput.setText("24000");

    }

    /**
     * Binds the switches, toolbar buttons and save sheet; the sheet behaviour must exist before
     * setupSaveSheet runs. When the stored "metric" preference is "imp", a notice view is shown,
     * and any failure there is only logged.
     */
    private void initUiButtons() {
        //кнопки аккордеона
        svesSwitch = findViewById(R.id.sves_switch);
        svesSwitch.setOnClickListener(view -> svesSwitchClick());

        stropilaSwitch = findViewById(R.id.stropila_switch);
        stropilaSwitch.setOnClickListener(view -> stropilaSwitchClick());

        obreshetkaSwitch = findViewById(R.id.obreshetka_switch);
        obreshetkaSwitch.setOnClickListener(view -> obreshetkaSwitchClick());

        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnClickListener(view -> costSwitchClick());

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(RoofTypeMansard.this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(RoofTypeMansard.this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> {
            hideBottomSheet();
        });
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();
        ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(view -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func","save_result","try_roof_mansarda");
        });
        ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(view -> share());
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String metric = prefs.getString("metric", "si");
            if (metric.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The fourth batten field holds either a spacing or a count, so changing mode clears it and
     * swaps its hint. obrBy is set before the clearing, so any recompute it triggers already uses
     * the new mode.
     */
    private void obreshetkaByClick() {
        if (obreshetkaByStep.isChecked()) {
            obrBy = 1;
            obrD.setText("");
            obrdinp.setHint(getResources().getString(R.string.unid));
        } else if (obreshetkaByCount.isChecked()) {
            obrBy = 2;
            obrD.setText("");
            obrdinp.setHint(getResources().getString(R.string.uniN));
        }
    }

    /**
     * Turning battens on takes the pricing mode from the spinner's current position plus one.
     * Turning them off zeroes the mode and clears OBRCOST so the batten cost row hides.
     */
    private void obreshetkaSwitchClick() {
        if (obreshetkaSwitch.isChecked()) {
            OBR = true;
            obrlay.setVisibility(View.VISIBLE);
            COSTOBR = spobrcost.getSelectedItemPosition() + 1;

        } else {
            OBR = false;
            obrlay.setVisibility(View.GONE);
            COSTOBR = 0;
            OBRCOST = false;

        }
        solve();
    }

    private void overlap(Boolean stat) {
        if (stat) {
            overlapt.setVisibility(View.VISIBLE);
            txstr.setVisibility(View.VISIBLE);
        } else {
            overlapt.setVisibility(View.GONE);
            txstr.setVisibility(View.GONE);
        }
    }

    /**
     * Stops silently while any main dimension is empty, leaving result empty, which checkResult
     * treats as nothing to save. Each later section returns early when its own fields are
     * incomplete, which also skips every section after it and the cost block.
     */
    private void solve() {

        //очищаем резалт объект и стираем прошлые результаты
        resObject.simpleClean();
        saveInput = "";
        share = "";

        result.setText("");

        // The non-short-circuit | evaluates all five checks; the outcome matches ||.
        if (in11.length() == 0 | in12.length() == 0 | in13.length() == 0 | in14.length() == 0 | in15.length() == 0) {
            return;
        }

        roofA = Float.parseFloat(in11.getText().toString());
        roofB = Float.parseFloat(in12.getText().toString());
        roofC = Float.parseFloat(in13.getText().toString());
        roofh = Float.parseFloat(in14.getText().toString());
        roofH = Float.parseFloat(in15.getText().toString());
        // Widths are halved to one side of the section, so every later length is per slope, in
        // metres.
        roofh = roofh / 1000;

        roofA = roofA / 1000;
        roofB = roofB / 1000;
        roofC = roofC / 1000;
        roofB = roofB / 2;
        roofC = roofC / 2;
        roofH = roofH / 1000;
        // rFCAT is the lower slope's horizontal run and rSCAT the upper slope's rise; rGIP1 and
        // rGIP2 are the lower and upper rafter lengths. Example: widths 7500 and 6000 with heights
        // 1000 and 5000 give runs 0.75 and 3, rises 1 and 4, and rafters 1.25 and 5 m.
        rFCAT = roofB - roofC;
        rSCAT = roofH - roofh;
        rGIP1 = (float) sqrt(rFCAT * rFCAT + roofh * roofh);
        rGIP2 = (float) sqrt(roofC * roofC + rSCAT * rSCAT);
        // Gable end area is the two lower triangles (rFCAT·h), the rectangle under the break
        // (h·2·roofC) and the upper triangle (roofC·rSCAT). For the example this is 0.75 + 6 + 12
        // = 18.75 m².
        frontS = rFCAT * roofh + roofC * rSCAT + roofh * 2 * roofC;
        // Slope as rise over run in percent; the example's lower slope is 1/0.75 = 133.3 %.
        rPerc1 = roofh / rFCAT * 100;
        rPerc2 = rSCAT / roofC * 100;
        // On a right triangle the law of cosines reduces to acos(run/rafter); the example gives
        // acos(0.75/1.25) ≈ 53.1°.
        rAngle1 = (float) Math.toDegrees(Math.acos((rFCAT * rFCAT + rGIP1 * rGIP1 - roofh * roofh) / (2 * rFCAT * rGIP1)));
        rAngle2 = (float) Math.toDegrees(Math.acos((roofC * roofC + rGIP2 * rGIP2 - rSCAT * rSCAT) / (2 * roofC * rGIP2)));
        // Covers both sides of both slopes along the roof length; a 6 m example gives 2·6·1.25 +
        // 2·6·5 = 75 m². Without overhangs this is also the priced area svArea.
        roofArea = 2 * roofA * rGIP1 + 2* roofA * rGIP2;
        svArea = roofArea;

        // Lengths default to the bare roof; the overhang block below extends them.
        lgLeng1 = rGIP1;
        lgLeng2 = rGIP2;
        obrLeng = roofA;
        if (SVES) {
            // An empty overhang field counts as zero.
            svA = svB = svC = 0;
            if (sva.length() != 0) svA = Float.parseFloat(sva.getText().toString());
            if (svb.length() != 0) svB = Float.parseFloat(svb.getText().toString());
            if (svc.length() != 0) svC = Float.parseFloat(svc.getText().toString());
            // svC lengthens only the lower rafter, while svA and svB lengthen the batten lines at
            // the two gable ends. For example, 500 mm each on a 6 m roof gives 7 m lines.
            lgLeng1 = rGIP1 + svC / 1000;
            obrLeng = roofA + svA / 1000 + svB / 1000;
            svArea = 2* lgLeng1 * obrLeng + 2* lgLeng2 * obrLeng;
        }
        // Printed values come from svArea and lgLeng1, so overhangs are included.
        result.setText(ms.spaceFix(getString(R.string.roof_result12, twoDigitFormat.format(svArea))));
        result.append("\n" + ms.spaceFix(getString(R.string.roof_result14, ms.nF(frontS, 1), wholeNumberFormat.format(rAngle1), oneDigitFormat.format(rPerc1), wholeNumberFormat.format(lgLeng1 * 1000), wholeNumberFormat.format(rAngle2), oneDigitFormat.format(rPerc2), wholeNumberFormat.format(lgLeng2 * 1000))));

        // Sections below append to this text in order.
        saveInput = getString(R.string.roof_mansard_input1,
                getString(R.string.roof_save_roof_title),
                in11.getText().toString(), mmHint,
                in12.getText().toString(), mmHint,
                in13.getText().toString(), mmHint,
                in14.getText().toString(), mmHint,
                in15.getText().toString(), mmHint);

        strlginfo.setText(getString(R.string.roof_mansard_str_info, wholeNumberFormat.format(lgLeng1 * 1000), wholeNumberFormat.format(lgLeng2 * 1000)));

        if (SVES) {
            String sveslayTitle = getString(R.string.roof_save_sves_title);
            saveInput += "\n" + getString(R.string.roof_mansard_input2,
                    sveslayTitle,
                    sva.getText().toString(), mmHint,
                    svb.getText().toString(), mmHint,
                    svc.getText().toString(), mmHint);
        }
        if (STR) {
            // Missing rafter inputs end solve here, so battens, costs, resObject's cost and the
            // share text are not refreshed in this pass.
            if (strb.length() == 0 | strc.length() == 0 | strd.length() == 0) {
                return;
            }
            strW = Float.parseFloat(strb.getText().toString());
            strT = Float.parseFloat(strc.getText().toString());
            strWhat = Float.parseFloat(strd.getText().toString());
            strW = strW / 1000;
            strT = strT / 1000;
            strFV = strW * strT * lgLeng1;
            strSV = strW * strT * lgLeng2;

            // Spacing mode gives one more rafter than gaps: a 6 m roof at 600 mm spacing gives
            // ceil(10) + 1 = 11 per side.
            if (strBy == 1) {
                strStep = strWhat;
                strCount = ((float) ceil((roofA) / (strStep / 1000))) + 1;

            }
            // The spacing spreads the roof length less one rafter thickness over count−1 gaps:
            // 6000 − 50 = 5950 mm over 10 gaps is 595 mm. A count of 1 gives a zero divisor and an
            // infinite spacing.
            if (strBy == 2) {
                strCount = strWhat;
                strStep = ((float) ceil(roofA * 1000 - strT * 1000)) / (strWhat - 1);
            }
            // One lower and one upper rafter are counted at each position on one side.
            strVolume = strFV * strCount + strSV * strCount;


            // Count and volume so far cover one side; doubling adds the opposite side.
            strCount = strCount * 2;
            solveStrCount = strCount * 2; // lower and upper rafters, priced per piece
            strVolume = strVolume * 2;
            result.append(ms.spaceFix(getString(R.string.roof_result21, wholeNumberFormat.format(lgLeng1 * 1000), wholeNumberFormat.format(strCount), wholeNumberFormat.format(lgLeng2 * 1000), wholeNumberFormat.format(strCount), twoDigitFormat.format(strVolume), wholeNumberFormat.format(strStep))));
            // Makes the rafter cost row available to costsVisibility.
            STRCOST =true;
            String stropilaByTitle = "";
            String stropilaByHint = "";
            String stropilaTitle = getString(R.string.roof_save_stropila_title);

            // The save text names the mode from the radio buttons and adds a mm unit only for
            // spacing.
            if (stropilaByStep.isChecked()) {
                stropilaByTitle = getString(R.string.roof_but_S);
                stropilaByHint = mmHint;
            } else if (stropilaByCount.isChecked()) {
                stropilaByTitle = getString(R.string.roof_but_N);
                stropilaByHint = "";
            }


            saveInput += "\n" + getString(R.string.roof_mansard_input3, stropilaTitle,
                            strb.getText().toString(), mmHint,
                            strc.getText().toString(), mmHint,
                            strd.getText().toString(), mmHint,
                            stropilaByTitle, strd.getText().toString(), stropilaByHint);

        }
        if (OBR) {
            // Missing batten inputs end solve here, skipping costs and the share text.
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
            // obrOneV is one stock board's volume; it later turns the total batten volume into a
            // board count.
            obrOneV = obrL * obrW * obrT;
            if (obrBy == 1) {
                // Spacing must be at least twice the board width, and obrW is in metres, so a 150
                // mm board needs 300 mm or more. A smaller spacing shows the error and stops
                // solve.
                if (obrWhat < obrW * 2000) {
                    txobr.setText(R.string.woodov_error4);
                    txobr.setVisibility(View.VISIBLE);
                    return;
                } else {
                    txobr.setVisibility(View.GONE);
                }

                // Lines per side cover the lower plus upper rafter length: 1250 + 5000 = 6250 mm
                // at 460 mm gives ceil(13.6) = 14 lines.
                obrLineCount = ((float) ceil((lgLeng1 * 1000 + lgLeng2 * 1000) / obrWhat));
                obrStep = obrWhat;
                // Each line runs obrLeng, and boards are rounded up by volume. 14 lines of 6 m at
                // 150×25 mm are 0.315 m³; with 6 m boards of 0.0225 m³ that makes 14 boards.
                obrVolume = (obrLineCount) * (obrLeng * obrW * obrT);
                obrCount = (float) ceil(obrVolume / obrOneV);
            }
            if (obrBy == 2) {
                // Fewer than two rows cannot be spaced, so solve stops after the message.
                if (obrWhat < 2.0f) {
                    txobr.setText(R.string.woodov_error1);
                    txobr.setVisibility(View.VISIBLE);
                    return;
                }
                // Exactly two rows still compute, with the gap spanning the whole slope less two
                // thicknesses, while the message stays visible.
                if (obrWhat == 2.0f) {
                    txobr.setText(R.string.woodov_error1);
                    txobr.setVisibility(View.VISIBLE);
                    obrLineCount = obrWhat;
                    obrStep = lgLeng1 * 1000 + lgLeng2 * 1000 - 2 * obrT * 1000;
                    obrVolume = (obrLineCount) * (obrLeng * obrW * obrT);
                    obrCount = (float) ceil(obrVolume / obrOneV);
                }
                if (obrWhat > 2.0f) {
                    obrLineCount = obrWhat;
                    txobr.setVisibility(View.GONE);
                    // The slope length less one thickness is spread over N−1 gaps.
                    obrStep = (lgLeng1 * 1000 + lgLeng2 * 1000 - 1000 * obrT) / (obrWhat - 1);
                    obrVolume = (obrLineCount) * (obrLeng * obrW * obrT);
                    obrCount = (float) ceil(obrVolume / obrOneV);
                }
            }
            // Per-side figures are doubled for both sides of the roof.
            obrLineCount = obrLineCount * 2;
            obrCount = obrCount * 2;
            obrVolume = obrVolume * 2;
            result.append("\n" + ms.spaceFix(getString(R.string.roof_result3, wholeNumberFormat.format(obrLineCount), wholeNumberFormat.format(obrCount), threeDigitFormat.format(obrOneV), threeDigitFormat.format(obrVolume), wholeNumberFormat.format(obrStep))));
            OBRCOST = true;
            Timber.d("MANSARD -> obrStep = %s", obrStep);
            String obreshetkaByTitle = "";
            String obreshetkaByHint = "";
            String obreshetkaTitle = getString(R.string.roof_save_obreshetka_title);

            if (obreshetkaByStep.isChecked()) {
                obreshetkaByTitle = getString(R.string.roof_but_S);
                obreshetkaByHint = mmHint;
            } else if (obreshetkaByCount.isChecked()) {
                obreshetkaByTitle = getString(R.string.roof_but_N);
                obreshetkaByHint = "";
            }

            saveInput += "\n" + getString(R.string.roof_one_skat_input4, obreshetkaTitle,
                    obrA.getText().toString(), mmHint,
                    obrB.getText().toString(), mmHint,
                    obrC.getText().toString(), mmHint,
                    obreshetkaByTitle,
                    obrD.getText().toString(), obreshetkaByHint);
        }

        //подсчет итоговой стоимости
        costsVisibility();
        // The visibility refresh just above runs after STRCOST and OBRCOST may have been set in
        // this pass, so cost rows appear with their first result.
        fullcost = 0;
        if (COSTS) {
            String cr = "";
            String cs = "";
            String co = "";
            costRR = 0;
            costSTR = 0;
            costOBR = 0;
            if (roofcostinput.length() != 0) {
                float costR = Float.parseFloat(roofcostinput.getText().toString());
                // Area is rounded up to whole m² first: 75.2 m² at 1600 gives 76 · 1600 = 121 600.
                costRR = (float) (ceil(svArea) * costR);
                result.append(ms.spaceFix(getString(R.string.roof_res_cost1, twoDigitFormat.format(costRR), valute)));
                cr = getString(R.string.roof_cost) + "\n" + getString(R.string.cost_m2) + " " + roofcostinput.getText().toString() + valute;
            }

            if (strcostinput.length() != 0) {
                float costS = Float.parseFloat(strcostinput.getText().toString());
                // With mode 0 (section off) nothing is added to costSTR, yet the price still
                // enters the saved text.
                if (COSTSTR == 1) {
                    costSTR = strVolume * costS;
                    result.append(ms.spaceFix(getString(R.string.roof_res_cost2, twoDigitFormat.format(costSTR), valute)));
                }
                if (COSTSTR == 2) {
                    costSTR = (solveStrCount) * costS;
                    result.append(ms.spaceFix(getString(R.string.roof_res_cost2, twoDigitFormat.format(costSTR), valute)));
                }
                String costLagTitle = getString(R.string.roof_str_cost);
                cs = "\n" + costLagTitle + "\n" + getString(R.string.roof_one_skat_input6,
                        costLagText.getText().toString(),
                        strcostinput.getText().toString(), valute);
            }
            if (obrcostinput.length() != 0) {
                float costO = Float.parseFloat(obrcostinput.getText().toString());
                // The same choice for battens: mode 1 multiplies the doubled volume, mode 2 the
                // doubled board count.
                if (COSTOBR == 1) {
                    costOBR = obrVolume * costO;
                    result.append(ms.spaceFix(getString(R.string.roof_res_cost3, twoDigitFormat.format(costOBR), valute)));
                }
                if (COSTOBR == 2) {
                    costOBR = obrCount * costO;
                    result.append(ms.spaceFix(getString(R.string.roof_res_cost3, twoDigitFormat.format(costOBR), valute)));
                }
                String costDfTextTitle = getString(R.string.roof_obr_cost);
                co = "\n" + costDfTextTitle + "\n" + getString(R.string.roof_one_skat_input6,
                        costDfText.getText().toString(),
                        obrcostinput.getText().toString(), valute);


            }
            // Each part is reset at the start of this block, so an emptied price field or a
            // switched-off section adds nothing to the sum.
            fullcost = costRR + costSTR + costOBR;
            result.append(ms.spaceFix(getString(R.string.woodov_resF, twoDigitFormat.format(fullcost), valute)));
            saveInput += "\n" + getString(R.string.roof_one_skat_input5,
                    cr + cs + co);

        }
        // With costs switched off the saved cost is 0.
        resObject.setObjCost(ms.nF(fullcost, 1));

        // share is assigned here before shareFromRoofsClean is called, and that call supplies the
        // final value.
        share = saveInput + "\n" + result.getText().toString();
        share = shareFromRoofsClean();

    }

    /**
     * Creates the helpers that solve and the buttons use and caches the mm hint, so onCreate runs
     * it first.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        solveSupport = new SolveSupport();
        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
        mmHint = getString(R.string.hint_mm);
    }

    /**
     * Same pattern as obreshetkaByClick: strBy changes before strd is cleared and its hint
     * swapped.
     */
    private void stropilaByClick() {
        if (stropilaByStep.isChecked()) {
            strBy = 1;
            strd.setText("");
            strdinp.setHint(getResources().getString(R.string.unid));

        } else if (stropilaByCount.isChecked()) {
            strBy = 2;
            strd.setText("");
            strdinp.setHint(getResources().getString(R.string.uniN));
        }
    }

    /**
     * Turning rafters on takes the pricing mode from the spinner; turning them off zeroes it and
     * clears STRCOST.
     */
    private void stropilaSwitchClick() {
        if (stropilaSwitch.isChecked()) {
            STR = true;
            strlay.setVisibility(View.VISIBLE);
            COSTSTR = spstrcost.getSelectedItemPosition() + 1;

        } else {
            STR = false;
            strlay.setVisibility(View.GONE);
            COSTSTR = 0;
            STRCOST = false;
        }
        solve();
    }

    /**
     * Recomputes so lengths and area include or drop the overhangs.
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

    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("roof_mansard_scheme");
        resObject.setObjTitle(getString(R.string.roofs_save_title));
        resObject.setDate(hp.time());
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
        in11.setText("");
        in12.setText("");
        in13.setText("");
        in14.setText("");
        in15.setText("");
        sva.setText("");
        svb.setText("");
        svc.setText("");
        strb.setText("");
        strc.setText("");
        strd.setText("");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_mansard);
        startSetup();

        initUiButtons();

        // Default-locale formats that only cap the fraction digits at 0 to 3, so grouping follows
        // the locale.
        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);
        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);
        twoDigitFormat = NumberFormat.getInstance();
        twoDigitFormat.setMaximumFractionDigits(2);
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);


        in11 = findViewById(R.id.in11);
        in12 = findViewById(R.id.in12);
        in13 = findViewById(R.id.in13);
        in14 = findViewById(R.id.in14);
        in15 = findViewById(R.id.in15);

        sva = findViewById(R.id.sva);
        svb = findViewById(R.id.svb);
        svc = findViewById(R.id.svc);

        strb = findViewById(R.id.strb);
        strc = findViewById(R.id.strc);
        strd = findViewById(R.id.strd);

        obrA = findViewById(R.id.obrA);
        obrB = findViewById(R.id.obrB);
        obrC = findViewById(R.id.obrC);
        obrD = findViewById(R.id.obrD);

        overlapt = findViewById(R.id.overlapt);

        costroof = findViewById(R.id.costroof);
        coststr = findViewById(R.id.coststr);
        costobr = findViewById(R.id.costobr);

        strdinp = findViewById(R.id.strdinp);
        strdinp.setHint(getResources().getString(R.string.unid));

        obrdinp = findViewById(R.id.obrdinp);
        obrdinp.setHint(getResources().getString(R.string.unid));

        sveslay = findViewById(R.id.sveslay);
        strlay = findViewById(R.id.strlay);
        obrlay = findViewById(R.id.obrlay);


        result = findViewById(R.id.result);

        mon = findViewById(R.id.mon);

        mon2 = findViewById(R.id.mon2);
        mon3 = findViewById(R.id.mon3);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency label from preferences is shown beside all three price inputs and appended
        // to cost lines.
        valute = prefs.getString("valute", "руб");
        mon.setText(valute);

        mon2.setText(valute);
        mon3.setText(valute);

        txstr = findViewById(R.id.txstr);
        txobr = findViewById(R.id.txobr);

        strlginfo = findViewById(R.id.strlginfo);


        spstrcost = findViewById(R.id.spstrcost);
        spobrcost = findViewById(R.id.spobrcost);

        roofcostinput = findViewById(R.id.roofcostinput);
        strcostinput = findViewById(R.id.strcostinput);
        obrcostinput = findViewById(R.id.obrcostinput);

        // Each input is passed to ms.tw with this activity, whose afterTextChanged calls solve.
        ms.tw(in11, this);
        ms.tw(in12, this);
        ms.tw(in13, this);
        ms.tw(in14, this);
        ms.tw(in15, this);
        ms.tw(sva, this);
        ms.tw(svb, this);
        ms.tw(svc, this);
        ms.tw(strb, this);
        ms.tw(strc, this);
        ms.tw(strd, this);
        ms.tw(obrA, this);
        ms.tw(obrB, this);
        ms.tw(obrC, this);
        ms.tw(obrD, this);
        ms.tw(roofcostinput, this);
        ms.tw(strcostinput, this);
        ms.tw(obrcostinput, this);


        // Both radio buttons of a group share one handler, which checks which one is selected.
        stropilaByStep = findViewById(R.id.strS);
        stropilaByCount = findViewById(R.id.strN);
        stropilaByStep.setOnClickListener(view -> stropilaByClick());
        stropilaByCount.setOnClickListener(view -> stropilaByClick());
        obreshetkaByStep = findViewById(R.id.obrS);
        obreshetkaByCount = findViewById(R.id.obrN);
        obreshetkaByStep.setOnClickListener(view -> obreshetkaByClick());
        obreshetkaByCount.setOnClickListener(view -> obreshetkaByClick());

        costDfText = findViewById(R.id.costdftext);
        costLagText = findViewById(R.id.costlagtext);


        // Position 0 sets mode 1 (by volume) and position 1 sets mode 2 (by piece), then
        // recomputes. This happens even while the section switch is off.
        ArrayAdapter<CharSequence> adapterstrcost = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapterstrcost.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spstrcost.setAdapter(adapterstrcost);
        spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        COSTSTR = 1;
                        solve();
                        break;
                    case 1:
                        COSTSTR = 2;
                        solve();
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayAdapter<CharSequence> adapterobrcost = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapterobrcost.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spobrcost.setAdapter(adapterobrcost);
        spobrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        COSTOBR = 1;
                        solve();
                        break;
                    case 1:
                        COSTOBR = 2;
                        solve();
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


}
