/*
 * An Android screen that works out how many pieces of a fixed length cover a run, given as a
 * perimeter, as floor length and width, or as a summed surface length kept in static fields. It
 * can also price the pieces per piece or per length, and add four extra items, each a quantity
 * times a price. Every edit, spinner pick, radio click, switch toggle and return to the screen
 * calls solve(). solve rebuilds the result text, saveInput and share from scratch using the mode,
 * unit scales and switch flags held in fields. checkResult then packs the last result for saving.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.length.LengthList;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * The activity is itself the TextWatcher on every input, so any edit re-runs solve. hp, resObject,
 * share and the save, share and copy helpers are inherited from CalcActivity.
 */
public class Plinth extends CalcActivity implements TextWatcher {

    /**
     * Each button selects one input mode, which onRadioButtonClicked stores in chek as 1
     * (perimeter), 2 (floor sizes) or 3 (surface lengths).
     */
    RadioButton by_perim, by_sizes, by_length;
    /**
     * in1 is the piece length, in2 the perimeter, in3 and in4 the floor sides, and in5 the unit
     * price. Each dopN holds a quantity and the matching dopNcost its price.
     */
    EditText in1, in2, in3, in4, in5, dop1, dop2, dop3, dop4, dop1cost, dop2cost, dop3cost, dop4cost;
    /**
     * Unit and pricing labels copied from the selected spinner items; solve appends them to
     * saveInput and the cost line.
     */
    String spLtext, spLPtext, spLLtext, spLWtext, costtext;
    /**
     * Currency label read from preferences, with "руб" as the default; it is appended to every
     * money figure and to the price hints.
     */
    public String valute;
    TableLayout lay_byperim, costlayout;
    LinearLayout lay_bysizes, doplayout;
    Spinner splength, splgP, splgL, splgW, spcosts;
    TextView mon, result, costvalute;
    NumberFormat threeDigitFormat, integerFormat, twoDigitFormat;
    /**
     * Working values that solve overwrites each run. meter is the total run used for per-length
     * pricing, rashod is the piece count, and totalcost sums the base cost plus the extras.
     */
    float length, perim, meter,
            floorL, floorW,
            plcost, mass, plcostfin,
            inang, outang, connector, stub,
            incost, outcost, concost, stbcost,
            totalcost, rashod, itleng;

    /**
     * Each scale code is 1, 2 or 3, set from a unit spinner; conversion() leaves a value as
     * entered for 1 and divides it by 100 for 2 or by 1000 for 3. chek is the input mode and COST
     * the pricing mode, 1 for per piece and 2 for per length.
     */
    double mLengthScale = 1, pLengthScale = 1, lLengthScale = 1, wLengthScale = 1, chek, COST = 1, mc = 0;
    /**
     * Cost total of the last solve that reached the cost step; it is set to 0 when the cost switch
     * is off.
     */
    double totalCostResult;
    /**
     * Mirror the two switches; solve reads them to decide whether to add the cost and extras
     * lines.
     */
    boolean COSTS = false, DOPS = false;
    private SwitchMaterial costSwitch;
    private SwitchMaterial additionalCostSwitch;
    /**
     * Text description of the inputs, rebuilt by solve and stored by checkResult.
     */
    private String saveInput;
    TextView text_bybutton;
    private ImageView backBtn;
    private TextView addSurfaceText;
    private CardView addSurfaceBtn;
    private FirebaseAnalytics firebaseAnalytics;
    private LinearLayout save_bottom_sheet;

    // БП
    @Override
    public ResObject checkResult() {
        // Image, title and date are always set. The input, result and currency are set only when
        // the result is non-empty; otherwise a toast is shown. resObject is returned either way,
        // and solve clears it with simpleClean at the start of each run.
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.plintus_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0){
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast),
                    Toast.LENGTH_SHORT).show();
        }

        return resObject;
    }//БП

    /**
     * Static, so the total surface length and its text outlive this activity instance. Mode 3
     * reads them, and onBackPressed resets sideslg to 0.
     */
    public static float sideslg = 0;
    public static String lengths = "";

    /**
     * Divides the parsed fields in place. For example, a length of 250 with scale 2 becomes 2.5.
     * Each call divides again, so it must run exactly once after each parse. perim is touched only
     * in mode 1 and the floor sides only in mode 2, and sideslg is never scaled.
     */
    private void conversion() {
        if (mLengthScale == 2) {length = length / 100;} if (mLengthScale == 3) {length = length / 1000;}
        if (chek == 1 && pLengthScale == 2) {perim = perim / 100;} if (chek == 1 && pLengthScale == 3) {perim = perim / 1000;}
        if (chek == 2 && lLengthScale == 2) {floorL = floorL / 100;} if (chek == 2 && lLengthScale == 3) {floorL = floorL / 1000;}
        if (chek == 2 && wLengthScale == 2) {floorW = floorW / 100;} if (chek == 2 && wLengthScale == 3) {floorW = floorW / 1000;}
    }

    /**
     * Opens the length list screen; when the user comes back, onResume re-solves with the updated
     * sideslg.
     */
    private void addSurfaceClick() {
        startActivity(new Intent(this, LengthList.class));
    }

    /**
     * Shows or hides the price block to match the switch and re-solves, so the cost lines appear
     * or vanish at once.
     */
    private void costSwitchTask() {
        if( costSwitch.isChecked() ) {
            COSTS=true;
            hp.fadein(this, costlayout);
        }
        else {
            COSTS=false;
            hp.fadeout(this, costlayout);
        }
        solve();
    }

    /**
     * Same pattern as costSwitchTask for the extras block. It is called from a click listener, so
     * it runs on user taps.
     */
    private void additionalCostSwitch() {
        if( additionalCostSwitch.isChecked() ) {
            DOPS=true;
            hp.fadein(this, doplayout);
        }
        else {
            DOPS=false;
            hp.fadeout(this, doplayout);
        }
        solve();
    }

    /**
     * solve calls this only with COSTS and DOPS set, after it has set totalcost to the base cost.
     * For each of the four items, both quantity and price must be filled; an item with either
     * field empty is skipped. A filled item appends a line and adds quantity times price, so 4
     * items at 150 add 600 to totalcost.
     */
    private void dopsSolve() {
        if(DOPS) {
            if (dop1.length() != 0 && dop1cost.length() != 0) {
                inang = Float.parseFloat(dop1.getText().toString());
                incost = Float.parseFloat(dop1cost.getText().toString());
                result.append(getString(R.string.plintus_dop1cost,
                        integerFormat.format(inang),
                        integerFormat.format(inang * incost),
                        valute));
                totalcost = totalcost + inang * incost;
            }
            if (dop2.length() != 0 && dop2cost.length() != 0) {
                outang = Float.parseFloat(dop2.getText().toString());
                outcost = Float.parseFloat(dop2cost.getText().toString());
                result.append(getString(R.string.plintus_dop2cost,
                        integerFormat.format(outang),
                        integerFormat.format(outang * outcost),
                        valute));
                totalcost = totalcost + outang * outcost;
            }
            if (dop3.length() != 0 && dop3cost.length() != 0) {
                connector = Float.parseFloat(dop3.getText().toString());
                concost = Float.parseFloat(dop3cost.getText().toString());
                result.append(getString(R.string.plintus_dop3cost,
                        integerFormat.format(connector),
                        integerFormat.format(connector * concost),
                        valute));
                totalcost = totalcost + connector * concost;
            }
            if (dop4.length() != 0 && dop4cost.length() != 0) {
                stub = Float.parseFloat(dop4.getText().toString());
                stbcost = Float.parseFloat(dop4cost.getText().toString());
                result.append(getString(R.string.plintus_dop4cost,
                        integerFormat.format(stub),
                        integerFormat.format(stub * stbcost),
                        valute));
                totalcost = totalcost + stub * stbcost;
            }
        }
    }


    /**
     * Sets chek only when the view is checked, but switches the layouts anyway. It then clears the
     * result and re-solves with the new mode.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.by_perim:
                if (checked) chek = 1;
                lay_byperim.setVisibility(View.VISIBLE);
                lay_bysizes.setVisibility(View.GONE);
                // The button for adding surface lengths is shown only in mode 3.
                addSurfaceBtn.setVisibility(View.GONE);
                result.setText("");
                solve();
                break;
            case R.id.by_sizes:
                if (checked) chek = 2;
                lay_byperim.setVisibility(View.GONE);
                lay_bysizes.setVisibility(View.VISIBLE);
                addSurfaceBtn.setVisibility(View.GONE);
                result.setText("");
                solve();
                break;
            case R.id.by_length:
                if (checked) chek = 3;
                lay_byperim.setVisibility(View.GONE);
                lay_bysizes.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
        }
    }

    /**
     * Clears all outputs first. A mode whose required fields are empty returns before the cost and
     * saveInput steps, so the result, saveInput and share stay empty.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        // Refreshes the surface label with the current sideslg on every run, in any mode.
        addSurfaceText.setText(Html.fromHtml(getString(R.string.length_solve_sizes,
                threeDigitFormat.format(sideslg))));

        // по периметру
        if (chek == 1) {
            // Both piece length and perimeter are required. The non-short-circuit | evaluates both
            // checks, with the same outcome as ||.
            if (in1.length() == 0 | in2.length() == 0)
                return;
            length = Float.parseFloat(in1.getText().toString());
            perim = Float.parseFloat(in2.getText().toString());

            conversion();
            meter = perim;
            // Pieces are rounded up to whole units: a perimeter of 10 with length 2.5 gives
            // exactly 4, while 10.2 gives ceil(4.08) = 5.
            rashod =  (float) Math.ceil(meter / length);
            result.setText(Html.fromHtml(getString(R.string.plint_count,
                    threeDigitFormat.format(rashod))));

        }
        // по размерам
        if (chek == 2) {
            if (in1.length() == 0 | in3.length() == 0 | in4.length() == 0)
                return;
            length = Float.parseFloat(in1.getText().toString());

            floorL = Float.parseFloat(in3.getText().toString());
            floorW = Float.parseFloat(in4.getText().toString());
            conversion();

            // The run is 2 * (L + W), rounded up for per-length pricing. For L 4 and W 3.2 the run
            // is 14.4, so meter is 15; with length 2.5 the pieces are ceil(5.76) = 6.
            meter = (float) Math.ceil((floorL + floorW) * 2);
            rashod = (float) Math.ceil(2 * (floorL + floorW) / length);
            result.setText(Html.fromHtml(getString(R.string.plint_count,
                    threeDigitFormat.format(rashod))));
            // Also reports the floor area L * W, which is 12.8 for the example above.
            result.append(getString(R.string.mat_floor_area, threeDigitFormat.format(floorL * floorW)));

        }
        // по поверхностям
        if (chek == 3) {
            if (in1.length() == 0)
                return;
            // Mode 3 needs a non-zero total from the length list; otherwise the result stays
            // empty.
            if (sideslg == 0)
                return;
            length = Float.parseFloat(in1.getText().toString());

            conversion();

            meter = (float) Math.ceil(sideslg);
            // Uses sideslg unscaled against the converted piece length: 9.3 / 2.5 = 3.72, which
            // rounds up to 4 pieces.
            rashod = (float) Math.ceil(sideslg / length);
            result.setText(Html.fromHtml(getString(R.string.plint_count,
                    threeDigitFormat.format(rashod))));
            // Appends the surface label built above and the list text of the individual lengths.
            result.append("\n\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.wall_array) + lengths);
        }
        if (COSTS) {
            // Reset so that an empty price field yields a base cost of 0 instead of a stale value.
            plcostfin = 0;
            if  (in5.length() != 0) {
                plcost = Float.parseFloat(in5.getText().toString());
                // COST 1 prices per piece (count * price) and COST 2 prices per length. Any other
                // value leaves plcostfin at 0.
                if (COST == 1) {// за штуку
                    // Per piece, 6 pieces at 120 cost 720.
                    plcostfin = (rashod * plcost);
                    result.append(getString(R.string.plint_cost, integerFormat.format(plcostfin),
                            valute, threeDigitFormat.format(rashod), costtext,
                            threeDigitFormat.format(plcost), valute));
                }
                if (COST == 2) { // за метр
                    // Per length, meter 15 at 50 costs 750.
                    plcostfin = (meter * plcost);
                    result.append(getString(R.string.plint_cost, integerFormat.format(plcostfin),
                            valute, threeDigitFormat.format(Math.ceil(meter)),
                            costtext, threeDigitFormat.format(plcost), valute));
                }
            }
            // The total restarts from the base cost each run, and dopsSolve adds onto it. The
            // combined total line is shown only when extras are on.
            totalcost = plcostfin;
            if (DOPS) {
                dopsSolve();
                result.append(getString(R.string.woodov_resF, integerFormat.format(
                        totalcost), valute));
            }
            totalCostResult = totalcost;
        }
        else {
            totalCostResult = 0;
        }
        // Starts with the piece length, formatted after conversion, and the label of its unit
        // spinner. Modes 1 and 2 then add their own fields as typed, and mode 3 adds nothing more.
        saveInput = String.valueOf(Html.fromHtml(getString(R.string.plint_input1,
                threeDigitFormat.format(length), spLtext)));
        if (chek == 1) {
            saveInput = saveInput + "\n" + getString(R.string.mat_floor_perim) + ": "
                    + in2.getText().toString() + spLPtext;
        }
        if (chek == 2) {
            saveInput = saveInput + "\n" + getString(R.string.mat_heightStena)
                    + ": " + in3.getText().toString() + spLLtext + "*" + in4.getText().toString() + spLWtext;
        }
        // The shared text is the inputs followed by the full result.
        share = saveInput + "\n" + result.getText().toString();

    }

    //обработка кнопок
    private void initUiButtons(){
        // Wires the action bar to the CalcActivity helpers; the save action also logs an analytics
        // event.
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_plinth");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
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
        // BottomSheetBehavior.from requires the view to sit in a CoordinatorLayout. The behavior
        // is assigned here, before setupSaveSheet is called.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // информация об ограниченном использовании приложения
        try {
            // A notice is shown only when the "metric" preference is "imp"; any exception is
            // printed and the setup goes on.
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // для покупки
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        // The purchase views are looked up before setupSubsPrefs is called.
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }
    //БП

    private void startSetup() {
        // Must run before any solve, since solve uses resObject, and before the clicks that use
        // hp.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);  // подключение аналитики фаербейс
        //инициализация диалогов и Плагинов
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the helpers, views, formats and result must all be assigned before the
        // watchers and spinners can fire solve.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_plintus);
        startSetup();
        initUiButtons();
        // The screen starts in perimeter mode, matching the layout shown first.
        chek = 1; share = "";


        addSurfaceText = findViewById(R.id.addSurfaceText);
        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(view -> addSurfaceClick());

        costSwitch = findViewById(R.id.cost_switch);
        // Fires on any change of the checked state, including changes made in code.
        costSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                costSwitchTask();
            }
        });

        additionalCostSwitch = findViewById(R.id.additional_cost_switch);
        additionalCostSwitch.setOnClickListener(view -> additionalCostSwitch());

        costlayout = findViewById(R.id.costlayout);
        by_perim = findViewById(R.id.by_perim);
        by_sizes = findViewById(R.id.by_sizes);
        by_length = findViewById(R.id.by_length);
        lay_byperim = findViewById(R.id.lay_byperim);//таблицы
        lay_bysizes = findViewById(R.id.lay_bysizes);
        doplayout = findViewById(R.id.doplayout);

        // EditText
        in1 = findViewById(R.id.in1);
        in2 = findViewById(R.id.in2);
        in3 = findViewById(R.id.in3);
        in4 = findViewById(R.id.in4);
        in5 = findViewById(R.id.in5);
        dop1 = findViewById(R.id.dop1);
        dop2 = findViewById(R.id.dop2);
        dop3 = findViewById(R.id.dop3);
        dop4 = findViewById(R.id.dop4);
        dop1cost = findViewById(R.id.dop1cost);
        dop2cost = findViewById(R.id.dop2cost);
        dop3cost = findViewById(R.id.dop3cost);
        dop4cost = findViewById(R.id.dop4cost);

        mon = findViewById(R.id.mon);

        // The currency is read again here; it is the same preference as in startSetup.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");


        // Formats use the default locale and round to at most 3, 0 or 2 fraction digits. For
        // example, 1234.5678 becomes 1,234.568 or 1,235 in an English locale.
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);
        integerFormat = NumberFormat.getInstance();
        integerFormat.setMaximumFractionDigits(0);
        twoDigitFormat = NumberFormat.getInstance();
        twoDigitFormat.setMaximumFractionDigits(2);

        result = findViewById(R.id.result);

        // Every field gets an EdtextFil1 filter added first and this activity second, so each edit
        // ends in solve.
        in1.addTextChangedListener(new EdtextFil1(in1));
        in1.addTextChangedListener(this);
        in2.addTextChangedListener(new EdtextFil1(in2));
        in2.addTextChangedListener(this);
        in3.addTextChangedListener(new EdtextFil1(in3));
        in3.addTextChangedListener(this);
        in4.addTextChangedListener(new EdtextFil1(in4));
        in4.addTextChangedListener(this);
        in5.addTextChangedListener(new EdtextFil1(in5));
        in5.addTextChangedListener(this);
        dop1.addTextChangedListener(new EdtextFil1(dop1));
        dop1.addTextChangedListener(this);
        dop2.addTextChangedListener(new EdtextFil1(dop2));
        dop2.addTextChangedListener(this);
        dop3.addTextChangedListener(new EdtextFil1(dop3));
        dop3.addTextChangedListener(this);
        dop4.addTextChangedListener(new EdtextFil1(dop4));
        dop4.addTextChangedListener(this);
        dop1cost.addTextChangedListener(new EdtextFil1(dop1cost));
        dop1cost.addTextChangedListener(this);
        dop2cost.addTextChangedListener(new EdtextFil1(dop2cost));
        dop2cost.addTextChangedListener(this);
        dop3cost.addTextChangedListener(new EdtextFil1(dop3cost));
        dop3cost.addTextChangedListener(this);
        dop4cost.addTextChangedListener(new EdtextFil1(dop4cost));
        dop4cost.addTextChangedListener(this);


        TextInputLayout dophint11 = findViewById(R.id.dop1hint);
        // Price hints show the currency in brackets.
        dophint11.setHint("["+valute+"]");
        TextInputLayout dophint22 = findViewById(R.id.dop2hint);
        dophint22.setHint("["+valute+"]");
        TextInputLayout dophint33 = findViewById(R.id.dop3hint);
        dophint33.setHint("["+valute+"]");
        TextInputLayout dophint44 = findViewById(R.id.dop4hint);
        dophint44.setHint("["+valute+"]");



        TextInputLayout dophint1 = findViewById(R.id.dophint1);
        TextInputLayout dophint2 = findViewById(R.id.dophint2);
        TextInputLayout dophint3 = findViewById(R.id.dophint3);
        TextInputLayout dophint4 = findViewById(R.id.dophint4);


        // СПИНЕРЫ

        splength = findViewById(R.id.splength);
        spcosts = findViewById(R.id.spcosts);
        splgP = findViewById(R.id.splgP);
        splgL = findViewById(R.id.splgL);
        splgW = findViewById(R.id.splgW);


        ArrayAdapter<CharSequence> lengthadapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        lengthadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // All four unit spinners share the mat_lg_type array, whose positions 0, 1 and 2 map to
        // scales 1, 2 and 3.
        splength.setAdapter(lengthadapter);

        // устанавливаем обработчик нажатия
        splength.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] mLengthItem = getResources().getStringArray(R.array.mat_lg_type);
                spLtext = mLengthItem[selectedItemPosition];
                // A Spinner reports its initial selection after layout, so this runs once without
                // user action. That first run sets spLtext and the scale before any text is typed.
                if (selectedItemPosition == 0) {  mLengthScale = 1; solve(); }
                if (selectedItemPosition == 1) {  mLengthScale = 2; solve(); }
                if (selectedItemPosition == 2) {  mLengthScale = 3; solve(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        ArrayAdapter<CharSequence> lengthadapterP = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        lengthadapterP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        splgP.setAdapter(lengthadapterP);
        // устанавливаем обработчик нажатия
        splgP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] mLengthItemP = getResources().getStringArray(R.array.mat_lg_type);
                // Same mapping as splength, for the perimeter unit used only in mode 1.
                spLPtext = mLengthItemP[selectedItemPosition];
                if (selectedItemPosition == 0) {  pLengthScale = 1; solve(); }
                if (selectedItemPosition == 1) {  pLengthScale = 2; solve(); }
                if (selectedItemPosition == 2) {  pLengthScale = 3; solve(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> lengthadapterL = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        lengthadapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        splgL.setAdapter(lengthadapterL);
        // устанавливаем обработчик нажатия
        splgL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] mLengthItemL = getResources().getStringArray(R.array.mat_lg_type);
                // Unit of the floor length, used only in mode 2.
                spLLtext = mLengthItemL[selectedItemPosition];
                if (selectedItemPosition == 0) {  lLengthScale = 1; solve(); }
                if (selectedItemPosition == 1) {  lLengthScale = 2; solve(); }
                if (selectedItemPosition == 2) {  lLengthScale = 3; solve(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> lengthadapterW = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        lengthadapterW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        splgW.setAdapter(lengthadapterW);
        // устанавливаем обработчик нажатия
        splgW.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] mLengthItemW = getResources().getStringArray(R.array.mat_lg_type);
                // Unit of the floor width, used only in mode 2.
                spLWtext = mLengthItemW[selectedItemPosition];
                if (selectedItemPosition == 0) {  wLengthScale = 1; solve(); }
                if (selectedItemPosition == 1) {  wLengthScale = 2; solve(); }
                if (selectedItemPosition == 2) {  wLengthScale = 3; solve(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        ArrayAdapter<CharSequence> costadapter = ArrayAdapter.createFromResource(this,
                R.array.mat_ctype, R.layout.helvspinner);
        costadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Positions 0 and 1 of mat_ctype select per-piece and per-length pricing.
        spcosts.setAdapter(costadapter);

        // устанавливаем обработчик нажатия
        spcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                String[] costItem = getResources().getStringArray(R.array.mat_ctype);
                costtext = costItem[selectedItemPosition];
                // Any other position leaves COST unchanged and skips the re-solve.
                if (selectedItemPosition == 0) {  COST = 1; solve(); }
                if (selectedItemPosition == 1 ) { COST = 2; solve(); }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onBackPressed() { //очистка списка длин при нажатии кнопки назад
        // Clears the static length list and total so the next visit starts in mode 3 with no
        // lengths.
        super.onBackPressed();
        LengthList.lengthlist.clear();
        LengthList.lengclean();
        sideslg = 0;
        finish();
    }



    //Слушатели для автоподсчета при вводе в едиттекст

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit re-solves, so clean's setText calls each trigger solve, and the last one
        // leaves the result empty.
        solve();
    }

    @Override
    public void clean() {
        // Clears only the text fields; the spinners, switches, mode and sideslg keep their state.
        share = "";
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        in5.setText("");
        dop1.setText("");
        dop2.setText("");
        dop3.setText("");
        dop4.setText("");
        dop1cost.setText("");
        dop2cost.setText("");
        dop3cost.setText("");
        dop4cost.setText("");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-solves on every return, so a cleared length list also clears the mode 3 result.
        // Without a surface length it shows the empty-length text.
        if (sideslg != 0) {
            addSurfaceText.setText(Html.fromHtml(getString(R.string.length_solve_sizes,
                    threeDigitFormat.format(sideslg))));
            solve();
        } else {
            solve();
            // Set after solve, because solve rewrites this label with the formatted sideslg.
            addSurfaceText.setText(R.string.side_null);
        }
    }
}
