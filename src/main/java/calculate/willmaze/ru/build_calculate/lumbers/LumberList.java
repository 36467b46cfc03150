/*
 * An Android activity that builds a purchase list of lumber. The user enters length, width and
 * thickness in millimetres, a piece count and a price per cubic metre, and each press of the add
 * button appends one row to rawlist, which backs the list adapter. After every add or context-menu
 * delete, the total volume and cost are recomputed from the stored rows and written to the result
 * view. The same step rebuilds a multi-line text that feeds sharing and, through checkResult, the
 * inherited save sheet; clean empties the inputs but keeps the list.
 */
package calculate.willmaze.ru.build_calculate.lumbers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.ListAdapters.LumberForBuyListAdapter;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LumberList extends CalcActivity {
    /**
     * lg, wd, th, number and cubcost hold the last parsed inputs, onevol, fullvol and fullcost the
     * figures for one row, and solvevolume and solvecost the totals over the whole list.
     */
    float lg, wd, th, number, onevol, fullvol, cubcost, fullcost,solvevolume,solvecost;
    ListView lumberListView;
    TextView result, mon, mon2;
    public String valute;
    /**
     * A new HashMap is created for every add, so each row in rawlist is its own map and later adds
     * never alter earlier rows.
     */
    private Map noteMap;
    ListView footd;
    /**
     * Each element is a raw Map with keys l, w, t, n, v, cost, val and position; the adapter holds
     * this same list, so every change must be followed by notifyDataSetChanged.
     */
    private ArrayList rawlist = new ArrayList();
    private LumberForBuyListAdapter lumberListAdapter;
    private String listText = "", saveInput;
    private ResObject resObject;
    private View rootView;
    private EditText fin1, fin2, fin3, fin4, fin5, in1, in2, in3, in4, in5;
    private ImageView backBtn;
    private CardView addToListBtn;
    private LinearLayout save_bottom_sheet;

    /**
     * Creates the helpers that the click listeners and add() call into; onCreate runs it before
     * initUiButtons and before any input can arrive.
     */
    private void startSetup() {
        rootView = getWindow().getDecorView();
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_lumber_list");
        });

        addToListBtn = findViewById(R.id.add_to_list_btn);
        addToListBtn.setOnClickListener(v -> add());

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(LumberList.this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> {
            Intent intent = new Intent(LumberList.this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> showFunctionView());

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> LumberList.super.hideBottomSheet());

        measureLayout = findViewById(R.id.measureLayout);
        tvSystemMetr = findViewById(R.id.tvSystemMetr);
        tvSystemImp = findViewById(R.id.tvSystemImp);


        // The custom keyboard is attached only to the fields registered here; the other inputs
        // keep the system keyboard.
        mCustomKeyboard = new InputKeyboard(LumberList.this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        setupSaveSheet();

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    @Override
    public void onBackPressed() {
        // A back press first dismisses a visible custom keyboard, so a second press is needed to
        // finish the activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()){
            mCustomKeyboard.hideCustomKeyboard();
        } else {
            finish();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 1 is the only id handled in onContextItemSelected; every other id goes to the
        // superclass.
        menu.add(0, 1, 0, R.string.del_note);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The cast holds because context menus are registered only on the two ListViews in
        // onCreate, whose menus carry adapter position info.
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();

        switch (item.getItemId()) {
            case 1:
                // The row at the long-pressed position is removed and the totals are recomputed
                // from scratch. With rows of 2.880 and 0.100 m³, removing the first leaves a total
                // of 0.10.
                rawlist.remove(acmi.position);
                solvevolume = RawVolume(rawlist);
                solvecost = RawCost(rawlist);
                resObject.setObjCost(ms.nF(solvecost,2));

                String totalsText = getString(R.string.lumber_list_result, ms.nF(solvevolume,2), getString(R.string.hint_m3), ms.nF(solvecost,2), valute);
                result.setText(totalsText);
                // The text is rebuilt from every remaining row, each formatted with rawlist_store
                // and prefixed by a newline, so it matches what add() produces.
                listText = "";
                for (int i = 0; i < rawlist.size(); i++) {
                    String l = ((Map) rawlist.get(i)).get("l").toString();
                    String w = ((Map) rawlist.get(i)).get("w").toString();
                    String t = ((Map) rawlist.get(i)).get("t").toString();
                    String n = ((Map) rawlist.get(i)).get("n").toString();
                    String v = ((Map) rawlist.get(i)).get("v").toString();
                    String c = ((Map) rawlist.get(i)).get("cost").toString();
                    String val = ((Map) rawlist.get(i)).get("val").toString();
                    String note = getResources().getString(R.string.rawlist_store, l, w, t, n, v, c, val);
                    listText = listText + "\n" + note;
                }
                saveInput = result.getText().toString() + "\n" + listText;
                // Once the last row is removed, share becomes empty, so stale text is never
                // shared.
                share = rawlist.size() != 0 ? saveInput : "";
                lumberListAdapter.notifyDataSetChanged();
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wood_raw_list);
        startSetup();
        initUiButtons();

        // The adapter receives the same rawlist instance that add and delete change.
        lumberListAdapter = new LumberForBuyListAdapter(this, rawlist);

        lumberListView = findViewById(R.id.list);
        footd = findViewById(R.id.ftlist);
        lumberListView.setAdapter(lumberListAdapter);
        // On press the parent is told not to intercept touches, so the list can scroll inside a
        // scrolling parent; on release interception is allowed again. The event is still passed to
        // the list itself, and returning true marks it consumed.
        lumberListView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            v.onTouchEvent(event);
            return true;
        });

        footd.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            v.onTouchEvent(event);
            return true;
        });
        // Registering both lists lets a long press open the delete item added in
        // onCreateContextMenu.
        registerForContextMenu(lumberListView);
        registerForContextMenu(footd);
        fin1 = findViewById(R.id.fin1);
        fin2 = findViewById(R.id.fin2);
        fin3 = findViewById(R.id.fin3);
        fin4 = findViewById(R.id.fin4);
        fin5 = findViewById(R.id.fin5);
        in1 = findViewById(R.id.in1);
        in2 = findViewById(R.id.in2);
        in3 = findViewById(R.id.in3);
        in4 = findViewById(R.id.in4);
        in5 = findViewById(R.id.in5);
        result = findViewById(R.id.result);
        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency comes from default shared preferences with a fixed fallback; it labels the
        // price fields and is copied into each new row and into the saved result.
        valute = sharedPrefs.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
    }

    private void add() {
        resObject.simpleClean();
        // Clearing share before validation means a rejected input leaves nothing to share until a
        // later add succeeds.
        share = "";

        // Only emptiness is checked here. Text such as "." or "-" passes this check and is
        // reported when Float.parseFloat rejects it.
        boolean a1 = in1.length() == 0;
        boolean a2 = in2.length() == 0;
        boolean a3 = in3.length() == 0;
        boolean a4 = in4.length() == 0;

        // Non-short-circuit OR evaluates all four checks; any empty field rejects the whole input.
        // The price field is not part of this check.
        if (a1 | a2 | a3 | a4 ) {
            hp.snackbarshow(rootView, R.string.error_empty_fields);
        } else {
            // An empty price is written back as "0", so the row is added with zero cost and the
            // field then shows 0.
            if (in5.getText().toString().equals("")) {
                in5.setText("0");
            }
            try {
                lg = Float.parseFloat(in1.getText().toString());
                wd = Float.parseFloat(in2.getText().toString());
                th = Float.parseFloat(in3.getText().toString());
                number = Float.parseFloat(in4.getText().toString());
                cubcost = Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                hp.snackbarshow(rootView, R.string.error_empty_fields);
                return;
            }
            // dimensions are entered in millimetres, volume is in cubic metres
            onevol = ((lg / 1000) * (wd / 1000) * (th / 1000));
            // With 6000, 400, 40, 30 and 4600, one piece is 6 × 0.4 × 0.04 = 0.096 m³, the row is
            // 2.88 m³ and its cost about 13248.
            fullvol =onevol * number;
            fullcost = cubcost * fullvol;
            // Volume is rounded to 3 places and cost to 1 before storing, and the totals are later
            // summed from these rounded strings.
            addNote(String.valueOf(roundUp(fullvol, 3)), String.valueOf(roundUp(fullcost, 1)));
            lumberListAdapter.notifyDataSetChanged();
            // Totals are recomputed over the entire list instead of incremented, the same way the
            // delete path does it.
            solvevolume = RawVolume(rawlist);
            solvecost = RawCost(rawlist);
            // Both totals are shown to 2 places, though each row keeps 3 places for volume and 1
            // for cost.
            String totalsText = getString(R.string.lumber_list_result, ms.nF(solvevolume,2), getString(R.string.hint_m3), ms.nF(solvecost,2), valute);
            resObject.setObjCost(ms.nF(solvecost,2));
            result.setText(totalsText);
            listText = "";
            for (int i = 0; i < rawlist.size(); i++) {
                String l = ((Map) rawlist.get(i)).get("l").toString();
                String w = ((Map) rawlist.get(i)).get("w").toString();
                String t = ((Map) rawlist.get(i)).get("t").toString();
                String n = ((Map) rawlist.get(i)).get("n").toString();
                String v = ((Map) rawlist.get(i)).get("v").toString();
                String c = ((Map) rawlist.get(i)).get("cost").toString();
                String val = ((Map) rawlist.get(i)).get("val").toString();
                String note = getResources().getString(R.string.rawlist_store, l, w, t, n, v, c, val);
                listText = listText + "\n" + note;
            }
            hideKeyboard();
            if (rawlist.size() != 0){
                saveInput = result.getText().toString() + "\n" + listText;
                share = saveInput;
            }
        }
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.title_lumber_list));
        resObject.setDate(hp.time());
        String resultText = result.getText().toString();
        if (resultText.length() == 0) {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
        resObject.setObjInput(saveInput);
        resObject.setObjResult("");
        resObject.setValute(valute);
        return resObject;
    }

    /**
     * Fills the inputs with sample values; an add with them gives 0.096 m³ per piece, 2.880 m³ for
     * the row and a cost of about 13248.
     */
    private void debugConfig() {
        in1.setText("6000");
        in2.setText("400");
        in3.setText("40");
        in4.setText("30");
        in5.setText("4600");
    }

    /**
     * The BigDecimal is built from the float's decimal string rather than its binary value, so
     * 2.88 rounds to "2.880" with no binary noise. HALF_UP rounds 0.0625 to 0.063.
     */
    public BigDecimal roundUp(Float d, int decimal) {
        return new BigDecimal("" + d).setScale(decimal, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Dimensions and count are stored as the raw input text rather than the parsed floats, so the
     * row shows exactly what was typed. Every row added here gets position "+", which the two sum
     * methods require.
     */
    private void addNote(String fv, String fc) {
        noteMap = new HashMap();
        noteMap.put("l", in1.getText().toString());
        noteMap.put("w", in2.getText().toString());
        noteMap.put("t", in3.getText().toString());
        noteMap.put("n", in4.getText().toString());
        noteMap.put("v", fv);
        noteMap.put("cost", fc);
        noteMap.put("val", valute);
        noteMap.put("position", "+");
        rawlist.add(noteMap);
    }

    private void hideKeyboard() {
        // Any exception, for example when no view has focus, is printed and ignored so adding a
        // row never fails here.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the "v" strings of the rows marked "+", parsing each back to float; an empty list gives
     * 0.
     */
    private float RawVolume(ArrayList rawlist) {
        float temp = 0;

        for (int i = 0; i < rawlist.size(); i++) {
            if (((Map) rawlist.get(i)).get("position").equals("+"))
                temp += Float.parseFloat(((Map) rawlist.get(i)).get("v").toString());
        }
        return temp;
    }

    /**
     * Sums the stored "cost" strings the same way RawVolume sums volume, and also returns 0 for an
     * empty list.
     */
    private float RawCost(ArrayList rawlist) {
        float temp2 = 0;

        for (int i = 0; i < rawlist.size(); i++) {
            if (((Map) rawlist.get(i)).get("position").equals("+"))
                temp2 += Float.parseFloat(((Map) rawlist.get(i)).get("cost").toString());

        }
        return temp2;
    }

    @Override
    public void changeMetric() {
        // The superclass switch handling runs first; every toggle then clears the inputs through
        // clean() but leaves the list and its totals.
        super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                // FOOTRUN records the chosen system, and the bold and colour swaps mark the active
                // label. Only switching to feet shows the helper dialog and logs an event.
                FOOTRUN = true;
                tvSystemImp.setTypeface(null, Typeface.BOLD);
                tvSystemMetr.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricActiveColor);
                tvSystemMetr.setTextColor(metricDisableColor);
                hp.footsolve_show(this);
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {
                clean();
                hp.footUiChange(this, false, footParams, metricParams);
                FOOTRUN = false;
                tvSystemMetr.setTypeface(null, Typeface.BOLD);
                tvSystemImp.setTypeface(null, Typeface.NORMAL);
                tvSystemImp.setTextColor(metricDisableColor);
                tvSystemMetr.setTextColor(metricActiveColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        in5.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        fin5.setText("");
        share = "";
    }


}
