/*
 * Computes plaster consumption and, optionally, the package count and cost, redrawing the result
 * on each edit of its fields and each spinner or mode change. Four area modes are chosen by radio
 * buttons (chek): length × width, a typed area, a surface sum in static gr, or a volume held in
 * static areavol and svol. Consumption per unit comes either from a table matched to a spinner
 * (solve_by 1) or from a typed value (solve_by 2). Text watchers, spinner listeners, the radio
 * handler, the cost switch and onResume all lead to solve(), which rebuilds result, saveInput and
 * share from scratch. checkResult packs these for saving, and onBackPressed zeroes the static sums
 * that are read here.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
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
 * Activity that is also the TextWatcher for all seven input fields, so any edit ends in solve()
 * through afterTextChanged.
 */
public class Plaster extends CalcActivity implements TextWatcher {

    /**
     * These are public static, so their values outlive a single instance of this activity. gr is
     * the surface total used in mode 3; in mode 4, areavol is only displayed and svol is
     * multiplied. This class only reads them and zeroes them in onBackPressed.
     */
    public static float gr, areavol, svol, ftgr;
    /**
     * surfacesList and volhollows are appended as plain text below the mode 3 and mode 4 results.
     */
    public static String surfacesList = "", volhollows = "", fthollows = "";

    RadioButton Bymy, Bysize, Byarea, BymyVol, mat_spisok, mat_svoi;

    Spinner spinsize, lgsp, wdsp, ltsp;
    EditText mat_cons, lg, wd, area, lt, inV, inVC;
    TextView mon;
    private TextView mat_cons_info;
    public String valute;
    LinearLayout latout_mat_list, latout_mat_new, lay_bysize, lay_byarea, thrickness, costlayout;
    private SwitchMaterial costSwitch;
    /**
     * Set by the cost switch; when true, solve() appends the package count and price.
     */
    boolean COSTS = false;
    TextView result;
    private String saveInput;
    private String kpv;
    private FirebaseAnalytics firebaseAnalytics;

    private CardView addSurfaceBtn;
    private TextView addSurfaceText;
    private ImageView backBtn;

    private LinearLayout save_bottom_sheet;

    /**
     * Material source: 1 takes consumption from the weigth table through the spinner, 2 parses it
     * from mat_cons.
     */
    int solve_by = 1;

    /**
     * mass is consumption per unit area per unit of thickness; layth, length and width hold the
     * parsed inputs after scaling by the unit codes.
     */
    float mass, layth, length, width;
    /**
     * Outputs of the last solve(): solvearea is the area, rashod the total amount, brashod the
     * package count and cost its price; bcost and bmass hold the typed package price and size.
     */
    float rashod, cost, m2cost, brashod, m2rashod, bcost, solvearea;
    float bmass;
    /**
     * Keeps the table value for the selected material, so switching solve_by back to 1 restores it
     * after mass was overwritten from mat_cons.
     */
    float dumass;
    /**
     * Area mode: 1 length × width, 2 typed area, 3 surface sum gr, 4 volume svol; onCreate starts
     * it at 1.
     */
    double chek;
    /**
     * Unit codes set by the spinners: 1 multiplies the value by 1000, 2 by 10, and 3 leaves it
     * unchanged. A value of 0, before a spinner fires, also leaves it unchanged.
     */
    double lgS, wdS, ltS;
    String lthint, wdhint, lghint;

    double totalCost;
    double unusedCost;
    NumberFormat oneDigitFormat, twoDigitFormat, threeDigitFormat;

    // Average consumption per material, indexed like R.array.plastername
    String[] weigth = {"1.05", "1.4", "0.83", "0.85", "1", "1.2", "1.7", "1.05", "1.25", "1.25", "1.25", "1.6", "0.85",
            "0.75", "0.85", "1.15", "0.95", "1.05", "0.85", "1.4", "0.95", "1.05", "0.85", "0.95", "0.85", "0.95",
            "0.8", "1.2", "0.85", "1.45", "0.85", "1.2", "0.85", "0.85", "1", "0.85", "0.9", "0.85", "1", "1.6", "1.7",
            "0.5", "1.7", "1.25", "1.5", "1", "1.25", "1.05", "0.85", "1.5", "2", "0.95", "0.93", "0.95", "1.2", "1.7",
            "1.7", "0.95", "1.5", "0.95", "1.05", "1", "0.85", "1", "1.2", "1.35", "1.35", "1.4", "0.24", "0.85",
            "0.85", "0.7", "0.95", "0.95", "1", "0.65", "1.2", "0.85", "1.15", "1.45", "1.7", "0.85", "0.8", "1.15",
            "1.5", "1.3", "1.7", "1.05", "0.65", "0.85", "0.85", "0.55", "0.85", "1.15", "1.05", "0.65", "1.35", "1.45",
            "1.1", "1.6", "1.3", "1.65", "1.8", "1.7", "1.05", "0.9", "0.9", "0.9", "0.9"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_plaster);
        super.onStart();
        // startSetup must run before solve() can be reached, because solve() calls
        // resObject.simpleClean() and the watchers and spinners attached below can trigger it.
        startSetup();
        initUiButtons();

        // Starts in length × width mode, and share is emptied so nothing stale can be shared
        // before the first result.
        chek = 1;
        share = "";
        mat_cons_info = findViewById(R.id.mat_cons_info);
        addSurfaceText = findViewById(R.id.addSurfaceText);
        thrickness = findViewById(R.id.thrickness);
        costlayout = findViewById(R.id.costlayout);
        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(view -> addSurfaceClick());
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

        // Currency label from preferences, with a fixed default; it is shown next to the price
        // field and in the cost text.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        mon.setText(valute);

        // The three formatters differ only in maximum fraction digits: three digits for areas and
        // amounts, one for the package count and cost.
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);

        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);

        twoDigitFormat = NumberFormat.getInstance();
        twoDigitFormat.setMaximumFractionDigits(2);

        result = findViewById(R.id.result);

        // Each field gets an EdtextFil1 watcher first and this activity second. Watchers run in
        // the order they were added, so solve() reads the text after EdtextFil1 has handled it.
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
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.plastername,
                R.layout.helvspinner
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize.setAdapter(adapter);
        // The spinner reports its initial selection once laid out, which sets mass, dumass and kpv
        // before a result can be shown.
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View itemSelected, int selectedItemPosition, long selectedId) {

                        String[] children = getResources().getStringArray(R.array.plastername);
                        // kpv holds the material name and goes into saveInput when solve_by is 1.
                        kpv = children[selectedItemPosition] + "\n";

                        // The table is read at the same position as R.array.plastername, so it
                        // needs at least as many entries as that array, or this lookup throws.
                        String s = weigth[selectedItemPosition];
                        mass = Float.parseFloat(s);
                        dumass = Float.parseFloat(s);

                        // The table value is shown to the user as the material's average
                        // consumption.
                        mat_cons_info.setText(getString(R.string.mat_average_consumpt, s));
                        solve();
                    }

                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });


        wdsp = findViewById(R.id.wdsp);
        ltsp = findViewById(R.id.ltsp);
        lgsp = findViewById(R.id.lgsp);

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
                this, R.array.mat_lg_type,
                R.layout.helvspinner
        );
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ltsp.setAdapter(adapter1);
        // All three unit spinners share adapter1 and default to index 2, which gives unit code 3,
        // so values are used unscaled until another unit is chosen.
        ltsp.setSelection(2);
        ltsp.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View itemSelected, int selectedItemPosition, long selectedId) {
                        String[] children = getResources().getStringArray(R.array.mat_lg_type);
                        lthint = children[selectedItemPosition];
                        // Positions 0, 1 and 2 map to unit codes 1, 2 and 3, and each is followed
                        // by a recompute.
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

        // Same mapping as for thickness, stored in wdS and wdhint for the width.
        wdsp.setAdapter(adapter1);
        wdsp.setSelection(2);
        wdsp.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View itemSelected, int selectedItemPosition, long selectedId) {
                        String[] children = getResources().getStringArray(R.array.mat_lg_type);
                        wdhint = children[selectedItemPosition];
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

        // Same mapping again, stored in lgS and lghint for the length.
        lgsp.setAdapter(adapter1);
        lgsp.setSelection(2);
        lgsp.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View itemSelected, int selectedItemPosition, long selectedId) {
                        String[] children = getResources().getStringArray(R.array.mat_lg_type);
                        lghint = children[selectedItemPosition];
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
     * Binds the toolbar and save-sheet views held in the CalcActivity fields and wires their
     * clicks to this activity and to superclass helpers.
     */
    private void initUiButtons() {
        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnClickListener(view -> costSwitchClick());
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());

        ivShare.setOnClickListener(view -> share());

        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            // Logs an analytics event for the save attempt in addition to opening the save
            // fragment.
            IgluApp.addEvent("calc_func", "save_result", "try_plaster");
        });

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The bottom-sheet behavior is created from the layout view first, and then the superclass
        // sets up the sheet.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();


        try {
            // When the metric preference is "imp", a notice view is shown; any exception here is
            // printed and setup continues.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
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
     * Creates the helper objects and resObject that solve() and checkResult() use, and reads the
     * currency label.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }


    /**
     * Handles both radio groups in one method: the first switch matches the two material-source
     * buttons and the second the four area-mode buttons, so a click matches at most one case.
     * Codes change only when the button is checked, but visibilities are switched and solve() runs
     * again either way.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.mat_spisok:
                if (checked) {
                    solve_by = 1;
                }
                // List mode shows the material spinner and the average-consumption hint; solve()
                // then restores mass from dumass.
                latout_mat_list.setVisibility(View.VISIBLE);
                mat_cons_info.setVisibility(View.VISIBLE);
                latout_mat_new.setVisibility(View.GONE);
                solve();
                break;
            case R.id.mat_svoi:
                if (checked) {
                    solve_by = 2;
                }
                // Own-consumption mode: solve() stops early while mat_cons is empty, so the result
                // stays blank.
                latout_mat_list.setVisibility(View.GONE);
                mat_cons_info.setVisibility(View.GONE);
                latout_mat_new.setVisibility(View.VISIBLE);
                solve();
                break;
        }

        switch (view.getId()) {
            case R.id.Bysize:
                if (checked) {
                    chek = 1;
                }
                lay_bysize.setVisibility(View.VISIBLE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.GONE);
                thrickness.setVisibility(View.VISIBLE);
                // Clearing result here keeps the previous mode's text from remaining if solve()
                // returns early.
                result.setText("");
                solve();
                break;
            case R.id.Byarea:
                if (checked) {
                    chek = 2;
                }
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.VISIBLE);
                addSurfaceBtn.setVisibility(View.GONE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
            case R.id.Bymy:
                if (checked) {
                    chek = 3;
                }
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                // Mode 3 hides both size blocks and shows the add-surface button; the label
                // refresh reruns solve() using gr.
                addSurfaceBtn.setVisibility(View.VISIBLE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                surfaceBtnTextRefresh();
                solve();
                break;
            case R.id.BymyVol:
                if (checked) {
                    chek = 4;
                }
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                // Mode 4 uses no thickness, because the volume is multiplied directly. lt is
                // hidden and emptied, and emptying it also triggers solve() through its watcher.
                thrickness.setVisibility(View.GONE);
                lt.setText("");
                result.setText("");
                surfaceBtnTextRefresh();
                solve();

                break;

        }

    }

    /**
     * Opens the list screen that matches the mode. In modes 1 and 2 the button is hidden, so
     * nothing happens. On return, onResume refreshes the label and the result.
     */
    private void addSurfaceClick() {
        if (chek == 3) {
            startActivity(new Intent(Plaster.this, SurfaceList.class));
        }
        if (chek == 4) {
            startActivity(new Intent(Plaster.this, VolumeList.class));
        }
    }

    /**
     * Toggles cost mode and the package inputs, then recomputes so the cost text is added or
     * dropped.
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

    // Scales length and width by the unit chosen in their spinners
    private void size_conversion() {
        // Example: a length of 3 with lgS 1 becomes 3000, and a width of 250 with wdS 3 stays 250;
        // solve() then divides each by 1000, giving 3 × 0.25 = 0.75.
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
     * Empties every input. Each setText fires afterTextChanged, so solve() reruns and blanks the
     * result once a required field is empty. Spinners, mode and static sums are kept, so in mode 4
     * with a list material the volume result reappears, only without costs.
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
     * Each run first clears resObject, result, saveInput and share, so an early return on a
     * missing input leaves them empty rather than stale. The amount is area × thickness × mass in
     * modes 1 to 3 and svol × mass in mode 4.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        if (solve_by == 1) {
            // dumass restores the table value in case mass was last parsed from mat_cons.
            mass = dumass;
        }
        if (solve_by == 2) {
            if (mat_cons.length() == 0) {
                return;
            } else {
                mass = Float.parseFloat(mat_cons.getText().toString());
            }

        }
        if (chek == 1) {
            // All three sizes are required; any empty field ends the run with a blank result.
            if (lt.length() == 0 | lg.length() == 0 | wd.length() == 0) {
                return;
            } else {
                length = Float.parseFloat(lg.getText().toString());
                width = Float.parseFloat(wd.getText().toString());
                layth = Float.parseFloat(lt.getText().toString());

                thr_conversion();
                size_conversion();

                // Both sizes are scaled to the same base, so dividing each by 1000 gives the area.
                // Example: 3000 and 250 give 0.75, and with thickness 2 and mass 1.05 rashod is
                // 0.75 × 2 × 1.05 = 1.575.
                solvearea = (length / 1000) * width / 1000;
                rashod = solvearea * layth * mass;
                // The string receives the area, the per-area amount layth × mass and the total
                // rashod, each with up to three decimals.
                result.setText(Html.fromHtml(
                        getString(
                                R.string.grunt_result,
                                threeDigitFormat.format(solvearea),
                                threeDigitFormat.format(layth * mass),
                                threeDigitFormat.format(rashod)
                        )
                ));
            }
        }
        if (chek == 2) {
            if (lt.length() == 0 | area.length() == 0) {
                return;
            } else {
                // The typed area is used as entered, and only the thickness is scaled. Example:
                // area 10, thickness 2 and mass 1.05 give 21.
                solvearea = Float.parseFloat(area.getText().toString());
                layth = Float.parseFloat(lt.getText().toString());

                thr_conversion();

                rashod = solvearea * layth * mass;
                result.setText(Html.fromHtml(
                        getString(
                                R.string.grunt_result,
                                threeDigitFormat.format(solvearea),
                                threeDigitFormat.format(layth * mass),
                                threeDigitFormat.format(rashod)
                        )
                ));
            }
        }

        if (chek == 3) {
            if (lt.length() == 0) {
                return;
            }
            // A gr of zero means no surface sum is available yet, so nothing is shown.
            if (gr == 0) {
                return;
            }
            layth = Float.parseFloat(lt.getText().toString());

            thr_conversion();

            rashod = gr * layth * mass;
            result.setText(Html.fromHtml(
                    getString(
                            R.string.grunt_result,
                            threeDigitFormat.format(gr),
                            threeDigitFormat.format(layth * mass),
                            threeDigitFormat.format(rashod)
                    )
            ));
            // The label text and surfacesList are appended as plain text after the HTML-formatted
            // result.
            result.append("\n\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.surface_array));
            result.append(surfacesList);
        }
        if (chek == 4) {
            // Runs if either sum is non-zero. Thickness is not used, so rashod is svol × mass, for
            // example 0.5 × 1.05 = 0.525, while areavol is only displayed.
            if (areavol == 0 && svol == 0) {
                return;
            }
            rashod = svol * mass;
            result.setText(Html.fromHtml(
                    getString(
                            R.string.plaster_result,
                            threeDigitFormat.format(areavol),
                            threeDigitFormat.format(rashod)
                    )
            ));
            result.append("\n\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.surface_array));
            result.append(volhollows);
        }


        // Costs are added only on top of a result from one of the area modes. If package size or
        // price is missing, the result is kept without costs and the total cost is zero.
        if (COSTS && result.length() != 0) {
            if (inV.length() == 0 | inVC.length() == 0) {
                totalCost = 0;
            } else {
                bmass = Float.parseFloat(inV.getText().toString());
                bcost = Float.parseFloat(inVC.getText().toString());
                // Packages are rounded up: rashod 21 with bmass 25 gives ceil(0.84) = 1, and with
                // bcost 300 the cost is 300. With bmass 0 the quotient is infinite, or NaN when
                // rashod is also 0.
                brashod = (float) Math.ceil(rashod / bmass);
                cost = brashod * bcost;
                m2rashod = (bcost / bmass) * (mass * layth);
                // Appends the package count, the package size as typed, the cost and the currency
                // label.
                result.append(
                        getString(R.string.plaster_result2,
                                oneDigitFormat.format(brashod),
                                String.valueOf(bmass),
                                oneDigitFormat.format(cost),
                                valute
                        )
                );
                // totalCost keeps the last cost, and it is 0 whenever costs are off, missing or
                // there is no result.
                totalCost = cost;
            }
        } else {
            totalCost = 0;
        }

        // saveInput is rebuilt after the result to describe the inputs: first the material name or
        // the typed consumption, then the mode-specific fields. Mode 4 adds no fields.
        if (solve_by == 1) {
            saveInput = getString(R.string.plaster_input1, kpv);
        }
        if (solve_by == 2) {
            saveInput = getString(R.string.plaster_title) + "\n";
            saveInput += "\n" + getString(R.string.mat_consumption) + " " + mass + getString(R.string.hint_kgm2mm);
        }
        if (chek == 1) {
            // Thickness and sizes are saved as typed, with the unit names from the spinners rather
            // than the scaled values.
            saveInput += "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
            saveInput += "\n" +
                    getString(
                            R.string.grunt_input2,
                            lg.getText().toString(),
                            lghint,
                            wd.getText().toString(),
                            wdhint
                    );
        }
        if (chek == 2) {
            saveInput += "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
            saveInput += "\n" + getString(R.string.grunt_input3, area.getText().toString());
        }
        if (chek == 3) {
            saveInput += "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
        }
        // share combines the input description with the plain text of result, including any
        // appended costs.
        share = saveInput + "\n" + result.getText().toString();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, the static lists and sums are cleared because they
        // outlive this activity; otherwise the next screen reading them would start with the old
        // surfaces and volumes.
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        gr = 0;
        VolumeList.volumeItemsArray.clear();
        VolumeList.clearVolumeList();
        areavol = 0;
        svol = 0;
        finish();
    }


    // Scales the layer thickness by the unit chosen in its spinner
    private void thr_conversion() {
        // Uses the same factors as size_conversion: a thickness of 2 becomes 2000 with ltS 1, 20
        // with ltS 2, and stays 2 with ltS 3.
        if (ltS == 1) {
            layth = layth * 1000;
        }
        if (ltS == 2) {
            layth = layth * 10;
        }
    }


    /**
     * This refreshes the add-surface label from the static sums and reruns solve(), which clears
     * the result when the sum is zero. In mode 4, the check uses svol but the label shows areavol.
     */
    private void surfaceBtnTextRefresh() {
        if (chek == 3) {
            if (gr != 0) {
                addSurfaceText.setText(
                        Html.fromHtml(
                                getString(
                                        R.string.surface_area_button,
                                        threeDigitFormat.format(gr)
                                )
                        )
                );
                solve();
            } else {
                addSurfaceText.setText(R.string.surface_null);
                solve();
            }
        }
        if (chek == 4) {
            if (svol != 0) {
                addSurfaceText.setText(
                        Html.fromHtml(
                                getString(
                                        R.string.surface_area_button,
                                        threeDigitFormat.format(areavol)
                                )
                        )
                );
                solve();
            } else {
                addSurfaceText.setText(R.string.surface_null);
                solve();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Every watched field ends here. The changed Editable is ignored because solve() rereads
        // all fields.
        solve();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void onResume() {
        // Runs on the first start and on return from SurfaceList or VolumeList, where the static
        // sums may have changed, so the label and the result are brought up to date.
        super.onResume();
        surfaceBtnTextRefresh();
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.plaster_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }
}
