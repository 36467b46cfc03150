/*
 * Connects MainPage to dagger.android fragment injection. Its class key maps to the
 * MainPageSubcomponent builder, which creates a subcomponent that injects the fragment's fields.
 */
package calculate.willmaze.ru.build_calculate.di;

import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPage;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeMainPage.MainPageSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeMainPage {
  private FragmentBuildersModule_ContributeMainPage() {}

  @Binds
  @IntoMap
  @ClassKey(MainPage.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MainPageSubcomponent.Builder builder);

  /**
   * Each MainPage injection gets its own subcomponent from this builder; the subcomponent has no
   * modules of its own, so it uses the parent's bindings.
   */
  @Subcomponent
  public interface MainPageSubcomponent extends AndroidInjector<MainPage> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainPage> {}
  }
}
