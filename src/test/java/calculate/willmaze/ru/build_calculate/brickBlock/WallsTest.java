package calculate.willmaze.ru.build_calculate.brickBlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Materials.BlockStroitelniInfo;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowItemCreate;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowsFeetItemCreate;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowsFeetList;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowsList;
import calculate.willmaze.ru.build_calculate.products.brick.BrickPillarOne;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Brick and block walls with their windows and doors (the openings lists), the block counts per
 * cubic metre and yard, and the block properties, each opened as the app does, through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WallsTest {

    @Before
    public void noOpeningsLeftFromAnotherTest() {
        HollowsList.hollowItemsArray.clear();
        HollowsList.clearHollowsList();
        HollowsFeetList.hollowFeetItemsArray.clear();
        HollowsFeetList.clearHollowsList();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The screen as a row of the walls list (or the search list) opens it, through MainActivity. */
    private static <T extends Activity> ActivityController<T> open(String id, Class<T> screen) {
        Intent intent = AppStart.route(AppStart.main(), id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void contains(String text, String... lines) {
        for (String line : lines) assertTrue(line + " in:\n" + text, text.contains(line));
    }

    /**
     * Taps the wall's openings button and adds one opening (name, two sizes, count) in the list the
     * wall opens, the way a user does; returns the list, still open.
     */
    private static ActivityController<? extends Activity> addOpening(Activity wall, Class<? extends Activity> create, int length, int width,
                                       String... values) {
        wall.findViewById(R.id.add_hollow_btn).performClick();
        Intent toList = shadowOf(wall).getNextStartedActivity();
        Class<? extends Activity> listScreen = toList.getComponent().getClassName().endsWith("HollowsFeetList")
                ? HollowsFeetList.class : HollowsList.class;
        ActivityController<? extends Activity> list = open(listScreen, toList);
        addToList(list.get(), create, length, width, values);
        return list;
    }

    private static void addToList(Activity list, Class<? extends Activity> create, int length, int width, String... values) {
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(create.getName(), request.intent.getComponent().getClassName());
        Activity item = open(create, request.intent).get();
        type(item, R.id.hollowName, values[0]);
        type(item, length, values[1]);
        type(item, width, values[2]);
        type(item, R.id.hollow_count, values[3]);
        item.findViewById(R.id.addToList).performClick();
        assertTrue(item.isFinishing());
        shadowOf(list).receiveResult(request.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
    }

    /**
     * Leaves the list with its "use in the calculation" button and brings the wall back.
     */
    private static void backToWall(ActivityController<? extends Activity> list, ActivityController<?> wall) {
        list.get().findViewById(R.id.user_in_calc_btn).performClick();
        assertTrue(list.get().isFinishing());
        wall.pause().resume();
    }

    @Test
    public void brickWallLessItsWindows() {
        ActivityController<BrickWall> controller = open("brick_wall", BrickWall.class);
        BrickWall wall = controller.get();
        // Single bricks 250 x 120 x 65, one brick thick (250 mm: two faces), 10 m x 2.7 m,
        // 10 mm joint, 3.6 kg and 20 each.
        select(wall, R.id.spinTolshina, 1);
        type(wall, R.id.in4, "10");
        type(wall, R.id.in7, "2.7");
        type(wall, R.id.in3, "10");
        type(wall, R.id.in6, "3.6");
        type(wall, R.id.in5, "20");

        // A window 1500 x 1200 mm: 1.8 m2 less. 27 - 1.8 = 25.2 m2 over a face with joints
        // of 0.26 x 0.075 = 0.0195 m2, twice: 2584.6, so 2585 bricks, 2585 x 0.00195 = 5.041 m3,
        // 2.7 / 0.075 = 36 rows; 9306 kg over (10 - 4 x 0.25) x 0.25 m = 22500 cm2.
        ActivityController<? extends Activity> list = addOpening(wall, HollowItemCreate.class, R.id.hollow_leng,
                R.id.hollow_width, "Window", "1500", "1200", "1");
        assertEquals("Total: 1.8", text(list.get(), R.id.areasinfo));
        backToWall(list, controller);
        assertEquals("Windows and doors: 1.8 m² less. Tap to change", text(wall, R.id.addsurface));
        contains(text(wall, R.id.result), "Wall area: 25.2 m²", "Wall thickness: 250 mm", "Bricks: 2,585",
                "Volume of the bricks: 5.041 m³", "Bricks in 1 m³: 513", "Rows: 36",
                "Weight of the bricks: 9,306 kg", "Load on the base: 0.414 kg/cm²", "Cost: 51,700 руб",
                "Windows and doors:\nWindow: 1 pcs, 1500 × 1200 mm");

        // No joint typed: bricks laid without one, 25.2 / (0.25 x 0.065) x 2 = 3101.5.
        type(wall, R.id.in3, "");
        contains(text(wall, R.id.result), "Bricks: 3,102");

        // Leaving the wall drops its openings.
        wall.onBackPressed();
        assertEquals(0f, BrickWall.gr, 0f);
        assertTrue(HollowsList.hollowItemsArray.isEmpty());
    }

    @Test
    public void blockWallLessOpeningsAddedChangedAndCleared() {
        ActivityController<BlockStroitelni> controller = open("block_wall", BlockStroitelni.class);
        BlockStroitelni wall = controller.get();
        // 250 x 120 x 65 blocks, half a block thick (120 mm), 10 m x 3 m, 10 mm joint, 20 each.
        select(wall, R.id.bbsize, 1);
        type(wall, R.id.in1, "10");
        type(wall, R.id.in2, "3");
        type(wall, R.id.rast, "10");
        type(wall, R.id.in3, "20");

        // Two openings in the list: 2 x 0.5 m2 and 1 x 1 m2 make 2 m2; the list shows its total
        // and hands it to the wall calculators.
        ActivityController<? extends Activity> list = addOpening(wall, HollowItemCreate.class, R.id.hollow_leng,
                R.id.hollow_width, "Window", "1000", "500", "2");
        list.get().findViewById(R.id.add_hollows).performClick();
        addToList(list.get(), HollowItemCreate.class, R.id.hollow_leng, R.id.hollow_width, "Door", "1000", "1000", "1");
        assertEquals("Total: 2", text(list.get(), R.id.areasinfo));
        assertEquals("Window: 2 pcs, 1000 × 500 mm\nDoor: 1 pcs, 1000 × 1000 mm\n", text(list.get(), R.id.surfacetext));
        assertEquals(2f, BlockRandom.gr, 1e-6f);

        // Tapping the window row opens it for a change, filled in: four windows make 3 m2.
        ((ListView) list.get().findViewById(R.id.list)).performItemClick(null, 0, 0);
        Intent change = shadowOf(list.get()).peekNextStartedActivityForResult().intent;
        Activity item = open(HollowItemCreate.class, new Intent(change)).get();
        assertEquals("Change the opening", text(item, R.id.titleText));
        assertEquals("500", text(item, R.id.hollow_width));
        addToList(list.get(), HollowItemCreate.class, R.id.hollow_leng, R.id.hollow_width, "Window", "1000", "500", "4");
        list.pause().resume();
        assertEquals("Total: 3", text(list.get(), R.id.areasinfo));
        backToWall(list, controller);

        // 27 m2 x 0.13 m = 3.51 m3 over 0.26 x 0.13 x 0.075 = 0.002535 m3 a block with joints:
        // 1384.6 blocks, 2.7 m3 of block, 27 x 0.12 - 2.7 = 0.54 m3 of mortar, 27692.3 at 20.
        contains(text(wall, R.id.result), "Wall area: 27 m²", "Wall thickness: 120 mm", "Blocks: 1,385",
                "Volume of the blocks: 2.7 m³", "Blocks in 1 m³: 512.8", "Mortar: 0.54 m³", "Cost: 27,692.3 руб",
                "Window: 4 pcs, 1000 × 500 mm\nDoor: 1 pcs, 1000 × 1000 mm");

        // Clearing the list in the list screen gives the whole wall back.
        wall.findViewById(R.id.add_hollow_btn).performClick();
        list = open(HollowsList.class, shadowOf(wall).getNextStartedActivity());
        list.get().findViewById(R.id.clear_btn).performClick();
        assertEquals(0f, BlockStroitelni.gr, 0f);
        backToWall(list, controller);
        contains(text(wall, R.id.result), "Wall area: 30 m²");
    }

    @Test
    public void blockWallTwoAndAHalfBlocksThickHasTwoJoints() {
        // 250 + 10 + 250 + 10 + 120 = 640 mm, as for bricks.
        BlockStroitelni wall = open("block_wall", BlockStroitelni.class).get();
        select(wall, R.id.bbsize, 1);
        select(wall, R.id.spinTolshina, 4);
        type(wall, R.id.in1, "10");
        type(wall, R.id.in2, "3");
        type(wall, R.id.rast, "10");
        contains(text(wall, R.id.result), "Wall thickness: 640 mm");
    }

    @Test
    public void blocksOfAnySizeInMetresAndInFeetLessAnOpening() {
        // Metric: 250 x 120 x 65 mm, wall 5 x 2 m, half a block thick, 10 mm joint: 10 x 0.13 / 0.002535
        // = 512.8 blocks, 1 m3 of block, 1.2 - 1 = 0.2 m3 of mortar; 3.5 kg each = 1794.9 kg over
        // 500 x 12 cm2 = 0.299; 20 each.
        ActivityController<BlockRandom> controller = open("block_wall_size", BlockRandom.class);
        BlockRandom wall = controller.get();
        type(wall, R.id.dl, "250");
        type(wall, R.id.sh, "120");
        type(wall, R.id.vs, "65");
        type(wall, R.id.in1, "5");
        type(wall, R.id.in2, "2");
        type(wall, R.id.rast, "10");
        type(wall, R.id.in4, "3.5");
        type(wall, R.id.in3, "20");
        contains(text(wall, R.id.result), "Wall area: 10 m²", "Wall thickness: 120 mm", "Blocks: 513",
                "Volume of the blocks: 1 m³", "Mortar: 0.2 m³", "Weight of the blocks: 1,794.9 kg",
                "Load on the base: 0.299 kg/cm²", "Cost: 10,256.4 руб");

        // Imperial: 16" x 8" x 8" blocks, half a block thick (8"), wall 20' x 8' less a 3' x 3'
        // opening = 151 sq ft, 1/2" joints: 151 sq ft over a face of 16.5" x 8.5" = 155 blocks,
        // 155.0 x 1024 / 46656 = 3.4 cu yd, 45.6 blocks in a cubic yard.
        wall.findViewById(R.id.metricSwitch).performClick();
        type(wall, R.id.fdl, "16\"");
        type(wall, R.id.fsh, "8\"");
        type(wall, R.id.fvs, "8\"");
        type(wall, R.id.fin1, "20'");
        type(wall, R.id.fin2, "8'");
        type(wall, R.id.frast, "1/2\"");
        ActivityController<? extends Activity> list = addOpening(wall, HollowsFeetItemCreate.class, R.id.hollowL,
                R.id.hollowW, "Window", "3'", "3'", "1");
        assertEquals("Total: 9 sq ft", text(list.get(), R.id.areasinfo));
        backToWall(list, controller);
        assertEquals("Windows and doors: 9 sq ft less. Tap to change", text(wall, R.id.addsurface));
        contains(text(wall, R.id.result), "Wall area: 151 sq ft", "Wall thickness: 8 in", "Blocks: 155",
                "Volume of the blocks: 3.4 cu yd", "Blocks in 1 cu yd: 45.6", "Window: 1 pcs, 3' × 3'");
        type(wall, R.id.fin2, "");
        assertEquals("Fill in all the fields", text(wall, R.id.result));
    }

    @Test
    public void bricksAndBlocksInACubicMetreAndYard() {
        // 10^9 mm3 / (l x w x h): 400 x 200 x 200 gives 62.5, 600 x 100 x 250 gives 66.7.
        Activity volume = open("block_volm3", BrickBlockVolume.class).get();
        select(volume, R.id.bbsize, 10);
        assertEquals("Bricks or blocks in 1 m³: 62.5", text(volume, R.id.result));
        select(volume, R.id.bbsize, 11);
        assertEquals("Bricks or blocks in 1 m³: 66.7", text(volume, R.id.result));
        // Own sizes: 250 x 120 x 65 gives 512.8.
        volume.findViewById(R.id.svoi).performClick();
        type(volume, R.id.in1, "250");
        type(volume, R.id.in2, "120");
        assertEquals("", text(volume, R.id.result));
        type(volume, R.id.in3, "65");
        assertEquals("Bricks or blocks in 1 m³: 512.8", text(volume, R.id.result));

        // 16" x 8" x 8" = 1024 cu in: 46656 / 1024 = 45.6 blocks in a cubic yard.
        Activity yard = open("block_volyd3", BlockVolYD.class).get();
        type(yard, R.id.fin1, "16\"");
        type(yard, R.id.fin2, "8\"");
        assertEquals("Fill in all the fields", text(yard, R.id.result));
        type(yard, R.id.fin3, "8\"");
        assertEquals("Blocks in 1 cu yd: 45.6", text(yard, R.id.result));
    }

    @Test
    public void blockPropertiesFollowTheChosenBlock() {
        Activity info = open("block_param", BlockStroitelniInfo.class).get();
        select(info, R.id.spinVid, 2);
        assertEquals("10-50", text(info, R.id.it1));
        assertEquals("450-900", text(info, R.id.it2));
        assertEquals("95", text(info, R.id.it6));
        select(info, R.id.spinVid, 0);
        assertEquals("", text(info, R.id.it1));
    }

    @Test
    public void brickPillarOpensInsideTheMainScreen() {
        MainActivity main = AppStart.main();
        assertNull(AppStart.route(main, "brick_pillar_one"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.globalCont) instanceof BrickPillarOne);
    }
}
