/*
 * Sets three fields on a MeasureBottomInfo instance from Dagger providers: a
 * ViewModelProvider.Factory, AppPrefs and AppExecutors. The constructor and the create factory
 * only store the three providers. Later, injectMembers asks each provider for a value and passes
 * it to a static setter that writes the matching field directly, so those fields must be reachable
 * from this package.
 */
package calculate.willmaze.ru.build_calculate.Menu.sheets;

import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.app.AppExecutors;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasureBottomInfo_MembersInjector implements MembersInjector<MeasureBottomInfo> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPrefs> prefsProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public MeasureBottomInfo_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> prefsProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<MeasureBottomInfo> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> prefsProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new MeasureBottomInfo_MembersInjector(viewModelFactoryProvider, prefsProvider, appExecutorsProvider);
  }

  /**
   * Calls get on each provider in turn, so whether the same object is handed out twice depends on
   * how that provider is scoped.
   */
  @Override
  public void injectMembers(MeasureBottomInfo instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  /**
   * The static setters can also be called on their own to set a single field without going through
   * any provider.
   */
  public static void injectViewModelFactory(MeasureBottomInfo instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefs(MeasureBottomInfo instance, AppPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAppExecutors(MeasureBottomInfo instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
