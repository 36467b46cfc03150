/*
 * Supplies NoteListContract.model by fetching a Context from its provider on each get() and
 * passing it to AppModule.provideNoteListModel. Construction only stores the module and provider,
 * so nothing is resolved until get() runs.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNoteListModelFactory implements Factory<NoteListContract.model> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNoteListModelFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NoteListContract.model get() {
    return provideNoteListModel(module, contextProvider.get());
  }

  public static AppModule_ProvideNoteListModelFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNoteListModelFactory(module, contextProvider);
  }

  public static NoteListContract.model provideNoteListModel(AppModule instance, Context context) {
    // checkNotNullFromProvides throws when the module returns null, so injected fields never
    // receive a null model from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideNoteListModel(context));
  }
}
