/*
 * Converts temperatures both ways between two input fields, using the factor 1.8 and the offset
 * 32. onCreate loads the layout and sets up the calculator and back buttons. It then passes each
 * input, with this activity as the TextWatcher, to ms.tw. Every afterTextChanged call recomputes
 * both result lines from whatever both inputs hold, so the two directions never feed each other.
 * The clear icons empty one input and recompute its result line.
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

public class Celsium_farengheit extends CalcActivity implements TextWatcher {
    EditText in1, in2;
    TextView it1, it2;
    ImageView icClearTop, icClearBottom;
    private ImageView ivCalcBtn, backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_cels_far);

        // initUiButtons has to run before the ms.tw calls below, because it is where ms is
        // assigned.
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
        icClearBottom.setOnClickListener(v-> clearBottomFields());
    }

    /**
     * Emptying in2 and then calling solveBottom leaves it2 blank, because solveBottom returns
     * early on an empty length.
     */
    private void clearBottomFields() {
        in2.setText("");
        solveBottom();
    }

    private void clearTopFields() {
        in1.setText("");
        solveTop();
    }

    private void initUiButtons() {
        ms = new MainSolve();
        hp = new Helpfull();
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v-> onBackPressed());
    }

    /**
     * Subtracts 32 and divides by 1.8, writing the result to it2; for example, 212 becomes 180 and
     * then 100. The float value takes the double division through compound assignment, which
     * narrows the result back to float.
     */
    private void solveBottom() {
        it2.setText("");
        if (in2.length() == 0)
            return;
        // Text parseFloat cannot read yet, such as a lone minus sign, is left as an empty field.
        float value;
        try {
            value = Float.parseFloat(in2.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        value -= 32f;
        value /= 1.8;
        it2.setText(ms.nF(value, 3));
    }

    /**
     * Does the reverse of solveBottom: 100 times 1.8 is 180, and adding 32 gives 212. The float
     * from parseFloat is widened to double for the arithmetic and cast back to float for ms.nF.
     */
    private void solveTop() {
        it1.setText("");
        if (in1.length() == 0)
            return;
        double value;
        try {
            value = Float.parseFloat(in1.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        value *= 1.8;
        value += 32f;
        it1.setText(ms.nF((float) value, 3));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both directions rerun on every edit, and s is not used.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solveTop();
        solveBottom();
    }
}
