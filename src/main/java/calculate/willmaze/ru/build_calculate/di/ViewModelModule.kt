/*
 * Binds IgluViewModelFactory as the ViewModelProvider.Factory and puts four view models into a
 * multibound map keyed by their classes. Dagger exposes that map as Map<Class<out ViewModel>,
 * Provider<ViewModel>>, so each view model is created on request.
 */
package calculate.willmaze.ru.build_calculate.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import calculate.willmaze.ru.build_calculate.app.viewmodel.IgluViewModelFactory
import calculate.willmaze.ru.build_calculate.billing.BillingViewModel
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel
import calculate.willmaze.ru.build_calculate.shareviewmodels.SaveDataViewModel
import calculate.willmaze.ru.build_calculate.shareviewmodels.SubsShareViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * This type allows components to satisfy `ViewModel`s, like [BillingViewModel].
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: IgluViewModelFactory): ViewModelProvider.Factory

    /**
     * Each view model bound here must be constructible by Dagger, and a new one needs its own
     * IntoMap entry with a distinct ViewModelKey; two entries with the same key fail the Dagger
     * build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SaveDataViewModel::class)
    abstract fun bindSaveDataViewModel(saveDataViewModel: SaveDataViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BillingViewModel::class)
    abstract fun bindBillingViewModel(billingViewModel: BillingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubsShareViewModel::class)
    abstract fun bindSubsShareViewModel(subsShareViewModel: SubsShareViewModel): ViewModel
}
