/*
 * Converts between two fields with the factor 0.4536, arranged the opposite way to the other
 * two-field converters here: the top input is divided by it and the bottom input is multiplied by
 * it. onCreate wires the layout, the buttons and the clear icons. It passes both inputs, with this
 * activity as TextWatcher, to ms.tw. Each afterTextChanged call recomputes both result lines from
 * the current inputs.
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

public class Kilogramm_funt extends CalcActivity implements TextWatcher {

    /**
     * hp and ms are declared in this class, and initUiButtons assigns these fields before the
     * ms.tw calls in onCreate use them.
     */
    Helpfull hp;
    MainSolve ms;
    EditText in1, in2;
    TextView it1, it2;
    ImageView icClearTop, icClearBottom;
    private ImageView ivCalcBtn, backBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_kilo_funt);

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

    private void clearBottomFields() {
        in2.setText("");
        solveBottom();
    }

    /**
     * Blanking in1 and then calling solveTop empties it1 through the length check.
     */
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
     * Example: 10 * 0.4536 = 4.536, computed in double and cast to float for ms.nF.
     */
    private void solveBottom() {
        it2.setText("");
        if (in2.length() == 0)
            return;
        // Empty text returns early; unreadable text such as "." leaves the result blank.
        double value;
        try {
            value = Float.parseFloat(in2.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        value *= 0.4536;
        it2.setText(ms.nF((float) value, 3));
    }

    /**
     * Example: 0.4536 / 0.4536 = 1, and 1 / 0.4536 gives about 2.2046. A blank in1 blanks it1
     * before any parse.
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
        value /= 0.4536;
        it1.setText(ms.nF((float) value, 3));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both conversions rerun on any edit, and s is not used.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solveTop();
        solveBottom();
    }
}
