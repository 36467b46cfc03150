package calculate.willmaze.ru.build_calculate.metall_calc;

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
 * Each metal screen, opened from the metal page: a size from its table (or the profile's sizes typed in), the length of one
 * piece, 2 pieces and a price per tonne; mass, totals and cost against a hand computation.
 */
@RunWith(RobolectricTestRunner.class)
public class MetalScreensTest {

    /** The screen that the id opens from the metal page. */
    static Activity open(String id) throws ClassNotFoundException {
        return AppStart.open(id);
    }

    static void pick(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
    }

    static String result(Activity activity) {
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    /** Types the length of one piece, the count and the price, and returns the result. */
    static String byLength(Activity activity, String length, String count, String price) {
        type(activity, R.id.in7, length);
        type(activity, R.id.in9, count);
        type(activity, R.id.in10, price);
        return result(activity);
    }

    static String lengthResult(String one, String all, String allLength, String cost, String allCost) {
        return "Mass of one piece: " + one + " kg\nTotal mass: " + all + " kg\nTotal length: " + allLength
                + " m\nCost of one piece: " + cost + " руб\nTotal cost: " + allCost + " руб";
    }

    /** Table screen: size at position, 6 m, 2 pieces, 50000 per tonne (50 per kg). */
    static String table(String id, int position) throws ClassNotFoundException {
        Activity activity = open(id);
        pick(activity, R.id.spinsize, position);
        return byLength(activity, "6", "2", "50000");
    }

    @Test
    public void beamGost8239() throws Exception {
        // No. 20: 21 kg/m x 6 m = 126 kg.
        assertEquals(lengthResult("126", "252", "12", "6,300", "12,600"), table("balka_8239", 5));
    }

    @Test
    public void beamGost19425() throws Exception {
        // 20C: 27.9 kg/m.
        assertEquals(lengthResult("167.4", "334.8", "12", "8,370", "16,740"), table("balka_19425", 1));
    }

    @Test
    public void beamGost26020() throws Exception {
        // 12B1: 8.7 kg/m.
        assertEquals(lengthResult("52.2", "104.4", "12", "2,610", "5,220"), table("balka_26029", 1));
    }

    @Test
    public void beamOfAnySize() throws Exception {
        // (200 - 2 x 8) x 6 + 2 x 100 x 8 = 2704 mm², x 1 m x 7.8 g/cm³ = 21.091 kg.
        Activity activity = open("balka_rnd");
        type(activity, R.id.in1, "200");
        type(activity, R.id.in2, "100");
        type(activity, R.id.in3, "6");
        type(activity, R.id.in4, "8");
        assertEquals(lengthResult("21.091", "42.182", "2", "1,054.56", "2,109.12"),
                byLength(activity, "1", "2", "50000"));
    }

    @Test
    public void angleOfAnySize() throws Exception {
        // 50 x 5 + (50 - 5) x 5 = 475 mm², x 6 m x 7.8 = 22.23 kg.
        Activity activity = open("ugolok");
        type(activity, R.id.in1, "50");
        type(activity, R.id.in2, "50");
        type(activity, R.id.in3, "5");
        assertEquals(lengthResult("22.23", "44.46", "12", "1,111.5", "2,223"), byLength(activity, "6", "2", "50000"));
    }

    @Test
    public void angleGost8509() throws Exception {
        // No. 2 x 4: 1.15 kg/m.
        assertEquals(lengthResult("6.9", "13.8", "12", "345", "690"), table("ugolok_8509", 1));
    }

    @Test
    public void angleGost8510() throws Exception {
        // 3/2 x 3: 1.12 kg/m.
        assertEquals(lengthResult("6.72", "13.44", "12", "336", "672"), table("ugolok_8510", 1));
    }

    @Test
    public void angleIs808() throws Exception {
        // 20 x 4: 1.1 kg/m.
        assertEquals(lengthResult("6.6", "13.2", "12", "330", "660"), table("ugolok_808", 1));
    }

    @Test
    public void roundTubeOfAnySize() throws Exception {
        // 0.785375 x (50² - 40²) = 706.84 mm², x 6 m x 7.8 = 33.08 kg.
        Activity activity = open("tube_ring");
        type(activity, R.id.in1, "50");
        type(activity, R.id.in2, "5");
        assertEquals(lengthResult("33.08", "66.16", "12", "1,654", "3,308"), byLength(activity, "6", "2", "50000"));
    }

    @Test
    public void pipeGost3262() throws Exception {
        // 6 x 2.0: 0.4 kg/m.
        assertEquals(lengthResult("2.4", "4.8", "12", "120", "240"), table("tube_3262", 1));
    }

    @Test
    public void profileTubeOfAnySize() throws Exception {
        // 40 x 20 - 36 x 16 = 224 mm², x 6 m x 7.8 = 10.483 kg.
        Activity activity = open("tube_prof");
        type(activity, R.id.in1, "40");
        type(activity, R.id.in2, "20");
        type(activity, R.id.in3, "2");
        assertEquals(lengthResult("10.483", "20.966", "12", "524.16", "1,048.32"), byLength(activity, "6", "2", "50000"));
    }

    @Test
    public void squareTubeGost8639() throws Exception {
        // 15 x 1: 0.426 kg/m.
        assertEquals(lengthResult("2.556", "5.112", "12", "127.8", "255.6"), table("tube_pr_8639", 1));
    }

    @Test
    public void rectangularTubeGost8645() throws Exception {
        // 15 x 10 x 1.5: 0.488 kg/m.
        assertEquals(lengthResult("2.928", "5.856", "12", "146.4", "292.8"), table("tube_pr_8645", 1));
    }

    @Test
    public void rectangularTubeGost8645TotalFollowsPriceBasis() throws Exception {
        // 20 x 10 x 2: 0.762 kg/m x 6 m = 4.572 kg; 10 pieces at 70000 per tonne, then 90 per kg.
        Activity activity = open("tube_pr_8645");
        pick(activity, R.id.spinsize, 5);
        assertEquals(lengthResult("4.572", "45.72", "60", "320.04", "3,200.4"), byLength(activity, "6", "10", "70000"));
        pick(activity, R.id.metallcosts, 1);
        type(activity, R.id.in10, "90");
        assertEquals(lengthResult("4.572", "45.72", "60", "411.48", "4,114.8"), result(activity));
    }

    @Test
    public void pipeGost3262Of50Bore() throws Exception {
        // 6.16 kg/m is the 4.5 mm wall: π x (60 - 4.5) x 4.5 x 0.00785 = 6.16.
        Activity activity = open("tube_3262");
        pick(activity, R.id.spinsize, 28);
        assertEquals("50 * 4.5", ((Spinner) activity.findViewById(R.id.spinsize)).getSelectedItem());
        type(activity, R.id.in7, "1");
        assertEquals("Mass of one piece: 6.16 kg", result(activity));
    }

    @Test
    public void profileTubeGost30245() throws Exception {
        // 40 x 40 x 2.5: 2.82 kg/m.
        assertEquals(lengthResult("16.92", "33.84", "12", "846", "1,692"), table("tube_pr_30245", 1));
    }

    @Test
    public void profileTubeEn10219() throws Exception {
        // 20 x 2.5: 1.25 kg/m.
        assertEquals(lengthResult("7.5", "15", "12", "375", "750"), table("tube_pr_10219", 1));
    }

    @Test
    public void profileTubeIs4923() throws Exception {
        // 25 x 25 x 3.2: 1.98 kg/m.
        assertEquals(lengthResult("11.88", "23.76", "12", "594", "1,188"), table("tube_pr_4923", 1));
    }

    @Test
    public void channelOfAnySize() throws Exception {
        // (100 - 5) x 2 x 5 + 50 x 5 = 1200 mm², x 6 m x 7.8 = 56.16 kg.
        Activity activity = open("shveler_rnd");
        type(activity, R.id.in1, "100");
        type(activity, R.id.in2, "50");
        type(activity, R.id.in3, "5");
        assertEquals(lengthResult("56.16", "112.32", "12", "2,808", "5,616"), byLength(activity, "6", "2", "50000"));
    }

    @Test
    public void channelGost8240() throws Exception {
        // No. 10: 8.59 kg/m.
        assertEquals(lengthResult("51.54", "103.08", "12", "2,577", "5,154"), table("shveler_8240", 3));
    }

    @Test
    public void channelIs808() throws Exception {
        // MCP 100: 9.56 kg/m.
        assertEquals(lengthResult("57.36", "114.72", "12", "2,868", "5,736"), table("shveler_808", 1));
    }

    @Test
    public void squareBar() throws Exception {
        // 10 x 10 mm x 1 m x 7.8 = 0.78 kg.
        Activity activity = open("met_square");
        type(activity, R.id.in1, "10");
        assertEquals(lengthResult("0.78", "1.56", "2", "39", "78"), byLength(activity, "1", "2", "50000"));
    }

    @Test
    public void wire() throws Exception {
        // 0.785375 x 2² = 3.1415 mm² x 10 m x 7.8 = 0.245 kg.
        Activity activity = open("met_provol");
        type(activity, R.id.in1, "2");
        assertEquals(lengthResult("0.245", "0.49", "20", "12.25", "24.5"), byLength(activity, "10", "2", "50000"));
    }

    @Test
    public void sheet() throws Exception {
        // 1000 x 2 mm x 1 m x 7.8 = 15.6 kg.
        Activity activity = open("met_pr_list");
        type(activity, R.id.in1, "1000");
        type(activity, R.id.in2, "2");
        assertEquals(lengthResult("15.6", "31.2", "2", "780", "1,560"), byLength(activity, "1", "2", "50000"));
    }
}
