/*
 * Supplies OldDbRepository objects through Dagger's Factory interface. create() always hands out
 * the one shared INSTANCE, while get(), provideInstance() and newOldDbRepository() each construct
 * a new repository on every call.
 */
package calculate.willmaze.ru.build_calculate.db;

import dagger.internal.Factory;

public final class OldDbRepository_Factory implements Factory<OldDbRepository> {
  private static final OldDbRepository_Factory INSTANCE = new OldDbRepository_Factory();

  public static OldDbRepository_Factory create() {
    return INSTANCE;
  }

  public static OldDbRepository newOldDbRepository() {
    return new OldDbRepository();
  }

  public static OldDbRepository provideInstance() {
    return new OldDbRepository();
  }

  @Override
  public OldDbRepository get() {
    return provideInstance();
  }
}
