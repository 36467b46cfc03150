/*
 * Manages a list of wall openings entered in feet and publishes their total area and a text
 * summary into static fields of BlockRandom. Items live in the static hollowFeetItemsArray, so
 * they survive between launches of this screen. Each item is a map with the string keys name, l, w
 * and n, a Float under s, and a position mark. New and edited items come back from
 * HollowsFeetItemCreate through onActivityResult, with request code 0 for create and 2 for edit,
 * and each change reruns Square and Surfaces so the published area and text match the list.
 * Opening with an empty list goes straight to the create screen, and an empty list after a result
 * closes this one.
 */
package calculate.willmaze.ru.build_calculate.additional.hollow;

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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class HollowsFeetList extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Row being edited; it is saved in onSaveInstanceState so that an edit result with request
     * code 2 still replaces the right item after the activity is recreated.
     */
    public int selectedIndex;
    /**
     * Latest total from Square; it is copied into BlockRandom.feetArea after each change.
     */
    float solveFeetArea;
    /**
     * One intent serves both create and edit, so each launch first resets its type extra and its
     * flags.
     */
    public Intent addHollowIntent;

    private SimpleAdapter hollowFeetAdapter;
    private ListView hollowFeetListView;

    /**
     * Static, so the list outlives this activity; the adapter reads it directly, so every change
     * must be followed by notifyDataSetChanged.
     */
    public static ArrayList hollowFeetItemsArray = new ArrayList<>();
    private Map hollowFeetItemMap;

    private CardView addHollowsBtn;

    private ImageView backBtn;
    public static float feetArea;
    private TextView clearBtn;
    private TextView useInCalcBtn;

    private LinearLayout oops;
    private TextView opsText;

    private NumberFormat numberFormat;

    private TextView areasinfo;
    private TextView surfacetext;

    public static String feetHollows;

    /**
     * Sums n times s over the items whose position is "+". For example, items with n "2", s 1.5
     * and n "1", s 0.5 give 2 × 1.5 + 1 × 0.5 = 3.5, and an empty list gives 0. Every item needs a
     * position and numeric n and s, or the lookup or Float.parseFloat throws.
     */
    public static float Square(final ArrayList array) {
        array.size();
        float Square = 0.0F;
        for (int i = 0; i < array.size(); i++) {
            if (((Map) array.get(i)).get("position").equals("+")) {
                Square = (Square + Float.parseFloat(((Map) array.get(i)).get("n").toString()) * Float.parseFloat(((Map) array.get(i)).get("s").toString()));
            }
        }
        return Square;
    }

    private void addNewHollowItem() {
        // Flags go back to 0 because onItemClick leaves them at 2 on this shared intent.
        addHollowIntent.setFlags(0);
        addHollowIntent.putExtra("type", "create");
        // Request code 0 tells onActivityResult to append the returned item.
        this.startActivityForResult(addHollowIntent, 0);
    }

    private void checkListLength() {
        // Runs at the end of onCreate, so an empty list opens the create screen at once; if that
        // screen is cancelled, onActivityResult finishes this activity.
        if (hollowFeetItemsArray.isEmpty()) {
            addNewHollowItem();
        }
    }

    /**
     * Resets only the published values; the clear button calls clearList right after this to empty
     * the list itself.
     */
    public static void clearHollowsList() {
        BlockRandom.feetArea = 0.0F;
        BlockRandom.feetHollows = "";


        feetHollows = "";
    }

    private void clearList() {
        Timber.d("HOLLOW_LIST -> clearList");
        hollowFeetItemsArray.clear();
        solveFeetArea = 0.0F;
        // Surfaces runs on the emptied list, so the shown and published text become empty too.
        Surfaces(hollowFeetItemsArray);
        useInCalcBtn.setText(R.string.menu_back);
        refreshAfterDelete();
    }

    private void refreshAfterDelete() {
        hollowFeetAdapter.notifyDataSetChanged();
        // Fades the empty-list placeholder out over 300 ms when rows remain, or fades it back in
        // and hides the area total when none do.
        if (hollowFeetAdapter.getCount() != 0) {
            Timber.d("HOLLOW_LIST -> refreshAfterDel -> list not empty");
            areasinfo.setVisibility(View.VISIBLE);
            oops.animate().alpha(0.0F).setDuration(300).start();
        } else {
            Timber.d("HOLLOW_LIST -> refreshAfterDel -> list is empty");
            oops.animate().alpha(1.0F).setDuration(300).start();
            areasinfo.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the summary from scratch: the view is cleared, one surface_storeft line is appended
     * per item with name, n, l and w, and the whole text is then published to both static fields.
     */
    public void Surfaces(final ArrayList hollowFeetItemsArray) {
        surfacetext.setText("");
        for (int i = 0; i < hollowFeetItemsArray.size(); ++i) {
            final String name = ((Map) hollowFeetItemsArray.get(i)).get("name").toString();
            final String n = ((Map) hollowFeetItemsArray.get(i)).get("n").toString();
            final String l = ((Map) hollowFeetItemsArray.get(i)).get("l").toString();
            final String w = ((Map) hollowFeetItemsArray.get(i)).get("w").toString();
            final String string = this.getResources().getString(R.string.surface_storeft, name, n, l, w);
            surfacetext.append(string);
        }
        BlockRandom.feetHollows = surfacetext.getText().toString();

        feetHollows = surfacetext.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent displayData) {
        super.onActivityResult(requestCode, result, displayData);
        // Cancelled results skip straight to the empty-list check below.
        if (result == RESULT_OK) {
            hollowFeetItemMap = new HashMap();
            hollowFeetItemMap.put("name", displayData.getStringExtra("name"));
            hollowFeetItemMap.put("l", displayData.getStringExtra("l"));
            hollowFeetItemMap.put("w", displayData.getStringExtra("w"));
            // s arrives as a float, while the other values arrive as strings.
            hollowFeetItemMap.put("s", displayData.getFloatExtra("s", 0.0F));
            hollowFeetItemMap.put("n", displayData.getStringExtra("n"));
            if (requestCode == 0) {
                hollowFeetItemMap.put("position", "+");
                hollowFeetItemsArray.add(hollowFeetItemMap);

            }
            // An edit replaces the row only when the existing row is marked "+"; the new map gets
            // the same mark, so Square keeps counting it.
            if (requestCode == 2 && ((Map) hollowFeetItemsArray.get(selectedIndex)).get("position").equals("+")) {
                hollowFeetItemMap.put("position", "+");
                hollowFeetItemsArray.set(selectedIndex, hollowFeetItemMap);
            }
            hollowFeetAdapter.notifyDataSetChanged();
            oops.animate().alpha(0.0F).setDuration(300).start();
            solveFeetArea = Square(hollowFeetItemsArray);
            Surfaces(hollowFeetItemsArray);
            areasinfo.setVisibility(View.VISIBLE);
            // numberFormat keeps at most three decimals, so a total of 3.14159 shows as 3.142
            // inside the resource string, which is then parsed as HTML.
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft, numberFormat.format(solveFeetArea))));
            IgluApp.addEvent("calc_func", "add_surface", "hollow_feet_list");
        }
        // Runs for any result, including a cancel; with no rows left, for example after cancelling
        // the first create screen, the activity closes.
        if (hollowFeetAdapter.getCount() == 0) {
            finish();
        }

        // Also runs after a cancel, so the last computed total is written again.
        BlockRandom.feetArea = solveFeetArea;
    }

    @Override
    public boolean onContextItemSelected(final MenuItem menuItem) {
        final AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        // Item id 1 is the delete entry added in onCreateContextMenu; any other id goes to the
        // superclass.
        if (menuItem.getItemId() != 1) {
            return super.onContextItemSelected(menuItem);
        }
        // The menu position serves as the list index because the adapter shows
        // hollowFeetItemsArray directly.
        hollowFeetItemsArray.remove(adapterContextMenuInfo.position);
        solveFeetArea = Square(hollowFeetItemsArray);

        BlockRandom.feetArea = solveFeetArea;
        Surfaces(hollowFeetItemsArray);
        // The total is made visible here, and refreshAfterDelete hides it again if the removed row
        // was the last.
        areasinfo.setVisibility(View.VISIBLE);
        areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft, numberFormat.format(solveFeetArea))));
        refreshAfterDelete();
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.additional_hollows_list);
        if (savedInstanceState != null) selectedIndex = savedInstanceState.getInt("selectedIndex");
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> this.onBackPressed());
        clearBtn = findViewById(R.id.clear_btn);
        clearBtn.setOnClickListener(v -> {
            HollowsFeetList.clearHollowsList();
            clearList();
        });
        useInCalcBtn = findViewById(R.id.user_in_calc_btn);
        useInCalcBtn.setOnClickListener(v -> this.onBackPressed());
        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);
        addHollowsBtn = findViewById(R.id.add_hollows);
        addHollowsBtn.setOnClickListener(v -> addNewHollowItem());
        // Uses the default locale's number format, capped at three fraction digits.
        this.numberFormat = NumberFormat.getInstance();
        this.numberFormat.setMaximumFractionDigits(3);
        this.addHollowIntent = new Intent(this, HollowsFeetItemCreate.class);
        // Each key binds by position to a view id; s holds a Float and is shown as its string
        // form.
        this.hollowFeetAdapter = new SimpleAdapter(this, hollowFeetItemsArray, R.layout.item_hollow_feet, new String[]{"name", "l", "w", "s", "n"}, new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n});
        hollowFeetListView = findViewById(R.id.list);
        this.hollowFeetListView.setAdapter(this.hollowFeetAdapter);
        this.hollowFeetListView.setOnItemClickListener(this);
        // A long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(this.hollowFeetListView);
        this.oops = (LinearLayout) this.findViewById(R.id.oops);
        this.opsText = (TextView) this.findViewById(R.id.ops);
        checkListLength();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedIndex", selectedIndex);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu contextMenu, final View view, final ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        contextMenu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int index, final long n) {
        // The index is stored before launching so onActivityResult can find the row; s is not sent
        // and comes back with the result.
        selectedIndex = index;
        addHollowIntent.putExtra("type", "edit");
        addHollowIntent.putExtra("l", ((Map) hollowFeetItemsArray.get(index)).get("l").toString());
        addHollowIntent.putExtra("w", ((Map) hollowFeetItemsArray.get(index)).get("w").toString());
        addHollowIntent.putExtra("name", ((Map) hollowFeetItemsArray.get(index)).get("name").toString());
        addHollowIntent.putExtra("n", ((Map) hollowFeetItemsArray.get(index)).get("n").toString());
        addHollowIntent.setFlags(2);
        // Request code 2 marks the result as an edit of selectedIndex.
        startActivityForResult(addHollowIntent, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes on every resume because the static list may already hold items from an
        // earlier visit; the button reads continue when rows exist and back otherwise.
        if (hollowFeetAdapter.getCount() != 0) {
            oops.animate().alpha(0.0F).setDuration(300).start();
            solveFeetArea = Square(hollowFeetItemsArray);
            BlockRandom.feetArea = solveFeetArea;
            Surfaces(hollowFeetItemsArray);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_areaft, numberFormat.format(solveFeetArea))));
            useInCalcBtn.setText(R.string.calc_continue);
        } else {
            useInCalcBtn.setText(R.string.menu_back);
        }
    }
}
