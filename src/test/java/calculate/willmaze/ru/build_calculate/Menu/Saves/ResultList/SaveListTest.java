package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSaveHelper;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SaveListTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AsyncTask and Rx work runs at once; their results still come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** _id, name and comment of every saved result. */
    private String rows() {
        StringBuilder rows = new StringBuilder();
        Cursor c = new DBResSaveHelper(context).getReadableDatabase()
                .rawQuery("SELECT _id, name, comment FROM result", null);
        while (c.moveToNext()) {
            rows.append(c.getLong(0)).append('|').append(c.getString(1)).append('|').append(c.getString(2)).append(';');
        }
        c.close();
        return rows.toString();
    }

    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    @Test
    public void savedResultIsListedThenRenamedCommentedAndDeleted() {
        // As SaveBottomFragment saves a calculator's result through the presenter MvpModule gives.
        SaveListPresenter presenter = SaveListPresenter_Factory.newInstance(context);
        ResObject save = new ResObject();
        save.setObjName("garage slab");
        save.setObjTitle("concrete");
        save.setObjInput("Length: 6 m\nWidth: 4 m\nThickness: 0.15 m");
        save.setObjResult("Volume: 3.6 m³");
        save.setObjImage("none");
        save.setObjCost("7200");
        save.setValute("$");
        save.setDate("12.03.2024  14:05:00");
        presenter.saveCalcResult(save, null);
        idle();
        assertEquals("1|garage slab|;", rows());

        // The Saves tab of the launcher; MainActivity's injector gives SaveList its presenter.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigationSaves);
        idle();
        SaveList saveList = (SaveList) host.getSupportFragmentManager().findFragmentById(R.id.main_container_wrapper);
        RecyclerView list = saveList.getView().findViewById(R.id.recyclerSaves);
        View row = row(list);
        assertEquals("Garage slab", ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("7,200$", ((TextView) row.findViewById(R.id.itemCost)).getText().toString());

        // Rename, as the row menu's Rename entry does.
        SaveListItem item = new SaveListItem();
        item.setId(1);
        item.setName("garage slab");
        saveList.onClickRenameSaveItem(1, item);
        idle();
        DialogRename dialog = (DialogRename) host.getSupportFragmentManager().findFragmentByTag("fragment_place_create");
        ((EditText) dialog.getView().findViewById(R.id.titleText)).setText("shed slab");
        dialog.getView().findViewById(R.id.renameSave).performClick();
        idle();
        assertEquals("1|shed slab|;", rows());
        assertEquals("Shed slab", ((TextView) row(list).findViewById(R.id.itemTitle)).getText().toString());

        // A tap on the row opens SaveEdit, where the comment is written.
        shadowOf(host).clearNextStartedActivities();
        row(list).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        SaveEdit edit = Robolectric.buildActivity(SaveEdit.class, open).setup().get();
        idle();
        assertEquals("Volume: 3.6 m³", ((TextView) edit.findViewById(R.id.resultText)).getText().toString());
        EditText comment = edit.findViewById(R.id.comment);
        comment.setText("pour in May");
        edit.findViewById(R.id.save_btn).performClick();
        idle();
        assertEquals("1|shed slab|pour in May;", rows());
        assertTrue(edit.isFinishing());

        saveList.onClickDeleteSaveItem(1, 0);
        idle();
        assertEquals("", rows());
        assertEquals(View.VISIBLE, saveList.getView().findViewById(R.id.empty_view).getVisibility());
    }
}
