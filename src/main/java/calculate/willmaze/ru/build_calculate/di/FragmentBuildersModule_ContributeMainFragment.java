/*
 * Registers MainFragment with dagger.android by placing its subcomponent factory in the
 * AndroidInjector factory map under the MainFragment.class key.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMainFragment {
  private FragmentBuildersModule_ContributeMainFragment() {}

  /**
   * The map key matches only the exact class MainFragment; an instance of a subclass finds no
   * entry through this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {
    }
  }
}
