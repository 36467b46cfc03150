/*
 * Robolectric test of the on-screen ruler. It checks the default pixels-per-inch stored on first
 * launch and the label drawn for a touch, in millimetres and then in inches. It also checks that
 * the lock keeps the line in place and that a saved calibration changes the scale once the ruler
 * is paused and resumed.
 */
package calculate.willmaze.ru.build_calculate.instruments.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import calculate.willmaze.ru.build_calculate.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RulerMainTest {

    /** The texts the view draws in one frame. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        view.draw(canvas);
        return texts;
    }

    /**
     * Sends a single ACTION_DOWN at x = 10 and the given y in view pixels, with no meta state.
     */
    private static void touch(View view, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
    }

    @Test
    public void measuresFromTheTopEdgeAndFollowsTheCalibration() {
        ActivityController<RulerMain> controller = Robolectric.buildActivity(RulerMain.class).setup();
        RulerMain ruler = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // First launch: the diagonal in pixels over 3.5 inches.
        Display display = ruler.getWindowManager().getDefaultDisplay();
        float ppi = PreferenceManager.getDefaultSharedPreferences(ruler).getFloat(RulerMain.PPI_PREF, 0);
        // The stored default is the screen diagonal in pixels divided by 3.5, with a tolerance of
        // 0.01.
        assertEquals(Math.hypot(display.getWidth(), display.getHeight()) / 3.5, ppi, 0.01);

        View space = ((LinearLayout) ruler.findViewById(R.id.ll_main)).getChildAt(0);
        // A touch ppi pixels below the top edge is one inch, so the label reads 25.4 mm.
        touch(space, ppi);
        assertTrue(drawnTexts(space).contains("25.4 mm"));
        // The unit toggle redraws the same position as 1.00 in.
        ruler.findViewById(R.id.measureSelect).performClick();
        assertTrue(drawnTexts(space).contains("1.00 in"));

        // Locked, a touch leaves the line where it is.
        ruler.findViewById(R.id.blockField).performClick();
        // Unlocked, this touch would read 2.00 in.
        touch(space, 2 * ppi);
        assertTrue(drawnTexts(space).contains("1.00 in"));

        // A 5.0 inch screen: the same line now stands for 5 / 3.5 inches.
        ruler.findViewById(R.id.calibrationBtn).performClick();
        Intent calibration = shadowOf(ruler).getNextStartedActivity();
        // The calibration screen is built from the intent the ruler started, so it gets whatever
        // extras the ruler put there.
        RulerCalibration calibrate = Robolectric.buildActivity(RulerCalibration.class, calibration).setup().get();
        ((NumberPicker) calibrate.findViewById(R.id.calibrationInches)).setValue(5);
        ((NumberPicker) calibrate.findViewById(R.id.calibrationTenths)).setValue(0);
        calibrate.findViewById(R.id.calibrationSave).performClick();
        assertTrue(calibrate.isFinishing());
        // The pause and resume let the ruler read the new calibration. The line stays ppi pixels
        // down, and ppi was the diagonal / 3.5, while an inch is now the diagonal / 5, so the line
        // reads 5 / 3.5 = 1.428… ≈ 1.43 in.
        controller.pause().resume();
        assertTrue(drawnTexts(space).contains("1.43 in"));
    }
}
