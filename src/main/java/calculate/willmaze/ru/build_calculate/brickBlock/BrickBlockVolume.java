/*
 * Works out how many bricks or blocks make up one cubic metre, either from a preset size chosen in
 * a spinner or from three millimetre values the user types. A spinner selection sets length, width
 * and height and calls solvem. Edits to the three fields reach afterTextChanged and call solve,
 * and both paths write to the same result view. The radio buttons switch which input panel is
 * visible and record the mode in chek. startSetup must run first: it sets mil, which solvem reads,
 * and creates the ms helper used while the fields are wired.
 */
package calculate.willmaze.ru.build_calculate.brickBlock;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class BrickBlockVolume extends CalcActivity implements TextWatcher {


    private double chek;
    private float length, width, height, volume;
    private float mil;
    private float count, lengthMm, widthMm, heightMm;
    private RadioButton spisok;
    private RadioButton svoi;
    private EditText in2;
    private EditText in3;
    private TextView result;
    private Spinner bbsize;
    private EditText in1;
    private LinearLayout mainsize;
    private LinearLayout sizes;
    private TextView res;
    private ImageView backBtn;
    private NumberFormat wholeFormat, threeDecimalFormat, oneDecimalFormat;
    public String valute;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Binds the toolbar views inherited from CalcActivity. hp is read inside the info lambda only
     * when it is clicked, so it just has to exist by then.
     */
    private void initUiButtons() {
        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(BrickBlockVolume.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener( v -> BrickBlockVolume.super.showFunctionView());
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

//    ПОДСЧЕТ
    private void solve(){
        // Blanking the result first means that an empty field, unparsable text or a zero volume
        // all leave it empty.
        res.setText("");
        if ( ( in1.length() == 0 ) | ( in2.length() == 0 ) | ( in3.length() == 0 ) ) {
            res.setText("");
        } else {
            // All three values are treated as millimetres, the same as the spinner presets.
            try {
                lengthMm = Float.parseFloat(in1.getText().toString());
                widthMm = Float.parseFloat(in2.getText().toString());
                heightMm = Float.parseFloat(in3.getText().toString());
            } catch (NumberFormatException e) {
                // If Float.parseFloat rejects any of the three texts, the calculation stops and
                // the result stays blank.
                return;
            }
            mil = 1000*1000;
            // 1,000,000 mm³ is one litre, so volume is in litres and 1000 / volume is pieces per
            // cubic metre. For example, 250 × 120 × 65 = 1,950,000 mm³ = 1.95 L, and 1000 / 1.95 ≈
            // 512.8.
            volume = lengthMm*widthMm*heightMm/mil;
            // A zero dimension gives zero volume, and returning here keeps the division below from
            // using it.
            if (volume == 0) {
                return;
            }
            count = 1000 / volume;
            res.setText(Html.fromHtml(getString(R.string.mbbv_volume, oneDecimalFormat.format(count))));
        }
    }

    /**
     * Uses the dimensions the spinner listener has just set and the mil value from startSetup.
     * Every preset dimension is positive, so there is no empty or zero check. For position 9, 390
     * × 190 × 188 = 13,930,800 mm³ ≈ 13.93 L, which gives about 71.8 per cubic metre.
     */
    private void solvem(){
        volume = (length * width * height) / mil;
        count = 1000 / volume;
        res.setText(Html.fromHtml(getString(R.string.mbbv_volume, oneDecimalFormat.format(count))));
    }


    private void startSetup() {
        // chek starts at 1, the same value onRadioButtonClicked records for the preset-list mode.
        chek = 1;
        mil = 1000*1000;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
    }

//    СБРОС
    @Override
    public void clean() {

        // Clearing the fields can reach solve through afterTextChanged, and with empty fields that
        // only blanks the result. The spinner selection and the visible panel are left as they
        // are.
        in1.setText("");
        in2.setText("");
        in3.setText("");
        res.setText("");
    }

//    ПЕРЕД СОЗДАНИЕМ АКТИВИТИ
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_brick_block_volume);
        // startSetup comes before the field wiring because ms.tw needs ms and solvem needs mil.
        startSetup();

        initUiButtons();

        res = findViewById(R.id.result);

//        ВЫПОДАЮЩЕЕ МЕНЮ
        bbsize = findViewById(R.id.bbsize);

        mainsize = findViewById(R.id.main_size);
        sizes = findViewById(R.id.sizes);

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in3 = findViewById(R.id.in3);
        ms.tw(in3, this);

        spisok = findViewById(R.id.spisok);
        svoi = findViewById(R.id.svoi);

        threeDecimalFormat = NumberFormat.getInstance();
        threeDecimalFormat.setMaximumFractionDigits(3);

        //  ПРИДЕЛ ПОСЛЕ ЗАПЯТОЙ
        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);

        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);

        // The metric preference defaults to si. Only the value imp reveals the notice view, and
        // the calculation stays in millimetres either way.
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String si = sPrefs.getString("metric", "si");
        if(si.equals("imp")) {
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }

        // The closed spinner uses a custom row layout, while the dropdown list uses the platform's
        // standard item layout.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.bbsize, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bbsize.setAdapter(adapter);


//      ОПРЕДЕЛЯЕТ КОГДА ВЫБРАЛИ ЭЛЕМЕНТ
        bbsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int position, long selectedId) {
               // Positions follow the order of R.array.bbsize, so adding or reordering entries
               // there needs matching cases here. Position 0 computes nothing and only clears the
               // result. Positions above 21 leave the previous result untouched.
               switch (position){
                   case 0:
                       res.setText("");
                       break;
                   case 1:
                       // Preset sizes are in millimetres, the same unit solve assumes for typed
                       // values, so both paths share the 1,000,000 divisor and give results in
                       // pieces per cubic metre.
                       length = 250f; width = 120f; height = 65f;
                       solvem();
                       break;
                   case 2:
                       length = 250f; width = 85f; height = 65f;
                       solvem();
                       break;
                   case 3:
                       length = 250f; width = 120f; height = 88f;
                       solvem();
                       break;
                   case 4:
                       length = 250f; width = 60f; height = 65f;
                       solvem();
                       break;
                   case 5:
                       length = 250f; width = 138f; height = 65f;
                       solvem();
                       break;
                   case 6:
                       length = 250f; width = 138f; height = 88f;
                       solvem();
                       break;
                   case 7:
                       length = 250f; width = 120f; height = 55f;
                       solvem();
                       break;
                   case 8:
                       length = 250f; width = 200f; height = 70f;
                       solvem();
                       break;
                   case 9:
                       length = 390f; width = 190f; height = 188f;
                       solvem();
                       break;
                   case 10:
                       length = 400f; width = 200f; height = 200f;
                       solvem();
                       break;
                   case 11:
                       length = 600f; width = 100f; height = 250f;
                       solvem();
                       break;
                   case 12:
                       length = 600f; width = 100f; height = 300f;
                       solvem();
                       break;
                   case 13:
                       length = 600f; width = 150f; height = 250f;
                       solvem();
                       break;
                   case 14:
                       length = 600f; width = 200f; height = 200f;
                       solvem();
                       break;
                   case 15:
                       length = 600f; width = 200f; height = 250f;
                       solvem();
                       break;
                   case 16:
                       length = 600f; width = 200f; height = 300f;
                       solvem();
                       break;
                   case 17:
                       length = 600f; width = 240f; height = 250f;
                       solvem();
                       break;
                   case 18:
                       length = 600f; width = 300f; height = 200f;
                       solvem();
                       break;
                   case 19:
                       length = 600f; width = 300f; height = 250f;
                       solvem();
                       break;
                   case 20:
                       length = 600f; width = 400f; height = 250f;
                       solvem();
                       break;
                   case 21:
                       length = 600f; width = 400f; height = 300f;
                       solvem();
                       break;
               }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    // Переключение между списком размеров и своими размерами
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onRadioButtonClicked(View view) {
        // chek changes only when the clicked button ends up checked. The panel switch and clearing
        // below run on every click of either button.
        boolean checked = ((RadioButton) view).isChecked();
        int id = view.getId();
        if (id == R.id.spisok) {
            if (checked) {
                chek = 1;
            }
            sizes.setVisibility(View.GONE);
            mainsize.setVisibility(View.VISIBLE);
            // Going back to the list empties the custom fields, so old typed values are not kept.
            // Each setText may also reach solve, which only blanks the result when the fields are
            // empty.
            in1.setText("");
            in2.setText("");
            in3.setText("");
            res.setText("");
        } else if (id == R.id.svoi) {
            if (checked) {
                chek = 2;
            }
            // Switching to custom sizes keeps any typed values but blanks the result, so a preset
            // result is not shown beside the custom fields. The next edit recomputes it.
            mainsize.setVisibility(View.GONE);
            sizes.setVisibility(View.VISIBLE);
            res.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onBackPressed() {
        // This screen creates no custom keyboard, so back does not first close one as BlockVolYD
        // does.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to any of the three fields recomputes from all three, whichever one s belongs
        // to.
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
