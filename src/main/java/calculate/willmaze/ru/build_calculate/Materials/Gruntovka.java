/*
 * Material calculator screen that estimates how much of a chosen or custom product a surface needs
 * and, optionally, how many packages that is and what it costs. Every field edit, spinner choice,
 * radio button, cost switch toggle and resume runs solve(). solve() reads the fields and gets the
 * area by mode: two sizes, a typed area, or the static total gr. It then writes the formatted
 * result and rebuilds the saveInput and share texts that checkResult() and sharing use. State
 * lives in fields shared by these callbacks, plus public static gr and surfacesList, which other
 * classes can reach.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;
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

public class Gruntovka extends CalcActivity implements TextWatcher {

    /**
     * gr is the surface total used in mode 3; solve() stops when it is 0, and onBackPressed() sets
     * it back to 0.
     */
    public static float gr, ftgr;
    /**
     * surfacesList is appended as-is to the mode 3 result text.
     */
    public static String surfacesList = "", fthollows ="";
    /**
     * Selected material name plus a newline, set by the material spinner and put into saveInput in
     * list mode.
     */
    private String kpv;
    private ImageView backBtn;
    private SwitchMaterial costSwitch;
    private FirebaseAnalytics firebaseAnalytics;
    private LinearLayout save_bottom_sheet;
    public String valute;
    /**
     * Mirrors the cost switch. While false, solve() adds no cost lines and totalCost stays 0.
     */
    boolean COSTS =false;
    /**
     * chek is the area mode (1 sizes, 2 typed area, 3 surface total); lgS and wdS are spinner
     * codes 1, 2 or 3 read by size_conversion(); tr becomes 1 after a solve() that passes its
     * input checks and 0 in clean().
     */
    double lgS,wdS,totalCost,cn,tr=0,chek;
    TextView result,mat_cons_info, surfacelist,mon;
    Spinner lgsp, wdsp, spinsize;
    RadioButton Bysize, Byarea, Bymy, mat_spisok, mat_svoi;
    LinearLayout lay_bysize, lay_byarea,latout_mat_list,latout_mat_new, costlayout, thrickness;
    /**
     * dumass keeps the list material's consumption, so switching back to list mode restores it
     * after mass held a custom value; rashod is the total consumption and brashod the package
     * count.
     */
    float length, rashod, width, brashod, bmass, bcost, cost, layth, m2rashod, m2cost, mass, dumass, solvearea;
    EditText lg, wd, area, inV, inVC, lt, mat_cons;
    /**
     * SK shows up to 3 fraction digits for areas and consumption, NK 1 digit for package count and
     * money, OK 2 digits.
     */
    NumberFormat SK, OK, NK;
    /**
     * Consumption per list entry, indexed like R.array.gruntname; it must have at least as many
     * entries as that array, or selecting a later item throws on the lookup.
     */
    String[] weigth = new String[]{"0.225","0.125","0.175","0.2","0.225","0.2","0.225","0.35","0.15","0.35","0.2","0.15","0.1",
            "0.2","0.05","0.2","0.35","0.2","0.1","0.11","0.14","0.1","0.1","0.12","0.08","0.1","0.08","0.275","0.2","0.09","0.08","0.125","0.25","0.125"};
    private CardView addSurfaceBtn;
    private TextView addSurfaceText;
    /**
     * 1 takes consumption from the material list, 2 from the mat_cons field.
     */
    int solve_by = 1;
    /**
     * Input summary for saving and sharing, rebuilt on each solve().
     */
    private String saveInput;

    /**
     * Opens the surface editor; when this screen comes back, onResume() recomputes with the
     * current gr.
     */
    private void addSurfaceClick() {
        Intent intent = new Intent(this, SurfaceList.class);
        startActivity(intent);
    }

    /**
     * Syncs COSTS and the cost block's visibility with the switch, then recomputes so the cost
     * lines appear or vanish at once.
     */
    private void costSwitchTask() {
        if (costSwitch.isChecked()) {
            COSTS = true;
            costlayout.setVisibility(View.VISIBLE);
        } else {
            COSTS = false;
            costlayout.setVisibility(View.GONE);
        }
        solve();
    }

    /**
     * Wires the toolbar icons, the calculator and clear buttons, the save bottom sheet and the
     * subscription views. The metric preference defaults to "si" and only "imp" shows the notice;
     * any failure while reading it is printed and ignored, so setup continues.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener( view -> copyToClip());
        ivShare.setOnClickListener(view1 -> share());
        ivSave.setOnClickListener( view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func","save_result","try_gruntovka");
        });

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener( view -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener( view -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String systemSize = preferences.getString("metric", "si");
            if (systemSize.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Scales length and width in place by their spinner code: code 1 multiplies by 1000, code 2 by
     * 10, code 3 leaves the value. For example 2.5 with code 2 becomes 25. It must run once per
     * parse, since a second call would scale again.
     */
    private void size_conversion(){
        if (lgS == 1){
            length = length * 1000.f;
        }
        if (lgS == 2){
            length = length * 10.f;
        }
        if (wdS == 1){
            width = width * 1000.f;
        }
        if (wdS == 2){
            width =  width * 10.f;
        }
    }

    /**
     * Clears the previous output first, so an early return leaves an empty result and empty
     * saveInput and share. Mass comes from dumass in list mode or from mat_cons in custom mode;
     * each area mode then checks its fields and returns if any is empty.
     */
    private void solve(){

        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // The button shows the current surface total on every run, even when a later check
        // returns.
        addSurfaceText.setText(Html.fromHtml(getString(R.string.grunt_button_area, SK.format(gr))));

        if (solve_by == 1) {mass = dumass;}
        if (solve_by == 2) {
            // An empty custom consumption stops here, before any parse.
            if (mat_cons.length() == 0) { return; }
            mass = Float.parseFloat(mat_cons.getText().toString()); }

        if (chek ==1) {

            // Layer count, length and width are all required in size mode.
            if ( (lt.length()==0) | (lg.length()==0) | (wd.length()==0) ) { return; };

            length = Float.parseFloat(lg.getText().toString());
            width = Float.parseFloat(wd.getText().toString());
            layth = Float.parseFloat(lt.getText().toString());

            size_conversion();

            // Both scaled sides are divided by 1000. Example: length 2 and width 3 with code 1
            // become 2000 and 3000, giving area 2*3 = 6; with layers 2 and mass 0.2, per-area use
            // is 0.4 and rashod is 6*2*0.2 = 2.4.
            solvearea = length / 1000 * width / 1000;
            rashod = solvearea * layth * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result,
                    SK.format(solvearea),SK.format(layth*mass),
                    SK.format(rashod))));
        }
        if (chek == 2) {
            if ( (lt.length()==0) | (area.length()==0) ) { return; };

            solvearea = Float.parseFloat(area.getText().toString());
            layth = Float.parseFloat(lt.getText().toString());
            rashod = solvearea * layth * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result,
                    SK.format(solvearea),SK.format(layth*mass),
                    SK.format(rashod))));
        }

        if (chek == 3){
            if (lt.length()==0) { return; };
            // A zero surface total gives no result, so this mode shows nothing until surfaces are
            // added.
            if (gr == 0) {return; };
            layth = Float.parseFloat(lt.getText().toString());
            rashod = gr * layth * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result,
                    SK.format(gr),SK.format(layth*mass),
                    SK.format(rashod))));
            // After the numbers, appends the button text, a heading and the surface list.
            result.append("\n\n" + addSurfaceText.getText().toString()+"\n");
            result.append(getString(R.string.surface_array));
            result.append(surfacesList);
        }

        if (COSTS && result.length()!=0 && (inV.length()!=0) && (inVC.length()!=0)) {
            // Missing package data skips the cost lines, so saveInput and share are still built
            // for the result that is shown.
            if ( (inV.length()==0) | (inVC.length()==0) ) { return; }
            bmass = Float.parseFloat(inV.getText().toString());
            bcost = Float.parseFloat(inVC.getText().toString());
            // Packages are rounded up: rashod 2.4 with bmass 1 gives 3 packages, and with bcost 5
            // the cost is 15. m2rashod is cost per unit area, layth*mass*bcost/bmass, which is
            // 2*0.2*5/1 = 2 here.
            brashod = (float) Math.ceil(rashod/bmass);
            cost = brashod*bcost;
            m2rashod = layth * mass * (bcost/bmass);
            result.append(getString(R.string.grunt_result2, NK.format(brashod), NK.format(cost), valute, NK.format(m2rashod), valute));
            // totalCost keeps only the latest cost; it is 0 when costs are off or the package
            // fields are incomplete.
            totalCost=cost;
            }
        else { totalCost=0;};
        // Reached only after the mode checks pass.
        tr = 1;

        if (solve_by == 1)
        {
            // List mode: the input text names the material through kpv and gives the layer count.
            saveInput = String.valueOf(Html.fromHtml(getString(R.string.grunt_input1,
                    kpv, lt.getText().toString())));
        }

        if (solve_by == 2)
        {
            // Custom mode: title, the typed consumption with its unit, and the layer count.
            saveInput = getString(R.string.grunt_title) + "\n";
            saveInput = saveInput + "\n" + getString(R.string.mat_consumption) + " " + mass + getString(R.string.hint_kgm2mm) + "\n";
            saveInput = saveInput + "\n" + getString(R.string.layer_count) + " " + layth;
        }

        // Size mode adds the raw length and width with the spinner unit names, and area mode adds
        // the typed area; surface mode adds nothing here, as its result already lists the
        // surfaces.
        if (chek ==1)
        {
            saveInput = saveInput + "\n" + getString(R.string.grunt_input2,
                    lg.getText().toString(), lghint, wd.getText().toString(), wdhint);
        }
        if (chek ==2) {
            saveInput = saveInput + "\n" + getString(R.string.grunt_input3,
                    area.getText().toString());
        }

        // share joins the input summary and the displayed result.
        share = saveInput + "\n" +  result.getText().toString();
    }

    /**
     * Creates the helpers and resObject before onCreate looks up views, because solve() and
     * checkResult() use them. The currency preference falls back to a fixed default string.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance( this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        valute = preferences.getString("valute", "\u0440\u0443\u0431");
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

    /**
     * Every edit in any watched field recomputes the whole result.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    /**
     * Title, date and image are always set; input, result and currency are set only when a result
     * is shown. Otherwise a toast appears and the object is returned with only the first three set
     * here. solve() calls simpleClean() on it at the start of each run.
     */
    @Override
    public ResObject checkResult() {

        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.grunt_title));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }

        return resObject;
    }

    /**
     * Each setText("") fires the watchers, so solve() runs once per cleared field and ends with an
     * empty result; spinners, radio buttons and gr are left as they are.
     */
    @Override
    public void clean() {
        share = "";
        tr = 0;
        mat_cons.setText("");
        inV.setText("");
        inVC.setText("");
        lt.setText("");
        lg.setText("");
        wd.setText("");
        area.setText("");
    }

    /**
     * Empties the surface list and gr, so the next start of this calculator has no surfaces.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        gr =0;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_gruntovka);
        startSetup();
        initUiButtons();

        // Starts in size mode; solve_by already defaults to list-material mode.
        chek=1;
        share ="";

        mat_cons_info = findViewById(R.id.mat_cons_info);

        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                costSwitchTask();
            }
        });
        costlayout = findViewById(R.id.costlayout);
        surfacelist = findViewById(R.id.surfacelist);
        addSurfaceText = findViewById(R.id.addSurfaceText);

        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener( view -> addSurfaceClick());

        Bymy = findViewById(R.id.Bymy);
        Bysize = findViewById(R.id.Bysize);
        Byarea =findViewById(R.id.Byarea);

        mat_spisok =findViewById(R.id.mat_spisok);
        mat_svoi =findViewById(R.id.mat_svoi);

        latout_mat_list = findViewById(R.id.latout_mat_list);
        latout_mat_new = findViewById(R.id.latout_mat_new);

        lay_bysize = findViewById(R.id.lay_bysize);
        lay_byarea = findViewById(R.id.lay_byarea);

        mat_cons = findViewById(R.id.mat_cons);
        lg = findViewById(R.id.lg);
        wd = findViewById(R.id.wd);
        area = findViewById(R.id.area);
        lt = findViewById(R.id.lt);
        inV = findViewById(R.id.inV);
        inVC =  findViewById(R.id.inVC);
        mon = findViewById(R.id.mon);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Shows the currency name next to the price field; the default applies when the preference
        // is unset.
        String money = preferences.getString("valute", "\u0440\u0443\u0431");
        valute=money;
        mon.setText(money);

        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);

        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);

        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(2);

        // result is found before the watchers below are attached, since each of them ends in
        // solve(), which writes to it.
        result  = findViewById(R.id.result);

        // Each field gets an EdtextFil1 watcher followed by this activity, whose afterTextChanged
        // recomputes.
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

        spinsize = findViewById(R.id.spinsize);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.gruntname, R.layout.helvspinner
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize.setAdapter(adapter);
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener
                (new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                        String[] taskspinner=getResources().getStringArray(R.array.gruntname);
                        kpv = taskspinner[selectedItemPosition] + "\n";
                        String mat = weigth[selectedItemPosition];

                        mass = Float.parseFloat(mat);
                        dumass= Float.parseFloat(mat);

                        mat_cons_info.setText(getString(R.string.mat_average_consumpt,mat));

                        solve();
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        wdsp = findViewById(R.id.wdsp);
        lgsp = findViewById(R.id.lgsp);

        ArrayAdapter<CharSequence> wdadapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner
        );
        wdadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wdsp.setAdapter(wdadapter);
        // Index 2 maps to code 3, so by default lengths are not scaled.
        wdsp.setSelection(2);
        wdsp.setOnItemSelectedListener
                (new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int i, long selectedId) {
                        String[] taskspinner=getResources().getStringArray(R.array.mat_lg_type);
                        wdhint = taskspinner[i];

                        // Spinner index i becomes code i+1 for size_conversion(): 0 gives 1, 1
                        // gives 2, 2 gives 3.
                        switch (i) {
                            case 0:
                                wdS = 1; solve();
                                break;
                            case 1:
                                wdS = 2; solve();
                                break;
                            case 2:
                                wdS = 3; solve();
                                break;
                        }
                    }
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // The length spinner reuses the width adapter, so both list the same units.
        lgsp.setAdapter(wdadapter);
        lgsp.setSelection(2);
        lgsp.setOnItemSelectedListener
                (new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int i, long selectedId) {
                        String[] taskspinner=getResources().getStringArray(R.array.mat_lg_type);
                        lghint = taskspinner[i];

                        switch (i) {
                            case 0:
                                lgS = 1; solve();
                                break;
                            case 1:
                                lgS = 2; solve();
                                break;
                            case 2:
                                lgS = 3; solve();
                                break;
                        }
                    }
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Unit names from the spinners, put into saveInput in size mode.
     */
    String lghint,wdhint;

    /**
     * Handles both radio groups by view id: the first three buttons set the area mode and show its
     * inputs, and the last two set the material source. The mode changes only when the button is
     * checked, but the views are toggled and solve() reruns either way.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.Bymy:
                if (checked){
                    chek = 3;
                }
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
            case R.id.Bysize:
                if (checked){
                    chek = 1;
                }
                lay_bysize.setVisibility(View.VISIBLE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.GONE);
                result.setText("");
                solve();
                break;
            case R.id.Byarea:
                if (checked){
                    chek = 2;
                }
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.VISIBLE);
                addSurfaceBtn.setVisibility(View.GONE);
                result.setText("");
                solve();
                break;

            case R.id.mat_spisok:
                if (checked){
                    solve_by = 1;
                }
                latout_mat_list.setVisibility(View.VISIBLE);
                mat_cons_info.setVisibility(View.VISIBLE);
                latout_mat_new.setVisibility(View.GONE);
                solve();
                break;
            case R.id.mat_svoi:
                if (checked){
                    solve_by = 2;
                }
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
        // SurfaceList changes gr while this activity is paused, so the result is recomputed on
        // return.
        if (gr != 0) {
            // In this branch solve() then replaces the button text with its own string; in the
            // else branch solve() runs first, so surface_null is what stays shown.
            addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button, SK.format(gr))));
            solve();
        } else {
            solve();
            addSurfaceText.setText(R.string.surface_null);
        }
    }
}
