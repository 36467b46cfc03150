/*
 * Tests the billing storage and purchase checks. Each test gets a fresh in-memory Room database,
 * opened before the test and closed after it. The tests store offers and read them back by type,
 * pass the repository a purchase signed with a freshly generated key, and call
 * Security.verifyPurchase directly. Room queries go through inBackground because Room refuses them
 * on the main thread. LiveData results are read through await, which runs the main looper until a
 * value arrives.
 */
package calculate.willmaze.ru.build_calculate.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import calculate.willmaze.ru.build_calculate.app.AppPrefs;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.BillingRepository;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.LocalBillingDb;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.whooshxd.behalterinhalt.billing.billingrepo.Security;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingRepositoryTest {
    private static final String PURCHASE_JSON = "{\"orderId\":\"GPA.1\",\"productId\":\"no_ads_one_year\","
            + "\"purchaseTime\":1600000000000,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"autoRenewing\":true}";

    private final Application app = RuntimeEnvironment.getApplication();
    private LocalBillingDb db;

    @Before
    public void openDb() {
        // An in-memory database is new for each test, so rows from one test never reach another.
        db = Room.inMemoryDatabaseBuilder(app, LocalBillingDb.class).build();
    }

    @After
    public void closeDb() {
        db.close();
    }

    @Test
    public void storedOffersComeBackByTypeAndAreReplacedBySku() throws Exception {
        inBackground(() -> {
            db.skuDetailsDao().insertOrUpdate(offer("no_ads_one_year", "subs", "999.00 RUB"));
            db.skuDetailsDao().insertOrUpdate(offer("buy_coffee_for_developer", "inapp", "99.00 RUB"));
            // This uses the same SKU as the first insert, so it replaces that row: one
            // subscription comes back, with the later price.
            db.skuDetailsDao().insertOrUpdate(offer("no_ads_one_year", "subs", "899.00 RUB"));
        });
        List<AugmentedSkuDetails> subs = await(db.skuDetailsDao().getSubscriptionSkuDetails());
        assertEquals(1, subs.size());
        assertEquals("no_ads_one_year", subs.get(0).getSku());
        assertEquals("899.00 RUB", subs.get(0).getPrice());
        // The stored original JSON still parses into SkuDetails with the same SKU.
        assertEquals("no_ads_one_year", new SkuDetails(subs.get(0).getOriginalJson()).getSku());
        List<AugmentedSkuDetails> inapp = await(db.skuDetailsDao().getInappSkuDetails());
        assertEquals(1, inapp.size());
        assertEquals("buy_coffee_for_developer", inapp.get(0).getSku());
    }

    @Test
    public void purchaseSignedWithAnotherKeyGrantsNothing() throws Exception {
        AppPrefs prefs = new AppPrefs(app);
        // The flag is set first, so the assertions below show that it gets cleared, not just that
        // it was never set.
        prefs.setSubsOneYearNoAds(true);
        BillingRepository repository = new BillingRepository(app, db.skuDetailsDao(), db.purchaseDao(), prefs);
        // This key pair is generated here, so the signature cannot match the key the repository
        // checks against.
        Purchase purchase = new Purchase(PURCHASE_JSON, sign(newKeys(), PURCHASE_JSON));
        assertEquals(Purchase.PurchaseState.PURCHASED, purchase.getPurchaseState());

        repository.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        // Waits until the repository's purchased-info LiveData has a value, or about five seconds
        // pass, before the flags are read.
        await(repository.getSkuPurchasedLiveDataInfo());

        assertFalse(prefs.getSubsOneYearNoAds());
        assertFalse(prefs.getSubsThreeMonthNoAds());
        assertFalse(prefs.getSubsSixMonthAdvFunc());
        // The unverified purchase must not be stored either. The DAO is read off the main thread.
        inBackground(() -> assertTrue(db.purchaseDao().getPurchases().isEmpty()));
    }

    @Test
    public void signatureVerifiesOnlyWithTheSigningKeyAndUnchangedData() throws Exception {
        KeyPair keys = newKeys();
        String signature = sign(keys, PURCHASE_JSON);
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // A signature made with SHA1withRSA over the exact JSON verifies against the matching
        // public key, given as Base64 with no line wraps.
        assertTrue(Security.INSTANCE.verifyPurchase(publicKey, PURCHASE_JSON, signature));
        // One changed product id in the signed data makes the same signature fail.
        assertFalse(Security.INSTANCE.verifyPurchase(publicKey,
                PURCHASE_JSON.replace("no_ads_one_year", "no_ads_six_months"), signature));
        // The key built into the app does not verify a signature made with this test's key.
        assertFalse(Security.INSTANCE.verifyPurchase(
                Security.BASE_64_ENCODED_PUBLIC_KEY, PURCHASE_JSON, signature));
    }

    /**
     * Builds the minimal SkuDetails JSON. Only the SKU, type and price strings vary; the micros
     * amount is the same for every offer.
     */
    private static SkuDetails offer(String sku, String type, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price\":\""
                + price + "\",\"price_amount_micros\":999000000,\"price_currency_code\":\"RUB\","
                + "\"title\":\"" + sku + "\",\"description\":\"" + sku + "\"}");
    }

    private static KeyPair newKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit RSA key pair, generated anew on each call.
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        // getBytes uses the default charset. The JSON here is plain ASCII, so the signed bytes
        // match what the verifier hashes.
        signer.update(data.getBytes());
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }

    /** Room refuses queries on the main thread, which is the test's thread here. */
    private static void inBackground(ThrowingRunnable body) throws Exception {
        // One-element arrays carry the failure out of the lambda, whose captured locals must be
        // effectively final.
        Exception[] failure = new Exception[1];
        AssertionError[] assertion = new AssertionError[1];
        Thread thread = new Thread(() -> {
            try {
                body.run();
            } catch (Exception e) {
                failure[0] = e;
            } catch (AssertionError e) {
                assertion[0] = e;
            }
        });
        thread.start();
        // Joining before the arrays are read makes the worker's writes visible here.
        thread.join();
        // Rethrowing on the test thread makes a failure inside the body fail the test.
        if (failure[0] != null) throw failure[0];
        if (assertion[0] != null) throw assertion[0];
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // An empty observer makes the LiveData active, since one without observers may never load
        // its value. The observer is never removed.
        data.observeForever(value -> { });
        // Up to 500 rounds of main-looper idling plus a 10 ms sleep, about five seconds, for
        // background queries to post their result.
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Still null if nothing arrived within the bound.
        return data.getValue();
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }
}
