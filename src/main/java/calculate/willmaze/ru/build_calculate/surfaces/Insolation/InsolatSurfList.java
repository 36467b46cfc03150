/*
 * Keeps a static list of surfaces, each a map of strings and numbers, and shows it in a list view.
 * It sums the area of the entries marked "+". The add card starts Surface_area for a result, and
 * onActivityResult turns the returned extras into a map that is appended or replaces the edited
 * row. The long-press menu deletes a row. Every change recomputes the total and a text summary and
 * writes them into static fields of Gruntovka and this class for other screens to read. Because
 * the list is static, its entries outlive any one instance of this activity.
 */
package calculate.willmaze.ru.build_calculate.surfaces.Insolation;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.surfaces.Surface_area;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InsolatSurfList extends AppCompatActivity {

    /**
     * The adapter wraps this list directly, so every change must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    public static ArrayList surfacelist = new ArrayList();
    public static String hollows;
    public Intent sa;
    SimpleAdapter surfaceAdapter;
    ListView surfaceListView;
    CardView addHollowsBtn;
    float solvearea;
    /**
     * Index of the row replaced when a result comes back with request code 2; it must be a valid
     * index into surfacelist at that moment.
     */
    public int editPosition;
    TextView surfacetext;
    TextView areasinfo;
    Map newSurface;
    LinearLayout oops;
    TextView ops;
    NumberFormat numberFormat;
    public static float gr;

    /**
     * Adds n times s over the entries whose position is "+". Both values are read through
     * toString, so they may be stored as strings or as Float. Example: n "2", s 3.5 and n "1", s 4
     * give 7 + 4 = 11. An empty list gives 0, and a non-numeric n throws NumberFormatException.
     */
    public static float Square (ArrayList<Map<String, Object>> SurfaceElements) {
        // вычисление площади полезной поверхности
        int i = SurfaceElements.size();
        float ssum = 0;
        for (int a = 0; a < SurfaceElements.size(); a++) {
            if (SurfaceElements.get(a).get("position").equals("+")) {
                ssum += (Float.parseFloat(SurfaceElements.get(a).get("n").toString())
                        * Float.parseFloat(SurfaceElements.get(a).get("s").toString())); }}
        return ssum;
    }

    /**
     * getSupportActionBar can return null, so the resulting exception is caught and only logged.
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
     * Resets the shared total and summary fields in Gruntovka and this class's hollows; the list
     * itself is left untouched.
     */
    public static void surfclean () {
        Gruntovka.gr = 0;
        Gruntovka.hollows = "";
        hollows = "";
    }

    /**
     * Rebuilds the summary from scratch, one surface_store line per entry, then copies the text
     * into both static hollows fields. An empty list leaves them empty.
     */
    public void Surfaces (ArrayList<Map<String, Object>> SurfaceElements) {
        surfacetext.setText("");
        for (int a = 0; a < SurfaceElements.size(); a++) {
            String Name = SurfaceElements.get(a).get("name").toString();
            String Size = SurfaceElements.get(a).get("n").toString();
            String L = SurfaceElements.get(a).get("l").toString();
            String W = SurfaceElements.get(a).get("w").toString();
            String text_insert = getResources().getString(R.string.surface_store, Name, Size, L, W);
            surfacetext.append(text_insert);}
        Gruntovka.hollows = surfacetext.getText().toString();
        hollows = surfacetext.getText().toString();}

    public void add() {
        // Clears any flags so the same Intent is reused unchanged for each add.
        sa.setFlags(0);
        startActivityForResult(sa, 0);}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result skips the update, but the empty-list check and the total write below
        // still run.
        if(resultCode == RESULT_OK){
            newSurface = new HashMap<String, Object>();
            newSurface.put("name", data.getStringExtra("name"));
            newSurface.put("l", data.getStringExtra("l"));
            newSurface.put("w", data.getStringExtra("w"));
            // The area comes back as a float extra while the other values are strings; Square
            // copes with both.
            newSurface.put("s", data.getFloatExtra("s", 0));
            newSurface.put("n", data.getStringExtra("n"));
            if (requestCode == 0){
                newSurface.put("position", "+");
                surfacelist.add(newSurface);}
            // An edit replaces the row only when the old row is marked "+"; otherwise the new map
            // is dropped.
            if (requestCode == 2) {
                if (((Map<String, Object>) surfacelist.get(editPosition)).get("position").equals("+")) {
                    newSurface.put("position", "+");
                    surfacelist.set(editPosition, newSurface); }
            }
            surfaceAdapter.notifyDataSetChanged();
            oops.setVisibility(View.INVISIBLE);
            solvearea = Square(surfacelist);
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
        }
        // If the list is still empty, for example after cancelling the first add, the screen
        // closes.
        if (surfaceAdapter.getCount() == 0) {
            finish();}
            // Runs for every result, so a cancelled one writes back the previous total.
            Gruntovka.gr = solvearea;}

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                // The adapter shows surfacelist in order, so the menu position is also the list
                // index.
                surfacelist.remove(acmi.position);
                solvearea = Square(surfacelist);
                Gruntovka.gr = solvearea;
                Surfaces(surfacelist);
                areasinfo.setVisibility(View.VISIBLE);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
                surfaceAdapter.notifyDataSetChanged();
                // Shows the empty-list placeholder or the total, depending on whether any rows
                // remain.
                if (surfaceAdapter.getCount() != 0) {
                    oops.setVisibility(View.GONE);
                    areasinfo.setVisibility(View.VISIBLE);
                } else {
                    oops.setVisibility(View.VISIBLE);
                    areasinfo.setVisibility(View.GONE); }
                return true; }
        return super.onContextItemSelected(item); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surface_list);
        setupActionBar();
        surfacetext = (TextView) findViewById(R.id.surfacetext);
        areasinfo = (TextView) findViewById(R.id.areasinfo);
        addHollowsBtn = (CardView) findViewById(R.id.addSurfaceBtn);
        addHollowsBtn.setOnClickListener(view -> add());
        numberFormat = NumberFormat.getInstance();
        // Allows at most three fraction digits, so 11.12345 shows as 11.123, with a
        // locale-dependent separator.
        numberFormat.setMaximumFractionDigits(3);
        sa = new Intent(this, Surface_area.class);
        // The keys bind to the view ids pairwise, in the same order.
        surfaceAdapter = new SimpleAdapter(this, surfacelist,
                R.layout.surface_item, new String[] { "name", "l", "w", "s", "n" },
                new int[] { R.id.name, R.id.l, R.id.w, R.id.S, R.id.n });
        surfaceListView = (ListView) findViewById(R.id.list);
        surfaceListView.setAdapter(surfaceAdapter);
        registerForContextMenu(surfaceListView);
        oops = (LinearLayout) findViewById(R.id.oops);
        ops = (TextView) findViewById(R.id.ops);
        ops.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf"));}

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 1 is what onContextItemSelected handles as delete.
        menu.add(0, 1, 0, R.string.del_note); }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes on return because the static list may have changed meanwhile; when it is
        // empty, the layout's placeholder stays.
        if (surfaceAdapter.getCount() != 0) {
            oops.setVisibility(View.GONE);
            solvearea = Square(surfacelist);
            Gruntovka.gr = solvearea;
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));}
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button.
        onBackPressed();
        return true;
    }

}
