/*
 * Injects a MainFragment's presenter and view model factory from Dagger providers. The providers
 * are stored once by the constructor or create; injectMembers then calls get() on each and assigns
 * the results to the fragment's fields, the presenter first. The static setters write one field
 * each, so a caller can set one dependency alone.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home;

import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * The presenter is typed by the MainContract interface, so any binding for that interface can be
   * supplied.
   */
  private final Provider<MainContract.mainContractPresenter> presenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainFragment_MembersInjector(
      Provider<MainContract.mainContractPresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, the form Dagger components call.
   */
  public static MembersInjector<MainFragment> create(
      Provider<MainContract.mainContractPresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainFragment_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Fresh get() calls on every injection; calling injectMembers twice replaces both fields with
    // whatever the providers return then.
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment.presenter")
  public static void injectPresenter(MainFragment instance,
      MainContract.mainContractPresenter presenter) {
    // Assigns directly, so MainFragment.presenter must be visible to this package and not private.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment.viewModelFactory")
  public static void injectViewModelFactory(MainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The fragment keeps this factory for building its view models; it is null until injection
    // runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
