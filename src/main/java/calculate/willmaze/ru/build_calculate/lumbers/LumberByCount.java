/*
 * Computes lumber volume and cost from one piece's three dimensions, a piece count and an optional
 * price, in a metric mode or a foot mode selected by the inherited FOOTRUN flag. Text-change
 * callbacks and spinner selections lead to solve() or solveFoot(). These clear the previous
 * output, rebuild the result text, and fill saveInput, share and totalCost only when the inputs
 * parse. checkResult() later reads those shared fields to build the saved record, so an empty
 * saveInput marks that no calculation succeeded. onCreate creates the helpers and binds the result
 * views before attaching the spinner listeners that can trigger a calculation.
 */
package calculate.willmaze.ru.build_calculate.lumbers;

import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.ToggleButton;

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
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class LumberByCount extends CalcActivity implements TextWatcher, SaveBottomFragment.saveStat {
    /**
     * Metric inputs: three dimensions of one piece (in1 to in3) and the piece count (in4) that
     * multiplies the piece volume. The optional price in5 is declared further down.
     */
    EditText in1;
    EditText in2;
    EditText in3;
    EditText in4;
    TextView mon2;
    TextView mon;
    TextView result;
    /**
     * Parsed metric inputs; conversion() rescales value1 to value3 in place, so after solve() runs
     * they hold scaled numbers rather than the typed ones.
     */
    float value1;
    float value2;
    float value3;
    float value4;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Foot-mode inputs mirroring in1 to in5; only these five fields are registered with the custom
     * keyboard.
     */
    EditText fin1;
    EditText fin2;
    EditText fin3;
    EditText fin4;
    EditText fin5;

    /**
     * Display formats capping fraction digits at two, one and three; NumberFormat.getInstance()
     * follows the device locale, so separators vary.
     */
    NumberFormat twoDecimalFormat;
    NumberFormat oneDecimalFormat;
    NumberFormat threeDecimalFormat;
    float extraValue;
    float footValue1;
    float footValue2;
    float footValue3;
    float footValue5;
    Spinner in2sp;
    Spinner in3sp;
    Spinner in1sp;
    EditText in5;
    public String valute;
    /**
     * Unit codes 1, 2 or 3, set by the spinner listeners from positions 0, 1 and 2; conversion()
     * leaves code 1 and the initial 0 unscaled.
     */
    double in1S;
    double in2S;
    double in3S;
    /**
     * Labels of the selected spinner items, written into saveInput next to each dimension.
     */
    String in1hint;
    String in2hint;
    String in3hint;
    /**
     * Intermediate foot-mode results, overwritten by each successful solveFoot() run.
     */
    float volumeCubicFeet;
    float totalVolumeFeet;
    float piecePrice;
    float countPerVolume;
    float footCount;

    private ImageView backBtn;

    /**
     * Total cost of the last calculation in either mode; checkResult() copies it into the saved
     * record.
     */
    private double totalCost = 0;

    /**
     * Input summary of the last successful calculation; empty means the last attempt failed or had
     * blank fields, and checkResult() uses that to decide what to store.
     */
    private String saveInput="";

    private LinearLayout save_bottom_sheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.obem_pilomat);
        // startSetup() has to run first: ms, hp, ac and resObject are used by the lines below and
        // by every calculation.
        startSetup();
        initUiButtons();
        // The custom keyboard is attached only to fin1 to fin5; the metric fields are not
        // registered with it.
        mCustomKeyboard= new InputKeyboard(this,R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);


        // Each field is passed to ms.tw together with this activity, whose afterTextChanged reruns
        // the calculation for the current mode.
        in1 = (EditText) findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = (EditText) findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = (EditText) findViewById(R.id.in3);
        ms.tw(in3, this);
        in4 = (EditText) findViewById(R.id.in4);
        ms.tw(in4, this);
        in5 = (EditText) findViewById(R.id.in5);
        ms.tw(in5, this);

        fin1 = (EditText) findViewById(R.id.fin1);
        ms.tw(fin1, this);
        fin2 = (EditText) findViewById(R.id.fin2);
        ms.tw(fin2, this);
        fin3 = (EditText) findViewById(R.id.fin3);
        ms.tw(fin3, this);
        fin4 = (EditText) findViewById(R.id.fin4);
        ms.tw(fin4, this);
        fin5 = (EditText) findViewById(R.id.fin5);
        ms.tw(fin5, this);


        threeDecimalFormat = NumberFormat.getInstance();
        threeDecimalFormat.setMaximumFractionDigits(3);
        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);
        twoDecimalFormat = NumberFormat.getInstance();
        twoDecimalFormat.setMaximumFractionDigits(2);

        result = (TextView) findViewById(R.id.result);
        mon = (TextView) findViewById(R.id.mon);
        mon2 = (TextView) findViewById(R.id.mon2);

        // Currency label read from default shared preferences under "valute", with a fallback when
        // unset; it is shown beside both price fields and embedded in the results and saveInput.
        valute =  PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);

        setupMeasure();
        in1sp=(Spinner)findViewById(R.id.in1sp);
        in2sp=(Spinner)findViewById(R.id.in2sp);
        in3sp=(Spinner)findViewById(R.id.in3sp);

        // One adapter over R.array.mat_lg_type feeds all three spinners; their selections stay
        // independent because each spinner keeps its own position.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter);
        // Position 2 is the default, so unless the user changes it each dimension is divided by
        // 1000 in conversion(). The listener reads the label array again on each selection and
        // records both the label and the unit code before recalculating.
        in2sp.setSelection(2);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Resources res = getResources();
                String[] scheme = res.getStringArray(R.array.mat_lg_type);
                in2hint = scheme[position];
                // Positions map to codes 1 to 3; a position outside 0 to 2 would update only the
                // label and skip solve().
                switch (position){
                    case 0:in2S=1;
                        solve();
                        break;
                    case 1:in2S=2;
                        solve();
                        break;
                    case 2:in2S=3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in1sp.setAdapter(adapter);
        in1sp.setSelection(2);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Resources res = getResources();
                String[] scheme = res.getStringArray(R.array.mat_lg_type);
                in1hint = scheme[position];
                switch (position){
                    case 0:in1S=1;
                        solve();
                        break;
                    case 1:in1S=2;
                        solve();
                        break;
                    case 2:in1S=3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        in3sp.setAdapter(adapter);
        in3sp.setSelection(2);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Resources res = getResources();
                String[] scheme = res.getStringArray(R.array.mat_lg_type);
                in3hint = scheme[position];
                switch (position){
                    case 0:in3S=1;
                        solve();
                        break;
                    case 1:in3S=2;
                        solve();
                        break;
                    case 2:in3S=3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Recalculates on return so the result matches the current fields and mode.
        if (FOOTRUN){solveFoot();} else {solve();};

    }

    // scales the inputs by the unit chosen in each spinner
    private void conversion() {
        // Code 2 divides by 100 and code 3 by 1000; for example 6000 under code 3 becomes 6 and
        // 150 becomes 0.15. Any other code leaves the value as typed.
        if (in1S ==2){
            value1 = (value1 / 100);  }
        if (in1S ==3){
            value1 = (value1 / 1000);  }

        if (in2S ==2){
            value2 = (value2 / 100);  }
        if (in2S ==3){
            value2 = (value2 / 1000) ;  }

        if (in3S ==2){
            value3 = (value3 / 100);  }
        if (in3S ==3){
            value3 = (value3 / 1000) ;  }

    }

    /**
     * Fills the metric fields with sample values; with all spinners at position 2 they give a
     * piece volume of 0.045 and a total volume of 1.26, as traced at solve().
     */
    private void debugConfig(){
        in1.setText("6000");
        in2.setText("150");
        in3.setText("50");
        in4.setText("28");
        in5.setText("27000");
    }

    /**
     * Binds the inherited toolbar, mode-switch, save-sheet and purchase views and their click
     * handlers; setupSaveSheet() and setupSubsPrefs() are called only after saveBottomSheet and
     * the purchase views are assigned here.
     */
    private void initUiButtons(){
        ivSave = (ImageView)findViewById(R.id.ivSave);
        ivShare = (ImageView)findViewById(R.id.ivShare);
        ivCopy = (ImageView)findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_obem_pilomat");
        });
        calcFunctionView = (LinearLayout)findViewById(R.id.function_view);
        ftInfoBtn = (TextView)findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(LumberByCount.this));
        measureLayout = (CardView)findViewById(R.id.measureLayout);
        metricSwitch = (ToggleButton)findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> changeMetric());
        tvSystemMetr = (TextView)findViewById(R.id.tvSystemMetr);
        tvSystemImp = (TextView)findViewById(R.id.tvSystemImp);
        metricParams = (LinearLayout)findViewById(R.id.metricParams);
        footParams = (LinearLayout)findViewById(R.id.footParams);
        usInfoCont = (ConstraintLayout)findViewById(R.id.usInfoCont);
        ivCalcBtn = (ImageView)findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(LumberByCount.this, Calculator.class)));
        ivClearBtn = (ImageView)findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = (ImageView)findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());
        backBtn = (ImageView)findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> hideBottomSheet());

        //устанавливаем параметры для buttomsheet
        save_bottom_sheet = (LinearLayout) findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        //Компоненты покупки подписки
        purchaseNotCont = (ConstraintLayout)findViewById(R.id.purchase_not_cont);
        purchaseExistCont = (ConstraintLayout)findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = (TextView)findViewById(R.id.purchase_try_btn);
        purchaseActiveName = (TextView)findViewById(R.id.purchase_active_name);

        setupSubsPrefs();
    }

    /**
     * Metric calculation. It first clears resObject, the result text, saveInput, share and
     * totalCost, so any early return leaves nothing stale to save or share. With inputs 6000, 150,
     * 50, count 28 and price 27000, all at code 3: volume 6 × 0.15 × 0.05 = 0.045, pieces per
     * volume 1 / 0.045 ≈ 22.22, total volume 0.045 × 28 = 1.26, piece cost 1215 and total cost
     * 34020.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput="";
        share="";
        totalCost=0;
        // Any of the four required fields left blank leaves the output empty, while the price in5
        // is optional. The single | evaluates every check, giving the same result as ||.
        boolean inflag0 =in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0;
        if (inflag0) {result.setText(""); } else{
            try {
                value1 = Float.parseFloat (in1.getText().toString());
                value2 = Float.parseFloat (in2.getText().toString ());
                value3 = Float.parseFloat (in3.getText().toString ());
                value4 = Float.parseFloat (in4.getText().toString ());
            } catch (NumberFormatException e) { result.setText(""); return; }
            // conversion() works on value1 to value3 in place, so it must run after parsing and
            // before the products below.
            conversion ();
            // The float product is widened to double; a zero dimension makes 1.0 / paramsVolume
            // infinite.
            double paramsVolume = value1 * value2 * value3;
            double paramsVolumeXField = paramsVolume *  value4;
            result.setText (ms.spaceFix( getString(R.string.pilomat1_all_result,
                    twoDecimalFormat.format (1.0 / paramsVolume),
                    threeDecimalFormat.format (paramsVolume),
                    threeDecimalFormat.format (paramsVolumeXField))));


            // When the price is blank, only the volume lines are shown and totalCost stays 0. A
            // price that fails to parse blanks the whole result and returns before saveInput is
            // built.
            boolean inflag = in5.length() != 0 ;
            if (inflag) {
                double icoin;
                try {
                    icoin = Float.parseFloat (in5.getText().toString ());
                } catch (NumberFormatException e) { result.setText(""); return; }
                // in5 is a price per unit of volume: monResult covers one piece and totalCost
                // covers all counted pieces.
                double monResult = icoin * paramsVolume;
                totalCost = paramsVolumeXField * icoin;
                result.append ("\n"+ms.spaceFix( getString(R.string.pilomat_valute_result,
                        twoDecimalFormat.format (monResult),
                        valute,
                        twoDecimalFormat.format (totalCost),
                        valute)));
            } else{ totalCost=0.0;}
            // The cost is stored on resObject here as well, and checkResult() sets it again from
            // totalCost.
            resObject.setObjCost(ms.nF(Double.valueOf(totalCost), 1));
            // saveInput records the raw typed text with the spinner labels, not the scaled values;
            // from here on it is non-empty, which checkResult() treats as a successful
            // calculation.
            saveInput =  getString(R.string.pilomat_input1,
                    in1.getText().toString() ,
                    in1hint,
                    in2.getText().toString() ,
                    in2hint,
                    in3.getText().toString() ,
                    in3hint,
                    in4.getText().toString(),
                    getString(R.string.hint_m3),
                    in5.getText().toString(),
                    valute);
            // share joins the title, the inputs and the result text as shown on screen.
            share =  getString(R.string.title_obem_pilomat) + "\n\n" +  saveInput + "\n" +
                    result.getText().toString ();

        }

    }



    /**
     * Foot-mode calculation. Unlike solve(), blank required fields show an error message rather
     * than an empty result. totalCost is not reset at the start, but checkResult() reads it only
     * when saveInput is filled, and that happens only on success.
     */
    private void solveFoot() {

        resObject.simpleClean();
        result.setText("");
        saveInput="";
        share="";

        footValue1 = ac.converter(fin1.getText().toString(), fin1);
        footValue2 = ac.converter(fin2.getText().toString(), fin2);
        footValue3 = ac.converter(fin3.getText().toString(), fin3);
        // fin5, the price, is the only optional field here.
        if (fin1.getText().toString ().equals("") | fin2.getText().toString().equals("") |
                fin3.getText().toString ().equals("") | fin4.getText().toString ().equals("")) {
            result.setText(R.string.error_empty_fields);
        } else {
            // An empty price counts as 0, so the cost comes out 0.
            footValue5 = 0f;
            try {
                if (!fin5.getText().toString ().equals("")){
                    footValue5 = Float.parseFloat (fin5.getText().toString ());
                }
                footCount = Float.parseFloat (fin4.getText().toString ());
            } catch (NumberFormatException e) { result.setText(""); return; }
            footValue1 = ac.converter(fin1.getText().toString());
            footValue2 = ac.converter(fin2.getText().toString());
            footValue3 = ac.converter(fin3.getText().toString());
            // 1728 cubic inches in a cubic foot, 27 cubic feet in a cubic yard
            volumeCubicFeet = (footValue1 *  footValue2 * footValue3) / 1728f;
            // Example with dimensions converting to 2, 6 and 96: product 1152, 1152 / 1728 ≈ 0.667
            // cubic feet, 0.667 / 27 ≈ 0.0247 cubic yards, so countPerVolume = 27 / 0.667 = 40.5
            // pieces per cubic yard.
            countPerVolume = (1/(volumeCubicFeet / 27f));
            totalVolumeFeet = volumeCubicFeet * footCount;
            // One piece's cubic yards times fin5, i.e. the price of one piece. totalCost
            // multiplies it by the count.
            piecePrice = ((volumeCubicFeet / 27) * footValue5);
            // Continuing the example with count 10 and price 500: totalVolumeFeet ≈ 6.67,
            // piecePrice ≈ 0.0247 × 500 ≈ 12.35 and totalCost ≈ 123.46; a blank price leaves both
            // costs at 0.
            totalCost = piecePrice * footCount;
            // Volumes are shown in both cubic feet and cubic yards, each yard value being the foot
            // value divided by 27.
            result.setText (ms.spaceFix( getString(R.string.pilomat1_all_result_amer,
                    oneDecimalFormat.format (countPerVolume),
                    twoDecimalFormat.format (volumeCubicFeet),
                    threeDecimalFormat.format (volumeCubicFeet / 27),
                    twoDecimalFormat.format (totalVolumeFeet),
                    threeDecimalFormat.format (totalVolumeFeet / 27))));
            result.append ("\n" +  ms.spaceFix( getString(R.string.pilomat_valute_result,
                    twoDecimalFormat.format (piecePrice),
                    valute,
                    twoDecimalFormat.format (totalCost),
                    valute)));
            // Same saveInput layout as solve(), with ftHint in place of the spinner labels because
            // foot mode has no unit spinners.
            saveInput =  getString(R.string.pilomat_input1,
                    fin1.getText().toString() ,
                    ftHint,
                    fin2.getText().toString() ,
                    ftHint,
                    fin3.getText().toString() ,
                    ftHint,
                    fin4.getText().toString(),
                    getString(R.string.hint_m3),
                    fin5.getText().toString(),
                    valute);
            share =  getString(R.string.title_obem_pilomat) + "\n\n" +  saveInput + "\n" + result.getText().toString ();


        }
    }

    /**
     * Creates the helpers that the rest of the class uses; onCreate calls it before the first use
     * of ms.
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Each watched edit recomputes in the mode selected by FOOTRUN; the other two TextWatcher
     * callbacks do nothing.
     */
    public void afterTextChanged(Editable s) {
        if (FOOTRUN){solveFoot();}else {solve();}
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void changeMetric() {
        // clean() runs before FOOTRUN changes, so any recalculation it triggers still uses the
        // previous mode, and the flag is set only after the UI swap. Exceptions are caught and
        // printed, so if footUiChange throws, FOOTRUN keeps its old value.
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN=true;
                hp.footsolve_show(LumberByCount.this);
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");

            } else {
                clean();
                hp.footUiChange(this, false, footParams, metricParams);
                FOOTRUN=false;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ResObject checkResult() {

        // Image key, title and date are set on every call, even when there is nothing to save.
        resObject.setObjImage("lumber_volume_cnt");
        resObject.setObjTitle(getString(R.string.title_obem_pilomat));
        resObject.setDate(hp.time());
        // Input, cost, result and currency are filled only when a calculation succeeded. Otherwise a
        // toast is shown and the object carries only image, title and date.
        if(saveInput.length()!=0){
            resObject.setObjInput(saveInput);
            resObject.setObjCost(ms.nF(Double.valueOf(totalCost), 1));
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else{ Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();}

        return resObject;

    }

    @Override
    public void clean() {
        // Clears the fields of both modes and the result, whichever mode is active.
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        in5.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        fin5.setText("");
        result.setText("");
    }

    @Override
    public void closeSaveSheet() {
        hideBottomSheet();
    }

    @Override
    public void onBackPressed() {
        // With the custom keyboard open, back only hides it; a further press takes the default
        // back action.
        if( mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard(); else super.onBackPressed();
    }
}
