/*
 * Tests the purchase dialog on MainActivity and on the first main-page tab. The first test stores
 * three offers in the app's shared billing database on a background thread. It then starts
 * MainActivity and clicks the purchase button. It polls until all three offer lists have rows,
 * then advances the clock past the view model's delayed purchase query before checking the texts.
 * The second test shows that the purchase card on the first page hides itself and opens the same
 * dialog.
 */
package calculate.willmaze.ru.build_calculate.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.LocalBillingDb;

import com.android.billingclient.api.SkuDetails;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MakePurchaseDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same singleton instance the dialog reads from, so offers inserted here show up
     * in its lists.
     */
    private final LocalBillingDb db = LocalBillingDb.Companion.getInstance(app);

    @Test
    public void unpaidDialogListsTheStoredOffersAndNoActiveSubscriptionAndOpensTheInfo() throws Exception {
        // Room inserts must not run on the main thread. Checked exceptions are rethrown unchecked,
        // since Runnable cannot throw them.
        Thread insert = new Thread(() -> {
            try {
                db.skuDetailsDao().insertOrUpdate(offer("no_ads_one_year", "subs", "1,200.00 RUB", 1200000000L));
                db.skuDetailsDao().insertOrUpdate(offer("one_month_advanced_func", "subs", "150.00 RUB", 150000000L));
                db.skuDetailsDao().insertOrUpdate(offer("buy_coffee_for_developer", "inapp", "99.00 RUB", 99000000L));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        insert.start();
        // Waiting for the insert makes the offers exist before the activity starts.
        insert.join();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.purchase_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MakePurchaseDialog dialog = (MakePurchaseDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("make_purchase_dialog");
        // The offers come from Room and the lists are diffed on background threads.
        for (int i = 0; i < 300 && !rowsShown(dialog.getView()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        View root = dialog.getView();
        assertNotNull(root);
        // The active purchases are asked for one second after the view model starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // texts flattens every TextView under the list, so row order does not matter.
        List<String> noAds = texts(root.findViewById(R.id.no_ads_recycler));
        assertTrue(noAds.toString(), noAds.contains("1 year"));
        assertTrue(noAds.toString(), noAds.contains("Subscribe for 1,200.00 RUB"));
        assertTrue(noAds.toString(), noAds.contains("100 RUB"));
        List<String> advanced = texts(root.findViewById(R.id.adv_func_recycler));
        assertTrue(advanced.toString(), advanced.contains("1 month"));
        assertTrue(advanced.toString(), advanced.contains("Subscribe for 150.00 RUB"));
        assertTrue(texts(root.findViewById(R.id.inapp_recycler)).contains("Support for 99.00 RUB"));
        // With offers loaded and no purchases stored, the loader is hidden, the
        // active-subscription card stays hidden and its list is empty.
        assertEquals(View.GONE, root.findViewById(R.id.preloader_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.subs_card_active).getVisibility());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.subs_active_recycler)).getAdapter().getItemCount());

        // The info icon opens a child dialog of the purchase dialog, found by its tag.
        root.findViewById(R.id.subs_info_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment info = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("subs_info_dialog");
        assertEquals("About subscriptions", ((TextView) info.requireView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void mainPagePurchaseCardOpensTheDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment sits in main_container_wrapper. ViewPager2 tags page fragments "f"
        // plus the item id, so "f0" is the first page.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_wrapper);
        MainPagerMainCalcsFragment page = (MainPagerMainCalcsFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        View card = page.getBinding().viewPurchaseReleaseInfo.purchaseInfoCard;
        assertEquals(View.VISIBLE, card.getVisibility());
        // A click on the card's button hides the card and shows the dialog through the page's own
        // child fragment manager.
        page.getBinding().viewPurchaseReleaseInfo.purchaseTryBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, card.getVisibility());
        MakePurchaseDialog dialog = (MakePurchaseDialog) page.getChildFragmentManager().findFragmentByTag("make_purchase_dialog");
        assertTrue(dialog.getDialog().isShowing());
    }

    /**
     * Like the offer JSON elsewhere, but the price in micros is given per offer.
     */
    private static SkuDetails offer(String sku, String type, String price, long micros) throws Exception {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"RUB\","
                + "\"title\":\"" + sku + "\",\"description\":\"" + sku + "\"}");
    }

    /**
     * The root is null until the dialog's view exists. The lists only count as shown once each has
     * a child.
     */
    private static boolean rowsShown(View root) {
        return root != null
                && ((ViewGroup) root.findViewById(R.id.no_ads_recycler)).getChildCount() > 0
                && ((ViewGroup) root.findViewById(R.id.adv_func_recycler)).getChildCount() > 0
                && ((ViewGroup) root.findViewById(R.id.inapp_recycler)).getChildCount() > 0;
    }

    /**
     * Collects TextView texts depth-first; views of other kinds add nothing.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
