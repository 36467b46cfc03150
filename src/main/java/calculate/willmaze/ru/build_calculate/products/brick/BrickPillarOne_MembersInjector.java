/*
 * Fills a BrickPillarOne's view-model factory, preferences and executors fields straight from
 * three providers. create only wraps the providers in a new injector. injectMembers calls get() on
 * each provider and passes the result to the matching static inject method, which can also be
 * called on its own.
 */
package calculate.willmaze.ru.build_calculate.products.brick;

import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.app.AppExecutors;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrickPillarOne_MembersInjector implements MembersInjector<BrickPillarOne> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPrefs> prefsProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public BrickPillarOne_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> prefsProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<BrickPillarOne> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> prefsProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new BrickPillarOne_MembersInjector(viewModelFactoryProvider, prefsProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(BrickPillarOne instance) {
    // Fields are set in the order factory, prefs, executors. get() runs again on every injection,
    // so a provider that returns new objects gives each instance its own.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  public static void injectViewModelFactory(BrickPillarOne instance, ViewModelProvider.Factory viewModelFactory) {
    // Assigning the field directly needs it to be non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefs(BrickPillarOne instance, AppPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAppExecutors(BrickPillarOne instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
