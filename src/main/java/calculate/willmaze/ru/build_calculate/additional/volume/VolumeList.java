/*
 * Keeps a list of hollow entries, each a Map with the keys name, l, w, t, n, s, v and position, in
 * a static list that the SimpleAdapter shows directly. New and edited entries come back from
 * VolumeItemCreate through onActivityResult, with request code 0 for create and 2 for edit; rows
 * are deleted through the context menu. After each change, Square and Volume recompute the summed
 * area and volume, and the results are copied into the static areavol and svol fields of the five
 * material classes. Surfaces builds a text description that is copied into their volhollows
 * fields. clearVolumeList zeroes those shared fields, and clearList empties the list itself.
 */
package calculate.willmaze.ru.build_calculate.additional.volume;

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
import calculate.willmaze.ru.build_calculate.Materials.KnifingFiller;
import calculate.willmaze.ru.build_calculate.Materials.Plaster;
import calculate.willmaze.ru.build_calculate.Materials.PouredFloor;
import calculate.willmaze.ru.build_calculate.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class VolumeList extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Static, so entries outlive a single activity instance. The adapter is bound to this exact
     * list, so every change to it must be followed by notifyDataSetChanged.
     */
    public static ArrayList volumeItemsArray = new ArrayList();
    /**
     * Holds the last text built by Surfaces; clearVolumeList resets it to empty.
     */
    public static String volumes;
    public static float areavol;
    public static float svol;
    /**
     * Index of the row being edited. It is saved in onSaveInstanceState so that the edit result
     * can still find its row after the activity is recreated.
     */
    public int selectedPosition;

    private SimpleAdapter volumeListAdapter;
    private Map volumeItemMap;
    private TextView useInClacBtn;

    private ListView volumeListView;
    private ImageView backBtn;
    private TextView clearBtn;
    private TextView surfacetext;
    private TextView areasinfo;
    private CardView addSurfaceBtn;
    private LinearLayout oops;
    private TextView ops;

    /**
     * Totals from the last Square and Volume calls. They are pushed to the material classes on
     * each result, on each delete and on each resume.
     */
    float solvearea;
    float solvevolume;
    NumberFormat numberFormat;
    /**
     * One intent is reused for both create and edit launches, so extras from an earlier edit stay
     * on it; a create overrides only type and the flags.
     */
    public Intent startCreateEditIntent;

    public VolumeList() {
    }

    /**
     * Sums n times s over entries whose position is "+". Both values are parsed via toString, so n
     * can be stored as a String and s as a Float. Example: entries (n "2", s 1.5) and (n "1", s
     * 3.0) give 2*1.5 + 1*3.0 = 6.0. An empty list gives 0, and a non-numeric n throws
     * NumberFormatException.
     */
    public static float Square(ArrayList data) {
        int num = data.size();
        float sum = 0;
        for (int i = 0; i < data.size(); i++) {
            if (((Map) data.get(i)).get("position").equals("+")) {
                float localSquareValue = Float.parseFloat(((Map) data.get(i)).get("n").toString()) * Float.parseFloat(((Map) data.get(i)).get("s").toString());
                sum = sum + localSquareValue;
            }
        }

        return sum;
    }

    /**
     * Rebuilds surfacetext from the surface_volstore format, filled with each entry's name, n, l,
     * w and t. It then copies the full text into the five material classes' volhollows and into
     * volumes, so all of them hold the same description; an empty list leaves them all empty.
     */
    private void Surfaces(ArrayList data) {
        surfacetext.setText("");
        for (int i = 0; i < data.size(); i++) {
            String name = ((Map) data.get(i)).get("name").toString();
            String countHollows = ((Map) data.get(i)).get("n").toString();
            String lengths = ((Map) data.get(i)).get("l").toString();
            String widths = ((Map) data.get(i)).get("w").toString();
            String heights = ((Map) data.get(i)).get("t").toString();
            String textDesk;
            textDesk = getResources().getString(R.string.surface_volstore, name, countHollows, lengths, widths, heights);
            surfacetext.append(textDesk);
        }
        Plaster.volhollows = surfacetext.getText().toString();
        BrickGlue.volhollows = surfacetext.getText().toString();
        FloorCemScreed.volhollows = surfacetext.getText().toString();
        PouredFloor.volhollows = surfacetext.getText().toString();
        KnifingFiller.volhollows = surfacetext.getText().toString();
        volumes = surfacetext.getText().toString();
    }

    /**
     * Works like Square but uses the per-entry volume v: entries (n "3", v 0.2) and (n "1", v 0.4)
     * give 3*0.2 + 1*0.4 = 1.0.
     */
    public static float Volume(ArrayList data) {
        int num = data.size();
        float sum = 0;
        for (int i = 0; i < data.size(); i++) {
            if (((Map) data.get(i)).get("position").equals("+")) {
                float itemVolume = Float.parseFloat(((Map) data.get(i)).get("n").toString()) * Float.parseFloat(((Map) data.get(i)).get("v").toString());
                sum = sum + itemVolume;
            }
        }
        return sum;
    }

    /**
     * Request code 0 marks a create in onActivityResult. Resetting the flags to 0 clears the
     * write-permission flag that an edit launch sets on the shared intent.
     */
    private void addNewVolumeItem() {
        startCreateEditIntent.setFlags(0);
        startCreateEditIntent.putExtra("type", "create");
        startActivityForResult(startCreateEditIntent, 0);
    }

    /**
     * Called from onCreate, so an empty list opens the create screen immediately.
     */
    private void checkListLength() {
        if (volumeItemsArray.isEmpty()) {
            addNewVolumeItem();
        }
    }

    /**
     * Empties the shared list and the totals, rewrites the description (now empty) and resets the
     * button label, then refreshes the empty-state view. The material classes' areavol and svol
     * are not touched here; the clear button calls clearVolumeList first to reset them.
     */
    private void clearList() {
        Timber.d("HOLLOW_LIST -> clearList");
        volumeItemsArray.clear();
        solvearea = 0;
        solvevolume = 0;
        Surfaces(volumeItemsArray);

        useInClacBtn.setText(R.string.menu_back);

        refreshAfterDelete();
    }

    /**
     * Resets the shared values in the material classes and volumes without touching the list or
     * any views, which is why it can be static.
     */
    public static void clearVolumeList() {
        Plaster.areavol = 0;
        Plaster.svol = 0;

        KnifingFiller.areavol = 0;
        KnifingFiller.svol = 0;

        FloorCemScreed.areavol = 0;
        FloorCemScreed.svol = 0;

        PouredFloor.areavol = 0;
        PouredFloor.svol = 0;

        BrickGlue.areavol = 0;
        BrickGlue.svol = 0;

        Plaster.volhollows = "";
        KnifingFiller.volhollows = "";
        FloorCemScreed.volhollows = "";
        PouredFloor.volhollows = "";
        BrickGlue.volhollows = "";
        volumes = "";
    }

    /**
     * Notifies the adapter, then fades the empty placeholder in or out by row count and hides the
     * totals line when no rows remain.
     */
    private void refreshAfterDelete() {
        volumeListAdapter.notifyDataSetChanged();
        int count = volumeListAdapter.getCount();
        if (count != 0) {
            Timber.d("VOLUME_LIST -> refreshAfterDel -> list not empty");
            areasinfo.setVisibility(View.VISIBLE);
            oops.animate().alpha(0).setDuration(300).start();
        } else {
            Timber.d("VOLUME_LIST -> refreshAfterDel -> list is empty");
            oops.animate().alpha(1).setDuration(300).start();
            areasinfo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new entry Map from the returned extras: s and v arrive as floats (default 0) and
     * the rest as strings. Code 0 appends the entry with position "+". Code 2 replaces the row at
     * selectedPosition only if that row is "+". The totals and the description are then
     * recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String temp = "";
        if (resultCode == RESULT_OK) {
            volumeItemMap = new HashMap();
            temp = data.getStringExtra("name");
            volumeItemMap.put("name", temp);
            temp = data.getStringExtra("l");
            volumeItemMap.put("l", temp);
            temp = data.getStringExtra("w");
            volumeItemMap.put("w", temp);
            temp = data.getStringExtra("t");
            volumeItemMap.put("t", temp);
            float temp1;
            temp1 = data.getFloatExtra("s", 0);
            volumeItemMap.put("s", temp1);
            temp1 = data.getFloatExtra("v", 0);
            volumeItemMap.put("v", temp1);
            temp = data.getStringExtra("n");
            volumeItemMap.put("n", temp);
            if (requestCode == 0) {
                volumeItemMap.put("position", "+");
                volumeItemsArray.add(volumeItemMap);
            }
            if (requestCode == 2) {
                if (((Map) volumeItemsArray.get(selectedPosition)).get("position").equals("+")) {
                    volumeItemMap.put("position", "+");
                    volumeItemsArray.set(selectedPosition, volumeItemMap);
                }
            }
            volumeListAdapter.notifyDataSetChanged();
            oops.animate().alpha(0).setDuration(300).start();
            solvearea = Square(volumeItemsArray);
            solvevolume = Volume(volumeItemsArray);
            Surfaces(volumeItemsArray);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
        }
        // If the list is still empty, for example after cancelling the create screen opened
        // automatically by onCreate, the activity closes.
        if (volumeListAdapter.getCount() == 0) {
            finish();
        }
        // Runs for every result, so a non-OK result writes the previously computed totals again.
        Plaster.areavol = solvearea;
        Plaster.svol = solvevolume;

        BrickGlue.areavol = solvearea;
        BrickGlue.svol = solvevolume;

        PouredFloor.areavol = solvearea;
        PouredFloor.svol = solvevolume;

        KnifingFiller.areavol = solvearea;
        KnifingFiller.svol = solvevolume;

        FloorCemScreed.areavol = solvearea;
        FloorCemScreed.svol = solvevolume;
    }

    /**
     * Item id 1 is the delete entry added in onCreateContextMenu, and acmi.position is the
     * long-pressed row. After removal, the totals, the material fields, the description and the
     * empty-state view are all refreshed. Other ids fall through to the default handling.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                volumeItemsArray.remove(acmi.position);
                solvearea = Square(volumeItemsArray);
                solvevolume = Volume(volumeItemsArray);

                Plaster.areavol = solvearea;
                Plaster.svol = solvevolume;

                BrickGlue.areavol = solvearea;
                BrickGlue.svol = solvevolume;

                FloorCemScreed.areavol = solvearea;
                FloorCemScreed.svol = solvevolume;

                PouredFloor.areavol = solvearea;
                PouredFloor.svol = solvevolume;

                KnifingFiller.areavol = solvearea;
                KnifingFiller.svol = solvevolume;

                Surfaces(volumeItemsArray);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
                refreshAfterDelete();
                return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Restores selectedPosition, wires the buttons, binds the adapter to the static list with six
     * keys shown per row (v is not displayed), and finally opens the create screen if the list is
     * empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_volume_list);
        if (savedInstanceState != null) selectedPosition = savedInstanceState.getInt("selectedPosition");


        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> onBackPressed());

        clearBtn = findViewById(R.id.clear_btn);
        // clearVolumeList runs first to reset the material fields, then clearList resets the list
        // and the views.
        clearBtn.setOnClickListener(v -> {
            clearVolumeList();
            clearList();
        });

        useInClacBtn = findViewById(R.id.user_in_calc_btn);
        useInClacBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        addSurfaceBtn = findViewById(R.id.add_volume_btn);
        addSurfaceBtn.setOnClickListener(v -> addNewVolumeItem());

        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);

        // Totals show at most three fraction digits in the default locale; for example 6.12345
        // shows as 6.123 in an English locale.
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(3);

        startCreateEditIntent = new Intent(VolumeList.this, VolumeItemCreate.class);

        volumeListAdapter = new SimpleAdapter(this, volumeItemsArray,
                R.layout.surface_volitem, new String[]{
                "name",
                "l",
                "w",
                "t",
                "s",
                "n"},
                new int[]{
                        R.id.name,
                        R.id.l,
                        R.id.w,
                        R.id.t,
                        R.id.S,
                        R.id.n});
        volumeListView = (ListView) findViewById(R.id.list);
        volumeListView.setAdapter(volumeListAdapter);

        volumeListView.setOnItemClickListener(this);
        // A long press opens the menu built in onCreateContextMenu.
        registerForContextMenu(volumeListView);

        oops = (LinearLayout) findViewById(R.id.oops);
        ops = (TextView) findViewById(R.id.ops);

        checkListLength();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedPosition", selectedPosition);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Group 0, id 1, order 0; onContextItemSelected handles id 1 as delete.
        menu.add(0, 1, 0, R.string.del_note);
    }

    /**
     * Remembers the row and sends its string fields as extras with request code 2, so
     * onActivityResult replaces that row. s and v are not sent, and the create screen returns them
     * fresh.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        startCreateEditIntent.putExtra("type", "edit");
        startCreateEditIntent.putExtra("l", ((Map) volumeItemsArray.get(position)).get("l").toString());
        startCreateEditIntent.putExtra("w", ((Map) volumeItemsArray.get(position)).get("w").toString());
        startCreateEditIntent.putExtra("t", ((Map) volumeItemsArray.get(position)).get("t").toString());
        startCreateEditIntent.putExtra("name", ((Map) volumeItemsArray.get(position)).get("name").toString());
        startCreateEditIntent.putExtra("n", ((Map) volumeItemsArray.get(position)).get("n").toString());
        startCreateEditIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(startCreateEditIntent, 2);
    }

    /**
     * While rows exist, recomputes the totals and the description on every resume, so the material
     * classes hold values that match the static list whenever this screen is shown. With no rows,
     * nothing is recomputed or written.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (volumeListAdapter.getCount() != 0) {
            oops.animate().alpha(0).setDuration(300).start();
            areasinfo.setVisibility(View.VISIBLE);
            solvearea = Square(volumeItemsArray);
            solvevolume = Volume(volumeItemsArray);

            Plaster.areavol = solvearea;
            Plaster.svol = solvevolume;

            BrickGlue.areavol = solvearea;
            BrickGlue.svol = solvevolume;

            FloorCemScreed.areavol = solvearea;
            FloorCemScreed.svol = solvevolume;

            PouredFloor.areavol = solvearea;
            PouredFloor.svol = solvevolume;

            KnifingFiller.areavol = solvearea;
            KnifingFiller.svol = solvevolume;

            Surfaces(volumeItemsArray);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
        }
    }

}
