/*
 * Factory that produces AppPrefs by calling MvpModule.provideAppPrefs with a Context fetched from
 * contextProvider. It holds no instance of its own, so every get() asks the provider again and
 * calls the module again.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {
  private final MvpModule module;

  /**
   * Queried on every get(), so the Context comes from whatever binding backs this provider at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public MvpModule_ProvideAppPrefsFactory(MvpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MvpModule_ProvideAppPrefsFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    // Only stores its arguments; neither the module nor the provider is used until get() runs.
    return new MvpModule_ProvideAppPrefsFactory(module, contextProvider);
  }

  public static AppPrefs provideAppPrefs(MvpModule instance, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException instead of letting
    // null into the graph.
    return Preconditions.checkNotNull(instance.provideAppPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(module, contextProvider.get());
  }
}
