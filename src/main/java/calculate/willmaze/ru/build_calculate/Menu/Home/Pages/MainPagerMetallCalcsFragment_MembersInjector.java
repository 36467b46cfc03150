/*
 * Supplies the one view model factory field of MainPagerMetallCalcsFragment. A Dagger provider is
 * stored by the constructor or create, and injectMembers resolves it and hands the result to the
 * static setter. The setter can also be called directly.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainPagerMetallCalcsFragment_MembersInjector implements MembersInjector<MainPagerMetallCalcsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainPagerMetallCalcsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The provider is stored, not its value, so nothing is resolved until injectMembers is called.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainPagerMetallCalcsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainPagerMetallCalcsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainPagerMetallCalcsFragment instance) {
    // Injection has to finish before the fragment uses its factory, since the field holds null
    // until then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMetallCalcsFragment.viewModelFactory")
  public static void injectViewModelFactory(MainPagerMetallCalcsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writing the field directly requires it to be non-private and visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
