/*
 * Runs a full-screen on-screen ruler: the activity builds its layout and adds a RulerSpace view to
 * it. The toggle buttons write straight into that view's public fields (locking, unit, mode) and
 * then call its methods to apply the change. Default shared preferences hold a pixels-per-inch
 * estimate, seeded on first launch, and two launch counters. On resume, and on an OK result for
 * CAL_SWITCH, the view is asked to reload its data. The Back key either ends mode selection or
 * shows the quit dialog.
 */
package calculate.willmaze.ru.build_calculate.instruments.ruler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.R;

public class RulerMain extends Activity {
    public static int CAL_SWITCH = 5001;
    /**
     * Launch counter key: a stored value of 0 under this key is treated as the first launch and
     * triggers the PPI estimate.
     */
    public static String COUNT_PREF = "Count Pref";
    public static String COUNT_PREFERENCE = "Version 6 Count Pref";
    public static String PPI_PREF = "PPI Pref";
    public static int QUIT_DIALOG = 5003;
    public static int RESET_RULER_CONFIRMATION_CODE = 5002;
    public static String SS_INCH_PREF = "SS inch";
    public static String SS_SMALL_INCH_PREF = "SS small inch";
    private ToggleButton blockField;
    private ImageView calibrationBtn;
    private LinearLayout ll_main;
    private View mainLayout;
    private ToggleButton measureSelect;
    private View modeLayout;
    private ToggleButton modeSelect;
    private SharedPreferences pref;
    private SharedPreferences.Editor pref_editor;
    private ImageView refreshBtn;
    private RulerSpace rulerSpace;
    private TextView title_block;
    private TextView title_calibrations;
    private TextView title_measure;
    private TextView title_mode;
    private TextView title_refresh;
    /**
     * Released and cleared in onPause whenever it is non-null.
     */
    private PowerManager.WakeLock wakeLock;
    public int adOffset = 0;
    public int adWidth = 0;
    private int count = 0;
    /**
     * Raised by startModeSelection and cleared by stopModeSelection; onKeyDown reads it to decide
     * whether Back ends selection or shows the quit dialog.
     */
    public boolean modeSelecting = false;
    private int ver6_count = 0;

    private void blockToogleClick() {
        // The ruler view only sees the toggle through this flag, so it must be copied on every
        // click.
        this.rulerSpace.locking = this.blockField.isChecked();
    }

    private void calibrations() {
        Intent cal = new Intent(this, RulerCalibration.class);
        startActivity(cal);
    }

    private void hideTitlesText() {
        // One Animation instance is shared by all five titles, and each is set INVISIBLE right
        // after, so they stay hidden once the fade ends.
        Animation ani_fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_verylong);
        this.title_calibrations.startAnimation(ani_fadeout);
        this.title_refresh.startAnimation(ani_fadeout);
        this.title_mode.startAnimation(ani_fadeout);
        this.title_measure.startAnimation(ani_fadeout);
        this.title_block.startAnimation(ani_fadeout);
        this.title_calibrations.setVisibility(View.INVISIBLE);
        this.title_refresh.setVisibility(View.INVISIBLE);
        this.title_mode.setVisibility(View.INVISIBLE);
        this.title_measure.setVisibility(View.INVISIBLE);
        this.title_block.setVisibility(View.INVISIBLE);
    }

    private void measureToogleClick() {
        // Checked selects inches, unchecked millimetres; the return keeps the inch branch from
        // falling through to the millimetre code.
        if (this.measureSelect.isChecked()) {
            this.rulerSpace.unit = "in";
            this.rulerSpace.changeunit_in();
            return;
        }
        this.rulerSpace.unit = "mm";
        this.rulerSpace.changeunit_mm();
    }

    private void modeToogleClick() {
        // Checked maps to mode 2 and unchecked to mode 1; invalidate then forces the view to
        // redraw in the new mode.
        if (this.modeSelect.isChecked()) {
            this.rulerSpace.mode = 2;
        } else {
            this.rulerSpace.mode = 1;
        }
        this.rulerSpace.invalidate();
    }

    private void refreshUiClick() {
        // Resetting clears the ruler, and the titles are faded out again in case they were
        // visible.
        this.rulerSpace.resetRuler();
        hideTitlesText();
    }

    private void runRulerUI() {
        // Inflated with no parent and kept in mainLayout, so ll_main can be looked up inside it
        // later.
        this.mainLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ruler_main, null);
        setContentView(this.mainLayout);
        this.title_calibrations = (TextView) findViewById(R.id.title_calibrations);
        this.title_refresh = (TextView) findViewById(R.id.title_refresh);
        this.title_mode = (TextView) findViewById(R.id.title_mode);
        this.title_measure = (TextView) findViewById(R.id.title_measure);
        this.title_block = (TextView) findViewById(R.id.title_block);
        this.calibrationBtn = (ImageView) findViewById(R.id.calibrationBtn);
        this.calibrationBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RulerMain.this.calibrations();
            }
        });
        this.refreshBtn = (ImageView) findViewById(R.id.refreshBtn);
        this.refreshBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RulerMain.this.refreshUiClick();
            }
        });
        this.modeSelect = (ToggleButton) findViewById(R.id.modeSelect);
        this.modeSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RulerMain.this.modeToogleClick();
            }
        });
        this.measureSelect = (ToggleButton) findViewById(R.id.measureSelect);
        this.measureSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RulerMain.this.measureToogleClick();
            }
        });
        this.blockField = (ToggleButton) findViewById(R.id.blockField);
        this.blockField.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RulerMain.this.blockToogleClick();
            }
        });
        this.pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        this.pref_editor = this.pref.edit();
        // Defaults to 0 when the key is absent, which is what marks a first launch.
        this.count = this.pref.getInt(COUNT_PREF, 0);
        if (this.count == 0) {
            // First launch: estimate PPI from the screen diagonal in pixels over 3.5 inches
            Display display = getWindowManager().getDefaultDisplay();
            float width = display.getWidth();
            float height = display.getHeight();
            // Example: a 1080 x 1920 pixel display gives a diagonal of sqrt(1166400 + 3686400) ≈
            // 2202.9 px, and 2202.9 / 3.5 ≈ 629.4 is stored as the PPI.
            this.pref_editor.putFloat(PPI_PREF, (float) (Math.sqrt(Math.pow(width, 2.0d) + Math.pow(height, 2.0d)) / 3.5d));
            this.pref_editor.commit();
        }
        // The counter is written back on every launch, so the estimate above is taken only while
        // the stored count is still 0.
        this.count++;
        this.pref_editor.putInt(COUNT_PREF, this.count);
        this.ver6_count = this.pref.getInt(COUNT_PREFERENCE, 0);
        this.ver6_count++;
        this.pref_editor.putInt(COUNT_PREFERENCE, this.ver6_count);
        // One commit stores both counters together.
        this.pref_editor.commit();
        this.ll_main = (LinearLayout) this.mainLayout.findViewById(R.id.ll_main);
        this.pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        this.pref_editor = this.pref.edit();
        // The view is built in code after the preference writes and added as a child of ll_main;
        // setClickable lets it receive clicks.
        this.rulerSpace = new RulerSpace(this);
        this.rulerSpace.setClickable(true);
        this.ll_main.addView(this.rulerSpace);
        // The button titles start fading as soon as the UI is built.
        hideTitlesText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // RESULT_OK from the CAL_SWITCH request only. The null check covers a result arriving
        // before the ruler view exists.
        if (resultCode == RESULT_OK && requestCode == CAL_SWITCH && this.rulerSpace != null) {
            this.rulerSpace.renewData();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration theNewConfig) {
        super.onConfigurationChanged(theNewConfig);
    }

    @Override
    public void onCreate(Bundle theSavedInstanceState) {
        super.onCreate(theSavedInstanceState);
        // Window features must be requested before setContentView, which runRulerUI calls, or
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        runRulerUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key other than Back gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // While mode selection is active, Back only clears the flag and consumes the key.
        if (this.modeSelecting) {
            stopModeSelection();
            return true;
        }
        // Shows the dialog with id QUIT_DIALOG, then still passes Back on to the default handling.
        showDialog(QUIT_DIALOG);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check lets a pause pass when no lock is held, and clearing the field prevents a
        // second release on the next pause.
        if (this.wakeLock != null) {
            this.wakeLock.release();
            this.wakeLock = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // calibrations() uses startActivity without a request code, so this reload is what picks
        // up changes after returning from RulerCalibration.
        if (this.rulerSpace != null) {
            this.rulerSpace.renewData();
        }
    }

    /**
     * Only sets the flag that onKeyDown checks; nothing else in this class changes.
     */
    public void startModeSelection() {
        this.modeSelecting = true;
    }

    public void stopModeSelection() {
        this.modeSelecting = false;
    }
}
