/*
 * Dagger factory for BillingViewModel. get() asks the provider for a repository on each call and
 * builds a new view model around it, and newInstance does the same from a repository the caller
 * supplies.
 */
package calculate.willmaze.ru.build_calculate.billing;

import calculate.willmaze.ru.build_calculate.billing.billingrepo.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a BillingViewModel around the repository its provider supplies.
 */
public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<BillingRepository> repositoryProvider;

  public BillingViewModel_Factory(Provider<BillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingViewModel get() {
    // Whether several calls share one repository depends on the provider's scope, not on this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static BillingViewModel_Factory create(Provider<BillingRepository> repositoryProvider) {
    return new BillingViewModel_Factory(repositoryProvider);
  }

  public static BillingViewModel newInstance(BillingRepository repository) {
    return new BillingViewModel(repository);
  }
}
