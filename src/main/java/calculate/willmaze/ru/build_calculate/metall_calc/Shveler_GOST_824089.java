/*
 * Turns an entered length into mass, or an entered mass into length, for a channel section picked
 * from one of two 18-entry per-metre mass tables, then optionally scales by a piece count and
 * prices the result. Every input edit, spinner pick and radio change re-runs solve. solve reads
 * the shared state chek, tptype and costPos and the selected per-metre mass, writes the result
 * text, and rebuilds saveInput and share. checkResult later copies that text into resObject for
 * saving. onCreate must run startSetup before wiring the inputs, because ms and hp are created
 * there.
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

import androidx.constraintlayout.widget.ConstraintLayout;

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

public class Shveler_GOST_824089 extends CalcActivity implements TextWatcher {

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * first and second hold the two series spinners, and only one is visible per tptype; ldlina
     * and lves hold the length and mass inputs, and only one is visible per chek.
     */
    TableRow first, second, ldlina, lves;
    RadioButton kvadrat, pryamoug, length, massa;
    EditText in7;
    EditText in8;
    EditText in9;
    EditText in10;
    ImageView image;
    Spinner spinsize, secondspinsize, metallcosts;
    /**
     * size and sizesecond are spinner labels whose indexes line up with weigth and weigthsecond,
     * so a selected position reads its label and per-metre mass from the same index.
     */
    String[] size = {"5", "6,5", "8", "10", "12", "14", "16", "16a", "18", "18a", "20", "22", "24", "27", "30", "33", "36", "40"};
    String[] sizesecond = {"5\u041f", "6,5\u041f", "8\u041f", "10\u041f", "12\u041f", "14\u041f", "16\u041f", "16a\u041f", "18\u041f", "18a\u041f", "20\u041f", "22\u041f", "24\u041f", "27\u041f", "30\u041f", "33\u041f", "36\u041f", "40\u041f"};
    /**
     * Parsed with Float.parseFloat, so these use a dot as the decimal separator, unlike the comma
     * in the labels.
     */
    String[] weigth = {"4.84", "5.9", "7.05", "8.59", "10.4", "12.3", "14.2", "15.3", "16.3", "17.4", "18.4", "21", "24", "27.7", "31.8", "36.5", "41.9", "48.3"};
    String[] weigthsecond = {"4.84", "5.9", "7.05", "8.59", "10.4", "12.3", "14.2", "15.3", "16.3", "17.4", "18.4", "21", "24", "27.7", "31.8", "36.5", "41.9", "48.3"};
    /**
     * massf and masss keep the last per-metre mass picked on each spinner, and solve copies one of
     * them into mass by tptype; both stay 0 until a spinner reports a selection.
     */
    float mass, masss, massf;
    float oneLg, costValue, rodCount;
    /**
     * tptype is 1 for the first series and 2 for the second; costPos mirrors the cost spinner
     * index 0 to 2 and picks how the price is applied.
     */
    int tptype, costPos = 0;
    /**
     * chek is 1 for length mode and 2 for mass mode; solve ignores any other value and only resets
     * the output.
     */
    double chek, n, l, m, ves;
    double onecost, onemass, allcost;
    String sizeName, sizeTitle, sizeNameF, sizeNameS, costType;
    private String saveInput;
    public String valute;
    TextView result;
    TextView costvalute;

    //buttons
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;

    /**
     * Must run before solve or onCreate touch result, costvalute or metallcosts, since those
     * fields are only bound here.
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
        costvalute = (TextView) findViewById(R.id.costvalute);

        result = (TextView) findViewById(R.id.result);

        metallcosts = (Spinner) findViewById(R.id.metallcosts);
    }

    private void initUiButtons() {
        //buttons
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v -> copyToClip());

        ivShare.setOnClickListener(v -> {
            share();
        });

        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result",
                    "try_shveler_8240");
        });


        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> {
            hp.footsDialogShow(this);
        });

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener((View v) -> {
            clean();
        });


        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> {
            super.showFunctionView();
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> {
            hideBottomSheet();
        });

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);

        setupSaveSheet();

        // A failure reading the metric preference is printed and ignored, so the imperial notice
        // just stays hidden.
        try {
            SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
            if (SP.getString("metric", "si").equals("imp")) {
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
     * Recomputes everything from scratch on each call, so the outputs and totals are reset first
     * and nothing from a previous input survives.
     */
    private void solve() {
        resObject.simpleClean();

        result.setText("");
        saveInput = "";
        share = "";
        allcost = 0;
        rodCount = 0;
        // Length mode: mass of one piece is per-metre mass times length.
        if (chek == 1) {
            //расчет по длине
            final boolean check7 = in7.length() == 0;
            // An empty length clears the output and stops, so count and price are never read
            // without a base value.
            if (check7) {
                result.setText("");
                saveInput = "";
                return;
            }
            //Выбор типа швеллера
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

            // A non-numeric entry returns with the result already cleared above.
            if (!ms.isNumber(in7)) return;
            oneLg = Float.parseFloat(in7.getText().toString());

            // For example, series 10 at 8.59 per metre and a length of 3 gives 8.59 * 3 = 25.77.
            double n = mass * oneLg;


            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(n, 3))));
            saveInput = sizeTitle + " " + sizeName;
            saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

            // The count field is optional; with it, e.g. 3 pieces of 2 m at 17.18 give a total
            // mass of 51.54 and a total length of 6.
            if (!(in9.length() == 0)) {
                // A non-numeric count returns after the single-piece line is shown, leaving share
                // empty and allcost at 0.
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());
                double totalMass = rodCount * n;
                double totalLength = rodCount * oneLg;
                result.append(getString(R.string.metal_itog2, ms.nF(totalMass, 3), ms.nF(totalLength, 3)));
                saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());

            }
            if (!(in10.length() == 0)) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());
                // costPos 0 scales the price by n/1000, 1 by n, and 2 takes it as the price of one
                // piece; e.g. 50000 / 1000 * 25.77 = 1288.5.
                if (costPos == 0) onecost = costValue / 1000.0f * n;
                if (costPos == 1) onecost = costValue * n;
                if (costPos == 2) onecost = costValue;

                // rodCount was reset to 0 at the top, so without a count allcost stays 0 and no
                // cost is stored in resObject.
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));

                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;

            }
        }
        // Mass mode: the same steps run in reverse, deriving length from the entered mass.
        if (chek == 2) {
            //расчет по массе
            final boolean check8 = in8.length() == 0;
            if (check8) {
                result.setText("");
                saveInput = "";
                return;
            }
            //Выбор типа швеллера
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

            if (!ms.isNumber(in8)) return;
            onemass = Float.parseFloat(in8.getText().toString());

            // Length of one piece is entered mass over per-metre mass; e.g. 100 / 10.4 gives about
            // 9.62.
            oneLg = (float) (onemass / mass);


            result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
            saveInput = sizeTitle + " " + sizeName;
            saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);


            // With a count, both the length and the mass of one piece are multiplied by it.
            if (!(in9.length() == 0)) {
                if (!ms.isNumber(in9)) return;
                rodCount = Float.parseFloat(in9.getText().toString());
                double l = oneLg * rodCount;
                double m = onemass * rodCount;
                result.append(getString(R.string.metal_itog4, ms.nF(l, 3), ms.nF(m, 2)));
                saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();

            }
            if (!(in10.length() == 0)) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());
                // The price here is applied to the entered mass rather than a computed one, with
                // the same three costPos cases.
                if (costPos == 0) onecost = costValue / 1000 * onemass;
                if (costPos == 1) onecost = costValue * onemass;
                if (costPos == 2) onecost = costValue;

                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;

            }
        }

        // Only a non-zero total, which needs both a count and a price, is written as the object's
        // cost.
        if (allcost != 0) resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        // share combines the calculator title, the echoed inputs and the visible result text, and
        // copying and sharing use it.
        share = getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metall_shveler_8240) + "\n" + saveInput + "\n" + result.getText().toString();
    }

    /**
     * Creates the helpers that solve, the watchers and the buttons rely on; valute falls back to a
     * fixed default when no currency preference is stored.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        valute = SP.getString("valute", "\u0440\u0443\u0431");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Any change in a watched field triggers a full recompute.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Image, title and date are always set; input, result and currency are copied only when a
     * result is shown, otherwise a toast is shown and the object is returned without them.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("metalshv_slop");
        resObject.setObjTitle(getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metall_shveler_8240));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() !=0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this,
                    getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT)
                    .show();
        }
        return resObject;
    }

    /**
     * Clears only the four inputs and the result text; the series, mode and cost type stay as they
     * were.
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
     * startSetup comes first because ms is used by ms.tw below and hp by the button handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_shveler__gost_824089);

        startSetup();

        initUiButtons();

        // Starts in length mode with the first series.
        tptype = 1;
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

        // The cost label shows the currency read in startSetup.
        costvalute.setText(getString(R.string.cost_valute, valute));

// Шаблон списка
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.helvspinner, size);
// Определяем разметку для использования при выборе элемента
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Применяем адаптер к элементу спиннера
        spinsize = (Spinner) findViewById(R.id.spinsize);
// определяем нажатие на спин
        spinsize.setAdapter(adapter);
        // Android reports the initial selection to the listener once the spinner is laid out, and
        // that first call fills massf and sizeNameF.
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                // масса погонного метра выбранного швеллера
                String str = weigth[selectedItemPosition];
                // Keeps the label for the saved and shared input, then recomputes with the new
                // mass.
                sizeNameF = size[selectedItemPosition];
                massf = Float.parseFloat(str);
                solve();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

// Шаблон списка

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.helvspinner, sizesecond);
// Определяем разметку для использования при выборе элемента
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Применяем адаптер к элементу спиннера
        secondspinsize = (Spinner) findViewById(R.id.secondspinsize);
// определяем нажатие на спин
        secondspinsize.setAdapter(adapter1);
        secondspinsize.setSelection(0);
        secondspinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                // масса погонного метра выбранного швеллера
                String str1 = weigthsecond[selectedItemPosition];
                // Same as the first spinner, but for the second series and its labels.
                sizeNameS = sizesecond[selectedItemPosition];
                masss = Float.parseFloat(str1);
                solve();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        /**Спин стоимость*/
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.metallcosts, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter2);
        metallcosts.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                        // costType is the chosen label, echoed after the price in saveInput.
                        costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];
                        // Positions outside 0 to 2 leave costPos unchanged and skip the recompute.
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

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Mode buttons switch which input row is shown and clear all inputs; series buttons swap the
     * picture and spinner row but keep the inputs and recompute.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.length:
                // Only the assignment is guarded by checked, so the visibility changes and
                // clearing run on every click.
                if (checked)
                    chek = 1;
                ldlina.setVisibility(View.VISIBLE);
                lves.setVisibility(View.GONE);
                // Clearing all four fields stops values typed for one mode from being read in the
                // other, since solve reads in9 and in10 in both modes.
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;

            case R.id.massa:
                if (checked)
                    chek = 2;
                ldlina.setVisibility(View.GONE);
                lves.setVisibility(View.VISIBLE);
                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;

            // The series choice decides which of massf or masss solve uses, so the visible spinner
            // must match tptype.
            case R.id.kvadrat:
                if (checked)
                    tptype = 1;
                image.setImageResource(R.drawable.metalshv_slop);
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.GONE);
                solve();
                break;
            case R.id.pryamoug:
                if (checked)
                    tptype = 2;
                image.setImageResource(R.drawable.metalshv_paral);
                first.setVisibility(View.GONE);
                second.setVisibility(View.VISIBLE);
                solve();
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
