package calculate.willmaze.ru.build_calculate.Menu.Search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.concrete.ConcreteRings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void typingFiltersByNameAndRowOpensThatCalculator() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchFragment search = new SearchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = search.getView().findViewById(R.id.recyclerSaves);
        assertEquals(host.getResources().getStringArray(R.array.search_list).length, list.getAdapter().getItemCount());

        // The filter runs on its own thread and hands its result to the main looper.
        ((SearchView) search.getView().findViewById(R.id.searchCalcs)).setQuery("RINGS", false);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView row = list.getChildAt(0).findViewById(R.id.searchTitle);
        assertEquals("Concrete rings", row.getText().toString());
        row.performClick();
        assertEquals(ConcreteRings.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
