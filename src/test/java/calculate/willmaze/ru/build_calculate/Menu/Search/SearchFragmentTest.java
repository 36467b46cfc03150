/*
 * Robolectric tests of the Search tab, which lists one row per name in search_list. Typing filters
 * the list on a background thread, and the rows come back through the main looper, which search()
 * polls. Tapping a row, or calling SearchOnClick with an id from the paired search_list_id array,
 * starts a calculator activity.
 */
package calculate.willmaze.ru.build_calculate.Menu.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.concrete.ConcreteRings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The Search tab of the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private MainActivity main;
    private RecyclerView list;
    /**
     * The number of calculator names, which is the list's length when nothing is typed.
     */
    private int all;

    @Before
    public void openSearchTab() {
        // The list is built by an AsyncTask: run it at once; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = AppStart.main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigationSearch);
        shadowOf(Looper.getMainLooper()).idle();
        // The search layout reuses the recyclerSaves id for its list.
        list = main.findViewById(R.id.recyclerSaves);
        all = main.getResources().getStringArray(R.array.search_list).length;
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /** Types into the search field; the filter runs on its own thread and hands its rows to the main looper. */
    private void search(String text, int rows) throws InterruptedException {
        ((EditText) main.findViewById(R.id.search_src_text)).setText(text);
        // Polls up to 200 times at 10 ms, about two seconds, stopping once the count matches; the
        // assert then reports the real count if it never did.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void typedNameFiltersTheListAndTheRowOpensThatCalculator() throws Exception {
        assertEquals(all, list.getAdapter().getItemCount());
        // Upper-case "RINGS" finding "Concrete rings" shows that the filter ignores case.
        search("RINGS", 1);

        // Measuring and laying out make the list create its row views so that the first row can be
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView row = list.getChildAt(0).findViewById(R.id.searchTitle);
        assertEquals("Concrete rings", row.getText().toString());
        row.performClick();
        // The click only records the intent, so the started class is read from its component.
        assertEquals(ConcreteRings.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptiedSearchShowsEveryCalculatorAndEachOpensAScreen() throws Exception {
        // Filtering first and then clearing checks that an emptied field restores every row, not
        // just the first list.
        search("wall", 11);
        search("", all);

        // search_list and search_list_id pair by index; each id is one SearchOnClick opens.
        String[] ids = main.getResources().getStringArray(R.array.search_list_id);
        assertEquals(all, ids.length);
        for (String id : ids) {
            // Each id is opened directly, without its row, and the intent it starts is read back.
            new SearchOnClick(main).startActivityById(id);
            Intent started = shadowOf(main).getNextStartedActivity();
            // resolveActivity returns null unless the intent's target is declared in the manifest;
            // the id in the message names the one that failed.
            assertNotNull(id, main.getPackageManager().resolveActivity(started, 0));
        }
    }
}
