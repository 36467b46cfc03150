/*
 * Drives the calculator screen by tapping its key views in order and reading the result and
 * expression text views, covering operator precedence, carrying a result into the next sum,
 * division by zero and clearing.
 */
package calculate.willmaze.ru.build_calculate.calculator;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets a freshly set-up
     * calculator with empty fields.
     */
    private final Calculator calculator = Robolectric.buildActivity(Calculator.class).setup().get();

    /**
     * Keys are clicked in the order given, the same as tapping them one after another.
     */
    private void press(int... keys) {
        for (int key : keys) calculator.findViewById(key).performClick();
    }

    private String result() {
        return ((TextView) calculator.findViewById(R.id.calc_result)).getText().toString();
    }

    @Test
    public void multiplicationAndDivisionGoBeforeAdditionAndSubtraction() {
        // 2 + 3 × 4 − 9 ÷ 2 = 9.5
        press(R.id.calc_key_2, R.id.calc_key_plus, R.id.calc_key_3, R.id.calc_key_times, R.id.calc_key_4,
                R.id.calc_key_minus, R.id.calc_key_9, R.id.calc_key_divide, R.id.calc_key_2, R.id.calc_key_equals);
        // Traced: 3 × 4 = 12 and 9 ÷ 2 = 4.5 are worked out first, then 2 + 12 − 4.5 = 9.5.
        assertEquals("9.5", result());
        // The result goes on: 9.5 × 2 = 19
        press(R.id.calc_key_times, R.id.calc_key_2, R.id.calc_key_equals);
        assertEquals("19", result());
    }

    @Test
    public void divisionByZeroAndClear() {
        press(R.id.calc_key_1, R.id.calc_key_divide, R.id.calc_key_0, R.id.calc_key_equals);
        // The expected error text is read from the same string resource, so the check does not
        // depend on the wording.
        assertEquals(calculator.getString(R.string.calculator_error), result());
        press(R.id.calc_key_clear);
        assertEquals("", result());
        assertEquals("", ((TextView) calculator.findViewById(R.id.calc_expression)).getText().toString());
    }
}
