/*
 * Keeps the app's view of Google Play purchases current and sets entitlement flags in AppPrefs
 * from what the store reports. startDataSourceConnections builds the BillingClient and connects,
 * and onBillingSetupFinished then loads product details and owned purchases. Every purchase list,
 * whether queried or pushed to onPurchasesUpdated, goes through processPurchases on an IO
 * coroutine. That coroutine resets and sets the prefs flags, stores verified purchases in Room,
 * consumes or acknowledges them, and posts true to skuPurchasedLiveDataInfo. The client is a
 * lateinit field, so startDataSourceConnections must run before any other call that touches it.
 */
package calculate.willmaze.ru.build_calculate.billing.billingrepo

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import calculate.willmaze.ru.build_calculate.app.AppPrefs
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetailsDao
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.PurchaseDao

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.whooshxd.behalterinhalt.billing.billingrepo.Security

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as its own PurchasesUpdatedListener and BillingClientStateListener, so purchase updates and
 * connection events all land in this one instance.
 */
@Singleton
class BillingRepository @Inject constructor(
    private val application: Application,
    private val augmentedSkuDetailsDao: AugmentedSkuDetailsDao,
    private val purchaseDao: PurchaseDao,
    private val prefs: AppPrefs
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * LOG_TAG is used only by the android.util.Log calls; every other message goes through Timber.
     */
    companion object {
        private const val LOG_TAG = "BillingRepository"
    }

    /**
     * Play Console product ids. processPurchases matches purchases against these strings, so a
     * renamed id stops setting its prefs flag.
     */
    object BuildCalcSku {
        val THREE_MONTH_NO_ADS = "no_ads_three_month"
        val SIX_MONTH_NO_ADS = "no_ads_six_months"
        val ONE_YEAR_NO_ADS = "no_ads_one_year"
        val ONE_MONTH_ADV_FUNC = "one_month_advanced_func"
        val THREE_MONTHS_ADV_FUNC = "three_month_advanced_func"
        val SIX_MONTHS_ADV_FUNC = "six_months_advanced_func"
        val COFFEE_TO_DEV = "buy_coffee_for_developer"

        /**
         * Six subscription ids, queried with SkuType.SUBS in onBillingSetupFinished.
         */
        val SUBS_SKUS =
            listOf(
                THREE_MONTH_NO_ADS, SIX_MONTH_NO_ADS, ONE_YEAR_NO_ADS, ONE_MONTH_ADV_FUNC,
                THREE_MONTHS_ADV_FUNC, SIX_MONTHS_ADV_FUNC
            )
        /**
         * COFFEE_TO_DEV is the only in-app id, and it also appears in CONSUMABLE_SKUS. That makes
         * it the one product that is consumed instead of acknowledged.
         */
        val INAPP_SKUS = listOf(COFFEE_TO_DEV)

        //consumable in app product id
        val CONSUMABLE_SKUS = listOf(COFFEE_TO_DEV)
    }

    /**
     * Assigned only in instantiateAndConnectToPlayBillingService. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient
    /**
     * lazy delays the DAO query until the UI first reads the LiveData, so building the repository
     * never touches Room.
     */
    val subsSkuDetailsListLiveData by lazy {
        augmentedSkuDetailsDao.getSubscriptionSkuDetails()
    }

    val inappSkuDetailsListLiveData by lazy {
        augmentedSkuDetailsDao.getInappSkuDetails()
    }

    /**
     * Filled from querySkuDetailsAsync callbacks, one IO coroutine per SkuDetails. It is never
     * cleared, so a second setup adds the same details again.
     */
    private var querySkuDetailArray: MutableList<SkuDetails> = mutableListOf()


    /**
     * Set to true at the end of each processPurchases run, which tells observers that the prefs
     * flags and stored purchases were refreshed.
     */
    val skuPurchasedLiveDataInfo = MutableLiveData<Boolean>()





    fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        Timber.d("BILLING -> endDataSourceConnections")

    }

    /**
     * Returns true when a new connection attempt was started and false when the client was already
     * ready. The result arrives later in onBillingSetupFinished or onBillingServiceDisconnected.
     */
    private fun connectToPlayBillingService(): Boolean {
        Timber.d("BILLING -> connectToPlayBillingService")
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }




    /**
     * Returns true only for an OK response. On SERVICE_DISCONNECTED it starts a reconnect but
     * still returns false, so callers skip subscriptions for that pass.
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult =
            playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var succeeded = false
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                connectToPlayBillingService()
            BillingClient.BillingResponseCode.OK ->
                succeeded = true
            else ->
                Log.w(
                    LOG_TAG, "isSubscriptionSupported() error: ${billingResult.debugMessage}"
                )
        }
        return succeeded
    }



    /**
     * Each purchase is acknowledged separately and asynchronously. The entitlement step runs only
     * inside an OK callback, so a failed acknowledgement just logs and grants nothing here.
     */
    internal fun acknowledgeNonConsumablePurchasesAsync(nonConsumables: List<Purchase>) {
        nonConsumables.forEach { purchase ->
            val params =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()
            playStoreBillingClient.acknowledgePurchase(params) { billingResult ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Timber.d("BILLING_SKUS -> acknowledgeNonConsumablePurchasesAsync -> consumeAsync -> $billingResult = OK")
                        disburseNonConsumableEntitlement(purchase)
                    }

                    else -> {
                        Timber.d("BILLING_SKUS -> handleConsumablePurchasesAsync -> consumeAsync -> ${billingResult.debugMessage}")
                    }
                }
            }
        }
    }


    /**
     * Despite the name, queryPurchases is called synchronously here: in-app purchases first, then
     * subscriptions if supported. The merged set goes to processPurchases, which does its work on
     * an IO coroutine, and any exception is only printed.
     */
    fun queryPurchasesAsync() {
        try {
            Timber.d("BILLING_REPO -> queryPurchasesAsync called")
            // A HashSet merges the in-app and subscription results. A purchase equal to one
            // already present is added only once.
            val purchasesResult = HashSet<Purchase>()
            var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
            Timber.d("BILLING_REPO -> queryPurchasesAsync INAPP results: ${result.purchasesList?.size}")
            result.purchasesList?.apply {
                purchasesResult.addAll(this)
            }
            // When the subscription feature check fails, only in-app purchases are processed. That
            // also means the prefs reset in processPurchases runs with no subscriptions to set
            // again.
            if (isSubscriptionSupported()) {
                result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
                result.purchasesList?.apply {
                    purchasesResult.addAll(this)
                }
                Timber.d("BILLING_REPO -> queryPurchasesAsync SUBS results: ${result.purchasesList?.size}")
            }
            processPurchases(purchasesResult)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }

    }

    /**
     * Gathers the same merged in-app and subscription set as queryPurchasesAsync but returns it
     * directly, with no prefs, database or LiveData updates.
     */
    fun queryPurchaseLiveData(): HashSet<Purchase> {
        val purchasesResult = HashSet<Purchase>()
        var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        result.purchasesList?.apply { purchasesResult.addAll(this) }
        if (isSubscriptionSupported()) {
            result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
            result.purchasesList?.apply { purchasesResult.addAll(this) }
        }
        return purchasesResult
    }

    /**
     * Called from queryPurchasesAsync with all owned purchases and from onPurchasesUpdated with
     * only the purchases in that update. The steps are the same either way.
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            Timber.d("BILLING_REPO -> here need clear subs prefs")
            Timber.d("BILLING_REPO -> processPurchases called")

            val validPurchases = HashSet<Purchase>(purchasesResult.size)
            Timber.d("BILLING_REPO -> processPurchases newBatch content $purchasesResult")

            // Whatever clearBillingPrefs resets is reset before the loop, so after this pass only
            // the products in purchasesResult that pass verification get their flags set again.
            prefs.clearBillingPrefs()

            // Only skus[0] is checked, so a purchase carrying several products is treated as its
            // first one.
            purchasesResult.forEach { purchase ->
                val productId = purchase.skus[0]
                Timber.d("BILLING_SKUS -> purchasesResult -> productId -> $productId")
                // Needs both PURCHASED state and a valid signature. For example, a PENDING
                // no_ads_one_year purchase sets no flag and is not stored, while a verified
                // buy_coffee_for_developer matches no branch below but still becomes a valid
                // purchase.
                val isVerifiedPurchase =
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && isSignatureValid(purchase)
                if (isVerifiedPurchase) {
                    when (productId) {
                        BillingRepository.BuildCalcSku.THREE_MONTH_NO_ADS -> {
                            prefs.setSubsThreeMonthNoAds(true)
                            Timber.d("BILLING_SKUS -> purchasesResult - no_ads_three_month")
                        }
                        BillingRepository.BuildCalcSku.SIX_MONTH_NO_ADS -> {
                            prefs.setSubsSixMonthNoAds(true)
                            Timber.d("BILLING_SKUS -> purchasesResult - no_ads_six_months")
                        }
                        BillingRepository.BuildCalcSku.ONE_MONTH_ADV_FUNC -> {
                            prefs.setSubsOneMonthAdvFunc(true)
                            Timber.d("BILLING_SKUS -> purchasesResult - one_month_advanced_func")
                        }
                        BillingRepository.BuildCalcSku.THREE_MONTHS_ADV_FUNC -> {
                            prefs.setSubsThreeMonthAdvFunc(true)
                            Timber.d("BILLING_SKUS -> purchasesResult - three_month_advanced_func")
                        }
                        BillingRepository.BuildCalcSku.SIX_MONTHS_ADV_FUNC -> {
                            prefs.setSubsSixMonthAdvFunc(true)
                            Timber.d("BILLING_SKUS -> purchasesResult - six_months_advanced_func")
                        }
                        BillingRepository.BuildCalcSku.ONE_YEAR_NO_ADS -> {
                            prefs.setSubsOneYearNoAds(true)
                            Timber.d("BILLING_SKUS -> purchasesResult - no_ads_one_year")
                        }
                    }
                }
                Timber.d("BILLING_SKUS -> purchasesResult -> productId -> $productId -> state = ${purchase.purchaseState}")
                // The state check repeats the verification result, so validPurchases ends up
                // holding exactly the purchases where isVerifiedPurchase is true. PENDING and
                // other states are only logged.
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> {
                        Timber.d("BILLING_SKUS -> purchasesResult -> productId -> $productId -> start validPurchases")
                        if (isVerifiedPurchase) {
                            Timber.d("BILLING_SKUS -> purchasesResult -> productId -> $productId -> isSignatureValid")
                            validPurchases.add(purchase)
                        }
                    }
                    Purchase.PurchaseState.PENDING -> {
                        Timber.d("BILLING_SKUS -> purchasesResult -> productId -> $productId -> skus is PENDING")
                    }
                }
            }
            Timber.d("BILLING_SKUS -> purchasesResult -> validPurchases -> $validPurchases")
            // Splits on the first product id. Purchases whose id is in CONSUMABLE_SKUS are
            // consumed, and all others, including every subscription, are acknowledged.
            val (consumables, nonConsumables) = validPurchases.partition { purchase ->
                BuildCalcSku.CONSUMABLE_SKUS.contains(purchase.skus[0])
            }
            Timber.d("BILLING_SKUS -> processPurchases consumables -> $consumables")
            Timber.d("BILLING_SKUS -> processPurchases non-consumables -> $nonConsumables")


            //Update the local cache of purchases with the new set of purchases.
            Timber.d("BILLING_REPO -> processPurchases purchases in the lcl db  ${purchaseDao.getPurchases().size}")
            // The purchases are stored before the asynchronous consume and acknowledge calls
            // start, so the local cache does not wait on their results.
            purchaseDao.insert(*validPurchases.toTypedArray())
            handleConsumablePurchasesAsync(consumables)
            acknowledgeNonConsumablePurchasesAsync(nonConsumables)
            // Posts even when no purchase was valid, so observers hear about every completed pass.
            setSkusUpdateData(true)

        }

    /**
     * Returns the live list, not a copy, so a caller sees details added later by
     * querySkuDetailsAsync coroutines.
     */
    val skus: MutableList<SkuDetails>
        get() = querySkuDetailArray

    /**
     * Rebuilds SkuDetails from the JSON stored in Room. A null originalJson throws a
     * NullPointerException before the flow starts.
     */
    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        val skuDetails = SkuDetails(augmentedSkuDetails.originalJson!!)
        launchBillingFlow(activity, skuDetails)
    }

    /**
     * The purchase result does not come back here. Play reports it later through
     * onPurchasesUpdated, and the returned code is only logged.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setSkuDetails(skuDetails)
            .build()
        val responseCode =
            playStoreBillingClient.launchBillingFlow(activity, flowParams)
        Timber.d("BILLING_REPO -> responseCode = ${responseCode.responseCode}")
    }





    /**
     * This is the catch-all call for purchase updates. It's also called when the app calls:
     * launchBillingFlow.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // A null list on OK does nothing. ITEM_ALREADY_OWNED triggers a full re-query so the owned
        // item gets processed and its flag set.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.apply {
                processPurchases(this.toSet())
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d("BILLING_REPO -> onPurchasesUpdated -> ${billingResult.debugMessage}")
                queryPurchasesAsync()
            }
            else -> {
                Timber.d("BILLING_REPO -> onPurchasesUpdated -> ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Handle a consumable purchase.
     * If the item is consumable, it is consumed instead of acknowledged.
     */
    internal fun handleConsumablePurchasesAsync(consumables: List<Purchase>) {
        Timber.d("BILLING_SKUS -> handleConsumablePurchasesAsync -> $consumables")
        consumables.forEach { purchase ->
            Timber.d("BILLING_REPO -> handleConsumablePurchasesAsync foreach it is $purchase")

            val params =
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            playStoreBillingClient.consumeAsync(params) { billingResult, purchaseToken ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        disburseConsumableEntitlements(purchase)
                        Timber.d("BILLING_SKUS -> handleConsumablePurchasesAsync -> consumeAsync -> $purchase = OK")

                    }
                    else -> {
                        Timber.d("BILLING_SKUS -> handleConsumablePurchasesAsync -> consumeAsync -> ${billingResult.debugMessage}")

                    }
                }
            }
        }
    }


    /**
     * Entry point that must run before any other method that touches the client, because it
     * creates playStoreBillingClient.
     */
    fun startDataSourceConnections() {
        instantiateAndConnectToPlayBillingService()
    }

    private fun instantiateAndConnectToPlayBillingService() {
        Timber.d("BILLING -> instantiateAndConnectToPlayBillingService")
        // enablePendingPurchases lets PENDING purchases reach processPurchases, and
        // setListener(this) routes updates to onPurchasesUpdated. Each call replaces any earlier
        // client with a new one.
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        connectToPlayBillingService()
    }

    /**
     * Asks Play for details of the given ids under one product type. An empty or null result on OK
     * adds nothing, and a non-OK response is only logged.
     */
    private fun querySkuDetailsAsync(
        @BillingClient.SkuType skuType: String,
        skuList: List<String>
    ) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(skuType)
            .build()
        Timber.d("BILLING_REPO -> querySkuDetailsAsync for -> $skuType")
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    skuDetailsList?.let { tempSkuDetails ->
                        if (tempSkuDetails.isNotEmpty()) {
                            tempSkuDetails.forEach {
                                // Each detail gets its own coroutine that appends to the shared
                                // list and writes to the DAO. Any exception in that coroutine is
                                // printed, and the other details continue.
                                CoroutineScope(Job() + Dispatchers.IO).launch {
                                    Timber.d("BILLING_REPO -> add -> $it")
                                    try {
                                        querySkuDetailArray.add(it)
                                        augmentedSkuDetailsDao.insertOrUpdate(it)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }

                                }
                            }
                        }
                    }
                }
                else -> {
                    Timber.e("BILLING_REPO -> BillingResponseCode not OK -> ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Restarts the connection at once with the same listener. A success then runs
     * onBillingSetupFinished again, which repeats the detail and purchase queries.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(LOG_TAG, "onBillingServiceDisconnected")
        connectToPlayBillingService()
    }

    /**
     * postValue is used because this is called from an IO coroutine, and LiveData.setValue accepts
     * only the main thread.
     */
    internal fun setSkusUpdateData(input: Boolean) {
        Timber.d("BILLING_REPO -> skuPurchasedLiveDataInfo -> update skus data")
        skuPurchasedLiveDataInfo.postValue(input)
    }

    /**
     * On OK it requests in-app details, then subscription details, then purchases. The detail
     * requests are asynchronous, so purchase processing does not wait for them.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.d(LOG_TAG, billingResult.debugMessage)
            }
            BillingClient.BillingResponseCode.OK -> {
                // The BillingClient is ready.
                Log.d(LOG_TAG, "onBillingSetupFinished successfully")
                querySkuDetailsAsync(BillingClient.SkuType.INAPP, BuildCalcSku.INAPP_SKUS)
                querySkuDetailsAsync(BillingClient.SkuType.SUBS, BuildCalcSku.SUBS_SKUS)
                queryPurchasesAsync()
            }
            else -> {
                Log.d(LOG_TAG, billingResult.debugMessage)
            }
        }
    }




    /**
     * Verify that the purchase was signed correctly for this developer's public key.
     */
    internal fun isSignatureValid(purchase: Purchase): Boolean {
        return Security.verifyPurchase(
            Security.BASE_64_ENCODED_PUBLIC_KEY, purchase.originalJson, purchase.signature
        )
    }

    /**
     * Each call starts a coroutine on a fresh Job with the IO dispatcher, so it is not tied to any
     * lifecycle scope.
     */
    private fun disburseConsumableEntitlements(purchase: Purchase) =
        CoroutineScope(
            Job()
                    +
                    Dispatchers.IO).launch {
        }

    /**
     * Launched from the acknowledge callback on its own IO scope, separate from the
     * processPurchases coroutine.
     */
    private fun disburseNonConsumableEntitlement(purchase: Purchase) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
        }
}
