/*
 * Sets the model field of an existing MainPresenter. injectMembers gets a model from the stored
 * provider on each call and passes it to the static setter.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainContract.model> modelProvider;

  public MainPresenter_MembersInjector(Provider<MainContract.model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<MainContract.model> modelProvider) {
    return new MainPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * Plain field write, so MainPresenter.model must be visible from this package.
   */
  public static void injectModel(MainPresenter instance, MainContract.model model) {
    instance.model = model;
  }
}
