/*
 * Computes a single-pitch roof from three millimetre sizes and can add overhangs, rafters, lathing
 * and prices, showing everything as one result text that can be saved, shared or copied. Every
 * recompute goes through solve, which afterTextChanged, the four switches and both cost-type
 * spinners call; each pass resets result, saveInput, share and the cost totals before rebuilding
 * them. The switches set the SVES, STR, OBR and COSTS flags that solve reads, and solve sets
 * STRCOST and OBRCOST, which costsVisibility reads to show the rafter and lathing price rows.
 * onCreate runs startSetup, then initUiButtons, before it wires field watchers and spinner
 * listeners, because those steps need the helpers and the looked-up views. A background thread
 * loads the four scheme images 200 ms apart, each load posted to the UI thread.
 */
package calculate.willmaze.ru.build_calculate.roofs;

import android.annotation.SuppressLint;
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

public class RoofTypeOneSkat extends CalcActivity implements TextWatcher{
    /**
     * Roof sizes are held in metres once solve divides the millimetre input by 1000. roofC is the
     * slope length, lgLeng the slope plus the overhangs at its ends, obrLeng the eaves length plus
     * the side overhangs, and svArea the covered area with overhangs when they are on.
     */
    private float roofA, roofB, roofH, roofC, roofArea, rPerc, rAngle, frontS, svA, svB, svC, svD, svArea, lgLeng, obrLeng;
    /**
     * Rafter values: board length, width and thickness in metres, strWhat is the step in mm or the
     * count, strOv the joint overlap in mm, strCount rafter positions and solveStrCount the boards
     * to buy.
     */
    private float strL, strW, strT, strOv, strOvss, strCount, solveStrCount, strOneV, strVolume, strStep, strWhat;
    /**
     * Lathing values: board sizes in metres, obrWhat is the row step in mm or the row count,
     * obrLineCount the rows, obrCount the boards and obrVolume the total cubic metres.
     */
    private float obrL, obrW, obrT, obrOneV, obrLineCount, obrVolume, obrCount, obrStep, obrWhat;
    private int COSTSTR = 0;                        //Тип расчёта стоимости стропил: 1 - по объёму, 2 - за штуку
    private int COSTOBR = 0;                        //Тип расчёта стоимости обрешётки: 1 - по объёму, 2 - за штуку
    private int strBy = 1;                          //1 - шагом, 2 - количеством
    private int obrBy = 1;                          //1 - шагом, 2 - количеством
    private int OVRC = 0;                           //1 - хватает одного стыка стропил, 2 - длины двух стропил не хватает

    /**
     * Flags for the optional sections. Switch handlers set SVES, STR, OBR and COSTS, and solve
     * reads them; STROV is true only in a pass that computed a rafter joint.
     */
    private boolean COSTS = false, SVES = false, STR = false, STROV = false, OBR = false;
    /**
     * solve sets each of these to true when its section finishes. Only turning the matching switch
     * off sets it back to false, so costsVisibility keeps showing that price row until then.
     */
    private boolean OBRCOST = false, STRCOST = false;

    /**
     * Price totals are set back to zero at the start of every solve pass. A section that is
     * skipped therefore adds nothing to fullcost.
     */
    private float costRR, costSTR, costOBR, fullcost = 0;

    private EditText in11, in12, in13, sva, svb, svc, svd, stra, strb, strc, strd, obrA, obrB, obrC, obrD, strOver, roofcostinput, strcostinput, obrcostinput;
    EditText lg, ra, raa, rb, rc, rh;
    private TextInputLayout overlapt, strdinp, obrdinp;

    private LinearLayout solve1, sveslay, strlay, obrlay, costroof, coststr, costobr;
    private TextView mon, txstr, txobr, txsv, mon2, mon3, costdftext, costlagtext;
    private ImageView stropImage, obrImage, mainImage, svesImage;
    private Spinner spstrcost, spobrcost;

    private SwitchMaterial svesSwitch, stropilaSwitch, obreshetkaSwitch, costSwitch;
    private RadioButton stropilaByStep, stropilaByCount, obreshetkaByStep, obreshetkaByCount;

    public String valute;
    private String mmHint;

    private ImageLoadThread imageLoadThread;
    /**
     * Order matters: index 0 is the main scheme, then overhangs, rafters and lathing, matching the
     * cases in loadImages.
     */
    private int[] imageLink = {R.drawable.roof_one_main, R.drawable.roof_one_sves, R.drawable.roof_one_strop, R.drawable.roof_one_obr};
    private LinearLayout save_bottom_sheet;

    private ImageView backBtn;
    /**
     * Input summary that solve rebuilds on each pass. checkResult stores it and share starts from
     * it.
     */
    private String saveInput;
    /**
     * All four formats use the default locale. roundedFormat and wholeNumberFormat both drop the
     * fraction, twoDigitFormat keeps up to two decimals, and threeDigitFormat keeps up to three
     * for small board volumes.
     */
    private NumberFormat twoDigitFormat, wholeNumberFormat, threeDigitFormat, roundedFormat;
    private ResObject resObject;
    private SolveSupport solveSupport;

    private void costSwitchClick(){
        // COSTS mirrors the switch. The visibility pass runs first, and then solve adds or removes
        // the price lines in the result.
        if (costSwitch.isChecked()){
            COSTS = true;
        }
        else {
            COSTS = false;
        }
        costsVisibility();
        solve();
    }

    /**
     * The price field for the covering follows COSTS alone. The rafter and lathing price rows also
     * need STRCOST or OBRCOST, so each row appears only after solve has completed that section.
     * With the switch off, all three rows are hidden whatever the flags say.
     */
    private void costsVisibility(){
        if (costSwitch.isChecked()){
            if (COSTS){
                costroof.setVisibility(View.VISIBLE);
            }
            if (!COSTS){
                costroof.setVisibility(View.GONE);
            }
            if (STRCOST && COSTS){
                coststr.setVisibility(View.VISIBLE);
            }
            if (!STRCOST || !COSTS){
                coststr.setVisibility(View.GONE);
            }
            if (OBRCOST && COSTS){
                costobr.setVisibility(View.VISIBLE);
            }
            if (!OBRCOST || !COSTS){
                costobr.setVisibility(View.GONE);
            }

        }
        else {
            costroof.setVisibility(View.GONE);
            coststr.setVisibility(View.GONE);
            costobr.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the inputs with one sample set of millimetre sizes and prices, leaving svd empty so
     * that overhang counts as 0. The worked numbers in solve's comments use these values.
     */
    private void debugConfig(){
            in11.setText(String.valueOf(6000));
            in12.setText(String.valueOf(4000));
            in13.setText(String.valueOf(1200));
            sva.setText(String.valueOf(1000));
            svb.setText(String.valueOf(1000));
            svc.setText(String.valueOf(1000));
            stra.setText(String.valueOf(6000));
            strb.setText(String.valueOf(200));
            strc.setText(String.valueOf(50));
            strd.setText(String.valueOf(580));
            obrA.setText(String.valueOf(6000));
            obrB.setText(String.valueOf(150));
            obrC.setText(String.valueOf(25));
            obrD.setText(String.valueOf(480));
            roofcostinput.setText("1860");
            strcostinput.setText("27400");
            obrcostinput.setText("19500");
        
    }

    /**
     * Looks up the views, attaches the click handlers, builds the number formats and reads two
     * preferences. It runs before onCreate hands the fields to ms.tw, because those fields are
     * only assigned here.
     */
    private void initUiButtons(){
        //Кнопки вкл/выкл ветрозащитной плёнки
        svesSwitch = findViewById(R.id.sves_switch);
        svesSwitch.setOnClickListener(view -> svesSwitchClick());

        //Кнопки вкл/выкл стропил
        stropilaSwitch = findViewById(R.id.stropila_switch);

        stropilaSwitch.setOnClickListener(view -> stropilaSwitchClick());

        //Кнопки вкл/выкл обрешётки
        obreshetkaSwitch = findViewById(R.id.obreshetka_switch);
        obreshetkaSwitch.setOnClickListener(view -> obreshetkaSwitchClick());

        //Кнопки вкл/выкл расчёта стоимости
        costSwitch = findViewById(R.id.cost_switch);

        costSwitch.setOnClickListener(view -> costSwitchClick());

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setVisibility(View.INVISIBLE);

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, Calculator.class);
            startActivity(intent1);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);//Очищение всех данных
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> hideBottomSheet());

        // The note about imperial units is shown only when the "metric" preference equals "imp".
        // The default "si" leaves it hidden.
        try{
            SharedPreferences unit = PreferenceManager.getDefaultSharedPreferences(this);
            String ut = unit.getString("metric", "si");

            if (ut.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }

        }catch(Exception e){e.printStackTrace();}
        roundedFormat = NumberFormat.getInstance();
        roundedFormat.setMaximumFractionDigits(0);
        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);
        twoDigitFormat = NumberFormat.getInstance();
        twoDigitFormat.setMaximumFractionDigits(2);
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);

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

        strdinp = findViewById(R.id.strdinp);
        // The hint starts as the step unit, which matches the default strBy = 1. stropilaByClick
        // changes it when the mode switches.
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

        SharedPreferences mony = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency label defaults to "руб" and is copied onto all three price labels and into
        // every formatted price line.
        valute = mony.getString("valute", "руб");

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

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();

        ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(view->{
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_roof_oneskat");
        });

        ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(view->share());

        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view->copyToClip());
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Each index 0 to 3 loads the drawable at the same position of imageLink into its own
     * ImageView. A failing load is printed and skipped, so the other images are not affected.
     */
    private void loadImages(int i){
        switch (i){
            case 0: try{
                Glide.with(RoofTypeOneSkat.this).load(imageLink[0]).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade()).into(mainImage);
            }catch (Exception e) {e.printStackTrace();}break;
            case 1: try{
                Glide.with(RoofTypeOneSkat.this).load(imageLink[1]).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade()).into(svesImage);
            }catch (Exception e) {e.printStackTrace();}break;
            case 2: try{
                Glide.with(RoofTypeOneSkat.this).load(imageLink[2]).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade()).into(stropImage);
            }catch (Exception e) {e.printStackTrace();}break;
            case 3: try{
                Glide.with(RoofTypeOneSkat.this).load(imageLink[3]).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade()).into(obrImage);
            }catch (Exception e) {e.printStackTrace();}break;
        }
    }


    /**
     * Switching between step and count empties the field, so a step in millimetres is not read as
     * a row count, or the reverse. The hint then changes to the matching unit.
     */
    private void obreshetkaByClick(){
        if (obreshetkaByStep.isChecked()){
            obrBy = 1;
            obrD.setText("");
            obrdinp.setHint(getResources().getString(R.string.unid));
        }
        else if (obreshetkaByCount.isChecked()){
            obrBy = 2;
            obrD.setText("");
            obrdinp.setHint(getResources().getString(R.string.uniN));
        }
    }

    /**
     * Turning lathing on copies the cost type from the spinner, position 0 to 1 (by volume) and 1
     * to 2 (per piece), the same mapping the spinner listener uses.
     */
    private void obreshetkaSwitchClick(){
        if (obreshetkaSwitch.isChecked()){
            OBR = true;
            obrlay.setVisibility(View.VISIBLE);
            COSTOBR = spobrcost.getSelectedItemPosition() + 1;
        }
        else{
            OBR = false;
            obrlay.setVisibility(View.GONE);
            // Turning lathing off resets its cost type to 0, so no lathing cost line appears
            // while it is off. Turning it on takes the type from the spinner again.
            COSTOBR = 0;
            OBRCOST = false;
        }
        solve();
    }

    /**
     * Arguments are in millimetres. The result is 1 when two boards joined with the given overlap
     * reach the slope, otherwise 2, and the same value is stored in OVRC. Example: boards of 3000,
     * slope 5176, overlap 300 give 5176 <= 6000 - 300, so 1.
     */
    private double overCount(float strl, float lgl, float strov){
        if (lgl <= (strl*2)-strov) {OVRC =1;}
        else {OVRC = 2;}
        return OVRC;
    }


    /**
     * Shows or hides the overlap input together with its txstr label. solve shows them whenever a
     * rafter board is shorter than the slope.
     */
    private void overlap(Boolean what){
        if (what){
            overlapt.setVisibility(View.VISIBLE);
            txstr.setVisibility(View.VISIBLE);
        }
        else {
            overlapt.setVisibility(View.GONE);
            txstr.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    /**
     * Only this callback recomputes, so the full result is rebuilt once each edit has been
     * applied.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    /**
     * Returns null and shows a toast while the result is empty. That is the case whenever any of
     * the three main roof fields is empty, because solve returns right after clearing the result.
     */
    @Override
    public ResObject checkResult() {

        resObject.setObjImage("roof_one_skat_scheme");
        resObject.setObjTitle(getString(R.string.roofs_save_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        }
        else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
        return resObject;
    }

    /**
     * Clears every input, including prices and the overlap field, then hides the overlap input.
     * The switches, radio buttons and spinners keep their state.
     */
    @Override
    public void clean() {
        in11.setText("");in12.setText("");in13.setText("");
        sva.setText("");svb.setText("");svc.setText("");svd.setText("");
        stra.setText("");strb.setText("");strc.setText("");strd.setText("");
        strOver.setText("");
        obrA.setText("");obrB.setText("");obrC.setText("");obrD.setText("");
        roofcostinput.setText("");strcostinput.setText("");obrcostinput.setText("");
        costsVisibility();
        overlap(false);
    }



    /**
     * Creates the helpers used by the rest of the class: hp dates the saved result, ms supplies
     * the watcher hookup, spaceFix and nF, and resObject collects the saved data.
     */
    private void startSetup(){
        hp = new Helpfull();
        solveSupport = new SolveSupport();
        ms = new MainSolve();
        ms.context(this);
        ac = new NewAmericanConverter();
        resObject = new ResObject();
        mmHint = getString(R.string.hint_mm);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_one_skat);
        startSetup();
        initUiButtons();

        // Each input field is passed to ms.tw together with this activity, which is the
        // TextWatcher whose afterTextChanged runs solve.
        ms.tw(in11, this);ms.tw(in12, this);ms.tw(in13, this);
        ms.tw(sva, this);ms.tw(svb, this);ms.tw(svc, this);ms.tw(svd, this);
        ms.tw(stra, this);ms.tw(strb, this);ms.tw(strc, this);ms.tw(strd, this);
        ms.tw(strOver, this);
        ms.tw(obrA, this);ms.tw(obrB, this);ms.tw(obrC, this);ms.tw(obrD, this);
        ms.tw(roofcostinput, this);ms.tw(strcostinput, this);ms.tw(obrcostinput, this);

        stropilaByStep = findViewById(R.id.strS);
        stropilaByCount = findViewById(R.id.strN);

        stropilaByStep.setOnClickListener(view -> stropilaByClick());
        stropilaByCount.setOnClickListener(view -> stropilaByClick());


        obreshetkaByStep = findViewById(R.id.obrS);
        obreshetkaByCount = findViewById(R.id.obrN);

        obreshetkaByStep.setOnClickListener(view -> obreshetkaByClick());
        obreshetkaByCount.setOnClickListener(view -> obreshetkaByClick());

        costdftext = findViewById(R.id.costdftext);
        costlagtext = findViewById(R.id.costlagtext);

        // Both spinners use the same cost-type array, so position 0 always means by volume and
        // position 1 always means per piece.
        ArrayAdapter<CharSequence> scAdapter = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        scAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spstrcost.setAdapter(scAdapter);

        spstrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Choosing an item sets the rafter cost type and recomputes at once, so the rafter
            // price line is redone with the new rule.
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition){
                    case 0:
                        COSTSTR = 1;                                    // 1 - по объёму, 2 - за штуку
                        solve(); break;
                    case 1:
                        COSTSTR = 2;
                        solve(); break;
                    default:break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        ArrayAdapter<CharSequence> scAdapter1 = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype, R.layout.helvspinner);
        scAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spobrcost.setAdapter(scAdapter1);

        spobrcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Same mapping as the rafter spinner, applied to the lathing cost type.
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition){
                    case 0:
                        COSTOBR = 1;                                    // 1 - по объёму, 2 - за штуку
                        solve(); break;
                    case 1:
                        COSTOBR = 2;
                        solve(); break;
                    default:break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Started last, after the layout is set, so all four target ImageViews already exist.
        imageLoadThread = new ImageLoadThread();
        imageLoadThread.start();
    }

    /**
     * Sleeps 200 ms before each of the four loads and posts each load to the UI thread, because
     * Android views may only be touched on that thread. An interrupt is printed and the next load
     * goes ahead without the pause.
     */
    class ImageLoadThread extends Thread{
        @Override
        public void run() {
            for (int i = 0; i < imageLink.length; i++){
                try {
                    sleep(200);
                } catch (InterruptedException throwables) {
                    throwables.printStackTrace();
                }
                switch (i){
                    case 0: runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadImages(0);
                        }
                    });break;
                    case 1: runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadImages(1);
                        }
                    });break;
                    case 2: runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadImages(2);
                        }
                    });break;
                    case 3: runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadImages(3);
                        }
                    });break;
                }
            }
        }
    }

    /**
     * Same as the lathing mode handler: the step or count field is emptied and its hint set to mm
     * or to pieces.
     */
    private void stropilaByClick(){
        if (stropilaByStep.isChecked()){
            strBy = 1;
            strd.setText("");
            strdinp.setHint(getResources().getString(R.string.unid));
        }
        else if (stropilaByCount.isChecked()){
            strBy = 2;
            strd.setText("");
            strdinp.setHint(getResources().getString(R.string.uniN));
        }
    }

    private void stropilaSwitchClick(){
        if (stropilaSwitch.isChecked()){
            STR = true;
            strlay.setVisibility(View.VISIBLE);
            COSTSTR = spstrcost.getSelectedItemPosition() + 1;
        }
        else{
            STR = false;
            strlay.setVisibility(View.GONE);
            // Turning rafters off resets their cost type to 0, so no rafter cost line appears
            // while they are off. Turning them on takes the type from the spinner again.
            COSTSTR = 0;
            STRCOST = false;
        }
        solve();
    }
    /**
     * Shows or hides the overhang fields. solve then decides whether the overhangs extend the
     * slope and the eaves.
     */
    private void svesSwitchClick(){
        if (svesSwitch.isChecked()){// Кнопки вкл/выкл ветрозащитной плёнки
            SVES = true;
            sveslay.setVisibility(View.VISIBLE);
        }
        else{
            SVES = false;
            sveslay.setVisibility(View.GONE);
        }
        solve();
    }

    @SuppressLint("SetTextI18n")
    private void solve(){
        resObject.simpleClean();
        String colfull="";
        saveInput = "";
        share = "";
        result.setText("");
        costRR = costSTR = costOBR = fullcost = 0;
        // If any of the three roof sizes is empty, the pass ends with an empty result and an empty
        // share. Every optional section and the cost block are skipped.
        if ((in11.length() == 0) | (in12.length() == 0) | (in13.length() == 0)){
            return;
        }

        roofA = Float.parseFloat(in11.getText().toString());
        roofB = Float.parseFloat(in12.getText().toString());
        roofH = Float.parseFloat(in13.getText().toString());

        // Millimetres to metres. With the sample 6000, 4000 and 1200, the values become 6, 4 and
        // 1.2.
        roofA = roofA / 1000;
        roofB = roofB / 1000;
        roofH = roofH / 1000;

        // Slope length by Pythagoras: sqrt(16 + 1.44) ≈ 4.176 m. The gable triangle is 4 × 1.2 / 2
        // = 2.4 m² and the pitch is 1.2 / 4 = 30 %.
        roofC = (float) Math.sqrt((roofB*roofB)+(roofH*roofH));
        frontS = (roofB*roofH)/2;
        rPerc = (roofH/roofB)*100;
        // Law of cosines for the angle between the run and the slope: acos((16 + 17.44 − 1.44) /
        // (2 × 4 × 4.176)) ≈ 16.7°.
        rAngle = (float) Math.toDegrees(Math.acos(((roofB*roofB)+(roofC*roofC)-(roofH*roofH))/(2*roofB*roofC)));
        // Without overhangs the covered area is the roof area, 6 × 4.176 ≈ 25.06 m², and the slope
        // and eaves lengths are the bare roof sizes.
        svArea = roofArea = roofA*roofC;
        lgLeng = roofC;
        obrLeng = roofA;
        if (SVES){
            // Each overhang is parsed only when its field has text. An empty field counts as 0.
            svA = svB = svC = svD = 0;
            if (sva.length() != 0){
                svA = Float.parseFloat(sva.getText().toString());
            }
            if (svb.length() != 0){
                svB = Float.parseFloat(svb.getText().toString());
            }
            if (svc.length() != 0){
                svC = Float.parseFloat(svc.getText().toString());
            }
            if (svd.length() != 0){
                svD = Float.parseFloat(svd.getText().toString());
            }
            // svB and svD lengthen the slope, while svA and svC lengthen the eaves side. With 1000
            // in sva, svb and svc and an empty svd: slope 4.176 + 1 = 5.176 m, eaves 6 + 1 + 1 = 8
            // m, area ≈ 41.41 m².
            lgLeng = roofC + (svD/1000) + (svB/1000);
            obrLeng = roofA + (svA/1000) + (svC/1000);
            svArea = lgLeng*obrLeng;
        }

        // The slope length is shown in millimetres. The main block is written before any optional
        // section, so it stays visible even when a later section returns early.
        result.setText(ms.spaceFix(getString(R.string.roof_result1,
                twoDigitFormat.format(svArea), twoDigitFormat.format(rAngle),
                wholeNumberFormat.format(rPerc), wholeNumberFormat.format((lgLeng*1000)),
                twoDigitFormat.format(frontS) )));
        saveInput = getString(R.string.roof_one_skat_input1,
                getString(R.string.roof_save_roof_title),
                in11.getText().toString(), mmHint,
                in12.getText().toString(), mmHint,
                in13.getText().toString(), mmHint);
        if (SVES){
            String title = getString(R.string.roof_save_sves_title);
            saveInput += "\n" + getString(R.string.roof_one_skat_input2,
                    title,
                    sva.getText().toString(), mmHint,
                    svb.getText().toString(), mmHint,
                    svc.getText().toString(), mmHint,
                    svd.getText().toString(), mmHint);
        }
        
        if (STR) {
            // Any empty rafter field ends the pass here. Lathing, prices and share are not built,
            // and the text stays at the roof block.
            if ((stra.length() == 0) | (strb.length() == 0) | (strc.length() == 0) | (strd.length() == 0)) {
                return;
            }

            strL = Float.parseFloat(stra.getText().toString());
            strW = Float.parseFloat(strb.getText().toString());
            strT = Float.parseFloat(strc.getText().toString());
            strWhat = Float.parseFloat(strd.getText().toString());

            strL = strL / 1000;
            strW = strW / 1000;
            strT = strT / 1000;

            // Volume of one board in m³: 6 × 0.2 × 0.05 = 0.06.
            strOneV = strL * strW * strT;

            if (strBy == 1) {
                strStep = strWhat;
                // Rafter positions across the eaves length roofA, without side overhangs, plus one
                // for the far end: ceil(6 / 0.58) + 1 = 11 + 1 = 12.
                strCount = (float) Math.ceil((roofA) / (strWhat / 1000)) + 1;
            }
            if (strBy == 2) {
                strCount = strWhat;
                // The ceiling applies to the span minus one thickness before the division.
                // Example: 12 rafters on 6000 with 50 thick give 5950 / 11 ≈ 540.9 mm.
                strStep = (float) Math.ceil((roofA * 1000) - (strT * 1000)) / (strWhat - 1);
            }
            // A rafter board shorter than the slope (overhangs included when they are on) needs a
            // joint, so the overlap field is shown. While that field is empty, the pass stops here
            // as it does for an empty rafter field.
            STROV = false;
            // The board length is compared with lgLeng, which includes the end overhangs when they
            // are on.
            if (strL < lgLeng) {
                overlap(true);
                if (strOver.length() != 0) {
                    strOv = Float.parseFloat(strOver.getText().toString());
                    OVRC = (int) overCount((strL * 1000), (lgLeng * 1000), strOv);
                    if (OVRC == 1) {
                        // Length still needed after one full board, plus the overlap, in mm.
                        // Example: board 3000, slope 5176, overlap 300 give 5176 − 3000 + 300 =
                        // 2476.
                        strOvss = (lgLeng*1000) - (strL * 1000) + strOv;
                        // A remainder between half a board and a whole board needs a second board
                        // for each rafter. Example: 2.476 m lies between 1.5 and 3, so 12 rafters
                        // need 24 boards.
                        if ((strOvss / 1000) > ((strL) / 2) & (strOvss / 1000) < (strL)) {
                            solveStrCount = strCount * 2;
                        }
                        // A remainder of exactly half a board lets one board cover two rafters'
                        // extra pieces, so the count is 1.5 times: 12 rafters give 18 boards.
                        if ((strOvss / 1000) == ((strL) / 2)) {
                            solveStrCount = strCount + (strCount / 2);
                        }
                        if ((strOvss / 1000) < ((strL) / 2)) {
                            // A shorter remainder adds strCount divided by SolveSupport.rf_str_ov
                            // for the board length and the remainder in metres, rounded up to
                            // whole boards.
                            solveStrCount = (float) Math.ceil(strCount + (strCount / (SolveSupport.rf_str_ov(strL, (strOvss / 1000)))));
                        }
                    }
                    if (OVRC == 2) {
                        // When even two boards fall short, the rafter count is multiplied by
                        // SolveSupport.rf_str_ov2, which is given the board length, slope and
                        // overlap in mm.
                        solveStrCount = strCount * (SolveSupport.rf_str_ov2((strL * 1000), (lgLeng * 1000), strOv));
                    }
                    STROV = true;
                }
                else {
                    return;
                }
            }
            else {
                overlap(false);
                // A board at least as long as the slope needs no joint. The rafter count is
                // divided by the whole rafters one board yields (SolveSupport.rf_str_ov3, lengths
                // in millimetres) and rounded up to whole boards.
                solveStrCount = (float) Math.ceil(strCount / (SolveSupport.rf_str_ov3((strL * 1000), (lgLeng * 1000))));
            }
            // Bought volume uses the board count, not the number of rafter positions, so offcuts
            // are included.
            strVolume = strOneV * solveStrCount;

            result.append("\n" + ms.spaceFix(getString(R.string.roof_result2,
                    wholeNumberFormat.format((lgLeng * 1000)),
                    wholeNumberFormat.format(strCount),
                    wholeNumberFormat.format(solveStrCount),
                    threeDigitFormat.format(strOneV),
                    twoDigitFormat.format(strVolume),
                    wholeNumberFormat.format(strStep))));

            // The overlap line is added only in a pass where a joint was actually computed.
            if (STROV) {
                result.append(ms.spaceFix(getString(R.string.roof_result22, wholeNumberFormat.format(strOv))));
            }
            // Marks the rafter section as finished, so costsVisibility can show its price row.
            STRCOST = true;
            String title = getString(R.string.roof_save_stropila_title);
            String stype = "";
            String snum = "";
            // The save text labels the last value as a step with the mm unit, or as a count with
            // no unit, depending on the selected radio button.
            if (stropilaByStep.isChecked()){
                stype = mmHint;
                snum = getString(R.string.roof_but_S);
            }
            else if (stropilaByCount.isChecked()){
                stype = "";
                snum = getString(R.string.roof_but_N);
            }
            saveInput += "\n" + getString(R.string.roof_one_skat_input3,
                    title,
                    stra.getText().toString(), mmHint,
                    strb.getText().toString(), mmHint,
                    strc.getText().toString(), mmHint,
                    snum, strd.getText().toString(), stype);
        }


        if (OBR) {
                // Any empty lathing field ends the pass here, so the price block and share are
                // skipped as well.
                if ((obrA.length() == 0) | (obrB.length() == 0) | (obrC.length() == 0) | (obrD.length() == 0)) {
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
                    // The step in mm must be at least twice the board width. Example: 150 mm
                    // boards need a step of at least 300, and 480 passes.
                    if (obrWhat < (obrW * 2 * 1000)) {
                        txobr.setText(R.string.woodov_error4);
                        txobr.setVisibility(View.VISIBLE);
                        return;
                    } else txobr.setVisibility(View.GONE);

                    // Rows along the slope including overhangs: ceil(5176 / 480) = ceil(10.78) =
                    // 11.
                    obrLineCount = (float) Math.ceil((lgLeng * 1000) / obrWhat);
                    obrStep = obrWhat;
                    // Volume is the rows times one eaves-long strip: 11 × (8 × 0.15 × 0.025) =
                    // 0.33 m³. Boards: ceil(0.33 / 0.0225) = 15, where 0.0225 is the volume of one
                    // 6 m board.
                    obrVolume = obrLineCount * (obrLeng * obrW * obrT);
                    obrCount = (float) Math.ceil(obrVolume / obrOneV);
                }
                if (obrBy == 2) {
                    // With fewer than two rows the message is shown and the pass stops before the
                    // lathing result.
                    if (obrWhat < 2) {
                        txobr.setText(R.string.woodov_error1);
                        txobr.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Exactly two rows shows the same message but still computes. The step is the
                    // slope minus two board thicknesses.
                    if (obrWhat == 2) {
                        txobr.setText(R.string.woodov_error1);
                        txobr.setVisibility(View.VISIBLE);

                        obrLineCount = obrWhat;
                        obrStep = (lgLeng * 1000) - (2 * obrT) * 1000;
                        obrVolume = obrLineCount * (obrLeng * obrW * obrT);
                        obrCount = (float) Math.ceil(obrVolume / obrOneV);
                    }
                    if (obrWhat > 2) {
                        obrLineCount = obrWhat;
                        txobr.setVisibility(View.GONE);
                        // More than two rows share the slope minus one thickness. Example: 11 rows
                        // on 5176 with 25 thick give (5176 − 25) / 10 = 515.1 mm.
                        obrStep = ((lgLeng * 1000) - 1 * obrT * 1000) / (obrWhat - 1);
                        obrVolume = obrLineCount * (obrLeng * obrW * obrT);
                        obrCount = (float) Math.ceil(obrVolume / obrOneV);
                    }
                }

                result.append("\n" + ms.spaceFix(getString(R.string.roof_result3,
                        wholeNumberFormat.format(obrLineCount),
                        wholeNumberFormat.format(obrCount),
                        threeDigitFormat.format(obrOneV),
                        threeDigitFormat.format(obrVolume),
                        wholeNumberFormat.format(obrStep))));
                // Marks the lathing section as finished for costsVisibility.
                OBRCOST = true;

                String title = getString(R.string.roof_save_obreshetka_title);
                String stype = "";
                String snum = "";
                if (obreshetkaByStep.isChecked()){
                    stype = mmHint;
                    snum = getString(R.string.roof_but_S);
                }
                else if (obreshetkaByCount.isChecked()){
                    stype = "";
                    snum = getString(R.string.roof_but_N);
                }
                saveInput += "\n" + getString(R.string.roof_one_skat_input4,
                        title,
                        obrA.getText().toString(), mmHint,
                        obrB.getText().toString(), mmHint,
                        obrC.getText().toString(), mmHint,
                        snum, obrD.getText().toString(), stype);
            }
        // Runs after this pass has set STRCOST and OBRCOST, so a section completed just now
        // already shows its price row.
        costsVisibility();
        
            if (COSTS){

                    if (roofcostinput.length() != 0){
                        float iput2 = Float.parseFloat(roofcostinput.getText().toString());
                        // The covering price uses the area rounded up to whole square metres:
                        // 41.41 becomes 42, and 42 × 1860 = 78120.
                        costRR = (float) (Math.ceil(svArea) * iput2);
                        result.append(ms.spaceFix(getString(R.string.roof_res_cost1, twoDigitFormat.format(costRR), valute)));
                        colfull = getString(R.string.roof_cost)+"\n"+getString(R.string.cost_m2)+" "+roofcostinput.getText().toString()+valute;
                    }
                    if (strcostinput.length() != 0){
                        float iput3 = Float.parseFloat(strcostinput.getText().toString());
                        // With type 1 the price is per cubic metre of rafter volume, and with type
                        // 2 it is per board. Type 0, when rafters are off, adds no line and leaves
                        // costSTR at 0.
                        if (COSTSTR == 1) {
                            costSTR = strVolume*iput3;
                            result.append(ms.spaceFix(getString(R.string.roof_res_cost2, twoDigitFormat.format(costSTR), valute)));
                        }
                        if (COSTSTR == 2){
                            costSTR = iput3*solveStrCount;
                            result.append(ms.spaceFix(getString(R.string.roof_res_cost2, twoDigitFormat.format(costSTR), valute)));
                        }
                        // The price description goes into the save text whenever a rafter price is
                        // entered, whatever the cost type.
                        String bc2 = getString(R.string.roof_str_cost)+"\n"+getString(R.string.roof_one_skat_input6,
                                costlagtext.getText().toString(), strcostinput.getText().toString(), valute);
                        colfull +="\n"+bc2;
                    }
                    if (obrcostinput.length() != 0){
                        float iput4 = Float.parseFloat(obrcostinput.getText().toString());
                        // The same rule as for rafters: type 1 multiplies the lathing volume and
                        // type 2 the board count.
                        if (COSTOBR == 1) {
                            costOBR = obrVolume*iput4;
                            result.append(ms.spaceFix(getString(R.string.roof_res_cost3, twoDigitFormat.format(costOBR), valute)));
                        }
                        if (COSTOBR == 2){
                            costOBR = obrCount*iput4;
                            result.append(ms.spaceFix(getString(R.string.roof_res_cost3, twoDigitFormat.format(costOBR), valute)));
                        }
                        String bc3 = getString(R.string.roof_obr_cost)+"\n"+getString(R.string.roof_one_skat_input6,
                                costdftext.getText().toString(), obrcostinput.getText().toString(), valute);
                        colfull +="\n"+bc3;
                    }


                // The sum of the three prices. A price with no input or cost type 0 was never set
                // and keeps the 0 from the top of the pass.
                fullcost = costRR+costSTR+costOBR;
                result.append(ms.spaceFix(getString(R.string.woodov_resF, twoDigitFormat.format(fullcost), valute)));
                saveInput += "\n" + getString(R.string.roof_one_skat_input5, colfull);
            }

        // fullcost is 0 when the cost switch is off, because the reset at the top is its only
        // other assignment.
        resObject.setObjCost(ms.nF(Float.valueOf(fullcost), 1));
        // The combined input and result text is set first, and then share is replaced by what
        // shareFromRoofsClean returns.
        share = saveInput + "\n" + result.getText().toString();
        share = shareFromRoofsClean();
    }
}
