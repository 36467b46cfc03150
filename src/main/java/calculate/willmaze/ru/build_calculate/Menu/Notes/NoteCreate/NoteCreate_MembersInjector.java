/*
 * Assigns the presenter field of a NoteCreate from a Provider. injectMembers takes one presenter
 * from the provider per call and passes it to the static injectPresenter. That method writes the
 * package-visible field directly, so this class must stay in NoteCreate's package.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate;

import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteCreate_MembersInjector implements MembersInjector<NoteCreate> {
  private final Provider<NoteListContract.noteListContractPresenter> presenterProvider;

  public NoteCreate_MembersInjector(Provider<NoteListContract.noteListContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoteCreate> create(
      Provider<NoteListContract.noteListContractPresenter> presenterProvider) {
    return new NoteCreate_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoteCreate instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NoteCreate instance, NoteListContract.noteListContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
