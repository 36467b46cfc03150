/*
 * Factory that produces LocalBillingDb by passing an Application from appProvider to
 * MvpModule.provideBillingDb. It stores nothing between calls, so each get() goes through the
 * module, which delegates to the database companion's getInstance.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.app.Application;

import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.LocalBillingDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideBillingDbFactory implements Factory<LocalBillingDb> {
  private final MvpModule module;

  /**
   * Supplies the Application argument; it is fetched again on each get().
   */
  private final Provider<Application> appProvider;

  public MvpModule_ProvideBillingDbFactory(MvpModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static MvpModule_ProvideBillingDbFactory create(MvpModule module,
      Provider<Application> appProvider) {
    return new MvpModule_ProvideBillingDbFactory(module, appProvider);
  }

  public static LocalBillingDb provideBillingDb(MvpModule instance, Application app) {
    // A null from the module raises a NullPointerException through checkNotNull instead of
    // returning null.
    return Preconditions.checkNotNull(instance.provideBillingDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalBillingDb get() {
    // Single path for callers holding the factory; it forwards to the static method.
    return provideBillingDb(module, appProvider.get());
  }
}
