package calculate.willmaze.ru.build_calculate.Menu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.volume.VolumeCub;

import java.lang.reflect.Field;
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
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        int mode = main.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        main.pause().stop().destroy();
        return mode;
    }

    @Test
    public void dayThemeOnlyWhenSaved() throws Exception {
        // Activities of earlier tests in this sandbox were never destroyed, and a night-mode
        // change would recreate them: AppCompat forgets them here.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();

        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode());
        prefs.edit().putBoolean("main_day_theme", true).commit();
        // The theme is applied as the app starts.
        app.onCreate();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightMode());
    }

    @Test
    public void savedLanguageReplacesTheDevicesOne() {
        assertEquals("en", AppStart.main().getResources().getConfiguration().locale.getLanguage());
        prefs.edit().putString("lang", "ru").commit();
        MainActivity main = AppStart.main();
        assertEquals("ru", main.getResources().getConfiguration().locale.getLanguage());
        assertEquals("ru", Locale.getDefault().getLanguage());
    }

    @Test
    public void imperialUnitsMakeAMetricOnlyCalculatorSaySo() throws Exception {
        VolumeCub metric = AppStart.open("vol_cub");
        assertEquals(View.GONE, metric.findViewById(R.id.non_imp_info).getVisibility());
        prefs.edit().putString("metric", "imp").commit();
        VolumeCub imperial = AppStart.open("vol_cub");
        assertEquals(View.VISIBLE, imperial.findViewById(R.id.non_imp_info).getVisibility());
    }
}
