/*
 * Checks MainSolve's area and perimeter formulas against the app's Robolectric context, with the
 * size unit given as an integer code. The tests assume code 1 is metres, 2 is centimetres and 3 is
 * millimetres. Index 1 of each result holds the area and index 2 the perimeter, both with two
 * decimals.
 */
package calculate.willmaze.ru.build_calculate.asolve;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainSolveTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MainSolve solve = new MainSolve();

    @Test
    public void rectangleInCentimetresGivesSquareMetres() {
        // 250 cm x 400 cm: 10 m2, perimeter 13 m.
        String[] result = solve.PrmSolve(context, "250", 2, "400", 2);
        assertEquals("10.00", result[1]);
        assertEquals("13.00", result[2]);
    }

    @Test
    public void squareInMillimetresAndCircleInMetres() {
        // 1500 mm is 1.5 m, so the area is 1.5² = 2.25 and the perimeter is 4 x 1.5 = 6.
        String[] square = solve.SqurSolve(context, "1500", 3);
        assertEquals("2.25", square[1]);
        assertEquals("6.00", square[2]);
        // The 2 is a diameter: π/4 x 2² = 3.14 and π x 2 = 6.28.
        String[] circle = solve.CircleSolve(context, "2", 1);
        assertEquals("3.14", circle[1]);
        assertEquals("6.28", circle[2]);
    }
}
