/*
 * Dagger members injector that fills the presenter field of an AreasPage. Dagger calls
 * injectMembers, which asks the provider for one presenter on each call and passes it to the
 * static injectMainPresenter, which writes the package-visible field directly.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreasPage_MembersInjector implements MembersInjector<AreasPage> {
  private final Provider<MainContract.mainContractPresenter> mainPresenterProvider;

  public AreasPage_MembersInjector(Provider<MainContract.mainContractPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<AreasPage> create(Provider<MainContract.mainContractPresenter> mainPresenterProvider) {
    return new AreasPage_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(AreasPage instance) {
    // A fresh provider lookup happens on every call, so whether pages share one presenter depends
    // on the provider's scope.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(
      AreasPage instance, MainContract.mainContractPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
