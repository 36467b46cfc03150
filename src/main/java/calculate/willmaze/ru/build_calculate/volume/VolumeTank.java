/*
 * Computes, for a cylinder given by a diameter and a length, its volume, side area and total
 * surface area. When a fill height is entered it also gives the filled volume, the free volume
 * and, with a density, the liquid mass. Each edit of the four inputs and each pick in the three
 * unit spinners calls solve(). solve() reparses every field, scales the values by the selected
 * unit codes, evaluates the formulas and rewrites the result view. The spinners only store the
 * unit codes that conversion() and converslevel() read.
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

import java.text.NumberFormat;

public class VolumeTank extends CalcActivity implements TextWatcher {
    float diameter, length, volume, dens;
    /**
     * Unit codes 1.0, 2.0 and 3.0 come from spinner positions 0, 1 and 2. heightUnit scales the
     * fill level and lengthUnit the length; the default 0.0 before any pick leaves values
     * unscaled.
     */
    double diameterUnit, heightUnit, lengthUnit;
    NumberFormat oneDecimalFormat, wholeFormat, preciseFormat;
    EditText in1,in2,in3, in4;
    TextView result, monView;
    Spinner spD, spL, spH;
    float tvValue, tank, level, dimension, chordLength, piApprox, arcCosine,
            lateralArea, mass, circleArea, totalArea;
    private ImageView backBtn;
    public String valute;
    float radius, free, freeTv;

    /**
     * Divides the freshly parsed diameter and length in place, by 100 for code 2.0 or by 1000 for
     * code 3.0. solve() reparses the texts before each call, so the division never accumulates;
     * e.g. length 300 at code 2.0 becomes 3.
     */
    private void conversion() {

        if(diameterUnit == 2.0) diameter /=100;
        if(diameterUnit == 3.0) diameter /=1000;
        if(lengthUnit == 2.0) length /=100;
        if(lengthUnit == 3.0) length /=1000;
    }
    /**
     * Scales the fill level by the height spinner's code the same way, so it is in the same unit
     * as the diameter it is checked against.
     */
    private void converslevel(){

        if(heightUnit == 2.0) level /=100;
        if(heightUnit == 3.0) level /=1000;

    }
//Построение кнопок функционального меню
    private void initUiButtons() {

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
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

            // The warning is shown only when the "metric" preference is "imp"; a missing key
            // defaults to "si". Errors are only printed, so the purchase setup below still runs.
            if (sp.getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }
        //процедура подключени платной версии
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);

        setupSubsPrefs();
    }


    private void solve() {
        // Cleared first so an incomplete input never leaves an old answer on screen.
        result.setText("");
        // Diameter and length are required; with either empty nothing is parsed, which also covers
        // spinner callbacks that run before any text exists.
        if (in1.length() == 0 | in2.length() == 0) {

            result.setText("");
            return;

        }

        diameter = Float.parseFloat(in1.getText().toString());
        length = Float.parseFloat(in2.getText().toString());
        conversion();
        // The radius uses the already scaled diameter, so conversion() must run first.
        this.radius = diameter / 2;
        // π is a float constant here: volume = π r² L, side area = 2π r L, and total = side area +
        // two end circles. Example: diameter 2 and length 3 give r 1, volume 9.425, side area
        // 18.85 and total 25.1.
        piApprox = 3.141592f;
        circleArea = this.radius * this.radius * piApprox;
        volume = this.radius * this.radius * piApprox * length;

        lateralArea = 2 * piApprox * this.radius * length;
        totalArea = lateralArea + 2f * circleArea;
        // Five figures: the volume, the volume × mil rounded to a whole number, the volume × 1000,
        // the side area with up to three fraction digits and the total area with one.
        result.setText(Html.fromHtml(getString(R.string.volume_tank_res1,
                preciseFormat.format(volume),
                wholeFormat.format(volume*mil),
                preciseFormat.format(volume*1000),
                preciseFormat.format(lateralArea),
                oneDecimalFormat.format(totalArea))));
        // The fill height is optional; without it only the tank figures remain.
        if(in3.length() == 0) return;
                level =  Float.parseFloat((in3.getText().toString()));
                converslevel();
                // The level may reach the full diameter but not exceed it. E.g. diameter 2 with
                // level 250 at code 2.0 gives 2.5 and replaces the result with the error text.
                if(level > diameter) {
                    result.setText(R.string.volume_error);
                    return;
                }

                // Filled volume of a horizontal cylinder: L·(r²·acos((r−h)/r) −
                // (r−h)·√(r²−(r−h)²)). With r 1 and L 3, h 1 gives acos(0)=π/2 and a zero second
                // term, so 3·π/2 ≈ 4.712, half the tank. h 2 gives acos(−1)=π and a zero root, so
                // the full 9.425.
                tank = (float) (length*(Math.pow(this.radius,2)*Math.acos((this.radius-level)/this.radius)-
                        (this.radius-level)*Math.sqrt(Math.pow(this.radius,2)*
                                (1-Math.pow(this.radius-level,2)/Math.pow(this.radius,2)))));
                // The free volume is the full volume minus the filled part.
                free = volume - tank;
        result.append(getString(R.string.volume_tank_res2,
                preciseFormat.format(tank),
                preciseFormat.format(tank*1000),
                preciseFormat.format(free),
                preciseFormat.format(free*1000)));

        // Density is optional and taken as entered: mass = filled volume × density.
        if(in4.length() != 0) {
            dens = Float.parseFloat(in4.getText().toString());
            mass = tank * dens;
            result.append(getString(R.string.liquid_mass, preciseFormat.format(mass)));
        }

    }

    /**
     * Reads the currency preference (default "руб") and creates hp, ms, ac and resObject; ms must
     * exist before onCreate registers the inputs.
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
        // Recomputes everything from the current texts after each edit.
        solve();
    }

    @Override
    public void clean() {
        // Empties the four inputs and the result; the unit spinner selections are kept.
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        result.setText("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_tank);

        // Has to precede the input setup, because ms.tw below is called on the object made there.
        startSetup();

        initUiButtons();

        in1 = findViewById(R.id.in1);
        // Each input is handed over with this activity, whose afterTextChanged reruns solve().
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);
        // NumberFormat.getInstance follows the device's default locale for decimal and grouping
        // marks.
        preciseFormat = NumberFormat.getInstance();
        preciseFormat.setMaximumFractionDigits(3);
        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);
        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);
        result = findViewById(R.id.result);

        spD = findViewById(R.id.spD);
        spH = findViewById(R.id.spH);
        spL = findViewById(R.id.spL);
       //установка спиннера
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.
                createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The spinners list R.array.mat_lg_type entries, so a position maps to the same unit code
        // for diameter, height and length.
        spD.setAdapter(adapter);
        spD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Stores code 1.0, 2.0 or 3.0 for the diameter and reruns solve() so the new scale
                // applies at once.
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
        spH.setAdapter(adapter);
        spH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The height spinner's code is applied by converslevel() to the fill level, not to
                // the length.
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
        spL.setAdapter(adapter);

        spL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // The length spinner's code is applied to the length in conversion(), alongside
                // the diameter.
                switch (selectedItemPosition) {
                    case 0:
                        lengthUnit = 1.0;
                        solve();
                        break;
                    case 1:
                        lengthUnit = 2.0;
                        solve();
                        break;
                    case 2:
                        lengthUnit = 3.0;
                        solve();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }
}
