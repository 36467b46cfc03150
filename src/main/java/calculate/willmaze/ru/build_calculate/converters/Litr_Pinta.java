/*
 * Links three inputs, each with two result lines, through three float factors. Each solve method
 * reads only its own input and writes only its own pair of results, using ms.nF with 6 as the
 * second argument, so the blocks never feed one another. onCreate wires the layout, the buttons
 * and the three clear icons. It passes every input, with this activity as TextWatcher, to ms.tw.
 * afterTextChanged reruns all three blocks on any edit.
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

public class Litr_Pinta extends CalcActivity implements TextWatcher {

    EditText in1Litr, in2PintUsa, in3PintUk;
    TextView it1pintUSA, it1pintUK, it2litr, it2pintUk, it3litr, it3pintUSA;
    /**
     * UkPintUSA matches litrPintUSA / litrPintUK: 2.1133764 / 1.759754 is about 1.20095, so the
     * direct factor agrees with converting through the first field.
     */
    float litrPintUK = 1.759754f, litrPintUSA = 2.1133764f, UkPintUSA = 1.2009499f;
    ImageView icClear1, icClear2, icClear3;
    private ImageView ivCalcBtn, backBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_litr__pinta);

        // This call runs first because it assigns ms, which the ms.tw calls below use.
        initUiButtons();

        in1Litr = findViewById(R.id.in1Litr);
        ms.tw(in1Litr, this);
        in2PintUsa = findViewById(R.id.in2PintUsa);
        ms.tw(in2PintUsa, this);
        in3PintUk = findViewById(R.id.in3PintUk);
        ms.tw(in3PintUk, this);
        it1pintUSA = findViewById(R.id.it1pintUSA);
        it1pintUK = findViewById(R.id.it1pintUK);
        it2litr = findViewById(R.id.it2litr);
        it2pintUk = findViewById(R.id.it2pintUk);
        it3litr = findViewById(R.id.it3litr);
        it3pintUSA = findViewById(R.id.it3pintUSA);
        icClear1 = findViewById(R.id.icClear1);
        icClear1.setOnClickListener(v -> clearFields1());
        icClear2 = findViewById(R.id.icClear2);
        icClear2.setOnClickListener(v -> clearFields2());
        icClear3 = findViewById(R.id.icClear3);
        icClear3.setOnClickListener(v -> clearFields3());
    }

    /**
     * Each clear method empties one input and reruns only its own block, which blanks that block's
     * two results at the length check.
     */
    private void clearFields1() {
        in1Litr.setText("");
        solve1();
    }

    private void clearFields2() {
        in2PintUsa.setText("");
        solve2();
    }

    private void clearFields3() {
        in3PintUk.setText("");
        solve3();
    }

    private void initUiButtons() {
        ms = new MainSolve();
        hp = new Helpfull();
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v-> onBackPressed());
    }

    private void solve1() {
        it1pintUSA.setText("");
        it1pintUK.setText("");
        // Empty text returns here. Unreadable text such as a lone minus sign makes parseFloat
        // throw NumberFormatException, which also leaves the result lines blank.
        if (in1Litr.length() == 0)
            return;
        float value1;
        try {
            value1 = Float.parseFloat(in1Litr.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: an input of 1 gives 2.1133764 on it1pintUSA and 1.759754 on it1pintUK.
        float result1 = litrPintUSA * value1;
        float result2 = litrPintUK * value1;
        it1pintUSA.setText(ms.nF(result1, 6));
        it1pintUK.setText(ms.nF(result2, 6));
    }

    /**
     * Handles empty and unreadable input the same way as solve1, but for in2PintUsa.
     */
    private void solve2() {
        it2litr.setText("");
        it2pintUk.setText("");
        if (in2PintUsa.length() == 0)
            return;
        float value2;
        try {
            value2 = Float.parseFloat(in2PintUsa.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: 2.1133764 divided by litrPintUSA gives 1 on it2litr, and divided by UkPintUSA
        // gives about 1.759754 on it2pintUk.
        float result1 = value2 / litrPintUSA;
        float result2 = value2 / UkPintUSA;
        it2litr.setText(ms.nF(result1, 6));
        it2pintUk.setText(ms.nF(result2, 6));
    }

    private void solve3() {
        it3litr.setText("");
        it3pintUSA.setText("");
        if (in3PintUk.length() == 0)
            return;
        float value3;
        try {
            value3 = Float.parseFloat(in3PintUk.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: an input of 1 gives about 0.56826 on it3litr and 1.2009499 on it3pintUSA. The
        // second result multiplies by UkPintUSA where solve2 divides by it.
        float result1 = value3 / litrPintUK;
        float result2 = value3 * UkPintUSA;
        it3litr.setText(ms.nF(result1, 6));
        it3pintUSA.setText(ms.nF(result2, 6));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * All three blocks are recomputed on every change, since s is not used to pick out the edited
     * field. Each block is independent, so the call order does not matter.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve1();
        solve2();
        solve3();
    }
}
