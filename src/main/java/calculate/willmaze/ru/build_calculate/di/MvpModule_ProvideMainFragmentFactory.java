/*
 * Factory for MainFragment that needs no providers, since the module method takes no arguments.
 * Each get() calls provideMainFragment, which uses new, so every call returns a distinct fragment.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvideMainFragmentFactory implements Factory<MainFragment> {
  private final MvpModule module;

  public MvpModule_ProvideMainFragmentFactory(MvpModule module) {
    // The only field, used solely to reach provideMainFragment.
    this.module = module;
  }

  public static MvpModule_ProvideMainFragmentFactory create(MvpModule module) {
    return new MvpModule_ProvideMainFragmentFactory(module);
  }

  public static MainFragment provideMainFragment(MvpModule instance) {
    // checkNotNull guards the result; the module's new expression means it cannot actually be
    // null.
    return Preconditions.checkNotNull(instance.provideMainFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainFragment get() {
    return provideMainFragment(module);
  }
}
