/*
 * Builds MainViewModel instances for dagger. Each get call asks the provider for a
 * BillingRepository and hands it to newInstance, so every get returns a new view model. The static
 * create method and the constructor are equivalent ways to build the factory.
 */
package calculate.willmaze.ru.build_calculate.shareviewmodels;

import calculate.willmaze.ru.build_calculate.billing.billingrepo.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a MainViewModel around the BillingRepository its provider supplies.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Queried on each get rather than once at construction.
   */
  private final Provider<BillingRepository> repositoryProvider;

  public MainViewModel_Factory(Provider<BillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<BillingRepository> repositoryProvider) {
    return new MainViewModel_Factory(repositoryProvider);
  }

  public static MainViewModel newInstance(BillingRepository repository) {
    return new MainViewModel(repository);
  }
}
