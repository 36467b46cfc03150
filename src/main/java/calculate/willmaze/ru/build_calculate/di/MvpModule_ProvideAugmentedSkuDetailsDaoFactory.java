/*
 * Factory for the SKU details DAO: get() fetches a LocalBillingDb from dbProvider and passes it to
 * MvpModule.provideAugmentedSkuDetailsDao. No result is kept here, so repeated calls go back to
 * the provider and the module each time. Any sharing of the database therefore depends only on how
 * dbProvider is scoped.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetailsDao;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.LocalBillingDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideAugmentedSkuDetailsDaoFactory implements Factory<AugmentedSkuDetailsDao> {
  private final MvpModule module;

  /**
   * Read on each get(); wiring it to a scoped database binding makes every DAO come from one
   * database.
   */
  private final Provider<LocalBillingDb> dbProvider;

  public MvpModule_ProvideAugmentedSkuDetailsDaoFactory(MvpModule module,
      Provider<LocalBillingDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static MvpModule_ProvideAugmentedSkuDetailsDaoFactory create(MvpModule module,
      Provider<LocalBillingDb> dbProvider) {
    return new MvpModule_ProvideAugmentedSkuDetailsDaoFactory(module, dbProvider);
  }

  /**
   * Static entry point that lets callers skip the factory object; a null DAO from the module makes
   * checkNotNull throw a NullPointerException.
   */
  public static AugmentedSkuDetailsDao provideAugmentedSkuDetailsDao(MvpModule instance,
      LocalBillingDb db) {
    return Preconditions.checkNotNull(instance.provideAugmentedSkuDetailsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AugmentedSkuDetailsDao get() {
    // Resolves the database first, then asks the module for the DAO.
    return provideAugmentedSkuDetailsDao(module, dbProvider.get());
  }
}
