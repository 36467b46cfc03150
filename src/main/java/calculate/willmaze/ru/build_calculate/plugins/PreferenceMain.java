package calculate.willmaze.ru.build_calculate.plugins;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import calculate.willmaze.ru.build_calculate.R;

/**
 * Settings. Each preference is kept in the default shared preferences under the key the app reads:
 * the theme is applied when the app starts (IgluApp), the language when the main screen is
 * created (MainActivity), the rest where each screen reads it.
 */
public class PreferenceMain extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_main);
    }
}
