/*
 * Drives the surface-pressure screen opened through AppStart.open and checks that its result text
 * follows each edit to the mass, area and gravity fields, with no button press between typing and
 * reading.
 */
package calculate.willmaze.ru.build_calculate.somethings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurfacePressureTest {

    @Test
    public void pressureOfAMassOnAnArea() throws Exception {
        SurfacePressure screen = AppStart.open("surf_press");
        EditText mass = screen.findViewById(R.id.inWeigth);
        EditText area = screen.findViewById(R.id.inArea);
        EditText gravity = screen.findViewById(R.id.inGrav);
        TextView result = screen.findViewById(R.id.result);
        // 100 kg x 9.80666 m/s2 on 2 m2 = 490.333 Pa = 0.49 kPa; 1 kgf/cm2 = 98066.5 Pa.
        mass.setText("100");
        area.setText("2");
        // Only mass and area are typed, so the gravity field must already hold the Earth value
        // that the Clear button later restores.
        assertEquals("Pressure:\n490.333 Pa\n0.49 kPa\n0.0049 bar\n0.005 atm\n0.005000005 kgf/cm²\n0.071116783 psi",
                result.getText().toString());
        // On the Moon (1.62 m/s2): 81 Pa.
        gravity.setText("1.62");
        // The first 15 characters cover the heading, its line break and the pascal line, so the
        // other units go unchecked here.
        assertEquals("Pressure:\n81 Pa", result.getText().toString().substring(0, 15));
        // An empty field leaves no result; clearing brings the Earth's gravity back.
        area.setText("");
        assertEquals("", result.getText().toString());
        screen.findViewById(R.id.ivClearBtn).performClick();
        assertEquals("9.80666", gravity.getText().toString());
    }
}
