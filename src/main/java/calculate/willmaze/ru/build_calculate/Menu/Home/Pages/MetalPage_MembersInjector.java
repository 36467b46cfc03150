/*
 * Sets the presenter field of a MetalPage from a Provider of MainContract.mainContractPresenter.
 * create wraps the provider, and injectMembers takes one presenter from it on each call and passes
 * it to the static injectPresenter.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetalPage_MembersInjector implements MembersInjector<MetalPage> {
  private final Provider<MainContract.mainContractPresenter> presenterProvider;

  public MetalPage_MembersInjector(Provider<MainContract.mainContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MetalPage> create(
      Provider<MainContract.mainContractPresenter> presenterProvider) {
    return new MetalPage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MetalPage instance) {
    // The provider is asked on every injection, so whether pages share one presenter depends on
    // that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MetalPage instance, MainContract.mainContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
