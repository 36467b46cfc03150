/*
 * Computes how many wall blocks a wall needs, along with block volume, mortar volume, weight and
 * cost, and shows the result as text that can be copied, shared or saved to the results database.
 * Metric input goes through solve(), which reruns on watched text edits, spinner changes and
 * onResume(). Imperial input goes through solveft() against a separate set of fields, and FOOTRUN,
 * set by changeMetric(), decides which set is active. Hollow areas arrive through the static
 * gr/ftgr totals and hollows/fthollows texts, which are subtracted and listed in the result.
 * solve() also fills share, scview and SAVE, which the copy, share and save actions read.
 */
package calculate.willmaze.ru.build_calculate.Brick_block;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.Hollows.HollowsList;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSave;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResDBData;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.surfaces.Surface_FTlist;
import calculate.willmaze.ru.build_calculate.app.AppGS;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;
import calculate.willmaze.ru.build_calculate.utils.PulsarItemAnimation;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own TextWatcher and as the PulsarItemAnimation callback: afterTextChanged runs
 * solve(), and onAnimationDone opens the hollows screen for the current unit system.
 */
public class BlockRandom extends AppCompatActivity implements PulsarItemAnimation.onAnimationDone, TextWatcher {

    CalcBottomMenu cbm;
    ClipData clipData;
    ClipboardManager clipboardManager;
    Spinner spinTolshina, fspinTolshina;
    /**
     * Working values of the last calculation, shared by solve() and solveft() and overwritten on
     * each run. thicknessFactor and footThicknessFactor hold the spinner choice 1 to 5. in1S/in2S
     * hold the unit choice 1 to 3 and stay 0 until their spinner first fires.
     */
    double thicknessFactor = 1, footThicknessFactor = 1, lengthInches, heightInches, in1S, in2S, area, waths, wallth, brv, blockvol, volume, fwaths, fwallth, weigth, weigthfound, costone, cost, rastvol, countkub, clearvolume, weigthone, volumeitog;
    double rastvolume, count, countheigth, rastTotal;
    EditText in1, in2, in3, in4, rast, vs, fin1, fin2, fin3, fin4, frast, fvs, fdl, fsh;
    Button butsave, butcancel;
    EditText name, dl, sh;
    Helpfull helper;
    InputKeyboard mCustomKeyboard;
    TextView title, input_value, image_value, money_value, valute_value;
    CardView savecard, measureLayout;
    DBResSave dbSave;
    ImageView ivSave, ivShare, ivCopy;
    PulsarItemAnimation pulsarItemAnimation;
    /**
     * SAVE becomes true only at the end of a complete solve() and returns to false in clean();
     * share() passes it on. RAST records whether a joint thickness was entered.
     */
    Boolean SAVE = false, RAST = false;
    SimpleDateFormat dateFormat = new SimpleDateFormat(
            "dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);
    /**
     * Total hollow area subtracted from the metric wall area. Being static, it keeps its value
     * across activity instances until onBackPressed() sets it to 0.
     */
    public static float gr;
    String time, share, img, in1hint, in2hint, size;
    public String valute;
    double totalCost;
    TextView addsurface, result, surfacelist, surfacelistft;
    /**
     * Text listings of metric and imperial hollows, shown under the hollow button and appended to
     * the result when the matching total is nonzero.
     */
    public static String hollows = "";
    public static String fthollows = "";
    CardView addHollowBtn;
    LinearLayout usbutton, blockstd, blockft;
    MainSolve mainSolver;
    AmericanConverter americanConverter;
    ToggleButton metricSwitch;
    /**
     * True while the imperial layout is active. add_surface() and addsurfasedo() branch on it, and
     * solveft() does nothing while it is false.
     */
    Boolean FOOTRUN = false;
    TableLayout footlay, stdlay;
    TextView mon, mon2, tvSystemMetr, tvSystemImp;
    ConstraintLayout metricCont;
    NumberFormat threeDigitFormat, wholeFormat, oneDigitFormat;
    /**
     * Set to 1 once solve() produces a result and to 0 by clean(); datasave() opens the save card
     * only at 1.
     */
    int scview;
    String totalCostText;
    float footLength, footHeight, footDepth, rastValue;
    float lengthValue, heightValue, depthValue;
    public static float ftgr;
    Spinner in1sp, in2sp;
    CardView appBlocksGo;
    TextView appBlockText;
    //SHARE
    TextView tvCopy, tvShare, tvSave;
    //SHARE-END

    private void openApp(View v, final Context context) {
        try {
            // Press feedback: the card shrinks to 95% over 130 ms, then grows back over another
            // 130 ms because the scale-up pair is chained after scaleDownY. Only when the whole
            // 260 ms set ends is the event logged and the download helper called.
            AnimatorSet scaleDown = new AnimatorSet();
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.95f);
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.95f);
            scaleDownY.setDuration(130);
            scaleDownX.setDuration(130);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 0.95f, 1f);
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 0.95f, 1f);
            scaleUpY.setDuration(130);
            scaleUpX.setDuration(130);
            scaleDown.play(scaleDownY).with(scaleDownX);
            scaleDown.play(scaleUpY).with(scaleUpX).after(scaleDownY);
            scaleDown.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // Logging has its own try so that a failure there still lets
                        // blocks_download run.
                        AppGS.addEvent("apps_frag", "my_apps", "calc_blocks_cl");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    helper.blocks_download(context);
                }

                @Override
                public void onAnimationCancel(Animator animation) { }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            });
            scaleDown.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void setTitleName(String title) {
        try {
            // Resolves the toolbar title view by resource name at run time. If no view has that
            // id, findViewById returns null and the NullPointerException from setText is caught,
            // so the title stays unchanged.
            String toolbarTitleString = "toolbar_title";
            TextView tv = findViewById(this.getResources().
                    getIdentifier(toolbarTitleString, "id", this.getPackageName()));
            tv.setText(title);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setupActionBar() {
        // Custom display only, so the stock title is hidden; the Up arrow reaches onBackPressed()
        // through onSupportNavigateUp().
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupMeasure() {
        try {
            // The panel defaults to visible and the system to "si"; any other stored metric value
            // turns the switch on and selects imperial mode.
            boolean metricpanel = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("metric_panel", true);
            String metric = PreferenceManager.getDefaultSharedPreferences(this).getString("metric", "si");
            if (metricpanel) {
                measureLayout.setVisibility(View.VISIBLE);
            } else {
                measureLayout.setVisibility(View.GONE);
            }
            if (metric.equals("si")) {
                metricSwitch.setChecked(false);
            } else {
                metricSwitch.setChecked(true);
            }
            // changeMetric() runs whichever way the switch was set, so layouts and labels follow
            // the preference; any exception here is swallowed silently.
            changeMetric();
        }catch (Exception e){}
    }

    public void add_surface() {
        // Two separate checks on FOOTRUN, of which exactly one matches, opening either the metric
        // or the imperial hollows list.
        if (!FOOTRUN){
            Intent hollows = new Intent(this, HollowsList.class);
            startActivity(hollows);
        }if (FOOTRUN){
            Intent surfaceft = new Intent(this, Surface_FTlist.class);
            startActivity(surfaceft);
        }
    }

    public void addsurfasedo() {
        // Refreshes the hollow button label from the current mode's total. It is called from
        // onResume(), so a total changed on the hollows screen shows on return; a zero total shows
        // the empty label.
        if (!FOOTRUN) {
            if (gr == 0) {
                addsurface.setText(R.string.hollow_null);
            } else {
                addsurface.setText(Html.fromHtml(getString(R.string.hollow_area_button, threeDigitFormat.format(gr))));
                surfacelist.setText(hollows);
            }
        }
        if (FOOTRUN) {
            if (ftgr == 0) {
                addsurface.setText(R.string.hollow_null);
            } else {
                addsurface.setText(Html.fromHtml(getString(R.string.hollow_area_buttonft, threeDigitFormat.format(ftgr))));
                surfacelistft.setText(fthollows);
            }
        }
    }

    @Override
    public void onAnimationDone(){
        // Runs after the pulsar animation on addHollowBtn finishes, so the screen change waits for
        // the press effect.
        add_surface();
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Any edit in a field this watcher is attached to reruns the whole metric calculation.
        // solve() clears the output before checking required fields, so partial input never leaves
        // a stale result.
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void butreson(View view){
        clean();
    }

    public void cancel (View v){
        helper.fadeout(this, savecard);
    }

    public void changeMetric() {
        try {
            // Both branches call clean() first, so numbers typed in one unit system are never read
            // by the other, and copy, save and share stay off until a new result exists. The
            // highlight colour moves to the active system's label.
            if(metricSwitch.isChecked()){
                clean();
                helper.tabchangesimple(this, true, blockft, blockstd);
                helper.tabchange(this, true, footlay, stdlay, usbutton);
                FOOTRUN = true;
                mainSolver.wbTf(tvSystemImp, this);
                mainSolver.tpfc(tvSystemMetr, this);
                tvSystemImp.setTextColor(Color.parseColor("#ccbe43"));
                tvSystemMetr.setTextColor(Color.parseColor("#F5F3F3"));
                // Only the switch to imperial mode is logged.
                AppGS.addEvent("solve_param", "foot_func", "switch_done");
                helper.footsolve_show(this);
            } else {
                clean();
                helper.tabchangesimple(this, false, blockft, blockstd);
                helper.tabchange(this, false, footlay, stdlay, usbutton);
                FOOTRUN = false;
                mainSolver.wbTf(tvSystemMetr, this);
                mainSolver.tpfc(tvSystemImp, this);
                tvSystemImp.setTextColor(Color.parseColor("#F5F3F3"));
                tvSystemMetr.setTextColor(Color.parseColor("#ccbe43"));
            }
        }catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public void clean (){
        // Resets every input of both systems and the result, turns off the copy/save/share
        // actions, hides the save card, and zeroes share, scview and SAVE. Static hollow totals
        // are not reset, so a cleared form still subtracts hollows added earlier.
        cbm.varOff(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
        dl.setText("");
        sh.setText("");
        vs.setText("");
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        fdl.setText("");
        fsh.setText("");
        fvs.setText("");
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        fin4.setText("");
        result.setText("");
        rast.setText("");
        frast.setText("");
        helper.fadeout(this, savecard);
        share = "";
        scview = 0;
        SAVE = false;
    }

    public void conversion(){
        // Scales wall length and height in place to the unit of spinner option 1: option 2 divides
        // by 100 and option 3 by 1000, while 1, or 0 before any selection, leaves the value as is.
        // Example: 250 with in2S 2 becomes 2.5. solve() re-reads both values from their fields
        // before each call, so the division never compounds.
        if (in1S==2){
            lengthInches = lengthInches / 100;
        }
        if (in1S==3){
            lengthInches = lengthInches / 1000;
        }
        if (in2S==2){
            heightInches = heightInches / 100;
        }
        if (in2S==3){
            heightInches = heightInches / 1000;
        }
    }
    public void copytoclip(){
        // Copies share, the text built by solve(); after clean() that text is empty.
        clipData = ClipData.newPlainText("text", share);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getApplicationContext(), "Text Copied ", Toast.LENGTH_SHORT).show();
    }
    public void datasave(){
        // Opens the save card only after solve() has set scview to 1, so tapping save with no
        // result does nothing.
        if (scview == 1) {
            helper.fadein(this, savecard);
        }
    }


    @Override
    public void onBackPressed() {
        // The first back press only closes a visible custom keyboard. Otherwise the static hollow
        // lists and totals of both systems are cleared before finishing, so the next visit starts
        // without hollows.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        }else{
        HollowsList.surfacelist.clear();
        HollowsList.surfclean();
        Surface_FTlist.surfaceftlist.clear();
        Surface_FTlist.surfclean();
        gr = 0;
        ftgr = 0;
        this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up and wired in order, and setupMeasure() comes last. Through
        // changeMetric() and clean() it touches nearly every view, the keyboard helper and cbm, so
        // all of them must already exist.
        setContentView(R.layout.block_random);
        setupActionBar();
        scview = 0;
        share = "";
        helper = new Helpfull();
        mainSolver = new MainSolve();
        americanConverter = new AmericanConverter();
        cbm = new CalcBottomMenu(this);
        ivSave = findViewById(R.id.ivSave);ivShare = findViewById(R.id.ivShare);ivCopy = findViewById(R.id.ivCopy);
        tvSave = findViewById(R.id.tvSave);tvShare = findViewById(R.id.tvShare);tvCopy = findViewById(R.id.tvCopy);
        ivCopy.setOnClickListener(clicked -> copytoclip());
        ivShare.setOnClickListener(clicked -> share());
        ivSave.setOnClickListener(clicked -> datasave());
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The custom keyboard is registered only for the imperial fields, not the metric ones.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fdl);
        mCustomKeyboard.registerEditText(R.id.fsh);
        mCustomKeyboard.registerEditText(R.id.fvs);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.frast);
        metricCont = findViewById(R.id.metricCont);
        measureLayout = findViewById(R.id.measureLayout);
        metricSwitch = findViewById(R.id.metricSwitch);
        metricSwitch.setOnClickListener(clicked -> changeMetric());
        usbutton = findViewById(R.id.usbutton);
        tvSystemMetr= findViewById(R.id.tvSystemMetr);
        tvSystemImp= findViewById(R.id.tvSystemImp);
        stdlay = findViewById(R.id.stdlay);
        footlay =  findViewById(R.id.footlay);
        blockstd =  findViewById(R.id.blockstd);
        blockft =  findViewById(R.id.blockft);
        addsurface = findViewById(R.id.addsurface);
        pulsarItemAnimation = new PulsarItemAnimation(this);
        addHollowBtn = findViewById(R.id.add_hollow_btn);
        addHollowBtn.setOnClickListener(clicked -> pulsarItemAnimation.start(addHollowBtn));
        surfacelist = findViewById(R.id.surfacelist);
        surfacelistft = findViewById(R.id.surfacelistft);
        dl = findViewById(R.id.dl);
        mainSolver.tpfc(dl,this);mainSolver.tw(dl,this);
        sh = findViewById(R.id.sh);
        mainSolver.tpfc(sh,this);mainSolver.tw(sh,this);
        vs = findViewById(R.id.vs);
        mainSolver.tpfc(vs,this);mainSolver.tw(vs,this);
        in1 = findViewById(R.id.in1);
        mainSolver.tpfc(in1, this);mainSolver.tw(in1,this);
        in2 = findViewById(R.id.in2);
        mainSolver.tpfc(in2, this);mainSolver.tw(in2,this);
        in3 = findViewById(R.id.in3);
        mainSolver.tpfc(in3, this);mainSolver.tw(in3,this);
        in4 = findViewById(R.id.in4);
        mainSolver.tpfc(in4, this);mainSolver.tw(in4,this);
        rast = findViewById(R.id.rast);
        mainSolver.tpfc(rast, this);mainSolver.tw(rast,this);
        fin1 = findViewById(R.id.fin1);
        mainSolver.tpfc(fin1, this);
        fin2 = findViewById(R.id.fin2);
        mainSolver.tpfc(fin2, this);
        fin3 = findViewById(R.id.fin3);
        mainSolver.tpfc(fin3, this);
        fin4 = findViewById(R.id.fin4);
        mainSolver.tpfc(fin4, this);
        fdl = findViewById(R.id.fdl);
        mainSolver.tpfc(fdl,this);
        fsh = findViewById(R.id.fsh);
        mainSolver.tpfc(fsh,this);
        fvs = findViewById(R.id.fvs);
        mainSolver.tpfc(fvs,this);
        frast = findViewById(R.id.frast);
        mainSolver.tpfc(frast, this);
        appBlocksGo = findViewById(R.id.appBlocksGo);
        appBlocksGo.setOnClickListener(clicked -> openApp(appBlocksGo, this));
        appBlockText = findViewById(R.id.appBlockText);
        mainSolver.wbTf(appBlockText,this);
        // Output formats with at most three, one and zero fraction digits, using the default
        // locale's grouping and decimal separators.
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);
        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);
        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);
        mon = findViewById(R.id.mon);
        mon2 = findViewById(R.id.mon2);
        // The currency label comes from preferences, defaulting to "руб"; it sits beside both cost
        // fields and is appended to cost output and saved records.
        valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
        mon.setText(valute);mon2.setText(valute);
        result = findViewById(R.id.result);
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);
        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);
        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);
        spinTolshina =  findViewById(R.id.spinTolshina);
        fspinTolshina =  findViewById(R.id.fspinTolshina);
        scview = 0;
        name = findViewById(R.id.input_name);
        mainSolver.tpfc(name, this);
        dbSave = new DBResSave(this);
        helper = new Helpfull();
        // The timestamp is taken once when the screen opens, so every record saved during this
        // visit carries the same time.
        time = dateFormat.format(new Date(System.currentTimeMillis()));
        savecard = findViewById(R.id.savecard);
        butsave = findViewById(R.id.butsave);
        mainSolver.tpfc(butsave, this);
        butcancel = findViewById(R.id.butcancel);
        mainSolver.tpfc(butcancel, this);
        input_value = findViewById(R.id.input_value);
        image_value = findViewById(R.id.image_value);
        money_value = findViewById(R.id.money_value);
        valute_value = findViewById(R.id.valute_value);
        title = findViewById(R.id.title);
        title.setText(R.string.block_title);
        img = "block_random_scheme";
        ArrayAdapter adapterTolshina = ArrayAdapter.createFromResource(this, R.array.tolshina_sten_block, R.layout.helvspinner);
        adapterTolshina.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterTolshina.notifyDataSetChanged();
        spinTolshina.setAdapter(adapterTolshina);
        // Positions 0 to 4 map to thicknessFactor 1 to 5, and each change reruns solve() at once.
        spinTolshina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        thicknessFactor = 1; solve();
                        break;
                    case 1:
                        thicknessFactor = 2; solve();
                        break;
                    case 2:
                        thicknessFactor = 3; solve();
                        break;
                    case 3:
                        thicknessFactor = 4; solve();
                        break;
                    case 4:
                        thicknessFactor = 5; solve();
                        break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Shares the metric adapter but only stores footThicknessFactor; the new thickness takes
        // effect on the next solveft() call.
        fspinTolshina.setAdapter(adapterTolshina);
        fspinTolshina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        footThicknessFactor = 1;
                        break;
                    case 1:
                        footThicknessFactor = 2;
                        break;
                    case 2:
                        footThicknessFactor = 3;
                        break;
                    case 3:
                        footThicknessFactor = 4;
                        break;
                    case 4:
                        footThicknessFactor = 5;
                        break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in1sp =  findViewById(R.id.in1sp);
        in2sp =  findViewById(R.id.in2sp);
        ArrayAdapter adaptermat = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
        adaptermat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adaptermat);
        // Positions 0 to 2 set in2S to 1 to 3 and store the chosen label in in2hint, which solve()
        // writes into the input summary; solve() reruns immediately.
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] mat_lg_type = getResources().getStringArray(R.array.mat_lg_type);
                in2hint = mat_lg_type[position];
                switch (position) {
                    case 0:
                        in2S = 1; solve();
                        break;
                    case 1:
                        in2S = 2; solve();
                        break;
                    case 2:
                        in2S = 3; solve();
                        break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same adapter and mapping for the wall length unit, stored in in1S and in1hint.
        in1sp.setAdapter(adaptermat);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] mat_lg_type = getResources().getStringArray(R.array.mat_lg_type);
                in1hint = mat_lg_type[position];
                switch (position) {
                    case 0:
                        in1S = 1; solve();
                        break;
                    case 1:
                        in1S = 2; solve();
                        break;
                    case 2:
                        in1S = 3; solve();
                        break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setupMeasure();
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        getMenuInflater().inflate(R.menu.menu_auto, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are independent, so only the matching id acts, and super is called for every
        // item.
        int id = item.getItemId();
        if (id == R.id.menu_calc) {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        }if (id == R.id.menu_ft) {
            helper.footsDialogShow(this);
        }if (id == R.id.menu_del) {
            clean();
        }if (id == R.id.menu_message) {
            helper.dev_message(this);
        }if (id == R.id.menu_probuy) {
            helper.pro_download(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Label first, then solve(), so a hollow total changed elsewhere is both shown and
        // subtracted in the recomputed metric result.
        addsurfasedo();
        solve();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public BigDecimal roundUp(String toroundUp, int points){
        // The BigDecimal is built from decimal text, not from a double, so HALF_UP rounds the
        // digits as written: "1234.565" with points 2 gives 1234.57.
        BigDecimal d = new BigDecimal("" + toroundUp);
        d = d.setScale(points, BigDecimal.ROUND_HALF_UP);
        return d;
    }
    public void save(View view){
        // Fills the summary views first, then stores a record only if a name was typed and result
        // holds text. With no name, a snackbar asks for one and the card stays open. money_value
        // is totalCost rounded half-up to two places.
        image_value.setText(img);
        totalCostText = String.valueOf(totalCost);
        money_value.setText(String.valueOf(roundUp(totalCostText, 2)));
        valute_value.setText(valute);
        if (name.length() == 0){
            helper.snackbarshow(view, R.string.put_name);
        }else {
            if (result.length() != 0) {
                dbSave.insert(new ResDBData(-1L, name.getText().toString(), title.getText().toString(), input_value.getText().toString(), result.getText().toString(), image_value.getText().toString(), money_value.getText().toString(), valute_value.getText().toString(), time, "#2a2828", ""));
                helper.snackbarshow(view, R.string.saved);
                helper.fadeout(this, savecard);
            }
        }
    }

    public void share(){
        // Passes the text built by the last solve() together with SAVE, which is true only after a
        // complete metric result.
        helper.sharefc(SAVE, share, this);
    }

    public void solve (){
        // Required fields are in1, in2, dl, sh and vs. in3 (per-block price), in4 (per-block
        // weight) and rast (joint) are optional and only add lines to the output.
        result.setText("");
        input_value.setText("");
        share = "";
        if (in1.length() == 0 | in2.length() == 0 | dl.length() == 0 | sh.length() == 0 | vs.length() == 0) {
            result.setText("");
        }else {
            lengthValue = Float.parseFloat(dl.getText().toString());
            heightValue = Float.parseFloat(sh.getText().toString());
            depthValue = Float.parseFloat(vs.getText().toString());
            // An empty joint field counts as a zero joint.
            if (rast.length() != 0) {
                rastValue = Float.parseFloat(rast.getText().toString());
                RAST = true;
            } else {
                rastValue = 0;
                RAST = false;
            }
            //Условия
            if (thicknessFactor == 1) { waths = heightValue; }
            // Wall thickness in millimetres by spinner choice: 1 is one block height, 2 is one
            // block length, 3 is length plus height plus a joint, 4 is two lengths plus a joint,
            // and 5 is two lengths plus height plus two joints.
            if (thicknessFactor == 2) { waths = lengthValue; }//длина
            if (thicknessFactor == 3) { waths = lengthValue + heightValue + rastValue; }// длина + высота + растворный
            if (thicknessFactor == 4) { waths = lengthValue + lengthValue + rastValue; } //длина+длина+растворного
            if (thicknessFactor == 5) { waths = lengthValue + lengthValue + rastValue + heightValue + rastValue; }
            // Wall length and height are parsed from text on every run because conversion()
            // divides them in place.
            lengthInches = Double.parseDouble(in1.getText().toString());
            heightInches = Double.parseDouble(in2.getText().toString());
            conversion();
            // Example: 10 by 3 with unit option 1 gives area 30. Hollows (gr) are subtracted after
            // conversion(), so their total must be in the converted unit.
            area = lengthInches * heightInches;
            wallth = waths;
            // Block sides are divided by 1000 to reach cubic metres, as the comment notes. A
            // 250x120x65 block gives 0.00195, so countkub is about 512.8 blocks per cubic metre. A
            // zero side makes blockvol 0 and countkub Infinity, without an exception, since this
            // is double arithmetic.
            blockvol = ((lengthValue / 1000) * (heightValue / 1000) * (depthValue / 1000));//куб м.
            countkub = 1 / blockvol;
            size = lengthValue +  "x" + heightValue + "x" + depthValue;
            if (gr != 0) {
                area = area - gr;
            }
            clearvolume = (area * wallth) / 1000;
            // With a joint, both the block and the wall thickness grow by the joint width, so
            // count is wall volume over block-plus-joint volume. Example: area 30, wallth 250,
            // rast 10, block 250x120x65 gives brv 0.26*0.13*0.075 = 0.002535, volume 30*0.26 = 7.8
            // and count about 3076.9. Without a joint, brv equals blockvol and volume is 7.5,
            // giving about 3846.2.
            if (rast.length() != 0) {
                brv = (((lengthValue + rastValue) / 1000) * ((heightValue + rastValue) / 1000) * ((depthValue + rastValue) / 1000));
                volume = (area * ((wallth + rastValue) / 1000));//куб м.
            } else {
                brv = blockvol;
                volume = (area * (wallth / 1000));
            }
            count = volume / brv;
            // volumeitog is the volume of the blocks alone: 3076.9*0.00195 = 6.0 in the joint
            // example, and rastvol below is clearvolume 7.5 minus that, 1.5.
            volumeitog = count * blockvol;
            // count stays fractional; only its display is rounded by wholeFormat (3076.9 shows as
            // 3,077), while weight and cost use the fractional value.
            result.setText(getString(R.string.block_random_result1, oneDigitFormat.format(area),  oneDigitFormat.format(wallth),  wholeFormat.format(count),  oneDigitFormat.format(volumeitog), oneDigitFormat.format(countkub)));
            if (rast.length() != 0) {
                rastvol = clearvolume - volumeitog;
                result.append(getString(R.string.block_random_result3, threeDigitFormat.format(rastvol)));
            }
            if (in4.length() != 0) {
                // Total weight is per-block weight times count. weigthfound divides it by (wall
                // length * 100) * (thickness / 10), using the wall length after conversion().
                weigthone = Double.parseDouble(in4.getText().toString());
                weigth = weigthone * count;
                weigthfound = weigth / ((lengthInches * 100) * (waths / 10));
                result.append(getString(R.string.block_random_result2, oneDigitFormat.format(weigth),  threeDigitFormat.format(weigthfound)));
            }
            if (in3.length() != 0) {
                // totalCost keeps the unrounded count-times-price value for save(); with no price
                // entered it is set to 0.
                costone = Double.parseDouble(in3.getText().toString());
                cost = count * costone;
                totalCost = cost;
                result.append(getString(R.string.cost_result, oneDigitFormat.format(totalCost), valute));
            } else {totalCost = 0; }
            // Hollow details are appended only when a nonzero total was subtracted.
            if (gr != 0) {
                result.append("\n\n" + addsurface.getText().toString());
                result.append(getString(R.string.hollows_array));
                result.append(hollows);
            }

            // Marks a complete result: the copy/save/share actions are enabled, and scview and
            // SAVE are set for datasave() and share().
            cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
            scview = 1;
            SAVE = true;

            // Input summary for saving and sharing: block size, wall length and height with their
            // unit labels, and thickness, then each optional value only if it was entered; share
            // joins it with result.
            input_value.setText(getString(R.string.block_input1, size));
            input_value.append(getString(R.string.block_input3,in1.getText().toString(), in1hint,in2.getText().toString(), in2hint, wallth));
            if (in4.length() != 0) {
                input_value.append(getString(R.string.block_input4,in4.getText().toString()));
            }
            if (rast.length() != 0) {
                input_value.append(getString(R.string.block_input5,rast.getText().toString()));
            }
            if (in3.length() != 0) {
                input_value.append(getString(R.string.block_input6,in3.getText().toString(), valute));
            }
            share = input_value.getText().toString() + "\n" + result.getText().toString();
        }
    }

    public void solveft(View view){
        // Runs only in imperial mode. Unlike solve(), empty required fields show a snackbar, and
        // input_value, share, scview and SAVE are not updated here.
        if (FOOTRUN) {
            result.setText("");
            if (fin1.getText().toString().equals("") | fin2.getText().toString().equals("") |
                    fdl.getText().toString().equals("") | fsh.getText().toString().equals("") |
                    fvs.getText().toString().equals("")) {
                helper.snackbarshow(view, R.string.error_empty_fields);
            } else {
                footLength = (float) americanConverter.converter(view, fdl.getText().toString());
                footHeight = (float) americanConverter.converter(view, fsh.getText().toString());
                footDepth = (float) americanConverter.converter(view, fvs.getText().toString());
                footLength = footLength;
                footHeight = footHeight;
                footDepth = footDepth;
                if (frast.length() != 0) {
                    rastTotal = americanConverter.converter(view, frast.getText().toString());
                    RAST = true;
                } else {
                    // An empty joint field is written back as "0". The next run then takes the
                    // first branch with rastTotal 0, which yields the same brv and volume as
                    // having no joint.
                    frast.setText("0");
                    rastTotal = 0d;
                    RAST = false;
                }
                //Условия
                if (footThicknessFactor == 1) {
                    fwaths = footHeight;
                }
                // The same five thickness choices as the metric path, in converter units, with
                // rastTotal as the joint.
                if (footThicknessFactor == 2) {
                    fwaths = footLength; //длина
                }
                if (footThicknessFactor == 3) {
                    fwaths = footLength + footHeight + rastTotal; // длина + высота + растворный
                }
                if (footThicknessFactor == 4) {
                    fwaths = footLength + footLength + rastTotal; //длина+длина+растворного
                }
                if (footThicknessFactor == 5) {
                    fwaths = footLength + footLength + rastTotal + footHeight + rastTotal;
                }
                // Wall length and height are the converter output divided by 12, and area is their
                // product.
                lengthInches = americanConverter.converter(view, fin1.getText().toString()) / 12;
                heightInches = americanConverter.converter(view, fin2.getText().toString()) / 12;
                area = lengthInches * heightInches;
                fwallth = fwaths;
                // 1728 is 12 cubed and 27 is 3 cubed. Block volume is converter units cubed / 1728
                // / 27, and wall volume is area * (thickness / 12) / 27, where area already
                // carries two /12 factors. Both volumes therefore share one unit, and count =
                // volume / brv has none. Example: a 12x12x12 block gives blockvol 1/27.
                blockvol = (double) ((footLength * footHeight * footDepth) / 1728 / 27);//куб Ft.
                countkub = 1 / blockvol;
                size = fdl.getText().toString() + "x" + fsh.getText().toString() + "x" + fvs.getText().toString();
                if (ftgr != 0) {
                    area = area - ftgr;
                }
                clearvolume = (area * (fwallth / 12)) / 27;
                if (RAST) {
                    // The joint enlarges block length and height but not depth here, while the
                    // wall thickness does get the joint added.
                    brv = (double) ((double) (footLength + rastTotal) * (footHeight + rastTotal) * (footDepth)) / 1728 / 27;
                    volume = (double) (area * ((fwallth + rastTotal) / 12)) / 27;//куб Ft.
                } else {
                    brv = blockvol;
                    volume = (double) (area * (fwallth / 12)) / 27;
                }
                count = volume / brv;
                volumeitog = count * blockvol;
                result.setText(getString(R.string.block_random_result1_amer, oneDigitFormat.format(area), oneDigitFormat.format(fwallth), wholeFormat.format(count), oneDigitFormat.format(volumeitog), oneDigitFormat.format(countkub)));
                if (rast.length() != 0) {
                    rastvol = clearvolume - volumeitog;
                    result.append(getString(R.string.block_random_result3_amer, threeDigitFormat.format(rastvol)));
                }
                if (fin4.length() != 0) {
                    weigthone = Float.parseFloat(fin4.getText().toString());
                    weigth = weigthone * count;
                    weigthfound = weigth / ((lengthInches * 100) * (fwallth / 10));
                    result.append(getString(R.string.block_random_result2_amer, oneDigitFormat.format(weigth), threeDigitFormat.format(weigthfound)));
                }
                if (fin3.length() != 0) {
                    costone = Float.parseFloat(fin3.getText().toString());
                    cost = (double) (count * costone);
                    totalCost = cost;
                    result.append(getString(R.string.cost_result, oneDigitFormat.format(totalCost), valute));
                } else {
                    totalCost = 0;
                }
                if (ftgr != 0) {
                    result.append("\n\n" + addsurface.getText().toString());
                    result.append(getString(R.string.hollows_array));
                    result.append(fthollows);
                }

                // Logged only after a complete imperial calculation.
                AppGS.addEvent("solve_param", "foot_func", "solve_done");

            }
        }
    }
}
