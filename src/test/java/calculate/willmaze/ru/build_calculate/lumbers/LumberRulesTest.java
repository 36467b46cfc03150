package calculate.willmaze.ru.build_calculate.lumbers;

import static calculate.willmaze.ru.build_calculate.lumbers.LumbersTest.addRow;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.click;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.has;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.open;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.text;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Units, empty fields and the list rules of the lumber screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LumberRulesTest {

    private static void imperial(CalcActivity lumber, String count, String price) {
        click(lumber, R.id.metricSwitch);
        assertEquals(View.VISIBLE, lumber.findViewById(R.id.footParams).getVisibility());
        type(lumber, R.id.fin1, "12'");
        type(lumber, R.id.fin2, "6\"");
        type(lumber, R.id.fin3, "2\"");
        type(lumber, R.id.fin4, count);
        type(lumber, R.id.fin5, price);
    }

    /**
     * 12 ft × 6 in × 2 in is 144 × 6 × 2 / 1728 = 1 ft³, 1 / 27 = 0.037 yd³: 27 pieces a yd³.
     * By count, 27 pieces are 27 ft³ = 1 yd³, at 100 a yd³ a piece costs 3.7 and all 100. By
     * volume, 1 yd³ takes 27 pieces.
     */
    @Test
    public void imperialSizesInFeetAndInches() {
        LumberByCount byCount = open(LumberByCount.class);
        imperial(byCount, "27", "100");
        has(text(byCount, R.id.result), "Pieces in 1 yd³: 27", "One piece: 1 ft³ (0.037 yd³)", "Total volume: 27 ft³ (1 yd³)",
                "Price of one piece: 3.7 руб", "Total cost: 100 руб");
        LumberByVolume byVolume = open(LumberByVolume.class);
        imperial(byVolume, "1", "100");
        has(text(byVolume, R.id.result), "Pieces in 1 yd³: 27", "Pieces in the volume: 27", "Total cost: 100 руб");
    }

    /**
     * An empty size leaves the metric result blank; the imperial one asks to fill in the fields.
     */
    @Test
    public void emptySizeLeavesNoResult() {
        LumberByCount lumber = open(LumberByCount.class);
        type(lumber, R.id.in1, "6000");
        type(lumber, R.id.in2, "150");
        type(lumber, R.id.in4, "28");
        assertEquals("", text(lumber, R.id.result));
        assertEquals("", lumber.share);
        imperial(lumber, "27", "100");
        type(lumber, R.id.fin2, "");
        assertEquals(lumber.getString(R.string.error_empty_fields), text(lumber, R.id.result));
    }

    /**
     * A size with a decimal comma (as a Russian keyboard types it) or an imperial count written
     * as a fraction is no number here: the result stays blank and the screen does not crash.
     */
    @Test
    public void unreadableNumberLeavesNoResult() {
        LumberByCount lumber = open(LumberByCount.class);
        type(lumber, R.id.in1, "6000");
        type(lumber, R.id.in2, "150");
        type(lumber, R.id.in3, "50,5");
        type(lumber, R.id.in4, "28");
        assertEquals("", text(lumber, R.id.result));
        imperial(lumber, "1/2", "100");
        assertEquals("", text(lumber, R.id.result));
    }

    /**
     * Each size has its own unit: 600 cm is the same 6 m as 6000 mm.
     */
    @Test
    public void eachSizeTakesItsUnit() {
        LumberByVolume lumber = open(LumberByVolume.class);
        ((Spinner) lumber.findViewById(R.id.in1sp)).setSelection(1);
        ShadowLooper.idleMainLooper();
        type(lumber, R.id.in1, "600");
        type(lumber, R.id.in2, "150");
        type(lumber, R.id.in3, "50");
        type(lumber, R.id.in4, "2");
        has(text(lumber, R.id.result), "Volume of one piece: 0.045 m³", "Pieces in the volume: 44.44");
        has(lumber.share, "Length: 600 cm");
    }

    /**
     * A row needs its four sizes; the price may be left out (it counts as 0).
     */
    @Test
    public void listRowNeedsItsSizes() {
        LumberList list = open(LumberList.class);
        addRow(list, "6000", "400", "", "30", "4600");
        assertEquals(0, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
        assertNull(list.checkResult());
        addRow(list, "6000", "400", "40", "30", "");
        assertEquals("0", text(list, R.id.in5));
        has(text(list, R.id.result), "Total volume: 2.88 m³", "Total cost: 0 руб");
    }
}
