/*
 * Supplies ViewModels to a ViewModelProvider by looking up the requested class in an injected map
 * of providers and calling the matching provider.
 */
package calculate.willmaze.ru.build_calculate.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class IgluViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (null == creator) {
            // Without an exact key, the first registered subtype of the requested class is used;
            // with several matches, map iteration order decides.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")

        }

        return creator.get() as T
    }
}
