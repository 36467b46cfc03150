/*
 * Computes sawn-lumber volume and cost from piece dimensions, a piece count and an optional price,
 * in metric or imperial units, and shows the result as text. Every input field and every unit
 * spinner triggers a recalculation. The inherited FOOTRUN flag picks the path: solve for metric,
 * solveFoot for imperial. Both paths first clear the result, saveInput and share, and refill them
 * only when the inputs are complete and parse. Share, copy and checkResult then read those fields,
 * so they only carry content after a successful calculation.
 */
package calculate.willmaze.ru.build_calculate.woods;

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
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * The activity is its own TextWatcher, so a change in any registered field leads to
 * afterTextChanged and a fresh calculation. It also implements the save sheet's callback, which
 * hands back the filled ResObject.
 */
public class ObemPilomat extends CalcActivity implements TextWatcher, SaveBottomFragment.saveStat
{
    /**
     * in1 to in5 are the metric inputs: thickness, width, length, count and the optional price.
     */
    EditText in1,in2,in3,in4,in5;
    /**
     * Unit codes set by the spinners: 1 is metres, 2 is centimetres, 3 is millimetres. Until a
     * spinner callback runs they are 0, and conversion then leaves the value unchanged.
     */
    double in1S,in2S,in3S;
    /**
     * Unit labels taken from the spinner's string array and written into the saved input text.
     */
    String in1hint,in2hint,in3hint;

    TextView result,mon,mon2;

    Spinner in1sp,in2sp,in3sp;

    /**
     * fin1 to fin5 are the imperial inputs in the same order as in1 to in5, typed on the custom
     * keyboard.
     */
    EditText fin1,fin2,fin3,fin4,fin5;

    /**
     * Parsed metric values. conversion rescales them to metres in place, so they hold metres only
     * after solve has run it.
     */
    float count,length,width,thickness,extra ;

    float cubicFeet, piecesPerCubicYard,
            totalCubicFeet,footValue,
            footThickness,footWidth,footLength,footCount,footPrice;

    /**
     * Total cost of the last calculation, or 0 when no price is entered. It is reset at the start
     * of solve.
     */
    private double cn=0;
    public String valute;

    NumberFormat threeDigitFormat,twoDigitFormat,oneDigitFormat;
    private FirebaseAnalytics firebaseAnalytics;


    private ImageView ivSave,ivShare,ivCopy, backBtn;
    private TextView tvSave,tvShare,tvCopy;
    /**
     * Both stay empty unless the last calculation succeeded. checkResult uses an empty saveInput
     * to detect that there is nothing to save.
     */
    private String share="";
    private String saveInput="";

    private LinearLayout save_bottom_sheet;
    private ConstraintLayout usInfoCont;
    private CardView usSendBtn;

    private ImageView ivCalcBtn, ivClearBtn;

    private TextView ftInfoBtn;

    private CalcBottomMenu cbm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obem_pilomat);

        // startSetup must run before initUiButtons, because initUiButtons calls cbm.varOn and its
        // listeners use hp; both are created in startSetup.
        startSetup();
        initUiButtons();

        // The custom keyboard is attached only to the imperial fields fin1 to fin5.
        mCustomKeyboard         = new InputKeyboard(this,R.id.keyboardview, R.xml.ftkbd);
        // Register the EditText with our custom keyboard.
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);



        in1 = findViewById(R.id.in1);
        // Each field is passed to ms.tw along with this activity, which acts as the TextWatcher.
        ms.tw(in1,this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2,this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3,this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4,this);
        in5 = findViewById(R.id.in5);
        ms.tw(in5,this);

        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1,this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2,this);
        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3,this);
        fin4 = findViewById(R.id.fin4);
        ms.tw(fin4,this);
        fin5= findViewById(R.id.fin5);
        ms.tw(fin5,this);

        // Three formatters cap fractional digits at 3, 1 and 2. For example, 0.04500 shows as
        // 0.045 and 22.2222 shows as 22.22 with the two-digit one.
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);

        oneDigitFormat  = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);

        twoDigitFormat = NumberFormat.getInstance();
        twoDigitFormat.setMaximumFractionDigits(2);

        result  = findViewById(R.id.result);
        mon     = findViewById(R.id.mon);
        mon2    = findViewById(R.id.mon2);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency label comes from shared preferences, with a default when no "valute" entry
        // is stored. It is shown beside both price fields and placed into the result strings.
        valute = sharedPreferences.getString("valute","руб");

        mon.setText(valute);
        mon2.setText(valute);

        setupMeasure();

        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);


        // All three unit spinners share this one adapter, so they show the same unit list in the
        // same order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);

        adapter.setDropDownViewResource(android.R.layout.
                simple_spinner_dropdown_item);

        in2sp.setAdapter(adapter);
        // Index 2 is the millimetre entry, matching case 2 below, so width defaults to
        // millimetres.
        in2sp.setSelection(2);

        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The label is read from the same array that backs the adapter, so position i
                // matches the entry the user sees.
                String[] PerTypeNames = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = PerTypeNames[i];


                switch (i){

                    case 0: //m

                        in2S = 1;
                        // Recalculates at once so the result follows the unit change without
                        // editing a field.
                        solve();

                        break;

                    case 1: //cm

                        in2S = 2;
                        solve();

                        break;

                    case 2: //mm

                        in2S = 3;
                        solve();

                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        in1sp.setAdapter(adapter);
        // Thickness also defaults to millimetres.
        in1sp.setSelection(2);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                String[] PerTypeNames = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = PerTypeNames[i];

                switch (i){



                    case 0: //m

                        in1S = 1;
                        solve();
                        break;


                    case 1: //cm

                        in1S = 2;
                        solve();
                        break;


                    case 2: //mm

                        in1S = 3;
                        solve();
                        break;



                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        in3sp.setAdapter(adapter);
        // Length also defaults to millimetres.
        in3sp.setSelection(2);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                String[] PerTypeNames = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = PerTypeNames[i];

                switch (i){



                    case 0: //m

                        in3S = 1;
                        solve();
                        break;


                    case 1: //cm

                        in3S = 2;
                        solve();
                        break;


                    case 2: //mm

                        in3S = 3;
                        solve();
                        break;


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Creates the helper objects that the later setup and calculations use. firebaseAnalytics is
     * kept for this screen.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp                 = new Helpfull();
        ms                 = new MainSolve();
        ac                 = new NewAmericanConverter();
        cbm                = new CalcBottomMenu(this);
        resObject          = new ResObject();
    }

    private void initUiButtons(){

        /**********BOTTOM ACTION SHEET***************/
        ivSave       =   findViewById(R.id.ivSave);
        ivShare      =   findViewById(R.id.ivShare);
        ivCopy       =   findViewById(R.id.ivCopy);
        tvSave       =   findViewById(R.id.tvSave);
        tvShare      =   findViewById(R.id.tvShare);
        tvCopy       =   findViewById(R.id.tvCopy);
        // Copy and share pass the current share text, which is empty until a successful
        // calculation.
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            showSaveFragment();

            // Logs an analytics event for each tap on save, whether or not there is a result to
            // save.
            IgluApp.addEvent("calc_func", "save_result", "try_obem_pilomat");

        });

        cbm.varOn(ivCopy,ivSave,ivShare,tvCopy,tvSave,tvShare);


        /**********MEASURES***************/
        moreBtnsLayout  = findViewById(R.id.moreBtnsLayout);

        ftInfoBtn       = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(ObemPilomat.this));


        measureLayout  = findViewById(R.id.measureLayout);
        metricSwitch   = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());

        tvSystemMetr   = findViewById(R.id.tvSystemMetr);
        tvSystemImp    = findViewById(R.id.tvSystemImp);

        metricParams    = findViewById(R.id.metricParams);
        footParams      = findViewById(R.id.footParams);
        usInfoCont      = findViewById(R.id.usInfoCont);


        usSendBtn  = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v -> hp.dev_email_measure(ObemPilomat.this));


        /**********BOTTOM BTNS***************/
        ivCalcBtn  = findViewById(R.id.ivCalcBtn);
        // Opens the separate Calculator activity. This screen stays on the back stack.
        ivCalcBtn.setOnClickListener(v -> {
            Intent cal = new Intent(this, Calculator.class);
            startActivity(cal);
        });

        ivClearBtn  = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns        = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> showMoreBtns());


        /********BACK***********/
        backBtn         =findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView        =findViewById(R.id.backView);
        // A tap on the backdrop view closes the save bottom sheet.
        backView.setOnClickListener(v -> hideBottomSheet());

        /******SAVE BOTTOM SHEET********/
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // Binds the bottom-sheet behaviour to the save layout before setupSaveSheet configures it.
        saveBottomSheet   =  BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();


    }

    @Override
    public void closeSaveSheet() {
        hideBottomSheet();
    }

    /****************************************ACTIONS*************************************************/

    public void share(){
        hp.shareText(share, ObemPilomat.this);
    }

    public void copyToClip(){
        hp.copybuff(ObemPilomat.this, share);
    }

    @Override
    public void onBackPressed() {

        // The first back press only hides the custom keyboard when it is visible. A later one
        // leaves the screen.
        if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
        else super.onBackPressed();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Recomputes on return, so a change to the measure mode or stored values is reflected
        // straight away.
        if(FOOTRUN){
            solveFoot();
        }else{
            solve();
        }
    }

    @Override
    public void clean(){
        // Clears both the metric and imperial fields along with the displayed result.
        in1.setText(""); in2.setText("");in3.setText("");in4.setText("");in5.setText("");
        fin1.setText("");fin2.setText("");fin3.setText("");fin4.setText("");fin5.setText("");
        result.setText("");
    }

    /**
     * Metric path: it parses the four required fields, converts the dimensions to metres and
     * multiplies them for one piece's volume in m³. Example: 50 mm × 150 mm × 6 m gives 0.05 ×
     * 0.15 × 6 = 0.045 m³, so 22.22 pieces per m³. With 10 pieces that is 0.45 m³ in total.
     */
    private void solve(){
        resObject.simpleClean();
        result.setText("");

        saveInput = "";
        share = "";

        cn = 0;

        // The non-short-circuit | still yields true if any of the four required fields is empty,
        // and then the result stays blank.
        if(in1.length() == 0 | in2.length() == 0 | in3.length()==0 | in4.length() ==0){
            result.setText("");
            return;
        }

        try {
            thickness = Float.parseFloat(in1.getText().toString());
            width = Float.parseFloat(in2.getText().toString());
            length = Float.parseFloat(in3.getText().toString());
            // A non-numeric entry, such as a lone "." or "-", leaves the result blank instead of
            // throwing.
            count = Float.parseFloat(in4.getText().toString());
        } catch (NumberFormatException e) {
            result.setText("");
            return;
        }


        // Must run after parsing and before the products, because it rescales the parsed fields in
        // place.
        conversion();

        double one = thickness * width * length;
        double moreThenOne = count*one;

        // The pieces-per-m³ figure is the reciprocal of one piece's volume.
        result.setText(getString(R.string.pilomat1_all_result,
                twoDigitFormat.format( 1/one),
                threeDigitFormat.format(one),
                threeDigitFormat.format(moreThenOne)));


        if(in5.length()!=0){
            double price;
            try {
                // The price is treated as per cubic metre. Continuing the example at 10000 per m³,
                // one piece costs 0.045 × 10000 = 450 and the total is 0.45 × 10000 = 4500.
                price = Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                result.setText("");
                return;
            }
            cn = moreThenOne * price;
            result.append(getString(R.string.pilomat_valute_result,
                    twoDigitFormat.format(one*price), valute,
                    twoDigitFormat.format(cn), valute));
        }else{
            cn = 0;
        }

        // Stores the cost on the result object right away, so it matches this calculation even
        // before checkResult runs.
        resObject.setObjCost(ms.nF(cn,1));



        saveInput = getString(R.string.pilomat_input1,
                in1.getText().toString(), in1hint,
                in2.getText().toString(), in2hint,
                in3.getText().toString(), in3hint,
                in4.getText().toString(),getString(R.string.hint_m3),
                in5.getText().toString(),valute);
        // The share text is the title, a blank line, the echoed inputs and then the full result,
        // including the price line when one was computed.
        share = getString(R.string.title_obem_pilomat) + "\n\n" + saveInput + "\n" + result.getText().toString();


    }




    /**
     * Imperial calculation. Thickness, width, length and count are required, and an empty price
     * counts as 0.
     */
    private void solveFoot(){
        resObject.simpleClean();
        result.setText("");

        saveInput = "";
        share = "";


        // Unlike solve, an empty required field here shows an error message instead of a blank
        // result.
        footThickness = ac.converter(fin1.getText().toString(), fin1);
        footWidth = ac.converter(fin2.getText().toString(), fin2);
        footLength = ac.converter(fin3.getText().toString(), fin3);


        if(!fin1.getText().toString().equals("") && !fin2.getText().toString().equals("") && !fin3.getText().toString().equals("") && !fin4.getText().toString().equals("")){

            footThickness   = ac.converter(fin1.getText().toString());
            footWidth       = ac.converter(fin2.getText().toString());
            footLength      = ac.converter(fin3.getText().toString());
            footPrice       = 0;
            try {
                footCount       = Float.parseFloat(fin4.getText().toString());
                if (!fin5.getText().toString().equals("")) footPrice = Float.parseFloat(fin5.getText().toString());
            } catch (NumberFormatException e) {
                result.setText("");
                return;
            }

            // Dividing by 1728 (12³) treats the converted dimensions as inches. Example: 2 × 6 ×
            // 96 gives 1152 in³, which is 0.667 ft³, or 0.0247 yd³ after dividing by 27 (3³).
            cubicFeet           = footThickness * footWidth * footLength / 1728;
            // The reciprocal of the volume in cubic yards, so 40.5 pieces per cubic yard in the
            // example above.
            piecesPerCubicYard  = 1 / (cubicFeet / 27);

            totalCubicFeet      = cubicFeet * footCount;
            // The price applies per cubic yard. At 300 per yd³ one piece costs 0.0247 × 300 ≈
            // 7.41, and cn multiplies that by the count.
            footValue           = cubicFeet/27*footPrice;
            cn                  = footValue * footCount;


            result.setText(getString(R.string.pilomat1_all_result_amer,
                    oneDigitFormat.format(piecesPerCubicYard),
                    twoDigitFormat.format(cubicFeet),
                    threeDigitFormat.format(cubicFeet/27),
                    twoDigitFormat.format(totalCubicFeet),
                    threeDigitFormat.format(totalCubicFeet/27)));


            // The price line is always appended here, showing 0 when no price was given.
            result.append(getString(R.string.pilomat_valute_result,
                    twoDigitFormat.format(footValue), valute,
                    twoDigitFormat.format(cn), valute));

            saveInput = getString(R.string.pilomat_input1,
                    fin1.getText().toString(),ftHint,
                    fin2.getText().toString(), ftHint,
                    fin3.getText().toString(), ftHint,
                    fin4.getText().toString(), getString(R.string.hint_m3),
                    fin5.getText().toString(), valute);
            share = getString(R.string.title_obem_pilomat) + "\n\n" + saveInput + "\n" + result.getText().toString();


        }else{
            result.setText(R.string.error_empty_fields);
        }

    }


    /**
     * Rescales each dimension to metres by its spinner code: cm is divided by 100 and mm by 1000.
     * For example, 150 mm becomes 0.15. Code 1 and an unset 0 leave the value as entered.
     */
    private void conversion() {

        if(in1S == 2) thickness  /=100;
        if(in1S == 3) thickness  /=1000;

        if(in2S == 2) width  /=100;
        if(in2S == 3) width  /=1000;

        if(in3S == 2) length  /=100;
        if(in3S == 3) length  /=1000;

    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(FOOTRUN){
            solveFoot();
        }else{
            solve();
        }
    }

    @Override
    public ResObject checkResult() {

        resObject.setObjImage("lumber_volume_cnt");
        resObject.setObjTitle(getString(R.string.title_obem_pilomat));
        resObject.setDate(hp.time());

        if(saveInput.length()!=0 ) {

            resObject.setObjInput(saveInput);
            resObject.setObjCost(ms.nF(cn, 1));
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);

        }else{
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();

        }


        return resObject;
    }
}
