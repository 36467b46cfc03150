/*
 * Robolectric tests of rules the metal calculator screens share. Most screens are opened by id
 * through the MetalScreensTest helpers. Input goes in with type and pick, and the result text is
 * compared with hand computations. Other tests switch between length and mass input and hide or
 * show layouts. The last two follow a result into the clipboard, into a share intent, and through
 * the save flow into the results database, which is then read back with SQL.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

import static calculate.willmaze.ru.build_calculate.metall_calc.MetalScreensTest.open;
import static calculate.willmaze.ru.build_calculate.metall_calc.MetalScreensTest.pick;
import static calculate.willmaze.ru.build_calculate.metall_calc.MetalScreensTest.result;
import static calculate.willmaze.ru.build_calculate.metall_calc.MetalScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSaveHelper;
import calculate.willmaze.ru.build_calculate.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the metal screens share: mass to length, the price basis, empty fields, the metal,
 * the second size table, clearing, the metric-only notice, the bound (data-binding) screens, and
 * copying, sharing and saving a result.
 */
@RunWith(RobolectricTestRunner.class)
public class MetalRulesTest {

    /**
     * Returns one of View.VISIBLE, INVISIBLE or GONE.
     */
    private static int visibility(Activity activity, int view) {
        return activity.findViewById(view).getVisibility();
    }

    /**
     * By mass: No. 20 (21 kg/m), 105 kg is 5 m; 2 pieces; 50 per kg. Any size: 2704 mm² of steel
     * weighs 21.0912 kg per metre.
     */
    @Test
    public void massGivesLength() throws Exception {
        // 105 kg / 21 kg/m = 5 m a piece, and 2 pieces make 10 m and 210 kg. 50000 a tonne is 50 a
        // kg, so one piece costs 105 × 50 = 5250 and both cost 10500.
        Activity activity = open("balka_8239");
        pick(activity, R.id.spinsize, 5);
        activity.findViewById(R.id.massa).performClick();
        // Mass mode hides the length inputs and shows the mass inputs.
        assertEquals(View.GONE, visibility(activity, R.id.lay_dlina));
        assertEquals(View.VISIBLE, visibility(activity, R.id.lay_ves));
        type(activity, R.id.in8, "105");
        type(activity, R.id.in9, "2");
        type(activity, R.id.in10, "50000");
        assertEquals("Length of one piece: 5 m\nTotal length: 10 m\nTotal mass: 210 kg\n"
                + "Cost of one piece: 5,250 руб\nTotal cost: 10,500 руб", result(activity));

        // 42.1824 kg / 21.0912 kg/m = 2 m.
        activity = open("balka_rnd");
        activity.findViewById(R.id.massa).performClick();
        type(activity, R.id.in1, "200");
        type(activity, R.id.in2, "100");
        type(activity, R.id.in3, "6");
        type(activity, R.id.in4, "8");
        type(activity, R.id.in8, "42.1824");
        assertEquals("Length of one piece: 2 m", result(activity));
    }

    /** 0.78 kg bars: per kg 100 -> 78 each; per piece 100 -> 100 each; no price, no cost. */
    @Test
    public void priceBasisAndNoPrice() throws Exception {
        // 10 mm square bar, 1 m: 100 mm² × 1 m × 7800 kg/m³ = 0.78 kg, and 2 pieces make 1.56 kg.
        // No price has been typed yet, so no cost lines appear.
        Activity activity = open("met_square");
        type(activity, R.id.in1, "10");
        type(activity, R.id.in7, "1");
        type(activity, R.id.in9, "2");
        assertEquals("Mass of one piece: 0.78 kg\nTotal mass: 1.56 kg\nTotal length: 2 m", result(activity));
        // Basis 1 is price per kg: 0.78 × 100 = 78 a piece and 156 for both.
        pick(activity, R.id.metallcosts, 1);
        type(activity, R.id.in10, "100");
        assertEquals("Mass of one piece: 0.78 kg\nTotal mass: 1.56 kg\nTotal length: 2 m\n"
                + "Cost of one piece: 78 руб\nTotal cost: 156 руб", result(activity));
        // Basis 2 is price per piece: 100 each and 200 for both. The typed price stays and only
        // its meaning changes.
        pick(activity, R.id.metallcosts, 2);
        assertEquals("Mass of one piece: 0.78 kg\nTotal mass: 1.56 kg\nTotal length: 2 m\n"
                + "Cost of one piece: 100 руб\nTotal cost: 200 руб", result(activity));
    }

    /** A missing size or length gives no result; the metal's density counts (aluminium 2.7). */
    @Test
    public void emptyFieldAndMetal() throws Exception {
        Activity activity = open("met_square");
        type(activity, R.id.in7, "1");
        assertEquals("", result(activity));
        type(activity, R.id.in1, "10");
        // Position 2 is the 2.7 metal: 100 mm² × 1 m × 2700 kg/m³ = 0.27 kg.
        pick(activity, R.id.spinMetall, 2);
        assertEquals("Mass of one piece: 0.27 kg", result(activity));
        // Clearing the length removes the whole result, not just the numbers that depend on it.
        type(activity, R.id.in7, "");
        assertEquals("", result(activity));
    }

    /** The second table takes its own sizes: light pipe 15 x 2.5 (1.08 kg/m), channel MC 400. */
    @Test
    public void secondSizeTable() throws Exception {
        Activity activity = open("tube_3262");
        // This toggle hides the first size block and shows the second one.
        activity.findViewById(R.id.pryamoug).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.first));
        assertEquals(View.VISIBLE, visibility(activity, R.id.second));
        pick(activity, R.id.secondspinsize, 1);
        type(activity, R.id.in7, "6");
        // 1.08 kg/m × 6 m = 6.48 kg.
        assertEquals("Mass of one piece: 6.48 kg", result(activity));

        activity = open("shveler_808");
        activity.findViewById(R.id.pryamoug).performClick();
        pick(activity, R.id.secondspinsize, 19);
        type(activity, R.id.in7, "1");
        // The adapter item is compared as a String, so position 19 must be exactly "MC 400".
        assertEquals("MC 400", ((Spinner) activity.findViewById(R.id.secondspinsize)).getSelectedItem());
        // 50.1 kg/m × 1 m = 50.1 kg.
        assertEquals("Mass of one piece: 50.1 kg", result(activity));
    }

    /** A cleared count no longer counts: 20C, 6 m, 2 pieces at 50000 a tonne, then no count. */
    @Test
    public void clearedCountLeavesNoTotal() throws Exception {
        Activity activity = open("balka_19425");
        pick(activity, R.id.spinsize, 1);
        // 167.4 kg for 6 m of 20C is 27.9 kg/m, and 167.4 × 50 a kg = 8370. With the count
        // cleared, the total cost is 0, not one piece, and the mass and length totals disappear.
        MetalScreensTest.byLength(activity, "6", "2", "50000");
        type(activity, R.id.in9, "");
        assertEquals("Mass of one piece: 167.4 kg\nCost of one piece: 8,370 руб\nTotal cost: 0 руб", result(activity));
    }

    /** A length with a decimal comma (as a Russian keyboard types it) gives no result, not a crash. */
    @Test
    public void decimalCommaOnBoundScreen() {
        // Built directly instead of through open(). Parsing "1,5" must fail quietly and leave the
        // result empty.
        Activity activity = Robolectric.buildActivity(Balka_HEA.class).setup().get();
        type(activity, R.id.in7, "1,5");
        assertEquals("", result(activity));
    }

    @Test
    public void clearEmptiesFieldsAndResult() throws Exception {
        Activity activity = open("balka_19425");
        MetalScreensTest.byLength(activity, "6", "2", "50000");
        // The clear button empties both the typed fields and the result.
        activity.findViewById(R.id.ivClearBtn).performClick();
        assertEquals("", ((TextView) activity.findViewById(R.id.in7)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.in10)).getText().toString());
        assertEquals("", result(activity));
    }

    /** Imperial units are not offered: with the imperial setting the screen says so and stays metric. */
    @Test
    public void imperialSettingShowsMetricOnlyNotice() throws Exception {
        Activity metric = open("met_provol");
        assertEquals(View.GONE, visibility(metric, R.id.non_imp_info));
        // commit() writes synchronously, so the screen opened next already sees "imp".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("metric", "imp").commit();
        // The setting is read by a new screen instance, so the screen opened before the write
        // still hides the notice.
        Activity activity = open("met_provol");
        assertEquals(View.VISIBLE, visibility(activity, R.id.non_imp_info));
        type(activity, R.id.in1, "2");
        type(activity, R.id.in7, "10");
        // A 2 mm wire has π × 1² ≈ 3.1416 mm² of section, and 3.1416 mm² × 10 m × 7800 kg/m³ ≈
        // 0.245 kg, so the result stays metric.
        assertEquals("Mass of one piece: 0.245 kg", result(activity));
    }

    /** A bound screen (HD 260 x 54.1, 54.1 kg/m): 3 beams of 6 m at 68000 per tonne, then 14 kg. */
    @Test
    public void boundScreenComputesBothWays() {
        Activity activity = Robolectric.buildActivity(Balka_HD.class).setup().get();
        assertEquals("H = 244, B = 260, t = 9.5 [mm]",
                ((TextView) activity.findViewById(R.id.standard_info)).getText().toString());
        type(activity, R.id.in7, "6");
        type(activity, R.id.in9, "3");
        type(activity, R.id.in10, "68000");
        // 54.1 × 6 = 324.6 kg a beam, and 3 beams make 973.8 kg and 18 m. 68000 a tonne is 68 a
        // kg, so 324.6 × 68 = 22072.8 and all three cost 66218.4.
        assertEquals("Mass of one piece: 324.6 kg\nTotal mass: 973.8 kg\nTotal length: 18 m\n"
                + "Cost of one piece: 22,072.8 руб\nTotal cost: 66,218.4 руб", result(activity));
        activity.findViewById(R.id.by_weight_btn).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.lay_ves));
        type(activity, R.id.in8, "14");
        // 14 / 54.1 = 0.2588 m, shown as 0.26.
        assertEquals("Length of one piece: 0.26 m", result(activity));
    }

    /** The result goes to the clipboard and to a share, and through the save sheet into the saved results. */
    @Test
    public void resultIsCopiedSharedAndSaved() throws Exception {
        Activity activity = open("balka_8239");
        MetalScreensTest.byLength(activity, "6", "2", "50000");
        String shown = result(activity);
        activity.findViewById(R.id.ivCopy).performClick();
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text starts with the screen title on its own line and ends with the shown
        // result.
        assertTrue(copied, copied.startsWith("I-beam GOST 8239-89\n") && copied.endsWith(shown));
        activity.findViewById(R.id.ivShare).performClick();
        // The share goes out as a chooser, and EXTRA_INTENT holds the inner send intent with the
        // text.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(copied, sent.getStringExtra(Intent.EXTRA_TEXT));

        // The trampoline scheduler runs the save's io work on the calling thread, so it is done
        // before the database is read. The reset in finally puts back the normal schedulers for
        // other tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            activity.findViewById(R.id.ivSave).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) activity.findViewById(R.id.calcNameInput)).setText("Gate");
            activity.findViewById(R.id.saveBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("Saved as \"Gate\"", ShadowToast.getTextOfLatestToast());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.from(activity.findViewById(R.id.save_bottom_sheet)).getState());
        // A new helper opens the same database file the screen wrote to.
        Cursor saved = new DBResSaveHelper(activity).getReadableDatabase()
                .rawQuery("SELECT name, res, money FROM result", null);
        assertTrue(saved.moveToNext());
        // The money column keeps its grouping comma, unlike the IS 808 save below.
        assertEquals("Gate|" + shown + "|5,676", saved.getString(0) + "|" + saved.getString(1) + "|" + saved.getString(2));
        saved.close();
    }

    /**
     * The older IS 808 beam screen's save card stores the size, input and result with the name:
     * 10 * 1 (0.269 kg/m), 6 m, 2 pieces, 50000 a tonne.
     */
    @Test
    public void is808BeamSavesInputAndResult() {
        Activity activity = Robolectric.buildActivity(Balka_IS808.class).setup().get();
        // 0.269 kg/m × 6 m = 1.614 kg a piece, and 2 pieces make 3.228 kg = 0.003228 t. 0.003228 ×
        // 50000 = 161.4, stored without grouping.
        String shown = MetalScreensTest.byLength(activity, "6", "2", "50000");
        ((EditText) activity.findViewById(R.id.input_name)).setText("Gate");
        activity.findViewById(R.id.butsave).performClick();
        Cursor saved = new DBResSaveHelper(activity).getReadableDatabase()
                .rawQuery("SELECT name, title, note, res, money FROM result", null);
        assertTrue(saved.moveToNext());
        // The note lists the size, each input and the price basis, one per line.
        assertEquals("Gate|I-beam IS 808|Size: 10 * 1\nLength of one piece: 6 m\nNumber of pieces: 2\nPrice, руб 50000 per tonne|"
                + shown + "|161.4", saved.getString(0) + "|" + saved.getString(1) + "|" + saved.getString(2)
                + "|" + saved.getString(3) + "|" + saved.getString(4));
        saved.close();
    }
}
