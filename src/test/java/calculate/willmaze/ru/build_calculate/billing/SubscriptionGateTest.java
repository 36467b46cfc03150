/*
 * Checks how MainActivity gates ads and the advanced calculators on the stored subscription flags.
 * Two private boolean checks are called through reflection, and routing is done through AppStart.
 * Each test starts a fresh Robolectric application, so a flag set in one test does not carry over.
 * The last test checks that the purchase panel on a calculator screen shows the offer while unpaid
 * and the active plan's name once a flag is set.
 */
package calculate.willmaze.ru.build_calculate.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLenta;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;
import calculate.willmaze.ru.build_calculate.lumbers.LumberList;
import calculate.willmaze.ru.build_calculate.roofs.RoofTypeMansard;
import calculate.willmaze.ru.build_calculate.roofs.RoofTypeShatr;
import calculate.willmaze.ru.build_calculate.roofs.RoofTypeValm;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's checks of the subscription flags (which only BillingRepository sets, after a
 * verified purchase; here the test sets them): ads while no subscription is held, and the
 * advanced calculators only with an advanced-functions subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionGateTest {
    /**
     * Route ids for the advanced calculators, in the same order as the screen classes in the third
     * test.
     */
    private static final String[] ADVANCED = {"wood_list", "roof_shatr", "roof_mansard", "roof_valm"};
    private final AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());

    /**
     * Calls a private no-argument MainActivity method by name and unboxes its Boolean result.
     */
    private static boolean check(MainActivity main, String name) throws Exception {
        Method method = MainActivity.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return (Boolean) method.invoke(main);
    }

    @Test
    public void unpaidLoadsAdsAndRefusesTheAdvancedCalculators() throws Exception {
        // No flag is set here, so the unpaid behaviour applies.
        MainActivity main = AppStart.main();
        assertTrue(check(main, "canLoadAds"));
        assertFalse(check(main, "canShowAdvanced"));
        for (String id : ADVANCED) {
            // Clearing earlier toasts makes the latest toast belong to this route.
            ShadowToast.reset();
            // route yields null when no activity was started.
            assertNull(id, AppStart.route(main, id));
            assertEquals(main.getString(R.string.toast_advanced_not_buy_cant_work), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void noAdsSubscriptionStopsAdsButOpensNoAdvancedCalculator() throws Exception {
        // A no-ads subscription alone: ads stop, but the advanced screens stay closed.
        prefs.setSubsSixMonthNoAds(true);
        MainActivity main = AppStart.main();
        assertFalse(check(main, "canLoadAds"));
        assertFalse(check(main, "canShowAdvanced"));
        assertNull(AppStart.route(main, "roof_valm"));
    }

    @Test
    public void advancedSubscriptionStopsAdsAndOpensTheAdvancedCalculators() throws Exception {
        // The advanced-functions subscription both removes ads and unlocks each advanced screen.
        prefs.setSubsThreeMonthAdvFunc(true);
        MainActivity main = AppStart.main();
        assertFalse(check(main, "canLoadAds"));
        assertTrue(check(main, "canShowAdvanced"));
        Class<?>[] screens = {LumberList.class, RoofTypeShatr.class, RoofTypeMansard.class, RoofTypeValm.class};
        for (int i = 0; i < ADVANCED.length; i++) {
            Intent started = AppStart.route(main, ADVANCED[i]);
            // Each id must start its own screen class, matched by position in the two arrays.
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void calculatorPanelShowsTheOfferWhileUnpaidAndTheActiveSubscriptionWhenPaid() throws Exception {
        FundLenta unpaid = AppStart.open("fd_lent");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.purchase_not_cont).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.purchase_exist_cont).getVisibility());
        // The dialog is injected only under MainActivity: here the button does nothing.
        unpaid.findViewById(R.id.purchase_try_btn).performClick();
        assertNull(unpaid.getSupportFragmentManager().findFragmentByTag("make_purchase_dialog"));

        // The flag is set before a second screen is created, and that screen shows the active plan
        // instead of the offer.
        prefs.setSubsSixMonthNoAds(true);
        FundLenta paid = AppStart.open("fd_lent");
        assertEquals(View.GONE, paid.findViewById(R.id.purchase_not_cont).getVisibility());
        assertEquals("No ads, 6 months",
                ((TextView) paid.findViewById(R.id.purchase_active_name)).getText().toString());
    }
}
