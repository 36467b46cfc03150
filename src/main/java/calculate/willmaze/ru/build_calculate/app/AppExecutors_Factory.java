package calculate.willmaze.ru.build_calculate.app;

import dagger.internal.Factory;

/**
 * Factory for AppExecutors, which has a no-argument @Inject constructor, so one shared factory
 * serves every request.
 */
public final class AppExecutors_Factory implements Factory<AppExecutors> {
  @Override
  public AppExecutors get() {
    return newInstance();
  }

  public static AppExecutors_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppExecutors newInstance() {
    return new AppExecutors();
  }

  private static final class InstanceHolder {
    private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();
  }
}
