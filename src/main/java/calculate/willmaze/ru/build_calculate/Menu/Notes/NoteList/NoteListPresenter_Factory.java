/*
 * Implements Dagger's Factory for NoteListPresenter. get builds the presenter from a Context
 * provider and then sets its model field from a model provider, so the two providers are used in
 * that order on every call.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteListPresenter_Factory implements Factory<NoteListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NoteListContract.model> modelProvider;

  public NoteListPresenter_Factory(Provider<Context> contextProvider,
      Provider<NoteListContract.model> modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoteListPresenter get() {
    // The constructor already runs the app injector. The next line then replaces model with the
    // one from this factory's provider.
    NoteListPresenter instance = newInstance(contextProvider.get());
    NoteListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Creates a factory around the two providers.
   */
  public static NoteListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NoteListContract.model> modelProvider) {
    return new NoteListPresenter_Factory(contextProvider, modelProvider);
  }

  /**
   * Creates the presenter without setting model from a provider.
   */
  public static NoteListPresenter newInstance(Context context) {
    return new NoteListPresenter(context);
  }
}
