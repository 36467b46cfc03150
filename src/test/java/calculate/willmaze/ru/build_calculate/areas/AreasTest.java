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

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.Random_Calc.RandomFundPlate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The areas page's screens, opened as their activities (MainActivity is not in the build yet):
 * sizes typed in metres unless a test picks another unit, results against hand computations.
 */
@RunWith(RobolectricTestRunner.class)
public class AreasTest {

    private static final int[] IN = {R.id.in1, R.id.in2, R.id.in3, R.id.in4, R.id.in5};
    private static final int[] FIN = {R.id.fin1, R.id.fin2, R.id.fin3, R.id.fin4, R.id.fin5};
    private static final int[] SP = {R.id.in1sp, R.id.in2sp, R.id.in3sp, R.id.in4sp, R.id.in5sp};

    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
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
    private static Activity metric(Class<? extends Activity> screen, String area, String perimeter, String... sizes) {
        Activity activity = open(screen);
        type(activity, IN, sizes);
        assertEquals(screen.getSimpleName(), activity.getString(R.string.pl_itog, area, perimeter), result(activity));
        return activity;
    }

    private static Activity imperial(Class<? extends Activity> screen) {
        Activity activity = open(screen);
        activity.findViewById(R.id.metricSwitch).performClick();
        return activity;
    }

    @Test
    public void eachScreenGivesAreaAndPerimeter() {
        metric(Circle_pl.class, "3.14", "6.28", "2");
        metric(Pl_Square.class, "25", "20", "5");
        metric(Pl_Pryamoug.class, "10", "13", "4", "2.5");
        metric(Pl_Triangle.class, "6", "12", "3", "4", "5");
        // height 2 between equal parallel sides 3: a 2 x 3 rectangle
        metric(Pl_Ukos.class, "6", "10", "2", "3", "3");
        // parallel sides 2 and 5, height 4: slanted side sqrt(16 + 9) = 5
        metric(Pl_Srez.class, "14", "16", "2", "4", "5");
        // 5 x 4 less the cut corner 3 x 3 / 2; cut edge sqrt(18) = 4.243
        metric(Pl_Trapec.class, "15.5", "16.24", "2", "1", "5", "4");
        // 3 x 8 under an arc of height 2 on chord 8: r = 5, angle 1.8546, segment 12.5 (1.8546 - 0.96)
        metric(Pl_Large_Arc.class, "35.18", "23.27", "2", "3", "8");
        // height 1 on chord 4: r = 2.5, segment 3.125 (1.8546 - 0.96), arc 4.636 plus the chord
        metric(Pl_Arc.class, "2.8", "8.64", "1", "4");
        // 4 x 3 wall under a 2.5-2.5-4 gable of height 1.5
        metric(Pl_Home.class, "15", "15", "2.5", "2.5", "3", "4");
        // 10 x 4 wall under a trapezoid 10 / 2 of height 7 - 4 = 3; slopes sqrt(9 + 16) = 5
        metric(Pl_Mansarda.class, "58", "30", "2", "7", "10", "4");
        metric(Pl_Ugolok.class, "38", "36", "2", "3", "8", "10");
        metric(Pl_T.class, "7", "16", "1", "3", "1", "4");
        // 6 x 1 base with two 2 x 3 arms
        metric(Pl_U.class, "18", "26", "2", "3", "1", "6", "3");
    }

    @Test
    public void plateButtonOpensSlabWithAreaAndPerimeter() {
        Activity rectangle = metric(Pl_Pryamoug.class, "10", "13", "4", "2.5");
        View plateBtn = rectangle.findViewById(R.id.calc_plate_btn);
        assertEquals(View.VISIBLE, plateBtn.getVisibility());
        plateBtn.performClick();
        Intent started = shadowOf(rectangle).getNextStartedActivity();
        assertEquals("10.00", started.getStringExtra("Avalue"));
        assertEquals("13.00", started.getStringExtra("Bvalue"));

        Activity plate = Robolectric.buildActivity(RandomFundPlate.class, started).setup().get();
        assertEquals(plate.getString(R.string.plita_random_1, "10.00"),
                ((TextView) plate.findViewById(R.id.Avalue)).getText().toString());
        ((EditText) plate.findViewById(R.id.in4)).setText("5000");
        ((EditText) plate.findViewById(R.id.in3)).setText("20");
        // 20 cm over 10 m²: 2 m³, 0.2 x 13 = 2.6 m² of sides, 2 x 2400 = 4800 kg,
        // 4800 kg / 100000 cm² = 0.048 kg/cm², 2 x 5000 = 10000
        assertEquals(plate.getString(R.string.rfp_all, "10", "13", "2", "2.6", "4,800", "0.05")
                + plate.getString(R.string.rfp_all_valute, "10,000", "руб"), result(plate));
    }

    @Test
    public void slabWithoutPriceCostsNothingAndWithoutThicknessShowsNothing() {
        Intent intent = new Intent().putExtra("Avalue", "10.00").putExtra("Bvalue", "13.00");
        Activity plate = Robolectric.buildActivity(RandomFundPlate.class, intent).setup().get();
        EditText thickness = plate.findViewById(R.id.in3);
        thickness.setText("10");
        assertEquals("0", ((EditText) plate.findViewById(R.id.in4)).getText().toString());
        assertTrue(result(plate).endsWith(plate.getString(R.string.rfp_all_valute, "0", "руб")));
        thickness.setText("");
        assertEquals("", result(plate));
    }

    @Test
    public void unitSpinnersReadCentimetresAndMillimetres() {
        Activity triangle = open(Pl_Triangle.class);
        int[] units = {1, 2, 1};
        for (int i = 0; i < units.length; i++) ((Spinner) triangle.findViewById(SP[i])).setSelection(units[i]);
        shadowOf(Looper.getMainLooper()).idle();
        type(triangle, IN, "300", "4000", "500");
        assertEquals(triangle.getString(R.string.pl_itog, "6", "12"), result(triangle));

        Activity u = open(Pl_U.class);
        for (int i = 0; i < 5; i++) ((Spinner) u.findViewById(SP[i])).setSelection(i == 4 ? 2 : 1);
        shadowOf(Looper.getMainLooper()).idle();
        type(u, IN, "200", "300", "100", "600", "3000");
        assertEquals(u.getString(R.string.pl_itog, "18", "26"), result(u));
    }

    @Test
    public void imperialSizesGoThroughTheFeetInchConverter() {
        Activity square = imperial(Pl_Square.class);
        type(square, FIN, "2'");
        assertEquals(square.getString(R.string.pl_itog_ft, "4", "8"), result(square));
        assertEquals(View.GONE, square.findViewById(R.id.calc_plate_btn).getVisibility());

        Activity rectangle = imperial(Pl_Pryamoug.class);
        type(rectangle, FIN, "10'", "8' 6\"");
        assertEquals(rectangle.getString(R.string.pl_itog_ft, "85", "37"), result(rectangle));

        // the same segment as in metres: chord and arc
        Activity arc = imperial(Pl_Arc.class);
        type(arc, FIN, "1'", "48\"");
        assertEquals(arc.getString(R.string.pl_itog_ft, "2.8", "8.64"), result(arc));

        Activity corner = imperial(Pl_Ugolok.class);
        type(corner, FIN, "2'", "3'", "8'", "10'");
        assertEquals(corner.getString(R.string.pl_itog_ft, "38", "36"), result(corner));
    }

    @Test
    public void emptyOrZeroFieldsGiveNoResult() {
        Activity rectangle = metric(Pl_Pryamoug.class, "10", "13", "4", "2.5");
        type(rectangle, IN, "4", "");
        assertEquals("", result(rectangle));
        rectangle.findViewById(R.id.ivClearBtn).performClick();
        assertEquals("", ((EditText) rectangle.findViewById(R.id.in1)).getText().toString());
        assertEquals(View.GONE, rectangle.findViewById(R.id.calc_plate_btn).getVisibility());

        Activity arc = open(Pl_Arc.class);
        type(arc, IN, "0", "4");
        assertEquals("", result(arc));

        Activity corner = imperial(Pl_Ugolok.class);
        type(corner, FIN, "2'", "3'");
        assertEquals(corner.getString(R.string.error_empty_fields), result(corner));
    }
}
