package calculate.willmaze.ru.build_calculate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "calculate.willmaze.ru.build_calculate";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 85;
  public static final String VERSION_NAME = "2.0";
}
