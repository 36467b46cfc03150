/*
 * Registers MainPagerConvertersFragment for member injection by binding its subcomponent's factory
 * into the AndroidInjector factory map keyed by MainPagerConvertersFragment.class.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerConvertersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeMainPagerConvertersFragment.MainPagerConvertersFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMainPagerConvertersFragment {
  private FragmentBuildersModule_ContributeMainPagerConvertersFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MainPagerConvertersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainPagerConvertersFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainPagerConvertersFragmentSubcomponent extends AndroidInjector<MainPagerConvertersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainPagerConvertersFragment> {
    }
  }
}
