package calculate.willmaze.ru.build_calculate.converters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    private static Activity open(Class<? extends Activity> converter) {
        return Robolectric.buildActivity(converter).setup().get();
    }

    /**
     * Types the value, checks the converted one, then empties the input: no result is left.
     */
    private static void check(Class<? extends Activity> converter, int input, int output, String typed, String expected) {
        Activity activity = open(converter);
        EditText in = activity.findViewById(input);
        TextView out = activity.findViewById(output);
        in.setText(typed);
        assertEquals(converter.getSimpleName(), expected, out.getText().toString());
        in.setText("");
        assertEquals(converter.getSimpleName(), "", out.getText().toString());
    }

    @Test
    public void eachConverterConvertsTypedValue() {
        check(Celsium_farengheit.class, R.id.in1, R.id.it1, "100", "212");
        check(Santim_duim.class, R.id.in1, R.id.it1, "2.54", "1");
        check(Metr_fut.class, R.id.in1, R.id.it1, "10", "32.81");
        check(Metr_yard.class, R.id.in2, R.id.it2, "10", "9.144");
        check(Kilogramm_funt.class, R.id.in2, R.id.it2, "10", "4.536");
        check(Gramm_funt.class, R.id.in1, R.id.it1, "1000", "2.205");
        check(Gramm_uncii.class, R.id.in1, R.id.it1, "100", "3.527");
        check(Joule_Kilokall.class, R.id.in1, R.id.it1, "1000", "0.239");
        check(Kvt_joule.class, R.id.in2, R.id.it2, "2", "7,200,000");
        check(Litr_Pinta.class, R.id.in1Litr, R.id.it1pintUK, "1", "1.759754");
        check(Litr_gallon.class, R.id.in2, R.id.it2, "10", "37.852");
        check(Mpa_Kgcm.class, R.id.in2, R.id.it2, "10.197162", "1");
        check(Mpa_FntInch.class, R.id.in2, R.id.it2, "145.03773", "1");
    }

    @Test
    public void clearButtonEmptiesItsSide() {
        Activity activity = open(Celsium_farengheit.class);
        EditText top = activity.findViewById(R.id.in1);
        EditText bottom = activity.findViewById(R.id.in2);
        top.setText("0");
        bottom.setText("50");
        activity.findViewById(R.id.icClearTop).performClick();
        assertEquals("", top.getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.it1)).getText().toString());
        assertEquals("10", ((TextView) activity.findViewById(R.id.it2)).getText().toString());
    }

    @Test
    public void calculatorButtonOpensCalculator() {
        Activity activity = open(Kvt_joule.class);
        activity.findViewById(R.id.ivCalcBtn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Calculator.class.getName(), started.getComponent().getClassName());
    }
}
