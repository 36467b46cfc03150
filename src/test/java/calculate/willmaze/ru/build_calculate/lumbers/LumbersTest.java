package calculate.willmaze.ru.build_calculate.lumbers;

import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.click;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.has;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.open;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.openFromMain;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.openPaid;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.text;
import static calculate.willmaze.ru.build_calculate.roofs.RoofsTest.type;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.woods.RawList;

import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One test per lumber screen, opened from MainActivity by its id: sizes in mm (the spinners'
 * default), results checked against a hand computation. The lumber list needs the advanced
 * subscription; its test sets the paid flag first.
 */
@RunWith(RobolectricTestRunner.class)
public class LumbersTest {

    /**
     * 6000 × 150 × 50 mm is 0.045 m³ a piece, 1 / 0.045 = 22.22 pieces a m³; 28 pieces are
     * 1.26 m³. At 27000 a m³ a piece costs 1215 and all 34020.
     */
    @Test
    public void volumeByCount() {
        LumberByCount lumber = (LumberByCount) openFromMain("obem_pilomat");
        type(lumber, R.id.in1, "6000");
        type(lumber, R.id.in2, "150");
        type(lumber, R.id.in3, "50");
        type(lumber, R.id.in4, "28");
        type(lumber, R.id.in5, "27000");
        has(text(lumber, R.id.result), "Pieces in 1 m³: 22.22", "Volume of one piece: 0.045 m³", "Total volume: 1.26 m³",
                "Price of one piece: 1,215 руб", "Total cost: 34,020 руб");
    }

    /**
     * The same piece, 2 m³ wanted: 2 / 0.045 = 44.44 pieces, 2 × 27000 = 54000.
     */
    @Test
    public void countByVolume() {
        LumberByVolume lumber = (LumberByVolume) openFromMain("obem_pilomat2");
        type(lumber, R.id.in1, "6000");
        type(lumber, R.id.in2, "150");
        type(lumber, R.id.in3, "50");
        type(lumber, R.id.in4, "2");
        type(lumber, R.id.in5, "27000");
        has(text(lumber, R.id.result), "Pieces in 1 m³: 22.2", "Volume of one piece: 0.045 m³",
                "Pieces in the volume: 44.44", "Price of one piece: 1,215 руб", "Total cost: 54,000 руб");
    }

    /**
     * 30 pieces of 6000 × 400 × 40 mm (0.096 m³ each, 2.88 m³) at 4600 a m³ cost 13248; 10 pieces
     * of 3000 × 100 × 50 mm (0.15 m³) at 5000 cost 750. The list totals 3.03 m³ and 13998.
     */
    @Test
    public void lumberListTotals() {
        LumberList list = (LumberList) openPaid("wood_list");
        addRow(list, "6000", "400", "40", "30", "4600");
        addRow(list, "3000", "100", "50", "10", "5000");
        assertEquals(2, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
        has(text(list, R.id.result), "Total volume: 3.03 m³", "Total cost: 13,998 руб");
        has(list.share, "6000 × 400 × 40 mm, 30 pcs: 2.880 m³, 13248.0 руб", "3000 × 100 × 50 mm, 10 pcs: 0.150 m³, 750.0 руб");
        // The list keeps all it saves in the saved input, and the save sheet opens for it.
        click(list, R.id.ivSave);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, list.saveBottomSheet.getState());
    }

    /**
     * The older list, woods.RawList, on the same layout: 10 pieces of 3000 × 100 × 50 mm
     * (0.15 m³) at 5000 a m³ cost 750. The price field keeps the focus, as after typing on a device.
     */
    @Test
    public void olderLumberListAddsARow() {
        RawList list = open(RawList.class);
        shadowOf(list).setCurrentFocus(list.findViewById(R.id.in5));
        addRow(list, "3000", "100", "50", "10", "5000");
        assertEquals(1, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
        has(text(list, R.id.result), "Total volume: 0.15m³", "Total cost: 750 руб");
    }

    /**
     * A row of 1000 or more (30 pieces of 6000 × 400 × 40 mm, 2.88 m³, at 4600: 13248) is kept as
     * a plain number the totals can read back.
     */
    @Test
    public void olderLumberListTotalsACostOverAThousand() {
        RawList list = open(RawList.class);
        shadowOf(list).setCurrentFocus(list.findViewById(R.id.in5));
        addRow(list, "6000", "400", "40", "30", "4600");
        has(text(list, R.id.result), "Total volume: 2.88m³", "Total cost: 13,248 руб");
    }

    static void addRow(Activity list, String l, String w, String t, String n, String price) {
        type(list, R.id.in1, l);
        type(list, R.id.in2, w);
        type(list, R.id.in3, t);
        type(list, R.id.in4, n);
        type(list, R.id.in5, price);
        click(list, R.id.add_to_list_btn);
    }
}
