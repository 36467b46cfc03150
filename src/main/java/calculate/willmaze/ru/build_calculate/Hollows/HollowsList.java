/*
 * Keeps a list of wall openings, each a map with name, l, w, s, n and position, shows it in a list
 * view and totals the openings' area. New entries come from add() or open automatically on the
 * first visit, and edits come from a row tap. Both launch the shared intent sa, and
 * onActivityResult inserts or replaces the returned entry. After each change, Square sums the area
 * and Surfaces builds a text summary, and both are copied into static gr and hollows fields of
 * BlockStroitelni, BlockRandom and KirpicStena. The list is static, so it outlives this activity.
 */
package calculate.willmaze.ru.build_calculate.Hollows;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockRandom;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockStroitelni;
import calculate.willmaze.ru.build_calculate.brickBlock.KirpicStena;
import calculate.willmaze.ru.build_calculate.surfaces.Surface_area;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HollowsList extends AppCompatActivity {
    /**
     * Static, so entries persist between visits to this screen; the adapter is bound to this same
     * list object.
     */
    public static ArrayList<Map<String, Object>> surfacelist = new ArrayList<>();
    ListView listView;
    SimpleAdapter adapter;
    Map<String, Object> currentSurface;
    public Intent sa;
    public static float gr;
    public static String hollows;
    /**
     * Written by HollowClick on a row tap and read in onActivityResult to find the row to replace
     * for request code 2.
     */
    public int selectedIndex;
    TextView surfacetext, areasinfo, ops;
    float solvearea;
    LinearLayout oops;
    CardView addHollowsBtn;
    NumberFormat areaFormat;
    AdapterView.OnItemClickListener itemClickListener = new HollowClick(this);

    /**
     * Adds n × s for every entry whose position is "+", reading both through toString so that a
     * String n and a Float s both parse. Entries n="2", s=1.08 and n="1", s=0.5 give 2.66. Each
     * entry must contain a position key.
     */
    public static float Square(ArrayList<Map<String, Object>> ss) {
        float scl;

        float plus = 0;
        for (int s = 0; s < ss.size(); s++) {
            if (ss.get(s).get("position").equals("+")) {
                plus += Float.parseFloat(
                        ss.get(s).get("n").toString())
                        * Float.parseFloat(ss.get(s).get("s").toString());
            }
        }
        scl = plus;
        return scl;
    }

    private void setupActionBar() {
        try {
            getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the totals and summary text in the three calculators and in this class's hollows,
     * leaving surfacelist as it is.
     */
    public static void surfclean() {
        BlockStroitelni.gr = 0;
        BlockRandom.gr = 0;
        KirpicStena.gr = 0;
        BlockStroitelni.hollows = "";
        BlockRandom.hollows = "";
        KirpicStena.hollows = "";
        hollows = "";
    }

    /**
     * Rebuilds the summary from scratch with one formatted surface_store line per entry (name,
     * count, length, width), then copies the whole text to every hollows field.
     */
    public void Surfaces(ArrayList<Map<String, Object>> nnn) {
        surfacetext.setText("");
        for (int c = 0; c < nnn.size(); c++) {
            String nm = nnn.get(c).get("name").toString();
            String nl = nnn.get(c).get("n").toString();
            String ll = nnn.get(c).get("l").toString();
            String lw = nnn.get(c).get("w").toString();
            String surfstorre = getResources()
                    .getString(R.string.surface_store, nm, nl, ll, lw);

            surfacetext.append(surfstorre);

        }

        BlockStroitelni.hollows = surfacetext.getText().toString();
        BlockRandom.hollows = surfacetext.getText().toString();
        KirpicStena.hollows = surfacetext.getText().toString();
        hollows = surfacetext.getText().toString();

    }

    public void add() {
        // Flags go back to 0 because HollowClick leaves value 2 on this shared intent; request
        // code 0 marks the result as a new entry.
        sa.setFlags(0);
        startActivityForResult(sa, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            currentSurface = new HashMap<>();
            currentSurface.put("name", data.getStringExtra("name"));
            currentSurface.put("l", data.getStringExtra("l"));
            currentSurface.put("w", data.getStringExtra("w"));
            // The area arrives as a float extra and defaults to 0 when absent; the other values
            // stay strings.
            currentSurface.put("s", data.getFloatExtra("s", 0));
            currentSurface.put("n", data.getStringExtra("n"));
            // Добавляем запись в список

            if (requestCode == 0) {
                currentSurface.put("position", "+");
                surfacelist.add(currentSurface);
            }
            // Request code 2 replaces the row at selectedIndex with the fresh map and marks it "+"
            // again so Square still counts it.
            if (requestCode == 2 && surfacelist.get(selectedIndex).get("position").equals("+")) {  // Редактирование элемента
                currentSurface.put("position", "+"); // Сохраняем позицию
                surfacelist.set(selectedIndex, currentSurface);
            }
            adapter.notifyDataSetChanged();
            oops.setVisibility(View.INVISIBLE);
            solvearea = Square(surfacelist);
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area,
                    areaFormat.format(solvearea))));
        }
        // Runs for any result, so cancelling the automatic first entry while the list is empty
        // also closes this screen.
        if (adapter.getCount() == 0) {
            finish();
        }
        // Also runs when the result is not OK, copying whatever total this instance last computed;
        // onResume, which follows, recomputes it when the list is non-empty.
        BlockStroitelni.gr = solvearea;
        BlockRandom.gr = solvearea;
        KirpicStena.gr = solvearea;
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi =
                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                // acmi.position indexes surfacelist directly because the adapter shows that list
                // in order.
                surfacelist.remove(acmi.position);
                solvearea = Square(surfacelist);
                BlockStroitelni.gr = solvearea;
                BlockRandom.gr = solvearea;
                KirpicStena.gr = solvearea;
                Surfaces(surfacelist);
                areasinfo.setVisibility(View.VISIBLE);
                areasinfo.setText(Html
                        .fromHtml(getString(R.string.hollow_solve_area, areaFormat.format(solvearea))));
                adapter.notifyDataSetChanged();
                // With rows left, the empty-state view is hidden; after the last row is removed,
                // it fades in over 300 ms and the total is hidden.
                if (adapter.getCount() != 0) {
                    oops.setAlpha(0.0f);
                    oops.setVisibility(View.GONE);
                    areasinfo.setVisibility(View.VISIBLE);
                } else {
                    oops.setVisibility(View.INVISIBLE);
                    oops.animate().alpha(1.0f).setDuration(300).start();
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
        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);
        addHollowsBtn = findViewById(R.id.add_hollows);

        addHollowsBtn.setOnClickListener(v -> add());

        areaFormat = NumberFormat.getInstance();
        areaFormat.setMaximumFractionDigits(3);


        sa = new Intent(this, Surface_area.class);
        // A zero total in BlockStroitelni is taken to mean there are no openings yet, so the entry
        // screen opens at once with request code 0. Its result arrives only after onCreate
        // returns, so the adapter and views below are ready by then.
        if (BlockStroitelni.gr == 0) {
            sa.putExtra("title", getTitle());
            startActivityForResult(sa, 0);
        }
        // Maps the keys name, l, w, s and n to the row views; because it wraps the static list,
        // changes made here are followed by notifyDataSetChanged.
        adapter = new SimpleAdapter(this, surfacelist, R.layout.surface_item, new String[]{"name", "l", "w", "s", "n"},
                new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n});

        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        registerForContextMenu(listView);
        oops = findViewById(R.id.oops);
        ops = findViewById(R.id.ops);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        ops.setTypeface(typeFace);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Item id 1 is the delete entry handled in onContextItemSelected.
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the total and summary when the list already holds entries, including ones kept
        // from an earlier visit because the list is static.
        if (adapter.getCount() != 0) {
            oops.setVisibility(View.GONE);
            BlockStroitelni.gr = solvearea = Square(surfacelist);
            BlockRandom.gr = solvearea;
            KirpicStena.gr = solvearea;
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area,
                    areaFormat.format(solvearea))));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
