/*
 * Supplies the single view model factory field of MainPagerConvertersFragment. The constructor or
 * create keeps a Dagger provider, and injectMembers asks it for a factory each time and passes
 * that to the static setter. The setter can be called alone.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainPagerConvertersFragment_MembersInjector implements MembersInjector<MainPagerConvertersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainPagerConvertersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Holding the provider defers creating or looking up the factory until injection time.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainPagerConvertersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainPagerConvertersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainPagerConvertersFragment instance) {
    // Each call runs get() again; a second injection overwrites the field with the provider's
    // current result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerConvertersFragment.viewModelFactory")
  public static void injectViewModelFactory(MainPagerConvertersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it must not be private in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
