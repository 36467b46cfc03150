/*
 * Robolectric tests that save one preference to the app's default SharedPreferences, then start
 * the app, an activity or a calculator again and check what it applies: night mode, the locale,
 * the main page's texts, and a notice on a metric-only calculator. Each check reads the setting
 * from a fresh start, so the save always comes before the start that should show it. The JVM
 * default locale is captured when the test object is built and put back after each test.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet;
import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.volume.VolumeCub;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A setting saved in the settings screen changes what the app applies on its next start. */
@RunWith(RobolectricTestRunner.class)
public class SavedSettingsTest {
    /**
     * The preferences below are this application's defaults, the store the assertions show the app
     * reading at start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    /**
     * The night bits of a new MainActivity's configuration. The activity is destroyed at once, as
     * AppCompat recreates every live activity when the night mode changes.
     */
    private static int nightMode() {
        // setup() runs the full start lifecycle, so the configuration read below is the one the
        // activity was shown with.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The mask keeps only the night bits of uiMode, so the result compares directly with
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
        int mode = main.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        main.pause().stop().destroy();
        return mode;
    }

    @Test
    public void dayThemeOnlyWhenSaved() throws Exception {
        // Activities of earlier tests in this sandbox were never destroyed, and a night-mode
        // change would recreate them: AppCompat forgets them here.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so get(null) reads it with no instance;
        // getDeclaredField throws NoSuchFieldException if the field is absent.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();

        // This is the baseline with nothing saved: the app starts at night.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode());
        // commit() returns after the write, so the value is in place before onCreate reads it.
        prefs.edit().putBoolean("main_day_theme", true).commit();
        // The theme is applied as the app starts.
        app.onCreate();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightMode());
    }

    @Test
    public void savedLanguageReplacesTheDevicesOne() {
        // With no "lang" saved, the device's English is used.
        assertEquals("en", AppStart.main().getResources().getConfiguration().locale.getLanguage());
        prefs.edit().putString("lang", "ru").commit();
        // A new main activity is started after the save, because the language is applied as it
        // starts.
        MainActivity main = AppStart.main();
        assertEquals("ru", main.getResources().getConfiguration().locale.getLanguage());
        assertEquals("ru", Locale.getDefault().getLanguage());
    }

    /** The main page's tab titles, then the title and second row of its foundations list. */
    private static String mainPageTexts() {
        // Each call starts a new MainActivity, so the texts reflect the preferences saved at that
        // moment.
        MainFragment home = (MainFragment) AppStart.main().getSupportFragmentManager()
                .findFragmentById(R.id.main_container_wrapper);
        // Slots 0 to 3 hold the tab titles, 4 the sheet's title and 5 the second row's title.
        String[] texts = new String[6];
        for (int i = 0; i < 4; i++) {
            texts[i] = home.getBinding().mainTabs.getTabAt(i).getText().toString();
        }
        ((MainPagerMainCalcsFragment) home.getChildFragmentManager().findFragmentByTag("f0"))
                .getBinding().fundamCard.performClick();
        // Running the queued main-thread work lets the sheet opened by the click be added, so the
        // lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((CalcsBottomSheet) home.getChildFragmentManager()
                .findFragmentByTag("calcs_sheet_dialog")).getBinding().bottomRecycler;
        // The sheet's title is a sibling of the list, found through the list's parent, not in a
        // row.
        texts[4] = ((TextView) ((View) list.getParent()).findViewById(R.id.bottom_title)).getText().toString();
        // Adapter position 1 is the second row, e.g. "Strip foundation"; the call returns null if
        // that row has not been laid out.
        texts[5] = ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.itemTitle)).getText().toString();
        // Arrays.toString gives "[a, b, ...]", the form of the expected strings.
        return Arrays.toString(texts);
    }

    @Test
    public void savedLanguageShowsTheMainPageAndItsListsInIt() {
        prefs.edit().putString("lang", "ru").commit();
        assertEquals("[Главная, Металл, Площади, Конвертеры, Фундаменты, Ленточный фундамент]",
                mainPageTexts());
        // Switching back to English in the same test shows that each new start reads the setting
        // again.
        prefs.edit().putString("lang", "en").commit();
        assertEquals("[Main, Metal, Areas, Converters, Foundations, Strip foundation]", mainPageTexts());
    }

    @Test
    public void imperialUnitsMakeAMetricOnlyCalculatorSaySo() throws Exception {
        VolumeCub metric = AppStart.open("vol_cub");
        // Under the default units, the metric-only notice stays hidden.
        assertEquals(View.GONE, metric.findViewById(R.id.non_imp_info).getVisibility());
        prefs.edit().putString("metric", "imp").commit();
        VolumeCub imperial = AppStart.open("vol_cub");
        assertEquals(View.VISIBLE, imperial.findViewById(R.id.non_imp_info).getVisibility());
    }
}
