/*
 * Assigns the presenter field of a NoteEdit from a Provider. injectMembers takes one presenter
 * from the provider per call and hands it to the static injectPresenter. That method sets the
 * package-visible field directly, so this class must share NoteEdit's package.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate;

import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteEdit_MembersInjector implements MembersInjector<NoteEdit> {
  private final Provider<NoteListContract.noteListContractPresenter> presenterProvider;

  public NoteEdit_MembersInjector(Provider<NoteListContract.noteListContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoteEdit> create(
      Provider<NoteListContract.noteListContractPresenter> presenterProvider) {
    return new NoteEdit_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoteEdit instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NoteEdit instance, NoteListContract.noteListContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
