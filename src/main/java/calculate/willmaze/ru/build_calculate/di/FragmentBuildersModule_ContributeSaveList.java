/*
 * Registers SaveList for member injection by binding its subcomponent factory into the class-keyed
 * map of AndroidInjector factories that dagger.android reads.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeSaveList.SaveListSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeSaveList {
  private FragmentBuildersModule_ContributeSaveList() {}

  @Binds
  @IntoMap
  @ClassKey(SaveList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SaveListSubcomponent.Factory builder);

  @Subcomponent
  public interface SaveListSubcomponent extends AndroidInjector<SaveList> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaveList> {
    }
  }
}
