package calculate.willmaze.ru.build_calculate.excavations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Materials.SandPillow;
import calculate.willmaze.ru.build_calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sand cushion and pits, opened from the earthworks list: volumes, masses and costs against hand
 * computations, in metric and imperial units.
 */
@RunWith(RobolectricTestRunner.class)
public class EarthworksTest {

    /** The screen as a row of the earthworks list opens it, through MainActivity. */
    private static <T extends Activity> T open(String id) throws Exception {
        T activity = AppStart.open(id);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String result(Activity activity) {
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    private static void contains(String text, String... lines) {
        for (String line : lines) assertTrue(line + " in:\n" + text, text.contains(line));
    }

    @Test
    public void sandCushionWithCompactionBucketsAndCost() throws Exception {
        // River sand at 1625 kg/m3, 10 m2, 200 mm thick: 2 m3, 3250 kg.
        SandPillow sand = open("sand_pillow");
        assertEquals("1625", ((EditText) sand.findViewById(R.id.in1)).getText().toString());
        type(sand, R.id.in2, "10");
        type(sand, R.id.in3, "200");
        assertEquals("Volume: 2 m³\nWeight: 3,250 kg", result(sand));

        // Compaction 1.2: 3900 kg and 2.4 m3; buckets of 12 l hold 19.5 kg: 200 buckets;
        // 500 a cubic metre is paid for 3 whole m3.
        sand.findViewById(R.id.ramchoose).performClick();
        sand.findViewById(R.id.volumechoose).performClick();
        sand.findViewById(R.id.costchoose).performClick();
        type(sand, R.id.in6, "500");
        contains(result(sand), "Weight: 3,900 kg", "Volume after compaction: 2.4 m³", "One bucket holds 19.5 kg",
                "Buckets: 200.0", "Cost: 1,500 руб for 3.0 m³");

        // In bags of 50 kg at 300: 78 bags, 23400; the saved input names the bag price and size.
        ((Spinner) sand.findViewById(R.id.spinnercost)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        type(sand, R.id.in8, "300");
        contains(result(sand), "Bags: 78.0\nCost: 23,400 руб");
        contains(sand.share, "Price: 300 руб (Price per bag), bag of 50 kg");

        // No thickness: no result.
        type(sand, R.id.in3, "");
        assertEquals("", result(sand));
    }

    @Test
    public void pitWithStraightWalls() throws Exception {
        // 350 cm deep (the depth unit set to cm), 12 m x 6 m: 252 m3 = 252 / 0.764554 yd3;
        // 1100 kg/m3: 277200 kg; digging 300 and removal 200 a cubic metre.
        ExcavStraight pit = open("excav_straight");
        ((Spinner) pit.findViewById(R.id.sp1)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        type(pit, R.id.in1, "350");
        type(pit, R.id.in2, "12");
        type(pit, R.id.in3, "6");
        type(pit, R.id.dens, "1100");
        pit.findViewById(R.id.costToogle).performClick();
        type(pit, R.id.inExP, "300");
        assertTrue(!result(pit).contains("Total"));
        type(pit, R.id.inOutP, "200");
        assertEquals("Volume of the soil:\n252 m³\n329.6 yd³\nWeight of the soil: 277,200kg ( 611,121.3lb )\n"
                + "Digging: 75,600 руб\nRemoval: 50,400 руб\nTotal: 126,000 руб", result(pit));

        // 6' x 27' x 10' = 60 yd3 = 45.87 m3; 2700 lb/yd3: 162000 lb.
        pit.findViewById(R.id.metricSwitch).performClick();
        type(pit, R.id.fin1, "6'");
        type(pit, R.id.fin2, "27'");
        assertEquals("Fill in all the fields", result(pit));
        type(pit, R.id.fin3, "10'");
        type(pit, R.id.fdens, "2700");
        contains(result(pit), "60 yd³\n45.87 m³", "Weight of the soil: 162,000lb ( 73,482kg )");
        // The cost switch recomputes in the units shown: off, the feet result stays, without costs.
        pit.findViewById(R.id.costToogle).performClick();
        assertEquals("Volume of the soil:\n60 yd³\n45.87 m³\nWeight of the soil: 162,000lb ( 73,482kg )", result(pit));
    }

    @Test
    public void pitWithSlopedWalls() throws Exception {
        // 3.6 m deep, 12 m long, 6 m wide on top and 10 m at the bottom: 8 x 3.6 x 12 = 345.6 m3.
        ExcavChamfer pit = open("excav_chamfer");
        type(pit, R.id.in1, "3.6");
        type(pit, R.id.in2, "12");
        type(pit, R.id.in3, "6");
        type(pit, R.id.in4, "10");
        type(pit, R.id.dens, "1100");
        assertEquals("Volume of the soil:\n345.6 m³\n452.028 yd³\nWeight of the soil: 380,160kg ( 838,109.1lb )",
                result(pit));

        // 3' deep, 12' long, 6' and 10' wide: 8 x 3 x 12 = 288 cu ft = 10.667 yd3 = 8.155 m3;
        // the prices are per cubic yard: 10 and 5 give 106.67 and 53.33.
        pit.findViewById(R.id.metricSwitch).performClick();
        type(pit, R.id.fin1, "3'");
        type(pit, R.id.fin2, "12'");
        type(pit, R.id.fin3, "6'");
        type(pit, R.id.fin4, "10'");
        pit.findViewById(R.id.costToogle).performClick();
        assertEquals("Volume of the soil:\n10.667 yd³\n8.155 m³", result(pit));
        type(pit, R.id.inExP, "10");
        type(pit, R.id.inOutP, "5");
        assertEquals("Price of digging 1 yd³", ((TextView) pit.findViewById(R.id.tvExcavatPrice)).getText().toString());
        assertEquals("Volume of the soil:\n10.667 yd³\n8.155 m³\nDigging: 106.67 руб\nRemoval: 53.33 руб\nTotal: 160 руб",
                result(pit));
    }

    @Test
    public void decimalCommaOrFootMarkLeavesThePitWorking() throws Exception {
        // a decimal comma in a size or in the density, a foot mark in the density
        ExcavChamfer chamfer = open("excav_chamfer");
        type(chamfer, R.id.in1, "3,6");
        type(chamfer, R.id.in2, "12");
        type(chamfer, R.id.in3, "6");
        type(chamfer, R.id.in4, "10");
        assertEquals("", result(chamfer));
        type(chamfer, R.id.in1, "3.6");
        type(chamfer, R.id.dens, "1,1");
        assertEquals("Volume of the soil:\n345.6 m³\n452.028 yd³", result(chamfer));
        ExcavStraight pit = open("excav_straight");
        pit.findViewById(R.id.metricSwitch).performClick();
        type(pit, R.id.fin1, "6'");
        type(pit, R.id.fin2, "27'");
        type(pit, R.id.fin3, "10'");
        type(pit, R.id.fdens, "2'");
        assertEquals("Volume of the soil:\n60 yd³\n45.87 m³", result(pit));

        // only a digging price, 10 a cubic yard: 600 is the saved cost
        pit.findViewById(R.id.costToogle).performClick();
        type(pit, R.id.inExP, "10");
        assertEquals("600", pit.checkResult().getObjCost());
    }

    @Test
    public void feetModeBlankFieldsMessageIsNotSaved() throws Exception {
        ExcavStraight pit = open("excav_straight");
        pit.findViewById(R.id.metricSwitch).performClick();
        type(pit, R.id.fin1, "6'");
        assertEquals("Fill in all the fields", result(pit));
        assertEquals("", pit.checkResult().getObjResult());
        ExcavChamfer chamfer = open("excav_chamfer");
        chamfer.findViewById(R.id.metricSwitch).performClick();
        type(chamfer, R.id.fin1, "3'");
        assertEquals("Fill in all the fields", result(chamfer));
        assertEquals("", chamfer.checkResult().getObjResult());
    }
}
