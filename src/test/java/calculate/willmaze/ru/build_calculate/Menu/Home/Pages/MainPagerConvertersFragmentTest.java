/*
 * Hosts MainPagerConvertersFragment alone in a plain MainActivity's content view. It checks the
 * converter list's size and one row's title against R.array.ConverterList, then taps that row and
 * expects Metr_fut to be started.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.converters.Metr_fut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPagerConvertersFragmentTest {

    @Test
    public void listsTheConvertersAndARowOpensItsConverter() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPagerConvertersFragment page = new MainPagerConvertersFragment();
        // commitNow attaches the page synchronously; draining the looper afterwards lets the
        // RecyclerView bind rows, so findViewHolderForAdapterPosition does not return null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.getBinding().list;
        // 13 converters are listed; row 2 is checked for both its title and its target, so a shift
        // in either array shows up here.
        assertEquals(13, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals(host.getResources().getStringArray(R.array.ConverterList)[2],
                ((TextView) row.itemView.findViewById(R.id.itemTitle)).getText().toString());
        // Drops any starts recorded while MainActivity set itself up, so the next started activity
        // is the row's.
        shadowOf(host).clearNextStartedActivities();
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Metr_fut.class.getName(), started.getComponent().getClassName());
    }
}
