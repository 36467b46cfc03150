/*
 * Factory for PurchaseDao: get() resolves a LocalBillingDb through dbProvider and hands it to
 * MvpModule.providePurchaseDao, which returns that database's purchaseDao(). Nothing is stored
 * between calls; whether this DAO shares a database with the SKU details DAO depends only on what
 * backs dbProvider.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.LocalBillingDb;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.PurchaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvidePurchaseDaoFactory implements Factory<PurchaseDao> {
  private final MvpModule module;

  /**
   * Read on each get(); the same database binding also feeds the SKU details factory.
   */
  private final Provider<LocalBillingDb> dbProvider;

  public MvpModule_ProvidePurchaseDaoFactory(MvpModule module,
      Provider<LocalBillingDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static MvpModule_ProvidePurchaseDaoFactory create(MvpModule module,
      Provider<LocalBillingDb> dbProvider) {
    return new MvpModule_ProvidePurchaseDaoFactory(module, dbProvider);
  }

  public static PurchaseDao providePurchaseDao(MvpModule instance, LocalBillingDb db) {
    // A null DAO from the module becomes a NullPointerException through checkNotNull.
    return Preconditions.checkNotNull(instance.providePurchaseDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PurchaseDao get() {
    // Database first, then the DAO lookup through the module.
    return providePurchaseDao(module, dbProvider.get());
  }
}
