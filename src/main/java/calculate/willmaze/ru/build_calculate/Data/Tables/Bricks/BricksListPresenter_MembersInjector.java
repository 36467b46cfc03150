/*
 * Fills the model field of an already built BricksListPresenter with a BlocksListContract.model.
 * injectMembers asks the provider for a model on every call and delegates to injectModel, which
 * the factory also calls right after construction.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Bricks;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BricksListPresenter_MembersInjector implements MembersInjector<BricksListPresenter> {
  private final Provider<BlocksListContract.model> modelProvider;

  public BricksListPresenter_MembersInjector(Provider<BlocksListContract.model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BricksListPresenter> create(
      Provider<BlocksListContract.model> modelProvider) {
    return new BricksListPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(BricksListPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(BricksListPresenter instance,
      BlocksListContract.model model) {
    // A plain field write with no null check, so a null model is stored as given.
    instance.model = model;
  }
}
