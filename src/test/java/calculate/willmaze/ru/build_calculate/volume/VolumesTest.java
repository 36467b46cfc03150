package calculate.willmaze.ru.build_calculate.volume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The volume screens, each opened by its volume_sheet id through MainActivity: sizes in metres,
 * then the liquid level and its density; every number of the result against a hand
 * computation (volume m³ and litres, liquid and free space, mass in kg).
 */
@RunWith(RobolectricTestRunner.class)
public class VolumesTest {

    private static final Pattern NUMBER = Pattern.compile("\\d[\\d,]*(\\.\\d+)?");

    private static Activity open(String id) {
        try {
            return AppStart.open(id);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Types the values into the fields, in the order the ids are given.
     */
    private static Activity type(Activity screen, int[] ids, String... values) {
        for (int i = 0; i < values.length; i++) ((EditText) screen.findViewById(ids[i])).setText(values[i]);
        return screen;
    }

    private static String result(Activity screen) {
        return ((TextView) screen.findViewById(R.id.result)).getText().toString();
    }

    /**
     * The numbers of the result, in order, each within 0.1 % of the expected one.
     */
    private static void assertNumbers(Activity screen, double... expected) {
        List<Double> found = new ArrayList<>();
        Matcher m = NUMBER.matcher(result(screen));
        while (m.find()) found.add(Double.parseDouble(m.group().replace(",", "")));
        String name = screen.getClass().getSimpleName() + ": " + result(screen);
        assertEquals(name, expected.length, found.size());
        for (int i = 0; i < expected.length; i++)
            assertEquals(name, expected[i], found.get(i), Math.abs(expected[i]) * 1e-3);
    }

    private static int[] ids(int... ids) {
        return ids;
    }

    private static final int L = R.id.level, DENS = R.id.dens;

    @Test
    public void eachScreenGivesVolumeLiquidAndMass() {
        // d 3, h 6: base 7.0686 m², volume 42.4115 m³, side 2 pi 1.5 x 6; level 3.6: 25.4469 m³
        assertNumbers(type(open("vol_cilindr"), ids(R.id.in1, R.id.in2, L, DENS), "3", "6", "3.6", "1200"),
                42.4115, 42411500, 42411.5, 7.0686, 70686, 7068600, 56.5487, 565487, 56548700,
                25.4469, 25446.9, 16.9646, 16964.6, 30536.3);
        // lying tank d 2, length 3, filled to half: 3 pi / 2
        assertNumbers(type(open("vol_tank"), ids(R.id.in1, R.id.in2, R.id.in3, R.id.in4), "2", "3", "1", "1000"),
                9.42478, 9424780, 9424.78, 18.8496, 25.1, 4.71239, 4712.39, 4.71239, 4712.39, 4712.39);
        // ellipse 1 x 0.5 (semi-axes), length 3; half full
        assertNumbers(type(open("vol_oval"), ids(R.id.D1, R.id.D2, R.id.Leng, L, DENS), "2", "1", "3", "0.5", "1000"),
                4.71239, 4712.39, 2.35619, 2356.19, 2.35619, 2356.19, 2356.19);
        // height 2, base 1 x 0.5; level 1
        assertNumbers(type(open("vol_cub"), ids(R.id.in1, R.id.in2, R.id.in3, L, DENS), "2", "1", "0.5", "1", "1000"),
                1, 1000, 0.5, 500, 0.5, 500, 500);
        // cone on its apex, d 2, h 3: pi; level 1.5: pi / 8
        assertNumbers(type(open("vol_cone"), ids(R.id.D, R.id.H, L, DENS), "2", "3", "1.5", "1000"),
                3.14159, 3141.59, 0.392699, 392.699, 2.74889, 2748.89, 392.699);
        // cone 3 under a cylinder 2, d 2: 3 pi; level 4: the cone and 1 of the cylinder, 2 pi
        assertNumbers(type(open("vol_cilcone"), ids(R.id.D, R.id.H1, R.id.H2, L, DENS), "2", "3", "2", "4", "1000"),
                9.42478, 9424.78, 6.28319, 6283.19, 3.14159, 3141.59, 6283.19);
        // d 2 below, 4 above, h 3: 7 pi; level 1.5 (r 1.5): 2.375 pi
        assertNumbers(type(open("vol_slicecon"), ids(R.id.D1, R.id.D2, R.id.H, L, DENS), "2", "4", "3", "1.5", "1000"),
                21.9911, 21991.1, 7.46128, 7461.28, 14.5299, 14529.9, 7461.28);
        // the same truncated cone under a cylinder d 4, h 1: 11 pi
        assertNumbers(type(open("vol_cilconedd"), ids(R.id.D1, R.id.D2, R.id.H1, R.id.H2, L, DENS), "2", "4", "3", "1", "1.5", "1000"),
                34.5575, 34557.5, 7.46128, 7461.28, 27.0962, 27096.2, 7461.28);
        // 2 x 2 below, 4 x 4 above, h 3: (16 + 4 + 8); level 1.5 (3 x 3): 1.5 (9 + 4 + 6) / 3
        assertNumbers(type(open("vol_slicepyram"), ids(R.id.sideA, R.id.sideB, R.id.sideC, R.id.sideD, R.id.H, L, DENS),
                "2", "2", "4", "4", "3", "1.5", "1000"), 28, 28000, 9.5, 9500, 18.5, 18500, 9500);
        // the same pyramid under a 4 x 4 x 1 prism: 44; level 3.5: 28 + 8
        assertNumbers(type(open("vol_pyramcub"), ids(R.id.sideA, R.id.sideB, R.id.sideC, R.id.sideD, R.id.H1, R.id.H2, L, DENS),
                "2", "2", "4", "4", "3", "1", "3.5", "1000"), 44, 44000, 36, 36000, 8, 8000, 36000);
        // segment d 4, h 1: sphere r 2.5, pi (2.5 - 1/3); level 0.5: 0.25 pi (2.5 - 1/6)
        assertNumbers(type(open("vol_spher"), ids(R.id.D, R.id.H, L, DENS), "4", "1", "0.5", "1000"),
                6.80678, 6806.78, 1.8326, 1832.6, 4.97419, 4974.19, 1832.6);
        // that segment under a cylinder d 4, h 2: 8 pi more; level 2: the segment and 1 of the cylinder
        assertNumbers(type(open("vol_cilspher"), ids(R.id.D, R.id.H1, R.id.H2, L, DENS), "4", "1", "2", "2", "1000"),
                31.9395, 31939.5, 19.3732, 19373.2, 12.5664, 12566.4, 19373.2);
    }

    @Test
    public void unitSpinnersReadCentimetresAndMillimetres() {
        Activity cub = open("vol_cub");
        int[] spinners = {R.id.spA, R.id.spB, R.id.spC, R.id.spLL};
        int[] units = {1, 2, 1, 1};
        for (int i = 0; i < spinners.length; i++) ((Spinner) cub.findViewById(spinners[i])).setSelection(units[i]);
        shadowOf(Looper.getMainLooper()).idle();
        type(cub, ids(R.id.in1, R.id.in2, R.id.in3, L), "200", "1000", "50", "100");
        assertNumbers(cub, 1, 1000, 0.5, 500, 0.5, 500);

        // the lying tank's level takes the unit of spH
        Activity tank = open("vol_tank");
        ((Spinner) tank.findViewById(R.id.spH)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        type(tank, ids(R.id.in1, R.id.in2, R.id.in3), "2", "3", "100");
        assertNumbers(tank, 9.42478, 9424780, 9424.78, 18.8496, 25.1, 4.71239, 4712.39, 4.71239, 4712.39);
    }

    @Test
    public void levelAboveTheTankIsAnError() {
        Activity cone = type(open("vol_cone"), ids(R.id.D, R.id.H, L), "2", "3", "3.5");
        assertEquals(cone.getString(R.string.volume_error), result(cone));
        Activity tank = type(open("vol_tank"), ids(R.id.in1, R.id.in2, R.id.in3), "2", "3", "2.5");
        assertEquals(tank.getString(R.string.volume_error), result(tank));
    }

    @Test
    public void emptyFieldsLeaveOutTheirPart() {
        Activity cub = type(open("vol_cub"), ids(R.id.in1, R.id.in2, R.id.in3), "2", "1", "0.5");
        assertNumbers(cub, 1, 1000);
        type(cub, ids(R.id.in2), "");
        assertEquals("", result(cub));
        cub.findViewById(R.id.ivClearBtn).performClick();
        assertEquals("", ((EditText) cub.findViewById(R.id.in1)).getText().toString());
    }

    @Test
    public void imperialSettingShowsMetricOnlyNotice() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("metric", "imp").commit();
        assertEquals(View.VISIBLE, open("vol_spher").findViewById(R.id.non_imp_info).getVisibility());
    }
}
