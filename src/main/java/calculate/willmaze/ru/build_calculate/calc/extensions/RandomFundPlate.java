/*
 * Computes a volume (shown in cubic metres), two derived figures and a cost from the A and B
 * values passed in the launching Intent, a percentage typed into in3 and a unit price typed into
 * in4. onCreate runs startSetup to build the helpers and the result object, then initUiButtons to
 * bind the toolbar, save sheet, concrete and purchase views inherited from CalcActivity, and then
 * reads the extras. Each edit reaches afterTextChanged, which reruns solve. solve rebuilds the
 * result text and the saveInput and share strings, and passes the volume to the inherited concrete
 * calculation. checkResult packages those strings into resObject for saving, and clean empties the
 * inputs and the concrete output.
 */
package calculate.willmaze.ru.build_calculate.calc.extensions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class RandomFundPlate extends CalcActivity implements TextWatcher {
    /**
     * Written into resObject as the calc id of every saved result from this screen.
     */
    private static final String thisCalcId = "extensions_fund_plate";

    TextView result;
    private String valute;
    private TextView textParamA, textParamB, mon;
    private NumberFormat twoDigitFormat, wholeFormat, integerFormat, fourDigitFormat;
    private EditText in3, in4;
    private String aParam, bParam, saveInput, plateType;
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_fund_plate);

        // Must run first: it creates ms, which is used just below, along with hp and resObject,
        // which solve and checkResult rely on.
        startSetup();
        initUiButtons();
        textParamA = findViewById(R.id.Avalue);
        textParamB = findViewById(R.id.Bvalue);
        Intent i = getIntent();

        // Kept as raw strings and parsed again on every solve. A missing extra gives null, and
        // then each solve fails to parse and shows the error toast.
        aParam = i.getStringExtra("Avalue");
        bParam = i.getStringExtra("Bvalue");
        plateType = i.getStringExtra("plate_type");

        textParamA.setText(getString(R.string.plita_random_1, aParam));
        textParamB.setText(getString(R.string.plita_random_2, bParam));

        // Formats use the default locale's grouping with rounding to at most this many fraction
        // digits. For example, 4800 through wholeFormat and 0.048 through twoDigitFormat keep
        // their values with no extra zeros added.
        twoDigitFormat = NumberFormat.getInstance();
        twoDigitFormat.setMaximumFractionDigits(2);

        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);

        integerFormat = NumberFormat.getInstance();
        integerFormat.setMaximumFractionDigits(0);

        fourDigitFormat = NumberFormat.getInstance();
        fourDigitFormat.setMaximumFractionDigits(4);

        mon = findViewById(R.id.mon);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "руб" when no currency preference has been saved. startSetup has already
        // read the same key into valute.
        valute = sp.getString("valute", "руб");
        mon.setText(valute);

        result = findViewById(R.id.result);
        in3 = findViewById(R.id.in3);
        in4 = findViewById(R.id.in4);

        in3 = findViewById(R.id.in3);
        // Passes this activity along with the field. As a TextWatcher, the activity reruns solve
        // from afterTextChanged.
        ms.tw(in3, this);

        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);

        result = findViewById(R.id.result);

    }

    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> super.copyToClip());
        ivShare.setOnClickListener(view -> super.share());
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_random_plate");
        });

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        // Hidden on this screen, so the info panel has no button to open it.
        ftInfoBtn.setVisibility(View.INVISIBLE);
        usInfoCont = findViewById(R.id.usInfoCont);

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent i = new Intent(this, Calculator.class);
            startActivity(i);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> {
            clean();
        });

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            super.showFunctionView();
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        // Called after saveBottomSheet has been assigned just above.
        super.setupSaveSheet();

        // The notice is shown only when the "metric" preference is "imp". Any exception is only
        // printed, so the rest of the setup still runs.
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            String metricSysValue = sp.getString("metric", "si");
            if (metricSysValue.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        concreteResultInputs = findViewById(R.id.concrete_result_inputs);

        concreteResultParams = findViewById(R.id.concrete_result_params);

        concreteProportionsLayout = findViewById(R.id.concrete_proportions_layout);

        concreteParamsCard = findViewById(R.id.concrete_params);
        concreteResultCard = findViewById(R.id.concrete_result_card);
        concreteDescriptionText = findViewById(R.id.concrete_description_text);

        concreteMarkChipsGroup = findViewById(R.id.concrete_mark_chips);
        concreteCementChipsGroup = findViewById(R.id.cement_chips_group);
        concreteSandChipsGroup = findViewById(R.id.sand_chips_group);
        concreteBreakStoneChipsGroup = findViewById(R.id.breakstone_chips_group);
        concreteMobilityChipsGroup = findViewById(R.id.mobility_chips_group);

        concreteParamsCont = findViewById(R.id.concreteParamsCont);

        concreteSwitch = findViewById(R.id.concreteSwitch);
        concreteSwitchCont = findViewById(R.id.concrete_switch_cont);
        concreteSwitchCont.setOnClickListener(view -> super.concreteSwitchClick());

        concreteMobilityInfo = findViewById(R.id.concrete_mobility_info);
        concreteMobilityInfo.setOnClickListener(view -> super.showConcreteMobilityInfo());

        cementRatioText = findViewById(R.id.props_cement_ratio);

        sandRatioText = findViewById(R.id.props_sand_ratio);

        gravelRatioText = findViewById(R.id.props_gravel_ratio);

        waterRatioText = findViewById(R.id.props_water_ratio);

        // Runs after all the chip groups and ratio texts above have been looked up.
        super.setupConcreteChips();

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        setupSubsPrefs();
    }

    /**
     * Recomputes everything from scratch on each edit. Example with A=10, B=5, in3=20, in4=3000:
     * rPart=0.2, t1=2, m2d=4800, m2=1, m123=4800/100000=0.048, cost=6000.
     */
    private void solve() {

        resObject.simpleClean();
        result.setText("");
        // Resets saveInput and share so an early return never leaves text from the previous run
        // behind.
        saveInput = "";
        share = "";

        // With no percentage there is nothing to compute. The result stays empty, so checkResult
        // will refuse to save.
        if (in3.getText().toString().equals("")) {
            result.setText("");
            return;
        }

        // An empty price is treated as zero so the volume figures still appear, with a cost of 0.
        // The selection puts the cursor after the inserted zero.
        if (in4.getText().toString().equals("")) {
            in4.setText("0");
            in4.setSelection(1);
        }

        float Avalue, Bvalue, r1, m1;
        // Float.parseFloat throws NullPointerException on a null extra and NumberFormatException
        // on bad text. Either one is caught here, and solve stops after the toast.
        try {
            Avalue = Float.parseFloat(aParam);
            Bvalue = Float.parseFloat(bParam);
            r1 = Float.parseFloat(in3.getText().toString());
            m1 = Float.parseFloat(in4.getText().toString());
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_toast_calc_id_wrong), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }
        // Widened to double only so they can be formatted like the other results.
        double Av = Avalue;
        double Bv = Bvalue;
        // The percentage becomes a fraction, so 20 becomes 0.2.
        float rPart = r1 / 100;
        double t1 = Avalue * rPart;
        double m2d = t1 * 2400;
        double m2 = rPart * Bvalue;
        // The values are doubles, so an A of zero gives t1=0, m2d=0 and an m123 of NaN rather than
        // an exception.
        double m123 = m2d / (10000 * Av);
        try {
            double cost = m1 * t1;
            // resultVolume is kept as its own string because it is inserted into the rfp_all text.
            resultVolume = ms.nF(t1, 2)
                    + " " +
                    getString(R.string.hint_m3);
            result.setText(ms.spaceFix(getString(R.string.rfp_all,
                    twoDigitFormat.format(Av), twoDigitFormat.format(Bv),
                    resultVolume, twoDigitFormat.format(m2),
                    wholeFormat.format(m2d), twoDigitFormat.format(m123))));
            result.append(ms.spaceFix(getString(R.string.rfp_all_valute,
                    wholeFormat.format(cost), valute)));
            // Stores t1 in the inherited concreteVolume field before super.solveConcrete() runs,
            // so anything that step reads from this field reflects the current run.
            concreteVolume = t1;
            super.solveConcrete();
            saveInput = ms.spaceFix(getString(R.string.random_fund_plate_input, ms.nF(Avalue, 2), ms.nF(Bvalue, 2),
                    ms.nF(r1, 1), ms.nF(m1, 2), valute));
            resObject.setObjCost(ms.nF(cost, 1));
            // The concrete text is added to the shared text only while the concrete switch is on.
            if (concreteSwitch.isChecked()) {
                String concreteInfo = concreteResultInputs.getText().toString()+
                        concreteResultParams.getText().toString();
                share = saveInput+"\n"+result.getText().toString()+"\n"+concreteInfo;
            } else {
                share = saveInput+"\n"+result.getText().toString();
            }

        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_toast_calc_id_wrong), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sp.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ms.context(this);
        resObject = new ResObject();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    @Override
    public ResObject checkResult() {

        // Metadata is filled in on every call, even when nothing is returned.
        resObject.setObjImage(plateType);
        resObject.setCalcId(thisCalcId);
        resObject.setObjTitle(getString(R.string.random_fund_plate_title));
        resObject.setDate(hp.time());

        // A result counts as present only when the result text is non-empty. Otherwise the user
        // sees a toast and the caller receives null.
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            if (concreteSwitch.isChecked()) {
                // When the concrete switch is on, the concrete inputs, parameters and the
                // inherited concreteRatioForSave are appended after the main result.
                String concreteParams = concreteResultInputs.getText().toString() + "\n\n\n"
                        + concreteResultParams.getText().toString() + "\n\n" + concreteRatioForSave;
                resObject.setObjResult(result.getText().toString() + "\n\n\n" + concreteParams);
            } else {
                resObject.setObjResult(result.getText().toString());
            }
            resObject.setValute(valute);
            return resObject;
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void clean() {
        result.setText("");
        in3.setText("");
        in4.setText("");
        concreteResultInputs.setText("");
        concreteResultParams.setText("");
        concreteProportionsLayout.setVisibility(View.GONE);
    }
}
