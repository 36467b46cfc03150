/*
 * Factory for the saves list model: get() obtains a Context from contextProvider and passes it to
 * MvpModule.provideSaveListModel, which creates a SaveListModel. Because no result is cached here,
 * each get() runs the module method again and yields a new model.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideSaveListModelFactory implements Factory<SaveListContract.model> {
  private final MvpModule module;

  /**
   * Queried on each get(), never stored as a resolved Context.
   */
  private final Provider<Context> contextProvider;

  public MvpModule_ProvideSaveListModelFactory(MvpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MvpModule_ProvideSaveListModelFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    return new MvpModule_ProvideSaveListModelFactory(module, contextProvider);
  }

  public static SaveListContract.model provideSaveListModel(MvpModule instance, Context context) {
    // checkNotNull throws a NullPointerException if the module returns null, so injection sites
    // never receive null.
    return Preconditions.checkNotNull(instance.provideSaveListModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SaveListContract.model get() {
    // Context first, then the static provide call.
    return provideSaveListModel(module, contextProvider.get());
  }
}
