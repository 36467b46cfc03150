package calculate.willmaze.ru.build_calculate.concrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The concrete mix for a volume and the concrete rings, opened from the foundations list, with
 * hand computations.
 */
@RunWith(RobolectricTestRunner.class)
public class ConcreteTest {

    /** The screen as a row of the foundations list opens it, through MainActivity. */
    private static <T extends Activity> T open(String id) throws Exception {
        T activity = AppStart.open(id);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String result(Activity activity) {
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    private static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void concreteMixFollowsGradeAndCement() throws Exception {
        // M200 on cement M400, mobility 7 cm, medium sand (+4), stone 5-10 mm (+17), moisture
        // 10 % each. Water (7 + 12.5) x 300 / 28 - 20 + 21 = 209.93 l/m3; cement-water ratio
        // 200 / (400 x 0.52) + 0.5 = 1.4615, cement 306.82 kg; stone
        // 1000 / ((sqrt(98.34 + 209.93 - 170) x 0.036 + 1) x 0.51 / 1.6 + 1 / 2.7) = 1213.5 kg;
        // sand (1000 - 98.34 - 209.93 - 449.45) x 2.66 = 644.5 kg. Twice that for 2 m3.
        Beton mix = open("beton");
        type(mix, R.id.obem_betona, "2");
        assertEquals("Cement: 613.64 kg\nSand: 1,288.94 kg\nCrushed stone: 2,427.03 kg\nWater: 419.86 l", result(mix));
        // Copy (and share) send the inputs and the mix; it is saved under the screen's title.
        mix.findViewById(R.id.ivCopy).performClick();
        assertEquals("Volume: 2 m³\nConcrete: M200 (B15), Cement M400\nMobility: P2, slump 5–9 cm\n"
                + "Medium sand, moisture 10 %\nCrushed stone 5–10 mm, moisture 10 %\n" + result(mix),
                ((ClipboardManager) mix.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Concrete mix", mix.checkResult().getObjTitle());

        // M300 on cement M500: ratio 300 / 260 + 0.5 = 1.6538, cement 347.19 kg for 1 m3, and
        // less stone and sand for the larger cement volume. The choice counts from the next edit.
        select(mix, R.id.marka_beton, 4);
        select(mix, R.id.marka_cement, 1);
        type(mix, R.id.obem_betona, "1");
        assertEquals("Cement: 347.19 kg\nSand: 618.94 kg\nCrushed stone: 1,204.49 kg\nWater: 209.93 l", result(mix));

        // No volume: no mix; clearing puts the 10 % moisture back.
        type(mix, R.id.vlaj_pesok, "");
        assertEquals("Fill in all the fields", result(mix));
        assertEquals("", mix.share);
        mix.findViewById(R.id.ivClearBtn).performClick();
        assertEquals("", result(mix));
        assertEquals("10", ((EditText) mix.findViewById(R.id.vlaj_pesok)).getText().toString());
    }
    @Test
    public void concreteRingInMetresAndInFeet() throws Exception {
        // D 3 m, height 4.6 m, wall 30 cm (the wall unit starts on cm): radii 1.5 and 1.2 m,
        // pi x (2.25 - 1.44) x 4.6 = 11.706 m3, inner 2400 mm and pi x 1.44 x 4.6 = 20.81 m3,
        // mesh 4600 x pi x 2700 = 8482 mm, 39.019 m2, 11.706 x 2400 = 28093 kg.
        ConcreteRings ring = open("beton_ring");
        type(ring, R.id.in1, "3");
        type(ring, R.id.in2, "4.6");
        type(ring, R.id.in3, "30");
        assertEquals("Concrete volume: 11.706 m³\nInner diameter: 2,400 mm\nInner volume: 20.81 m³\n"
                + "Reinforcing mesh: 4,600 × 8,482 mm, 39.019 m²\nRing weight: 28,093 kg", result(ring));

        // A wall as thick as the radius leaves no ring.
        type(ring, R.id.in3, "150");
        assertEquals("", result(ring));

        // 36" x 48" high, 3" wall: pi x (2.25 - 1.5625) x 4 = 8.639 cu ft = 0.32 cu yd,
        // 4057 lb/cu yd x 0.32 = 1298 lb.
        ring.findViewById(R.id.metricSwitch).performClick();
        type(ring, R.id.fin1, "36\"");
        type(ring, R.id.fin2, "48\"");
        type(ring, R.id.fin3, "3\"");
        assertEquals("Concrete volume: 0.32 cu yd (8.639 cu ft)\nInner diameter: 2.5 ft\nInner volume: 19.635 cu ft\n"
                + "Reinforcing mesh: 4 × 9 ft, 34.558 sq ft\nRing weight: 1,298 lb", result(ring));
        type(ring, R.id.fin2, "");
        assertEquals("Fill in all the fields", result(ring));
    }
}
