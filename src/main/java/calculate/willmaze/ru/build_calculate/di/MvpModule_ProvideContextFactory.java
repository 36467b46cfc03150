/*
 * A Dagger factory for the Context. Each get call goes through the static provideContext, which
 * asks the module again every time and checks the result against null.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Context that MvpModule was built with.
 */
public final class MvpModule_ProvideContextFactory implements Factory<Context> {
  private final MvpModule module;

  public MvpModule_ProvideContextFactory(MvpModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MvpModule_ProvideContextFactory create(MvpModule module) {
    return new MvpModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MvpModule instance) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
