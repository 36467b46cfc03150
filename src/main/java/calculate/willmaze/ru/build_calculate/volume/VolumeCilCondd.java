/*
 * Computes the volume of a tank made of a cylinder joined to a truncated cone. When a liquid level
 * is entered it also gives the filled and empty volumes, and the liquid's mass when a density is
 * given. Six text fields are passed to ms.tw together with this activity, whose afterTextChanged
 * reruns solve. Five unit spinners store scale codes and also rerun solve. solve parses the
 * fields, rescales them through conversion and convlevel, and writes everything into one TextView,
 * so the scale fields are the state shared between the spinner listeners and solve.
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

public class VolumeCilCondd extends CalcActivity implements TextWatcher {

    private ImageView backBtn;

    Helpfull hp;
    public String valute; //<= обозначение валюты
    NumberFormat threeDigitFormat, oneDigitFormat, wholeFormat;

    /**
     * D1 and D2 are the diameters at the two ends of the tapered section, and D2 is also the
     * cylinder's diameter. H1 is the tapered section's height and H2 the cylinder's; level and
     * dens are optional extras.
     */
    EditText D1, D2, H1, H2, level, dens;
    Spinner spD1, spD2, spH1, spH2, spLL;
    TextView result, mon;
    /**
     * Working values in the base unit after conversion. solve overwrites the ones it uses on every
     * run, so nothing from an earlier run feeds into a later one.
     */
    float volume, liquidvolume, mass, spareE, spareF, free, radius, diameter, height1, height2, radius1, radius2, diameter1, diameter2, tank, diameterSpare, length, levelValue, density;
    /**
     * Scale codes set by the spinners: 1 keeps a value as typed, 2 divides it by 100 and 3 by
     * 1000. They start at 0.0, which acts like 1 because conversion and convlevel only react to 2
     * and 3.
     */
    double scaleD1, scaleD2, scaleLevel, scaleH1, scaleH2;


    /**
     * Creates the helper objects in inherited fields; onCreate calls this first because ms is
     * needed to wire the text fields and hp is used by the info button.
     */
    private void startSetup() {
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Recomputes everything from the current field text on each call. All four dimensions are
     * required; if any is empty the result is cleared and nothing else runs.
     */
    private void solve(){
        result.setText("");
        if (D1.length() == 0 |
                D2.length() == 0 |
                H1.length() == 0 |
                H2.length() == 0
                ) {
            result.setText("");
        } else {
            diameter1 = Float.parseFloat(D1.getText().toString());
            diameter2 = Float.parseFloat(D2.getText().toString());
            height1 = Float.parseFloat(H1.getText().toString());
            height2 = Float.parseFloat(H2.getText().toString());
            // conversion must run before the radii are derived, so that radii and heights share
            // the base unit that the converted level is later compared against.
            conversion();
            radius1 = diameter1/2;
            radius2 = diameter2/2;

            // Cylinder pi*r2²*H2 plus cone frustum pi*H1*(r2² + r1² + r1*r2)/3. With D1=2, D2=4,
            // H1=2, H2=4: r1=1, r2=2, so 16*pi + 14*pi/3 = 62*pi/3.
            volume =(float) (Math.pow(radius2, 2)*pi*height2+((Math.pow(radius2, 2)+Math.pow(radius1, 2)+radius1*radius2)*pi*height1)/3);
            // Replaces any earlier text and is parsed as HTML; the second figure is the same
            // volume multiplied by 1000.
            result.setText(Html.fromHtml(getString(R.string.volume_uni,
                    threeDigitFormat.format(volume),
                    threeDigitFormat.format(volume*1000)
                    )));
            //если задан уровень жидкости
            if (level.length() == 0) {
                // Without a level, the output ends with the total volume.
                return;
            } else {
                levelValue = Float.parseFloat(level.getText().toString());
                // The level has its own spinner, so it can be typed in a different unit from the
                // heights and still be compared in the base unit.
                convlevel();
            };
            // A level above the combined height replaces all output, including the volume line,
            // with the error string.
            if (levelValue > (height1+height2)) {
                result.setText(R.string.volume_error);
            } else {
                // Liquid within the tapered section only: the surface radius grows linearly from
                // r1 at the bottom to r2 at height H1, and a frustum of height levelValue is used.
                // With r1=1, r2=2, H1=2 and level 1: the surface radius is 1.5, giving pi*(2.25 +
                // 1 + 1.5)/3 = 4.75*pi/3.
                if (levelValue <= height1) {
                    liquidvolume =(float) (levelValue*pi*(Math.pow((radius2-radius1)*(levelValue/height1)+radius1, 2)+Math.pow(radius1, 2)+((levelValue/height1)*(radius2-radius1)+radius1)*radius1)/3);
                }
                // Liquid above the tapered section: the full frustum plus a cylinder slice of
                // height level-H1. With the sample values and level 3.6: 6.4*pi + 14*pi/3 ≈
                // 11.07*pi.
                if (levelValue > height1) {
                    liquidvolume =(float) (Math.pow(radius2, 2)*pi*(levelValue - height1)+((Math.pow(radius2, 2)+Math.pow(radius1, 2)+radius1*radius2)*pi)*height1/3);
                }

                // Empty space left in the tank; for the sample values 62*pi/3 - 11.07*pi ≈ 9.6*pi.
                free = volume-liquidvolume;
                // Appended as a plain string without Html parsing, after the HTML volume line.
                result.append(getString(R.string.volume_tank_res2,
                        threeDigitFormat.format(liquidvolume),
                        threeDigitFormat.format(liquidvolume*1000),
                        threeDigitFormat.format(free),
                        threeDigitFormat.format(free*1000)
                ));
                // Density is optional and only read when a level was given. Mass is liquid volume
                // times density, so 1200 with the sample values gives about 13280*pi.
                if (dens.length() != 0) {
                    density = Float.parseFloat(dens.getText().toString());
                    mass = liquidvolume*density;
                    result.append(getString(R.string.liquid_mass,
                            threeDigitFormat.format(mass)));
                }
            }

        }
    }

    /**
     * Each dimension is checked against its own spinner's code, so the four inputs may use
     * different units. Any code other than 2 or 3 leaves the value as typed.
     */
    private void conversion() {

        if (scaleD1 == 2) {
            diameter1 = diameter1/100;
        }
        if (scaleD1 == 3) {
            diameter1 = diameter1/1000;
        }
        if (scaleD2 == 2) {
            diameter2 = diameter2/100;
        }
        if (scaleD2 == 3) {
            diameter2 = diameter2/1000;
        }
        if (scaleH1 == 2) {
            height1 = height1/100;
        }
        if (scaleH1 == 3) {
            height1 = height1/1000;
        }
        if (scaleH2 == 2) {
            height2 = height2/100;
        }
        if (scaleH2 == 3) {
            height2 = height2/1000;
        }
    }

    /**
     * Same rule as conversion, driven by the level spinner alone; solve calls it only when a level
     * has been entered.
     */
    private void convlevel() {
        if (scaleLevel == 2) {
            levelValue = levelValue/100;
        }
        if (scaleLevel == 3) {
            levelValue = levelValue/1000;
        }
    }


    /**
     * Fills every field with the sample tank used in the worked values above: a level of 3.6 lies
     * in the cylinder part, above H1=2 and below the total of 6.
     */
    private  void debugConfig () {
        D1.setText("2");
        D2.setText("4");
        H1.setText("2");
        H2.setText("4");
        level.setText("3.6");
        dens.setText("1200");

    }

    /**
     * Empties every input and the result, and leaves the spinner units unchanged.
     */
    @Override
    public void clean() {
        D1.setText("");
        D2.setText("");
        H1.setText("");
        H2.setText("");
        level.setText("");
        dens.setText("");
        result.setText("");
    }

    /**
     * Binds the shared footer buttons: info dialog, calculator screen, clear, function panel
     * toggle and back.
     */
    private void initUiButtons() {
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> {hp.footsDialogShow(this);});
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> {clean(); });
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {super.showFunctionView();});
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> { onBackPressed(); });

        // When the "metric" preference is "imp", an extra notice view is shown; any exception
        // while doing so is only printed.
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            if (sharedPref.getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The purchase views are looked up into inherited fields before setupSubsPrefs is called.
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Any edit reruns solve; the Editable is ignored because solve rereads all fields.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Order matters: startSetup creates ms and hp before the fields are registered and the buttons
     * wired, and the result view is found before the spinner listeners that call solve are
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_cil_condd);

        startSetup();
        initUiButtons();

        D1 = (EditText) findViewById(R.id.D1);
        ms.tw(D1, this);
        D2 = (EditText) findViewById(R.id.D2);
        ms.tw(D2, this);
        H1 = (EditText) findViewById(R.id.H1);
        ms.tw(H1, this);
        H2 = (EditText) findViewById(R.id.H2);
        ms.tw(H2, this);
        level = (EditText) findViewById(R.id.level);
        ms.tw(level, this);
        dens = (EditText) findViewById(R.id.dens);
        ms.tw(dens, this);
        // Only threeDigitFormat feeds the output, capped at three fraction digits using the device
        // locale's separators.
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);
        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);
        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);
        result = (TextView) findViewById(R.id.result);
        spD1 = (Spinner) findViewById(R.id.spD1);
        spD2 = (Spinner) findViewById(R.id.spD2);
        spH1 = (Spinner) findViewById(R.id.spH1);
        spH2 = (Spinner) findViewById(R.id.spH2);
        spLL = (Spinner) findViewById(R.id.spLL);

        // Each spinner gets its own adapter over the same unit list. Positions 0, 1 and 2 map to
        // scale codes 1, 2 and 3, and any other position leaves the code unchanged.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spD1.setAdapter(adapter);
        spD1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        scaleD1 = 1;
                        solve();
                        break;
                    case 1:
                        scaleD1 = 2;
                        solve();
                        break;
                    case 2:
                        scaleD1 = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same mapping for the second diameter.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spD2.setAdapter(adapter2);
        spD2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        scaleD2 = 1;
                        solve();
                        break;
                    case 1:
                        scaleD2 = 2;
                        solve();
                        break;
                    case 2:
                        scaleD2 = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same mapping for the tapered section's height.
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spH1.setAdapter(adapter3);
        spH1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        scaleH1 = 1;
                        solve();
                        break;
                    case 1:
                        scaleH1 = 2;
                        solve();
                        break;
                    case 2:
                        scaleH1 = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same mapping for the cylinder's height.
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spH2.setAdapter(adapter4);
        spH2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        scaleH2 = 1;
                        solve();
                        break;
                    case 1:
                        scaleH2 = 2;
                        solve();
                        break;
                    case 2:
                        scaleH2 = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The level spinner writes scaleLevel, which only convlevel reads.
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLL.setAdapter(adapter5);
        spLL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        scaleLevel = 1;
                        solve();
                        break;
                    case 1:
                        scaleLevel = 2;
                        solve();
                        break;
                    case 2:
                        scaleLevel = 3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
