/*
 * Registers MetalPage in the dagger.android fragment injector map. The map entry for
 * MetalPage.class leads to MetalPageSubcomponent, whose injection fills the page's fields,
 * including the presenter.
 */
package calculate.willmaze.ru.build_calculate.di;

import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MetalPage;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeMetalPage.MetalPageSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeMetalPage {
  private FragmentBuildersModule_ContributeMetalPage() {}

  @Binds
  @IntoMap
  @ClassKey(MetalPage.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MetalPageSubcomponent.Builder builder);

  /**
   * This subcomponent is the one that injects a MetalPage; its builder is the factory bound above
   * under the MetalPage.class key.
   */
  @Subcomponent
  public interface MetalPageSubcomponent extends AndroidInjector<MetalPage> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MetalPage> {}
  }
}
