/*
 * Shows all stored notes in a list and routes to NotesEdit for adding or editing. onCreate
 * rebuilds the whole screen, the database helper and the adapter from db.names(). onResume calls
 * onCreate again, so returning from NotesEdit shows current data. Taps go through
 * DBNoteClickHelper, and the Add button opens NotesEdit in new-note mode. A long press opens a
 * context menu whose delete entry removes a note by the ID the adapter reports.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NotesMain extends Activity {

    ListView list;
    TextView emptyView;
    DBNotes db;
    NoteListAdapter adapter;
    /**
     * Set in onCreate; DBNoteClickHelper reads it to build its intent.
     */
    public Context context;
    String filename;
    String selectedName;
    int initialIndex = 0;
    int defaultIndex = 1;
    /**
     * Built once per activity instance and reattached each time onCreate rebuilds the list.
     */
    AdapterView.OnItemClickListener itemClickListener = new DBNoteClickHelper(this);

    Button add;

    /**
     * Click handler for the Add button: "name" "1" with no "date" extra makes NotesEdit insert a
     * new note on back press.
     */
    public void Add(View view) {
        Intent intent = new Intent(context,
                NotesEdit.class);
        intent.putExtra("name", "1");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Renames the note whose ID was stored in Buff under "id", using the "filename" extra that
        // came back.
        if (resultCode == RESULT_OK){{
            filename = data.getStringExtra("filename");
            db.updateName(new NoteDBData(new Buff(this).getLong("id"), filename));
        }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = null;
        info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // IDs 0, 1 and 2 are the rename, delete and share entries added in onCreateContextMenu.
        switch (item.getItemId()) {
            case 0: {
                onCreate(null);
                return true;
            }

            case 1: {
                // The menu info ID is the adapter's getItemId value, the note's database ID; the
                // screen is then rebuilt to show the shorter list.
                db.deleteNote(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
                onCreate(null);
                return true;
            }
            case 2: {
                Toast.makeText(this, R.string.not_yet, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_main);
        add = (Button) findViewById(R.id.add);
        Typeface main =  Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        add.setTypeface(main);
        context = this;
        db = new DBNotes(context);
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);
            }
        });

        list = (ListView) findViewById(R.id.list);
        // db.names() must return NoteDBData elements, since the adapter casts each one.
        adapter = new NoteListAdapter(this, context, db.names());

        list.setAdapter(adapter);
        // Устанавливаем обработчик нажатий на список.
        list.setOnItemClickListener(itemClickListener);
        list.setOnItemClickListener(itemClickListener);

        // Long-pressing a row now calls onCreateContextMenu below.
        registerForContextMenu(list);
        emptyView = (TextView) findViewById(R.id.empty);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list on every return to this screen, so edits and deletions made in
        // NotesEdit appear.
        onCreate(null);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 0, 0, R.string.rename);
        menu.add(0, 1, 0, R.string.del_note);
        menu.add(0, 2, 0, R.string.share);
    }
}
