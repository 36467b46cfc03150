/*
 * Dagger factory that supplies IgluViewModelFactory objects. get() reads the map of ViewModel
 * classes to their providers from creatorsProvider at call time and passes it to newInstance,
 * which builds a new factory, so each get() returns a separate instance. The static create() wraps
 * a map provider into this factory.
 */
package calculate.willmaze.ru.build_calculate.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class IgluViewModelFactory_Factory implements Factory<IgluViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public IgluViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public IgluViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static IgluViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new IgluViewModelFactory_Factory(creatorsProvider);
  }

  public static IgluViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new IgluViewModelFactory(creators);
  }
}
