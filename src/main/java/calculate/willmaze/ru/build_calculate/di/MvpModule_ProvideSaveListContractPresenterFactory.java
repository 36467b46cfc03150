/*
 * Factory for the saves list presenter: get() takes a Context from contextProvider and calls
 * MvpModule.provideSaveListContractPresenter, which builds a SaveListPresenter over it. The
 * factory keeps no instance, so every get() creates a new presenter through the module; a single
 * shared presenter only exists when the component scopes this binding.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideSaveListContractPresenterFactory implements Factory<SaveListContract.saveListContractPresenter> {
  private final MvpModule module;

  /**
   * Resolved again on every get(), so the Context is never held by the factory.
   */
  private final Provider<Context> contextProvider;

  public MvpModule_ProvideSaveListContractPresenterFactory(MvpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MvpModule_ProvideSaveListContractPresenterFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    // Just constructs the factory; no dependency is resolved until get() is called.
    return new MvpModule_ProvideSaveListContractPresenterFactory(module, contextProvider);
  }

  public static SaveListContract.saveListContractPresenter provideSaveListContractPresenter(
      MvpModule instance, Context context) {
    // Typed as the contract interface; a null result fails checkNotNull and throws a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideSaveListContractPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SaveListContract.saveListContractPresenter get() {
    // Fetches the context, then builds through the static method.
    return provideSaveListContractPresenter(module, contextProvider.get());
  }
}
