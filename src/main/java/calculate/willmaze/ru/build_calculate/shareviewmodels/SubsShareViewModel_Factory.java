/*
 * Builds SubsShareViewModel objects for Dagger, giving each one the AppPrefs that the stored
 * provider yields.
 */
package calculate.willmaze.ru.build_calculate.shareviewmodels;

import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubsShareViewModel_Factory implements Factory<SubsShareViewModel> {
  private final Provider<AppPrefs> prefsProvider;

  public SubsShareViewModel_Factory(Provider<AppPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SubsShareViewModel get() {
    // The provider is asked again on every get, so whether view models share one AppPrefs depends
    // on how that provider is bound.
    return newInstance(prefsProvider.get());
  }

  public static SubsShareViewModel_Factory create(Provider<AppPrefs> prefsProvider) {
    return new SubsShareViewModel_Factory(prefsProvider);
  }

  public static SubsShareViewModel newInstance(AppPrefs prefs) {
    return new SubsShareViewModel(prefs);
  }
}
