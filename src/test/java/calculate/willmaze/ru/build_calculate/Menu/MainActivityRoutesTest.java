/*
 * Every test uses one MainActivity from AppStart and triggers either drawer items, through the
 * NavigationView's menu, or panel buttons, by click, then reads the next Intent Robolectric
 * recorded. Screen items are checked by target class, and outside links by action, scheme and
 * data. The compass and flashlight are checked against the sensors and cameras the shadow services
 * offer, with the toast read when these are missing.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.instruments.compass.CompassInstrumentActivity;
import calculate.willmaze.ru.build_calculate.instruments.ruler.RulerMain;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** What MainActivity's drawer and its instruments panel open, as their code routes them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRoutesTest {
    /**
     * Created per test instance, so starts recorded in one test never reach the next.
     */
    private final MainActivity main = AppStart.main();

    /**
     * performIdentifierAction runs the item's handler without opening the drawer; the returned
     * Intent is removed from the recorded starts, or is null when the item started nothing.
     */
    private Intent pick(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps a panel button once its click debounce has passed. */
    private Intent tap(int button) {
        // Three seconds of simulated time pass first, so a second tap in the same test, such as
        // the flashlight's off tap, is not swallowed as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerScreensOpen() {
        // items and screens pair by position; each pick must start exactly the listed class.
        int[] items = {R.id.menuCalculator, R.id.menuruler, R.id.menu_compass, R.id.menuabout, R.id.menusettings};
        Class<?>[] screens = {Calculator.class, RulerMain.class, CompassInstrumentActivity.class,
                AboutScreen.class, PreferenceMain.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(screens[i].getName(), pick(items[i]).getComponent().getClassName());
        }
    }

    @Test
    public void drawerLinksFireTheirIntents() {
        // Mail must use ACTION_SENDTO with a mailto address, and privacy only ACTION_VIEW, while
        // rate must carry the store page address exactly.
        Intent mail = pick(R.id.menumessage);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(Intent.ACTION_VIEW, pick(R.id.menuprivacy).getAction());
        assertEquals("https://play.google.com/store/apps/details?id=calculate.willmaze.ru.build_calculate",
                pick(R.id.menurate).getDataString());

        // Share is wrapped in a chooser; the actual ACTION_SEND carrying the share text rides in
        // EXTRA_INTENT.
        Intent share = pick(R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals(main.getString(R.string.share_string), text.getStringExtra(Intent.EXTRA_TEXT));

        // Each companion-app item must open a market URI whose id query parameter contains the
        // paired word, e.g. the capacity item's id must contain "capacity".
        int[] apps = {R.id.menucapacity, R.id.menuexcavation, R.id.menublocks, R.id.menu_geometry};
        String[] names = {"capacity", "excavation", "blocks", "geometry"};
        for (int i = 0; i < apps.length; i++) {
            Intent store = pick(apps[i]);
            assertEquals("market", store.getData().getScheme());
            assertTrue(store.getData().getQueryParameter("id").contains(names[i]));
        }
    }

    @Test
    public void panelOpensTheCalculatorAndTheRuler() {
        assertEquals(Calculator.class.getName(), tap(R.id.instruments_calc_btn).getComponent().getClassName());
        assertEquals(RulerMain.class.getName(), tap(R.id.instruments_ruler_btn).getComponent().getClassName());
    }

    @Test
    public void panelOpensTheCompassOnlyWithItsSensors() {
        // With no sensors added, the button starts nothing and shows the not-available toast; once
        // magnetic-field and orientation sensors are both present, the same button starts
        // CompassInstrumentActivity.
        assertNull(tap(R.id.instruments_compass_btn));
        assertEquals(main.getString(R.string.info_compass_not_available), ShadowToast.getTextOfLatestToast());

        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        assertEquals(CompassInstrumentActivity.class.getName(),
                tap(R.id.instruments_compass_btn).getComponent().getClassName());
    }

    @Test
    public void flashlightSwitchesTheTorchOfTheFirstCamera() {
        // Without the flash feature and a camera the button only toasts; once camera "0" is
        // registered, each tap flips its torch, first on and then off, read back from the shadow
        // CameraManager.
        tap(R.id.instruments_flashlight_btn);
        assertEquals(main.getString(R.string.info_flashlight_not_available), ShadowToast.getTextOfLatestToast());

        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) main.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        tap(R.id.instruments_flashlight_btn);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        tap(R.id.instruments_flashlight_btn);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
