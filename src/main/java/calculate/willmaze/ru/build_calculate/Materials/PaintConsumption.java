/*
 * Computes how much paint a rectangle of given length and width needs from a rate (in1) and a
 * layer count (in2), and can add the static siSurface area and estimate tanks and cost. Every text
 * edit, spinner choice, cost toggle and resume goes through solve, which clears and then rebuilds
 * the result text, the saved-input summary and the share string from the current field values. On
 * edits, button_usable runs before solve because solve and addSurfaceClick both read the addtype
 * flag it sets. onBackPressed resets the static extra area and the SurfaceList contents.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * Registered as a TextWatcher on all six inputs, so any edit recomputes the result through
 * afterTextChanged.
 */
public class PaintConsumption extends CalcActivity implements TextWatcher {
    LinearLayout costlayout;
    EditText in1, in2, in3, in4, in5, in6;
    Spinner in3sp, in4sp;
    TextView result, mon, addsurface;
    /**
     * length and width hold the parsed dimensions after size_conversion has divided them in place,
     * and area and pvolume are derived from them on each solve.
     */
    float length, width, layerThickness, laycount, area, pvolume, tvolume, tankcount, tcost, avcost, m2cost;
    /**
     * in3S and in4S hold unit codes 1 to 3 set by the spinners; the default 0, before the first
     * selection, leaves values unscaled, like code 1.
     */
    double in3S, in4S, tankCountExact;
    double lineSpareValue, spareValueA, spareValueB, spareValueC, spareValueE, spareValueF, spareValueG,
            spareValueH, spareValueI, spareValueJ;
    String in3hint, in4hint;
    /**
     * Static, so it outlives this activity; solve appends siSurfaceList to the saved input
     * whenever siSurface is non-zero.
     */
    public static String fthollows = "";
    public static String siSurfaceList = "";
    NumberFormat surfaceFormat, volumeFormat, areaFormat;
    /**
     * 2 only when both dimension fields are filled; it gates the surface-list button and the use
     * of siSurface in the area.
     */
    int addtype;
    public static float ftgr, siSurface;

    /**
     * Mirrors the cost switch; cost lines are computed only when it is true and both in5 and in6
     * are filled.
     */
    boolean COSTS = false;
    private String saveInput;
    private ImageView backBtn;
    private LinearLayout save_bottom_sheet;
    private SwitchMaterial costSwitch;
    public String valute;
    private FirebaseAnalytics firebaseAnalytics;

    private CardView addSurfaceBtn;

    /**
     * Both dimensions must be non-empty to enable adding surfaces, shown by a white label instead
     * of the grey one; otherwise addtype falls back to 1.
     */
    private void button_usable() {
        boolean surfaceValues = in4.length() != 0;
        boolean surfaceValues2 = in3.length() != 0;
        boolean surfaceVV = surfaceValues & surfaceValues2;
        if (surfaceVV) {
            addsurface.setTextColor(Color.parseColor("#ffffff"));
            addtype = 2;
        } else {
            addsurface.setTextColor(Color.parseColor("#424953"));
            addtype = 1;
        }
    }

    /**
     * Toggles COSTS and visibility, then recomputes the result.
     */
    private void costSwitchTask() {
        if (costSwitch.isChecked()) {
            COSTS = true;
            costlayout.setVisibility(View.VISIBLE);
        } else {
            COSTS = false;
            costlayout.setVisibility(View.GONE);
        }
        // Recomputing here makes the cost lines appear or vanish as soon as the switch changes.
        solve();
    }

    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            // Event (Сохранить результат)
            IgluApp.addEvent("calc_func", "save_result", "try_kraski_rashod");
        });

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // The preference read is wrapped so a failing lookup only skips showing the imperial-units
        // note instead of aborting setup.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si").equals("imp")) {
                nonImpInfo = findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    private void addSurfaceClick() {
        // Clicks do nothing while either dimension is empty, because addtype is then 1.
        if (addtype==2) {
            Intent intent = new Intent(this, SurfaceList.class);
            startActivity(intent);
        }
    }

    /**
     * Scales in place by unit code: 2 divides by 100 and 3 by 1000, e.g. width 250 with code 2
     * becomes 2.5. It must run exactly once per parse, since a second call would divide again.
     */
    private void size_conversion() {
        if (in3S == 2) {
            width = width / 100;
        }
        if (in3S == 3) {
            width = width / 1000;
        }
        if (in4S == 2) {
            length = length / 100;
        }
        if (in4S == 3) {
            length = length / 1000;
        }
    }

    /**
     * Clears the previous output first, so an incomplete input leaves an empty result and empty
     * save and share strings rather than stale figures.
     */
    private void solve() {
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        // Any of the four required fields being empty stops the calculation; the cost fields are
        // optional.
        if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0){
            return;
        } else {
            length = Float.parseFloat(in4.getText().toString());
            width = Float.parseFloat(in3.getText().toString());
            size_conversion();
            layerThickness = Float.parseFloat(in1.getText().toString());
            laycount = Float.parseFloat(in2.getText().toString());
            area = length * width;
            // The extra surface counts only when both dimensions are filled, since addtype is 2
            // only then.
            if (siSurface != 0 && addtype == 2) {
                area = area + siSurface;
            }
            // Example: 400 and 250 with code 2 give 4 × 2.5 = 10, and rate 150 with 2 layers gives
            // 150 × 10 × 2 / 1000 = 3.
            pvolume = layerThickness * area * laycount / 1000;
            result.setText(ms.spaceFix(getString(R.string.kraskirashod_all_result,
                    areaFormat.format(area), volumeFormat.format(pvolume))));
            boolean CC1 = in5.length() != 0;
            boolean CC2 = in6.length() != 0;
            boolean CC = CC1 & CC2;
            if (COSTS && CC) {
                tvolume = Float.parseFloat(in6.getText().toString());
                tcost = Float.parseFloat(in5.getText().toString());
                // Tanks are rounded up to whole units, e.g. 3 / 0.9 = 3.33 gives 4 tanks, and a
                // tank price of 500 gives a total of 2000.
                tankCountExact = Math.ceil(pvolume / tvolume);
                avcost = (float) (tankCountExact * tcost);
                tankcount = (float) Math.ceil(pvolume / tvolume);
                // Price per unit volume times volume per unit area, e.g. 500 / 0.9 × (3 / 10) ≈
                // 166.67 per unit of area.
                m2cost = tcost / tvolume * (pvolume / area);
                result.append(ms.spaceFix(getString(R.string.kraskirashod_result2, areaFormat.format(tankcount),
                        areaFormat.format(tvolume), areaFormat.format(m2cost), valute)));
                result.append(ms.spaceFix(getString(R.string.some_valute_result, volumeFormat.format(avcost), valute)));
            }

            // in4hint and in3hint are the unit labels chosen in the spinners; they are null until
            // each spinner has reported its first selection.
            saveInput = getString(R.string.kraski_input,
                    in4.getText().toString(), in4hint, in3.getText().toString(), in3hint);
            // Unlike the area, this checks only siSurface and not addtype, so the surface list is
            // written whenever an extra area exists.
            if (siSurface != 0) {
                saveInput = saveInput +"\n\n"+ addsurface.getText().toString();
                saveInput = saveInput +"\n"+ getString(R.string.surface_array);
                saveInput = saveInput +"\n"+siSurfaceList;
            }
            saveInput = saveInput + "\n" +
                    getString(R.string.kraski_input2, in1.getText().toString(), in2.getText().toString());
            if (COSTS && CC) {
                saveInput = saveInput + "\n" +
                        getString(R.string.kraski_input3, in6.getText().toString(), in5.getText().toString(), valute);
            }
            // The share text is the input summary followed by everything shown in the result view,
            // including any cost lines.
            share = saveInput +"\n"+ result.getText().toString();
        }
    }

    /**
     * Must run before initUiButtons, whose listeners use hp, and before solve, which uses ms and
     * resObject.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The order matters: solve reads the addtype value that button_usable has just updated.
        button_usable();
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.kraskirashod_title));
        resObject.setDate(hp.time());
        // An empty result means inputs were missing; the object is still returned with only the
        // title and date set, after a toast.
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
        }
        return resObject;
    }

    @Override
    public void clean() {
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
    public void onBackPressed() {
        super.onBackPressed();
        // The static surface data is reset so that the next opening of this screen starts without
        // an extra area.
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        siSurface = 0;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_kraski_rashod);

        startSetup();
        initUiButtons();

        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                costSwitchTask();
            }
        });

        addsurface = findViewById(R.id.addsurface);

        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(v -> addSurfaceClick());

        // Starts at 1 until button_usable sees both dimensions filled.
        addtype = 1;
        share = "";
        in1 = findViewById(R.id.in1);
        in1.addTextChangedListener(new EdtextFil1(in1));
        // The activity's watcher is added after EdtextFil1 on each field, so the input filter is
        // attached first.
        in1.addTextChangedListener(this);
        in2 = findViewById(R.id.in2);
        in2.addTextChangedListener(new EdtextFil1(in2));
        in2.addTextChangedListener(this);
        in3 = findViewById(R.id.in3);
        in3.addTextChangedListener(new EdtextFil1(in3));
        in3.addTextChangedListener(this);
        in4 = findViewById(R.id.in4);
        in4.addTextChangedListener(new EdtextFil1(in4));
        in4.addTextChangedListener(this);
        in5 = findViewById(R.id.in5);
        in5.addTextChangedListener(new EdtextFil1(in5));
        in5.addTextChangedListener(this);
        in6 = findViewById(R.id.in6);
        in6.addTextChangedListener(new EdtextFil1(in6));
        in6.addTextChangedListener(this);
        costlayout = findViewById(R.id.costlayout);

        // Surface totals show up to 3 decimals, areas up to 1 and volumes up to 2; areaFormat is
        // also used for the tank count, tank volume and price per area.
        surfaceFormat = NumberFormat.getInstance();
        surfaceFormat.setMaximumFractionDigits(3);
        areaFormat = NumberFormat.getInstance();
        areaFormat.setMaximumFractionDigits(1);
        volumeFormat = NumberFormat.getInstance();
        volumeFormat.setMaximumFractionDigits(2);
        result = findViewById(R.id.result);
        mon = findViewById(R.id.mon);
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        mon.setText(valute);
        button_usable();

        in3sp = findViewById(R.id.in3sp);
        in4sp = findViewById(R.id.in4sp);

        // One adapter built from mat_lg_type is shared by both unit spinners, so both offer the
        // same unit list.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource
                (this, R.array.mat_lg_type, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in3sp.setAdapter(adapter);
        // Position 1 maps to code 2, so by default the dimensions are divided by 100.
        in3sp.setSelection(1);
        in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                Resources res = getResources();
                final String[] SizeArray1 = res.getStringArray(R.array.mat_lg_type);
                // The label at the chosen position becomes the unit text written into the saved
                // input.
                in3hint = (SizeArray1[selectedItemPosition]);
                switch (selectedItemPosition) {
                    case 0:
                        in3S = 1;
                        solve();
                        break;
                    case 1:
                        in3S=2;
                        solve();
                        break;
                    case 2:
                        in3S=3;
                        solve();
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Mirrors the width spinner: position 0, 1 or 2 sets in4S to 1, 2 or 3 and recomputes.
        in4sp.setAdapter(adapter);
        in4sp.setSelection(1);
        in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                Resources res = getResources();
                final String[] SizeArray2 = res.getStringArray(R.array.mat_lg_type);
                in4hint = (SizeArray2[selectedItemPosition]);
                switch (selectedItemPosition) {
                    case 0:
                        in4S = 1;
                        solve();
                        break;
                    case 1:
                        in4S=2;
                        solve();
                        break;
                    case 2:
                        in4S=3;
                        solve();
                        break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the button label and the result from the static siSurface, which may have
        // changed while the screen was paused.
        if (siSurface !=0) {
            addsurface.setText(Html.fromHtml(getString(R.string.surface_area_button, surfaceFormat.format(siSurface))));
        } else {
            addsurface.setText(R.string.surface_null_paint);
        }
        solve();
    }

    /**
     * Left empty: the calculation runs from afterTextChanged, once the edit is complete.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
