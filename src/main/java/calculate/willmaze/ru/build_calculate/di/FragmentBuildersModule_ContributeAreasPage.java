/*
 * Registers AreasPage for dagger.android fragment injection. The map entry keyed by
 * AreasPage.class points to the AreasPageSubcomponent builder, so injecting an AreasPage creates
 * that subcomponent and runs its members injection.
 */
package calculate.willmaze.ru.build_calculate.di;

import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.AreasPage;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeAreasPage.AreasPageSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAreasPage {
  /**
   * The constructor is private because the module holds only abstract bindings and is never
   * instantiated.
   */
  private FragmentBuildersModule_ContributeAreasPage() {}

  @Binds
  @IntoMap
  @ClassKey(AreasPage.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AreasPageSubcomponent.Builder builder);

  @Subcomponent
  public interface AreasPageSubcomponent extends AndroidInjector<AreasPage> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AreasPage> {}
  }
}
