/*
 * Registers MainActivity's injector with dagger.android. The @Binds method puts the subcomponent's
 * Factory into a map keyed by MainActivity.class, where AndroidInjection looks it up. The
 * subcomponent is built from FragmentBuildersModule.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the injector for MainActivity. Its subcomponent carries FragmentBuildersModule, so the
 * fragments MainActivity hosts are injected from it.
 */
@dagger.Module(
    subcomponents = MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributeMainActivity {
  /**
   * The module only declares bindings and is never instantiated.
   */
  private MainActivityModule_ContributeMainActivity() {}

  /**
   * The map key has to be the exact class of the activity being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
