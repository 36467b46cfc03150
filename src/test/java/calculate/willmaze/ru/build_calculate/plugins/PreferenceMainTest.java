/*
 * Opens the PreferenceMain settings screen and drives its preference list as a user would. It
 * clicks rows by key and, for list preferences, picks an entry in the dialog that opens. It then
 * reads the default SharedPreferences to check the value stored under each key. clickPreference
 * must run first inside chooseInList, because the dialog it reads is whichever one was shown last.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferenceMainTest {

    /**
     * Scans the adapter for the row whose Preference has this key. It clicks that row with a null
     * view and idles the main looper so the click's effects land. It fails if no row matches.
     */
    private static void clickPreference(ListView list, String key) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    private static void chooseInList(ListView list, String key, int index) {
        clickPreference(list, key);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView openSettings() {
        PreferenceMain settings = Robolectric.buildActivity(PreferenceMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getListView();
    }

    @Test
    public void storesEachSettingUnderTheKeyTheAppReads() {
        ListView list = openSettings();
        // The getBoolean and getString defaults below are the opposite of the expected values, so
        // a key the click never wrote fails the check.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(list.getContext());

        clickPreference(list, "main_day_theme");
        assertTrue(prefs.getBoolean("main_day_theme", false));
        clickPreference(list, "util_panel_on_startup");
        assertFalse(prefs.getBoolean("util_panel_on_startup", true));

        chooseInList(list, "lang", 2);
        assertEquals("ru", prefs.getString("lang", "default"));
        chooseInList(list, "metric", 1);
        assertEquals("imp", prefs.getString("metric", "si"));
        chooseInList(list, "valute", 2);
        assertEquals("€", prefs.getString("valute", "руб"));
    }
}
