/*
 * Generates the MainActivity subcomponent and installs FragmentBuildersModule in it, so the
 * fragment injectors become children of the activity's injector.
 */
package calculate.willmaze.ru.build_calculate.di

import calculate.willmaze.ru.build_calculate.Menu.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainActivityModule {

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeMainActivity(): MainActivity
}
