/*
 * Builds the blocks-list model for Dagger from MvpModule. get() forwards the module and Context
 * provider to provideInstance, which resolves a Context and calls provideBlocksListModel. Nothing
 * is cached, so each get() queries the module again.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideBlocksListModelFactory implements Factory<BlocksListContract.model> {
  private final MvpModule module;

  private final Provider<Context> contextProvider;

  public MvpModule_ProvideBlocksListModelFactory(MvpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlocksListContract.model get() {
    return provideInstance(module, contextProvider);
  }

  public static MvpModule_ProvideBlocksListModelFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    return new MvpModule_ProvideBlocksListModelFactory(module, contextProvider);
  }

  public static BlocksListContract.model provideInstance(MvpModule module,
      Provider<Context> contextProvider) {
    // The Context is pulled from the provider anew on each call.
    return proxyProvideBlocksListModel(module, contextProvider.get());
  }

  public static BlocksListContract.model proxyProvideBlocksListModel(MvpModule instance,
      Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBlocksListModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
