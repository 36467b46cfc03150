/*
 * Supplies MainContract.mainContractPresenter by calling AppModule.provideMainContractPresenter,
 * which takes no arguments, so the factory keeps only the module and no providers.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMainContractPresenterFactory implements Factory<MainContract.mainContractPresenter> {
  private final AppModule module;

  public AppModule_ProvideMainContractPresenterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MainContract.mainContractPresenter get() {
    // Each call re-runs the module method and returns whatever it gives; a null makes
    // checkNotNullFromProvides throw.
    return provideMainContractPresenter(module);
  }

  public static AppModule_ProvideMainContractPresenterFactory create(AppModule module) {
    return new AppModule_ProvideMainContractPresenterFactory(module);
  }

  public static MainContract.mainContractPresenter provideMainContractPresenter(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainContractPresenter());
  }
}
