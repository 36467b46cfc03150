/*
 * Works out a pyramid-shaped roof over a rectangular base with its apex above the centre, from two
 * base sides and a height. It reports the area of each face, the length of each slope line, the
 * pitch in degrees and per cent, the total area, and a cost when one is wanted. onCreate builds
 * the helpers, binds the views and passes this activity as text watcher for every input. After
 * that, each edit, toggle, cost switch, spinner choice or clear ends in solve(), which rebuilds
 * both result views from scratch. Handlers and solve() share their state through fields: the
 * boolean flags, the numeric choice codes and the float intermediates.
 */
package calculate.willmaze.ru.build_calculate.roofs;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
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
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

public class Shatr extends CalcActivity implements TextWatcher {

    EditText stra, strb, strc, strd, obrA, obrB, obrC, obrD, strOver;
    EditText lg, ra, raa, rb, rc, rh, sva, svb;
    TextInputLayout strdinp, obrdinp, overlapt;
    LinearLayout solve1, sveslay, strlay, obrlay, costlay;
    CardView costChooseCont;
    ImageView result_image;
    TextView mon, result, result2, mon2, mon3, txobr, txstr, txsv;
    ToggleButton svesuse, struse, obruse;
    /**
     * Working values that solve() fills on each run; the ones set after its empty-input check keep
     * their old values when it returns early.
     */
    float rAngle1, rAngle2, FSCarea, SSCarea, roofC, rSCAT,
            rFCAT, rGIP1, rGIP2, roofB, roofA, roofH, lgLeng, obrLeng,
            svA, svB, svC, svArea, costRR, costSTR, costOBR, strWhat, strStep, strT, strCount, strOv, strOvss, strL, strW, strOneV, obrOneV, obrL, obrW,
            obrCount, obrStep, obrT, obrWhat, obrLineCount, fullcost,
            roofArea, strVolume, obrVolume, solveStrCount, rPerc1, rPerc2;
    /**
     * COSTSTR and COSTOBR hold the spinner choice (1 for the first item, 2 for the second) and go
     * back to 0 when their section is switched off; strBy and obrBy are 1 or 2 from the radio
     * buttons; OVRC keeps overCount's last answer.
     */
    double COSTROOF = 0.0, COSTSTR = 0.0, COSTOBR = 0.0, SV = 1, strBy = 1, obrBy = 1, OVRC = 0;
    public String valute;
    private TextView nonImpInfo;
    EditText obrcostinput, strcostinput, roofcostinput, in11, in12, in13, svc;
    SolveSupport ss;
    SwitchMaterial costSwitch;
    /**
     * Formatters with at most 0, 1, 2 and 3 fraction digits; they are created in initUiButtons, so
     * solve() cannot run before that.
     */
    NumberFormat K1, K2, K3, OO;

    /**
     * Flags set by the toggle and switch handlers; costsvisibility() reads COSTS, STRCOST and
     * OBRCOST to decide which price tables show.
     */
    boolean COSTS = false, SVES = false, STR = false, STROV = false, OBR = false, OBRCOST = false, STRCOST = false;

    TableLayout costroof, costobr, coststr;
    Spinner spobrcost, spstrcost;

    //--------------------------------------------------------------------------------------------------
    @Override
    public void clean() {
        // Emptying the three base fields means the next solve() stops at its first check and
        // leaves the results blank.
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
        // The flags are left as they are, so the price tables keep the state the cost switch gave
        // them.
        costsvisibility();
        overlap(false);
    }

    private void initUiButtons() {
        // The toggles start unchecked to match SVES, STR and OBR, which start false.
        svesuse = findViewById(R.id.svesuse);
        svesuse.setChecked(false);
        struse = findViewById(R.id.struse);
        struse.setChecked(false);
        obruse = findViewById(R.id.obruse);
        obruse.setChecked(false);
        // getInstance() follows the device locale, so grouping and decimal signs in the results
        // change with it.
        OO = NumberFormat.getInstance();
        OO.setMaximumFractionDigits(0);
        K1 = NumberFormat.getInstance();
        K1.setMaximumFractionDigits(1);
        K2 = NumberFormat.getInstance();
        K2.setMaximumFractionDigits(2);
        K3 = NumberFormat.getInstance();
        K3.setMaximumFractionDigits(3);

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
        // The hint starts as unid, which matches strBy and obrBy starting at 1.
        strdinp.setHint(getResources().getString(R.string.unid));
        obrdinp = findViewById(R.id.obrdinp);
        obrdinp.setHint(getResources().getString(R.string.unid));
        solve1 = findViewById(R.id.solve1);
        sveslay = findViewById(R.id.sveslay);
        strlay = findViewById(R.id.strlay);
        obrlay = findViewById(R.id.obrlay);
        costChooseCont = findViewById(R.id.costChooseCont);
        costSwitch = findViewById(R.id.costSwitch);
        costSwitch.setOnClickListener(view -> costSwitchClick());
        // A tap on the card is passed on to the switch, which flips its checked state and runs
        // costSwitchClick() just as a direct tap does.
        costChooseCont.setOnClickListener(view -> {
            costSwitch.performClick();
        });
        result = findViewById(R.id.result);
        result2 = findViewById(R.id.result2);
        result_image = findViewById(R.id.result_image);
        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        mon3 = findViewById(R.id.mon3);
        // The currency label comes from default shared preferences under the key "valute", with a
        // fixed fallback, and is shown next to all three price inputs.
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(this);
        valute = spf.getString("valute", "\u0440\u0443\u0431");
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
    }

    /**
     * Returns 1 when one piece of length strl, doubled less the overlap strov, covers lgl, and 2
     * otherwise; e.g. strl=6, strov=0.2 gives 11.8, so lgl=10 yields 1 and lgl=12 yields 2. The
     * answer is also kept in OVRC.
     */
    private double overCount(float strl, float lgl, float strov) {
        if (lgl <= strl * 2 - strov) OVRC = 1;
        else OVRC = 2;
        return OVRC;
    }

    private void costsvisibility() {
        // With COSTS on, the roof table shows, and the other two show only if their own flag is
        // also on; with COSTS off, all three hide only when their own flag is off too. In mixed
        // cases the table keeps its current visibility.
        if (COSTS) {
            costroof.setVisibility(VISIBLE);
        }
        if (!COSTS) {
            costroof.setVisibility(GONE);
        }
        if (STRCOST && COSTS) {
            coststr.setVisibility(VISIBLE);
        }
        if (!STRCOST && !COSTS) {
            coststr.setVisibility(GONE);
        }
        if (OBRCOST && COSTS) {
            costobr.setVisibility(VISIBLE);
        }
        if (!OBRCOST && !COSTS) {
            costobr.setVisibility(GONE);
        }


    }

    /**
     * Shows or hides the overlap input together with its caption txstr.
     */
    private void overlap(Boolean what) {
        if (what) {
            overlapt.setVisibility(VISIBLE);
            txstr.setVisibility(VISIBLE);
        } else {
            overlapt.setVisibility(GONE);
            txstr.setVisibility(GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void solve() {
        // The results are cleared first, so an early return leaves no stale figures.
        result.setText("");
        result2.setText("");

        // The non-short-circuit | tests all three lengths; if any field is empty, no calculation
        // takes place.
        if (in11.length() == 0 | in12.length() == 0 | in13.length() == 0) return;

        roofA = Float.parseFloat(in11.getText().toString());
        roofB = Float.parseFloat(in12.getText().toString());
        roofH = Float.parseFloat(in13.getText().toString());
        // Entries are divided by 1000 before use; e.g. 6000, 4000 and 2000 become roofA=6,
        // roofB=4, roofH=2.
        roofA = roofA / 1000;
        roofB = roofB / 1000;
        roofH = roofH / 1000;

        // Each half-side is the run of the slopes that rise from the other pair of sides: rFCAT=3,
        // rSCAT=2.
        rFCAT = roofA / 2;
        rSCAT = roofB / 2;
        // Each slope line is the hypotenuse of its run and the height: rGIP1=√(3²+2²)≈3.606,
        // rGIP2=√(2²+2²)≈2.828.
        rGIP1 = (float) Math.sqrt(rFCAT * rFCAT + roofH * roofH);
        rGIP2 = (float) Math.sqrt(rSCAT * rSCAT + roofH * roofH);
        // A slope stands on the side across its run: with the numbers above, FSCarea≈3.606·2≈7.21
        // and SSCarea≈2.828·3≈8.49.
        FSCarea = rGIP1 * rSCAT;
        SSCarea = rGIP2 * rFCAT;
        // With the same numbers, √(4²+2²)≈4.47, which is then kept as lgLeng.
        roofC = (float) Math.sqrt(roofB * roofB + roofH * roofH);
        // Rise over run in per cent: 2/3·100≈66.7 and 2/2·100=100.
        rPerc1 = (roofH / rFCAT) * 100;
        rPerc2 = (roofH / rSCAT) * 100;
        // The law of cosines at the foot of the slope line gives the angle between run and slope:
        // (9+13−4)/(2·3·3.606)≈0.832, acos ≈ 33.7°; the second gives 45°.
        rAngle1 = (float) Math.toDegrees(Math.acos((rFCAT * rFCAT + rGIP1 * rGIP1 - roofH * roofH) / (2 * rFCAT * rGIP1)));
        rAngle2 = (float) Math.toDegrees(Math.acos((rSCAT * rSCAT + rGIP2 * rGIP2 - roofH * roofH) / (2 * rSCAT * rGIP2)));
        // Two faces of each kind: 2·(7.21+8.49)≈31.40 m².
        roofArea =  2 * (FSCarea + SSCarea);
        lgLeng = roofC;
        obrLeng = roofA;
        // Areas are formatted with 2 or 1 decimals; the slope lengths are multiplied back by 1000
        // to the entry scale and shown with no decimals (3606 and 2828).
        result.setText(getString(R.string.roof_result12, K2.format(roofArea)));
        result2.setText(getString(R.string.roof_result13,
                K1.format(FSCarea),
                OO.format(rGIP1 * 1000),
                OO.format(rAngle1),
                K1.format(rPerc1),
                K1.format(SSCarea),
                OO.format(rGIP2 * 1000),
                OO.format(rAngle2),
                K1.format(rPerc2)));
        // Visibility is brought in line with the flags before the cost line may be added.
        costsvisibility();
        // Cost is added only when costs are on and a price is entered. Area is rounded up to whole
        // square metres first: ceil(31.40)=32 × 500 = 16000.
        if (COSTS)
            if (roofcostinput.length() != 0) {
                float cost = Float.parseFloat(roofcostinput.getText().toString());
                costRR = (float) (Math.ceil(roofArea) * cost);
                result.append(getString(R.string.roof_res_cost1, K2.format(costRR), valute));
            }
    }
    //----------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById. startSetup() must come before the ms.tw
        // calls because it creates ms, and initUiButtons() must come before them because it binds
        // the fields they receive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roof_shatr);

        startSetup();
        initUiButtons();
        // The note shows only when the "metric" preference is "imp"; otherwise, including when the
        // preference is missing ("si"), it stays hidden.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric","si").equals("imp")) {
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(VISIBLE);
        }

        // Each field gets this activity as its watcher, so its edits lead to afterTextChanged and
        // then to a full solve().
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


        // Both price spinners are filled from the same string array and use the same two codes.
        ArrayAdapter<CharSequence> adapterSTRCT = ArrayAdapter
                .createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapterSTRCT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spstrcost.setAdapter(adapterSTRCT);
        spstrcost
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                        // Positions 0 and 1 map to codes 1 and 2; any other position leaves
                        // COSTSTR as it is. Each mapped choice runs solve() again.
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

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        ArrayAdapter<CharSequence> adapterOBRCT = ArrayAdapter
                .createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapterOBRCT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spobrcost.setAdapter(adapterOBRCT);
        spobrcost
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                        // Same mapping as above, applied to COSTOBR.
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

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }


    /**
     * The clicked view must be a RadioButton, or the cast fails.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.strN:
                // The mode changes only when the button ends up checked, but the field is always
                // cleared and its hint set, so a value typed under the other mode is not reused.
                if (checked) {
                    strBy = 2;
                }
                strd.setText("");
                strdinp.setHint(getResources().getString(R.string.uniN));
                break;
            case R.id.strS:
                if (checked) {
                    strBy = 1;
                }
                strd.setText("");
                strdinp.setHint(getResources().getString(R.string.unid));
                break;

            // The obr pair works like the str pair, setting obrBy, obrD and obrdinp instead.
            case R.id.obrN:
                if (checked) {
                    obrBy = 2;
                }
                obrD.setText("");
                obrdinp.setHint(getResources().getString(R.string.uniN));
                break;

            case R.id.obrS:
                if (checked) {
                    obrBy = 1;
                }
                obrD.setText("");
                obrdinp.setHint(getResources().getString(R.string.unid));
                break;

        }
    }

//-----------------------------------------

    public void costSwitchClick() {
        // COSTS mirrors the switch, and solve() adds or drops the cost line at once.
        if (costSwitch.isChecked()) {
            COSTS = true;
            costsvisibility();
        }
        else {
            COSTS = false;
            costsvisibility();
        }
        solve();
    }

    public void sveschoose(View view) {
        // The view must be a ToggleButton; checked shows the section and sets SVES, unchecked
        // hides it. Both branches recalculate.
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            SVES = true;
            sveslay.setVisibility(VISIBLE);
            solve();
        } else {
            SVES = false;
            sveslay.setVisibility(GONE);
            solve();
        }
    }

    public void strchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            STR = true;
            strlay.setVisibility(VISIBLE);
            solve();
        } else {
            // COSTSTR drops to 0 on switch-off and comes back only when a new spinner selection is
            // made.
            STR = false;
            strlay.setVisibility(GONE);
            COSTSTR = 0;
            solve();
        }
    }

    public void obrchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            OBR = true;
            obrlay.setVisibility(VISIBLE);
            solve();
        } else {
            // Switching off works as in strchoose(), here resetting COSTOBR.
            OBR = false;
            obrlay.setVisibility(GONE);
            COSTOBR = 0;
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
    public void afterTextChanged(Editable s) {
        // The Editable is ignored because solve() reads every field again, so it makes no
        // difference which field changed.
        solve();
    }

    private void startSetup() {
        // hp, ms, ac and resObject are not declared in this class, so they come from CalcActivity;
        // ms gets this activity as context before it is used in onCreate.
        hp = new Helpfull();
        ss = new SolveSupport();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }
}
