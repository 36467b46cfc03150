/*
 * Lists all saved results and applies the edits ResultEdit returns. onCreate rebuilds the screen,
 * the database helper and the adapter from db.names(). onResume calls onCreate again, so each
 * return shows fresh data. A tap goes through DBResSaveClickHelper, which stores the record ID in
 * Buff and starts ResultEdit. onActivityResult reads that ID back to save the returned name, and
 * the comment when one was sent. The context menu deletes by the adapter's ID.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Buff;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ResultMain extends Activity {

    ListView list;
    TextView emptyView;
    DBResSave db;
    ResListAdapter adapter;
    public Context context;
    String filename;
    int initialIndex = 0;
    int defaultIndex = 1;
    AdapterView.OnItemClickListener itemClickListener = new DBResSaveClickHelper(this);

    double nocom;
    double comint;
    String incomint;
    String incom;
    TextView incomments;

    /**
     * DBResSaveClickHelper starts ResultEdit with this value; onCreateContextMenu overwrites it
     * with the long-pressed row's ID, so later launches use that number instead.
     */
    public int requestCode = 1;
    public String valute;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries data, and ResultEdit sends it only when a comment was typed.
        if (resultCode == RESULT_OK)
        {
             // "comdetect" is parsed as a number: "1", which ResultEdit sends, updates the name
             // and comment, and "0" updates only the name.
             nocom = Double.parseDouble(data.getStringExtra("comdetect"));

           if (nocom== 0) {
                filename = data.getStringExtra("filename");
                // The record ID comes from Buff rather than from the returned intent, so it is the
                // ID of the row last tapped.
                db.updateJustName(new ResDBData(new Buff(this).getLong("id"), filename));
           }

           if (nocom == 1)  {
                    filename = data.getStringExtra("filename");
                    incom = data.getStringExtra("comment");
                   db.updateName(new ResDBData(new Buff(this).getLong("id"), filename, incom));
           }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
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
                // Deletes by the adapter's database ID, then rebuilds the screen to show the
                // shorter list.
                db.deleteResult(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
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
        setContentView(R.layout.result_main);
        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);
            }
        });

        context = this;
        db = new DBResSave(this);

        list = (ListView) findViewById(R.id.list);
        // db.names() must return ResDBData elements, since the adapter casts each one.
        adapter = new ResListAdapter(this, context, db.names());
        list.setAdapter(adapter);

        // Устанавливаем обработчик нажатий на список.
        list.setOnItemClickListener(itemClickListener);
        // Long-pressing a row now calls onCreateContextMenu below.
        registerForContextMenu(list);
        emptyView = (TextView) findViewById(R.id.empty);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The long ID is narrowed to int, so an ID above 2147483647 would wrap to a negative
        // value.
        requestCode = (int)info.id;
        menu.add(0, 0, 0, R.string.rename);
        menu.add(0, 1, 0, R.string.del_note);
        menu.add(0, 2, 0, R.string.share);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list on every return to this screen, so changes saved from ResultEdit
        // appear.
        onCreate(null);
    }
}
