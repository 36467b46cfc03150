/*
 * Dagger members injector for MainPage that fills two fields, the presenter and AppPrefs.
 * injectMembers asks both providers on each call and writes the presenter first, then the prefs,
 * each through its own static method. The static methods let a component set a single field
 * without building the injector.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPage_MembersInjector implements MembersInjector<MainPage> {
  private final Provider<MainContract.mainContractPresenter> presenterProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public MainPage_MembersInjector(
      Provider<MainContract.mainContractPresenter> presenterProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.presenterProvider = presenterProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<MainPage> create(
      Provider<MainContract.mainContractPresenter> presenterProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new MainPage_MembersInjector(presenterProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(MainPage instance) {
    // Each provider is queried on every injection; sharing across pages depends on provider scope.
    injectPresenter(instance, presenterProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectPresenter(
      MainPage instance, MainContract.mainContractPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the package-visible field directly, so the field must not become private.
   */
  public static void injectAppPrefs(MainPage instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
