/*
 * Builds MainPresenter objects. get() runs the constructor with a provided Context, and that
 * constructor already calls the app injector. After that, get() sets the model field from its own
 * provider. Because this assignment comes last, the provided model is the one left in the field.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MainContract.model> modelProvider;

  public MainPresenter_Factory(Provider<Context> contextProvider,
      Provider<MainContract.model> modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance(contextProvider.get());
    // Runs after construction, so it replaces any model the constructor's injection set.
    MainPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MainContract.model> modelProvider) {
    return new MainPresenter_Factory(contextProvider, modelProvider);
  }

  /**
   * Creates a presenter without setting the model; callers that need one must inject it afterward.
   */
  public static MainPresenter newInstance(Context context) {
    return new MainPresenter(context);
  }
}
