/*
 * Drives the home screen's pager pages inside a MainActivity from AppStart. Each test selects a
 * tab, taps a card and finds the sheet by its fragment tag. It then checks the group key the sheet
 * was opened with and the rows its RecyclerView shows, taps a row and reads the activity
 * Robolectric recorded as started. Every tap drains the main looper so that fragment transactions,
 * layout and start requests have run before the checks.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX2;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMetallCalcsFragment;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.metall_calc.Kvadrat_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Ugol_IS_808_1989;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The main page's cards, as a user taps them: a card opens its group in CalcsBottomSheet with the
 * ids, titles and icons of BottomListsLoader, and a row has MainActivity start the calculator
 * that ActivityStarterTask names for the row's id.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcsBottomSheetTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh activity; home is read
     * at construction, so the container must already hold MainFragment.
     */
    private final MainActivity host = AppStart.main();
    private final MainFragment home = (MainFragment) host.getSupportFragmentManager()
            .findFragmentById(R.id.main_container_wrapper);

    /** The ViewPager2 page at the position, as its adapter tags it. */
    private Object page(int position) {
        // Selecting the tab makes ViewPager2 create that page; draining first lets the lookup
        // below find it.
        home.getBinding().mainTabs.getTabAt(position).select();
        idle();
        // FragmentStateAdapter tags pages "f" plus the item id, which by default is the position,
        // so page 0 is "f0".
        return home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails first if the sheet was opened for another group, so a wrong row count is not blamed on
     * the wrong list.
     */
    private RecyclerView list(String group) {
        CalcsBottomSheet sheet = (CalcsBottomSheet) home.getChildFragmentManager()
                .findFragmentByTag("calcs_sheet_dialog");
        assertEquals(group, sheet.getNeedOpenCalcsList());
        return sheet.getBinding().bottomRecycler;
    }

    /**
     * getNextStartedActivity removes the entry it returns, so each call sees only starts made
     * after the previous one; null means nothing was started.
     */
    private String started() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void foundationsCardListsItsCalculatorsAndARowStartsItsCalculator() {
        tap(((MainPagerMainCalcsFragment) page(0)).getBinding().fundamCard);
        RecyclerView list = list("fundam_sheet");
        String[] titles = host.getResources().getStringArray(R.array.fundam_pub);
        // The foundations group shows 7 rows; the sheet title is looked up in the list's parent
        // view.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Foundations", ((TextView) ((View) list.getParent())
                .findViewById(R.id.bottom_title)).getText().toString());
        // Row 2 must show entry 2 of R.array.fundam_pub and open FundLentaX2, tying ids and titles
        // together at that index.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(titles[2], ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        tap(row);
        assertEquals(FundLentaX2.class.getName(), started());
    }

    @Test
    public void metalCardsListTheirGroupOrStartTheirCalculator() {
        MainPagerMetallCalcsFragment metal = (MainPagerMetallCalcsFragment) page(1);
        tap(metal.getBinding().mCornCard);
        RecyclerView list = list("metal_corn_sheet");
        // The angles group has 4 rows; row 3, the last, must start Ugol_IS_808_1989.
        assertEquals(4, list.getAdapter().getItemCount());
        tap(list.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(Ugol_IS_808_1989.class.getName(), started());

        // The square-bar card opens no sheet: tapping it starts Kvadrat_random directly.
        tap(metal.getBinding().mKvadratCard);
        assertEquals(Kvadrat_random.class.getName(), started());
    }

    @Test
    public void roofGridMarksTheAdvancedRoofsWhichStayShutWhileUnpaid() {
        tap(((MainPagerMainCalcsFragment) page(0)).getBinding().roofCard);
        RecyclerView list = list("roof_sheet");
        // The roof group has 5 rows; row 2 carries a visible subs_tag marker, while row 0's marker
        // is gone.
        assertEquals(5, list.getAdapter().getItemCount());
        View mansard = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, mansard.findViewById(R.id.subs_tag).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.subs_tag).getVisibility());
        tap(mansard);
        // The marked row must start nothing and show the not-bought toast instead.
        assertNull(started());
        assertEquals(host.getString(R.string.toast_advanced_not_buy_cant_work), ShadowToast.getTextOfLatestToast());
    }
}
