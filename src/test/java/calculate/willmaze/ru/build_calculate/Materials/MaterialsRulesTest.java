/*
 * Robolectric tests that build materials screens directly with the open, type, click and result
 * helpers of MaterialsScreensTest and compare the whole result text with hand-computed values.
 * They cover imperial input, units chosen by spinners, empty or zero fields, rounding up to whole
 * bags, pieces and rolls, decimal commas and a cleared price. Static list totals outlive a screen,
 * so they are reset before each test. After each spinner selection the main looper is idled, so
 * work posted by the selection runs before the fields are typed.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import static calculate.willmaze.ru.build_calculate.Materials.MaterialsScreensTest.click;
import static calculate.willmaze.ru.build_calculate.Materials.MaterialsScreensTest.open;
import static calculate.willmaze.ru.build_calculate.Materials.MaterialsScreensTest.result;
import static calculate.willmaze.ru.build_calculate.Materials.MaterialsScreensTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.length.LengthList;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rules the materials screens rest on: imperial input, units of the size fields, empty and
 * zero fields, and whole packs, pieces and rolls.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialsRulesTest {

    /**
     * Empties the static surface and length lists and zeroes Plinth.sideslg before each test;
     * otherwise a total left by an earlier test could reach the list and length modes used below.
     */
    @Before
    public void emptyLists() {
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        LengthList.lengthlist.clear();
        LengthList.lengclean();
        Plinth.sideslg = 0;
    }

    @Test
    public void tilesInFeetAndInches() {
        // The metric switch swaps the visible input block: footlay replaces stdlay, and the fin
        // fields take the sizes.
        Activity screen = open(PlitkiKolvo.class);
        click(screen, R.id.metricSwitch);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.footlay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.stdlay).getVisibility());
        // 1' and 12" are both one foot, so each tile covers 1 sq ft; 10'6" is 126 inches and 8' is
        // 96 inches.
        type(screen, R.id.fin1, "1'");
        type(screen, R.id.fin2, "12\"");
        type(screen, R.id.fin3, "10'6\"");
        type(screen, R.id.fin4, "8'");
        // The price in7 is typed only after the cost switch is on, and the expected text then
        // includes the cost line.
        click(screen, R.id.costSwitch);
        type(screen, R.id.in7, "3");
        // ceil(126" / 12") = 11 × 96" / 12" = 8 → 88 tiles of 1 sq ft for 84 sq ft: 4.8 % spare,
        // 88 sq ft at 3.
        assertEquals("Floor area: 84 sq ft\nTiles: 88 pcs\nTiled area: 88 sq ft (88.0 sq ft to buy)\n"
                + "Cost: 264 руб for 88.0 sq ft\nSpare: 4.8%", result(screen));
    }

    @Test
    public void metricOnlyScreensTellImperialUsersSo() {
        // Stores "imp" under the "metric" key of the default preferences before any screen is
        // opened; commit() writes synchronously, so each screen sees the imperial setting when it
        // is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("metric", "imp").commit();
        // Passing the class name as the message shows which screen failed to show non_imp_info.
        for (Class<? extends Activity> screen : new Class[]{Gruntovka.class, WoodOverlap.class, Wallpaper.class}) {
            assertEquals(screen.getSimpleName(), View.VISIBLE,
                    open(screen).findViewById(R.id.non_imp_info).getVisibility());
        }
    }

    @Test
    public void sizeUnitsFollowTheirSpinners() {
        // Index 0 of lgsp and index 1 of wdsp read the length as metres and the width as
        // centimetres.
        Activity primer = open(Gruntovka.class);
        ((Spinner) primer.findViewById(R.id.lgsp)).setSelection(0);
        ((Spinner) primer.findViewById(R.id.wdsp)).setSelection(1);
        ShadowLooper.idleMainLooper();
        type(primer, R.id.lg, "5");
        type(primer, R.id.wd, "300");
        type(primer, R.id.lt, "1");
        // 5 m × 300 cm = 15 m².
        assertEquals("Area: 15 m²\nConsumption: 0.225 kg/m²\nMaterial needed: 3.375 kg", result(primer));

        Activity plinth = open(Plinth.class);
        ((Spinner) plinth.findViewById(R.id.splength)).setSelection(1);
        ShadowLooper.idleMainLooper();
        type(plinth, R.id.in1, "250");
        type(plinth, R.id.in2, "10");
        // 250 cm pieces on a 10 m perimeter: 4 pieces.
        assertEquals("Skirting boards: 4 pcs", result(plinth));
    }

    @Test
    public void emptyOrZeroFields() {
        Activity primer = open(Gruntovka.class);
        // Length and width alone, without the coats field lt, leave the primer result empty.
        type(primer, R.id.lg, "5000");
        type(primer, R.id.wd, "3000");
        assertEquals("", result(primer));
        // Bymy switches to list mode, where the area is the list total; the lists were emptied, so
        // it is 0.
        click(primer, R.id.Bymy);
        type(primer, R.id.lt, "2");
        // No surfaces in the list (total 0): no result in the list mode.
        assertEquals("", result(primer));

        Activity covering = open(FloorCovering.class);
        type(covering, R.id.in1, "6");
        // One of the four covering fields filled gives the prompt, not an empty result as the
        // primer does.
        assertEquals("Fill in all the fields", result(covering));

        Activity wallpaper = open(Wallpaper.class);
        type(wallpaper, R.id.std, "4");
        assertEquals("Fill in all the fields", result(wallpaper));

        Activity plinth = open(Plinth.class);
        type(plinth, R.id.in1, "2.5");
        // In by_length mode the perimeter comes from the length list, empty here, so nothing is
        // shown.
        click(plinth, R.id.by_length);
        assertEquals("", result(plinth));

        // Without a price the lining boards are counted at a price of 0.
        Activity lining = open(VagonkiKolvo.class);
        // Every field except the price in6 is filled; in6 still holds "0", so the cost line reads
        // 0.
        for (int field : new int[]{R.id.in4, R.id.in5, R.id.in7, R.id.in8}) type(lining, field, "10");
        type(lining, R.id.in1, "1000");
        type(lining, R.id.in2, "110");
        assertEquals("0", ((EditText) lining.findViewById(R.id.in6)).getText().toString());
        // 100 m² of wall / (0.1 m × 1 m) per board = 1000 boards, 10 in a pack.
        assertEquals("Wall area: 100 m²\nBoards: 1,000\nPacks: 100\nTotal cost: 0 руб", result(lining));

        Activity clean = open(Plaster.class);
        type(clean, R.id.lg, "2500");
        type(clean, R.id.wd, "3000");
        type(clean, R.id.lt, "10");
        // The clear button empties the result after a complete input.
        click(clean, R.id.ivClearBtn);
        assertEquals("", result(clean));
    }

    @Test
    public void packsPiecesAndRollsAreWhole() {
        Activity plaster = open(Plaster.class);
        click(plaster, R.id.Byarea);
        type(plaster, R.id.area, "4");
        type(plaster, R.id.lt, "5");
        click(plaster, R.id.cost_switch);
        type(plaster, R.id.inVC, "400");
        // 4 m² × 5 mm × 1.05 = 21 kg: exactly 3 bags of 7 kg, one more for 6.9 kg bags.
        type(plaster, R.id.inV, "7");
        assertEquals("Area: 4 m²\nConsumption: 5.25 kg/m²\nMaterial needed: 21 kg\nBags: 3 of 7.0 kg\n"
                + "Cost: 1,200 руб", result(plaster));
        // Changing only the bag size recomputes: 21 / 6.9 = 3.04 rounds up to 4 bags, 4 × 400 =
        // 1,600.
        type(plaster, R.id.inV, "6.9");
        assertEquals("Area: 4 m²\nConsumption: 5.25 kg/m²\nMaterial needed: 21 kg\nBags: 4 of 6.9 kg\n"
                + "Cost: 1,600 руб", result(plaster));

        Activity plinth = open(Plinth.class);
        type(plinth, R.id.in1, "2.5");
        type(plinth, R.id.in2, "10");
        assertEquals("Skirting boards: 4 pcs", result(plinth));
        // 10.1 / 2.5 = 4.04: any part of a piece counts as a whole one, so 5.
        type(plinth, R.id.in2, "10.1");
        assertEquals("Skirting boards: 5 pcs", result(plinth));

        // 0.60 × 8 m rolls: ceil(4.5 / 0.6) = 8 strips of 2.5 m, 3 to a roll: 3 rolls (the last partly
        // used).
        Activity wallpaper = open(Wallpaper.class);
        ((Spinner) wallpaper.findViewById(R.id.spinOboi)).setSelection(4);
        ShadowLooper.idleMainLooper();
        type(wallpaper, R.id.std, "4.5");
        type(wallpaper, R.id.stv, "2.5");
        // A repeat of 0 adds nothing, so the strip is exactly the 2.5 m wall height.
        type(wallpaper, R.id.rapport, "0");
        assertEquals("Wall area: 11.25 m²\nRolls: 3\nStrips: 8\nStrip length: 2.5 m", result(wallpaper));
    }

    @Test
    public void tileSizeWithADecimalCommaShowsNoResult() {
        Activity tiles = open(PlitkiKolvo.class);
        type(tiles, R.id.in1, "300");
        type(tiles, R.id.in2, "300");
        type(tiles, R.id.in3, "3000");
        // A comma decimal in one size gives an empty result, not the fill-in prompt, while the
        // other three fields are valid.
        type(tiles, R.id.in4, "2,5");
        assertEquals("", result(tiles));
    }

    @Test
    public void wallSizeWithADecimalCommaShowsNoResult() {
        Activity wall = open(GKwall.class);
        type(wall, R.id.l, "4000");
        // Same rule on the plasterboard wall: "2700,5" as the height shows nothing.
        type(wall, R.id.h, "2700,5");
        assertEquals("", result(wall));
    }

    @Test
    public void clearedSkirtingPriceLeavesOnlyTheExtras() {
        Activity plinth = open(Plinth.class);
        type(plinth, R.id.in1, "2.5");
        type(plinth, R.id.in2, "10.5");
        click(plinth, R.id.cost_switch);
        type(plinth, R.id.in5, "300");
        click(plinth, R.id.additional_cost_switch);
        type(plinth, R.id.dop1, "4");
        type(plinth, R.id.dop1cost, "35");
        // The piece price is cleared after the extras are set, so the piece cost line disappears
        // from the result.
        type(plinth, R.id.in5, "");
        // No price per piece: the total is the 4 × 35 of the inner corners only.
        assertEquals("Skirting boards: 5 pcs\nInner corners: 4 pcs, 140 руб\nTotal cost: 140 руб", result(plinth));
    }

    @Test
    public void wallpaperStripLongerThanTheRollGivesNoRollCount() {
        // 1.06 × 5 m rolls on a 5.5 m high wall: not one strip fits in a roll.
        Activity wallpaper = open(Wallpaper.class);
        ((Spinner) wallpaper.findViewById(R.id.spinOboi)).setSelection(7);
        ShadowLooper.idleMainLooper();
        type(wallpaper, R.id.std, "4");
        type(wallpaper, R.id.stv, "5.5");
        // The 5.5 m strip is longer than the 5 m roll, so no roll count can be formed and the
        // result stays empty.
        type(wallpaper, R.id.rapport, "0");
        assertEquals("", result(wallpaper));
    }
}
