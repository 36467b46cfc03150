/*
 * Registers MainPagerMetallCalcsFragment with dagger.android: the abstract binding maps
 * MainPagerMetallCalcsFragment.class to this subcomponent's factory, which builds an injector for
 * a given instance.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMetallCalcsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment.MainPagerMetallCalcsFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment {
  private FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MainPagerMetallCalcsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainPagerMetallCalcsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainPagerMetallCalcsFragmentSubcomponent extends AndroidInjector<MainPagerMetallCalcsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainPagerMetallCalcsFragment> {
    }
  }
}
