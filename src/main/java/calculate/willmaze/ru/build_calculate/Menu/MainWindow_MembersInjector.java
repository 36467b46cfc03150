/*
 * Implements Dagger's MembersInjector for MainWindow. It holds three providers, and when
 * injectMembers runs it takes one value from each and writes it into the matching field of the
 * given MainWindow. The order is fragment injector, then presenter, then app preferences. The
 * static inject methods each set a single field and can also be called on their own; create only
 * wraps the providers in a new injector.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainWindow_MembersInjector implements MembersInjector<MainWindow> {
  // Providers are queried on every injectMembers call, so whether values are shared between
  // MainWindow instances depends on the providers, not on this class.
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<MainContract.mainContractPresenter> presenterProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public MainWindow_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<MainContract.mainContractPresenter> presenterProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<MainWindow> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<MainContract.mainContractPresenter> presenterProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new MainWindow_MembersInjector(dispatchingAndroidInjectorProvider, presenterProvider, appPrefsProvider);
  }

  public static void injectAppPrefs(MainWindow instance, AppPrefs appPrefs) {
    // Writes the field directly rather than through a setter, so these MainWindow fields must stay
    // accessible from this package.
    instance.appPrefs = appPrefs;
  }

  public static void injectDispatchingAndroidInjector(MainWindow instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPresenter(MainWindow instance,
      MainContract.mainContractPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MainWindow instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Each get() happens only here, so a provider that fails throws out of injectMembers and
    // leaves any later fields unset.
    injectAppPrefs(instance, appPrefsProvider.get());
  }
}
