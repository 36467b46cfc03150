/*
 * Supplies Dagger with SaveDataViewModel objects; the view model needs no dependencies, so each
 * get call builds a new one.
 */
package calculate.willmaze.ru.build_calculate.shareviewmodels;

import dagger.internal.Factory;

public final class SaveDataViewModel_Factory implements Factory<SaveDataViewModel> {
  @Override
  public SaveDataViewModel get() {
    return newInstance();
  }

  public static SaveDataViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveDataViewModel newInstance() {
    return new SaveDataViewModel();
  }

  /**
   * Lazy holder, so the one shared factory is created on first use of create.
   */
  private static final class InstanceHolder {
    private static final SaveDataViewModel_Factory INSTANCE = new SaveDataViewModel_Factory();
  }
}
