/*
 * Computes a rectangular concrete slab from two side lengths, a thickness and an optional unit
 * price: area, volume, perimeter, formwork area, weight, a per-area figure and cost. In metric
 * mode, solve() reruns after every text change and every unit spinner selection, scaling the
 * inputs through conversion(). In imperial mode, FOOTRUN is true, solve() returns at once, and
 * solveft(View) parses fin1–fin4 through AmericanConverter. Only a successful solve() sets scview
 * to 1 and SAVE to true, which enables the save card and share. ctx must be set through
 * setMainListener before onCreateView runs, because the adapters, the database and the helpers all
 * take it.
 */
package calculate.willmaze.ru.build_calculate.Fundaments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSave;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResDBData;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FundPlitaFrag extends Fragment implements TextWatcher {
    Helpfull helper;
    MainSolve mainSolver;
    ClipboardManager clipboardManager;
    ClipData clipData;
    AmericanConverter americanConverter;
    EditText in1,in2,in3,in4,name,fin1,fin2,fin3,fin4;
    /**
     * Scale codes set by the unit spinners, where positions 0, 1 and 2 give 1, 2 and 3; they stay
     * 0 until a spinner reports a selection, and conversion() treats 0 like 1.
     */
    double in3S,in2S,in1S;
    /**
     * Cost from the last calculation, written to the record by save(); a metric run with no price
     * sets it to 0.
     */
    double totalCost;
    float unitPrice;
    TextView result,input_value,money_value,image_value,valute_value,tvSystemMetr ,tvSystemImp,mon,mon2,title;
    Button butsave,butcancel;
    String share;
    double unusedCost;
    String exarea,exboardarea,explperim,explh,exinputvalue,exresultvalue,eximage,in1hint,in2hint,in3hint;
    float eplh,earea,eplperim,eboardarea;
    TableLayout stdlay,footlay;
    ToggleButton metricSwitch;
    /**
     * Day.month.year, two spaces, then 24-hour time; Locale.ENGLISH keeps the digits ASCII
     * whatever the device locale is.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);
    DBResSave saveDb;
    String time,netValueText, img;
    public String valute;
    Context ctx;
    ImageView impwork,ivSave,ivShare,ivCopy;
    LinearLayout savecard,usbutton,dops;
    /**
     * 1 only after solve() fills a complete result, and datasave() opens the save card only then;
     * clean() and failed inputs reset it to 0.
     */
    int scview;
    /**
     * SAVE is passed to the share helper; FOOTRUN selects imperial mode and makes solve() a no-op.
     */
    Boolean SAVE = false,FOOTRUN = false;
    float res1,res2,res3,res4;
    Spinner in1sp,in2sp,in3sp;
    InputKeyboard mCustomKeyboard;
    CardView measureLayout;
    float sizeA, sizeB, thickness;

    public FundPlitaFrag() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fund_plita, container, false);
        scview = 0;
        share = "";
        helper = new Helpfull();
        mainSolver = new MainSolve();
        americanConverter = new AmericanConverter();
        // getActivity() is used directly, so the fragment must already be attached when the view
        // is inflated.
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        impwork = v.findViewById(R.id.impwork);
        ivSave = v.findViewById(R.id.ivSave);
        ivShare = v.findViewById(R.id.ivShare);
        ivCopy = v.findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copytoclip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> datasave());
        usbutton = v.findViewById(R.id.usbutton);
        measureLayout = v.findViewById(R.id.measureLayout);
        metricSwitch = v.findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(view -> changeMetric());
        tvSystemMetr = v.findViewById(R.id.tvSystemMetr);
        tvSystemImp = v.findViewById(R.id.tvSystemImp);
        stdlay = v.findViewById(R.id.stdlay);
        footlay = v.findViewById(R.id.footlay);
        in1 = v.findViewById(R.id.in1);
        // ctx here is whatever setMainListener stored; the field is assigned nowhere else.
        mainSolver.tw(in1, ctx,this);
        in2 = v.findViewById(R.id.in2);
        mainSolver.tw(in2, ctx,this);
        in3 = v.findViewById(R.id.in3);
        mainSolver.tw(in3, ctx,this);
        in4 = v.findViewById(R.id.in4);
        mainSolver.tw(in4, ctx,this);
        fin1 = v.findViewById(R.id.fin1);
        mainSolver.tpfc(fin1, ctx);
        fin2 = v.findViewById(R.id.fin2);
        mainSolver.tpfc(fin2, ctx);
        fin3 = v.findViewById(R.id.fin3);
        mainSolver.tpfc(fin3, ctx);
        fin4 = v.findViewById(R.id.fin4);
        mainSolver.tpfc(fin4, ctx);
        result = v.findViewById(R.id.result);
        mon = v.findViewById(R.id.mon);
        mon2 = v.findViewById(R.id.mon2);
        // Falls back to "руб" when no currency preference is stored; both cost labels show the
        // same string.
        valute = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("valute", "руб");
        mon.setText(valute);
        mon2.setText(valute);
        name = v.findViewById(R.id.input_name);
        mainSolver.tpfc(name, ctx);
        saveDb = new DBResSave(ctx);
        // This is captured when the view is created and refreshed on each save.
        time = dateFormat.format(new Date(System.currentTimeMillis()));
        savecard = v.findViewById(R.id.savecard);
        butsave = v.findViewById(R.id.butsave);
        mainSolver.tpfc(butsave, ctx);
        butcancel = v.findViewById(R.id.butcancel);
        mainSolver.tpfc(butcancel, ctx);
        input_value = v.findViewById(R.id.input_value);
        image_value = v.findViewById(R.id.image_value);
        money_value = v.findViewById(R.id.money_value);
        valute_value = v.findViewById(R.id.valute_value);
        title = v.findViewById(R.id.title);
        title.setText(R.string.plita_title);
        img = "fund_plita_scheme";
        in1sp = v.findViewById(R.id.in1sp);
        in2sp = v.findViewById(R.id.in2sp);
        in3sp = v.findViewById(R.id.in3sp);
        // One adapter serves all three unit spinners, so every dimension offers the same unit
        // list.
        ArrayAdapter<CharSequence> adapslist = ArrayAdapter.createFromResource(ctx, R.array.mat_lg_type, R.layout.helvspinner);
        adapslist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapslist);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen label for the input summary, maps the position to scale code
                // 1–3 and recomputes; a position above 2 leaves the code unchanged and triggers no
                // recompute.
                String[] mList = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = mList[position];
                switch (position) {
                    case 0:in2S = 1;solve();break;
                    case 1:in2S = 2;solve();break;
                    case 2:in2S = 3;solve();break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        in1sp.setAdapter(adapslist);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] mList = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = mList[position];
                switch (position) {
                    case 0:in1S = 1;solve();break;
                    case 1:in1S = 2;solve();break;
                    case 2:in1S = 3;solve();break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        in3sp.setAdapter(adapslist);
        // Thickness starts at list entry 1, so by default its value is divided by 100 in
        // conversion(), while the two sides start at entry 0 and are used as typed.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] mList = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = mList[position];
                switch (position) {
                    case 0:in3S = 1;solve();break;
                    case 1:in3S = 2;solve();break;
                    case 2:in3S = 3;solve();break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Runs last because changeMetric() clears every input and the result views, so all of them
        // must already be bound.
        setupMeasure();
        return v;
    }

    /**
     * setScale rounding mode 4 is half-up, so roundUp("12.345", 2) gives 12.35; a string that is
     * not a decimal number makes the BigDecimal constructor throw NumberFormatException.
     */
    public BigDecimal roundUp(String valute, int n){
        BigDecimal dem = new BigDecimal("" + valute);
        dem = dem.setScale(n, 4);
        return dem;
    }

    /**
     * Reads two preferences, whether the unit panel is shown (default shown) and the unit system
     * (default "si"). Any value other than "si" checks the switch, which means imperial, and
     * changeMetric() then applies the matching layout. Any exception is swallowed, which leaves
     * the panel as inflated.
     */
    private void setupMeasure(){
        try {
            boolean metricOn = PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("metric_panel", true);
            String metricSystem = PreferenceManager.getDefaultSharedPreferences(ctx).getString("metric", "si");
            if (metricOn){measureLayout.setVisibility(View.VISIBLE);}else {measureLayout.setVisibility(View.GONE);}
            if (metricSystem.equals("si")){metricSwitch.setChecked(false);} else {metricSwitch.setChecked(true);}
            changeMetric();} catch (Exception e) {}
    }

    /**
     * Both branches call clean() first, so switching systems discards all typed values and
     * results. The branches then set FOOTRUN, so that only the matching calculation path responds.
     */
    public void changeMetric(){
        try {
            if (metricSwitch.isChecked()) {
                clean();
                helper.tabchange(ctx, true, footlay, stdlay, usbutton);
                FOOTRUN = true;
                mainSolver.wbTf(tvSystemImp, ctx);
                mainSolver.tpfc(tvSystemMetr, ctx);
                tvSystemImp.setTextColor(Color.parseColor("#ccbe43"));
                tvSystemMetr.setTextColor(Color.parseColor("#F5F3F3"));
                helper.footsolve_show(ctx);
            } else {
                clean();
                helper.tabchange(ctx, false, footlay, stdlay, usbutton);
                FOOTRUN = false;
                mainSolver.wbTf(tvSystemMetr, ctx);
                mainSolver.tpfc(tvSystemImp, ctx);
                tvSystemImp.setTextColor(Color.parseColor("#F5F3F3"));
                tvSystemMetr.setTextColor(Color.parseColor("#ccbe43"));
            }
        } catch (Exception e) {}
    }

    /**
     * Resets the results and the save and share state along with the inputs, so no stale result
     * can be saved or shared after a clear or a mode switch.
     */
    public void clean() {
        dopbuttons(false);
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        result.setText("");
        helper.fadeout(ctx, savecard);
        share = "";
        scview = 0;
        SAVE = false;
    }

    /**
     * Only tints the three action icons. The actual gating is done by scview in datasave() and by
     * SAVE in share(), while copytoclip() copies share whatever its contents.
     */
    public void dopbuttons(Boolean tf) {
        if (tf) {
            ivSave.setColorFilter(ContextCompat.getColor(ctx, R.color.icon_on_color), PorterDuff.Mode.SRC_IN);
            ivCopy.setColorFilter(ContextCompat.getColor(ctx, R.color.icon_on_color), PorterDuff.Mode.SRC_IN);
            ivShare.setColorFilter(ContextCompat.getColor(ctx, R.color.icon_on_color), PorterDuff.Mode.SRC_IN);
        }if (!tf) {
            ivSave.setColorFilter(ContextCompat.getColor(ctx, R.color.icon_off_color), PorterDuff.Mode.SRC_IN);
            ivCopy.setColorFilter(ContextCompat.getColor(ctx, R.color.icon_off_color), PorterDuff.Mode.SRC_IN);
            ivShare.setColorFilter(ContextCompat.getColor(ctx, R.color.icon_off_color), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setMainListener(MainWindow mainWindow){
        ctx = mainWindow;
    }

    public void copytoclip(){clipData = ClipData.newPlainText("text", share);clipboardManager.setPrimaryClip(clipData);Toast.makeText(ctx, "Text Copied ", Toast.LENGTH_SHORT).show();}

    public void datasave(){if (scview == 1) {helper.fadein(ctx, savecard);}}

    public void share(){helper.sharefc(SAVE, share, ctx);}

    /**
     * Takes a View so it can anchor the snackbar. It needs both a name and a non-empty result.
     * With a name but an empty result it returns silently, with no message. Cost is stored rounded
     * half-up to two places, e.g. 800.0 becomes "800.00". Each record gets id -1L and a freshly
     * taken timestamp.
     */
    public void save(View view) {
        image_value.setText(img);
        netValueText = String.valueOf(totalCost);
        money_value.setText(String.valueOf(roundUp(netValueText, 2)));
        valute_value.setText(valute);
        if (name.length() != 0) {
            if (result.length() != 0){
                time = dateFormat.format(new Date(System.currentTimeMillis()));
                saveDb.insert(new ResDBData(-1L, name.getText().toString(), title.getText().toString(), input_value.getText().toString(),
                        result.getText().toString(), image_value.getText().toString(), money_value.getText().toString(), valute_value.getText().toString(), time, "#2a2828", ""));
                helper.snackbarshow(view, R.string.saved);
                helper.fadeout(ctx, savecard);
            }
        } else {helper.snackbarshow(view, R.string.put_name);}
    }

    public void cancel(View view){helper.fadeout(ctx, savecard);}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_ft){helper.footsDialogShow(ctx);}
        if (id == R.id.menu_del){clean();}
        if (id == R.id.menu_message){helper.dev_message(ctx);}
        if (id == R.id.menu_probuy){helper.pro_download(ctx);}
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        solve();
    }

    //Метрическое поле
    public void solve() {
        // Imperial results come from solveft(), and returning here keeps text-change events from
        // wiping them.
        if (FOOTRUN) {return;}
        result.setText("");
        input_value.setText("");
        share = "";
        if (!FOOTRUN) {
            result.setText("");
            input_value.setText("");
            share = "";
            // The non-short-circuit | evaluates all three lengths. Any empty side or thickness
            // clears the result and disables saving and sharing.
            boolean check = (in1.length() == 0) | (in2.length() == 0) | (in3.length() == 0);
            if (check) {
                result.setText("");
                scview = 0;
                SAVE = false;
                dopbuttons(false);
                return;
            }

            try {
                sizeA = Float.parseFloat(in1.getText().toString());
                sizeB = Float.parseFloat(in2.getText().toString());
                thickness = Float.parseFloat(in3.getText().toString());
                // The price is parsed here only to validate it, so that a malformed price aborts
                // the whole calculation before any result text is written.
                if (in4.length() != 0) Float.parseFloat(in4.getText().toString());
            } catch (NumberFormatException e) {
                scview = 0;
                SAVE = false;
                dopbuttons(false);
                return;
            }

            //Вызываем конвертер величин
            conversion();
            // Example with sides 10 and 8 (code 1) and thickness 20 (code 2, becoming 0.2): area =
            // 80, volume = 16, perimeter = 36, formwork = 0.2 × 36 = 7.2, weight = 16 × 2400 =
            // 38400, per-area figure = 38400 / (10000 × 80) = 0.048.
            eplh = thickness;
            //Площадь плиты
            double area = sizeA * sizeB;
            earea = (float) area;
            //Количество бетона
            double result1 = thickness * area;
            //Периметр плиты
            double perimeter = sizeA * 2 + sizeB * 2;
            eplperim = (float) perimeter;
            //Площадь опалубки для нее
            double boardArea = thickness * perimeter;
            eboardarea = (float) boardArea;
            //Вес бетона
            double ton = result1 * 2400;
            //Крошка на кв.м
            double cru = ton / (10000.0 * area);

            // All values are passed to nF with one decimal, except the last per-area figure, which
            // is passed with three.
            result.setText(getString(
                    R.string.fp_all_result,
                    mainSolver.nF(area, 1),//Площадь плиты
                    mainSolver.nF(result1, 1),//Объем плиты
                    mainSolver.nF(perimeter, 1),//Периметр плиты
                    mainSolver.nF(boardArea, 1),//Площадь опалубки
                    mainSolver.nF(ton, 1),//Вес бетона
                    mainSolver.nF(cru, 3)//Общее количество камня
            ));

            //Цена бетона
            if (in4.length() != 0) {
                // This parse cannot fail, because the same text was already parsed during
                // validation above.
                unitPrice = Float.parseFloat(in4.getText().toString());
                // Cost is volume times unit price, e.g. 16 × 50 = 800, and the currency line is
                // appended below the main result.
                totalCost = result1 * unitPrice;
                result.append(getString(R.string.fp_valute_result, mainSolver.nF(totalCost, 1), valute));
            } else {totalCost = 0d;}

            // Reached only after every value was computed, so saving, the action icons and the
            // share text are enabled together.
            scview = 1;
            SAVE = true;
            dopbuttons(true);
            input_value.setText(getString(R.string.plita_input, in2.getText().toString(), in2hint,
                    in1.getText().toString(), in1hint, in3.getText().toString(), in3hint, in4.getText().toString(), valute));
            // The share text is the input summary, a newline, then the full result including any
            // cost line.
            share = input_value.getText().toString()+"\n"+result.getText().toString();
        }
    }

    /**
     * Triggered with a View, which it passes to the converter and the snackbar. It does nothing
     * unless imperial mode is on. An empty fin4 is replaced in the field itself by "0", so a
     * missing price means a cost of zero. It does not change scview, SAVE or the icon tint.
     */
    public void solveft(View view) {
        input_value.setText("");
        share = "";
        if (FOOTRUN) {
            boolean check = (fin1.getText().toString().equals("")) | (fin2.getText().toString().equals("")) | (fin3.getText().toString().equals(""));
            if (check) {helper.snackbarshow(view, R.string.error_empty_fields);} else {
                if (fin4.getText().toString().equals("")) {fin4.setText("0");}
                String istring1 = fin1.getText().toString();
                String istring2 = fin2.getText().toString();
                String istring3 = fin3.getText().toString();
                // Only the price has commas turned into dots; the three dimensions go through
                // AmericanConverter instead.
                String istring4 = fin4.getText().toString().replace(",", ".");

                //Вызываем обработчик дюймов
                res1 = americanConverter.converter(view, istring1);
                res2 = americanConverter.converter(view, istring2);
                res3 = americanConverter.converter(view, istring3);

                res4 = Float.parseFloat(istring4);

                // The divisions by 12, 144 and 27 turn converter results treated as inches into
                // feet, square feet and, for result2, cubic yards.
                eplh = res3 / 12;
                //Площадь плиты
                double area = res1 * res2 / 144;
                // Example with converter results 120, 96 and 6: area = 11520 / 144 = 80, volume =
                // 0.5 × 80 = 40, result2 = 40 / 27 ≈ 1.481, perimeter = 432 / 12 = 36, formwork =
                // 0.5 × 36 = 18, weight ≈ 1.481 × 4057 ≈ 6010.4, per-area figure ≈ 6010.4 / 11520
                // ≈ 0.522, sand ≈ 2726.
                earea = (float) area;
                //Количество бетона
                double result1 = (res3 / 12) * area; //Объем фундамента
                // Cost and weight both use this divided volume, not result1.
                double result2 = result1/27;
                //Периметр плиты
                double perimeter = (res1 * 2 + res2 * 2) / 12;
                eplperim = (float) perimeter;
                //Площадь опалубки для нее
                double boardArea = (res3 / 12) * perimeter;
                eboardarea = (float) boardArea;
                //Вес бетона
                double ton = result2*4057;
                //Цена бетона
                totalCost = res4 * result2;
                //Крошка на кв.м
                double cru = ton / (144.0 * area);
                double sand = 0.45359236f * ton;

                result.setText(getString(
                        R.string.fp_all_result_amer,
                        mainSolver.nF(area, 1),//Площадь плиты
                        mainSolver.nF(result1, 1),//Объем плиты
                        mainSolver.nF(result2, 1),//Объем фундамента в у.к)
                        mainSolver.nF(perimeter, 1),//Периметр плиты
                        mainSolver.nF(boardArea, 1),//Площадь опалубки
                        mainSolver.nF(ton, 1),//Вес бетона
                        mainSolver.nF(sand, 0),//Песок
                        mainSolver.nF(cru, 3)//Общее количество камня
                ));
                // Unlike the metric path, the cost line is always appended here, even when the
                // price was defaulted to 0.
                result.append(getString(R.string.fp_valute_result, mainSolver.nF(totalCost, 1), valute));
            }
        }
    }

    /**
     * Scale code 2 divides by 100 and code 3 by 1000; any other code, including the initial 0,
     * leaves the value as typed. Thickness with code 2: 20 becomes 0.2.
     */
    public void conversion() {
        //Конвертация величин
        if (in1S == 2) {sizeA = sizeA / 100;}
        if (in1S == 3) {sizeA = sizeA / 1000;}
        if (in2S == 2) {sizeB = sizeB / 100;}
        if (in2S == 3) {sizeB = sizeB / 1000;}
        if (in3S == 2) {thickness = thickness / 100;}
        if (in3S == 3) {thickness = thickness / 1000;}
    }

    //TextWatcher
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    @Override
    public void afterTextChanged(Editable editable) {solve();}
}
