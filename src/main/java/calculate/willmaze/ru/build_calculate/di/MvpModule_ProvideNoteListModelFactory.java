/*
 * Factory for the note list model: get() obtains a Context from contextProvider and passes it to
 * MvpModule.provideNoteListModel, which constructs a NoteListModel. It holds no cached value, so
 * each get() builds a new model through the module.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideNoteListModelFactory implements Factory<NoteListContract.model> {
  private final MvpModule module;

  /**
   * The provider is read on every get(), not once at construction.
   */
  private final Provider<Context> contextProvider;

  public MvpModule_ProvideNoteListModelFactory(MvpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MvpModule_ProvideNoteListModelFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    return new MvpModule_ProvideNoteListModelFactory(module, contextProvider);
  }

  public static NoteListContract.model provideNoteListModel(MvpModule instance, Context context) {
    // Null from the module fails checkNotNull with a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(instance.provideNoteListModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoteListContract.model get() {
    // Fetches the context, then delegates to the static provide.
    return provideNoteListModel(module, contextProvider.get());
  }
}
