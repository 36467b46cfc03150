/*
 * Holds four providers and builds BillingRepository from them. create() wraps the providers, get()
 * resolves them, and newInstance builds a repository from objects the caller already has. The
 * factory caches nothing itself, so any single-instance behaviour must come from whatever wraps
 * it.
 */
package calculate.willmaze.ru.build_calculate.billing.billingrepo;

import android.app.Application;

import calculate.willmaze.ru.build_calculate.app.AppPrefs;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetailsDao;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.PurchaseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new repository and asks each of the four providers once.
 */
public final class BillingRepository_Factory implements Factory<BillingRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AugmentedSkuDetailsDao> augmentedSkuDetailsDaoProvider;

  private final Provider<PurchaseDao> purchaseDaoProvider;

  private final Provider<AppPrefs> prefsProvider;

  public BillingRepository_Factory(Provider<Application> applicationProvider,
      Provider<AugmentedSkuDetailsDao> augmentedSkuDetailsDaoProvider,
      Provider<PurchaseDao> purchaseDaoProvider, Provider<AppPrefs> prefsProvider) {
    // References are only stored here. No provider is asked until get() runs, so building the
    // factory creates none of the four objects.
    this.applicationProvider = applicationProvider;
    this.augmentedSkuDetailsDaoProvider = augmentedSkuDetailsDaoProvider;
    this.purchaseDaoProvider = purchaseDaoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BillingRepository get() {
    // Providers are resolved in constructor order: application, SKU-details DAO, purchase DAO,
    // then prefs. A provider that throws stops the build before the repository is created.
    return newInstance(applicationProvider.get(), augmentedSkuDetailsDaoProvider.get(), purchaseDaoProvider.get(), prefsProvider.get());
  }

  public static BillingRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AugmentedSkuDetailsDao> augmentedSkuDetailsDaoProvider,
      Provider<PurchaseDao> purchaseDaoProvider, Provider<AppPrefs> prefsProvider) {
    return new BillingRepository_Factory(applicationProvider, augmentedSkuDetailsDaoProvider, purchaseDaoProvider, prefsProvider);
  }

  public static BillingRepository newInstance(Application application,
      AugmentedSkuDetailsDao augmentedSkuDetailsDao, PurchaseDao purchaseDao, AppPrefs prefs) {
    return new BillingRepository(application, augmentedSkuDetailsDao, purchaseDao, prefs);
  }
}
