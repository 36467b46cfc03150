/*
 * Fills the three injected fields of a CalcsBottomSheet: view model factory, preferences and
 * executors. The constructor or create captures the Dagger providers once, and injectMembers asks
 * each one for a value and writes it into the sheet in the order factory, prefs, executors. The
 * static inject methods set a single field directly, which lets other code supply one dependency
 * without the whole injector.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home;

import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.app.AppExecutors;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CalcsBottomSheet_MembersInjector implements MembersInjector<CalcsBottomSheet> {
  /**
   * Providers are held rather than values, so each injectMembers call fetches again with get();
   * whether that yields a new object depends on the provider's binding.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPrefs> prefsProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public CalcsBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> prefsProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Static factory equal to the constructor, so callers can get an injector without naming this
   * class's constructor.
   */
  public static MembersInjector<CalcsBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> prefsProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new CalcsBottomSheet_MembersInjector(viewModelFactoryProvider, prefsProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(CalcsBottomSheet instance) {
    // The fields are null until this runs, so the sheet must not read them before injection has
    // happened.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  /**
   * The annotation records which field of CalcsBottomSheet this method writes.
   */
  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(CalcsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the target field must be reachable from this package and
    // cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet.prefs")
  public static void injectPrefs(CalcsBottomSheet instance, AppPrefs prefs) {
    // The prefs field of the sheet receives whatever object the prefs provider returned.
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet.appExecutors")
  public static void injectAppExecutors(CalcsBottomSheet instance, AppExecutors appExecutors) {
    // The appExecutors field is written in the same way, replacing any earlier value.
    instance.appExecutors = appExecutors;
  }
}
