/*
 * Lets dagger.android inject CalcsBottomSheet instances by binding this subcomponent's factory
 * into the map of AndroidInjector factories keyed by CalcsBottomSheet.class.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeCalcsBottomSheet.CalcsBottomSheetSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeCalcsBottomSheet {
  private FragmentBuildersModule_ContributeCalcsBottomSheet() {}

  /**
   * Lookup uses the instance's exact class, so a subclass of CalcsBottomSheet would need its own
   * entry; Dagger rejects a second binding under the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(CalcsBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalcsBottomSheetSubcomponent.Factory builder);

  @Subcomponent
  public interface CalcsBottomSheetSubcomponent extends AndroidInjector<CalcsBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalcsBottomSheet> {
    }
  }
}
