/*
 * Builds SaveListPresenter instances for dependency injection. get() constructs the presenter with
 * the context from its provider, then assigns the model from the model provider through
 * SaveListPresenter_MembersInjector. That assignment runs after the constructor's own injection,
 * so it is the one the presenter keeps. newInstance only calls the constructor and leaves the
 * model to the constructor's injection.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveListPresenter_Factory implements Factory<SaveListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SaveListContract.model> modelProvider;

  public SaveListPresenter_Factory(Provider<Context> contextProvider,
      Provider<SaveListContract.model> modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SaveListPresenter get() {
    SaveListPresenter instance = newInstance(contextProvider.get());
    SaveListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static SaveListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SaveListContract.model> modelProvider) {
    return new SaveListPresenter_Factory(contextProvider, modelProvider);
  }

  public static SaveListPresenter newInstance(Context context) {
    return new SaveListPresenter(context);
  }
}
