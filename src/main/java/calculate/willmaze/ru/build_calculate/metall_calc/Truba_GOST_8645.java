/*
 * Runs a weight and cost calculator for one table of rectangular tube sizes, shown as an Android
 * screen. Each size label in size is paired by index with a mass in weigth, and picking a size
 * stores that mass per unit length. solve() then works in one of two modes set by chek. Mode 1
 * turns an entered length into a mass, and mode 2 turns an entered mass into a length. An optional
 * piece count and price extend the result, and the same text feeds the share string and the save
 * object that checkResult() fills. Edits to the inputs, either spinner or a mode radio button all
 * lead back to solve() or a cleared form.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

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
import android.widget.TableRow;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Truba_GOST_8645 extends CalcActivity implements  TextWatcher {
    /**
     * mass is the per-unit-length mass of the selected size, parsed from weigth. costValue is the
     * entered price and rodCount the optional piece count, which solve() resets to 0 on each run.
     */
    float  mass, costValue, rodCount;
    /**
     * chek picks the mode: 1 means a length is entered in in7, 2 means a mass is entered in in8.
     * onecost is the price of one piece, allcost is onecost times rodCount, and onemass is the
     * per-piece mass entered in mode 2.
     */
    double  chek, l, allcost, onecost, ves, m, n, onemass;
    /**
     * Length of one piece: typed by the user in mode 1, or derived as onemass / mass in mode 2.
     */
    float oneLg;
    /**
     * sizeName is the label of the selected size, used in the saved input text. costType is the
     * label of the selected pricing option, appended after the price.
     */
    String sizeName, costType;
    /**
     * Currency label read from preferences in startSetup and inserted into every price shown.
     */
    public String valute;
    Spinner spinsize, metallcosts;
    EditText in7, in8, in9, in10;
    RadioButton length, massa;
    TextView costvalute, result;
    TableRow ldlina, lves;
    /**
     * Pricing mode from the cost spinner. 0 means the price is per 1000 mass units, 1 means per
     * mass unit, and 2 means per piece.
     */
    int costPos = 0;
    private FirebaseAnalytics firebaseAnalytics;
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    /**
     * Human-readable summary of the inputs, rebuilt by solve() and copied into the save object by
     * checkResult().
     */
    private String saveInput;
    /**
     * Size labels shown in the size spinner. The spinner position indexes both this array and
     * weigth, so the two must stay in the same order and pair entry for entry.
     */
    String[] size = new String[]{
            "15 * 10 * 1", "15 * 10 * 1.5", "15 * 10 * 2","20 * 10 * 1", "20 * 10 * 1.5", "20 * 10 * 2","20 * 15 * 1", "20 * 15 * 1.5", "20 * 15 * 2", "20 * 15 * 2.5","25 * 10 * 1", "25 * 10 * 1.5", "25 * 10 * 2", "25 * 10 * 2.5","25 * 15 * 1", "25 * 15 * 1.5", "25 * 15 * 2","25 * 15 * 2.5", "30 * 10 * 1", "30 * 10 * 1.5", "30 * 10 * 2","30 * 10 * 2.5", "30 * 10 * 3", "30 * 15 * 1","30 * 15 * 1.5", "30 * 15 * 2", "30 * 15 * 2.5","30 * 15 * 3", "30 * 20 * 1", "30 * 20 * 1.5", "30 * 20 * 2",
            "30 * 20 * 2.5", "30 * 20 * 3", "35 * 15 * 1.5", "35 * 15 * 2",
            "35 * 15 * 2.5", "35 * 15 * 3", "35 * 15 * 3.5", "35 * 20 * 1.5",
            "35 * 20 * 2", "35 * 20 * 2.5", "35 * 20 * 3", "35 * 20 * 3.5",
            "35 * 25 * 1.5", "35 * 25 * 2", "35 * 25 * 2.5", "35 * 25 * 3",
            "35 * 25 * 3.5", "40 * 15 * 2", "40 * 15 * 2.5", "40 * 15 * 3",
            "40 * 15 * 3.5", "40 * 15 * 4", "40 * 20 * 2", "40 * 20 * 2.5",
            "40 * 20 * 3", "40 * 20 * 3.5", "40 * 20 * 4", "40 * 25 * 2",
            "40 * 25 * 2.5", "40 * 25 * 3", "40 * 25 * 3.5", "40 * 25 * 4",
            "40 * 30 * 2", "40 * 30 * 2.5", "40 * 30 * 3", "40 * 30 * 3.5",
            "40 * 30 * 4", "42 * 20 * 2", "42 * 20 * 2.5", "42 * 20 * 3",
            "42 * 20 * 3.5", "42 * 20 * 4", "42 * 30 * 2", "42 * 30 * 2.5",
            "42 * 30 * 3", "42 * 30 * 3.5", "42 * 30 * 4", "45 * 20 * 2",
            "45 * 20 * 2.5", "45 * 20 * 3", "45 * 20 * 3.5", "45 * 20 * 4",
            "45 * 30 * 2", "45 * 30 * 2.5", "45 * 30 * 3", "45 * 30 * 3.5",
            "45 * 30 * 4", "50 * 25 * 2", "50 * 25 * 2.5", "50 * 25 * 3",
            "50 * 25 * 3.5", "50 * 25 * 4", "50 * 30 * 2", "50 * 30 * 2.5",
            "50 * 30 * 3", "50 * 30 * 3.5", "50 * 30 * 4", "50 * 35 * 2",
            "50 * 35 * 2.5", "50 * 35 * 3", "50 * 35 * 3.5", "50 * 35 * 4",
            "50 * 40 * 2", "50 * 40 * 2.5", "50 * 40 * 3", "50 * 40 * 3.5",
            "50 * 40 * 4", "60 * 25 * 2.5", "60 * 25 * 3", "60 * 25 * 3.5",
            "60 * 25 * 4", "60 * 25 * 5", "60 * 30 * 2.5", "60 * 30 * 3",
            "60 * 30 * 3.5", "60 * 30 * 4", "60 * 30 * 5", "60 * 40 * 3",
            "60 * 40 * 3.5", "60 * 40 * 4", "60 * 40 * 5", "70 * 30 * 3",
            "70 * 30 * 3.5", "70 * 30 * 4", "70 * 30 * 5", "70 * 30 * 6",
            "70 * 40 * 3", "70 * 40 * 3.5", "70 * 40 * 4", "70 * 40 * 5",
            "70 * 40 * 6", "70 * 50 * 3", "70 * 50 * 3.5", "70 * 50 * 4",
            "70 * 50 * 5", "70 * 50 * 6", "80 * 40 * 3", "80 * 40 * 3.5",
            "80 * 40 * 4", "80 * 40 * 5", "80 * 40 * 6", "80 * 40 * 7",
            "80 * 50 * 3", "80 * 50 * 3.5", "80 * 50 * 4", "80 * 60 * 3.5",
            "80 * 60 * 4", "80 * 60 * 5", "80 * 60 * 6", "80 * 60 * 7",
            "90 * 40 * 3.5", "90 * 40 * 4", "90 * 40 * 5", "90 * 40 * 6",
            "90 * 40 * 7", "90 * 60 * 4", "90 * 60 * 5", "90 * 60 * 6",
            "90 * 60 * 7", "100 * 40 * 4", "100 * 40 * 5", "100 * 40 * 6",
            "100 * 40 * 7", "100 * 50 * 4", "100 * 50 * 5", "100 * 50 * 6",
            "100 * 50 * 7", "100 * 70 * 4", "100 * 70 * 5", "100 * 70 * 6",
            "100 * 70 * 7", "110 * 40 * 4", "110 * 40 * 5", "110 * 40 * 6",
            "110 * 40 * 7", "110 * 50 * 4", "110 * 50 * 5", "110 * 50 * 6",
            "110 * 50 * 7", "110 * 60 * 4", "110 * 60 * 5", "110 * 60 * 6",
            "110 * 60 * 7", "120 * 40 * 5", "120 * 40 * 6", "120 * 40 * 7",
            "120 * 40 * 8", "120 * 60 * 5", "120 * 60 * 6", "120 * 60 * 7",
            "120 * 60 * 8", "120 * 80 * 5", "120 * 80 * 6", "120 * 80 * 7",
            "120 * 80 * 8", "140 * 60 * 5", "140 * 60 * 6", "140 * 60 * 7",
            "140 * 60 * 8", "140 * 80 * 5", "140 * 80 * 6", "140 * 80 * 7",
            "140 * 80 * 8", "140 * 120 * 6", "140 * 120 * 7", "140 * 120 * 8",
            "140 * 120 * 9", "150 * 80 * 6", "150 * 80 * 7",  "150 * 80 * 8",
            "150 * 80 * 9", "150 * 80 * 10", "150 * 100 * 6",  "150 * 100 * 7",
            "150 * 100 * 8", "150 * 100 * 9", "150 * 100 * 10",  "180 * 80 * 7",
            "180 * 80 * 8", "180 * 80 * 9", "180 * 80 * 10",  "180 * 80 * 12",
            "180 * 100 * 8", "180 * 100 * 9", "180 * 100 * 10",  "180 * 100 * 12",
            "180 * 150 * 8", "180 * 150 * 9", "180 * 150 * 10",  "180 * 150 * 12"};

    /**
     * Mass per unit length for each entry of size at the same index. Each value is parsed with
     * Float.parseFloat when its size is selected.
     */
    String[] weigth = new String[]{
            "0.348", "0.488","0.605", "0.426", "0.605","0.762", "0.505", "0.723", "0.919", "1.09", "0.505", "0.723",
            "0.919", "1.09", "0.583", "0.841", "1.08", "1.29", "0.583", "0.841",
            "1.08", "1.29", "1.48", "0.661", "0.959", "1.23", "1.48", "1.71",
            "0.74", "1.08", "1.39", "1.68", "1.95", "1.08", "1.39", "1.68",
            "1.95", "2.2", "1.19", "1.55", "1.88", "2.193", "2.47", "1.31",
            "1.7", "2.07", "2.42", "2.75", "1.55", "1.88", "2.19",
            "2.47", "2.73", "1.7", "2.07", "2.42", "2.75", "3.05",
            "1.86", "2.27", "2.66", "3.02", "3.36", "2.02", "2.47",
            "2.89", "3.3", "3.68", "1.77", "2.15", "2.52", "2.86",
            "3.17", "2.08", "2.54", "2.99", "3.41", "3.8", "1.86",
            "2.27", "2.66", "3.02", "3.36", "2.17", "2.66", "3.13",
            "3.57", "3.99", "2.17", "2.66", "3.13", "3.57", "3.99",
            "2.32", "2.86", "3.36", "3.85", "4.3", "2.49", "3.09",
            "3.6", "4.12", "4.62", "2.65", "3.25", "3.83", "4.39",
            "4.93", "3.05", "3.6", "4.12", "4.62", "5.55", "3.25",
            "3.83", "4.39", "4.93", "5.94", "4.3", "4.94", "5.56", "6.73",
            "4.3", "4.94", "5.56", "6.73", "7.8", "4.78", "5.49",
            "6.19", "7.51", "8.75", "5.25", "6.04", "6.82",
            "8.3", "9.69", "5.25", "6.04", "6.82",
            "8.3", "9.69", "10.99", "5.72", "6.59", "7.44", "7.14", "8.07", "9.87", "11.57",
            "13.19", "6.59", "7.14", "9.08", "10.63", "12.09", "8.7", "10.65", "12.51", "14.29",
            "8.07", "9.87", "11.57", "13.19",
            "8.7", "10.65", "12.51", "14.29",
            "9.96", "12.22", "14.4", "16.48", "8.7", "10.65", "12.51", "14.29",
            "9.33", "11.44", "13.46", "15.38",
            "9.96", "12.22", "14.4", "16.48",
            "11.44", "13.46", "15.38", "17.22", "13", "15.34", "17.58", "19.73", "14.58", "17.22",
            "19.78", "22.25", "14.58", "17.22",  "19.78", "22.25", "16.15", "19.11",
            "21.98", "24.76", "22.88", "26.37", "29.78", "33.10", "20.05",
            "23.08", "26.01", "28.86", "31.62", "21.93", "25.28",
            "28.53", "31.69", "34.76", "26.37",
            "29.78", "33.10", "36.33",
            "42.52", "32.29", "35.93",
            "39.47", "46.29", "38.57", "42.99",
            "47.32", "55.71"};

    /**
     * Looks up the mode radio buttons, the two mode layouts, the result view and the cost
     * controls. It must run before onCreate attaches the cost spinner adapter.
     */
    private void findView() {
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);
        result = findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
        costvalute = findViewById(R.id.costvalute);
        result = findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
    }

    /**
     * Wires the toolbar and footer buttons to inherited CalcActivity helpers and binds the save
     * bottom sheet. It then shows a notice view when the "metric" preference equals "imp". The hp
     * field used by the info button's lambda is created in startSetup, which onCreate calls first.
     */
    private void initUiButtons(){
        ivSave = findViewById(R.id.ivSave); ivShare = findViewById(R.id.ivShare); ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_truba_8645");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn); ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(Truba_GOST_8645.this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn); ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(Truba_GOST_8645.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn); ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns); showBtns.setOnClickListener(v -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn); backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView); backView.setOnClickListener(v -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The bottom-sheet behavior must exist before setupSaveSheet() is called on the next step.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        super.setupSaveSheet();

        // Any failure while reading the preference or showing the notice is printed and ignored,
        // so screen setup continues.
        try{
            SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(Truba_GOST_8645.this);
            if (sPref.getString("metric", "si").equals("imp")){
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        setupSubsPrefs();
    }

    /**
     * Recomputes the whole result from the current inputs and rebuilds saveInput and share. It
     * first resets the result, the piece count and the total, so values from an earlier run never
     * leak into this one. An empty main field clears the output and returns. A non-numeric field
     * returns at once, leaving whatever text has been built so far and skipping the share string.
     */
    private void solve(){
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;
        // Length mode: mass of one piece is mass times the entered length.
        if(chek == 1){
            if(in7.length() == 0){
                result.setText("");
                return;
            } else {
                if (!ms.isNumber(in7)) return;
                oneLg = Float.parseFloat(in7.getText().toString());
                // Example: with mass 2.0 and a length of 6, pieceMass is 12.0, and a count of 10
                // gives a total of 120.0 and a total length of 60.
                double pieceMass = mass * oneLg;
                result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(pieceMass, 3))));
                saveInput = getString(R.string.tubeABS) + " " + sizeName;
                saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
                // The piece count is optional. Without it rodCount stays at the 0 set above.
                if(in9.length() != 0){
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    result.append(getString(R.string.metal_itog2, ms.nF(rodCount * pieceMass, 3), ms.nF((double) (rodCount * oneLg), 3)));
                    saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
                }
                if (in10.length() != 0){
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // Example with pieceMass 12: a price of 50000 gives 50000 / 1000 * 12 = 600
                    // per piece in mode 0, 600000 in mode 1, and 50000 in mode 2. The total is
                    // then onecost times rodCount, which is 0 when no count was entered.
                    if(costPos == 0) onecost = (costValue / 1000) * pieceMass;
                    if(costPos == 1) onecost = (costValue * pieceMass);
                    if(costPos == 2) onecost = costValue;
                    allcost = (onecost * rodCount);

                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }
        // Mass mode: the entered mass of one piece is divided by the per-unit mass to get the
        // piece length.
        if(chek == 2){
            if(in8.length() == 0){
                result.setText("");
                return;
            } else {
                if (!ms.isNumber(in8)) return;
                onemass = Float.parseFloat(in8.getText().toString());
                // Example: with mass 2.0 and an entered mass of 12, oneLg is 6.0. A count of 10
                // then gives a total length of 60 and a total mass of 120.
                oneLg = (float) (onemass / mass);
                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
                saveInput = getString(R.string.tubeABS) + " " + sizeName;
                saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);
                if(in9.length() != 0){
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    result.append(getString(R.string.metal_itog4, ms.nF((double) (rodCount * oneLg), 3), ms.nF(rodCount * onemass, 2)));
                    saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
                }
                if (in10.length() != 0){
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                        // Same three pricing rules as length mode, but applied to the entered
                        // per-piece mass instead of a computed one.
                        if(costPos == 0) onecost = (costValue / 1000) * onemass;
                        if(costPos == 1) onecost = costValue * onemass;
                        if(costPos == 2) onecost = costValue;
                        allcost = (onecost * rodCount);

                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }

        // allcost is reset at the start of solve, so it holds only a total computed in this run.
        // It is copied to the result object only when nonzero.
        if (allcost != 0) {
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }

        // Share text combines the two title strings, the input summary and the displayed result,
        // which copyToClip() and share() in the parent use.
        share = getString(R.string.title_metall_truba_profil) + " "
                + getString(R.string.title_metall_truba_profil_864568) +"\n"
                + saveInput + "\n"
                + result.getText().toString();
    }

    /**
     * Creates the helpers used by every other method (hp, ms, ac, resObject) and reads the
     * currency preference, with "руб" as the default. onCreate calls it before anything that
     * touches these fields.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(Truba_GOST_8645.this);
        valute = sPref.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Called after any watched input changes, so every edit recomputes the result at once.
     */
    public void afterTextChanged(Editable s) {
            solve();
    }
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Fills the shared save object with the image key, title and timestamp. Input, result and
     * currency are added only when a result is shown. Otherwise a toast asks for input, but the
     * partly filled object is still returned. The cost field, if any, was set earlier by solve().
     */
    @Override
    public ResObject checkResult(){
        resObject.setObjImage("metaltube_ab");
        resObject.setObjTitle(getString(R.string.title_metall_truba_profil) + " "
                + getString(R.string.title_metall_truba_profil_864568));
        resObject.setDate(hp.time());
        if(result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(Truba_GOST_8645.this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    /**
     * Empties the four inputs and the result view. It does not reset chek, the spinners, saveInput
     * or share.
     */
    @Override
    public void clean(){
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * Runs the default back handling and then finishes the activity explicitly.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Setup order matters here. startSetup creates ms, hp and valute before initUiButtons and the
     * text-field wiring use them. Length mode is set before any watcher or spinner callback can
     * call solve(). findView runs before the cost spinner adapter is set on metallcosts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_truba__gost_8645);
        startSetup();
        initUiButtons();

        chek = 1;

        findView();
        // Each input is handed to ms.tw along with this activity, which is the TextWatcher whose
        // afterTextChanged runs solve().
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);
        // The price label includes the currency read in startSetup.
        costvalute = findViewById(R.id.costvalute); costvalute.setText(getString(R.string.cost_valute, valute));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.helvspinner, size);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(adapter);
        spinsize.setSelection(0);

        // The size listener is what sets mass and sizeName. Until it fires, mass stays 0 and
        // sizeName stays null.
        spinsize.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener(){
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId){
                        // The adapter is built from size, so selectedItemPosition indexes size and
                        // weigth alike.
                        String weigthStr = weigth[selectedItemPosition];
                        sizeName = size[selectedItemPosition];
                        mass = Float.parseFloat(weigthStr);
                        solve();
                    }
                    @Override public void onNothingSelected(AdapterView<?> parent){ }
                }
        );

        // The pricing spinner uses the metallcosts string array. Its first three positions map to
        // costPos 0, 1 and 2 in solve().
        ArrayAdapter<CharSequence> adaptercost = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
        adaptercost.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adaptercost);
        metallcosts.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener(){
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId){
                        // The label is read from the same resource array as the adapter, so it
                        // matches the visible choice.
                        costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];
                        // Only positions 0 to 2 change costPos and trigger a new result. Any other
                        // position leaves both costPos and the shown result as they were.
                        switch (selectedItemPosition){
                            case 0:
                                costPos = 0;
                                solve();
                                break;
                            case 1:
                                costPos = 1;
                                solve();
                                break;
                            case 2:
                                costPos = 2;
                                solve();
                                break;
                        }
                    }
                    @Override public void onNothingSelected(AdapterView<?> parent){ }
                }
        );
    }

    /**
     * Switches between length mode and mass mode when a radio button is clicked. It shows the
     * matching input layout and empties every field and the result, so values typed in one mode
     * never carry into the other.
     */
    public void onRadioButtonClicked(View view){
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.length:
                // Only the mode value depends on the button being checked. The layout swap and the
                // clearing below run on every click of this button.
                if (checked) chek = 1;
                    ldlina.setVisibility(View.VISIBLE);
                    lves.setVisibility(View.GONE);
                    in7.setText("");
                    in8.setText("");
                    in9.setText("");
                    in10.setText("");
                    result.setText("");
                break;
            case R.id.massa:
                if (checked) chek = 2;
                ldlina.setVisibility(View.GONE);
                lves.setVisibility(View.VISIBLE);
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                break;
        }
    }

}
