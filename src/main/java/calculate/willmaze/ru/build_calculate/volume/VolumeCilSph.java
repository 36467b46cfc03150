/*
 * Works out the volume of a tank described by a diameter and two heights, recalculating while the
 * user types. With a fill level it also shows the liquid volume and the free space, and with a
 * density it adds the liquid mass. Every edit or unit choice runs solve, which re-reads all text
 * fields. Each length is scaled to metres through the spinner unit codes, then passed to the
 * SolveSupport formulas. Output is built in stages, and each stage needs the fields of the stage
 * before it.
 */
package calculate.willmaze.ru.build_calculate.volume;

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

/**
 * The activity is the TextWatcher for all its inputs, so any edit reaches solve through
 * afterTextChanged.
 */
public class VolumeCilSph extends CalcActivity implements TextWatcher {
    private ImageView backBtn;

    Spinner spD, spH1, spH2, spLL;
    EditText D, H1, H2, level, dens;
    TextView mon, result;

    public String valute;

    /**
     * solve overwrites the values it uses from the text fields on each run, so nothing carries
     * over between calculations except the unit codes.
     */
    float sphr, sphDiameter, height1, height2, volume, mass, free, levelValue, liquidvolume, tank, sideArea, baseArea, radius, diameter, length, pi, density;

    /**
     * Unit codes set by the spinners: position 0 gives 1, position 1 gives 2 (centimetres),
     * position 2 gives 3 (millimetres). Any other value, including the initial 0, leaves a number
     * unscaled.
     */
    double SD, SH1, SH2, SLL;

    /**
     * Formatters with at most 3, 1 and 0 fraction digits; solve here formats only with SK.
     */
    NumberFormat NK, SK, OK;

    SolveSupport ss;

    /**
     * Divides the parsed lengths in place by 100 or 1000 according to their codes, so 150 with
     * code 2 becomes 1.5. Because it scales the fields themselves, it must run once after each
     * fresh parse; solve re-parses the text every time, so the scaling never compounds.
     */
    private void conversion() { // метод для перерасчета первоначальных значений в метрические величины
        if (SD == 2) { // сантиметры
            sphDiameter = sphDiameter / 100; // переводим в метры
        }
        if (SD == 3) { // миллиметры
            sphDiameter = sphDiameter / 1000; // переводим в метры
        }
        if (SH1 == 2) {
            height1 = height1 / 100;
        }
        if (SH1 == 3) {
            height1 = height1 / 1000;
        }
        if (SH2 == 2) {
            height2 = height2 / 100;
        }
        if (SH2 == 3) {
            height2 = height2 / 1000;
        }

    }
    /**
     * Same scaling for the fill level alone, kept apart because the level is parsed only after the
     * volume stage succeeds.
     */
    private void convlevel() { // метод для перерасчета первоначальных значений в метрические величины
        if (SLL == 2) {
            levelValue = levelValue / 100;
        }
        if (SLL == 3) {
            levelValue = levelValue / 1000;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_cil_sph);

        // Must run before the lines below, since it creates ms, used by the ms.tw calls, and hp,
        // used by the info button set up in initUiButtons.
        startSetup();

        initUiButtons();

        D = findViewById(R.id.D);
        // Each field is handed to ms.tw together with this activity, the TextWatcher whose
        // afterTextChanged runs solve.
        ms.tw(D, this);
        H1 = findViewById(R.id.H1);
        ms.tw(H1, this);
        H2 = findViewById(R.id.H2);
        ms.tw(H2, this);
        level = findViewById(R.id.level);
        ms.tw(level, this);
        dens = findViewById(R.id.dens);
        ms.tw(dens, this);
        SK = NumberFormat.getInstance();// для красивого вывода цифр
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();// для красивого вывода цифр
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();// для красивого вывода цифр
        OK.setMaximumFractionDigits(0);

        result = findViewById(R.id.result);

        spD = findViewById(R.id.spD);
        spH1 = findViewById(R.id.spH1);
        spH2 = findViewById(R.id.spH2);
        spLL = findViewById(R.id.spLL);

        // All four spinners load the same unit list resource, so positions 0 to 2 mean the same
        // units for every length.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spD.setAdapter(adapter1);
        // Picking a unit stores its code and recomputes at once; a position above 2 would leave
        // the code unchanged.
        spD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        SD = 1;
                        solve();
                        break;
                    case 1:
                        SD = 2;
                        solve();
                        break;
                    case 2:
                        SD = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spH1.setAdapter(adapter2);
        spH1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        SH1 = 1;
                        solve();
                        break;
                    case 1:
                        SH1 = 2;
                        solve();
                        break;
                    case 2:
                        SH1 = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spH2.setAdapter(adapter4);
        spH2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        SH2 = 1;
                        solve();
                        break;
                    case 1:
                        SH2 = 2;
                        solve();
                        break;
                    case 2:
                        SH2 = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLL.setAdapter(adapter3);
        spLL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        SLL = 1;
                        solve();
                        break;
                    case 1:
                        SLL = 2;
                        solve();
                        break;
                    case 2:
                        SLL = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initUiButtons() {
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(this);
        });
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            startActivity(new Intent(this, Calculator.class));
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> {
            clean();
        });
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            super.showFunctionView();
        });
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        // A "metric" preference of "imp" shows a notice view, while the default "si" leaves it
        // hidden; any exception during the lookup is printed and setup goes on.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("metric", "si")
                    .equals("imp")) {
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
     * Rebuilds the whole result in three stages: the volume needs D, H1 and H2, the fill stage
     * also needs level, and the mass stage also needs dens. An empty field ends the run and keeps
     * the earlier stages on screen.
     */
    private void solve() {
        result.setText(""); // очищаем поле вывода

        boolean diameterEmpty = D.length() == 0; // проверяем поля на заполненость!
        boolean height1Empty = H1.length() == 0;
        boolean height2Empty = H2.length() == 0;

        // The single-bar OR evaluates all three checks, with the same outcome as ||.
        if (diameterEmpty | height1Empty | height2Empty) {
            result.setText("");
            return;
        }
        sphDiameter = Float.parseFloat(D.getText().toString());
        height1 = Float.parseFloat(H1.getText().toString());
        height2 = Float.parseFloat(H2.getText().toString());
        conversion(); // переводим единицы в метрические

        // The sphere value from the first height and the diameter feeds the total volume and both
        // liquid formulas below.
        sphr = SolveSupport.sphr(height1, sphDiameter);

        volume = SolveSupport.volcilsph(height1, height2, sphr, sphDiameter);
        // volume is in cubic metres, so multiplying by 1000 gives litres: 0.5 m³ shows as 0.5 and
        // 500.
        result.setText(Html.fromHtml(getString(R.string.volume_uni, SK.format(volume), SK.format(volume * 1000))));

        if (level.length() == 0) return;
        levelValue = Float.parseFloat(level.getText().toString());
        convlevel(); // переводим единицы в метрические
        // A level above the two heights combined cannot fit the tank, so the whole output becomes
        // the error text; with heights 1 and 2, a level of 3.5 is rejected.
        if (levelValue > height2 + height1) {
            result.setText(R.string.volume_error);
            return;
        }
        // The level chooses the formula: up to and including height1 uses sphh1, above it sphh2,
        // which also takes both heights and the diameter. With height1 = 1, a level of 1 uses
        // sphh1 and 1.2 uses sphh2.
        if (levelValue <= height1) {
            liquidvolume = SolveSupport.sphh1(levelValue, sphr);
        }
        if (levelValue > height1) {
            liquidvolume = SolveSupport.sphh2(levelValue, height1, height2, sphDiameter, sphr);
        }
        // Free space is the part of the total volume the liquid does not fill; at a level equal to
        // both heights combined it is whatever sphh2 leaves over.
        free = volume - liquidvolume;

        result.append(getString(R.string.volume_tank_res2,
                SK.format(liquidvolume), SK.format(liquidvolume * 1000),
                SK.format(free), SK.format(free * 1000)
        ));

        if (dens.length() == 0) return;
        density = Float.parseFloat(dens.getText().toString());
        // Mass is the liquid volume in cubic metres times the density as entered, so 2 m³ at 1000
        // gives 2000.
        mass = liquidvolume * density;
        result.append(getString(R.string.liquid_mass, SK.format(mass)));
    }

    private void startSetup() {
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs after any watched field changes, recomputing everything from the current texts.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    /**
     * The last line resets the output after all inputs are emptied, so no partial result from the
     * clearing remains.
     */
    @Override
    public void clean() {
        D.setText("");
        H1.setText("");
        H2.setText("");
        level.setText("");
        dens.setText("");
        result.setText("");
    }
}
