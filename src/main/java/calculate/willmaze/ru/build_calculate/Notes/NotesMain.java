/*
 * Lists all notes and sends the user to add, edit, rename or delete them. onCreate does the whole
 * setup, including reading every note through DBNotes.names into a NoteListAdapter. It is called
 * again from onResume, after a delete and after a rename starts, so the list is rebuilt from the
 * database each time. Taps go to DBNoteClickHelper, the add button to NotesEdit, and the
 * long-press menu to rename, delete or a share item that only shows a toast.
 */
package calculate.willmaze.ru.build_calculate.Notes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Buff;
import calculate.willmaze.ru.build_calculate.plugins.DialogRename;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NotesMain extends Activity {

    Button add;
    DBNotes notesDb;
    public Context context;
    NoteListAdapter adapter;
    String in;
    ListView listView;
    TextView emptyView;
    /* Обработчик клика по элементу списка */
    AdapterView.OnItemClickListener itemClickListener = new DBNoteClickHelper(this);
    String unusedName;
    int renameMenuId = 0;
    int renameRequestCode = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_main);

        add = (Button) findViewById(R.id.add);
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/helvthin.otf");
        add.setTypeface(tf);

        // Контекст необходим для доступа к БД, будет эквивалентно
        // NotesMain.this
        context = this;
        notesDb = new DBNotes(context);

        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);
        // кэшируем список
        listView = (ListView) findViewById(R.id.list);
        adapter = new NoteListAdapter(this, context,
                notesDb.names());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener); // Обработчик клика по
        // списку
        listView.setOnItemClickListener(itemClickListener);
        registerForContextMenu(listView);
        emptyView = (TextView) findViewById(R.id.empty);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Android also calls onResume right after the first onCreate, so on launch the layout,
        // database handle and list are built twice; each later return from the editor or the
        // rename dialog reloads the list this way.
        onCreate(null);
    }

    public void Add(View v) {

        Intent view = new Intent(context, NotesEdit.class);
        // Mode "1" with no "date" makes NotesEdit ask for a title and insert a new row on back.
        view.putExtra("name", "1");
        startActivity(view);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Item ids 0, 1 and 2 are the cases matched in onContextItemSelected.
        menu.add(0, 0, 0, R.string.rename);
        menu.add(0, 1, 0, R.string.del_note);
        menu.add(0, 2, 0, R.string.share);
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();

        // Определяеи какой пункт меню был выбран
        switch (item.getItemId()) {
            case 0: // переименовать
                // Сохраняем id заметки для обработки результата диалога
                Buff prefe = new Buff(getApplication());
                // The dialog's result carries only the new name, so the note's _id is handed to
                // Buff.setLong under "id" and read back with getLong in onActivityResult.
                prefe.setLong("id", info.id);
                in = notesDb.selectName(info.id).getTitle();
                Intent view = new Intent(this, DialogRename.class);
                view.putExtra("filename", in);
                startActivityForResult(view, renameRequestCode);

                onCreate(null);
                return true;
            case 1: // удалить
                // info.id comes from NoteListAdapter.getItemId, which is the row's _id.
                notesDb.deleteNote(((AdapterView.AdapterContextMenuInfo) item
                        .getMenuInfo()).id);
                onCreate(null);
                return true;
            case 2:
                Toast.makeText(this, R.string.not_yet, Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a rename, whatever its request code; the stored id is cast
        // to long and only the title column of that row is updated.
        if (resultCode == RESULT_OK) {
            in = data.getStringExtra("filename");
            notesDb.updateName(new NoteDBData((long) (new Buff(this)
                    .getLong("id")), in));
        }
    }

}
