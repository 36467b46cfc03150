/*
 * Computes the cement, sand, gravel and water needed for a given volume of concrete from the
 * chosen concrete and cement grades, mix mobility, aggregate fractions and aggregate moisture, and
 * shows the amounts as formatted text. onCreate builds the helpers and buttons, then binds three
 * text fields and five spinners. The spinner listeners only store integer codes in fields. Each
 * edit of a text field reaches afterTextChanged, which reruns solve with the stored codes. solve
 * fills the float result fields in a fixed order and sets share and saveInput, which checkResult
 * later reads to build the record to save, while clean resets the inputs and empties share.
 */
package calculate.willmaze.ru.build_calculate.concrete;

import android.content.Intent;
import android.content.SharedPreferences;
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
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class Beton extends CalcActivity implements TextWatcher {
    private TextView result;
    private NumberFormat formatter;
    private NumberFormat preciseFormatter;
    private EditText volume;
    private EditText sandMoisture;
    private EditText gravelMoisture;
    private Spinner mkbeton;
    private Spinner mkcement;
    private Spinner podvsmes;
    private Spinner frpesok;
    private Spinner frsch;
    /**
     * Currency label read once in startSetup from the default preferences, falling back to "руб",
     * and copied into every saved record.
     */
    private String valute;
    /**
     * Built by solve from the raw input text and the selected spinner labels; it heads the share
     * text and becomes the saved input.
     */
    private String saveInput;


    /**
     * rcpr holds the cement-to-water ratio; inside solve, cm, sand and guravel first hold amounts
     * per cubic metre and are then overwritten with totals for the entered volume.
     */
    float rcpr;
    float cm;
    float sand;
    float guravel;
    private FirebaseAnalytics firebaseAnalytics;

    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored value is used as-is; when the key is absent, the rouble label is used.
        valute = sPref.getString("valute", "руб");
    }

    private LinearLayout save_bottom_sheet;

    private void initUiButtons() {
        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> showSaveFragment());

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);
        usInfoCont = findViewById(R.id.usInfoCont);
        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v -> hp.dev_email_measure(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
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
        super.setupSaveSheet();

        // SharedPreferences.getString throws ClassCastException if "metric" was stored as a
        // non-string, so the lookup is guarded and the info view simply stays hidden.
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            String metric_value = sp.getString("metric", "si");
            if (metric_value.equals("imp")) {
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

    private ConstraintLayout usInfoCont;
    private CardView usSendBtn;
    /**
     * Runs only when volume and both moisture fields are non-empty. It also relies on the spinner
     * listeners having set the grade, mobility and fraction fields, which start at the values of
     * the initial spinner positions.
     */
    private void solve(){
        if (volume.getText().toString().equals("") || sandMoisture.getText().toString().equals("") ||
                gravelMoisture.getText().toString().equals("")) {
            result.setText(R.string.error_empty_fields);
            share = "";
        }else {
            // Reset on every run, so the total cement below is scaled by the volume alone.
            coefficient = 1.0;
            volume.getText().toString();
            sandMoisture.getText().toString();
            gravelMoisture.getText().toString();
            double vol;
            double wetness_pesok;
            double wetness_sch;
            try {
                // Text such as "." or "-" passes the empty check but fails here; the catch shows
                // the same error and clears share so nothing stale can be saved.
                vol = Double.parseDouble(volume.getText().toString());
                wetness_pesok =
                        Double.parseDouble(sandMoisture.getText().toString());
                wetness_sch =
                        Double.parseDouble(gravelMoisture.getText().toString());
            } catch (NumberFormatException e) {
                result.setText(R.string.error_empty_fields);
                share = "";
                return;
            }
            double rcpr1 = concreteGrade;
            double cm1 = cementGrade;
            //Прочность бетона класс (полученная марка) = прочность цемента(марка) х Коэф.А х Коэф.В
            //B = (Прочность Бетона/(Коэф.А × Прочность Цемента)) + 0,5
            this.rcpr = (float) (rcpr1 / (cm1 * 0.52) + 0.5);
            //Расход воды на м3 бетона с учётом подвижности смеси, влажности и крупности заполнителей
            double mobility1 = mixMobility;
            // For the default mobility 7 the denominator is 28.
            double mobilityShifted = mixMobility + 21;
            double gravelFraction1 = gravelFraction;
            double sandFraction1 = sandFraction;
            // Defaults with both moistures 10: (7 + 12.5) × 300 / 28 ≈ 208.93, minus 10 and 10,
            // plus gravel code 17 and sand code 4 gives ≈ 209.93. Higher moisture lowers the water
            // amount; coarser sand codes (smaller or negative) lower it too.
            this.v1 = (float) ((mobility1 + 12.5) * 300.0 / mobilityShifted - wetness_pesok - wetness_sch + gravelFraction1 + sandFraction1);
            //Расход цемента = расход воды x Ц/В
            this.cm = rcpr * v1;
            //Расход щебня на м3
            double q1 = cm;
            double v12 = v1;
            // Example: 306.8 / 3.12 ≈ 98.3, plus 209.93 − 170 gives ≈ 138.3, whose root ≈ 11.76;
            // then (11.76 × 0.036 + 1) × 0.51 / 1.6 + 0.37037 ≈ 0.824, so gravel ≈ 1000 / 0.824 ≈
            // 1213.5. When q1 / 3.12 + v12 is below 170, Math.sqrt returns NaN, which carries into
            // gravel, sand and the shown text.
            this.guravel = (float) (1000.0 /
                    ((Math.sqrt(q1 / 3.12 + v12 - 170.0) * 0.036 + 1.0) * 0.51 / 1.6 + 0.37037037037037035)
            );
            //Расход песка на м3
            double G1 = guravel;
            // Uses the gravel just computed: 1000 − (98.3 + 209.93 + 1213.5 / 2.7 ≈ 449.4) ≈
            // 242.3, times 2.66 ≈ 644.6 per cubic metre.
            this.sand = (float) ((1000.0 - (q1 / 3.12 + v12 + G1 / 2.7)) * 2.66);
            //Пересчёт на весь объём
            this.cm = (float) (q1 * this.coefficient * vol);
            double c3 = sand;
            this.sand = (float) (c3 * vol);
            // Derived from the total sand mass by dividing by 1500; the gravel line below divides
            // by 1600 in the same way.
            sandVolume = sand / 1500.0F;
            this.guravel = (float) (G1 * vol);
            gravelVolume = guravel / 1600.0F;
            this.v1 = (float) (v12 * vol);
            // Amounts are shown with at most two fraction digits, grouped by the default locale's
            // NumberFormat.
            result.setText(ms.spaceFix(getString(R.string.beton_itog,
                    formatter.format(cm), formatter.format(sand), formatter.format(guravel),
                    formatter.format(v1))));
            saveInput = getString(R.string.beton_input, volume.getText().toString(), mkbeton.getSelectedItem(),
                    mkcement.getSelectedItem(), podvsmes.getSelectedItem(), frpesok.getSelectedItem(),
                    sandMoisture.getText().toString(), frsch.getSelectedItem(), gravelMoisture.getText().toString());
            // share stays non-empty only after a successful run, which is the signal checkResult
            // relies on.
            share = saveInput + "\n" + result.getText().toString();
        }
    }
    /**
     * Water amount: per cubic metre while the mix is being computed, then the total for the
     * volume.
     */
    float v1;
    float sandVolume;
    float gravelVolume;
    double coefficient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete_composition);
        // startSetup runs first because it creates hp and ms, which the click handlers and the
        // field setup below refer to.
        startSetup();
        initUiButtons();
        // Created before any text field is bound, since solve formats with it as soon as a text
        // change arrives.
        formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(2);
        preciseFormatter = NumberFormat.getInstance();
        preciseFormatter.setMaximumFractionDigits(3);
        result = findViewById(R.id.result);
        volume = findViewById(R.id.obem_betona);
        // The activity itself is passed as the TextWatcher, so edits of this field end in
        // afterTextChanged and solve.
        ms.tw(volume, this);
        sandMoisture = findViewById(R.id.vlaj_pesok);
        ms.tw(sandMoisture, this);
        gravelMoisture = findViewById(R.id.vlaj_sch);
        ms.tw(gravelMoisture, this);
        mkbeton = findViewById(R.id.marka_beton);
        mkcement = findViewById(R.id.marka_cement);
        podvsmes = findViewById(R.id.podv_smesi);
        frpesok = findViewById(R.id.frakcia_pesok);
        frsch = findViewById(R.id.frakcia_sch);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.marka_betona, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mkbeton.setAdapter(adapter);
        // Position 2 is grade 200, the same value concreteGrade starts with, so solve gets a
        // consistent value even before the listener first fires.
        mkbeton.setSelection(2);
        ArrayAdapter<CharSequence> adap = ArrayAdapter.createFromResource(this, R.array.marka_cementa, R.layout.helvspinner);
        adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mkcement.setAdapter(adap);
        mkcement.setSelection(0);
        ArrayAdapter<CharSequence> adapt = ArrayAdapter.createFromResource(this, R.array.podvijnost_smes, R.layout.helvspinner);
        adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        podvsmes.setAdapter(adapt);
        podvsmes.setSelection(1);
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.frakcia_pesok, R.layout.helvspinner);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frpesok.setAdapter(arrayAdapter);
        frpesok.setSelection(2);
        ArrayAdapter<CharSequence> arrayAdap = ArrayAdapter.createFromResource(this, R.array.frakcia_scheben, R.layout.helvspinner);
        arrayAdap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frsch.setAdapter(arrayAdap);
        // Initial positions 0, 1, 2 and 3 of the other spinners likewise match the starting values
        // 400, 7, 4 and 17 of the fields they drive.
        frsch.setSelection(3);



        mkbeton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Positions 0 to 4 map to 100 to 300 in steps of 50; any other position leaves
                // concreteGrade unchanged. A new selection takes effect at the next text edit,
                // since the listener does not call solve.
                switch (selectedItemPosition) {
                    case 0:
                        concreteGrade = 100;
                        break;
                    case 1:
                        concreteGrade = 150;
                        break;
                    case 2:
                        concreteGrade = 200;
                        break;
                    case 3:
                        concreteGrade = 250;
                        break;
                    case 4:
                        concreteGrade = 300;
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        mkcement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Position 0 means 400 and position 1 means 500; solve divides by cementGrade ×
                // 0.52, so a higher cement grade lowers the cement-to-water ratio.
                switch (selectedItemPosition) {
                    case 0:
                        cementGrade = 400;
                        break;
                    case 1:
                        cementGrade = 500;
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        podvsmes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The stored value enters the water formula both in the numerator (+12.5) and in
                // the denominator (+21); e.g. 24 gives 36.5 × 300 / 45 ≈ 243.3 before the
                // corrections.
                switch (selectedItemPosition) {
                    case 0:
                        mixMobility = 3;
                        break;
                    case 1:
                        mixMobility = 7;
                        break;
                    case 2:
                        mixMobility = 12;
                        break;
                    case 3:
                        mixMobility = 17;
                        break;
                    case 4:
                        mixMobility = 24;
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        frsch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // These codes are added directly to the water amount, so position 4 adds 24 where
                // position 0 adds 3.
                switch (selectedItemPosition) {
                    case 0:
                        gravelFraction = 3;
                        break;
                    case 1:
                        gravelFraction = 7;
                        break;
                    case 2:
                        gravelFraction = 12;
                        break;
                    case 3:
                        gravelFraction = 17;
                        break;
                    case 4:
                        gravelFraction = 24;
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        frpesok.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The codes fall from 12 to −2 as the position rises, and each is added to the
                // water amount; position 4 therefore subtracts 2.
                switch (selectedItemPosition) {
                    case 0:
                        sandFraction = 12;
                        break;
                    case 1:
                        sandFraction = 7;
                        break;
                    case 2:
                        sandFraction = 4;
                        break;
                    case 3:
                        sandFraction = 0;
                        break;
                    case 4:
                        sandFraction = -2;
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Starting values chosen to match the initial spinner selections in onCreate.
     */
    int gravelFraction = 17;
    public int concreteGrade = 200;

    int mixMobility = 7;

    public int cementGrade = 400;
    int sandFraction = 4;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit of any of the three text fields recomputes the whole mix from scratch.
        solve();
    }

    private ImageView backBtn;

    @Override
    public void clean() {
        // Each setText here passes through afterTextChanged, and the empty volume makes solve show
        // the error text; clearing result and share afterwards removes that message and blocks
        // saving.
        volume.setText("");
        sandMoisture.setText("10");
        gravelMoisture.setText("10");
        result.setText("");
        share = "";
    }








    //SaveSheet code below:
    private ResObject resObject;
    /**
     * Always returns the same resObject. When there is no mix (an empty result or the error
     * message, which leave share empty), it is emptied and a toast is shown.
     */
    @Override
    public ResObject checkResult() {
        // Image, title and date are set on every call, before the check decides whether the record
        // gets any content.
        resObject.setObjImage("concrete_mortar");
        resObject.setObjTitle(getString(R.string.found_title_beton));
        resObject.setDate(hp.time());
        // The error text makes result non-empty, so the empty share is what tells a failed run
        // apart from a real result.
        if (result.getText().toString().length() != 0 && share.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            resObject.simpleClean();
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }
}
