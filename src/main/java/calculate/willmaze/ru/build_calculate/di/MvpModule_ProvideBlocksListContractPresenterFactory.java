/*
 * Builds the blocks-list presenter for Dagger by delegating to MvpModule. get() passes the module
 * and Context provider to provideInstance, which resolves the Context and calls the module's
 * provider method. The factory stores no result, so each get() returns whatever the module
 * produces on that call.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MvpModule_ProvideBlocksListContractPresenterFactory implements Factory<BlocksListContract.blocksListContractPresenter> {
  private final MvpModule module;

  private final Provider<Context> contextProvider;

  public MvpModule_ProvideBlocksListContractPresenterFactory(MvpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlocksListContract.blocksListContractPresenter get() {
    return provideInstance(module, contextProvider);
  }

  public static MvpModule_ProvideBlocksListContractPresenterFactory create(MvpModule module,
      Provider<Context> contextProvider) {
    return new MvpModule_ProvideBlocksListContractPresenterFactory(module, contextProvider);
  }

  public static BlocksListContract.blocksListContractPresenter provideInstance(MvpModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved from the provider on every call rather than once at construction.
    return proxyProvideBlocksListContractPresenter(module, contextProvider.get());
  }

  public static BlocksListContract.blocksListContractPresenter proxyProvideBlocksListContractPresenter(
      MvpModule instance, Context context) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBlocksListContractPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
