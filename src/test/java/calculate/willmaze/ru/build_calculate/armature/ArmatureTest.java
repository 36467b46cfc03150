package calculate.willmaze.ru.build_calculate.armature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rebar screens, opened from the metal page's rebar list: a diameter from the table, bar
 * length, count or total mass, price per tonne.
 */
@RunWith(RobolectricTestRunner.class)
public class ArmatureTest {

    private static void pick(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
    }

    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /** 10 mm (0.617 kg/m), 10 bars of 12 m, 45000 per tonne. */
    @Test
    public void quantityGivesLengthMassAndCost() throws Exception {
        Activity activity = AppStart.open("armat_kolvo");
        pick(activity, R.id.spinArm, 4);
        type(activity, R.id.inf2, "12");
        type(activity, R.id.inf3, "10");
        type(activity, R.id.inf4, "45000");
        assertEquals("Total length: 120 m\nMass of one bar: 7.4 kg\nTotal mass: 74.04 kg\n"
                + "Metres in one tonne: 1,620.75 m\nCost of one bar: 333.18 руб\nTotal cost: 3,331.8 руб",
                text(activity, R.id.result));
    }

    /** 100 kg of 10 mm bars of 12 m: 100 / 0.617 m, 100 / 7.404 bars, 45 per kg. */
    @Test
    public void weightGivesLengthBarsAndCost() throws Exception {
        Activity activity = AppStart.open("armat_ves");
        pick(activity, R.id.spin1, 4);
        type(activity, R.id.in2, "12");
        type(activity, R.id.in3, "100");
        type(activity, R.id.in4, "45000");
        assertEquals("Total length: 162.1 m\nNumber of bars: 13.5\nMetres in one tonne: 1,620.7 m\n"
                + "Cost of one bar: 333.18 руб\nTotal cost: 4,500 руб", text(activity, R.id.result));
    }

    /** 12 mm of GOST 5781-82 (0.888 kg/m, 1.131 cm²), 10 bars of 6 m, 50000 per tonne. */
    @Test
    public void gostTableGivesBarDataAndTotals() throws Exception {
        Activity activity = AppStart.open("armat_gost");
        pick(activity, R.id.spinArm, 3);
        type(activity, R.id.inf2, "6");
        type(activity, R.id.inf3, "10");
        type(activity, R.id.inf4, "50000");
        assertEquals("Mass of 1 m: 0.888 kg, cross-section: 1.131 cm²", text(activity, R.id.arminfo));
        assertEquals("Total length: 60 m\nMass of one bar: 5.328 kg\nTotal mass: 53.28 kg\n"
                + "Metres in one tonne: 1,126.1 m\nCost of one bar: 266.4 руб\nTotal cost: 2,664 руб",
                text(activity, R.id.result));
    }

    /** No diameter asks for one; a missing count gives nothing; a missing price counts as 0. */
    @Test
    public void diameterCountAndPriceRules() throws Exception {
        Activity activity = AppStart.open("armat_kolvo");
        type(activity, R.id.inf2, "12");
        type(activity, R.id.inf3, "10");
        assertEquals("Rebar diameter - ?", text(activity, R.id.result));

        pick(activity, R.id.spinArm, 4);
        type(activity, R.id.inf3, "");
        assertEquals("", text(activity, R.id.result));

        type(activity, R.id.inf3, "10");
        assertEquals("0", text(activity, R.id.inf4));
        assertEquals("Total length: 120 m\nMass of one bar: 7.4 kg\nTotal mass: 74.04 kg\n"
                + "Metres in one tonne: 1,620.75 m\nCost of one bar: 0 руб\nTotal cost: 0 руб",
                text(activity, R.id.result));
    }

    /** By mass with no diameter chosen: the screen asks for one instead of counting bars. */
    @Test
    public void weightWithoutDiameterAsksForIt() throws Exception {
        Activity activity = AppStart.open("armat_ves");
        type(activity, R.id.in2, "11.7");
        type(activity, R.id.in3, "250");
        assertEquals("Rebar diameter - ?", text(activity, R.id.result));
    }

    /** GOST 5781-82 cross-sections: π/4 x 3.2² = 8.04 cm², π/4 x 4.5² = 15.9 cm². */
    @Test
    public void gostTableCrossSectionsOf32And45() throws Exception {
        Activity activity = AppStart.open("armat_gost");
        pick(activity, R.id.spinArm, 11);
        assertEquals("Mass of 1 m: 6.31 kg, cross-section: 8.04 cm²", text(activity, R.id.arminfo));
        pick(activity, R.id.spinArm, 14);
        assertEquals("Mass of 1 m: 12.48 kg, cross-section: 15.9 cm²", text(activity, R.id.arminfo));
    }

    /** A bar length written with a decimal comma gives no result on each rebar screen. */
    @Test
    public void decimalCommaGivesNoResult() throws Exception {
        String[] screens = {"armat_kolvo", "armat_ves", "armat_gost"};
        int[][] views = {{R.id.spinArm, R.id.inf2, R.id.inf3}, {R.id.spin1, R.id.in2, R.id.in3},
                {R.id.spinArm, R.id.inf2, R.id.inf3}};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = AppStart.open(screens[i]);
            pick(activity, views[i][0], 4);
            type(activity, views[i][2], "10");
            type(activity, views[i][1], "11,7");
            assertEquals(screens[i], "", text(activity, R.id.result));
        }
    }
}
