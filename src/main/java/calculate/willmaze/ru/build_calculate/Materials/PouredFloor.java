/*
 * Estimates how much poured-floor mix a floor needs and, if asked, how many packages to buy and
 * what they cost. The area comes from one of four modes picked by radio buttons and stored in
 * chek: length times width, a typed area, the surface total in gr, or the volume total in svol and
 * areavol. The rate per unit of thickness and area comes from the material spinner's table or from
 * a typed value, as chosen by solve_by. Every text edit, spinner pick, radio click, cost-switch
 * toggle and onResume leads to solve, which rebuilds the result text, the saved-input summary and
 * the share string from the current fields. onCreate must run startSetup before any listener is
 * attached, because solve uses resObject.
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
 * Implements TextWatcher so the activity itself can be attached to every input field; only
 * afterTextChanged does any work.
 */
public class PouredFloor extends CalcActivity implements TextWatcher {
    LinearLayout thrickness, latout_mat_list, latout_mat_new, costlayout, lay_bysize, lay_byarea;
    EditText mat_cons, lg, wd, area, lt, inV, inVC;
    private SwitchMaterial costSwitch;
    RadioButton BymyVol, Bymy, Bysize, Byarea, mat_spisok, mat_svoi;
    /**
     * Working values for solve. mass is the rate multiplied by thickness and area, and dumass
     * keeps the spinner's rate so that picking the list again restores it. rashod is the total
     * amount, and bmass, bcost, brashod and cost hold the package size, the package price, the
     * package count and the total price.
     */
    float solvearea, length, width, layth, mass, rashod, bmass, brashod, cost, bcost, dumass, m2rashod, m2cost;
    /**
     * chek picks the area source: 1 is length and width, 2 is typed area, 3 is surface total gr, 4
     * is volume total svol; only whole numbers are ever assigned.
     */
    double cn, chek;
    double totalCost;
    /**
     * Mirrors costSwitch; solve appends the package count and cost only while this is true.
     */
    boolean COSTS = false;
    public String valute;
    TextView mon, result, mat_cons_info;
    Spinner spinsize, ltsp, wdsp, lgsp;
    /**
     * SK formats areas and amounts with at most three decimals; NK formats the package count and
     * cost with at most one.
     */
    NumberFormat SK, NK, OK;
    String kpv, lthint, lghint, wdhint;
    /**
     * Text summary of the inputs, rebuilt by solve, stored by checkResult and joined with the
     * result to form share.
     */
    private String saveInput = "";
    /**
     * Unit codes set by the three unit spinners: 1 and 2 scale the typed value, while 3 and the
     * initial 0 leave it as typed.
     */
    double lgS, ltS, wdS;
    /**
     * 1 takes the rate from the spinner table through dumass, 2 takes it from mat_cons.
     */
    int solve_by = 1;
    double mc = 0;
    /**
     * Static values read by this activity. gr is the surface total for mode 3; svol is the volume
     * and areavol the area shown for mode 4. This class only ever resets gr, svol and areavol, in
     * onBackPressed.
     */
    public static float ftgr;
    public static float svol;
    public static float gr, areavol;
    private CardView addSurfaceBtn;
    private TextView addSurfaceText;
    public static String fthollows = "";
    public static String volhollows = "";
    /**
     * Text list appended under the result in mode 3; volhollows plays the same role in mode 4.
     */
    public static String surfacesList = "";

    private FirebaseAnalytics firebaseAnalytics;

    private ImageView backBtn;

    private LinearLayout save_bottom_sheet;

    /**
     * Wires the shared toolbar of the base activity (save, share, copy, calculator, clear, back),
     * binds the save bottom sheet and the purchase views. The save button also logs an analytics
     * event before opening the save fragment.
     */
    private void initUiButtons() {
        ivSave=findViewById(R.id.ivSave);
        ivShare=findViewById(R.id.ivShare);
        ivCopy=findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v->{copyToClip();});
        ivShare.setOnClickListener(v->{share();});
        ivSave.setOnClickListener(v->{
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_poured_floor");
        });

        calcFunctionView=findViewById(R.id.function_view);

        ftInfoBtn=findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v->{hp.footsDialogShow(this);});
        ivCalcBtn=findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v->{
            Intent intent=new Intent(this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn=findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v-> clean());
        showBtns=findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v->{super.showFunctionView();});

        backBtn=findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v->{onBackPressed();});

        backView=findViewById(R.id.backView);
        backView.setOnClickListener(v->{super.hideBottomSheet();});
        save_bottom_sheet=findViewById(R.id.save_bottom_sheet);
        saveBottomSheet= BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // Shows a notice when the stored unit preference is "imp"; any failure here is only
        // printed, so the rest of the setup still runs.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String units = prefs.getString("metric", "si");
            if (units.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        purchaseNotCont=findViewById(R.id.purchase_not_cont);
        purchaseExistCont=findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn=findViewById(R.id.purchase_try_btn);
        purchaseActiveName=findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Keeps COSTS and the cost block's visibility in step with the switch, then recalculates so
     * the cost lines appear or vanish at once.
     */
    private void costSwitchClick() {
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
     * Opens the surface list in mode 3 and the volume list in mode 4; in modes 1 and 2 a click
     * does nothing.
     */
    private void addSurfaceClick() {
        if (chek == 3) {
            Intent i = new Intent(this, SurfaceList.class);
            startActivity(i);
        }
        if (chek == 4) {
            Intent i = new Intent(this, VolumeList.class);
            startActivity(i);
        }

    }

    /**
     * Updates the add-surface button text from the static totals and recalculates. Mode 4 tests
     * svol for zero but displays areavol; modes 1 and 2 are left untouched.
     */
    private void refreshSuafraceInfo() {
        if (chek == 3) {
            if (gr != 0) {
                addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button, SK.format(gr))));
                solve();
            } else {
                addSurfaceText.setText(R.string.surface_null_poured);
                solve();
            }
        }
        if (chek == 4) {
            if (svol != 0) {
                addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button, SK.format(areavol))));
                solve();
            } else {
                addSurfaceText.setText(R.string.surface_null_poured);
                solve();
            }
        }
    }

    /**
     * Creates the helper objects and resObject that solve and checkResult use, so it must run
     * before any listener can call solve.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sPref.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Per-material rates, matched by index to R.array.pouredfloor; the material spinner parses the
     * entry at the selected position. The order and length must stay aligned with that array, or
     * the wrong rate is used or the index falls outside this table.
     */
    String[] weigth = {
            "1.3",
            "1.6",
            "1.6",
            "2",
            "1.6",
            "2",
            "1.5",
            "2",
            "1.9",
            "1.7",
            "1.5",
            "1.5",
            "1.9",
            "1.9",
            "1.9",
            "1.7",
            "1.5",
            "1.5",
            "1.7",
            "1.9",
            "1.9",
            "1.5",
            "1.5",
            "1.8",
            "1.3",
            "1.3",
            "1.3",
            "2",
            "1.7",
            "1.9",
            "1.6",
            "1.75",
            "1.25",
            "1.6",
            "1.4",
            "1.85",
            "1.8",
            "1.35",
            "1.3",
            "1.35",
            "1.25",
            "1.8",
            "1.5",
            "1.6",
            "1.6",
            "1.7",
            "1.6",
            "1.8",
            "1.6",
            "1.8",
            "1.6",
            "1.7",
            "1.5",
            "1.6",
            "1.7",
            "1.7",
            "1.7",
            "1.9",
            "1.8",
            "1.5",
            "1.5",
            "1.6",
            "1.6",
            "1.6",
            "1.25",
            "1.55",
            "1.6",
            "1.2",
            "1.9",
            "1.4",
            "1.7",
            "1.45",
            "1.7",
            "1.45",
            "1.7",
            "1.65",
            "1.6",
            "1.7",
            "1.8",
            "1.45",
    };


    /**
     * Scales layth in place: code 1 multiplies by 1000 and code 2 by 10, so a typed 2 becomes 2000
     * or 20. solve re-parses layth from the text before each call, so the scaling is never applied
     * twice.
     */
    private void thr_conversion() {
        if (ltS == 1) {
            layth = layth * 1000;
        }
        if (ltS == 2) {
            layth = layth * 10;
        }
    }

    /**
     * Same scaling for length and width, each by its own code; for example, 5 with code 1 becomes
     * 5000 and 4 with code 2 becomes 40.
     */
    private void size_conversion() {
        if (lgS == 1) {
            length = length * 1000;
        }
        if (lgS == 2) {
            length = length * 10;
        }
        if (wdS == 1) {
            width = width * 1000;
        }
        if (wdS == 2) {
            width = width * 10;
        }
    }

    /**
     * Recalculates everything from the current fields. Any missing input returns early, which
     * leaves the result, saveInput and share empty so that checkResult reports empty fields.
     */
    private void solve() {
        // Clears the previous output first so that a stale result never survives an input that has
        // become incomplete.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // In list mode the rate is restored from dumass, because switching to own-rate mode
        // overwrites mass.
        if (solve_by == 1) {
            mass = dumass;
        }
        if (solve_by == 2) {
            // An empty own-rate field stops everything before any area mode is evaluated.
            if (mat_cons.length() == 0) {
                return;
            }
            mass = Float.parseFloat(mat_cons.getText().toString());
        }
        // Mode 1. Length 5 and width 4 with code 1 become 5000 and 4000, so the area is
        // 5000/1000*4000/1000 = 20. Thickness 10 with code 3 and rate 1.5 give 15 per area unit
        // and 300 in total.
        if (chek == 1) {
            // The non-short-circuit OR still means that any single empty field stops the
            // calculation.
            if (lt.length() == 0 | lg.length() == 0 | wd.length() == 0) {
                return;
            }
            length = Float.parseFloat(lg.getText().toString());
            width = Float.parseFloat(wd.getText().toString());
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            size_conversion();
            solvearea = length / 1000 * width / 1000;
            rashod = layth * solvearea * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result, SK.format(solvearea), SK.format(layth * mass), SK.format(rashod))));
        }
        if (chek == 2) {
            if (lt.length() == 0 | area.length() == 0) {
                return;
            }
            solvearea = Float.parseFloat(area.getText().toString());
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            // Mode 2 uses the typed area directly; only the thickness is unit-scaled.
            rashod = layth * solvearea * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result, SK.format(solvearea), SK.format(layth * mass), SK.format(rashod))));
        }
        // Mode 3 needs a thickness and a nonzero surface total gr from the static field.
        if (chek == 3) {
            if (lt.length() == 0) {
                return;
            }
            if (gr == 0) {
                return;
            }
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            rashod = layth * gr * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result, SK.format(gr), SK.format(layth * mass), SK.format(rashod))));
            // Appends the button text and the surface list below the formatted result, so the
            // saved and shared text includes them.
            result.append("\n\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.surface_array));
            result.append(surfacesList);
        }
        // Mode 4 ignores thickness: the amount is svol times the rate. It proceeds when either
        // areavol or svol is nonzero.
        if (chek == 4) {
            if (areavol == 0 && svol == 0) {
                return;
            }
            rashod = svol * mass;
            result.setText(Html.fromHtml(getString(R.string.plaster_result, SK.format(areavol), SK.format(rashod))));
            result.append("\n\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.surface_array));
            result.append(volhollows);
        }
        // The cost is added only when a result exists. For example, rashod 310 with packages of 25
        // gives ceil(12.4) = 13 packages; at 400 each the cost is 5200.
        if (COSTS == true && result.length() != 0) {
            // When the package size or price is blank, no cost line is shown and totalCost stays
            // 0.
            if (inV.length() == 0 | inVC.length() == 0) {
                totalCost = 0;
            } else {
            bmass = Float.parseFloat(inV.getText().toString());
            bcost = Float.parseFloat(inVC.getText().toString());
            brashod = (float) Math.ceil(rashod / bmass);
            cost = brashod * bcost;
            m2rashod = (bcost / bmass) * (mass * layth);
            result.append(getString(R.string.plaster_result2, NK.format(brashod), String.valueOf(bmass), NK.format(cost), valute));
            totalCost = cost;
            }
        } else {
            totalCost = 0;
        }
        // In list mode the summary starts with kpv, the material name set by the spinner; in
        // own-rate mode it starts with the title and the typed rate.
        if (solve_by == 1) {
            saveInput = String.valueOf(Html.fromHtml(getString(R.string.pouredfloor_input1, kpv)));
        }
        if (solve_by == 2) {
            saveInput = getString(R.string.poured_floor_title) + "\n";
            saveInput += "\n" + getString(R.string.mat_consumption) + " " + mass + getString(R.string.hint_kgm2mm);
        }
        if (chek == 1) {
            saveInput += "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
            saveInput += "\n" + getString(R.string.grunt_input2, lg.getText().toString(), lghint, wd.getText().toString(), wdhint);
        }
        if (chek == 2) {
            saveInput += "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
            saveInput += "\n" + getString(R.string.grunt_input3, area.getText().toString());
        }
        // Mode 3 records only the thickness, and mode 4 adds no input lines, since its data is
        // already in the result text.
        if (chek == 3) {
            saveInput += "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
        }
        // Share text is the input summary followed by the displayed result.
        share = saveInput + "\n" + result.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs solve after every edit in any of the seven watched fields.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    /**
     * Each setText fires afterTextChanged and so calls solve. In modes 1 to 3 the blank fields
     * stop it, which leaves an empty result. In mode 4 with list material the result is rebuilt
     * from the static totals and stays visible.
     */
    @Override
    public void clean() {
        share = "";
        mat_cons.setText("");
        inV.setText("");
        inVC.setText("");
        lt.setText("");
        lg.setText("");
        wd.setText("");
        area.setText("");
    }

    /**
     * Always sets the title, image and date. Input, result and currency are filled only when a
     * result is shown; otherwise a toast appears, and resObject is returned either way.
     */
    @Override public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.poured_floor_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length()!=0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    /**
     * Empties the surface and volume lists and zeroes gr, svol and areavol, so that the next visit
     * starts without the old surfaces. surfacesList and volhollows are not touched here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        gr = 0;
        VolumeList.volumeItemsArray.clear();
        VolumeList.clearVolumeList();
        areavol = 0;
        svol = 0;
        finish();
    }

    /**
     * Order matters: startSetup, then the views, number formats and result view, and only then the
     * listeners that call solve.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_poured_floor);
        startSetup();
        initUiButtons();
        // Starts in length-and-width mode until a radio button changes it.
        chek = 1;

        mat_cons_info = findViewById(R.id.mat_cons_info);
        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnClickListener(v -> costSwitchClick());
        thrickness = findViewById(R.id.thrickness);
        addSurfaceText = findViewById(R.id.addSurfaceText);
        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(v -> addSurfaceClick());
        costlayout = findViewById(R.id.costlayout);
        Bymy = findViewById(R.id.Bymy);
        Bysize = findViewById(R.id.Bysize);
        Byarea = findViewById(R.id.Byarea);
        BymyVol = findViewById(R.id.BymyVol);
        mat_spisok = findViewById(R.id.mat_spisok);
        mat_svoi = findViewById(R.id.mat_svoi);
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
        inVC = findViewById(R.id.inVC);
        mon = findViewById(R.id.mon);
        // Reads the currency again so the label next to the cost fields shows it.
        SharedPreferences sPref1 = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sPref1.getString("valute", "руб");
        mon.setText(valute);
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(2);
        result = findViewById(R.id.result);

        // Each field gets an EdtextFil1 watcher first and the activity second; one local variable
        // is reused for each new filter.
        EdtextFil1 edFil = new EdtextFil1(mat_cons);
        mat_cons.addTextChangedListener(edFil);
        mat_cons.addTextChangedListener(this);

        edFil = new EdtextFil1(lg);
        lg.addTextChangedListener(edFil);
        lg.addTextChangedListener(this);
        edFil = new EdtextFil1(wd);
        wd.addTextChangedListener(edFil);
        wd.addTextChangedListener(this);

        edFil = new EdtextFil1(area);
        area.addTextChangedListener(edFil);
        area.addTextChangedListener(this);
        edFil = new EdtextFil1(lt);
        lt.addTextChangedListener(edFil);
        lt.addTextChangedListener(this);

        edFil = new EdtextFil1(inV);
        inV.addTextChangedListener(edFil);
        inV.addTextChangedListener(this);
        edFil = new EdtextFil1(inVC);
        inVC.addTextChangedListener(edFil);
        inVC.addTextChangedListener(this);

        spinsize = findViewById(R.id.spinsize);
        ArrayAdapter<CharSequence> spinsizeAdapter = ArrayAdapter.createFromResource(this, R.array.pouredfloor, R.layout.helvspinner);
        spinsizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize.setAdapter(spinsizeAdapter);
        // Android calls onItemSelected for the initial selection once the spinner is laid out,
        // which sets mass, dumass and kpv before list mode needs them.
        spinsize.setSelection(0);

        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] dn = getResources().getStringArray(R.array.pouredfloor);
                kpv = dn[selectedItemPosition] + "\n";
                // Takes the rate from weigth at the same index as the chosen name.
                String mat = weigth[selectedItemPosition];
                mass = Float.parseFloat(mat);
                dumass = Float.parseFloat(mat);
                mat_cons_info.setText(getString(R.string.mat_average_consumpt,mat));
                solve();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        wdsp = findViewById(R.id.wdsp);
        ltsp = findViewById(R.id.ltsp);
        lgsp = findViewById(R.id.lgsp);
        // One adapter serves all three unit spinners. The default position 2 maps to code 3,
        // which, like the initial 0, applies no scaling.
        ArrayAdapter<CharSequence> wrd = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        wrd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ltsp.setAdapter(wrd);
        ltsp.setSelection(2);
        ltsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] gd = getResources().getStringArray(R.array.mat_lg_type);
                lthint = gd[selectedItemPosition];
                // Maps position 0, 1, 2 to code 1, 2, 3 and recalculates with the new unit.
                switch (selectedItemPosition) {
                    case 0:
                        ltS = 1;
                        solve();
                        break;
                    case 1:
                        ltS = 2;
                        solve();
                        break;
                    case 2:
                        ltS = 3;
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        wdsp.setAdapter(wrd);
        wdsp.setSelection(2);
        wdsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] wd = getResources().getStringArray(R.array.mat_lg_type);
                wdhint = wd[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        wdS = 1;
                        solve();
                        break;
                    case 1:
                        wdS = 2;
                        solve();
                        break;
                    case 2:
                        wdS = 3;
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        lgsp.setAdapter(wrd);
        lgsp.setSelection(2);
        lgsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {

                String[] lg = getResources().getStringArray(R.array.mat_lg_type);
                lghint = lg[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        lgS = 1;
                        solve();
                        break;
                    case 1:
                        lgS = 2;
                        solve();
                        break;
                    case 2:
                        lgS = 3;
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Receives clicks from the mode and material radio buttons. The if statement guards only the
     * assignment, so the visibility changes below run on every click.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.Bymy:
                if (checked)
                    chek = 3;
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                refreshSuafraceInfo();
                solve();
                break;
            case R.id.BymyVol:
                if (checked)
                    chek = 4;
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                // Hides the thickness block and clears lt, since mode 4 does not use thickness;
                // clearing it also triggers solve through the watcher.
                thrickness.setVisibility(View.GONE);
                lt.setText("");
                result.setText("");
                refreshSuafraceInfo();
                solve();
                break;
            case R.id.Bysize:
                if (checked)
                    chek = 1;
                lay_bysize.setVisibility(View.VISIBLE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.GONE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
            case R.id.Byarea:
                if (checked)
                    chek = 2;
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.VISIBLE);
                addSurfaceBtn.setVisibility(View.GONE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
            // List mode shows the material spinner and its rate note and hides the own-rate field.
            case R.id.mat_spisok:
                if (checked)
                    solve_by = 1;
                latout_mat_list.setVisibility(View.VISIBLE);
                mat_cons_info.setVisibility(View.VISIBLE);
                latout_mat_new.setVisibility(View.GONE);
                solve();
                break;
            // Own-rate mode hides the spinner and shows mat_cons; solve then returns until a rate
            // is typed.
            case R.id.mat_svoi:
                if (checked)
                    solve_by = 2;
                latout_mat_list.setVisibility(View.GONE);
                mat_cons_info.setVisibility(View.GONE);
                latout_mat_new.setVisibility(View.VISIBLE);
                solve();
                break;
        }
    }

    /**
     * Runs on the first start and after returning from SurfaceList or VolumeList, so the button
     * text and the result pick up the current static totals.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshSuafraceInfo();
    }
}
