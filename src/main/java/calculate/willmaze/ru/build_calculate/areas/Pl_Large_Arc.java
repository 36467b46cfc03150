/*
 * Computes the area and perimeter of a plan made of a circular arc segment on a rectangle, as
 * solveFoot shows. The three sizes come either as metric values with unit spinners or as imperial
 * values on a custom keyboard. afterTextChanged, the TextWatcher handed with each field to ms.tw,
 * and onResume both route by FOOTRUN to solve, which takes its strings from LargeArc, or to
 * solveFoot, which does the geometry itself. A successful metric solve keeps area and perimeter
 * strings for the plate button, which opens RandomFundPlate with them. changeMetric swaps the
 * visible inputs, flips FOOTRUN and clears everything through clean.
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
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk1_arcL_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk2_arcL_pl;
import calculate.willmaze.ru.build_calculate.ui.Clickers.clk3_arcL_pl;

public class Pl_Large_Arc extends CalcActivity implements TextWatcher {

    TextView result; // Поле вывода
    private CardView calcPlateBtn;
    EditText a, b, c, fin1, fin2, fin3;
    Spinner in1sp, in2sp, in3sp;
    Boolean FOOTRUN = false;
    /**
     * Scratch values for solveFoot: dp1 ends as the arc radius and dp2 as the arc length, while
     * res1–res3 are overwritten on every call.
     */
    float in1, in2, in3, res1, res2, res3, dp1, dp2, perim, area;
    /**
     * Holds 2π as a float, used to turn the chord angle into the reflex angle when the arc passes
     * a semicircle.
     */
    float pi2 = (float) (3.14159265 * 2);
    /**
     * Strings from the last successful metric solve, read only by the plate button; clean resets
     * them to empty strings and solveFoot never sets them.
     */
    String Val_area, Val_per;
    public String in1hint;
    public String in2hint;
    public String in3hint;
    /**
     * Unit choices passed to LargeArc next to each value; they start at 1, are public, and nothing
     * in this class assigns them.
     */
    public int in1S = 1;
    public int in2S = 1;
    public int in3S = 1;

    private ImageView back_btn;

    // Запуск расчёта фундаментной плиты
    private void initPlateActivity(){
        Intent plate_intent = new Intent(this, RandomFundPlate.class);
        plate_intent.putExtra("Avalue", Val_area);
        plate_intent.putExtra("Bvalue", Val_per);
        // Apart from the layout and inputs, this tag is the only extra that tells the plate screen
        // which shape the strings belong to.
        plate_intent.putExtra("plate_type", "plate_arc_large");
        startActivity(plate_intent);
    }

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
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(Pl_Large_Arc.this));
        ivCalcBtn       = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(Pl_Large_Arc.this, Calculator.class)));
        ivClearBtn      = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns        = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView()); // Как нажали на кнопки
        back_btn        = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(v -> onBackPressed());
        /* Остальное */
        mainScheme = findViewById(R.id.main_scheme);
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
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
        setContentView(R.layout.pl__large__arc);
        // Must precede the field wiring, since ms is first assigned in startSetup and ms.tw is
        // called on each field below.
        startSetup();
        initUiButtons();
        /* Клавиатура */
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        // Only the three fin fields use the custom keyboard; a, b and c keep the system input.
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        a = findViewById(R.id.in1);
        ms.tw(a, this);
        b = findViewById(R.id.in2);
        ms.tw(b, this);
        c = findViewById(R.id.in3);
        ms.tw(c, this);
        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1, this);
        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);
        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this);

        calcPlateBtn = findViewById(R.id.calc_plate_btn);
        calcPlateBtn.setOnClickListener(v -> initPlateActivity());

        result = findViewById(R.id.result);
        in1sp = findViewById(R.id.in1sp);
        in2sp = findViewById(R.id.in2sp);
        in3sp = findViewById(R.id.in3sp);

        // All three spinners share one adapter and so one unit list, but each gets its own
        // listener around this activity.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in1sp.setAdapter(adapter);
        in2sp.setAdapter(adapter);
        in3sp.setAdapter(adapter);
        in1sp.setOnItemSelectedListener(new clk1_arcL_pl(this));
        in2sp.setOnItemSelectedListener(new clk2_arcL_pl(this));
        in3sp.setOnItemSelectedListener(new clk3_arcL_pl(this));

        setupMeasure();
    }

    public void solve() {
        // The result is blanked first; partial input, or a zero height, leaves it empty.
        result.setText("");
        // The plate button is hidden on every pass and shown again only after LargeArc returns a
        // non-null array.
        calcPlateBtn.setVisibility(View.GONE);
        if (!a.getText().toString().equals("")  && !b.getText().toString().equals("")
                && !c.getText().toString().equals("")) {
            String[] mas = ms.LargeArc(this, a.getText().toString(), in1S, b.getText().toString(), in2S,
                    c.getText().toString(), in3S);
            if (mas == null) return;
            // mas[0] is shown, and mas[1] and mas[2] become the area and perimeter strings for the
            // plate screen.
            result.setText(mas[0]);
            Val_area = mas[1];
            Val_per = mas[2];
            calcPlateBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (FOOTRUN){
            solveFoot();
        }
        else {
            solve();
        }
    }

    @Override
    public void onResume(){
        // Runs after onCreate and on each return from another screen, so the result is rebuilt for
        // the current mode before the scheme image loads.
        super.onResume();
        if (FOOTRUN){
            solveFoot();
        }
        else {
            solve();
        }
        loadScheme(R.mipmap.pl_large_arc);
    }

    private void solveFoot(){
        result.setText("");

        // The converter runs on every field before the emptiness check, but its values are used
        // only when all three are filled.
        res1 = ac.converter(fin1.getText().toString(), fin1);
        res2 = ac.converter(fin2.getText().toString(), fin2);
        res3 = ac.converter(fin3.getText().toString(), fin3);

        if (!fin1.getText().toString().equals("")  && !fin2.getText().toString().equals("")
                && !fin3.getText().toString().equals("")) {
            // res1 is the arc height and res3 the chord; a height above the chord is rejected, and
            // the shared division by 12 would not change this comparison.
            if (res1 > res3) {
                result.setText(R.string.error_size_a);
                return;
            }
            // A zero height is rejected because the radius divides by 8·res1.
            if (res1 == 0) {
                result.setText(R.string.error_size);
                return;
            }

            res1 = res1/12;
            res2 = res2/12;
            // For any positive height the radius h/2 + c²/(8h) is at least c/2, reaching it at h =
            // c/2, so the asin argument never exceeds 1; above that height the reflex branch takes
            // over.
            res3 = res3/12;
            // With height 2 and chord 8: radius = 1 + 64/16 = 5, angle = 2·asin(0.8) ≈ 1.855 rad,
            // arc length ≈ 9.27. With height 6 and chord 8, the height exceeds the radius ≈ 4.33,
            // so the angle becomes 2π − 2.35 ≈ 3.93.
            float rectArea = res2*res3;
            // radius
            dp1 = (float) ((res1/2) + (Math.pow(res3, 2)/(8*res1)));
            // angle
            float angle = (float) (2*Math.asin((res3/2)/dp1));
            // arc larger than a semicircle
            if (res1 > dp1) angle = pi2-angle;
            // arc length
            dp2 = dp1*angle;
            //perimeter
            perim = dp2 + res3 + res2 + res2;
            // area
            area = (float) (rectArea + (Math.pow(dp1, 2)/2)*(angle-Math.sin(angle)));

            // With height 2, chord 8 and res2 = 3: rectangle 24, segment 12.5·(1.855 − 0.960) ≈
            // 11.18, area ≈ 35.18, perimeter 9.27 + 8 + 3 + 3 ≈ 23.27.
            result.setText(getString(R.string.pl_itog_ft, ms.nF(area, 2) , ms.nF(perim, 2)));
        }
        else{
            // Partial imperial input gets an explicit message, while partial metric input leaves
            // the result blank.
            result.setText(R.string.error_empty_fields);
        }
    }

    @Override
    public void changeMetric(){
        // The parent runs first, then clean resets every field while FOOTRUN still names the old
        // mode, so the old solver fires during the reset before the flag changes.
        super.changeMetric();
        // Any exception while switching is printed and swallowed, so the tap on the switch does
        // not crash the screen.
        try{
            if(metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(Pl_Large_Arc.this, true, footParams, metricParams);
                FOOTRUN = true;

                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);

                // Logged only when switching into imperial mode.
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");}

            else{
                clean();
                hp.footUiChange(Pl_Large_Arc.this, false, footParams, metricParams);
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
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        // Blanked after the fields because their resets fire the watcher and solveFoot writes the
        // empty-fields message; clearing last removes it along with the stored strings and the
        // plate button.
        result.setText("");
        Val_area = "";
        Val_per = "";
        calcPlateBtn.setVisibility(View.GONE);
    }

    /**
     * Both the header back button and the system back key come here: a visible custom keyboard is
     * hidden first, and only a further press finishes the activity.
     */
    @Override
    public void onBackPressed(){
        // Кастомная клавиатура
        if (mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard(); else this.finish();
    }

}
