/*
 * Robolectric checks of the app's start. The main container must show MainFragment with four
 * titled tabs, and each bottom-navigation item must swap in its own screen. A calculator opened by
 * its row id must compute as soon as input is typed.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment;
import calculate.willmaze.ru.build_calculate.Menu.MyApps.MyAppsFragment;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteList;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList;
import calculate.willmaze.ru.build_calculate.Menu.Search.SearchFragment;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_Square;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Returns whatever fragment sits in the main container right now; each check reads it afresh
     * because navigation replaces it.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container_wrapper);
    }

    @Test
    public void startsToTheMainPageWithItsFourTabsAndEachBottomTabOpensItsScreen() {
        MainActivity main = AppStart.main();
        MainFragment home = (MainFragment) shown(main);
        TabLayout tabs = home.getBinding().mainTabs;
        String[] titles = {"Main", "Metal", "Areas", "Converters"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The first tab, Main, must be the one selected at start.
        assertEquals(0, tabs.getSelectedTabPosition());

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals(R.id.navigationMain, navigation.getSelectedItemId());
        // items and screens pair by position; the list ends on navigationMain, so the loop also
        // checks that going back to the home item brings MainFragment back.
        int[] items = {R.id.navigationSearch, R.id.navigationSaves, R.id.navigationNotes,
                R.id.navigationMore, R.id.navigationMain};
        Class<?>[] screens = {SearchFragment.class, SaveList.class, NoteList.class,
                MyAppsFragment.class, MainFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // The navigation listener's fragment transaction runs on the main looper, so the
            // looper is drained before the container is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    @Test
    public void aRowIdOpensItsCalculatorWhichComputes() throws Exception {
        Pl_Square square = AppStart.open("pl_square");
        ((EditText) square.findViewById(R.id.in1)).setText("3");
        // No button is pressed between typing and reading, so the calculator must recompute as
        // soon as its input text changes.
        String result = ((TextView) square.findViewById(R.id.result)).getText().toString();
        // With an input of 3 the result must contain both 9 and 12; contains keeps the check
        // independent of wording and number formatting, and the result string is the failure
        // message.
        assertTrue(result, result.contains("9"));
        assertTrue(result, result.contains("12"));
    }
}
