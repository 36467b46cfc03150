/*
 * Lets dagger.android inject MakePurchaseDialog by putting its subcomponent factory into the
 * AndroidInjector factory map under the MakePurchaseDialog.class key.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeMakePurchaseDialog.MakePurchaseDialogSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMakePurchaseDialog {
  /**
   * Private, so the abstract module is never instantiated.
   */
  private FragmentBuildersModule_ContributeMakePurchaseDialog() {}

  /**
   * Without this entry an injection request for a MakePurchaseDialog finds no factory, and
   * dagger.android throws instead of injecting.
   */
  @Binds
  @IntoMap
  @ClassKey(MakePurchaseDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MakePurchaseDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface MakePurchaseDialogSubcomponent extends AndroidInjector<MakePurchaseDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MakePurchaseDialog> {
    }
  }
}
