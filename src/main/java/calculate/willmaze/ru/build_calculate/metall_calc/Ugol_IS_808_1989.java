/*
 * Works out the mass of angle-bar pieces from an entered length, or the length from an entered
 * mass, using two parallel tables of size labels and per-size values, then optionally totals by
 * piece count and price. onCreate builds the views, the three spinners and the four inputs in
 * order. Every text edit, spinner choice and radio click calls solve(). solve() reads the shared
 * mode flag chek and table flag tptype, rebuilds the result text, the input summary saveInput and
 * the share string, and stores the total cost in resObject. checkResult() later packs that state
 * for saving.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

import android.content.Intent;
import android.content.SharedPreferences;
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
 * The activity is its own TextWatcher, so edits in any watched input run afterTextChanged, which
 * recomputes everything through solve().
 */
public class Ugol_IS_808_1989 extends CalcActivity implements TextWatcher {

    ImageView image;
    private ImageView backBtn;
    private FirebaseAnalytics firebaseAnalytics;
    private String saveInput;
    private LinearLayout save_bottom_sheet;
    EditText in7,in8,in9,in10;
    TextView costvalute,result;
    RadioButton length,massa;
    RadioButton kvadrat,pryamoug;
    /**
     * chek is the mode flag, 1.0 for length-to-mass and 2.0 for mass-to-length; it is compared
     * with == against exactly these two values. l, n and m are scratch results rewritten by each
     * solve().
     */
    double chek,l,n,m,ves;
    /**
     * massf and masss hold the table value of the current selection in the first and second
     * spinner. mass is copied from one of them in solve(). rodCount is reset to 0 at the start of
     * every solve().
     */
    float mass, masss,massf, costValue,rodCount;
    TableRow first,second, ldlina,lves;
    String sizeTitle,costType;
    double onemass,onecost, allcost;
    /**
     * tptype is 1 or 2 and picks which table solve() uses. costPos is 0, 1 or 2 and picks how the
     * price input is applied.
     */
    int tptype,costPos;
    /**
     * sizeNameF and sizeNameS keep the label of each spinner's current selection, so switching
     * tables needs no new spinner event.
     */
    String sizeName,sizeNameS, sizeNameF;
    public String valute;
    TextView textsize;
    Spinner spinsize,secondspinsize;
    Spinner metallcosts;

    /**
     * Labels for the first spinner, read by position together with weigth at the same index; the
     * two arrays must stay the same length and order.
     */
    String size[] = {"20 * 3", "20 * 4", "25 * 3", "25 * 4", "25 * 5", "30 * 3", "30 * 4", "30 * 5", "35 * 3", "35 * 4", "35 * 5","35 * 6",
            "40 * 3", "40 * 4", "40 * 5", "40 * 6", "45 * 3", "45 * 4", "45 * 5", "45 * 6", "50 * 3", "50 * 4",
            "50 * 5", "50 * 6", "55 * 4", "55 * 5", "55 * 6", "55 * 8", "60 * 4", "60 * 5", "60 * 6", "60 * 8",
            "65 * 4", "65 * 5", "65 * 6", "65 * 8", "70 * 5", "70 * 6", "70 * 8", "70 * 10", "75 * 5", "75 * 6", "75 * 8", "75 * 10",
            "80 * 6", "80 * 8", "80 * 10", "80 * 12", "90 * 6", "90 * 8", "90 * 10", "90 * 12", "100 * 6", "100 * 8", "100 * 10", "100 * 12",
            "110 * 8", "110 * 10", "110 * 12", "110 * 16", "130 * 8", "130 * 10", "130 * 12", "130 * 16", "150 * 10", "150 * 12", "150 * 16", "150 * 20",
            "200 * 12", "200 * 16", "200 * 20", "200 * 25"};

    /**
     * Labels for the second spinner, paired index by index with weigthsecond, so inserting a size
     * here needs a matching entry there.
     */
    String sizesecond[] = {"30 * 20 * 3", "30 * 20 * 4", "30 * 20 * 5", "40 * 25 * 3", "40 * 25 * 4", "40 * 25 * 5", "40 * 25 * 6", "45 * 30 * 3", "45 * 30 * 4","45 * 30 * 5","45 * 30 * 6","50 * 30 * 3" ,"50 * 30 * 4","50 * 30 * 5","50 * 30 * 6","60 * 40 * 5", "60 * 40 * 6", "60 * 40 * 8", "65 * 45 * 5", "65 * 45 * 6",
            "65 * 45 * 8", "70 * 45 * 5", "70 * 45 * 6", "70 * 45 * 8", "70 * 45 * 10", "75 * 50 * 5", "75 * 50 * 6", "75 * 50 * 8", "75 * 50 * 10", "80 * 50 * 5", "80 * 50 * 6", "80 * 50 * 8",
            "80 * 50 * 10", "90 * 60 * 6", "90 * 60 * 8", "90 * 60 * 10", "90 * 60 * 12", "100 * 65 * 6", "100 * 65 * 8",
            "100 * 65 * 10", "100 * 75 * 6", "100 * 75 * 8", "100 * 75 * 10", "100 * 75 * 12", "125 * 75 * 6",
            "125 * 75 * 8", "125 * 75 * 10", "125 * 95 * 6", "125 * 95 * 8", "125 * 95 * 10", "125 * 95 * 12",
            "150 * 75 * 8", "150 * 75 * 10", "150 * 75 * 12", "150 * 115 * 8", "150 * 115 * 10", "150 * 115 * 12",
            "150 * 115 * 16", "200 * 100 * 10", "200 * 100 * 12", "200 * 100 * 16", "200 * 150 * 10", "200 * 150 * 12",
            "200 * 150 * 16", "200 * 150 * 120"};

    /**
     * Values parsed with Float.parseFloat when a first-spinner size is chosen. For example, index
     * 0 ("20 * 3") gives 0.9, and an entered length of 6 then yields 0.9 * 6 = 5.4.
     */
    String weigth[] = {"0.9", "1.1", "1.1", "1.4", "1.8", "1.4", "1.8", "2.2", "1.6", "2.1", "2.6", "3",
            "1.8", "2.4", "3", "3.5", "2.1", "2.7", "3.4", "4",
            "2.3", "3", "3.8", "4.5", "3.3", "4.1", "4.9", "6.4", "3.7", "4.5", "5.4", "7",
            "4", "4.9", "5.8", "7.7", "5.3", "6.3", "8.3", "10.2", "5.7", "6.8", "8.9", "11",
            "7.3", "9.6", "11.8", "14", "8.2", "10.8", "13.4", "15.8", "9.2", "12.1", "14.9", "17.7",
            "13.4", "16.6", "19.7", "25.7", "15.9", "19.7", "23.5", "30.7", "22.9", "27.3", "35.8", "44.1",
            "36.9", "48.5", "60", "73.9"};

    /**
     * Values for the second spinner, parsed the same way; index 0 ("30 * 20 * 3") gives 1.1.
     */
    String weigthsecond[] = {"1.1", "1.4","1.8","1.5","1.9","2.4","2.8","1.7","2.2","2.8","3.3","1.8","2.4","3","3.5","3.7",
            "4.4","5.8","4.1","4.9","6.4","4.3","5.2","6.7","8.3","4.7","5.6","7.4","9","4.9","5.9","7.7","9.4",
            "6.8","8.9","11","13","7.5","9.9","12.2","8","10.5","13","15.4","9.2","12.1","14.9","10.1","13.4","16.5","19.7",
            "13.7","17","20.2","16.3","20.1","24","31.4","22.9","27.3","35.8","26.9","32.1","42.2","52"};


    /**
     * Any edit in a watched field redoes the whole calculation rather than updating only part of
     * it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    /**
     * Assigns the views that solve() and onRadioButtonClicked() write to, so it must run before
     * either is triggered.
     */
    private void findView(){
        image = findViewById(R.id.image);
        textsize = findViewById(R.id.textsize);
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        kvadrat = findViewById(R.id.kvadrat);
        pryamoug = findViewById(R.id.pryamoug);
        first = findViewById(R.id.first);
        second = findViewById(R.id.second);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);
        result = findViewById(R.id.result);
        metallcosts=findViewById(R.id.metallcosts);
    }

    /**
     * Looks up and wires the inherited toolbar, save-sheet and purchase views, then applies
     * preference-driven visibility.
     */
    private void initUiButtons(){
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            // Opens the save sheet and logs an analytics event for the attempt.
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_ugol_is808");
        });

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(Ugol_IS_808_1989.this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(Ugol_IS_808_1989.this, Calculator.class);
            startActivity(intent);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // saveBottomSheet is assigned before super.setupSaveSheet() is called on the next line.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // The preference read is wrapped so that any exception only prints a stack trace, and
        // nonImpInfo then stays hidden.
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (preferences.getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        // Called only after the four purchase views above have been assigned.
        setupSubsPrefs();
    }

    /**
     * Recomputes from scratch. It clears the output and the totals, then fills result, saveInput
     * and share for the active mode. Any early return leaves share as the empty string set here.
     */
    private void solve(){
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        // Length mode: in7 is the length, and the mass is the table value times that length.
        if (chek == 1.0) {
            boolean noLength = in7.length() == 0;
            if (noLength) {
                result.setText("");
                return;
            } else {
                // tptype decides which spinner's value and label feed the calculation and which
                // title starts saveInput.
                if (tptype == 1) {
                    mass = massf;
                    sizeName = sizeNameF;
                    sizeTitle = getString(R.string.metalcornat);
                }
                if (tptype == 2) {
                    mass = masss;
                    sizeName = sizeNameS;
                    sizeTitle = getString(R.string.metalcornabt);
                }
                // A non-numeric length stops the calculation with result left blank and share
                // empty.
                if (!ms.isNumber(in7)) return;
                l = Float.parseFloat(in7.getText().toString());
                n = mass;
                // Example: table value 0.9 with length 6 gives m = 5.4, shown with three decimals.
                m = n * l;
                result.setText(Html.fromHtml(getString(R.string.metal_itog1,ms.nF(m, 3))));

                saveInput = sizeTitle + " " +sizeName;
                saveInput = saveInput + "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

                // rodCount is reset at the start of solve(), so allcost below is 0 until a piece
                // count has been entered.
                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    result.append(getString(R.string.metal_itog2, ms.nF(rodCount * m, 3), ms.nF(rodCount * l, 3)));

                    saveInput = saveInput + "\n" + getString(R.string.metal_input3, in9.getText().toString());

                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // costPos 0 divides the price by 1000 before multiplying by the piece mass m,
                    // 1 multiplies by m directly, and 2 takes the price as the per-piece cost. For
                    // example, price 50000 at position 0 with m = 5.4 gives 270.
                    if (costPos == 0) {
                        onecost = costValue / 1000 * m;
                    }
                    if (costPos == 1) {
                        onecost = costValue * m;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    // Uses the rodCount set above, so without a count the total is 0 even though
                    // the per-piece cost is shown.
                    allcost = onecost * rodCount;

                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));

                    saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }
        // Mass mode: in8 is the mass of one piece, and the length is derived from it.
        if (chek == 2.0) {
            boolean noMass = in8.length() == 0;
            if (noMass) {
                result.setText("");
                return;
            } else {
                if (tptype == 1) {
                    mass = massf;
                    sizeName = sizeNameF;
                    sizeTitle = getString(R.string.tubeAS);
                }
                if (tptype == 2) {
                    mass = masss;
                    sizeName = sizeNameS;
                    sizeTitle = getString(R.string.tubeABS);
                }
                // A non-numeric mass stops here with result blank.
                if (!ms.isNumber(in8)) return;
                onemass = Float.parseFloat(in8.getText().toString());
                // The length is the entered mass divided by the table value, narrowed to float.
                // Example: 27 / 0.9 = 30, shown with two decimals.
                l = (float) (onemass / mass);
                result.setText(Html.fromHtml(getString(R.string.metal_itog3,ms.nF(l, 2))));
                saveInput = sizeTitle + " " + sizeName;
                saveInput = saveInput + "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

                if (in9.length() != 0) {
                    if (!ms.isNumber(in9)) return;
                    rodCount = Float.parseFloat(in9.getText().toString());
                    // Total length is the count times the derived length, and total mass is the
                    // count times the entered mass.
                    result.append(getString(R.string.metal_itog4, ms.nF(rodCount * l, 3), ms.nF(onemass * rodCount, 2)));

                    saveInput = saveInput + "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();

                }
                if (in10.length() != 0) {
                    if (!ms.isNumber(in10)) return;
                    costValue = Float.parseFloat(in10.getText().toString());
                    // In this mode the price is applied to the entered mass onemass, not to a
                    // computed mass.
                    if (costPos == 0) {
                        onecost = costValue / 1000 * onemass;
                    }
                    if (costPos == 1) {
                        onecost = costValue * onemass;
                    }
                    if (costPos == 2) {
                        onecost = costValue;
                    }
                    allcost = onecost * rodCount;
                    result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                    saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                }
            }
        }
        // The cost is stored only when both a count and a price produced a non-zero total.
        if(allcost != 0) resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        // share is assembled only when solve() reaches this point, from the fixed title, the input
        // summary and the displayed result.
        share = getString(R.string.title_metall_ugolok) + " " + getString(R.string.title_metall_ugolok_808) + "\n" + saveInput + "\n" + result.getText().toString();
    }

    /**
     * Creates the helper objects and reads the currency label. It must run before the inputs are
     * passed to ms and before any solve(), which uses ms and resObject.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency label comes from the "valute" preference, falling back to a fixed default
        // when it is unset.
        valute = sp.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Fills image, title and date every time. Input, result and currency are set only when result
     * has text.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metalcorn_aat");
        resObject.setObjTitle(getString(R.string.title_metall_ugolok) + " " + getString(R.string.title_metall_ugolok_808));
        resObject.setDate(hp.time());
        // With an empty result a toast is shown, but resObject is still returned without input or
        // result.
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        }else{
            Toast.makeText(Ugol_IS_808_1989.this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Clears the four inputs and the result view; the mode, table and spinner selections are kept.
     */
    @Override
    public void clean() {
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * Finishes the activity right after the inherited back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    /**
     * Order matters: startSetup creates ms and resObject, initUiButtons wires the inherited views,
     * findView assigns the calculation views, and the inputs and spinners come last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_ugol__is_808_1989);
        super.onStart();

        startSetup();
        initUiButtons();
        // Start in length mode with the first table, matching the first spinner's listener values.
        tptype = 1;
        chek = 1.0;
        findView();
        // The four inputs are assigned only here, and solve() reads all of them, so no listener
        // that calls solve() is attached before this block.
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10, this);
        costvalute = findViewById(R.id.costvalute);
        // The price label embeds the currency read in startSetup.
        costvalute.setText(getString(R.string.cost_valute, valute));

        // First spinner, showing the size labels; its listener supplies massf and sizeNameF.
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, R.layout.helvspinner, size);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(stringArrayAdapter);
        spinsize.setSelection(0);

        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Parses the value at the chosen index and stores the label, then recomputes, so the
            // result follows the new size at once.
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                String weight = weigth[position];
                sizeNameF = size[position];
                massf = Float.parseFloat(weight);
                solve();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> stringArrayAdaptersecond = new ArrayAdapter<String>(this, R.layout.helvspinner, sizesecond);
        stringArrayAdaptersecond.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondspinsize = findViewById(R.id.secondspinsize);
        secondspinsize.setAdapter(stringArrayAdaptersecond);
        secondspinsize.setSelection(0);

        secondspinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Same as the first spinner but fills masss and sizeNameS from the second table pair.
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                String weightsecond = weigthsecond[position];
                sizeNameS = sizesecond[position];
                masss = Float.parseFloat(weightsecond);
                solve();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> costsAdapter = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
        costsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(costsAdapter);
        // The cost spinner's entries come from R.array.metallcosts. costType keeps the chosen
        // entry's text for the saved summary.
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String[] item = getResources().getStringArray(R.array.metallcosts);
                costType = item[selectedItemPosition];
                // Only positions 0 to 2 change costPos and recompute; any other position updates
                // costType alone.
                switch (selectedItemPosition) {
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
     * Handles both radio groups. Mode buttons switch which input row is visible and clear all
     * inputs. Table buttons swap the picture and spinner row but keep the inputs.
     */
    public void onRadioButtonClicked(View v) {
        // Is the button now checked?
        boolean checked = ((RadioButton) v).isChecked();

        // Check which radio button was clicked
        switch (v.getId()) {
            case R.id.length:
                // chek changes only when the button is checked, but the row switch, the clearing
                // and the recompute run either way.
                if (checked) {
                chek = 1.0;
                }
                ldlina.setVisibility(View.VISIBLE);
                lves.setVisibility(View.GONE);
                    // All inputs are cleared because a length typed in one mode would be misread
                    // as a mass in the other.
                    in7.setText("");
                    in8.setText("");
                    in9.setText("");
                    in10.setText("");
                    result.setText("");
                solve();
                break;
            case R.id.massa:
                if (checked) {
                    chek = 2.0;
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
            // Switching tables keeps the entered values, so solve() recomputes them against the
            // other table's current selection.
            case R.id.kvadrat:
                if (checked) {
                    tptype = 1;
                }
                image.setImageResource(R.drawable.metalcornaat);
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.GONE);
                solve();
                break;
            case R.id.pryamoug:
                if (checked) {
                    tptype = 2;
                }
                image.setImageResource(R.drawable.metalcornabt);
                first.setVisibility(View.GONE);
                second.setVisibility(View.VISIBLE);
                solve();
                break;
        }
    }
}
