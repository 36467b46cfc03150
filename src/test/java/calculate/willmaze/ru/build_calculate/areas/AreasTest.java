package calculate.willmaze.ru.build_calculate.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.Random_Calc.RandomFundPlate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The areas page's screens, each opened by its card's id through MainActivity: sizes typed in
 * metres unless a test picks another unit, results against hand computations; the slab screen
 * opened by a screen's plate button.
 */
@RunWith(RobolectricTestRunner.class)
public class AreasTest {

    private static final int[] IN = {R.id.in1, R.id.in2, R.id.in3, R.id.in4, R.id.in5};
    private static final int[] FIN = {R.id.fin1, R.id.fin2, R.id.fin3, R.id.fin4, R.id.fin5};
    private static final int[] SP = {R.id.in1sp, R.id.in2sp, R.id.in3sp, R.id.in4sp, R.id.in5sp};

    private static Activity open(String id) {
        try {
            return AppStart.open(id);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int[] ids, String... sizes) {
        for (int i = 0; i < sizes.length; i++) ((EditText) screen.findViewById(ids[i])).setText(sizes[i]);
    }

    private static String result(Activity screen) {
        return ((TextView) screen.findViewById(R.id.result)).getText().toString();
    }

    /**
     * Opens the screen, types the metric sizes and checks area and perimeter in m² and m.
     */
    private static Activity metric(String id, String area, String perimeter, String... sizes) {
        Activity activity = open(id);
        type(activity, IN, sizes);
        assertEquals(id, activity.getString(R.string.pl_itog, area, perimeter), result(activity));
        return activity;
    }

    /** The slab screen that the area screen's plate button starts. */
    private static Activity plate(Activity area) {
        area.findViewById(R.id.calc_plate_btn).performClick();
        Intent started = shadowOf(area).getNextStartedActivity();
        return Robolectric.buildActivity(RandomFundPlate.class, started).setup().get();
    }

    private static Activity imperial(String id) {
        Activity activity = open(id);
        activity.findViewById(R.id.metricSwitch).performClick();
        return activity;
    }

    /** The gable wall and the triangle are checked below, with their plate buttons. */
    @Test
    public void eachScreenGivesAreaAndPerimeter() {
        metric("pl_circle", "3.14", "6.28", "2");
        metric("pl_square", "25", "20", "5");
        metric("pl_pryamoug", "10", "13", "4", "2.5");
        // height 2 between equal parallel sides 3: a 2 x 3 rectangle
        metric("pl_ukos", "6", "10", "2", "3", "3");
        // parallel sides 2 and 5, height 4: slanted side sqrt(16 + 9) = 5
        metric("pl_srez", "14", "16", "2", "4", "5");
        // 5 x 4 less the cut corner 3 x 3 / 2; cut edge sqrt(18) = 4.243
        metric("pl_trapec", "15.5", "16.24", "2", "1", "5", "4");
        // 3 x 8 under an arc of height 2 on chord 8: r = 5, angle 1.8546, segment 12.5 (1.8546 - 0.96)
        metric("pl_large_arc", "35.18", "23.27", "2", "3", "8");
        // height 1 on chord 4: r = 2.5, segment 3.125 (1.8546 - 0.96), arc 4.636 plus the chord
        metric("pl_arc", "2.8", "8.64", "1", "4");
        // 10 x 4 wall under a trapezoid 10 / 2 of height 7 - 4 = 3; slopes sqrt(9 + 16) = 5
        metric("pl_mansarda", "58", "30", "2", "7", "10", "4");
        metric("pl_ugolok", "38", "36", "2", "3", "8", "10");
        metric("pl_T", "7", "16", "1", "3", "1", "4");
        // 6 x 1 base with two 2 x 3 arms
        metric("pl_U", "18", "26", "2", "3", "1", "6", "3");
    }

    @Test
    public void plateButtonOpensSlabWithAreaAndPerimeter() {
        // 40 x 30 wall under a 25-25-40 gable of height 15: 1200 + 300; 40 + 30 + 30 + 25 + 25
        Activity home = metric("pl_home", "1,500", "150", "25", "25", "30", "40");
        assertEquals(View.VISIBLE, home.findViewById(R.id.calc_plate_btn).getVisibility());
        Activity plate = plate(home);
        assertEquals(plate.getString(R.string.plita_random_1, "1500.00"),
                ((TextView) plate.findViewById(R.id.Avalue)).getText().toString());
        ((EditText) plate.findViewById(R.id.in4)).setText("5000");
        ((EditText) plate.findViewById(R.id.in3)).setText("20");
        // 20 cm over 1500 m²: 300 m³, 0.2 x 150 = 30 m² of sides, 300 x 2400 = 720000 kg,
        // 720000 kg / 15000000 cm² = 0.048 kg/cm², 300 x 5000
        assertEquals(plate.getString(R.string.rfp_all, "1,500", "150", "300", "30", "720,000", "0.05")
                + plate.getString(R.string.rfp_all_valute, "1,500,000", "руб"), result(plate));

        // the triangle's solver hands on its figures in the same form
        Activity triangle = metric("pl_triangle", "2,400", "240", "60", "80", "100");
        triangle.findViewById(R.id.calc_plate_btn).performClick();
        assertEquals("2400.00", shadowOf(triangle).getNextStartedActivity().getStringExtra("Avalue"));
    }

    @Test
    public void slabWithoutPriceCostsNothingAndWithoutThicknessShowsNothing() {
        Activity plate = plate(metric("pl_pryamoug", "10", "13", "4", "2.5"));
        EditText thickness = plate.findViewById(R.id.in3);
        thickness.setText("10");
        assertEquals("0", ((EditText) plate.findViewById(R.id.in4)).getText().toString());
        assertTrue(result(plate).endsWith(plate.getString(R.string.rfp_all_valute, "0", "руб")));
        thickness.setText("");
        assertEquals("", result(plate));
    }

    @Test
    public void unitSpinnersReadCentimetresAndMillimetres() {
        Activity triangle = open("pl_triangle");
        int[] units = {1, 2, 1};
        for (int i = 0; i < units.length; i++) ((Spinner) triangle.findViewById(SP[i])).setSelection(units[i]);
        shadowOf(Looper.getMainLooper()).idle();
        type(triangle, IN, "300", "4000", "500");
        assertEquals(triangle.getString(R.string.pl_itog, "6", "12"), result(triangle));

        Activity u = open("pl_U");
        for (int i = 0; i < 5; i++) ((Spinner) u.findViewById(SP[i])).setSelection(i == 4 ? 2 : 1);
        shadowOf(Looper.getMainLooper()).idle();
        type(u, IN, "200", "300", "100", "600", "3000");
        assertEquals(u.getString(R.string.pl_itog, "18", "26"), result(u));
    }

    @Test
    public void imperialSizesGoThroughTheFeetInchConverter() {
        Activity square = imperial("pl_square");
        type(square, FIN, "2'");
        assertEquals(square.getString(R.string.pl_itog_ft, "4", "8"), result(square));
        assertEquals(View.GONE, square.findViewById(R.id.calc_plate_btn).getVisibility());

        Activity rectangle = imperial("pl_pryamoug");
        type(rectangle, FIN, "10'", "8' 6\"");
        assertEquals(rectangle.getString(R.string.pl_itog_ft, "85", "37"), result(rectangle));

        // the same segment as in metres: chord and arc
        Activity arc = imperial("pl_arc");
        type(arc, FIN, "1'", "48\"");
        assertEquals(arc.getString(R.string.pl_itog_ft, "2.8", "8.64"), result(arc));

        Activity corner = imperial("pl_ugolok");
        type(corner, FIN, "2'", "3'", "8'", "10'");
        assertEquals(corner.getString(R.string.pl_itog_ft, "38", "36"), result(corner));

        // the screens that tell of imperial units say so
        assertEquals(View.VISIBLE, imperial("pl_T").findViewById(R.id.usInfoCont).getVisibility());
    }

    @Test
    public void emptyOrZeroFieldsGiveNoResult() {
        Activity rectangle = metric("pl_pryamoug", "10", "13", "4", "2.5");
        type(rectangle, IN, "4", "");
        assertEquals("", result(rectangle));
        rectangle.findViewById(R.id.ivClearBtn).performClick();
        assertEquals("", ((EditText) rectangle.findViewById(R.id.in1)).getText().toString());
        assertEquals(View.GONE, rectangle.findViewById(R.id.calc_plate_btn).getVisibility());

        Activity arc = open("pl_arc");
        type(arc, IN, "0", "4");
        assertEquals("", result(arc));

        Activity corner = imperial("pl_ugolok");
        type(corner, FIN, "2'", "3'");
        assertEquals(corner.getString(R.string.error_empty_fields), result(corner));
    }

    @Test
    public void sidesThatMakeNoTriangleLeaveNoResult() {
        Activity triangle = open("pl_triangle");
        ((Spinner) triangle.findViewById(SP[2])).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // 5 cm, or a first key 0, beside 5 m and 6 m
        type(triangle, IN, "5", "6", "5");
        assertEquals("", result(triangle));
        type(triangle, IN, "5", "6", "0");
        assertEquals("", result(triangle));
        // 500 cm: 5-6-5, s = 8, area sqrt(8 x 3 x 2 x 3) = 12
        type(triangle, IN, "5", "6", "500");
        assertEquals(triangle.getString(R.string.pl_itog, "12", "16"), result(triangle));
    }

    @Test
    public void gableWiderThanItsRoofSidesLeavesNoResult() {
        Activity home = open("pl_home");
        type(home, IN, "3", "4", "2.5", "8");
        assertEquals("", result(home));
        // width 5: the 3-4-5 gable 6 on a 5 x 2.5 wall; 5 + 2.5 + 2.5 + 3 + 4
        type(home, IN, "3", "4", "2.5", "5");
        assertEquals(home.getString(R.string.pl_itog, "18.5", "17"), result(home));
    }

    @Test
    public void zeroArcHeightLeavesNoResult() {
        Activity arc = open("pl_large_arc");
        type(arc, IN, "0", "3", "8");
        assertEquals("", result(arc));
        type(arc, IN, "2");
        assertEquals(arc.getString(R.string.pl_itog, "35.18", "23.27"), result(arc));
    }

    @Test
    public void zeroArcHeightInFeetShowsAnError() {
        Activity arc = imperial("pl_arc");
        type(arc, FIN, "0'", "4'");
        assertEquals(arc.getString(R.string.error_size), result(arc));
        Activity large = imperial("pl_large_arc");
        type(large, FIN, "0'", "3'", "8'");
        assertEquals(large.getString(R.string.error_size), result(large));
        // in metres a zero written "0.00" leaves no result, as "0" does
        Activity metricArc = open("pl_arc");
        type(metricArc, IN, "0.00", "4");
        assertEquals("", result(metricArc));
    }

    /** A blank result hides the plate button, so no earlier figures reach the slab screen. */
    @Test
    public void clearingASizeHidesThePlateButton() {
        String[][] screens = {{"pl_circle", "2"}, {"pl_square", "5"}, {"pl_pryamoug", "4", "2.5"},
                {"pl_ukos", "2", "3", "3"}, {"pl_srez", "2", "4", "5"}, {"pl_trapec", "2", "1", "5", "4"},
                {"pl_large_arc", "2", "3", "8"}, {"pl_arc", "1", "4"}, {"pl_mansarda", "2", "7", "10", "4"},
                {"pl_ugolok", "2", "3", "8", "10"}, {"pl_T", "1", "3", "1", "4"}, {"pl_U", "2", "3", "1", "6", "3"},
                {"pl_home", "25", "25", "30", "40"}, {"pl_triangle", "60", "80", "100"}};
        for (String[] sizes : screens) {
            Activity screen = open(sizes[0]);
            type(screen, IN, Arrays.copyOfRange(sizes, 1, sizes.length));
            assertEquals(sizes[0], View.VISIBLE, screen.findViewById(R.id.calc_plate_btn).getVisibility());
            type(screen, IN, "");
            assertEquals(sizes[0], View.GONE, screen.findViewById(R.id.calc_plate_btn).getVisibility());
        }
    }

    @Test
    public void isoscelesTrapezoidLegsUseHalfTheDifference() {
        // height 3, parallel sides 2 and 6: legs sqrt(9 + 4), 2 + 6 + 2 x 3.606
        metric("pl_ukos", "12", "15.21", "3", "2", "6");
        Activity feet = imperial("pl_ukos");
        type(feet, FIN, "3'", "2'", "6'");
        assertEquals(feet.getString(R.string.pl_itog_ft, "12", "15.21"), result(feet));
    }

    /**
     * More opens the function view of each area screen and of the block volume screen, which
     * shares it; it holds no Share, Save or Copy button, as none is wired there.
     */
    @Test
    public void moreShowsNoDeadShareSaveOrCopyButton() {
        for (String id : new String[]{"pl_circle", "pl_mansarda", "pl_pryamoug", "pl_square", "pl_trapec",
                "pl_triangle", "pl_srez", "pl_T", "pl_U", "pl_ugolok", "pl_ukos", "pl_home", "pl_arc",
                "pl_large_arc", "block_volm3"}) {
            Activity screen = open(id);
            screen.findViewById(R.id.showBtns).performClick();
            View functionView = screen.findViewById(R.id.function_view);
            assertEquals(id, View.VISIBLE, functionView.getVisibility());
            for (int button : new int[]{R.id.ivShare, R.id.ivSave, R.id.ivCopy}) {
                assertTrue(id, functionView.findViewById(button) == null);
            }
        }
    }

    @Test
    public void gableWiderThanItsRoofSidesInFeetLeavesNoResult() {
        Activity home = imperial("pl_home");
        type(home, FIN, "3'", "4'", "3'", "8'");
        assertEquals("", result(home));
    }

    /**
     * A blank typed before the inch mark still reads the inches; a fraction missing its
     * denominator reads as nothing instead of stopping the screen.
     */
    @Test
    public void inchesWithABlankOrAnOpenFraction() {
        Activity square = imperial("pl_square");
        type(square, FIN, "24 \"");
        assertEquals(square.getString(R.string.pl_itog_ft, "4", "8"), result(square));
        type(square, FIN, "1/\"");
        assertEquals(square.getString(R.string.pl_itog_ft, "0", "0"), result(square));
        type(square, FIN, "2' 1/\"");
        assertEquals(square.getString(R.string.pl_itog_ft, "0", "0"), result(square));
    }
}
