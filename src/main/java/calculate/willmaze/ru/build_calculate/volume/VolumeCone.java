/*
 * Computes a cone's volume from its diameter and height, then the filled and free volumes up to an
 * entered liquid level, and the liquid's mass from an entered density. Every edit of an input and
 * every unit spinner selection calls solve. Solve reads all fields again, scales them to metres
 * through conversion and convlevel using the unit codes the spinners stored, and rewrites the
 * result text. The parsed values and unit codes are fields shared by these methods, so scaling has
 * to happen after parsing and before any geometry. onCreate runs startSetup before the inputs are
 * passed to ms.tw, which needs the ms helper it creates.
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
 * Implements TextWatcher so the activity itself is the watcher passed along with each input; only
 * afterTextChanged does any work.
 */
public class VolumeCone extends CalcActivity implements TextWatcher {
    EditText D;
    EditText H;
    EditText level;
    EditText dens;
    Spinner spD;
    Spinner spH;
    Spinner spLL;

    public String valute;

    TextView result;
    TextView monitorText;
    private ImageView backBtn;

    SolveSupport solveSupport;

    /**
     * Working values of the latest solve. diameterValue, heightValue and levelValue hold metres
     * once converted, and radiusSquared is reused by the level step.
     */
    float volume;
    float levelValue;
    float diameterValue;
    float heightValue;
    float radius;
    float radiusSquared;
    float spareF;
    float spareE;
    float spareR;
    float liquidvolume;
    float mass;
    float density;
    float free;
    float tank;

    NumberFormat formatThousandths;
    NumberFormat formatTenths;
    NumberFormat formatWhole;

    /**
     * Unit codes set by the spinners: 1 keeps a value as entered, 2 divides it by 100, 3 divides
     * it by 1000. Until a spinner reports a selection the code is 0, which converts nothing, the
     * same as 1.
     */
    double unitD;
    double unitH;
    double unitLevel;

    float diameter;
    float length;


    /**
     * Binds the toolbar views inherited from CalcActivity. The info button's listener calls hp,
     * which startSetup has already created by the time this runs.
     */
    private void initUiButtons(){
        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> {
            clean();
        });
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        // The imperial notice appears only when the "metric" preference is "imp". Any exception
        // here, such as a missing view, is printed and the rest of the setup still runs.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // The purchase views are looked up first and setupSubsPrefs is called last.
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Rebuilds the whole result on each call. It clears the text and stops with nothing shown if
     * diameter or height is empty. Otherwise it shows the total volume, then the filled and free
     * volumes only when a level is given, then the mass only when a density is also given.
     */
    private void solve(){
        result.setText("");
        boolean diameterEmpty, heightEmpty, anyEmpty;

        heightEmpty=H.length()==0;
        diameterEmpty=D.length()==0;
        anyEmpty = diameterEmpty | heightEmpty;

        if(anyEmpty){
            result.setText("");
            return;
        }

        diameterValue =Float.parseFloat(D.getText().toString());
        heightValue=Float.parseFloat(H.getText().toString());

        // Runs before the radius is taken, so the radius, the volume and the later level check all
        // use metres.
        conversion();

        //Круг
        radius=diameterValue/2;
        radiusSquared=radius*radius;
        // Example: diameter 2 m and height 3 m give radius 1, radiusSquared 1 and volume π·1·3/3 ≈
        // 3.142 m³. That is shown together with the volume times 1000, about 3141.593.
        volume=(float)(radiusSquared*pi*heightValue/3); //Здесь радиус уже в квадрате, поэтому его отдельно умножать не нужно!
        //В три раза уменьшаем, так как это формула объема конуса
        result.setText(Html.fromHtml(getString(R.string.volume_uni,
                formatThousandths.format(volume),
                formatThousandths.format(volume * 1000))));

        // Without a level, the volume line stays as the final result.
        if(level.length()==0) return;

        levelValue=Float.parseFloat(level.getText().toString());
        // The level is scaled on its own because it has its own unit spinner.
        convlevel();

        // Both values are in metres at this point. A level above the height replaces the whole
        // text, volume line included, with the error message; a level equal to the height passes.
        if(levelValue>heightValue){
            result.setText(R.string.volume_error);
            return;
        }

        // SolveSupport.coneh1 receives the level, the height and the squared radius, all in
        // metres. Free space is whatever remains of the total volume.
        liquidvolume = SolveSupport.coneh1(levelValue, heightValue, radiusSquared);
        free=volume-liquidvolume;

        // Appended as plain text, unlike the volume line, which goes through Html.fromHtml. Each
        // volume is shown as computed and also times 1000.
        result.append(getString(R.string.volume_tank_res2,
                formatThousandths.format(liquidvolume),
                formatThousandths.format(liquidvolume * 1000),
                formatThousandths.format(free),
                formatThousandths.format(free * 1000)));

        if (dens.length() != 0) {
            density = Float.parseFloat(dens.getText().toString());
            // Density is used as typed, with no unit scaling, so the mass is simply liquid volume
            // times that number.
            mass = liquidvolume * density;
            result.append(getString(R.string.liquid_mass,
                                    formatThousandths.format(mass)));
        }
    }

    /**
     * Scales diameterValue and heightValue in place by their unit codes. For example, 250 with
     * unitD 2 becomes 2.5, and with unitD 3 becomes 0.25. A second call would scale them again, so
     * it runs once per solve, right after parsing.
     */
    private void conversion() {
        //Диаметр из см и мм в м
        if (unitD == 2) {
            diameterValue = diameterValue/100;
        }
        if (unitD == 3) {
            diameterValue = diameterValue/1000;
        }
        //Высота из см и мм в м
        if (unitH == 2)
            heightValue=heightValue/100;
        if (unitH == 3) {
            heightValue = heightValue/1000;
        }
    }

    /**
     * Applies the same scaling to levelValue by unitLevel; for example, 1500 with code 3 becomes
     * 1.5.
     */
    private void convlevel() {
        //Уровень из см и мм в м
        if (unitLevel == 2)
            levelValue=levelValue/100;
        if (unitLevel == 3)
            levelValue=levelValue/1000;
    }

    /**
     * Creates the objects behind the inherited fields hp, ms, ac and resObject, and reads the
     * "valute" preference with a fixed default.
     */
    private void startSetup(){
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "\u0440\u0443\u0431");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * The order matters: the layout is set before any findViewById, and startSetup runs before
     * initUiButtons and the ms.tw calls that use its helpers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_cone);
        startSetup();
        initUiButtons();

        D=findViewById(R.id.D);
        // ms.tw receives each input together with this activity as its TextWatcher.
        ms.tw(D, this);
        H=findViewById(R.id.H);
        ms.tw(H, this);
        level=findViewById(R.id.level);
        ms.tw(level, this);
        dens=findViewById(R.id.dens);
        ms.tw(dens, this);

        // Each format shows at most 3, 1 or 0 fractional digits respectively, in the device
        // locale's number style.
        formatThousandths=NumberFormat.getInstance();
        formatThousandths.setMaximumFractionDigits(3);
        formatTenths=NumberFormat.getInstance();
        formatTenths.setMaximumFractionDigits(1);
        formatWhole=NumberFormat.getInstance();
        formatWhole.setMaximumFractionDigits(0);

        result = findViewById(R.id.result);
        spD=findViewById(R.id.spD);
        spH=findViewById(R.id.spH);
        spLL=findViewById(R.id.spLL);
        // Each spinner gets its own adapter over the same unit list, so positions 0, 1 and 2 mean
        // the same unit on all three spinners.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spD.setAdapter(adapter);

        spD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Maps position to unit code position + 1 and reruns solve, so the result follows
                // the newly chosen unit. Any position past 2 leaves the code unchanged.
                switch (position) {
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

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spH.setAdapter(adapter1);

        spH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                switch (position) {
                    case 0:
                        unitH = 1;
                        solve();
                        break;
                    case 1:
                        unitH = 2;
                        solve();
                        break;
                    case 2:
                        unitH = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLL.setAdapter(adapter2);

        spLL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                switch (position) {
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

            @Override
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

    @Override
    public void afterTextChanged(Editable s) {
        // Any change to a watched input recomputes everything from the current field texts.
        solve();
    }

    @Override
    public void clean() {
        D.setText("");
        H.setText("");
        level.setText("");
        dens.setText("");
        result.setText("");
    }
}
