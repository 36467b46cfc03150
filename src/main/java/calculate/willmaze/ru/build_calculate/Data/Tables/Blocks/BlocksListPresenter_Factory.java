/*
 * Builds BlocksListPresenter instances for the dependency graph. Each get() call asks both
 * providers for a value, constructs the presenter with the context and then assigns the model
 * field through the members injector. The static create method wraps two providers in a new
 * factory. newBlocksListPresenter builds a presenter from a plain context without setting its
 * model.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Blocks;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlocksListPresenter_Factory implements Factory<BlocksListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BlocksListContract.model> modelProvider;

  public BlocksListPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<BlocksListContract.model> modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BlocksListPresenter get() {
    return provideInstance(contextProvider, modelProvider);
  }

  public static BlocksListPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<BlocksListContract.model> modelProvider) {
    return new BlocksListPresenter_Factory(contextProvider, modelProvider);
  }

  public static BlocksListPresenter newBlocksListPresenter(Context context) {
    return new BlocksListPresenter(context);
  }

  public static BlocksListPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<BlocksListContract.model> modelProvider) {
    // The constructor runs before the model is assigned, so whatever it leaves in the model field
    // is replaced by the provider's value on the next line.
    BlocksListPresenter instance = new BlocksListPresenter(contextProvider.get());
    BlocksListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }
}
