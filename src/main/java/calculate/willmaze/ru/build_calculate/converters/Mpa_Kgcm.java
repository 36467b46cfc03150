/*
 * Screen that converts megapascals and kgf/cm² with the single factor topConst. in1 multiplied by
 * topConst is shown in it1, and in2 divided by it is shown in it2. The arithmetic stays in float
 * because topConst is a float, and ms.nF receives 8. initUiButtons must create ms before the
 * inputs are passed to ms.tw. After that, every text change reruns both independent conversions.
 */
package calculate.willmaze.ru.build_calculate.converters;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

public class Mpa_Kgcm extends CalcActivity implements TextWatcher {

    private ImageView ivCalcBtn;
    private ImageView backBtn;
    EditText in1; //МПа
    TextView it1;
    EditText in2; // кгс/см2
    TextView it2;
    /**
     * kgf/cm² per megapascal. It is multiplied in solveTop and divided in solveBottom, so the two
     * directions stay inverse.
     */
    float topConst = 10.197162f;

    ImageView icClearTop;
    ImageView icClearBottom;
    double a;
    double b;
    double c;
    double d;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.converters_mpa__kgcm);

        // код кнопки-калькулятора + назад
        initUiButtons();

        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        it1 = findViewById(R.id.it1);
        it2 = findViewById(R.id.it2);

        icClearTop = findViewById(R.id.icClearTop);
        icClearTop.setOnClickListener(v -> clearTopFields());
        icClearBottom = findViewById(R.id.icClearBottom);
        icClearBottom.setOnClickListener(v -> clearBottomFields());

    }

    private void clearTopFields() {
        // Emptying in1 and solving again clears it1.
        in1.setText("");
        solveTop();
    }

    private void clearBottomFields() {
        in2.setText("");
        solveBottom();
    }

    // код кнопки-калькулятора
    private void initUiButtons() {
        ms = new MainSolve();
        hp = new Helpfull();

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v3 -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        solveTop();
        solveBottom();
    }

    private void solveBottom() {
        // Blanking first means an empty or unparsable input never leaves a stale value.
        it2.setText("");
        if (in2.length() == 0) return;

        float c;
        try {
            // kgf/cm² to MPa, for example 100 / 10.197162 ≈ 9.80665.
            c = Float.parseFloat(String.valueOf(in2.getText())) / topConst;
        } catch (NumberFormatException e) {
            return;
        }
        it2.setText(ms.nF(c, 8));

    }

    private void solveTop() {
        it1.setText("");
        if (in1.length() == 0) return;

        float a;
        try {
            // MPa to kgf/cm², for example 2 * 10.197162 ≈ 20.3943.
            a = Float.parseFloat(String.valueOf(in1.getText())) * topConst;
        } catch (NumberFormatException e) {
            return;
        }
        it1.setText(ms.nF(a, 8));

    }
}
