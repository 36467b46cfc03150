/*
 * Static accessors for app settings stored in the AppSetting shared-preferences file. Each method
 * opens the file through IgluApp.getGenContext on first use and caches it in sPref, so none of
 * them can run before IgluApp.onCreate has set the context. Writers use apply: the new value is
 * visible to later reads in the process at once, while the disk write happens asynchronously.
 */
package calculate.willmaze.ru.build_calculate.app;

import android.content.Context;
import android.content.SharedPreferences;

public final class Pref {

    //region csts
    private static final String VERSION_CHECK = "version_code";
    private static final String CAN_SHOW_IMPROVE = "CAN_SHOW_IMPROVE_DIALOG";
    private static final String VOLUME_ADS = "volume_ads";
    private static final String METRIC_SYSTEM = "metric_type";
    private static final String METRIC_DIALOG = "metric_dialog";
    private static final String NOTIFY_SET = "notyfy_set";
    private static final String LAST_SAVED_LOCALE = "LAST_LOCALE";
    private static final String SHOW_MAIN_SUBS_INFO = "SHOW_MAIN_SUBS_INFO";
    private static final String LAST_OPEN_VERSION = "LAST_OPEN_VERSION";
    private static final String SHARED_PREFERENCES_SETTING = "AppSetting";

    /**
     * Filled on the first call of any accessor and reused afterwards.
     */
    private static SharedPreferences sPref;
    //endregion

    //region low
    public static Boolean canShowImprove(){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        return sPref.getBoolean(CAN_SHOW_IMPROVE, false);
    }
    /**
     * Stored under metric_type; getMetrics reads it back and returns an empty string when it is
     * absent.
     */
    public static void changeMetric(String val){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor e = sPref.edit();
        e.putString(METRIC_SYSTEM, val);
        e.apply();
    }
    /**
     * Returns a fixed fallback symbol when valute is absent. It reads the AppSetting file, not the
     * default preferences that IgluApp uses for a key of the same name.
     */
    public static String getCurrency(){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        return sPref.getString("valute", "руб");
    }
    /**
     * Returns false until metricDialogHide stores a value.
     */
    public static boolean getMetricDialogHide(){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        return sPref.getBoolean(METRIC_DIALOG, false);
    }
    public static String getMetrics(){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        return sPref.getString(METRIC_SYSTEM,"");
    }
    /**
     * Returns an empty string until updateLocale stores a locale.
     */
    public static String lastLocale(){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        return sPref.getString(LAST_SAVED_LOCALE, "");
    }
    /**
     * Returns 1 when no version has been stored; updateVersionTo writes the same key.
     */
    public static int lastUpdateVersion(){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        return sPref.getInt(LAST_OPEN_VERSION, 1);
    }
    public static void metricDialogHide(boolean hide){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor e = sPref.edit();
        e.putBoolean(METRIC_DIALOG, hide);
        e.apply();
    }
    /**
     * Returns false until showMainSubsInfo stores true.
     */
    public static Boolean needShowMainSubsInfo(){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        return sPref.getBoolean(SHOW_MAIN_SUBS_INFO, false);
    }
    public static void showImproveDialog(Boolean show){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor e = sPref.edit();
        e.putBoolean(CAN_SHOW_IMPROVE, show);
        e.apply();
    }
    public static void showMainSubsInfo(Boolean show){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor e = sPref.edit();
        e.putBoolean(SHOW_MAIN_SUBS_INFO, show);
        e.apply();
    }
    public static void updateLocale(String newLocale) {
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor e = sPref.edit();
        e.putString(LAST_SAVED_LOCALE, newLocale);
        e.apply();
    }
    public static void updateVersionTo(int ver){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor e = sPref.edit();
        e.putInt(LAST_OPEN_VERSION, ver);
        e.apply();
    }
    /**
     * Uses the same lazy file setup as the other writers.
     */
    public static void volumeFullOff(){
        if (sPref == null){
            sPref = IgluApp.getGenContext().getSharedPreferences(SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor e = sPref.edit();
        // Writes 0 under the volume key.
        e.putInt(VOLUME_ADS, 0);
        e.apply();
    }
    //endregion

}
