/*
 * Shared ViewModel with no dependencies. showToast logs to Timber and stdout, then launchScope
 * starts an IO coroutine that logs again after two seconds.
 */
package calculate.willmaze.ru.build_calculate.shareviewmodels

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class SaveDataViewModel @Inject constructor(  ): ViewModel() {

    fun launchScope() {
        // Each call builds a new scope with its own SupervisorJob, apart from viewModelScope.
        val job = SupervisorJob()

        val scope = CoroutineScope(Dispatchers.IO + job)
        scope.launch {
            // delay just to test coroutines
            delay(2000)
            Timber.d("MODEL_SCOPE -> Hellow from coroutine")
        }
    }

    fun showToast() {
        Timber.d("SAVE_MODEL -> show toast from activity")
        println("save model toast")
        // test scope
        launchScope()
    }
}
