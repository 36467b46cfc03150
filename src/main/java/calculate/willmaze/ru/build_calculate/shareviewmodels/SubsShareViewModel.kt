/*
 * Answers from AppPrefs flags alone, with no cached state.
 */
package calculate.willmaze.ru.build_calculate.shareviewmodels

import androidx.lifecycle.ViewModel

import calculate.willmaze.ru.build_calculate.app.AppPrefs

import javax.inject.Inject

import timber.log.Timber

class SubsShareViewModel @Inject constructor(
    private val prefs: AppPrefs
) : ViewModel() {

    // whether any no-ads subscription is active
    fun noAdsSubsExist(): Boolean {
        Timber.d("SUBS_MODEL -> noAdsSubsExist")
        // Flags are checked in the order three-month, six-month, one-year. The first true one
        // returns early, and false comes only when all three are false.
        if (prefs.subsThreeMonthNoAds) {
            return true
        }
        if (prefs.subsSixMonthNoAds) {
            return true
        }
        if (prefs.subsOneYearNoAds) {
            return true
        }
        return false
    }
}
