/*
 * Keeps a list of surfaces, each a map with name, l, w, s (area of one surface as a Float), n
 * (count as a String) and position. It adds and edits them through SurfaceItemCreate, using
 * request codes 0 and 2. After each add, edit, delete or resume, Square recomputes the total area
 * and Surfaces rebuilds the summary text. Both results are then copied into static fields of
 * several material calculators, so those screens read the current surfaces without receiving them
 * directly. The list is static and outlives the activity. When the list is empty the form opens at
 * once, and the activity finishes if a result comes back while the list is still empty.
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

import calculate.willmaze.ru.build_calculate.Materials.BrickGlue;
import calculate.willmaze.ru.build_calculate.Materials.FloorCemScreed;
import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.Materials.KnifingFiller;
import calculate.willmaze.ru.build_calculate.Materials.PaintConsumption;
import calculate.willmaze.ru.build_calculate.Materials.Plaster;
import calculate.willmaze.ru.build_calculate.Materials.PouredFloor;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class SurfaceList extends AppCompatActivity implements AdapterView.OnItemClickListener{
    /**
     * The adapter binds directly to this list, so every change must be followed by
     * notifyDataSetChanged.
     */
    public static ArrayList surfaceItemsArray = new ArrayList<>();
    /**
     * One intent is reused for both create and edit. Extras from an earlier edit stay on it, but
     * flags 0 stops the form from prefilling them.
     */
    public Intent startCreateEditIntent;
    /**
     * Row being edited; saved to the bundle so an edit result after recreation replaces the right
     * entry.
     */
    public int selectedIndex;

    private Map currentItem;
    private SimpleAdapter adapter;

    TextView areasinfo, ops;
    public static String surfaces;
    public static float gr;
    private LinearLayout oops;
    CardView addSurfaceBtn;
    /**
     * Last total computed by Square; it is pushed to the calculators even when nothing changed.
     */
    float solvearea;

    /**
     * Formats the total with at most three fraction digits, using the default locale.
     */
    NumberFormat SK;

    /**
     * Adds n * s for each entry whose position is "+". For example, {s=3.0, n="2"} and {s=1.5,
     * n="1"} give 6.0 + 1.5 = 7.5. Both values go through toString because n is stored as a String
     * and s as a Float. An empty list returns 0.
     */
    public static float  Square(ArrayList surfaceItemsArray) {
        int n = surfaceItemsArray.size();

        float sum = 0.0f;
        int i = 0;
        for (i = 0; i < surfaceItemsArray.size(); i++) {
            if (((Map) surfaceItemsArray.get(i)).get("position").equals("+")) {
                sum += Float.parseFloat(((Map) surfaceItemsArray.get(i)).get("n").toString()) * (Float.parseFloat(((Map) surfaceItemsArray.get(i)).get("s").toString()));
            }
        }
        return sum;
    }

    TextView surfacetext;
    /**
     * Rebuilds the summary with one formatted resource line per entry, in list order with the
     * arguments name, n, l, w. It then copies the same text into each calculator's list field and
     * into surfaces; an empty list yields an empty string everywhere.
     */
    private void Surfaces(ArrayList surfaceItemsArray) {

        surfacetext.setText("");

        String n, l, w, name;

        for (int i = 0; i < surfaceItemsArray.size(); i++) {

            name = ((Map) surfaceItemsArray.get(i)).get("name").toString();

            n = ((Map) surfaceItemsArray.get(i)).get("n").toString();
            l = ((Map) surfaceItemsArray.get(i)).get("l").toString();
            w = ((Map) surfaceItemsArray.get(i)).get("w").toString();

            String text = getResources().getString(R.string.surface_store, name, n, l, w);
            surfacetext.append(text);
        }

        InsolationWall.siSurfaceList = surfacetext.getText().toString();
        Gruntovka.surfacesList = surfacetext.getText().toString();
        PaintConsumption.siSurfaceList = surfacetext.getText().toString();
        Plaster.surfacesList = surfacetext.getText().toString();
        BrickGlue.surfacesList = surfacetext.getText().toString();
        FloorCemScreed.surfacesList = surfacetext.getText().toString();
        PouredFloor.surfacesList = surfacetext.getText().toString();
        KnifingFiller.surfacesList = surfacetext.getText().toString();
        surfaces = surfacetext.getText().toString();
    }


    /**
     * Flags 0 opens the form blank, and request code 0 makes onActivityResult append the returned
     * item.
     */
    private void addNewSurfaceItem(){
        startCreateEditIntent.setFlags(0);
        startCreateEditIntent.putExtra("type", "create");
        startActivityForResult(startCreateEditIntent, 0);
    }

    /**
     * Called at the end of onCreate, so opening the screen with no surfaces goes straight to the
     * form.
     */
    private void checkListLength(){
        if (surfaceItemsArray.isEmpty()) addNewSurfaceItem();
    }


    /**
     * Empties the shared list and resets the total. It then sends the now empty text to every
     * calculator and switches the view to the empty state.
     */
    private void clearList(){
        Timber.d("HOLLOW_LIST -> clearList");
        surfaceItemsArray.clear();
        solvearea = 0;
        Surfaces(surfaceItemsArray);
        useInClacBtn.setText(R.string.menu_back);
        refreshAfterDelete();
    }

    /**
     * Resets the calculators' area and text fields only; it leaves surfaceItemsArray untouched, so
     * the clear button also calls clearList.
     */
    public static void clearSurfaceList(){
        InsolationWall.siSurface = 0;
        Gruntovka.gr = 0;
        PaintConsumption.siSurface = 0;
        Plaster.gr = 0;
        BrickGlue.gr = 0;
        PouredFloor.gr = 0;
        FloorCemScreed.gr = 0;
        KnifingFiller.gr = 0;

        InsolationWall.siSurfaceList = "";
        Gruntovka.surfacesList = "";
        PaintConsumption.siSurfaceList = "";
        Plaster.surfacesList = "";
        BrickGlue.surfacesList = "";
        FloorCemScreed.surfacesList = "";
        PouredFloor.surfacesList = "";
        KnifingFiller.surfacesList = "";
        surfaces = "";
    }

    /**
     * Shows the total and fades out the empty-state panel when rows remain; otherwise it fades the
     * panel in and hides the total.
     */
    private void refreshAfterDelete(){
        adapter.notifyDataSetChanged();
        if (adapter.getCount() != 0) {
            Timber.d("SURFACE_LIST -> refreshAfterDel -> list not empty");
            areasinfo.setVisibility(View.VISIBLE);
            oops.animate().alpha(0f).setDuration(300).start();
        } else {
            Timber.d("SURFACE_LIST -> refreshAfterDel -> list is empty");
            oops.animate().alpha(1f).setDuration(300).start();
            areasinfo.setVisibility(View.GONE);
        }
    }


    private ListView listView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A non-OK result skips the list update but still reaches the empty check and the
        // calculator assignments below.
        if (resultCode == RESULT_OK) {
            currentItem = new HashMap();

            currentItem.put("name", intent.getStringExtra("name"));
            currentItem.put("l", intent.getStringExtra("l"));
            currentItem.put("w", intent.getStringExtra("w"));
            // Falls back to 0 if the area extra is missing.
            currentItem.put("s", intent.getFloatExtra("s", 0));
            currentItem.put("n", intent.getStringExtra("n"));

            if (requestCode == 0) {

                currentItem.put("position", "+");
                surfaceItemsArray.add(currentItem);
            }

            if (requestCode == 2){
                // Every entry added here gets position "+", so an edit replaces the entry at
                // selectedIndex with the new map.
                if (((Map)surfaceItemsArray.get(selectedIndex)).get("position").equals("+")){
                    currentItem.put("position", "+");
                    surfaceItemsArray.set(selectedIndex, currentItem);
                }
            }
            adapter.notifyDataSetChanged();
            oops.animate().alpha(0f).setDuration(300).start();

            // The total and text are computed after an edit replaced its entry. onResume, called
            // after this method, recomputes them from the same list.
            solvearea = Square(surfaceItemsArray);

            Surfaces(surfaceItemsArray);

            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));

            IgluApp.addEvent("calc_func", "add_surface", "surfaceArray");
        }
        // Covers cancelling the form that opened automatically on an empty list: the activity
        // closes instead of showing an empty screen.
        if (adapter.getCount() == 0) {
            finish();
        }

        // Runs on every result, pushing the current total even when nothing was added.
        InsolationWall.siSurface = solvearea;
        Gruntovka.gr = solvearea;
        Plaster.gr = solvearea;
        BrickGlue.gr = solvearea;
        PouredFloor.gr = solvearea;
        FloorCemScreed.gr = solvearea;
        KnifingFiller.gr = solvearea;
        PaintConsumption.siSurface = solvearea;

    }
    @Override // from Activity
    public boolean onContextItemSelected(MenuItem item) {
        // acmi.position is the index of the long-pressed row, which matches its index in the list.
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            // Id 1 is the only item added in onCreateContextMenu.
            case 1:
                surfaceItemsArray.remove(acmi.position);

                // Recomputes the total from the shortened list before sending it to the
                // calculators.
                Gruntovka.gr = solvearea = Square(surfaceItemsArray);
                InsolationWall.siSurface = solvearea;
                PaintConsumption.siSurface = solvearea;
                Plaster.gr = solvearea;
                BrickGlue.gr = solvearea;
                FloorCemScreed.gr = solvearea;
                PouredFloor.gr = solvearea;
                KnifingFiller.gr = solvearea;

                Surfaces(surfaceItemsArray);

                // Shown here first; refreshAfterDelete hides it again if the removal left the list
                // empty.
                areasinfo.setVisibility(View.VISIBLE);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
                refreshAfterDelete();
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    private TextView useInClacBtn, clearBtn;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_surface_list);
        // Restored before any result can arrive, so an edit started before recreation still
        // targets its row.
        if (savedInstanceState != null) selectedIndex = savedInstanceState.getInt("selectedIndex");

        this.backBtn = this.findViewById(R.id.backBtn);
        this.backBtn.setOnClickListener((v) -> onBackPressed());

        this.clearBtn = this.findViewById(R.id.clear_btn);
        this.clearBtn.setOnClickListener((v) -> {
            // Calculators are reset first, then clearList empties the list and refreshes the view.
            clearSurfaceList();
            clearList();
        });

        this.useInClacBtn = this.findViewById(R.id.user_in_calc_btn);
        this.useInClacBtn.setOnClickListener((v) -> onBackPressed());

        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);

        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener((v) -> addNewSurfaceItem());

        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);

        startCreateEditIntent = new Intent(SurfaceList.this, SurfaceItemCreate.class);

        // Each key in the array feeds the view id at the same position, so the two arrays must
        // stay in the same order.
        adapter = new SimpleAdapter(this, surfaceItemsArray, R.layout.surface_item, new String[]{"name", "l", "w", "s", "n"}, new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n});
        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        registerForContextMenu(listView);

        oops = findViewById(R.id.oops);
        ops = findViewById(R.id.ops);
        // Runs after all views exist, because the result of the opened form touches adapter and
        // oops.
        checkListLength();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedIndex", selectedIndex);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Group 0, item id 1, which is the id onContextItemSelected checks for deletion.
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the row and copies its strings into the shared intent. Flags 2 makes the form
        // prefill, and request code 2 makes the result replace that row.
        selectedIndex = position;
        startCreateEditIntent.putExtra("type", "edit");
        startCreateEditIntent.putExtra("l", ((Map)surfaceItemsArray.get(position)).get("l").toString());
        startCreateEditIntent.putExtra("w", ((Map)surfaceItemsArray.get(position)).get("w").toString());
        startCreateEditIntent.putExtra("name", ((Map)surfaceItemsArray.get(position)).get("name").toString());
        startCreateEditIntent.putExtra("n", ((Map)surfaceItemsArray.get(position)).get("n").toString());
        startCreateEditIntent.setFlags(2);
        startActivityForResult(startCreateEditIntent, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the total and summary work on every return to this screen; with an empty list
        // nothing here is updated.
        if (adapter.getCount() != 0) {
            oops.animate().alpha(0f).setDuration(300).start();

            InsolationWall.siSurface = solvearea = Square(surfaceItemsArray);
            Gruntovka.gr = solvearea;
            PaintConsumption.siSurface = solvearea;
            Plaster.gr = solvearea;
            BrickGlue.gr = solvearea;
            FloorCemScreed.gr = solvearea;
            PouredFloor.gr = solvearea;
            KnifingFiller.gr = solvearea;

            Surfaces(surfaceItemsArray);

            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, SK.format(solvearea))));
        }
    }
}
