/*
 * Supplies NoteListContract.noteListContractPresenter: get() resolves a Context from its provider
 * and hands it, with the stored AppModule, to the static provideNoteListContractPresenter, which
 * calls the module and rejects null. The static form lets the presenter be built directly from a
 * module and a Context without a factory.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNoteListContractPresenterFactory implements Factory<NoteListContract.noteListContractPresenter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNoteListContractPresenterFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NoteListContract.noteListContractPresenter get() {
    // The Context provider is queried anew on every call, never cached here.
    return provideNoteListContractPresenter(module, contextProvider.get());
  }

  public static AppModule_ProvideNoteListContractPresenterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNoteListContractPresenterFactory(module, contextProvider);
  }

  public static NoteListContract.noteListContractPresenter provideNoteListContractPresenter(
      AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoteListContractPresenter(context));
  }
}
