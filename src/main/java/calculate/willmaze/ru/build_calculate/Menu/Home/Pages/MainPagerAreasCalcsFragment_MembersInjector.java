/*
 * Supplies the single view model factory field of MainPagerAreasCalcsFragment from a Dagger
 * provider. The provider is kept by the constructor or create, and injectMembers passes its
 * current value to the static setter. The setter can also be called alone.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainPagerAreasCalcsFragment_MembersInjector implements MembersInjector<MainPagerAreasCalcsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainPagerAreasCalcsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The provider is stored, not the factory, so the value is resolved only when injectMembers
    // runs.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainPagerAreasCalcsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainPagerAreasCalcsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainPagerAreasCalcsFragment instance) {
    // The fragment's factory stays null until this call, so injection must come before the
    // fragment builds its view models.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerAreasCalcsFragment.viewModelFactory")
  public static void injectViewModelFactory(MainPagerAreasCalcsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field assignment, which needs the field to be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
