/*
 * Calculates a single-pitch roof from three sizes in millimetres (eave length, horizontal run and
 * rise). It can add overhangs, rafters, lathing and costs, and writes all of it into one result
 * text. Text edits (through afterTextChanged), section toggles and spinner choices all end in
 * solve(), which recomputes from scratch in a fixed order: geometry, overhangs, rafters, lathing,
 * costs. Later sections read fields the earlier ones set, such as lgLeng, obrLeng, svArea,
 * solveStrCount and obrVolume. The boolean flags set by the toggle handlers decide which sections
 * run. A background thread staggers the four illustration loads onto the UI thread.
 */
package calculate.willmaze.ru.build_calculate.roofs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

/**
 * All inputs and intermediate results live in fields, so each solve() pass overwrites the previous
 * pass's values. Of the TextWatcher methods, only afterTextChanged does any work.
 */
public class OneSkat extends CalcActivity implements TextWatcher {
    /**
     * Created in startSetup; solve() calls the SolveSupport helpers statically rather than through
     * this instance.
     */
    SolveSupport ss;
    /**
     * Inputs read by solve(): in11–in13 are the roof sizes and sva–svd the four overhangs.
     * stra–strd are rafter length, width, thickness and step-or-count, and obrA–obrD the same for
     * lathing boards. strOver is the rafter overlap, plus the three price fields.
     */
    EditText in11, in12, in13, stra, strb, strc, strd, sva, svb, svc, svd, obrA, obrB, obrC, obrD, roofcostinput, strcostinput, obrcostinput, strOver, lg;
    /**
     * COSTSTR and COSTOBR are 0 while their section is off, 1 for pricing by volume and 2 for
     * pricing per piece. strBy and obrBy are 1 when the fourth field is a step in mm and 2 when it
     * is a count. OVRC holds the last overCount result.
     */
    double COSTROOF = 0,
            COSTSTR = 0,
            COSTOBR = 0, SV = 1, strBy = 1, obrBy = 1, OVRC = 0;
    /**
     * COSTS, SVES, STR and OBR mirror the toggles. STRCOST and OBRCOST mark that the rafter or
     * lathing section finished its calculation, so its cost row may be shown. STROV marks that an
     * overlap was used in the current pass.
     */
    boolean COSTS = false,
            SVES = false,
            STR = false,
            STROV = false,
            OBR = false,
            OBRCOST = false,
            STRCOST = false;
    /**
     * Lengths and volumes are in metres and cubic metres once converted, while strStep, obrStep,
     * strOv and strOvss stay in millimetres.
     */
    float
            roofA, obrL, obrW, obrT, obrWhat, roofB, strL, strW, strT, strWhat, roofC, roofH, roofArea, strOneV,
            strVolume, obrOneV, obrVolume, strOv, obrStep, obrCount, strOvss, strCount,
            obrLineCount, strStep, obrLeng, lgLeng, frontS, svArea, rPerc, rAngle, svA, svB, svC, svD, solveStrCount,
            fullcost, costRR, costSTR, costOBR;
    public String valute;
    /**
     * The index into this array is the case number in loadImages, so order must match mainImage,
     * svesImage, stropImage, obrImage.
     */
    int[] imageLink = {R.drawable.roof_one_main, R.drawable.roof_one_sves, R.drawable.roof_one_strop, R.drawable.roof_one_obr};
    TextView result, txstr, txobr, txsv, mon, mon2, mon3;
    TextInputLayout strdinp, obrdinp, overlapt;
    LinearLayout sveslay, strlay, solve1, obrlay, costlay;
    ToggleButton svesuse, struse, obruse, costuse;
    TableLayout costroof, coststr, costobr;
    ImageView mainImage, svesImage, stropImage, obrImage;
    Spinner spstrcost, spobrcost;
    ImageLoadThread imageLoadThread;
    private TextView nonImpInfo;
    /**
     * NumberFormat.getInstance() uses the device locale, so results get locale separators; only
     * the maximum fraction digits differ between these.
     */
    NumberFormat wholeNumberFormat, twoDecimalFormat, intFormat, threeDecimalFormat;
    private ImageView backBtn;
    private TextView ftInfoBtn;
    private ImageView ivCalcBtn;
    private ImageView ivClearBtn;

    /**
     * The roof cost table follows COSTS alone. The rafter and lathing cost rows need both COSTS
     * and their section to have been calculated, so a row for a section that is off or incomplete
     * stays hidden.
     */
    private void costsvisibility() {
        if (COSTS) costroof.setVisibility(View.VISIBLE);
        if (!COSTS) costroof.setVisibility(View.GONE);

        if (STRCOST && COSTS) coststr.setVisibility(View.VISIBLE);
        if (!STRCOST || !COSTS) coststr.setVisibility(View.GONE);

        if (OBRCOST && COSTS) costobr.setVisibility(View.VISIBLE);
        if (!OBRCOST || !COSTS) costobr.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView, since every view is looked up by id. moreBtnsLayout and
     * showBtns are fields of CalcActivity, not of this class.
     */
    private void initUiButtons() {
        moreBtnsLayout = findViewById(R.id.moreBtnsLayout);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setVisibility(View.INVISIBLE);

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(OneSkat.this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showMoreBtns());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        // Only shows a notice when the "metric" preference is "imp"; solve() never reads this
        // setting and always works in millimetres.
        try {
            SharedPreferences dp = PreferenceManager.getDefaultSharedPreferences(this);
            String imperial = dp.getString("metric", "si");
            if (imperial.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Toggles start unchecked so they agree with the false initial flags.
        svesuse = findViewById(R.id.svesuse);
        svesuse.setChecked(false);
        struse = findViewById(R.id.struse);
        struse.setChecked(false);
        obruse = findViewById(R.id.obruse);
        obruse.setChecked(false);
        costuse = findViewById(R.id.costuse);
        costuse.setChecked(false);
        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);
        intFormat = NumberFormat.getInstance();
        intFormat.setMaximumFractionDigits(0);
        twoDecimalFormat = NumberFormat.getInstance();
        twoDecimalFormat.setMaximumFractionDigits(2);
        threeDecimalFormat = NumberFormat.getInstance();
        threeDecimalFormat.setMaximumFractionDigits(3);

        in11 = findViewById(R.id.in11);
        in12 = findViewById(R.id.in12);
        in13 = findViewById(R.id.in13);

        sva = findViewById(R.id.sva);
        svb = findViewById(R.id.svb);
        svc = findViewById(R.id.svc);
        svd = findViewById(R.id.svd);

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

        // Default hints match the step mode that strBy and obrBy start in.
        strdinp = findViewById(R.id.strdinp);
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

        // Currency label appended after every cost line; it is read once here, so a preference
        // change shows only on the next creation.
        SharedPreferences dp = PreferenceManager.getDefaultSharedPreferences(this);
        valute = dp.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
        mon3.setText(valute);

        txstr = findViewById(R.id.txstr);
        txobr = findViewById(R.id.txobr);
        mainImage = findViewById(R.id.mainImage);
        svesImage = findViewById(R.id.svesImage);
        stropImage = findViewById(R.id.stropImage);
        obrImage = findViewById(R.id.obrImage);

        spstrcost = findViewById(R.id.spstrcost);
        spobrcost = findViewById(R.id.spobrcost);

        roofcostinput = findViewById(R.id.roofcostinput);
        strcostinput = findViewById(R.id.strcostinput);
        obrcostinput = findViewById(R.id.obrcostinput);
    }

    /**
     * Posts one load per image, spaced out so the four Glide loads do not all start at once while
     * the screen is being built.
     */
    class ImageLoadThread extends Thread {

        @Override
        public void run() {
            for (int i = 0; i < imageLink.length; i++) {
                try {
                    // The sleep comes before each post, so the first image starts about 200 ms
                    // after start() and each next one about 200 ms later. An interruption is only
                    // logged and the loop goes on.
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                switch (i) {
                    case 0:
                        // Glide's into() must be called on the main thread, hence each load is
                        // handed back through runOnUiThread.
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
                }
            }
        }
    }

    /**
     * Each index loads the same-index drawable into its matching ImageView with a cross-fade; an
     * index outside 0–3 does nothing.
     */
    private void loadImages(int i) {
        // A load posted after the screen was left is skipped: Glide refuses a destroyed activity.
        if (isDestroyed()) return;
        switch (i) {
            case 0:
                Glide.with(OneSkat.this)
                        .load(imageLink[0])
                        .fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mainImage);
                break;
            case 1:
                Glide.with(OneSkat.this)
                        .load(imageLink[1])
                        .fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(svesImage);
                break;
            case 2:
                Glide.with(OneSkat.this)
                        .load(imageLink[2])
                        .fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(stropImage);
                break;
            case 3:
                Glide.with(OneSkat.this)
                        .load(imageLink[3])
                        .fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(obrImage);
                break;
        }
    }

    // 1 when two rafters joined with the given overlap cover the slope, otherwise 2
    private double overCount(float strl, float lgl, float strov) {
        // Reach of two rafters joined with overlap strov, all in mm. Rafters of 4000 with a 500
        // overlap reach 7500, so a 6000 slope gives 1.
        if (lgl <= strl * 2 - strov) {
            OVRC = 1;
        } else {
            OVRC = 2;
        }
        // The value is also stored in OVRC; the caller assigns the return value to OVRC again.
        return OVRC;
    }

    /**
     * The overlap input and its caption are shown or hidden together.
     */
    private void overlap(Boolean show) {
        if (show) {
            overlapt.setVisibility(View.VISIBLE);
            txstr.setVisibility(View.VISIBLE);
        } else {
            overlapt.setVisibility(View.GONE);
            txstr.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes every enabled section and rebuilds the result text. Any incomplete required input
     * returns early. Since a return leaves the whole method, every later section and the cost
     * block are skipped for that pass.
     */
    private void solve() {
        result.setText("");
        // The three roof sizes are required; with any of them empty the result stays cleared.
        boolean _in11 = in11.length() == 0, _in12 = in12.length() == 0, _in13 = in13.length() == 0;

        if (_in11 | _in12 | _in13) {
            return;
        }

        roofA = Float.parseFloat(in11.getText().toString());
        roofB = Float.parseFloat(in12.getText().toString());
        roofH = Float.parseFloat(in13.getText().toString());

        // Millimetres to metres; all geometry below is in metres.
        roofA = roofA / 1000;
        roofB = roofB / 1000;
        roofH = roofH / 1000;
        // Slope length by Pythagoras. With 6000, 4000, 3000 mm: roofC = 5 m, frontS = 6 m², rPerc
        // = 75, rAngle ≈ 36.87°, roofArea = 30 m².
        roofC = (float) Math.sqrt(roofB * roofB + roofH * roofH);
        frontS = roofB * roofH / 2;
        rPerc = roofH / roofB * 100;
        // Law of cosines for the angle between run and slope, which equals atan(rise / run). For a
        // 4/3/5 triangle it gives acos(32/40) = acos(0.8).
        rAngle = (float) Math.toDegrees(Math.acos((roofB * roofB + roofC * roofC - roofH * roofH) / (2 * roofB * roofC)));
        roofArea = roofA * roofC;
        // Without overhangs, the covered area and both lengths are those of the bare slope.
        svArea = roofArea;
        lgLeng = roofC;
        obrLeng = roofA;

        if (SVES) {
            // Reset each pass so a cleared overhang field counts as 0, not its old value.
            svA = svB = svC = svD = 0;
            if (sva.length() != 0) {
                svA = Float.parseFloat(sva.getText().toString());
            }
            if (svb.length() != 0) {
                svB = Float.parseFloat(svb.getText().toString());
            }
            if (svc.length() != 0) {
                svC = Float.parseFloat(svc.getText().toString());
            }
            if (svd.length() != 0) {
                svD = Float.parseFloat(svd.getText().toString());
            }
            // Overhangs along the slope (svB, svD) lengthen lgLeng, and those along the eave (svA,
            // svC) lengthen obrLeng. Example: 5 m slope with 500 and 300 gives 5.8 m; 6 m eave
            // with 300 on each side gives 6.6 m; area 38.28 m².
            lgLeng = roofC + svD / 1000 + svB / 1000;
            obrLeng = roofA + svA / 1000 + svC / 1000;
            svArea = lgLeng * obrLeng;
        }

        //Результат
        result.setText(getString(R.string.roof_result1, twoDecimalFormat.format(svArea), twoDecimalFormat.format(rAngle), intFormat.format(rPerc), intFormat.format(lgLeng * 1000), twoDecimalFormat.format(frontS)));

        //rafters
        if (STR) {
            // All four rafter fields are needed. Returning here also drops lathing and cost output
            // until they are filled.
            boolean _stra = stra.length() == 0, _strb = strb.length() == 0, _strc = strc.length() == 0, _strd = strd.length() == 0;

            if (_stra | _strb | _strc | _strd) {
                return;
            }

            strL = Float.parseFloat(stra.getText().toString());
            strW = Float.parseFloat(strb.getText().toString());
            strT = Float.parseFloat(strc.getText().toString());
            strWhat = Float.parseFloat(strd.getText().toString());

            // strWhat is left unconverted, because in step mode it stays a step in millimetres and
            // in count mode it is a plain count.
            strL /= 1000;
            strW /= 1000;
            strT /= 1000;
            strOneV = strL * strW * strT;

            // Step mode: with a 6 m eave and a 600 mm step, ceil(10) + 1 = 11 rafters, the extra
            // one closing the far end.
            if (strBy == 1.0) {
                strStep = strWhat;
                strCount = (float) Math.ceil(roofA / (strWhat / 1000)) + 1;
            }

            // Count mode: spacing over the eave minus one rafter thickness. With 11 rafters 50 mm
            // thick on 6 m, ceil(5950) / 10 = 595 mm.
            if (strBy == 2) {
                strCount = strWhat;
                strStep = (float) Math.ceil(roofA * 1000 - strT * 1000) / (strWhat - 1);
            }

            // A rafter shorter than the slope must be joined, so the overlap field is shown and
            // its value sets the piece count. While it is empty the pass stops here.
            STROV = false;
            // Both sides are in metres here, and lgLeng includes any slope overhangs.
            if (strL < lgLeng) {
                overlap(true);
                if (strOver.length() != 0) {
                    strOv = Float.parseFloat(strOver.getText().toString());
                    // overCount expects millimetres, hence the ×1000 on both lengths.
                    OVRC = (overCount(strL * 1000, lgLeng * 1000, strOv));
                    if (OVRC == 1.0) {
                        // strOvss is the length in mm of the second piece, including the overlap.
                        // A 4 m rafter on a 6 m slope with a 500 mm overlap needs 2000 + 500 =
                        // 2500 mm.
                        strOvss = (lgLeng * 1000 - strL * 1000) + strOv;
                        // A piece longer than half a rafter uses a whole extra board per rafter.
                        // In the 2500 mm case, 11 rafters become 22 boards.
                        if (strOvss / 1000 > strL / 2 & strOvss / 1000 < strL) {
                            solveStrCount = strCount * 2;
                        }
                        // A piece of exactly half a board lets one board serve two rafters, so
                        // half as many boards again are added.
                        if (strOvss / 1000 == strL / 2) {
                            solveStrCount = strCount + strCount / 2;
                        }
                        // A shorter piece adds strCount divided by SolveSupport.rf_str_ov of the
                        // board length and the piece length, rounded up.
                        if (strOvss / 1000 < strL / 2) {
                            solveStrCount = (float) Math.ceil(strCount + strCount / SolveSupport.rf_str_ov(strL, strOvss / 1000));
                        }
                    }
                    // When one join does not cover the slope, the count is scaled by
                    // SolveSupport.rf_str_ov2 of board length, slope length and overlap in mm.
                    if (OVRC == 2.0) {
                        solveStrCount = strCount * SolveSupport.rf_str_ov2(strL * 1000, lgLeng * 1000, strOv);
                    }
                    STROV = true;
                } else {
                    return;
                }
            } else {
                overlap(false);
                // A rafter at least as long as the slope needs no overlap; the count comes from
                // SolveSupport.rf_str_ov3 of board and slope length in mm.
                solveStrCount = (float) Math.ceil(strCount / SolveSupport.rf_str_ov3(strL * 1000, lgLeng * 1000));
            }

            // Volume is per board bought (solveStrCount), not per rafter line (strCount).
            strVolume = strOneV * solveStrCount;
            result.append(getString(R.string.roof_result2, intFormat.format(lgLeng * 1000), intFormat.format(strCount), intFormat.format(solveStrCount), threeDecimalFormat.format(strOneV), twoDecimalFormat.format(strVolume), intFormat.format(strStep)));
            if (STROV) result.append(getString(R.string.roof_result22, intFormat.format(strOv)));
            // Set only after a complete rafter pass, so costsvisibility can show the rafter cost
            // row.
            STRCOST = true;
        }

        //obreshetka
        if (OBR) {
            // All four lathing fields are needed, and a return here also skips the cost block.
            boolean _obrA = obrA.length() == 0, _obrB = obrB.length() == 0, _obrC = obrC.length() == 0, _obrD = obrD.length() == 0;

            if (_obrA | _obrB | _obrC | _obrD) {
                return;
            }
            obrL = Float.parseFloat(obrA.getText().toString());
            obrW = Float.parseFloat(obrB.getText().toString());
            obrT = Float.parseFloat(obrC.getText().toString());
            obrWhat = Float.parseFloat(obrD.getText().toString());

            // obrWhat stays unconverted, as a step in mm or a row count depending on obrBy.
            obrL /= 1000;
            obrW /= 1000;
            obrT /= 1000;
            obrOneV = obrL * obrW * obrT;

            if (obrBy == 1.0) {
                // Step mode requires a step of at least twice the board width in mm, e.g. 200 mm
                // for a 100 mm board. A smaller step shows the error and stops the pass.
                if (obrWhat < obrW * 2000) {
                    txobr.setText(R.string.woodov_error4);
                    txobr.setVisibility(View.VISIBLE);
                    return;
                } else txobr.setVisibility(View.GONE);
                // Rows along the slope, rounded up: a 5.8 m slope at a 300 mm step gives
                // ceil(19.33) = 20 rows.
                obrLineCount = (float) Math.ceil((lgLeng * 1000 / obrWhat));
                obrStep = obrWhat;
                // Lumber volume of all rows across the full eave width, converted to whole boards.
                // With a 6.6 m width and 100×25 mm boards: 20 × 0.0165 = 0.33 m³; 6 m boards hold
                // 0.015 m³ each, so 22 boards.
                obrVolume = obrLineCount * (obrLeng * obrW * obrT);
                obrCount = (float) Math.ceil(obrVolume / obrOneV);
            }

            if (obrBy == 2) {
                // Fewer than two rows shows the error and stops the pass.
                if (obrWhat < 2) {
                    txobr.setText(R.string.woodov_error1);
                    txobr.setVisibility(View.VISIBLE);
                    return;
                }
                if (obrWhat == 2) {
                    txobr.setText(R.string.woodov_error1);
                    txobr.setVisibility(View.VISIBLE);
                    obrLineCount = obrWhat;
                    // With exactly two rows the error text is still shown, but the result is
                    // computed. One row sits at each edge: 5800 − 2 × 25 = 5750 mm apart.
                    obrStep = lgLeng * 1000 - obrT * 2 * 1000;
                    obrVolume = obrLineCount * (obrLeng * obrW * obrT);
                    obrCount = (float) Math.ceil(obrVolume / obrOneV);
                }
                if (obrWhat > 2) {
                    obrLineCount = obrWhat;
                    txobr.setVisibility(View.GONE);
                    // Spacing over the slope minus one board thickness: 20 rows on 5.8 m with 25
                    // mm boards give (5800 − 25) / 19 ≈ 304 mm.
                    obrStep = (lgLeng * 1000 - obrT * 1000) / (obrWhat - 1);
                    obrVolume = obrLineCount * (obrLeng * obrW * obrT);
                    obrCount = (float) Math.ceil(obrVolume / obrOneV);
                }
            }

            result.append(getString(R.string.roof_result3, intFormat.format(obrLineCount), intFormat.format(obrCount), threeDecimalFormat.format(obrOneV), threeDecimalFormat.format(obrVolume), intFormat.format(obrStep)));
            // Marks the lathing section as calculated so its cost row may be shown.
            OBRCOST = true;
        }

        //оконч.действие после рассчетов
        costsvisibility();
        //cost calc area
        if (COSTS) {
            // Zeroed each pass so a cleared price field or a disabled section adds nothing to
            // fullcost.
            costRR = costSTR = costOBR = 0;
            if (roofcostinput.length() != 0) {
                float inp1 = Float.parseFloat(roofcostinput.getText().toString());
                // Roofing is priced per whole square metre: 38.28 m² is rounded up to 39 before
                // multiplying by the price.
                costRR = (float) (Math.ceil(svArea) * inp1);
                result.append(getString(R.string.roof_res_cost1, twoDecimalFormat.format(costRR), valute));
            }
            if (strcostinput.length() != 0) {
                float inp2 = Float.parseFloat(strcostinput.getText().toString());
                // Mode 1 multiplies the price by total rafter volume, mode 2 by the number of
                // boards; with COSTSTR 0 (rafters off) neither branch runs.
                if (COSTSTR == 1) {
                    costSTR = strVolume * inp2;
                    result.append(getString(R.string.roof_res_cost2, twoDecimalFormat.format(costSTR), valute));
                }
                if (COSTSTR == 2) {
                    costSTR = inp2 * solveStrCount;
                    Log.d("myLogs", "solveStrCount = " + solveStrCount);
                    result.append(getString(R.string.roof_res_cost2, twoDecimalFormat.format(costSTR), valute));
                }
            }

            if (obrcostinput.length() != 0) {
                float inp3 = Float.parseFloat(obrcostinput.getText().toString());
                if (COSTOBR == 1) {
                    costOBR = obrVolume * inp3;
                    result.append(getString(R.string.roof_res_cost3, twoDecimalFormat.format(costOBR), valute));
                }
                if (COSTOBR == 2) {
                    costOBR = obrCount * inp3;
                    Log.d("myLogs", "obrCount = " + obrCount);
                    result.append(getString(R.string.roof_res_cost3, twoDecimalFormat.format(costOBR), valute));
                }
            }
            // Sum of whichever of the three costs were computed this pass; it is appended even
            // when all are zero.
            fullcost = costRR + costSTR + costOBR;
            result.append(getString(R.string.woodov_resF, twoDecimalFormat.format(fullcost), valute));
        }
    }

    /**
     * Must run before initUiButtons and the ms.tw calls, because those and the toggle handlers use
     * ms and hp. hp, ms, ac and resObject are fields inherited from CalcActivity.
     */
    private void startSetup() {
        hp = new Helpfull();
        ss = new SolveSupport();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The activity is passed to ms.tw for each input field in onCreate; this is the method
        // that turns an edit into a full recalculation.
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only text is cleared. Toggles, modes and the STRCOST and OBRCOST flags keep their state, so
     * cost rows stay as costsvisibility finds them.
     */
    @Override
    public void clean() {
        in11.setText("");
        in12.setText("");
        in13.setText("");
        sva.setText("");
        svb.setText("");
        svc.setText("");
        svd.setText("");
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

        costsvisibility();
        overlap(false);
    }

    /**
     * Visibility is updated before recalculating so the price tables appear even when solve()
     * returns early.
     */
    public void costchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            COSTS = true;
            costsvisibility();
        } else {
            COSTS = false;
            costsvisibility();
        }
        solve();
    }

    /**
     * Turning lathing on takes the price mode from the spinner (position 0 → 1 volume, 1 → 2 per
     * piece).
     */
    public void obrchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            int i = 7 >> 1;
            OBR = true;
            hp.fadein(this, obrlay);
            COSTOBR = spobrcost.getSelectedItemPosition() + 1;
            solve();
        } else {
            OBR = false;
            hp.fadeout(this, obrlay);
            // Turning it off clears both the price mode and OBRCOST, so no lathing cost is
            // computed and its row hides.
            COSTOBR = 0;
            OBRCOST = false;
            solve();
        }
    }

    /**
     * Order matters: the layout is set before views are looked up, and helpers are created before
     * ms.tw and the toggles use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roof_one_skat);
        startSetup();
        initUiButtons();

        // Each input field is handed to ms.tw together with this activity as its TextWatcher.
        ms.tw(in11, this);
        ms.tw(in12, this);
        ms.tw(in13, this);
        ms.tw(sva, this);
        ms.tw(svb, this);
        ms.tw(svc, this);
        ms.tw(svd, this);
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

        // Both spinners share the price-type list; position 0 sets mode 1 (by volume) and position
        // 1 sets mode 2 (per piece), then recalculates.
        ArrayAdapter<CharSequence> spc = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        spc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spstrcost.setAdapter(spc);
        spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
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

        ArrayAdapter<CharSequence> spc2 = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        spc2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spobrcost.setAdapter(spc2);
        spobrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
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

        // Started last, once all four ImageViews have been looked up.
        imageLoadThread = new ImageLoadThread();
        imageLoadThread.start();
    }

    /**
     * Switches the fourth rafter or lathing field between step (S) and count (N) mode and changes
     * its hint. A radio click does not call solve() itself.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.strS:
                if (checked) strBy = 1;
                // The field is cleared because a value typed as a step would otherwise be read as
                // a count, or the other way round.
                strd.setText("");
                strdinp.setHint(getResources().getString(R.string.unid));
                break;
            case R.id.strN:
                if (checked) strBy = 2;
                strd.setText("");
                strdinp.setHint(getResources().getString(R.string.uniN));
                break;
            case R.id.obrS:
                if (checked) obrBy = 1;
                obrD.setText("");
                obrdinp.setHint(getResources().getString(R.string.unid));
                break;
            case R.id.obrN:
                if (checked) obrBy = 2;
                obrD.setText("");
                obrdinp.setHint(getResources().getString(R.string.uniN));
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Same pattern as obrchoose: turning on takes the spinner's price mode, turning off clears
     * COSTSTR and STRCOST so no rafter cost is computed.
     */
    public void strchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            STR = true;
            hp.fadein(this, strlay);
            COSTSTR = spstrcost.getSelectedItemPosition() + 1;
            solve();
        } else {
            STR = false;
            hp.fadeout(this, strlay);
            COSTSTR = 0;
            STRCOST = false;
            solve();
        }
    }

    /**
     * Unlike the other sections, the overhang panel is shown or hidden directly, without hp's
     * fade.
     */
    public void sveschoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            SVES = true;
            sveslay.setVisibility(View.VISIBLE);
            solve();
        } else {
            SVES = false;
            sveslay.setVisibility(View.GONE);
            solve();
        }
    }
}
