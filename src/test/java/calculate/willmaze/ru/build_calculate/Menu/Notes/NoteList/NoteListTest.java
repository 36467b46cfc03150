/*
 * Each test opens the Notes tab of a fresh MainActivity and creates notes through NoteCreate and
 * NoteEdit, built from the Intents MainActivity records. Two things are checked: the rows stored
 * in the note table, read directly through DBNotesHelper, and what the RecyclerView rows show. Row
 * menus are driven through the popup window's ListView, and renaming through the latest dialog.
 * Both the dump and the list are newest first, so position 0 and the first stored row are the same
 * note.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.AppStart;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.Menu.Notes.DBNotesHelper;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.utils.check.CheckListViewItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The Notes tab: notes made with MainActivity's new-note button, listed, edited, renamed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class NoteListTest {

    /**
     * Both are set anew in openNotesTab before each test; list is the Notes tab's RecyclerView,
     * looked up by id on the activity.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openNotesTab() {
        // AsyncTask work runs at once; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Built after the executor override, so any AsyncTask the Notes tab starts while opening
        // also runs immediately.
        main = AppStart.main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigationNotes);
        idle();
        list = main.findViewById(R.id.recyclerSaves);
    }

    @After
    public void tearDown() {
        // Restores the default executor, so the immediate one does not carry over into other
        // tests.
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** The screen MainActivity's new-note button opens, with the title typed. */
    private NoteCreate newNote(String title) {
        // The click only records an Intent; building NoteCreate from it runs that screen with the
        // same extras MainActivity put in.
        main.getAddNewNoteBtn().performClick();
        NoteCreate create = Robolectric.buildActivity(NoteCreate.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(create.findViewById(R.id.title_input), title);
        return create;
    }

    /**
     * Draining lets the AsyncTask's post-execute step, queued on the main looper, run before
     * anything is checked.
     */
    private static void save(Activity screen) {
        screen.findViewById(R.id.save_btn).performClick();
        idle();
    }

    private void textNote(String title, String text) {
        NoteCreate create = newNote(title);
        type(create.findViewById(R.id.noteText), text);
        save(create);
        // A saved note finishes its screen; emptyInputRules relies on the opposite when a save is
        // refused.
        assertTrue(create.isFinishing());
    }

    private View row(int position) {
        // Measuring and laying out by hand to 1000 by 2000 lets the list bind rows before
        // getChildAt is read; child index equals adapter position only while no row is scrolled
        // off, as with the few notes made here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private String shown(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /** Taps the row's menu button, then the entry with that title in the menu it drops down. */
    private void rowMenu(int position, String entry) {
        // The popup is Robolectric's latest popup window, whose content is a ListView of MenuItem
        // entries; the entry is clicked by matching its title, so an unknown title clicks nothing.
        row(position).findViewById(R.id.itemMenuBtn).performClick();
        ListView items = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (entry.contentEquals(((MenuItem) items.getItemAtPosition(i)).getTitle())) {
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** title, note and is_todo of every note, newest first. */
    private String notes() {
        // Each row is joined as title|note|is_todo and ended by ';', so two notes read e.g.
        // "sand|two tonnes|0;timber|order 20 boards|0;" and an empty table reads "".
        StringBuilder rows = new StringBuilder();
        Cursor c = new DBNotesHelper(main).getReadableDatabase()
                .rawQuery("SELECT title, note, is_todo FROM note ORDER BY _id DESC", null);
        while (c.moveToNext()) {
            rows.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getInt(2)).append(';');
        }
        c.close();
        return rows.toString();
    }

    @Test
    public void textNoteIsListed() {
        // Before any note the empty view shows; after the first save it is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        textNote("timber", "order 20 boards");

        assertEquals("timber|order 20 boards|0;", notes());
        // The list shows the title and note with the first letter upper-cased, while the table
        // keeps them as typed: "timber" is stored and "Timber" is shown.
        assertEquals("Timber", shown(0, R.id.itemTitle));
        assertEquals("Order 20 boards", shown(0, R.id.itemNote));
        assertEquals(View.GONE, row(0).findViewById(R.id.item_todo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void checklistNoteIsListed() {
        // Tick the box, type two items into the new-entry row, tick the first: it moves below.
        NoteCreate create = newNote("shopping");
        create.findViewById(R.id.todo_check).performClick();
        ViewGroup checklist = create.findViewById(R.id.noteText);
        type(((CheckListViewItem) checklist.getChildAt(0)).getEditText(), "nails");
        type(((CheckListViewItem) checklist.getChildAt(1)).getEditText(), "cement");
        ((ViewGroup) checklist.getChildAt(0)).getChildAt(0).performClick();
        save(create);

        // Checklist text is stored one item per line, unticked as "<[ ]> " and ticked as "<[x]> ",
        // with is_todo 1; the ticked nails now follow cement.
        assertEquals("shopping|<[ ]> cement\n<[x]> nails|1;", notes());
        assertEquals("Shopping", shown(0, R.id.itemTitle));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.item_todo).getVisibility());
    }

    @Test
    public void rowOpensTheNoteForEditing() {
        textNote("timber", "order 20 boards");
        // A row tap records an Intent for NoteEdit, which opens with the stored note text already
        // in noteText.
        row(0).performClick();
        NoteEdit edit = Robolectric.buildActivity(NoteEdit.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("order 20 boards", ((EditText) edit.findViewById(R.id.noteText)).getText().toString());

        type(edit.findViewById(R.id.noteText), "order 25 boards");
        save(edit);
        assertTrue(edit.isFinishing());
        assertEquals("timber|order 25 boards|0;", notes());
        assertEquals("Order 25 boards", shown(0, R.id.itemNote));
    }

    @Test
    public void rowMenuRenamesTheNote() {
        textNote("timber", "order 20 boards");
        // Saving a non-empty name must close the dialog and update both the table and the row.
        rowMenu(0, "Rename");
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.titleText), "boards");
        dialog.findViewById(R.id.renameSave).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("boards|order 20 boards|0;", notes());
        assertEquals("Boards", shown(0, R.id.itemTitle));
    }

    @Test
    public void rowMenuDeletesTheNote() {
        textNote("timber", "order 20 boards");
        textNote("sand", "two tonnes");
        // Position 0 is sand, the newer note, so only timber must remain in both the table and the
        // adapter.
        rowMenu(0, "Delete");
        assertEquals("timber|order 20 boards|0;", notes());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Timber", shown(0, R.id.itemTitle));
    }

    @Test
    public void emptyInputRules() {
        // A text note with no text is refused with a toast; the screen stays open.
        NoteCreate create = newNote("timber");
        // The title is set but noteText is left empty.
        save(create);
        // The refusal is matched by its exact toast text, so any change to that string breaks this
        // check.
        assertEquals("К сожалению, пустую заметку сохранить не получается =(", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // Nothing reached the table, so the newest-first dump is empty.
        assertEquals("", notes());

        // A note with no title is kept under "...".
        textNote("", "order 20 boards");
        // An empty title is stored as "...", not as an empty string.
        assertEquals("...|order 20 boards|0;", notes());

        // An empty new name is ignored and the rename dialog stays open.
        rowMenu(0, "Rename");
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.titleText), "");
        dialog.findViewById(R.id.renameSave).performClick();
        idle();
        // An empty name leaves the dialog showing and the stored title at "...".
        assertTrue(dialog.isShowing());
        assertEquals("...|order 20 boards|0;", notes());
    }
}
