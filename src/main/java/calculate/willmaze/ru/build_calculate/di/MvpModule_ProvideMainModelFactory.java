/*
 * Factory for the main screen model: get() asks contextProvider for a Context and passes it to
 * MvpModule.provideMainModel, which builds a MainModel. It keeps nothing between calls, so every
 * get() builds afresh through the module.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideMainModelFactory implements Factory<MainContract.model> {
  private final MvpModule module;

  /**
   * Resolved on each get(), never held here.
   */
  private final Provider<Context> contextProvider;

  public MvpModule_ProvideMainModelFactory(MvpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MvpModule_ProvideMainModelFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    return new MvpModule_ProvideMainModelFactory(module, contextProvider);
  }

  public static MainContract.model provideMainModel(MvpModule instance, Context context) {
    // checkNotNull turns a null model into a NullPointerException rather than a null binding.
    return Preconditions.checkNotNull(instance.provideMainModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainContract.model get() {
    // Context first, then the static provide call.
    return provideMainModel(module, contextProvider.get());
  }
}
