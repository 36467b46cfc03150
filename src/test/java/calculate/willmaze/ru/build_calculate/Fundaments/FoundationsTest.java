package calculate.willmaze.ru.build_calculate.Fundaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;

import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Slab and strip foundations, each opened from the foundations list as the app does: typical
 * sizes read against a hand computation, then imperial input, empty fields and the concrete
 * choice of the slab.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationsTest {

    /** The screen as a row of the foundations list opens it, through MainActivity. */
    private static <T extends Activity> T open(String id) throws Exception {
        T activity = AppStart.open(id);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void contains(String text, String... lines) {
        for (String line : lines) assertTrue(line + " in:\n" + text, text.contains(line));
    }

    private static Activity imperial(String id) throws Exception {
        Activity activity = open(id);
        activity.findViewById(R.id.metricSwitch).performClick();
        return activity;
    }

    @Test
    public void slabFoundationInMetresAndCentimetres() throws Exception {
        // 8 m x 12 m, 45 cm thick (the thickness unit starts on cm): 96 m2, 43.2 m3, perimeter
        // 40 m, sides 40 x 0.45 = 18 m2, 2400 kg/m3 x 43.2 = 103680 kg over 960000 cm2 = 0.108,
        // 43.2 m3 at 3960 = 171072.
        FundPlita plate = open("fd_plate");
        type(plate, R.id.in1, "8");
        type(plate, R.id.in2, "12");
        type(plate, R.id.in3, "45");
        type(plate, R.id.in4, "3960");
        contains(text(plate, R.id.result), "Base area: 96 m²", "Concrete volume: 43.2 m³", "Perimeter: 40 m",
                "Side surface area: 18 m²", "Concrete weight: 103,680 kg", "Load on the ground: 0.108 kg/cm²",
                "Cost of the concrete: 171,072 руб");

        // The concrete choice names the volume and the picked grade, cement, sand, stone, mobility.
        plate.findViewById(R.id.concreteSwitch).performClick();
        assertEquals("For 43.2 m³ of concrete M200: Cement M400, Medium sand, Crushed stone 10–20 mm, mobility P2",
                text(plate, R.id.concrete_result));
        ChipGroup marks = plate.findViewById(R.id.concrete_mark_chips);
        marks.check(marks.getChildAt(4).getId());
        assertTrue(text(plate, R.id.concrete_result).contains("of concrete M300:"));

        // Without the thickness there is no result, only the request to fill the fields.
        type(plate, R.id.in3, "");
        assertEquals("Fill in all the fields", text(plate, R.id.result));
    }

    @Test
    public void slabFoundationInFeetAndInches() throws Exception {
        // 10' x 20' x 6": 200 sq ft, 100 cu ft = 3.7 cu yd, perimeter 60 ft, sides 30 sq ft,
        // 4057 lb/cu yd x 3.704 = 15025.9 lb = 6816 kg over 28800 sq in = 0.522; 3.704 x 100.
        Activity plate = imperial("fd_plate");
        type(plate, R.id.fin1, "10'");
        type(plate, R.id.fin2, "20'");
        type(plate, R.id.fin3, "6\"");
        type(plate, R.id.fin4, "100");
        contains(text(plate, R.id.result), "Base area: 200 sq ft", "Concrete volume: 100 cu ft (3.7 cu yd)",
                "Perimeter: 60 ft", "Side surface area: 30 sq ft", "Concrete weight: 15,025.9 lb (6,816 kg)",
                "Load on the ground: 0.522 lb/sq in", "Cost of the concrete: 370.4 руб");
    }

    @Test
    public void stripFoundationsInMetresAndCentimetres() throws Exception {
        // Lengths in m, depth and thickness in cm. Outer perimeter 2(A + B), concrete 2400 kg/m3.
        // One strip, 8 x 10 m, 50 cm thick, 150 cm deep: 80 - 7 x 9 = 17 m2, 25.5 m3, 61200 kg,
        // 61200 / 170000 cm2 = 0.36, at 3960 = 100980.
        Activity strip = open("fd_lent");
        typeStrip(strip, "8", "10", "150", "50", "3960");
        contains(text(strip, R.id.result), "Area of the strip: 17 m²", "Side surface area: 54 m²",
                "Concrete volume: 25.5 m³", "Outer perimeter: 36 m", "Concrete weight: 61,200 kg",
                "Load on the ground: 0.36 kg/cm²", "Cost of the concrete: 100,980 руб");

        // One inner wall, 8 x 12 m, 160 cm deep: 96 - 77 + 7 x 0.5 = 22.5 m2, 36 m3, 86400 kg.
        strip = open("fd_lent_x2");
        typeStrip(strip, "8", "12", "160", "50", "4600");
        contains(text(strip, R.id.result), "Area of the strip: 22.5 m²", "Side surface area: 64 m²",
                "Concrete volume: 36 m³", "Concrete weight: 86,400 kg", "Load on the ground: 0.384 kg/cm²",
                "Cost of the concrete: 165,600 руб");

        // Two inner walls, the second 4 m long: 22.5 + 4 x 0.5 = 24.5 m2, 39.2 m3, 94080 kg.
        strip = open("fd_lent_x3");
        type(strip, R.id.in6, "4");
        typeStrip(strip, "8", "12", "160", "50", "4600");
        contains(text(strip, R.id.result), "Area of the strip: 24.5 m²", "Concrete volume: 39.2 m³",
                "Concrete weight: 94,080 kg", "Cost of the concrete: 180,320 руб");

        // Crossed walls, 60 cm thick: 96 - 6.8 x 10.8 + 6.8 x 0.6 + 10.2 x 0.6 = 32.76 m2,
        // 52.416 m3, 125798.4 kg, at 5400 = 283046.4.
        strip = open("fd_lent_x4");
        typeStrip(strip, "8", "12", "160", "60", "5400");
        contains(text(strip, R.id.result), "Area of the strip: 32.8 m²", "Concrete volume: 52.4 m³",
                "Concrete weight: 125,798.4 kg", "Load on the ground: 0.384 kg/cm²",
                "Cost of the concrete: 283,046.4 руб");
    }

    @Test
    public void stripFoundationWithACommaShowsNoResult() throws Exception {
        Activity strip = open("fd_lent_x2");
        typeStrip(strip, "8,5", "12", "160", "50", "");
        assertEquals("", text(strip, R.id.result));
    }

    @Test
    public void stripFoundationInFeetKeepsItsResultOnReturn() throws Exception {
        ActivityController<FundLenta> controller =
                Robolectric.buildActivity(FundLenta.class, AppStart.route(AppStart.main(), "fd_lent")).setup();
        FundLenta strip = controller.get();
        strip.findViewById(R.id.metricSwitch).performClick();
        type(strip, R.id.fin1, "8'");
        type(strip, R.id.fin2, "10'");
        type(strip, R.id.fin3, "18\"");
        type(strip, R.id.fin4, "6\"");
        controller.pause().resume();
        contains(text(strip, R.id.result), "Area of the strip: 17 sq ft");
    }

    private static void typeStrip(Activity strip, String length, String width, String depth, String thickness, String price) {
        type(strip, R.id.in1, length);
        type(strip, R.id.in2, width);
        type(strip, R.id.in3, depth);
        type(strip, R.id.in4, thickness);
        type(strip, R.id.in5, price);
    }

    @Test
    public void stripFoundationInFeetAndEmptyFields() throws Exception {
        // Metric: an empty depth leaves no result, and the price is optional.
        Activity strip = open("fd_lent");
        typeStrip(strip, "8", "10", "", "50", "");
        assertEquals("", text(strip, R.id.result));
        type(strip, R.id.in3, "150");
        assertTrue(text(strip, R.id.result).startsWith("Area of the strip: 17 m²"));
        assertTrue(!text(strip, R.id.result).contains("Cost"));

        // 8' x 10', 6" thick, 18" deep: 80 - 7 x 9 = 17 sq ft, 25.5 cu ft = 0.944 cu yd,
        // 4057 x 0.944 = 3831.6 lb over 17 x 144 sq in = 1.565; 0.944 cu yd at 150 = 141.7.
        strip = imperial("fd_lent");
        type(strip, R.id.fin1, "8'");
        type(strip, R.id.fin2, "10'");
        type(strip, R.id.fin3, "18\"");
        assertEquals("Fill in all the fields", text(strip, R.id.result));
        type(strip, R.id.fin4, "6\"");
        type(strip, R.id.fin5, "150");
        contains(text(strip, R.id.result), "Area of the strip: 17 sq ft", "Side surface area: 54 sq ft",
                "Concrete volume: 0.9 cu yd (25.5 cu ft, 0.7 m³)", "Outer perimeter: 36 ft",
                "Concrete weight: 3,831.6 lb (1,738 kg)", "Load on the ground: 1.565 lb/sq in",
                "Cost of the concrete: 141.7 руб");
    }
}
