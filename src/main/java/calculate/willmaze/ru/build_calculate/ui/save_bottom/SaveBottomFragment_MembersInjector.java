/*
 * Dagger members injector for SaveBottomFragment. It holds a provider of the save-list presenter,
 * and each injectMembers call takes one presenter from that provider and writes it into the
 * fragment's package-visible presenter field.
 */
package calculate.willmaze.ru.build_calculate.ui.save_bottom;

import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveBottomFragment_MembersInjector implements MembersInjector<SaveBottomFragment> {
  private final Provider<SaveListContract.saveListContractPresenter> presenterProvider;

  public SaveBottomFragment_MembersInjector(
      Provider<SaveListContract.saveListContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaveBottomFragment> create(
      Provider<SaveListContract.saveListContractPresenter> presenterProvider) {
    return new SaveBottomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaveBottomFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SaveBottomFragment instance,
      SaveListContract.saveListContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
