/*
 * Lets the user pick the screen diagonal on two NumberPickers and shows the resulting pixels per
 * inch after every change. onCreate computes the diagonal in pixels once, seeds both pickers from
 * the preferences and wires the listeners. ppi() derives the value from the current picker values
 * each time it is called. Save stores the PPI and both picker values, returns RESULT_OK and
 * finishes. Cancel finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package calculate.willmaze.ru.build_calculate.instruments.ruler;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

/**
 * Calibrates the ruler from the screen diagonal the user sets in whole inches (SS_INCH_PREF) and
 * tenths (SS_SMALL_INCH_PREF): pixels per inch = diagonal in pixels / diagonal in inches, the rule
 * RulerMain uses on first launch with 3.5 inches.
 */
public class RulerCalibration extends Activity {
    private NumberPicker inchPicker;
    private NumberPicker tenthPicker;
    private TextView ppiView;
    private SharedPreferences pref;
    private double diagonalPx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruler_calibration);
        pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        Display display = getWindowManager().getDefaultDisplay();
        // Pythagoras on the display size; for example, 1080 × 1920 gives sqrt(1166400 + 3686400) ≈
        // 2202.9 px.
        diagonalPx = Math.sqrt(Math.pow(display.getWidth(), 2.0d) + Math.pow(display.getHeight(), 2.0d));

        // Starts from the size saved last, else from the size the stored PPI stands for.
        int tenths = Math.round((float) (diagonalPx / pref.getFloat(RulerMain.PPI_PREF, (float) (diagonalPx / 3.5d)) * 10));
        // With nothing stored, tenths is round(3.5 × 10) = 35, giving 3 inches and 5 tenths. With
        // diagonal 2202.9 px and a stored PPI of 440.6, tenths is round(5.0 × 10) = 50, giving 5
        // and 0.
        int inches = pref.getInt(RulerMain.SS_INCH_PREF, tenths / 10);
        int smallInches = pref.getInt(RulerMain.SS_SMALL_INCH_PREF, tenths % 10);

        inchPicker = findViewById(R.id.calibrationInches);
        // A minimum of 1 keeps the divisor in ppi() at 1.0 or more, so it can never be zero.
        inchPicker.setMinValue(1);
        inchPicker.setMaxValue(30);
        inchPicker.setValue(inches);
        tenthPicker = findViewById(R.id.calibrationTenths);
        tenthPicker.setMinValue(0);
        tenthPicker.setMaxValue(9);
        tenthPicker.setValue(smallInches);
        ppiView = findViewById(R.id.calibrationPpi);

        // Both pickers share one listener, so changing either one refreshes the PPI text.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> showPpi();
        inchPicker.setOnValueChangedListener(listener);
        tenthPicker.setOnValueChangedListener(listener);
        // Fills the text once for the starting values, before any change arrives.
        showPpi();

        Button save = findViewById(R.id.calibrationSave);
        save.setOnClickListener(v -> save());
        Button cancel = findViewById(R.id.calibrationCancel);
        cancel.setOnClickListener(v -> finish());
    }

    private float ppi() {
        // Whole inches plus tenths form the divisor; for example, 5 and 3 give 5.3, and 2202.9 /
        // 5.3 ≈ 415.6.
        return (float) (diagonalPx / (inchPicker.getValue() + tenthPicker.getValue() / 10.0d));
    }

    private void showPpi() {
        ppiView.setText(getString(R.string.ruler_calibration_ppi, ppi()));
    }

    private void save() {
        // The PPI is taken from the pickers at the moment of saving. commit writes synchronously,
        // so the values are on disk before finish.
        pref.edit()
                .putFloat(RulerMain.PPI_PREF, ppi())
                .putInt(RulerMain.SS_INCH_PREF, inchPicker.getValue())
                .putInt(RulerMain.SS_SMALL_INCH_PREF, tenthPicker.getValue())
                .commit();
        setResult(RESULT_OK);
        finish();
    }
}
