/*
 * Manages a list of wall openings in metric units and publishes their total area and a text
 * summary to static fields of InsolationWall, BlockStroitelni, BlockRandom and BrickWall, as well
 * as its own hollows field. Items live in the static hollowItemsArray, HollowItemCreate returns
 * new items under request code 0 and edits under request code 2, and each change reruns Square and
 * Surfaces. Each place that recomputes the total with Square writes it to the same four area
 * fields, so those fields stay equal. An empty list on open launches the create screen, and an
 * empty list after a result closes this screen.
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

import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockRandom;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockStroitelni;
import calculate.willmaze.ru.build_calculate.brickBlock.BrickWall;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class HollowsList extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Row being edited; saved in onSaveInstanceState so that an edit result with request code 2
     * still replaces the right item after recreation.
     */
    public int selectedIndex;
    /**
     * Latest total from Square, mirrored into the four area fields.
     */
    float solvearea;
    public Intent hollowIntent;


    TextView surfacetext;

    SimpleAdapter hollowAdapter;
    ListView hollowListView;

    /**
     * Static, so items persist between visits; the adapter reads this list directly, so every
     * change needs notifyDataSetChanged.
     */
    public static ArrayList hollowItemsArray = new ArrayList<>();

    Map hollowItemMap;

    TextView areasinfo;

    CardView addHollowsBtn;

    private ImageView backBtn;
    public static float gr;
    private TextView clearBtn;

    private TextView useInClacBtn;

    private LinearLayout oops;
    TextView opsText;

    NumberFormat numberFormat;

    public static String hollows;

    //Считаем суммарную площадь отверстий
    public static float Square(ArrayList array) {
        array.size();
        // Adds n times s for each counted item. For example, n "3", s 0.4 and n "1", s 1.2 give
        // 1.2 + 1.2 = 2.4, and an empty list gives 0. Every item needs a position and numeric n
        // and s, or parsing throws.
        float Square = 0;
        for (int i = 0; i < array.size(); i++) {

            // Only rows marked "+" count; rows get that mark on create and keep it on edit.
            if (((Map) array.get(i)).get("position").equals("+")) {
                Square = Square + Float.parseFloat(((Map) array.get(i)).get("n").toString()) * Float.parseFloat(((Map) array.get(i)).get("s").toString());
            }


        }
        return Square;
    }


    //1. запускаем окно ввода данных в список
    private void addNewHollowItem() {
        // Flags go back to 0 because onItemClick leaves them at 2 on this shared intent.
        hollowIntent.setFlags(0);
        hollowIntent.putExtra("type", "create");
        // Request code 0 makes onActivityResult append the returned item.
        this.startActivityForResult(hollowIntent, 0);
    }

    //2. Проверяем количество отверстий при открытии окна для запуска ввода данных
    private void checkListLength() {
        // If the create screen opened here is cancelled, the list is still empty and
        // onActivityResult closes this activity.
        if (hollowItemsArray.isEmpty()) {
            addNewHollowItem();
        }
    }

    //3. Чистим отверстия и глобальные переменные
    public static void clearHollowsList() {
        Timber.d("HOLLOW_LIST -> clearHollowsList");


        // Touches only the published values; the clear button calls clearList next to empty
        // hollowItemsArray.
        InsolationWall.siHollow = 0;
        BlockStroitelni.gr = 0;
        BlockRandom.gr = 0;
        BrickWall.gr =0;

        InsolationWall.siHollowList ="";
        BlockStroitelni.hollows ="";
        BlockRandom.hollows = "";
        BrickWall.hollows = "";

        HollowsList.hollows = "";
    }

    //4. очищаем список отверстий
    private void clearList() {
        Timber.d("HOLLOW_LIST -> clearList");
        hollowItemsArray.clear();
        solvearea = 0;
        // Surfaces on the emptied list republishes empty text to all five text fields; the four
        // area fields are reset by clearHollowsList.
        Surfaces(hollowItemsArray);
        useInClacBtn.setText(R.string.menu_back);
        refreshAfterDelete();
    }

    //4.1 обновляем список после удаления
    private void refreshAfterDelete() {
        hollowAdapter.notifyDataSetChanged();

        // Fades the placeholder out over 300 ms when rows remain, or fades it in and hides the
        // total when the list is empty.
        if (hollowAdapter.getCount() != 0) {
            Timber.d("HOLLOW_LIST -> refreshAfterDel -> list not empty");
            areasinfo.setVisibility(View.VISIBLE);
            oops.animate().alpha(0.0f).setDuration(300).start();

        } else {
            Timber.d("HOLLOW_LIST -> refreshAfterDel -> list is empty");
            oops.animate().alpha(1.0f).setDuration(300).start();
            areasinfo.setVisibility(View.GONE);
        }


    }

    //5. Формируем текст со списком отверстий
    private void Surfaces(ArrayList hollowItemsArray) {
        // Clearing first keeps the text from growing on repeated calls; each item adds one
        // surface_store line built from name, n, l and w.
        surfacetext.setText("");
        for (int i = 0; i < hollowItemsArray.size(); i++) {
            String name = ((Map) hollowItemsArray.get(i)).get("name").toString();
            String n = ((Map) hollowItemsArray.get(i)).get("n").toString();
            String l = ((Map) hollowItemsArray.get(i)).get("l").toString();
            String w = ((Map) hollowItemsArray.get(i)).get("w").toString();

            String store = this.getResources().getString(R.string.surface_store,
                    name,
                    n,
                    l,
                    w);


            surfacetext.append(store);
        }

        // The same five text fields are emptied in clearHollowsList, so the two places must list
        // the same targets.
        InsolationWall.siHollowList = surfacetext.getText().toString();
        BlockStroitelni.hollows = surfacetext.getText().toString();
        BlockRandom.hollows = surfacetext.getText().toString();
        BrickWall.hollows = surfacetext.getText().toString();
        HollowsList.hollows = surfacetext.getText().toString();
    }


    //6. Получаем результат из окна добавления отверстий если пользователь зполнил
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results skip to the empty-list check below.
        if (resultCode == RESULT_OK) {
            hollowItemMap = new HashMap<>();
            hollowItemMap.put("name", data.getStringExtra("name"));
            hollowItemMap.put("l", data.getStringExtra("l"));
            hollowItemMap.put("w", data.getStringExtra("w"));
            // s arrives as a float; the other values arrive as strings.
            hollowItemMap.put("s", data.getFloatExtra("s", 0f));
            hollowItemMap.put("n", data.getStringExtra("n"));

            //Вставка нового отверстия

            if (requestCode == 0) {
                hollowItemMap.put("position", "+");
                hollowItemsArray.add(hollowItemMap);
            }

            //изменение существующего отверстия
            if (requestCode == 2) {
                // The row is replaced only when it is marked "+", and the new map copies the mark
                // so Square keeps counting it.
                if (((Map) hollowItemsArray.get(selectedIndex)).get("position").equals("+")) {
                    hollowItemMap.put("position", "+");
                    hollowItemsArray.set(selectedIndex, hollowItemMap);
                }
            }
            hollowAdapter.notifyDataSetChanged();

            oops.animate().alpha(0.0f).setDuration(300).start();

            solvearea = Square(hollowItemsArray);
            Surfaces(hollowItemsArray);
            areasinfo.setVisibility(View.VISIBLE);
            // At most three decimals are shown, so 2.45678 appears as 2.457 inside the resource
            // string, which is parsed as HTML.
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));

            IgluApp.addEvent("calc_func", "add_surface", "hollow_list");
        }

        // Runs for every result, including a cancel, so a list left empty closes the screen.
        if (hollowAdapter.getCount() == 0) {
            this.finish();
        }

        // Also runs after a cancel, writing the last computed total again.
        InsolationWall.siHollow = solvearea;
        BlockStroitelni.gr = solvearea;
        BlockRandom.gr = solvearea;
        BrickWall.gr = solvearea;
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Case 1 is the delete entry added in onCreateContextMenu; any other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case 1:
                // The menu position serves as the list index because the adapter shows
                // hollowItemsArray directly.
                hollowItemsArray.remove(acmi.position);
                solvearea = Square(hollowItemsArray);

                InsolationWall.siHollow = solvearea;
                BlockStroitelni.gr = solvearea;
                BlockRandom.gr = solvearea;
                BrickWall.gr = solvearea;

                Surfaces(hollowItemsArray);
                // Made visible here; refreshAfterDelete hides it again if the last row was
                // removed.
                areasinfo.setVisibility(View.VISIBLE);
                areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
                refreshAfterDelete();
                return true;
        }
        return super.onContextItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_hollows_list);
        // Restores the edited row so that a pending edit result targets the same item.
        if (savedInstanceState != null) selectedIndex = savedInstanceState.getInt("selectedIndex");

        //инициализация backBtn
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> onBackPressed());

        //инициализация кнопки для чистки данных
        clearBtn = findViewById(R.id.clear_btn);
        clearBtn.setOnClickListener(v -> {
            HollowsList.clearHollowsList();
            clearList();
        });

        //инициализация кнопки для отпраки данных в калькулятор
        useInClacBtn = findViewById(R.id.user_in_calc_btn);
        useInClacBtn.setOnClickListener(v -> onBackPressed());

        //инициализировали просмотр окна списка отверстий
        surfacetext = findViewById(R.id.surfacetext);

        //инициализировали просмотр окна сумарной площади отверстий
        areasinfo = findViewById(R.id.areasinfo);

        //Просмотр карты добавления нового отверстия
        addHollowsBtn = findViewById(R.id.add_hollows);
        addHollowsBtn.setOnClickListener(v -> addNewHollowItem());

        //Формат округления
        numberFormat = NumberFormat.getInstance();
        // Uses the default locale's format, capped at three fraction digits.
        numberFormat.setMaximumFractionDigits(3);

        //окно добавления отверстия и адаптер списка
        hollowIntent = new Intent(this, HollowItemCreate.class);
        // Keys bind by position to view ids in the metric row layout; s holds a Float and is shown
        // as its string form.
        hollowAdapter = new SimpleAdapter(this, hollowItemsArray, R.layout.item_hollow_metric,
                new String[]{"name", "l", "w", "s", "n"},
                new int[]{R.id.name, R.id.l, R.id.w, R.id.S, R.id.n});
        hollowListView = findViewById(R.id.list);
        hollowListView.setAdapter(hollowAdapter);
        hollowListView.setOnItemClickListener(this);
        // A long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(hollowListView);
        oops = (LinearLayout) findViewById(R.id.oops);
        opsText = (TextView) findViewById(R.id.ops);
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
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int hollowPosition, long id) {
        // The index is stored before launching so the result can be applied to this row; s is not
        // sent and comes back with the result.
        selectedIndex = hollowPosition;
        hollowIntent.putExtra("type", "edit");
        hollowIntent.putExtra("l", ((Map) hollowItemsArray.get(hollowPosition)).get("l").toString());
        hollowIntent.putExtra("w", ((Map) hollowItemsArray.get(hollowPosition)).get("w").toString());
        hollowIntent.putExtra("name", ((Map) hollowItemsArray.get(hollowPosition)).get("name").toString());
        hollowIntent.putExtra("n", ((Map) hollowItemsArray.get(hollowPosition)).get("n").toString());
        hollowIntent.setFlags(2);
        // Request code 2 marks the result as an edit of selectedIndex.
        this.startActivityForResult(hollowIntent, 2);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The static list may hold items from an earlier visit, so each resume recomputes the
        // total, republishes it to the four area fields and the text, and labels the button
        // continue or back depending on whether rows exist.
        if (hollowAdapter.getCount() != 0) {
            oops.animate().alpha(0.0f).setDuration(300).start();
            solvearea = Square(hollowItemsArray);
            InsolationWall.siHollow = solvearea;
            BlockStroitelni.gr = solvearea;
            BlockRandom.gr = solvearea;
            BrickWall.gr = solvearea;
            Surfaces(hollowItemsArray);
            areasinfo.setVisibility(View.VISIBLE);
            areasinfo.setText(Html.fromHtml(getString(R.string.hollow_solve_area, numberFormat.format(solvearea))));
            useInClacBtn.setText(R.string.calc_continue);
        } else {
            useInClacBtn.setText(R.string.menu_back);
        }
    }
}
