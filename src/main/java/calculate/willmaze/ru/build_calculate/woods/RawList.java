/*
 * Screen that builds a list of lumber pieces, showing each piece's volume and cost and the running
 * totals. The Add button calls add(), which reads the in1..in5 fields, computes one piece's volume
 * and cost, and hands the results to addNote() to append a map to rawlist. RawVolume and RawCost
 * then re-sum the list, and a summary line plus one text line per entry are rebuilt into saveInput
 * and share. Copy, share and save (checkResult) read those strings, and the context-menu delete
 * repeats the same recompute. onCreate must run startSetup before initUiButtons, because
 * initUiButtons uses cbm and the helper objects that startSetup creates.
 */
package calculate.willmaze.ru.build_calculate.woods;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.SimpleAdapter;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RawList extends CalcActivity {
    private String saveInput;
    private ResObject resObject;
    private View decorView;
    /**
     * Working values of the last add() and the current list totals, kept as fields so they survive
     * between calls.
     */
    float lg, wd, th, number, cubcost, onevol, fullvol, fullcost, solvevolume, solvecost;
    ListView footd;
    /**
     * Backing store for both list views through the single listAdapter; each element is a Map of
     * display strings, so any change must be followed by notifyDataSetChanged.
     */
    private ArrayList rawlist = new ArrayList();
    private SimpleAdapter listAdapter;
    Boolean FOOTRUN = false;
    CalcBottomMenu cbm;
    private EditText in1, in2, in3, in4, in5, fin1, fin2, fin3, fin4, fin5;
    TextView result, mon, mon2;
    TableLayout stdlay, footlay;
    ListView mainListView;
    String ftreslist;
    String reslist;
    /**
     * Text used by copy and share; stays empty until an entry exists and is reset to empty when
     * the last entry is deleted.
     */
    private String share = "";
    private String listText = "";
    public String valute;
    private NumberFormat numberFormat;
    private TextView ftInfoBtn;
    private ImageView ivCalcBtn, ivClearBtn, backBtn;
    CardView usSolveBtn, usSendBtn;
    ConstraintLayout usInfoCont;
    private CardView addToListBtn;
    private LinearLayout save_bottom_sheet;
    private Map noteMap;
    private ClipboardManager clipboardManager;
    ImageView ivCopy, ivSave, ivShare;
    TextView tvCopy, tvSave, tvShare;

    /* загрузка программы */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wood_raw_list);
        startSetup();
        initUiButtons();
        /* шторка */
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        /*Кастом клава*/
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        stdlay = (TableLayout) findViewById(R.id.stdlay);
        footlay = (TableLayout) findViewById(R.id.footlay);
        listAdapter = new SimpleAdapter(this,
                rawlist, R.layout.wood_raw_item,
                new String[]{"l", "w", "t", "n", "v", "cost", "val"}, new int[]{
                R.id.l, R.id.w, R.id.t, R.id.n, R.id.v, R.id.cost, R.id.val});
        mainListView = (ListView) findViewById(R.id.list);
        footd = (ListView) findViewById(R.id.ftlist);
        mainListView.setAdapter(listAdapter);
        footd.setAdapter(listAdapter);
        // Claims the gesture from the parent on touch-down so the list scrolls itself instead of
        // the enclosing container, and releases it on touch-up; returning true after forwarding
        // marks the event as consumed.
        mainListView.setOnTouchListener((view, event) -> {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:

                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            view.onTouchEvent(event);
            return true;
        });
        // Same scroll handling for the second list, which shows the same entries through the
        // shared adapter.
        footd.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:

                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            view.onTouchEvent(event);
            return true;
        });
        registerForContextMenu(mainListView);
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
        // Totals are displayed with at most two decimals, e.g. a volume of 0.456 shows as 0.46
        // with the locale's separator.
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        result = (TextView) findViewById(R.id.result);
        mon = (TextView) findViewById(R.id.mon);
        mon2 = (TextView) findViewById(R.id.mon2);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency label is read once at start and copied into each new entry, so entries keep
        // the label they were created with.
        valute = prefs.getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
    }

    /* копирование */
    public void copyToClip() {
        hp.copybuff(this, share);
    }

    /* поделиться результатом */
    public void share() {
        hp.shareText(share, this);
    }

    /**
     * Добавление объекта в контекстное меню
     */
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 1 is the only entry and is the id that onContextItemSelected checks for
        // deletion.
        menu.add(0, 1, 0, R.string.del_note);
    }

    /**
     * Удаление объекта из списка
     */
    public boolean onContextItemSelected(MenuItem item) {
// опознаем, какой пункт меню был выбран
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (item.getItemId() == 1) {
// удаляем запись из списка
            rawlist.remove(menuInfo.position);
            solvevolume = RawVolume(rawlist);
            solvecost = RawCost(rawlist);
            result.setText(getString(R.string.total_volume) + ": " + numberFormat.format(solvevolume) + getString(R.string.hint_m3) + getString(R.string.woodov_resF, numberFormat.format(solvecost), valute));
            listText = "";
            for (int i = 0; i < rawlist.size(); i++) {
                String l = ((Map) rawlist.get(i)).get("l").toString();
                String w = ((Map) rawlist.get(i)).get("w").toString();
                String t = ((Map) rawlist.get(i)).get("t").toString();
                String n = ((Map) rawlist.get(i)).get("n").toString();
                String v = ((Map) rawlist.get(i)).get("v").toString();
                String cost = ((Map) rawlist.get(i)).get("cost").toString();
                String val = ((Map) rawlist.get(i)).get("val").toString();
                String noteText = getResources().getString(R.string.rawlist_store, l, w, t, n, v, cost, val);
                listText += "\n" + noteText;
            }
            saveInput = result.getText().toString() + "\n" + listText;
            // With the list now empty, share is cleared so copy and share send nothing instead of
            // a stale summary.
            share = rawlist.size() != 0 ? saveInput : "";
            listAdapter.notifyDataSetChanged();
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /* расчетная функция */
    private void add() {
        // Length, width, thickness and count are required; the price field in5 may be left empty.
        if ((in1.getText().length() == 0) | (in2.getText().length() == 0) | (in3.getText().length() == 0) | (in4.getText().length() == 0)) {
            hp.snackbarshow(decorView, R.string.error_empty_fields);
        } else {
            if (in5.getText().toString().equals("")) {
                // An empty price becomes "0" in the field itself, so the entry is added with zero
                // cost rather than failing to parse.
                in5.setText("0");
            }
            try {
                lg = Float.parseFloat(in1.getText().toString());
                wd = Float.parseFloat(in2.getText().toString());
                th = Float.parseFloat(in3.getText().toString());
                number = Float.parseFloat(in4.getText().toString());
                cubcost = Float.parseFloat(in5.getText().toString());
            } catch (NumberFormatException e) {
                // Text that cannot be parsed as a number gets the same message, and the method
                // returns before the list changes.
                hp.snackbarshow(decorView, R.string.error_empty_fields);
                return;
            }
            // Each dimension is divided by 1000 before multiplying. For example, 6000 × 150 × 50
            // gives 6 × 0.15 × 0.05 = 0.045 per piece; 10 pieces give 0.45, and at a price of 8000
            // the cost is 3600.
            onevol = (((lg / 1000) * (wd / 1000)) * (th / 1000));
            fullvol = onevol * number;
            fullcost = fullvol * cubcost;
            // Volume and cost are stored as strings after ms.roundUp with arguments 3 and 1; the
            // totals below are summed from these stored strings, not from the raw floats.
            addNote(String.valueOf(ms.roundUp(String.valueOf(fullvol), 3)), String.valueOf(ms.roundUp(String.valueOf(fullcost), 1)));
            listAdapter.notifyDataSetChanged();
            solvevolume = RawVolume(rawlist);
            solvecost = RawCost(rawlist);
            result.setText(getString(R.string.total_volume) + ": " + numberFormat.format(solvevolume) + getString(R.string.hint_m3) + getString(R.string.woodov_resF, numberFormat.format(solvecost), valute));
            listText = "";
            for (int i = 0; i < rawlist.size(); i++) {
                String l = ((Map) rawlist.get(i)).get("l").toString();
                String w = ((Map) rawlist.get(i)).get("w").toString();
                String t = ((Map) rawlist.get(i)).get("t").toString();
                String n = ((Map) rawlist.get(i)).get("n").toString();
                String v = ((Map) rawlist.get(i)).get("v").toString();
                String cost = ((Map) rawlist.get(i)).get("cost").toString();
                String val = ((Map) rawlist.get(i)).get("val").toString();
                String noteText = getResources().getString(R.string.rawlist_store, l, w, t, n, v, cost, val);
                listText += "\n" + noteText;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard after adding, using the window of the view that currently
            // has focus.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (rawlist.size() != 0) {
                // The saved input is the summary line followed by one formatted line per entry.
                saveInput = result.getText().toString() + "\n" + listText;
                share = saveInput;
            }
        }
    }

    /**
     * Собираем сум пиломатериалов. Объем
     */
    public static float RawVolume(ArrayList mylist) {
        int MyArSize = mylist.size();
        float fullvolume = 0;
        for (int i = 0; i < MyArSize; i++) {
            if (((Map) mylist.get(i)).get("position").equals("+")) {
                fullvolume += Float.parseFloat(((Map) mylist.get(i)).get("v").toString());
            }
        }
        return fullvolume;
    }

    /**
     * Собираем стоимость пиломатериалов
     */
    public static float RawCost(ArrayList mylist) {
        int MyArSize = mylist.size();
        float fullcost = 0;
        for (int i = 0; i < MyArSize; i++) {
            if (((Map) mylist.get(i)).get("position").equals("+")) {
                fullcost += Float.parseFloat(((Map) mylist.get(i)).get("cost").toString());
            }
        }
        return fullcost;
    }

    /* добавляем в список заметку */
    public void addNote(String itemvolume, String itemcost) {
        // A new map is made for each call so earlier entries are not overwritten; the field only
        // holds the most recent one.
        noteMap = new HashMap();
        noteMap.put("l", in1.getText().toString());
        noteMap.put("w", in2.getText().toString());
        noteMap.put("t", in3.getText().toString());
        noteMap.put("n", in4.getText().toString());
        noteMap.put("v", itemvolume);
        noteMap.put("cost", itemcost);
        noteMap.put("val", valute);
        // "position" is not shown by the adapter; it is the flag that RawVolume and RawCost test
        // before summing an entry.
        noteMap.put("position", "+");
        rawlist.add(noteMap);
    }

    /* очистка полей */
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
    }

    /**
     * Toggle handler: the checked state switches to the foot layout and sets FOOTRUN, otherwise it
     * returns to the standard layout. Each branch clears the fields first so values do not carry
     * over between layouts.
     */
    public void ramchoose(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            footrun();
            FOOTRUN = true;
            hp.footsolve_show(this);
        } else {
            sistemrun();
            FOOTRUN = false;
        }
    }

    private void footrun() {
        clean();
        hp.fadeout(this, stdlay);
        hp.fadein(this, footlay);
    }

    private void sistemrun() {
        clean();
        hp.fadeout(this, footlay);
        hp.fadein(this, stdlay);
    }

    private void initUiButtons() {
        // The copy, save and share icons and their labels are handed to cbm.varOn after their
        // click handlers are set.
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        tvSave = findViewById(R.id.tvSave);
        tvShare = findViewById(R.id.tvShare);
        tvCopy = findViewById(R.id.tvCopy);
        //нижние кнопки; копирование
        ivCopy.setOnClickListener(view -> {
            copyToClip();

        });
        //нижние кнопки; поделиться
        ivShare.setOnClickListener(view -> share());
        //нижние кнопки; сохранение
        ivSave.setOnClickListener(view -> {
            showSaveFragment();
            // Logs an analytics event through IgluApp each time the save sheet is opened.
            IgluApp.addEvent("calc_func", "save_result", "try_fund_plita");
        });
        cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
        addToListBtn = findViewById(R.id.add_to_list_btn);
        addToListBtn.setOnClickListener((v) -> add());
        // moreBtnsLayout, showBtns and backView are inherited from CalcActivity and assigned here;
        // backView taps close the bottom sheet.
        moreBtnsLayout = findViewById(R.id.moreBtnsLayout);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener((v) -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener((v) -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener((v) -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener((v) -> showMoreBtns());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener((v) -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener((v) -> hideBottomSheet());
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes the custom keyboard; the activity finishes only when that
        // keyboard is already hidden.
        if (mCustomKeyboard.isCustomKeyboardVisible())
            mCustomKeyboard.hideCustomKeyboard();
        else
            finish();
    }

    private void startSetup() {
        decorView = getWindow().getDecorView();
        // hp, ms and ac are inherited fields; they must be created here before any button handler
        // or add() uses them.
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        cbm = new CalcBottomMenu(this);
        resObject = new ResObject();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public ResObject checkResult() {
        // Fills the shared ResObject for saving. If the result text is empty it shows a toast and
        // returns null instead of an object; otherwise it stores saveInput, the result text and
        // the currency.
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.mtitle_lumber_list));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
        return resObject;
    }

}
