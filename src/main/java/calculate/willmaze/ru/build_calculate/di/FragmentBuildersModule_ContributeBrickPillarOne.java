/*
 * Registers a member injector for BrickPillarOne: the abstract binding puts this subcomponent's
 * factory into Dagger's class-keyed map of AndroidInjector factories, from which dagger.android
 * builds an injector for each BrickPillarOne instance.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.products.brick.BrickPillarOne;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeBrickPillarOne.BrickPillarOneSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeBrickPillarOne {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * annotations.
   */
  private FragmentBuildersModule_ContributeBrickPillarOne() {}

  @Binds
  @IntoMap
  @ClassKey(BrickPillarOne.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BrickPillarOneSubcomponent.Factory builder);

  @Subcomponent
  public interface BrickPillarOneSubcomponent extends AndroidInjector<BrickPillarOne> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrickPillarOne> {
    }
  }
}
