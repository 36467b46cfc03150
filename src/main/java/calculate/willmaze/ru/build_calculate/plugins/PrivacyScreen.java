/*
 * Holds a private constant and a static method with an empty body, so calling it has no effect.
 */
package calculate.willmaze.ru.build_calculate.plugins;

public class PrivacyScreen {

    private static final int SUBMIT = 0;

    public static void app_launched() {
    }
}
