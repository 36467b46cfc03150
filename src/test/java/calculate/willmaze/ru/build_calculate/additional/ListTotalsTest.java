/*
 * Each test opens a calculator through AppStart's routing, drives it with typed text and clicks,
 * and then follows the started intents by hand. The calculator's intent builds the list, and the
 * list's for-result intent builds the form. The form's result is fed back to the list, and pause
 * and resume on both screens stand in for returning to them. Static lists and totals carry state
 * between these screens, which is why they are emptied before each test and why several tests
 * assert on static fields directly.
 */
package calculate.willmaze.ru.build_calculate.additional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.Materials.PaintConsumption;
import calculate.willmaze.ru.build_calculate.Materials.Plaster;
import calculate.willmaze.ru.build_calculate.Materials.Plinth;
import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowItemCreate;
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowsList;
import calculate.willmaze.ru.build_calculate.additional.length.LengthCreateItem;
import calculate.willmaze.ru.build_calculate.additional.length.LengthList;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceItemCreate;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;
import calculate.willmaze.ru.build_calculate.additional.volume.VolumeItemCreate;
import calculate.willmaze.ru.build_calculate.additional.volume.VolumeList;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The surface, volume and length lists (and the openings list that the wall insulation uses): a
 * calculator opens its list, items are added through the list's form, and the list's total reaches
 * the calculator's result when the user goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ListTotalsTest {

    /**
     * The lists and the skirting length are static, so without this reset the rows added in one
     * test would still be counted in the next.
     */
    @Before
    public void emptyLists() {
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        VolumeList.volumeItemsArray.clear();
        VolumeList.clearVolumeList();
        LengthList.lengthlist.clear();
        LengthList.lengclean();
        // Plinth's length total is reset along with its list, so each test starts with no walls.
        Plinth.sideslg = 0;
        HollowsList.hollowItemsArray.clear();
        HollowsList.clearHollowsList();
    }

    /** The calculator MainActivity starts for the id, as the app opens it. */
    static <T extends Activity> ActivityController<T> open(String id, Class<T> screen) {
        // Builds the intent the app itself would start for this id, and fails early if the id
        // routes to a different screen than the test expects.
        Intent started = AppStart.route(AppStart.main(), id);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        // Runs anything the screen posted during setup, so its first state has settled before the
        // test types.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
    }

    /**
     * Idling after each click runs whatever the click posted before the test reads the screen.
     */
    static void click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /** The next activity the list started for a result with the given form. */
    static ShadowActivity.IntentForResult formStarted(Activity list, Class<?> form) {
        // Each call takes intents off the shadow's queue, so the ones skipped here are gone. It
        // returns null once the queue holds none for the form.
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(list).getNextStartedActivityForResult();
        } while (started != null && !started.intent.getComponent().getClassName().equals(form.getName()));
        return started;
    }

    /**
     * Opens the list the calculator started, fills the list's form with the given field values
     * (ids and text), hands the form's result back to the list, then leaves the list with its
     * "use in the calculation" button and returns to the calculator. Returns the list's total text.
     */
    static String addThroughList(ActivityController<?> calculator, Class<? extends Activity> list,
                                 Class<? extends Activity> form, int addButton, Object... fields) {
        // The calculator's plain startActivity intent must be the list, and the assertion catches
        // a button that opened something else.
        Intent opened = shadowOf(calculator.get()).getNextStartedActivity();
        assertEquals(list.getName(), opened.getComponent().getClassName());
        ActivityController<? extends Activity> listController = Robolectric.buildActivity(list, opened).setup();
        Activity listScreen = listController.get();
        // Tests pass 0 as addButton when the list is expected to start its form by itself on
        // opening. The button is clicked only when no form intent is queued.
        ShadowActivity.IntentForResult formIntent = formStarted(listScreen, form);
        if (formIntent == null) {
            click(listScreen, addButton);
            formIntent = formStarted(listScreen, form);
        }
        // The form is built from the very intent the list queued, so it sees whatever extras the
        // list put there.
        Activity formScreen = Robolectric.buildActivity(form, formIntent.intent).setup().get();
        // Fields come as id and text pairs. An odd count or a swapped pair fails with an exception
        // rather than an assertion.
        for (int i = 0; i < fields.length; i += 2) type(formScreen, (Integer) fields[i], (String) fields[i + 1]);
        click(formScreen, R.id.addToList);
        // Pressing add must finish the form. Its result code and intent are then handed to the
        // list as the answer to the original request.
        assertTrue(formScreen.isFinishing());
        shadowOf(listScreen).receiveResult(formIntent.intent, shadowOf(formScreen).getResultCode(),
                shadowOf(formScreen).getResultIntent());
        // Pause then resume mimics the list coming back into view after the form, before the total
        // is read from areasinfo.
        listController.pause().resume();
        String total = text(listScreen, R.id.areasinfo);
        click(listScreen, R.id.user_in_calc_btn);
        assertTrue(listScreen.isFinishing());
        // Pause, resume and idling on the calculator stand for returning to it, so its result
        // reflects the list before the caller asserts.
        calculator.pause().resume();
        ShadowLooper.idleMainLooper();
        return total;
    }

    @Test
    public void surfaceListTotalReachesPrimer() {
        ActivityController<Gruntovka> calculator = open("gruntovka", Gruntovka.class);
        Gruntovka primer = calculator.get();
        click(primer, R.id.Bymy);
        type(primer, R.id.lt, "2");
        // With layers typed but no surfaces yet, the primer shows no result at all.
        assertEquals("", text(primer, R.id.result));
        click(primer, R.id.addSurfaceBtn);
        String total = addThroughList(calculator, SurfaceList.class, SurfaceItemCreate.class, 0,
                R.id.hollow_leng, "5000", R.id.hollow_width, "3000", R.id.hollow_count, "2",
                R.id.hollowName, "wall");
        // Two surfaces of 5 m × 3 m = 30 m²; 2 coats × 0.225 kg/m² on 30 m² = 13.5 kg.
        assertEquals("Total: 30", total);
        // The result repeats the consumption as 2 coats × 0.225 = 0.45 kg/m² and lists each
        // surface row by name, count and size.
        assertEquals("Area: 30 m²\nConsumption: 0.45 kg/m²\nMaterial needed: 13.5 kg\n\n"
                + "Surfaces: 30 m²\n\nSurfaces:\nwall: 2 pcs, 5000 × 3000 mm\n", text(primer, R.id.result));
    }

    @Test
    public void surfaceListTotalIsAddedToThePaintedArea() {
        ActivityController<PaintConsumption> calculator = open("kraski_rashod", PaintConsumption.class);
        PaintConsumption paint = calculator.get();
        type(paint, R.id.in4, "500");
        type(paint, R.id.in3, "300");
        type(paint, R.id.in1, "150");
        type(paint, R.id.in2, "2");
        // Sizes 500 and 300 give 15 m², that is 5 m × 3 m. At 150 ml/m² over 15 m² in 2 coats,
        // that is 4.5 l before any list.
        assertEquals("Area: 15 m²\nPaint needed: 4.5 l", text(paint, R.id.result));
        click(paint, R.id.addSurfaceBtn);
        // No count is typed, so the form's own count is used; the later comment treats this as one
        // 4 m × 2.5 m surface of 10 m².
        addThroughList(calculator, SurfaceList.class, SurfaceItemCreate.class, 0,
                R.id.hollow_leng, "4000", R.id.hollow_width, "2500");
        // 15 m² typed + 10 m² from the list; 150 ml × 25 m² × 2 coats = 7.5 l.
        assertEquals("Area: 25 m²\nPaint needed: 7.5 l", text(paint, R.id.result));
    }

    @Test
    public void wallsFromTheListLessOpeningsReachInsulation() {
        ActivityController<InsolationWall> calculator = open("insolation_wall", InsolationWall.class);
        InsolationWall insulation = calculator.get();
        type(insulation, R.id.inMatLeng, "1200");
        type(insulation, R.id.inMatWidth, "600");
        type(insulation, R.id.inMatThick, "50");
        type(insulation, R.id.inSurfLayCount, "1");
        click(insulation, R.id.sizeMore);
        click(insulation, R.id.surfaceText);
        addThroughList(calculator, SurfaceList.class, SurfaceItemCreate.class, 0,
                R.id.hollow_leng, "5000", R.id.hollow_width, "4000");
        click(insulation, R.id.hollowText);
        addThroughList(calculator, HollowsList.class, HollowItemCreate.class, 0,
                R.id.hollow_leng, "1750", R.id.hollow_width, "2000", R.id.hollowName, "window");
        // 20 m² of walls − 3.5 m² of openings = 16.5 m² × 50 mm = 0.825 m³ (shown 0.82) = 22.9
        // slabs of 0.036 m³.
        assertEquals("Walls: 20.0 m² (tap to change)", text(insulation, R.id.surfaceText));
        assertEquals("Windows and doors: 3.5 m² (tap to change)", text(insulation, R.id.hollowText));
        // The slab figures come from the typed material: 1200 × 600 mm = 0.72 m², times 50 mm =
        // 0.036 m³ (shown as 0.04), and 1 / 0.036 = 27.8 slabs per m³. The wall row has no name,
        // hence the leading colon.
        assertEquals("Slab area: 0.72 m²\nSlab volume: 0.04 m³ (27.8 slabs in 1 m³)\n\nWall area: 20 m²\n"
                + "\nSurfaces:\n: 1 pcs, 5000 × 4000 mm\nWindows and doors: 3.5 m²\n\nWindows and doors:\n"
                + "window: 1 pcs, 1750 × 2000 mm\n\nArea to insulate: 16.5 m²\nTotal thickness: 50 mm\n"
                + "Volume of insulation: 0.82 m³\nSlabs needed: 22.9\n", text(insulation, R.id.result));
    }

    @Test
    public void volumeListTotalReachesPlaster() {
        ActivityController<Plaster> calculator = open("plaster", Plaster.class);
        Plaster plaster = calculator.get();
        click(plaster, R.id.BymyVol);
        click(plaster, R.id.addSurfaceBtn);
        // The volume list is given add_volume_btn, so if no form is queued when the list opens,
        // that button is clicked to start one.
        String total = addThroughList(calculator, VolumeList.class, VolumeItemCreate.class, R.id.add_volume_btn,
                R.id.input_length, "4000", R.id.input_width, "2500", R.id.input_thickness, "10",
                R.id.input_count, "2");
        // Two 4 m × 2.5 m surfaces with a 10 mm layer: 20 m² × 10 mm × 1.05 kg/m²·mm = 210 kg.
        assertEquals("Total: 20", total);
        // An unnamed row prints as a bare colon before its count, and the surfaces line shows the
        // list's total of 20.
        assertEquals("Area: 20 m²\nMaterial needed: 210 kg\n\nSurfaces: 20 m² (tap to change)\n\n"
                + "Surfaces:\n: 2 pcs, 4000 × 2500 mm, layer 10 mm\n", text(plaster, R.id.result));
    }

    @Test
    public void lengthListTotalReachesSkirtingBoards() {
        ActivityController<Plinth> calculator = open("plinth", Plinth.class);
        Plinth plinth = calculator.get();
        type(plinth, R.id.in1, "2.5");
        click(plinth, R.id.by_length);
        click(plinth, R.id.addSurfaceBtn);
        // The length form takes only a length and a count, so no width is typed.
        String total = addThroughList(calculator, LengthList.class, LengthCreateItem.class, R.id.addSurfaceBtn,
                R.id.hollow_leng, "4000", R.id.hollow_count, "2");
        // Two 4 m walls = 8 m; ceil(8 / 2.5) = 4 pieces.
        assertEquals("Walls: 8 m", total);
        assertEquals("Skirting boards: 4 pcs\n\nWalls: 8 m\n\nWalls:\n: 2 pcs × 4000 mm\n", text(plinth, R.id.result));
    }

    @Test
    public void clearEmptiesTheLengthList() {
        ActivityController<Plinth> calculator = open("plinth", Plinth.class);
        Plinth plinth = calculator.get();
        type(plinth, R.id.in1, "2.5");
        click(plinth, R.id.by_length);
        click(plinth, R.id.addSurfaceBtn);
        addThroughList(calculator, LengthList.class, LengthCreateItem.class, R.id.addSurfaceBtn,
                R.id.hollow_leng, "4000", R.id.hollow_count, "2");
        // Reopens the list after the first round and drives it directly rather than through
        // addThroughList.
        click(plinth, R.id.addSurfaceBtn);
        Activity list = Robolectric.buildActivity(LengthList.class,
                shadowOf(plinth).getNextStartedActivity()).setup().get();
        click(list, R.id.clear_btn);
        // After clearing, the adapter is empty, the total text is hidden and the oops view is
        // shown in its place.
        assertEquals(0, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(View.GONE, list.findViewById(R.id.areasinfo).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.oops).getVisibility());
        // Opening the list again no longer brings the 8 m back into the calculator.
        click(plinth, R.id.addSurfaceBtn);
        Robolectric.buildActivity(LengthList.class, shadowOf(plinth).getNextStartedActivity()).setup();
        // Resuming the calculator after the emptied list has opened must leave the side_null
        // prompt and an empty result.
        calculator.pause().resume();
        assertEquals(plinth.getString(R.string.side_null), text(plinth, R.id.addSurfaceText));
        assertEquals("", text(plinth, R.id.result));
    }

    @Test
    public void wallsFromInsulationDoNotReachPrimer() {
        ActivityController<InsolationWall> calculator = open("insolation_wall", InsolationWall.class);
        InsolationWall insulation = calculator.get();
        click(insulation, R.id.sizeMore);
        click(insulation, R.id.surfaceText);
        addThroughList(calculator, SurfaceList.class, SurfaceItemCreate.class, 0,
                R.id.hollow_leng, "5000", R.id.hollow_width, "2000");
        // Leaving through back_btn and then opening the primer checks that walls entered for
        // insulation are kept apart from the primer's surfaces.
        click(insulation, R.id.back_btn);
        Gruntovka primer = open("gruntovka", Gruntovka.class).get();
        click(primer, R.id.Bymy);
        type(primer, R.id.lt, "2");
        // No surfaces of its own yet, so no result (the 10 m² of insulated walls stay behind).
        assertEquals("", text(primer, R.id.result));
    }

    @Test
    public void clearedSurfaceListGivesNoAreaWhenTheFormIsCancelled() {
        ActivityController<Gruntovka> calculator = open("gruntovka", Gruntovka.class);
        Gruntovka primer = calculator.get();
        click(primer, R.id.Bymy);
        click(primer, R.id.addSurfaceBtn);
        addThroughList(calculator, SurfaceList.class, SurfaceItemCreate.class, 0,
                R.id.hollow_leng, "5000", R.id.hollow_width, "3000");
        click(primer, R.id.addSurfaceBtn);
        Activity list = Robolectric.buildActivity(SurfaceList.class,
                shadowOf(primer).getNextStartedActivity()).setup().get();
        click(list, R.id.clear_btn);
        click(list, R.id.addSurfaceBtn);
        // The cleared list's new form is cancelled with no data. The primer's static total gr must
        // stay at zero rather than keep the earlier 5000 × 3000 mm = 15 m².
        shadowOf(list).receiveResult(formStarted(list, SurfaceItemCreate.class).intent, Activity.RESULT_CANCELED, null);
        assertEquals(0f, Gruntovka.gr, 0f);
    }

    @Test
    public void surfaceEditAfterRecreateReplacesTheTappedRow() {
        ActivityController<Gruntovka> calculator = open("gruntovka", Gruntovka.class);
        Gruntovka primer = calculator.get();
        click(primer, R.id.Bymy);
        click(primer, R.id.addSurfaceBtn);
        addThroughList(calculator, SurfaceList.class, SurfaceItemCreate.class, 0,
                R.id.hollow_leng, "1000", R.id.hollow_width, "1000");
        click(primer, R.id.addSurfaceBtn);
        // Here the button id is passed, so the add button is clicked if the list queues no form by
        // itself.
        addThroughList(calculator, SurfaceList.class, SurfaceItemCreate.class, R.id.addSurfaceBtn,
                R.id.hollow_leng, "2000", R.id.hollow_width, "1000");
        click(primer, R.id.addSurfaceBtn);
        ActivityController<SurfaceList> list = Robolectric.buildActivity(SurfaceList.class,
                shadowOf(primer).getNextStartedActivity()).setup();
        ((ListView) list.get().findViewById(R.id.list)).performItemClick(null, 1, 1);
        list.recreate();
        // The form's answer, with its l, w, n, name and s extras, is delivered straight to the
        // rebuilt list. Row 0 must keep 1000, and only the tapped row becomes 3000.
        shadowOf(list.get()).callOnActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("l", "3000")
                .putExtra("w", "1000").putExtra("n", "1").putExtra("name", "").putExtra("s", 3f));
        assertEquals("1000", ((Map) SurfaceList.surfaceItemsArray.get(0)).get("l"));
        assertEquals("3000", ((Map) SurfaceList.surfaceItemsArray.get(1)).get("l"));
    }

    @Test
    public void deletingTheOnlyWallLeavesNoWallAreaForInsulation() {
        ActivityController<InsolationWall> calculator = open("insolation_wall", InsolationWall.class);
        InsolationWall insulation = calculator.get();
        click(insulation, R.id.sizeMore);
        click(insulation, R.id.surfaceText);
        addThroughList(calculator, SurfaceList.class, SurfaceItemCreate.class, 0,
                R.id.hollow_leng, "5000", R.id.hollow_width, "4000");
        click(insulation, R.id.surfaceText);
        SurfaceList list = Robolectric.buildActivity(SurfaceList.class,
                shadowOf(insulation).getNextStartedActivity()).setup().get();
        // A context item with id 1 is chosen on row position 0, the only wall. The overridden
        // getMenuInfo supplies that position as a long press would.
        list.onContextItemSelected(new RoboMenuItem(1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
            }
        });
        // With the one wall removed, the insulation's static wall area must fall back to zero.
        assertEquals(0f, InsolationWall.siSurface, 0f);
    }
}
