/*
 * Calculates a foundation slab from two values passed in the launching Intent (extras "Avalue" and
 * "Bvalue"), a percentage and a unit price typed by the user. onCreate loads preferences and
 * helpers, wires the toolbar and save sheet inherited from CalcActivity, and reads the extras. It
 * then passes both inputs, with this activity as their TextWatcher, to ms.tw. afterTextChanged
 * reruns solve on each edit. solve rebuilds the result text, the saved input summary and the share
 * string together, and checkResult packages them into resObject when the user saves.
 */
package calculate.willmaze.ru.build_calculate.Random_Calc;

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

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class RandomFundPlate extends CalcActivity implements TextWatcher {
    private TextView textParamA;
    private TextView textParamB;
    private String valute;
    /**
     * Raw strings from the Intent extras, parsed again on every solve call.
     */
    private String aParam;
    private String bParam;
    /**
     * Comes from the "plate_type" extra and is used as the saved result's image.
     */
    private String plateType;
    TextView result;
    private EditText in3;
    private EditText in4;
    private NumberFormat wholeNumberFormat;
    private NumberFormat twoDigitFormat;
    private NumberFormat integerFormat;
    private NumberFormat fourDigitFormat;
    private TextView mon;
    private ImageView backBtn;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Summary of the inputs that checkResult stores and that starts the share text. solve resets
     * it.
     */
    private String saveInput;
    private LinearLayout save_bottom_sheet;

    /**
     * Needs setContentView to have run, because every view is looked up from the current layout.
     * Most buttons delegate to CalcActivity helpers.
     */
    private void initUiButtons(){
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> {
            super.copyToClip();
        });
        ivShare.setOnClickListener(view -> {
            super.share();
        });
        // Besides opening the save sheet, logs an analytics event tagged with this calculator.
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
        IgluApp.addEvent("calc_func","save_result","try_random_plate");
        });

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        // The info button is hidden on this screen.
        ftInfoBtn.setVisibility(View.INVISIBLE);
        usInfoCont = findViewById(R.id.usInfoCont);
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent calcActivity = new Intent(RandomFundPlate.this, Calculator.class);
            startActivity(calcActivity);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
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
            super.hideBottomSheet();
        });
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // saveBottomSheet is taken from the layout before super.setupSaveSheet is called.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        // Shows the non-imperial notice only when the "metric" preference is "imp". Any exception
        // while reading it is printed and the screen carries on.
        try {
            //Выбор в настройках - импер или метрич
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RandomFundPlate.this);
            String metric = sp.getString("metric", "si");
            if (metric.equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //Подписки
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Creates hp, ms and resObject, which solve, checkResult and the ms.tw calls in onCreate all
     * rely on, so it must run before them.
     */
    private void startSetup(){
        //firebase analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "руб" when no currency has been chosen.
        valute = sp.getString("valute", "руб"); //по умолчанию что ничего не выбрали устанавливается рубль

        //Helpfull
        hp = new Helpfull();

        //mainsolve
        ms = new MainSolve();

        //resObject
        resObject = new ResObject();
    }

    /**
     * Clears resObject, the result, saveInput and share first, so any early exit below leaves
     * every output empty.
     */
    private void solve(){
        resObject.simpleClean();

        result.setText("");
        saveInput = "";
        share = "";

        // An empty percentage produces no result.
        if (in3.getText().toString().equals("")){
            result.setText("");
        }else {
            // An empty price is replaced with "0", and the cursor is placed after it so typing
            // continues normally.
            if (in4.getText().toString().equals("")) {
                in4.setText("0");
                in4.setSelection(1);
            }
            //Объем плиты ровность услуги цена
            float Avalue = Float.parseFloat(aParam);
            float Bvalue = Float.parseFloat(bParam);
            float percent;
            float price;
            try {
                // Commas become dots so that "2,5" parses as 2.5. Text that still fails to parse
                // ends the method with the outputs already blank.
                percent = Float.parseFloat(in3.getText().toString().replace(',', '.'));
                price = Float.parseFloat(in4.getText().toString().replace(',', '.'));
            } catch (NumberFormatException e) {
                return;
            }

            double Av = Avalue;
            double Bv = Bvalue;
            // Example: A=10, B=5, percent=20 gives fraction 0.2, vol 2, rov 1, weight 4800 and nu
            // 4800/(10000*10)=0.048. A price of 3000 then gives prIt 6000.
            float fraction = percent/100;
            double vol = Avalue * fraction;
            double rov = fraction * Bvalue;
            double weight = vol * 2400;
            double nu = weight/(10000*Av);

            double prIt = price*vol;
            // A, B, rov and nu are shown with up to two decimals, vol with up to four, and weight
            // with none.
            result.setText(ms.spaceFix(getString(R.string.rfp_all,twoDigitFormat.format(Av), twoDigitFormat.format(Bv), fourDigitFormat.format(vol),twoDigitFormat.format(rov), integerFormat.format(weight), twoDigitFormat.format(nu))));
            //стоимость
            result.append(ms.spaceFix(getString(R.string.rfp_all_valute, integerFormat.format(prIt), valute)));
            // The summary shows A, B and the price with two decimals and the percentage with one.
            saveInput =  ms.spaceFix(getString(R.string.random_fund_plate_input,
                    ms.nF(Avalue,2),
                    ms.nF(Bvalue,2),
                    ms.nF(percent,1),
                    ms.nF(price,2),
                    valute));
            // The share text is the input summary, a newline, then the displayed result.
            share = saveInput + "\n" + result.getText().toString();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit of either input, so the result always matches the current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void clean() {
        result.setText("");
        in3.setText("");
        in4.setText("");
    }

    /**
     * Returns null and shows a toast when no result has been computed, so callers must check for
     * null. Otherwise it fills the image, title, date, input, result and currency.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage(plateType);
        resObject.setObjTitle(getString(R.string.random_fund_plate_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        }else{
            Toast.makeText(this, getString(R.string.empty_fields_toast),Toast.LENGTH_SHORT).show();
            return null;
        }
        return resObject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_fund_plate);
        // startSetup runs before initUiButtons and before ms.tw, since both depend on the helpers
        // it creates.
        startSetup();
        initUiButtons();

        textParamA = findViewById(R.id.Avalue);
        textParamB = findViewById(R.id.Bvalue);
        final Intent intent = getIntent();
         // The extras are stored as given; the labels below show them in their format strings.
         aParam = intent.getStringExtra("Avalue");
         bParam = intent.getStringExtra("Bvalue");
         plateType = intent.getStringExtra("plate_type");

        textParamA.setText(getString(R.string.plita_random_1,aParam));
        textParamB.setText(getString(R.string.plita_random_2,bParam));

        // All four formats use the default locale, so grouping and decimal marks follow the device
        // settings.
        twoDigitFormat = NumberFormat.getInstance();
        twoDigitFormat.setMaximumFractionDigits(2);
        integerFormat = NumberFormat.getInstance();
        integerFormat.setMaximumFractionDigits(0);
        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);
        fourDigitFormat = NumberFormat.getInstance();
        fourDigitFormat.setMaximumFractionDigits(4);


        mon = findViewById(R.id.mon);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency label next to the price input uses the same preference and default as
        // startSetup.
        valute = sp.getString("valute", "руб"); //по умолчанию что ничего не выбрали устанавливается рубль
        mon.setText(valute);

        result = findViewById(R.id.result);
        in3 = findViewById(R.id.in3);
        in4 = findViewById(R.id.in4);

        // The inputs are looked up again and registered with ms.tw together with this activity.
        in3 = findViewById(R.id.in3);
        ms.tw(in3, RandomFundPlate.this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, RandomFundPlate.this);



        result = findViewById(R.id.result);
    }
}
