/*
 * Estimates how much material a surface or volume needs and, optionally, how many packages to buy
 * and what they cost. Every edit of a field, spinner, radio button or the cost switch calls
 * solve(). solve() takes a rate per unit area per unit thickness, either from the weigth table at
 * the list position or as typed by the user. It then applies the input mode held in chek: length
 * and width, a typed area, a surface total in the static gr, or a volume total in the static svol.
 * solve() writes the shown result and also builds saveInput and share, which checkResult() and the
 * save and share buttons read. The static totals outlive the activity and are zeroed by
 * onBackPressed().
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.additional.surface.SurfaceList;
import calculate.willmaze.ru.build_calculate.additional.volume.VolumeList;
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
 * Registers itself as the TextWatcher of every input field, so afterTextChanged reruns the whole
 * calculation on each change.
 */
public class KnifingFiller extends CalcActivity implements TextWatcher {
    LinearLayout lay_bysize, lay_byarea, costlayout;
    EditText mat_cons, lg, wd, area, lt, inV, inVC;
    private NumberFormat formatOneDigit, formatTwoDigits, formatThreeDigits;
    /**
     * Working values of the last solve() run: length, width and layth are rescaled in place by
     * size_conversion() and thr_conversion(), mass is the rate in use, rashod the total quantity
     * and brashod the rounded-up package count.
     */
    float width, length, solvearea, layth, cost, m2cost, mass, rashod, bmass, bcost, brashod, m2rashod, dumass;
    /**
     * Surface total used by mode 3; it is public static so it survives leaving this screen, and a
     * value of 0 makes solve() stop before any output.
     */
    public static float gr;
    /**
     * The three scales hold 1, 2 or 3 for unit spinner positions 0, 1 and 2; chek is the input
     * mode 1 to 4 set by the radio buttons and stays 0 until one is clicked, so no mode block runs
     * before that.
     */
    double widthUnitScale, lengthUnitScale, thicknessUnitScale, chek, costCopy, costTotal;
    RadioButton Bysize, Byarea, Bymy, BymyVol, mat_spisok, mat_svoi;
    /**
     * Mirrors the cost switch; when true, solve() appends the package count and cost.
     */
    boolean COSTS = false;
    Spinner spinsize, lgsp, wdsp, ltsp;
    public String valute;
    LinearLayout latout_mat_list, latout_mat_new, thrickness;
    String lghint, wdhint, lthint;
    /**
     * With 1 the rate comes from the list spinner through dumass; with 2 it is parsed from
     * mat_cons.
     */
    int solve_by = 1;
    /**
     * Rate per list position, parsed with Float.parseFloat; entry i belongs to item i of
     * R.array.knifingfiller, so both must keep the same order, and a position past this table's
     * end throws ArrayIndexOutOfBoundsException in the selection listener.
     */
    String[] weigth = {"1", "0.9", "1", "1", "1.3", "1", "1", "1", "1", "1.3", "1", "1", "1", "1", "1", "1", "1", "1", "1.25", "1.7",
            "1.2", "1.7", "1.1", "1.1", "1.2", "1.2", "1.2", "1.2", "1.2", "1.5", "1.2", "1.15", "1.5", "1.3", "1", "1", "0.95", "0.9",
            "0.95", "1.05", "1.2", "1.2", "1.2", "1.2", "1.2", "1.2", "1.2", "1.2", "1.2", "1.2", "1.67", "1.67", "1", "1", "1", "1.15",
            "1", "1.3", "1.4", "1.4", "1.4", "1.05", "1", "1", "1.3", "1.2", "0.5", "0.9", "0.85", "1", "1", "1.1", "1.6"};
    double baseCost = 0;

    private LinearLayout save_bottom_sheet;

    private CardView addSurfaceBtn;
    TextView addSurfaceText, result, mon, mat_cons_info;
    private SwitchMaterial costSwitch;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Public static results of the surface and volume modes: solve() appends surfacesList after
     * mode 3 output and volhollows after mode 4, shows areavol as the total, and multiplies svol
     * by the rate.
     */
    public static String surfacesList = "";
    public static float ftgr = 0, areavol = 0, svol = 0;
    public static String fthollows = "";
    public static String volhollows = "";
    TextView text_bybutton;

    private ImageView backBtn;

    /**
     * Text describing the inputs, rebuilt at the end of each solve() and stored by checkResult().
     */
    private String saveInput;
    private String sizeName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_knifing_filler);
        // startSetup() runs before any listener can fire, because solve() calls resObject, which
        // is created there.
        startSetup();
        initUiButtons();

        mat_cons_info = (TextView) findViewById(R.id.mat_cons_info);
        costSwitch = findViewById(R.id.cost_switch);
        costSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                costSwitchTask();
            }
        });
        thrickness = (LinearLayout) findViewById(R.id.thrickness);
        costlayout = (LinearLayout) findViewById(R.id.costlayout);
        addSurfaceText = (TextView) findViewById(R.id.addSurfaceText);
        addSurfaceBtn = findViewById(R.id.addSurfaceBtn);
        addSurfaceBtn.setOnClickListener(view -> addSurfaceClick());
        Bymy = (RadioButton) findViewById(R.id.Bymy);
        Bysize = (RadioButton) findViewById(R.id.Bysize);
        Byarea = (RadioButton) findViewById(R.id.Byarea);
        BymyVol = (RadioButton) findViewById(R.id.BymyVol);
        mat_spisok = (RadioButton) findViewById(R.id.mat_spisok);
        mat_svoi = (RadioButton) findViewById(R.id.mat_svoi);
        latout_mat_list = (LinearLayout) findViewById(R.id.latout_mat_list);
        latout_mat_new = (LinearLayout) findViewById(R.id.latout_mat_new);
        lay_bysize = (LinearLayout) findViewById(R.id.lay_bysize);
        lay_byarea = (LinearLayout) findViewById(R.id.lay_byarea);
        mat_cons = (EditText) findViewById(R.id.mat_cons);
        lg = (EditText) findViewById(R.id.lg);
        wd = (EditText) findViewById(R.id.wd);
        area = (EditText) findViewById(R.id.area);
        lt = (EditText) findViewById(R.id.lt);
        inV = (EditText) findViewById(R.id.inV);
        inVC = (EditText) findViewById(R.id.inVC);
        mon = (TextView) findViewById(R.id.mon);

        // Currency label read from preferences with руб as default; it is shown beside the package
        // price and appended to cost lines.
        SharedPreferences impPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = impPref.getString("valute", "руб");
        mon.setText(valute);
        // Three digits are used for areas and quantities, one digit for package count and cost.
        formatThreeDigits = NumberFormat.getInstance();
        formatThreeDigits.setMaximumFractionDigits(3);
        formatOneDigit = NumberFormat.getInstance();
        formatOneDigit.setMaximumFractionDigits(1);
        formatTwoDigits = NumberFormat.getInstance();
        formatTwoDigits.setMaximumFractionDigits(2);
        result = (TextView) findViewById(R.id.result);
        // Each field gets an EdtextFil1 watcher added ahead of the activity itself, so any change
        // ends in solve().
        mat_cons.addTextChangedListener(new EdtextFil1(mat_cons));
        mat_cons.addTextChangedListener(this);
        lg.addTextChangedListener(new EdtextFil1(lg));
        lg.addTextChangedListener(this);
        wd.addTextChangedListener(new EdtextFil1(wd));
        wd.addTextChangedListener(this);
        area.addTextChangedListener(new EdtextFil1(area));
        area.addTextChangedListener(this);
        lt.addTextChangedListener(new EdtextFil1(lt));
        lt.addTextChangedListener(this);
        inV.addTextChangedListener(new EdtextFil1(inV));
        inV.addTextChangedListener(this);
        inVC.addTextChangedListener(new EdtextFil1(inVC));
        inVC.addTextChangedListener(this);

        spinsize = (Spinner) findViewById(R.id.spinsize);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.knifingfiller, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize.setAdapter(adapter);
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // The same position indexes the displayed name array and weigth; mass and dumass
                // both receive the rate, and dumass keeps it for solve() to restore while solve_by
                // is 1.
                String[] disk = getResources().getStringArray(R.array.knifingfiller);
                sizeName = (disk[position]) + "\n";
                String d = weigth[position];
                mass = Float.parseFloat(d);
                dumass = Float.parseFloat(d);
                // Shows the list rate to the user, then recalculates at once.
                mat_cons_info.setText(getString(R.string.mat_average_consumpt, d));
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        wdsp = (Spinner) findViewById(R.id.wdsp);
        ltsp = (Spinner) findViewById(R.id.ltsp);
        lgsp = (Spinner) findViewById(R.id.lgsp);
        ArrayAdapter<CharSequence> dsp = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        dsp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ltsp.setAdapter(dsp);
        // Position 2 is selected at start, giving scale 3, which the conversions leave unchanged;
        // until the first callback the scale is 0, which also leaves values unchanged.
        ltsp.setSelection(2);
        ltsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                String[] disk = getResources().getStringArray(R.array.mat_lg_type);
                lthint = disk[position];
                switch (position) {
                    case 0:
                        thicknessUnitScale = 1;
                        solve();
                        break;
                    case 1:
                        thicknessUnitScale = 2;
                        solve();
                        break;
                    case 2:
                        thicknessUnitScale = 3;
                        solve();
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Width and length share the thickness adapter and use the same position-to-scale mapping.
        wdsp.setAdapter(dsp);
        wdsp.setSelection(2);
        wdsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                String[] disk = getResources().getStringArray(R.array.mat_lg_type);
                wdhint = disk[position];
                switch (position) {
                    case 0:
                        widthUnitScale = 1;
                        solve();
                        break;
                    case 1:
                        widthUnitScale = 2;
                        solve();
                        break;
                    case 2:
                        widthUnitScale = 3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        lgsp.setAdapter(dsp);
        lgsp.setSelection(2);
        lgsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                String[] disk = getResources().getStringArray(R.array.mat_lg_type);
                lghint = disk[position];
                switch (position) {
                    case 0:
                        lengthUnitScale = 1;
                        solve();
                        break;
                    case 1:
                        lengthUnitScale = 2;
                        solve();
                        break;
                    case 2:
                        lengthUnitScale = 3;
                        solve();
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    /**
     * Opens the surface list in mode 3 and the volume list in mode 4; in modes 1 and 2 the button
     * is hidden and a click does nothing. Totals come back through the static fields and
     * onResume().
     */
    private void addSurfaceClick() {
        if (chek == 3) {
            Intent intent = new Intent(this, SurfaceList.class);
            startActivity(intent);
        }
        if (chek == 4) {
            Intent intent = new Intent(this, VolumeList.class);
            startActivity(intent);
        }
    }



    /**
     * Shows or hides the package fields and reruns solve() so the cost lines appear or vanish at
     * once.
     */
    private void costSwitchTask() {
        if (costSwitch.isChecked()) {
            COSTS = true;
            costlayout.setVisibility(View.VISIBLE);// включитьвидимость
        } else {
            COSTS = false;
            costlayout.setVisibility(View.GONE); // выключить видимость;
        }
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by all seven fields, so whichever one changed, the whole result is recomputed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    /**
     * Handles both radio groups by view id: the four mode buttons set chek and their layout, the
     * two material buttons set solve_by. chek and solve_by change only when the view is checked,
     * but visibility changes and solve() run either way.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.Bysize:
                if (checked) {
                    chek = 1;
                }
                lay_bysize.setVisibility(View.VISIBLE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.GONE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
            case R.id.Byarea:
                if (checked) {
                    chek = 2;
                }
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.VISIBLE);
                addSurfaceBtn.setVisibility(View.GONE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                solve();
                break;
            case R.id.Bymy:
                if (checked) {
                    chek = 3;
                }
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                thrickness.setVisibility(View.VISIBLE);
                result.setText("");
                surfaceBtnRefresh();
                solve();
                break;
            case R.id.BymyVol:
                if (checked) {
                    chek = 4;
                }
                lay_bysize.setVisibility(View.GONE);
                lay_byarea.setVisibility(View.GONE);
                addSurfaceBtn.setVisibility(View.VISIBLE);
                // Volume mode uses no thickness, so the block is hidden and lt is cleared;
                // clearing lt fires afterTextChanged, which runs solve() once more.
                thrickness.setVisibility(View.GONE);
                lt.setText("");
                result.setText("");
                surfaceBtnRefresh();
                solve();
                break;
            case R.id.mat_spisok:
                if (checked) {
                    solve_by = 1;
                }
                latout_mat_list.setVisibility(View.VISIBLE);
                mat_cons_info.setVisibility(View.VISIBLE);
                latout_mat_new.setVisibility(View.GONE);
                solve();
                break;
            case R.id.mat_svoi:
                if (checked) {
                    solve_by = 2;
                }
                latout_mat_list.setVisibility(View.GONE);
                mat_cons_info.setVisibility(View.GONE);
                latout_mat_new.setVisibility(View.VISIBLE);
                solve();
                break;
        }
    }

    /**
     * Runs again on return from SurfaceList or VolumeList, so the static totals are picked up and
     * the result recomputed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        surfaceBtnRefresh();
    }

    /**
     * Brings length and width to the unit of spinner position 2: position 0 multiplies by 1000,
     * position 1 by 10, position 2 leaves the value. Example: length 2 at position 0 becomes 2000
     * and width 50 at position 1 becomes 500; solve() divides each by 1000, giving an area of 2 ×
     * 0.5 = 1.0.
     */
    private void size_conversion() {
        if (lengthUnitScale == 1) {
            length = length * 1000;
        }
        if (lengthUnitScale == 2) {
            length = length * 10;
        }
        if (widthUnitScale == 1) {
            width = width * 1000;
        }
        if (widthUnitScale == 2) {
            width = width * 10;
        }
    }


    /**
     * Same scaling for thickness, but with no later division, so layth stays in position 2's unit
     * and the rate must be per that unit.
     */
    private void thr_conversion() {
        if (thicknessUnitScale == 1) {
            layth = layth * 1000;
        }
        if (thicknessUnitScale == 2) {
            layth = layth * 10;
        }
    }

    /**
     * Recomputes everything from the current fields; called from every listener, from
     * surfaceBtnRefresh(), and through the text watchers when clean() empties the fields.
     */
    private void solve() {
        // Output state is cleared first, so any early return below leaves result, saveInput and
        // share empty and nothing stale can be saved or shared.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        if (solve_by == 1) {
            mass = dumass;
        }
        if (solve_by == 2) {
            // An empty custom rate stops the run with a blank result.
            if (mat_cons.length() == 0) return;
            mass = Float.parseFloat(mat_cons.getText().toString());
        }
        if (chek == 1) {
            // All three sizes are required, and one empty field ends the run. Example: 2000 × 500
            // after conversion, thickness 3 and rate 1.2 give area 1.0 and rashod 1.0 × 3 × 1.2 =
            // 3.6.
            if ((lt.length() == 0) | (lg.length() == 0) | (wd.length() == 0))
                return;
            length = Float.parseFloat(lg.getText().toString());
            width = Float.parseFloat(wd.getText().toString());
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            size_conversion();
            solvearea = ((length / 1000) * (width / 1000));
            rashod = solvearea * layth * mass;
            // Shows the area, the consumption per unit area (rate × thickness) and the total.
            result.setText(Html.fromHtml(getString(R.string.grunt_result, formatThreeDigits.format(solvearea),
                    formatThreeDigits.format(mass * layth), formatThreeDigits.format(rashod))));
        }
        if (chek == 2) {
            // The area is used as typed with no unit scaling; only thickness is converted.
            if ((lt.length() == 0) | (area.length() == 0))
                return;
            solvearea = Float.parseFloat(area.getText().toString());
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            rashod = solvearea * layth * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result, formatThreeDigits.format(solvearea),
                    formatThreeDigits.format(mass * layth), formatThreeDigits.format(rashod))));
        }
        if (chek == 3) {
            if (lt.length() == 0) return;
            // A gr of 0 means no surfaces are recorded, so nothing is shown. Example: gr 12.5,
            // thickness 2 and rate 1.2 give 12.5 × 2 × 1.2 = 30.
            if (gr == 0) return;
            layth = Float.parseFloat(lt.getText().toString());
            thr_conversion();
            rashod = gr * layth * mass;
            result.setText(Html.fromHtml(getString(R.string.grunt_result,
                    formatThreeDigits.format(gr), formatThreeDigits.format(mass * layth), formatThreeDigits.format(rashod))));
            // Appends the button label and the surface list, so saved and shared text carries
            // them.
            result.append("\n" + "\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.surface_array));
            result.append(surfacesList);
        }
        //обработка вычисления объема
        if (chek == 4) {
            // Continues if either total is non-zero; the quantity is svol times the rate with no
            // thickness, and areavol is only displayed.
            if ((areavol == 0) && (svol == 0))
                return;
            rashod = svol * mass;
            result.setText(Html.fromHtml(getString(R.string.plaster_result,
                    formatThreeDigits.format(areavol), formatThreeDigits.format(rashod))));

            result.append("\n" + "\n" + addSurfaceText.getText().toString() + "\n");
            result.append(getString(R.string.surface_array));
            result.append(volhollows);
        }
        // Cost is added only when a quantity result exists. A blank package field skips the
        // cost lines.
        if (COSTS && result.length() != 0 && !((inV.length() == 0) | (inVC.length() == 0))) {
            // Package size and package price come from inV and inVC.
            bmass = Float.parseFloat(inV.getText().toString());
            bcost = Float.parseFloat(inVC.getText().toString());
            // Rounded up to whole packages. Example: rashod 3.6 with package size 2 gives
            // ceil(1.8) = 2 packages, so the cost is 2 × the package price.
            brashod = (float) Math.ceil(rashod / bmass);
            cost = brashod * bcost;
            m2rashod = bcost / bmass * (mass * layth);
            result.append(getString(R.string.plaster_result2,
                    formatOneDigit.format(brashod), String.valueOf(bmass), formatOneDigit.format(cost), valute));
            // costTotal holds the last cost, or 0 when no cost line was added.
            costTotal = cost;
        } else costTotal = 0;

        // saveInput starts from the material: the list item name when solve_by is 1, or the typed
        // rate when it is 2. It then adds thickness plus sizes or area for modes 1 and 2, and only
        // thickness for mode 3; mode 4 adds no input line.
        if (solve_by == 1) {
            saveInput = getString(R.string.knifing_input1, sizeName);
        }
        if (solve_by == 2) {
            saveInput = getString(R.string.knifing_filler_title) + "\n";
            saveInput = saveInput + "\n" + getString(R.string.mat_consumption) + " " + mass + getString(R.string.hint_kgm2mm);
        }
        if (chek == 1) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
            saveInput = saveInput + "\n" + getString(R.string.grunt_input2, lg.getText().toString(), lghint, wd.getText().toString(), wdhint);
        }
        if (chek == 2) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
            saveInput = saveInput + "\n" + getString(R.string.grunt_input3, area.getText().toString());
        }
        if (chek == 3) {
            saveInput = saveInput + "\n" + getString(R.string.knifing_input2, lt.getText().toString(), lthint);
        }

        // share joins the input description with the shown result text.
        share = saveInput + "\n" + result.getText().toString();

    }

    /**
     * Updates the surface button label when returning from a list screen and reruns solve(); with
     * a zero total the button shows surface_null and the result is cleared. Mode 4 tests svol but
     * displays areavol.
     */
    private void surfaceBtnRefresh() {
        if (chek == 3) {
            if (gr != 0) {
                addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button, formatThreeDigits.format(gr))));
            } else addSurfaceText.setText(R.string.surface_null);
            solve();
        }
        if (chek == 4) {
            if (svol != 0) {
                addSurfaceText.setText(Html.fromHtml(getString(R.string.surface_area_button, formatThreeDigits.format(areavol))));
            } else addSurfaceText.setText(R.string.surface_null);
            solve();
        }
    }


    /**
     * Binds the toolbar, function panel and save sheet views held by CalcActivity and wires their
     * clicks. Save opens the save sheet and logs an analytics event, clear calls clean(), and back
     * calls onBackPressed().
     */
    private void initUiButtons() {
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(view -> copyToClip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_knifing_filler");
        });
        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(view -> {
            hp.footsDialogShow(this);
        });
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(view -> {
            super.showFunctionView();
        });
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> {
            super.hideBottomSheet();
        });
        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();
        // Shows the non_imp_info notice only when the stored metric preference equals imp; any
        // exception here is printed and setup continues.
        try {
            SharedPreferences impPref = PreferenceManager.getDefaultSharedPreferences(this);
            String metr = impPref.getString("metric", "si");
            if (metr.equals("imp")) {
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
        super.setupSubsPrefs();
    }

    /**
     * Creates the objects the rest of the screen uses: hp for the info dialog and timestamps, and
     * resObject for solve() and checkResult().
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences impPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = impPref.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    /**
     * Fills resObject for saving. Title and time are always set, while inputs, result and currency
     * are set only when result has text; otherwise a toast is shown, and the object is returned in
     * both cases.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage("");
        resObject.setObjTitle(getString(R.string.knifing_filler_title));
        resObject.setDate(hp.time());
        if (result.getText().toString().length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else Toast.makeText(this, getString(R.string.empty_fields_toast),
                Toast.LENGTH_SHORT).show();
        return resObject;
    }

    /**
     * Clearing each field fires afterTextChanged, so solve() runs and blanks the result; the
     * spinners, the input mode and the material choice are kept.
     */
    @Override
    public void clean() {
        share = "";
        mat_cons.setText("");
        inV.setText("");
        inVC.setText("");
        lt.setText("");
        lg.setText("");
        wd.setText("");
        area.setText("");
    }

    /**
     * super.onBackPressed() runs first; the static lists and totals are then emptied so the next
     * visit starts with no surfaces or volumes, and finish() closes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SurfaceList.surfaceItemsArray.clear();
        SurfaceList.clearSurfaceList();
        gr = 0;
        VolumeList.volumeItemsArray.clear();
        VolumeList.clearVolumeList();
        areavol = 0;
        svol = 0;
        finish();
    }
}
