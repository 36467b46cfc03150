/*
 * Injects a MainPagerMainCalcsFragment with a view model factory and the app preferences. Both
 * Dagger providers are captured once, and injectMembers resolves each with get() and writes it
 * through the matching static setter, factory before prefs. The setters also allow either field to
 * be set on its own.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainPagerMainCalcsFragment_MembersInjector implements MembersInjector<MainPagerMainCalcsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Preferences come through their own provider, separate from the factory, so each can be bound
   * independently.
   */
  private final Provider<AppPrefs> appPrefsProvider;

  public MainPagerMainCalcsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<MainPagerMainCalcsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new MainPagerMainCalcsFragment_MembersInjector(viewModelFactoryProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(MainPagerMainCalcsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The order here only matters if the fragment reacts to the writes; both fields are set before
    // injectMembers returns.
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment.viewModelFactory")
  public static void injectViewModelFactory(MainPagerMainCalcsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment into the fragment's viewModelFactory field, which therefore must be
    // visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment.appPrefs")
  public static void injectAppPrefs(MainPagerMainCalcsFragment instance, AppPrefs appPrefs) {
    // The fragment's appPrefs field receives the provider's value and stays null if injection
    // never runs.
    instance.appPrefs = appPrefs;
  }
}
