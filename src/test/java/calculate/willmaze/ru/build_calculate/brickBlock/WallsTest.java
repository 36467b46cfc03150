package calculate.willmaze.ru.build_calculate.brickBlock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Block counts per cubic metre and yard, and the properties of building blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class WallsTest {

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bricksAndBlocksInACubicMetreAndYard() {
        // 10^9 mm3 / (l x w x h): 400 x 200 x 200 gives 62.5, 600 x 100 x 250 gives 66.7.
        Activity volume = open(BrickBlockVolume.class);
        select(volume, R.id.bbsize, 10);
        assertEquals("Bricks or blocks in 1 m³: 62.5", text(volume, R.id.result));
        select(volume, R.id.bbsize, 11);
        assertEquals("Bricks or blocks in 1 m³: 66.7", text(volume, R.id.result));
        // Own sizes: 250 x 120 x 65 gives 512.8.
        volume.findViewById(R.id.svoi).performClick();
        type(volume, R.id.in1, "250");
        type(volume, R.id.in2, "120");
        assertEquals("", text(volume, R.id.result));
        type(volume, R.id.in3, "65");
        assertEquals("Bricks or blocks in 1 m³: 512.8", text(volume, R.id.result));

        // 16" x 8" x 8" = 1024 cu in: 46656 / 1024 = 45.6 blocks in a cubic yard.
        Activity yard = open(BlockVolYD.class);
        type(yard, R.id.fin1, "16\"");
        type(yard, R.id.fin2, "8\"");
        assertEquals("Fill in all the fields", text(yard, R.id.result));
        type(yard, R.id.fin3, "8\"");
        assertEquals("Blocks in 1 cu yd: 45.6", text(yard, R.id.result));
    }

    @Test
    public void blockPropertiesFollowTheChosenBlock() {
        Activity info = open(calculate.willmaze.ru.build_calculate.Materials.BlockStroitelniInfo.class);
        select(info, R.id.spinVid, 2);
        assertEquals("10-50", text(info, R.id.it1));
        assertEquals("450-900", text(info, R.id.it2));
        assertEquals("95", text(info, R.id.it6));
        select(info, R.id.spinVid, 0);
        assertEquals("", text(info, R.id.it1));
    }
}
