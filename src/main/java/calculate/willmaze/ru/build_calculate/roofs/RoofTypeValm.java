/*
 * Computes a hip roof from four sizes typed in millimetres: two plan sides, the ridge height, and
 * either the hip-end run or the top edge of the long faces, chosen by radio button. Each edit to a
 * watched field, a toggle of the cost switch or a block toggle calls solve. solve clears the old
 * output and returns early while any of the four sizes is empty. Otherwise it fills in the area,
 * slope lengths, angles, an optional cost, the save text and the share text. onCreate runs
 * startSetup before initUiButtons and the watcher setup, because solve relies on the helpers and
 * save object that startSetup creates.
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
import android.widget.CompoundButton;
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

import java.text.NumberFormat;

import static java.lang.Math.acos;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;

/**
 * Acts as the TextWatcher for every input field, so typing anywhere reaches solve through
 * afterTextChanged.
 */
public class  RoofTypeValm extends CalcActivity implements TextWatcher {

    /**
     * in11 to in14 feed roofA, roofB, roofH and roofWT in solve; the other fields belong to the
     * optional blocks and are emptied by clean.
     */
    private EditText in11, in12, in13, in14, svc, stra, strb, strc, strd, obrA, obrB, obrC, obrD;
    public String valute;
    TextView result, result2;
    /**
     * solve uses K2 for areas, K1 for lengths and percents, and OO for angles.
     */
    private NumberFormat K1, K2, K3, OO;
    /**
     * Metres, after solve divides the typed millimetres by 1000.
     */
    private float roofA, roofB, roofC, roofH, roofWT;
    /**
     * FCAT is the horizontal run of an end face and SCAT half of roofB; FH and SH are the slope
     * heights of the end and long faces; FSCarea and SSCarea are the areas of one such face; Conec
     * is the short parallel side of each long trapezoid.
     */
    private float FCAT, FH, SCAT, SH, FSCarea, SSCarea, Conec;
    private float roofArea, rAngle1, rAngle2, rPerc1, rPerc2;
    private float lgLeng, obrLeng, svArea, strOv;

    private ToggleButton svesuse, struse, obruse;
    private TextInputLayout msize_wt, strdinp, obrdinp, overlapt;
    private LinearLayout sveslay, strlay, obrlay, costroof, coststr, costobr;
    private RadioButton size_a, size_b;
    private TextView mon, mon2, mon3, txstr;
    private Spinner spstrcost, spobrcost;

    /**
     * mSize 1 means roofWT is the end run, and 2 means it is Conec; COSTSTR and COSTOBR are 0
     * while their block is off and 1 or 2 from the spinners.
     */
    private int COSTSTR = 0, COSTOBR = 0, strBy = 1, obrBy = 1, mSize = 1;
    private double OVRC = 0;

    /**
     * COSTS mirrors costSwitch and is set in costSwitchClick.
     */
    private boolean COSTS = false, SVES = false, STR = false, STROV = false, OBR = false, OBRCOST = false, STRCOST = false;
    private ImageView result_image;
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    private ResObject resObject;

    private SwitchMaterial costSwitch;
    private EditText roofcostinput, strcostinput, obrcostinput;

    private float costRR, fullcost = 0;
    /**
     * COSTS is copied before costsVisibility runs, since that method checks both the switch and
     * this flag; solve then adds or drops the cost line.
     */
    private void costSwitchClick(){
        COSTS = costSwitch.isChecked();
        costsVisibility();
        solve();
    }

    /**
     * With the switch on, each panel is shown only when its own flag and COSTS are both true,
     * hidden only when both are false, and otherwise left as it was; with the switch off all three
     * panels are hidden.
     */
    private void costsVisibility(){
        if (costSwitch.isChecked()) {
            if (COSTS) costroof.setVisibility(View.VISIBLE);
            if (!COSTS) costroof.setVisibility(View.GONE);
            if (STRCOST && COSTS) coststr.setVisibility(View.VISIBLE);
            if (!STRCOST && !COSTS) coststr.setVisibility(View.GONE);
            if (OBRCOST && COSTS) costobr.setVisibility(View.VISIBLE);
            if (!OBRCOST && !COSTS) costobr.setVisibility(View.GONE);
        } else{
            costroof.setVisibility(View.GONE);
            coststr.setVisibility(View.GONE);
            costobr.setVisibility(View.GONE);
        }
    }

    /**
     * With scheme A these sizes give about 97.37 m², and the price 1600 gives 98 × 1600 = 156800.
     */
    private void debugConfig(){
        in11.setText("10000");
        in12.setText("8000");
        in13.setText("2000");
        in14.setText("1200");
        roofcostinput.setText("1600");
    }

    /**
     * Must run after setContentView, because every view is looked up here; the toggles start
     * unchecked to match their false flags.
     */
    private void initUiButtons(){
//initialization buttons
        svesuse = findViewById(R.id.svesuse);
        svesuse.setChecked(false);
        struse = findViewById(R.id.struse);
        struse.setChecked(false);
        obruse = findViewById(R.id.obruse);
        obruse.setChecked(false);
        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                costSwitchClick();
            }
        });
//initialization of number format rules
        OO = NumberFormat.getInstance();
        OO.setMaximumFractionDigits(0);    //accuracy numbers only
        K1 = NumberFormat.getInstance();
        K1.setMaximumFractionDigits(0);    //no digits after dot
        K2 = NumberFormat.getInstance();
        K2.setMaximumFractionDigits(2);    //accuracy after dot two digits
        K3 = NumberFormat.getInstance();
        K3.setMaximumFractionDigits(3);    //accuracy after dot three digits
//initialization of input text edits
        in11 = findViewById(R.id.in11);
        in12 = findViewById(R.id.in12);
        in13 = findViewById(R.id.in13);
        in14 = findViewById(R.id.in14);
        svc = findViewById(R.id.svc);
        stra = findViewById(R.id.stra);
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
//size input by A or B scheme
        size_a = findViewById(R.id.size_a);
        size_b = findViewById(R.id.size_b);
        msize_wt = findViewById(R.id.msize_wt);
        // The starting hint matches the default mSize of 1.
        msize_wt.setHint(getResources().getString(R.string.unia));
        strdinp = findViewById(R.id.strdinp);
        strdinp.setHint(getResources().getString(R.string.unid));
        obrdinp = findViewById(R.id.obrdinp);
        obrdinp.setHint(getResources().getString(R.string.unid));
//initialization of result text and linear layout things
        sveslay = findViewById(R.id.sveslay);
        strlay = findViewById(R.id.strlay);
        obrlay = findViewById(R.id.obrlay);
        result = findViewById(R.id.result);
        result2 = findViewById(R.id.result2);
        result_image = findViewById(R.id.result_image);
//initialization of valute setting from value
        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        mon3 = findViewById(R.id.mon3);
        // Falls back to the literal default when no currency is stored; the value labels all three
        // price fields and is later stored in the save object.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        valute = settings.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
        mon3.setText(valute);
//initialization of valute-cost system
        txstr = findViewById(R.id.txstr);
        spstrcost = findViewById(R.id.spstrcost);
        spobrcost = findViewById(R.id.spobrcost);
        roofcostinput = findViewById(R.id.roofcostinput);
        strcostinput = findViewById(R.id.strcostinput);
        obrcostinput = findViewById(R.id.obrcostinput);

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        ivSave = findViewById(R.id.ivSave);
        // Opens the save sheet and logs an event through IgluApp.addEvent.
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_valm_roof");
        });

        ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(view -> super.share());

        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> super.copyToClip());

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setVisibility(View.INVISIBLE);
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent i = new Intent(this, Calculator.class);
            startActivity(i);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> hideBottomSheet());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        // The notice appears only when the metric preference is "imp"; any exception here is
        // printed and ignored, so screen setup goes on.
        try {
            if(PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private String saveInput, mmHint;
    /**
     * Returns 1 when LGLeng fits within two lengths of str_leng minus the overlap OvrLeng,
     * otherwise 2, and also stores the result in OVRC; e.g. str_leng 6 and OvrLeng 0.5 give a
     * limit of 11.5, so LGLeng 10 yields 1 and LGLeng 12 yields 2.
     */
    private double overCount(float str_leng,float LGLeng,float OvrLeng){
        if (( LGLeng) <= (str_leng * 2 - OvrLeng)) OVRC = 1;
        else OVRC = 2;
        return OVRC;
    }

    /**
     * Shows or hides the overlap input together with its label.
     */
    private void overlap(Boolean what){
        if (what){
            overlapt.setVisibility(View.VISIBLE);
            txstr.setVisibility(View.VISIBLE);
        } else {
            overlapt.setVisibility(View.GONE);
            txstr.setVisibility(View.GONE);
        }
    }

    /**
     * All shown and saved output is cleared first, so an early return leaves no stale result and
     * checkResult then finds empty text.
     */
    private void solve() {
        resObject.simpleClean();
        saveInput = "";
        share = "";
        result.setText("");
        result2.setText("");

        // Any empty main size stops the computation here, leaving the output blank.
        if (in11.length() == 0 | in12.length() == 0 | in13.length() == 0 | in14.length() == 0) return;
        roofA = Float.parseFloat(in11.getText().toString());
        roofB = Float.parseFloat(in12.getText().toString());
        roofH = Float.parseFloat(in13.getText().toString());
        roofWT = Float.parseFloat(in14.getText().toString());
        roofA = roofA/1000;
        roofB = roofB/1000;
        roofH = roofH/1000;
        roofWT = roofWT/1000;

        // Both schemes can describe the same roof: with A = 10 m, scheme 1 with WT 1.2 gives FCAT
        // 1.2 and Conec 10 − 2.4 = 7.6, and scheme 2 with WT 7.6 gives FCAT (10 − 7.6) / 2 = 1.2.
        if (mSize == 1) {
            FCAT = roofWT;
            Conec = roofA - roofWT * 2;
        }
        if (mSize == 2) {
            Conec = roofWT;
            FCAT = (roofA-roofWT)/2;
        }

        // Slope heights by Pythagoras; roofB/2 * roofB/2 evaluates as ((roofB/2)*roofB)/2, which
        // equals (roofB/2)². With FCAT 1.2, B 8 and H 2: FH = √5.44 ≈ 2.332 and SH = √20 ≈ 4.472.
        FH = (float) sqrt((FCAT * FCAT + roofH * roofH));
        SH = (float) sqrt((roofB/2 * roofB/2 + roofH * roofH));
        // Each end face is a triangle with base roofB, here 8 × 2.332 / 2 ≈ 9.33 m²; each long
        // face is a trapezoid, here (7.6 + 10) / 2 × 4.472 ≈ 39.35 m².
        FSCarea = (roofB * FH)/2;
        SSCarea = ((Conec + roofA)/2) * SH;
        SCAT = roofB/2;
        // Because FH² = FCAT² + H², the law-of-cosines term reduces to FCAT/FH, giving the pitch
        // angle: acos(1.2 / 2.332) ≈ 59.0° and acos(4 / 4.472) ≈ 26.6°.
        rAngle1 = (float) toDegrees(acos((FCAT * FCAT + (FH * FH) - (roofH * roofH))/(FCAT * 2 * FH)));
        rAngle2 = (float) toDegrees(acos((SCAT * SCAT + (SH * SH) - (roofH * roofH))/(SCAT * 2 * SH)));
        // Slope as rise over run in percent: 2 / 1.2 × 100 ≈ 166.7 and 2 / 4 × 100 = 50; with a
        // run of 0 the float division gives infinity instead of throwing.
        rPerc1 = roofH / FCAT * 100;
        rPerc2 = roofH / SCAT * 100;
        // Two end faces plus two long faces, here 2 × 9.33 + 2 × 39.35 ≈ 97.37 m².
        roofArea = 2 * FSCarea  + 2 * SSCarea;
        svArea = roofArea;
        lgLeng = roofC;
        obrLeng = roofA;

        // Slope heights are shown in millimetres again by multiplying by 1000.
        result.setText(ms.spaceFix(getString(R.string.roof_result12, K2.format(roofArea))));
        result2.setText(ms.spaceFix(getString(R.string.roof_result13, K2.format(FSCarea), K1.format(FH * 1000), OO.format(rAngle1), K1.format(rPerc1), K2.format(SSCarea), K1.format(SH * 1000), OO.format(rAngle2), K1.format(rPerc2))));

        saveInput = getString(R.string.roof_valm_input1, getString(R.string.roof_save_roof_title),
                in11.getText().toString(), mmHint, in12.getText().toString(), mmHint,
                in13.getText().toString(), mmHint, msize_wt.getHint(), in14.getText().toString(),
                "");

        // Runs again here so the cost panels follow the current flags on every recompute.
        costsVisibility();

        fullcost = 0;
        // The price per m² is applied to the area rounded up to whole square metres: ceil(97.37) =
        // 98, and 98 × 1600 = 156800.
        if (COSTS && roofcostinput.length() != 0) {
            float rcost = Float.parseFloat(roofcostinput.getText().toString());
            costRR = (float) (Math.ceil(roofArea) * rcost);
            result.append(ms.spaceFix(getString(R.string.roof_res_cost1, K2.format(costRR), valute)));
            String costInput = getString(R.string.roof_cost) + "\n" + getString(R.string.cost_m2) + " " + roofcostinput.getText().toString() + valute;
            saveInput = saveInput + "\n" + getString(R.string.roof_one_skat_input5, costInput);
            fullcost = costRR;
        }
        // fullcost stays 0 when costs are off or no price is typed.
        resObject.setObjCost(ms.nF(fullcost, 1));
        // share holds the input summary plus the visible result before shareFromRoofsClean runs;
        // its return value becomes the final share text.
        share = saveInput + "\n" + result.getText().toString();
        share = shareFromRoofsClean();
    }

    private SolveSupport ss;

    /**
     * Creates the helpers and the save object that solve and checkResult use, and the millimetre
     * hint that goes into saveInput.
     */
    private void startSetup(){
        hp = new Helpfull();
        ss = new SolveSupport();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();

        resObject = new ResObject();
        mmHint = getString(R.string.hint_mm);
    }

    @Override
    public void afterTextChanged(Editable s){
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){
    }

    @Override
    public ResObject checkResult(){
        resObject.setObjImage("roof_valm_scheme");
        resObject.setObjTitle(getString(R.string.roofs_save_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() == 0){
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }else {
            resObject.setObjInput(saveInput);
            String res = result.getText().toString() + "\n" + result2.getText().toString();
            resObject.setObjResult(res);
            resObject.setValute(valute);
            return resObject;
        }
    }

    @Override
    public void clean(){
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
        costsVisibility();
        overlap(false);
    }

    /**
     * Turning the block off also resets COSTOBR to 0 before recomputing.
     */
    public void obrchoose(View view){
        boolean on = ((ToggleButton) view).isChecked();
        if (on){
            OBR = true;
            obrlay.setVisibility(View.VISIBLE);
            solve();
        } else{
            OBR = false;
            obrlay.setVisibility(View.GONE);
            COSTOBR = 0;
            solve();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_valm);
        startSetup();
        initUiButtons();
        // Each field is paired with this activity, whose afterTextChanged calls solve.
        ms.tw(in11, this);
        ms.tw(in12, this);
        ms.tw(in13, this);
        ms.tw(in14, this);
        ms.tw(svc, this);
        ms.tw(stra, this);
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

        //spinner preps
        ArrayAdapter<CharSequence> spstrcostAdapt = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        spstrcostAdapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spstrcost.setAdapter(spstrcostAdapt);
        spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Spinner position 0 maps to 1 and position 1 to 2; 0 is kept for the block being
                // off.
                switch (position) {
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
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        ArrayAdapter<CharSequence> spobrcostAdapt = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        spobrcostAdapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spobrcost.setAdapter(spobrcostAdapt);
        spobrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same mapping as the lumber spinner, for COSTOBR.
                switch (position) {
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
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
    }

    /**
     * Switching the size scheme empties in14, so solve returns early instead of reading the old
     * value under its new meaning, and the hint changes to match.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.size_a:
                if (checked)
                    mSize = 1;
                in14.setText("");
                msize_wt.setHint(getResources().getString(R.string.unia));
                break;
            case R.id.size_b:
                if (checked)
                    mSize = 2;
                in14.setText("");
                msize_wt.setHint(getResources().getString(R.string.unib));
                break;
            case R.id.strS:
                if (checked)
                    strBy = 1;
                strd.setText("");
                strdinp.setHint(getResources().getString(R.string.unid));
                break;
            case R.id.strN:
                // Unlike the other cases, strd is cleared and the hint changed only when the
                // button is checked.
                if (checked) {
                    strBy = 2;
                    strd.setText("");
                    strdinp.setHint(getResources().getString(R.string.uniN));
                }
                break;
            case R.id.obrS:
                if (checked)
                    obrBy = 1;
                obrD.setText("");
                obrdinp.setHint(getResources().getString(R.string.unid));
                break;
            case R.id.obrN:
                if (checked)
                    obrBy = 2;
                obrD.setText("");
                obrdinp.setHint(getResources().getString(R.string.uniN));
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
    }

    /**
     * Turning the block off also resets COSTSTR to 0 before recomputing.
     */
    public void strchoose(View view){
        boolean on = ((ToggleButton) view).isChecked();
        if (on){
            STR = true;
            strlay.setVisibility(View.VISIBLE);
            solve();
        } else{
            STR = false;
            strlay.setVisibility(View.GONE);
            COSTSTR = 0;
            solve();
        }
    }

    /**
     * Shows or hides the block and recomputes; no cost type is tied to it.
     */
    public void sveschoose(View view){
        boolean on = ((ToggleButton) view).isChecked();
        if (on){
            SVES = true;
            sveslay.setVisibility(View.VISIBLE);
            solve();
        } else{
            SVES = false;
            sveslay.setVisibility(View.GONE);
            solve();
        }
    }
}
