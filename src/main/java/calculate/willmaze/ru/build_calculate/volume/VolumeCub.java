/*
 * Computes a rectangular box's volume from three side lengths, then the filled and free volumes
 * for an entered liquid level, and the liquid's mass for an entered density. Any input edit or
 * unit spinner selection calls solve. Solve parses every field again, scales the sides and the
 * level to metres through conversion and convlevel using the unit codes the spinners stored, and
 * rewrites the result text. The sides, unit codes and results are fields shared by these methods,
 * so conversion must follow parsing and come before any arithmetic. onCreate runs startSetup first
 * because the ms helper it creates is used when the inputs are set up.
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

/**
 * Implements TextWatcher so the activity itself is the watcher passed with each input; only
 * afterTextChanged acts.
 */
public class VolumeCub extends CalcActivity implements TextWatcher {
    EditText in1;
    EditText in2;
    EditText in3;
    EditText level;
    EditText dens;
    Spinner spA;
    Spinner spB;
    Spinner spC;
    Spinner spLL;

    public String valute;

    TextView result;
    TextView monitorText;
    private ImageView backBtn;

    /**
     * Results of the latest solve. sideA, sideB, sideC and ll hold metres once they have been
     * converted.
     */
    float volume;
    float sideA;
    float sideB;
    float sideC;
    float ll;
    float baseArea;
    float lateralArea;
    float cubeVolume;
    float cubeVolumeLitres;
    float liquidvolume;
    float mass;
    float density;
    float free;

    NumberFormat formatThousandths;
    NumberFormat formatTenths;
    NumberFormat formatWhole;

    /**
     * One unit code per spinner: 1 keeps a value as entered, 2 divides it by 100, 3 divides it by
     * 1000. Before any selection is reported the code is 0, which converts nothing.
     */
    double unitA;
    double unitB;
    double unitC;
    double unitLevel;


    /**
     * Binds the inherited toolbar views. The info button's listener uses hp, which startSetup sets
     * before this method is called.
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

        // The imperial notice shows only when the "metric" preference is "imp". Any exception, for
        // example a missing view, is printed and setup goes on.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // The purchase views are bound before setupSubsPrefs, which runs last.
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Creates the helpers held in the inherited fields hp, ms, ac and resObject, and reads the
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
     * The layout must be set before views are looked up, and startSetup must run before
     * initUiButtons and before ms.tw is used on the inputs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_kub);
        startSetup();
        initUiButtons();

        in1=findViewById(R.id.in1);
        // ms.tw receives each input with this activity as the TextWatcher.
        ms.tw(in1, this);
        in2=findViewById(R.id.in2);
        ms.tw(in2, this);
        in3=findViewById(R.id.in3);
        ms.tw(in3, this);
        level=findViewById(R.id.level);
        ms.tw(level, this);
        dens=findViewById(R.id.dens);
        ms.tw(dens, this);

        formatThousandths=NumberFormat.getInstance();
        formatThousandths.setMaximumFractionDigits(3);
        formatTenths=NumberFormat.getInstance();
        formatTenths.setMaximumFractionDigits(1);
        formatWhole=NumberFormat.getInstance();
        formatWhole.setMaximumFractionDigits(0);

        result = findViewById(R.id.result);
        spA=findViewById(R.id.spA);
        spB=findViewById(R.id.spB);
        spC=findViewById(R.id.spC);
        spLL=findViewById(R.id.spLL);

        // The adapter lists units from the mat_lg_type array; the position chosen in it becomes
        // the unit code in the listener below.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type,R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spA.setAdapter(adapter);

        spA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Position 0, 1 or 2 becomes unit code 1, 2 or 3, then solve reruns so the shown
                // figures match the new unit. Other positions leave the code as it was.
                switch (position) {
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

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spB.setAdapter(adapter1);

        spB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                switch (position) {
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

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spC.setAdapter(adapter2);

        spC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                switch (position) {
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

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // spLL is given the adapter already set on spA, so it offers the same unit list as the
        // side spinners.
        spLL.setAdapter(adapter);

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
        // Any edit to a watched input triggers a full recomputation from the current texts.
        solve();
    }

    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        dens.setText("");
        level.setText("");
        result.setText("");
    }

    /**
     * Scales each side in place by its own unit code, independently of the others. For example,
     * 120 with unitA 2 becomes 1.2, and 120 with unitA 3 becomes 0.12. Calling it twice per parse
     * would scale twice.
     */
    public void conversion() {
        //A из см и мм в м
        if (unitA == 2) {
            sideA = sideA/100;
        }
        if (unitA == 3) {
            sideA = sideA/1000;
        }
        //B из см и мм в м
        if (unitB == 2) {
            sideB = sideB/100;
        }
        if (unitB == 3) {
            sideB = sideB/1000;
        }
        //C из см и мм в м
        if (unitC == 2) {
            sideC = sideC/100;
        }
        if (unitC == 3) {
            sideC = sideC/1000;
        }
    }

    /**
     * Scales the level by unitLevel, so 500 with code 2 becomes 5.
     */
    public void convlevel () {
        //уровень из см и мм в м
        if (unitLevel == 2) {
            ll = ll/100;
        }
        if (unitLevel == 3) {
            ll = ll/1000;
        }
    }

    /**
     * Clears the result, then stops with nothing shown if any side is empty. Otherwise it prints
     * the volume, then the filled and free volumes only when a level is given, then the mass only
     * when a density is also given.
     */
    public void solve(){
        result.setText("");
        boolean anySideEmpty, sideAEmpty, sideBEmpty, sideCEmpty;

        sideAEmpty = in1.length() == 0;
        sideBEmpty = in2.length() == 0;
        sideCEmpty = in3.length() == 0;
        // A single empty side is enough to leave the result blank and return before any parsing.
        anySideEmpty = sideAEmpty | sideBEmpty | sideCEmpty;

        if(anySideEmpty){
            result.setText("");
            return;
        }

        sideA=Float.parseFloat(in1.getText().toString());
        sideB=Float.parseFloat(in2.getText().toString());
        sideC=Float.parseFloat(in3.getText().toString());

        // Must come before the products below, so every area and volume is in metres.
        conversion();

        // Example: sides 2, 3 and 1 m give 6 m³, which is 6000 as volume times 1000.
        cubeVolume = sideA * sideB * sideC;
        cubeVolumeLitres = cubeVolume * 1000;
        baseArea = sideA * sideB;
        // With the same sides, baseArea is 2·3 = 6 and lateralArea is 2·(2+3)·1 = 10, the combined
        // area of the four faces around side C.
        lateralArea = 2 * (sideA + sideB) * sideC;
        // volume mirrors cubeVolume, so volume times 1000 in the line below equals
        // cubeVolumeLitres.
        volume=cubeVolume;

        result.setText(Html.fromHtml(getString(R.string.volume_uni,
                                                formatThousandths.format(cubeVolume),
                                                formatThousandths.format(volume * 1000))));

        // Without a level, the volume line is the whole result.
        if(level.length()==0) return;

        ll=Float.parseFloat(level.getText().toString());
        convlevel();

        // The level is compared with sideA, both already in metres. A greater level replaces all
        // the text, volume line included, with the error message; an equal level passes.
        if(ll>sideA){
            result.setText(R.string.volume_error);
            return;
        }

        // The liquid fills the B by C face up to height ll. With B = 3, C = 1 and ll = 0.5 that is
        // 1.5 m³, leaving free = 6 − 1.5 = 4.5.
        liquidvolume=sideB*sideC*ll;
        free=volume-liquidvolume;

        // Appended as plain text after the HTML-formatted volume line. Each figure is shown as
        // computed and also times 1000.
        result.append(getString(R.string.volume_tank_res2,
                                formatThousandths.format(liquidvolume),
                                formatThousandths.format(liquidvolume * 1000),
                                formatThousandths.format(free),
                                formatThousandths.format(free * 1000)));

        if (dens.length() != 0) {
            density = Float.parseFloat(dens.getText().toString());
            // Density is taken as typed, without unit scaling, and simply multiplies the liquid
            // volume.
            mass = liquidvolume * density;
            result.append(getString(R.string.liquid_mass,
                                    formatThousandths.format(mass)));
        }
    }
}
