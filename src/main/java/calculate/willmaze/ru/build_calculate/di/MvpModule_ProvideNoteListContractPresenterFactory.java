/*
 * Factory for the note list presenter: get() fetches a Context from contextProvider and calls
 * MvpModule.provideNoteListContractPresenter, which returns a NoteListPresenter built from it. No
 * instance is kept here, so each call goes back through the module; sharing a single presenter
 * depends on scoping outside this class.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideNoteListContractPresenterFactory implements Factory<NoteListContract.noteListContractPresenter> {
  private final MvpModule module;

  /**
   * Queried afresh each time get() runs.
   */
  private final Provider<Context> contextProvider;

  public MvpModule_ProvideNoteListContractPresenterFactory(MvpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MvpModule_ProvideNoteListContractPresenterFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    // Only wraps the constructor; no dependency is touched until get().
    return new MvpModule_ProvideNoteListContractPresenterFactory(module, contextProvider);
  }

  public static NoteListContract.noteListContractPresenter provideNoteListContractPresenter(
      MvpModule instance, Context context) {
    // Returns the contract type; a null from the module makes checkNotNull throw a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideNoteListContractPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoteListContract.noteListContractPresenter get() {
    // Forwards the fetched context to the static method.
    return provideNoteListContractPresenter(module, contextProvider.get());
  }
}
