/*
 * Works out the volume of a tank from two diameters and a height, and optionally how much of it is
 * filled and what the fill weighs. Every edit to the five input fields reaches afterTextChanged,
 * and every unit spinner selection stores a unit code; both then re-run solve. solve re-reads all
 * inputs from the text fields each time, scales lengths by the unit codes, and rebuilds the result
 * text. startSetup must run before the fields are wired, because it creates the ms helper that
 * registers this activity as their text watcher.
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

public class VolumeSliceCon extends CalcActivity implements TextWatcher {
    EditText D1;
    EditText D2;
    EditText H;
    EditText level;
    EditText dens;
    /**
     * Working values for the current calculation; solve overwrites them from the text fields on
     * every pass, so they hold no state between edits.
     */
    float diameter1, diameter2, height, radius1, radius2, volume, ll, liquidvolume, free, density, mass;
    float eValue;
    float fValue;
    SolveSupport solveSupport;
    /**
     * Unit codes 1 to 3 set by the spinners; code 2 divides a length by 100 and code 3 by 1000,
     * while 1 (or the initial 0) leaves it unscaled.
     */
    double diameter1Unit, diameter2Unit, heightUnit, levelUnit;
    TextView monLabel;
    public String valute;
    NumberFormat formatThreeDecimal;
    NumberFormat formatOneDecimal;
    NumberFormat formatWholeNumber;
    float diameter, radius, length, tank, pressure;
    TextView result;
    Spinner spD1;
    Spinner spD2;
    Spinner spH;
    Spinner spLL;
    private ImageView backBtn;

    /**
     * Scales the fill level in place by its spinner code, so it shares a base unit with the height
     * it is compared against; it must run exactly once per parse, or the level would be divided
     * again.
     */
    private void convlevel() {
        if (levelUnit==2) {
            ll = ll / 100;
        }
        if (levelUnit==3) {
            ll = ll / 1000;
        }
    }

    private void initUiButtons () {
        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent calcIntent = new Intent(this, Calculator.class);
            startActivity(calcIntent);
        });

        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            super.showFunctionView();
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        // When the "metric" preference is "imp", an extra notice view is shown; any failure
        // reading the preference is only logged, and setup continues.
        try {
            SharedPreferences settings;
            settings = PreferenceManager.getDefaultSharedPreferences(this);
            if (settings.getString("metric", "si").equals("imp")) {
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
     * Loads the saved "valute" preference and creates the helper objects that onCreate and
     * initUiButtons go on to use.
     */
    private void startSetup () {
        SharedPreferences settings1;
        settings1 = PreferenceManager.getDefaultSharedPreferences(this);
        valute = settings1.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_slice_con);

        // Order matters: ms is created here and used by ms.tw just below, so swapping these steps
        // would leave ms null.
        startSetup();
        initUiButtons();

        D1 = (EditText) findViewById(R.id.D1);
        // Each input field is registered with this activity as its TextWatcher, so typing in any
        // of them leads to afterTextChanged and a fresh solve.
        ms.tw(D1, this);

        D2 = (EditText) findViewById(R.id.D2);
        ms.tw(D2, this);

        H = (EditText) findViewById(R.id.H);
        ms.tw(H, this);

        level = (EditText) findViewById(R.id.level);
        ms.tw(level, this);

        dens = (EditText) findViewById(R.id.dens);
        ms.tw(dens, this);

        formatThreeDecimal = NumberFormat.getInstance();
        formatThreeDecimal.setMaximumFractionDigits(3);

        formatOneDecimal = NumberFormat.getInstance();
        formatOneDecimal.setMaximumFractionDigits(1);

        formatWholeNumber = NumberFormat.getInstance();
        formatWholeNumber.setMaximumFractionDigits(0);

        result = (TextView) findViewById(R.id.result);

        spD1 = (Spinner) findViewById(R.id.spD1);
        spD2 = (Spinner) findViewById(R.id.spD2);
        spH = (Spinner) findViewById(R.id.spH);
        spLL = (Spinner) findViewById(R.id.spLL);

        // All four spinners use the same array resource, so positions 0, 1 and 2 mean the same
        // unit on each.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        spD1.setAdapter(adapter);
        spD1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                // Positions 0 to 2 map to unit codes 1 to 3 and recompute at once; any other
                // position leaves the code unchanged and does not recompute.
                switch (selectedItemPosition) {
                    case 0:
                        diameter1Unit = 1;
                        solve();
                        break;
                    case 1:
                        diameter1Unit = 2;
                        solve();
                        break;
                    case 2:
                        diameter1Unit = 3;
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
        adapter2.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        spD2.setAdapter(adapter2);
        spD2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        diameter2Unit = 1;
                        solve();
                        break;
                    case 1:
                        diameter2Unit = 2;
                        solve();
                        break;
                    case 2:
                        diameter2Unit = 3;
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
        adapter3.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        spH.setAdapter(adapter3);
        spH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        heightUnit = 1;
                        solve();
                        break;
                    case 1:
                        heightUnit = 2;
                        solve();
                        break;
                    case 2:
                        heightUnit = 3;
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
        adapter4.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        spLL.setAdapter(adapter4);
        spLL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        levelUnit = 1;
                        solve();
                        break;
                    case 1:
                        levelUnit = 2;
                        solve();
                        break;
                    case 2:
                        levelUnit = 3;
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
     * Scales the two diameters and the height in place, each by its own unit code. For example, a
     * diameter of 200 with code 2 becomes 2, and its radius then becomes 1. Like convlevel, it
     * relies on solve re-parsing the text before each call.
     */
    public void conversion() {
        if (diameter1Unit==2) {
            diameter1 = diameter1 / 100;
        }
        if (diameter1Unit==3) {
            diameter1 = diameter1 / 1000;
        }
        if (diameter2Unit==2) {
            diameter2 = diameter2 / 100;
        }
        if (diameter2Unit==3) {
            diameter2 = diameter2 / 1000;
        }
        if (heightUnit==2) {
            height = height / 100;
        }
        if (heightUnit==3) {
            height = height / 1000;
        }
    }

    public void solve() {
        result.setText(""); // clear result TV

        // The plain | evaluates all three checks. The calculation needs both diameters and the
        // height, and any empty one leaves the result blank.
        if ((D1.length() == 0) | (D2.length() == 0) | (H.length() == 0))
        {
            result.setText("");                        // clear result TV

            return;
        }
        diameter1 = Float.parseFloat(D1.getText().toString());
        diameter2 = Float.parseFloat(D2.getText().toString());
        height = Float.parseFloat(H.getText().toString());

        // Conversion must come before the radii are halved, so that both radii and the height are
        // in the same base unit before SolveSupport uses them.
        conversion();

        radius1 = diameter1 / 2;
        radius2 = diameter2 / 2;

        volume = SolveSupport.volslcone(height, radius1, radius2);
        // The result shows the volume, and the volume multiplied by 1000, each with up to three
        // decimals.
        result.setText(Html.fromHtml(getString(R.string.volume_uni, formatThreeDecimal.format(volume),
                formatThreeDecimal.format(volume * 1000))));

        // The fill level is optional; without it, only the total volume stays on screen.
        if (level.length() == 0)
        {
            return;
        }
        ll = Float.parseFloat(level.getText().toString());
        convlevel();
        // The level is compared after both it and the height have been scaled. For example, a
        // height of 3 at code 1 against a level of 3500 at code 3 gives 3.5 > 3, so the error text
        // replaces the volume text.
        if (ll>height) {
            result.setText(R.string.volume_error);
            return;
        }

        liquidvolume = SolveSupport.llslcone(height, radius1, radius2, ll);
        // The free space is the total volume minus the filled part, and both are appended below
        // the volume line.
        free = volume-liquidvolume;

        result.append(getString(R.string.volume_tank_res2, formatThreeDecimal.format(liquidvolume),
                formatThreeDecimal.format(liquidvolume * 1000),
                formatThreeDecimal.format(free),
                formatThreeDecimal.format(free * 1000)));

        if (dens.length() == 0)
        {
            return;
        }
        // The mass is the filled volume times the density. For example, 0.5 × 1000 gives 500. If
        // parsing the density throws, the trace is logged and the mass line is omitted, while the
        // volume lines stay.
        try {
            density = Float.parseFloat(dens.getText().toString());
            mass = liquidvolume*density;
            result.append(getString(R.string.liquid_mass, ms.nF(mass,3)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    /**
     * The only watcher callback that acts: once an edit is done, it recomputes from all the
     * fields, not just the one that changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void clean() {
        D1.setText("");
        D2.setText("");
        H.setText("");
        level.setText("");
        dens.setText("");
        result.setText("");
    }
}
