/*
 * Application class that, when the process starts, sets up ads, analytics, the Dagger component,
 * the night mode and a launch counter, and exposes static helpers to other code. onCreate stores
 * the application context in a static field first, so getGenContext, which Pref relies on, returns
 * null before that point. injectApp builds the dependency graph once and fills
 * dispatchingAndroidInjector through it, and getInjector builds the graph lazily if needed.
 * Analytics events go through addEvent, which does nothing until onCreate has created the Firebase
 * instance.
 */
package calculate.willmaze.ru.build_calculate.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import calculate.willmaze.ru.build_calculate.di.AppComponent;
import calculate.willmaze.ru.build_calculate.di.AppInjector;
import calculate.willmaze.ru.build_calculate.di.DaggerAppComponent;
import calculate.willmaze.ru.build_calculate.di.MvpModule;
import calculate.willmaze.ru.build_calculate.utils.CurrencyUtil;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class IgluApp extends Application implements HasAndroidInjector {

    /**
     * Set in onCreate; null before that.
     */
    public static Context context;
    private AppComponent appComponent;
    public static FirebaseAnalytics firebaseAnalytics;


    /**
     * Casts the application context, so this only works while this class is the app's Application.
     */
    public static IgluApp get(Context context) {
        return (IgluApp) context.getApplicationContext();
    }

    public static Context getGenContext() {
        return context;
    }


    /**
     * Filled when injectApp calls the component's inject; androidInjector hands it to
     * dagger.android.
     */
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * The context is stored before anything that may read getGenContext. initTheme sets the
     * default night mode before any activity is created, so the first screen already uses it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        setupAds();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        injectApp();

        AppInjector.INSTANCE.init(this);

        initTheme();
        fixStartCounter();
    }

    /**
     * Increments app_start_counter in the default shared preferences on each process start. A
     * missing value counts as 0, so the first run stores 1 and a stored 4 becomes 5. Any exception
     * is only printed.
     */
    private void fixStartCounter(){
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int startCount = sharedPreferences.getInt("app_start_counter", 0);

            Timber.d("APPGS_LOGS -> fixStartCounter -> in = %s", startCount);

            startCount++;

            Timber.d("APPGS_LOGS -> fixStartCounter -> out = %s", startCount);

            sharedPreferences.edit()
                    .putInt("app_start_counter", startCount)
                    .apply();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void debugConfigForTheme(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        sharedPreferences.edit()
                .putBoolean("main_day_theme", false)
                .apply();
    }

    /**
     * Reads main_day_theme, which defaults to false, so the app forces night mode unless a day
     * choice is stored; true forces day mode.
     */
    private void initTheme(){
        boolean isDayThemeEnable = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean("main_day_theme", false);

        Timber.d("APPGS_LOGS -> check color mode -> main_day_theme = %s", isDayThemeEnable);

        if (isDayThemeEnable){
            Timber.d("APPGS_LOGS -> check color mode -> setup day");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            Timber.d("APPGS_LOGS -> check color mode -> setup night");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    /**
     * MultiDex.install runs here, before onCreate, so that classes in secondary dex files can
     * load.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Static so that any screen can log. Each event carries a single key/value pair, and failures
     * are printed instead of thrown.
     */
    public static void addEvent(String eventName, String eventKey, String eventValue) {
        if (firebaseAnalytics != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(eventKey, eventValue);
                firebaseAnalytics.logEvent(eventName, bundle);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The null check makes sure the component is built and injected into this instance only once.
     */
    private void injectApp() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent
                    .builder()
                    .application(this)
                    .mvpModule(new MvpModule(this))
                    .build();
            appComponent.inject(this);
        }
    }

    /**
     * Ad initialization completes asynchronously; the listener then mutes ad audio.
     */
    private void setupAds(){
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Timber.d("MAIN_ADS -> APP ad init for release.");
                    MobileAds.setAppMuted(true);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Builds the component lazily for callers that reach it before injectApp has run.
     */
    public AppComponent getInjector() {
        if (appComponent == null) {
            injectApp();
        }
        return appComponent;
    }

    /**
     * Takes the currency of the default locale, maps its code through CurrencyUtil, and stores it
     * under valute only when no non-empty value is saved. Currency.getInstance throws for locales
     * without a country, and the catch absorbs that.
     */
    private void canGetCurrency() {
        try {
            final Locale locale = Locale.getDefault();
            final Currency currency = Currency.getInstance(locale);
            String currencyCode = currency.getCurrencyCode();
            currencyCode = CurrencyUtil.getCurrencySymbol(currencyCode);
            String localeLanguage = getResources().getConfiguration().locale.getLanguage();
            Timber.d("APPGS_LOGS -> currency value - %s", currencyCode);
            Timber.d("APPGS_LOGS -> localeLanguage value - %s", localeLanguage);
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("valute", "").equals("")) {
                Timber.d("APPGS_LOGS -> saved currency is empty");
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString("valute", currencyCode)
                        .apply();
                Timber.d("APPGS_LOGS -> saved currency update to %s", currencyCode);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
