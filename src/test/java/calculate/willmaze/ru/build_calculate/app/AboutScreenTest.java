/*
 * Opens AboutScreen and clicks the link whose text is the about_changes string. It then checks
 * that the dialog shown lists every change version, with the last row's version and note matching
 * the last entries of the two string arrays.
 */
package calculate.willmaze.ru.build_calculate.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    @Test
    public void whatsNewShowsTheChangeList() {
        AboutScreen about = Robolectric.buildActivity(AboutScreen.class).setup().get();
        // The link is searched for among the siblings of but1, so only that parent's direct
        // children are checked.
        ViewGroup links = (ViewGroup) ((ViewGroup) about.findViewById(R.id.but1).getParent());
        String label = about.getString(R.string.about_changes);
        for (int i = 0; i < links.getChildCount(); i++) {
            View child = links.getChildAt(i);
            // contentEquals compares the label with the view's CharSequence text without building
            // a String, and every matching child is clicked.
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                child.performClick();
            }
        }
        ShadowLooper.idleMainLooper();

        // The dialog is looked up by the tag blur_sample. If none was added, the cast yields null
        // and the next line fails.
        DialogFragment dialog = (DialogFragment) about.getFragmentManager().findFragmentByTag("blur_sample");
        assertTrue(dialog.getDialog().isShowing());
        ListView list = dialog.getDialog().findViewById(R.id.list);
        String[] versions = about.getResources().getStringArray(R.array.changes_version);
        String[] notes = about.getResources().getStringArray(R.array.changes_note);
        assertEquals(versions.length, list.getAdapter().getCount());
        View last = list.getAdapter().getView(versions.length - 1, null, list);
        assertEquals(versions[versions.length - 1], ((TextView) last.findViewById(R.id.version)).getText().toString());
        assertEquals(notes[notes.length - 1], ((TextView) last.findViewById(R.id.note)).getText().toString());
    }
}
