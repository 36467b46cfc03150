/*
 * Supplies SaveListContract.saveListContractPresenter: get() resolves a Context from its provider
 * and gives it, with the stored AppModule, to the static provideSaveListContractPresenter, which
 * calls the module and refuses a null result. create() and the constructor only keep references,
 * so the module runs solely when get() or the static method is called.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSaveListContractPresenterFactory implements Factory<SaveListContract.saveListContractPresenter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSaveListContractPresenterFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveListContract.saveListContractPresenter get() {
    // No result is cached; repeated calls invoke the module again.
    return provideSaveListContractPresenter(module, contextProvider.get());
  }

  public static AppModule_ProvideSaveListContractPresenterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSaveListContractPresenterFactory(module, contextProvider);
  }

  public static SaveListContract.saveListContractPresenter provideSaveListContractPresenter(
      AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveListContractPresenter(context));
  }
}
