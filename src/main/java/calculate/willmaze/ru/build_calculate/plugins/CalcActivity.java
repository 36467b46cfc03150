package calculate.willmaze.ru.build_calculate.plugins;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base of every calculator screen. A screen looks up the shared views itself (the ids of the
 * calc_* include layouts) into these fields, sets hp, ms, ac and resObject, and then calls the
 * setup methods it needs: setupMeasure, setupSaveSheet, setupSubsPrefs, setupConcreteChips.
 * A screen overrides clean() to empty its fields and checkResult() to fill resObject for saving;
 * share holds the text that copy and share send.
 */
public class CalcActivity extends AppCompatActivity implements SaveBottomFragment.saveStat {

    public Helpfull hp;
    public MainSolve ms;
    public NewAmericanConverter ac;
    public ResObject resObject;
    public InputKeyboard mCustomKeyboard;

    /**
     * The result text that copy and share send. Each screen rebuilds it on every solve.
     */
    public String share = "";
    /**
     * True while the imperial (feet and inches) fields are active; changeMetric sets it.
     */
    public Boolean FOOTRUN = false;
    /**
     * Unit mark put after imperial sizes in the saved input.
     */
    public String ftHint = "ft' inch\"";
    public float pi = (float) Math.PI;
    /**
     * mm² in m², cm³ in m³.
     */
    public float mil = 1000000;

    // toolbar and function view (calc_toolbar, calc_function_view)
    /**
     * The screen's result text.
     */
    public TextView result;
    public ImageView showBtns, ivCalcBtn, ivClearBtn, ivSave, ivShare, ivCopy, mainScheme, resultIcon;
    public LinearLayout calcFunctionView, moreBtnsLayout;

    // measure card (calc_measure_card) and the two input sets
    public CardView measureLayout;
    public ToggleButton metricSwitch;
    public TextView tvSystemMetr, tvSystemImp, ftInfoBtn, nonImpInfo;
    public LinearLayout metricParams, footParams;
    public ConstraintLayout usInfoCont;
    public int metricActiveColor, metricDisableColor;

    // purchase panel (calc_purchase_panel)
    public ConstraintLayout purchaseNotCont, purchaseExistCont;
    public TextView purchaseTryBtn, purchaseActiveName;

    // save sheet (calc_save_sheet)
    public View backView;
    public BottomSheetBehavior<?> saveBottomSheet;
    public BottomSheetBehavior<?> concreteMobilityInfoSheet;
    private SaveBottomFragment saveFragment;

    // concrete mix (calc/ and Fundaments/ screens)
    public CardView concreteResultCard, concreteParamsCard;
    public ChipGroup concreteMarkChipsGroup, concreteCementChipsGroup, concreteSandChipsGroup,
            concreteBreakStoneChipsGroup, concreteMobilityChipsGroup;
    public LinearLayout concreteParamsCont, concreteProportionsLayout;
    public SwitchMaterial concreteSwitch;
    public View concreteSwitchCont;
    public ConstraintLayout concreteMobilityInfo;
    public TextView concreteResultInputs, concreteResultParams, concreteDescriptionText, concreteResult,
            cementRatioText, sandRatioText, gravelRatioText, waterRatioText;
    /**
     * Volume in m³ that solveConcrete mixes; resultVolume is the same volume as shown text.
     */
    public double concreteVolume;
    public String resultVolume = "";
    public String concreteRatioForSave = "";
    public String concreteMark = "", concreteCementType = "", concreteSandType = "",
            concreteBrickstoneType = "", concreteMobility = "";
    private int concreteGrade, cementGrade, sandWater, gravelWater, mobilityCm;

    /**
     * Shows the activity's title (its manifest label) in calc_toolbar.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        TextView title = findViewById(R.id.calc_title);
        if (title != null) title.setText(getTitle());
    }

    /**
     * Empties the screen's fields. Screens override it.
     */
    public void clean() {
    }

    /**
     * The object the save sheet stores. Screens override it to set image, title, date, input and
     * result; an empty result means there is nothing to save.
     */
    public ResObject checkResult() {
        return resObject;
    }

    public void showFunctionView() {
        toggle(calcFunctionView);
    }

    /**
     * Shows or hides the extra buttons together with the function view they sit in; they count as
     * shown only while both are.
     */
    public void showMoreBtns() {
        View functionView = calcFunctionView != null ? calcFunctionView : findViewById(R.id.function_view);
        boolean show = moreBtnsLayout.getVisibility() != View.VISIBLE
                || (functionView != null && functionView.getVisibility() != View.VISIBLE);
        moreBtnsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (functionView != null) functionView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Flips a view between shown and gone; returns true when it was shown before.
     */
    private boolean toggle(View view) {
        boolean shown = view.getVisibility() == View.VISIBLE;
        view.setVisibility(shown ? View.GONE : View.VISIBLE);
        return shown;
    }

    /**
     * Applies the stored unit system ("metric" setting: "si" or "imp") and the "metric_panel"
     * setting to the measure card. Call it after measureLayout, metricSwitch, tvSystemMetr,
     * tvSystemImp and the params are looked up.
     */
    public void setupMeasure() {
        metricActiveColor = ContextCompat.getColor(this, R.color.calc_metric_active);
        metricDisableColor = ContextCompat.getColor(this, R.color.calc_metric_disable);
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            if (measureLayout != null)
                measureLayout.setVisibility(sp.getBoolean("metric_panel", true) ? View.VISIBLE : View.GONE);
            metricSwitch.setChecked(!sp.getString("metric", "si").equals("si"));
            changeMetric();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches between the metric and the imperial input set after metricSwitch changed. The
     * fields are emptied first, while FOOTRUN still names the old set.
     */
    public void changeMetric() {
        try {
            boolean imperial = metricSwitch.isChecked();
            clean();
            FOOTRUN = imperial;
            tvSystemImp.setTypeface(null, imperial ? Typeface.BOLD : Typeface.NORMAL);
            tvSystemMetr.setTypeface(null, imperial ? Typeface.NORMAL : Typeface.BOLD);
            tvSystemImp.setTextColor(imperial ? metricActiveColor : metricDisableColor);
            tvSystemMetr.setTextColor(imperial ? metricDisableColor : metricActiveColor);
            if (footParams != null && metricParams != null)
                hp.footUiChange(this, imperial, footParams, metricParams);
            if (usInfoCont != null) usInfoCont.setVisibility(imperial ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyToClip() {
        hp.copybuff(this, share);
    }

    public void share() {
        hp.shareText(share, this);
    }

    /**
     * The share text with the indents of the result lines and runs of empty lines removed.
     */
    public String shareFromRoofsClean() {
        return cleanShareText(share);
    }

    public String shareFromWoodClean() {
        return cleanShareText(share);
    }

    private String cleanShareText(String text) {
        return text.replaceAll("(?m)^[ \\t]+", "").replaceAll("\n{3,}", "\n\n").trim();
    }

    /**
     * Hides the save sheet (saveBottomSheet, set by the screen from its save_bottom_sheet) and
     * puts the save form, SaveBottomFragment, into its bottom_sheet_container.
     */
    public void setupSaveSheet() {
        saveBottomSheet.setHideable(true);
        saveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        saveBottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN && backView != null)
                    backView.setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        if (findViewById(R.id.bottom_sheet_container) != null) {
            saveFragment = new SaveBottomFragment();
            saveFragment.setListener(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.bottom_sheet_container, saveFragment)
                    .commit();
        }
    }

    /**
     * Opens the save sheet for the screen's result; with nothing to save (no result and no
     * input; a list screen such as LumberList keeps all it saves in the input) the screen's
     * checkResult has already told the user, and the sheet stays closed.
     */
    public void showSaveFragment() {
        ResObject saveObject = checkResult();
        if (saveFragment == null || saveObject == null
                || (TextUtils.isEmpty(saveObject.getObjResult())
                        && TextUtils.isEmpty(saveObject.getObjInput())))
            return;
        saveFragment.setSaveObject(saveObject);
        if (backView != null) backView.setVisibility(View.VISIBLE);
        saveBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void hideBottomSheet() {
        View focus = getCurrentFocus();
        if (focus != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        if (saveBottomSheet != null) saveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (concreteMobilityInfoSheet != null)
            concreteMobilityInfoSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (backView != null) backView.setVisibility(View.GONE);
    }

    /**
     * Called by the save form after saving or on its cancel button.
     */
    @Override
    public void closeSaveSheet() {
        hideBottomSheet();
    }

    /**
     * Unpaid: the offer; with an active subscription: its name. The offer's button is left
     * without a click: the purchase dialog is injected only under MainActivity (the main page and
     * its purchase button open it).
     */
    public void setupSubsPrefs() {
        AppPrefs appPrefs = new AppPrefs(this);
        int activeName = 0;
        if (appPrefs.getSubsSixMonthAdvFunc()) activeName = R.string.calc_subs_adv_six_months;
        else if (appPrefs.getSubsThreeMonthAdvFunc()) activeName = R.string.calc_subs_adv_three_months;
        else if (appPrefs.getSubsOneMonthAdvFunc()) activeName = R.string.calc_subs_adv_one_month;
        else if (appPrefs.getSubsOneYearNoAds()) activeName = R.string.calc_subs_no_ads_one_year;
        else if (appPrefs.getSubsSixMonthNoAds()) activeName = R.string.calc_subs_no_ads_six_months;
        else if (appPrefs.getSubsThreeMonthNoAds()) activeName = R.string.calc_subs_no_ads_three_months;

        if (activeName == 0) {
            purchaseExistCont.setVisibility(View.GONE);
            purchaseNotCont.setVisibility(View.VISIBLE);
        } else {
            purchaseNotCont.setVisibility(View.GONE);
            purchaseExistCont.setVisibility(View.VISIBLE);
            purchaseActiveName.setText(activeName);
        }
    }

    /**
     * Shows a scheme picture in mainScheme.
     */
    public void loadScheme(int scheme) {
        Glide.with(this).load(scheme).fitCenter().into(mainScheme);
    }

    /**
     * Lights resultIcon green while there is a result to share, red when there is none.
     */
    public void resultAnim() {
        if (resultIcon == null) return;
        resultIcon.setImageResource(share == null || share.isEmpty() ? R.drawable.ic_light_red : R.drawable.ic_light_green);
        hp.fadein(this, resultIcon);
    }

    /*
     * Concrete mix. The screen sets concreteVolume (m³) and resultVolume before it calls
     * solveConcrete; the chips choose mark, cement, sand, crushed stone and mobility.
     */

    /**
     * Fills the five chip groups from the calc_concrete_* arrays, checks the usual choice of each
     * and recomputes the mix on every change. Call it after the concrete views are looked up.
     */
    public void setupConcreteChips() {
        fillChips(concreteMarkChipsGroup, R.array.calc_concrete_marks, 2);
        fillChips(concreteCementChipsGroup, R.array.calc_concrete_cements, 0);
        fillChips(concreteSandChipsGroup, R.array.calc_concrete_sands, 2);
        fillChips(concreteBreakStoneChipsGroup, R.array.calc_concrete_breakstones, 1);
        fillChips(concreteMobilityChipsGroup, R.array.calc_concrete_mobilities, 1);
        readConcreteChips();
        concreteSwitch.setOnCheckedChangeListener((button, checked) -> applyConcreteSwitch());
        applyConcreteSwitch();
    }

    private void fillChips(ChipGroup group, int names, int checked) {
        String[] items = getResources().getStringArray(names);
        group.removeAllViews();
        group.setSingleSelection(true);
        group.setSelectionRequired(true);
        for (int i = 0; i < items.length; i++) {
            Chip chip = new Chip(this);
            chip.setId(View.generateViewId());
            chip.setText(items[i]);
            chip.setCheckable(true);
            group.addView(chip);
            if (i == checked) group.check(chip.getId());
        }
        group.setOnCheckedChangeListener((chipGroup, id) -> {
            readConcreteChips();
            solveConcrete();
        });
    }

    private int checkedIndex(ChipGroup group) {
        int index = group.indexOfChild(group.findViewById(group.getCheckedChipId()));
        return Math.max(index, 0);
    }

    private void readConcreteChips() {
        int mark = checkedIndex(concreteMarkChipsGroup);
        int cement = checkedIndex(concreteCementChipsGroup);
        int sand = checkedIndex(concreteSandChipsGroup);
        int stone = checkedIndex(concreteBreakStoneChipsGroup);
        int mobility = checkedIndex(concreteMobilityChipsGroup);
        concreteGrade = getResources().getIntArray(R.array.calc_concrete_mark_grades)[mark];
        cementGrade = getResources().getIntArray(R.array.calc_concrete_cement_grades)[cement];
        sandWater = getResources().getIntArray(R.array.calc_concrete_sand_water)[sand];
        gravelWater = getResources().getIntArray(R.array.calc_concrete_breakstone_water)[stone];
        mobilityCm = getResources().getIntArray(R.array.calc_concrete_mobility_cm)[mobility];
        concreteMark = getResources().getStringArray(R.array.calc_concrete_marks)[mark];
        concreteCementType = getResources().getStringArray(R.array.calc_concrete_cements)[cement];
        concreteSandType = getResources().getStringArray(R.array.calc_concrete_sands)[sand];
        concreteBrickstoneType = getResources().getStringArray(R.array.calc_concrete_breakstones)[stone];
        concreteMobility = getResources().getStringArray(R.array.calc_concrete_mobilities)[mobility];
        if (concreteDescriptionText != null)
            concreteDescriptionText.setText(getResources().getStringArray(R.array.calc_concrete_mark_uses)[mark]);
    }

    /**
     * Tapping the switch's container flips the switch; a tap on the switch itself has flipped it
     * already.
     */
    public void concreteSwitchClick() {
        if (concreteSwitchCont != null) concreteSwitch.toggle();
        else applyConcreteSwitch();
    }

    private void applyConcreteSwitch() {
        concreteParamsCont.setVisibility(concreteSwitch.isChecked() ? View.VISIBLE : View.GONE);
        solveConcrete();
    }

    /**
     * Mix for concreteVolume by the concrete calculator's method: water from mobility and the
     * aggregates, cement from the cement-water ratio the mark needs, then crushed stone and sand
     * per m³, all scaled to the volume. Aggregates are taken at 10 % moisture.
     */
    public void solveConcrete() {
        concreteResultInputs.setText("");
        concreteResultParams.setText("");
        concreteRatioForSave = "";
        concreteProportionsLayout.setVisibility(View.GONE);
        if (!concreteSwitch.isChecked() || !(concreteVolume > 0)) {
            concreteResultCard.setVisibility(View.GONE);
            return;
        }
        double cementWater = concreteGrade / (cementGrade * 0.52) + 0.5;
        double water = (mobilityCm + 12.5) * 300.0 / (mobilityCm + 21) - 10 - 10 + gravelWater + sandWater;
        double cement = cementWater * water;
        double gravel = 1000.0 / ((Math.sqrt(cement / 3.12 + water - 170.0) * 0.036 + 1.0) * 0.51 / 1.6 + 1 / 2.7);
        double sand = (1000.0 - (cement / 3.12 + water + gravel / 2.7)) * 2.66;

        concreteResultInputs.setText(getString(R.string.calc_concrete_inputs, concreteMark, concreteCementType,
                concreteSandType, concreteBrickstoneType, concreteMobility, resultVolume));
        concreteResultParams.setText(getString(R.string.calc_concrete_params,
                ms.nF(cement * concreteVolume, 0), ms.nF(sand * concreteVolume, 0),
                ms.nF(gravel * concreteVolume, 0), ms.nF(water * concreteVolume, 0)));
        cementRatioText.setText("1");
        sandRatioText.setText(ms.nF(sand / cement, 1));
        gravelRatioText.setText(ms.nF(gravel / cement, 1));
        waterRatioText.setText(ms.nF(water / cement, 2));
        concreteRatioForSave = getString(R.string.calc_concrete_ratio, ms.nF(sand / cement, 1),
                ms.nF(gravel / cement, 1), ms.nF(water / cement, 2));
        concreteProportionsLayout.setVisibility(View.VISIBLE);
        concreteResultCard.setVisibility(View.VISIBLE);
    }

    /**
     * The concrete part is for metric input only: hidden in imperial mode, back in metric mode.
     */
    public void hideConcreteSolver() {
        concreteParamsCard.setVisibility(View.GONE);
        concreteResultCard.setVisibility(View.GONE);
    }

    public void showConcreteSolver() {
        concreteParamsCard.setVisibility(View.VISIBLE);
        applyConcreteSwitch();
    }

    /**
     * For a layout that has its own mobility info sheet (concreteMobilityInfoSheet).
     */
    public void setupInfoSheet() {
        concreteMobilityInfoSheet.setHideable(true);
        concreteMobilityInfoSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void showConcreteMobilityInfo() {
        if (concreteMobilityInfoSheet != null) {
            if (backView != null) backView.setVisibility(View.VISIBLE);
            concreteMobilityInfoSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        MainSolve mainSolve = new MainSolve();
        mainSolve.context(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.calc_concrete_mobility_title)
                .setMessage(mainSolve.boldMobilityInfo())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
