/*
 * Keeps a process-wide list of surface rows, each a map of "name", "l", "w", an area "s", a count
 * "n" and a "position" marker, and shows them through a SimpleAdapter. Rows come back from
 * HollowItemCreate, started for result with request code 0 to add and 2 to edit, and are removed
 * through a context menu. After each change Square totals count times area over rows marked "+",
 * and Surfaces builds a text summary. Both values are copied into static fields of
 * BlockStroitelni, BlockRandom and BrickWall.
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
import calculate.willmaze.ru.build_calculate.additional.hollow.HollowItemCreate;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockRandom;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockStroitelni;
import calculate.willmaze.ru.build_calculate.brickBlock.BrickWall;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SurfaceFeetList extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView listView;
    SimpleAdapter adapter;
    public Intent editIntent;
    Map row;
    private TextView titleText;
    private ImageView backBtn;
    LinearLayout oops;
    TextView ops;
    public int clickedPosition;
    NumberFormat numberFormat;
    CardView addHollowsBtn;
    /**
     * Read from the "type" extra and passed on to the editor on every add.
     */
    private String listType = "";               //Тип списка (проемы, поверхности)
    /**
     * Static, so the rows outlive this activity and are recomputed in onResume when the screen
     * comes back.
     */
    public static ArrayList surfacelist = new ArrayList();
    public static String hollows;
    public static float gr = 0;
    float solvearea;
    TextView surfacetext;
    TextView areasinfo;

    /**
     * Sums n times s for every row whose "position" is "+". "s" is stored as a Float and "n" as
     * text, so both go through toString and parseFloat. Example: s 12.5 with n "2" plus s 4 with n
     * "1" gives 25 + 4 = 29.
     */
    public static float Square(ArrayList hollowarea) {
        float sum = 0;
        int leight = hollowarea.size();

        //#Тут цикл
        for (int i = 0; i < hollowarea.size(); i++) {
            if (((Map) hollowarea.get(i)).get("position").equals("+")) {
                float a = Float.parseFloat(((Map) hollowarea.get(i)).get("n").toString());
                float b = Float.parseFloat(((Map) hollowarea.get(i)).get("s").toString());
                sum = sum + a * b;
            }
        }
        return sum;
    }

    /**
     * The check is on BlockStroitelni.gr, not on the list size, so a zero total (as after
     * surfclean, or with no rows) opens the editor straight away. It needs editIntent and
     * listType, which onCreate sets before calling it.
     */
    private void checkListLength() {
        if (BlockStroitelni.gr == 0) {
            editIntent.putExtra("title", getTitle());
            editIntent.putExtra("type", listType);
            startActivityForResult(editIntent, 0);
        }
    }


    private void prepareTitles() {
        try {
            // getStringExtra returns null when "type" is absent. The equals call then throws, the
            // catch prints it and the title stays empty.
            listType = getIntent().getStringExtra("type");
            if (listType.equals("hollow")) {
                titleText.setText(getString(R.string.title_list_of_hollows));
            } else if (listType.equals("surface"))
                titleText.setText(getString(R.string.title_list_of_surfaces));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes the totals and summaries in all three calculator classes and this one; the list
     * itself is left as is.
     */
    public static void surfclean() {
        BlockStroitelni.gr = 0;
        BlockRandom.gr = 0;
        BrickWall.gr = 0;
        BlockStroitelni.hollows = "";
        BlockRandom.hollows = "";
        BrickWall.hollows = "";
        hollows = "";
    }

    /**
     * Formats each row with R.string.surface_store from name, count, length and width, in list
     * order. The joined text is copied to the three calculators and to hollows.
     */
    public void Surfaces(ArrayList hollowarea) {
        surfacetext.setText("");
        for (int i = 0; i < hollowarea.size(); i++) {
            String name = ((Map) hollowarea.get(i)).get("name").toString();
            String count = ((Map) hollowarea.get(i)).get("n").toString();
            String length = ((Map) hollowarea.get(i)).get("l").toString();
            String width = ((Map) hollowarea.get(i)).get("w").toString();

            surfacetext.append(getResources().getString(R.string.surface_store, name, count, length, width));
        }
        BlockStroitelni.hollows = surfacetext.getText().toString();
        BlockRandom.hollows = surfacetext.getText().toString();
        BrickWall.hollows = surfacetext.getText().toString();
        hollows = surfacetext.getText().toString();
    }

    /**
     * editIntent is reused, so the "hollow_edit" type and flags 2 left by onItemClick may still be
     * on it. Both are replaced here.
     */
    public void add() {
        editIntent.setFlags(0);
        editIntent.putExtra("type", listType);
        startActivityForResult(editIntent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            row = new HashMap();

            row.put("name", data.getStringExtra("name"));
            row.put("l", data.getStringExtra("l"));
            row.put("w", data.getStringExtra("w"));
            // "s" comes back as a float; a missing extra gives 0, which adds nothing to the total.
            row.put("s", data.getFloatExtra("s", 0));
            row.put("n", data.getStringExtra("n"));

            // Only request code 0 appends a row marked "+". An edit result (code 2) is placed
            // just below, before the list and the total are refreshed.
            if (requestCode == 0) {
                row.put("position", "+");
                surfacelist.add(row);
            }

            if (requestCode == 2) {
                // The row at clickedPosition, set by onItemClick and kept across recreation by
                // onSaveInstanceState, is replaced only when it carries "+". Every row added here
                // does.
                if (((Map) surfacelist.get(clickedPosition)).get("position").equals("+")) {
                    row.put("position", "+");
                    surfacelist.set(clickedPosition, row);
                }
            }
            adapter.notifyDataSetChanged();

            oops.setVisibility(View.INVISIBLE);

            solvearea = Square(surfacelist);

            Surfaces(surfacelist);

            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));

            IgluApp.addEvent("calc_func", "add_surface", "hollow_list");
        }
        // After an editor opened by checkListLength is cancelled with no rows, the adapter is
        // empty and the screen closes.
        if (adapter.getCount() == 0) {
            finish();
        }
        // This also runs on a cancelled result, reassigning the last total held in solvearea.
        BlockStroitelni.gr = solvearea;
        BlockRandom.gr = solvearea;
        BrickWall.gr = solvearea;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                // The row leaves the shared list first, so the new total, the summary and the
                // adapter all reflect the deletion.
                surfacelist.remove(acmi.position);
                solvearea = Square(surfacelist);
                BlockStroitelni.gr = solvearea;
                BlockRandom.gr = solvearea;
                BrickWall.gr = solvearea;

                Surfaces(surfacelist);
                areasinfo.setVisibility(View.VISIBLE);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));

                adapter.notifyDataSetChanged();

                if (adapter.getCount() != 0) {
                    oops.setAlpha(0);
                    oops.setVisibility(View.GONE);
                    areasinfo.setVisibility(View.VISIBLE);
                } else {
                    oops.setVisibility(View.INVISIBLE);
                    oops.animate().alpha(1.0f).setDuration(300).start();
                    areasinfo.setVisibility(View.GONE);
                }
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_hollows_list);
        if (savedInstanceState != null) clickedPosition = savedInstanceState.getInt("clickedPosition");

        backBtn = (ImageView) findViewById(R.id.backBtn);
        backBtn.setOnClickListener((v) -> {
            onBackPressed();
        });

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("");

        surfacetext = (TextView) findViewById(R.id.surfacetext);
        areasinfo = (TextView) findViewById(R.id.areasinfo);

        addHollowsBtn = (CardView) findViewById(R.id.add_hollows);
        addHollowsBtn.setOnClickListener((v) -> {
            add();
        });

        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(3);

        // Adds and edits go to HollowItemCreate. Its result is read as "name", "l", "w", "n"
        // strings and an "s" float.
        editIntent = new Intent(this, HollowItemCreate.class);
        // Bound to the static list itself, so each change to surfacelist needs
        // notifyDataSetChanged to reach the ListView.
        adapter = new SimpleAdapter(this, surfacelist, R.layout.item_hollow_metric,
                new String[]{"name", "l", "w", "s", "n"},
                new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n});

        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        registerForContextMenu(listView);

        oops = (LinearLayout) findViewById(R.id.oops);
        ops = (TextView) findViewById(R.id.ops);

        // prepareTitles must run first because checkListLength sends listType to the editor.
        prepareTitles();
        checkListLength();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("clickedPosition", clickedPosition);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickedPosition = position;
        // The "hollow_edit" type and flags 2 go to the editor. Request code 2 routes its result to
        // the replace branch.
        editIntent.putExtra("type", "hollow_edit");
        editIntent.putExtra("l", ((Map) surfacelist.get(position)).get("l").toString());
        editIntent.putExtra("w", ((Map) surfacelist.get(position)).get("w").toString());
        editIntent.putExtra("name", ((Map) surfacelist.get(position)).get("name").toString());
        editIntent.putExtra("n", ((Map) surfacelist.get(position)).get("n").toString());

        editIntent.setFlags(2);

        startActivityForResult(editIntent, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With rows present, the three calculators' totals and summaries are refreshed from rows
        // kept from a previous visit; with none, nothing is changed.
        if (adapter.getCount() != 0) {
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
