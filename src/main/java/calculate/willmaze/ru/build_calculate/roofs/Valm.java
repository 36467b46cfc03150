/*
 * Computes the surface of a four-sided hip roof from base length, base width, height and either
 * the end-triangle run or the ridge length. It shows the area, the slope lengths, the pitch in
 * degrees and percent, and an optional covering cost. Each edit of a watched input ends in
 * afterTextChanged, which reruns solve. The toggle, radio and spinner handlers change shared flags
 * and fields and then call solve, so solve reads current field state rather than arguments.
 * onCreate must inflate the layout before initUiButtons looks up views, and startSetup must create
 * ms before inputs are passed to ms.tw.
 */
package calculate.willmaze.ru.build_calculate.roofs;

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
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

/**
 * Implements TextWatcher so the activity itself can be passed with each input; only
 * afterTextChanged does any work.
 */
public class Valm extends CalcActivity implements TextWatcher {
    private TextView nonImpInfo;
    EditText in11, in12, in13, in14, sva, svb, svc, stra, strb, strc, strd, obrA, obrB, obrC, obrD, raa, rb, rc, ra, rh, lg;
    /**
     * Working values of solve in metres, square metres, degrees and percent; each successful call
     * overwrites them from the current inputs.
     */
    float roofA, roofB, roofC, roofH, roofWT, rAngle, FH, FCAT, FSCarea, SH, SCAT, SSCarea, Conec, roofArea, fullcost, costOBR, costSTR, costRR, lgLeng, obrLeng, frontS, obrL, obrW, obrT, obrWhat, obrCount, obrOneV, obrStep, obrVolume, obrLineCount, svC, svA, svB, svArea, strStep, strOneV, strCount, strVolume, strT, strOvss, strL, strW, solveStrCount, strWhat, strOv, rAngle1, rAngle2, rPerc, rPerc1, rPerc2;
    ToggleButton svesuse, struse, obruse, costuse;
    RadioButton size_a, size_b;
    TableLayout costobr, costroof, coststr;
    /**
     * COSTSTR and COSTOBR hold the spinner choice, 1 for the first entry and 2 for the second, and
     * drop to 0 when the matching toggle is turned off.
     */
    double COSTROOF = 0, COSTSTR = 0, COSTOBR = 0;
    Spinner spobrcost, spstrcost;
    EditText roofcostinput, strcostinput, obrcostinput, strOver;
    public String valute;
    LinearLayout solve1, sveslay, strlay, obrlay, costlay;
    ImageView result_image;
    TextView result, mon, mon2, mon3, result2, txstr, txsv, txobr;
    SolveSupport ss;
    TextInputLayout overlapt, msize_wt, strdinp, obrdinp;
    /**
     * strBy and obrBy switch between 1 and 2 with the S and N radio buttons of the str and obr
     * groups.
     */
    double SV = 1, strBy = 1, obrBy = 1;
    /**
     * 1 means in14 gives the horizontal run of each end triangle, 2 means it gives the ridge
     * length; solve derives the other one from roofA.
     */
    int mSize = 1;
    /**
     * Last value produced by overCount, 1 or 2.
     */
    double OVRC = 0;
    /**
     * Built in initUiButtons with the default locale: OO and K1 show whole numbers, K2 up to two
     * decimals, K3 up to three.
     */
    NumberFormat K1, K2, K3, OO;
    boolean COSTS = false, SVES = false, STR = false, STROV = false, OBR = false, OBRCOST = false, STRCOST = false;

    /**
     * Turning the toggle off also zeroes COSTSTR, clearing the spinner's choice; either way solve
     * reruns so results match the visible sections.
     */
    public void strchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            STR = true;
            strlay.setVisibility(LinearLayout.VISIBLE);
            solve();
        } else {
            STR = false;
            strlay.setVisibility(LinearLayout.GONE);
            COSTSTR=0;
            solve();
        }
    }

    /**
     * Same pattern as strchoose for the obr section, zeroing COSTOBR when switched off.
     */
    public void obrchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            OBR = true;
            obrlay.setVisibility(LinearLayout.VISIBLE);
            solve();
        } else {
            OBR = false;
            obrlay.setVisibility(LinearLayout.GONE);
            COSTOBR=0;
            solve();
        }
    }

    /**
     * The flag is set before costsvisibility, which reads it, and solve then adds or omits the
     * cost line.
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
     * The str and obr cost tables are shown only when their flag and COSTS are both true and
     * hidden only when both are false; a mixed pair, such as STRCOST false with COSTS true, leaves
     * that table as it was.
     */
    private void costsvisibility() {
        if (COSTS == true) {
            costroof.setVisibility(TableLayout.VISIBLE);
        }
        if (COSTS == false) {
            costroof.setVisibility(TableLayout.GONE);
        }
        if (STRCOST == true && COSTS == true) {
            coststr.setVisibility(TableLayout.VISIBLE);
        }
        if (STRCOST == false && COSTS == false) {
            coststr.setVisibility(TableLayout.GONE);
        }
        if (OBRCOST == true && COSTS == true) {
            costobr.setVisibility(TableLayout.VISIBLE);
        }
        if (OBRCOST == false && COSTS == false) {
            costobr.setVisibility(TableLayout.GONE);
        }
    }

    /**
     * Each pair of radio buttons sets one mode value, clears the paired input so the old number is
     * not kept under the new hint, and swaps that hint. The value changes only when the clicked
     * button is checked, but the field is cleared either way.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.strN:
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
            case R.id.size_a:
                if (checked) {
                    mSize = 1;
                }
                in14.setText("");
                msize_wt.setHint(getResources().getString(R.string.unia));
                break;
            case R.id.size_b:
                if (checked) {
                    mSize = 2;
                }
                in14.setText("");
                msize_wt.setHint(getResources().getString(R.string.unib));
                break;
        }
    }

    /**
     * Unlike the other two section toggles, this one resets no cost value.
     */
    public void sveschoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            SVES = true;
            sveslay.setVisibility(LinearLayout.VISIBLE);
            solve();
        } else {
            SVES = false;
            sveslay.setVisibility(LinearLayout.GONE);
            solve();
        }
    }

    /**
     * Stores and returns 1 when lgl is at most twice strl minus strov, otherwise 2; with strl 4
     * and strov 0.5 the limit is 7.5, so lgl 7 gives 1 and lgl 8 gives 2.
     */
    private double overCount(float strl, float lgl, float strov) {

        if ((lgl) <= (strl * 2 - strov)) {
            OVRC = 1;
        } else {
            OVRC = 2;
        }
        return OVRC;
    }

    /**
     * Shows or hides the overlap input and its label together; clean calls it with false.
     */
    private void overlap(Boolean what) {
        if (what == true) {
            overlapt.setVisibility(TextInputLayout.VISIBLE);
            txstr.setVisibility(TextView.VISIBLE);
        } else {
            overlapt.setVisibility(TextInputLayout.GONE);
            txstr.setVisibility(TextView.GONE);
        }
    }

    /**
     * Recomputes everything from the four base inputs. If any of them is empty, the results stay
     * blank and nothing else runs, including the cost line.
     */
    private void solve() {
        result.setText("");
        result2.setText("");

        boolean a = in11.length() == 0;
        boolean b = in12.length() == 0;
        boolean c = in13.length() == 0;
        boolean d = in14.length() == 0;

        if (
                a | b | c | d
        ) {

        } else {
            roofA = Float.parseFloat(in11.getText().toString());
            roofB = Float.parseFloat(in12.getText().toString());
            roofH = Float.parseFloat(in13.getText().toString());
            roofWT = Float.parseFloat(in14.getText().toString());

            // Inputs are millimetres; dividing by 1000 gives metres, so 6000 becomes 6.
            roofA = roofA / 1000;
            roofB = roofB / 1000;
            roofH = roofH / 1000;
            roofWT = roofWT / 1000;

            // With the run given, A 6 and WT 1 give FCAT 1 and a ridge of 6 - 2 = 4.
            if (mSize == 1) {
                FCAT = roofWT;//kateti dvux treugolnikov
                Conec = roofA - (FCAT * 2);//dlina verhney grani
            }

            // With the ridge given, A 6 and WT 4 give FCAT (6 - 4) / 2 = 1, the same roof as the
            // other mode.
            if (mSize == 2) {
                Conec = roofWT;//dlina verhney grani
                FCAT = (roofA - roofWT) / 2;//kateti dvux treugolnikov

            }
            Log.d("myLogs", "Conec = " + Conec);
            // Both slope lengths are hypotenuses of a run and the height: with FCAT 1, B 4 and H
            // 1.5, FH is about 1.80 and SH is sqrt(4 + 2.25) = 2.5.
            FH = (float) Math.sqrt(FCAT * FCAT + roofH * roofH); // FH - fronton height
            SH = (float) Math.sqrt((roofB / 2) * (roofB / 2) + roofH * roofH); //SH - sklon height

            //ploshad frontonov
            FSCarea = (FH * roofB / 2);
            // End faces are triangles with base B and height FH, and side faces are trapezoids
            // with parallel sides Conec and A; the example gives 1.80 * 4 / 2, about 3.61, and (4
            // + 6) / 2 * 2.5 = 12.5.
            SSCarea = (Conec + roofA) / 2 * SH;

            Log.d("myLogs", "FCarea = " + FSCarea);
            Log.d("myLogs", "SCarea = " + SSCarea);

            SCAT = roofB / 2;
            // The law of cosines on the right triangle of run, slope and height reduces to
            // acos(run / slope), the pitch from horizontal. For the sides acos(2 / 2.5) is about
            // 36.9 degrees, and for the ends acos(1 / 1.80) is about 56.3; the percentages are
            // height over run, 75 and 150.
            rAngle1 = (float) Math.toDegrees(Math.acos(((FCAT * FCAT + FH * FH) - roofH * roofH) / (2 * FCAT * FH)));
            rAngle2 = (float) Math.toDegrees(Math.acos(((SCAT * SCAT + SH * SH) - roofH * roofH) / (2 * SCAT * SH)));
            rPerc1 = roofH / FCAT * 100;
            rPerc2 = roofH / SCAT * 100;

            //obschaya ploshad skatov
            roofArea = (FSCarea * 2 + SSCarea * 2);
            Log.d("myLogs", "fullarea = " + roofArea);

            // The total is two end triangles plus two trapezoids, about 2 * 3.61 + 2 * 12.5 = 32.2
            // square metres in the example.
            svArea = roofArea;
            lgLeng = roofC;
            obrLeng = roofA;

            // Lengths are multiplied by 1000 so they are shown in millimetres again; areas stay in
            // square metres.
            result.setText(getString(R.string.roof_result12, K2.format(svArea)));
            result2.setText(getString(R.string.roof_result13, K2.format(FSCarea), K1.format(FH * 1000), OO.format(rAngle1), K1.format(rPerc1), K2.format(SSCarea), K1.format(SH * 1000), OO.format(rAngle2), K1.format(rPerc2)));

            // Called on each recalculation so the cost tables follow the current flags.
            costsvisibility();

            // The cost is added only when COSTS is on and a price is entered. The area is rounded
            // up to a whole square metre first, so 32.21 becomes 33, and at a price of 500 the
            // line shows 16500 in the chosen currency.
            if (COSTS == true && roofcostinput.length() != 0) {
                float roofPrice = Float.parseFloat(roofcostinput.getText().toString());
                costRR = (float) (Math.ceil(roofArea) * roofPrice);
                result.append(getString(R.string.roof_res_cost1, K2.format(costRR), valute));
            }

        }
    }

    /**
     * Needs the inflated layout. The toggles start unchecked, matching the false initial flags.
     */
    private void initUiButtons() {
        svesuse = (ToggleButton) findViewById(R.id.svesuse);
        svesuse.setChecked(false);
        struse = (ToggleButton) findViewById(R.id.struse);
        struse.setChecked(false);
        obruse = (ToggleButton) findViewById(R.id.obruse);
        obruse.setChecked(false);
        costuse = (ToggleButton) findViewById(R.id.costuse);
        costuse.setChecked(false);

        OO = NumberFormat.getInstance();
        OO.setMaximumFractionDigits(0);
        K1 = NumberFormat.getInstance();
        K1.setMaximumFractionDigits(0);
        K2 = NumberFormat.getInstance();
        K2.setMaximumFractionDigits(2);
        K3 = NumberFormat.getInstance();
        K3.setMaximumFractionDigits(3);

        in11 = (EditText) findViewById(R.id.in11);
        in12 = (EditText) findViewById(R.id.in12);
        in13 = (EditText) findViewById(R.id.in13);
        in14 = (EditText) findViewById(R.id.in14);

        svc = (EditText) findViewById(R.id.svc);

        stra = (EditText) findViewById(R.id.stra);
        strb = (EditText) findViewById(R.id.strb);
        strc = (EditText) findViewById(R.id.strc);
        strd = (EditText) findViewById(R.id.strd);

        obrA = (EditText) findViewById(R.id.obrA);
        obrB = (EditText) findViewById(R.id.obrB);
        obrC = (EditText) findViewById(R.id.obrC);
        obrD = (EditText) findViewById(R.id.obrD);

        overlapt = findViewById(R.id.overlapt);

        costroof = findViewById(R.id.costroof);
        coststr = findViewById(R.id.coststr);
        costobr = findViewById(R.id.costobr);

        size_a = findViewById(R.id.size_a);
        size_b = findViewById(R.id.size_b);

        msize_wt = findViewById(R.id.msize_wt);
        msize_wt.setHint(getResources().getString(R.string.unia));
        strdinp = findViewById(R.id.strdinp);
        strdinp.setHint(getResources().getString(R.string.unid));
        obrdinp = findViewById(R.id.obrdinp);
        obrdinp.setHint(getResources().getString(R.string.unid));

        solve1 = (LinearLayout) findViewById(R.id.solve1);

        sveslay = findViewById(R.id.sveslay);
        strlay = findViewById(R.id.strlay);
        obrlay = findViewById(R.id.obrlay);

        result = (TextView) findViewById(R.id.result);
        result2 = findViewById(R.id.result2);
        result_image = (ImageView) findViewById(R.id.result_image);

        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        mon3 = findViewById(R.id.mon3);

        // The currency label is read from the default preferences key valute, with a fallback, and
        // copied into all three currency labels.
        SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(this);
        valute = perf.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
        mon3.setText(valute);

        txstr = findViewById(R.id.txstr);
        txobr = findViewById(R.id.txobr);

        //спиннер выбора материала стропильной балки
        spstrcost = (Spinner) findViewById(R.id.spstrcost);

        //спиннер выбора материала обрешетки
        spobrcost = (Spinner) findViewById(R.id.spobrcost);

        //окно ввода цены покрытия
        roofcostinput = findViewById(R.id.roofcostinput);

        //окно ввода цены ммтериала стропил
        strcostinput = findViewById(R.id.strcostinput);

        //окно ввода цены материала обрешетки
        obrcostinput = findViewById(R.id.obrcostinput);
    }

    /**
     * startSetup comes first because the ms.tw calls below need ms, and initUiButtons must follow
     * setContentView because it looks up views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roof_valm);
        startSetup();
        initUiButtons();

        SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(this);
        String metric = perf.getString("metric", "si");

        // Under the imperial setting only an info view is shown; solve still reads millimetres.
        if (metric.equals("imp")) {
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(TextView.VISIBLE);
        }

        // Each input is handed to ms.tw with this activity, whose afterTextChanged reruns solve.
        ms.tw(in11,this);
        ms.tw(in12,this);
        ms.tw(in13,this);
        ms.tw(in14,this);

        ms.tw(svc,this);

        ms.tw(stra,this);
        ms.tw(strb,this);
        ms.tw(strc,this);
        ms.tw(strd,this);

        ms.tw(obrA,this);
        ms.tw(obrB,this);
        ms.tw(obrC,this);
        ms.tw(obrD,this);

        ms.tw(roofcostinput,this);
        ms.tw(strcostinput,this);
        ms.tw(obrcostinput,this);

        // Both spinners use the same list. Position 0 stores 1 and position 1 stores 2, then solve
        // reruns.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spstrcost.setAdapter(adapter);
        spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spobrcost.setAdapter(adapter1);
        spobrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Fills the helper fields inherited from CalcActivity plus ss, and gives ms this activity as
     * its context.
     */
    private void startSetup() {
        hp = new Helpfull();
        ss = new SolveSupport();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Every completed edit of a watched field triggers a full recalculation.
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

    /**
     * Empties all listed inputs and both results, refreshes the cost tables and hides the overlap
     * input. Radio choices, toggles and spinner selections keep their state.
     */
    @Override
    public void clean() {
        in11.setText("");
        in12.setText("");
        in13.setText("");
        in14.setText("");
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
        costsvisibility();
        overlap(false);
    }
}
