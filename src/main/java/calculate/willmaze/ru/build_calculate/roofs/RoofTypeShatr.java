/*
 * Works out the covering area of a hip roof with four triangular slopes meeting at one apex, from
 * base sides A and B and rise H entered in millimetres. It also gives each slope's area, slant
 * length, pitch angle and percentage, plus an optional roof cost. Every edit to a watched field,
 * and every toggle, switch or spinner change, reruns solve. solve first clears the old output,
 * returns while any dimension is empty, and otherwise fills both result views, saveInput and
 * share. startSetup must run before the first solve, because solve uses ms, resObject and mmHint.
 * checkResult passes the filled ResObject to the save flow, or returns null with a toast when
 * there is nothing to save.
 */
package calculate.willmaze.ru.build_calculate.roofs;

import android.content.Intent;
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
import android.widget.ToggleButton;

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

/**
 * The activity is its own TextWatcher, so one instance serves every registered field, and only
 * afterTextChanged does any work.
 */
public class RoofTypeShatr extends CalcActivity implements TextWatcher {

    /*Set layout elements*/
    TextView result2, mon, mon2, mon3, txstr, txobr;

    /**
     * in11, in12 and in13 hold side A, side B and rise H in millimetres. Apart from these three,
     * solve reads only roofcostinput; the other fields are bound, watched and cleared but not
     * parsed here.
     */
    EditText in11,
            in12,
            in13,
            svc,
            stra,
            strb,
            strc,
            strd,
            strOver,
            obrA,
            obrB,
            obrC,
            obrD;

    private TextInputLayout overlapt, strdinp, obrdinp;

    private LinearLayout sveslay, strlay, obrlay, costroof, coststr, costobr;

    private EditText roofcostinput, strcostinput, obrcostinput;

    private Spinner spstrcost, spobrcost;

    private ToggleButton svesuse,
            struse,
            obruse;

    private ImageView backBtn;

    private SwitchMaterial costSwitch;


    /*Counter data*/
    private float roofArea,
            roofA,
            roofB,
            roofC,
            roofH,
            svArea,
            obrVolume,
            obrCount,
            obrWhat,
            obrStep,
            obrOneV,
            obrLeng,
            obrW,
            obrT,
            obrL,
            lgLeng,
            strVolume,
            FSCarea,
            SSCarea,
            rFCAT,
            rSCAT,
            rGIP1,
            rGIP2,
            rPerc1,
            rPerc2,
            rAngle1,
            rAngle2,
            fullcost,
            costRR;

    /**
     * Currency label read from preferences in initUiButtons, shown beside each price field,
     * appended to the cost line and stored with a saved result.
     */
    public String valute;

    /**
     * COSTS mirrors the cost switch and gates the cost step in solve; SVES, STR and OBR follow
     * their toggle buttons and start false, like the toggles themselves.
     */
    private boolean COSTS = false, SVES = false, STR = false, OBR = false, OBRCOST = false, STRCOST = false;

    /**
     * strBy and obrBy are 1 for the unid entry mode and 2 for the uniN mode. COSTSTR and COSTOBR
     * are 0 while their block is off, otherwise the spinner position plus one.
     */
    private int COSTSTR = 0, COSTOBR = 0, strBy = 1, obrBy = 1;

    /**
     * mmHint is loaded once in startSetup and placed after each dimension in saveInput; saveInput
     * is rebuilt from empty on every solve.
     */
    private String mmHint, saveInput;

    private SolveSupport ss;

    private LinearLayout save_bottom_sheet;

    /**
     * One ResObject is reused for the activity's life: solve resets it with simpleClean and sets
     * the cost, and checkResult adds title, image, date, input and result.
     */
    private ResObject resObject;

    /*Bind views and set listeners*/
    private void initUiButtons() {
        // All three toggles start unchecked so they match the false SVES, STR and OBR flags.
        svesuse = findViewById(R.id.svesuse);
        svesuse.setChecked(false);
        struse = findViewById(R.id.struse);
        struse.setChecked(false);
        obruse = findViewById(R.id.obruse);
        obruse.setChecked(false);

        in11 = findViewById(R.id.in11);
        in12 = findViewById(R.id.in12);
        in13 = findViewById(R.id.in13);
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
        // The unid hint matches the default strBy and obrBy value of 1 set in the fields.
        strdinp.setHint(getResources().getString(R.string.unid));
        obrdinp = findViewById(R.id.obrdinp);
        obrdinp.setHint(getResources().getString(R.string.unid));
        sveslay = findViewById(R.id.sveslay);
        strlay = findViewById(R.id.strlay);
        obrlay = findViewById(R.id.obrlay);

        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnClickListener(v -> costSwitchClick());

        result = findViewById(R.id.result);
        result2 = findViewById(R.id.result2);

        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        mon3 = findViewById(R.id.mon3);

        // Falls back to the given default when no "valute" preference has been stored.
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

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The sheet behaviour must be assigned before the inherited setupSaveSheet runs, since
        // that setup works on saveBottomSheet.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_roof_shatr");
        });

        ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(view -> super.share());

        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> super.copyToClip());

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setVisibility(View.INVISIBLE);

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> hideBottomSheet());

        // An exception while reading the metric preference is only printed, so the notice stays
        // hidden and setup goes on.
        try {
            String metrisSys = PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si");
            if (metrisSys.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sample input that traces through solve as follows: A = B = 6 m and H = 2.4 m give ≈46.1 m²,
     * and a price of 1600 per m² gives 47 × 1600 = 75200.
     */
    private void debugConfig() {
        in11.setText("6000");
        in12.setText("6000");
        in13.setText("2400");
        roofcostinput.setText("1600");
    }

    /**
     * Shows or hides the obr block from the toggle's new state. Turning it off also resets COSTOBR
     * to 0, and the result is then recomputed.
     */
    public void obrchoose(View view) {
        boolean checked = ((ToggleButton) view).isChecked();
        if (checked) {
            OBR = true;
            obrlay.setVisibility(View.VISIBLE);
        } else {
            OBR = false;
            obrlay.setVisibility(View.GONE);
            COSTOBR = 0;
        }
        solve();
    }

    /**
     * Shows txstr and the overlap input together, or hides both.
     */
    private void overlap(Boolean what) {
        if (what) {
            txstr.setVisibility(View.VISIBLE);
            overlapt.setVisibility(View.VISIBLE);
        } else {
            txstr.setVisibility(View.GONE);
            overlapt.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the two entry modes for the str and obr blocks. The paired value field is
     * cleared so a number typed under the old mode is not read under the new hint. No recompute
     * happens here beyond the one fired by clearing the field.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.obrN:
                if (checked) {
                    obrBy = 2;
                    obrD.setText("");
                    obrdinp.setHint(getResources().getString(R.string.uniN));
                }
                break;
            case R.id.obrS:
                if (checked) {
                    obrBy = 1;
                    obrD.setText("");
                    obrdinp.setHint(getResources().getString(R.string.unid));
                }
                break;
            case R.id.strN:
                if (checked) {
                    strBy = 2;
                    strd.setText("");
                    strdinp.setHint(getResources().getString(R.string.uniN));
                }
                break;
            case R.id.strS:
                if (checked) {
                    strBy = 1;
                    strd.setText("");
                    strdinp.setHint(getResources().getString(R.string.unid));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Recomputes everything from the current inputs. Clearing the output first means an incomplete
     * input leaves blank results and an empty saveInput and share, not stale ones.
     */
    private void solve() {
        resObject.simpleClean();
        saveInput = "";
        share = "";

        result.setText("");
        result2.setText("");

        //Check for empty input fields
        if (in11.length() == 0 | in12.length() == 0 | in13.length() == 0) {
            return;
        }

        roofA = Float.parseFloat(in11.getText().toString());
        roofB = Float.parseFloat(in12.getText().toString());
        roofH = Float.parseFloat(in13.getText().toString());

        // Millimetres to metres: 6000 becomes 6.
        roofA = roofA / 1000;
        roofB = roofB / 1000;
        roofH = roofH / 1000;

        // Half of each side is the horizontal run from an eave's midpoint to the point under the
        // apex.
        rFCAT = roofA / 2;
        rSCAT = roofB / 2;

        // Slant height down the middle of a slope, the hypotenuse of run and rise: √(3² + 2.4²) =
        // √14.76 ≈ 3.842 m.
        rGIP1 = (float) Math.sqrt((rFCAT * rFCAT) + (roofH * roofH));
        rGIP2 = (float) Math.sqrt((rSCAT * rSCAT) + (roofH * roofH));

        // Area of one triangular slope, i.e. base × slant / 2. The slope that rises over the run
        // A / 2 stands on side B, and the other on side A. In the example: 3.842 × 3 ≈ 11.53 m².
        FSCarea = rGIP1 * rSCAT;
        SSCarea = rGIP2 * rFCAT;

        // Hypotenuse of the whole side B and the rise, for example √(36 + 5.76) ≈ 6.462 m, kept in
        // lgLeng.
        roofC = (float) Math.sqrt((roofB * roofB) + (roofH * roofH));

        // Slope as a percentage of rise over run: 2.4 / 3 × 100 = 80. A zero side makes the run
        // zero, so the float division yields infinity, not an exception.
        rPerc1 = (roofH / rFCAT) * 100;
        rPerc2 = (roofH / rSCAT) * 100;

        // Law of cosines for the angle between run and slant height, which equals atan(rise /
        // run): acos(18 / 23.05) ≈ 38.66°, shown with no decimals. With a zero run the expression
        // is 0/0, giving NaN.
        rAngle1 = (float) Math.toDegrees(Math.acos(((rFCAT * rFCAT) + (rGIP1 * rGIP1) - (roofH * roofH)) / (2 * rFCAT * rGIP1)));
        rAngle2 = (float) Math.toDegrees(Math.acos(((rSCAT * rSCAT) + (rGIP2 * rGIP2) - (roofH * roofH)) / (2 * rSCAT * rGIP2)));

        // Two slopes of each kind: 2 × (11.53 + 11.53) ≈ 46.1 m².
        roofArea = ((FSCarea + SSCarea) * 2);

        lgLeng = roofC;
        obrLeng = roofA;

        //Result basic
        result.setText(ms.spaceFix(getString(
                        R.string.roof_result12,

                        ms.nF(roofArea, 2)
                )
        ));

        // The argument order must match the eight placeholders in roof_result13: area, slant
        // length in mm, angle and percentage for one slope, then the same for the other.
        result2.setText(ms.spaceFix(getString(
                        R.string.roof_result13,
                        //area1
                        ms.nF(FSCarea, 1),
                        //len1
                        ms.nF(rGIP1 * 1000, 0),
                        //angle1
                        ms.nF(rAngle1, 0),
                        //perc1
                        ms.nF(rPerc1, 1),
                        //area2
                        ms.nF(SSCarea, 1),
                        //len2
                        ms.nF(rGIP2 * 1000, 0),
                        //angle2
                        ms.nF(rAngle2, 0),
                        //perc2
                        ms.nF(rPerc2, 1)
                )
        ));

        /*Input data*/
        saveInput = getString(
                R.string.roof_shatr_input1,

                getString(R.string.roof_save_roof_title),
                in11.getText().toString(),
                mmHint,
                in12.getText().toString(),
                mmHint,
                in13.getText().toString(),
                mmHint
        );

        // Reset on each pass, so a saved result records a cost of 0 when costs are off or no price
        // is entered.
        fullcost = 0;

        // Runs on every solve, so the cost blocks follow the current switch and flag state even
        // when input is incomplete elsewhere.
        costsVisibility();

        // The cost is added only while the switch is on and a price is entered.
        if (COSTS && roofcostinput.length() != 0) {
            costRR = Float.parseFloat(roofcostinput.getText().toString());

            // Area is rounded up to whole square metres before pricing: 46.1 becomes 47, and 47 ×
            // 1600 = 75200.
            double roofArea2 = Math.ceil(roofArea);
            costRR = (float) (roofArea2 * costRR);

            result.append(ms.spaceFix(getString(
                    R.string.roof_res_cost1,
                    ms.nF(costRR, 2),
                    valute
            )));

            String rrCost1 = getString(R.string.roof_cost)
                    + "\n" + getString(R.string.cost_m2) + " " + roofcostinput.getText().toString() + valute;

            saveInput = saveInput + "\n" + getString(R.string.roof_one_skat_input5, rrCost1);
            fullcost = costRR;
        }

        resObject.setObjCost(ms.nF(fullcost, 1));

        // Input text and main result are joined and then handed to shareFromRoofsClean, whose
        // return value replaces share.
        share = saveInput + "\n" + result.getText().toString();

        share = shareFromRoofsClean();
    }

    /**
     * Clear input fields and results
     */
    @Override
    public void clean() {
        // Each setText fires afterTextChanged and thus solve; once a dimension is empty, solve
        // returns after blanking the results.
        in11.setText("");
        in12.setText("");
        in13.setText("");
        svc.setText("");
        stra.setText("");
        strb.setText("");
        strc.setText("");
        strd.setText("");
        obrA.setText("");
        obrB.setText("");
        obrC.setText("");
        obrD.setText("");

        result.setText("");
        result2.setText("");

        roofcostinput.setText("");
        strcostinput.setText("");
        obrcostinput.setText("");
        // Re-applies block visibility for the current switch state; the switch itself and the
        // toggles are left as they are.
        costsVisibility();

        overlap(false);
    }

    /**
     * Setup cost fields
     */
    private void costsVisibility() {
        // With the switch on, each cost block's visibility follows COSTS and its own flag; with it
        // off, all three are hidden whatever the flags say.
        if (costSwitch.isChecked()) {
            if (COSTS) {
                costroof.setVisibility(View.VISIBLE);
            }
            if (!COSTS) {
                costroof.setVisibility(View.GONE);
            }

            if (STRCOST && COSTS) {
                coststr.setVisibility(View.VISIBLE);
            }
            if (!STRCOST && !COSTS) {
                coststr.setVisibility(View.GONE);
            }
            if (OBRCOST && COSTS) {
                costobr.setVisibility(View.VISIBLE);
            }
            if (!OBRCOST && !COSTS) {
                costobr.setVisibility(View.GONE);
            }
        } else {
            costroof.setVisibility(View.GONE);
            coststr.setVisibility(View.GONE);
            costobr.setVisibility(View.GONE);
        }
    }

    /**
     * control from cost button show fields for cost
     */
    private void costSwitchClick() {
        // Reads the switch's new state, then updates visibility and recomputes so the cost line
        // appears in or leaves the result.
        COSTS = costSwitch.isChecked();
        costsVisibility();
        solve();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // startSetup has to come before initUiButtons and the watchers, because any text event
        // calls solve, which needs ms, resObject and mmHint.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_shatr);
        startSetup();
        initUiButtons();

        // Each dimension, option and price field is registered with this activity, whose
        // afterTextChanged reruns solve.
        ms.tw(in11, this);
        ms.tw(in12, this);
        ms.tw(in13, this);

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

        // Both spinners use the same lumber cost-type list and map position 0 to 1 and position 1
        // to 2. Android also reports the initial selection once a spinner is laid out, so solve
        // runs at startup this way too.
        ArrayAdapter<CharSequence> strcostAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.sp_lumbercosttype,
                R.layout.helvspinner);
        strcostAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spstrcost.setAdapter(strcostAdapter);
        spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                switch (pos) {
                    case 0:
                        COSTSTR = 1;
                        solve();
                        break;
                    case 1:
                        COSTSTR = 2;
                        solve();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
            }
        });

        ArrayAdapter<CharSequence> obrcostAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.sp_lumbercosttype,
                R.layout.helvspinner);
        obrcostAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spobrcost.setAdapter(obrcostAdapter);
        spobrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                switch (pos) {
                    case 0:
                        COSTOBR = 1;
                        solve();
                        break;
                    case 1:
                        COSTOBR = 2;
                        solve();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any change in any watched field recomputes the whole result.
        solve();
    }

    @Override
    public ResObject checkResult() {
        // Title, image and date are set even when the save is refused, since resObject is reused.
        resObject.setObjImage("roof_shatr_scheme");
        resObject.setObjTitle(getString(R.string.roofs_save_title));
        resObject.setDate(hp.time());

        // A non-empty main result means the last solve got past the empty-input check; otherwise a
        // toast is shown and null is returned.
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);

            String result3 = result.getText().toString() + "\n" + result2.getText().toString();

            resObject.setObjResult(result3);
            resObject.setValute(valute);
            return resObject;
        } else {
            Toast toast = Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT);
            toast.show();
            return null;
        }
    }

    /**
     * Toggle the sves input block
     *
     * @param view toggle button
     */
    public void sveschoose(View view) {
        // Shows or hides the sves block and stores the state in SVES before recomputing.
        boolean checked = ((ToggleButton) view).isChecked();
        if (checked) {
            SVES = true;
            sveslay.setVisibility(View.VISIBLE);
        } else {
            SVES = false;
            sveslay.setVisibility(View.GONE);
        }
        solve();
    }

    /**
     * Toggle the str input block
     *
     * @param view toggle button
     */
    public void strchoose(View view) {
        // Shows or hides the str block. Turning it off also resets COSTSTR to 0, and the result is
        // then recomputed.
        boolean checked = ((ToggleButton) view).isChecked();
        if (checked) {
            STR = true;
            strlay.setVisibility(View.VISIBLE);
        } else {
            STR = false;
            strlay.setVisibility(View.GONE);
            COSTSTR = 0;
        }
        solve();

    }

    /**
     * Init helpers
     */
    private void startSetup() {
        // Creates the helpers shared with CalcActivity, gives ms this context, and caches the
        // millimetre hint used in saveInput.
        hp = new Helpfull();
        ss = new SolveSupport();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
        mmHint = getString(R.string.hint_mm);
    }
}
