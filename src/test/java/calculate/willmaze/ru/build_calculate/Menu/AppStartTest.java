package calculate.willmaze.ru.build_calculate.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_Square;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void aRowIdOpensItsCalculatorWhichComputes() throws Exception {
        Pl_Square square = AppStart.open("pl_square");
        ((EditText) square.findViewById(R.id.in1)).setText("3");
        String result = ((TextView) square.findViewById(R.id.result)).getText().toString();
        assertTrue(result, result.contains("9"));
        assertTrue(result, result.contains("12"));
    }
}
