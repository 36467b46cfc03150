/*
 * Adds ConversPage to the dagger.android fragment injector map, so that injecting a ConversPage
 * goes through the ConversPageSubcomponent declared below.
 */
package calculate.willmaze.ru.build_calculate.di;

import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.ConversPage;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeConversPage.ConversPageSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeConversPage {
  private FragmentBuildersModule_ContributeConversPage() {}

  @Binds
  @IntoMap
  @ClassKey(ConversPage.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ConversPageSubcomponent.Builder builder);

  @Subcomponent
  public interface ConversPageSubcomponent extends AndroidInjector<ConversPage> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConversPage> {}
  }
}
