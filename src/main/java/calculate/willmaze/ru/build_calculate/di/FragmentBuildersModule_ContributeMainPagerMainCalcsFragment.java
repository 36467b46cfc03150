/*
 * Binds MainPagerMainCalcsFragment's subcomponent factory into the class-keyed map that
 * dagger.android consults to inject fragments, so instances of that class receive their @Inject
 * members.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeMainPagerMainCalcsFragment.MainPagerMainCalcsFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMainPagerMainCalcsFragment {
  private FragmentBuildersModule_ContributeMainPagerMainCalcsFragment() {}

  /**
   * Keys compare exact classes; a subclass needs its own entry, and a duplicate
   * MainPagerMainCalcsFragment key in the same map is rejected by Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(MainPagerMainCalcsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainPagerMainCalcsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainPagerMainCalcsFragmentSubcomponent extends AndroidInjector<MainPagerMainCalcsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainPagerMainCalcsFragment> {
    }
  }
}
