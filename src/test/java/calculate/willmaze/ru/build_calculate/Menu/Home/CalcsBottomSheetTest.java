package calculate.willmaze.ru.build_calculate.Menu.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMetallCalcsFragment;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The calculator lists of the main page: a card's group opens in CalcsBottomSheet with the ids,
 * titles and icons of BottomListsLoader, and a row asks MainViewModel for its calculator; all
 * hosted by the app's MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcsBottomSheetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();

    private RecyclerView open(String group) {
        CalcsBottomSheet sheet = new CalcsBottomSheet();
        sheet.setNeedOpenCalcsList(group);
        sheet.show(host.getSupportFragmentManager(), "calcs_sheet_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.getBinding().bottomRecycler;
    }

    private MainViewModel model() {
        return new ViewModelProvider(host).get(MainViewModel.class);
    }

    private String openedCalc() {
        return model().getOpenCalcAfterAds().getValue();
    }

    @Test
    public void metalCardsAskForTheirListOrOpenTheirCalculator() {
        MainPagerMetallCalcsFragment page = new MainPagerMetallCalcsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getBinding().mCornCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // MainFragment opens the asked-for group in its bottom sheet.
        MainFragment main = (MainFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.main_container_wrapper);
        CalcsBottomSheet sheet = (CalcsBottomSheet) main.getChildFragmentManager()
                .findFragmentByTag("calcs_sheet_dialog");
        assertEquals("metal_corn_sheet", sheet.getNeedOpenCalcsList());
        page.getBinding().mKvadratCard.performClick();
        assertEquals("met_square", openedCalc());
    }

    @Test
    public void foundationsCardListsItsCalculatorsAndARowOpensItsId() {
        RecyclerView list = open("fundam_sheet");
        String[] titles = app.getResources().getStringArray(R.array.fundam_pub);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Foundations", ((TextView) ((View) list.getParent())
                .findViewById(R.id.bottom_title)).getText().toString());
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(titles[2], ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        row.performClick();
        assertEquals("fd_lent_x2", openedCalc());
    }

    @Test
    public void metalCornerCardListsTheAnglesAndTheLastRowOpensIs808() {
        RecyclerView list = open("metal_corn_sheet");
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("ugolok_808", openedCalc());
    }

    @Test
    public void roofGridMarksTheAdvancedRoofsAndStillPassesTheirIds() {
        RecyclerView list = open("roof_sheet");
        assertEquals(5, list.getAdapter().getItemCount());
        View mansard = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, mansard.findViewById(R.id.subs_tag).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.subs_tag).getVisibility());
        mansard.performClick();
        assertEquals("roof_mansard", openedCalc());
    }
}
