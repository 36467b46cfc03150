/*
 * Puts a presenter into a SaveEdit by taking one from the stored provider each time injectMembers
 * runs. create and the constructor only keep the provider, and injectPresenter writes SaveEdit's
 * package-visible presenter field directly.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit;

import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveEdit_MembersInjector implements MembersInjector<SaveEdit> {
  private final Provider<SaveListContract.saveListContractPresenter> presenterProvider;

  public SaveEdit_MembersInjector(
      Provider<SaveListContract.saveListContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaveEdit> create(
      Provider<SaveListContract.saveListContractPresenter> presenterProvider) {
    return new SaveEdit_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaveEdit instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SaveEdit instance, SaveListContract.saveListContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
