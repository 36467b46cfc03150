/*
 * Computes how much sheet or roll insulation a wall needs, and optionally what it costs and
 * weighs, then builds a shareable and savable text report. Every input field, unit popup and
 * switch ends in solve(), which reads the material size, the wall area and the layer count. Unit
 * codes chosen in the popups are passed to InsolationConversion.convert before any arithmetic. The
 * wall area comes from the single-size inputs or from the static surface and hollow totals, which
 * are re-read each time the activity resumes. solve() fills the result view, saveInput and share,
 * and checkResult() later copies them into a ResObject for saving.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowsList;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

/*
 * Activity for wall insolation calculation.
 * Technical name: try_insolation_wall
 */
public class InsolationWall extends CalcActivity
        implements TextWatcher, InsolationConversion.calcTasks, SaveBottomFragment.saveStat {

    /**
     * Chooses between the ft* and si* static totals in onResume and surfaceCheck, and while true
     * stops afterTextChanged from recomputing.
     */
    private Boolean FOOTRUN = false;
    boolean mat_sheet = true;
    boolean surf_one = true;
    /**
     * Holds the title of the last cost-by option picked, starting with the sheet hint, so
     * typeCheck can restore it after a switch back from roll mode.
     */
    String costPopupText = "";

    /**
     * Unit codes per dimension (material length, width, thickness; surface length, width) as set
     * by the size popups: 3 for the mm item, 2 for cm, 1 for m, with 3 as the start value. CT is 1
     * for price per sheet and 2 for price per pack; WT is 1 for the kg item and 2 for the lb item.
     */
    int ML = 3, MW = 3, MH = 3, SL = 3, SW = 3, CT = 1, WT = 1;

    public String valute;

    // Varibles for save
    private String saveInput;

    // Object for class results
    private ResObject resObject;

    // Analytics
    private FirebaseAnalytics firebaseAnalytics;

    // Class instances
    private InsolationConversion ic;
    private NewAmericanConverter ac;

    // ----- VIEW ----- //
    //Other views
    private ImageView backBtn, itemExpCostBy;
    private View view, viewExpCostBy, viewExpWeigthBy,
            matLengExpCont, matWidthExpCont, matThickExpCont, surfLengExpCont, surfWidthExpCont;
    // Text views
    private TextView result,
            hintMatLeng, hintMatWidth, hintMatThick,
            hintSurfLeng, hintSurfWidth,
            surfaceText, hollowText, hintCostType, hintWeigthType;
    private TextView mon, nonImpInfo;
    // Edit texts
    private EditText inMatLeng, inMatWidth, inMatThick, inSurfLeng, inSurfWidth, inSurfLayCount,
            inCostSheetCount, inPrice, inWeigth,
            finMatLeng, finMatWidth, finMatThick, finSurfLeng, finSurfWidth;
    // Containers
    private LinearLayout inputMatMetric, inputMatImperial, inputSizesMetric,
            inputSizesImperial, addSurfacesCont, surfSizes, metricParams, footParams, costLayout, weigthLayout,
            save_bottom_sheet;
    // Scroll view
    private NestedScrollView mainScrollView;
    //Constraint layout
    private ConstraintLayout costInputCount;
    // Radio Buttons
    private RadioButton typeList, typeRulon, sizeOne, sizeMore;
    // Text input layout
    TextInputLayout costInp1;
    // Switches
    private SwitchMaterial costChoose, weigthSwitch;

    private InputKeyboard mCustomKeyboard;

    /**
     * Area totals for extra surfaces and hollows. Being static, they outlive this activity and can
     * be written by other screens; solve() and onResume read the si values, and the ft values are
     * used only when FOOTRUN is true.
     */
    public static float ftHollow = 0, siHollow = 0, ftSurface = 0, siSurface = 0;
    /**
     * Report text listing the individual surfaces and hollows, appended as is under the matching
     * total in solve().
     */
    public static String ftHollowList = "", siHollowList = "", ftSurfaceList = "", siSurfaceList = "";

    ////////// ON CREATE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: startSetup creates ms, and ms.tw is called on every input
        // further down, so setup must run before those fields are wired.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mat_insolations);

        startSetup();

        initUiButtons();

        view = this.getWindow().getDecorView();

        // The currency read here is used in the price hint and is appended after every cost line
        // in solve().
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");

        costPopupText = getString(R.string.hint_sheet);

        mainScrollView = (NestedScrollView) findViewById(R.id.mainScrollView);

        result = (TextView) findViewById(R.id.result);

        surfaceText = (TextView) findViewById(R.id.surfaceText);
        // Both area buttons open list screens; when the user returns, onResume refreshes these
        // labels and recomputes.
        surfaceText.setOnClickListener(view -> addSurfaces());

        hollowText = (TextView) findViewById(R.id.hollowText);
        hollowText.setOnClickListener(view -> addHollows());

        tvSystemMetr = (TextView) findViewById(R.id.tvSystemMetr);
        tvSystemImp = (TextView) findViewById(R.id.tvSystemImp);

        typeList = (RadioButton) findViewById(R.id.typeList);
        typeRulon = (RadioButton) findViewById(R.id.typeRulon);
        sizeOne = (RadioButton) findViewById(R.id.sizeOne);
        sizeMore = (RadioButton) findViewById(R.id.sizeMore);

        // Each radio button reports its choice by number, since the two buttons of a pair are
        // unchecked by hand in typeCheck and surfaceCheck rather than by a group.
        typeList.setOnClickListener(view -> typeCheck(1));

        typeRulon.setOnClickListener(view -> typeCheck(2));

        sizeOne.setOnClickListener(view -> surfaceCheck(1));

        sizeMore.setOnClickListener(view -> surfaceCheck(2));

        inMatLeng = (EditText) findViewById(R.id.inMatLeng);
        // Registers this activity as the text watcher, so each edit ends in afterTextChanged and
        // therefore in solve().
        ms.tw(inMatLeng, this);

        inMatWidth = (EditText) findViewById(R.id.inMatWidth);
        ms.tw(inMatWidth, this);

        inMatThick = (EditText) findViewById(R.id.inMatThick);
        ms.tw(inMatThick, this);

        inSurfLeng = (EditText) findViewById(R.id.inSurfLeng);
        ms.tw(inSurfLeng, this);

        inSurfWidth = (EditText) findViewById(R.id.inSurfWidth);
        ms.tw(inSurfWidth, this);

        inSurfLayCount = (EditText) findViewById(R.id.inSurfLayCount);
        ms.tw(inSurfLayCount, this);

        inWeigth = (EditText) findViewById(R.id.inWeigth);
        ms.tw(inWeigth, this);

        inPrice = (EditText) findViewById(R.id.inPrice);
        ms.tw(inPrice, this);

        inCostSheetCount = (EditText) findViewById(R.id.inCostSheetCount);
        ms.tw(inCostSheetCount, this);

        finMatLeng = (EditText) findViewById(R.id.finMatLeng);
        finMatWidth = (EditText) findViewById(R.id.finMatWidth);
        finMatThick = (EditText) findViewById(R.id.finMatThick);
        finSurfLeng = (EditText) findViewById(R.id.finSurfLeng);
        finSurfWidth = (EditText) findViewById(R.id.finSurfWidth);

        inputMatMetric = (LinearLayout) findViewById(R.id.inputMatMetric);
        inputMatImperial = (LinearLayout) findViewById(R.id.inputMatImperial);
        inputSizesMetric = (LinearLayout) findViewById(R.id.inputSizesMetric);
        inputSizesImperial = (LinearLayout) findViewById(R.id.inputSizesImperial);
        addSurfacesCont = (LinearLayout) findViewById(R.id.addSurfacesCont);
        surfSizes = (LinearLayout) findViewById(R.id.surf_sizes);

        costChoose = (SwitchMaterial) findViewById(R.id.costchoose);
        costLayout = (LinearLayout) findViewById(R.id.cost_layout);
        costChoose.setOnClickListener(view -> switchCosts());

        weigthSwitch = (SwitchMaterial) findViewById(R.id.weigthSwitch);
        weigthLayout = (LinearLayout) findViewById(R.id.weigthLayout);
        weigthSwitch.setOnClickListener(view -> switchWeigth());

        costInputCount = (ConstraintLayout) findViewById(R.id.costInputCount);
        inCostSheetCount = (EditText) findViewById(R.id.inCostSheetCount);
        costInp1 = (TextInputLayout) findViewById(R.id.costInp1);
        inPrice = (EditText) findViewById(R.id.inPrice);
        // The price field hint shows the currency from preferences, such as the default "руб".
        costInp1.setHint(getString(R.string.cost_currency, valute));

        viewExpCostBy = (View) findViewById(R.id.viewExpCostBy);
        viewExpWeigthBy = (View) findViewById(R.id.viewExpWeigthBy);
        itemExpCostBy = (ImageView) findViewById(R.id.itemExpCostBy);
        hintCostType = (TextView) findViewById(R.id.hintCostType);
        hintWeigthType = (TextView) findViewById(R.id.hintWeigthType);

        matLengExpCont = findViewById(R.id.matLengExpCont);
        matWidthExpCont = findViewById(R.id.matWidthExpCont);
        matThickExpCont = findViewById(R.id.matThickExpCont);
        surfLengExpCont = findViewById(R.id.surfLengExpCont);
        surfWidthExpCont = findViewById(R.id.surfWidthExpCont);

        hintSurfLeng = (TextView) findViewById(R.id.hintSurfLeng);
        hintSurfWidth = (TextView) findViewById(R.id.hintSurfWidth);

        hintMatLeng = (TextView) findViewById(R.id.hintMatLeng);
        hintMatWidth = (TextView) findViewById(R.id.hintMatWidth);
        hintMatThick = (TextView) findViewById(R.id.hintMatThick);

        // initView needs the hint views and expand containers found above, because its listeners
        // anchor popups to the hints and write into them.
        initView();

        // Created last, but before onResume's first call to solve(), which depends on it for every
        // unit conversion.
        ic = new InsolationConversion(this);

    }

    /**
     * Wires the toolbar actions (copy, share, save, calculator, clear, function panel, back), the
     * save bottom sheet and the subscription views.
     */
    private void initUiButtons() {
        
        // ----- NAVIGATION ------//
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());

        ivShare.setOnClickListener(view -> share());

        // Opens the save sheet and logs an analytics event tagged with this calculator's technical
        // name.
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            // Analytics event
            IgluApp.addEvent("calc_func", "save_result", "try_insolation_wall");
        });

        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);

        ftInfoBtn = (TextView) findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));

        metricParams = (LinearLayout) findViewById(R.id.metricParams);
        footParams = (LinearLayout) findViewById(R.id.footParams);

        ivCalcBtn = (ImageView) findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(InsolationWall.this, Calculator.class)));

        ivClearBtn = (ImageView) findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = (ImageView) findViewById(R.id.showBtns);
        // Passes the click to the base class, which shows or hides the extra function panel.
        showBtns.setOnClickListener(view -> super.showFunctionView());

        // BACK
        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        // Save sheet
        backView = findViewById(R.id.backView);
        // Tapping the dimmed background behind the save sheet closes it.
        backView.setOnClickListener(view -> {
            super.hideBottomSheet();
        });
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The behavior is taken from the sheet layout found just above, before the base class is
        // asked to set up the save sheet.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        // Save sheet instance
        super.setupSaveSheet();

        // When the "metric" preference is "imp", a notice view is shown; the calculation itself is
        // unchanged, since solve() only reads si totals while FOOTRUN is false. Any error here is
        // printed and skipped so that startup continues.
        try {
            String system = PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si");
            if (system.equals("imp")) {
                nonImpInfo = (TextView) findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);
        purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);
        purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);

        // Needs the four purchase views found just above to be assigned first.
        setupSubsPrefs();

    }

    /**
     * Attaches a popup menu to each dimension's unit selector, plus the cost-by and weight-unit
     * selectors. Every choice stores a code in a field, copies the item title into the hint text
     * (which solve() also writes into the saved input) and recomputes.
     */
    private void initView() {

        matLengExpCont.setOnClickListener(view -> {

            PopupMenu measuresPm = new PopupMenu(this, hintMatLeng);

            measuresPm.inflate(R.menu.menu_sizes);
            measuresPm.setOnMenuItemClickListener(menuItem -> {

                // All five size popups share menu_sizes and differ only in which code field and
                // hint they update.
                switch (menuItem.getItemId()){
                    case R.id.menu_mm:
                        ML = 3;
                        hintMatLeng.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_cm:
                        ML = 2;
                        hintMatLeng.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_m:
                        ML = 1;
                        hintMatLeng.setText(menuItem.getTitle());
                        solve();
                        return true;
                }

                return false;

            });

            measuresPm.show();

        });

        matWidthExpCont.setOnClickListener(view -> {

            PopupMenu measuresPm = new PopupMenu(this, hintMatWidth);

            measuresPm.inflate(R.menu.menu_sizes);
            measuresPm.setOnMenuItemClickListener(menuItem -> {

                switch (menuItem.getItemId()){
                    case R.id.menu_mm:
                        MW = 3;
                        hintMatWidth.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_cm:
                        MW = 2;
                        hintMatWidth.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_m:
                        MW = 1;
                        hintMatWidth.setText(menuItem.getTitle());
                        solve();
                        return true;
                }

                return false;

            });

            measuresPm.show();

        });

        matThickExpCont.setOnClickListener(view -> {

            PopupMenu measuresPm = new PopupMenu(this, hintMatThick);

            measuresPm.inflate(R.menu.menu_sizes);
            measuresPm.setOnMenuItemClickListener(menuItem -> {

                switch (menuItem.getItemId()){
                    case R.id.menu_mm:
                        MH = 3;
                        hintMatThick.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_cm:
                        MH = 2;
                        hintMatThick.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_m:
                        MH = 1;
                        hintMatThick.setText(menuItem.getTitle());
                        solve();
                        return true;
                }

                return false;

            });

            measuresPm.show();

        });

        surfLengExpCont.setOnClickListener(view -> {

            PopupMenu measuresPm = new PopupMenu(this, hintSurfLeng);

            measuresPm.inflate(R.menu.menu_sizes);
            measuresPm.setOnMenuItemClickListener(menuItem -> {

                switch (menuItem.getItemId()){
                    case R.id.menu_mm:
                        SL = 3;
                        hintSurfLeng.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_cm:
                        SL = 2;
                        hintSurfLeng.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_m:
                        SL = 1;
                        hintSurfLeng.setText(menuItem.getTitle());
                        solve();
                        return true;
                }

                return false;

            });

            measuresPm.show();

        });

        surfWidthExpCont.setOnClickListener(view -> {

            PopupMenu measuresPm = new PopupMenu(this, hintSurfWidth);

            measuresPm.inflate(R.menu.menu_sizes);
            measuresPm.setOnMenuItemClickListener(menuItem -> {

                switch (menuItem.getItemId()){
                    case R.id.menu_mm:
                        SW = 3;
                        hintSurfWidth.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_cm:
                        SW = 2;
                        hintSurfWidth.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_m:
                        SW = 1;
                        hintSurfWidth.setText(menuItem.getTitle());
                        solve();
                        return true;
                }

                return false;

            });

            measuresPm.show();

        });

        // Cost basis selector: per sheet (CT 1) hides the pack-size input, and per pack (CT 2)
        // shows it, because solve() needs a pack size only in that case.
        viewExpCostBy.setOnClickListener(view -> {

            PopupMenu costByPm = new PopupMenu(this, hintCostType);

            costByPm.inflate(R.menu.menu_mat_cost);
            costByPm.setOnMenuItemClickListener(menuItem -> {

                switch (menuItem.getItemId()){
                    case R.id.menu_sheet:
                        CT = 1;
                        hintCostType.setText(menuItem.getTitle());
                        // Remembered so that switching to roll mode and back to sheet mode
                        // restores this label.
                        costPopupText = String.valueOf(menuItem.getTitle());
                        costInputCount.setVisibility(View.GONE);
                        solve();
                        return true;

                    case R.id.menu_pack:
                        CT = 2;
                        hintCostType.setText(menuItem.getTitle());
                        costPopupText = String.valueOf(menuItem.getTitle());
                        costInputCount.setVisibility(View.VISIBLE);
                        solve();
                        return true;
                }

                return false;

            });

            costByPm.show();

        });

        // The weight unit decides both the density hint text saved with the input and the formula
        // used for the weight line in solve().
        viewExpWeigthBy.setOnClickListener(view -> {

            PopupMenu weigthPm = new PopupMenu(this, hintWeigthType);

            weigthPm.inflate(R.menu.menu_mat_dens);
            weigthPm.setOnMenuItemClickListener(menuItem -> {

                switch (menuItem.getItemId()){
                    case R.id.menu_kg:
                        WT = 1;
                        hintWeigthType.setText(menuItem.getTitle());
                        solve();
                        return true;

                    case R.id.menu_lb:
                        WT = 2;
                        hintWeigthType.setText(menuItem.getTitle());
                        solve();
                        return true;
                }

                return false;

            });

            weigthPm.show();

        });

    }

    /**
     * Creates the helpers that later code relies on: hp for dialogs and timestamps, ms for number
     * formatting and text watchers, and a fresh ResObject, and it clears share.
     */
    private void startSetup() {

        // ---- FirebaseAnalytics ---- //
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Currency
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");

        // Helpful
        hp = new Helpfull();

        // Mathsolver
        ms = new MainSolve();

        // Converters
        ac = new NewAmericanConverter();

        // Result
        resObject = new ResObject();

        // Starting with an empty share means copy and share send nothing until solve() first
        // completes.
        share = "";

    }

    /**
     * Runs after onCreate and again on return from the surface or hollow list screens, so the
     * labels and the result pick up any new static totals.
     */
    @Override
    public void onResume() {
        super.onResume();

        // In foot mode only the labels are refreshed and no recomputation is done, which matches
        // afterTextChanged, which also skips solve() in that mode.
        if (FOOTRUN) {
            surfaceBtnRefresh(1);
            hollowBtnRefresh(1);
        } else {
            surfaceBtnRefresh(2);
            hollowBtnRefresh(2);
            solve();
        }

    }

    /**
     * Fills the shared ResObject for saving. The image, title and timestamp are always set, but
     * the input, result and currency are set only when the result view has text; otherwise a toast
     * is shown and the object is still returned with those fields as solve() left them.
     */
    @Override
    public ResObject checkResult() {

        resObject.setObjImage("insolation_wall");
        resObject.setObjTitle(getString(R.string.title_uteplitel_sten));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0) {

            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);

        } else Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT)
                .show();

        return resObject;
    }

    /**
     * Clearing each field fires afterTextChanged, so solve() runs repeatedly; once the material
     * fields are empty it returns early. The result is then cleared explicitly and the result
     * object reset.
     */
    @Override
    public void clean() {
        inMatLeng.setText("");
        inMatWidth.setText("");
        inMatThick.setText("");

        inSurfLeng.setText("");
        inSurfWidth.setText("");
        inSurfLayCount.setText("");

        inCostSheetCount.setText("");
        inPrice.setText("");

        inWeigth.setText("");

        result.setText("");

        resObject.simpleClean();
    }

    /**
     * Launches the surface list screen; the totals it exposes are read back through the static
     * fields on resume.
     */
    private void addSurfaces() {
        Intent intent = new Intent(this, SurfaceList.class);
        startActivity(intent);
    }

    private void addHollows() {
        Intent intent = new Intent(this, HollowsList.class);
        startActivity(intent);
    }

    /**
     * Check 1 shows the foot total and check 2 the metric total; a zero total shows the "no
     * hollows" text instead of a formatted area.
     */
    private void hollowBtnRefresh(int check) {

        if (check == 1)
            if (ftHollow != 0)
                hollowText.setText(Html.fromHtml(getString(R.string.hollows_area_insolation_info, String.valueOf(ftHollow))));
            else hollowText.setText(R.string.hollow_null);

        if (check == 2)
            if (siHollow != 0)
                hollowText.setText(Html.fromHtml(getString(R.string.hollows_area_insolation_info, String.valueOf(siHollow))));
            else hollowText.setText(R.string.hollow_null);

    }

    /**
     * Same pattern as hollowBtnRefresh, for the extra-surface total and its "no surfaces" text.
     */
    private void surfaceBtnRefresh(int check) {

        if (check == 1)
            if (ftSurface != 0)
                surfaceText.setText(Html.fromHtml(getString(R.string.surface_area_insolation_info, String.valueOf(ftSurface))));
            else surfaceText.setText(R.string.surface_null_insolation);

        if (check == 2)
            if (siSurface != 0)
                surfaceText.setText(Html.fromHtml(getString(R.string.surface_area_insolation_info, String.valueOf(siSurface))));
            else surfaceText.setText(R.string.surface_null_insolation);

    }

    /**
     * Check 1 switches to one wall size: it hides the surface-list button and shows the size
     * inputs for the active unit system. Check 2 does the reverse. Only the result text is cleared
     * here; nothing is recomputed until the next edit or selector change.
     */
    private void surfaceCheck(int check) {

        result.setText("");

        if (check == 1) {
            sizeMore.setChecked(false);
            // In this branch surf_one is set to false, and the check 2 branch sets it to true.
            surf_one = false;

            Animation anim_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            Animation anim_in = AnimationUtils.loadAnimation(this, R.anim.fade_in);

            addSurfacesCont.startAnimation(anim_out);
            addSurfacesCont.setVisibility(View.GONE);

            if (FOOTRUN) {
                inputSizesImperial.setVisibility(View.VISIBLE);
                inputSizesImperial.startAnimation(anim_in);
            } else {
                inputSizesMetric.setVisibility(View.VISIBLE);
                inputSizesMetric.startAnimation(anim_in);
            }

        } else if (check == 2) {
            sizeOne.setChecked(false);
            surf_one = true;

            // The names are swapped: anim_in holds the fade-out applied to the size inputs being
            // hidden, and anim_out holds the fade-in for the list button being shown.
            Animation anim_in = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            Animation anim_out = AnimationUtils.loadAnimation(this, R.anim.fade_in);

            addSurfacesCont.setVisibility(View.VISIBLE);
            addSurfacesCont.startAnimation(anim_out);
            inputSizesImperial.startAnimation(anim_in);
            inputSizesImperial.setVisibility(View.GONE);
            inputSizesMetric.startAnimation(anim_in);
            inputSizesMetric.setVisibility(View.GONE);

        }

    }

    /**
     * Shows or hides the price inputs and recomputes, since solve() adds cost lines only while
     * this switch is on.
     */
    private void switchCosts() {

        if (costChoose.isChecked())
            costLayout.setVisibility(View.VISIBLE);
        else costLayout.setVisibility(View.GONE);
        solve();

    }

    /**
     * Same as switchCosts, for the density input and the weight line.
     */
    private void switchWeigth() {

        if (weigthSwitch.isChecked())
            weigthLayout.setVisibility(View.VISIBLE);
        else weigthLayout.setVisibility(View.GONE);
        solve();

    }

    /**
     * Check 1 is sheet mode and check 2 is roll mode. Roll mode hides the cost-by selector and
     * pack-size input, because solve() prices rolls only as price times roll count.
     */
    private void typeCheck(int check){

        if (check == 1) {
            typeRulon.setChecked(false);
            mat_sheet = true;

            // Restores the label of the cost basis chosen before, or the sheet hint if none was
            // picked.
            hintCostType.setText(costPopupText);

            Animation anim_out = AnimationUtils.loadAnimation(this, R.anim.fade_in);

            itemExpCostBy.setVisibility(View.VISIBLE);
            viewExpCostBy.setVisibility(View.VISIBLE);
            itemExpCostBy.startAnimation(anim_out);
            viewExpCostBy.startAnimation(anim_out);

            // The pack-size input comes back only if pack pricing was the active basis when roll
            // mode was entered.
            if (CT == 2) {
                costInputCount.setVisibility(View.VISIBLE);
                costInputCount.startAnimation(anim_out);
            }

        } else if (check == 2) {
            typeList.setChecked(false);
            mat_sheet = false;

            itemExpCostBy.setVisibility(View.INVISIBLE);
            viewExpCostBy.setVisibility(View.GONE);
            // In roll mode the cost label reads as a roll type, no matter which CT is stored.
            hintCostType.setText(R.string.insol_type_rulon);

            costInputCount.setVisibility(View.GONE);

        }
    }

    @Override
    public void closeSaveSheet() {
        hideBottomSheet();
    }

    /**
     * Empties the SurfaceList item data on leaving, so that a later visit starts without the
     * previous surfaces.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        finish();
    }

    ////// T E X T  W A T C H E R
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only afterTextChanged does work; every edit triggers a full recomputation unless FOOTRUN is
     * set.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!FOOTRUN) solve();
    }

    /**
     * Rebuilds the whole report from scratch each time. The result, share, result object and
     * saveInput are cleared first, so an early return leaves them empty, or partial if the hollow
     * check fails. The order is: material area and volume, wall area, hollow subtraction, layers
     * and count, cost, then weight. share is written only when the method reaches its end.
     */
    @Override
    public void solve() {
        //Clean log
        result.setText("");
        share = "";

        //Clean results oblect
        resObject.cleanObject();

        //Save input string
        saveInput = "";

        //Validator
        boolean break_flag = inMatLeng.length() == 0 | inMatWidth.length() == 0
                | inMatThick.length() == 0;

        // Variables
        float
                mat_leng_float, mat_width_float, mat_thick_float,
                surf_leng_float, surf_width_float, surf_lay_count_float,
                mat_area_float, mat_volume_float,
                surf_area_float,
                surf_volume_float = 0, list_count_float = 0, rulon_count_float = 0,
                cost_not_void,
                pack_count_float;
        double pack_count_rounded, pack_count_cost;

        // Checkerss
        if (break_flag) return;
        else {

            //GET USER INPUT
            mat_leng_float = Float.parseFloat(inMatLeng.getText().toString());
            mat_width_float = Float.parseFloat(inMatWidth.getText().toString());
            mat_thick_float = Float.parseFloat(inMatThick.getText().toString());

            // CONVERTED INPUT
            float mat_leng_conv = ic.convert(mat_leng_float, ML),
                    mat_width_conv = ic.convert(mat_width_float, MW),
                    mat_thick_conv = ic.convert(mat_thick_float, MH);

            /////// LIST TYPE
            if (typeList.isChecked()) {
                // Each converted side is divided by 1000. For converted values 1200, 600 and 50,
                // the area is 1.2 × 0.6 = 0.72 and the volume is 0.72 × 0.05 = 0.036.
                mat_area_float = (mat_leng_conv / 1000 * mat_width_conv / 1000);
                mat_volume_float = (mat_area_float * mat_thick_conv / 1000);

                // SEND LOG
                result.setText(getString(R.string.insol_list_area, ms.nF(mat_area_float, 2)));
                // The second number is 1 divided by one piece's volume, that is, pieces per unit
                // of volume: with a volume of 0.036 it shows about 27.8.
                result.append(getString(R.string.insol_list_volume, ms.nF(mat_volume_float, 2), ms.nF(1 / mat_volume_float, 1)));

                // Saving manual input
                saveInput = getString(R.string.insol_input_1_list);
            }

            ///// RULON TYPE
            else {
                // Same arithmetic as the sheet branch; the branches differ only in the report
                // strings and the saved input heading.
                mat_area_float = (mat_leng_conv / 1000 * mat_width_conv / 1000);
                mat_volume_float = (mat_area_float * mat_thick_conv / 1000);

                // SEND LOG
                result.setText(getString(R.string.insol_rulon_area, ms.nF(mat_area_float, 2)));
                result.append(getString(R.string.insol_rulon_volume, ms.nF(mat_volume_float, 2), ms.nF(1 / mat_volume_float, 1)));

                // Saving manual input
                saveInput = getString(R.string.insol_input_1_rulon);
            }

            // Saving manual input
            saveInput = saveInput + getString(R.string.length) + " " + inMatLeng.getText().toString() + hintMatLeng.getText().toString();
            saveInput = saveInput + "\n" + getString(R.string.width) + " " + inMatWidth.getText().toString() + hintMatWidth.getText().toString();
            saveInput = saveInput + "\n" + getString(R.string.thickness) + " " + inMatThick.getText().toString() + hintMatThick.getText().toString();


            /////// CHOOSE BASED ON SIZE COUNT
            if (sizeOne.isChecked()) {
                // With one wall size, both dimensions must be filled, otherwise the wall area is 0
                // and all wall, layer, count and cost calculations are skipped.
                if (inSurfLeng.length() > 0 && inSurfWidth.length() > 0) {

                    surf_leng_float = Float.parseFloat(inSurfLeng.getText().toString());
                    surf_width_float = Float.parseFloat(inSurfWidth.getText().toString());

                    float surf_leng_conv = ic.convert(surf_leng_float, SL),
                            surf_width_conv = ic.convert(surf_width_float, SW);

                    // Saving manual input
                    saveInput = saveInput + "\n\n" + getString(R.string.grunt_input2, inSurfLeng.getText().toString(), hintSurfLeng.getText().toString(), inSurfWidth.getText().toString(), hintSurfWidth.getText().toString());

                    // Same scaling as the material area: converted sides of 3000 and 2500 give 3 ×
                    // 2.5 = 7.5.
                    surf_area_float = (surf_leng_conv / 1000 * surf_width_conv / 1000);
                } else surf_area_float = 0;
            } else surf_area_float = siSurface == 0 ? 0 : siSurface;

            // With no positive wall area, no count is produced, so sheet and roll counts stay 0
            // and any cost line computes to 0.
            if (surf_area_float > 0) {
                result.append("\n");
                result.append(getString(R.string.insol_area, ms.nF(surf_area_float, 1)));

                // The per-surface breakdown appears only in list mode, and only when a list total
                // exists.
                if (!sizeOne.isChecked() && siSurface != 0) {
                    result.append(getString(R.string.surface_array));
                    result.append(siSurfaceList);
                }

                // Hollows are subtracted in both single and list mode: 7.5 minus 1.5 of hollows
                // leaves 6.0 working area.
                if (siHollow > 0) {
                    result.append(getString(R.string.insol_hollow_area, ms.nF(siHollow, 1)));
                    result.append(getString(R.string.hollows_array));
                    result.append(siHollowList);

                    surf_area_float = surf_area_float - siHollow;

                    // If the hollows exceed the wall, an error line is shown and the method stops
                    // before the cost, weight and share steps.
                    if (surf_area_float < 0 ) {
                        result.append(getString(R.string.insol_area_error));
                        return;
                    }

                    result.append(getString(R.string.insol_area_work, ms.nF(surf_area_float, 1)));
                }

                // Without a layer count, the volume and counts stay 0, so the later cost and
                // weight lines compute to 0.
                if (inSurfLayCount.length() > 0) {
                    surf_lay_count_float = Float.parseFloat(inSurfLayCount.getText().toString());

                    // Saving manual input
                    saveInput = saveInput + "\n" + getString(R.string.insol_total_layers_count, String.valueOf(surf_lay_count_float));

                    // The total thickness is one piece's thickness times the layer count: 50 × 2 =
                    // 100, shown with no decimals.
                    float total_insol_thick = mat_thick_conv * surf_lay_count_float;
                    result.append(getString(R.string.insol_total_thrickness, ms.nF(total_insol_thick,
                            0)));

                    // Volume uses the same /1000 scaling: an area of 10 with a total thickness of
                    // 100 gives 10 × 100 / 1000 = 1.0.
                    surf_volume_float = (surf_area_float * (total_insol_thick) / 1000);
                    result.append(getString(R.string.insol_total_volume, ms.nF(surf_volume_float, 2)));

                    if (typeList.isChecked()) {
                        // The count is the total volume over one piece's volume, unrounded: 1.0 /
                        // 0.036 ≈ 27.8 sheets.
                        list_count_float = (surf_volume_float / mat_volume_float);
                        result.append(getString(R.string.insol_list_count, ms.nF(list_count_float, 1)));
                    } else {
                        rulon_count_float = (surf_volume_float / mat_volume_float);
                        result.append(getString(R.string.insol_rulon_count, ms.nF(rulon_count_float, 1)));
                    }
                }
            }

            /// CALCULATE COST
            if (costChoose.isChecked() && typeList.isChecked()) {
                if (inPrice.length() > 0) {
                    cost_not_void = Float.parseFloat(inPrice.getText().toString());

                    // Per-sheet pricing multiplies the fractional sheet count: 27.8 × 500 = 13900.
                    if (CT == 1) {
                        float final_cost = (cost_not_void * list_count_float);
                        result.append(getString(R.string.insol_total_cost, ms.nF(final_cost, 1), valute));

                        resObject.setObjCost(ms.nF(final_cost, 1));

                        // Saving manual input
                        saveInput = saveInput + "\n" + getString(R.string.insol_save_cost_list, inPrice.getText().toString(), valute);
                    } else if (CT == 2 && inCostSheetCount.length() > 0) {
                        pack_count_float = Float.parseFloat(inCostSheetCount.getText().toString());

                        // Packs are rounded up: 27.8 sheets with 8 per pack gives 3.47, so 4
                        // packs; at a price of 500 the cost is 2000.
                        pack_count_rounded = Math.ceil(list_count_float / pack_count_float);
                        pack_count_cost = pack_count_rounded * cost_not_void;

                        result.append(getString(R.string.insol_pack_count, ms.nF(pack_count_rounded, 0)));
                        result.append(getString(R.string.insol_total_cost, ms.nF(pack_count_cost, 2), valute));

                        // The saved cost is formatted to one decimal, while the displayed pack
                        // cost uses two.
                        resObject.setObjCost(ms.nF(pack_count_cost, 1));

                        // Saving manual input
                        saveInput = saveInput + "\n" + getString(R.string.insol_save_cost_pack, inPrice.getText().toString(), valute, inCostSheetCount.getText().toString());

                    }
                }

            }
            /// RULON MODE
            else if (costChoose.isChecked() && typeRulon.isChecked()) {
                // Roll pricing has no pack option; the fractional roll count is multiplied by the
                // price directly.
                if (inPrice.length() > 0) {
                    cost_not_void = Float.parseFloat(inPrice.getText().toString());
                    float rulon_cost = cost_not_void * rulon_count_float;

                    result.append(getString(R.string.insol_total_cost, ms.nF(rulon_cost, 1), valute));

                    resObject.setObjCost(ms.nF(rulon_cost, 1));

                    // Saving manual input
                    saveInput = saveInput + "\n" + getString(R.string.insol_save_cost_rulon, inPrice.getText().toString(), valute);

                }
            }

            if (weigthSwitch.isChecked()) {
                if (inWeigth.length() > 0) {
                    // cost_not_void is reused here to hold the density entered by the user, not a
                    // price.
                    cost_not_void = Float.parseFloat(inWeigth.getText().toString());

                    // Saving manual input
                    saveInput = saveInput + "\n" + getString(R.string.insol_save_density, inWeigth.getText().toString(),  WT == 1 ? getString(R.string.hint_kgm3) : getString(R.string.hint_lb));

                    // For the kg option the weight is density times total volume, for example 35 ×
                    // 1.0 = 35. For the lb option the volume is first multiplied by 1.308, so 35 ×
                    // 1.308 ≈ 45.8.
                    if (WT == 1) result.append(getString(R.string.insol_total_weight, ms.nF((cost_not_void * surf_volume_float), 1), getString(R.string.hint_kg)));
                    else if(WT == 2) result.append(getString(R.string.insol_total_weight, ms.nF((cost_not_void * (surf_volume_float * 1.308f)), 1), getString(R.string.hint_lb)));

                }
            }

        }

        // The shared text is the saved input followed by the full report, separated by a newline.
        share = saveInput + "\n" + result.getText().toString();

    }
}
