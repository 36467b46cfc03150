package calculate.willmaze.ru.build_calculate.treugolnik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The triangle solvers, each opened by its triangles_sheet id through MainActivity: three
 * known values typed into sides a, b, c and angles α, β, γ, then Solve; the other three values and
 * the area against a hand computation.
 */
@RunWith(RobolectricTestRunner.class)
public class TrianglesTest {

    private static final int[] FIELDS = {R.id.A, R.id.B, R.id.C, R.id.AA, R.id.BB, R.id.YY};

    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    /**
     * Opens the screen, types the values (null leaves a field empty) and presses Solve.
     */
    private static Activity solve(String id, String... values) {
        Activity activity;
        try {
            activity = AppStart.open(id);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        for (int i = 0; i < values.length; i++)
            if (values[i] != null) ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        activity.findViewById(R.id.butitog).performClick();
        return activity;
    }

    /**
     * Edits a solved screen and presses Solve again: null keeps a field as the screen left it.
     */
    private static void edit(Activity screen, String... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i] != null) ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        screen.findViewById(R.id.butitog).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sides a, b, c and angles α, β, γ as the screen shows them.
     */
    private static void assertTriangle(Activity screen, String... expected) {
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], text(screen, FIELDS[i]));
    }

    private static String html(Activity screen, int string, String value) {
        return Html.fromHtml(screen.getString(string, value)).toString();
    }

    @Test
    public void threeSidesGiveAnglesAreaAndHeight() {
        Activity tr = solve("triangle_one", "3", "4", "5");
        assertTriangle(tr, "3", "4", "5", "36.87", "53.13", "90");
        assertEquals(html(tr, R.string.triangle_area, "6"), text(tr, R.id.textS));
        // 2 x 6 / 5 onto side c
        assertEquals(html(tr, R.string.triangle_height, "2.4"), text(tr, R.id.textH));
    }

    @Test
    public void twoSidesAndAnOppositeAngleGiveTwoTriangles() {
        // α 30 opposite a 5, c 8: sin γ = 0.8, γ 53.13 or 126.87
        Activity tr = solve("triangle_one", "5", null, "8", "30");
        assertTriangle(tr, "5", "9.93", "8", "30", "96.87", "53.13");
        View other = tr.findViewById(R.id.buttonTwo);
        assertTrue(other.isEnabled());
        other.performClick();
        assertTriangle(tr, "5", "3.93", "8", "30", "23.13", "126.87");
    }

    @Test
    public void rightTriangleFromTwoLegs() {
        Activity tr = solve("triangle_two", "3", "4");
        assertTriangle(tr, "3", "4", "5", "36.87", "53.13", "90");
        assertEquals(html(tr, R.string.triangle_area, "6"), text(tr, R.id.textS));
        assertFalse(tr.findViewById(R.id.YY).isEnabled());
    }

    @Test
    public void impossibleOrTooFewValuesAreRefused() {
        Activity sides = solve("triangle_one", "1", "2", "5");
        assertEquals(sides.getString(R.string.error3), ShadowToast.getTextOfLatestToast());
        Activity angles = solve("triangle_one", null, null, null, "100", "100");
        assertEquals(angles.getString(R.string.error2), ShadowToast.getTextOfLatestToast());
        Activity two = solve("triangle_one", "3", "4");
        assertEquals(two.getString(R.string.error0), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(two, R.id.textS));
        // angles alone: the third is filled in, the sides stay unknown (0)
        Activity shape = solve("triangle_one", null, null, null, "30", "60");
        assertEquals(shape.getString(R.string.error1), ShadowToast.getTextOfLatestToast());
        assertTriangle(shape, "0", "0", "0", "30", "60", "90");
    }

    /**
     * With Russian chosen the app formats numbers with a decimal comma; a solved angle must still
     * read back as its value, so a side and the two angles the screen wrote solve again.
     */
    @Test
    public void solvedAnglesReadBackInRussian() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("lang", "ru").commit();
        Activity one = solve("triangle_one", "3", "4", "5");
        edit(one, null, "", "", null, null, "");
        assertTriangle(one, "3", "4", "5", "36.87", "53.13", "90");
        Activity two = solve("triangle_two", "3", "4");
        edit(two, null, "", "", null, "");
        assertTriangle(two, "3", "4", "5", "36.87", "53.13", "90");
    }

    /**
     * Angles alone after a solve: the sides are unknown again, and no old side or area is shown.
     */
    @Test
    public void anglesAloneAfterASolveShowNoOldSides() {
        Activity one = solve("triangle_one", "3", "4", "5");
        edit(one, "", "", "", "30", "60", "");
        assertTriangle(one, "0", "0", "0", "30", "60", "90");
        assertEquals("", text(one, R.id.textS));
        assertEquals("", text(one, R.id.textH));
        Activity two = solve("triangle_two", "3", "4");
        edit(two, "", "", "", "30", "");
        assertTriangle(two, "0", "0", "0", "30", "60", "90");
        assertEquals("", text(two, R.id.textS));
    }

    /**
     * After two triangles, a new input with one triangle hides the switch to the other one.
     */
    @Test
    public void oneTriangleAfterTwoHidesTheSecond() {
        Activity tr = solve("triangle_one", "5", null, "8", "30");
        assertTrue(tr.findViewById(R.id.buttonTwo).isEnabled());
        edit(tr, "3", "4", "5", "", "", "");
        assertTriangle(tr, "3", "4", "5", "36.87", "53.13", "90");
        assertFalse(tr.findViewById(R.id.buttonTwo).isEnabled());
        assertEquals(View.GONE, tr.findViewById(R.id.costtwo_lay).getVisibility());
    }
}
