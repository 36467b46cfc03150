/*
 * Robolectric tests of the compass screen. The dial view is drawn once into an off-screen bitmap
 * whose canvas overrides drawText, so a test can read which texts were drawn and at what y. Fake
 * orientation readings go through the shadow sensor manager, and each test then checks the drawn
 * heading. The other checks are the help sheet opened from the info view and that pausing removes
 * the sensor listeners.
 */
package calculate.willmaze.ru.build_calculate.instruments.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import androidx.fragment.app.Fragment;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassInstrumentActivityTest {

    /** The texts the view draws in one frame. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the four-argument String overload of drawText is overridden, so text drawn through
        // other overloads is not recorded. Bitmap.createBitmap throws when width or height is 0,
        // so the view must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        view.draw(canvas);
        return texts;
    }

    /** The y at which the view draws this text in one frame, NaN when it draws none. */
    private static float drawnY(View view, String wanted) {
        // A one-element array lets the anonymous canvas write the result back, since it may only
        // capture effectively final locals. If the text is drawn more than once, the last y wins.
        float[] y = {Float.NaN};
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float yAt, Paint paint) {
                // The match is exact, so a label drawn with different spacing or characters leaves
                // y as NaN.
                if (text.equals(wanted)) y[0] = yAt;
            }
        };
        view.draw(canvas);
        return y[0];
    }

    /** The compass as the app opens it (the "compass" id, as the drawer's Compass item). */
    private static CompassInstrumentActivity compass() throws ClassNotFoundException {
        CompassInstrumentActivity compass = AppStart.open("compass");
        // Idling runs the work queued on the main looper before the caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return compass;
    }

    /**
     * The heading reading ("0° N" before any sensor event) is drawn inside the view, not above it,
     * on a phone-sized screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void headingReadingIsDrawnInsideTheView() throws ClassNotFoundException {
        View dial = compass().findViewById(R.id.compass_draw_view);
        float y = drawnY(dial, "0° N");
        // y is the text baseline. NaN fails both comparisons, so a reading that is not drawn at
        // all also fails the assertion.
        assertTrue("reading drawn at y " + y + " in a view " + dial.getHeight() + " high", y > 0 && y <= dial.getHeight());
    }

    /** "How to use the compass" opens a sheet with its title and help text. */
    @Test
    public void helpSheetHasTitleAndText() throws ClassNotFoundException {
        CompassInstrumentActivity compass = compass();
        compass.findViewById(R.id.info_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentByTag gives null when no sheet was added, and requireView throws if the
        // fragment has no view yet. Either way the test fails here instead of passing.
        View sheet = ((Fragment) compass.getSupportFragmentManager().findFragmentByTag("calcs_sheet_dialog")).requireView();
        assertEquals(compass.getString(R.string.compass_info_title), ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        assertEquals(compass.getString(R.string.compass_info_text), ((TextView) sheet.findViewById(R.id.description)).getText().toString());
    }

    /**
     * The sensors are registered between buildActivity and setup so they already exist when the
     * activity's lifecycle callbacks run.
     */
    @Test
    public void showsTheHeadingOfTheFedOrientation() {
        ActivityController<CompassInstrumentActivity> controller = Robolectric.buildActivity(CompassInstrumentActivity.class);
        // get() returns the activity before onCreate. Its sensor service is the manager that later
        // events are sent through.
        ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        CompassInstrumentActivity compass = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // For an orientation sensor, values[0] is the azimuth in degrees. 100.7 must read "100°
        // E", so the reading is cut to 100, not rounded to 101.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{100.7f, 0f, 0f}).build());
        assertTrue(drawnTexts(compass.findViewById(R.id.compass_draw_view)).contains("100° E"));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{350f, 0f, 0f}).build());
        // 350 degrees is labelled N, not W.
        assertTrue(drawnTexts(compass.findViewById(R.id.compass_draw_view)).contains("350° N"));

        compass.findViewById(R.id.info_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(compass.getSupportFragmentManager().findFragmentByTag("calcs_sheet_dialog") instanceof CompassInfoBottomSheet);

        // Paused, the compass no longer listens.
        controller.pause();
        // An empty list means every listener registered during resume was removed by the pause.
        assertTrue(sensors.getListeners().isEmpty());
    }
}
