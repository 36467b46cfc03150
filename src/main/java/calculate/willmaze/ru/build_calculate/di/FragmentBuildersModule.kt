/*
 * Dagger-android module whose ContributesAndroidInjector methods make Dagger generate a
 * subcomponent and an injector factory for each listed fragment or dialog type. MainActivityModule
 * installs this module under the MainActivity subcomponent, so these injectors can use both
 * activity and application bindings. A fragment is injected only when dagger-android injection is
 * triggered for it.
 */
package calculate.willmaze.ru.build_calculate.di

import calculate.willmaze.ru.build_calculate.Fundaments.FundPlita
import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet
import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerAreasCalcsFragment
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerConvertersFragment
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMetallCalcsFragment
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList
import calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog
import calculate.willmaze.ru.build_calculate.instruments.draw_sizes.DrawSizesMainFragment
import calculate.willmaze.ru.build_calculate.products.brick.BrickPillarOne
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuildersModule {

    /**
     * A fragment type needs an entry here before it can be injected. Without one, injection fails
     * at run time because no injector factory is bound for its class.
     */
    @ContributesAndroidInjector()
    abstract fun contributeMainFragment(): MainFragment

    @ContributesAndroidInjector
    abstract fun contributeCalcsBottomSheet(): CalcsBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeSaveList(): SaveList

    @ContributesAndroidInjector
    abstract fun contributeFundPlita(): FundPlita

    @ContributesAndroidInjector
    abstract fun contributeDrawSizesMainFragment(): DrawSizesMainFragment

    @ContributesAndroidInjector
    abstract fun contributeBrickPillarOne(): BrickPillarOne

    @ContributesAndroidInjector
    abstract fun contributeMakePurchaseDialog(): MakePurchaseDialog

    @ContributesAndroidInjector
    abstract fun contributeMainPagerMainCalcsFragment(): MainPagerMainCalcsFragment

    @ContributesAndroidInjector
    abstract fun contributeMainPagerMetallCalcsFragment(): MainPagerMetallCalcsFragment

    @ContributesAndroidInjector
    abstract fun contributeMainPagerAreasCalcsFragment(): MainPagerAreasCalcsFragment

    @ContributesAndroidInjector
    abstract fun contributeMainPagerConvertersFragment(): MainPagerConvertersFragment
}
