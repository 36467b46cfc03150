/*
 * Activity screen that computes a layer's volume from area and thickness, and its mass from a
 * kilogram-labelled factor, with an optional multiplier, bucket count and cost. Every input edit,
 * switch toggle and spinner choice funnels into solve(). solve() rebuilds the result text, the
 * saveInput summary, the share text and the cost stored in resObject from scratch. Three switches
 * set the TROMB, VEDRO and COSTS flags and the cost spinner sets COSTTYPE; solve() reads these
 * flags rather than the switches themselves. checkResult() hands the latest solve() output to the
 * inherited save flow, so it only carries data after a successful calculation.
 */
package calculate.willmaze.ru.build_calculate.Materials;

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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SandPillow extends CalcActivity implements TextWatcher {

    /**
     * in1 holds the kilogram-labelled factor that turns volume into mass, in2 the area in square
     * metres and in3 the thickness in millimetres; all three must be non-empty for solve() to
     * produce anything.
     */
    private EditText in1;
    private EditText in2;
    private EditText in3;
    /**
     * in4 is the multiplier applied when TROMB is on; ramChooseVoid fills it with 1.2.
     */
    private EditText in4;
    /**
     * in5 is a bucket volume labelled in litres, read only while VEDRO is on.
     */
    private EditText in5;
    /**
     * in6 is the unit price for COSTTYPE 1 and 2; in7 (bag capacity in kilograms) and in8 (bag
     * price) are read only for COSTTYPE 3.
     */
    private EditText in6;
    private EditText in7;
    private EditText in8;
    TextView result;
    TextView mon;
    TextView mon2;

    private SwitchMaterial ramChoose;
    private SwitchMaterial volumeChoose;
    private SwitchMaterial costChoose;

    private LinearLayout ramlayout;
    private LinearLayout bucketlayout;
    private LinearLayout costlayout;
    private LinearLayout costchooselayout;
    private LinearLayout baglayoutone;
    private LinearLayout baglayouttwo;
    private LinearLayout volcostlayout;

    private Spinner spinnerType;
    private Spinner spinnerCost;
    TextView tvcosts;
    private ImageView backBtn;
    private LinearLayout metricParams;
    private LinearLayout footParams;
    private CardView usSendBtn;

    private FirebaseAnalytics firebaseAnalytics;
    public String valute;
    /**
     * Selects the pricing mode in solve(): 1 prices by volume rounded up, 2 by tonnes rounded up,
     * 3 by bag count rounded up; it is set to the cost spinner position plus one.
     */
    private double COSTTYPE = 1;
    /**
     * These flags mirror the cost, bucket and multiplier switches and are what solve() branches
     * on, so any code that changes a switch must also update its flag.
     */
    private boolean COSTS = false;
    private boolean VEDRO = false;
    private boolean TROMB = false;
    /**
     * Label strings taken from the spinner arrays at the selected index and embedded in saveInput;
     * they stay empty until a spinner reports its first selection.
     */
    private String matName = "";
    private String costType = "";

    //save
    private String saveInput;
    private LinearLayout save_bottom_sheet;
    /**
     * Holds the cost computed by solve() and, after checkResult(), the title, input, result and
     * currency for saving; created in startSetup() and cleared at the start of each solve().
     */
    private ResObject resObject;

    /**
     * Syncs COSTS with the switch and recalculates; switching off hides only costlayout, leaving
     * costchooselayout as it was, and in6 to in8 keep their text but are ignored.
     */
    private void costChooseVoid(){
        if (costChoose.isChecked()) {
            COSTS = true;
            costlayout.setVisibility(View.VISIBLE);
            costchooselayout.setVisibility(View.VISIBLE);
            solve();
        } else {
            COSTS = false;
            costlayout.setVisibility(View.GONE);
            solve();
        }
    }

    /**
     * Binds the toolbar, save sheet and info views; it runs after startSetup() and before the
     * calculator inputs are bound, and its handlers reach hp and the inherited save, share and
     * copy helpers only when clicked.
     */
    private void initUiButtons(){
        //---------- save ----------
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());

        ivShare.setOnClickListener(view -> share());

        ivSave.setOnClickListener(view -> {
            SandPillow.super.showSaveFragment();
            // Logs an analytics event each time saving is attempted, whether or not a result
            // exists.
            IgluApp.addEvent("calc_func", "save_result", "try_sand_pillow");
        });

        //---------- iconsSet ----------
        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(SandPillow.this));
        metricParams = findViewById(R.id.metricParams);
        footParams = findViewById(R.id.footParams);
        usInfoCont = findViewById(R.id.usInfoCont);

        usSendBtn = findViewById(R.id.usSendBtn);
        usSendBtn.setOnClickListener(view -> hp.dev_email_measure(SandPillow.this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(SandPillow.this, Calculator.class);
            startActivity(intent);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> {
            clean();
        });

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            SandPillow.super.showFunctionView();
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> {
            SandPillow.super.hideBottomSheet();
        });

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The save sheet starts hidden, and the callback only reacts to STATE_HIDDEN, hiding the
        // dimming backView however the sheet was closed.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        saveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        saveBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // скрываю затемнение, когда панель закрыта
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    backView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Any exception while reading the metric preference is only printed, so the screen still
        // opens; with "imp" stored, the non_imp_info view is shown and the info button is made
        // invisible rather than gone, so it keeps its space.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SandPillow.this);
            String metric = prefs.getString("metric", "si");
            if(metric.equals("imp")){
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
                ftInfoBtn.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        // Called last, after the four purchase views above are assigned.
        setupSubsPrefs();
    }

    /**
     * Turning the switch on sets in4 to 1.2 as a starting multiplier; turning it off clears in4,
     * so re-enabling restarts from 1.2 rather than a previous value.
     */
    private void ramChooseVoid() {
        if (ramChoose.isChecked()) {
            TROMB = true;
            ramlayout.setVisibility(View.VISIBLE);
            in4.setText("1.2");
            solve();
        } else {
            TROMB = false;
            ramlayout.setVisibility(View.GONE);
            in4.setText("");
            solve();
        }
    }

    /**
     * Recomputes everything from the current field text; outputs are cleared first so partial or
     * invalid input leaves the screen empty instead of stale. Example: in1 1600, in2 10, in3 200
     * gives pillow_h 0.2, result_1m 2.0 and result_1 3200.
     */
    private void solve(){
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        try {
        // Only in1 to in3 gate the calculation; an optional field that is empty just skips its
        // section.
        if(!in1.getText().toString().equals("") && !in2.getText().toString().equals("") &&
                !in3.getText().toString().equals("")){

            double plot = Double.parseDouble(in1.getText().toString());
            double sq = Double.parseDouble(in2.getText().toString());
            double pillow_h = Double.parseDouble(in3.getText().toString())/1000;
            double result_1m = (sq * pillow_h);
            double result_1 = result_1m * plot;
            // q is in1 divided by 1000; multiplied by a bucket volume in litres it gives the mass
            // of one bucket, e.g. 1600 / 1000 * 12 = 19.2.
            double q = (plot/1000);
            double result_tromb = 0;

            // With TROMB on, the mass and the volume are both scaled by in4, and result_1m is
            // replaced by the scaled value so COSTTYPE 1 pricing uses it: with factor 1.2, 3200
            // becomes 3840 and 2.0 becomes 2.4. If in4 is empty, no line is written here and
            // nothing is scaled, though later sections can still append.
            if(TROMB){
                if(in4.length() != 0){
                    result_tromb = Double.parseDouble(in4.getText().toString());
                    result_1 = result_1 * result_tromb;
                    double result_1m_tromb = result_tromb * result_1m;
                    // This first line shows the unscaled volume with the scaled mass at zero
                    // decimals; the appended line adds the scaled volume.
                    result.setText(getString(R.string.sandpillow_it1, ms.nF(result_1m, 1) , ms.nF(result_1, 0)));
                    result.append(getString(R.string.sandpillow_it6, ms.nF(result_1m_tromb, 1)));
                    result_1m = result_1m_tromb;
                }
            }else{
                result.setText(getString(R.string.sandpillow_it1, ms.nF(result_1m, 1) , ms.nF(result_1, 1)));
            }

            saveInput = getString(R.string.sandpillow_input, matName, in1.getText().toString(), getString(R.string.hint_kg), in2.getText().toString(), getString(R.string.hint_m2), in3.getText().toString(), getString(R.string.hint_mm));

            // The multiplier line is added whenever TROMB is on, even if in4 is empty.
            if(TROMB)saveInput += "\n" + getString(R.string.sandpillow_input1, in4.getText().toString());

            if(VEDRO){
                if(in5.length() != 0){
                    double result_2 = Double.parseDouble(in5.getText().toString());
                    result_2 = q * result_2;
                    // Bucket count is rounded up, so 3200 / 19.2 = 166.7 becomes 167, shown as
                    // "167.0" by String.valueOf. A bucket size of 0 gives an infinite or NaN count
                    // rather than an exception, because this is floating-point division.
                    double result_3 = Math.ceil(result_1/result_2);
                    result.append(getString(R.string.sandpillow_it2, ms.nF(result_2, 1), String.valueOf(result_3) ));
                    saveInput += "\n" + getString(R.string.sandpillow_input2, in5.getText().toString(), getString(R.string.hint_litr));
                }
            }

            // Stays 0 unless a cost branch runs, so resObject still receives a formatted zero when
            // pricing is off or its fields are empty.
            float result_cost = 0;
            if(COSTS){
                if(COSTTYPE == 1){
                    if(in6.length() != 0){
                        double result_cost_d = Double.parseDouble(in6.getText().toString());
                        // Volume is rounded up to whole units before pricing: 2.4 becomes 3, so a
                        // price of 500 gives 1500.
                        result_cost_d = result_cost_d * Math.ceil(result_1m);
                        result_cost = (float) result_cost_d;
                        result.append(getString(R.string.sandpillow_it3, ms.nF(result_cost_d, 1), valute, String.valueOf(Math.ceil(result_1m)) ));
                        saveInput += "\n" + getString(R.string.sandpillow_input3, in6.getText().toString(), valute, costType);
                    }
                }
                if(COSTTYPE == 2){
                    if(in6.length() != 0){
                        double result_cost_d = Double.parseDouble(in6.getText().toString());
                        // Mass in kilograms is converted to tonnes and rounded up, e.g. 3200
                        // becomes 4; the later Math.ceil on this whole number changes nothing.
                        double mton = Math.ceil(result_1/1000);
                        result_cost_d = Math.ceil(mton) * result_cost_d;
                        result_cost = (float) result_cost_d;
                        result.append(getString(R.string.sandpillow_it4, ms.nF(result_cost_d, 1), valute, String.valueOf(mton)));
                        saveInput += "\n" + getString(R.string.sandpillow_input3, in6.getText().toString(), valute, costType);
                    }
                }
                if(COSTTYPE == 3){
                    if(in7.length() != 0 && in8.length() != 0){
                        double bag_capacity = Double.parseDouble(in7.getText().toString());
                        double bag_cost = Double.parseDouble(in8.getText().toString());
                        // Bags are mass over capacity, rounded up: 3200 / 50 = 64 bags, and the
                        // cost is the bag price times 64. A capacity of 0 yields Infinity rather
                        // than an exception.
                        double mbag = Math.ceil(result_1/bag_capacity);
                        double mbag_money = bag_cost * mbag;
                        result_cost = (float) mbag_money;
                        result.append(getString(R.string.sandpillow_it5, String.valueOf(mbag), ms.nF(mbag_money, 1), valute));
                        saveInput += "\n" + getString(R.string.sandpillow_input4, in8.getText().toString(), valute, costType, in7.getText().toString(), getString(R.string.hint_kg));
                    }
                }
            }
            // share combines the input summary with the full result text, including every appended
            // section.
            share = saveInput + "\n" + result.getText().toString();
            resObject.setObjCost(ms.nF(result_cost, 1));
        }
        } catch (NumberFormatException e) {
            // Input that is not yet a number, such as "." or "-", shows no result.
            resObject.simpleClean();
            result.setText("");
            saveInput = "";
            share = "";
        }
    }

    /**
     * Must run before any view binding, because ms is used by ms.tw, resObject by solve() (which
     * can run as soon as field text is set), and hp by the click handlers and checkResult().
     */
    private void startSetup(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        valute = prefs.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        resObject = new ResObject();
    }

    /**
     * Turning on fills in5 with 12 each time; turning off hides the layout but leaves in5's text,
     * which solve() ignores while VEDRO is false.
     */
    private void volumeChooseVoid(){
        if (volumeChoose.isChecked()) {
            VEDRO = true;
            bucketlayout.setVisibility(View.VISIBLE);
            in5.setText("12");
            solve();
        } else {
            VEDRO = false;
            bucketlayout.setVisibility(View.GONE);
            solve();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Only this callback recalculates; the other two are required by TextWatcher and do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("sand_pillow");
        resObject.setObjTitle(getString(R.string.sandpillow_title));
        resObject.setDate(hp.time());
        if(result.getText().toString().length() != 0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
            return resObject;
        }else{
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return resObject;
        }
    }

    @Override
    public void clean() {
        in2.setText("");
        in3.setText("");
        result.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All three switches are forced unchecked below so the flags' false defaults match the
        // screen; every view that solve() touches is bound here before the spinners report their
        // first selection.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_sand_pillow);

        startSetup();
        initUiButtons();

        ramChoose = findViewById(R.id.ramchoose);
        ramChoose.setChecked(false);
        ramChoose.setOnClickListener(view -> ramChooseVoid());

        volumeChoose = findViewById(R.id.volumechoose);
        volumeChoose.setChecked(false);
        volumeChoose.setOnClickListener(view -> volumeChooseVoid());

        costChoose = findViewById(R.id.costchoose);
        costChoose.setChecked(false);
        costChoose.setOnClickListener(view -> costChooseVoid());

        ramlayout = findViewById(R.id.ramlayout);
        bucketlayout = findViewById(R.id.bucketlayout);
        costlayout = findViewById(R.id.costlayout);
        costchooselayout = findViewById(R.id.costchooselayout);
        baglayoutone = findViewById(R.id.baglayoutone);
        baglayouttwo = findViewById(R.id.baglayouttwo);
        volcostlayout = findViewById(R.id.volcostlayout);

        spinnerType = findViewById(R.id.spinnertype);
        spinnerCost = findViewById(R.id.spinnercost);
        tvcosts = findViewById(R.id.tvcostschoose);
        result = findViewById(R.id.result);

        in1 = findViewById(R.id.in1);
        // Each field is passed to ms.tw together with this activity, the TextWatcher whose
        // afterTextChanged runs solve().
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);
        in5 = findViewById(R.id.in5);
        ms.tw(in5, this);
        in6 = findViewById(R.id.in6);
        ms.tw(in6, this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);

        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);

        // Re-reads the currency preference already read in startSetup(), then shows it beside the
        // price fields.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        valute = prefs.getString("valute", "руб");

        mon.setText(valute);
        mon2.setText(valute);


        // выбор материала подушки
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sp_type, R.layout.helvspinner);

        //задаю шаблон из сависимого списка
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //прикрепляю адаптер к спинеру
        spinnerType.setAdapter(adapter);

        // выбор расчета стоимости
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.sp_costtype, R.layout.helvspinner);

        //задаю шаблон из сависимого списка
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //прикрепляю адаптер к спинеру2
        spinnerCost.setAdapter(adapter1);

        // Choosing a material records its name for saveInput and, for most positions, writes a
        // preset into in1; position 7 keeps whatever in1 holds. The case numbers must stay in step
        // with the order of R.array.sp_type.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int itemS, long l) {
                String[] choose = getResources().getStringArray(R.array.sp_type);


                matName = choose[itemS];
                switch (itemS) {
                    case 0:
                        in1.setText("1625");
                        break;
                    case 1:
                        in1.setText("1630");
                        break;
                    case 2:
                        in1.setText("1600");
                        break;
                    case 3:
                        in1.setText("1400");
                        break;
                    case 4:
                        in1.setText("500");
                        break;
                    case 5:
                        in1.setText("1470");
                        break;
                    case 6:
                        in1.setText("2210");
                        break;
                    case 7:
                        break;
                    case 8:
                        in1.setText("3370");
                        break;
                    case 9:
                        in1.setText("2300");
                        break;
                    case 10:
                        in1.setText("1300");
                        break;
                    case 11:
                        in1.setText("150");
                        break;
                }

                // Called explicitly as well, so position 7, which sets no text, still refreshes
                // the summary with the new name.
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerCost.setAdapter(adapter1);

        // Maps positions 0, 1 and 2 to COSTTYPE 1, 2 and 3 and shows the matching inputs. in6 is
        // cleared for 0 and 1 and in8 for 2, so a price typed under one mode is not reused under
        // another's units; in7 is reset to 50 kilograms.
        spinnerCost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int itemS, long l) {
                String[] choose = getResources().getStringArray(R.array.sp_costtype);

                costType = choose[itemS];
                switch (itemS) {
                    case 0:
                        COSTTYPE = 1;
                        tvcosts.setText(R.string.sandpillow_volcost);
                        volcostlayout.setVisibility(View.VISIBLE);
                        baglayoutone.setVisibility(View.GONE);
                        baglayouttwo.setVisibility(View.GONE);
                        in6.setText("");

                        solve();
                        break;
                    case 1:
                        COSTTYPE = 2;
                        tvcosts.setText(R.string.sandpillow_tonnecost);
                        volcostlayout.setVisibility(View.VISIBLE);
                        baglayoutone.setVisibility(View.GONE);
                        baglayouttwo.setVisibility(View.GONE);
                        in6.setText("");
                        solve();
                        break;
                    case 2:
                        COSTTYPE = 3;
                        baglayoutone.setVisibility(View.VISIBLE);
                        baglayouttwo.setVisibility(View.VISIBLE);
                        volcostlayout.setVisibility(View.GONE);
                        in7.setText("50");
                        in8.setText("");

                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
}
