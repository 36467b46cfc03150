/*
 * Opens each converter screen by its id through the main screen's routing, types into one input
 * and reads its paired output. The tests check sample conversions, that an empty, lone-minus or
 * decimal-comma input leaves no result, that clearing one side leaves the other, and that the
 * calculator button starts the calculator. Every open builds a new activity, so no typed text
 * carries from one check to the next.
 */
package calculate.willmaze.ru.build_calculate.converters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The converters, opened by their ids as the converters page opens them through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /**
     * One main screen per test instance; every open call routes through it.
     */
    private final MainActivity main = AppStart.main();

    /**
     * The route yields only an intent, so the target class is loaded by name from its component.
     * asSubclass throws ClassCastException if that class is not an Activity, so a wrong route
     * fails here.
     */
    private Activity open(String id) throws ClassNotFoundException {
        Intent intent = AppStart.route(main, id);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /**
     * Types the value, checks the converted one, then empties the input: no result is left.
     */
    private void check(String id, int input, int output, String typed, String expected) throws Exception {
        Activity converter = open(id);
        EditText in = converter.findViewById(input);
        TextView out = converter.findViewById(output);
        in.setText(typed);
        // The id is the assertion message, so a failure names the converter that broke.
        assertEquals(id, expected, out.getText().toString());
        // Emptying the field must also empty the output, not leave the last value showing.
        in.setText("");
        assertEquals(id, "", out.getText().toString());
    }

    @Test
    public void eachConverterConvertsTypedValue() throws Exception {
        check("conv_celsius_far", R.id.in1, R.id.it1, "100", "212");
        check("conv_santim_inch", R.id.in1, R.id.it1, "2.54", "1");
        check("conv_meter_fut", R.id.in1, R.id.it1, "10", "32.81");
        check("conv_meter_yard", R.id.in2, R.id.it2, "10", "9.144");
        check("conv_kg_funt", R.id.in2, R.id.it2, "10", "4.536");
        check("conv_gram_funt", R.id.in1, R.id.it1, "1000", "2.205");
        check("conv_gram_unc", R.id.in1, R.id.it1, "100", "3.527");
        check("conv_joule_kilokal", R.id.in1, R.id.it1, "1000", "0.239");
        // 1 kWh = 3.6 MJ
        check("conv_joule_kvth", R.id.in2, R.id.it2, "2", "7,200,000");
        // This converter uses its own field ids rather than in1 and it1.
        check("conv_liter_pint", R.id.in1Litr, R.id.it1pintUK, "1", "1.759754");
        check("conv_liter_gallon", R.id.in2, R.id.it2, "10", "37.854");
        // The typed values are picked so that the output comes out as exactly 1.
        check("conv_mpa_kgs", R.id.in2, R.id.it2, "10.197162", "1");
        check("conv_mpa_funt", R.id.in2, R.id.it2, "145.03773", "1");
    }

    @Test
    public void loneMinusSignLeavesNoResultUntilDigitsFollow() throws Exception {
        Activity converter = open("conv_celsius_far");
        EditText top = converter.findViewById(R.id.in1);
        EditText bottom = converter.findViewById(R.id.in2);
        TextView topResult = converter.findViewById(R.id.it1);
        TextView bottomResult = converter.findViewById(R.id.it2);
        top.setText("-");
        bottom.setText("-");
        assertEquals("", topResult.getText().toString());
        assertEquals("", bottomResult.getText().toString());
        // Both fields are given the same value, and both results must read -40.
        top.setText("-40");
        bottom.setText("-40");
        assertEquals("-40", topResult.getText().toString());
        assertEquals("-40", bottomResult.getText().toString());
    }

    /**
     * Runs with the ru resource qualifier; conv_celsius_far is not in the list.
     */
    @Test
    @Config(qualifiers = "ru")
    public void decimalCommaLeavesNoResultInsteadOfCrashing() throws Exception {
        // A Russian keyboard types the decimal comma, which Float.parseFloat cannot read.
        for (String id : new String[] {"conv_santim_inch", "conv_meter_fut", "conv_meter_yard", "conv_kg_funt",
                "conv_gram_funt", "conv_gram_unc", "conv_joule_kilokal", "conv_joule_kvth", "conv_liter_pint",
                "conv_liter_gallon", "conv_mpa_kgs", "conv_mpa_funt"}) {
            Activity converter = open(id);
            // The pint converter needs the same special ids as in the first test.
            boolean pint = id.equals("conv_liter_pint");
            ((EditText) converter.findViewById(pint ? R.id.in1Litr : R.id.in1)).setText("1,5");
            TextView out = converter.findViewById(pint ? R.id.it1pintUK : R.id.it1);
            // "1,5" must give an empty output for every id in the list.
            assertEquals(id, "", out.getText().toString());
        }
    }

    @Test
    public void clearButtonEmptiesItsSide() throws Exception {
        Activity converter = open("conv_celsius_far");
        EditText top = converter.findViewById(R.id.in1);
        EditText bottom = converter.findViewById(R.id.in2);
        top.setText("0");
        // Bottom 50 gives 10, matching (50 − 32) × 5 / 9, the inverse of 100 giving 212 above.
        bottom.setText("50");
        // Clearing the top empties its field and its result only; the bottom's result stays.
        converter.findViewById(R.id.icClearTop).performClick();
        assertEquals("", top.getText().toString());
        assertEquals("", ((TextView) converter.findViewById(R.id.it1)).getText().toString());
        assertEquals("10", ((TextView) converter.findViewById(R.id.it2)).getText().toString());
    }

    @Test
    public void calculatorButtonOpensCalculator() throws Exception {
        Activity converter = open("conv_joule_kvth");
        converter.findViewById(R.id.ivCalcBtn).performClick();
        // Robolectric records the started intent without launching it, so only the target class
        // name is checked.
        Intent started = shadowOf(converter).getNextStartedActivity();
        assertEquals(Calculator.class.getName(), started.getComponent().getClassName());
    }
}
