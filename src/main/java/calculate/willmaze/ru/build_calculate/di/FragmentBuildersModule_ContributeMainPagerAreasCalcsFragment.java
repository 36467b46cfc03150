/*
 * Makes MainPagerAreasCalcsFragment injectable through dagger.android: its subcomponent factory is
 * bound into the class-keyed AndroidInjector factory map, and each injection request for that
 * class creates an injector from it.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerAreasCalcsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment.MainPagerAreasCalcsFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment {
  /**
   * Private and never called; the module is abstract and exists only for its binding annotations.
   */
  private FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MainPagerAreasCalcsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainPagerAreasCalcsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainPagerAreasCalcsFragmentSubcomponent extends AndroidInjector<MainPagerAreasCalcsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainPagerAreasCalcsFragment> {
    }
  }
}
