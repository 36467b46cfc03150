/*
 * Factory for the main screen presenter: get() pulls a Context from contextProvider and calls
 * MvpModule.provideMainContractPresenter, which constructs a MainPresenter from it. The factory
 * itself keeps no instance, so each get() reaches the module and builds a new presenter. Reuse of
 * one presenter depends only on how this factory is wrapped by the component.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideMainContractPresenterFactory implements Factory<MainContract.mainContractPresenter> {
  private final MvpModule module;

  /**
   * Asked for a Context on every get(), never cached here.
   */
  private final Provider<Context> contextProvider;

  public MvpModule_ProvideMainContractPresenterFactory(MvpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MvpModule_ProvideMainContractPresenterFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    return new MvpModule_ProvideMainContractPresenterFactory(module, contextProvider);
  }

  public static MainContract.mainContractPresenter provideMainContractPresenter(MvpModule instance,
      Context context) {
    // Result typed as the contract, not MainPresenter; a null return fails checkNotNull with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideMainContractPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainContract.mainContractPresenter get() {
    // Fetches the context, then builds through the static method.
    return provideMainContractPresenter(module, contextProvider.get());
  }
}
