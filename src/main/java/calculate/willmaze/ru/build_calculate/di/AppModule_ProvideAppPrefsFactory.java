/*
 * Supplies AppPrefs to the injection graph: each get() takes the current Application from its
 * provider and passes it to AppModule.provideAppPrefs. The static provideAppPrefs lets callers
 * skip the factory object, and a null result from the module throws rather than being injected.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.app.Application;

import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAppPrefsFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPrefs get() {
    // Nothing is cached, so the module method runs again on every call.
    return provideAppPrefs(module, appProvider.get());
  }

  public static AppModule_ProvideAppPrefsFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAppPrefsFactory(module, appProvider);
  }

  public static AppPrefs provideAppPrefs(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefs(app));
  }
}
