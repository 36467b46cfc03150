/*
 * Builds the blocks-list model for Dagger from AppModule. get() hands the module and Context
 * provider to provideInstance, which resolves a Context and calls provideBlocksListModel with it.
 * No instance is kept, so every get() asks the module again.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBlocksListModelFactory implements Factory<BlocksListContract.model> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBlocksListModelFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlocksListContract.model get() {
    return provideInstance(module, contextProvider);
  }

  public static AppModule_ProvideBlocksListModelFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBlocksListModelFactory(module, contextProvider);
  }

  public static BlocksListContract.model provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // A fresh Context is drawn from the provider each time.
    return proxyProvideBlocksListModel(module, contextProvider.get());
  }

  public static BlocksListContract.model proxyProvideBlocksListModel(AppModule instance,
      Context context) {
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBlocksListModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
