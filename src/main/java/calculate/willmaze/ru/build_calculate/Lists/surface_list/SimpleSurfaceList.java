/*
 * Keeps a list of wall surfaces, each a map of string values, and shows their summed area for the
 * insulation calculation. Surfaces are entered or edited in SimpleAreaCreate, which is started for
 * a result with request code 0 to add a surface and 2 to edit one. onActivityResult writes the
 * returned values into the static surfacelist. Each change then recomputes the total with Square,
 * rebuilds the text summary with Surfaces and copies both into InsolationWall's static fields.
 * Because the list is static it outlives the activity, and onResume redraws from it.
 */
package calculate.willmaze.ru.build_calculate.Lists.surface_list;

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

import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimpleSurfaceList extends AppCompatActivity implements AdapterView.OnItemClickListener {

    public static float gr;
    /**
     * Cleared by surfclean together with the shared total.
     */
    public static String surfaces;
    ListView listView;
    TextView areasinfo, surfacetext;
    LinearLayout oops;
    TextView opsText;
    NumberFormat areaFormat;
    /**
     * Row last tapped in onItemClick; onActivityResult uses it to replace that row when an edit
     * returns with request code 2.
     */
    public int selectedIndex;
    /**
     * Static so the entries survive the activity being closed and reopened. Each element is a Map
     * whose keys name, l, w, s, n and position all hold strings, and the adapter reads it
     * directly, so any change needs notifyDataSetChanged.
     */
    public static ArrayList surfacelist = new ArrayList();
    Map surfaceData;
    /**
     * Last computed total, kept between results; it stays 0 until Square first runs.
     */
    float solvearea;
    /**
     * Created once in onCreate and reused for every launch of SimpleAreaCreate, both adds and
     * edits.
     */
    public Intent sa;
    CardView addSurfaceBtn;
    SimpleAdapter surfaceAdapter;
    MainSolve solver;

    /**
     * Sums n × s over entries whose position is "+", parsing both strings as floats; with n "2"
     * and s "3.5" an entry adds 7. An empty list gives 0, and a non-numeric or comma-decimal
     * string throws NumberFormatException.
     */
    public static float Square(ArrayList list2) {
        float sum = 0;
        int count = list2.size();
        for (int i = 0; i < list2.size(); i++) {
            if (((Map) list2.get(i)).get("position").equals("+")) {
                sum = sum
                        + Float.parseFloat(((Map) list2.get(i)).get("n").toString())
                        * Float.parseFloat(((Map) list2.get(i)).get("s").toString());
            }
        }
        return sum;
    }

    private void setupActionBar() {
        try {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the shared total and summary, so the next onCreate sees siSurface 0 and asks for a
     * first surface at once.
     */
    public static void surfclean() {
        InsolationWall.siSurface = 0;
        surfaces = "";
    }

    /**
     * Clears surfacetext and appends one surface_store line per entry, built from its name, n, l
     * and w. It then copies the whole text into InsolationWall.siSurfaceList; an empty list leaves
     * the text empty.
     */
    public void Surfaces(ArrayList list3) {
        surfacetext.setText("");
        for (int i = 0; i < list3.size(); i++) {
            String namesurf = ((Map) list3.get(i)).get("name").toString();
            String sn = ((Map) list3.get(i)).get("n").toString();
            String sL = ((Map) list3.get(i)).get("l").toString();
            String sW = ((Map) list3.get(i)).get("w").toString();
            String formattedString = getResources().getString(R.string.surface_store, namesurf, sn, sL, sW);
            surfacetext.append(formattedString);
        }
        InsolationWall.siSurfaceList = surfacetext.getText().toString();
    }

    /**
     * Launches the input screen with request code 0, so its result is appended as a new row.
     */
    public void add() {
        sa.setFlags(0);
        startActivityForResult(sa, 0);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            surfaceData = new HashMap();
            surfaceData.put("name", intent.getStringExtra("name"));
            surfaceData.put("l", intent.getStringExtra("l"));
            surfaceData.put("w", intent.getStringExtra("w"));
            float areaFl = intent.getFloatExtra("s",0);
            // Rounds the area to two decimals and turns any comma into a dot, so that Square's
            // Float.parseFloat accepts the stored string.
            String areaStr = solver.nF(areaFl,2).replace(",",".");

            //Установка значений для хранения:
            Log.d("SIMPLE_SURFACE", "areaStr = "+areaStr);
            surfaceData.put("s", areaStr);
            surfaceData.put("n", intent.getStringExtra("n"));
            // Only request code 0 appends; the edit result for code 2 is handled just below,
            // before the list and the total are refreshed.
            if (requestCode == 0) {
                surfaceData.put("position", "+");
                //Добавляем в хранилище:
                surfacelist.add(surfaceData);
            }
            // Редактирование: заменяем выбранную поверхность
            if (requestCode == 2 && ((Map) surfacelist.get(selectedIndex)).get("position").equals("+")) {
                // An edit is applied only when the stored row at selectedIndex has position "+".
                // The new map is marked "+" too, so Square keeps counting it.
                surfaceData.put("position", "+");
                surfacelist.set(selectedIndex, surfaceData);
            }
            surfaceAdapter.notifyDataSetChanged();
            oops.setVisibility(View.INVISIBLE);
            solvearea = Square(surfacelist);
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, areaFormat.format(solvearea))));
        }
        // Also reached when the result is not RESULT_OK: if the list is still empty, for example
        // after the first request made by onCreate is cancelled, the activity closes.
        if (surfaceAdapter.getCount() == 0) {
            finish();
        }
        // Runs on every result; after a cancel, solvearea keeps its previous value.
        InsolationWall.siSurface = solvearea;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo selectedRow = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            // Item id 1 is the delete entry added in onCreateContextMenu; the menu info gives the
            // position of the long-pressed row.
            case 1: {
                surfacelist.remove(selectedRow.position);
                solvearea = Square(surfacelist);
                //Вывод площади стен на дисплей
                InsolationWall.siSurface = solvearea;
                Surfaces(surfacelist);
                areasinfo.setVisibility(View.VISIBLE);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, areaFormat.format(solvearea))));
                surfaceAdapter.notifyDataSetChanged();
                // Once the last row is removed, the empty-state layout is shown in place of the
                // total.
                if (surfaceAdapter.getCount() != 0) {
                    oops.setVisibility(View.GONE);
                    areasinfo.setVisibility(View.VISIBLE);
                } else {
                    oops.setVisibility(View.VISIBLE);
                    areasinfo.setVisibility(View.GONE);
                }
                return true;
            }
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surface_list);
        setupActionBar();
        solver = new MainSolve();

        surfacetext = (TextView) findViewById(R.id.surfacetext);
        areasinfo = (TextView) findViewById(R.id.areasinfo);
        addSurfaceBtn = (CardView) findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(v -> add());
        areaFormat = NumberFormat.getInstance();
        areaFormat.setMaximumFractionDigits(3);


        //Создаём Intent для открытия activity полей ввода значений:
        sa = new Intent(this, SimpleAreaCreate.class);
        //Если данных площади нет - то произвести их запрос.
        //Если данные есть - то не запрашивать.
        if (InsolationWall.siSurface == 0) {
            // Asks for the first surface right away when no total is stored. The result is
            // delivered only after onCreate has finished, so surfaceAdapter is assigned by then.
            sa.putExtra("title", getTitle());
            startActivityForResult(sa, 0);
        }

        //Бинд списка:
        surfaceAdapter = new SimpleAdapter(this, surfacelist, R.layout.surface_item, new String[]{"name", "l", "w", "s", "n"}, new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n});

        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(surfaceAdapter);
        listView.setOnItemClickListener(this);
        // Enables the long-press menu built in onCreateContextMenu.
        registerForContextMenu(listView);

        oops = (LinearLayout) findViewById(R.id.oops);
        opsText = (TextView) findViewById(R.id.ops);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        opsText.setTypeface(typeFace);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Passes the row's current strings to the input screen and remembers its index, so the
        // result with code 2 replaces that row.
        selectedIndex=position;
        sa.putExtra("l", ((Map) surfacelist.get(position)).get("l").toString());
        sa.putExtra("w", ((Map) surfacelist.get(position)).get("w").toString());
        sa.putExtra("name", ((Map) surfacelist.get(position)).get("name").toString());
        sa.putExtra("n", ((Map) surfacelist.get(position)).get("n").toString());
        sa.setFlags(2);
        startActivityForResult(sa, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the total and summary from the static list, which may already hold rows when the
        // activity is created again; an empty list leaves the views as they are.
        if (surfaceAdapter.getCount() != 0) {

            oops.setVisibility(View.GONE);
            solvearea = Square(surfacelist);
            //Вывод площади стен на дисплей
            InsolationWall.siSurface = solvearea;
            Surfaces(surfacelist);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, areaFormat.format(solvearea))));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
