/*
 * Computes the volume of a truncated pyramid from two rectangular bases and a height. It can then
 * add the liquid volume at a fill level, the free volume above that level, and the liquid's mass.
 * onCreate hands each input field, together with this activity, to ms.tw; this activity is a
 * TextWatcher whose afterTextChanged calls solve. It also gives each unit spinner a listener that
 * stores a unit code and calls solve. solve reparses every field on each run, scales the values
 * through conversion and convlevel, and rewrites result. The level and density sections are
 * appended only when those optional fields are filled.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import java.text.NumberFormat;

public class VolumeSlicePyram extends CalcActivity implements TextWatcher {



    /**
     * Optional fill-level input; it is read only after the full volume has been shown.
     */
    EditText level;
    EditText sideA;
    EditText sideB;
    EditText sideC;
    EditText sideD;
    EditText heightInput;
    /**
     * Optional density input; when filled, it multiplies the liquid volume to give mass.
     */
    EditText dens;
    /**
     * Every figure solve displays goes through threeDigitFormat, which rounds to at most three
     * decimals, so 1.23456 shows as 1.235.
     */
    NumberFormat threeDigitFormat;
    NumberFormat oneDigitFormat;
    NumberFormat wholeFormat;
    TextView result;
    private ImageView backBtn;
    public String valute;


    /**
     * Holds the level after convlevel has scaled it, so it can be compared with the already scaled
     * heightValue.
     */
    float levelValue;

    /**
     * These hold the parsed and then scaled dimensions from the latest solve; each run overwrites
     * them.
     */
    float sideAValue;
    float sideBValue;
    float sideCValue;
    float sideDValue;
    float heightValue;

    /**
     * Results of the latest solve; free is always volume minus liquidvolume.
     */
    float volume;
    float liquidvolume;
    float free;

    Spinner spinnerA;
    Spinner spinnerB;
    Spinner spinnerC;
    Spinner spinnerD;
    Spinner spinnerHeight;
    Spinner spinnerLevel;

    /**
     * Unit codes 1, 2 or 3 set from spinner positions 0, 1 and 2. Before any selection they are 0,
     * which conversion treats like 1, leaving values unscaled.
     */
    double unitA;
    double unitB;
    double unitC;
    double unitD;
    double unitHeight;
    double unitLevel;
    TextView monText;
    SolveSupport ss;


    /**
     * Binds the toolbar buttons, shows the unit-system notice when needed, and prepares the
     * purchase views.
     */
    private void initUiButtons(){
        // UI
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            startActivity(new Intent(VolumeSlicePyram.this,
                    Calculator.class));
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        // Only the stored value "imp" reveals non_imp_info; any other value, including the default
        // "si", leaves it untouched. A failure is printed and ignored, so the screen still opens.
        try {
            String imp = PreferenceManager.getDefaultSharedPreferences(this).getString("metric",
                    "si");
            if(imp.equals("imp")){

                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        //PurchaseUI
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);

        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Creates the helper objects that onCreate and the button handlers use, and reads the currency
     * preference with a default of "руб".
     */
    private void startSetup(){
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_slice_pyram);
        // Устанавливаем экземпляры классов с помощью методов
        startSetup();
        // Инициализация UI
        initUiButtons();

        // startSetup has already created ms, which each field is passed to here together with this
        // activity as the TextWatcher.
        sideA = findViewById(R.id.sideA);
        ms.tw(sideA, this);

        sideB = findViewById(R.id.sideB);
        ms.tw(sideB, this);

        sideC = findViewById(R.id.sideC);
        ms.tw(sideC, this);

        sideD = findViewById(R.id.sideD);
        ms.tw(sideD, this);

        heightInput = findViewById(R.id.H);
        ms.tw(heightInput, this);

        level = findViewById(R.id.level);
        ms.tw(level, this);

        dens = findViewById(R.id.dens);
        ms.tw(dens, this);

        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);

        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);

        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);

        // result is looked up before any spinner gets its listener, because each listener calls
        // solve, which writes to result straight away.
        result = (TextView)findViewById(R.id.result) ;

        spinnerA = findViewById(R.id.spA);
        spinnerB = findViewById(R.id.spB);
        spinnerC = findViewById(R.id.spC);
        spinnerD = findViewById(R.id.spD);
        spinnerHeight = findViewById(R.id.spH);
        spinnerLevel = findViewById(R.id.spLL);

        // One adapter from mat_lg_type is shared by spinners A, B and C. D, the height and the
        // level each get their own adapter built from the same array.
        ArrayAdapter <CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerA.setAdapter(adapter);
        spinnerA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Position 0 maps to code 1, position 1 to code 2 and position 2 to code 3, and
                // each choice reruns solve. Any other position leaves unitA unchanged and does not
                // recompute.
                switch(selectedItemPosition) {

                    case 0:
                        unitA = 1;
                        solve();

                        break;
                    case 1:
                        unitA = 2;
                        solve();

                        break;
                    case 2:
                        unitA = 3;
                        solve();

                        break;



                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerB.setAdapter(adapter);
        spinnerB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch(selectedItemPosition) {

                    case 0:
                        unitB = 1;
                        solve();

                        break;
                    case 1:
                        unitB = 2;
                        solve();

                        break;
                    case 2:
                        unitB = 3;
                        solve();

                        break;



                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerC.setAdapter(adapter);
        spinnerC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch(selectedItemPosition) {

                    case 0:
                        unitC = 1;
                        solve();

                        break;
                    case 1:
                        unitC = 2;
                        solve();

                        break;
                    case 2:
                        unitC = 3;
                        solve();

                        break;



                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter <CharSequence> adapter1 =
                ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerD.setAdapter(adapter1);
        spinnerD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch(selectedItemPosition) {

                    case 0:
                        unitD = 1;
                        solve();

                        break;
                    case 1:
                        unitD = 2;
                        solve();

                        break;
                    case 2:
                        unitD = 3;
                        solve();

                        break;



                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        ArrayAdapter <CharSequence> adapter2 =
                ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHeight.setAdapter(adapter2);
        spinnerHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch(selectedItemPosition) {

                    case 0:
                        unitHeight = 1;
                        solve();

                        break;
                    case 1:
                        unitHeight = 2;
                        solve();

                        break;
                    case 2:
                        unitHeight = 3;
                        solve();

                        break;



                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter <CharSequence> adapter3 =
                ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The level's unit is kept apart from the others because convlevel applies it only when a
        // level is entered.
        spinnerLevel.setAdapter(adapter3);
        spinnerLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch(selectedItemPosition) {

                    case 0:
                        unitLevel = 1;
                        solve();

                        break;
                    case 1:
                        unitLevel = 2;
                        solve();

                        break;
                    case 2:
                        unitLevel = 3;
                        solve();

                        break;



                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any edit in any watched field reruns the whole calculation; solve does not track which field
     * changed.
     */
    @Override
    public void afterTextChanged(Editable s) {

        solve();
    }




    /**
     * Empties every input, then result, so the screen holds no figures afterwards.
     */
    @Override
    public void clean(){
        sideA.setText("");
        sideB.setText("");
        sideC.setText("");
        sideD.setText("");
        heightInput.setText("");
        level.setText("");
        dens.setText("");
        result.setText("");
    }

    /**
     * Scales the parsed dimensions in place: code 2 divides by 100, code 3 by 1000, and codes 0
     * and 1 leave the value as entered. Running it twice without reparsing would divide the values
     * a second time.
     */
    public void conversion(){

        // Example: sideA entered as 250 with code 2 becomes 2.5; with code 3 it becomes 0.25.
        if (unitA == 2) {
            sideAValue = sideAValue/100.0f;
        }
        if (unitA == 3)   {
            sideAValue = sideAValue/1000.0f;
        }

        if (unitB == 2)   {
            sideBValue = sideBValue/100.0f;
        }
        if (unitB == 3)   {
            sideBValue = sideBValue/1000.0f;
        }

        if (unitC == 2)   {
            sideCValue = sideCValue/100.0f;
        }
        if (unitC == 3)   {
            sideCValue = sideCValue/1000.0f;
        }

        if (unitD == 2)   {
            sideDValue = sideDValue/100.0f;
        }
        if (unitD == 3)   {
            sideDValue = sideDValue/1000.0f;
        }

        if (unitHeight == 2)   {
            heightValue = heightValue/100.0f;
        }
        if (unitHeight == 3)   {
            heightValue = heightValue/1000.0f;
        }


    }
    float density;
    float mass;

    /**
     * Applies the same divide-by-100 or divide-by-1000 rule to the level alone. solve calls it
     * only after parsing a non-empty level field.
     */
    public void convlevel(){

        if (unitLevel == 2)   {
            levelValue = levelValue/100.0f;
        }
        if (unitLevel == 3)   {
            levelValue = levelValue/1000.0f;
        }


    }

    /**
     * Parses the required fields, computes and shows the volume, and then adds the liquid and mass
     * sections when their optional fields are filled. Each section returns early when its field is
     * empty.
     */
    public void solve() {

        // Cleared first so that an early return never leaves figures from an earlier input on
        // screen.
        result.setText("");

        boolean anyFieldEmpty;
        // The non-short-circuit operator checks all five lengths and gives the same result as ||.
        // Level and density are excluded because they are optional.
        anyFieldEmpty = (sideA.length() == 0)
                | (sideB.length() == 0)
                | (sideC.length() == 0)
                | (sideD.length() == 0)
                | (heightInput.length() == 0);

        if (anyFieldEmpty) {
            result.setText("");

            //то не продолжаем, выходим из метода
            return;
        } else {
            //все поля не пустые и можно приступить к вычислениям
            sideAValue = Float.parseFloat(sideA.getText().toString());
            sideBValue = Float.parseFloat(sideB.getText().toString());
            sideCValue = Float.parseFloat(sideC.getText().toString());
            sideDValue = Float.parseFloat(sideD.getText().toString());
            heightValue = Float.parseFloat(heightInput.getText().toString());
            // Scaling happens straight after parsing, so each run divides freshly parsed numbers
            // exactly once.
            conversion();

            // Расчет объёма
            volume = (float) (heightValue * ((sideCValue * sideDValue + sideAValue * sideBValue) + (Math.sqrt(sideCValue * sideDValue * sideAValue * sideBValue))) / 3.0);

            // The string receives the volume and the volume multiplied by 1000, both formatted to
            // three decimals.
            result.setText(Html.fromHtml(getString(R.string.volume_uni, threeDigitFormat.format(volume), threeDigitFormat.format(volume * 1000))));

            if (level.length() == 0) {
                return;
            } else {
                levelValue = Float.parseFloat(level.getText().toString());
                // The level is scaled before the comparison below so that it uses the same scale
                // as heightValue.
                convlevel();

                // A level equal to the height is accepted. Example: a height of 2 at code 1 and a
                // level of 250 at code 2 gives 2.5 > 2, so the error text replaces the volume line
                // and the method stops.
                if (levelValue > heightValue) {
                    result.setText(R.string.volume_error);
                    return;
                }

                // pyramh1 receives the level, the height and sides A through D, all already
                // scaled.
                liquidvolume = SolveSupport.pyramh1(levelValue,
                        heightValue,
                        sideAValue,
                        sideBValue,
                        sideCValue,
                        sideDValue);


                // Example: a volume of 7 and a liquid volume of 4 leave a free volume of 3.
                free = volume - liquidvolume;

                // This appends to the volume line rather than replacing it; liquid and free
                // volumes are each shown as given and multiplied by 1000.
                result.append(getString(R.string.volume_tank_res2, threeDigitFormat.format(liquidvolume), threeDigitFormat.format(liquidvolume * 1000),
                        threeDigitFormat.format(free), threeDigitFormat.format(free * 1000)));
                if (dens.length() == 0) {
                    return;
                } else {
                    // Example: a liquid volume of 0.5 and a density of 1000 give a mass of 500.
                    density = Float.parseFloat(dens.getText().toString());
                    mass = liquidvolume * density;
                    result.append(getString(R.string.liquid_mass, threeDigitFormat.format(mass)));
                }

            }
        }}}
