/*
 * Computes the mass, length and cost of profile steel tubes picked from fixed size tables, either
 * from a length entered in metres or from a mass entered in kilograms. Two parallel pairs of
 * arrays give each size label its per-metre mass: one pair for square sections and one for
 * rectangular. Radio buttons set the section type (tptype) and the input mode (chek), and spinners
 * set the per-metre mass and the price unit. Each of these events, and each text change through
 * afterTextChanged, calls solve(), which rebuilds the result text, saveInput and share from
 * scratch. checkResult then packs those values into resObject for saving.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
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
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Acts as the TextWatcher for its own input fields, so it can pass itself to ms.tw in onCreate and
 * recompute from afterTextChanged.
 */
public class Truba_IS_4923 extends CalcActivity implements TextWatcher {


    /**
     * in7 holds a length in metres, in8 a mass in kilograms, in9 a piece count and in10 a price,
     * as labelled where they are bound in onCreate.
     */
    EditText in7, in8, in9, in10;
    RadioButton kvadrat, pryamoug;
    String sizeTitle, sizeNameF, sizeNameS, sizeName;
    /**
     * massf is the per-metre mass of the selected square size and masss that of the selected
     * rectangular size. solve copies whichever matches tptype into mass.
     */
    float mass, masss, massf;
    public String valute;
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    private String saveInput;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Binds the toolbar, save sheet and purchase views and attaches their click handlers. It uses
     * hp, so it must run after startSetup.
     */
    private void initUiButtons() {
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy); // копирование
        // Each listener passes the click to a method of this class or of CalcActivity. No result
        // is computed here.
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_truba_is4923");
        });

        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet); // нижнее окощко
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // When the "metric" preference equals "imp", shows a notice view; with no stored value the
        // default "si" leaves the notice hidden. The try block keeps a failure in this lookup from
        // stopping setup.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si")
                    .equals("imp")) {   // предупреждение о выборе размерностей
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // установка контейнеров покупок
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        // setupkontejnerov
        setupSubsPrefs();
    }

    TextView costvalute;
    /**
     * first and second are the rows holding the square and rectangular size spinners, and ldlina
     * and lves are the rows holding the length and mass inputs. onRadioButtonClicked shows one row
     * of each pair and hides the other.
     */
    TableRow first, second, ldlina, lves;
    RadioButton length, massa;
    ImageView image;
    TextView result;
    Spinner spinsize, secondspinsize, metallcosts;
    /**
     * tptype is 1 for square and 2 for rectangular sections, and chek is 1 for the length mode and
     * 2 for the mass mode. costPos picks the price unit: 0 per tonne, 1 per kilogram, 2 per piece.
     */
    int tptype, costPos = 0;
    /**
     * l is the length of one piece in metres, m the mass of one piece in the length mode, n the
     * total mass, and ves the total mass in the mass mode. onemass is the entered mass of one
     * piece.
     */
    double l, m, n, ves, chek, allcost, onemass, onecost;
    float rodCount, costValue;
    String costType, imageTitle;

    /**
     * Handles the radio buttons by view id. tptype or chek changes only if the clicked button is
     * checked, but the image, row visibility and recompute happen either way.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.kvadrat:
                if (checked) {
                    tptype = 1;
                }
                image.setImageResource(R.drawable.tube_prof_gost_8639);
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.GONE);
                // imageTitle is later stored by checkResult as the saved image key, so it must
                // follow the section shown.
                imageTitle = "metaltube_aa";
                solve();
                break;
            case R.id.pryamoug:
                if (checked) {
                    tptype = 2;
                }
                image.setImageResource(R.drawable.tube_prof_random);
                first.setVisibility(View.GONE);
                second.setVisibility(View.VISIBLE);
                imageTitle = "metaltube_ab";
                solve();
                break;
            case R.id.length:
                if (checked) {
                    chek = 1;
                }
                ldlina.setVisibility(View.VISIBLE);
                lves.setVisibility(View.GONE);
                // Switching mode empties all four inputs and the result, because in7 (metres) and
                // in8 (kilograms) are read under different modes and old values would mix units.
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;
            case R.id.massa:
                if (checked) {
                    chek = 2;
                }
                ldlina.setVisibility(View.GONE);
                lves.setVisibility(View.VISIBLE);
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;
        }
    }

    /**
     * Creates the helper objects that solve, the listeners and initUiButtons use, so onCreate
     * calls it first. The currency label is read once here, so a later change to the "valute"
     * preference shows only after the activity is recreated.
     */
    private void startSetup() {
        firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Square section labels, parallel to weigth: index i here pairs with weigth[i]. The trailing
     * numbers are not array indexes; index 0 carries the label 11. Both arrays have 53 entries.
     */
    String[] size = {"25.0 * 25.0 * 2.6",   //11
            "25.0 * 25.0 * 3.2",         //12
            "30.0 * 30.0 * 2.6",         //13
            "30.0 * 30.0 * 3.2",         //14
            "30.0 * 30.0 * 4.0",         //15
            "32.0 * 32.0 * 2.6",         //16
            "32.0 * 32.0 * 3.2",         //17
            "32.0 * 32.0 * 4.0",         //18
            "35.0 * 35.0 * 2.6",         //19
            "35.0 * 35.0 * 3.2",         //20
            "35.0 * 35.0 * 4.0",         //21
            "38.0 * 38.0 * 2.6",         //22
            "38.0 * 38.0 * 2.9",         //23
            "38.0 * 38.0 * 3.2",         //24
            "38.0 * 38.0 * 3.6",         //25
            "38.0 * 38.0 * 4.0",         //26
            "40.0 * 40.0 * 2.6",         //27
            "40.0 * 40.0 * 3.2",         //28
            "40.0 * 40.0 * 3.6",         //29
            "40.0 * 40.0 * 4.0",         //30
            "45.0 * 45.0 * 2.6",         //31
            "45.0 * 45.0 * 2.9",         //32
            "45.0 * 45.0 * 3.2",         //33
            "45.0 * 45.0 * 3.6",         //34
            "45.0 * 45.0 * 4.5",         //35
            "49.5 * 49.5 * 2.9",         //36
            "49.5 * 49.5 * 3.6",         //37
            "49.5 * 49.5 * 4.5",         //38
            "60 * 60 * 2.6",         //39
            "60 * 60 * 2.9",         //40
            "60 * 60 * 3.2",         //41
            "60 * 60 * 4",         //42
            "60 * 60 * 4.8",         //43
            "72 * 72 * 3.2",         //44
            "72 * 72 * 4",         //45
            "72 * 72 * 4.8",         //46
            "80 * 80 * 3.2",         //47
            "80 * 80 * 4",         //48
            "80 * 80 * 4.8",         //49
            "91.5 * 91.5 * 3.6",         //50
            "91.5 * 91.5 * 4.5",         //51
            "91.5 * 91.5 * 5.4",         //52
            "100 * 100 * 4",         //53
            "100 * 100 * 5",         //54
            "100 * 100 * 6",         //55
            "113.5 * 113.5 * 5.4",         //56
            "132 * 132 * 4.8",         //57
            "132 * 132 * 5.4",         //58
            "150 * 150 * 4",         //59
            "150 * 150 * 5",         //60
            "150 * 150 * 6",         //61
            "150 * 150 * 7",         //62
            "150 * 150 * 8"         //63
    };
    /**
     * Rectangular section labels, parallel to weigthsecond by index. Both arrays have 39 entries.
     */
    String[] sizesecond = {"50.0 * 25.0 * 2.0",         //1
            "50.0 * 25.0 * 2.6",         //2
            "50.0 * 25.0 * 2.9",         //3
            "50.0 * 25.0 * 3.0",         //4
            "50.0 * 25.0 * 3.2",         //5
            "50.0 * 25.0 * 4.0",         //6
            "60.0 * 40.0 * 2.6",         //7
            "60.0 * 40.0 * 2.9",         //8
            "60.0 * 40.0 * 3.0",         //9
            "60.0 * 40.0 * 3.2",         //10
            "60.0 * 40.0 * 3.6",         //11
            "60.0 * 40.0 * 4.5",         //12
            "66.0 * 33.0 * 2.6",         //13
            "66.0 * 33.0 * 2.9",         //14
            "66.0 * 33.0 * 3.0",         //15
            "66.0 * 33.0 * 3.2",         //16
            "66.0 * 33.0 * 3.6",         //17
            "66.0 * 33.0 * 4.0",         //18
            "75 * 25 * 2.6",         //19
            "75 * 25 * 2.9",         //20
            "75 * 25 * 3.2",         //21
            "75 * 25 * 3.6",         //22
            "75 * 25 * 4.5",         //23
            "80 * 40 * 2.6",         //24
            "80 * 40 * 2.9",         //25
            "80 * 40 * 3.2",         //26
            "80 * 40 * 4",         //27
            "80 * 40 * 4.8",         //28
            "96 * 48 * 3.2",         //29
            "96 * 48 * 4",         //30
            "96 * 48 * 4.5",         //31
            "100 * 50 * 3.2",         //32
            "100 * 50 * 4",         //33
            "122 * 61 * 3.6",         //34
            "122 * 61 * 4.5",         //35
            "122 * 61 * 5.4",         //36
            "145 * 82 * 4.0",         //37
            "145 * 82 * 4.8",         //38
            "145 * 82 * 5.4"         //39
    };
    /**
     * Per-metre masses for the square sizes, read with Float.parseFloat when a size is chosen.
     * Each entry must parse as a float, and its position must match the label in size.
     */
    String[] weigth = {"1.69",    //11
            "1.98",      //12
            "2.1",       //13
            "2.49",      //14
            "2.94",      //15
            "2.26",      //16
            "2.69",      //17
            "3.19",      //18
            "2.51",      //19
            "2.99",      //20
            "3.57",      //21
            "2.75",      //22
            "3.03",      //23
            "3.29",      //24
            "3.63",      //25
            "3.95",      //26
            "2.92",      //27
            "3.49",      //28
            "3.85",      //29
            "4.2",       //30
            "3.32",      //31
            "3.66",      //32
            "3.99",      //33
            "4.42",      //34
            "5.31",      //35
            "4.07",      //36
            "4.93",      //37
            "5.95",      //38
            "4.55",      //39
            "5.03",      //40
            "5.5",       //41
            "6.71",      //42
            "7.85",      //43
            "6.71",      //44
            "8.22",      //45
            "9.66",      //46
            "7.51",      //47
            "9.22",      //48
            "10.87",     //49
            "9.67",      //50
            "11.88",     //51
            "14.01",     //52
            "11.73",     //53
            "14.41",     //54
            "16.98",     //55
            "17.74",     //56
            "18.7",      //57
            "20.88",     //58
            "18.01",     //59
            "22.26",     //60
            "26.4",      //61
            "30.44",     //62
            "34.37"      //63
    };
    /**
     * Per-metre masses for the rectangular sizes, matched by index to sizesecond and parsed the
     * same way.
     */
    String[] weigthsecond = {"2.15",   // 1
            "2.71",  // 2
            "2.98",  // 3
            "3.07",  // 4
            "3.24",  // 5
            "3.88",  // 6
            "3.73",  // 7
            "4.12",  // 8
            "4.25",  // 9
            "4.5",   // 10
            "4.98",  // 11
            "5.45",  // 12
            "3.69",  // 13
            "4.07",  // 14
            "4.2",   // 15
            "4.44",  // 16
            "4.93",  // 17
            "5.39",  // 18
            "3.73",  // 19
            "4.12",  // 20
            "4.5",   // 21
            "4.98",  // 22
            "6.02",  // 23
            "4.55",  // 24
            "5.03",  // 25
            "5.5",   // 26
            "6.71",  // 27
            "7.85",  // 28
            "6.71",  // 29
            "8.22",  // 30
            "9.66",  // 31
            "7.01",  // 32
            "8.59",  // 33
            "9.67",  // 34
            "11.88", // 35
            "14.01", // 36
            "13.4",  // 37
            "15.92", // 38
            "17.74"  // 39
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_truba__is_4923);

        // startSetup must come before initUiButtons and findView before the listeners below,
        // because those listeners call solve, which reads ms, resObject, result and the input
        // fields.
        startSetup();
        initUiButtons();

        // Starting state before any radio click: square sections and the length mode.
        tptype = 1;
        chek = 1;

        findView();

        in7 = findViewById(R.id.in7);   // длина
        // Each input is passed to ms.tw together with this activity, the TextWatcher whose
        // afterTextChanged reruns solve.
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);   // вес
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);   // кол-во
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);  // цена
        ms.tw(in10, this);
        costvalute = findViewById(R.id.costvalute); // валюта
        // Fills the cost_valute format string with the currency label read in startSetup. solve
        // later puts this text in front of the price in saveInput.
        String valut = getString(R.string.cost_valute, valute);
        costvalute.setText(valut);
        imageTitle = "metaltube_aa";

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.helvspinner, size);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(adapter);

        // Selecting position 0 lets the listener set sizeNameF and massf to the first entry once
        // the spinner reports its selection. Until then massf stays 0.
        spinsize.setSelection(0);

        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View itemSelected, int selectedItemPosition, long selectedId) {
                // The spinner position indexes both parallel arrays, so a label and its mass are
                // always taken from the same row.
                sizeNameF = size[selectedItemPosition];
                // Example: position 0 gives "25.0 * 25.0 * 2.6" and massf 1.69. The recompute uses
                // this value only while tptype is 1.
                massf = Float.parseFloat(weigth[selectedItemPosition]);
                solve();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<String> sec_adapter = new ArrayAdapter<>(this, R.layout.helvspinner, sizesecond);
        sec_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondspinsize = findViewById(R.id.secondspinsize);
        secondspinsize.setAdapter(sec_adapter);

        secondspinsize.setSelection(0);

        secondspinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View itemSelected, int selectedItemPosition, long selectedId) {
                sizeNameS = sizesecond[selectedItemPosition];
                // Sets masss for rectangular sizes; position 0 gives 2.15. It is used only while
                // tptype is 2.
                masss = Float.parseFloat(weigthsecond[selectedItemPosition]);
                solve();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> costADAP = ArrayAdapter.createFromResource
                (this, R.array.metallcosts, R.layout.helvspinner);
        costADAP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        metallcosts.setAdapter(costADAP);

        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int i, long id) {
                // costType keeps the displayed unit label, which solve appends after the price in
                // saveInput.
                costType = getResources().getStringArray(R.array.metallcosts)[i];
                // Positions 0 to 2 copy straight into costPos and recompute. Any other position
                // changes costType but leaves costPos and the result as they were.
                switch (i) {
                    case 0:
                        costPos = 0;
                        solve();
                        break;
                    case 1:
                        costPos = 1;
                        solve();
                        break;
                    case 2:
                        costPos = 2;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Recomputes everything from the current inputs. Every return leaves result, saveInput and
     * share at the values reset here or partly filled, and share is built only if the method
     * reaches its end. With an empty input for the current mode it returns with nothing shown.
     */
    private void solve() {   // локигаааа
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;
        if (chek == 1) {  //  метраж
            if (in7.length() == 0) {
                result.setText("");
                saveInput = "";
                return;
            } else {
                // tptype picks both the per-metre mass and the size label. The title comes from a
                // string resource, so saved text follows the app locale.
                if (tptype == 1) {
                    mass = massf;
                    sizeName = sizeNameF;
                    sizeTitle = getString(R.string.tubeAAS);
                }
                if (tptype == 2) {
                    mass = masss;
                    sizeName = sizeNameS;
                    sizeTitle = getString(R.string.tubeABS);
                }
                // If the length fails ms.isNumber, solve stops with result already cleared, so
                // non-numeric input shows nothing rather than throwing from parseFloat.
                if (!ms.isNumber(in7)) return;
                l = Float.parseFloat(in7.getText().toString());  // длина
                // Mass of one piece is the per-metre mass times the length. Example: 1.69 kg/m and
                // 6 m give m = 10.14 kg, which is also stored in ves.
                m = mass * l;
                ves = m;
                result.setText(Html.fromHtml(getString(R.string.metal_itog1,
                        ms.nF(m, 3))));
                saveInput = sizeTitle + " " + sizeName;
                saveInput = saveInput + "\n" + getString(R.string.metal_input2,
                        in7.getText().toString(), getString(R.string.hint_m));
                // rodCount is reset at the start of solve() and stays 0 when in9 is empty, which
                // makes allcost 0 until a count is entered.
                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());  //  колво,
                    // Total mass is the count times one piece's mass, and the total length is the
                    // count times l. Example: 3 pieces give n = 30.42 kg and 18 m.
                    n = rodCount * m;
                    result.append(getString(R.string.metal_itog2,
                            ms.nF(n, 3),
                            ms.nF(rodCount * l, 3)));
                    saveInput = saveInput + "\n" + getString(R.string.metal_input3,
                            in9.getText().toString());
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());  // цена
                    // The price is per tonne, per kilogram or per piece. Example: 50000 per tonne
                    // with m = 10.14 gives onecost = 50000 / 1000 * 10.14 = 507.0; 3 pieces give
                    // allcost = 1521.0.
                    if (costPos == 0) {
                        onecost = costValue / 1000 * m;  //   тонна
                    }
                    if (costPos == 1) {
                        onecost = costValue * m;  //   кг
                    }
                    if (costPos == 2) {
                        // In the per-piece case the price is used as it is, without regard to
                        // length or mass.
                        onecost = costValue;   // штука
                    }
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result,
                            ms.nF(onecost, 2), valute,
                            ms.nF(allcost, 2), valute));
                    saveInput = saveInput + "\n" + costvalute.getText().toString() + " "
                            + in10.getText().toString() + " "
                            + costType;
                }
            }
        }
        // The mass mode runs the same steps in reverse: from the mass of one piece it finds that
        // piece's length.
        if (chek == 2) {   // вес
            if (in8.length() == 0) {
                result.setText("");
                saveInput = "";
                return;
            } else {
                if (tptype == 1) {
                    mass = massf;
                    sizeName = sizeNameF;
                    sizeTitle = getString(R.string.tubeAAS);
                }
                if (tptype == 2) {
                    mass = masss;
                    sizeName = sizeNameS;
                    sizeTitle = getString(R.string.tubeABS);
                }
                if (!ms.isNumber(in8)) return;
                onemass = Float.parseFloat(in8.getText().toString());  // вес
                // Length of one piece is the entered mass divided by the per-metre mass. Example:
                // 10 kg and 1.69 kg/m give about 5.917 m, shown to 2 decimals. The quotient is
                // narrowed to float before it is stored in l.
                l = (float) (onemass / mass);  // длина
                result.setText(Html.fromHtml(getString(R.string.metal_itog3,
                        ms.nF(l, 2))));
                saveInput = sizeTitle + " " + sizeName;
                saveInput = saveInput + "\n" + getString(R.string.tubeVes)
                        + " " + in8.getText().toString() + getString(R.string.hint_kg);
                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());//  колво,
                    // Here ves is the total mass from the entered piece mass, not from the length.
                    // Example: 2 pieces of 10 kg give 20 kg and about 11.83 m in total.
                    ves = onemass * rodCount;
                    result.append(getString(R.string.metal_itog4,
                            ms.nF(rodCount * l, 3),
                            ms.nF(ves, 2)));
                    saveInput = saveInput + "\n" + getString(R.string.tubeKolvo)
                            + " " + in9.getText().toString();
                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());  // цена
                    // Cost uses the entered piece mass onemass instead of m. Example: 80 per kg
                    // and 10 kg give onecost = 800; 2 pieces give allcost = 1600.
                    if (costPos == 0) {
                        onecost = (costValue / 1000) * onemass;  //   тонна
                    }
                    if (costPos == 1) {
                        onecost = costValue * onemass;  //   кг
                    }
                    if (costPos == 2) {
                        onecost = costValue;   // штука
                    }
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result,
                            ms.nF(onecost, 2), valute,
                            ms.nF(allcost, 2), valute));
                    saveInput = saveInput + "\n" + costvalute.getText().toString() + " "
                            + in10.getText().toString() + " "
                            + costType;
                }
            }
        }
        // The saved cost is only set when nonzero. allcost is reset at the top of solve(), so no
        // value from an earlier call stays.
        if (allcost != 0.0) {
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }
        // The share text joins the fixed title, the inputs in saveInput and the displayed result,
        // so it matches what was on screen at the last full recompute.
        share = getString(R.string.title_metall_truba_profil) + " "
                + getString(R.string.title_metall_truba_profil_4923)
                +"\n"+ saveInput + "\n" + result.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit to a watched field recomputes the whole result. Clearing fields with
        // setText("") passes through here too.
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onBackPressed() {
        // finish() runs after the superclass back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage(imageTitle);
        resObject.setObjTitle(getString(R.string.title_metall_truba_profil) + " "
                + getString(R.string.title_metall_truba_profil_4923));
        resObject.setDate(hp.time());
        // Tests the shown result text, not the inputs, so a run that stopped at an ms.isNumber
        // check counts as empty.
        if (!(result.getText().toString().length() == 0)) {    //  если результат не пуст, то
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT)
                    .show();
        }
        return resObject;
    }

    // Очистка
    @Override
    public void clean() {
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * Binds the views used by onRadioButtonClicked and solve. onCreate calls it before it sets the
     * spinner listeners, and metallcosts must be bound here before its adapter is set.
     */
    public void findView() {
        image = findViewById(R.id.image);
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        kvadrat = findViewById(R.id.kvadrat);
        pryamoug = findViewById(R.id.pryamoug);
        first = findViewById(R.id.first);
        second = findViewById(R.id.second);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);
        result = (TextView) findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
    }

}
