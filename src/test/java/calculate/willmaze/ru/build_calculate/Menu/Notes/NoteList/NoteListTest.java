package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.NoteListItem;
import calculate.willmaze.ru.build_calculate.Menu.Notes.DBNotesHelper;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.utils.check.CheckListViewItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteListTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AsyncTask work runs at once; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** title, note and is_todo of every note, newest first. */
    private String rows() {
        StringBuilder rows = new StringBuilder();
        Cursor c = new DBNotesHelper(context).getReadableDatabase()
                .rawQuery("SELECT title, note, is_todo FROM note ORDER BY _id DESC", null);
        while (c.moveToNext()) {
            rows.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getInt(2)).append(';');
        }
        c.close();
        return rows.toString();
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void textAndChecklistNotesAreListedThenEditedRenamedAndDeleted() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NoteList noteList = new NoteList();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, noteList).commitNow();
        idle();
        RecyclerView list = noteList.getView().findViewById(R.id.recyclerSaves);
        assertEquals(View.VISIBLE, noteList.getView().findViewById(R.id.empty_view).getVisibility());

        noteList.getView().findViewById(R.id.addNewNoteBtn).performClick();
        Intent create = shadowOf(host).getNextStartedActivity();
        NoteCreate textNote = Robolectric.buildActivity(NoteCreate.class, create).setup().get();
        type(textNote.findViewById(R.id.title_input), "timber");
        type(textNote.findViewById(R.id.noteText), "order 20 boards");
        textNote.findViewById(R.id.save_btn).performClick();
        idle();
        assertTrue(textNote.isFinishing());

        // A checklist: tick the box, type two items into the new-entry row, tick the first item.
        NoteCreate checkNote = Robolectric.buildActivity(NoteCreate.class, create).setup().get();
        type(checkNote.findViewById(R.id.title_input), "shopping");
        checkNote.findViewById(R.id.todo_check).performClick();
        ViewGroup checklist = checkNote.findViewById(R.id.noteText);
        type(((CheckListViewItem) checklist.getChildAt(0)).getEditText(), "nails");
        type(((CheckListViewItem) checklist.getChildAt(1)).getEditText(), "cement");
        ((ViewGroup) checklist.getChildAt(0)).getChildAt(0).performClick();
        checkNote.findViewById(R.id.save_btn).performClick();
        idle();
        assertEquals("shopping|<[ ]> cement\n<[x]> nails|1;timber|order 20 boards|0;", rows());

        View first = row(list, 0);
        assertEquals("Shopping", text(first, R.id.itemTitle).getText().toString());
        assertEquals(View.VISIBLE, text(first, R.id.item_todo).getVisibility());
        assertEquals("Timber", text(row(list, 1), R.id.itemTitle).getText().toString());
        assertEquals(View.GONE, noteList.getView().findViewById(R.id.empty_view).getVisibility());

        // A tap on the text note opens NoteEdit with it.
        row(list, 1).performClick();
        NoteEdit edit = Robolectric.buildActivity(NoteEdit.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("order 20 boards", ((EditText) edit.findViewById(R.id.noteText)).getText().toString());
        type(edit.findViewById(R.id.noteText), "order 25 boards");
        edit.findViewById(R.id.save_btn).performClick();
        idle();
        assertTrue(edit.isFinishing());
        assertEquals("shopping|<[ ]> cement\n<[x]> nails|1;timber|order 25 boards|0;", rows());

        // Rename, as the row menu's Rename entry does.
        NoteListItem shopping = new NoteListItem();
        shopping.setId(2);
        shopping.setTitle("shopping");
        noteList.onClickRenameSaveItem(shopping);
        idle();
        DialogRename dialog = (DialogRename) host.getSupportFragmentManager().findFragmentByTag("fragment_place_create");
        type(dialog.getView().findViewById(R.id.titleText), "hardware store");
        dialog.getView().findViewById(R.id.renameSave).performClick();
        idle();
        assertEquals("Hardware store", text(row(list, 0), R.id.itemTitle).getText().toString());

        noteList.onClickDeleteSaveItem(2, 0);
        idle();
        assertEquals("timber|order 25 boards|0;", rows());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyTextNoteIsRefused() {
        NoteCreate create = Robolectric.buildActivity(NoteCreate.class).setup().get();
        type(create.findViewById(R.id.title_input), "timber");
        create.findViewById(R.id.save_btn).performClick();
        idle();
        assertEquals("К сожалению, пустую заметку сохранить не получается =(", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals("", rows());
    }
}
