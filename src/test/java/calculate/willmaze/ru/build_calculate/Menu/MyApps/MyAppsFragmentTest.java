package calculate.willmaze.ru.build_calculate.Menu.MyApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppsFragmentTest {

    @Test
    public void eachCardOpensItsAppInTheStore() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyAppsFragment()).commitNow();

        int[] cards = {R.id.appBlocksGo, R.id.appCapaGo, R.id.appExcavatGo, R.id.appGeometryGo};
        String[] apps = {"blocks", "capacity", "excavation", "geometry"};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market", store.getData().getScheme());
            assertTrue(store.getData().getQueryParameter("id").contains(apps[i]));
        }
    }
}
