/*
 * Runs a tube calculator screen. Picking a size in the size spinner selects a mass per unit length
 * from a parallel table. The user then enters either a length to get a mass or a mass to get a
 * length, and can add a piece count and a price. Every text edit and spinner choice reruns solve,
 * which rebuilds the result text, the saveInput summary and the share string from scratch;
 * checkResult later packs these into resObject for saving. The chek and costPos fields are set by
 * UI callbacks and read by solve, and onCreate runs startSetup before anything that uses ms, hp or
 * resObject.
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
 * The activity is its own TextWatcher, so only afterTextChanged does any work and the other two
 * callbacks stay empty.
 */
public class Truba_GOST_8639 extends CalcActivity implements TextWatcher {

    TextView result, costvalute;
    public String valute;
    RadioButton length, massa;
    EditText in7, in8, in9, in10;
    float mass;
    /**
     * chek selects the mode (1 for length to mass, 2 for mass to length), and rodCount and allcost
     * are set back to 0 on every solve.
     */
    double l, n, m, chek, ves, oneLg, onemass, onecost, allcost, costValue, rodCount;
    Spinner spinsize, metallcosts;
    TableRow ldlina, lves;
    /**
     * Entries here line up by index with weigth, so an edit to one array needs the same edit at
     * the same position in the other.
     */
    String[] size = {"10 * 1", "15 * 1", "15 * 1.5", "20 * 1", "20 * 1.5", "20 * 2", "25 * 1",
            "25 * 1.5", "25 * 2", "25 * 2.5", "25 * 3", "30 * 2", "30 * 2.5", "30 * 3", "30 * 3.5",
            "30 * 4", "35 * 2", "35 * 2.5", "35 * 3", "35 * 3.5", "35 * 4", "35 * 5", "40 * 2",
            "40 * 2.5", "40 * 3", "40 * 3.5", "40 * 4", "40 * 5", "40 * 6", "42 * 3", "42 * 3.5",
            "42 * 4", "42 * 5", "42 * 6", "45 * 3", "45 * 3.5", "45 * 4", "45 * 5", "45 * 6",
            "45 * 7", "45 * 8", "50 * 3", "50 * 3.5", "50 * 4", "50 * 5", "50 * 6",
            "50 * 7", "50 * 8", "60 * 3.5", "60 * 4", "60 * 5", "60 * 6", "60 * 7",
            "60 * 8", "70 * 4", "70 * 5", "70 * 6", "70 * 7", "70 * 8", "80 * 4",
            "80 * 5", "80 * 6", "80 * 7", "80 * 8", "90 * 5", "90 * 6", "90 * 7",
            "90 * 8", "100 * 6", "100 * 7", "100 * 8", "100 * 9", "110 * 6",
            "110 * 7", "110 * 8", "110 * 9", "120 * 6",
            "120 * 7", "120 * 8", "120 * 9", "140 * 6", "140 * 7", "140 * 8",
            "140 * 9", "150 * 7", "150 * 8", "150 * 9", "150 * 10",
            "180 * 8", "180 * 9", "180 * 10", "180 * 12", "180 * 14"};
    /**
     * Each entry is parsed with Float.parseFloat when its size is picked, for example index 0
     * gives 0.269 for "10 * 1".
     */
    String [] weigth = {"0.269", "0.426", "0.605", "0.583", "0.841", "1.075", "0.740", "1.07", "1.39", "1.68", "1.95",
            "1.7", "2.07", "2.42", "2.75", "3.04", "2.02", "2.46", "2.89", "3.3", "3.67", "4.37",
            "2.33", "2.85", "3.36", "3.85", "4.3", "5.16", "5.92", "3.55", "4.07", "4.56", "5.47",
            "6.3", "3.83", "4.4", "4.93", "5.94", "6.86", "7.69", "8.43", "4.31", "4.94", "5.56",
            "6.73", "7.8", "8.79", "9.69", "6.04", "6.82", "8.3", "9.69", "11", "12.2", "8.07", "9.87", "11.57",
            "13.19", "14.71", "9.33", "11.44", "13.46", "15.38", "17.22", "13", "15.34", "17.58", "19.73",
            "17.22", "19.78", "22.25", "24.62", "19.11", "21.98", "24.76", "27.45", "20.99", "24.18",
            "27.27", "30.28", "24.76", "28.57", "32.29", "35.93", "30.77", "34.81", "38.75", "42.61", "42.34",
            "47.23", "52.03", "61.36", "70.33"};

    String sizeName, saveInput;
    /**
     * costPos mirrors the price spinner position 0, 1 or 2, and costType holds that spinner's
     * label for the saved summary.
     */
    int costPos = 0;
    String costType;
    private FirebaseAnalytics firebaseAnalytics;

    private LinearLayout save_bottom_sheet;
    private ImageView backBtn;

    /**
     * Binds the shared CalcActivity toolbar, bottom sheet and purchase views, so it needs
     * setContentView and startSetup to have run first.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_truba_8639");
        });

        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(this);
        });

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> { startActivity(new Intent(this, Calculator.class)); });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> { clean(); });
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> { super.showFunctionView(); });
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> { onBackPressed(); });
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> { super.hideBottomSheet(); });

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // Shows the extra info view only when the "metric" preference is "imp", and the default
        // "si" leaves it hidden.
        try {
            String metrices = PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si");
            if(metrices.equals("imp")) {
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
        setupSubsPrefs();
    }

    /**
     * Clears the previous output first, so an early return leaves result, saveInput and share
     * empty or partly filled and never stale.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText(""); saveInput = ""; share = "";
        rodCount = 0; allcost = 0;
        // In mode 1 the entered length times the per-length mass gives one piece's mass, for
        // example 2 × 0.269 = 0.538.
        if (chek == 1) {
            Boolean isEmptyFields7 = (in7.length() == 0);
            if (isEmptyFields7) {
                result.setText("");
                return;
            }

            // A non-numeric entry stops here with the result empty, because share is only built at
            // the end of the method.
            if (!ms.isNumber(in7)) return;
            oneLg = Float.parseFloat(in7.getText().toString());
            double ves = mass * oneLg;
            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(ves, 3))));

            saveInput = getString(R.string.tubeAS) + " " + sizeName;
            saveInput = saveInput + "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
            // The count is optional and multiplies both mass and length, so 3 pieces of 0.538 give
            // 1.614 in mass and 6 in length.
            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());
                double l = rodCount * oneLg;
                result.append(getString(R.string.metal_itog2, ms.nF(ves * rodCount, 3), ms.nF(l, 3)));
                saveInput = saveInput + "\n" + getString(R.string.metal_input3, in9.getText().toString());
            }
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());
                // Position 0 divides the price by 1000 before applying it to mass, position 1
                // applies it per unit of mass, and position 2 takes it as the price of one piece.
                // For example, 100 at position 1 with 0.538 gives 53.8.
                if (costPos == 0) {
                    onecost = (costValue / 1000) * ves;
                }
                if (costPos == 1) {
                    onecost = costValue * ves;
                }
                if (costPos == 2) {
                    onecost = costValue;
                }
                // The total is the one-piece cost times rodCount, which solve reset at its start.
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }

        }
        // In mode 2 the piece mass is divided by the per-length mass to get length, so 1.345 with
        // 0.269 gives 5.
        if (chek == 2) {
            Boolean isEmptyFields8 = (in8.length() == 0);
            if (isEmptyFields8) {
                result.setText("");
                return;
            }

            if (!ms.isNumber(in8)) return;
            onemass = Float.parseFloat(in8.getText().toString());
            // mass comes only from the size spinner callback, so this quotient depends on a size
            // having been selected.
            oneLg = (float) (onemass / mass);
            result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));

            saveInput = getString(R.string.tubeAS) + " " + sizeName;
            saveInput = saveInput + "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);
            // The count multiplies the derived length and the entered mass, giving total length
            // and total mass.
            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());
                double l = rodCount * oneLg;
                result.append(getString(R.string.metal_itog4, ms.nF(l, 3), ms.nF(rodCount * onemass, 2)));
                saveInput = saveInput + "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());
                if (costPos == 0) {
                    // Same three price rules as mode 1, applied to the entered piece mass instead
                    // of the computed one.
                    onecost = (costValue / 1000) * onemass;
                }
                if (costPos == 1) {
                    onecost = onemass * costValue;
                }
                if (costPos == 2) {
                    onecost = costValue;
                }
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }

        // The total cost is 0 when no count or price was entered, and then no cost is stored on
        // resObject.
        if(allcost != 0) {
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }

        // Joins the title strings, the input summary and the displayed result into the text used
        // by copy and share.
        share = getString(R.string.title_metall_truba_profil)
                + " " + getString(R.string.title_metall_truba_profil_863982) + "\n"
                + saveInput + "\n" + result.getText().toString();
    }

    /**
     * Creates the helpers and the empty resObject that solve and checkResult write into; the
     * currency falls back to "руб" when no preference is set.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metaltube_aa");
        resObject.setObjTitle(getString(R.string.title_metall_truba_profil) + " "
                + getString(R.string.title_metall_truba_profil_863982));
        resObject.setDate(hp.time());

        // A non-empty result text is the only test for a saveable result, and the input summary
        // and currency are added only then.
        Boolean isCorrect = (result.getText().toString().length() != 0);
        if (isCorrect) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());

            resObject.setValute(valute);

        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }

        return resObject;
    }

    @Override
    public void clean() {
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    public void findView() {
        length = (RadioButton) findViewById(R.id.length);
        massa = (RadioButton) findViewById(R.id.length);
        ldlina = (TableRow) findViewById(R.id.lay_dlina);
        lves = (TableRow) findViewById(R.id.lay_ves);
        result = (TextView) findViewById(R.id.result);
        metallcosts = (Spinner) findViewById(R.id.metallcosts);
        costvalute = (TextView) findViewById(R.id.costvalute);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // finish is called after the default back handling so this screen is closed.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_truba__gost_8639);
        // Must come first, because initUiButtons and the text-watcher setup below use hp, ms and
        // resObject.
        startSetup();
        initUiButtons();

        // The screen starts in length mode, which matches the length row being the one shown at
        // first.
        chek = 1;
        findView();
        in7 = (EditText) findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = (EditText) findViewById(R.id.in8);
        ms.tw(in8, this);
        in9 = (EditText) findViewById(R.id.in9);
        ms.tw(in9, this);
        in10 = (EditText) findViewById(R.id.in10);
        ms.tw(in10, this);

        // Puts the chosen currency into the price label, which solve also copies into the saved
        // summary.
        costvalute.setText(getString(R.string.cost_valute, valute));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.helvspinner, size);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = (Spinner) findViewById(R.id.spinsize);
        spinsize.setAdapter(adapter);
        // Selecting index 0 makes the listener fill mass and sizeName, which solve needs before it
        // can give a result.
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                               long arg3) {
                        // The spinner position indexes both arrays, so mass and sizeName always
                        // describe the same tube.
                        mass = Float.parseFloat(weigth[arg2]);
                        sizeName = size[arg2];
                        solve();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.metallcosts, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter1);
        metallcosts.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedItemView,
                                               int position, long id) {
                        // Reads the label from the same array resource that fills this spinner, so
                        // it matches what the user sees.
                        costType = getResources().getStringArray(R.array.metallcosts)[position];
                        // Only positions 0 to 2 change costPos and rerun solve; any other position
                        // just updates costType.
                        switch (position) {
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
     * Changes the mode and shows the matching input row, because the in7 and in8 fields mean
     * different things in each mode.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        int id = view.getId();
        switch (id) {
            case R.id.length:
                // chek changes only when the button is actually checked, but the rows and fields
                // are reset either way.
                if (checked) {
                    chek = 1;
                }
                ldlina.setVisibility(View.VISIBLE);
                lves.setVisibility(View.GONE);
                // Clears all inputs and the result so values typed for one mode are not read in
                // the other.
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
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
                break;
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
