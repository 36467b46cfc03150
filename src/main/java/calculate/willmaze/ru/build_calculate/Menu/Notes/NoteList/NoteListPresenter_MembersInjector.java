/*
 * Sets NoteListPresenter's package-visible model field from a Provider. injectModel is static,
 * which lets NoteListPresenter_Factory call it directly on an instance it has just built.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteListPresenter_MembersInjector implements MembersInjector<NoteListPresenter> {
  private final Provider<NoteListContract.model> modelProvider;

  public NoteListPresenter_MembersInjector(Provider<NoteListContract.model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<NoteListPresenter> create(
      Provider<NoteListContract.model> modelProvider) {
    return new NoteListPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(NoteListPresenter instance) {
    // The provider is queried on each injection, so whether presenters share one model depends on
    // how that provider is bound.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(NoteListPresenter instance, NoteListContract.model model) {
    instance.model = model;
  }
}
