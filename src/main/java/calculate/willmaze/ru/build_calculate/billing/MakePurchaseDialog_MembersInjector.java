/*
 * Sets three fields of a MakePurchaseDialog from Dagger providers. injectMembers asks each
 * provider once per call and assigns the results through the static inject methods. Those methods
 * write the fields directly, so the fields must be visible from this package. The static methods
 * also let a caller set one field without the others.
 */
package calculate.willmaze.ru.build_calculate.billing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import calculate.willmaze.ru.build_calculate.app.AppExecutors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills three fields of a MakePurchaseDialog (view-model factory, executors and the fragment
 * injector) from their providers.
 */
public final class MakePurchaseDialog_MembersInjector implements MembersInjector<MakePurchaseDialog> {
  /**
   * Each provider is asked again on every injectMembers call, so repeated injection may hand out
   * new objects unless the provider is scoped.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public MakePurchaseDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<MakePurchaseDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new MakePurchaseDialog_MembersInjector(viewModelFactoryProvider, appExecutorsProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MakePurchaseDialog instance) {
    // Order is the view-model factory, then the executors, then the injector. All three fields are
    // set only when this returns, so the dialog should use them only afterwards.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * The annotation names the field this method writes. Renaming that field in MakePurchaseDialog
   * breaks the direct assignment below.
   */
  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog.viewModelFactory")
  public static void injectViewModelFactory(MakePurchaseDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog.appExecutors")
  public static void injectAppExecutors(MakePurchaseDialog instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  @InjectedFieldSignature("calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(MakePurchaseDialog instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
