/*
 * Computes the volume of a tank made of a box with base sc by sd and height h2 plus a frustum of
 * height h1 between that base and an sa by sb face. When a level is entered it also computes the
 * filled volume, the free volume and, given a density, the liquid mass. Each text field reports to
 * afterTextChanged, and each unit spinner stores a scale code. Both paths end in solve, which
 * re-reads every field from scratch, so each change recomputes everything from what is currently
 * on screen. startSetup must run before the fields are wired, because the wiring calls ms, which
 * it creates.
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

/**
 * Fields such as hp, ms, ac, resObject, calcFunctionView and the purchase views are assigned here
 * but not declared here, so they come from CalcActivity.
 */
public class VolumePyramCub  extends CalcActivity implements TextWatcher {

    /**
     * sideA to sideD, H1 and H2 are required before anything is shown; level and dens are optional
     * and only extend the result.
     */
    EditText sideA,sideB,sideC,sideD,H1,H2, level, dens;
    /**
     * Working copies that solve overwrites on every run; after conversion they hold the scaled
     * values, not the typed ones.
     */
    float mass, volume, ll, liquidvolume, free, sa,sb,sc,sd,tank;
    float h1,h2;
    float diameter, length;
    TextView result, mon;
    private ImageView backBtn;
    /**
     * Unit codes: 1 keeps the typed value, 2 divides it by 100 and 3 divides it by 1000. They are
     * set from spinner positions 0, 1 and 2.
     */
    double unitSideA = 1;
    double unitSideB = 1;
    double unitSideC = 1;
    double unitSideD = 1;
    double unitH1 = 1;
    double unitH2 = 1;
    double unitLevel = 1;
    /**
     * Scales in place, so it must run exactly once after each parse; a second call would divide
     * again. solve reparses first, so repeated runs never compound. Example: sa typed as 250 with
     * unitSideA 2 becomes 2.5.
     */
    private void conversion(){
        if (unitSideA==2)  sa = sa/100;
        if (unitSideA==3)  sa = sa/1000;
        if (unitSideB==2)  sb = sb/100;
        if (unitSideB==3)  sb = sb/1000;
        if (unitSideC==2)  sc = sc/100;
        if (unitSideC==3)  sc = sc/1000;
        if (unitSideD==2)  sd = sd/100;
        if (unitSideD==3)  sd = sd/1000;

        if (unitH1==2)  h1 = h1/100;
        if (unitH1==3)  h1 = h1/1000;
        if (unitH2==2)  h2 = h2/100;
        if (unitH2==3)  h2 = h2/1000;
    }
    /**
     * Keeps the last parsed density; it is only refreshed when dens is non-empty.
     */
    float density = 0;


    public String  valute;
    NumberFormat n;
    NumberFormat n1;
    NumberFormat n2;
    Spinner spA,spB,spC,spD, spH1, spH2, spLL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_pyram_cub);
        startSetup();
        initUiButtons();
        sideA =  findViewById(R.id.sideA);
        ms.tw(sideA, this);
        sideB =  findViewById(R.id.sideB);
        ms.tw(sideB, this);
        sideC =  findViewById(R.id.sideC);
        ms.tw(sideC, this);
        sideD =  findViewById(R.id.sideD);
        ms.tw(sideD, this);
        H1 =  findViewById(R.id.H1);
        ms.tw(H1, this);
        H2 =  findViewById(R.id.H2);
        ms.tw(H2, this);
        level =  findViewById(R.id.level);
        ms.tw(level, this);
        dens =  findViewById(R.id.dens);
        ms.tw(dens, this);


        // n, with at most three fraction digits, formats every number solve prints; 2.33333 prints
        // as 2.333, using the default locale's separators.
        n = NumberFormat.getInstance();
        n.setMaximumFractionDigits(3);
        n1 = NumberFormat.getInstance();
        n1.setMaximumFractionDigits(1);
        n2 = NumberFormat.getInstance();
        n2.setMaximumFractionDigits(0);

        // result is looked up before the spinner listeners are attached, because those listeners
        // call solve, which writes to result.
        result =  findViewById(R.id.result);

        spA =  findViewById(R.id.spA);
        spB =  findViewById(R.id.spB);
        spC =  findViewById(R.id.spC);
        spD =  findViewById(R.id.spD);
        spH1 =  findViewById(R.id.spH1);
        spH2 =  findViewById(R.id.spH2);
        spLL =  findViewById(R.id.spLL);

        // One adapter is shared by spA, spB and spC; each spinner lists the same unit choices from
        // mat_lg_type.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                        R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spA.setAdapter(adapter);
        spA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                // Maps position to unit code and recomputes at once. With no default branch, any
                // other position leaves the previous code in place.
                switch (selectedItemPosition) {
                    case 0:
                        unitSideA=1;
                        solve();
                        break;
                    case 1:
                        unitSideA=2;
                        solve();
                        break;
                    case 2:
                        unitSideA=3;
                        solve();
                        break;
                }
            }

            //переопределяем обязательный метод
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spB.setAdapter(adapter);
        spB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                switch (selectedItemPosition) {
                    case 0:
                        unitSideB=1;
                        solve();
                        break;
                    case 1:
                        unitSideB=2;
                        solve();
                        break;
                    case 2:
                        unitSideB=3;
                        solve();
                        break;
                }
            }

            //переопределяем обязательный метод
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spC.setAdapter(adapter);
        spC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                switch (selectedItemPosition) {
                    case 0:
                        unitSideC=1;
                        solve();
                        break;
                    case 1:
                        unitSideC=2;
                        solve();
                        break;
                    case 2:
                        unitSideC=3;
                        solve();
                        break;
                }
            }

            //переопределяем обязательный метод
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // spD gets its own adapter built from the same array, so it offers the same three choices.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spD.setAdapter(adapter1);
        spD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                switch (selectedItemPosition) {
                    case 0:
                        unitSideD=1;
                        solve();
                        break;
                    case 1:
                        unitSideD=2;
                        solve();
                        break;
                    case 2:
                        unitSideD=3;
                        solve();
                        break;
                }
            }

            //переопределяем обязательный метод
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // spH1 and spH2 scale the frustum height h1 and the box height h2 respectively.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spH1.setAdapter(adapter2);
        spH1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                switch (selectedItemPosition) {
                    case 0:
                        unitH1=1;
                        solve();
                        break;
                    case 1:
                        unitH1=2;
                        solve();
                        break;
                    case 2:
                        unitH1=3;
                        solve();
                        break;
                }
            }

            //переопределяем обязательный метод
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spH2.setAdapter(adapter4);
        spH2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                switch (selectedItemPosition) {
                    case 0:
                        unitH2=1;
                        solve();
                        break;
                    case 1:
                        unitH2=2;
                        solve();
                        break;
                    case 2:
                        unitH2=3;
                        solve();
                        break;
                }
            }

            //переопределяем обязательный метод
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // spLL's code is read only by convlevel, so it affects the liquid level and nothing else.
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spLL.setAdapter(adapter3);
        spLL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId)
            {
                switch (selectedItemPosition) {
                    case 0:
                        unitLevel=1;
                        solve();
                        break;
                    case 1:
                        unitLevel=2;
                        solve();
                        break;
                    case 2:
                        unitLevel=3;
                        solve();
                        break;
                }
            }

            //переопределяем обязательный метод
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



    }

    /**
     * Wires the shared toolbar: info dialog, calculator launch, clear, toggling the function view
     * and back. It also shows the metric-only notice and binds the subscription views before
     * setupSubsPrefs reads them.
     */
    private void initUiButtons(){
        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);
        ftInfoBtn = (TextView) findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));
        ivCalcBtn = (ImageView) findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = (ImageView) findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());
        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        try {
            // imperial units: show the notice that this calculator works in metric only
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
                nonImpInfo = (TextView) findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);
        purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);
        purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Applies to ll the same 100 or 1000 divisor that conversion applies to the sides, so the
     * level is compared in the same scaled unit as h1 and h2.
     */
    public void convlevel(){
        if (unitLevel == 2) ll = ll / 100;
        if (unitLevel == 3) ll = ll / 1000;
    }

    /**
     * Recomputes the whole result from the current fields. It returns early at each stage that
     * lacks input, so partial input shows only the parts that can be computed.
     */
    private void solve(){

        // Clearing first ensures an early return never leaves output from earlier values on
        // screen.
        result.setText("");

        // Any of the six required fields being empty blanks the result; level and dens are checked
        // later and are optional.
        if (sideA.length()==0 |sideB.length()==0|sideC.length()==0 |sideD.length()==0 |H1.length()==0 | H2.length()==0) {
            result.setText("");
            return;
        }

        sa =   Float.parseFloat(sideA.getText().toString());
        sb =   Float.parseFloat(sideB.getText().toString());
        sc =   Float.parseFloat(sideC.getText().toString());
        sd =   Float.parseFloat(sideD.getText().toString());
        h1 =   Float.parseFloat(H1.getText().toString());
        h2 =   Float.parseFloat(H2.getText().toString());


        // Must follow the parses, since it scales the freshly parsed values in place.
        conversion();

        // Box volume sc·sd·h2 plus the frustum formula h1·(S1+S2+√(S1·S2))/3. Example: sa=sb=1,
        // sc=sd=2, h1=3, h2=1 gives 4 + 3·(4+1+2)/3 = 11.
        volume = (float) (sc*sd*h2 +h1 *(sc*sd + sa*sb + Math.sqrt(sc * sd * sa * sb))/3);

        // Prints the volume twice, the second time multiplied by 1000, through an HTML-formatted
        // string; later lines are appended as plain text.
        result.setText(Html.fromHtml(getString(R.string.volume_uni, n.format(volume), n.format(volume * 1000))));

        // Without a level only the tank volume is shown.
        if (level.length()==0) {
            return;
        }




        // Parsed and then scaled by unitLevel before the height check, so the comparison uses
        // matching units.
        ll =    Float.parseFloat(level.getText().toString());
        convlevel();

        // The level cannot exceed the total height h1+h2. setText replaces the already shown
        // volume with the error. Example: h1=2, h2=1, ll=3.5 shows only the error.
        if (ll>h1+h2) {
            result.setText(R.string.volume_error);
            return;
        }

        // A level exactly equal to h1 takes this branch; the two conditions together cover every
        // level that passed the height check.
        if (ll<=h1){
            liquidvolume = SolveSupport.pyramh1(ll, h1, sa, sb, sc, sd);
        }


        if (ll>h1){
            liquidvolume = SolveSupport.pyramh2(ll, h1, sa, sb, sc, sd);
        }



        // Free space is the total volume minus the filled part; both use the same scaled units.
        free = volume- liquidvolume;
        result.append(getString(R.string.volume_tank_res2, n.format(liquidvolume), n.format(liquidvolume * 1000), n.format(free), n.format(free * 1000)));
        // Mass is the filled volume times the entered density and is appended only when a density
        // is typed.
        if (dens.length()!=0) {
            density =  Float.parseFloat(dens.getText().toString());
            mass = liquidvolume*density;
            result.append(getString(R.string.liquid_mass, n.format(mass)));
        }
    }

        // Начальная настройка помощников при старте активности
    private void startSetup(){
        //выяснить, какую модель денег использует пользователь
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        // Helpers are created per activity instance: hp serves the info button, and ms is called
        // by onCreate when wiring the fields.
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }


    /**
     * Filled volume of a frustum from the sa×sb face up to level ll. k is the fraction of h1
     * reached, and each side of the cross-section sk is interpolated linearly toward sc and sd.
     * Example: sa=sb=1, sc=sd=3, h1=2, ll=1 gives k=0.5, sk=2·2=4, sn=1 and a volume of
     * 1·(4+1+2)/3 ≈ 2.333.
     */
    public void liquidsolve(){
        float k=ll/h1;
        float sn = sa*sb;
        float sk = (sa+(sc-sa)*k)*(sb+(sd-sb)*k);


        //calculate volume of truncated pyramid

        liquidvolume  = (float) (ll*(sk+sn + Math.sqrt(sk * sn ))/3);

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {    }

    /**
     * Any edit in any of the eight registered fields triggers a full recompute through solve.
     */
    @Override
    public void afterTextChanged(Editable s) {

        solve();

    }

    /**
     * Each setText fires afterTextChanged, so solve runs repeatedly; once sideA is empty it
     * returns early, and the final line clears result.
     */
    @Override
    public void clean() {
        sideA.setText("");
        sideB.setText("");
        sideC.setText("");
        sideD.setText("");
        H1.setText("");
        H2.setText("");
        level.setText("");
        dens.setText("");
        result.setText("");
    }
}
