/*
 * Registers DrawSizesMainFragment for member injection: its subcomponent factory is bound into the
 * class-keyed AndroidInjector factory map, and dagger.android uses that entry to create an
 * injector per instance.
 */
package calculate.willmaze.ru.build_calculate.di;

import calculate.willmaze.ru.build_calculate.instruments.draw_sizes.DrawSizesMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeDrawSizesMainFragment.DrawSizesMainFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeDrawSizesMainFragment {
  private FragmentBuildersModule_ContributeDrawSizesMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DrawSizesMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrawSizesMainFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so the injected fields can draw only on bindings
   * visible from the parent component.
   */
  @Subcomponent
  public interface DrawSizesMainFragmentSubcomponent extends AndroidInjector<DrawSizesMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrawSizesMainFragment> {
    }
  }
}
