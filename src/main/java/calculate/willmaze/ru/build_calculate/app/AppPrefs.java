/*
 * Reads and writes six boolean subscription flags in a private SharedPreferences file, one key per
 * flag. Each getter falls back to false when its key is absent, so a cleared or never-written file
 * reads as no subscription. Setters use apply(), which updates the in-memory values at once and
 * writes to disk in the background.
 */
package calculate.willmaze.ru.build_calculate.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The subscription flags. Only BillingRepository sets them, after a purchase's signature is
 * verified, and clearBillingPrefs resets them before each check of the owned purchases.
 */
public class AppPrefs {

    /**
     * The file holds only these flags, which is why clearBillingPrefs can clear the whole file
     * instead of removing keys one by one.
     */
    private static final String PREFS_NAME = "billing_prefs";
    private static final String THREE_MONTH_NO_ADS = "subs_three_month_no_ads";
    private static final String SIX_MONTH_NO_ADS = "subs_six_month_no_ads";
    private static final String ONE_YEAR_NO_ADS = "subs_one_year_no_ads";
    private static final String ONE_MONTH_ADV_FUNC = "subs_one_month_adv_func";
    private static final String THREE_MONTH_ADV_FUNC = "subs_three_month_adv_func";
    private static final String SIX_MONTH_ADV_FUNC = "subs_six_month_adv_func";

    private final SharedPreferences prefs;

    public AppPrefs(Context context) {
        // Using the application context keeps this instance from holding on to whichever context
        // was passed in.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void clearBillingPrefs() {
        // clear() removes every key in billing_prefs, so all six getters return false until a
        // setter writes again.
        prefs.edit().clear().apply();
    }

    public boolean getSubsThreeMonthNoAds() {
        return prefs.getBoolean(THREE_MONTH_NO_ADS, false);
    }

    public void setSubsThreeMonthNoAds(boolean value) {
        prefs.edit().putBoolean(THREE_MONTH_NO_ADS, value).apply();
    }

    public boolean getSubsSixMonthNoAds() {
        return prefs.getBoolean(SIX_MONTH_NO_ADS, false);
    }

    public void setSubsSixMonthNoAds(boolean value) {
        prefs.edit().putBoolean(SIX_MONTH_NO_ADS, value).apply();
    }

    public boolean getSubsOneYearNoAds() {
        return prefs.getBoolean(ONE_YEAR_NO_ADS, false);
    }

    public void setSubsOneYearNoAds(boolean value) {
        prefs.edit().putBoolean(ONE_YEAR_NO_ADS, value).apply();
    }

    public boolean getSubsOneMonthAdvFunc() {
        return prefs.getBoolean(ONE_MONTH_ADV_FUNC, false);
    }

    public void setSubsOneMonthAdvFunc(boolean value) {
        prefs.edit().putBoolean(ONE_MONTH_ADV_FUNC, value).apply();
    }

    public boolean getSubsThreeMonthAdvFunc() {
        return prefs.getBoolean(THREE_MONTH_ADV_FUNC, false);
    }

    public void setSubsThreeMonthAdvFunc(boolean value) {
        prefs.edit().putBoolean(THREE_MONTH_ADV_FUNC, value).apply();
    }

    public boolean getSubsSixMonthAdvFunc() {
        return prefs.getBoolean(SIX_MONTH_ADV_FUNC, false);
    }

    public void setSubsSixMonthAdvFunc(boolean value) {
        prefs.edit().putBoolean(SIX_MONTH_ADV_FUNC, value).apply();
    }
}
