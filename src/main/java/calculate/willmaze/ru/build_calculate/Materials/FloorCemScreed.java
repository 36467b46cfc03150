/*
 * Works out how much cement screed mix a floor needs and, when costs are on, how many packages
 * that is and what they cost. Every field edit, spinner pick, radio click, cost toggle and resume
 * leads to solve. solve reads the input mode in chek (size, area, surface list or volume list) and
 * the consumption source in solve_by (list entry or the user's own value). It then rebuilds the
 * result text and stores saveInput and share for the save, copy and share actions. Surface and
 * volume totals arrive through public static fields, which are zeroed when the screen is left with
 * back.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;
import calculate.willmaze.ru.build_calculate.additional.volume.VolumeList;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * Registered as a TextWatcher on every numeric field, so each finished edit reruns solve.
 */
public class FloorCemScreed extends CalcActivity implements TextWatcher {

    //save
    private String saveInput;
    //costs
    float bmass;
    float bcost;
    /**
     * Package cost per unit area, bcost / bmass * (mass * layth); for example, a 25 package at 300
     * with a layer needing 95 per unit area gives 300 / 25 * 95 = 1140.
     */
    float m2rashod;
    //help
    double totalCost = 0;
    float m2cost;
    float cost;
    /**
     * length, width and layth hold values after the conversion methods have scaled them, not the
     * raw text.
     */
    float length;
    float layth;
    float width;
    //conver
    double lgS;
    double wdS;
    double ltS;
    /**
     * Consumption values indexed by position in R.array.floorcemscreed; the material spinner reads
     * this array by that position, so its length and order must match the resource or a pick can
     * go out of bounds.
     */
    String[] weigth = {
            "1.9",
            "1.8",
            "2",
            "1.86",
            "1.74",
            "2.2",
            "0.45",
            "2",
            "2",
            "1.6",
            "0.74",
            "1.9",
            "1.8",
            "2",
            "1.8",
            "0.73",
            "2",
            "1.85",
            "1.75",
            "1.65",
            "1.85",
            "1.85",
            "1.95",
            "1.9",
            "1.05",
            "1.8",
            "1.8",
            "2",
            "1.2",
            "1.75",
            "2.2"


    };

    /**
     * 1 takes consumption from the material list (dumass); 2 takes the user's own value typed in
     * mat_cons.
     */
    int solve_by=1;
    /**
     * NK, OK and SK format numbers with at most 1, 2 and 3 fraction digits respectively.
     */
    NumberFormat NK;
    NumberFormat OK;
    NumberFormat SK;
    TextView mat_cons_info;
     /**
      * Shared through public static fields; within this class they are only read, and they are
      * reset to zero or cleared in onBackPressed.
      */
     public static String volhollows = "";
     public static String surfacesList = "";
     public static String fthollows = "";
     /**
      * Total surface for mode 3; solve produces nothing while it is 0.
      */
     public static float gr = 0;
     /**
      * In mode 4 areavol is the figure displayed, while svol is what the mix amount is multiplied
      * by.
      */
     public static float areavol = 0;
     public static float svol=0;
     public static float ftgr = 0;
    private String kpv;
    String lghint;
    String wdhint;
    String lthint;
    float rashod;
    float solvearea;

    /**
     * dumass keeps the last list value so that switching back from own consumption restores it;
     * mass is what solve actually uses.
     */
    float dumass,mass;
    float brashod;
    /**
     * Input mode: 1 by length and width, 2 by area, 3 by surface list, 4 by volume list; onCreate
     * starts it at 1.
     */
    double chek;
    /**
     * Set to 1 once solve has built the save text, and back to 0 by clean.
     */
    double tr;
    boolean COSTS=false;
   public String valute;
    Spinner   lgsp;
    Spinner wdsp;
    Spinner ltsp;
    EditText inVC,wd,lg,lt,area,mat_cons,inV;
    Spinner spinsize;
    TextView result,mon,surfacelist,addSurfaceText;
    LinearLayout thrickness,lay_bysize,lay_byarea,latout_mat_list,latout_mat_new,costlayout;
    RadioButton Bymy,Bysize,Byarea,BymyVol,mat_spisok,mat_svoi;
    private SwitchMaterial costSwitch;
    private CardView addSurfaceBtn;

    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    private FirebaseAnalytics firebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_floor_cem_screed);

        // Creates resObject among other helpers; solve clears resObject first thing, so this must
        // run before any listener can trigger solve.
        startSetup();

        initUiButtons();

        chek=1;
        share = "";

        hp=new Helpfull();

        mat_cons_info = findViewById(R.id.mat_cons_info);

        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnClickListener(view -> costSwitchClick());

        thrickness=findViewById(R.id.thrickness);
        costlayout = findViewById(R.id.costlayout);

        surfacelist = findViewById(R.id.surfacelist);
        addSurfaceText = findViewById(R.id.addSurfaceText);

        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(view -> addSurfaceClick());

        Bymy=findViewById(R.id.Bymy);
        Bysize=findViewById(R.id.Bysize);
        Byarea=findViewById(R.id.Byarea);
        BymyVol=findViewById(R.id.BymyVol);
        mat_spisok=findViewById(R.id.mat_spisok);
        mat_svoi=findViewById(R.id.mat_svoi);
        latout_mat_list=findViewById(R.id.latout_mat_list);
        latout_mat_new=findViewById(R.id.latout_mat_new);
        lay_bysize=findViewById(R.id.lay_bysize);
        lay_byarea=findViewById(R.id.lay_byarea);
        mat_cons=findViewById(R.id.mat_cons);
        lg=findViewById(R.id.lg);
        wd=findViewById(R.id.wd);
        area=findViewById(R.id.area);
        lt=findViewById(R.id.lt);
        inV=findViewById(R.id.inV);
        inVC=findViewById(R.id.inVC);
        mon=findViewById(R.id.mon);
        // Currency label from preferences, shown next to the package price and appended to the
        // cost line.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute","руб");
        mon.setText(valute);
        //numbers
        SK =NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK =NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(2);

        result=findViewById(R.id.result);

        // Each field gets the EdtextFil1 watcher registered before this activity, so that watcher
        // sees an edit before afterTextChanged runs solve on it.
        mat_cons.addTextChangedListener(new EdtextFil1(mat_cons));
        mat_cons.addTextChangedListener(this);
        lg.addTextChangedListener(new EdtextFil1(lg));
        lg.addTextChangedListener(this);
        wd.addTextChangedListener(new EdtextFil1(wd));
        wd.addTextChangedListener(this);
        area.addTextChangedListener(new EdtextFil1(area));
        area.addTextChangedListener(this);
        lt.addTextChangedListener(new EdtextFil1(lt));
        lt.addTextChangedListener(this);
        inV.addTextChangedListener(new EdtextFil1(inV));
        inV.addTextChangedListener(this);
        inVC.addTextChangedListener(new EdtextFil1(inVC));
        inVC.addTextChangedListener(this);


        //выбор их списка смесей
        spinsize = findViewById(R.id.spinsize);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.floorcemscreed,R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize.setAdapter(adapter);
        // Selecting position 0 makes the listener fire, which fills kpv, mass and dumass before a
        // list based result can use them.
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long arg3) {
                Resources res = getResources();
                String[] spinsize = res.getStringArray(R.array.floorcemscreed);
                // Selected material name with a newline, later fed into the save text for list
                // mode.
                kpv=spinsize[position] + "\n";
                String w = weigth[position];
                // Both are set so that mass is right at once and dumass can restore it after
                // own-value mode.
                mass = Float.parseFloat(w);
                dumass = Float.parseFloat(w);
                mat_cons_info.setText(getString(R.string.mat_average_consumpt,w));
                solve();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //выбор длины ширины высоты
        wdsp=findViewById(R.id.wdsp);
        ltsp=findViewById(R.id.ltsp);
        lgsp=findViewById(R.id.lgsp);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,R.array.mat_lg_type,R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ltsp.setAdapter(adapter1);
        // Starts at position 2, the unit code that conversion leaves unscaled.
        ltsp.setSelection(2);
        ltsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long arg3) {
                Resources res = getResources();
                String[] sizetype = res.getStringArray(R.array.mat_lg_type);
                lthint = sizetype[position];
                // Position 0, 1 or 2 becomes unit code 1, 2 or 3; any other position keeps the
                // previous code and skips solve.
                switch (position) {
                    case 0: {
                        ltS=1;
                        solve();
                        break;
                    }case 1: {
                        ltS=2;
                        solve();

                        break;
                    }case 2: {
                        ltS=3;
                        solve();
                        break;
                    }}
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The width and length spinners share adapter1 with the thickness spinner, so all three
        // offer the same unit list.
        wdsp.setAdapter(adapter1);
        wdsp.setSelection(2);
        wdsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long arg3) {
                Resources res = getResources();
                String[] sizetype = res.getStringArray(R.array.mat_lg_type);
                wdhint = sizetype[position];
                switch (position) {
                    case 0: {
                        wdS=1;
                        solve();
                        break;
                    }case 1: {
                        wdS=2;
                        solve();
                        break;
                    }case 2: {
                        wdS=3;
                        solve();
                        break;
                    }}
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        lgsp.setAdapter(adapter1);
        lgsp.setSelection(2);
        lgsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long arg3) {
                Resources res = getResources();
                String[] sizetype = res.getStringArray(R.array.mat_lg_type);
                lghint = sizetype[position];
                switch (position) {
                    case 0: {
                        lgS=1;
                        solve();
                        break;
                    }case 1: {
                        lgS=2;
                        solve();
                        break;
                    }case 2: {
                        lgS=3;
                        solve();
                        break;
                    }}
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // With the imperial setting, an info view is shown; the calculation itself stays in the
        // units above.
        String metric = PreferenceManager.getDefaultSharedPreferences(this).getString("metric","si");
        if (metric.equals("imp")){
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the cost inputs and reruns solve so the package and cost line is added or dropped at
     * once.
     */
    private void costSwitchClick() {
        if (costSwitch.isChecked()){
            COSTS=true;
            costlayout.setVisibility(View.VISIBLE);
        }else{
            COSTS=false;
            costlayout.setVisibility(View.GONE);
        }
        solve();
    }

    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func","save_result","try_floor_cem_screed");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(FloorCemScreed.this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(FloorCemScreed.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        setupSaveSheet();

        try {
            String metric = PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si");
            if (metric.equals("imp")) {
                nonImpInfo=findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        setupSubsPrefs();

    }

    /**
     * Opens the surface list in mode 3 or the volume list in mode 4; in modes 1 and 2 the button
     * is hidden and a click does nothing.
     */
    private void addSurfaceClick() {
        if (chek == 3)  startActivity(new Intent(FloorCemScreed.this, SurfaceList.class));
        if (chek == 4) startActivity(new Intent(FloorCemScreed.this, VolumeList.class));
    }

    /**
     * The button text reports the total only when one exists. In volume mode the check is on svol,
     * but areavol is the figure shown. solve runs either way, so a zero total clears the result.
     */
    private void refreshSurfaceInfo() {
        if(chek == 3) {
            if (gr != 0){
                addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button,SK.format(gr))));
                solve();
            }else {
                addSurfaceText.setText(R.string.surface_null_screed);
                solve();
            }
        }
        if(chek == 4) {
            if (svol != 0){
                addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button,SK.format(areavol))));
                solve();
            } else {
                addSurfaceText.setText(R.string.surface_null_screed);
                solve();
            }
        }

    }

    /**
     * Resets the result, save text and share text first, so any early return below leaves
     * everything empty and checkResult then shows the empty-fields toast. Returns early whenever a
     * field needed by the current mode is blank.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        //consumption from the list or own value
        if(solve_by==1) {
            mass = dumass;
        }
        if(solve_by==2) {
            // Own-value mode with an empty consumption field yields no result at all.
            if (mat_cons.length()==0) return;
            mass = Float.parseFloat(mat_cons.getText().toString());
        }
        //SOlve by  size
        if (chek==1) {
            if (lt.length()==0|lg.length()==0|wd.length()==0) return;
            length = Float.parseFloat(lg.getText().toString());
            width = Float.parseFloat(wd.getText().toString());
            layth=Float.parseFloat(lt.getText().toString());
            thr_conversion();
            size_conversion();
            float ar=length/1000*width/1000;
            solvearea = ar;
            // With area 20, a layer of 50 and mass 1.9, vol = 1000 and rashod = 1900, while layth
            // * mass = 95 is shown as the amount per unit area.
            float vol=solvearea*layth;
            rashod=vol*mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result,SK.format(ar),SK.format(layth*mass),SK.format(rashod))));
        }
        //solve by area
        if (chek==2) {
            // The typed area is used as is; only the thickness is unit converted here.
            if (lt.length()==0|area.length()==0) return;
            solvearea = Float.parseFloat(area.getText().toString());
            layth=Float.parseFloat(lt.getText().toString());
            thr_conversion();
            float vol=solvearea*layth;
            rashod=vol*mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result,SK.format(solvearea),SK.format(layth*mass),SK.format(rashod))));
        }
        //solve by surface
        if (chek==3) {
            // Both a thickness and a non-zero surface total are required before anything is shown.
            if (lt.length()==0) return;
            if (gr==0) return;
            layth=Float.parseFloat(lt.getText().toString());
            thr_conversion();
            float vol=gr*layth;
            rashod=vol*mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result,SK.format(gr),SK.format(layth*mass),SK.format(rashod))));
            // Adds the button caption and the stored list text under the result, so saved and
            // shared output include the surfaces.
            result.append("\n\n"+addSurfaceText.getText().toString()+"\n");
            result.append(getString(R.string.surface_array));
            result.append(surfacesList);
        }
        //solve by volume
        if (chek==4) {
            // Thickness plays no part in this mode; the mix is svol times mass, and the check
            // passes if either total is non-zero.
            if ((areavol==0&svol==0)) return;
            rashod=svol*mass;
            result.setText(Html.fromHtml(getString(R.string.plaster_result,SK.format(areavol),SK.format(rashod))));
            result.append("\n\n"+addSurfaceText.getText().toString()+"\n");
            result.append(getString(R.string.surface_array));
            result.append(volhollows);
        }
        //COSTS

        // Missing package data skips the cost line; the save and share text below are still built.
        if (COSTS && result.length()!=0 && !(inV.length()==0 | inVC.length()==0)) {
            bmass = Float.parseFloat(inV.getText().toString());
            bcost = Float.parseFloat(inVC.getText().toString());
            // Packages are rounded up, for example 1900 / 25 = 76 exactly gives 76, while 1901 /
            // 25 = 76.04 gives 77.
            brashod= (float)Math.ceil(rashod/bmass);
            cost=brashod*bcost;
            m2rashod=bcost/bmass*(mass*layth);
            result.append(getString(R.string.plaster_result2,NK.format(brashod),String.valueOf(bmass),NK.format(cost),valute));
            // totalCost holds the last computed cost, or 0 when costs are off or no result exists.
            totalCost=cost;
        }else {totalCost=0;}

        // Marks that solve got this far and built the save text, even when the result itself may
        // be empty.
        tr = 1;
        // List mode starts the save text from the selected material name; own-value mode starts it
        // from the title plus the typed consumption.
        if (solve_by==1) {
            saveInput = getString(R.string.floorscreed_input1,kpv);
        }
        if (solve_by==2) {
            saveInput = (getString(R.string.floor_cem_screed_title))+"\n";
            saveInput = saveInput+"\n"+ getString(R.string.mat_consumption)+" "+mass + getString(R.string.hint_kgm2mm);
        }
        // Mode 4 adds no input line here, since the volume list text is already part of the
        // result.
        if (chek==1) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2,lt.getText().toString(),lthint);
            saveInput = saveInput + "\n" + getString(R.string.grunt_input2,lg.getText().toString(),lghint,wd.getText().toString(),wdhint);
        }
        if (chek==2) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2,lt.getText().toString(),lthint);
            saveInput = saveInput + "\n" + getString(R.string.grunt_input3,area.getText().toString());
        }
        if (chek==3) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2,lt.getText().toString(),lthint);
        }
        // share always joins the input description with the current result text, so it is rebuilt
        // in step with every solve.
        share = saveInput + "\n" + result.getText().toString();
    }

    /**
     * Creates the analytics instance and the helper objects the base class fields point to,
     * including the resObject that solve and checkResult use.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute","руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.floor_cem_screed_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        }else{
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    @Override
    public void clean() {
        share = "";
        tr=0;
        mat_cons.setText("");
        inV.setText("");
        inVC.setText("");
        lt.setText("");
        lg.setText("");
        wd.setText("");
        area.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        gr = 0;
        VolumeList.volumeItemsArray.clear();
        VolumeList.clearVolumeList();
        areavol=0;
        svol=0;
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    /**
     * Codes 1 and 2 multiply by 1000 and 10, putting lengths in the unit of code 3; for example,
     * 3.5 at code 2 becomes 35.
     */
    public void size_conversion() {
        if (lgS == 1) length = length*1000;
        if (lgS == 2) length = length*10;
        if (wdS == 1) width = width*1000;
        if (wdS == 2) width = width*10;
    }
    /**
     * Same scaling as size_conversion, applied to the layer thickness: 0.05 at code 1 becomes 50.
     */
    public void thr_conversion() {
        if (ltS == 1) layth = layth*1000;
        if (ltS == 2) layth = layth*10;
    }

    /**
     * The check for checked only guards the mode assignment; the visibility changes and solve run
     * on every click.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked? boolean
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.Bysize:
                if (checked) chek = 1;
                lay_bysize.setVisibility(View.VISIBLE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.GONE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
            case R.id.Byarea:
                if (checked) chek = 2;
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.VISIBLE);
                addSurfaceBtn.setVisibility(View.GONE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
            case R.id.Bymy:
                if (checked) chek = 3;
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                refreshSurfaceInfo();
                solve();
                break;
            case R.id.BymyVol:
                // Volume mode hides the thickness row and clears lt, which itself triggers solve
                // through the text watcher.
                if (checked) chek = 4;
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                thrickness.setVisibility(View.GONE);
                lt.setText("");
                result.setText("");
                // refreshSurfaceInfo already calls solve, so solve runs twice here with the same
                // outcome.
                refreshSurfaceInfo();
                solve();
                break;
            // Back to list mode: solve copies dumass into mass, restoring the last list value.
            case R.id.mat_spisok:
                if (checked) solve_by = 1;
                latout_mat_list.setVisibility(View.VISIBLE);
                mat_cons_info.setVisibility(View.VISIBLE);
                latout_mat_new.setVisibility(View.GONE);
                solve();
                break;
            case R.id.mat_svoi:
                if (checked) solve_by = 2;
                latout_mat_list.setVisibility(View.GONE);
                mat_cons_info.setVisibility(View.GONE);
                latout_mat_new.setVisibility(View.VISIBLE);
                solve();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSurfaceInfo();
    }
}
