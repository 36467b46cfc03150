package calculate.willmaze.ru.build_calculate.roofs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * One test per roof screen, opened from MainActivity by its id as a row of the roof list does:
 * sizes typed in mm, results checked against a hand computation. The mansard, tented and hip
 * roofs (and the lumber list) need the advanced subscription: unpaid, the app refuses them; their
 * tests set the paid flag first.
 */
@RunWith(RobolectricTestRunner.class)
public class RoofsTest {

    /**
     * Asks MainActivity for the calculator by id (MainViewModel.openCalcAfterAds, which a list row
     * calls) and starts the screen it opened; null when it opened none.
     */
    public static Activity openFromMain(String id) {
        try {
            Activity screen = AppStart.open(id);
            ShadowLooper.idleMainLooper();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The same with the advanced subscription paid (the flag billing sets after a verified
     * purchase, set here by the test).
     */
    public static Activity openPaid(String id) {
        new AppPrefs(RuntimeEnvironment.getApplication()).setSubsOneMonthAdvFunc(true);
        return openFromMain(id);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void has(String shown, String... parts) {
        for (String part : parts) assertTrue("\"" + part + "\" in:\n" + shown, shown.contains(part));
    }

    /**
     * 6 m long, 4 m run, 1.2 m rise: slope √(16 + 1.44) = 4.176 m, area 6 × 4.176 = 25.06 m²,
     * pitch atan(0.3) = 16.7°. Rafters 6000 × 200 × 50 every 580 mm: ⌈6 / 0.58⌉ + 1 = 12 boards
     * of 0.06 m³. Lathing 4000 × 150 × 25 every 480 mm: ⌈4176 / 480⌉ = 9 rows of 6 m, 9 × 0.0225
     * / 0.015 = 13.5, so 14 boards. Covering 26 m² × 1860 = 48360, rafters 0.72 m³ × 10000 =
     * 7200, lathing 14 × 500 = 7000 per piece, total 62560.
     */
    @Test
    public void singlePitchRoof() {
        RoofTypeOneSkat roof = (RoofTypeOneSkat) openFromMain("roof_one");
        type(roof, R.id.in11, "6000");
        type(roof, R.id.in12, "4000");
        type(roof, R.id.in13, "1200");
        click(roof, R.id.stropila_switch);
        type(roof, R.id.stra, "6000");
        type(roof, R.id.strb, "200");
        type(roof, R.id.strc, "50");
        type(roof, R.id.strd, "580");
        click(roof, R.id.obreshetka_switch);
        type(roof, R.id.obrA, "4000");
        type(roof, R.id.obrB, "150");
        type(roof, R.id.obrC, "25");
        type(roof, R.id.obrD, "480");
        click(roof, R.id.cost_switch);
        ((Spinner) roof.findViewById(R.id.spobrcost)).setSelection(1);
        ShadowLooper.idleMainLooper();
        type(roof, R.id.roofcostinput, "1860");
        type(roof, R.id.strcostinput, "10000");
        type(roof, R.id.obrcostinput, "500");
        has(text(roof, R.id.result), "Roof area: 25.06 m²", "Pitch: 16.7° (30 %)", "Slope length: 4,176 mm",
                "Gable area: 2.4 m²", "Rafters 4,176 mm long: 12 pcs", "Boards needed: 12 pcs", "One board: 0.06 m³",
                "Rafter volume: 0.72 m³", "Rafter step: 580 mm", "Lathing rows: 9", "Boards needed: 14 pcs",
                "One board: 0.015 m³", "Roof covering cost: 48,360 руб", "Rafters cost: 7,200 руб",
                "Lathing cost: 7,000 руб", "Total cost: 62,560 руб");
        has(roof.share, "Length A: 6000 mm", "Roof area: 25.06 m²");
    }

    /**
     * 8 m long, 6 m wide, 3 m high: each slope runs 3 m, so it is √18 = 4.243 m long, the area is
     * 2 × 8 × 4.243 = 67.88 m², the pitch 45° (100 %), the gable 3 × 3 = 9 m². 15 rafters per
     * slope by count: step (8000 − 50) / 14 = 568 mm; a 6 m board covers a slope, so 30 boards of
     * 0.06 m³ for both slopes, 1.8 m³.
     */
    @Test
    public void gableRoof() {
        RoofTypeTwoSkat roof = gableRoofWithRafters();
        has(text(roof, R.id.result), "Roof area: 67.88 m²", "Pitch: 45° (100 %)", "Slope length: 4,243 mm",
                "Gable area: 9 m²", "Rafters 4,243 mm long: 30 pcs", "Boards needed: 30 pcs", "Rafter volume: 1.8 m³",
                "Rafter step: 568 mm");
    }

    private static RoofTypeTwoSkat gableRoofWithRafters() {
        RoofTypeTwoSkat roof = (RoofTypeTwoSkat) openFromMain("roof_two");
        type(roof, R.id.in11, "8000");
        type(roof, R.id.in12, "6000");
        type(roof, R.id.in13, "3000");
        click(roof, R.id.stropila_switch);
        click(roof, R.id.strN);
        type(roof, R.id.stra, "6000");
        type(roof, R.id.strb, "200");
        type(roof, R.id.strc, "50");
        type(roof, R.id.strd, "15");
        return roof;
    }

    /**
     * 6 m long, 6 m at the eaves, 4 m at the break, lower slopes 2.6 m high, 4 m in all: the lower
     * slope runs 1 m (√7.76 = 2.786 m long, 69°, 260 %), the upper 2 m with a 1.4 m rise (√5.96 =
     * 2.441 m, 35°, 70 %). Area 2 × 6 × (2.786 + 2.441) = 62.72 m², gable 2.6 + 2.8 + 10.4 = 15.8 m².
     */
    @Test
    public void mansardRoof() {
        RoofTypeMansard roof = (RoofTypeMansard) openPaid("roof_mansard");
        type(roof, R.id.in11, "6000");
        type(roof, R.id.in12, "6000");
        type(roof, R.id.in13, "4000");
        type(roof, R.id.in14, "2600");
        type(roof, R.id.in15, "4000");
        has(text(roof, R.id.result), "Roof area: 62.72 m²", "Gable area: 15.8 m²",
                "Lower slopes: 69° (260 %), length 2,786 mm", "Upper slopes: 35° (70 %), length 2,441 mm");
        has(text(roof, R.id.strlginfo), "Lower rafter: 2,786 mm, upper rafter: 2,441 mm");
    }

    /**
     * Sides 6 m and 4 m, 2 m high: the slopes over the 3 m run are √13 = 3.606 m long and stand on
     * the 4 m side (7.2 m² each, 34°, 66.7 %); the others √8 = 2.828 m on the 6 m side (8.5 m²,
     * 45°, 100 %). Area 2 × (7.21 + 8.49) = 31.39 m², covering 32 m² × 500 = 16000.
     */
    @Test
    public void tentedRoof() {
        RoofTypeShatr roof = (RoofTypeShatr) openPaid("roof_shatr");
        type(roof, R.id.in11, "6000");
        type(roof, R.id.in12, "4000");
        type(roof, R.id.in13, "2000");
        click(roof, R.id.cost_switch);
        type(roof, R.id.roofcostinput, "500");
        has(text(roof, R.id.result), "Roof area: 31.39 m²", "Roof covering cost: 16,000 руб");
        has(text(roof, R.id.result2), "Slopes on side B, each: 7.2 m², slope length 3,606 mm, pitch 34° (66.7 %)",
                "Slopes on side A, each: 8.5 m², slope length 2,828 mm, pitch 45° (100 %)");
    }

    /**
     * 10 × 8 m, 2 m high, hip run 1.2 m: the ridge is 10 − 2.4 = 7.6 m; hip ends √5.44 = 2.332 m
     * high, 8 × 2.332 / 2 = 9.33 m² (59°, 167 %); sides √20 = 4.472 m, (7.6 + 10) / 2 × 4.472 =
     * 39.35 m² (27°, 50 %); area 2 × 9.33 + 2 × 39.35 = 97.37 m².
     */
    @Test
    public void hipRoof() {
        RoofTypeValm roof = (RoofTypeValm) openPaid("roof_valm");
        type(roof, R.id.in11, "10000");
        type(roof, R.id.in12, "8000");
        type(roof, R.id.in13, "2000");
        type(roof, R.id.in14, "1200");
        has(text(roof, R.id.result), "Roof area: 97.37 m²");
        has(text(roof, R.id.result2), "Slopes on side B, each: 9.33 m², slope length 2,332 mm, pitch 59° (167 %)",
                "Slopes on side A, each: 39.35 m², slope length 4,472 mm, pitch 27° (50 %)");
    }

    /**
     * 5000 × 3000 × 1000 mm: the slope is √10 = 3.162 m, 11 rafters at 500 mm. A 9000 mm board
     * holds ⌊9 / 3.162⌋ = 2 whole rafters, so ⌈11 / 2⌉ = 6 boards of 0.09 m³, 0.54 m³.
     */
    @Test
    public void singlePitchRoofLongBoardsEachHoldWholeRafters() {
        has(rafterBoards((RoofTypeOneSkat) openFromMain("roof_one"), "3000"),
                "Rafters 3,162 mm long: 11 pcs", "Boards needed: 6 pcs", "Rafter volume: 0.54 m³");
    }

    /**
     * 5000 × 6000 × 1000 mm: each slope is 3.162 m with 11 rafters, 22 in all. Two rafters come
     * from a 9000 mm board, so 11 boards, 0.99 m³.
     */
    @Test
    public void gableRoofLongBoardsEachHoldWholeRafters() {
        has(rafterBoards((RoofTypeTwoSkat) openFromMain("roof_two"), "6000"),
                "Rafters 3,162 mm long: 22 pcs", "Boards needed: 11 pcs", "Rafter volume: 0.99 m³");
    }

    /** The result of a roof 5000 mm by the width, 1000 mm high, rafters 200 × 50 from 9000 mm boards every 500 mm. */
    private static String rafterBoards(Activity roof, String width) {
        type(roof, R.id.in11, "5000");
        type(roof, R.id.in12, width);
        type(roof, R.id.in13, "1000");
        click(roof, R.id.stropila_switch);
        type(roof, R.id.stra, "9000");
        type(roof, R.id.strb, "200");
        type(roof, R.id.strc, "50");
        type(roof, R.id.strd, "500");
        return text(roof, R.id.result);
    }

    /**
     * The mansard roof of mansardRoof with rafters every 580 mm: ⌈6 / 0.58⌉ + 1 = 12 positions a
     * side, 24 lower and 24 upper rafters, so 48 pieces at 1000 cost 48000.
     */
    @Test
    public void mansardRafterCostPerPiece() {
        RoofTypeMansard roof = mansardRoofWithRaftersPricedPerPiece();
        type(roof, R.id.strcostinput, "1000");
        has(text(roof, R.id.result), "Lower rafters 2,786 mm long: 24 pcs", "Rafters cost: 48,000 руб");
    }

    private static RoofTypeMansard mansardRoofWithRaftersPricedPerPiece() {
        RoofTypeMansard roof = (RoofTypeMansard) openPaid("roof_mansard");
        type(roof, R.id.in11, "6000");
        type(roof, R.id.in12, "6000");
        type(roof, R.id.in13, "4000");
        type(roof, R.id.in14, "2600");
        type(roof, R.id.in15, "4000");
        click(roof, R.id.stropila_switch);
        type(roof, R.id.strb, "200");
        type(roof, R.id.strc, "50");
        type(roof, R.id.strd, "580");
        click(roof, R.id.cost_switch);
        ((Spinner) roof.findViewById(R.id.spstrcost)).setSelection(1);
        ShadowLooper.idleMainLooper();
        return roof;
    }

    /**
     * The gable roof of gableRoof with covering at 100 (68 m², 6800) and rafters at 10000 per m³
     * (1.8 m³, 18000). Switching the rafters off leaves only the covering in the total; on again,
     * their cost comes back; the cost switch off takes every cost line out and saves no cost.
     */
    @Test
    public void gableRoofCostsFollowTheSwitches() {
        RoofTypeTwoSkat roof = gableRoofWithRafters();
        click(roof, R.id.cost_switch);
        type(roof, R.id.roofcostinput, "100");
        type(roof, R.id.strcostinput, "10000");
        has(text(roof, R.id.result), "Rafters cost: 18,000 руб", "Total cost: 24,800 руб");
        click(roof, R.id.stropila_switch);
        has(text(roof, R.id.result), "Total cost: 6,800 руб");
        click(roof, R.id.stropila_switch);
        has(text(roof, R.id.result), "Rafters cost: 18,000 руб", "Total cost: 24,800 руб");
        click(roof, R.id.cost_switch);
        assertFalse(text(roof, R.id.result).contains("cost"));
        assertEquals("0", roof.checkResult().getObjCost());
    }

    /**
     * Overhangs of 1000 mm make the gable roof 2 × 5.243 × 10 = 104.85 m²; with c cleared the
     * slope is 4243 mm again and the roof 2 × 4.243 × 10 = 84.85 m². 3000 mm boards joined with a
     * 500 mm overlap need a 1743 mm piece, more than half a board, so 2 × 15 boards a slope, 60;
     * 6000 mm boards need no joint: 30 and no overlap line. Short boards with the overlap cleared
     * give no count.
     */
    @Test
    public void gableRoofClearedFieldsLeaveNoOldValues() {
        RoofTypeTwoSkat roof = (RoofTypeTwoSkat) openFromMain("roof_two");
        type(roof, R.id.in11, "8000");
        type(roof, R.id.in12, "6000");
        type(roof, R.id.in13, "3000");
        click(roof, R.id.sves_switch);
        type(roof, R.id.sva, "1000");
        type(roof, R.id.svb, "1000");
        type(roof, R.id.svc, "1000");
        has(text(roof, R.id.result), "Roof area: 104.85 m²");
        type(roof, R.id.svc, "");
        has(text(roof, R.id.result), "Roof area: 84.85 m²", "Slope length: 4,243 mm");
        click(roof, R.id.stropila_switch);
        click(roof, R.id.strN);
        type(roof, R.id.stra, "3000");
        type(roof, R.id.strb, "200");
        type(roof, R.id.strc, "50");
        type(roof, R.id.strd, "15");
        type(roof, R.id.strOver, "500");
        has(text(roof, R.id.result), "Boards needed: 60 pcs", "Overlap at the joints: 500 mm");
        type(roof, R.id.stra, "6000");
        has(text(roof, R.id.result), "Boards needed: 30 pcs");
        assertFalse(text(roof, R.id.result).contains("Overlap"));
        type(roof, R.id.strOver, "");
        type(roof, R.id.stra, "3000");
        assertFalse(text(roof, R.id.result).contains("Boards needed"));
    }

    /**
     * The gable roof left before its pictures come: the loads its image thread posted find the
     * screen destroyed and are skipped, where Glide refuses a destroyed activity and the app
     * would stop.
     */
    @Test
    public void gableRoofLeftAtOnceLoadsNoPictures() throws InterruptedException {
        Intent intent = AppStart.route(AppStart.main(), "roof_two");
        ActivityController<RoofTypeTwoSkat> roof = Robolectric.buildActivity(RoofTypeTwoSkat.class, intent).create();
        ReflectionHelpers.<Thread>getField(roof.get(), "imageLoadThread").join();
        roof.destroy();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The mansard roof of mansardRafterCostPerPiece with covering at 100 (63 m², 6300) and 48
     * rafters at 1000 each. The cost switch brings the costs in at once; rafters off leave the
     * covering alone in the total, on again bring their cost back; the switch off takes every
     * cost line out and saves no cost.
     */
    @Test
    public void mansardCostsFollowTheSwitches() {
        RoofTypeMansard roof = mansardRoofWithRaftersPricedPerPiece();
        type(roof, R.id.roofcostinput, "100");
        type(roof, R.id.strcostinput, "1000");
        click(roof, R.id.cost_switch);
        assertFalse(text(roof, R.id.result).contains("cost"));
        assertEquals("0", roof.checkResult().getObjCost());
        click(roof, R.id.cost_switch);
        has(text(roof, R.id.result), "Rafters cost: 48,000 руб", "Total cost: 54,300 руб");
        click(roof, R.id.stropila_switch);
        has(text(roof, R.id.result), "Total cost: 6,300 руб");
        click(roof, R.id.stropila_switch);
        has(text(roof, R.id.result), "Rafters cost: 48,000 руб", "Total cost: 54,300 руб");
    }

    /** The hip roof of hipRoof priced at 1600: 98 m² cost 156800, and nothing once costs are off. */
    @Test
    public void hipRoofSavesNoCostWithCostsOff() {
        RoofTypeValm roof = (RoofTypeValm) openPaid("roof_valm");
        type(roof, R.id.in11, "10000");
        type(roof, R.id.in12, "8000");
        type(roof, R.id.in13, "2000");
        type(roof, R.id.in14, "1200");
        click(roof, R.id.cost_switch);
        type(roof, R.id.roofcostinput, "1600");
        has(text(roof, R.id.result), "Roof covering cost: 156,800 руб");
        click(roof, R.id.cost_switch);
        assertFalse(text(roof, R.id.result).contains("cost"));
        assertEquals("0", roof.checkResult().getObjCost());
    }

    /**
     * Unpaid, the four advanced ids open nothing: the app shows its refusal instead.
     */
    @Test
    public void advancedScreensRefusedWhileUnpaid() {
        for (String id : new String[]{"roof_mansard", "roof_shatr", "roof_valm", "wood_list"}) {
            ShadowToast.reset();
            assertNull(id, openFromMain(id));
            assertEquals(id, RuntimeEnvironment.getApplication().getString(R.string.toast_advanced_not_buy_cant_work),
                    ShadowToast.getTextOfLatestToast());
        }
    }
}
