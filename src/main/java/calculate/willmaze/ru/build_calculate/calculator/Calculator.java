/*
 * Runs a calculator screen. Each key appends to an expression buffer, equals parses that buffer
 * with a small recursive-descent parser and shows the result, and clear empties both. type keeps
 * doubled operators out of the buffer, and evaluate throws IllegalArgumentException on text it
 * cannot read. equals turns that exception, infinity or NaN into the error string. After a result
 * the buffer holds the shown number, so further keys build on it.
 */
package calculate.willmaze.ru.build_calculate.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The in-app calculator: digits, the four operations (× and ÷ before + and −), equals and clear.
 */
public class Calculator extends AppCompatActivity {

    /**
     * These are the Unicode minus, times and division signs, not ASCII, and the parser compares
     * against the same characters.
     */
    private static final String OPERATORS = "+−×÷";

    private TextView expressionView;
    private TextView resultView;
    private final StringBuilder expression = new StringBuilder();

    /**
     * Each of these buttons types its own label text, so the labels must be exactly the digits,
     * the point and the characters in OPERATORS.
     */
    private final int[] keys = {R.id.calc_key_0, R.id.calc_key_1, R.id.calc_key_2, R.id.calc_key_3,
            R.id.calc_key_4, R.id.calc_key_5, R.id.calc_key_6, R.id.calc_key_7, R.id.calc_key_8,
            R.id.calc_key_9, R.id.calc_key_point, R.id.calc_key_plus, R.id.calc_key_minus,
            R.id.calc_key_times, R.id.calc_key_divide};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_screen);
        expressionView = findViewById(R.id.calc_expression);
        resultView = findViewById(R.id.calc_result);
        for (int key : keys) {
            findViewById(key).setOnClickListener(v -> type(((TextView) v).getText().toString()));
        }
        findViewById(R.id.calc_key_equals).setOnClickListener(v -> equals());
        findViewById(R.id.calc_key_clear).setOnClickListener(v -> clear());
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Adds a digit, point or operator. An operator after an operator replaces it, and an
     * expression can start only with a number or a minus.
     */
    private void type(String key) {
        boolean isOperator = OPERATORS.contains(key);
        int length = expression.length();
        // Example: on an empty buffer × is ignored but − is kept. On a buffer holding only −, a
        // second − passes this test and then replaces the first, while × is ignored.
        if (isOperator && (length == 0 || length == 1 && OPERATORS.indexOf(expression.charAt(0)) >= 0)
                && !key.equals("−")) {
            return;
        } else if (isOperator && length > 0 && OPERATORS.indexOf(expression.charAt(length - 1)) >= 0) {
            expression.setLength(length - 1);
        }
        expression.append(key);
        expressionView.setText(expression);
        resultView.setText("");
    }

    private void equals() {
        if (expression.length() == 0) return;
        try {
            double value = evaluate(expression.toString());
            // Division by zero gives infinity (1÷0) or NaN (0÷0) instead of an exception, so it
            // has to be caught here.
            if (Double.isInfinite(value) || Double.isNaN(value)) {
                resultView.setText(R.string.calculator_error);
                return;
            }
            String shown = format(value);
            resultView.setText(shown);
            // The next keys continue from the result.
            expression.setLength(0);
            expression.append(shown.replace(",", ""));
        } catch (IllegalArgumentException e) {
            resultView.setText(R.string.calculator_error);
        }
    }

    private void clear() {
        expression.setLength(0);
        expressionView.setText("");
        resultView.setText("");
    }

    private static String format(double value) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(10);
        // The US locale gives a point as the separator, and grouping is off. The ASCII minus is
        // swapped for −, so a result such as −2.5 can be parsed again on the next equals.
        return format.format(value).replace("-", "−");
    }

    /**
     * Value of an expression of numbers and + − × ÷; a leading − negates the first number.
     */
    static double evaluate(String text) {
        Parser parser = new Parser(text);
        double value = parser.sum();
        // The parser stops at the first character it cannot use, so any leftover text means the
        // string as a whole was not an expression.
        if (parser.position != text.length()) throw new IllegalArgumentException(text);
        return value;
    }

    private static class Parser {
        private final String text;
        private int position;

        Parser(String text) {
            this.text = text;
        }

        /**
         * This is the lowest precedence: it adds or subtracts products left to right. For 2+3×4 it
         * reads 2, then the product 3×4 = 12, giving 14.
         */
        double sum() {
            double value = product();
            while (position < text.length()) {
                char op = text.charAt(position);
                if (op == '+') {
                    position++;
                    value += product();
                } else if (op == '−') {
                    position++;
                    value -= product();
                } else {
                    break;
                }
            }
            return value;
        }

        /**
         * Binds tighter than sum and runs left to right, so 8÷2÷2 is (8÷2)÷2 = 2.
         */
        double product() {
            double value = number();
            while (position < text.length()) {
                char op = text.charAt(position);
                if (op == '×') {
                    position++;
                    value *= number();
                } else if (op == '÷') {
                    position++;
                    value /= number();
                } else {
                    break;
                }
            }
            return value;
        }

        double number() {
            boolean negative = false;
            // A − here is a sign, not an operator, because sum has already consumed the − that
            // sits between terms.
            if (position < text.length() && text.charAt(position) == '−') {
                negative = true;
                position++;
            }
            int start = position;
            while (position < text.length()
                    && (Character.isDigit(text.charAt(position)) || text.charAt(position) == '.')) {
                position++;
            }
            // No digits, as after the trailing operator in 5+, is an error. 1.2.3 passes this
            // check, but Double.parseDouble then throws NumberFormatException, which is also an
            // IllegalArgumentException.
            if (start == position) throw new IllegalArgumentException(text);
            double value = Double.parseDouble(text.substring(start, position));
            return negative ? -value : value;
        }
    }
}
