/*
 * Keeps a process-wide list of length rows, each a map of "name", "l", "n" and a "position"
 * marker, and shows it through a SimpleAdapter. Rows are added or edited by starting
 * LengthCreateItem for result, with request code 0 to add and 2 to edit, and deleted through a
 * context menu. After every change Square recomputes the sum of count times length over rows
 * marked "+". Surfaces then rebuilds a text summary, and both are pushed into static fields of
 * Plinth.
 */
package calculate.willmaze.ru.build_calculate.additional.length;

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

import calculate.willmaze.ru.build_calculate.Materials.Plinth;
import calculate.willmaze.ru.build_calculate.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LengthList extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView listView;
    SimpleAdapter adapter;
    public Intent editIntent;
    Map row;
    private ImageView backBtn;
    private TextView clearBtn;
    LinearLayout oops;
    TextView ops;
    private TextView titleText, useInCalcBtn;
    private int clickedPosition;
    NumberFormat numberFormat;
    CardView addLengthBtn;
    /**
     * lengths and lengthlist are static, so the rows and the summary outlive this activity. They
     * are still there, and recomputed in onResume, when the screen is opened again.
     */
    public static String lengths;
    public static float sideslg = 0;
    static public ArrayList lengthlist = new ArrayList();
    float solvelengths;

    /**
     * Adds n times l for every row whose "position" is "+", parsing both from their stored
     * strings. Example: rows with l "2500", n "2" and l "1000", n "1" give 5000 + 1000 = 6000,
     * which the callers here divide by 1000 and show as 6.
     */
    public static float Square(ArrayList sideslg) {
        float sum = 0;
        int leight = 0;
        leight = sideslg.size();

        //#Тут цикл
        for (int i = 0; i < sideslg.size(); i++) {
            if (((Map) sideslg.get(i)).get("position").equals("+")) {
                float a = Float.parseFloat(((Map) sideslg.get(i)).get("n").toString());
                float b = Float.parseFloat(((Map) sideslg.get(i)).get("l").toString());
                sum = sum + a * b;
            }
        }
        return sum;
    }

    /**
     * Resets the Plinth fields and this summary; the caller clears the list itself.
     */
    public static void lengclean() {
        Plinth.sideslg = 0;
        Plinth.lengths = "";
        lengths = "";
    }


    TextView surfacetext, buttontext, areasinfo;

    /**
     * Each row is formatted with R.string.length_store from its name, count and length and
     * appended in list order. The joined text is then copied into Plinth.lengths and lengths.
     */
    public void Surfaces(ArrayList sideslg) {
        surfacetext.setText("");
        String name, count, length;
        //#Тут цикл
        for (int i = 0; i < sideslg.size(); i++) {
            name = ((Map) sideslg.get(i)).get("name").toString();
            count = ((Map) sideslg.get(i)).get("n").toString();
            length = ((Map) sideslg.get(i)).get("l").toString();
            String data = getResources().getString(R.string.length_store, name, count, length);
            surfacetext.append(data);

        }
        Plinth.lengths = surfacetext.getText().toString();
        lengths = surfacetext.getText().toString();
    }

    /**
     * editIntent is reused between calls, so extras from an earlier edit may still be on it.
     * Setting the flags to 0 is what stops LengthCreateItem from prefilling them.
     */
    public void add() {
        editIntent.setFlags(0);
        startActivityForResult(editIntent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            row = new HashMap();

            row.put("name", data.getStringExtra("name"));
            row.put("l", data.getStringExtra("l"));
            row.put("n", data.getStringExtra("n"));

            // Only request code 0 appends a row and marks it "+". An edit result (code 2) is
            // placed just below, before the list and the total are refreshed.
            if (requestCode == 0) {
                row.put("position", "+");
                lengthlist.add(row);
            }

            if (requestCode == 2) {
                // The edit replaces the row at clickedPosition, which onItemClick set and
                // onSaveInstanceState keeps across recreation. The replacement keeps the "+"
                // marker only when the old row had it.
                if (((Map) lengthlist.get(clickedPosition)).get("position").equals("+")) {
                    row.put("position", "+");
                    lengthlist.set(clickedPosition, row);
                }
            }

            adapter.notifyDataSetChanged();

            // The total line is hidden here while its text is set. onResume, which runs after this
            // callback, shows it again when the list is not empty.
            oops.setVisibility(View.INVISIBLE);
            areasinfo.setVisibility(View.GONE);

            solvelengths = Square(lengthlist);

            Surfaces(lengthlist);

            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvelengths / 1000))));

        }
        // An empty adapter after a cancelled add means there is nothing to show, so the list
        // screen closes.
        if (adapter.getCount() == 0) {
            finish();
        }
        // On a cancelled result this reassigns the total last held in solvelengths, so
        // Plinth.sideslg keeps its value.
        Plinth.sideslg = solvelengths / 1000;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                // The row is removed from the shared list before the total and summary are
                // recomputed and before notifyDataSetChanged. That way the adapter and Plinth see
                // the same rows.
                lengthlist.remove(acmi.position);
                solvelengths = Square(lengthlist);

                Plinth.sideslg = solvelengths / 1000;

                Surfaces(lengthlist);
                areasinfo.setText(Html.fromHtml(getString(R.string.length_solve_sizes, numberFormat.format(solvelengths / 1000))));

                adapter.notifyDataSetChanged();

                if (adapter.getCount() != 0) {
                    oops.setVisibility(View.GONE);
                    areasinfo.setVisibility(View.VISIBLE);
                } else {
                    oops.setVisibility(View.VISIBLE);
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
        setContentView(R.layout.additional_surface_list);
        if (savedInstanceState != null) clickedPosition = savedInstanceState.getInt("clickedPosition");

        addLengthBtn = (CardView) findViewById(R.id.addSurfaceBtn);
        addLengthBtn.setOnClickListener((v) -> {
            add();
        });
        surfacetext = (TextView) findViewById(R.id.surfacetext);
        areasinfo = (TextView) findViewById(R.id.areasinfo);

        buttontext = (TextView) findViewById(R.id.buttontext);
        buttontext.setText(R.string.side_null);

        backBtn = (ImageView) findViewById(R.id.backBtn);
        backBtn.setOnClickListener((v) -> {
            onBackPressed();
        });

        clearBtn = (TextView) findViewById(R.id.clear_btn);
        clearBtn.setOnClickListener((v) -> {
            // lengclean zeroes the Plinth fields. The shared list and the local total are cleared
            // here so a later onResume does not rebuild them.
            lengclean();
            lengthlist.clear();
            solvelengths = 0;
            adapter.notifyDataSetChanged();
            oops.setVisibility(View.VISIBLE);
            areasinfo.setVisibility(View.GONE);
        });

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText(R.string.universal_list_of_walls);
        useInCalcBtn = (TextView) findViewById(R.id.user_in_calc_btn);
        useInCalcBtn.setOnClickListener((v) -> {
            onBackPressed();
        });

        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(3);

        editIntent = new Intent(this, LengthCreateItem.class);

        // The adapter is bound to the static list itself, so every change to lengthlist needs
        // notifyDataSetChanged to reach the ListView.
        adapter = new SimpleAdapter(this, lengthlist,
                R.layout.length_item,
                new String[]{"name", "l", "n"},
                new int[]{R.id.name, R.id.l, R.id.n});

        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        registerForContextMenu(listView);

        oops = (LinearLayout) findViewById(R.id.oops);
        ops = (TextView) findViewById(R.id.ops);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("clickedPosition", clickedPosition);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 1 is the one onContextItemSelected treats as delete.
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // clickedPosition tells onActivityResult which row a request-code-2 result replaces.
        clickedPosition = position;

        editIntent.putExtra("l", ((Map) lengthlist.get(position)).get("l").toString());
        editIntent.putExtra("name", ((Map) lengthlist.get(position)).get("name").toString());
        editIntent.putExtra("n", ((Map) lengthlist.get(position)).get("n").toString());

        editIntent.setFlags(2);

        startActivityForResult(editIntent, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputing here keeps Plinth.sideslg and the summary in step with rows kept from a
        // previous visit. With no rows, the bottom button is relabelled as a plain back action.
        if (adapter.getCount() != 0) {
            oops.setVisibility(View.GONE);
            areasinfo.setVisibility(View.VISIBLE);
            solvelengths = Square(lengthlist);
            Plinth.sideslg = solvelengths / 1000;
            Surfaces(lengthlist);
            areasinfo.setText(Html.fromHtml(getString(R.string.length_solve_sizes, numberFormat.format(solvelengths / 1000))));
            useInCalcBtn.setText(R.string.calc_continue);
        } else
            useInCalcBtn.setText(R.string.menu_back);

    }

}
