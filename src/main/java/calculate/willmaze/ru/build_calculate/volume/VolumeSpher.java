/*
 * Computes, for a vessel given by a diameter and a height, its volume. When a liquid level is
 * entered it also gives the filled volume, the free volume and, with a density, the liquid mass.
 * Every edit of the four inputs and every pick in the three unit spinners calls solve(). solve()
 * reparses all the text, scales the lengths by the chosen unit codes, asks SolveSupport for the
 * radius, the volume and the filled volume, and rewrites the result view. The spinners only store
 * the unit codes that conversion() and convlevel() read on that same solve() call.
 */
package calculate.willmaze.ru.build_calculate.volume;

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
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import java.text.NumberFormat;

public class VolumeSpher extends CalcActivity implements TextWatcher {
    float sphereDiameter, sphereHeight, volume, density;
    /**
     * Unit codes set by the spinners: positions 0, 1 and 2 give 1.0, 2.0 and 3.0. Before any pick
     * they hold 0.0, which matches no scaling branch and so leaves values as typed.
     */
    double diameterUnit, heightUnit, levelUnit;
    NumberFormat oneDecimalFormat, wholeFormat, preciseFormat;
    EditText D,H,level, dens;
    TextView result, monView;
    Spinner spD, spLL, spH;
    float diameter, tank, liquidLevel, piValue, e, f, r, length,
            mass;
    SolveSupport ss;
    private ImageView backBtn;
    public String valute;
    float sphereRadius, liquidvolume, free;

    /**
     * Scales the just-parsed diameter and height in place: code 2.0 divides by 100, code 3.0 by
     * 1000, and any other code keeps the value. solve() reparses the text before every call, so
     * the division never compounds; e.g. diameter 150 at code 2.0 becomes 1.5.
     */
    private void conversion() {

        if(diameterUnit == 2.0) sphereDiameter /=100;
        if(diameterUnit == 3.0) sphereDiameter /=1000;
        if(heightUnit == 2.0) sphereHeight /=100;
        if(heightUnit == 3.0) sphereHeight /=1000;
    }

    /**
     * Same scaling for the liquid level, driven by its own spinner, so level and height can be
     * typed in different units and still be compared; e.g. 1500 at code 3.0 becomes 1.5.
     */
    private void convlevel(){

        if(levelUnit == 2.0) liquidLevel /=100;
        if(levelUnit == 3.0) liquidLevel /=1000;

    }
//Построение кнопок функционального меню
    private void initUiButtons() {

        // Wires the function-menu buttons: the info button uses hp, which startSetup() creates,
        // and the clear button calls clean().
        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener((v) -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener((v) -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener((v) -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener((v)-> super.showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v-> onBackPressed());

        //установка текста о непригодности приложения для имперской системы мер
        try {
            // The warning view appears only when the stored "metric" preference equals "imp"; a
            // missing key falls back to "si" and leaves it hidden. Any exception here is only
            // printed, so the purchase views below are still looked up.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

            if (sp.getString("metric", "si").equals("imp")) {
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

    private void solve() {
        // Cleared on every run so an old answer never survives an input that has become
        // incomplete.
        result.setText("");
        // Diameter and height are both required; with either empty nothing is parsed, which also
        // covers spinner callbacks that run before anything is typed.
        if (D.length() == 0 | H.length() == 0) {

            result.setText("");
            return;

        }

        sphereDiameter = Float.parseFloat(D.getText().toString());
        sphereHeight = Float.parseFloat(H.getText().toString());
        // Must come after parsing and before the radius is derived, because SolveSupport receives
        // the scaled values.
        conversion();
        sphereRadius = SolveSupport.sphr(sphereHeight, sphereDiameter);
        volume = SolveSupport.volsph(sphereHeight, sphereRadius);
        // The first figure is the volume in the scaled units and the second is the same value
        // times 1000; preciseFormat keeps at most three fraction digits, e.g. 0.5236 shows as
        // 0.524.
        result.setText(Html.fromHtml(getString(R.string.volume_uni,
                preciseFormat.format(volume),
                preciseFormat.format(volume*1000))));

        // The level is optional; without it the plain volume stays on screen.
        if(level.length() == 0) return;
        liquidLevel = Float.parseFloat(level.getText().toString());
        convlevel();
        // Both sides are already scaled: height 2 at code 1.0 and level 150 at code 2.0 compare
        // 1.5 against 2 and pass. A level above the height replaces the whole result with the
        // error text.
        if(liquidLevel > sphereHeight) {
            result.setText(R.string.volume_error);
            return;
        }
        // Filled volume from the scaled level and the radius found above; free is what remains of
        // the full volume.
        liquidvolume = SolveSupport.sphh1(liquidLevel, sphereRadius);
        free = volume - liquidvolume;
        result.append(getString(R.string.volume_tank_res2,
                preciseFormat.format(liquidvolume),
                preciseFormat.format(liquidvolume*1000),
                preciseFormat.format(free),
                preciseFormat.format(free*1000)));

        // Density is optional and used unscaled: mass = filled volume × density, e.g. 0.5 × 1000 =
        // 500.
        if(dens.length() != 0) {
            density = Float.parseFloat(dens.getText().toString());
            mass = liquidvolume * density;
            result.append(getString(R.string.liquid_mass, preciseFormat.format(mass)));
        }

    }


    /**
     * Reads the currency preference (default "руб") and creates the helper objects that the rest
     * of the activity relies on.
     */
    private void startSetup(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sp.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in any watched field recomputes everything from the current texts.
        solve();
    }

    @Override
    public void clean() {
        // Empties all four inputs and the result; the unit spinner selections are kept.
        D.setText("");
        H.setText("");
        level.setText("");
        dens.setText("");
        result.setText("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_spher);

        // Has to precede the input setup, because ms.tw below is called on the object created
        // here.
        startSetup();

        initUiButtons();

        D = findViewById(R.id.D);
        // Each input is handed over together with this activity, which implements TextWatcher and
        // reruns solve() in afterTextChanged.
        ms.tw(D, this);
        H = findViewById(R.id.H);
        ms.tw(H, this);
        level = findViewById(R.id.level);
        ms.tw(level, this);
        dens = findViewById(R.id.dens);
        ms.tw(dens, this);
        // NumberFormat.getInstance follows the device's default locale, so decimal and grouping
        // marks vary with it.
        preciseFormat = NumberFormat.getInstance();
        preciseFormat.setMaximumFractionDigits(3);
        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);
        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);
        result = findViewById(R.id.result);

        spD = findViewById(R.id.spD);
        spH = findViewById(R.id.spH);
        spLL = findViewById(R.id.spLL);
       //установка спиннера
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.
                createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // All three spinners list R.array.mat_lg_type, so a given position means the same unit
        // code in each.
        spD.setAdapter(adapter);
        spD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Maps the position to code 1.0, 2.0 or 3.0 and calls solve() at once so the new
                // scale shows immediately; any other position leaves the code unchanged.
                switch (selectedItemPosition) {
                    case 0:
                        diameterUnit = 1.0;
                        solve();
                        break;
                    case 1:
                        diameterUnit = 2.0;
                        solve();
                        break;
                    case 2:
                        diameterUnit = 3.0;
                        solve();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayAdapter<CharSequence> adapterX = ArrayAdapter.
                createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapterX.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spH.setAdapter(adapterX);
        spH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The height code is read by conversion() together with the diameter code.
                switch (selectedItemPosition) {
                    case 0:
                        heightUnit = 1.0;
                        solve();
                        break;
                    case 1:
                        heightUnit = 2.0;
                        solve();
                        break;
                    case 2:
                        heightUnit = 3.0;
                        solve();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayAdapter<CharSequence> adapterXX = ArrayAdapter.
                createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapterXX.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLL.setAdapter(adapterXX);

        spLL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The level code is read only by convlevel(), so changing it rescales just the
                // liquid level.
                switch (selectedItemPosition) {
                    case 0:
                        levelUnit = 1.0;
                        solve();
                        break;
                    case 1:
                        levelUnit = 2.0;
                        solve();
                        break;
                    case 2:
                        levelUnit = 3.0;
                        solve();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }
}
