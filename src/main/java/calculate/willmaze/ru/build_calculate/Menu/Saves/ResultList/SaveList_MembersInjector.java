/*
 * Sets the presenter field of a SaveList fragment from a provider. injectMembers fetches the
 * presenter on each call, and injectPresenter assigns it straight to the package-private field.
 * SaveList skips its presenter calls in onCreateView if this has not run before the view is
 * created.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveList_MembersInjector implements MembersInjector<SaveList> {
  private final Provider<SaveListContract.saveListContractPresenter> presenterProvider;

  public SaveList_MembersInjector(
      Provider<SaveListContract.saveListContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaveList> create(
      Provider<SaveListContract.saveListContractPresenter> presenterProvider) {
    return new SaveList_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaveList instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SaveList instance,
      SaveListContract.saveListContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
