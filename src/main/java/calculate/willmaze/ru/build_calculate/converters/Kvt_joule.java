/*
 * Keeps two result lines in step with two inputs. onCreate loads the layout and sets up the
 * calculator and back buttons and the clear icons. It passes each input, with this activity as
 * TextWatcher, to ms.tw. After any text change both conversions rerun, each reading only its own
 * input and writing only its own result line, so one field never changes the other. An input that
 * is empty, or that parseFloat rejects, leaves its line blank.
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

/**
 * Two-way joule/kilowatt-hour converter using the factor 3600000 (J in one kWh), computed
 * entirely in float. The bottom field multiplies by it and the top field divides by it.
 */
public class Kvt_joule extends CalcActivity implements TextWatcher {
    EditText in1, in2;
    TextView it1, it2;
    ImageView icClearTop, icClearBottom;
    private ImageView ivCalcBtn, backBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_kvt_joule);

        // This call has to run before the ms.tw calls below, since ms is assigned inside it.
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
     * in2 is emptied first, so solveBottom hits its length check and blanks it2.
     */
    private void clearBottomFields() {
        in2.setText("");
        solveBottom();
    }

    /**
     * Works the same way as clearBottomFields, but for in1 and it1.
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
     * Multiplying by 3600000 can push large inputs past the float range: any input above roughly
     * 9.4e31 becomes Infinity.
     */
    private void solveBottom() {
        it2.setText("");
        if (in2.length() == 0)
            return;
        // Empty input is skipped, and text parseFloat cannot read leaves the result blank.
        float value;
        try {
            value = Float.parseFloat(in2.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: 2 * 3600000 = 7200000. A float holds integers exactly only up to 16777216, so
        // larger products come out rounded.
        value *= 3600000;
        it2.setText(ms.nF(value, 3));
    }

    /**
     * A blank in1 blanks it1 and returns before parsing. Small quotients such as 1 / 3600000 still
     * fit well within float range.
     */
    private void solveTop() {
        it1.setText("");
        if (in1.length() == 0)
            return;
        float value;
        try {
            value = Float.parseFloat(in1.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: 7200000 / 3600000 = 2.
        value /= 3600000;
        it1.setText(ms.nF(value, 3));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both directions rerun each time; s is not used to find the edited field.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solveTop();
        solveBottom();
    }
}
