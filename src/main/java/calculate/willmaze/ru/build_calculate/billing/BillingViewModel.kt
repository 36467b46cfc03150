package calculate.willmaze.ru.build_calculate.billing

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import calculate.willmaze.ru.build_calculate.billing.billingrepo.BillingRepository
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class BillingViewModel @Inject
constructor(//BillingRepository provider from Dagger
    private val repository: BillingRepository
) : ViewModel() {

    // Holds the subscription SKU details from the repository
    // (same source as subsSkuDetailsListLiveData).
    val yourSubsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> =
        repository.subsSkuDetailsListLiveData


    /**
     * Holds the SKU details for all subscriptions that are available
     * i.e. getting LiveData changes from the repository.
     */
    // Provide list of subs SkuDetails
    val subsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> =
        repository.subsSkuDetailsListLiveData


    /**
     * Provide list of inapp available SKUs for purchase, taken from the repository.
     */
    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> =
        repository.inappSkuDetailsListLiveData

    private val LOG_TAG = "BillingViewModel"

    //  Init Scope here
    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)

    // Properties declared below this block are not yet assigned while it runs. Purchases are
    // therefore queried from a launched coroutine after the delay, once construction has finished,
    // never directly here.
    init {
        // Connect to the billing data sources
        repository.startDataSourceConnections()
        Timber.d("BillingViewModel -> init")
        initActivePurchase()
    }

    val activePurchasesData: MutableLiveData<List<Purchase>> = MutableLiveData()

    var activePurchasesArray: ArrayList<Purchase> = ArrayList()

    // This is the repository's own LiveData instance, so values set through either side are seen
    // by both.
    val needUpdateSkus: MutableLiveData<Boolean> = repository.skuPurchasedLiveDataInfo

    // Loads the active purchases after a short delay
    private fun initActivePurchase() {
        viewModelScope.launch {
            // Waits one second before the first purchase query.
            delay(1000L)
            getQueryPurchases()
        }
    }

    fun getQueryPurchases() {
        // The same list instance is cleared, refilled and posted on every call.
        activePurchasesArray.clear()
        val activePurchases = repository.queryPurchaseLiveData()
        // An empty result still posts the empty list, so observers learn that there are no active
        // purchases.
        if (activePurchases.size > 0) {
            for (purchase in activePurchases) {
                activePurchasesArray.add(purchase)
            }
            activePurchasesData.postValue(activePurchasesArray)
        } else {
            activePurchasesData.postValue(activePurchasesArray)
        }
    }

    fun getSkus(): List<SkuDetails> {
        return repository.skus
    }

    fun makePurchase(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        repository.launchBillingFlow(activity, augmentedSkuDetails)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(LOG_TAG, "onCleared")
        // Repository connections end first. Cancelling the scope then drops a query still waiting
        // on its delay.
        repository.endDataSourceConnections()
        viewModelScope.coroutineContext.cancel()
    }

    fun queryPurchases() {
        repository.queryPurchasesAsync()
    }
}
