/*
 * Supplies SaveListContract.model by taking a Context from its provider on each get() and passing
 * it to AppModule.provideSaveListModel. The static provideSaveListModel does the same from an
 * explicit module and Context, throwing if the module returns null.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSaveListModelFactory implements Factory<SaveListContract.model> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSaveListModelFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveListContract.model get() {
    // The Context is looked up at call time, so the provider must be able to supply one whenever a
    // model is requested.
    return provideSaveListModel(module, contextProvider.get());
  }

  public static AppModule_ProvideSaveListModelFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSaveListModelFactory(module, contextProvider);
  }

  public static SaveListContract.model provideSaveListModel(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveListModel(context));
  }
}
