/*
 * Fills three fields of a MainActivity from providers that are passed in once and kept.
 * injectMembers calls get() on each provider and hands the value to a static setter. The order is
 * the dispatching injector, then AppPrefs, then the ViewModel factory. Each setter writes the
 * activity field directly, so those fields must be visible from this package.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps the providers rather than their values, so each injectMembers call asks them again.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Gives the same result as calling the constructor; it just returns the interface type.
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, appPrefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() runs at injection time, not when this injector is built.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDispatchingAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Writes the field directly instead of through a setter, so it cannot be private in
    // MainActivity.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectAppPrefs(MainActivity instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
