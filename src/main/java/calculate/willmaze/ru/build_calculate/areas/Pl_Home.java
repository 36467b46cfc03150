/*
 * Computes the area and perimeter of a plan made of a triangle on a rectangle, as solveFoot shows.
 * The four sides come either as metric values with per-field unit spinners or as imperial values
 * typed on a custom keyboard. afterTextChanged is the TextWatcher handed to ms.tw with each field,
 * and onResume makes the same call; both route by FOOTRUN to solve, which takes its strings from
 * HomeSolve, or to solveFoot, which does the geometry itself. A successful metric solve keeps area
 * and perimeter strings for a button that opens RandomFundPlate. changeMetric swaps the inputs,
 * flips FOOTRUN and clears everything through clean.
 */
package calculate.willmaze.ru.build_calculate.areas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.Random_Calc.RandomFundPlate;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_home_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_home_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_home_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk4_home_pl;

public class Pl_Home extends CalcActivity implements TextWatcher {

    private CardView calcPlateBtn;
    /**
     * a–d are the metric inputs and fin1–fin4 the imperial ones; only the fin fields are bound to
     * the custom keyboard, and all eight are paired with this activity as their TextWatcher.
     */
    EditText a, b, c, d, fin1, fin2, fin3, fin4;
    TextView result;
    Spinner in1sp, in2sp, in3sp, in4sp;
    /**
     * Picks the solver for every edit and resume; only changeMetric sets it, and only after clean
     * has run, so the watchers fired by clean still use the previous mode.
     */
    Boolean FOOTRUN = false;
    /**
     * Scratch values for solveFoot: res1–res4 are overwritten on each call and, once all four
     * fields are filled, hold the sides after the division by 12.
     */
    float in1, in2, in3, in4, res1, res2, res3, res4, perim, area, x, z;
    /**
     * Area and perimeter strings from the last successful metric solve, read only when the plate
     * button is pressed; solveFoot leaves them untouched and clean sets both to empty strings.
     */
    String Val_area, Val_per;
    /**
     * Unit choices passed to HomeSolve next to each value; they start at 1, are public, and
     * nothing in this class assigns them.
     */
    public int in1S = 1, in2S = 1, in3S = 1, in4S = 1;


    public String in1hint;
    public String in2hint;
    public String in3hint;
    public String in4hint;
    private ImageView back_btn;

    // Запуск расчёта фундаментной плиты
    private void initPlateActivity(){
        // The plate screen gets the stored strings, not fresh values, so it sees whatever the last
        // metric solve or clean left in them.
        Intent plate_intent = new Intent(this, RandomFundPlate.class);
        plate_intent.putExtra("Avalue", Val_area);
        plate_intent.putExtra("Bvalue", Val_per);
        plate_intent.putExtra("plate_type", "plate_home");
        startActivity(plate_intent);
    }

    /**
     * Binds the header views inherited from CalcActivity and wires their clicks; the clear and
     * back buttons route through clean and onBackPressed, so they behave exactly like the mode
     * reset and the system back key.
     */
    private void initUiButtons(){
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch    = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(v -> changeMetric());
        tvSystemMetr    = findViewById(R.id.tvSystemMetr);
        tvSystemImp     = findViewById(R.id.tvSystemImp);
        calcFunctionView = findViewById(R.id.function_view);
        footParams      = findViewById(R.id.footParams);
        metricParams    = findViewById(R.id.metricParams);
        ftInfoBtn       = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(Pl_Home.this));
        ivCalcBtn       = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(Pl_Home.this, Calculator.class)));
        ivClearBtn      = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns        = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView()); // Как нажали на кнопки
        back_btn        = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(v -> onBackPressed());
        /* Остальное */
        mainScheme              = findViewById(R.id.main_scheme);
        purchaseNotCont         = findViewById(R.id.purchase_not_cont);
        purchaseExistCont       = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn          = findViewById(R.id.purchase_try_btn);
        purchaseActiveName      = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    private void startSetup(){
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl__home);
        // startSetup has to come before the field wiring below, because ms is first assigned there
        // and ms.tw is called on every field.
        startSetup();
        initUiButtons();
        /* Клавиатура */
        mCustomKeyboard= new InputKeyboard( this , R.id.keyboardview , R.xml.ftkbd);
        // Only the fin fields are handed to the custom keyboard; a–d keep the system input.
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

        a = findViewById(R.id.in1);
        ms.tw(a, this);

        b = findViewById(R.id.in2);
        ms.tw(b, this);

        c = findViewById(R.id.in3);
        ms.tw(c, this);

        d = findViewById(R.id.in4);
        ms.tw(d, this);

        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1, this);

        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);

        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this);

        fin4 = findViewById(R.id.fin4);
        ms.tw(fin4, this);

        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(v -> initPlateActivity());

        result = findViewById(R.id.result);
        in1sp = (Spinner)findViewById(R.id.in1sp);
        in2sp = (Spinner)findViewById(R.id.in2sp);
        in3sp = (Spinner)findViewById(R.id.in3sp);
        in4sp = (Spinner)findViewById(R.id.in4sp);

        // One adapter serves all four spinners, so they share the unit list from mat_lg_type; each
        // spinner still gets its own listener built around this activity.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in3sp.setAdapter(adapter);
        in4sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new clk1_home_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_home_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_home_pl(this));
        in4sp.setOnItemSelectedListener(new clk4_home_pl(this));

        setupMeasure();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The changed text is ignored; the whole active form is recomputed from its fields on
        // every change, whichever field was edited.
        if (FOOTRUN){
            solveFoot();
        }
        else {
            solve();
        }
    }

    public void solve(){
        // The result is blanked first. If any of a–d is empty, or the sides make no gable, nothing
        // else is written, so partial input shows an empty result rather than an error.
        result.setText("");
        calcPlateBtn.setVisibility(View.GONE);

        if (!a.getText().toString().equals("")  && !b.getText().toString().equals("")
            && !c.getText().toString().equals("")
            && !d.getText().toString().equals("")) {
            String[] mas = ms.HomeSolve(this, a.getText().toString(), in1S, b.getText().toString(), in2S,
            c.getText().toString(), in3S, d.getText().toString(), in4S);
            if (mas == null) return;
            // mas[0] is the display text, and mas[1] and mas[2] are the area and perimeter strings
            // kept for the plate screen.
            result.setText(mas[0]);
            Val_area = mas[1];
            Val_per = mas[2];
            calcPlateBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs after onCreate and again on every return, such as from the plate or calculator
        // screens, so the result is rebuilt from the fields for the current mode before the scheme
        // image loads.
        if (FOOTRUN){
            solveFoot();
        }
        else {
            solve();
        }
        loadScheme(R.mipmap.pl_home);
    }

    private void solveFoot(){
        result.setText("");

        // All four fields go through the converter before the emptiness check, so it runs on
        // partial input too; its results are used only once every field is filled.
        res1 = ac.converter(fin1.getText().toString(), fin1);
        res2 = ac.converter(fin2.getText().toString(), fin2);
        res3 = ac.converter(fin3.getText().toString(), fin3);
        res4 = ac.converter(fin4.getText().toString(), fin4);
        if (!fin1.getText().toString().equals("")  && !fin2.getText().toString().equals("")
                && !fin3.getText().toString().equals("") && !fin4.getText().toString().equals("")) {

            // Dividing before the geometry scales the perimeter by 1/12 and the area by 1/144
            // compared with the converter's raw values.
            res1 = res1/12;
            res2 = res2/12;
            res3 = res3/12;
            res4 = res4/12;

            // Площадь треугольника по формуле Герона
            float polups = (res4 + res1 + res2)/2;
            // Sides res4, res1 and res2 form the triangle, and res4 is shared with the res4 × res3
            // rectangle. Example 6, 5, 5: s = 8, 8·2·3·3 = 144, area 12. Sides that break the
            // triangle inequality make the product negative, Math.pow returns NaN and the result
            // stays blank.
            z = (float) Math.pow((polups - res2)*((polups - res4)*polups*(polups - res1)),0.5);
            if (Float.isNaN(z)) return;
            // The rectangle takes res4 as the base it shares with the triangle and res3 as its
            // height; with the 6, 5, 5 roof and res3 = 4 it adds 24, so the area is 36.
            x = res4*res3;
            area = z + x;
            // The outline counts the base once, both res3 walls and both roof sides, but not the
            // shared inner edge: for 6, 4, 5, 5 it is 6 + 4 + 4 + 5 + 5 = 24.
            perim = res4 + res3 + res3 + res1 + res2;


            // Only the display text is written here; Val_area, Val_per and the plate button keep
            // their previous state.
            result.setText(getString(R.string.pl_itog_ft, ms.nF(area, 2) , ms.nF(perim, 2)));
        }
        else{
            // Unlike solve, partial imperial input shows an explicit empty-fields message rather
            // than a blank result.
            result.setText(R.string.error_empty_fields);
        }
    }

    @Override
    public void changeMetric(){
        // The parent switch logic runs first, then clean empties every field while FOOTRUN still
        // holds the old mode, so the old solver runs during the clearing before the flag flips.
        super.changeMetric();
        // Any exception raised while switching is printed and not rethrown, so the switch tap does
        // not crash the screen.
        try{
            if(metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(Pl_Home.this, true, footParams, metricParams);

                FOOTRUN = true;

                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);

                // The analytics event is sent only on the switch into imperial mode.
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");}

            else{
                clean();
                hp.footUiChange(Pl_Home.this, false, footParams, metricParams);
                FOOTRUN = false;

                tvSystemMetr.setTypeface(null, Typeface.BOLD);
                tvSystemImp.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricDisableColor);
                tvSystemMetr.setTextColor(metricActiveColor);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void clean(){
        a.setText("");
        b.setText("");
        c.setText("");
        d.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        // Cleared after the fields because each reset fires the watcher, and solveFoot then writes
        // the empty-fields message; blanking here wipes it, and the plate strings and button are
        // reset last for the same reason.
        result.setText("");
        Val_area = "";
        Val_per = "";
        calcPlateBtn.setVisibility(View.GONE);
    }

    /**
     * The header back button and the system back key both land here, so a press first hides the
     * custom keyboard if it is showing and only a later press closes the screen.
     */
    @Override
    public void onBackPressed(){
        // Кастомная клавиатура
        if (mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard(); else this.finish();
    }

}
