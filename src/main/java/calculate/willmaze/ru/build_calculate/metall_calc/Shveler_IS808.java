/*
 * Computes the weight, length and cost of channel sections from two built-in tables of section
 * names and masses per unit length. onCreate runs startSetup first, because the click handlers and
 * the ms.tw calls use the helpers it creates. It then builds the spinners and hands the four
 * EditTexts and this TextWatcher to ms.tw. Spinner selections, radio buttons and text edits all
 * call solve(). solve() rereads the shared fields, selects the table by tptype and the direction
 * by chek, and rebuilds result, saveInput and share. checkResult() later copies those values into
 * resObject so the base class can save them.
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

public class Shveler_IS808 extends CalcActivity implements TextWatcher {

    /**
     * Currency label read from the "valute" preference, with a fallback when it is unset. It is
     * inserted into each cost line and into the costvalute label.
     */
    public String        valute;
    TextView             result;
    /**
     * Selects the section table: 1 uses size/weigth through massf and sizeNameF; 2 uses
     * sizesecond/weigthsecond through masss and sizeNameS. solve() ignores any other value, which
     * leaves mass at its last value.
     */
    int                  tptype;
    /**
     * chek is the direction: 1 turns the length in in7 into a mass, and 2 turns the mass in in8
     * into a length. costValue holds the price parsed from in10.
     */
    double               chek, ves, costValue;
    /**
     * onemass is the mass entered in mode 2. rodCount is the piece count from in9 and is zeroed on
     * every solve(), so an empty in9 makes every total zero.
     */
    double               m, n, l, onemass, rodCount;
    /**
     * Index chosen in the metallcosts spinner: 0 means price per 1000 mass units, 1 means price
     * per mass unit, and 2 means price per piece. It defaults to 0 until the spinner reports a
     * selection.
     */
    int                  costPos = 0;
    RadioButton          length, massa, kvadrat, pryamoug;
    Spinner              metallcosts;
    ImageView            image;
    TableRow             ldlina, lves, first, second;
    TextView             mon, costvalute;
    EditText             in7, in8, in9, in10;

    /**
     * Labels for the first spinner, index-aligned with weigth; both arrays hold 20 entries.
     * Repeated labels stay separate positions, each with its own mass.
     */
    String[] size       = {
        "MCP 75", "MCP 100", "MCP 125", "MCP 125*", "MCP 150", "MCP 150*", "MCP 175", "MCP 175*",
        "MCP 200", "MCP 200*", "MCP 225", "MCP 225*", "MCP 250", "MCP 250*", "MCP 250*", "MCP 300",
        "MCP 300*", "MCP 300*", "MCP 350", "MCP 400"};
    /**
     * Labels for the second spinner, index-aligned with weigthsecond; both arrays hold 40 entries.
     * The first 20 labels follow the order of size.
     */
    String[] sizesecond = {
        "MC 75", "MC 100", "MC 125", "MC 125*", "MC 150", "MC 150*", "MC 175", "MC 175*", "MC 200", "MC 200*",
        "MC 225", "MC 225*", "MC 250", "MC 250*", "MC 250*", "MC 300", "MC 300*", "MC 300*",
        "MC 350", "MC 400",
        "JC 100", "JC 125", "JC 150", "JC 175", "JC 200",
        "LC 75", "LC 100", "LC 125", "LC (P) 125",
        "LC 150", "LC (P) 150", "LC 175", "LC 200", "LC (P) 200", "LC 225",
        "LC 250", "LC 300", "LC (P) 300", "LC 350", "LC 400"};

    /**
     * Mass per unit length for each entry of size, kept as text and parsed with Float.parseFloat
     * when a size is selected. Any change to one array has to be matched in size, or the labels
     * and masses will pair up wrongly.
     */
    String[] weigth = {"7.14", "9.56", "13.1", "13.7", "16.8", "17.7", "19.6", "21.7", "22.3", "24.3", "26.1",
    "30.7", "30.6", "34.2", "38.1", "36.3", "41.5", "46.2", "42.7", "50.1"};
    
    /**
     * Masses for sizesecond, matched by position; its first 20 values are not all identical to
     * weigth.
     */
    String[] weigthsecond = {"7.14", "9.56", "13.1", "13.7", "16.8", "17.7", "19.6", "22.7", "22.3", "24.3", "26.1",
   "30.7", "30.6", "34.2", "38.1", "36.3", "41.5", "46.2", "42.7", "50.1",
    "5.80", "7.90", "9.90", "11.2", "14.0",
    "5.7", "7.9", "10.7", "11.3", "14.4", "15.6",
    "17.6", "20.6", "21.5", "24.0", "28.0", "33.1", "33.1", "38.9", "45.8"};

    Spinner      spinsize;
    private ImageView backBtn;
    Spinner      secondspinsize;

    /**
     * mass is the per-length mass that solve() actually uses; it is copied from massf or masss on
     * each call, so the two spinners can keep separate selections.
     */
    float mass, masss, massf;
    /**
     * costType is the display text of the chosen cost unit and is appended to saveInput. The
     * sizeName fields carry the selected labels into the saved input text.
     */
    String costType, saveInput, sizeName, sizeTitle, sizeNameS, sizeNameF;
    /**
     * onecost is the cost of one piece, and allcost is onecost times rodCount.
     */
    double allcost, onecost;
    private LinearLayout save_bottom_sheet;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Looks up the widgets that solve() and onRadioButtonClicked dereference; it has to run before
     * either can be called. onCreate calls it before any listener is attached.
     */
    private void findView() {
        image = (ImageView) findViewById(R.id.image);
        length = (RadioButton) findViewById(R.id.length);
        massa = (RadioButton) findViewById(R.id.massa);
        kvadrat = (RadioButton) findViewById(R.id.kvadrat);
        pryamoug = (RadioButton) findViewById(R.id.pryamoug);
        first = (TableRow) findViewById(R.id.first);
        second = (TableRow) findViewById(R.id.second);
        ldlina = (TableRow) findViewById(R.id.lay_dlina);
        lves = (TableRow) findViewById(R.id.lay_ves);
        result = (TextView) findViewById(R.id.result);
        metallcosts = (Spinner) findViewById(R.id.metallcosts);
    }

    /**
     * Wires the toolbar and bottom-sheet controls to the CalcActivity actions. The handlers use hp
     * and the save sheet, so startSetup must already have run.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_shveler_is808");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> {
            hp.footsDialogShow(this);
        });
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            startActivity(new Intent(this, Calculator.class));
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> {
            clean();
        });
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> {
            super.showFunctionView();
        });
        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The behavior must be attached to the sheet view before setupSaveSheet configures it.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        // The non-imperial notice is shown only when the "metric" preference equals "imp". Any
        // exception here is printed and the screen carries on without the notice.
        try {
            SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(this);
            if (prefer.getString("metric", "si").equals("imp")) {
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
        super.setupSubsPrefs();
    }

    /**
     * Rebuilds the whole output from the current fields rather than adjusting the previous result,
     * so each call resets first and then appends the mass line, the optional count line and the
     * optional cost line in that order. An empty or non-numeric field makes it return early, and
     * it then skips the share text as well.
     */
    private void solve() {
        // Clearing the previous output here keeps an early return from leaving stale text, a stale
        // cost or old share text behind.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;
        if (chek == 1) {
            if (tptype == 1) {
                mass = massf;
                sizeName = sizeNameF;
                sizeTitle = getString(R.string.metal_num);
            }
            if (tptype == 2) {
                mass = masss;
                sizeName = sizeNameS;
                sizeTitle = getString(R.string.metal_num);;
            }
            // Without a length there is nothing to multiply, so the count and cost lines are
            // skipped too.
            if (in7.length() == 0) {
                result.setText("");
                return;
            }
            // An invalid number returns with result already blank, because it was cleared above.
            if (!ms.isNumber(in7)) return;
            double dlina = (Float.parseFloat(in7.getText().toString()));
            // Example: MCP 100 with mass 9.56 and length 6 gives 9.56 × 6 = 57.36.
            double ves = (mass * dlina);
            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(ves, 3))));
            saveInput = sizeTitle + " " + sizeName;
            saveInput = saveInput + "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
            // Continuing the example, a count of 4 gives a total mass of 229.44 and a total length
            // of 24.
            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                rodCount = (Float.parseFloat(in9.getText().toString()));
                result.append(getString(R.string.metal_itog2, ms.nF(ves * rodCount, 3), 
                        ms.nF(dlina * rodCount, 3)));
                saveInput = saveInput + "\n" + getString(R.string.metal_input3, in9.getText().toString());

            }
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                costValue = (Float.parseFloat(in10.getText().toString()));
                // Example with ves 57.36 and costValue 50000: position 0 gives 50000 / 1000 ×
                // 57.36 = 2868 per piece, position 1 gives 2868000, and position 2 gives 50000.
                if (costPos == 0) {
                    onecost = (costValue / 1000 * ves);

                }
                if (costPos == 1) {
                    onecost = (ves * costValue);

                }
                if (costPos == 2) {
                    onecost = costValue;
                }
                // Total cost uses rodCount, which is reset at the start of solve().
                allcost = (onecost * rodCount);
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }
        // The reverse direction: the mass in in8 is divided by the per-length mass of the chosen
        // section to give a length.
        if (chek == 2) {
            if (tptype == 1) {
                mass = massf;
                sizeName = sizeNameF;
                sizeTitle = getString(R.string.metal_num);
            }
            if (tptype == 2) {
                mass = masss;
                sizeName = sizeNameS;
                sizeTitle = getString(R.string.metal_num);
            }
            if (in8.length() == 0) {
                result.setText("");
                return;
            }
            if (!ms.isNumber(in8)) return;
            onemass = Float.parseFloat(in8.getText().toString());
                // Example: 100 / 9.56 ≈ 10.46. The float cast drops precision before the result is
                // formatted to two decimals.
                double dlina2 = (float) (onemass / mass);

                result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(dlina2, 2))));
                saveInput = sizeTitle + " " + sizeName;
                saveInput = saveInput + "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + 
                        getString(R.string.hint_kg);
           
            // A count multiplies both the derived length and the entered mass; 10.46 × 3 gives
            // about 31.38.
            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                rodCount = (Float.parseFloat(in9.getText().toString()));
                result.append(getString(R.string.metal_itog4, ms.nF(dlina2 * rodCount, 3), ms.nF(onemass * rodCount, 2)));
                saveInput = saveInput + "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }
            // In this mode the cost is based on the entered mass onemass, so position 0 with price
            // 50000 and mass 100 gives 5000 per piece.
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                costValue = (Float.parseFloat(in10.getText().toString()));
                if (costPos == 0) {
                    onecost = (costValue / 1000 * onemass);
                }
                if (costPos == 1) {
                    onecost = (onemass * costValue);
                }
                if (costPos == 2) {
                    onecost = costValue;
                }
                allcost = (onecost * rodCount);
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }
        // The saved object gets a cost only when a nonzero total was computed; a total that is
        // zero or blank leaves the cost as simpleClean left it.
        if (allcost != 0) resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        // Reached only when no early return fired, so share stays empty whenever an input is
        // missing or invalid.
        share = getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metall_shveler_808) + "\n" + saveInput + "\n"
                + result.getText().toString();
    }
    
    /**
     * Creates the helper objects that every later step uses and reads the currency before the
     * costvalute label is formatted with it.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        valute = prefs.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Recomputes on each completed edit of any registered field.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Supplies the base class with the object to save. Image, title and date are always set;
     * input, result and currency are set only when result has text, and otherwise the user sees a
     * toast.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metalshv_slop");
        resObject.setObjTitle(getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metall_shveler_808));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        }
        else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    /**
     * Clears the four inputs and the result but keeps the spinner selections, the radio choices
     * and costPos.
     */
    @Override
    public void clean() {
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The order matters: the helpers first, then the buttons, then the default modes and the view
     * lookup, and only after that the text fields and spinners that can trigger solve().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_shveler__is808);
        startSetup();
        initUiButtons();
        // Starts with the first section table and length-to-mass mode.
        tptype = 1;
        chek = 1;
        findView();
        in7 = (EditText) findViewById(R.id.in7);
        ms.tw(in7,this);
        in8 = (EditText) findViewById(R.id.in8);
        ms.tw(in8,this);
        in9 = (EditText) findViewById(R.id.in9);
        ms.tw( in9,this);
        in10 = (EditText) findViewById(R.id.in10);
        ms.tw(in10,this);

        mon = (TextView) findViewById(R.id.mon);
        costvalute = (TextView) findViewById(R.id.costvalute);
        costvalute.setText(getString(R.string.cost_valute, valute));

        // The raw ArrayAdapter holds the label array; the position reported to the listener
        // indexes both size and weigth.
        ArrayAdapter sizeAdapter = new ArrayAdapter<>(this, R.layout.helvspinner, size);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = (Spinner) findViewById(R.id.spinsize);
        spinsize.setAdapter(sizeAdapter);
        spinsize.setSelection(0);

        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                // Stores the selection in massf and sizeNameF rather than mass, so that solve()
                // can choose between the two spinners by tptype.
                String weigthSpin = (weigth[pos]);
                sizeNameF = size[pos];
                massf = Float.parseFloat(weigthSpin);
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ArrayAdapter sizetwoAdapter = new ArrayAdapter<>(this, R.layout.helvspinner, sizesecond);
        sizetwoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        secondspinsize = (Spinner) findViewById(R.id.secondspinsize);
        secondspinsize.setAdapter(sizetwoAdapter);
        secondspinsize.setSelection(0);

        secondspinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                // Same pattern for the second table, writing masss and sizeNameS.
                String weigthS = (weigthsecond[pos]);
                sizeNameS = sizesecond[pos];
                masss = Float.parseFloat(weigthS);
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // The spinner entries come from the metallcosts array resource; their order has to match
        // the costPos meanings used in solve().
        ArrayAdapter<CharSequence> ad4 = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner);
        ad4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        metallcosts.setAdapter(ad4);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // costType is updated for any index, but only positions 0 to 2 change costPos and
                // recompute; any other index keeps the previous costPos.
                costType = getResources().getStringArray(R.array.metallcosts)[i];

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
                    default:
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The direction buttons clear all four inputs, because in7 and in8 mean different quantities
     * in the two modes. The table buttons keep the inputs and recompute with the other table's
     * selected mass.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.length:
                if (checked) {
                    chek = 1;
                }
                ldlina.setVisibility(View.VISIBLE);
                lves.setVisibility(View.GONE);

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
            case R.id.kvadrat:
                if (checked) {
                    tptype = 1;
                }
                // Shows the first spinner row and hides the second, so the visible spinner matches
                // tptype 1.
                image.setImageResource(R.drawable.metalshv_paral);
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.GONE);
                solve();
                break;
            case R.id.pryamoug:
                if (checked) {
                    tptype = 2;
                }
                image.setImageResource(R.drawable.metalshv_slop);
                first.setVisibility(View.GONE);
                second.setVisibility(View.VISIBLE);
                solve();
                break;
            default:
                break;

        }
    }
}
