/*
 * Fills the model field of an already built BlocksListPresenter. injectMembers asks the provider
 * for a model on every call and passes it to injectModel, which the factory also calls right after
 * construction.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Blocks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlocksListPresenter_MembersInjector implements MembersInjector<BlocksListPresenter> {
  private final Provider<BlocksListContract.model> modelProvider;

  public BlocksListPresenter_MembersInjector(Provider<BlocksListContract.model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BlocksListPresenter> create(
      Provider<BlocksListContract.model> modelProvider) {
    return new BlocksListPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(BlocksListPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(BlocksListPresenter instance,
      BlocksListContract.model model) {
    // A plain field write with no null check, so a null model is stored as given.
    instance.model = model;
  }
}
