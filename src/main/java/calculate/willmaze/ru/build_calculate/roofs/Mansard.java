/*
 * Computes a broken two-slope roof from five sizes in millimetres: the covered area, the end face
 * area, and each slope's angle, percent pitch and length. It can add optional str and obr lumber
 * quantities and costs. Every edit to an input or price field reruns solve, and so does every
 * toggle, spinner choice or clear; solve rebuilds the whole result text from scratch. The toggle
 * handlers set SVES, STR, OBR and COSTS, the spinners and toggles set COSTSTR and COSTOBR, the
 * radio buttons set strBy and obrBy, and solve reads all of these fields. solve also sets STRCOST
 * and OBRCOST when their sections finish, and costsvisibility uses them to decide which cost
 * tables to show.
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

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

/**
 * Inputs are read in millimetres and converted to metres in the float fields. They are multiplied
 * by 1000 again only for display.
 */
public class Mansard extends CalcActivity implements TextWatcher
{
    /**
     * Built in onCreate from the default-locale NumberFormat, with at most 0, 1, 2 and 3 fraction
     * digits.
     */
    NumberFormat wholeNumberFormat, oneDecimalFormat, twoDecimalFormat, threeDecimalFormat;
    EditText ra, rb, rc, rh, raa, lg, stra, in11, in12, in13, in14, in15, sva,svb,svc,strb,strc,strd,obrA, obrB, obrC, obrD, roofcostinput,strcostinput,obrcostinput;
    /**
     * Working values from the last solve run, in metres, square metres, cubic metres or pieces.
     * They persist between runs, and each section rewrites only the ones it uses.
     */
    float roofA, roofB, roofC, roofH, roofh, roofArea, roofFA, roofSA, frontS,
        obrLeng, obrW, obrT, obrL,obrCount, costRR,costSTR,costOBR, fullcost, obrLineCount, obrStep, obrVolume, obrOneV, obrWhat,
        rSCAT, rFCAT, rGIP1, rGIP2, rPerc1, rPerc2, rAngle1, rAngle2, svA, svB, svC, svArea, strFL, strSL, strFV, strSV, strVolume, strCount, strOv, solveStrCount,strT,strW,strWhat,strStep,strOvss,lgLeng1,lgLeng2,rFarea,rSarea;

    TextView result;
    public String valute;

    TextView mon, mon2, mon3, txstr, txobr, txsv, strlginfo;
    LinearLayout  obrlay, strlay,solve1,sveslay,  costlay;
    TextInputLayout  obrdinp, strdinp,overlapt;
    EditText strOver;
    Spinner  spstrcost,spobrcost;
    TableLayout costroof,coststr,costobr;
    ToggleButton struse, obruse,costuse, svesuse;
    SolveSupport ss;
    private ImageView ivCalcBtn, ivClearBtn, backBtn;
    private TextView ftInfoBtn, nonImpInfo;

    /**
     * COSTSTR and COSTOBR select the pricing of their section: 1 prices by volume, 2 prices per
     * piece, and any other value (such as the 0 set when the section is toggled off) prices
     * nothing. strBy and obrBy are 1 when the last field of the section is a step in millimetres
     * and 2 when it is a line count. OVRC keeps overCount's last result.
     */
    double COSTROOF = 0, COSTSTR = 0, COSTOBR = 0, SV = 1, strBy=1,obrBy=1 ,OVRC = 0;
    /**
     * STRCOST and OBRCOST say that a section has produced figures, so its cost table may show.
     */
    boolean COSTS = false, SVES= false, STR = false,STROV =false, OBR = false,OBRCOST = false, STRCOST =false;


    /**
     * Each lumber cost table shows only when its section has run and costs are on, and hides
     * otherwise.
     */
    private void costsvisibility()
    {
        // set costs visibility

        if(COSTS)
            costroof.setVisibility(View.VISIBLE);
        else
            costroof.setVisibility(View.GONE);

        // The second test is the exact negation of the first, so exactly one of the two visibility
        // calls runs.
        if(STRCOST &&COSTS)
            coststr.setVisibility(View.VISIBLE);
        if (!STRCOST || !COSTS)
            coststr.setVisibility(View.GONE);

        if(OBRCOST &&COSTS)
            costobr.setVisibility(View.VISIBLE);
        if (!OBRCOST || !COSTS)
            costobr.setVisibility(View.GONE);

    }

    /**
     * The calculator button starts the Calculator activity, the clear button runs clean, the back
     * button runs onBackPressed and showBtns runs showMoreBtns.
     */
    private void initUiButtons() {
        moreBtnsLayout = findViewById(R.id.moreBtnsLayout);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(Mansard.this);
        });
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(Mansard.this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> showMoreBtns());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Returns 1 when lgl fits within two strl lengths less the overlap strov, else 2, and stores
     * the result in OVRC. Example: strl 6, strov 0.5, lgl 10 gives 10 <= 11.5, so the result is 1.
     */
    private double overCount(float strl,float lgl, float strov)
    {
        if (lgl <= strl*2 - strov)
            OVRC = 1;
        else
            OVRC =2;
        return OVRC;
    }

    /**
     * Shows or hides the overlap input together with its txstr text; clean passes false.
     */
    private void overlap(Boolean what)
    {
        if(what)
        {
            overlapt.setVisibility(View.VISIBLE);
            txstr.setVisibility(View.VISIBLE);
        }
        else
        {
            overlapt.setVisibility(View.GONE);
            txstr.setVisibility(View.GONE);
        }

    }


    /**
     * Runs in fixed order: the base geometry, then the overhangs, str, obr and costs, each later
     * step reading lengths the earlier ones set. An empty field in any enabled section returns at
     * once, so the later sections and the cost lines stay off until it is filled.
     */
    private void solve()
    {
        result.setText("");

        // The result was blanked just above, so with any of the five main sizes missing the output
        // stays empty.
        if(((in11.length() ==0) | (in12.length() ==0) | (in13.length() ==0) | (in14.length() ==0) | (in15.length() ==0))) return;
    
        roofA = Float.parseFloat(in11.getText().toString());
        roofB = Float.parseFloat(in12.getText().toString());
        roofC = Float.parseFloat(in13.getText().toString());
        roofh = Float.parseFloat(in14.getText().toString());
        roofH = Float.parseFloat(in15.getText().toString());
    
        // in12 and in13 are halved, so roofB and roofC are half-widths measured from the centre
        // line.
        roofh = roofh/1000;
        roofA = roofA/1000;
        roofB = roofB/1000/2;
        roofC = roofC/1000/2;
        // rFCAT is the horizontal run of the first slope and rSCAT the rise of the second.
        // Example: in12 8000, in13 4000, in14 2000, in15 3000 give roofB 4, roofC 2, roofh 2,
        // rFCAT 2 and rSCAT 1.
        rFCAT = roofB-roofC;
        roofH = roofH/1000;
        rSCAT = roofH-roofh;
        // Each slope length is the hypotenuse of its run and rise. In the example rGIP1 is √8 ≈
        // 2.828 and rGIP2 is √5 ≈ 2.236.
        rGIP1 = (float) Math.sqrt(rFCAT*rFCAT + roofh*roofh);
        rGIP2 = (float) Math.sqrt(roofC*roofC + rSCAT*rSCAT);
        // The end face is two outer triangles (rFCAT·roofh together), a top triangle (roofC·rSCAT)
        // and a middle rectangle (2·roofC·roofh). The example gives 4 + 2 + 8 = 14 m².
        frontS = (roofB-roofC)*roofh + roofC*rSCAT+roofC*2*roofh;
        // Pitch in percent is rise over run. The example gives 2/2·100 = 100 and 1/2·100 = 50.
        rPerc1 = roofh/rFCAT*100;
        rPerc2 = rSCAT/roofC*100;
        // Law of cosines on the right triangle, which reduces to acos(run/hypotenuse). The example
        // gives acos(2/2.828) = 45° and acos(2/2.236) ≈ 26.6°.
        rAngle1 = (float) (Math.toDegrees (Math.acos(((rFCAT*rFCAT+rGIP1*rGIP1-roofh*roofh)/(rFCAT*2*rGIP1))))) ;
        rAngle2 = (float) (Math.toDegrees (Math.acos(((roofC*roofC+rGIP2*rGIP2-rSCAT*rSCAT)/(roofC*2*rGIP2))))) ;


        // Reset every run, so turning SVES off drops the overhang additions from the next result.
        lgLeng1 = rGIP1;
        lgLeng2 = rGIP2;
        obrLeng= roofA;
        // Both slopes on both sides. With in11 10000 the example gives 10·2.828·2 + 10·2.236·2 ≈
        // 101.29 m².
        roofArea = roofA*rGIP1*2+roofA*rGIP2*2;
        svArea = roofArea;

        //  calc for seves
        if (SVES)
        {
            // An empty overhang field counts as zero.
            svA = svB = svC = 0;
            if(sva.length() !=0) svA = Float.parseFloat(sva.getText().toString());
            if(svb.length() !=0) svB = Float.parseFloat(svb.getText().toString());
            if(svc.length() !=0) svC = Float.parseFloat(svc.getText().toString());

            //======FOR OBR===============
            lgLeng1 = rGIP1 + svC/1000;
            // Only lgLeng1 gains svC; lgLeng2 stays the bare second slope. Example: svA, svB and
            // svC all 500 give lgLeng1 3.328, obrLeng 11 and svArea 3.328·11·2 + 2.236·11·2 ≈
            // 122.41 m².
            obrLeng = roofA + svA/1000 + svB/1000;
            svArea = lgLeng1*obrLeng*2+lgLeng2*obrLeng*2;
        }


        // This is svArea, which equals roofArea unless overhangs are on.
        result.setText(getString(R.string.roof_result12,twoDecimalFormat.format((svArea))));
        result.append(getString(R.string.roof_result14, oneDecimalFormat.format(frontS), wholeNumberFormat.format(rAngle1), oneDecimalFormat.format(rPerc1),wholeNumberFormat.format(lgLeng1*1000), wholeNumberFormat.format(rAngle2), oneDecimalFormat.format(rPerc2), wholeNumberFormat.format(lgLeng2*1000)));
        // The slope lengths shown here are updated even while the str section is off.
        strlginfo.setText(getString(R.string.roof_mansard_str_info,wholeNumberFormat.format(lgLeng1*1000),wholeNumberFormat.format(lgLeng2*1000)));

        //   calc for str
        if (STR)
        {
            // Without all three str fields the run stops here, so obr figures and costs are not
            // shown either.
            if(((strb.length()==0) | (strc.length()==0) | (strd.length()==0))) return;
            strW = Float.parseFloat(strb.getText().toString());
            strT = Float.parseFloat(strc.getText().toString());
            strWhat = Float.parseFloat(strd.getText().toString());
            strW = strW/1000;
            strT = strT/1000;
            // Section area times length gives the volume of one piece on each slope; strb and strc
            // are in millimetres.
            strFV = strW*strT*lgLeng1;
            strSV = strW*strT*lgLeng2;

            if (strBy==1)
            {
                strStep = strWhat;
                // Step mode: with roofA 10 and step 600, 10/0.6 = 16.67 rounds up to 17, plus 1
                // gives 18 pieces per slope.
                strCount = (float) Math.ceil(roofA/(strStep/1000))+1;
            }
            if (strBy==2)
            {
                strCount = strWhat;
                // Count mode: strWhat is taken as the count and the step spreads roofA less one
                // thickness over count − 1 gaps. With roofA 10, strc 50 and 18 pieces this gives
                // 9950/17 ≈ 585.3 mm.
                strStep = ((float) Math.ceil(roofA*1000-strT*1000))/(strWhat-1);
            }
            // Example: strb 150 and strc 50 give a 0.0075 m² section, so (0.0212 + 0.0168)·18 ≈
            // 0.684 m³ before doubling.
            strVolume = strFV*strCount + strSV*strCount;

            // calc 2 strs
            strCount = strCount*2 ;
            // Doubled for the two sides of the roof; the cost block later prices these doubled
            // figures.
            strVolume = strVolume*2;
            
            result.append(getString(R.string.roof_result21,wholeNumberFormat.format(lgLeng1*1000),wholeNumberFormat.format(strCount), wholeNumberFormat.format(lgLeng2*1000), wholeNumberFormat.format(strCount),twoDecimalFormat.format(strVolume),wholeNumberFormat.format(strStep)));
            // STRCOST and OBRCOST are set true here and false when their section is switched off.
            STRCOST = true;

        }

        //   calc for obr
        if (OBR)
        {
            // All four obr fields are needed; obrA is the stock length of one piece, used for
            // obrOneV.
            if(((obrA.length()==0) | (obrB.length()==0) | (obrC.length()==0) | (obrD.length()==0))) return;
            obrL= Float.parseFloat(obrA.getText().toString());
            obrW= Float.parseFloat(obrB.getText().toString());
            obrT= Float.parseFloat(obrC.getText().toString());
            obrWhat =Float.parseFloat(obrD.getText().toString());


            obrL=obrL/1000;
            obrW=obrW/1000;
            obrT=obrT/1000;
            //========================= 1 section US=======================
            obrOneV=obrL*obrW*obrT;
            // obrOneV is the volume of one stock piece, and the piece count is the needed volume
            // divided by it, rounded up.
            if(obrBy==1)
            {
                // The step must be at least twice the width. Example: obrB 100 rejects any step
                // below 200 mm and shows the message instead of results.
                if (obrWhat < obrW * 2 * 1000)
                {
                    txobr.setText(R.string.woodov_error4);
                    txobr.setVisibility(View.VISIBLE);
                    return;
                }
                else
                    txobr.setVisibility(View.GONE);

                // Lines spread across both slope lengths. With 2828 + 2236 = 5064 mm and a 300 mm
                // step, ceil(16.88) gives 17 lines.
                obrLineCount = (float) Math.ceil (((lgLeng1*1000)+(lgLeng2*1000))/obrWhat);
                obrStep = obrWhat;
                obrVolume = obrLineCount*(obrLeng*obrW*obrT);
                // Continuing the example with obrA 6000, obrB 100 and obrC 25: 17·10·0.1·0.025 =
                // 0.425 m³, divided by 0.015 m³ per piece and rounded up, gives 29 pieces.
                obrCount = (float) Math.ceil(obrVolume/obrOneV);
            }

            if(obrBy==2)
            {
                // 2 ends US
                if (obrWhat<2)
                {
                    txobr.setText(R.string.woodov_error1);
                    txobr.setVisibility(View.VISIBLE);
                    return;
                }

                // Exactly two lines shows the same message as below two but still computes. The
                // step is then the span less two thicknesses.
                if(obrWhat==2)
                {
                    txobr.setText(R.string.woodov_error1);
                    txobr.setVisibility(View.VISIBLE);

                    obrLineCount = obrWhat;
                    obrStep = ((lgLeng1*1000)+(lgLeng2*1000)-obrT*2*1000);
                    obrVolume = obrLineCount*(obrLeng*obrW*obrT);
                    obrCount = (float) Math.ceil(obrVolume/obrOneV);
                }

                // more 2 lines US
                if (obrWhat > 2)
                {
                    obrLineCount = obrWhat;
                    txobr.setVisibility(View.GONE);
                    // Example: 17 lines over 5064 mm with 25 mm thickness gives (5064 − 25)/16 ≈
                    // 314.9 mm.
                    obrStep = ((lgLeng1*1000)+(lgLeng2*1000)-(1000*obrT))/(obrWhat-1);
                    obrVolume = obrLineCount*(obrLeng*obrW*obrT);
                    obrCount = (float) Math.ceil(obrVolume/obrOneV);
                }
            }
            // calc 2 sides us
            obrLineCount = obrLineCount*2;
            // Lines, pieces and volume are doubled for the two sides; obrStep is left as it is.
            obrCount= obrCount*2;
            obrVolume=obrVolume*2;
            result.append(getString(R.string.roof_result3,wholeNumberFormat.format(obrLineCount),wholeNumberFormat.format(obrCount),threeDecimalFormat.format(obrOneV),threeDecimalFormat.format(obrVolume),wholeNumberFormat.format(obrStep)));
            OBRCOST = true;
            Log.d("myLogs", "obrStep = " + obrStep);
        }

        // set costs visibility
        costsvisibility();
        // The tables were shown or hidden just above, from the flags this run set.
        if(COSTS)
        {
            // Each part restarts at zero, so a blank price field adds nothing to fullcost.
            costRR = 0;
            costSTR = 0;
            costOBR = 0;
            if (roofcostinput.length() != 0 )
            {
                costRR = Float.parseFloat(roofcostinput.getText().toString());
                // The area is rounded up to whole square metres before pricing. Example: 101.29 m²
                // at price 5 gives 102·5 = 510.
                costRR = (float) ((Math.ceil(svArea))*costRR);
                result.append(getString(R.string.roof_res_cost1,twoDecimalFormat.format(costRR),valute));
            }

            if (strcostinput.length() != 0 )
            {
                float strPrice = Float.parseFloat(strcostinput.getText().toString());
                // Spinner position 0 maps to 1 (price times volume) and position 1 to 2 (price
                // times pieces).
                if(COSTSTR == 1)
                {
                    costSTR = strPrice*strVolume;
                    result.append(getString(R.string.roof_res_cost2,twoDecimalFormat.format(costSTR), valute));
                }
                if(COSTSTR == 2)
                {
                    // strCount is already doubled for both sides at this point.
                    costSTR = strPrice*strCount;
                    result.append(getString(R.string.roof_res_cost2,twoDecimalFormat.format(costSTR), valute));
                }
            }

            if (obrcostinput.length() != 0 )
            {
                float obrPrice = Float.parseFloat(obrcostinput.getText().toString());
                if(COSTOBR == 1)
                {
                    costOBR = obrPrice*obrVolume;
                    result.append(getString(R.string.roof_res_cost3,twoDecimalFormat.format(costOBR), valute));
                }
                if(COSTOBR == 2)
                {
                    costOBR = obrPrice*obrCount;
                    result.append(getString(R.string.roof_res_cost3,twoDecimalFormat.format(costOBR),valute));
                }
            }

            //====================calc fullcost========================
            fullcost = costRR + costSTR + costOBR ;

            // The total line is appended whenever costs are on, even if every price is blank.
            result.append(getString(R.string.woodov_resF,twoDecimalFormat.format(fullcost),valute));
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {   }

    /**
     * The single watcher shared by every input and price field; any edit recomputes everything.
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        solve();
    }

    /**
     * Each setText fires afterTextChanged, so solve runs repeatedly. Once in11 is empty it only
     * blanks the result. Toggle and radio states are kept.
     */
    @Override
    public void clean()
    {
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
        // The flags are unchanged here, so the cost tables keep their current visibility.
        costsvisibility();
        overlap(false);
    }

    public void costchoose(View view)
    {
        // Toggles visibility and recomputes, so the cost lines follow the toggle at once.
        boolean checked = ((ToggleButton) view).isChecked();
        if (checked)
        {
            COSTS = true;
            costsvisibility();
        }
        else
        {
            COSTS = false;
            costsvisibility();
        }
        solve();
    }



    /**
     * Mirrors strchoose for the obr section.
     */
    public void obrchoose(View view)
    {
        boolean checked = ((ToggleButton) view).isChecked();
        if (checked)
        {
            OBR = true;
            obrlay.setVisibility(View.VISIBLE);
            // Takes the pricing mode from the current spinner position, since the spinner may have
            // changed while the section was off.
            COSTOBR = spobrcost.getSelectedItemPosition() + 1;
            solve();
        }
        else
        {
            OBR = false;
            obrlay.setVisibility(View.GONE);
            COSTOBR = 0;
            OBRCOST = false;
            solve();
        }
    }

    /**
     * Finds every view, attaches the watchers and the spinner listeners, and leaves all toggles
     * off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.roof_mansard);

        // With the metric preference set to "imp", the non_imp_info view is shown; the inputs are
        // still read as millimetres.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }

        hp = new Helpfull();
        ss = new SolveSupport();

        // intput switches
        svesuse = findViewById(R.id.svesuse);
        // Unchecked to match the false flags, so the first solve runs with every optional section
        // off.
        svesuse.setChecked(false);
        struse = findViewById(R.id.struse);
        struse.setChecked(false);
        obruse = findViewById(R.id.obruse);
        obruse.setChecked(false);
        costuse = findViewById(R.id.costuse);
        costuse.setChecked(false);

        // number formats
        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);
        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);
        twoDecimalFormat = NumberFormat.getInstance();
        twoDecimalFormat.setMaximumFractionDigits(2);
        threeDecimalFormat = NumberFormat.getInstance();
        threeDecimalFormat.setMaximumFractionDigits(3);

        //   input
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

        costroof=findViewById(R.id.costroof);
        coststr=findViewById(R.id.coststr);
        costobr=findViewById(R.id.costobr);

        strdinp = findViewById(R.id.strdinp);
        // Both start with the unid hint, matching strBy and obrBy starting in step mode.
        strdinp.setHint(getResources().getString(R.string.unid));
        obrdinp = findViewById(R.id.obrdinp);
        obrdinp.setHint(getResources().getString(R.string.unid));

        // LAYOUTS
        solve1 = findViewById(R.id.solve1);
        sveslay = findViewById(R.id.sveslay);
        strlay = findViewById(R.id.strlay);
        obrlay = findViewById(R.id.obrlay);

        //OUTPIT
        result = findViewById(R.id.result);

// string information block
        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        mon3 = findViewById(R.id.mon3);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once here and used as the unit text in the three mon labels and in every cost line.
        valute = sharedPref.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
        mon3.setText(valute);
        txstr = findViewById(R.id.txstr);
        txobr = findViewById(R.id.txobr);
        strlginfo = findViewById(R.id.strlginfo);

        // cost

        spstrcost=findViewById(R.id.spstrcost);
        spobrcost=findViewById(R.id.spobrcost);

        roofcostinput = findViewById(R.id.roofcostinput);
        strcostinput =  findViewById(R.id.strcostinput);
        obrcostinput = findViewById(R.id.obrcostinput);
//----------------------------------INPUT TEXTWATCHERS----------------------------------------------
        in11.addTextChangedListener(new EdtextFil1(in11));
        // Each field gets its own EdtextFil1 watcher, added before this activity, so edits reach
        // both.
        in11.addTextChangedListener(this);
        in12.addTextChangedListener(new EdtextFil1(in12));
        in12.addTextChangedListener(this);
        in13.addTextChangedListener(new EdtextFil1(in13));
        in13.addTextChangedListener(this);
        in14.addTextChangedListener(new EdtextFil1(in14));
        in14.addTextChangedListener(this);
        in15.addTextChangedListener(new EdtextFil1(in15));
        in15.addTextChangedListener(this);
        sva.addTextChangedListener(new EdtextFil1(sva));
        sva.addTextChangedListener(this);
        svb.addTextChangedListener(new EdtextFil1(svb));
        svb.addTextChangedListener(this);
        svc.addTextChangedListener(new EdtextFil1(svc));
        svc.addTextChangedListener(this);
        strb.addTextChangedListener(new EdtextFil1(strb));
        strb.addTextChangedListener(this);
        strc.addTextChangedListener(new EdtextFil1(strc));
        strc.addTextChangedListener(this);
        strd.addTextChangedListener(new EdtextFil1(strd));
        strd.addTextChangedListener(this);
        obrA.addTextChangedListener(new EdtextFil1(obrA));
        obrA.addTextChangedListener(this);
        obrB.addTextChangedListener(new EdtextFil1(obrB));
        obrB.addTextChangedListener(this);
        obrC.addTextChangedListener(new EdtextFil1(obrC));
        obrC.addTextChangedListener(this);
        obrD.addTextChangedListener(new EdtextFil1(obrD));
        obrD.addTextChangedListener(this);

        // cost inpuy
        roofcostinput.addTextChangedListener(new EdtextFil1(roofcostinput));
        roofcostinput.addTextChangedListener(this);
        strcostinput.addTextChangedListener(new EdtextFil1(strcostinput));
        strcostinput.addTextChangedListener(this);
        obrcostinput.addTextChangedListener(new EdtextFil1(obrcostinput));
        obrcostinput.addTextChangedListener(this);
//----------------------------------INPUT TEXTWATCHERS----------------------------------------------
//-----------------------COST SPINNER----------------------------------------------------------

        // spinner for cost
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Both spinners use the same sp_lumbercosttype entries, each through its own adapter.
        spstrcost.setAdapter(adapter);
        spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                // Positions other than 0 and 1 leave COSTSTR unchanged and skip solve.
                switch (selectedItemPosition){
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
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                switch (selectedItemPosition){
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
            public void onNothingSelected(AdapterView<?> parent) { }
        });

//-----------------------COST SPINNER--------------------------------------------------------
    }

    /**
     * Switches a section between step and count mode and clears its last field, since the old
     * value means something else in the new mode.
     */
    public void onRadioButtonClicked(View view)
    {
        boolean checked = ((RadioButton) view).isChecked();
        // шаг по умолчанию
        switch(view.getId()) {
            case R.id.strS:
                // Only the assignment is under the if; the clearing and the hint change run on
                // every click of this case. Clearing fires the watcher, so solve stops at that
                // section's empty field.
                if (checked)
                    strBy=1; strd.setText(""); strdinp.setHint(getResources().getString(R.string.unid));
                break;

            case R.id.strN:
                if (checked)
                    strBy=2; strd.setText("");strdinp.setHint(getResources().getString(R.string.uniN));
                break;

            case R.id.obrS:
                if (checked)
                    obrBy=1;obrD.setText("");obrdinp.setHint(getResources().getString(R.string.unid));
                break;

            case R.id.obrN:
                if (checked)
                    obrBy=2;obrD.setText("");obrdinp.setHint(getResources().getString(R.string.uniN));
                break;
        }
    }

    /**
     * Turning the section on takes its pricing from the spinner; turning it off sets COSTSTR to 0
     * and clears STRCOST so its cost table hides.
     */
    public void strchoose(View view)
    {
        boolean checked = ((ToggleButton) view).isChecked();
        if (checked)
        {
            STR = true;
            strlay.setVisibility(View.VISIBLE);
            // Spinner position plus one gives 1 for price by volume and 2 for price per piece.
            COSTSTR = spstrcost.getSelectedItemPosition() + 1;
            solve();
        }
        else
        {
            STR = false;
            strlay.setVisibility(View.GONE);
            COSTSTR = 0;
            STRCOST = false;
            solve();
        }
    }

    /**
     * Shows or hides the overhang inputs and recomputes; solve reads svA, svB and svC only while
     * SVES is true.
     */
    public void sveschoose(View view)
    {
        boolean checked = ((ToggleButton) view).isChecked();
        if (checked)
        {
            SVES = true;
            sveslay.setVisibility(View.VISIBLE);
            solve();
        }
        else
        {
            SVES = false;
            sveslay.setVisibility(View.GONE);
            solve();
        }
    }
}
