/*
 * Supplies MainContract.model by pulling a Context from its provider and passing it to
 * AppModule.provideMainModel. The Context is resolved only when get() runs, not when the factory
 * is built, and create() and the constructor just store the module and provider.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMainModelFactory implements Factory<MainContract.model> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMainModelFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainContract.model get() {
    return provideMainModel(module, contextProvider.get());
  }

  public static AppModule_ProvideMainModelFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideMainModelFactory(module, contextProvider);
  }

  public static MainContract.model provideMainModel(AppModule instance, Context context) {
    // A null model from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMainModel(context));
  }
}
