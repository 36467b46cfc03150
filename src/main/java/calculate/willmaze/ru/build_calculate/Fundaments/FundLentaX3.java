/*
 * Calculates a strip foundation with a cross strip across one span. The six fields for metres and
 * similar units are in1 to in6, and a second set fin1 to fin6 is used when the foot switch is on.
 * Every text change reaches afterTextChanged, which picks solve or solveFoot by FOOTRUN. Each one
 * clears the previous result, reads the fields into the shared float fields a, b, c, d and z, and
 * writes the formatted text into result. It also fills saveInput and share, which checkResult and
 * the inherited copy, share and save actions use later. Unit spinners set in1S to in5S, and
 * conversion applies those scales before solve does its math.
 */
package calculate.willmaze.ru.build_calculate.Fundaments;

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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class FundLentaX3 extends CalcActivity implements TextWatcher {
    //EditText
    private EditText in1;
    private EditText in2;
    private EditText in3;
    private EditText in4;
    private EditText in5;
    private EditText in6;
    //EditText ft
    private EditText fin1;
    private EditText fin2;
    private EditText fin3;
    private EditText fin4;
    private EditText fin5;
    private EditText fin6;
    //Spinner
    Spinner in1sp;
    Spinner in2sp;
    Spinner in3sp;
    Spinner in4sp;
    Spinner in5sp;
    //Spinner text
    String in1hint;
    String in2hint;
    String in3hint;
    String in4hint;
    String in5hint;
    //Spinner number
    double in1S;
    double in2S;
    double in3S;
    double in4S;
    double in5S;
    //val Main
    private float a,b,c,d,e,f,g,h,j,k,l,z;
    private double cn;
    private NumberFormat SK, NK;
    public String valute;
    //ft
    private float areain,areafull,area,outperim,sidearea,ftvol,ydvol,bweig,kg,earth,bcost, iin,iout,ipr,iz;
    private float lbkg = 0.45359236f;
    /**
     * Chooses which calculation runs on text changes and in onResume. Only changeMetric sets it.
     */
    Boolean FOOTRUN = false;
    //UI
    private ImageView backBtn;
    private CardView usSendBtn;
    private TextView result;
    TextView mon,mon2;
    //SaveData
    private LinearLayout save_bottom_sheet;
    /**
     * Input summary for saving. It stays empty until a calculation completes, and checkResult
     * refuses to save while it is empty.
     */
    private String saveInput;
    private ResObject resObject;
    private FirebaseAnalytics firebaseAnalytics;


    /**
     * Convertation
     */
    private void conversion(){
        // Code 1 leaves the value as typed, code 2 divides by 100 and code 3 divides by 1000. For
        // example, 160 with code 2 becomes 1.6. It must run after parsing and before any formula.
        if (in1S == 2) a /= 100;
        if (in1S == 3) a /= 1000;

        if (in2S == 2) b /= 100;
        if (in2S == 3) b /= 1000;

        if (in3S == 2) c /= 100;
        if (in3S == 3) c /= 1000;

        if (in4S == 2) d /= 100;
        if (in4S == 3) d /= 1000;

        if (in5S == 2) z /= 100;
        if (in5S == 3) z /= 1000;
    }

    /**
     * Fills the metric fields with sample values. With the default spinner picks this gives a=8,
     * b=12, c=1.6, d=0.5 and z=4, the inputs used in the example in solve.
     */
    private void debugConfig(){
        in1.setText("8");
        in2.setText("12");
        in3.setText("160");
        in4.setText("50");
        in5.setText("4600");
        in6.setText("4");
    }

    /**
     * UI Activity
     */
    private void initUiButtons(){
        // Save View JOB
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v-> {
            showSaveFragment();
            IgluApp.addEvent("calc_func","save_result", "try_fund_lenta3");
        });
        // Main btns
        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);
        // Converter
        ftInfoBtn = (TextView) findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        //Foot Special Layout Measure
        measureLayout = (CardView) findViewById(R.id.measureLayout);
        metricSwitch = (ToggleButton) findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());
        tvSystemMetr = (TextView) findViewById(R.id.tvSystemMetr);
        tvSystemImp = (TextView) findViewById(R.id.tvSystemImp);
        metricParams = (LinearLayout) findViewById(R.id.metricParams);
        footParams = (LinearLayout) findViewById(R.id.footParams);
        usInfoCont = (ConstraintLayout) findViewById(R.id.usInfoCont);
        usSendBtn  = (CardView) findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(v-> hp.dev_email_measure(this));
        // Calculator
        ivCalcBtn = (ImageView) findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(FundLentaX3.this,Calculator.class)));
        //Clear
        ivClearBtn = (ImageView) findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        //Function Layout
        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v-> showFunctionView());
        // Func navigate
        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v-> onBackPressed());
        // Back App
        backView = (View) findViewById(R.id.backView);
        backView.setOnClickListener(v -> hideBottomSheet());
        // SaveView
        save_bottom_sheet = (LinearLayout) findViewById(R.id.save_bottom_sheet);
        // The save sheet behaviour can only be taken from the layout once it has been inflated.
        // This is why this method runs after setContentView.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();
        // Subscriptions
        purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);
        purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);
        purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Main Solve
     */
    private void solve(){
        // The result, saveInput and share are reset first, so an early return leaves nothing stale
        // to copy, share or save.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // The price field in5 is optional, and the other five are required. The non-short-circuit
        // | only evaluates every length, so it changes nothing.
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0 |
                in4.length() == 0 | in6.length() == 0) {
            result.setText("");
            return;
        }
        try {
            a = Float.parseFloat(in1.getText().toString());
            b = Float.parseFloat(in2.getText().toString());
            c = Float.parseFloat(in3.getText().toString());
            d = Float.parseFloat(in4.getText().toString());
            z = Float.parseFloat(in6.getText().toString());
            // The price is parsed here only to reject bad text inside the try, so the later parse
            // of the same text cannot throw.
            if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
        } catch (NumberFormatException ex) {
            return;
        }

        conversion();

        // With a=8, b=12, c=1.6, d=0.5 and z=4: iin=7*11=77, iout=96, ipr=3.5, iz=2 and l=40. Then
        // f=24.5, g=64, h=39.2, j=94080 and k=0.384.
        iin     = (a-(2*d))*(b-(2*d));  //внутренняя площадь
        iout    = a*b;                  //внешняя площадь
        ipr     = (a-(2*d))*d;          //площадь поперечного сечения стен
        iz      = z*d;                  //площадь закладны
        l       = (2*a)+(2*b);          //общая длина
        f       = (iout-iin+ipr+iz);    //площадь лент
        g       = l*c;                  //боковая площадь
        h       = f*c;                  //общий объем под лентами и закладными
        j       = h*2400;               //масса бетона (умножаем на плотность бетона)
        // f times 10000 rescales the strip area by 100 in each direction. If f is 0, float
        // division gives Infinity or NaN, not an exception.
        k       = j/(f*10000);          //нагрузка на 1 см2 основания


        result.setText(ms.spaceFix(getString(R.string.lent_result,NK.format(f),NK.format(g),NK.format(h),NK.format(l),NK.format(j),SK.format(k))));

        // Without a price the cost is 0. With the sample 4600 it is 39.2*4600=180320.
        if (in5.length() != 0 ){
            e       = Float.parseFloat(in5.getText().toString());
            cn      = h*e;
            result.append(ms.spaceFix(getString(R.string.lent_valute_result,NK.format(cn),valute)));
        } else {
            cn = 0;
        }
        resObject.setObjCost(ms.nF(cn,1));
        // in6's value is paired with in5hint, the label of the spinner that scales z.
        saveInput = getString(R.string.lent_input_per,in1.getText().toString(),in1hint,in2.getText().toString(),
                in2hint,in3.getText().toString(),in3hint,in4.getText().toString(),
                in4hint,in6.getText().toString(),in5hint,in5.getText().toString(),valute);
        // Holds the inputs followed by the result text, ready for the inherited share and copy
        // actions.
        share = saveInput+"\n"+result.getText().toString();
    }

    /**
     * The imperial path follows the same clear, read, compute and format steps as solve. It works
     * on values returned by ac.converter, each divided by 12 or 144, so the fields are treated as
     * inches.
     */
    private void solveFoot(){
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        a = ac.converter(fin1.getText().toString(),fin1);
        b = ac.converter(fin2.getText().toString(),fin2);
        c = ac.converter(fin3.getText().toString(),fin3);
        d = ac.converter(fin4.getText().toString(),fin4);
        z = ac.converter(fin6.getText().toString(),fin6);

        // The values are converted before the empty check, but nothing is computed from them
        // unless all five required fields have text.
        if (fin1.getText().toString().equals("") |
                fin2.getText().toString().equals("") |
                fin3.getText().toString().equals("") |
                fin4.getText().toString().equals("") |
                fin6.getText().toString().equals("") ) {
            result.setText(R.string.error_empty_fields);
            return;
        }

        // areain is calculated but not used in the output below.
        areain = ((a/12)-(2*d/12))*((b/12)-(2*d/12))-((a/12)-(d*6))*d/12-(z/12)*d/12;
        areafull = ((a*b)/144);
        // The footprint minus the open inner areas. With a=96, b=144, d=12 and z=48 inches:
        // areafull=96, the first inner part is 6*5=30 and the second is 4*5=20, so area=46 sq ft.
        area = (areafull-(((a/12)-(2*d/12))*((b/12)-(3*d/12)-(z/12))+(z/12)*(a/12-(3*d/12))));
        // (a+b)*2/12 gives the perimeter in feet. The example gives 40.
        outperim = (a+b)/6;
        sidearea = outperim*(c/12);
        // With c=24 inches the example gives ftvol=92 and ydvol=92/27≈3.41.
        ftvol = area*(c/12);
        ydvol = ftvol/27;
        bweig = ydvol*4057;
        kg = bweig*lbkg;
        // Weight divided by the strip area in square inches.
        earth = bweig/(area*144);

        result.setText(ms.spaceFix(getString(R.string.lent_result_amer,NK.format(area),NK.format(sidearea),
                NK.format(ydvol),NK.format(ftvol),NK.format(ydvol/1.308),NK.format(outperim),NK.format(bweig),NK.format(kg),SK.format(earth))));

        // The price here is multiplied by cubic yards, whereas the metric path multiplies by the
        // volume h. Without a price the cost is stored as "0".
        if (fin5.length() > 0) {
            e = Float.parseFloat(fin5.getText().toString());
            bcost = ydvol * e;
            result.append(ms.spaceFix(getString(R.string.lent_valute_result,NK.format(bcost),valute)));
            resObject.setObjCost(ms.nF(bcost,1));
        }
        else {
            resObject.setObjCost("0");
        }

        // The unit hint slots are left empty because the imperial fields carry no spinner labels.
        saveInput = getString(R.string.lent_input_per,fin1.getText().toString(),"",fin2.getText().toString(),"",
                fin3.getText().toString(),"",fin4.getText().toString(),"",fin6.getText().toString(),"",
                fin5.getText().toString(),valute);
        share = saveInput+"\n"+result.getText().toString();
    }

    /**
     * initialization App data
     */
    private void startSetup(){
        // This runs before initUiButtons and the field setup, because both use hp and ms.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit to any of the twelve fields passed to ms.tw, so the result
        // updates as the user types.
        if (FOOTRUN)
        solveFoot();
        else
        solve();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void changeMetric() {
        try {
            if(metricSwitch.isChecked()){
                // When switching to feet, clean runs while FOOTRUN is still false, so the
                // triggered recalculations go through solve and return on empty fields.
                clean();
                hp.footUiChange(this,true,footParams,metricParams);
                FOOTRUN = true;
                IgluApp.addEvent("solve_param","foot_func","switch_done");

            }else {
                // FOOTRUN is set before clean here so the triggered recalculations already take
                // the metric path.
                FOOTRUN = false;
                clean();
                hp.footUiChange(this,false,footParams,metricParams);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public ResObject checkResult() {
        // Image, title and date are set on every call. The input, result and currency are set only
        // when a result exists, and null is returned otherwise.
        resObject.setObjImage("fundlentax3");
        resObject.setObjTitle(getString(R.string.lent_title3));
        resObject.setDate(hp.time());
        // Saving needs a non-empty result text and the input of a completed calculation.
        if (result.getText().toString().length()!=0 && saveInput.length()!=0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
            return resObject;
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void clean() {
        result.setText(""); //Результат
        in1.setText(""); //длина
        in2.setText(""); //ширина
        in3.setText(""); //высота
        in4.setText(""); //ширина стены
        in5.setText(""); //цена
        in6.setText(""); //длина закладной
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        fin5.setText("");
        fin6.setText("");
        share = "";
    }

    /**
     * Создание главной активити
     * @param savedInstanceState
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, and startSetup before initUiButtons and
        // ms.tw.
        setContentView(R.layout.activity_fund_lenta_x3);

        startSetup();
        initUiButtons();

        //Custom keyboard
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);
        mCustomKeyboard.registerEditText(R.id.fin6);

        //edittext
        in1 = (EditText) findViewById(R.id.in1);
        ms.tw(in1,this);
        in2 = (EditText) findViewById(R.id.in2);
        ms.tw(in2,this);
        in3 = (EditText) findViewById(R.id.in3);
        ms.tw(in3,this);
        in4 = (EditText) findViewById(R.id.in4);
        ms.tw(in4,this);
        in5 = (EditText) findViewById(R.id.in5);
        ms.tw(in5,this);
        in6 = (EditText) findViewById(R.id.in6);
        ms.tw(in6,this);
        fin1 = (EditText) findViewById(R.id.fin1);
        ms.tw(fin1,this);
        fin2 = (EditText) findViewById(R.id.fin2);
        ms.tw(fin2,this);
        fin3 = (EditText) findViewById(R.id.fin3);
        ms.tw(fin3,this);
        fin4 = (EditText) findViewById(R.id.fin4);
        ms.tw(fin4,this);
        fin5 = (EditText) findViewById(R.id.fin5);
        ms.tw(fin5,this);
        fin6 = (EditText) findViewById(R.id.fin6);
        ms.tw(fin6,this);

        //форматирование вывода(для итогов)
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);

        //окно результата
        result = (TextView) findViewById(R.id.result);

        mon = (TextView) findViewById(R.id.mon);
        mon2 = (TextView) findViewById(R.id.mon2);

        //валюта
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);

        in1sp = (Spinner) findViewById(R.id.in1sp);
        in2sp = (Spinner) findViewById(R.id.in2sp);
        in3sp = (Spinner) findViewById(R.id.in3sp);
        in4sp = (Spinner) findViewById(R.id.in4sp);
        in5sp = (Spinner) findViewById(R.id.in5sp);

        setupMeasure();

        // All five spinners share one adapter on the unit array, so a position means the same unit
        // everywhere. Index 0 keeps values, 1 divides by 100 and 2 divides by 1000.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        in2sp.setAdapter(adapter);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String[] units = getResources().getStringArray(R.array.mat_lg_type);
                // The unit label is kept for saveInput. Every selection change re-runs solve, even
                // in foot mode.
                in2hint = units[i];

                switch (i){
                    case 0:
                        in2S = 1;
                        solve();
                        break;
                    case 1:
                        in2S = 2;
                        solve();
                        break;
                    case 2:
                        in2S = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        in1sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String[] units = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = units[i];
                switch (i){
                    case 0:
                        in1S = 1;
                        solve();
                        break;
                    case 1:
                        in1S = 2;
                        solve();
                        break;
                    case 2:
                        in1S = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in3sp.setAdapter(adapter);
        // in3 and in4 start at index 1, so height and wall width are divided by 100 unless the
        // user changes the unit.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String[] units = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = units[i];
                switch (i){
                    case 0:
                        in3S = 1;
                        solve();
                        break;
                    case 1:
                        in3S = 2;
                        solve();
                        break;
                    case 2:
                        in3S = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in4sp.setAdapter(adapter);
        in4sp.setSelection(1);
        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String[] units = getResources().getStringArray(R.array.mat_lg_type);
                in4hint = units[i];
                switch (i){
                    case 0:
                        in4S = 1;
                        solve();
                        break;
                    case 1:
                        in4S = 2;
                        solve();
                        break;
                    case 2:
                        in4S = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in5sp.setAdapter(adapter);
        in5sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String[] units = getResources().getStringArray(R.array.mat_lg_type);
                // This label is written next to in6's value in saveInput, matching in5S scaling z.
                in5hint = units[i];
                switch (i){
                    case 0:
                        in5S = 1;
                        solve();
                        break;
                    case 1:
                        in5S = 2;
                        solve();
                        break;
                    case 2:
                        in5S = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }// ouncreate closed

    /**
     * пересчёт при возврате на экран
     */
    @Override
    public void onResume() {
        // Recalculates on return, using the current mode, so the result matches the fields as they
        // are now.
        super.onResume();
        if (FOOTRUN)
            solveFoot();
        else
            solve();
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides the custom keyboard, and a later one closes the screen.
        if (mCustomKeyboard.isCustomKeyboardVisible())
            mCustomKeyboard.hideCustomKeyboard();
        else {
            finish();
        }
    }
}
