package calculate.willmaze.ru.build_calculate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel;

import org.robolectric.Robolectric;

/**
 * Starts the app's launcher and opens a calculator as a list row does: the row's id goes to
 * MainViewModel.openCalcAfterAds, MainActivity routes it (subscription gate, ActivityStarterTask)
 * and starts the screen, which is then built and shown.
 */
public final class AppStart {
    private AppStart() {
    }

    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The intent MainActivity started for the id, or null when it started none. */
    public static Intent route(MainActivity main, String id) {
        new ViewModelProvider(main).get(MainViewModel.class).openCalcAfterAds(id);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The calculator screen that the id opens from the main page, or null when it opens none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String id) throws ClassNotFoundException {
        Intent intent = route(main(), id);
        if (intent == null) {
            return null;
        }
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
