/*
 * Keeps a list of surface pieces that lives in a static list, so it survives recreation of this
 * screen, and shows it in a ListView. New or edited pieces come back from Surface_volume through
 * onActivityResult. After each add, edit, delete or resume, the total area (Square) and total
 * volume (Volume) are recomputed and rendered as text (Surfaces). The totals and text are then
 * copied into static fields of Plaster, BrickGlue, FloorCemScreed, PouredFloor and KnifingFiller.
 * surfclean zeroes those shared fields again.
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

public class Surface_vollist extends AppCompatActivity {
    /**
     * Shared list of Maps with keys name, l, w, t, n (all strings), s and v (floats) and position.
     * The adapter wraps this same list, so every change must be followed by notifyDataSetChanged.
     */
    public static ArrayList surfacevollist = new ArrayList();
    ListView listView;
    SimpleAdapter adapter;
    CardView addSurfaceBtn;
    /**
     * Formatter for the area shown in areasinfo, limited to three fraction digits in onCreate.
     */
    NumberFormat SK;
    TextView ops;
    float solvearea;
    float solvevolume;

    public static float areavol;
    public static float svol;
    public static String volhollows;

    TextView surfacetext;
    LinearLayout oops;
    TextView areasinfo;


    Map hollowItem;
    public Intent sa;
    /**
     * Row clicks go to Surface_volclicker, which gets this activity.
     */
    AdapterView.OnItemClickListener itemClickListener = new Surface_volclicker(this);
    /**
     * Row that onActivityResult replaces when it handles requestCode 2.
     */
    public int selectedIndex;

    //actions
    public static void surfclean() {
        //обнуление статических значений которые влияют на расчет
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

        //обнуление вывода
        Plaster.volhollows = "";
        KnifingFiller.volhollows = "";
        FloorCemScreed.volhollows = "";
        PouredFloor.volhollows = "";
        BrickGlue.volhollows = "";
        Surface_vollist.volhollows = "";
    }

    /**
     * Sums n * s over entries whose position is "+". Both values are parsed from their string form
     * because n is stored as a String and s as a Float. Example: entries (n=2, s=6) and (n=1,
     * s=1.5) give 2*6 + 1*1.5 = 13.5; an empty list gives 0.
     */
    public static float Square(ArrayList hlist) {
        int num = hlist.size();
        float sqsumm = 0;
        for (int i = 0; i < hlist.size(); i++) {
            if (((Map) hlist.get(i)).get("position").equals("+")) {
                float sol = Float.parseFloat(((Map) hlist.get(i)).get("n").toString()) * Float.parseFloat(((Map) hlist.get(i)).get("s").toString());
                sqsumm += sol;
            }
        }
        return sqsumm;
    }

    /**
     * Same loop as Square but multiplies n by v. Example: n=2, v=0.3 gives 0.6 for that entry.
     */
    public static float Volume(ArrayList hlist) {
        int num = hlist.size();
        float sqsumm = 0;
        for (int i = 0; i < hlist.size(); i++) {
            if (((Map) hlist.get(i)).get("position").equals("+")) {
                float sol = Float.parseFloat(((Map) hlist.get(i)).get("n").toString()) * Float.parseFloat(((Map) hlist.get(i)).get("v").toString());
                sqsumm += sol;
            }
        }
        return sqsumm;
    }

    public void Surfaces(ArrayList hlist) {
        // Cleared first because entries are appended below; without this, each call would repeat
        // the whole list again.
        surfacetext.setText("");
        for (int i = 0; i < hlist.size(); i++) {
            String n = ((Map) hlist.get(i)).get("name").toString();
            String c = ((Map) hlist.get(i)).get("n").toString();
            String l = ((Map) hlist.get(i)).get("l").toString();
            String w = ((Map) hlist.get(i)).get("w").toString();
            String t = ((Map) hlist.get(i)).get("t").toString();
            // One formatted line per entry from name, count and the three raw size strings.
            String entry = getResources().getString(R.string.surface_volstore, n, c, l, w, t);
            surfacetext.append(entry);
        }
        //передаем каждому классу
        Plaster.volhollows = surfacetext.getText().toString();
        BrickGlue.volhollows = surfacetext.getText().toString();
        FloorCemScreed.volhollows = surfacetext.getText().toString();
        PouredFloor.volhollows = surfacetext.getText().toString();
        KnifingFiller.volhollows = surfacetext.getText().toString();
        Surface_vollist.volhollows = surfacetext.getText().toString();
    }

    public void add() {
        // Flags 0 make Surface_volume open with empty fields, since it prefills only when the
        // flags equal 2; request code 0 marks the result as a new entry.
        sa.setFlags(0);
        startActivityForResult(sa, 0);
    }


    //activity methods
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A fresh Map is made each time, so an entry already in the list is never changed in
            // place.
            hollowItem = new HashMap();
            hollowItem.put("name", data.getStringExtra("name"));
            hollowItem.put("l", data.getStringExtra("l"));
            hollowItem.put("w", data.getStringExtra("w"));
            hollowItem.put("t", data.getStringExtra("t"));
            hollowItem.put("s", data.getFloatExtra("s", 0));
            hollowItem.put("v", data.getFloatExtra("v", 0));
            hollowItem.put("n", data.getStringExtra("n"));
            //если добавляем заметку
            if (requestCode == 0) {
                hollowItem.put("position", "+");
                surfacevollist.add(hollowItem);
            }

            //если переименовываем заметку
            if (requestCode == 2) {
                // The replaced entry keeps position "+" only if the old one had it; otherwise the
                // edit is dropped.
                if (((Map) surfacevollist.get(selectedIndex)).get("position").equals("+")) {
                    hollowItem.put("position", "+");
                    surfacevollist.set(selectedIndex, hollowItem);
                }
            }
            adapter.notifyDataSetChanged();
            oops.setVisibility(View.INVISIBLE);
            addSurfaceBtn.setVisibility(View.GONE);
            // Totals are rebuilt from the whole list rather than adjusted by the changed entry.
            solvearea = Square(surfacevollist);
            solvevolume = Volume(surfacevollist);
            Surfaces(surfacevollist);
            areasinfo.setText(Html.fromHtml(this.getString(R.string.hollow_solve_area, SK.format(solvearea))));
        }
        // Runs whatever the result code was, so the screen closes if the list is still empty, for
        // example when the first add is cancelled.
        if (adapter.getCount() == 0) {
            finish();
        }
        //Передаем каждому из классов поплавки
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

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            // Id 1 is the delete item added in onCreateContextMenu.
            case 1:
                // The menu position is the index into surfacevollist because the adapter is backed
                // by that list.
                surfacevollist.remove(acMenuInfo.position);
                solvearea = Square(surfacevollist);
                solvevolume = Volume(surfacevollist);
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
                Surfaces(surfacevollist);
                areasinfo.setText(Html.fromHtml(this.getString(R.string.hollow_solve_area, SK.format(solvearea))));
                adapter.notifyDataSetChanged();
                // With the list empty, the placeholder shows and the totals line hides.
                if (adapter.getCount() != 0) {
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
        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(view -> add());
        surfacetext = findViewById(R.id.surfacetext);
        areasinfo = findViewById(R.id.areasinfo);
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        sa = new Intent(this, Surface_volume.class);

        // Binds six keys to row views; v and position are kept in the map but not shown.
        adapter = new SimpleAdapter(this, surfacevollist, R.layout.surface_volitem, new String[]{"name", "l", "w", "t", "s", "n"}, new int[]{R.id.name, R.id.l, R.id.w, R.id.t, R.id.S, R.id.n});
        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        registerForContextMenu(listView);
        oops = findViewById(R.id.oops);
        ops = findViewById(R.id.ops);
        Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        ops.setTypeface(font3);
    }

    //контекстное меню
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty list skips the recalculation, so the values already in the material classes
        // stay as they are.
        if (adapter.getCount() != 0) {
            oops.setVisibility(View.GONE);
            areasinfo.setVisibility(View.VISIBLE);

            solvearea = Square(surfacevollist);
            solvevolume = Volume(surfacevollist);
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
            Surfaces(surfacevollist);
            areasinfo.setText(Html.fromHtml(this.getString(R.string.hollow_solve_area, SK.format(solvearea))));
        }
    }

}
