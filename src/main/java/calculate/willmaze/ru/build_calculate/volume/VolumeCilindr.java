/*
 * Calculates a cylindrical tank from a diameter and a height, recalculating as the user types or
 * changes units. It shows the volume in cubic metres and litres, plus the base and side areas. A
 * fill level adds the liquid and free volumes, and a density adds the liquid mass. Each edit or
 * spinner choice runs solve, which re-parses every field, scales lengths to metres through the
 * unit codes, and appends each stage only when its field is filled.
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

import java.text.NumberFormat;

public class VolumeCilindr extends CalcActivity implements TextWatcher {
    private ImageView backBtn;

    Spinner spD, spH, spLL;
    EditText in1, in2, level, dens;
    TextView mon, result;

    public String valute;

    /**
     * Results of the latest solve; each run recomputes them from the text fields.
     */
    float volume, volumeLiters, mass, free, levelValue, liquidvolume, tankHeight, lateralArea, baseArea, radius, diameter, height, pi, density;

    /**
     * Spinner unit codes: 1 leaves a value unchanged, 2 divides it by 100 (centimetres), 3 divides
     * it by 1000 (millimetres). The initial 0 also leaves it unchanged.
     */
    double SD, SH, SLL;

    NumberFormat NK, SK, OK;

    /**
     * Scales diameter and height in place, so 250 with code 2 becomes 2.5. It must follow a fresh
     * parse exactly once; a second call would divide again.
     */
    private void conversion() { // метод для перерасчета первоначальных значений в метрические величины
        if (SD == 2) { // сантиметры
            diameter = diameter / 100; // переводим в метры
        }
        if (SD == 3) { // миллиметры
            diameter= diameter / 1000; // переводим в метры
        }
        if (SH == 2) {
            height= height / 100;
        }
        if (SH == 3) {
            height= height / 1000;
        }
    }
    /**
     * Scales only the level, which solve parses after the volume output is written.
     */
    private void converslevel() { // метод для перерасчета первоначальных значений в метрические величины
        if (SLL == 2) {
            levelValue = levelValue / 100;
        }
        if (SLL == 3) {
            levelValue= levelValue / 1000;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_cil);

        // Creates hp and ms, which the buttons and the ms.tw calls below depend on, so it comes
        // first.
        startSetup();
        initUiButtons();

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        level = findViewById(R.id.level);
        ms.tw(level, this);
        dens = findViewById(R.id.dens);
        ms.tw(dens, this);
        // SK gives 3 decimals for volumes, NK 1 decimal for the base area in cm², and OK whole
        // numbers.
        SK = NumberFormat.getInstance();// для красивого вывода цифр
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();// для красивого вывода цифр
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();// для красивого вывода цифр
        OK.setMaximumFractionDigits(0);

        result = findViewById(R.id.result);

        spD = findViewById(R.id.spD);
        spH = findViewById(R.id.spH);
        spLL = findViewById(R.id.spLL);

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spD.setAdapter(adapter1);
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
        spH.setAdapter(adapter1);
        spH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        SH = 1;
                        solve();
                        break;
                    case 1:
                        SH = 2;
                        solve();
                        break;
                    case 2:
                        SH = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Shares adapter1 with spD, so the level spinner lists the same units in the same
        // positions.
        spLL.setAdapter(adapter1);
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
     * Writes the output in stages: diameter and height give the volume and areas, level adds
     * liquid and free volume, and density adds mass. An empty field stops the run with the earlier
     * stages left shown.
     */
    private void solve() {
        result.setText(""); // очищаем поле вывода

        boolean diameterEmpty = in1.length() == 0; // проверяем поля на заполненость!
        boolean heightEmpty = in2.length() == 0;

        if (diameterEmpty | heightEmpty) {
            result.setText("");
            return;
        }
        diameter = Float.parseFloat(in1.getText().toString());
        height = Float.parseFloat(in2.getText().toString());
        conversion(); // переводим единицы в метрические

        // With diameter 3 and height 6 in metres: radius 1.5, base 7.068582 m², volume 42.411492
        // m³ or 42411.49 litres, side area 2·pi·1.5·6 = 56.548656 m².
        radius = diameter / 2; // находим площадь основания и объем бака
        tankHeight = height;
        // A float approximation of pi, used for every area and volume here.
        pi = 3.141592f;
        baseArea = radius * radius * pi;
        volume = radius * radius * pi * height;
        volumeLiters = volume * 1000;
        lateralArea = pi * 2 * radius * height;

        // Multiplying square metres by 10000 gives square centimetres, so a 7.068582 m² base shows
        // as 70685.8.
        result.setText(Html.fromHtml(getString(R.string.obem_cilindr_all_result,
                SK.format(volume), OK.format(volume * mil),
                SK.format(volumeLiters),
                SK.format(baseArea), NK.format(baseArea * 10000), OK.format(baseArea * mil),
                SK.format(lateralArea), OK.format(lateralArea * 10000), OK.format(lateralArea * mil)
                )));

        if (level.length() == 0) return;
        levelValue = Float.parseFloat(level.getText().toString());
        converslevel(); // переводим единицы в метрические
        // A level equal to the height is allowed and gives a full tank with zero free space;
        // anything higher replaces the output with the error text.
        if (levelValue > tankHeight)
        {
            result.setText(R.string.volume_error);
            return;
        }

        // Liquid volume is the base area times the level: with the example above, a level of 3.6
        // gives 25.446895 m³ and leaves 16.964597 m³ free.
        liquidvolume = pi * (radius * radius) * levelValue;
        free = volume - liquidvolume;

        result.append(getString(R.string.volume_tank_res2,
                SK.format(liquidvolume), SK.format(liquidvolume * 1000),
                SK.format(free), SK.format(free * 1000)
        ));

        if (dens.length() == 0) return;
        // If the density text fails to parse, the stack trace is printed and the volume and fill
        // lines stay shown without a mass line.
        try {
            density = Float.parseFloat(dens.getText().toString());
            mass = liquidvolume * density;
            // Mass is liquid cubic metres times density, formatted to 3 decimals by ms: 25.446895
            // × 1200 ≈ 30536.27.
            result.append(getString(R.string.liquid_mass, ms.nF(mass, 3)));
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    @Override
    public void afterTextChanged(Editable editable) {
        // Every watched edit recomputes the whole result from the current texts.
        solve();
    }

    @Override
    public void clean() {
        // Emptying the inputs and then the output leaves the screen blank whatever the watchers
        // wrote in between.
        in1.setText("");
        in2.setText("");
        level.setText("");
        dens.setText("");
        result.setText("");
    }

    /**
     * Fills a sample case whose results are worked through in solve: diameter 3, height 6, level
     * 3.6, density 1200, read in the units currently selected.
     */
    private void debugConfig() {
        in1.setText("3");
        in2.setText("6");
        level.setText("3.6");
        dens.setText("1200");
    }
}
