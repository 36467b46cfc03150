/*
 * Works out how much of a material is needed from a layer thickness, an area and a per-unit
 * consumption figure, and optionally how many packages that takes and what they cost. The activity
 * listens to its own input fields, and every edit, spinner pick, mode button or switch change
 * calls solve, which recomputes from scratch. solve takes its area from one of four sources,
 * chosen by chek: typed length and width, a typed area, or the static totals gr or svol/areavol.
 * It writes the result text and also builds saveInput and share, which checkResult and the
 * save/share actions use. onBackPressed zeroes the static surface and volume state so the next
 * session starts empty.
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

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;
import calculate.willmaze.ru.build_calculate.additional.volume.VolumeList;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * Acts as the TextWatcher for its own input fields, so text edits reach solve through
 * afterTextChanged; beforeTextChanged and onTextChanged stay empty because only the finished text
 * matters.
 */
public class BrickGlue extends CalcActivity implements TextWatcher {

    /**
     * Set up in onCreate with at most 3, 1 and 2 fraction digits; SK formats areas and amounts,
     * and NK formats the package count and the cost.
     */
    NumberFormat SK;
    NumberFormat NK;
    NumberFormat OK;
    EditText mat_cons, lg, lt, wd, inV, inVC, area;
    float dumass, length, width, layth, mass, rashod, bcost, bmass, cost, solvearea, brashod, m2cost, m2rashod;
    TextView result, mon, addSurfaceText, mat_cons_info, text_bybutton;
    Spinner spinsize, wdsp, ltsp, lgsp;
    /**
     * Static so their values outlive this activity instance; solve appends surfacesList in mode 3
     * and volhollows in mode 4 below the result.
     */
    public static String fthollows = "";
    public static String volhollows = "";
    public static String surfacesList = "";
    private String kpv;
    private double totalCost;
    private ImageView backBtn;
    public String valute;
    /**
     * Static totals that solve and surfaceBtnRefresh read as they stand at call time; gr feeds
     * mode 3, and svol and areavol feed mode 4. onBackPressed resets gr, areavol and svol to 0.
     */
    public static float gr;
    public static float areavol;
    public static float ftgr;
    public static float svol;
    LinearLayout latout_mat_list, latout_mat_new, costlayout;
    RadioButton Bysize, Byarea, Bymy, mat_spisok, mat_svoi, BymyVol;
    private RadioButton byAreaBtn, bySizeBtn, byMyBtn, byMyVolBtn;
    private CardView addSurfaceBtn;
    LinearLayout lay_bysize, lay_byarea, thrickness;
    private SwitchMaterial costSwitch;
    private LinearLayout save_bottom_sheet;
    /**
     * Mirrors costSwitch; costChecked keeps it in step, and solve adds cost lines only while it is
     * true.
     */
    boolean COSTS = false;
    /**
     * 1 takes the consumption figure from the spinner list (dumass), 2 takes it from the mat_cons
     * field; onRadioButtonClicked switches it.
     */
    int solve_by = 1;
    private FirebaseAnalytics firebaseAnalytics;
    String lthint, wdhint, lghint;
    private String saveInput;
    /**
     * Unit selectors from the three size spinners: positions 0, 1 and 2 map to 1, 2 and 3.
     * thr_conversion and size_conversion scale by 1000 for 1 and by 10 for 2, and leave the value
     * as is for 3 and for the initial 0.
     */
    double wdS, ltS, lgS;
    /**
     * Area source mode: 1 length×width, 2 typed area, 3 surface total gr, 4 volume total svol; set
     * by the four by*Click methods, 1 by default.
     */
    double chek;

    /**
     * Indexed by the spinsize position, parallel to the R.array.brickglue entries, so both must
     * have the same length and order or a pick reads the wrong figure or throws.
     */
    String[] weigth = {"0.83", "0.92", "0.83", "0.83", "0.83", "0.77", "0.83", "1.4", "1.4", "1.5", "1.4", "1.3", "1.3",
            "1.3", "1.18", "1.33", "1.4", "1.4", "1.3", "1.4", "1.28", "1.25", "1.25", "1.35", "1.18", "1.29", "1.29",
            "1.3", "1.3", "1.35", "1.29", "1.29", "1.29", "1.29", "1.3", "1.3", "1.3", "1.3", "1.3", "1.3", "1.4",
            "1.2", "1.4", "1.05", "1.2", "1.05", "1.05", "1.05", "1.05", "1.05", "1.2", "1.05", "0.6", "1.05", "1.1",
            "0.6"};
    double mc = 0;
    double tr = 0;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs a full recompute after any change to a watched field.
        solve();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_brick_glue);

        // startSetup must run first: it creates ms, which the field wiring below uses, and hp,
        // which the button handlers use.
        startSetup();
        initUiButtons();

        // Starts in length×width mode, matching the layout shown by bySizeClick.
        chek = 1;

        mat_cons_info = findViewById(R.id.mat_cons_info);

        addSurfaceText = findViewById(R.id.addSurfaceText);
        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(v -> addSurface());

        byAreaBtn = findViewById(R.id.byAreaBtn);
        byAreaBtn.setOnClickListener(v -> byAreaClick());

        bySizeBtn = findViewById(R.id.bySizeBtn);
        bySizeBtn.setOnClickListener(v -> bySizeClick());

        byMyBtn = findViewById(R.id.byMyBtn);
        byMyBtn.setOnClickListener(v -> byMyClick());

        byMyVolBtn = findViewById(R.id.byMyVolBtn);
        byMyVolBtn.setOnClickListener(v -> byMyVolClick());

        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                costChecked();
            }
        });
        thrickness = findViewById(R.id.thrickness);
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
        // Each input is handed to ms.tw together with this activity, the TextWatcher that drives
        // solve.
        ms.tw(mat_cons, this);
        lg = findViewById(R.id.lg);
        ms.tw(lg, this);
        wd = findViewById(R.id.wd);
        ms.tw(wd, this);
        area = findViewById(R.id.area);
        ms.tw(area, this);
        lt = findViewById(R.id.lt);
        ms.tw(lt, this);
        inV = findViewById(R.id.inV);
        ms.tw(inV, this);
        inVC = findViewById(R.id.inVC);
        ms.tw(inVC, this);

        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sPref.getString("valute", "руб");
        mon = findViewById(R.id.mon);
        mon.setText(valute);

        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(2);

        result = findViewById(R.id.result);
        spinsize = findViewById(R.id.spinsize);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.brickglue, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize.setAdapter(adapter);
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {

                // The label goes into kpv for the saved input text, and the figure is stored in
                // both mass and dumass; dumass keeps the list value so that solve can restore mass
                // after own-value mode overwrote it.
                String[] items = getResources().getStringArray(R.array.brickglue);
                kpv = items[selectedItemPosition] + "\n";
                String wgt = weigth[selectedItemPosition];
                mass = Float.parseFloat(wgt);
                dumass = Float.parseFloat(wgt);
                mat_cons_info.setText(getString(R.string.mat_average_consumpt, wgt));
                solve();

            }

            public void onNothingSelected(AdapterView<?> parent) {
                //empty
            }

        });

        wdsp = findViewById(R.id.wdsp);
        ltsp = findViewById(R.id.ltsp);
        lgsp = findViewById(R.id.lgsp);

        // One adapter serves all three unit spinners, and each starts at position 2, the choice
        // that makes the conversions leave values as typed.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ltsp.setAdapter(adapter2);
        ltsp.setSelection(2);
        ltsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] items = getResources().getStringArray(R.array.mat_lg_type);
                lthint = items[selectedItemPosition];
                // Every case stores the matching selector and recomputes; positions outside 0–2
                // change nothing.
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
        wdsp.setAdapter(adapter2);
        wdsp.setSelection(2);
        wdsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] items = getResources().getStringArray(R.array.mat_lg_type);
                wdhint = items[selectedItemPosition];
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
        lgsp.setAdapter(adapter2);
        lgsp.setSelection(2);
        lgsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] items = getResources().getStringArray(R.array.mat_lg_type);
                lghint = items[selectedItemPosition];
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the surface button and result when the user returns, so totals written to the
        // static fields while another screen was in front are shown.
        surfaceBtnRefresh();
    }

    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_brick_glue");
        });

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> {
            hp.footsDialogShow(BrickGlue.this);
        });
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            startActivity(new Intent(this, Calculator.class));
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> {
            clean();
        });
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();

        // The notice view is only looked up and shown when the stored unit preference is "imp";
        // any exception here is logged and the setup carries on.
        try {
            SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
            String unitPref = sPref.getString("metric", "si");
            if (unitPref.equals("imp")) {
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

    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sPref.getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    private void bySizeClick() {
        // chek changes only if the button is really checked, but the layout is switched and the
        // result cleared either way before recomputing.
        if (bySizeBtn.isChecked()) {
            chek = 1;
        }
        lay_bysize.setVisibility(View.VISIBLE);
        lay_byarea.setVisibility(View.GONE);
        addSurfaceBtn.setVisibility(View.GONE);
        thrickness.setVisibility(View.VISIBLE);
        result.setText("");
        solve();
    }

    private void byAreaClick() {
        if (byAreaBtn.isChecked()) {
            chek = 2;
        }
        lay_bysize.setVisibility(View.GONE);
        lay_byarea.setVisibility(View.VISIBLE);
        addSurfaceBtn.setVisibility(View.GONE);
        thrickness.setVisibility(View.VISIBLE);
        result.setText("");
        solve();
    }

    private void byMyClick() {
        if (byMyBtn.isChecked()) {
            chek = 3;
        }
        lay_bysize.setVisibility(View.GONE);
        lay_byarea.setVisibility(View.GONE);
        addSurfaceBtn.setVisibility(View.VISIBLE);
        thrickness.setVisibility(View.VISIBLE);
        result.setText("");
        surfaceBtnRefresh();
        solve();
    }

    private void byMyVolClick() {
        if (byMyVolBtn.isChecked()) {
            chek = 4;
        }
        lay_bysize.setVisibility(View.GONE);
        lay_byarea.setVisibility(View.GONE);
        addSurfaceBtn.setVisibility(View.VISIBLE);
        // Volume mode uses no thickness, so the thickness row is hidden and lt is emptied so a
        // stale value is not kept in the saved input.
        thrickness.setVisibility(View.GONE);
        lt.setText("");
        result.setText("");
        surfaceBtnRefresh();
        solve();
    }

    private void surfaceBtnRefresh() {
        // Only modes 3 and 4 have a surface button; the other modes leave its text untouched. Each
        // branch still recomputes.
        if (chek == 3) {
            if (gr != 0) {
                addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button, SK.format(gr))));
                solve();
            } else {
                addSurfaceText.setText(R.string.surface_null);
                solve();
            }
        }
        if (chek == 4) {
            if (svol != 0) {
                // The zero test is on svol, but the button shows areavol.
                addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button, SK.format(areavol))));
                solve();
            } else {
                addSurfaceText.setText(R.string.surface_null);
                solve();
            }

        }
    }

    private void addSurface() {
        // Opens the surface list in mode 3 and the volume list in mode 4; in modes 1 and 2 the
        // button is hidden and a click does nothing.
        if (chek == 3) {
            IgluApp.addEvent("calc_func", "add_surface", "brick_glue_3");
            startActivity(new Intent(this, SurfaceList.class));
        }
        if (chek == 4) {
            IgluApp.addEvent("calc_func", "add_surface", "brick_glue_4");
            startActivity(new Intent(this, VolumeList.class));
        }
    }

    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.mat_spisok: {
                // solve_by changes only when the clicked button is checked, while the list and
                // own-value layouts are toggled on each click.
                if (checked) solve_by = 1;
                latout_mat_list.setVisibility(View.VISIBLE);
                mat_cons_info.setVisibility(View.VISIBLE);
                latout_mat_new.setVisibility(View.GONE);
                solve();
                break;
            }
            case R.id.mat_svoi: {
                if (checked) solve_by = 2;
                latout_mat_list.setVisibility(View.GONE);
                mat_cons_info.setVisibility(View.GONE);
                latout_mat_new.setVisibility(View.VISIBLE);
                solve();
                break;
            }
        }

    }

    private void costChecked() {
        if (costSwitch.isChecked()) {
            COSTS = true;
            costlayout.setVisibility(View.VISIBLE);
        } else {
            COSTS = false;
            costlayout.setVisibility(View.GONE);
        }
        // Recomputes so that cost lines appear or vanish at once.
        solve();
    }

    private void solve() {

        //очистка
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        if (solve_by == 1) {
            // Restores the list figure, because own-value mode may have replaced mass during an
            // earlier call.
            mass = dumass;
        }

//если расчет по своему материалу
        if (solve_by == 2) {
            // Own-value mode with an empty consumption field stops here, so no result is shown.
            if (mat_cons.length() == 0) return;
            mass = Float.parseFloat(mat_cons.getText().toString());
        }

        if (chek == 1) {
            // The non-short-circuit | still just requires all three fields to be non-empty; any
            // empty one returns with no result.
            if (lt.length() == 0 | lg.length() == 0 | wd.length() == 0) return;
            length = Float.parseFloat(lg.getText().toString());
            width = Float.parseFloat(wd.getText().toString());
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            size_conversion();
            // Sizes are brought to the third unit by the conversions, then divided by 1000 each;
            // e.g. 2000 and 3000 as typed give 2 × 3 = 6 for the area.
            solvearea = length / 1000F * width / 1000F;
            // Amount = thickness × area × consumption; e.g. thickness 5, area 6 and consumption
            // 1.4 give 42.
            rashod = layth * solvearea * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result, SK.format(solvearea),
                    SK.format(mass * layth), SK.format(rashod))));
        }
        if (chek == 2) {
            if (lt.length() == 0 | area.length() == 0) return;
            solvearea = Float.parseFloat(area.getText().toString());
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            rashod = layth * solvearea * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result, SK.format(solvearea),
                    SK.format(mass * layth), SK.format(rashod))));
        }
        if (chek == 3) {
            if (lt.length() == 0) return;
            if (gr == 0) return;
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            rashod = layth * gr * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result, SK.format(gr),
                    SK.format(mass * layth), SK.format(rashod))));
            // Modes 3 and 4 also list the button text and the stored item list, so the saved or
            // shared text shows where the total came from.
            result.append("\n\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.surface_array));
            result.append(surfacesList);
        }

        if (chek == 4) {
            // Returns only when both volume totals are 0; if just one is set, the result is still
            // built from svol and areavol as they are.
            if (areavol == 0 && svol == 0) return;
            // Volume mode multiplies the volume total straight by the consumption figure, with no
            // thickness term.
            rashod = svol * mass;
            result.setText(Html.fromHtml(getString(R.string.plaster_result, SK.format(areavol), SK.format(rashod))));
            result.append("\n\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.surface_array));
            result.append(volhollows);
        }

        // Costs are added only when a mode above produced a result. Missing package data skips
        // the cost lines, so saveInput and share are still built for the result that is shown.
        if (COSTS && result.length() != 0 && !(inV.length() == 0 | inVC.length() == 0)) {
            bmass = Float.parseFloat(inV.getText().toString());
            bcost = Float.parseFloat(inVC.getText().toString());
            // Packages are rounded up to whole units; e.g. 42 needed with 25 per package gives
            // ceil(1.68) = 2, and cost is 2 × the package price.
            brashod = (float) Math.ceil(rashod / bmass);
            cost = brashod * bcost;
            m2rashod = bcost / bmass * (mass * layth);
            result.append(getString(R.string.plaster_result2, NK.format(brashod), String.valueOf(bmass), NK.format(cost), valute));
            // totalCost holds the total cost, or 0 when no cost was added.
            totalCost = cost;
        } else {
            totalCost = 0;
        }

        // Input text starts with either the picked list label or the typed consumption figure,
        // then gets mode-specific lines; mode 4 adds none.
        if (solve_by == 1) {
            saveInput = getString(R.string.brickglue_input1, kpv);
        }
        if (solve_by == 2) {
            saveInput = getString(R.string.brick_glue_title) + "\n";
            saveInput = saveInput + "\n" + getString(R.string.mat_consumption) + " " + mass + getString(R.string.hint_kgm2mm);
        }
        // The unit labels come from the spinner callbacks, so the text shows the units the user
        // picked.
        if (chek == 1) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
            saveInput = saveInput + "\n" + getString(R.string.grunt_input2, lg.getText().toString(), lghint, wd.getText().toString(), wdhint);
        }
        if (chek == 2) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
            saveInput = saveInput + "\n" + getString(R.string.grunt_input3, area.getText().toString());
        }
        if (chek == 3) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
        }
        // share joins the input text with the shown result; when an early return fired, both stay
        // empty.
        share = saveInput + "\n" + result.getText().toString();
    }

    public void thr_conversion() {
        // Scales the thickness to the unit the formula expects; e.g. 0.5 with selector 2 becomes
        // 5, and with selector 3 it stays 0.5.
        if (ltS == 1) layth = layth * 1000;
        if (ltS == 2) layth = layth * 10;
    }

    public void size_conversion() {
        // Length and width are scaled separately, so the two spinners can use different units.
        if (lgS == 1) length = length * 1000;
        if (lgS == 2) length = length * 10;
        if (wdS == 1) width = width * 1000;
        if (wdS == 2) width = width * 10;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the static surface and volume lists and zeroes their totals, so the next opening
        // of this screen starts without old areas.
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        gr = 0;
        VolumeList.volumeItemsArray.clear();
        VolumeList.clearVolumeList();
        areavol = 0;
        svol = 0;
        finish();
    }

    @Override
    public void clean() {
        // Clears only text fields; the mode, unit spinners, list choice and cost switch stay as
        // they were.
        share = "";
        mat_cons.setText("");
        inV.setText("");
        inVC.setText("");
        lt.setText("");
        lg.setText("");
        wd.setText("");
        area.setText("");
    }

    @Override
    public ResObject checkResult() {
        // Title and date are set on each call, whether or not a result exists.
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.brick_glue_title));
        resObject.setDate(hp.time());
        // With an empty result the user gets a toast, and the input and result keep whatever the
        // last simpleClean in solve left.
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }

        // The shared resObject is always returned, also when no result was written into it.
        return resObject;
    }
}
