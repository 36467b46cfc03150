/*
 * Computes the volume of a rectangular excavation from three dimensions, and optionally the soil
 * mass from a density and the dig and export costs from per-volume prices. There are two input
 * sets: metric fields with a unit spinner per dimension, and imperial fields that take foot-inch
 * text through a custom keyboard and a converter. Text changes reported to afterTextChanged,
 * spinner picks, the cost toggle and onResume all recompute through solve or solveFoot, chosen by
 * the FOOTRUN flag. Each run resets resObject and rebuilds the result text, saveInput and share,
 * which saving, copying and sharing read afterwards.
 */
package calculate.willmaze.ru.build_calculate.excavations;

import android.content.Intent;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class ExcavStraight extends CalcActivity implements TextWatcher{
    private NumberFormat volumeFormat, weightFormat, intFormat;
    private FirebaseAnalytics firebaseAnalytics;
    EditText in1, in2, in3, dens, inExP, inOutP, fin1, fin2, fin3, fdens;
    /**
     * State shared by both solvers: dimA..dimC hold the parsed dimensions (converted in place by
     * conversion on the metric path), and the volume, density and mass fields hold the latest
     * computed values.
     */
    float volumeCopy, dimA, dimB, dimC, volumeM3, volumeYD, density, masslb, masskg, spareE, spareF, spareG;
    /**
     * Selects the imperial path in every dispatch point; only changeMetric changes it, so it
     * starts on the metric path.
     */
    Boolean FOOTRUN = false;
    /**
     * Set only by costChecked; when false neither solver adds price lines and the saved cost stays
     * 0.
     */
    boolean PRICE;
    private String valute, saveInput;
    private String in1hint, in2hint, in3hint;
    TextView result, cur1, cur2, tvExcavatPrice, tvExprtPrice;
    /**
     * unitA..unitC hold the spinner codes 1 to 3 that conversion reads; before any selection they
     * are 0, which conversion treats like code 1. koffmy is cubic meters per cubic yard, so
     * dividing m³ by it gives yd³.
     */
    double unitA, unitB, unitC, koffmy = 0.764554;
    private Spinner sp1, sp2, sp3;
    private LinearLayout save_bottom_sheet, costLay;
    private SwitchMaterial costToogle;
    private ConstraintLayout usInfoCont;
    private CardView usSendBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excav_straight);
        startSetup();
        initUiButtons();
        costToogle = findViewById(R.id.costToogle);
        costToogle.setOnClickListener(view -> {
            costChecked();
        });

        costLay = findViewById(R.id.costLay);

        // Only the four imperial fields are bound to the foot-inch keyboard; onBackPressed checks
        // this keyboard before closing the screen.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fdens);

        cur1 = findViewById(R.id.cur1);
        cur1.setText(valute);
        cur2 = findViewById(R.id.cur2);
        cur2.setText(valute);
        fin1 = findViewById(R.id.fin1);
        // Each field is handed to ms.tw together with this activity as the TextWatcher, so edits
        // lead to afterTextChanged and a new calculation.
        ms.tw(fin1, this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);
        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this);
        fdens = findViewById(R.id.fdens);
        ms.tw(fdens, this);


        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);
        dens = findViewById(R.id.dens);
        ms.tw(dens, this);
        inExP = findViewById(R.id.inExP);
        ms.tw(inExP, this);
        inOutP = findViewById(R.id.inOutP);
        ms.tw(inOutP, this);
        ///METRICS\\\
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> {
            changeMetric();
        });
        ///END\\\
        volumeFormat = NumberFormat.getInstance();
        volumeFormat.setMaximumFractionDigits(2);
        weightFormat = NumberFormat.getInstance();
        weightFormat.setMaximumFractionDigits(1);
        intFormat = NumberFormat.getInstance();
        intFormat.setMaximumFractionDigits(0);
        result = findViewById(R.id.result);
        sp1 = findViewById(R.id.sp1);
        sp2 = findViewById(R.id.sp2);
        sp3 = findViewById(R.id.sp3);
        // Called only after the metric switch and layouts are found, both here and in
        // initUiButtons.
        super.setupMeasure();
        // Spinner positions 0, 1 and 2 become unit codes 1, 2 and 3 for conversion. The label at
        // the same position is kept as the unit hint written into saveInput. The initial selection
        // made by the Spinner also comes through here and triggers solve.
        ArrayAdapter<CharSequence> adapterSp1 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapterSp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(adapterSp1);
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                in1hint = getResources().getStringArray(R.array.mat_lg_type)[position];
                switch (position) {
                    case 0:
                        unitA = 1;
                        solve();
                        break;
                    case 1:
                        unitA = 2;
                        solve();
                        break;
                    case 2:
                        unitA = 3;
                        solve();
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same mapping as the first spinner, for the second dimension (unitB and in2hint).
        ArrayAdapter<CharSequence> adapterSp2 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapterSp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setAdapter(adapterSp2);
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                in2hint = getResources().getStringArray(R.array.mat_lg_type)[position];
                switch (position) {
                    case 0:
                        unitB = 1;
                        solve();
                        break;
                    case 1:
                        unitB = 2;
                        solve();
                        break;
                    case 2:
                        unitB = 3;
                        solve();
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same mapping again, for the third dimension (unitC and in3hint).
        ArrayAdapter<CharSequence> adapterSp3 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapterSp3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp3.setAdapter(adapterSp3);
        sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                in3hint = getResources().getStringArray(R.array.mat_lg_type)[position];
                switch (position) {
                    case 0:
                        unitC = 1;
                        solve();
                        break;
                    case 1:
                        unitC = 2;
                        solve();
                        break;
                    case 2:
                        unitC = 3;
                        solve();
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        checkStateAndDebug();
    }
    @Override
    public void clean(){
        in1.setText("");
        in2.setText("");
        in3.setText("");
        dens.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fdens.setText("");
        result.setText("");
    }
    private void checkStateAndDebug(){
    }
    /**
     * Sample metric inputs: with all three spinners on code 1 they give 3.6 * 12 * 6 = 259.2 m³
     * and, at density 1100, a mass of 285,120 kg.
     */
    private void debugConfig(){
        in1.setText("3.6");
        in2.setText("12");
        in3.setText("6");
        dens.setText("1100");

    }
    /**
     * Wires the toolbar icons, the metric switch, the function view buttons and the save bottom
     * sheet. saveBottomSheet must be assigned before super.setupSaveSheet runs.
     */
    private void initUiButtons(){
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> {
            copyToClip();
        });
        ivShare.setOnClickListener(view -> {
            share();
        });
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            // Logs an analytics event each time saving is attempted, whether or not a result
            // exists.
            IgluApp.addEvent("calc_func", "save_result", "try_excav_straight");
        });
        ///METRICS\\\
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> {
            changeMetric();
        });
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);
        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);
        usInfoCont = findViewById(R.id.usInfoCont);
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(view -> {
            hp.dev_email_measure(this);
        });
        ///END\\\
        //Show function view
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(this);
        });
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent i = new Intent(this, Calculator.class);
            startActivity(i);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> {
            this.clean();
        });
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            super.showFunctionView();
        });
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> {
            hideBottomSheet();
        });
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // BottomSheetBehavior.from needs the sheet view to be a child of a CoordinatorLayout in
        // the inflated layout.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
    }
    @Override
    public void changeMetric(){
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()){
                this.clean();
                hp.footUiChange(this,true,footParams,metricParams);
                FOOTRUN = true;
                hp.footsolve_show(this);
                ((TextView) findViewById(R.id.tvExcavatPrice)).setText(R.string.excavat_exc_input_yd);
                ((TextView) findViewById(R.id.tvExprtPrice)).setText(R.string.excavat_out_input_yd);
                IgluApp.addEvent("solve_param","foot_func","switch_done");
            }else {
                this.clean();
                hp.footUiChange(this,false,footParams,metricParams);
                FOOTRUN = false;
                ((TextView) findViewById(R.id.tvExcavatPrice)).setText(R.string.excavat_exc_input);
                ((TextView) findViewById(R.id.tvExprtPrice)).setText(R.string.excavat_out_input);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Must run first in onCreate: hp, ms, ac and resObject are used by listeners and solvers that
     * can fire during the later setup. The currency label comes from the shared preference
     * "valute", falling back to "руб".
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        valute = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }
    /**
     * Shows or hides the price inputs, then recomputes at once so the cost lines appear or
     * disappear without further typing.
     */
    private void costChecked(){
        if (costToogle.isChecked()){
            costLay.setVisibility(View.VISIBLE);
            PRICE = true;
        }else {
            costLay.setVisibility(View.GONE);
            PRICE = false;
        }
        if (FOOTRUN) solveFoot(); else solve();
    }

    /**
     * Code 2 divides a dimension by 100 and code 3 by 1000; code 1 or 0 leaves it unchanged. For
     * example, 250 with code 2 becomes 2.5. It changes dimA..dimC in place, so it must run exactly
     * once, right after parsing.
     */
    private void conversion() {
        if (unitA == 2) {
            dimA = dimA / 100;
        }
        if (unitA == 3) {
            dimA = dimA / 1000;
        }
        if (unitB == 2) {
            dimB = dimB / 100;
        }
        if (unitB == 3) {
            dimB = dimB / 1000;
        }
        if (unitC == 2) {
            dimC = dimC / 100;
        }
        if (unitC == 3) {
            dimC = dimC / 1000;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FOOTRUN){
            solveFoot();
        }else {
            solve();
        }
    }

    /**
     * Unit label added after each imperial dimension in the saved input text.
     */
    private String ftHint = "ft\' inch\"";

    /**
     * Imperial solver. The converted dimensions are multiplied and divided by 1728 (in³ per ft³)
     * and by 27 (ft³ per yd³). For example, 36 by 36 by 36 gives 46656 / 1728 = 27, and 27 / 27 =
     * 1 yd³, shown as about 0.76 m³. Density is per yd³, giving pounds first and then kilograms.
     * Prices multiply the yd³ volume.
     */
    private void solveFoot() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share="";
        // The converter is called before the emptiness check, which then tests the raw text length
        // rather than the converted values.
        dimA = ac.converter(fin1.getText().toString(), fin1);
        dimB = ac.converter(fin2.getText().toString(), fin2);
        dimC = ac.converter(fin3.getText().toString(), fin3);

        boolean b1 = fin1.length() == 0, b2 = fin2.length() == 0, b3 = fin3.length() == 0;

        // Unlike the metric path, a missing dimension shows an error message here instead of a
        // blank result.
        if (b1 | b2 | b3) {
            result.setText(R.string.error_empty_fields);
            return;
        }
        // cubic inches -> cubic yards
        volumeYD = (dimA * dimB * dimC) / (1728) / 27;
        volumeM3 = (float) (volumeYD / 1.307951);
        result.setText(ms.spaceFix(getString(R.string.volume_res1)));
        result.append(ms.spaceFix(getString(R.string.volume_resY, volumeFormat.format(volumeYD))));
        result.append(ms.spaceFix(getString(R.string.volume_resM, volumeFormat.format(volumeM3))));
        saveInput = getString(R.string.volume_input, fin1.getText().toString(), ftHint)
                + "\n" + getString(R.string.volume_input1, fin2.getText().toString(), ftHint)
                + "\n" + getString(R.string.volume_input2, fin3.getText().toString(), ftHint);
        // The mass is added only for a non-empty density that ms.isNumber accepts; otherwise the
        // volume lines stand alone.
        if (fdens.length() != 0 && ms.isNumber(fdens)) {
            density = Float.parseFloat(fdens.getText().toString());
            masslb = volumeYD * density;
            // 2.2046223302272 is pounds per kilogram, so 1000 lb becomes about 453.6 kg.
            masskg = (float) (masslb / 2.2046223302272);
            result.append("\n" + getString(R.string.grunt_weigth) + " " + weightFormat.format(masslb) + getString(R.string.hint_lb) + " ( " + weightFormat.format(masskg) + getString(R.string.hint_kg) + " )");
            saveInput += "\n" + getString(R.string.volume_input4, fdens.getText().toString(), getString(R.string.hint_lbyd3));
        }
        // EXC and OUT become 0 for a missing or non-numeric price. TOTAL stays 0 when pricing is
        // off.
        float TOTAL = 0.0f, EXC, OUT;
        if (PRICE) {
            if (inExP.length() != 0 && ms.isNumber(inExP)) {
                EXC = Float.parseFloat(inExP.getText().toString()) * this.volumeYD;
                result.append("\n" + getString(R.string.excavat_cost_exc, ms.nF(EXC, 2), this.valute));
                saveInput += "\n" + getString(R.string.excavat_exc_input_yd) + " = " + inExP.getText().toString() + this.valute;
            } else {
                EXC = 0;
            }
            if (inOutP.length() != 0 && ms.isNumber(inOutP)) {
                OUT = Float.parseFloat(inOutP.getText().toString()) * this.volumeYD;
                result.append("\n" + getString(R.string.excavat_cost_out, ms.nF(OUT, 2), this.valute));
                saveInput += "\n" + getString(R.string.excavat_out_input_yd) + " = " + inOutP.getText().toString() + this.valute;
            } else {
                OUT = 0;
            }
            TOTAL = EXC + OUT;
            if (inExP.length() != 0 & inOutP.length() != 0) {
                result.append("\n" + getString(R.string.excavat_cost_total, ms.nF(TOTAL, 2), this.valute));
            }
        }
        // The saved cost goes through ms.nF with argument 1, while the displayed costs use 2.
        resObject.setObjCost(ms.nF(TOTAL, 1));
        // share is the input summary followed by the result text. checkResult treats an empty
        // share as nothing to save.
        share = saveInput+"\n"+result.getText().toString();
    }

    private ResObject resObject;
    private ImageView backBtn;

    /**
     * Always returns resObject with the image key, title and time set. Input, result and currency
     * are filled only when both result and share are non-empty; otherwise a toast is shown
     * instead. The cost was already stored by the last solver run.
     */
    @Override
    public ResObject checkResult() {//Получение результата со всеми составляющими для сохранения
        resObject.setObjImage("excavation_straight");
        resObject.setObjTitle(getString(R.string.title_excavation_straight));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0 && share.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(this.valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if it is open, and leaves the screen only on a
        // second press.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (FOOTRUN){
            solveFoot();
        }else {
            solve();
        }
    }

    /**
     * Metric solver. Empty or unparsable dimensions leave the result blank with share empty, so
     * checkResult then reports empty fields. For example, 3.6, 12 and 6 with all spinners on code
     * 1 give 259.2 m³, and 259.2 / 0.764554 gives about 339.02 yd³.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share ="";
        boolean b1 = in1.length() == 0, b2 = in2.length() == 0, b3 = in3.length() == 0;

        if (b1 | b2 | b3) {
            result.setText("");
            return;
        }
        try {
            dimA = Float.parseFloat(in1.getText().toString());
            dimB = Float.parseFloat(in2.getText().toString());
            dimC = Float.parseFloat(in3.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Conversion must come after parsing and before the product, or the unit spinners would
        // have no effect.
        conversion();

        volumeCopy = dimA * dimB * dimC;
        volumeM3 = volumeCopy;
        volumeYD = (float) (volumeM3 / this.koffmy);

        result.setText(ms.spaceFix(getString(R.string.volume_res1)));
        result.append(ms.spaceFix(getString(R.string.volume_resM, volumeFormat.format(volumeM3))));
        result.append(ms.spaceFix(getString(R.string.volume_resY, volumeFormat.format(volumeYD))));
        saveInput = getString(R.string.volume_input, in1.getText().toString(), in1hint)
                + "\n" + getString(R.string.volume_input1, in2.getText().toString(), in2hint)
                + "\n" + getString(R.string.volume_input2, in3.getText().toString(), in3hint);
        // Density is per m³, so mass is in kilograms first. At 1100 the sample volume gives
        // 285,120 kg, about 628,582 lb.
        if (dens.length() != 0 && ms.isNumber(dens)) {
            density = Float.parseFloat(dens.getText().toString());
            masskg = volumeM3 * density;
            masslb = (float) (masskg * 2.2046223302272);
            result.append("\n" + getString(R.string.grunt_weigth) + " " + weightFormat.format(masskg) + getString(R.string.hint_kg) + " ( " + weightFormat.format(masslb) + getString(R.string.hint_lb) + " )");
            saveInput += "\n" + getString(R.string.volume_input4, dens.getText().toString(), getString(R.string.hint_kgm3));
        }
        float TOTAL = 0.0f, EXC, OUT;
        if (PRICE) {
            if (inExP.length() != 0 && ms.isNumber(inExP)) {
                // Prices are per m³ on this path. For example, 500 per m³ for 259.2 m³ gives
                // 129,600 in the chosen currency.
                EXC = Float.parseFloat(inExP.getText().toString()) * volumeM3;
                result.append("\n"+getString(R.string.excavat_cost_exc,ms.nF(EXC,2),valute));
                saveInput+="\n"+getString(R.string.excavat_exc_input)+" = "+inExP.getText().toString()+valute;
            } else EXC = 0;
            if (inOutP.length() != 0 && ms.isNumber(inOutP)) {
                OUT = Float.parseFloat(inOutP.getText().toString()) * volumeM3;
                result.append("\n"+getString(R.string.excavat_cost_out,ms.nF(OUT,2),valute));
                saveInput+="\n"+getString(R.string.excavat_out_input)+" = "+inOutP.getText().toString()+valute;
            } else OUT = 0;
            // The total line appears only when both prices are filled. The saved cost is the sum of
            // whichever prices were entered.
            TOTAL = EXC+OUT;
            if (inExP.length()!=0&inOutP.length()!=0){
                result.append("\n"+getString(R.string.excavat_cost_total,ms.nF(TOTAL,2),valute));
            }
        }
        // As on the imperial path, the saved cost uses one fraction digit and is 0 whenever
        // pricing is off.
        resObject.setObjCost(ms.nF(TOTAL,1));
        // Rebuilt on every successful run, so copy and share always reflect the most recent
        // inputs.
        share = saveInput+"\n"+result.getText().toString();
    }
}
