/*
 * Screen that estimates how many blocks a wall needs from its length and height, a block size, a
 * wall layout, an optional seam thickness, and optional price and weight per block. Every text
 * edit and every spinner pick calls solve, which rebuilds the result text, a summary of the inputs
 * and the share string from the current field values, and turns the copy, save and share actions
 * on or off through CalcBottomMenu. A hollow area held in the static gr, with its text list in
 * hollows, is subtracted from the wall area. onResume shows that area after returning from
 * HollowsList, and onBackPressed clears it. The save card stores the current input summary, result
 * and total cost through DBResSave.
 */
package calculate.willmaze.ru.build_calculate.Brick_block;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.Hollows.HollowsList;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSave;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResDBData;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.app.AppGS;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;
import calculate.willmaze.ru.build_calculate.utils.PulsarItemAnimation;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * As the TextWatcher of all five input fields it recomputes on each edit, and its onAnimationDone,
 * the PulsarItemAnimation callback, opens HollowsList after the pulse on the hollow button.
 */
public class BlockStroitelni extends AppCompatActivity implements TextWatcher, PulsarItemAnimation.onAnimationDone {

    EditText in1, in2, in3, in4, rast, dl, sh, vs;
    TextView appBlockText;
    CardView appBlocksGo;
    /**
     * Static, so gr outlives this activity instance until onBackPressed sets it back to 0; solve
     * and onResume treat any nonzero gr as hollows being present and subtract it from the wall
     * area.
     */
    public static float gr, ftgr;
    Spinner in1sp, in2sp, spinTolshina, bbsize;
    /**
     * Working values of solve: wl and wh come from in1 and in2 after unit conversion, the block
     * dimensions come from the size spinner, count is the blocks needed, volumeitog their net
     * volume and totalCost the cost later saved with a record. in1S and in2S hold 1, 2 or 3 from
     * the unit spinners.
     */
    double in1S, in2S, costone, cost, weigthone, weigth,
            clearvolume, weigthfound, wl, wh, wb, wallth, area, blockvol, countkub, volume,
            countheigth, count, volumeitog, wallLayout, totalCost,
            rt, cn, oc, dc, brv, blockLength, blockHeight, blockWidth, rastvol;
    /**
     * wallThickness shares the unit of the block dimensions and is rebuilt from wallLayout on each
     * solve.
     */
    double areawindow, areadoor, rastvolume, wallThickness;
    /**
     * Parsed from rast on each solve and 0 when that field is empty; it is added to block
     * dimensions and thickness, so it uses their unit.
     */
    double seamThickness;
    String mdb, share;
    public String valute;
    TextView result, mon, input_value, image_value, money_value, valute_value, title, kpv, addsurface;
    CardView savecard;
    String img, time;
    ImageView ivSave, ivShare, ivCopy;
    Button butsave, butcancel;
    TextView tvSave, tvShare, tvCopy;
    /**
     * Static text list of hollows, appended to the result only while gr is nonzero.
     */
    public static String fthollows = "", hollows = "";
    EditText name;

    /**
     * 1 after solve produced a result and 0 otherwise; copytoclip and datasave act only when it is
     * 1.
     */
    int scview;
    CardView add_hollow_btn;
    String in1hint, in2hint;
    CalcBottomMenu cbm;
    AmericanConverter ac;
    MainSolve ms;
    NumberFormat formatThreeDecimals, formatOneDecimal, formatWhole;
    Helpfull hp;
    TextView surfacelist;
    /**
     * SAVE mirrors scview and is handed to sharefc; RAST records whether a seam was entered in the
     * last solve; CHOOSE is false for size position 0 and true for the others.
     */
    Boolean SAVE = false;
    Boolean RAST = false;
    Boolean CHOOSE = false;

    /**
     * Shrinks v to 95% and back, 130 ms each way, with the restoring pair scheduled after the
     * shrinking pair. Only when the whole set ends are the event logged and blocks_download
     * called. A failure while logging is printed and does not stop the download call.
     */
    private void openApp(View v, final Context context) {
        try {

            AnimatorSet scaleDown = new AnimatorSet();
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.95f);
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.95f);
            scaleDownY.setDuration(130);
            scaleDownX.setDuration(130);
            ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(v, "scaleY", 0.95f, 1f);
            ObjectAnimator scaleDownX1 = ObjectAnimator.ofFloat(v, "scaleX", 0.95f, 1f);
            scaleDownY1.setDuration(130);
            scaleDownX1.setDuration(130);
            scaleDown.playTogether(scaleDownY, scaleDownX);
            scaleDown.play(scaleDownY1).with(scaleDownX1).after(scaleDownY);
            scaleDown.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        AppGS.addEvent("apps_frag", "my_apps", "calc_blocks_cl");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hp.blocks_download(context);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            scaleDown.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getSupportActionBar returns null when the theme has no action bar; the resulting
     * NullPointerException is caught and printed so onCreate carries on.
     */
    private void setupActionBar() {
        try {
            ActionBar ab = getSupportActionBar();
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * onResume reads gr and hollows when this screen comes back from HollowsList.
     */
    public void add_surface() {
        Intent intent = new Intent(this, HollowsList.class);
        startActivity(intent);
    }

    /**
     * solve reads every field itself, so it makes no difference which field changed.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Click-handler form of clean, taking the View a layout onClick passes.
     */
    public void butreson(View view) {
        clean();
    }

    /**
     * Hides the save card without storing anything.
     */
    public void cancel(View view) {
        hp.fadeout(this, savecard);
    }

    /**
     * Each setText("") fires afterTextChanged and so solve, which with in1 or in2 empty switches
     * the actions off; the flags are then reset explicitly. Spinners, hollows and the name field
     * keep their values.
     */
    public void clean() {
        cbm.varOff(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        rast.setText("");
        result.setText("");
        hp.fadeout(this, savecard);
        share = "";
        scview = 0;
        SAVE = false;
    }

    /**
     * Scales wl and wh in place from the unit spinners: position 1 divides by 100, position 2 by
     * 1000, position 0 leaves the typed value. Example: 350 at position 1 becomes 3.5. It must run
     * exactly once after each parse, since a second call would divide again.
     */
    public void conversion() {
        if (in1S == 2) {
            wl = wl / 100;
        }
        if (in1S == 3) {
            wl = wl / 1000;
        }
        if (in2S == 2) {
            wh = wh / 100;
        }
        if (in2S == 3) {
            wh = wh / 1000;
        }

    }

    /**
     * Copies only when the last solve succeeded and left share text.
     */
    public void copytoclip() {
        if (scview == 1)
            if (!(share.length() == 0))
                hp.copybuff(this, share);
    }

    /**
     * The save card is shown only while a valid result exists.
     */
    public void datasave() {
        if (scview == 1) {
            hp.fadein(this, savecard);
        }
    }

    @Override
    public void onAnimationDone() {
        add_surface();
    }

    /**
     * super.onBackPressed runs first, then the shared hollow list is cleared and gr set to 0, so
     * the next opening of this calculator subtracts no hollow area.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HollowsList.surfacelist.clear();
        HollowsList.surfclean();
        gr = 0;
        finish();
    }

    /**
     * Builds helpers, finds views and attaches listeners; the spinners' selection listeners call
     * solve, which reads whichever fields are set at that moment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_stroitelni);
        setupActionBar();
        cbm = new CalcBottomMenu(this);
        ms = new MainSolve();
        hp = new Helpfull();
        ac = new AmericanConverter();
        scview = 0;
        share = "";
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);
        tvSave = (TextView) findViewById(R.id.tvSave);
        tvShare = (TextView) findViewById(R.id.tvShare);
        tvCopy = (TextView) findViewById(R.id.tvCopy);

        ivCopy.setOnClickListener(v -> copytoclip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> datasave());

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        final PulsarItemAnimation itemAnimation = new PulsarItemAnimation(this);
        add_hollow_btn = (CardView) findViewById(R.id.add_hollow_btn);

        // The tap only plays the pulse; HollowsList opens from onAnimationDone.
        add_hollow_btn.setOnClickListener(v -> itemAnimation.start(add_hollow_btn));
        in1 = (EditText) findViewById(R.id.in1);
        in2 = (EditText) findViewById(R.id.in2);
        in3 = (EditText) findViewById(R.id.in3);
        in4 = (EditText) findViewById(R.id.in4);
        rast = (EditText) findViewById(R.id.rast);

        // Each field gets its EdtextFil1 watcher before this activity, so that watcher is
        // registered first on each field.
        in1.addTextChangedListener(new EdtextFil1(in1));
        in1.addTextChangedListener(this);
        in2.addTextChangedListener(new EdtextFil1(in2));
        in2.addTextChangedListener(this);
        in3.addTextChangedListener(new EdtextFil1(in3));
        in3.addTextChangedListener(this);
        in4.addTextChangedListener(new EdtextFil1(in4));
        in4.addTextChangedListener(this);
        rast.addTextChangedListener(new EdtextFil1(rast));
        rast.addTextChangedListener(this);

        appBlocksGo = (CardView) findViewById(R.id.appBlocksGo);
        appBlocksGo.setOnClickListener(v -> openApp(appBlocksGo, this));
        appBlockText = (TextView) findViewById(R.id.appBlockText);
        ms.wbTf(appBlockText, this);

        // Locale-dependent formatters: three decimals for hollow area, seam volume and weight per
        // area, one decimal for most results, none for the block count, so 1846.15 blocks shows as
        // 1846 with the locale's grouping.
        formatThreeDecimals = NumberFormat.getInstance();
        formatThreeDecimals.setMaximumFractionDigits(3);

        formatOneDecimal = NumberFormat.getInstance();
        formatOneDecimal.setMaximumFractionDigits(1);

        formatWhole = NumberFormat.getInstance();
        formatWhole.setMaximumFractionDigits(0);

        mon = (TextView) findViewById(R.id.mon);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once here, so a currency changed in settings appears only after the screen is
        // recreated; the literal default applies while unset.
        valute = sp.getString("valute", "руб");

        mon.setText(valute);
        result = (TextView) findViewById(R.id.result);
        addsurface = (TextView) findViewById(R.id.addsurface);

        bbsize = (Spinner) findViewById(R.id.bbsize);
        spinTolshina = (Spinner) findViewById(R.id.spinTolshina);

        name = (EditText) findViewById(R.id.input_name);
        name.setTypeface(tf);
        // Database helper used by save.
        r = new DBResSave(this);
        hp = new Helpfull();
        SimpleDateFormat cz = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);
        // Computed once at creation, so every record saved from this screen carries the moment it
        // was opened.
        time = cz.format(new Date(System.currentTimeMillis()));
        surfacelist = (TextView) findViewById(R.id.surfacelist);
        savecard = (CardView) findViewById(R.id.savecard);
        butsave = (Button) findViewById(R.id.butsave);
        butsave.setTypeface(tf);
        butcancel = (Button) findViewById(R.id.butcancel);
        butcancel.setTypeface(tf);
        input_value = (TextView) findViewById(R.id.input_value);
        image_value = (TextView) findViewById(R.id.image_value);
        money_value = (TextView) findViewById(R.id.money_value);
        valute_value = (TextView) findViewById(R.id.valute_value);
        title = (TextView) findViewById(R.id.title);
        kpv = (TextView) findViewById(R.id.kpv);
        title.setText(R.string.block_title);
        // Empty image value stored with each saved record.
        img = "";

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.bbsize, R.layout.helvspinner);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        bbsize.setAdapter(adapter);
        // Each position sets the block's length, height and width, in the unit of the seam and
        // thickness inputs, then re-solves; kpv receives the chosen label, which solve puts into
        // the input summary.
        bbsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                String[] bbsize = getResources().getStringArray(R.array.bbsize);
                kpv.setText(bbsize[selectedItemPosition] + "\n");

                switch (selectedItemPosition) {
                    // Position 0 clears CHOOSE and re-solves without touching the dimensions, so
                    // an earlier pick stays in effect; if none was ever picked blockLength is
                    // still 0 and solve computes nothing.
                    case 0:
                        CHOOSE = false;
                        solve();
                        break;
                    case 1:
                        blockLength = 250;
                        blockHeight = 120;
                        blockWidth = 65;
                        CHOOSE = true;
                        solve();
                        break;
                    case 2:
                        blockLength = 250;
                        blockHeight = 85;
                        blockWidth = 65;
                        CHOOSE = true;
                        solve();
                        break;
                    case 3:
                        blockLength = 250;
                        blockHeight = 120;
                        blockWidth = 88;
                        CHOOSE = true;
                        solve();
                        break;
                    case 4:
                        blockLength = 250;
                        blockHeight = 60;
                        blockWidth = 65;
                        CHOOSE = true;
                        solve();
                        break;
                    case 5:
                        blockLength = 250;
                        blockHeight = 138;
                        blockWidth = 65;
                        CHOOSE = true;
                        solve();
                        break;
                    case 6:
                        blockLength = 250;
                        blockHeight = 138;
                        blockWidth = 88;
                        CHOOSE = true;
                        solve();
                        break;
                    case 7:
                        blockLength = 250;
                        blockHeight = 120;
                        blockWidth = 55;
                        CHOOSE = true;
                        solve();
                        break;
                    case 8:
                        blockLength = 250;
                        blockHeight = 200;
                        blockWidth = 70;
                        CHOOSE = true;
                        solve();
                        break;
                    case 9:
                        blockLength = 390;
                        blockHeight = 190;
                        blockWidth = 188;
                        CHOOSE = true;
                        solve();
                        break;
                    case 10:
                        blockLength = 400;
                        blockHeight = 200;
                        blockWidth = 200;
                        CHOOSE = true;
                        solve();
                        break;
                    case 11:
                        blockLength = 600;
                        blockHeight = 100;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 12:
                        blockLength = 600;
                        blockHeight = 100;
                        blockWidth = 300;
                        CHOOSE = true;
                        solve();
                        break;
                    case 13:
                        blockLength = 600;
                        blockHeight = 150;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 14:
                        blockLength = 600;
                        blockHeight = 200;
                        blockWidth = 200;
                        CHOOSE = true;
                        solve();
                        break;
                    case 15:
                        blockLength = 600;
                        blockHeight = 200;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 16:
                        blockLength = 600;
                        blockHeight = 200;
                        blockWidth = 300;
                        CHOOSE = true;
                        solve();
                        break;
                    case 17:
                        blockLength = 600;
                        blockHeight = 240;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 18:
                        blockLength = 600;
                        blockHeight = 300;
                        blockWidth = 200;
                        CHOOSE = true;
                        solve();
                        break;
                    case 19:
                        blockLength = 600;
                        blockHeight = 300;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 20:
                        blockLength = 600;
                        blockHeight = 400;
                        blockWidth = 250;
                        CHOOSE = true;
                        solve();
                        break;
                    case 21:
                        blockLength = 600;
                        blockHeight = 400;
                        blockWidth = 300;
                        CHOOSE = true;
                        solve();
                        break;
                    default:
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Positions 0 to 4 map to wallLayout 1 to 5, which solve turns into a wall thickness.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.tolshina_sten_block, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter1.notifyDataSetChanged();
        spinTolshina.setAdapter(adapter1);
        spinTolshina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {
                    case 0:
                        wallLayout = 1;
                        solve();
                        break;
                    case 1:
                        wallLayout = 2;
                        solve();
                        break;
                    case 2:
                        wallLayout = 3;
                        solve();
                        break;
                    case 3:
                        wallLayout = 4;
                        solve();
                        break;
                    case 4:
                        wallLayout = 5;
                        solve();
                        break;
                    default:
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in1sp = (Spinner) findViewById(R.id.in1sp);
        in2sp = (Spinner) findViewById(R.id.in2sp);
        // One adapter serves both unit spinners; their labels become in1hint and in2hint, which
        // label the two values in the input summary.
        ArrayAdapter<CharSequence> adap = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        in2sp.setAdapter(adap);
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                String[] in2spItems = getResources().getStringArray(R.array.mat_lg_type);

                // Stored before the switch so the summary uses the label even for positions
                // outside the switch.
                in2hint = in2spItems[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        in2S = 1;
                        solve();
                        break;
                    case 1:
                        in2S = 2;
                        solve();
                        break;
                    case 2:
                        in2S = 3;
                        solve();
                        break;
                    default:
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        in1sp.setAdapter(adap);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected,
                                       int selectedItemPosition, long selectedId) {
                String[] in1spItems = getResources().getStringArray(R.array.mat_lg_type);

                in1hint = in1spItems[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        in1S = 1;
                        solve();
                        break;
                    case 1:
                        in1S = 2;
                        solve();
                        break;
                    case 2:
                        in1S = 3;
                        solve();
                        break;
                    default:
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_for_tw, menu);
        return true;
    }

    /**
     * Each branch is tested independently and the item is always passed on to super; home goes
     * through onBackPressed so the hollow state is cleared too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menusettings) {
            Intent intent = new Intent(this, PreferenceMain.class);
            startActivity(intent);
        }
        if (id == R.id.del) {
            clean();
        }
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.menurate) {
            hp.rate_app_do(this);
        }
        if (id == R.id.menucalc) {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        }
        if (id == R.id.menumessage) {
            hp.dev_message(this);
        }
        if (id == R.id.menuprog) {
            Intent intent = new Intent(this, AboutScreen.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on first start and after returning from HollowsList or other screens; refreshes the
     * hollow button text and list from gr and hollows, then re-solves so a changed hollow area
     * enters the totals.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if ((float) gr != (float) 0) {

            addsurface.setText(Html.fromHtml(getString(R.string.hollow_area_button,
                    formatThreeDecimals.format(gr))));

            surfacelist.setText(hollows);
            Log.d("myLogs", "lists = " + hollows);


        } else {
            addsurface.setText(R.string.hollow_null);
            surfacelist.setText("");
        }
        solve();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Rounds the decimal text half-up to c places; with c = 2, "1846.153846" becomes 1846.15.
     */
    public BigDecimal roundUp(String mdb, int c) {
        BigDecimal x = new BigDecimal("" + mdb).setScale(c, BigDecimal.ROUND_HALF_UP);
        return x;
    }

    /**
     * Created in onCreate and used only by save.
     */
    DBResSave r;

    /**
     * A name is required; with a name but an empty result nothing is stored and no message
     * appears. The stored money value is totalCost rounded half-up to two places, so it is 0 when
     * no price was entered; title, input summary, result, img, currency, the creation time and a
     * fixed colour string complete the record.
     */
    public void save(View v) {
        image_value.setText(img);
        mdb = String.valueOf(totalCost);
        money_value.setText(String.valueOf(roundUp(mdb, 2)));
        valute_value.setText(valute);
        if (name.length() != 0) {
            if (result.length() != 0) {
                r.insert(new ResDBData(-1L, name.getText().toString(), title.getText()
                        .toString(), input_value.getText().toString(), result.getText()
                        .toString(), image_value.getText().toString(), money_value.getText()
                        .toString(), valute_value.getText()
                        .toString(), time, "#2a2828", ""));
                hp.snackbarshow(v, R.string.saved);
                hp.fadeout(this, savecard);
            }
        } else {
            hp.snackbarshow(v, R.string.put_name);
        }
    }

    /**
     * Passes the SAVE flag together with the last share text; share stays empty until solve
     * succeeds.
     */
    public void share() {
        hp.sharefc(SAVE, share, this);
    }

    /**
     * Recomputes from scratch on each call: clears outputs, checks inputs, derives thickness, area
     * and volumes, then writes the result, the input summary and the share text. A
     * NumberFormatException from any parse, such as a lone decimal point, clears the result and
     * turns the actions off.
     */
    public void solve() {
        result.setText("");
        input_value.setText("");
        share = "";
        // Length, height and a block size are all required; with any missing, nothing is
        // computed and the copy, save and share actions are turned off.
        if (in1.length() == 0 | in2.length() == 0 | blockLength == 0) {
            result.setText("");
            cbm.varOff(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
            scview = 0;
            SAVE = false;
        } else {
            try {
            // An empty seam field means no seam, and RAST then selects the seamless volume
            // formulas below.
            if (rast.length() != 0) {
                seamThickness = Double.parseDouble(rast.getText().toString());
                RAST = true;
            } else {
                seamThickness = 0.0;
                RAST = false;
            }
            // Layouts 1 and 2 lay the block on its height or its length. Layouts 3 to 5 combine
            // several blocks with a seam between neighbours. Example: layout 4 with a 250 mm block and
            // a 10 mm seam gives 510 mm. While wallLayout is still 0, the previous thickness is
            // kept.
            if (wallLayout > 0) {
                if (wallLayout == 1.0) wallThickness = blockHeight;
                if (wallLayout == 2.0) wallThickness = blockLength;
                if (wallLayout == 3.0) wallThickness = blockLength + blockHeight + seamThickness;
                if (wallLayout == 4.0) wallThickness = blockLength + blockLength + seamThickness;
                if (wallLayout == 5.0)
                    wallThickness = blockLength + blockLength + seamThickness + blockHeight + seamThickness;
            }
            // Parsed as float and widened to double; conversion must follow immediately so area
            // uses converted values.
            wl = Float.parseFloat(in1.getText().toString());
            wh = Float.parseFloat(in2.getText().toString());
            conversion();
            area = wl * wh;
            wallth = wallThickness;
            // Each dimension is divided by 1000. Example: 250×120×65 gives 0.25×0.12×0.065 =
            // 0.00195, and countkub = 1/0.00195 ≈ 512.8 blocks per unit of volume.
            blockvol = blockLength / 1000 * (blockHeight / 1000) * (blockWidth / 1000);
            countkub = 1 / blockvol;

            // The hollow area is removed before any volume is taken, so the seam volume and weight
            // also exclude it.
            if ((float) gr != (float) 0) area -= gr;
            clearvolume = area * wallth / 1000;
            // With a seam each block occupies its size plus one seam per dimension and the wall
            // thickness grows by one seam. Example: area 30, thickness 120, seam 10, block
            // 250×120×65 gives volume 30×0.13 = 3.9 and brv 0.26×0.13×0.075 = 0.002535, so count ≈
            // 1538.5; without a seam it is 30×0.12/0.00195 ≈ 1846.2.
            if (RAST) {
                brv = (blockLength + seamThickness) / 1000 * ((blockHeight + seamThickness) / 1000) *
                        ((blockWidth + seamThickness) / 1000);
                volume = (area) * ((wallth + seamThickness) / 1000);
            } else {
                brv = blockvol;
                volume = (area) * ((wallth) / 1000);
            }
            count = volume / brv;
            // Net block volume uses the seamless block size; in the seam example 1538.46×0.00195 =
            // 3.0.
            volumeitog = count * blockvol;
            result.setText(getString(R.string.block_random_result1, formatOneDecimal.format(area),
                    formatOneDecimal.format(wallThickness), formatWhole.format(count),
                    formatOneDecimal.format(volumeitog), formatOneDecimal.format(countkub)));
            if (rast.length() != 0) {
                // clearvolume uses thickness without the seam, so the mortar volume is the rest:
                // 30×0.12 − 3.0 = 0.6 in the seam example.
                rastvol = clearvolume - volumeitog;
                result.append(getString(R.string.block_random_result3,
                        formatThreeDecimals.format(rastvol)));
            }
            if (in4.length() != 0) {
                weigthone = Double.parseDouble(in4.getText().toString());
                weigth = weigthone * count;
                // Example: 4 per block and 1846.15 blocks give 7384.6; with wl 10 and thickness
                // 120 the divisor is 1000×12, giving about 0.615.
                weigthfound = weigth / ((wl * 100) * (wallThickness / 10));
                result.append(getString(R.string.block_random_result2, formatOneDecimal.format(weigth),
                        formatThreeDecimals.format(weigthfound)));
            }
            if (in3.length() != 0) {
                costone = Double.parseDouble(in3.getText().toString());
                // totalCost is kept for save; with no price it is reset to 0 so a stale cost is
                // never stored.
                totalCost = cost = count * costone;
                result.append(getString(R.string.cost_result, formatOneDecimal.format(cost), valute));
            } else {
                totalCost = 0;
            }
            // The hollow button text and list are repeated in the result so copied and saved text
            // includes them.
            if ((float) gr != (float) 0) {
                result.append("\n\n" + addsurface.getText().toString());
                result.append(getString(R.string.hollows_array));
                result.append(hollows);
            }
            // Reached only when every parse succeeded, so the actions are enabled only for a
            // complete result.
            cbm.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
            scview = 1;
            SAVE = true;
            // The input summary is built after the result and records the size label, both values
            // with their unit labels, the thickness and any optional inputs.
            input_value.setText(getString(R.string.block, kpv.getText().toString()));
            input_value.append(getString(R.string.block_input3, in1.getText().toString(),
                    in1hint, in2.getText().toString(), in2hint, wallThickness));
            if (in4.length() != 0) {
                input_value.append(getString(R.string.block_input4, in4.getText().toString()));
            }
            if (rast.length() != 0) {
                input_value.append(getString(R.string.block_input5, rast.getText().toString()));
            }
            if (in3.length() != 0) {
                input_value.append(getString(R.string.block_input6, costone, valute));
            }
            // The share text is the input summary, a newline, then the result.
            share = input_value.getText().toString() + "\n" + result.getText().toString();
            } catch (NumberFormatException e) {
                result.setText("");
                cbm.varOff(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
                scview = 0;
                SAVE = false;
            }
        }
    }
}
