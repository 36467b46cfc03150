/*
 * Assigns NoteList's package-visible presenter field from a Provider of the presenter contract.
 * Being in the same package is what lets injectPresenter write that non-private field directly.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteList_MembersInjector implements MembersInjector<NoteList> {
  private final Provider<NoteListContract.noteListContractPresenter> presenterProvider;

  public NoteList_MembersInjector(
      Provider<NoteListContract.noteListContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoteList> create(
      Provider<NoteListContract.noteListContractPresenter> presenterProvider) {
    return new NoteList_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoteList instance) {
    // The provider is queried on every injection, so injecting the same fragment again can replace
    // its presenter, depending on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NoteList instance,
      NoteListContract.noteListContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
