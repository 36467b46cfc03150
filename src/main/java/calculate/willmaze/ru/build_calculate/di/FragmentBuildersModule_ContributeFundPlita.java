/*
 * Binds a subcomponent factory for FundPlita into the class-keyed map of AndroidInjector
 * factories, so dagger.android can inject each FundPlita instance it is asked to.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.Fundaments.FundPlita;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeFundPlita.FundPlitaSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeFundPlita {
  private FragmentBuildersModule_ContributeFundPlita() {}

  @Binds
  @IntoMap
  @ClassKey(FundPlita.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FundPlitaSubcomponent.Factory builder);

  @Subcomponent
  public interface FundPlitaSubcomponent extends AndroidInjector<FundPlita> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FundPlita> {
    }
  }
}
