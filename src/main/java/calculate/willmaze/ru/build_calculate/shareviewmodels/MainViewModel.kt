/*
 * Activity-shared state holder where views post the tab choice, calculator to open, converter id
 * and ad requests through MutableLiveData that observers read, while billing setup goes to the
 * repository. initBillings starts the repository connections and then, one second later inside
 * viewModelScope, queries purchases. That delay runs only while the ViewModel lives. The no-ads
 * flag is a plain field that is set and read synchronously.
 */
package calculate.willmaze.ru.build_calculate.shareviewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import calculate.willmaze.ru.build_calculate.billing.billingrepo.BillingRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class MainViewModel @Inject constructor(
    private val repository: BillingRepository
): ViewModel() {

    var lastSelectedMainTab = 0

    /**
     * The setters below assign value, which LiveData allows only on the main thread, so
     * needOpenSet, openCalcAfterAds, showAds and toConverterById must be called from it.
     */
    val _needOpenCalcsList = MutableLiveData<String>()
    private val _openCalcAfterAds = MutableLiveData<String>()
    val openCalcAfterAds: LiveData<String>
        get() = _openCalcAfterAds

    private var subsNoAdsExist = false
    val _needShowInterstitial = MutableLiveData<Boolean>()

    val _openConverterId = MutableLiveData<Int>()

    private fun getQueryPurchases() {
        repository.queryPurchaseLiveData()
    }

    private fun initActivePurchase() {
        viewModelScope.launch {
            delay(1000L)
            getQueryPurchases()
        }
    }

    fun initBillings() {
        repository.startDataSourceConnections()
        initActivePurchase()
    }

    fun launchScope() {
        // A fresh SupervisorJob per call makes a scope separate from viewModelScope, so this
        // coroutine is not cancelled when the ViewModel is cleared.
        val job = SupervisorJob()

        val scope = CoroutineScope(Dispatchers.IO + job)
        scope.launch {
            // delay just to test coroutines
            delay(2000)
            Timber.d("MODEL_SCOPE -> Hellow from coroutine")
        }
    }

    fun needOpenSet(input: String) {
        _needOpenCalcsList.value = input
    }

    fun openCalcAfterAds(calcId: String) {
        _openCalcAfterAds.value = calcId
    }

    fun setSubsNoAdsExist(stat: Boolean) {
        subsNoAdsExist = stat
    }

    fun subsNoAdsExist(): Boolean {
        return subsNoAdsExist
    }

    fun showAds(input: Boolean) {
        _needShowInterstitial.value = input
    }

    fun showToast() {
        Timber.d("SAVE_MODEL -> show toast from activity")
        println("save model toast")
        // test scope
        launchScope()
    }

    fun toConverterById(id: Int) {
        _openConverterId.value = id
    }
}
