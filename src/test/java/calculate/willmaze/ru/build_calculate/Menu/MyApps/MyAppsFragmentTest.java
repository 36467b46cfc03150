/*
 * Switches MainActivity's bottom navigation to the More tab, then clicks each app card. Each card
 * must fire an ACTION_VIEW market Intent whose id query parameter contains the app's word.
 */
package calculate.willmaze.ru.build_calculate.Menu.MyApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppsFragmentTest {

    @Test
    public void eachCardOfTheMoreTabOpensItsAppInTheStore() {
        MainActivity main = AppStart.main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigationMore);
        // The More fragment is attached by a transaction that runs on the main looper; until it is
        // drained, the card views cannot be found.
        shadowOf(Looper.getMainLooper()).idle();

        // cards and apps pair by position, so each card is matched to its own word.
        int[] cards = {R.id.appBlocksGo, R.id.appCapaGo, R.id.appExcavatGo, R.id.appGeometryGo};
        String[] apps = {"blocks", "capacity", "excavation", "geometry"};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            // Each click's Intent is removed here, so the next iteration reads the next card's
            // start, not this one.
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market", store.getData().getScheme());
            assertTrue(store.getData().getQueryParameter("id").contains(apps[i]));
        }
    }
}
