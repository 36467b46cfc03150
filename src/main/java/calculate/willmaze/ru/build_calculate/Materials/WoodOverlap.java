/*
 * Works out wood floor materials for a rectangular room from millimetre inputs. It always gives
 * the floor area and the plank count and volume. When their switches are on, it also gives the lag
 * layout and volume, the subfloor board count and volume, and the material costs. Each watched
 * edit runs lagLength and then solve, which rebuilds the result, save and share texts from the
 * current fields and stops at the first section whose required inputs are empty. Switches, radio
 * buttons and spinners write mode fields that solve reads, and solve sets the COSTF/COSTL/COSTD
 * markers that costsVisibility reads. checkResult returns the filled ResObject to the save flow.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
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
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.text.NumberFormat;

/**
 * Uses fields it does not declare, such as hp, ms, ac, resObject, share, mil and several button
 * and bottom-sheet views, so they come from CalcActivity. startSetup has to create hp, ms and
 * resObject before any handler that uses them can run.
 */
public class WoodOverlap extends CalcActivity implements TextWatcher {
    //Spinners
    private Spinner spfloorcost, splagcost, lagspin, spdfcost;

    //UI
    private EditText in1, in2, //Площадь
            fl, fw, fls, ft,// Доски
            lagl, lagw, lagt, lagstep,//лаги
            dfl, dfw, dft, dfstep, //черновой пол
            lagcostinput, fcostinput, dfcostinput; //стоимость

    /**
     * Output precision: NK shows at most one fraction digit, OK shows none (used for whole spacing
     * values), and SK shows up to three. All three use the default locale's number format.
     */
    private NumberFormat NK, OK, SK;

    //Показт/убрать опции
    private SwitchMaterial lagSwitch, dirtFloorSwitch, costSwitch;
    /**
     * btnSideA and btnSideB write WORKSIDE (1 or 2), which sets the room side the lags run along.
     * btnLagT and btnLagR write LGRBUT, which with LGSPIN picks one of the four lag layout
     * formulas in solve.
     */
    private RadioButton btnSideA, btnSideB, btnLagT, btnLagR;
    /**
     * laginfo holds the lag warning or spacing note that solve writes. result is the single output
     * text that solve clears and appends to, and the save and share texts copy it.
     */
    private TextView laginfo, // Внимание!
            lgsolve,//длина лаг на строке
            result,
            costfloortext, costlagtext, costdftext,
            lagspintext;//подпись лаг

    /**
     * laglay and dflay are shown by the lag and subfloor switches. The three cost views are shown
     * or hidden only by costsVisibility.
     */
    private LinearLayout laglay, dflay, costFloorView, costLagsView, costDirtFloorView, save_bottom_sheet;
    private TextView costFloorCurrency, costLagCurrency, costDirtFloorCurrency;

    //Результаты
    private float fcount, //кол-во досок
            a, b, areafl, //метры на площадь
            aa, bb, cc, dd, fvolume, floorvolumeone,//длина ширина пола
            laga, lagb, lagc, lags, lagvolume, lagleng, lglengsolve, lcount, lagutep,//лаги
            dfa, dfb, dfc, dfvolone, dfs, dfcount, dfcountlength, dfvoldirt, dfvolume, //черновой пол
            lagsolvestep, lagwidth, //шаг между лаг, ширина лагм
            costff, costll, costdd, fullcost = 0,//стоимость
            volume, utvolume,
            lccost; // стоимость лаг в единицах

    /**
     * COSTF, COSTL and COSTD are 0/1 markers that a section produced a result. COSTFS,
     * costLagsSpinTag and COSTDS are 1 for price times volume and 2 for price times piece count.
     * WORKSIDE is 1 or 2 for the side. LGSPIN is 1 when lagstep holds a lag count and 2 when it
     * holds a step in mm.
     */
    private double COSTF = 0, COSTL = 0, COSTD = 0, COSTFS = 1, costLagsSpinTag = 1, COSTDS = 1, WORKSIDE = 1,
            LGSPIN = 1, LGRBUT = 1;// вид цены на доски, лаги, черновой пол; сторона А = 1, сторона Б = 2

    /**
     * These mirror the three switches. solve reads LAG and DFLOOR to decide whether to compute
     * those sections, and COSTS to decide whether to add cost lines.
     */
    private boolean COSTS = false, DFLOOR = false, LAG = false;

    public String valute;
    /**
     * saveInput is rebuilt by solve as a readable echo of the inputs, and checkResult stores it.
     * The spinner titles are the chosen labels from the string arrays, copied into that echo.
     */
    private String lagSelectorTitle = "", saveInput = "", floorCostSpinnerTitle = "", lagCostSpinnerTitle = "", dirtCostSpinnerTitle = "";

    private ImageView backBtn;


    /**
     * lagLength must run before solve because solve's lag volume reads lglengsolve, which only
     * lagLength updates.
     */
    @Override
    public void afterTextChanged(Editable s) {
        lagLength();
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Fills the shared resObject with an image key, a title, a timestamp, the input echo, the
     * result text and the currency. If the result text is empty it shows a toast and returns null
     * instead.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("wood_floor_calc");
        resObject.setObjTitle(getString(R.string.title_wood_overlap));
        resObject.setDate(hp.time());

        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
        return resObject;
    }

    /**
     * Empties every size field and resets the cost markers and switches. The price inputs keep
     * their text.
     */
    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");

        fl.setText("");
        fw.setText("");
        ft.setText("");
        fls.setText("");

        lagl.setText("");
        lagw.setText("");
        lagt.setText("");
        lagstep.setText("");

        dfl.setText("");
        dfw.setText("");
        dft.setText("");
        dfstep.setText("");

        // With all three markers at 0, the costsVisibility call below changes no view. Turning the
        // switches off goes through their listeners, which hide the lag and subfloor layouts and
        // set COSTS to false.
        COSTF = 0;
        COSTL = 0;
        COSTD = 0;

        costsVisibility();

        lagSwitch.setChecked(false);
        dirtFloorSwitch.setChecked(false);
        costSwitch.setChecked(false);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Order matters here. Helpers come first, then every view lookup, and only then the spinner
     * adapters and listeners, whose selection handlers call solve and touch result, the inputs and
     * the formats.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_wood_overlap);

        // startSetup creates hp, ms and resObject, which initUiButtons and all later handlers use.
        startSetup();
        initUiButtons();

        // Setup UI

        //---------SWITCHES---------
        lagSwitch = findViewById(R.id.lag_switch);
        lagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                lagSwitchTask();
            }
        });
        dirtFloorSwitch = findViewById(R.id.dirt_floor_switch);
        dirtFloorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dirtFloorSwitchTask();
            }
        });
        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                costSwitchTask();
            }
        });

        //LINEAR LAYOUTS
        laglay = findViewById(R.id.laglay);
        dflay = findViewById(R.id.dflay);
        costFloorView = findViewById(R.id.cost_floor_view);
        costLagsView = findViewById(R.id.cost_lags_view);
        costDirtFloorView = findViewById(R.id.cost_dirt_floor_view);

        //---------SPINNERS---------
        spfloorcost = findViewById(R.id.spfloorcost);
        splagcost = findViewById(R.id.splagcost);
        spdfcost = findViewById(R.id.spdfcost);

        lagspin = findViewById(R.id.lagspin);

        //---------RADIO BUTTONS---------
        btnSideA = findViewById(R.id.btnSideA);
        btnSideA.setOnClickListener(view -> clickSideA());
        btnSideB = findViewById(R.id.btnSideB);
        btnSideB.setOnClickListener(view -> clickSideB());

        btnLagT = findViewById(R.id.btnLagT);
        btnLagT.setOnClickListener(view -> clickLagT());
        btnLagR = findViewById(R.id.btnLagR);
        btnLagR.setOnClickListener(view -> clickLagR());

        //---------TEXT VIEWS---------
        costfloortext = findViewById(R.id.costfloortext);
        costlagtext = findViewById(R.id.costlagtext);
        costdftext = findViewById(R.id.costdftext);
        lgsolve = findViewById(R.id.lgsolve); // Подсказка о размере лаг на следующей линии

        result = findViewById(R.id.result); // ОБЩИЙ ВЫВОД
        lagspintext = findViewById(R.id.lagspintext);
        laginfo = findViewById(R.id.laginfo); // Внимание

        //---------EDITTEXTS---------
        //Площадь
        in1 = findViewById(R.id.in1);
        in2 = findViewById(R.id.in2);
        //Доски
        fl = findViewById(R.id.fl);
        fls = findViewById(R.id.fls);
        fw = findViewById(R.id.fw);
        ft = findViewById(R.id.ft);
        //Лаги
        lagl = findViewById(R.id.lagl);
        lagw = findViewById(R.id.lagw);
        lagt = findViewById(R.id.lagt);
        lagstep = findViewById(R.id.lagstep);
        // The default of 6 matches the lag spinner's position 0, where lagstep holds a lag count.
        // It is set before the watchers are registered below.
        lagstep.setText("6");
        //черновой пол
        dfl = findViewById(R.id.dfl);
        dfw = findViewById(R.id.dfw);
        dft = findViewById(R.id.dft);
        dfstep = findViewById(R.id.dfstep);
        //ввод стоимости (лаги, доски, черновой пол)
        lagcostinput = findViewById(R.id.lagcostinput);
        fcostinput = findViewById(R.id.fcostinput);
        dfcostinput = findViewById(R.id.dfcostinput);

        //точность вывода
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(0);

        // Add currency
        costFloorCurrency = findViewById(R.id.cost_floor_currency);
        costLagCurrency = findViewById(R.id.cost_lag_currency);
        costDirtFloorCurrency = findViewById(R.id.cost_dirt_floor_currency);

        // Falls back to the literal default when no "valute" preference is stored. The same label
        // is shown beside all three price inputs and is appended to every cost line.
        valute = PreferenceManager.getDefaultSharedPreferences(this).
                getString("valute", "руб");
        costFloorCurrency.setText(valute);
        costLagCurrency.setText(valute);
        costDirtFloorCurrency.setText(valute);

        // АВТО пересчет (решение) для каждого поля ввода
        ms.tw(in1, this);
        ms.tw(in2, this);

        ms.tw(fl, this);
        ms.tw(fls, this);
        ms.tw(fw, this);
        ms.tw(ft, this);

        ms.tw(lagl, this);
        ms.tw(lagw, this);
        ms.tw(lagt, this);
        ms.tw(lagstep, this);

        ms.tw(dfl, this);
        ms.tw(dfw, this);
        ms.tw(dft, this);
        ms.tw(dfstep, this);

        ms.tw(lagcostinput, this);
        ms.tw(fcostinput, this);
        ms.tw(dfcostinput, this);

        // Выбор вида цены
        ArrayAdapter<?> adapter = ArrayAdapter.createFromResource(this,
                R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spfloorcost.setAdapter(adapter);
        spfloorcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] selectedItems = getResources().getStringArray(R.array.sp_lumbercosttype);
                floorCostSpinnerTitle = selectedItems[selectedItemPosition];
                // Positions other than 0 and 1 leave COSTFS unchanged and do not recalculate. Only
                // the title is updated.
                switch (selectedItemPosition) {
                    case 0:
                        COSTFS = 1;
                        solve();
                        break;

                    case 1:
                        COSTFS = 2;
                        solve();
                        break;

                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayAdapter<?> adapter1 = ArrayAdapter.createFromResource(this, R.array.sp_lumbercosttype,
                R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        splagcost.setAdapter(adapter1);
        splagcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] selectedItems = getResources().getStringArray(R.array.sp_lumbercosttype);
                lagCostSpinnerTitle = selectedItems[selectedItemPosition];

                switch (selectedItemPosition) {
                    case 0:
                        costLagsSpinTag = 1;
                        solve();
                        break;

                    case 1:
                        costLagsSpinTag = 2;
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayAdapter<?> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.sp_lumbercosttype, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spdfcost.setAdapter(adapter2);
        spdfcost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] selectedItems = getResources().getStringArray(R.array.sp_lumbercosttype);
                dirtCostSpinnerTitle = selectedItems[selectedItemPosition];

                switch (selectedItemPosition) {
                    case 0:
                        COSTDS = 1;
                        solve();
                        break;

                    case 1:
                        COSTDS = 2;
                        solve();
                        break;

                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Switches the meaning of lagstep. Position 0 treats it as a lag count with default 6, and
        // position 1 treats it as a centre step in mm with default 450.
        ArrayAdapter<?> adapter3 = ArrayAdapter.createFromResource(this, R.array.wood_lags, R.layout.helvspinner);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lagspin.setAdapter(adapter3);
        lagspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] selectedItems = getResources().getStringArray(R.array.wood_lags);
                lagSelectorTitle = selectedItems[selectedItemPosition];
                // Setting lagstep text here also goes through its watcher, so the calculation runs
                // again, and the explicit lagLength and solve calls then repeat it with LGSPIN
                // already updated.
                switch (selectedItemPosition) {
                    case 0:
                        lagspintext.setText(R.string.hint_edinic);
                        LGSPIN = 1;
                        lagstep.setText("6");
                        lagLength();
                        solve();
                        break;

                    case 1:
                        lagspintext.setText(R.string.hint_mm);
                        LGSPIN = 2;
                        lagstep.setText("450");
                        lagLength();
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

//    --------------------- CLICKS -------------------------

    private void initUiButtons() {
        // info button
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        // initUiButtons wires the toolbar and bottom-sheet controls: info dialog, calculator
        // activity, clearing, showing and hiding the function view, back, save, share and copy. It
        // then sets up the save bottom sheet and the purchase views.
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));

        // Calc activity button
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));

        // function views
        calcFunctionView = findViewById(R.id.function_view);

        // clear fields
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        // show other view btn
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            super.showFunctionView();
        });

        // back button
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        //cansel view button
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> {
            super.hideBottomSheet();
        });

        // menu buttons
        ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_roof_oneskat");
        });

        ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(view -> super.share());

        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> super.copyToClip());

        // Shows the non_imp_info notice only when the "metric" preference is "imp". Any exception
        // here is printed and setup continues.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Save bottomSheet
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // saveBottomSheet is the behaviour object that the inherited show and hide helpers use for
        // the save panel.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        // setupSubsPrefs is called last, after the four purchase views it follows have been
        // assigned.
        setupSubsPrefs();
    }

    /**
     * Showing or hiding the subfloor layout does not recalculate, so the result changes on the
     * next edit. Switching off zeroes COSTD so its cost view is no longer treated as active.
     */
    private void dirtFloorSwitchTask() {
        if (dirtFloorSwitch.isChecked()) {
            DFLOOR = true;
            dflay.setVisibility(View.VISIBLE);
        } else {
            DFLOOR = false;
            dflay.setVisibility(View.GONE);
            COSTD = 0;
        }

        costsVisibility();
    }

    /**
     * Only stores the switch state and updates the cost views. Cost lines appear or vanish at the
     * next solve.
     */
    private void costSwitchTask() {
        COSTS = costSwitch.isChecked();

        costsVisibility();
    }

    /**
     * Each section's cost view is touched only when its marker is 1, and is then shown or hidden
     * to match COSTS. With a marker at 0 that view keeps whatever visibility it had.
     */
    private void costsVisibility() {
        if (COSTF == 1 && COSTS) {
            costFloorView.setVisibility(View.VISIBLE);
        }
        if (COSTF == 1 && !COSTS) {
            costFloorView.setVisibility(View.GONE);
        }

        if (COSTL == 1 && COSTS) {
            costLagsView.setVisibility(View.VISIBLE);
        }
        if (COSTL == 1 && !COSTS) {
            costLagsView.setVisibility(View.GONE);
        }

        if (COSTD == 1 && COSTS) {
            costDirtFloorView.setVisibility(View.VISIBLE);
        }
        if (COSTD == 1 && !COSTS) {
            costDirtFloorView.setVisibility(View.GONE);
        }
    }

    /**
     * Like the subfloor switch, this does not recalculate. Switching off zeroes COSTL so the lag
     * cost is skipped until a later solve sets it again.
     */
    private void lagSwitchTask() {
        if (lagSwitch.isChecked()) {
            LAG = true;
            laglay.setVisibility(View.VISIBLE);
        } else {
            LAG = false;
            laglay.setVisibility(View.GONE);
            COSTL = 0;
        }

        costsVisibility();

    }

    //  ********************* Выбор стороны и расположения лаг *****************************
    private void clickSideA() {
        // The side change reaches lglengsolve through lagLength before solve reads it.
        WORKSIDE = 1;
        lagLength();
        solve();
    }

    private void clickSideB() {
        WORKSIDE = 2;
        lagLength();
        solve();
    }

    /**
     * btnLagT stores LGRBUT 1 and btnLagR stores 2. Both recompute the lag length and rerun solve.
     */
    private void clickLagT() {
        LGRBUT = 1;
        lagLength();
        solve();
    }

    private void clickLagR() {
        LGRBUT = 2;
        lagLength();
        solve();
    }

    /**
     * Computes the full lag length shown in lgsolve. The base is in2 for side A and in1 for side
     * B, plus lagl added twice. If the chosen side field is empty, lglengsolve and lgsolve are
     * left untouched.
     */
    private void lagLength() {
        if (WORKSIDE == 1) {
            if (in2.length() != 0) {
                lglengsolve = Float.parseFloat(in2.getText().toString());
                if (lagl.length() != 0) {
                    // Example: in2 = 5500 and lagl = 100 give 5500 + 100 × 2 = 5700.
                    lglengsolve = lglengsolve + Float.parseFloat(lagl.getText().toString()) * 2;
                }
                lgsolve.setVisibility(View.VISIBLE);
                lgsolve.setText(getString(R.string.woodov_lagsizesolve, String.valueOf(lglengsolve)));
            }
        }

        if (WORKSIDE == 2) {
            if (in1.length() != 0) {
                lglengsolve = Float.parseFloat(in1.getText().toString());
                if (lagl.length() != 0) {
                    lglengsolve = lglengsolve + Float.parseFloat(lagl.getText().toString()) * 2;
                }
                lgsolve.setVisibility(View.VISIBLE);
                lgsolve.setText(getString(R.string.woodov_lagsizesolve, String.valueOf(lglengsolve)));
            }
        }

    }

    /**
     * Recomputes everything from scratch. It clears the result, laginfo, saveInput and share, then
     * adds the floor, planks, lags, subfloor and costs sections in that order. Any early return
     * leaves the later sections, the cost total and the share text unbuilt for this pass.
     */
    private void solve () {
        resObject.simpleClean();
        result.setText("");
        laginfo.setText("");

        saveInput = "";
        share = "";

        // Both room sizes are required. Without them only the error text shows and the lag length
        // hint is hidden.
        if (in1.length() == 0 | in2.length() == 0) {// ЕСЛИ ПОЛЯ НЕ ЗАПОЛНЕНЫ - ВЫВОД ОШИБКИ
            result.setText(R.string.error_empty_fields);
            lgsolve.setVisibility(View.INVISIBLE);
            return;
        }

        if (in1.length() == 0 | in2.length() == 0) {

            result.setText(R.string.error_empty_fields);
            return;
        }

        a = Float.parseFloat(in1.getText().toString()); // ПЕРВЫЙ СТРОКОВЫЙ ВВОД
        b = Float.parseFloat(in2.getText().toString()); // ВТОРОЙ

        // Both sizes are in mm, so their product is divided by the inherited mil factor before
        // formatting with NK.
        areafl = a * b / mil;

        result.setText(ms.spaceFix(getString(R.string.woodov_res1, NK.format(areafl))));

        // On side A the lags run along b and are spread across a; side B swaps them. lagleng feeds
        // the gap volume and the subfloor row count, and lagwidth feeds the spacing and row width.
        if (WORKSIDE == 1) {
            lagleng = b;
            lagwidth = a;
        }

        if (WORKSIDE == 2) {
            lagleng = a;
            lagwidth = b;
        }
        // Starts the save text with the room sizes and the chosen side letter. Later sections
        // append lines only when they are computed.
        saveInput = getString(R.string.wood_save_floor_input1, getString(R.string.wood_floor_save_floor_title),
                getString(R.string.woodov1), in1.getText().toString(), getString(R.string.hint_mm),
                getString(R.string.woodov2), in2.getText().toString(), getString(R.string.hint_mm),
                getString(R.string.woodov_sidechoose), (WORKSIDE == 1 ? "A" : "B"));

        // Plank length, width and thickness are required. Without them the output stops at the
        // area line.
        if (fl.length() == 0 | fw.length() == 0 | ft.length() == 0) {
            return;
        }

        aa = Float.parseFloat(fl.getText().toString()); // ДЛИНА
        bb = Float.parseFloat(fw.getText().toString()); // ШИРИНА
        cc = Float.parseFloat(ft.getText().toString()); // ТОЛЩИНА
        // The gap between planks is optional and counts as 0 when empty.
        if (fls.getText().length() == 0) {
            dd = 0;
        } else {
            dd = Float.parseFloat(fls.getText().toString());
        }


        if (WORKSIDE == 1) {
            lagleng = b;
            lagwidth = a;
        }
        if (WORKSIDE == 2) {
            lagleng = a;
            lagwidth = b;
        } //Общие для досок, лаг и стоимости

        // Counts planks by area, with the gap added to each plank's width, and rounds up. Example:
        // 3300 × 5500 = 18,150,000, divided by 4000 × (100 + 0) = 400,000, gives 45.375, so 46
        // planks.
        fcount = (float) Math.ceil(a * b / (aa * (bb + dd))); // ceil - округление в большую сторону

        // Thickness goes from mm to m first. One plank's volume is then length × width × thickness
        // / mil, for example 4000 × 100 × 0.025 = 10,000 / mil, and the total is that times
        // fcount.
        cc = cc / 1000;
        floorvolumeone = aa * bb * cc / mil;
        fvolume = fcount * floorvolumeone;


        result.append(ms.spaceFix(getString(R.string.woodov_res2, NK.format(fcount),
                ms.nF(floorvolumeone, 5), ms.nF(fvolume, 3))));
        // Marks that plank results exist, so the plank cost view and plank cost line become
        // eligible.
        COSTF = 1;

        String planktTitle = getString(R.string.wood_floor_save_plank_title);
        saveInput += "\n" + getString(R.string.wood_save_plank_input2, planktTitle,
                getString(R.string.length), fl.getText().toString(), getString(R.string.hint_mm),
                getString(R.string.width), fw.getText().toString(), getString(R.string.hint_mm),
                getString(R.string.thickness), ft.getText().toString(), getString(R.string.hint_mm),
                getString(R.string.woodov_floorstep), (fls.length() == 0 ? "0" : fls.getText().toString()),
                getString(R.string.hint_mm));

        // Lag width, thickness and lagstep are required, and lagl may be empty. A return anywhere
        // in this block also skips the subfloor and costs.
        if (LAG) {

            if (lagw.length() == 0 | lagt.length() == 0) {

                return;  // НЕ ЗАПОЛНЕНЫ ОБЯЗАТЕЛЬНЫЕ ПОЛЯ - ШИРИНА И ТОЛЩИНА
            }

            if (lagstep.length() == 0) {
                return;
            }

            if (lagl.length() == 0) {
                laga = 0;
            } else {
                laga = Float.parseFloat(lagl.getText().toString());
            }//если длина лаг() не существует, то ему присваивается значение 0
            lagb = Float.parseFloat(lagw.getText().toString());
            lagc = Float.parseFloat(lagt.getText().toString());
            lags = Float.parseFloat(lagstep.getText().toString());

            // Volume of one lag in m³ from mm inputs, using the full length from lagLength.
            // Example: 5500 × 45 × 45 gives 5.5 × 0.045 × 0.045 = 0.0111375.
            lagvolume = (lglengsolve / 1000) * lagb / 1000 * lagc / 1000;

            // Count mode with btnLagT: lags is the number of lags. Fewer than two is rejected with
            // a warning.
            if (LGRBUT == 1 && LGSPIN == 1) {
                if (lags < 2) {
                    laginfo.setText(R.string.woodov_error1);
                    return;
                } else if (lags == 2) {
                    // With two lags, lcount is the centre distance, lagwidth − lagb, and
                    // lagsolvestep is the clear gap, one more lag width less.
                    lcount = lagwidth - lagb;
                    lagsolvestep = lcount - lagb;
                    result.append("\n" + ms.spaceFix(getString(R.string.woodov_res3, NK.format(lags),
                            NK.format(lglengsolve), NK.format(lcount), NK.format(lagsolvestep),
                            ms.nF(lagvolume, 4), SK.format(lagvolume * lags))));
                    laginfo.setText(getString(R.string.woodov_info1, OK.format(lcount)));
                    COSTL = 1;
                    lccost = lags;
                    lagSolvedData();
                }

                if (lags > 2) {
                    // The two outer lags sit at the edges and the rest are spread evenly. Example:
                    // lagwidth 3300, lagb 45, 6 lags gives (3300 − 45) / 5 = 651 centre spacing
                    // and 606 clear gap.
                    lcount = (lagwidth - lagb) / (lags - 1);
                    lagsolvestep = lcount - lagb;
                    result.append("\n" + ms.spaceFix(getString(R.string.woodov_res3, NK.format(lags),
                            NK.format(lglengsolve), NK.format(lcount), NK.format(lagsolvestep),
                            ms.nF(lagvolume, 4), SK.format(lagvolume * lags))));
                    laginfo.setText(getString(R.string.woodov_info1, OK.format(lcount)));
                    COSTL = 1;
                    lccost = lags;
                    lagSolvedData();
                }
            }

            // Step mode with btnLagT: lags is the centre step in mm. It has to be at least the lag
            // width.
            if (LGRBUT == 1 && LGSPIN == 2) {
                if (lags < lagb) {
                    laginfo.setText(R.string.woodov_error2);
                    return;
                } else if (lags >= lagb) {
                    // This reduces to ceil((lagwidth − lagb − lags) / lags). Example: 3300, 45 and
                    // 200 give (3300 − 90 − 155) / 200 = 15.275, so 16 lags with a clear gap of
                    // 155.
                    lcount = (float) Math.ceil((lagwidth - 2 * lagb - (lags - lagb)) / (lagb + (lags - lagb)));
                    lagsolvestep = lags - lagb;
                    // lccost first holds the total lag volume for the result line. It is then
                    // replaced by the count, which lagSolvedData and the lag cost use.
                    lccost = lcount * lagvolume;
                    result.append("\n" + ms.spaceFix(getString(R.string.woodov_res3, NK.format(lcount),
                            NK.format(lglengsolve), NK.format(lags), NK.format(lagsolvestep),
                            ms.nF(lagvolume, 4), ms.nF(lccost, 4))));
                    COSTL = 1;
                    lccost = lcount;
                    laginfo.setText(getString(R.string.woodov_info4, ms.nF(lcount, 0)));
                    lagSolvedData();
                }
                // A step wider than the span adds this warning over the count note. The numbers
                // above are still shown.
                if (lags > lagwidth) {
                    laginfo.setText(R.string.woodov_error4);
                }
            }

            // Step mode with btnLagR has no formula. Only the warning is shown, and COSTL is
            // cleared so no lag cost is added.
            if (LGRBUT == 2 && LGSPIN == 2) {
                laginfo.setText(R.string.woodov_error3);
                COSTL = 0;
            }

            // Count mode with btnLagR needs at least one lag.
            if (LGRBUT == 2 && LGSPIN == 1) {
                if (lags < 1) {
                    laginfo.setText(R.string.woodov_error1);
                    return;
                }
                if (lags >= 1) {
                    // Divides the span into lags + 1 equal parts. Example: 3300 with 5 lags gives
                    // 550 spacing and, with lagb 45, a 505 clear gap. lccost ends as the count.
                    lcount = (lagwidth) / (lags + 1);
                    lagsolvestep = lcount - lagb;
                    lccost = lags * lagvolume;
                    result.append("\n" + ms.spaceFix(getString(R.string.woodov_res3, NK.format(lags),
                            NK.format(lglengsolve), NK.format(lcount), NK.format(lagsolvestep),
                            ms.nF(lagvolume, 3), NK.format(lccost))));
                    COSTL = 1;
                    lccost = lags;
                    laginfo.setText("");
                    lagSolvedData();
                }
            }

            // The lag line of the save text is added only when none of the returns above was
            // taken.
            String lagsTitle = getString(R.string.woodov_floor_save_log_title);
            saveInput += "\n" + getString(R.string.wood_save_lags_input3, lagsTitle,
                    getString(R.string.length), lagl.getText().toString(), getString(R.string.hint_mm),
                    getString(R.string.width), lagw.getText().toString(), getString(R.string.hint_mm),
                    getString(R.string.thickness), lagt.getText().toString(), getString(R.string.hint_mm),
                    lagSelectorTitle, lagstep.getText().toString(), lagspintext.getText().toString());
        }
        // Лаги end
        if (DFLOOR) {  // чернновой пол
            // Subfloor length, width and thickness are required. The board gap defaults to 0. This
            // section runs whether or not LAG is on, using lagleng and lagwidth from WORKSIDE.
            if (dfl.length() == 0 | dfw.length() == 0 | dft.length() == 0) {
                return;
            }   // НЕ ЗАПОЛНЕНЫ ОБЯЗАТЕЛЬНЫЕ ПОЛЯ - ДЛИНА, ШИРИНА И ТОЛЩИНА

            if (dfstep.length() == 0) {
                dfs = 0;
            } else {
                dfs = Float.parseFloat(dfstep.getText().toString());
            }
            dfa = Float.parseFloat(dfl.getText().toString());
            dfb = Float.parseFloat(dfw.getText().toString());
            dfc = Float.parseFloat(dft.getText().toString());

            // Volume of one subfloor board in m³ from the mm inputs.
            dfvolone = (dfa / 1000) * dfb / 1000 * dfc / 1000;

            // Volume of one row of boards laid across lagwidth, using the board width and
            // thickness.
            dfvoldirt = (lagwidth / 1000) * dfb / 1000 * dfc / 1000;

            // The number of rows along lagleng is not rounded. The subfloor volume is rows × row
            // volume.
            dfcountlength = lagleng / (dfb + dfs);
            dfvolume = dfcountlength * dfvoldirt;

            // Boards are the total volume over one board's volume, rounded up. Example: lagwidth
            // 3300, lagleng 5500, boards 3000 × 100 × 20 give a row of 0.0066 m³, 55 rows, 0.363
            // m³, 0.006 m³ per board, so 61 boards.
            dfcount = (float) Math.ceil(dfvolume / dfvolone);
            result.append("\n" + ms.spaceFix(getString(R.string.woodov_res5,
                    NK.format(dfcount), NK.format(dfvolume))));
            // Marks the subfloor cost view and cost line as eligible.
            COSTD = 1;

            String dirtTitle = getString(R.string.woodov_floor_save_dirt_floor_title);
            saveInput += "\n" + getString(R.string.wood_save_dirt_floor_input4, dirtTitle,
                    getString(R.string.length), dfl.getText().toString(), getString(R.string.hint_mm),
                    getString(R.string.width), dfw.getText().toString(), getString(R.string.hint_mm),
                    getString(R.string.thickness), dft.getText().toString(), getString(R.string.hint_mm),
                    getString(R.string.woodov_stepD), (dfstep.length()==0 ? "0" : dfstep.getText().toString()),
                    getString(R.string.hint_mm));

        }

        // ***************************РАСЧЕТ СТОИМОСТИ************************************************

        costsVisibility();

        // The total is zeroed on every pass, so with COSTS off the stored cost is 0.
        fullcost = 0;
        if (COSTS) {
            // сброс стоимостей прошлого расчёта, чтобы они не попали в итог
            costff = 0;
            costll = 0;
            costdd = 0;
            String finalSaveCosts = "";
            // A section is priced only if its marker is 1 and its price field is filled. Markers
            // go back to 0 only through clean, switching a section off, or the unsupported lag
            // mode. Mode 1 multiplies the price by volume and mode 2 by piece count.
            if (COSTF == 1 & fcostinput.length() != 0) {
                float cost1 = Float.parseFloat(fcostinput.getText().toString());

                if (COSTFS == 1) {
                    costff = fvolume * cost1;
                    result.append("\n" + ms.spaceFix(getString(R.string.woodov_res7, NK.format(costff),
                            valute)));
                }

                if (COSTFS == 2) {
                    costff = fcount * cost1;
                    result.append("\n" + ms.spaceFix(getString(R.string.woodov_res7, NK.format(costff), valute)));
                }

                String costFloorPlankInput = getString(R.string.woodov_flcost) + "\n" + getString(R.string.wood_save_cost_value,
                        floorCostSpinnerTitle, fcostinput.getText().toString(), valute);
                finalSaveCosts += "\n" + costFloorPlankInput;
            }

            // lccost holds the lag count at this point in every branch that sets COSTL to 1.
            if (COSTL == 1 & lagcostinput.length() != 0) {
                float cost3 = Float.parseFloat(lagcostinput.getText().toString());
                if (costLagsSpinTag == 1) {
                    // Count × one lag's volume × price. Example: 16 × 0.0111375 × 10000 = 1782.
                    costll = lccost * lagvolume * cost3;
                    result.append(ms.spaceFix(getString(R.string.woodov_res8,
                            ms.nF(costll, 1), valute)));
                }
                if (costLagsSpinTag == 2) {
                    costll = cost3 * lccost;
                    result.append(ms.spaceFix(getString(R.string.woodov_res8,
                            ms.nF(costll, 1), valute)));
                }

                String costLagsInput = getString(R.string.woodov_lgcost) + "\n" + getString(R.string.wood_save_cost_value,
                        lagCostSpinnerTitle, lagcostinput.getText().toString(), valute);
                finalSaveCosts += "\n" + costLagsInput;
            }

            // Subfloor pricing uses the unrounded dfvolume in mode 1 and the rounded dfcount in
            // mode 2.
            if (COSTD == 1 & dfcostinput.length() != 0) {
                float cost4 = Float.parseFloat(dfcostinput.getText().toString());
                if (COSTDS == 1) {
                    costdd = dfvolume * cost4;
                    result.append(ms.spaceFix(getString(R.string.woodov_res9, NK.format(costdd), valute)));
                }
                if (COSTDS == 2) {
                    costdd = dfcount * cost4;
                    result.append(ms.spaceFix(getString(R.string.woodov_res9, NK.format(costdd), valute)));
                }

                String costDirtInput = getString(R.string.woodov_dfcost) + "\n" + getString(R.string.wood_save_cost_value,
                        dirtCostSpinnerTitle, dfcostinput.getText().toString(), valute);
                finalSaveCosts += "\n" + costDirtInput;
            }

            // Sections that were skipped add 0, because all three parts are zeroed above.
            fullcost = costff + costll + costdd;
            result.append(ms.spaceFix(getString(R.string.woodov_resF, ms.nF(fullcost, 1), valute)));
            saveInput += "\n" + getString(R.string.wood_save_result_cost, finalSaveCosts);
        }

        // The formatted total is stored on resObject even when cost mode is off, in which case it
        // is 0.
        resObject.setObjCost(ms.nF(fullcost, 1));

        // share is first built from the input echo and the visible result, then replaced by what
        // the inherited shareFromWoodClean returns.
        share = saveInput + "\n" + result.getText().toString();

        share = shareFromWoodClean();
    }

    /**
     * Volume between lags: lagleng × clear gap × lag thickness (all converted from mm to m),
     * multiplied by the lag count (lccost, set by each branch before this call). Appended to the
     * result.
     */
    private void lagSolvedData(){
        // Gap volume in m³. Example: lagleng 5500, gap 155, lagc 45 and 16 lags give 5.5 × 0.155 ×
        // 0.045 × 16 = 0.6138.
        lagutep = (lagleng/1000) * lagsolvestep/1000 * lagc / 1000 * lccost;
        result.append(getString(R.string.woodov_res6, NK.format(lagutep)));
    }
    //	****************************КОНЕЦ РЕШЕНИЯ***********************************************

    private void startSetup() {
        // Must run before initUiButtons and before any listener fires, since those use hp, ms and
        // resObject. The currency is read here and again in onCreate.
        valute = PreferenceManager.getDefaultSharedPreferences(this).
                getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();

        resObject = new ResObject();
    }

    /**
     * Fills sample inputs that match the worked numbers in these comments: a 3300 × 5500 room,
     * 4000 × 100 × 25 planks, 45 × 45 lags on a 200 mm step (spinner position 1), with lags and
     * costs switched on.
     */
    private void debugConfig(){
        in1.setText("3300");
        in2.setText("5500");
        fl.setText("4000");
        fw.setText("100");
        ft.setText("25");
        lagSwitch.setChecked(true);
        lagw.setText("45");
        lagt.setText("45");

        lagspin.setSelection(1);
        lagstep.setText("200");

        costSwitch.setChecked(true);
    }
}
