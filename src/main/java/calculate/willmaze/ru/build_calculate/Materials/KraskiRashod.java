/*
 * Works out how much paint a surface needs and, optionally, what it costs. Width and length come
 * from two text fields, each with a unit spinner, and are scaled to metres. The rate and coat
 * count come from two more fields. This activity listens to all six fields, so any edit, spinner
 * change, cost toggle or return to the screen re-runs solve(). solve() rebuilds the result text,
 * the saveInput summary and the share string from scratch. Extra area is taken from the static
 * siSurface field, which is shared with the SurfaceList screen. checkResult() packs the last
 * result into a ResObject for saving.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * It is registered as a TextWatcher on in1 to in6, so only afterTextChanged does work, re-running
 * the calculation on every keystroke.
 */
public class KraskiRashod extends CalcActivity implements TextWatcher {

    private CardView addSurfaceBtn;
    TextView addsurface;
    NumberFormat OK,SK,NK;
    ClipboardManager clipboardManager;
    ClipData clipData;
    Spinner in3sp,in4sp;
    String in3hint,in4hint;
    /**
     * Static, so the value outlives this activity instance and is visible to other screens.
     * solve() adds it to the computed area, and only onBackPressed() puts it back to zero.
     */
    public static float siSurface = 0;
    /**
     * Copied as-is into saveInput under the surface heading whenever siSurface is non-zero.
     */
    public static String siSurfaceList = "";
    public static String fthollows ="";
    public  static float ftgr = 0;
    /**
     * Holds 1 or 2. button_usable() sets 2 once width and length are both filled, which enables
     * the add-surface button and lets solve() include siSurface.
     */
    int addtype;
    Helpfull hp;
    float ml,laycount,tvolume,tcost,width, length, area, pvolume, tankcount, m2cost,avcost;
    /**
     * in3S and in4S are unit codes, not factors: 1.0 leaves the value as is, 2.0 divides it by 100
     * and 3.0 divides it by 1000 in size_conversion().
     */
    double in3S,in4S, tankCountExact;
    double scratchA, scratchB, scratchC, scratchE, scratchF, scratchG, scratchH, scratchI, scratchJ, scratchN, scratchCn, scratchLn;
    EditText in1,in2,in3,in4,in5,in6,name;
    TextView result,mon;
    ToggleButton costchoose;
    /**
     * Mirrors the cost toggle; solve() adds the cost lines only while this is true.
     */
    boolean COSTS = false;
    public String valute;
    LinearLayout costlayout;


    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    private CalcBottomMenu cbm;

    private String saveInput;
    /**
     * Starts empty and is reset on every solve(), so copy and share send an empty string until all
     * four main fields are filled.
     */
    private String share = "";
    private String kpv;

    private ImageView ivShare, ivCopy, ivSave, ivCalcBtn, ivClearBtn;
    private TextView ftInfoBtn, tvShare, tvCopy, tvSave, nonImpInfo;

    private FirebaseAnalytics firebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_kraski_rashod);
        startSetup();
        initUiButtons();

        addsurface = (TextView) findViewById(R.id.addsurface);
        addSurfaceBtn = (CardView) findViewById(R.id.addSurfaceBtn);
        // The click is always delivered, but addSurfaceClick() only acts when addtype is 2.
        addSurfaceBtn.setOnClickListener(view -> addSurfaceClick());
        addtype = 1;
        share = "";

        //вводы данных
        in1 = (EditText) findViewById(R.id.in1);
        // Each field gets two watchers: the EdtextFil1 instance and this activity, whose
        // afterTextChanged recomputes.
        in1.addTextChangedListener(new EdtextFil1(in1));
        in1.addTextChangedListener(this);
        in2 = (EditText) findViewById(R.id.in2);
        in2.addTextChangedListener(new EdtextFil1(in2));
        in2.addTextChangedListener(this);
        in3 = (EditText) findViewById(R.id.in3);
        in3.addTextChangedListener(new EdtextFil1(in3));
        in3.addTextChangedListener(this);
        in4 = (EditText) findViewById(R.id.in4);
        in4.addTextChangedListener(new EdtextFil1(in4));
        in4.addTextChangedListener(this);
        in5 = (EditText) findViewById(R.id.in5);
        in5.addTextChangedListener(new EdtextFil1(in5));
        in5.addTextChangedListener(this);
        in6 = (EditText) findViewById(R.id.in6);
        in6.addTextChangedListener(new EdtextFil1(in6));
        in6.addTextChangedListener(this);

        //переключалка стоимости
        costchoose = (ToggleButton) findViewById(R.id.costchoose);
        // Starting unchecked matches COSTS being false, so no cost lines appear until the user
        // turns the toggle on.
        costchoose.setChecked(false);
        costlayout = (LinearLayout) findViewById(R.id.costlayout);

       //форматы вывода цифр
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(2);

        //выводим ответ
        result = (TextView) findViewById(R.id.result);
        mon = (TextView) findViewById(R.id.mon);
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "руб" when no currency preference is stored; the same value is appended to
        // cost lines and saved with results.
        valute = sPref.getString("valute", "руб");
        mon.setText(valute);

        // Runs before any text is entered, so at start it normally leaves addtype at 1 with the
        // greyed label colour.
        button_usable();
        //spinners for size units
        in3sp = (Spinner) findViewById(R.id.in3sp);
        in4sp = (Spinner) findViewById(R.id.in4sp);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        // устанавливаем стиль выпадающего списка
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        in3sp.setAdapter(adapter);
        // Selects position 1, so in3S becomes 2.0 and width is read as centimetres. Until the
        // listener fires, in3S is 0.0 and size_conversion() leaves width unscaled.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedItemPosition, long selectedId) {
                // The selected label is kept so saveInput can show the unit beside the typed
                // number.
                String[] duplicat = getResources().getStringArray(R.array.mat_lg_type);
                in3hint = duplicat[selectedItemPosition];
                // Only positions 0 to 2 are mapped; any other position leaves the previous code in
                // place and skips solve().
                switch (selectedItemPosition) {
                    case 0:
                        //m
                        in3S = 1.0;
                        solve();
                        break;
                    case 1:
                        //cm
                        in3S = 2.0;
                        solve();
                        break;
                    case 2:
                        //mm
                        in3S = 3.0;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Uses the same adapter as in3sp, so both spinners list the same units and start on
        // position 1.
        in4sp.setAdapter(adapter);
        in4sp.setSelection(1);
        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedItemPosition, long selectedId) {
                String[] duplicat = getResources().getStringArray(R.array.mat_lg_type);
                in4hint = duplicat[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        //m
                        in4S = 1.0;
                        solve();
                        break;
                    case 1:
                        //cm
                        in4S = 2.0;
                        solve();
                        break;
                    case 2:
                        //mm
                        in4S = 3.0;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



    }




    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the shared static area each time the screen returns, refreshes the button
        // label, then recomputes so the new total shows.
        if (siSurface !=0) {
            addsurface.setText(Html.fromHtml(getString(R.string.surface_area_button, SK
                    .format(siSurface))));
        } else {
            addsurface.setText(R.string.surface_null_paint);
        }
        solve();
    }



    /**
     * Has to run before initUiButtons() and before any solve(), because those use hp, cbm and
     * resObject created here.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sPref.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        cbm = new CalcBottomMenu(this);
        resObject = new ResObject();
    }


    private void initUiButtons() {
        SharedPreferences metric = PreferenceManager.getDefaultSharedPreferences(
                KraskiRashod.this);
        // The notice is only looked up and shown when the unit preference is "imp"; otherwise
        // nonImpInfo stays null.
        if (metric.getString("metric", "si").equals("imp")) {
            nonImpInfo = findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }

        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);

        tvSave = findViewById(R.id.tvSave);
        tvShare = findViewById(R.id.tvShare);
        tvCopy = findViewById(R.id.tvCopy);

        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            // Opens the inherited save sheet; the sheet gets its data through checkResult().
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_kraski_rashod");
        });

        moreBtnsLayout = findViewById(R.id.moreBtnsLayout);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(KraskiRashod.this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(KraskiRashod.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showMoreBtns());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // The sheet behaviour is attached before setupSaveSheet() in the superclass configures it.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
    }

    private void addSurfaceClick() {
        // With addtype 1 (width or length empty) the click does nothing.
        if (addtype == 2) {
            Intent add_a = new Intent(this, SurfaceList.class);
            startActivity(add_a);
        }
    }

    private void button_usable() {
        // Both dimension fields must be non-empty. Otherwise the label turns grey and addtype
        // drops to 1, which makes solve() ignore siSurface.
        if ((in4.length() !=0) & (in3.length() !=0)) {
            addsurface.setTextColor(Color.parseColor("#ffffff"));
            addtype = 2;
        } else {
            addsurface.setTextColor(Color.parseColor("#424953"));
            addtype = 1;
        }
    }



    public void copyToClip() {
        hp.copybuff(this, share);
    }

    public void share() {
        hp.shareText(share, this);
    }

    /**
     * Clears the static surface list and area so the next opening of this calculator starts with
     * no extra surfaces.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        siSurface = 0;
        finish();
    }

    /**
     * Reads the checked state from the clicked view, shows or hides the cost inputs to match, and
     * recomputes so cost lines appear or disappear at once.
     */
    public void costchoose(View v) {
        if (((ToggleButton) v).isChecked()) {
            COSTS = true;
            costlayout.setVisibility(View.VISIBLE);

        } else {
            COSTS = false;
            costlayout.setVisibility(View.GONE);
        }
        solve();
    }

    /**
     * Scales the freshly parsed width and length in place. It must run exactly once per parse,
     * because a second call would divide again. For example, 250 with code 2.0 becomes 2.5, and
     * with code 3.0 it becomes 0.25.
     */
    public void size_conversion() {

        if (in3S == 2.0) {
            width = width / 100.0f;
        }
        if (in3S == 3.0) {
            width = width / 1000.0f;
        }
         if (in4S == 2.0) {
             length = length / 100.0f;
          }
        if (in4S == 3.0) {
            length = length / 1000.0f;
        }

    }


    /**
     * Recomputes everything from the current fields. Rate, coats, width and length are required;
     * the cost fields are optional.
     */
    public void solve() {

        // Clearing first means an early return leaves no stale result, saved input or share text
        // behind.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";

        //проверка полей ввода
        if ((in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0)) {
            return;
        }

        length = Float.parseFloat(in4.getText().toString());
        width = Float.parseFloat(in3.getText().toString());

        size_conversion();

        ml = Float.parseFloat(in1.getText().toString());
        laycount = Float.parseFloat(in2.getText().toString());
        // Width times length gives area in square metres; the extra surface area is added only
        // when addtype is 2.
        area = length * width;
        if (siSurface != 0 && addtype == 2) {
            area += siSurface;
        }
        // Rate times area times coats, divided by 1000. For example, rate 150, area 10 and 2 coats
        // give 150*10*2/1000 = 3.
        pvolume = ml * area * laycount / 1000;
        result.setText(getString(R.string.kraskirashod_all_result, NK.format(area), OK.format(pvolume)));
        // The cost lines are added only while the toggle is on and both cost fields are filled.
        if (COSTS & ((in5.length() !=0) & (in6.length() !=0))) {
            tvolume = Float.parseFloat(in6.getText().toString());
            tcost = Float.parseFloat(in5.getText().toString());
            // Rounds the number of containers up. For example, 3 / 2.5 = 1.2 rounds to 2, and at a
            // price of 500 each the total avcost is 1000.
            tankCountExact = Math.ceil(pvolume/tvolume);
            avcost = (float)(tankCountExact*tcost);



            tankcount = (float) Math.ceil(pvolume / tvolume);
            // Price per unit of container volume times volume per square metre. For example,
            // 500/2.5 * (3/10) = 200 * 0.3 = 60.
            m2cost = tcost/tvolume * (pvolume / area);
            result.append(getString(R.string.kraskirashod_result2, NK.format(tankcount), NK.format(tvolume),
                    NK.format(m2cost), valute));
            result.append(getString(R.string.some_valute_result, OK.format(avcost), valute));
        }


        // Records the raw typed dimensions together with the unit labels from the spinners, not
        // the converted metres.
        saveInput = getString(R.string.kraski_input, in4.getText().toString(), in4hint,
                in3.getText().toString(), in3hint);


        // Adds the surface button text and the stored surface list whenever a shared area exists.
        if (siSurface !=0) {
            saveInput += "\n\n" + addsurface.getText().toString();
            saveInput += "\n" + getString(R.string.surface_array);
            saveInput += "\n" + siSurfaceList;
        }

        saveInput += "\n" + getString(R.string.kraski_input2, in1.getText().toString(), in2.getText().toString());

        // Cost inputs go into saveInput only while the toggle is on and both fields are filled.
        if (COSTS & (in5.length() !=0) & (in6.length() !=0)) {
            saveInput += "\n" + getString(R.string.kraski_input3, in6.getText().toString(),
                    in5.getText().toString(), valute);
        }

        // The shared text is the input summary followed by the full result, including any cost
        // lines.
        share = saveInput + "\n" + result.getText().toString();

    }
    @Override
    public void clean() {
        // Each setText fires afterTextChanged, so solve() runs repeatedly and returns early once
        // the main fields are empty. The explicit clears after that keep the final state empty.
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        in5.setText("");
        in6.setText("");
        result.setText("");
        button_usable();
        share = "";
    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }



    @Override
    public void afterTextChanged(Editable s) {
        // button_usable() runs first so addtype is current before solve() decides whether to add
        // siSurface.
        button_usable();
        solve();
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.kraskirashod_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

}
