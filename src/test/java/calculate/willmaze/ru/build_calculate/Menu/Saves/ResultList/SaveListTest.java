/*
 * Robolectric tests of the Saves tab, with one result saved first through a calculator's save
 * sheet. The tab's list is then checked, and a row is opened to write a comment, renamed and
 * deleted from its drop-down menu. Each change is checked both on screen and in the SQLite
 * "result" table, which is read through DBResSaveHelper. AsyncTask and Rx work is made to run
 * synchronously in @Before and restored in @After.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSaveHelper;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.excavations.ExcavChamfer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The Saves tab: a result saved from a calculator's save sheet is listed, opened, renamed and
 * deleted from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveListTest {

    /**
     * The calculator's result text as shown before saving, compared later with what SaveEdit
     * shows.
     */
    private String result;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void saveAResultThenOpenTheSavesTab() throws Exception {
        // AsyncTask and Rx work runs at once; their results still come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // trampoline runs the I/O work on the calling thread, so database work is done by the time
        // the line returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());

        ExcavChamfer pit = AppStart.open("excav_chamfer");
        type(pit.findViewById(R.id.in1), "3.6");
        type(pit.findViewById(R.id.in2), "12");
        type(pit.findViewById(R.id.in3), "6");
        type(pit.findViewById(R.id.in4), "10");
        // Read after all four inputs are in, so this is the value that gets saved.
        result = ((TextView) pit.findViewById(R.id.result)).getText().toString();
        // The save button shows the save sheet; idling lets it appear before its name field is
        // looked up.
        pit.findViewById(R.id.ivSave).performClick();
        idle();
        type(pit.findViewById(R.id.calcNameInput), "north pit");
        pit.findViewById(R.id.saveBtn).performClick();
        idle();

        // A new main activity is started after the save, so its list is read from the updated
        // database.
        main = AppStart.main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigationSaves);
        // Idling lets the Saves tab's fragment load its list before the list is looked up.
        idle();
        list = main.findViewById(R.id.recyclerSaves);
    }

    @After
    public void tearDown() {
        // Both resets keep the synchronous executors from carrying over into other test classes.
        ShadowPausedAsyncTask.reset();
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    private View row() {
        // A measure spec of 0 is UNSPECIFIED, and the 1000×1000 layout makes the RecyclerView
        // create its row views; getChildAt(0) is null if the list is empty.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    private String shown(int id) {
        return ((TextView) row().findViewById(id)).getText().toString();
    }

    /** Taps the row's menu button, then the entry with that title in the menu it drops down. */
    private void rowMenu(String entry) {
        row().findViewById(R.id.itemMenuBtn).performClick();
        // Robolectric records the latest popup on the application's shadow; its content is a
        // ListView whose items are MenuItems.
        ListView items = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            // The titles are compared as English text, the test's default locale.
            if (entry.contentEquals(((MenuItem) items.getItemAtPosition(i)).getTitle())) {
                // The click passes no view; position i is also given as the item id.
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** The column's value in every saved result. */
    private String saved(String column) {
        StringBuilder values = new StringBuilder();
        // A new helper on the same context reads the same database; each value is followed by ';',
        // so one row gives "x;" and no rows give "".
        Cursor c = new DBResSaveHelper(main).getReadableDatabase().rawQuery("SELECT " + column + " FROM result", null);
        while (c.moveToNext()) {
            values.append(c.getString(0)).append(';');
        }
        c.close();
        return values.toString();
    }

    @Test
    public void resultSavedFromACalculatorIsListed() {
        // The result saved in setup is the only row listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("North pit", shown(R.id.itemTitle));
        assertEquals(main.getString(R.string.title_excavation_chamfer), shown(R.id.itemCalc));
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void rowOpensTheResultWhereItsCommentIsWritten() {
        row().performClick();
        // Robolectric records the started intent instead of starting it, so SaveEdit is built from
        // that intent here.
        SaveEdit edit = Robolectric.buildActivity(SaveEdit.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(result, ((TextView) edit.findViewById(R.id.resultText)).getText().toString());

        type(edit.findViewById(R.id.comment), "dig in May");
        edit.findViewById(R.id.save_btn).performClick();
        idle();
        // Saving ends the edit screen, and the comment is then stored in the row.
        assertTrue(edit.isFinishing());
        assertEquals("dig in May;", saved("comment"));
    }

    @Test
    public void rowMenuRenamesTheResult() {
        rowMenu("Rename");
        // The rename dialog is the latest dialog shown after the menu entry is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.titleText), "south pit");
        dialog.findViewById(R.id.renameSave).performClick();
        idle();
        // The dialog closes on save, and both the stored name and the row's title change.
        assertFalse(dialog.isShowing());
        assertEquals("south pit;", saved("name"));
        assertEquals("South pit", shown(R.id.itemTitle));
    }

    @Test
    public void rowMenuDeletesTheResult() {
        rowMenu("Delete");
        // An empty string means no rows are left in the table.
        assertEquals("", saved("_id"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
    }

    /** A square bar saved with total cost 9,360 (240 bars of 0.78 kg at 50000 per tonne) lists that cost. */
    @Test
    public void rowShowsTheSavedCostWithItsGrouping() throws Exception {
        Activity bar = AppStart.open("met_square");
        type(bar.findViewById(R.id.in1), "10");
        type(bar.findViewById(R.id.in7), "1");
        type(bar.findViewById(R.id.in9), "240");
        type(bar.findViewById(R.id.in10), "50000");
        bar.findViewById(R.id.ivSave).performClick();
        idle();
        type(bar.findViewById(R.id.calcNameInput), "gate bars");
        bar.findViewById(R.id.saveBtn).performClick();
        idle();

        main = AppStart.main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigationSaves);
        idle();
        list = main.findViewById(R.id.recyclerSaves);
        // Two results are now saved, setup's and this one, so rows are searched by title rather
        // than taking the first.
        row();
        String cost = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if ("Gate bars".contentEquals(((TextView) item.findViewById(R.id.itemTitle)).getText())) {
                cost = ((TextView) item.findViewById(R.id.itemCost)).getText().toString();
            }
        }
        // The cost is shown with a grouping comma and the currency suffix, with no space between.
        assertEquals("9,360руб", cost);
    }
}
