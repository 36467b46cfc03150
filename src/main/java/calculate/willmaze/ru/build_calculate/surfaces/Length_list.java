/*
 * Keeps a static list of length rows, each a map with name, l, n and position, shows it through a
 * SimpleAdapter, and totals it. The add card and row taps launch Length_sizes for a result.
 * onActivityResult, the delete menu and onResume all recompute the total with Square, redraw the
 * text summary with Surfaces, and publish both to Plinth's static sideslg and lengths. Because the
 * list is static, rows persist after this activity is closed and reopened.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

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

import calculate.willmaze.ru.build_calculate.Materials.Plinth;
import calculate.willmaze.ru.build_calculate.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Length_list extends AppCompatActivity {
    TextView surfacetext;
    TextView areasinfo;
    float solvelengths;
    TextView ops;
    /**
     * One intent serves both adding and editing; its flags and extras are overwritten before each
     * launch.
     */
    public Intent sizesIntent;
    public int selectedIndex;
    public static float sideslg;
    public static String lengths;
    TextView buttontext;
    LinearLayout oops;
    ListView listView;
    Map currentItem;
    CardView addLengthBtn;
    NumberFormat numberFormat;
    SimpleAdapter adapter;
    AdapterView.OnItemClickListener clickListener = new Length_clicker(this);
    /**
     * Shared with Length_clicker and wrapped directly by the adapter, so every change must be
     * followed by notifyDataSetChanged.
     */
    public static ArrayList lengthlist = new ArrayList<>();

    /**
     * Sums n times l over rows whose position is "+", parsing both from their strings. For rows
     * l=2500, n=2 and l=1000, n=1 the result is 6000. An empty list gives 0, and non-numeric text
     * throws NumberFormatException.
     */
    public static float Square(ArrayList values){
        float sqmeters = 0 ;
        final int count = values.size();
        for (int i = 0 ;i < count; i++){
            if (((Map) values.get(i)).get("position").equals("+")) {
                sqmeters +=  Float.parseFloat(((Map) values.get(i)).get("n").toString()) * Float.parseFloat(((Map) values.get(i)).get("l").toString());
            }
        }
        return sqmeters;
    }

    /**
     * Clears the length text in this class and in Plinth and zeroes Plinth.sideslg; the row list
     * itself is left as it is.
     */
    public static void lengclean() {
        Plinth.sideslg = 0;
        Plinth.lengths = "";
        lengths = "";
    }

    /**
     * Rebuilds the summary by appending one length_store line per row, then copies the full text
     * into Plinth.lengths and lengths.
     */
    public void Surfaces(ArrayList data) {
        surfacetext.setText("");
        final int count = data.size();
        for (int i = 0; i < count; i++) {
            String name = ((Map) data.get(i)).get("name").toString();
            String n = ((Map) data.get(i)).get("n").toString();
            String l = ((Map) data.get(i)).get("l").toString();
            String formatString = getResources().getString(R.string.length_store, name, n, l);
            surfacetext.append(formatString);
        }
        Plinth.lengths = surfacetext.getText().toString();
        lengths = surfacetext.getText().toString();
    }

    /**
     * Flags 0 open Length_sizes with blank fields, and request 0 makes onActivityResult append the
     * result as a new row.
     */
    public void add() {
        sizesIntent.setFlags(0);
        startActivityForResult(sizesIntent, 0);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries row data; on cancel the list stays unchanged, but the empty check
        // and the sideslg update below still run.
        if (resultCode == RESULT_OK) {
            //распаковываем данные
            currentItem = new HashMap();
            currentItem.put("name", data.getStringExtra("name"));
            currentItem.put("l", data.getStringExtra("l"));
            currentItem.put("n", data.getStringExtra("n"));
            // Only request 0 (add) sets the "+" position and appends the row. Request 2 (edit) is
            // handled just below, before the list and the total are refreshed.
            if (requestCode == 0)  {
                currentItem.put("position", "+");
                lengthlist.add(currentItem);
            }
            if (requestCode == 2)  {
                // The edited row is replaced only if it is marked "+", and the new map keeps that
                // mark so Square still counts it.
                if (((Map) lengthlist.get(selectedIndex)).get("position").equals("+")) {
                    currentItem.put("position", "+");
                    lengthlist.set(selectedIndex, currentItem);
                }
            }
            adapter.notifyDataSetChanged();
            oops.setVisibility(View.INVISIBLE);
            areasinfo.setVisibility(View.GONE);
            solvelengths = Square(lengthlist);
            Surfaces(lengthlist);
            // The total is shown divided by 1000 with at most three fraction digits, so 6000
            // becomes 6.
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvelengths / 1000f))));

        }
        // If the list is still empty, as after a cancelled first add, the activity closes.
        if (adapter.getCount()==0) {
            finish();
        }
        // On cancel, solvelengths still holds the last computed total, and that value is written
        // back.
        Plinth.sideslg = solvelengths / 1000f;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            // Id 1 is the delete entry added in onCreateContextMenu; acmi.position is the
            // long-pressed row.
            case 1:
                lengthlist.remove(acmi.position);
                solvelengths = Square(lengthlist);
                Plinth.sideslg = solvelengths / 1000f;
                Surfaces(lengthlist);
                areasinfo.setText(Html.fromHtml(getString(R.string.length_solve_sizes, numberFormat.format(solvelengths / 1000f))));
                adapter.notifyDataSetChanged();
                // When rows remain, the total stays visible. After the last row is removed, the
                // empty-state view takes its place and the activity stays open.
                if (adapter.getCount()!=0) {
                    oops.setVisibility(View.GONE);
                    areasinfo.setVisibility(View.VISIBLE);
                } else {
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
        setContentView(R.layout.surface_list);
        addLengthBtn = findViewById(R.id.addSurfaceBtn);
        addLengthBtn.setOnClickListener(v -> add());
        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);
        buttontext = findViewById(R.id.buttontext);
        buttontext.setText(R.string.side_null);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(3);
        sizesIntent = new Intent(this, Length_sizes.class);
        // Binds name, l and n from each row map to the row layout, reading the static list
        // directly.
        adapter = new SimpleAdapter(this, lengthlist, R.layout.length_item,
                new String[]{"name","l", "n"}, new int[]{R.id.name,R.id.l, R.id.n});
        listView = (ListView)findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(clickListener);
        registerForContextMenu(listView);
        oops = findViewById(R.id.oops);
        ops = findViewById(R.id.ops);
        Typeface ftops = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        ops.setTypeface(ftops);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0,  R.string.del_note);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The total is recomputed only when rows exist, so reopening with rows kept from an
        // earlier visit restores it and the Plinth fields.
        if (adapter.getCount()!=0) {
            oops.setVisibility(View.GONE);
            areasinfo.setVisibility(View.VISIBLE);
            solvelengths = Square(lengthlist);
            Plinth.sideslg = solvelengths / 1000f;
            Surfaces(lengthlist);
            areasinfo.setText(Html.fromHtml(getString(R.string.length_solve_sizes, numberFormat.format(solvelengths / 1000f) )));
        }
    }
}
