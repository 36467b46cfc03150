/*
 * Dagger members injector for ConversPage that sets its presenter field. injectMembers gets one
 * presenter from the provider on each call and writes it through the static injectMainPresenter.
 * That static method can also be called directly, for example by a component.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversPage_MembersInjector implements MembersInjector<ConversPage> {
  private final Provider<MainContract.mainContractPresenter> mainPresenterProvider;

  public ConversPage_MembersInjector(
      Provider<MainContract.mainContractPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<ConversPage> create(
      Provider<MainContract.mainContractPresenter> mainPresenterProvider) {
    return new ConversPage_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(ConversPage instance) {
    // The provider is asked again on every injection; whether the instance is shared depends on
    // how it is scoped.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(
      ConversPage instance, MainContract.mainContractPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
