/*
 * Keeps a static list of surface entries (name, l, w, n and area s), shows it through a
 * SimpleAdapter, and publishes the total area to InsolationWall.ftHollow and a text summary to
 * InsolationWall.ftHollowList. New entries come from Surface_FTarea, which add launches with
 * request code 0. Edits use the same screen, launched with code 2 after a row click, and deletions
 * come from the context menu. onActivityResult and onContextItemSelected then recompute the total
 * with Square, rebuild the text with Surfaces and switch between the oops/add panels and the areas
 * panel. Because the list is static it outlives this activity, and onResume recomputes from it.
 */
package calculate.willmaze.ru.build_calculate.Lists.hollow_ft_list;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.surfaces.Surface_FTarea;
import calculate.willmaze.ru.build_calculate.surfaces.Surface_FTlist;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimpleFtHollowList extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Copy of the summary text built by Surfaces; surfclean sets it to an empty string.
     */
    public static String              fthollows;
    public static float               ftgr;
    /**
     * Shared by every instance and kept while the process lives. Each element is a Map with string
     * values under name, l, w, s, n and position. It is also the adapter's backing data, so each
     * change needs notifyDataSetChanged before it shows.
     */
    public static  ArrayList surfaceftlist     = new ArrayList();
    SimpleAdapter     adapter;
    TextView   surfacetext, areasinfo, ops;
    Map                   surfaceItem;
    public Intent        sa;
    MainSolve ms;
    /**
     * Index recorded by onItemClick and read when the request-2 result arrives, to pick the entry
     * to replace.
     */
    public int    clickedPosition;
    LinearLayout add, areas, oops;
    /**
     * Last total from Square. It starts at 0 and is written to InsolationWall.ftHollow even after
     * a cancelled result.
     */
    float  solveftarea;
    NumberFormat SK;
    ListView     listView;

    /**
     * Sums n times s over entries whose position is "+", which every entry added by this class
     * carries. For entries n="2", s="1.50" and n="1", s="3.00" the result is 2*1.5 + 1*3 = 6.0. An
     * empty list gives 0, and a value Float.parseFloat cannot read throws NumberFormatException.
     */
    public static float Square(ArrayList surfl) {
        surfl.size();
        float q         = 0;
        for (int i = 0; i < surfl.size(); i++) {
            if (((Map) surfl.get(i)).get("position").equals("+")) {
                q += (Float.parseFloat(((Map) surfl.get(i)).get("n").toString()) * Float.parseFloat(((Map) surfl.get(i)).get("s").toString()));
            }
        }
        return q;
    }

    /**
     * Resets the published area and both summary strings; the list itself is left as it is.
     */
    public static void surfclean() {
        InsolationWall.ftHollow = 0;
        InsolationWall.ftHollowList = "";
        SimpleFtHollowList.fthollows = "";
    }

    /**
     * Rebuilds the summary from scratch with one R.string.surface_storeft line per entry, then
     * copies the same text to InsolationWall.ftHollowList and fthollows; it must run after each
     * list change to keep those copies current.
     */
    public void Surfaces(ArrayList surfl) {
        surfacetext.setText("");
        for (int i = 0; i < surfl.size(); i++) {
            String name    = ((Map) surfl.get(i)).get("name").toString();
            String n = ((Map) surfl.get(i)).get("n").toString();
            String l   = ((Map) surfl.get(i)).get("l").toString();
            String w   = ((Map) surfl.get(i)).get("w").toString();
            String notice2 = getResources().getString(R.string.surface_storeft, name, n, l, w);
            surfacetext.append(notice2);
        }
        InsolationWall.ftHollowList = surfacetext.getText().toString();
        SimpleFtHollowList.fthollows = surfacetext.getText().toString();
    }

    /**
     * Request code 0 makes onActivityResult append the returned entry instead of replacing one.
     */
    public void add(View v) {
        this.sa.setFlags(0);
        startActivityForResult(this.sa, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent remarka) {
        super.onActivityResult(requestCode, resultCode, remarka);
        if (resultCode == RESULT_OK) {
            // A fresh map is built each time, so an edited entry is replaced by a new object
            // rather than changed in place.
            surfaceItem = new HashMap();
            surfaceItem.put("name", remarka.getStringExtra("name"));
            surfaceItem.put("l", remarka.getStringExtra("l"));
            surfaceItem.put("w", remarka.getStringExtra("w"));
            float areaFloat = remarka.getFloatExtra("s", 0);
            // A comma decimal mark from the formatter is turned into a dot so Float.parseFloat in
            // Square can read the value back; for example "2,50" becomes "2.50".
            String areaStr = ms.nF(areaFloat, 2).replace(",", ".");
            Log.d("SIMPLE_SURFACE", "areaStr = " + areaStr);
            surfaceItem.put("s", areaStr);
            surfaceItem.put("n", remarka.getStringExtra("n"));
            int position;
            if (requestCode == 0) {
                surfaceItem.put("position", "+");
                surfaceftlist.add(surfaceItem);
            }
            // An edit replaces the entry at clickedPosition only when that entry is marked "+";
            // otherwise the new map is dropped.
            if (requestCode == 2) {
                position = clickedPosition;
                if (((Map) surfaceftlist.get(position)).get("position").equals("+")) {
                    surfaceItem.put("position", "+");
                    surfaceftlist.set(position, surfaceItem);
                }
            }
            adapter.notifyDataSetChanged();
            // A successful add or edit leaves at least one entry, so the empty-state panels are
            // hidden and the totals panel is shown.
            oops.setVisibility(View.INVISIBLE);
            add.setVisibility(View.GONE);
            areas.setVisibility(View.VISIBLE);
            // Computed after the append or the replacement so the new entry is included.
            solveftarea = Square(surfaceftlist);
            Surfaces(surfaceftlist);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft, SK.format(solveftarea))));
        }
        // This also runs for cancelled results, so backing out of the input screen while the list
        // is empty closes this screen.
        if (adapter.getCount() == 0) {
            finish();
        }
        // Runs after cancelled results too and republishes the last computed total, which is 0 if
        // none has been computed yet.
        InsolationWall.ftHollow = solveftarea;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info gives the long-pressed row's position, which matches the index in
        // surfaceftlist because the adapter shows that list directly.
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            // Id 1 is the only item added in onCreateContextMenu, the delete entry.
            case 1:
                surfaceftlist.remove(acmi.position);
                solveftarea = Square(surfaceftlist);
                InsolationWall.ftHollow = solveftarea;
                Surfaces(surfaceftlist);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft, SK.format(solveftarea))));
                adapter.notifyDataSetChanged();
                // An empty list brings back the oops and add panels and hides the totals. Unlike
                // the empty case in onActivityResult, the screen stays open.
                if (adapter.getCount() != 0) {
                    oops.setVisibility(View.GONE);
                    add.setVisibility(View.GONE);
                    areas.setVisibility(View.VISIBLE);
                } else {
                    oops.setVisibility(View.VISIBLE);
                    add.setVisibility(View.VISIBLE);
                    areas.setVisibility(View.GONE);
                }
                return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lists_hollow_ft);

        ms = new MainSolve();
        add = findViewById(R.id.add);
        areas = findViewById(R.id.areas);
        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);
        // Totals are formatted in the device locale with at most three fraction digits; in an
        // English locale 6.0 shows as 6 and 1.23456 as 1.235.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);

        // One Intent is reused for adding and editing; onItemClick puts the selected entry's
        // values on it as extras before launching.
        this.sa = new Intent(this, Surface_FTarea.class);
        String[] from = new String[]{"name", "l", "w", "s", "n"};
        int[]    to   = new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n};
        // The adapter reads the static list directly and maps each key in from to the view id at
        // the same index in to.
        adapter = new SimpleAdapter(this, surfaceftlist, R.layout.surface_ftitem, from, to);
        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        registerForContextMenu(listView);
        oops = findViewById(R.id.oops);
        ops = findViewById(R.id.ops);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        ops.setTypeface(font);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Saved so the result for request code 2 knows which row to replace.
        this.clickedPosition = position;
        this.sa.putExtra("l", ((Map) surfaceftlist.get(position)).get("l").toString());
        this.sa.putExtra("w", ((Map) surfaceftlist.get(position)).get("w").toString());
        this.sa.putExtra("name", ((Map) surfaceftlist.get(position)).get("name").toString());
        this.sa.putExtra("n", ((Map) surfaceftlist.get(position)).get("n").toString());
        startActivityForResult(this.sa, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the static list survives this activity, reopening the screen with stored entries
        // recomputes and republishes the total. With an empty list, the layout's initial
        // visibility is kept.
        if (adapter.getCount() != 0) {
            oops.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            areas.setVisibility(View.VISIBLE);
            solveftarea = Square(surfaceftlist);
            InsolationWall.ftHollow = solveftarea;
            Surfaces(surfaceftlist);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft, SK.format(solveftarea))));
        }
    }
}
