/*
 * Keeps a shared static list of surface rows, each a map of name, l, w, s, n and position, and
 * shows it through a SimpleAdapter. It hands the summed area to BlockStroitelni, BlockRandom and
 * BrickWall through their static gr fields, and a text summary through their static hollows
 * fields. Rows come back from SurfaceItemCreate: request code 0 appends a row, request code 2
 * replaces the row at selectedIndex, and the context menu deletes one. After each change the area
 * is recomputed with Square, the summary is rebuilt with Surfaces, and both are pushed to the
 * other classes. onCreate opens the item form at once when BlockStroitelni.gr is zero.
 */
package calculate.willmaze.ru.build_calculate.additional.surface;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockRandom;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockStroitelni;
import calculate.willmaze.ru.build_calculate.brickBlock.BrickWall;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SurfaceListOld extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Summary text built by Surfaces and emptied by surfclean.
     */
    public static String hollows;
    public static float gr;
    private String type = "";
    CardView addSurfaceBtn;
    TextView areasinfo;
    TextView surfacetext;
    /**
     * Row being edited; it is saved in the instance state so that a request-code-2 result after
     * recreation replaces the right row.
     */
    public int selectedIndex;
    NumberFormat numberFormat;
    /**
     * One Intent is reused for every launch of SurfaceItemCreate, so extras put by an earlier
     * launch stay on it unless they are overwritten.
     */
    public Intent sa;
    float solvearea;
    /**
     * Static, so rows outlive this activity and every instance shares them; the adapter reads this
     * list directly, so changes appear only after notifyDataSetChanged.
     */
    public static ArrayList surfacelist = new ArrayList<Map<String, Object>>();
    ListView listView;
    SimpleAdapter listAdapter;
    private TextView titleText;
    Map pendingItem;
    LinearLayout oops;
    TextView ops;
    private ImageView backBtn;

    /**
     * Opens the item form straight away as an add with request code 0 when no area has been passed
     * to BlockStroitelni yet; the list length itself is not checked.
     */
    private void checkListLength(){
        if (BlockStroitelni.gr == 0){
            sa.putExtra("title", getTitle());
            sa.putExtra("type", type);
            startActivityForResult(sa, 0);
        }
    }

    /**
     * Reads the type extra into the field that add and checkListLength forward; if the extra is
     * missing, equals throws, the exception is caught, and the title stays empty.
     */
    private void prepareTitles() {
        try {
            final Intent intent = getIntent();
            type = intent.getStringExtra("type");
            if (type.equals("hollow")) {
                titleText.setText(getString(R.string.title_list_of_hollows));
            } else if (type.equals("surface")) {
                titleText.setText(getString(R.string.title_list_of_surfaces));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums n times s over rows marked "+" only, parsing both through toString because s is stored
     * as a Float and n as a String. Example: rows with n "2", s 1.5 and n "3", s 0.5 give 3.0 +
     * 1.5 = 4.5; an empty list gives 0.
     */
    public static float Square(ArrayList list) {
        int size = list.size();
        float squaresumm = 0;
        for (int i = 0; i < list.size(); i++) {
            if (((Map<String, Object>) list.get(i)).get("position").equals("+")) {
                squaresumm += Float.parseFloat(((Map<String, Object>) list.get(i)).get("n").toString()) * Float.parseFloat(((Map<String, Object>) list.get(i)).get("s").toString());
            }
        }
        return squaresumm;
    }

    /**
     * Resets the shared area and summary fields on all three calculators and on this class, so the
     * next visit starts from zero area and an empty summary; surfacelist itself is left untouched.
     */
    public static void surfclean(){
        BlockStroitelni.gr = 0;
        BlockRandom.gr = 0;
        BrickWall.gr = 0;
        BlockStroitelni.hollows = "";
        BlockRandom.hollows = "";
        BrickWall.hollows = "";
        hollows="";
    }

    /**
     * Rebuilds the summary by formatting each row's name, n, l and w through the surface_store
     * string and appending the results in list order. It then copies the same text to the three
     * calculators' hollows fields and to this class's own; an empty list leaves every summary
     * empty.
     */
    public void Surfaces(ArrayList list){
        surfacetext.setText("");
        for (int i = 0; i < list.size(); i++) {
            String name = ((Map<String, Object>) list.get(i)).get("name").toString();
            String n = ((Map<String, Object>) list.get(i)).get("n").toString();
            String l = ((Map<String, Object>) list.get(i)).get("l").toString();
            String w = ((Map<String, Object>) list.get(i)).get("w").toString();
            String surface = getResources().getString(R.string.surface_store, name, n, l, w);
            surfacetext.append(surface);
        }
        BlockStroitelni.hollows = surfacetext.getText().toString();
        BlockRandom.hollows = surfacetext.getText().toString();
        BrickWall.hollows = surfacetext.getText().toString();
        hollows=surfacetext.getText().toString();
    }


    /**
     * Clears the flag 2 that onItemClick leaves on the shared intent, and uses request code 0 so
     * that the result is appended.
     */
    public void add() {
        sa.setFlags(0);
        sa.putExtra("type", type);
        startActivityForResult(sa, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled form skips this block, so nothing is added and solvearea keeps its previous
        // value.
        if (resultCode == RESULT_OK) {
            pendingItem = new HashMap<String, Object>();
            pendingItem.put("name", data.getStringExtra("name"));
            pendingItem.put("l", data.getStringExtra("l"));
            pendingItem.put("w", data.getStringExtra("w"));
            // s arrives as a float while the other values stay strings, which is why Square parses
            // them through toString.
            pendingItem.put("s", data.getFloatExtra("s", 0.f));
            pendingItem.put("n", data.getStringExtra("n"));
            if (requestCode == 0) {
                pendingItem.put("position", "+");
                surfacelist.add(pendingItem);
            }
            // Replaces the edited row only if it is marked "+"; otherwise the new map is dropped,
            // while the totals below are still refreshed.
            if (requestCode == 2) {
                if (((Map<String, Object>) surfacelist.get(selectedIndex)).get("position").equals("+")) {
                    pendingItem.put("position", "+");
                    surfacelist.set(selectedIndex, pendingItem);
                }
            }
            listAdapter.notifyDataSetChanged();
            oops.setVisibility(View.INVISIBLE);
            solvearea = Square(surfacelist);
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
            IgluApp.addEvent("calc_func", "add_surface", "hollow_list");
        }

        // Closes when nothing is listed, for example when the form opened by checkListLength on an
        // empty list is cancelled.
        if (listAdapter.getCount() == 0) {
            finish();
        }

        // Runs whether or not a result was accepted, so the current solvearea is republished to
        // the three calculators.
        BlockStroitelni.gr = solvearea;
        BlockRandom.gr = solvearea;
        BrickWall.gr = solvearea;
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) { // pereklychatel po indexy u spiska
        // Item id 1 is the only entry added in onCreateContextMenu; acmi.position is the
        // long-pressed row.
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                surfacelist.remove(acmi.position);
                solvearea = Square(surfacelist);
                BlockStroitelni.gr = solvearea;
                BlockRandom.gr = solvearea;
                BrickWall.gr = solvearea;
                Surfaces(surfacelist);
                areasinfo.setVisibility(View.VISIBLE);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
                listAdapter.notifyDataSetChanged();
                // With rows left, the empty-state view oops is hidden; with none, it fades in over
                // 300 ms and the area line is hidden.
                if (listAdapter.getCount() != 0) {
                    oops.setAlpha(0);
                    oops.setVisibility(View.GONE);
                    areasinfo.setVisibility(View.VISIBLE);
                } else {
                    oops.setVisibility(View.VISIBLE);
                    oops.animate().alpha(1.0f).setDuration(300).start();
                    areasinfo.setVisibility(View.GONE); }
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_surfaces_list);
        // Restores the edited row index before a pending request-code-2 result arrives.
        if (savedInstanceState != null) selectedIndex = savedInstanceState.getInt("selectedIndex");

        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener((View v) -> {
            onBackPressed();
        });
        titleText = findViewById(R.id.titleText);
        titleText.setText("");
        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);
        addSurfaceBtn = findViewById(R.id.add_surface_btn);
        addSurfaceBtn.setOnClickListener((View view) -> add());
        numberFormat = NumberFormat.getInstance();
        // The area is shown with at most three decimals; for example, 2.34567 becomes 2.346 in the
        // device locale.
        numberFormat.setMaximumFractionDigits(3);
        sa = new Intent(this, SurfaceItemCreate.class);
        // The keys map row fields to item_hollow_metric views by position: name, l, w, s, n.
        listAdapter = new SimpleAdapter(this, surfacelist, R.layout.item_hollow_metric, new String[]{"name", "l", "w", "s", "n"}, new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n});
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        registerForContextMenu(listView);
        oops = findViewById(R.id.oops);
        ops = findViewById(R.id.ops);
        prepareTitles();

        // Must follow prepareTitles so that type is already on the field when it is put on the
        // intent.
        checkListLength();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedIndex", selectedIndex);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Sends the row's current values with request code 2 and flag 2; onActivityResult then
        // writes the result back at selectedIndex.
        selectedIndex = position;
        sa.putExtra("type", "hollow_edit");
        sa.putExtra("l", ((Map<String, Object>) surfacelist.get(position)).get("l").toString());
        sa.putExtra("w", ((Map<String, Object>) surfacelist.get(position)).get("w").toString());
        sa.putExtra("name", ((Map<String, Object>) surfacelist.get(position)).get("name").toString());
        sa.putExtra("n", ((Map<String, Object>) surfacelist.get(position)).get("n").toString());
        sa.setFlags(2);
        startActivityForResult(sa, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static list can already hold rows from an earlier visit, so the totals and summary
        // are rebuilt and republished here; with an empty list nothing changes.
        if (listAdapter.getCount() != 0) {
            oops.setVisibility(View.GONE);
            solvearea = Square(surfacelist);
            BlockStroitelni.gr = solvearea;
            BlockRandom.gr = solvearea;
            BrickWall.gr = solvearea;
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
        }
    }
}
