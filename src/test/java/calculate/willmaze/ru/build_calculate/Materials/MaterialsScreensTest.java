package calculate.willmaze.ru.build_calculate.Materials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.length.LengthList;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;
import calculate.willmaze.ru.build_calculate.additional.volume.VolumeList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each materials calculator, opened by its id from MainActivity as a list row does (AppStart),
 * with typical input; its amounts, packs and costs checked against a hand computation.
 * The first entry of each material list is used, so the rate is the first value of the screen's
 * consumption table.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialsScreensTest {

    /** The list totals are static and outlive a screen; each test starts with empty lists. */
    @Before
    public void emptyLists() {
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        VolumeList.volumeItemsArray.clear();
        VolumeList.clearVolumeList();
        LengthList.lengthlist.clear();
        LengthList.lengclean();
        Plinth.sideslg = 0;
        InsolationWall.siHollow = 0;
        InsolationWall.siHollowList = "";
    }

    static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The calculator that MainActivity starts for the id, checked to be the expected screen. */
    static Activity openFromApp(String id, Class<? extends Activity> screen) {
        Intent started = AppStart.route(AppStart.main(), id);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
    }

    static void click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String result(Activity activity) {
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void primerBySizesWithPackages() {
        Activity screen = openFromApp("gruntovka", Gruntovka.class);
        type(screen, R.id.lg, "5000");
        type(screen, R.id.wd, "3000");
        type(screen, R.id.lt, "2");
        // 5 m × 3 m = 15 m²; 2 coats × 0.225 kg/m² = 0.45 kg/m²; 15 × 0.45 = 6.75 kg.
        assertEquals("Area: 15 m²\nConsumption: 0.45 kg/m²\nMaterial needed: 6.75 kg", result(screen));
        click(screen, R.id.cost_switch);
        type(screen, R.id.inV, "10");
        type(screen, R.id.inVC, "500");
        // ceil(6.75 / 10) = 1 package of 500; per m²: 0.45 × 500 / 10 = 22.5.
        assertEquals("Area: 15 m²\nConsumption: 0.45 kg/m²\nMaterial needed: 6.75 kg\nPackages: 1\n"
                + "Cost: 500 руб\nCost per m²: 22.5 руб", result(screen));
    }

    @Test
    public void plasterBySizesWithBags() {
        Activity screen = openFromApp("plaster", Plaster.class);
        type(screen, R.id.lg, "2500");
        type(screen, R.id.wd, "3000");
        type(screen, R.id.lt, "10");
        click(screen, R.id.cost_switch);
        type(screen, R.id.inV, "30");
        type(screen, R.id.inVC, "400");
        // 2.5 × 3 = 7.5 m²; 10 mm × 1.05 = 10.5 kg/m²; 78.75 kg; ceil(78.75 / 30) = 3 bags × 400.
        assertEquals("Area: 7.5 m²\nConsumption: 10.5 kg/m²\nMaterial needed: 78.75 kg\n"
                + "Bags: 3 of 30.0 kg\nCost: 1,200 руб", result(screen));
    }

    @Test
    public void fillerAfterChoosingTheSizesMode() {
        Activity screen = openFromApp("filler", KnifingFiller.class);
        click(screen, R.id.Bysize);
        type(screen, R.id.lg, "4000");
        type(screen, R.id.wd, "2500");
        type(screen, R.id.lt, "3");
        // 4 × 2.5 = 10 m²; 3 mm × 1 = 3 kg/m²; 30 kg.
        assertEquals("Area: 10 m²\nConsumption: 3 kg/m²\nMaterial needed: 30 kg", result(screen));
    }

    @Test
    public void cementScreedBySizesWithBags() {
        Activity screen = openFromApp("floor_cem", FloorCemScreed.class);
        type(screen, R.id.lg, "4000");
        type(screen, R.id.wd, "2500");
        type(screen, R.id.lt, "3");
        click(screen, R.id.cost_switch);
        type(screen, R.id.inV, "25");
        type(screen, R.id.inVC, "300");
        // 10 m² × 3 mm × 1.9 = 57 kg; ceil(57 / 25) = 3 bags × 300.
        assertEquals("Area: 10 m²\nConsumption: 5.7 kg/m²\nMaterial needed: 57 kg\n"
                + "Bags: 3 of 25.0 kg\nCost: 900 руб", result(screen));
    }

    @Test
    public void selfLevellingFloorBySizesWithBags() {
        Activity screen = openFromApp("poured_floor", PouredFloor.class);
        type(screen, R.id.lg, "4000");
        type(screen, R.id.wd, "2500");
        type(screen, R.id.lt, "3");
        click(screen, R.id.cost_switch);
        type(screen, R.id.inV, "25");
        type(screen, R.id.inVC, "300");
        // 10 m² × 3 mm × 1.3 = 39 kg; ceil(39 / 25) = 2 bags × 300.
        assertEquals("Area: 10 m²\nConsumption: 3.9 kg/m²\nMaterial needed: 39 kg\n"
                + "Bags: 2 of 25.0 kg\nCost: 600 руб", result(screen));
    }

    @Test
    public void blockAdhesiveByArea() {
        Activity screen = openFromApp("brick_glue", BrickGlue.class);
        click(screen, R.id.byAreaBtn);
        type(screen, R.id.area, "6");
        type(screen, R.id.lt, "3");
        // 6 m² × 3 mm × 0.83 = 14.94 kg.
        assertEquals("Area: 6 m²\nConsumption: 2.49 kg/m²\nMaterial needed: 14.94 kg", result(screen));
    }

    @Test
    public void paintWithCans() {
        Activity screen = openFromApp("kraski_rashod", PaintConsumption.class);
        click(screen, R.id.cost_switch);
        type(screen, R.id.in6, "2.5");
        type(screen, R.id.in5, "500");
        type(screen, R.id.in4, "500");
        type(screen, R.id.in3, "300");
        type(screen, R.id.in1, "150");
        type(screen, R.id.in2, "2");
        // 5 m × 3 m (sizes in cm) = 15 m²; 150 ml/m² × 15 × 2 coats = 4.5 l; ceil(4.5 / 2.5) = 2
        // cans; per m²: 500 / 2.5 × 4.5 / 15 = 60; total 2 × 500.
        assertEquals("Area: 15 m²\nPaint needed: 4.5 l\nCans: 2 of 2.5 l\nCost per m²: 60 руб\n"
                + "Total cost: 1,000 руб", result(screen));
    }

    @Test
    public void skirtingBoardsByPerimeterWithExtras() {
        Activity screen = openFromApp("plinth", Plinth.class);
        type(screen, R.id.in1, "2.5");
        type(screen, R.id.in2, "10.5");
        // ceil(10.5 / 2.5) = 5 pieces.
        assertEquals("Skirting boards: 5 pcs", result(screen));
        click(screen, R.id.cost_switch);
        type(screen, R.id.in5, "300");
        click(screen, R.id.additional_cost_switch);
        type(screen, R.id.dop1, "4");
        type(screen, R.id.dop1cost, "35");
        // 5 × 300 = 1,500, plus 4 inner corners × 35 = 140.
        assertEquals("Skirting boards: 5 pcs\nCost: 1,500 руб\n(5 × 300 руб per piece)\n"
                + "Inner corners: 4 pcs, 140 руб\nTotal cost: 1,640 руб", result(screen));
    }

    @Test
    public void tilesWithPricePerSquareMetre() {
        Activity screen = openFromApp("plitki_kolvo", PlitkiKolvo.class);
        type(screen, R.id.in1, "300");
        type(screen, R.id.in2, "300");
        type(screen, R.id.in3, "3000");
        type(screen, R.id.in4, "2000");
        click(screen, R.id.costSwitch);
        type(screen, R.id.in7, "500");
        // 3000 / 300 = 10 and ceil(2000 / 300) = 7: 70 tiles = 6.3 m² for a 6 m² floor (5 % spare);
        // price on ceil(6.3) = 7 m².
        assertEquals("Floor area: 6 m²\nTiles: 70 pcs\nTiled area: 6.3 m² (7 m² to buy)\n"
                + "Cost: 3,500 руб for 7.0 m²\nSpare: 5%", result(screen));
    }

    @Test
    public void tilesWithSeamsCountTheSeamOnce() {
        Activity screen = openFromApp("plitki_kolvo", PlitkiKolvo.class);
        type(screen, R.id.in1, "300");
        type(screen, R.id.in2, "300");
        type(screen, R.id.in3, "3030");
        type(screen, R.id.in4, "2000");
        click(screen, R.id.zazorSwitch);
        // With the 2 mm seam a tile takes 302 mm: ceil(3030 / 302) = 11 × ceil(2000 / 302) = 7 = 77
        // tiles, 0.302 × 0.302 m × 77 = 7.02 m² for a 6.06 m² floor; 10.03 tiles leave 0.97 of the
        // last one cut away.
        assertEquals("Floor area: 6.1 m²\nTiles: 77 pcs\nTiled area: 7.02 m² (8 m² to buy)\nSpare: 15.9%"
                + "\nMore than half of an edge tile is cut away: turn on \"Use the offcuts\" to count fewer tiles.",
                result(screen));
    }

    @Test
    public void floorCoveringPieces() {
        Activity screen = openFromApp("napol_pokrit", FloorCovering.class);
        type(screen, R.id.in1, "6");
        type(screen, R.id.in2, "3");
        type(screen, R.id.in3, "18");
        type(screen, R.id.in4, "3");
        // 18 × 3 = 54 m² of floor / (6 × 3) m² per piece = 3 pieces.
        assertEquals("Floor area: 54 m²\nPieces of covering: 3", result(screen));
    }

    @Test
    public void liningBoardsAndPacks() {
        Activity screen = openFromApp("vagonki_kolvo", VagonkiKolvo.class);
        type(screen, R.id.in1, "3000");
        type(screen, R.id.in2, "96");
        type(screen, R.id.in4, "8");
        type(screen, R.id.in5, "10");
        type(screen, R.id.in6, "1000");
        type(screen, R.id.in7, "4");
        type(screen, R.id.in8, "2.5");
        // A board covers (96 − 8) × 3000 mm = 0.264 m²; 10 m² / 0.264 = 37.88 boards, 3.79 packs
        // (shown rounded), costing 3.788 × 1000.
        assertEquals("Wall area: 10 m²\nBoards: 38\nPacks: 4\nTotal cost: 3,787.88 руб", result(screen));
        click(screen, R.id.butfoto);
        assertNotNull(screen.getFragmentManager().findFragmentByTag("dialog_vagonki_kolvo"));
    }

    @Test
    public void wallpaperRollsWithPatternRepeat() {
        Activity screen = openFromApp("oboi", Wallpaper.class);
        type(screen, R.id.std, "4");
        type(screen, R.id.stv, "2.5");
        type(screen, R.id.rapport, "64");
        type(screen, R.id.cena, "700");
        // Rolls 0.53 × 8 m; strips of ceil(2.5 / 0.64) × 0.64 = 2.56 m, 3 per roll; ceil(4 / 0.53)
        // = 8 strips need 3 rolls × 700.
        assertEquals("Wall area: 10 m²\nRolls: 3\nStrips: 8\nStrip length: 2.56 m\nCost: 2,100 руб",
                result(screen));
    }

    @Test
    public void woodenFloorBoardsJoistsAndCost() {
        Activity screen = openFromApp("wood_overlap", WoodOverlap.class);
        type(screen, R.id.in1, "3300");
        type(screen, R.id.in2, "5500");
        type(screen, R.id.fl, "4000");
        type(screen, R.id.fw, "100");
        type(screen, R.id.ft, "25");
        click(screen, R.id.lag_switch);
        type(screen, R.id.lagw, "45");
        type(screen, R.id.lagt, "45");
        click(screen, R.id.cost_switch);
        type(screen, R.id.fcostinput, "1000");
        // ceil(3300 × 5500 / (4000 × 100)) = 46 boards of 0.01 m³. Six 5.5 m joists of 45 × 45
        // (0.0111 m³ each) at (3300 − 45) / 5 = 651 mm; 5.5 × 0.606 × 0.045 × 6 = 0.9 m³ between.
        assertEquals("Floor area: 18.1 m²\nFloor boards: 46 pcs\nVolume of one board: 0.01 m³\n"
                + "Volume of the boards: 0.46 m³\n\nJoists: 6 pcs, 5,500 mm long\n"
                + "Joist spacing: 651 mm, gap between joists: 606 mm\n"
                + "Volume of one joist: 0.0111 m³, of the joists: 0.067 m³\n"
                + "Insulation between the joists: 0.9 m³\n\nFloor boards cost: 460 руб\n\n"
                + "Total cost: 460 руб", result(screen));
    }

    @Test
    public void wallInsulationSlabsAndCost() {
        Activity screen = openFromApp("insolation_wall", InsolationWall.class);
        type(screen, R.id.inMatLeng, "1200");
        type(screen, R.id.inMatWidth, "600");
        type(screen, R.id.inMatThick, "50");
        type(screen, R.id.inSurfLeng, "5000");
        type(screen, R.id.inSurfWidth, "3000");
        type(screen, R.id.inSurfLayCount, "2");
        click(screen, R.id.costchoose);
        type(screen, R.id.inPrice, "100");
        // Slab 1.2 × 0.6 × 0.05 = 0.036 m³; wall 15 m² × 2 × 50 mm = 1.5 m³ = 41.7 slabs × 100.
        assertEquals("Slab area: 0.72 m²\nSlab volume: 0.04 m³ (27.8 slabs in 1 m³)\n\n"
                + "Wall area: 15 m²\nTotal thickness: 100 mm\nVolume of insulation: 1.5 m³\n"
                + "Slabs needed: 41.7\nCost: 4,166.7 руб\n", result(screen));
    }

    /**
     * Plasterboard wall 4000 × 2700 mm, 10.8 m²: ceil(4000 / 1200) = 4 sheets and one more above
     * 2500 mm, 5 a layer. Studs at 400 mm: 9 between the ends, 4000 + 2 × 2700 + 9 × 2700 = 33700 mm
     * of profile, 12 of 3000 mm; at 600 mm 6 studs, 25600 mm, 9 profiles. Two layers take 10 sheets.
     */
    @Test
    public void plasterboardWallByStudSpacingAndLayers() {
        Activity screen = open(GKwall.class);
        type(screen, R.id.l, "4000");
        type(screen, R.id.h, "2700");
        assertEquals("10.8 m2 ; GKL-5.0 ; PS-12.0", result(screen));
        click(screen, R.id._60);
        click(screen, R.id.two);
        assertEquals("10.8 m2 ; GKL-10.0 ; PS-9.0", result(screen));
    }
}
