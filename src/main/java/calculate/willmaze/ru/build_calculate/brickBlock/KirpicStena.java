/*
 * Estimates the bricks needed for a wall and shows the results on screen. Inputs are a length or
 * perimeter, a height, and optional seam thickness, brick weight and brick price. A brick-size
 * spinner and a wall-layout spinner choose the brick dimensions and the layout. Every text change
 * and every spinner selection re-runs solve(), which rebuilds the result text, the input-history
 * text and the share string, and turns the copy, save and share controls on or off. The static
 * hollow area gr is shared with the HollowsList screen and subtracted from the wall area. It is
 * reset when the screen opens and when the user leaves it. save() writes the name, the texts and
 * the rounded cost as one ResDBData row.
 */
package calculate.willmaze.ru.build_calculate.brickBlock;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Hollows.HollowsList;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSave;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResDBData;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KirpicStena extends AppCompatActivity implements TextWatcher {


    /**
     * in4 and in7 are required, and solve() multiplies them into the wall area. in3 is the seam
     * added to each brick dimension, in5 the price per brick and in6 the weight per brick; all
     * three are optional.
     */
    EditText name, in3, in4, in5, in6, in7;
    TableLayout footlay, stdlay;
    TextView result, input_value, valute_value, money_value, image_value, title, kpv, addsurface, mon, surfacelist;
    /**
     * spinVid picks the brick size and spinTolshina the wall layout. in1sp and in2sp pick the
     * units of in4 and in7, and their codes are stored in in1S and in2S.
     */
    Spinner spinVid, in1sp, spinTolshina, in2sp;
    String in2hint, in1hint, mdb, time, img, share;
    public String valute;
    Button butcancel, butsave;
    CardView savecard, addHollowBtn;
    /**
     * saveReady is set to true only after solve() produces a result, and it is passed to the share
     * helper.
     */
    Boolean saveReady = false;
    DBResSave dbSave;
    /**
     * scview is 1 while a valid result is shown and 0 otherwise, and datasave() opens the save
     * card only when it is 1.
     */
    int scview;
    Helpfull helper;
    TextView tvSave, tvShare, tvCopy;


    NumberFormat threeDecimalFormat, wholeFormat, oneDecimalFormat;
    AmericanConverter americanConverter;
    ClipboardManager clipboardManager;
    CalcBottomMenu calcBottomMenu;
    ClipData clipData;
    ImageView ivSave, ivShare, ivCopy;


    float wlarea, wlheig, wlperim, wlbase, rcount, fullcost, onecost, kpcount, kpInCub, kpClearVol, kpw, kpFullw, kpFVol, basePres, wallth;
    float wallThicknessMm, brickFaceArea, brickCount;
    /**
     * Brick sizes and seamThickness are in the unit the solve() formulas divide by 1000 to match
     * the wall measurements. wallLayout selects the thickness formula, and thicknessFactor
     * multiplies the brick count.
     */
    double brickLength, brickWidth, brickHeight, seamThickness, wallLayout, in2S, in1S, brickWeight, thicknessFactor;
    Boolean footRun = false;


    /**
     * gr is the total hollow area subtracted from the wall area, and hollows is its text list for
     * display. Both are static, so their values outlive this activity instance, which is why
     * onCreate and onBackPressed reset them.
     */
    public static float gr = 0;
    public static String hollows = "";
    public static String fthollows = "";
    public static float ftgr = 0;


    /**
     * Opens the hollow list screen. When the user returns, onResume reads gr and hollows again and
     * recalculates.
     */
    public void add_surface() {
        Intent intent = new Intent(this, HollowsList.class);
        startActivity(intent);
    }


    public void cancel(View view) {
        helper.fadeout(this, savecard);
    }


    /**
     * The save card opens only when solve() has left a valid result (scview == 1). Otherwise the
     * tap does nothing.
     */
    public void datasave() {
        if (scview == 1) {
            helper.fadein(this, savecard);

        }
    }

    public void butreson(View view) {
        clean();
    }

    /**
     * Copies the share text built by the last successful solve(). After clean() or a failed input,
     * that text is empty.
     */
    public void copytoclip() {
        clipData = ClipData.newPlainText("text", share);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getApplicationContext(), "Text Copied ", Toast.LENGTH_SHORT).show();

    }

    public void share() {

        helper.sharefc(saveReady, share, this);
    }


    /**
     * Clearing the fields fires afterTextChanged, and with it solve(), for each one. Once in4 and
     * in7 are empty, solve() returns early, and the flags below are then reset explicitly.
     */
    public void clean() {
        calcBottomMenu.varOff(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
        in3.setText("");
        in4.setText("");
        in5.setText("");
        in6.setText("");
        in7.setText("");
        result.setText("");
        helper.fadeout(this, savecard);
        share = "";
        scview = 0;
        saveReady = false;
    }

    /**
     * Converts the two wall measurements according to their unit spinners. Code 2 divides by 100
     * and code 3 by 1000, so 350 with code 2 becomes 3.5. Code 1 leaves the value as entered.
     * solve() re-parses both values before every call, so each value is divided only once.
     */
    public void conversion() {
        if (this.in1S == 2) {
            this.wlperim = this.wlperim / 100;
        }
        if (this.in1S == 3) {
            this.wlperim = this.wlperim / 1000;
        }
        if (this.in2S == 2) {
            this.wlheig = this.wlheig / 100;
        }
        if (this.in2S == 3) {
            this.wlheig = this.wlheig / 1000;
        }
    }


    /**
     * Nothing is stored unless both a name and a result exist. A missing name shows a prompt, but
     * an empty result returns silently.
     */
    public void save(View view) {
        image_value.setText(img);
        // The stored money value is the total cost to two places, half up. Example: "3077.0"
        // becomes 3077.00.
        mdb = String.valueOf(this.fullcost);
        money_value.setText(String.valueOf(roundUp(mdb, 2)));
        valute_value.setText(valute);
        if (name.length() != 0) {
            if (result.length() != 0) {
                // The row uses time, which onCreate formats once, so every save from this screen
                // carries the moment the screen was opened.
                ResDBData res = new ResDBData(-1, name.getText().toString(), title.getText().toString(), input_value.getText().toString(), result.getText().toString(), image_value.getText().toString(), money_value.getText().toString(), valute_value.getText().toString(), time, "#2a2828", "");
                dbSave.insert(res);
                helper.snackbarshow(view, R.string.saved);
                helper.fadeout(this, savecard);
            }
        } else {
            helper.snackbarshow(view, R.string.put_name);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * The hollow list and gr are static, so they are cleared here. The next time this screen or
     * another screen reads them, it starts with no hollows.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        HollowsList.surfacelist.clear();
        HollowsList.surfclean();
        gr = 0;
        finish();

    }


@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kirpic_stena);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
        // The hollow state is cleared on entry as well, so hollows left by an earlier calculation
        // are never subtracted here.
        HollowsList.surfacelist.clear();
        HollowsList.surfclean();
        gr = 0;
        helper = new Helpfull();

        americanConverter = new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        calcBottomMenu = new CalcBottomMenu(this);
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);
        tvSave = (TextView) findViewById(R.id.tvSave);
        tvShare = (TextView) findViewById(R.id.tvShare);
        tvCopy = (TextView) findViewById(R.id.tvCopy);


        // The three bottom-menu icons call the copy, share and save-card actions.
        // CalcBottomMenu.varOn and varOff switch them between states.
        ivCopy.setOnClickListener(v -> {
            copytoclip();
        });
        ivShare.setOnClickListener(v -> {
            share();
        });
        ivSave.setOnClickListener(v -> {
            datasave();
        });


		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
		stdlay = (TableLayout)findViewById(R.id.stdlay);
		footlay = (TableLayout)findViewById(R.id.footlay);
        scview = 0;
        share = "";



        addsurface = (TextView) findViewById(R.id.addsurface);
        addHollowBtn = findViewById(R.id.add_hollow_btn);
        addHollowBtn.setOnClickListener(v -> {
            add_surface();
        });
        surfacelist = (TextView) findViewById(R.id.surfacelist);


        threeDecimalFormat = NumberFormat.getInstance();
        threeDecimalFormat.setMaximumFractionDigits(3);
        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);
        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);
        mon = (TextView)findViewById(R.id.mon);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// If no currency has been set in the preferences, the built-in default label is shown and
		// used in the cost text.
		valute = sp.getString("valute", "\u0440\u0443\u0431");
		mon.setText(valute);
		result = (TextView)findViewById(R.id.result);

		in3 = (EditText)findViewById(R.id.in3);
		in4 = (EditText)findViewById(R.id.in4);
		in5 = (EditText)findViewById(R.id.in5);
		in6 = (EditText)findViewById(R.id.in6);
		in7 = (EditText)findViewById(R.id.in7);

		// Each of the five inputs gets an EdtextFil1 watcher plus this activity, so every edit
		// triggers solve() through afterTextChanged.
		in3.addTextChangedListener(new EdtextFil1(in3));
		in3.addTextChangedListener(this);
		in4.addTextChangedListener(new EdtextFil1(in4));
		in4.addTextChangedListener(this);
		in5.addTextChangedListener(new EdtextFil1(in5));
		in5.addTextChangedListener(this);
		in6.addTextChangedListener(new EdtextFil1(in6));
		in6.addTextChangedListener(this);
		in7.addTextChangedListener(new EdtextFil1(in7));
		in7.addTextChangedListener(this);

        name = (EditText)findViewById(R.id.input_name);
        dbSave = new DBResSave(this);
        // The timestamp is taken once when the screen is created, using dateFormat, which is
        // initialised when the object is constructed.
        time = dateFormat.format(new Date(System.currentTimeMillis()));

        savecard = (CardView) findViewById(R.id.savecard);
        butsave = (Button) findViewById(R.id.butsave);
        butsave.setTypeface(myTypeface);
        butcancel = (Button) findViewById(R.id.butcancel);
        butcancel.setTypeface(myTypeface);
        input_value = (TextView) findViewById(R.id.input_value);
        image_value = (TextView) findViewById(R.id.image_value);
        money_value = (TextView) findViewById(R.id.money_value);
        valute_value = (TextView) findViewById(R.id.valute_value);
        title = (TextView) findViewById(R.id.title);
        kpv = (TextView) findViewById(R.id.kpv);
        title.setText(R.string.brick_title);
        img = "";



		spinVid = (Spinner)findViewById(R.id.spinVid);
		spinTolshina = (Spinner)findViewById(R.id.spinTolshina);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.vidi_kirpicha,
				R.layout.helvspinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        spinVid.setAdapter(adapter);
		// Each brick type sets length, width and height, and then calls solve() so the result
		// follows the new size at once. Types 0 and 1 share the same dimensions.
		spinVid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {
				String[] stdvida = getResources().getStringArray(R.array.vidi_kirpicha);
                kpv.setText(stdvida[selection]+"\n");

				switch (selection) {
				case 0:
					brickLength = 250;
					brickWidth = 120;
					brickHeight = 65;
                    brickWeight = 3.6;
                    solve();

					break;
				case 1:
					brickLength = 250;
					brickWidth = 120;
					brickHeight = 65;
                    brickWeight = 3.6;
                    solve();
					break;
				case 2:
					brickLength = 250;
					brickWidth = 120;
					brickHeight = 88;
                    brickWeight = 4.3;
                    solve();
					break;
				case 3:
					brickLength = 250;
					brickWidth = 120;
					brickHeight = 140;
                    brickWeight = 7.2;
                    solve();
					break;
				case 4:
					brickLength = 250;
					brickWidth = 85;
					brickHeight = 65;
                    brickWeight = 2.5;
                    solve();
					break;
				case 5:
					brickLength = 288;
					brickWidth = 63;
					brickHeight = 138;
                    brickWeight = 4.7;
                    solve();
					break;
				case 6:
					brickLength = 250;
					brickWidth = 120;
					brickHeight = 138;
                    brickWeight = 5.9;
                    solve();
					break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.tolshina_sten, R.layout.helvspinner);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter1.notifyDataSetChanged();
        spinTolshina.setAdapter(adapter1);
		// Layout index n sets both wallLayout and thicknessFactor to n + 1. The first value picks
		// the thickness formula in solve(), and the second multiplies the brick count.
		spinTolshina.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {
				@SuppressWarnings("unused")
				String[] stdvida = getResources().getStringArray(R.array.tolshina_sten);
				switch (selection) {
				case 0:
					wallLayout = 1;
					thicknessFactor = 1;
                    solve();
					break;
				case 1:
					wallLayout = 2;
					thicknessFactor = 2;
                    solve();
					break;
				case 2:
					wallLayout = 3;
					thicknessFactor = 3;
                    solve();
					break;
				case 3:
					wallLayout = 4;
					thicknessFactor = 4;
                    solve();
					break;
				case 4:
					wallLayout = 5;
					thicknessFactor = 5;
                    solve();
					break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		in1sp = (Spinner)findViewById(R.id.in1sp);
		in2sp = (Spinner)findViewById(R.id.in2sp);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        in2sp.setAdapter(adapter2);
		// A unit selection stores its code (1 to 3) for conversion() and its label for the history
		// text. in2S and in2hint describe the height, in7.
		in2sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {
				String[] mat = getResources().getStringArray(R.array.mat_lg_type);
				in2hint = mat[selection];
				switch (selection) {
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
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
        // The length input, in4, reuses the same adapter and unit list as the height spinner. Its
        // code goes to in1S and its label to in1hint.
        in1sp.setAdapter(adapter2);
		in1sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {
				String[] mat = getResources().getStringArray(R.array.mat_lg_type);
				in1hint = mat[selection];

				switch (selection) {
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
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_for_tw, menu);
        return true;
    }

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
            helper.rate_app_do(this);
        }
        if (id == R.id.menucalc) {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        }
        if (id == R.id.menumessage) {
            helper.dev_message(this);
        }
        if (id == R.id.menuprog) {
            Intent intent = new Intent(this, AboutScreen.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onResume also runs when returning from the hollow list. The label and list are refreshed
     * from the static fields, and then solve() recalculates with the new gr.
     */
    @Override
    protected void onResume() {
		super.onResume();
        if (gr != 0) {
            addsurface.setText(Html.fromHtml(getString(R.string.hollow_area_button, threeDecimalFormat.format(gr))));
            surfacelist.setText(hollows);
            Log.d("myLogs", "lists = " + hollows);
        } else {
            addsurface.setText(R.string.hollow_null);
            surfacelist.setText("");
        }
		solve();
	}

	@SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);

	/**
	 * Builds a BigDecimal from the text and rounds it half-up to the given scale, so "12.345" with
	 * 2 becomes 12.35.
	 */
	public BigDecimal roundUp(String d, int decimalPoint) {
		BigDecimal bd = new BigDecimal("" + d).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP);
		return bd;
	}

	/**
	 * Recomputes everything from the current inputs and spinner values. Until the result text is
	 * written, any early exit leaves the result, history and share texts empty and the output
	 * controls turned off.
	 */
	public void solve() {
		result.setText("");
		input_value.setText("");
		share = "";

		// The length and height are required. Without either, no calculation is done and saving is
		// disabled.
		if (in4.length()==0|in7.length()==0) {
			result.setText("");
			calcBottomMenu.varOff(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
			scview = 0;
			saveReady = false;
			return;
		}

		// The optional fields are parsed here only to check them, and the values are discarded.
		// Bad text in any field aborts the whole calculation, so the later parseFloat calls on
		// in3, in5 and in6 cannot throw.
		try {
			wlperim = Float.parseFloat(in4.getText().toString());
			wlheig = Float.parseFloat(in7.getText().toString());
			if (in3.length() != 0) Float.parseFloat(in3.getText().toString());
			if (in6.length() != 0) Float.parseFloat(in6.getText().toString());
			if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
		} catch (NumberFormatException e) {
			calcBottomMenu.varOff(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
			scview = 0;
			saveReady = false;
			return;
		}
		conversion();
        // An empty seam field counts as a zero seam.
        if (in3.length() != 0) {
            seamThickness = Float.parseFloat(in3.getText().toString());
        } else seamThickness = 0;

		// Wall thickness in brick units per layout: 1 is the brick width, 2 the length, 3 length
		// plus width plus one seam, 4 two lengths plus one seam, and 5 width plus two lengths plus
		// two seams. For example, layout 3 with 250 by 120 and a 10 seam gives 380.
		if (this.wallLayout > 0) {
			if (this.wallLayout == 1) {
				this.wallThicknessMm = (float) this.brickWidth;
			}
			// The face area is each brick dimension plus one seam, divided by 1000, then
			// multiplied. With 250 by 65 and a 10 seam this is 0.26 × 0.075 = 0.0195.
			this.brickFaceArea = (float) ((this.brickLength / 1000 + seamThickness
                    / 1000) * (this.brickHeight / 1000 + seamThickness
                    / 1000));

            if (this.wallLayout == 2) {
				this.wallThicknessMm = (float) this.brickLength;
			}
			this.brickFaceArea = (float) ((this.brickWidth / 1000 + seamThickness
                    / 1000) * (this.brickHeight / 1000 + seamThickness
                    / 1000));

            if (this.wallLayout == 3) {
				this.wallThicknessMm = (float) (this.brickLength + this.brickWidth + seamThickness);
			}
			this.brickFaceArea = (float) ((this.brickLength / 1000 + seamThickness
                    / 1000) * (this.brickHeight / 1000 + seamThickness
                    / 1000));

            if (this.wallLayout == 4) {
				this.wallThicknessMm = (float) (this.brickLength + this.brickLength + seamThickness);
			}
			this.brickFaceArea = (float) ((this.brickWidth / 1000 + seamThickness
                    / 1000) * (this.brickHeight / 1000 + seamThickness
                    / 1000));

            if (this.wallLayout == 5) {
				this.wallThicknessMm = (float) (this.brickWidth + this.brickLength * 2 + seamThickness * 2);
			}
			this.brickFaceArea = (float) ((this.brickLength / 1000 + seamThickness
                    / 1000) * (this.brickHeight / 1000 + seamThickness
                    / 1000));

        }
        // The wall area is the length times the height, less the hollow total gr when any hollows
        // are present.
        this.wlarea = this.wlperim * this.wlheig;
        if (KirpicStena.gr != 0) {
            this.wlarea = this.wlarea - KirpicStena.gr;
        }

        wallth = this.wallThicknessMm / 1000;
        // The number of courses is the height over one brick height plus seam, rounded up. A
        // height of 2.5 with 65 and 10 gives 2.5 / 0.075 = 33.3, so 34 rows.
        this.rcount = (float) Math.ceil(this.wlheig / ((this.brickHeight + seamThickness) / 1000));

        // This is the bare brick volume without seams. For 250, 120 and 65 it is 0.00195, so
        // kpInCub is about 512.8, which the whole-number format shows as 513.
        this.kpClearVol = (float) (this.brickLength / 1000 * (this.brickWidth / 1000) * (this.brickHeight / 1000));
        this.kpInCub = 1 / this.kpClearVol;


        // The count is the area over the face area, times the layout factor, rounded up. An area
        // of 10 with a face of 0.0195 and factor 1 gives 512.8, so 513 bricks.
        this.brickCount = (float) Math
                .ceil((this.wlarea / this.brickFaceArea) * this.thicknessFactor);
        // The base area is the length minus four wall thicknesses, times the thickness. A length
        // of 20 with a thickness of 0.25 gives 19 × 0.25 = 4.75.
        this.wlbase = (this.wlperim - 4 * this.wallth) * this.wallth;
        this.kpFVol = this.brickCount * this.kpClearVol;
        result.setText(getString(R.string.kirpic_all_result,
                oneDecimalFormat.format(wlarea), oneDecimalFormat.format(wallThicknessMm), wholeFormat.format(brickCount),
                 threeDecimalFormat.format(kpFVol),
                 wholeFormat.format(kpInCub),
                 threeDecimalFormat.format(rcount)));

        // The weight lines appear only when a brick weight is entered. The total weight is spread
        // over the base area converted by 10000, which turns square metres into square
        // centimetres. 1846.8 over 4.75 gives about 0.039.
        if (in6.length() != 0) {
		this.kpw = Float.parseFloat(in6.getText().toString());
		this.kpFullw = this.brickCount * this.kpw;
            this.basePres = this.kpFullw / (this.wlbase * 10000);
            result.append(getString(R.string.kirpic_res2,
                    oneDecimalFormat.format(this.kpw), oneDecimalFormat.format(this.kpFullw),
                    threeDecimalFormat.format(this.basePres)));
        }

        // Without a price, fullcost is set to 0, so save() then stores 0.00 as the money value.
        if (in5.length() != 0) {
            this.onecost = Float.parseFloat(in5.getText().toString());
            this.fullcost = this.brickCount * this.onecost;
            result.append(getString(R.string.cost_result, oneDecimalFormat.format(this.fullcost), valute));
        } else this.fullcost = 0;
        // When hollows exist, the result also repeats the hollow label and the list of hollows
        // that were subtracted.
        if (KirpicStena.gr != 0) {
            result.append("\n\n" + addsurface.getText().toString());
            result.append(getString(R.string.hollows_array));
            result.append(KirpicStena.hollows);
        }
        // Reaching this point means the result is valid, so the copy, share and save controls are
        // enabled and the save card may open.
        calcBottomMenu.varOn(ivCopy, ivSave, ivShare, tvCopy, tvSave, tvShare);
        scview = 1;
        saveReady = true;
        //блок вывода истории
        input_value.setText(Html.fromHtml(getString(R.string.kirpic, kpv.getText().toString())));
        input_value.append(getString(R.string.kirpic_input3,
                in4.getText().toString(), in1hint, in7.getText().toString(), in2hint,
                this.wallThicknessMm));
        if (in6.length() != 0) {
            input_value.append(getString(R.string.kirpic_input4, in6.getText().toString()));
        }
        if (in3.length() != 0) {
            input_value.append(getString(R.string.kirpic_input5, in3.getText().toString()));
        }
        if (in5.length() != 0) {
            input_value.append(getString(R.string.kirpic_input6, in5.getText().toString(), valute));
        }
        // Copying and sharing send the history text followed by the result text, exactly as they
        // are shown.
        share = input_value.getText().toString() + "\n" + result.getText().toString();
    }


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Each edit of any of the five inputs recalculates from scratch. The two hooks above are empty
	 * because only the text after the change matters.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		solve();
	}
}
