/*
 * Opens the chamfered pit screen through AppStart with four sizes typed in, then checks features
 * the screen gets from CalcActivity. The copy button should put text on the clipboard that ends
 * with the shown result. The save button should open a bottom sheet, and its own save button
 * should write one row into the results database. The metric switch should swap the metric and
 * feet-inch field groups and clear both input and result. Each test starts from the same filled-in
 * screen built in openWithAResult.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSaveHelper;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.excavations.ExcavChamfer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What every calculator gets from CalcActivity, on the chamfered pit screen opened from the app's
 * start: copy, the save sheet into the saved results, the metric/imperial switch.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {

    private ExcavChamfer pit;

    @Before
    public void openWithAResult() throws Exception {
        // Routes RxJava's io scheduler to trampoline, so any work the screen puts on io runs at
        // once on the calling thread. It is set before the screen opens so that it covers the
        // screen's own subscriptions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        pit = AppStart.open("excav_chamfer");
        // These four sizes give the result that the copy test looks for as 345.6 m³.
        type(R.id.in1, "3.6");
        type(R.id.in2, "12");
        type(R.id.in3, "6");
        type(R.id.in4, "10");
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers, so the trampoline hook does not leak into later
        // tests.
        RxJavaPlugins.reset();
    }

    private void type(int field, String text) {
        ((EditText) pit.findViewById(field)).setText(text);
    }

    private String text(int view) {
        return ((TextView) pit.findViewById(view)).getText().toString();
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        pit.findViewById(R.id.ivCopy).performClick();
        String copied = ((ClipboardManager) pit.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is passed as the failure message, so a mismatch shows what actually
        // reached the clipboard.
        assertTrue(copied, copied.contains("345.6 m³"));
        // The clip may carry text before the result, so only its ending is compared.
        assertTrue(copied, copied.endsWith(text(R.id.result)));
    }

    @Test
    public void savedResultLandsInTheSavedResults() {
        pit.findViewById(R.id.ivSave).performClick();
        // Runs the posted main-thread work so the bottom sheet reaches its expanded state before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, pit.saveBottomSheet.getState());
        assertEquals(View.VISIBLE, pit.backView.getVisibility());

        type(R.id.calcNameInput, "north pit");
        pit.findViewById(R.id.saveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, pit.saveBottomSheet.getState());

        // Opens the database with a new helper on the same context, so it reads what the save
        // button wrote rather than any in-memory state.
        Cursor c = new DBResSaveHelper(pit).getReadableDatabase()
                .rawQuery("SELECT name, title, res, img FROM result", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("north pit", c.getString(0));
        assertEquals(pit.getString(R.string.title_excavation_chamfer), c.getString(1));
        assertEquals(text(R.id.result), c.getString(2));
        // The img column holds an image name as text, not image data.
        assertEquals("excavation_chamfer", c.getString(3));
        c.close();
    }

    @Test
    public void metricSwitchShowsTheFeetInchFieldsAndClears() {
        assertEquals(View.VISIBLE, pit.findViewById(R.id.metricParams).getVisibility());
        assertEquals(View.GONE, pit.findViewById(R.id.footParams).getVisibility());

        pit.findViewById(R.id.metricSwitch).performClick();
        assertEquals(View.GONE, pit.findViewById(R.id.metricParams).getVisibility());
        assertEquals(View.VISIBLE, pit.findViewById(R.id.footParams).getVisibility());
        // A bold imperial label is what marks the imperial system as selected.
        assertEquals(Typeface.BOLD, ((TextView) pit.findViewById(R.id.tvSystemImp)).getTypeface().getStyle());
        assertEquals("", text(R.id.in1));
        assertEquals("", text(R.id.result));

        pit.findViewById(R.id.metricSwitch).performClick();
        assertEquals(View.VISIBLE, pit.findViewById(R.id.metricParams).getVisibility());
        assertEquals(View.GONE, pit.findViewById(R.id.footParams).getVisibility());
    }
}
