/*
 * Maintains a static list of surface entries (name, l, w, n and area s), displays it with a
 * SimpleAdapter, and publishes the total area to InsolationWall.siHollow and a text summary to
 * InsolationWall.siHollowList. Entries are added through SimpleAreaCreate with request code 0 and
 * edited with code 2 after a row click. onActivityResult and the context-menu delete recompute the
 * total with Square and rebuild the text with Surfaces. When onCreate finds
 * InsolationWall.siHollow at 0 it opens the input screen at once, and cancelling that screen with
 * an empty list closes this one. The static list outlives the activity, and onResume recalculates
 * from it.
 */
package calculate.willmaze.ru.build_calculate.Lists.hollow_list;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Lists.surface_list.SimpleAreaCreate;
import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimpleHollowList extends AppCompatActivity implements AdapterView.OnItemClickListener {

    public static String               hollows;
    public static float                gr;
    /**
     * Static, so entries survive recreation of this activity. It is also the adapter's data, so
     * each change is followed by notifyDataSetChanged.
     */
    public static ArrayList surfacelist   = new ArrayList();
    SimpleAdapter             adapter;
    TextView           ops, surfacetext, areasinfo;
    CardView addHollowsBtn;
    Map                surfaceItem;
    public Intent             sa;
    /**
     * Written by onItemClick and read in onActivityResult for request code 2, to pick the row to
     * replace.
     */
    public int 		   clickedPosition;
    LinearLayout oops;
    /**
     * Last result of Square, published to InsolationWall.siHollow; it stays 0 until the first
     * computation.
     */
    float    solvearea;
    MainSolve ms;
    NumberFormat SK;
    ListView   listView;

    /**
     * Total area as the sum of n times s over entries marked "+", which covers every entry this
     * class stores. Two entries n="3", s="2.00" and n="1", s="0.50" give 3*2 + 1*0.5 = 6.5, and an
     * empty list gives 0. Values go through Float.parseFloat, so they need a dot as the decimal
     * mark.
     */
    public static float Square(ArrayList surfl) {
        surfl.size();
        float q = 0;
        for (int i = 0; i < surfl.size(); i++) {
            if (((Map) surfl.get(i)).get("position").equals("+")) {
                q += (Float.parseFloat(((Map) surfl.get(i)).get("n").toString()) * Float.parseFloat(((Map) surfl.get(i)).get("s").toString()));
            }
        }
        return q;
    }

    /**
     * The try block absorbs the NullPointerException thrown when getSupportActionBar returns null;
     * the screen then simply has no up arrow.
     */
    private void setupActionBar() {
        try {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the published area and the hollows text; the list is left untouched.
     */
    public static void surfclean() {
        InsolationWall.siHollow = 0;
        SimpleHollowList.hollows = "";
    }

    /**
     * Clears the summary view and appends one R.string.surface_store line per entry, then hands
     * the full text to InsolationWall.siHollowList and hollows. It must run after every list
     * change to keep those copies current.
     */
    public void Surfaces(ArrayList surfl) {
        surfacetext.setText("");
        for (int i = 0; i < surfl.size(); i++) {
            String name    = ((Map) surfl.get(i)).get("name").toString();
            String n = ((Map) surfl.get(i)).get("n").toString();
            String l   = ((Map) surfl.get(i)).get("l").toString();
            String w   = ((Map) surfl.get(i)).get("w").toString();
            String notice2 = getResources().getString(R.string.surface_store, name, n, l, w);
            surfacetext.append(notice2);
        }
        InsolationWall.siHollowList = surfacetext.getText().toString();
        SimpleHollowList.hollows = surfacetext.getText().toString();
    }

    /**
     * Launched with request code 0 so the result is appended. setFlags(0) clears the flags value
     * that onItemClick sets on the shared Intent.
     */
    public void add() {
        this.sa.setFlags(0);
        startActivityForResult(this.sa, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent remarka) {
        super.onActivityResult(requestCode, resultCode, remarka);
        if (resultCode == RESULT_OK) {
            surfaceItem = new HashMap();
            surfaceItem.put("name", remarka.getStringExtra("name"));
            surfaceItem.put("l", remarka.getStringExtra("l"));
            surfaceItem.put("w", remarka.getStringExtra("w"));
            float areaFloat = remarka.getFloatExtra("s", 0);
            // A comma decimal mark from the formatter is swapped for a dot, so "1,25" is stored as
            // "1.25" and Square can parse it.
            String areaStr = ms.nF(areaFloat, 2).replace(",", ".");
            Log.d("SIMPLE_SURFACE", "areaStr = " + areaStr);
            surfaceItem.put("s", areaStr);
            surfaceItem.put("n", remarka.getStringExtra("n"));
            if (requestCode == 0) {
                surfaceItem.put("position", "+");
                surfacelist.add(surfaceItem);
            }
            // An edit is applied only if the entry at clickedPosition is marked "+"; if not, the
            // new map is discarded.
            if (requestCode == 2) {
                if (((Map) surfacelist.get(clickedPosition)).get("position").equals("+")) {
                    surfaceItem.put("position", "+");
                    surfacelist.set(clickedPosition, surfaceItem);
                }
            }
            adapter.notifyDataSetChanged();
            oops.setVisibility(View.INVISIBLE);
            // Computed after the append or the replacement so the new entry is included.
            solvearea = Square(surfacelist);
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
        }
        // Reached for cancelled results too, so dismissing the input screen opened by onCreate
        // while nothing is stored closes this list as well.
        if (adapter.getCount() == 0) {
            finish();
        }
        // Runs on every result, cancelled ones included, so the last total is republished.
        InsolationWall.siHollow = solvearea;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                // acmi.position is the long-pressed row, which equals the list index because the
                // adapter shows surfacelist unchanged.
                surfacelist.remove(acmi.position);
                solvearea = Square(surfacelist);
                InsolationWall.siHollow = solvearea;
                Surfaces(surfacelist);
                areasinfo.setVisibility(View.VISIBLE);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
                adapter.notifyDataSetChanged();
                // After the last entry is removed, the empty-state panel returns and the total is
                // hidden; the screen is not closed here.
                if (adapter.getCount() != 0) {
                    oops.setVisibility(View.GONE);
                    areasinfo.setVisibility(View.VISIBLE);
                } else
                    {
                    oops.setVisibility(View.VISIBLE);
                    areasinfo.setVisibility(View.GONE);
                }
                return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hollows_list);
        setupActionBar();
        ms = new MainSolve();
        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);
        addHollowsBtn = findViewById(R.id.add_hollows);
        // The card calls add(), which launches the input screen with request code 0.
        addHollowsBtn.setOnClickListener((v) -> add());
        SK = NumberFormat.getInstance();
        // Totals are shown in the device locale with at most three fraction digits.
        SK.setMaximumFractionDigits(3);

        this.sa = new Intent(this, SimpleAreaCreate.class);
        // A zero total means nothing is stored yet, so the input screen opens straight away with
        // this screen's title as an extra. Its result arrives only after onCreate has returned, so
        // the adapter created below exists by then.
        if (InsolationWall.siHollow == 0){
            this.sa.putExtra("title", getTitle());
            startActivityForResult(this.sa, 0);
        }
        String[] from = new String[]{"name", "l", "w", "s", "n"};
        int[]    to   = new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n};
        // Binds each entry's value under each key in from to the view whose id sits at the same
        // index in to.
        adapter = new SimpleAdapter(this, surfacelist, R.layout.surface_item, from, to);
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
        this.clickedPosition = position;
        this.sa.putExtra("l", ((Map) surfacelist.get(position)).get("l").toString());
        this.sa.putExtra("w", ((Map) surfacelist.get(position)).get("w").toString());
        this.sa.putExtra("name", ((Map) surfacelist.get(position)).get("name").toString());
        this.sa.putExtra("n", ((Map) surfacelist.get(position)).get("n").toString());
        // The flags value set here stays on the shared Intent until add resets it with
        // setFlags(0).
        this.sa.setFlags(2);
        startActivityForResult(this.sa, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Entries kept in the static list from an earlier visit are re-totalled and republished on
        // each resume; an empty list leaves the layout's initial state.
        if (adapter.getCount() != 0) {
            oops.setVisibility(View.GONE);
            solvearea = Square(surfacelist);
            InsolationWall.siHollow = solvearea;
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
        }
    }
}
