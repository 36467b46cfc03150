/*
 * Sets the model field of an existing SaveListPresenter. injectMembers takes a fresh value from
 * the provider on each call. The static injectModel writes the field directly, which works because
 * the field is package-private and this class shares its package.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveListPresenter_MembersInjector implements MembersInjector<SaveListPresenter> {
  private final Provider<SaveListContract.model> modelProvider;

  public SaveListPresenter_MembersInjector(Provider<SaveListContract.model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SaveListPresenter> create(
      Provider<SaveListContract.model> modelProvider) {
    return new SaveListPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SaveListPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(SaveListPresenter instance, SaveListContract.model model) {
    instance.model = model;
  }
}
