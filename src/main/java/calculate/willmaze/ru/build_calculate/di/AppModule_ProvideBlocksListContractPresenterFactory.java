/*
 * Builds the blocks-list presenter for Dagger by delegating to AppModule. get() passes the stored
 * module and Context provider to provideInstance, which resolves a Context and calls the module's
 * provider method with it. Nothing is cached, so each get() returns whatever the module produces
 * on that call.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBlocksListContractPresenterFactory implements Factory<BlocksListContract.blocksListContractPresenter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBlocksListContractPresenterFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlocksListContract.blocksListContractPresenter get() {
    return provideInstance(module, contextProvider);
  }

  public static AppModule_ProvideBlocksListContractPresenterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBlocksListContractPresenterFactory(module, contextProvider);
  }

  public static BlocksListContract.blocksListContractPresenter provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is taken from the provider on every call, not captured when the factory is
    // built.
    return proxyProvideBlocksListContractPresenter(module, contextProvider.get());
  }

  public static BlocksListContract.blocksListContractPresenter proxyProvideBlocksListContractPresenter(
      AppModule instance, Context context) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideBlocksListContractPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
