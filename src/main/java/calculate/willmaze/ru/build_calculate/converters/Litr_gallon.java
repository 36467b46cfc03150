/*
 * Screen that converts litres and gallons in both directions at the same time. The top input in1
 * is divided by 3.7854 and shown in it1, and the bottom input in2 is multiplied by 3.7854 and
 * shown in it2. onCreate creates the helpers and buttons first, then passes each input to ms.tw
 * along with this activity as the TextWatcher. afterTextChanged then reruns both conversions on
 * every edit. Each conversion reads only its own input and writes only its own label, so the two
 * halves never feed into each other.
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

public class Litr_gallon extends CalcActivity implements TextWatcher {

    private ImageView ivCalcBtn;
    private ImageView backBtn;
    EditText in1; //литры
    TextView it1;
    EditText in2; //галлоны
    TextView it2;

    ImageView icClearTop;
    ImageView icClearBottom;
    MainSolve ms;
    Helpfull hp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_litr_gal);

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
        in1.setText("");
        // Solving again after the reset leaves it1 empty, because solveTop returns early on zero
        // length.
        solveTop();
    }

    private void clearBottomFields() {
        in2.setText("");
        solveBottom();
    }

    // код кнопки-калькулятора + назад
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
        // The output is cleared first, so an empty or unparsable input leaves it2 blank rather
        // than showing a stale value.
        it2.setText("");
        if (in2.length() == 0) return;

        // Gallons to litres, computed in double and narrowed to float, e.g. 2 * 3.7854 = 7.5708.
        float c;
        try {
            c = (float) (Float.parseFloat(String.valueOf(in2.getText())) * 3.7854);
        } catch (NumberFormatException e) {
            return;
        }
        it2.setText(ms.nF(c, 3));

    }

    private void solveTop() {
        it1.setText("");
        if (in1.length() == 0) return;

        float a;
        try {
            // Litres to gallons, for example 10 / 3.7854 ≈ 2.6417, computed in double and narrowed
            // to float before display.
            a = (float) (Float.parseFloat(String.valueOf(in1.getText())) / 3.7854);
        } catch (NumberFormatException e) {
            return;
        }
        it1.setText(ms.nF(a, 3));

    }
}
