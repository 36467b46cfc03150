/*
 * Works out profile tube figures from two built-in tables of sizes and masses, one for square
 * tubes and one for rectangular tubes. In one mode it multiplies an entered length by the table
 * mass. In the other it divides an entered weight by that mass. An optional piece count adds
 * totals, and an optional price adds a per-piece and total cost. Spinner listeners, the radio
 * buttons and the text watcher store their choice in shared fields (massf/masss, tptype, chek,
 * costPos) and then call solve, which reads all of them, rewrites the result view and rebuilds
 * saveInput and share. checkResult packs the current result into resObject for saving. onCreate
 * must finish startSetup, findView and the input lookups before a listener can call solve, because
 * solve uses result, ms and the input fields.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Extends CalcActivity and assigns and uses its inherited fields (ivSave, ms, hp, resObject,
 * share, saveBottomSheet and others). It is also the TextWatcher for the four input fields, but
 * only afterTextChanged does any work.
 */
public class Truba_GOST_30245 extends CalcActivity implements TextWatcher {

    private FirebaseAnalytics firebaseAnalytics;
    private ImageView backBtn;
    /**
     * Several lines of text describing the inputs, built by solve from the shape title, the size
     * label and each filled field. It is emptied at the start of every solve, and checkResult
     * stores it as the saved input.
     */
    private String saveInput;
    private LinearLayout save_bottom_sheet;

    /**
     * Label of the chosen pricing unit, read from the metallcosts string array and written into
     * saveInput after the price.
     */
    String costType;
    /**
     * Spinner labels for the square tubes, each made of three numbers joined by " * ". The
     * selected spinner position indexes both this array and weigth, so the two must keep the same
     * order and length.
     */
    String[] size = {"40 * 40 * 2", "40 * 40 * 2.5", "40 * 40 * 3", "40 * 40 * 3.5", "40 * 40 * 4", "50 * 50 * 2", "50 * 50 * 2.5", "50 * 50 * 3", "50 * 50 * 3.5", "50 * 50 * 4", "50 * 50 * 4.5", "50 * 50 * 5", "50 * 50 * 5.5", "50 * 50 * 6", "60 * 60 * 2", "60 * 60 * 2.5", "60 * 60 * 3", "60 * 60 * 3.5", "60 * 60 * 4", "60 * 60 * 4.5", "60 * 60 * 5", "60 * 60 * 5.5", "60 * 60 * 6", "70 * 70 * 2", "70 * 70 * 2.5", "70 * 70 * 3", "70 * 70 * 3.5", "70 * 70 * 4", "70 * 70 * 4.5", "70 * 70 * 5", "70 * 70 * 5.5", "70 * 70 * 6", "70 * 70 * 6.5", "70 * 70 * 7", "80 * 80 * 3", "80 * 80 * 3.5", "80 * 80 * 4", "80 * 80 * 4.5", "80 * 80 * 5", "80 * 80 * 5.5", "80 * 80 * 6", "80 * 80 * 6.5", "80 * 80 * 7", "80 * 80 * 7.5", "80 * 80 * 8", "90 * 90 * 3", "90 * 90 * 3.5", "90 * 90 * 4", "90 * 90 * 4.5", "90 * 90 * 5", "90 * 90 * 5.5", "90 * 90 * 6", "90 * 90 * 6.5", "90 * 90 * 7", "90 * 90 * 7.5", "90 * 90 * 8", "100 * 100 * 3", "100 * 100 * 3.5", "100 * 100 * 4", "100 * 100 * 4.5", "100 * 100 * 5", "100 * 100 * 5.5", "100 * 100 * 6", "100 * 100 * 6.5", "100 * 100 * 7", "100 * 100 * 7.5", "100 * 100 * 8", "120 * 120 * 3", "120 * 120 * 3.5", "120 * 120 * 4", "120 * 120 * 4.5", "120 * 120 * 5", "120 * 120 * 5.5", "120 * 120 * 6", "120 * 120 * 6.5", "120 * 120 * 7", "120 * 120 * 7.5", "120 * 120 * 8", "140 * 140 * 4", "140 * 140 * 4.5", "140 * 140 * 5", "140 * 140 * 5.5", "140 * 140 * 6", "140 * 140 * 6.5", "140 * 140 * 7", "140 * 140 * 7.5", "140 * 140 * 8", "150 * 150 * 4", "150 * 150 * 4.5", "150 * 150 * 5", "150 * 150 * 5.5", "150 * 150 * 6", "150 * 150 * 6.5", "150 * 150 * 7", "150 * 150 * 7.5", "150 * 150 * 8", "160 * 160 * 4", "160 * 160 * 4.5", "160 * 160 * 5", "160 * 160 * 5.5", "160 * 160 * 6", "160 * 160 * 6.5", "160 * 160 * 7", "160 * 160 * 7.5", "160 * 160 * 8", "180 * 180 * 5", "180 * 180 * 5.5", "180 * 180 * 6", "180 * 180 * 6.5", "180 * 180 * 7", "180 * 180 * 7.5", "180 * 180 * 8", "180 * 180 * 8.5", "180 * 180 * 9", "180 * 180 * 9.5", "180 * 180 * 10", "200 * 200 * 6", "200 * 200 * 6.5", "200 * 200 * 7", "200 * 200 * 7.5", "200 * 200 * 8", "200 * 200 * 8.5", "200 * 200 * 9", "200 * 200 * 9.5", "200 * 200 * 10", "200 * 200 * 10.5", "200 * 200 * 11", "200 * 200 * 11.5", "200 * 200 * 12", "250 * 250 * 6", "250 * 250 * 6.5", "250 * 250 * 7", "250 * 250 * 7.5", "250 * 250 * 8", "250 * 250 * 8.5", "250 * 250 * 9", "250 * 250 * 9.5", "250 * 250 * 10", "250 * 250 * 10.5", "250 * 250 * 11", "250 * 250 * 11.5", "250 * 250 * 12", "300 * 300 * 6", "300 * 300 * 6.5", "300 * 300 * 7", "300 * 300 * 7.5", "300 * 300 * 8", "300 * 300 * 8.5", "300 * 300 * 9", "300 * 300 * 9.5", "300 * 300 * 10", "300 * 300 * 10.5", "300 * 300 * 11", "300 * 300 * 11.5", "300 * 300 * 12"};
    /**
     * Spinner labels for the rectangular tubes, paired by index with weigthsecond in the same way
     * that size is paired with weigth.
     */
    String[] sizesecond = {"50 * 25 * 2", "50 * 25 * 2.5", "50 * 25 * 3", "50 * 25 * 3.5", "50 * 25 * 4", "50 * 30 * 2", "50 * 30 * 2.5", "50 * 30 * 3", "50 * 30 * 3.5", "50 * 30 * 4", "50 * 30 * 5", "50 * 40 * 2", "50 * 40 * 2.5", "50 * 40 * 3", "50 * 40 * 3.5", "50 * 40 * 4", "50 * 40 * 4.5", "50 * 40 * 5", "60 * 30 * 2", "60 * 30 * 2.5", "60 * 30 * 3", "60 * 30 * 3.5", "60 * 30 * 4", "60 * 30 * 4.5", "60 * 30 * 5", "60 * 30 * 5.5", "60 * 30 * 6", "60 * 40 * 2", "60 * 40 * 2.5", "60 * 40 * 3", "60 * 40 * 3.5", "60 * 40 * 4", "60 * 40 * 4.5", "60 * 40 * 5", "60 * 40 * 5.5", "60 * 40 * 6", "70 * 50 * 2", "70 * 50 * 2.5", "70 * 50 * 3", "70 * 50 * 3.5", "70 * 50 * 4", "70 * 50 * 4.5", "70 * 50 * 5", "70 * 50 * 5.5", "70 * 50 * 6", "80 * 40 * 2", "80 * 40 * 2.5", "80 * 40 * 3", "80 * 40 * 3.5", "80 * 40 * 4", "80 * 40 * 4.5", "80 * 40 * 5", "80 * 40 * 5.5", "80 * 40 * 6", "80 * 60 * 2", "80 * 60 * 2.5", "80 * 60 * 3", "80 * 60 * 3.5", "80 * 60 * 4", "80 * 60 * 4.5", "80 * 60 * 5", "80 * 60 * 5.5", "80 * 60 * 6", "80 * 60 * 6.5", "80 * 60 * 7", "80 * 70 * 3", "80 * 70 * 3.5", "80 * 70 * 4", "80 * 70 * 4.5", "80 * 70 * 5", "80 * 70 * 5.5", "80 * 70 * 6", "80 * 70 * 6.5", "80 * 70 * 7", "90 * 50 * 3", "90 * 50 * 3.5", "90 * 50 * 4", "90 * 50 * 4.5", "90 * 50 * 5", "90 * 50 * 5.5", "90 * 50 * 6", "90 * 50 * 6.5", "90 * 50 * 7", "90 * 60 * 3", "90 * 60 * 3.5", "90 * 60 * 4", "90 * 60 * 4.5", "90 * 60 * 5", "90 * 60 * 5.5", "90 * 60 * 6", "90 * 60 * 7", "100 * 40 * 3", "100 * 40 * 3.5", "100 * 40 * 4", "100 * 40 * 4.5", "100 * 40 * 5", "100 * 40 * 5.5", "100 * 40 * 6", "100 * 40 * 6.5", "100 * 40 * 7", "100 * 50 * 3", "100 * 50 * 3.5", "100 * 50 * 4", "100 * 50 * 4.5", "100 * 50 * 5", "100 * 50 * 5.5", "100 * 50 * 6", "100 * 50 * 6.5", "100 * 50 * 7", "100 * 60 * 3", "100 * 60 * 3.5", "100 * 60 * 4", "100 * 60 * 4.5", "100 * 60 * 5", "100 * 60 * 5.5", "100 * 60 * 6", "100 * 60 * 6.5", "100 * 60 * 7", "120 * 40 * 3", "120 * 40 * 3.5", "120 * 40 * 4", "120 * 40 * 4.5", "120 * 40 * 5", "120 * 40 * 5.5", "120 * 40 * 6", "120 * 40 * 6.5", "120 * 40 * 7", "120 * 60 * 3", "120 * 60 * 3.5", "120 * 60 * 4", "120 * 60 * 4.5", "120 * 60 * 5", "120 * 60 * 5.5", "120 * 60 * 6", "120 * 60 * 6.5", "120 * 60 * 7", "120 * 80 * 3", "120 * 80 * 3.5", "120 * 80 * 4", "120 * 80 * 4.5", "120 * 80 * 5", "120 * 80 * 5.5", "120 * 80 * 6", "120 * 80 * 6.5", "120 * 80 * 7", "140 * 60 * 3", "140 * 60 * 3.5", "140 * 60 * 4", "140 * 60 * 4.5", "140 * 60 * 5", "140 * 60 * 5.5", "140 * 60 * 6", "140 * 60 * 6.5", "140 * 60 * 7", "140 * 100 * 4", "140 * 100 * 4.5", "140 * 100 * 5", "140 * 100 * 5.5", "140 * 100 * 6", "140 * 100 * 6.5", "140 * 100 * 7", "140 * 120 * 4", "140 * 120 * 4.5", "140 * 120 * 5", "140 * 120 * 5.5", "140 * 120 * 6", "140 * 120 * 6.5", "140 * 120 * 7", "140 * 120 * 7.5", "140 * 120 * 8", "150 * 100 * 4", "150 * 100 * 4.5", "150 * 100 * 5", "150 * 100 * 5.5", "150 * 100 * 6", "150 * 100 * 6.5", "150 * 100 * 7", "160 * 40 * 3", "160 * 40 * 3.5", "160 * 40 * 4", "160 * 40 * 4.5", "160 * 40 * 5", "160 * 40 * 5.5", "160 * 40 * 6", "160 * 40 * 6.5", "160 * 40 * 7", "160 * 80 * 4", "160 * 80 * 4.5", "160 * 80 * 5", "160 * 80 * 5.5", "160 * 80 * 6", "160 * 80 * 6.5", "160 * 80 * 7", "160 * 100 * 4", "160 * 100 * 4.5", "160 * 100 * 5", "160 * 100 * 5.5", "160 * 100 * 6", "160 * 100 * 6.5", "160 * 100 * 7", "160 * 100 * 7.5", "160 * 100 * 8", "160 * 120 * 4", "160 * 120 * 4.5", "160 * 120 * 5", "160 * 120 * 5.5", "160 * 120 * 6", "160 * 120 * 6.5", "160 * 120 * 7", "160 * 120 * 7.5", "160 * 120 * 8", "160 * 140 * 5", "160 * 140 * 5.5", "160 * 140 * 6", "160 * 140 * 6.5", "160 * 140 * 7", "160 * 140 * 7.5", "160 * 140 * 8", "180 * 60 * 4", "180 * 60 * 4.5", "180 * 60 * 5", "180 * 60 * 5.5", "180 * 60 * 6", "180 * 60 * 6.5", "180 * 60 * 7", "180 * 60 * 7.5", "180 * 60 * 8", "180 * 80 * 4", "180 * 80 * 4.5", "180 * 80 * 5", "180 * 80 * 5.5", "180 * 80 * 6", "180 * 80 * 6.5", "180 * 80 * 7", "180 * 80 * 7.5", "180 * 80 * 8", "180 * 100 * 4", "180 * 100 * 4.5", "180 * 100 * 5", "180 * 100 * 5.5", "180 * 100 * 6", "180 * 100 * 6.5", "180 * 100 * 7", "180 * 100 * 7.5", "180 * 100 * 8", "180 * 140 * 4", "180 * 140 * 4.5", "180 * 140 * 5", "180 * 140 * 5.5", "180 * 140 * 6", "180 * 140 * 6.5", "180 * 140 * 7", "180 * 140 * 7.5", "180 * 140 * 8", "200 * 40 * 4", "200 * 40 * 4.5", "200 * 40 * 5", "200 * 40 * 5.5", "200 * 40 * 6", "200 * 40 * 6.5", "200 * 40 * 7", "200 * 80 * 4", "200 * 80 * 4.5", "200 * 80 * 5", "200 * 80 * 5.5", "200 * 80 * 6", "200 * 80 * 6.5", "200 * 80 * 7", "200 * 80 * 7.5", "200 * 80 * 8", "200 * 100 * 4", "200 * 100 * 4.5", "200 * 100 * 5", "200 * 100 * 5.5", "200 * 100 * 6", "200 * 100 * 6.5", "200 * 100 * 7", "200 * 100 * 7.5", "200 * 100 * 8", "200 * 120 * 4", "200 * 120 * 4.5", "200 * 120 * 5", "200 * 120 * 5.5", "200 * 120 * 6", "200 * 120 * 6.5", "200 * 120 * 7", "200 * 120 * 7.5", "200 * 120 * 8", "200 * 160 * 5", "200 * 160 * 5.5", "200 * 160 * 6", "200 * 160 * 6.5", "200 * 160 * 7", "200 * 160 * 7.5", "200 * 160 * 8", "200 * 160 * 8.5", "200 * 160 * 9", "200 * 160 * 9.5", "200 * 160 * 10", "220 * 100 * 4", "220 * 100 * 4.5", "220 * 100 * 5", "220 * 100 * 5.5", "220 * 100 * 6", "220 * 100 * 6.5", "220 * 100 * 7", "220 * 100 * 7.5", "220 * 100 * 8", "220 * 140 * 5", "220 * 140 * 5.5", "220 * 140 * 6", "220 * 140 * 6.5", "220 * 140 * 7", "220 * 140 * 7.5", "220 * 140 * 8", "240 * 120 * 5", "240 * 120 * 5.5", "240 * 120 * 6", "240 * 120 * 6.5", "240 * 120 * 7", "240 * 120 * 7.5", "240 * 120 * 8", "240 * 160 * 6", "240 * 160 * 6.5", "240 * 160 * 7", "240 * 160 * 7.5", "240 * 160 * 8", "240 * 160 * 8.5", "240 * 160 * 9", "240 * 160 * 9.5", "240 * 160 * 10", "240 * 160 * 10.5", "240 * 160 * 11", "240 * 160 * 11.5", "240 * 160 * 12", "250 * 150 * 6", "250 * 150 * 6.5", "250 * 150 * 7", "250 * 150 * 7.5", "250 * 150 * 8", "260 * 130 * 6", "260 * 130 * 6.5", "260 * 130 * 7", "260 * 130 * 7.5", "260 * 130 * 8", "260 * 130 * 8.5", "260 * 130 * 9", "260 * 130 * 9.5", "260 * 130 * 10", "260 * 130 * 10.5", "260 * 130 * 11", "260 * 130 * 11.5", "260 * 130 * 12", "300 * 100 * 6", "300 * 100 * 6.5", "300 * 100 * 7", "300 * 100 * 7.5", "300 * 100 * 8", "300 * 100 * 8.5", "300 * 100 * 9", "300 * 100 * 9.5", "300 * 100 * 10", "300 * 200 * 6", "300 * 200 * 6.5", "300 * 200 * 7", "300 * 200 * 7.5", "300 * 200 * 8", "300 * 200 * 8.5", "300 * 200 * 9", "300 * 200 * 9.5", "300 * 200 * 10", "300 * 200 * 10.5", "300 * 200 * 11", "300 * 200 * 11.5", "300 * 200 * 12", "320 * 180 * 6", "320 * 180 * 6.5", "320 * 180 * 7", "320 * 180 * 7.5", "320 * 180 * 8", "320 * 180 * 8.5", "320 * 180 * 9", "320 * 180 * 9.5", "320 * 180 * 10", "320 * 180 * 10.5", "320 * 180 * 11", "320 * 180 * 11.5", "320 * 180 * 12", "350 * 250 * 6", "350 * 250 * 6.5", "350 * 250 * 7", "350 * 250 * 7.5", "350 * 250 * 8", "350 * 250 * 8.5", "350 * 250 * 9", "350 * 250 * 9.5", "350 * 250 * 10", "350 * 250 * 10.5", "350 * 250 * 11", "350 * 250 * 11.5", "350 * 250 * 12", "350 * 300 * 6", "350 * 300 * 6.5", "350 * 300 * 7", "350 * 300 * 7.5", "350 * 300 * 8", "350 * 300 * 8.5", "350 * 300 * 9", "350 * 300 * 9.5", "350 * 300 * 10", "350 * 300 * 10.5", "350 * 300 * 11", "350 * 300 * 11.5", "350 * 300 * 12", "380 * 220 * 6", "380 * 220 * 6.5", "380 * 220 * 7", "380 * 220 * 7.5", "380 * 220 * 8", "400 * 200 * 10", "400 * 200 * 10.5", "400 * 200 * 11", "400 * 200 * 11.5", "400 * 200 * 12"};
    /**
     * Mass per unit length for each entry of size, read with Float.parseFloat when that entry is
     * selected, so each value must be a plain decimal with a dot. solve multiplies it by an
     * entered length and divides an entered weight by it.
     */
    String[] weigth = {"2.31", "2.82", "3.3", "3.76", "4.2", "2.93", "3.6", "4.25", "4.86", "5.45", "6.02", "6.56", "7.07", "7.56", "3.56", "4.39", "5.19", "5.96", "6.71", "7.43", "8.13", "8.8", "9.45", "4.19", "5.17", "6.13", "7.06", "7.97", "8.85", "9.7", "10.53", "11.33", "11.82", "12.53", "7.07", "8.16", "9.22", "10.26", "11.27", "12.25", "13.21", "13.86", "14.72", "15.56", "16.36", "8.01", "9.26", "10.48", "11.67", "12.84", "13.98", "15.1", "15.9", "16.92", "17.91", "18.87", "8.96", "10.36", "11.73", "13.08", "14.41", "15.71", "16.98", "17.94", "19.12", "20.27", "21.39", "10.84", "12.56", "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "24.98", "26.41", "16.76", "18.74", "20.69", "22.62", "24.52", "26.11", "27.91", "29.69", "31.43", "18.01", "20.15", "22.26", "24.34", "26.4", "28.15", "30.11", "32.04", "33.95", "19.27", "21.56", "23.83", "26.07", "28.29", "30.19", "32.31", "34.4", "36.46", "26.97", "29.52", "32.05", "34.27", "36.7", "39.11", "41.48", "43.83", "46.14", "48.43", "50.68", "35.82", "38.35", "41.1", "43.82", "46.51", "49.16", "51.79", "54.39", "56.96", "58.76", "61.2", "63.61", "65.99", "45.24", "48.56", "52.09", "55.59", "59.07", "62.51", "65.92", "69.31", "72.66", "75.25", "78.47", "81.67", "84.83", "54.66", "58.76", "63.08", "67.37", "71.63", "75.85", "80.05", "84.22", "88.36", "91.73", "95.74", "99.72", "103.7"};
    /**
     * Masses for sizesecond, under the same rules as weigth.
     */
    String[] weigthsecond = {"2.15", "2.62", "3.07", "3.49", "3.88", "2.31", "2.82", "3.3", "3.76", "4.2", "4.99", "2.62", "3.21", "3.77", "4.31", "4.83", "5.31", "5.77", "2.62", "3.21", "3.77", "4.31", "4.83", "5.31", "5.77", "6.21", "6.62", "2.93", "3.6", "4.25", "4.86", "5.45", "6.02", "6.56", "7.07", "7.56", "3.56", "4.39", "5.19", "5.96", "6.71", "7.43", "8.13", "8.8", "9.45", "3.56", "4.39", "5.19", "5.96", "6.71", "7.43", "8.13", "8.8", "9.45", "4.19", "5.17", "6.13", "7.06", "7.97", "8.85", "9.7", "10.53", "11.33", "11.82", "12.53", "6.6", "7.61", "8.59", "9.55", "10.48", "11.39", "12.27", "12.84", "13.63", "6.13", "7.06", "7.97", "8.85", "9.7", "10.53", "11.33", "11.82", "12.53", "6.6", "7.61", "8.59", "9.55", "10.48", "11.39", "12.27", "13.63", "6.13", "7.06", "7.97", "8.85", "9.7", "10.53", "11.33", "11.82", "12.53", "6.6", "7.61", "8.59", "9.55", "10.48", "11.39", "12.27", "12.84", "13.63", "7.07", "8.16", "9.22", "10.26", "11.27", "12.25", "13.21", "13.86", "14.72", "7.07", "8.16", "9.22", "10.26", "11.27", "12.25", "13.21", "13.86", "14.72", "8.01", "9.26", "10.48", "11.67", "12.84", "13.98", "15.1", "15.9", "16.92", "8.96", "10.36", "11.73", "13.08", "14.41", "15.71", "16.98", "17.94", "19.12", "8.96", "10.36", "11.73", "13.08", "14.41", "15.71", "16.98", "17.94", "19.12", "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "15.5", "17.32", "19.12", "20.89", "22.63", "24.07", "25.71", "27.33", "28.92", "14.87", "16.62", "18.33", "20.03", "21.69", "23.05", "24.62", "8.96", "10.36", "11.73", "13.08", "14.41", "15.71", "16.98", "17.94", "19.12", "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "15.5", "17.32", "19.12", "20.89", "22.63", "24.07", "25.71", "27.33", "28.92", "16.76", "18.74", "20.69", "22.62", "24.52", "26.11", "27.91", "29.69", "31.43", "22.26", "24.34", "26.4", "28.15", "30.11", "32.04", "33.95", "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "24.98", "26.41", "15.5", "17.32", "19.12", "20.89", "22.63", "24.07", "25.71", "27.33", "28.92", "16.76", "18.74", "20.69", "22.62", "24.52", "26.11", "27.91", "29.69", "31.43", "19.27", "21.56", "23.83", "26.07", "28.29", "30.19", "32.31", "34.4", "36.46", "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "16.76", "18.74", "20.69", "22.62", "24.52", "26.11", "27.91", "29.69", "31.43", "18.01", "20.15", "22.26", "24.34", "26.4", "28.15", "30.11", "32.04", "33.95", "19.27", "21.56", "23.83", "26.07", "28.29", "30.19", "32.31", "34.4", "36.46", "26.97", "29.52", "32.05", "34.27", "36.7", "39.11", "41.48", "43.83", "46.14", "48.43", "50.68", "19.27", "21.56", "23.83", "26.07", "28.29", "30.19", "32.31", "34.4", "36.46", "26.97", "29.52", "32.05", "34.27", "36.7", "39.11", "41.48", "26.97", "29.52", "32.05", "34.27", "36.7", "39.11", "41.48", "35.82", "38.35", "41.1", "43.82", "46.51", "49.16", "51.79", "54.39", "56.96", "58.76", "61.2", "63.61", "65.99", "35.82", "38.35", "41.1", "43.82", "46.51", "34.88", "37.33", "40", "42.64", "45.25", "47.83", "50.38", "52.9", "55.39", "57.12", "59.48", "61.81", "64.1", "35.82", "38.35", "41.1", "43.82", "46.51", "49.16", "51.79", "54.39", "56.96", "45.24", "48.56", "52.09", "55.59", "59.07", "62.51", "65.92", "69.31", "72.66", "75.25", "78.47", "81.67", "84.83", "45.24", "48.56", "52.09", "55.59", "59.07", "62.51", "65.92", "69.31", "72.66", "75.25", "78.47", "81.67", "84.83", "54.66", "58.76", "63.08", "67.37", "71.63", "75.85", "80.05", "84.22", "88.36", "91.73", "95.74", "99.72", "103.7", "59.37", "63.87", "68.58", "73.26", "77.91", "82.53", "87.12", "91.68", "96.21", "99.98", "104.4", "108.7", "113.1", "54.66", "58.76", "63.08", "67.37", "71.63", "88.36", "91.73", "95.74", "99.72", "103.7"};

    /**
     * Pricing mode set by the metallcosts spinner. 0 divides the price by 1000 before multiplying
     * it by the mass, 1 multiplies the price by the mass directly, and 2 uses the price as it
     * stands for one piece.
     */
    int costPos=0;
    /**
     * 1 selects the square table (massf, sizeNameF) and 2 the rectangular one (masss, sizeNameS).
     * It is set to 1 in onCreate and changed only by the shape radio buttons.
     */
    int tptype;
    double ves;

    TextView costvalute;
    String sizeName, sizeNameF, sizeNameS, sizeTitle;
    float massf, masss;
    /**
     * Mass used by the current solve, copied from massf or masss according to tptype. massf and
     * masss stay 0 until their spinner reports a selection.
     */
    float mass;
    RadioButton length, massa, kvadrat, pryamoug;
    /**
     * Piece count read from in9. It is reset to 0 on every solve, so when in9 is empty allcost
     * comes out 0 even if a price is entered.
     */
    double rodCount;
    /**
     * Calculation mode, held as a double and compared with 1 and 2. In mode 1 solve reads a length
     * from in7, and in mode 2 a weight from in8.
     */
    double chek;
    TextView result;
    TableRow first, second, ldlina, lves;
    /**
     * in7 holds the length, in8 the weight, in9 the piece count and in10 the price. The layout row
     * holding in7 or in8 is shown or hidden to match chek.
     */
    EditText in7, in8, in9, in10;
    public String valute;
    Spinner spinsize, metallcosts, secondspinsize;
    ImageView image;
    String imageTitle;

    /**
     * Results of the last solve. onemass is the weight entered in mode 2, onecost the price of one
     * piece, and allcost is onecost times rodCount.
     */
    double countValue, onemass, lengthValue, massValue, costValue, allcost, onecost;

    /**
     * Finds the toolbar, function-panel and save-sheet views and attaches their click handlers,
     * which call copy, share, save, clean, back and the calculator screen. It needs the layout
     * already set by setContentView, and startSetup already run so that hp exists when the info
     * button is pressed.
     */
    private void initUiButtons() {
        ivSave = findViewById(R.id.ivSave);
        ivShare = findViewById(R.id.ivShare);
        ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(v -> copyToClip());
        ivShare.setOnClickListener(v -> share());
        ivSave.setOnClickListener(v -> {
            // Opens the inherited save fragment and logs an analytics event. The data that gets
            // saved is assembled later by checkResult.
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_truba_30245");
        });

        calcFunctionView = findViewById(R.id.function_view);
        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());
        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());

        save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
        // saveBottomSheet is assigned before setupSaveSheet runs, so that call finds the behavior
        // already attached to save_bottom_sheet rather than null.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        // Reads the "metric" preference with "si" as the default, and only the value "imp" makes
        // non_imp_info visible. Any exception here is printed and setup carries on with the
        // purchase views below.
        try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            String metric = settings.getString("metric", "si");
            if (metric.equals("imp")) {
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

    /**
     * Recomputes the whole result from the current fields, choosing the branch by chek and the
     * table by tptype. For example, in mode 1 with mass 2.31, length 6, count 3 and a per-tonne
     * price of 50000, it shows a mass of 13.86 per piece, a total mass of 41.58, a total length of
     * 18, a cost of 693 per piece and 2079 in all.
     */
    private void solve() {
        // Every output is reset first, so a return further down leaves an empty result, empty
        // saveInput and share, and rodCount and allcost at zero rather than values from an earlier
        // call.
        resObject.simpleClean();
        result.setText("");
        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;
        //виды расчета
        if (chek == 1) {
            //общие проверки
            boolean c7 = in7.length() == 0;
            // An empty length field clears the result and stops, so a count or price is ignored
            // until a length is entered.
            if (c7) {
                result.setText("");
                return;
            }
            //определение вида трубы
            if (tptype == 1) {
                // The mass and labels are copied from the current table before the number check,
                // so sizeName and sizeTitle always follow the shape currently selected.
                mass = massf;
                sizeName = sizeNameF;
                sizeTitle = getString(R.string.tubeAAS);
            }
            if (tptype == 2) {
                mass = masss;
                sizeName = sizeNameS;
                sizeTitle = getString(R.string.tubeABS);
            }
            // If ms.isNumber rejects the input, solve returns here and the result stays empty from
            // the reset above.
            if (!ms.isNumber(in7)) return;
            double c1 = Float.parseFloat(in7.getText().toString());
            // Mass of one piece, for example 2.31 times 6 gives 13.86.
            double itog1 = mass * c1;
            result.setText(Html.fromHtml(getString(R.string.metal_itog1,ms.nF(itog1,3))));
            saveInput = sizeTitle + " " + sizeName;
            saveInput = saveInput + "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
            // The count is optional. With 3 pieces the totals become 13.86 × 3 = 41.58 for mass
            // and 6 × 3 = 18 for length.
            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                float c2 = Float.parseFloat(in9.getText().toString());
                rodCount = c2;
                result.append(getString(R.string.metal_itog2,ms.nF(itog1 * c2, 3),ms.nF(c1*c2, 3) ));
                saveInput = saveInput + "\n" + getString(R.string.metal_input3, in9.getText().toString());
            }
            // The price is optional and is read after the count, so rodCount is already known when
            // allcost is computed.
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                double c3 = Float.parseFloat(in10.getText().toString());
                costValue = c3;
                //если c3 за 1 тонну
                if (costPos == 0) {
                    // For example, a price of 50000 with costPos 0 gives 50 × 13.86 = 693 per
                    // piece.
                    onecost = (c3 / 1000) * itog1;

                }
                //если c3 за 1 кг
                if (costPos == 1) {
                    onecost = c3 * itog1;

                }
                //если c3 за штуку
                if (costPos == 2) {
                    onecost = c3;

                }
                // rodCount is 0 when in9 is empty, so a price entered without a count gives an
                // allcost of 0, although onecost is still shown.
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result,ms.nF(onecost,2),valute,
                        ms.nF(allcost,2),valute));
                // The saved line repeats the currency label from costvalute, the raw price text
                // and the unit label costType.
                saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }
        // Mode 2 turns an entered weight into a length. It runs the same shape selection and
        // checks as mode 1, but on in8.
        if (chek == 2) {
            //общие проверки
            boolean c8 = in8.length() == 0;
            if (c8) {
                result.setText("");
                return;
            }
            //определение вида трубы
            if (tptype == 1) {
                mass = massf;
                sizeName = sizeNameF;
                sizeTitle = getString(R.string.tubeAAS);
            }
            if (tptype == 2) {
                mass = masss;
                sizeName = sizeNameS;
                sizeTitle = getString(R.string.tubeABS);
            }
            if (!ms.isNumber(in8)) return;
            double c1 = Float.parseFloat(in8.getText().toString());
            onemass = c1;
            // Length from weight, for example 100 / 5.19 ≈ 19.27.
            double itg3 = (float) (c1 / mass);
            result.setText(Html.fromHtml(getString(R.string.metal_itog3,ms.nF(itg3, 2))));
            saveInput = sizeTitle + " " + sizeName;
            saveInput = saveInput + "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);
            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                float c2 = Float.parseFloat(in9.getText().toString());
                rodCount = c2;
                // With a count of 2 this shows a total length of 19.268 × 2 ≈ 38.54 and a total
                // weight of 200.
                result.append(getString(R.string.metal_itog4,ms.nF(itg3 * c2, 3),ms.nF(onemass * c2, 2)));
                saveInput = saveInput + "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }
            // Here each price mode works on onemass, the weight entered by the user, not on the
            // table mass. For example, 50000 with costPos 0 gives 50 × 100 = 5000 per piece.
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                double c3 = Float.parseFloat(in10.getText().toString());
                costValue = c3;
                //если c3 за 1 тонну
                if (costPos == 0) {
                    onecost = (c3 / 1000) * onemass;
                }
                //если c3 за 1 кг
                if (costPos == 1) {
                    onecost = onemass * c3;
                }
                //если c3 за штуку
                if (costPos == 2) {
                    onecost = c3;
                }
                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result,ms.nF(onecost,2),valute,
                        ms.nF(allcost,2),valute));
                saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }
        // The cost goes into resObject only when it is non-zero, so a missing count or price
        // leaves the object's cost unset.
        if (allcost != 0) {
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));
        }
        // share is rebuilt only when solve reaches this point. Every early return above leaves it
        // as the empty string set at the start.
        share = getString(R.string.title_metall_truba_profil)+" "+
                getString(R.string.title_metall_truba_profil_30245)+"\n"+
                        saveInput+"\n"+
                        result.getText().toString();
    }

    /**
     * Creates the helpers used everywhere else (hp, ms, ac, resObject) and reads the currency, so
     * onCreate runs it before initUiButtons and before the input fields are handed to ms.tw.
     */
    private void startSetup() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency defaults to the literal shown. It appears in the costvalute label and in
        // every cost line of the result.
        valute = shared.getString("valute", "руб");
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
        resObject = new ResObject();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs solve after each edit, so the result follows the user's typing with no calculate
        // button.
        solve();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Fills resObject for the save sheet. The image, title and date are always set, but the input,
     * result and currency are added only when the result view has text. Otherwise a toast is shown
     * and the partly filled object is still returned.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage(imageTitle);
        resObject.setObjTitle(getString(R.string.title_metall_truba_profil)+" "+
                getString(R.string.title_metall_truba_profil_30245));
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

    /**
     * Empties the four inputs and the result. Shape, mode and spinner selections are left as they
     * are.
     */
    @Override
    public void clean(){
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    /**
     * Looks up the shape and mode views, the result view and the pricing spinner. onCreate runs it
     * before configuring any spinner, because those listeners call solve, which writes to result,
     * and because metallcosts is used straight afterwards.
     */
    public void findView() {
        image = findViewById(R.id.image);
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        kvadrat = findViewById(R.id.kvadrat);
        pryamoug = findViewById(R.id.pryamoug);
        first = findViewById(R.id.first);
        second = findViewById(R.id.second);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);
        result = findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
    }

    /**
     * Runs the default back handling and then finishes the activity explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here: layout, then helpers, then toolbar, then the default shape and
        // mode, then the views. Spinner selection callbacks call solve, which needs all of these
        // in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_truba__gost_30245);
        startSetup();
        initUiButtons();
        // Defaults to the square table and the length mode, matching the image title
        // "metaltube_aa" set below.
        tptype = 1;
        chek = 1;
        findView();
        in7 = findViewById(R.id.in7);
        // Each input field is passed to ms.tw together with this activity as the TextWatcher.
        ms.tw(in7,this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8,this);
        in9 = findViewById(R.id.in9);
        ms.tw(in9,this);
        in10 = findViewById(R.id.in10);
        ms.tw(in10,this);
        imageTitle = "metaltube_aa";

        //costvalute
        costvalute = findViewById(R.id.costvalute);
        costvalute.setText(getString(R.string.cost_valute, valute));

        //spinsize
        ArrayAdapter<CharSequence> sizeAdapter = new ArrayAdapter<>(this, R.layout.helvspinner, size);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(sizeAdapter);
        spinsize.setSelection(0);
        // Copies the mass and label at the selected position and recomputes. The position indexes
        // weigth directly, which is why weigth must stay aligned with size.
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                massf = Float.parseFloat(weigth[selectedItemPosition]);
                sizeNameF = size[selectedItemPosition];
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<CharSequence> secondSizeAdapter = new ArrayAdapter<>(this, R.layout.helvspinner, sizesecond);
        secondSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondspinsize = findViewById(R.id.secondspinsize);
        secondspinsize.setAdapter(secondSizeAdapter);
        secondspinsize.setSelection(0);
        // Same as the square-size listener, but it fills masss and sizeNameS from the rectangular
        // arrays.
        secondspinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                masss = Float.parseFloat(weigthsecond[selectedItemPosition]);
                sizeNameS = sizesecond[selectedItemPosition];
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //metallcosts
        ArrayAdapter<CharSequence> costAdapter = ArrayAdapter.createFromResource(this, R.array.metallcosts,
                R.layout.helvspinner);
        costAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(costAdapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // costType is read from the same resource array that backs the adapter, so the
                // label always matches the visible choice. Only positions 0 to 2 change costPos.
                costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];
                switch (selectedItemPosition) {
                    case 0:
                        costPos=0;
                        solve();
                        break;
                    case 1:
                        costPos=1;
                        solve();
                        break;
                    case 2:
                        costPos=2;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Handles the four radio buttons, choosing the branch by the clicked view's id. tptype and
     * chek change only when the button is checked, but the image and row visibility are updated
     * either way.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            // Switching shape keeps the typed values, so the same length or weight is recomputed
            // at once with the other table's mass.
            case R.id.pryamoug:
                if (checked) {
                    tptype = 2;
                }
                image.setImageResource(R.drawable.tube_prof_random);
                first.setVisibility(View.GONE);
                second.setVisibility(View.VISIBLE);
                imageTitle = "metaltube_ab";
                solve();
                break;
            case R.id.kvadrat:
                if (checked) {
                    tptype = 1;
                }
                image.setImageResource(R.drawable.tube_prof_gost_8639);
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.GONE);
                imageTitle = "metaltube_aa";
                solve();
                break;
            // Switching mode clears every input, because in7 and in8 hold different quantities and
            // a price or count from the other mode would otherwise carry over.
            case R.id.length:
                if (checked) {
                    chek = 1;
                }
                ldlina.setVisibility(View.VISIBLE);
                lves.setVisibility(View.GONE);

                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;
            case R.id.massa:
                if (checked) {
                    chek = 2;
                }
                ldlina.setVisibility(View.GONE);
                lves.setVisibility(View.VISIBLE);

                in7.setText("");
                in8.setText("");
                in9.setText("");
                in10.setText("");
                result.setText("");
                solve();
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
