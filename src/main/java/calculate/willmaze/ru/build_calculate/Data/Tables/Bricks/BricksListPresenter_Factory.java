/*
 * Builds BricksListPresenter instances for the dependency graph, with a model typed as
 * BlocksListContract.model. Each get() call asks both providers for a value, constructs the
 * presenter with the context and then assigns the model through the members injector. The static
 * create method wraps two providers in a new factory. newBricksListPresenter builds a presenter
 * from a plain context and leaves its model unset.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Bricks;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BricksListPresenter_Factory implements Factory<BricksListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BlocksListContract.model> modelProvider;

  public BricksListPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<BlocksListContract.model> modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BricksListPresenter get() {
    return provideInstance(contextProvider, modelProvider);
  }

  public static BricksListPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<BlocksListContract.model> modelProvider) {
    return new BricksListPresenter_Factory(contextProvider, modelProvider);
  }

  public static BricksListPresenter newBricksListPresenter(Context context) {
    return new BricksListPresenter(context);
  }

  public static BricksListPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<BlocksListContract.model> modelProvider) {
    // The constructor runs before the model is assigned, so whatever it leaves in the model field
    // is replaced by the provider's value on the next line.
    BricksListPresenter instance = new BricksListPresenter(contextProvider.get());
    BricksListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }
}
