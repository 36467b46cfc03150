/*
 * Turns a chosen tube size into either the weight of a given length or the length of a given
 * weight, with an optional piece count and price, and feeds the figures to the base activity's
 * save, copy and share actions. Two parallel label/weight tables back two size spinners. Their
 * listeners copy the per-metre weight and label into massf/sizeNameF or masss/sizeNameS, and
 * tptype decides which pair solve() reads. Radio buttons set tptype and chek, while text edits,
 * spinner picks and the clear button all rerun solve(), which rebuilds result, saveInput, share
 * and the cost from scratch each time. checkResult() later packs saveInput and the result text
 * into resObject.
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

import androidx.constraintlayout.widget.ConstraintLayout;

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
 * Shared members such as ms, hp, resObject, share and the toolbar views are inherited from
 * CalcActivity and are filled in by this screen.
 */
public class Tube_GOST_326275 extends CalcActivity implements TextWatcher {

    TextView result;
    EditText in7, in8, in9, in10;
    /**
     * l is the length of one piece in metres, ves its weight, n and rodCount the piece count,
     * onemass the per-piece weight typed in weight mode, and onecost/allcost the price of one
     * piece and of all pieces; chek is 1 for length-to-weight and 2 for weight-to-length.
     */
    double l, m, n, ves, chek, onecost, allcost, onemass, costValue, rodCount;
    /**
     * massf and masss hold the per-metre weight last picked in the first and second size spinner;
     * mass is whichever of them solve() uses for the current tptype.
     */
    float mass, massf, masss;
    Spinner metallcosts;
    String costType, valute;
    /**
     * sizeNameF and sizeNameS are the labels picked in each spinner; solve() copies one of them
     * into sizeName and writes sizeTitle for the saved input text.
     */
    String sizeTitle, sizeName, sizeNameF, sizeNameS;
    ImageView image;
    RadioButton length, massa, kvadrat, pryamoug;
    Spinner spinsize, secondspinsize;
    /**
     * first/second hold the two size spinners and ldlina/lves the length and weight inputs; the
     * radio handler keeps one row of each pair visible and hides the other.
     */
    TableRow first, second, ldlina, lves;
    /**
     * 1 selects the first size table and 2 the second; it is set by onRadioButtonClicked and read
     * by solve().
     */
    int tptype;
    TextView costvalute;

    /**
     * Spinner labels for the first table, 47 entries. Index i must stay paired with weigth[i],
     * because the listener reads both arrays at the same position.
     */
    String[] size = {
            "6 * 1.8", "6 * 2.0", "6 * 2.5", "8 * 2.0", "8 * 2.2", "8 * 2.8", "10 * 2.0", "10 * 2.2", "10 * 2.8", "15 * 2.35", "15 * 2.5", "15 * 2.8", "15 * 3.2", "20 * 2.35", "20 * 2.5", "20 * 2.8", "20 * 3.2", "25 * 2.8", "25 * 3.2", "25 * 4.0", "32 * 2.8", "32 * 3.2", "32 * 4.0", "40 * 3.0", "40 * 3.5",
            "40 * 4.0", "50 * 3.0", "50 * 3.5", "50 * 4.5", "65 * 3.2", "65 * 4.0", "65 * 4.5", "80 * 3.5", "80 * 4.0", "80 * 4.5", "90 * 3.5", "90 * 4.0", "90 * 4.5", "100 * 4.0", "100 * 4.5", "100 * 5.0", "125 * 4.0", "125 * 4.5", "125 * 5.5", "150 * 4.0", "150 * 4.5", "150 * 5.5"
    };

    /**
     * Labels for the second table, 8 entries, paired by index with weigthsecond.
     */
    String[] sizesecond = {
            "10 * 2.0", "15 * 2.5", "20 * 2.5", "25 * 2.8", "32 * 2.8", "40 * 3.0", "50 * 3.0", "65 * 3.2"
    };

    /**
     * Per-metre weights stored as text and parsed with Float.parseFloat on selection. The array
     * has the same length and order as size, so a new size needs a weight at the same index.
     */
    String[] weigth = {
            "0.37", "0.4", "0.47", "0.57", "0.61", "0.74", "0.74", "0.8", "0.98", "1.1", "1.16", "1.28", "1.43", "1.42", "1.5", "1.66", "1.86", "2.12", "2.39", "2.91", "2.73", "3.09", "3.78", "3.33", "3.84",
            "4.34", "4.22", "4.88", "6.16", "5.71", "7.05", "7.88", "7.34", "8.34", "9.32", "8.44", "9.6", "10.74", "10.85", "12.15", "13.44", "13.42", "15.04", "18.24", "15.88", "17.81", "21.63"
    };


    /**
     * Per-metre weights for sizesecond, in the same index order.
     */
    String[] weigthsecond = {
            "0.69", "1.08", "1.45", "2.02", "2.64", "3.26", "4.14", "5.59"
    };

    /**
     * Price basis picked in metallcosts: 0 means a price per 1000 weight units, 1 a price per
     * weight unit, and 2 a price per piece. It stays 0 until the spinner reports a selection.
     */
    int costPos = 0;


    private ImageView backBtn;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Summary of the inputs, rebuilt on every solve() and handed to resObject by checkResult().
     */
    private String saveInput;
    private LinearLayout save_bottom_sheet;
    /**
     * Resource name stored with a saved result through setObjImage.
     */
    String imageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_tube__gost_326275);
        // startSetup creates ms, hp and resObject and reads valute, so it must run before any code
        // below uses them.
        startSetup();
        initUiButtons();

        // These defaults select the first size table and length mode, so the first solve() reads
        // massf and in7.
        tptype = 1;
        chek = 1;
        // findView must come before the spinner setup below, which uses metallcosts. The radio
        // handler also relies on the image, rows and result it looks up.
        findView();

        in7 = (EditText) findViewById(R.id.in7);
        // ms.tw receives each field together with this activity, whose afterTextChanged reruns
        // solve() after each edit.
        ms.tw(in7, this);

        in8 = (EditText) findViewById(R.id.in8);
        ms.tw(in8, this);

        in9 = (EditText) findViewById(R.id.in9);
        ms.tw(in9, this);

        in10 = (EditText) findViewById(R.id.in10);
        ms.tw(in10, this);

        imageTitle = "metal_tube_dt";

        costvalute = findViewById(R.id.costvalute);
        // valute was read in startSetup, so this label shows the stored currency or its default.
        costvalute.setText(getString(R.string.cost_valute, valute));


        ArrayAdapter<String> dataAdapters = new ArrayAdapter<>(this, R.layout.helvspinner, size);
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinsize = (Spinner) findViewById(R.id.spinsize);
        spinsize.setAdapter(dataAdapters);
        // Android reports the initial selection to the listener after layout. That call fills
        // massf and sizeNameF for position 0 before the user types anything.
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Each branch copies the same index from both parallel arrays. Positions 0 to 46
                // cover every entry of size, so any selection sets massf and sizeNameF; for
                // example, position 0 gives massf 0.37 and the label "6 * 1.8".
                if (pos == 0) {
                    massf = Float.parseFloat(weigth[0]);
                    sizeNameF = size[0];
                }
                if (pos == 1) {
                    massf = Float.parseFloat(weigth[1]);
                    sizeNameF = size[1];
                }
                if (pos == 2) {
                    massf = Float.parseFloat(weigth[2]);
                    sizeNameF = size[2];
                }
                if (pos == 3) {
                    massf = Float.parseFloat(weigth[3]);
                    sizeNameF = size[3];
                }
                if (pos == 4) {
                    massf = Float.parseFloat(weigth[4]);
                    sizeNameF = size[4];
                }
                if (pos == 5) {
                    massf = Float.parseFloat(weigth[5]);
                    sizeNameF = size[5];
                }
                if (pos == 6) {
                    massf = Float.parseFloat(weigth[6]);
                    sizeNameF = size[6];
                }
                if (pos == 7) {
                    massf = Float.parseFloat(weigth[7]);
                    sizeNameF = size[7];
                }
                if (pos == 8) {
                    massf = Float.parseFloat(weigth[8]);
                    sizeNameF = size[8];
                }
                if (pos == 9) {
                    massf = Float.parseFloat(weigth[9]);
                    sizeNameF = size[9];
                }
                if (pos == 10) {
                    massf = Float.parseFloat(weigth[10]);
                    sizeNameF = size[10];
                }
                if (pos == 11) {
                    massf = Float.parseFloat(weigth[11]);
                    sizeNameF = size[11];
                }
                if (pos == 12) {
                    massf = Float.parseFloat(weigth[12]);
                    sizeNameF = size[12];
                }
                if (pos == 13) {
                    massf = Float.parseFloat(weigth[13]);
                    sizeNameF = size[13];
                }
                if (pos == 14) {
                    massf = Float.parseFloat(weigth[14]);
                    sizeNameF = size[14];
                }
                if (pos == 15) {
                    massf = Float.parseFloat(weigth[15]);
                    sizeNameF = size[15];
                }
                if (pos == 16) {
                    massf = Float.parseFloat(weigth[16]);
                    sizeNameF = size[16];
                }
                if (pos == 17) {
                    massf = Float.parseFloat(weigth[17]);
                    sizeNameF = size[17];
                }
                if (pos == 18) {
                    massf = Float.parseFloat(weigth[18]);
                    sizeNameF = size[18];
                }
                if (pos == 19) {
                    massf = Float.parseFloat(weigth[19]);
                    sizeNameF = size[19];
                }
                if (pos == 20) {
                    massf = Float.parseFloat(weigth[20]);
                    sizeNameF = size[20];
                }
                if (pos == 21) {
                    massf = Float.parseFloat(weigth[21]);
                    sizeNameF = size[21];
                }
                if (pos == 22) {
                    massf = Float.parseFloat(weigth[22]);
                    sizeNameF = size[22];
                }
                if (pos == 23) {
                    massf = Float.parseFloat(weigth[23]);
                    sizeNameF = size[23];
                }
                if (pos == 24) {
                    massf = Float.parseFloat(weigth[24]);
                    sizeNameF = size[24];
                }
                if (pos == 25) {
                    massf = Float.parseFloat(weigth[25]);
                    sizeNameF = size[25];
                }
                if (pos == 26) {
                    massf = Float.parseFloat(weigth[26]);
                    sizeNameF = size[26];
                }
                if (pos == 27) {
                    massf = Float.parseFloat(weigth[27]);
                    sizeNameF = size[27];
                }
                if (pos == 28) {
                    massf = Float.parseFloat(weigth[28]);
                    sizeNameF = size[28];
                }
                if (pos == 29) {
                    massf = Float.parseFloat(weigth[29]);
                    sizeNameF = size[29];
                }
                if (pos == 30) {
                    massf = Float.parseFloat(weigth[30]);
                    sizeNameF = size[30];
                }
                if (pos == 31) {
                    massf = Float.parseFloat(weigth[31]);
                    sizeNameF = size[31];
                }
                if (pos == 32) {
                    massf = Float.parseFloat(weigth[32]);
                    sizeNameF = size[32];
                }
                if (pos == 33) {
                    massf = Float.parseFloat(weigth[33]);
                    sizeNameF = size[33];
                }
                if (pos == 34) {
                    massf = Float.parseFloat(weigth[34]);
                    sizeNameF = size[34];
                }
                if (pos == 35) {
                    massf = Float.parseFloat(weigth[35]);
                    sizeNameF = size[35];
                }
                if (pos == 36) {
                    massf = Float.parseFloat(weigth[36]);
                    sizeNameF = size[36];
                }
                if (pos == 37) {
                    massf = Float.parseFloat(weigth[37]);
                    sizeNameF = size[37];
                }
                if (pos == 38) {
                    massf = Float.parseFloat(weigth[38]);
                    sizeNameF = size[38];
                }
                if (pos == 39) {
                    massf = Float.parseFloat(weigth[39]);
                    sizeNameF = size[39];
                }
                if (pos == 40) {
                    massf = Float.parseFloat(weigth[40]);
                    sizeNameF = size[40];
                }
                if (pos == 41) {
                    massf = Float.parseFloat(weigth[41]);
                    sizeNameF = size[41];
                }
                if (pos == 42) {
                    massf = Float.parseFloat(weigth[42]);
                    sizeNameF = size[42];
                }
                if (pos == 43) {
                    massf = Float.parseFloat(weigth[43]);
                    sizeNameF = size[43];
                }
                if (pos == 44) {
                    massf = Float.parseFloat(weigth[44]);
                    sizeNameF = size[44];
                }
                if (pos == 45) {
                    massf = Float.parseFloat(weigth[45]);
                    sizeNameF = size[45];
                }
                if (pos == 46) {
                    massf = Float.parseFloat(weigth[46]);
                    sizeNameF = size[46];
                }

                // The result is recomputed even when the second table is active, but solve() only
                // reads massf when tptype is 1.
                solve();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // The adapter variable is reused for the second table; the first spinner keeps its own
        // adapter instance.
        dataAdapters = new ArrayAdapter<>(this, R.layout.helvspinner, sizesecond);
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        secondspinsize = (Spinner) findViewById(R.id.secondspinsize);
        secondspinsize.setAdapter(dataAdapters);
        secondspinsize.setSelection(0);
        secondspinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Same pattern for the 8 entries of the second table; for example, position 3
                // gives masss 2.02 and the label "25 * 2.8".
                if (pos == 0) {
                    masss = Float.parseFloat(weigthsecond[0]);
                    sizeNameS = sizesecond[0];
                }
                if (pos == 1) {
                    masss = Float.parseFloat(weigthsecond[1]);
                    sizeNameS = sizesecond[1];
                }
                if (pos == 2) {
                    masss = Float.parseFloat(weigthsecond[2]);
                    sizeNameS = sizesecond[2];
                }
                if (pos == 3) {
                    masss = Float.parseFloat(weigthsecond[3]);
                    sizeNameS = sizesecond[3];
                }
                if (pos == 4) {
                    masss = Float.parseFloat(weigthsecond[4]);
                    sizeNameS = sizesecond[4];
                }
                if (pos == 5) {
                    masss = Float.parseFloat(weigthsecond[5]);
                    sizeNameS = sizesecond[5];
                }
                if (pos == 6) {
                    masss = Float.parseFloat(weigthsecond[6]);
                    sizeNameS = sizesecond[6];
                }
                if (pos == 7) {
                    masss = Float.parseFloat(weigthsecond[7]);
                    sizeNameS = sizesecond[7];
                }

                solve();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // The price-basis entries come from a string array resource, and the label at the chosen
        // position is kept in costType for the saved text.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.metallcosts, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];

                // Positions 0 to 2 map directly to costPos and trigger a recompute; any other
                // position leaves costPos unchanged and skips solve().
                switch (selectedItemPosition) {
                    case 0:
                        costPos = 0;
                        solve();
                        break;
                    case 1:
                        costPos = 1;
                        solve();
                        break;
                    case 2:
                        costPos = 2;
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
     * Handles the four radio buttons by view id. tptype and chek change only when the clicked
     * button is checked, but the image, row visibility and recalculation run on every call.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.kvadrat:
                if (checked)
                    tptype = 1;
                image.setImageResource(R.drawable.metaltube_gost);
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.GONE);
                solve();
                break;

            case R.id.pryamoug:
                if (checked)
                    tptype = 2;
                image.setImageResource(R.drawable.metaltube_gost);
                first.setVisibility(View.GONE);
                second.setVisibility(View.VISIBLE);
                solve();
                break;

            // Switching mode empties all four inputs and the result before recomputing, so nothing
            // typed in the old mode carries over.
            case R.id.length:
                if (checked)
                    chek = 1;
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
                if (checked)
                    chek = 2;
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any edit in a watched field recomputes everything; beforeTextChanged and onTextChanged do
     * nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        solve();

    }

    /**
     * Rebuilds all output from the current inputs, resetting saveInput, share, rodCount and
     * allcost first so the previous run leaves nothing behind. It returns early when the main
     * input is empty or when any filled field is not a number; in that case share stays empty and
     * no cost is set on resObject.
     */
    private void solve() {

        resObject.simpleClean();
        result.setText("");

        saveInput = "";
        share = "";
        rodCount = 0;
        allcost = 0;

        if (chek == 1) {


            // Length mode shows nothing without a length, and saveInput and share stay empty.
            if (in7.length() == 0) {
                result.setText("");
                return;
            }

            // tptype chooses which spinner's weight and label are used; sizeTitle is the same
            // string for both tables.
            if (tptype == 1) {
                mass = massf;
                sizeName = sizeNameF;
                sizeTitle = getString(R.string.metal_tubegost);
            }
            if (tptype == 2) {
                mass = masss;
                sizeName = sizeNameS;
                sizeTitle = getString(R.string.metal_tubegost);
            }


            if (!ms.isNumber(in7)) return;
            // Float.parseFloat limits the input to float precision before it widens to double. For
            // example, massf 0.37 and 2 m give ves of about 0.74, which ms.nF shows with three
            // decimals.
            l = Float.parseFloat(in7.getText().toString());
            ves = mass * l;

            // setText replaces the cleared result; every later step only appends to it.
            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(ves, 3))));
            saveInput = sizeTitle + " " + sizeName;
            saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));
            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                n = Float.parseFloat(in9.getText().toString());
                // rodCount is reset at the start of solve(), so without a count the total cost
                // comes out 0.
                rodCount = n;
                // Example: ves 0.74 and 10 pieces append a total weight of 7.4 and a total length
                // of 20.
                result.append(getString(R.string.metal_itog2, ms.nF(ves * n, 3), ms.nF(n * l, 3)));
                saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
            }
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());
                // onecost depends on the basis. With costPos 0 the price counts per 1000 weight
                // units, so 50000 and ves 0.74 give 37. With costPos 1 the price is multiplied by
                // the weight. With costPos 2 the price is taken as it is.
                if (costPos == 0) {
                    onecost = costValue / 1000 * ves;
                }
                if (costPos == 1) {
                    onecost = ves * costValue;
                }

                if (costPos == 2) {
                    onecost = costValue;
                }

                // With 10 pieces, 37 per piece gives an allcost of 370.
                allcost = onecost * rodCount;

                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                // The currency label and costType are saved next to the typed price, so the stored
                // text records which basis it used.
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }

        if (chek == 2) {


            // Weight mode needs in8, the weight of one piece; if it is empty there is no output.
            if (in8.length() == 0) {
                result.setText("");
                return;
            }

            if (tptype == 1) {
                mass = massf;
                sizeName = sizeNameF;
                sizeTitle = getString(R.string.metal_tubegost);
            }
            if (tptype == 2) {
                mass = masss;
                sizeName = sizeNameS;
                sizeTitle = getString(R.string.metal_tubegost);
            }

            if (!ms.isNumber(in8)) return;
            onemass = Float.parseFloat(in8.getText().toString());
            // The length of one piece is its weight divided by the per-metre weight, so 3.7 kg
            // with mass 0.37 gives an l of 10 m, shown with two decimals. The float cast rounds
            // the quotient.
            l = (float) (onemass / mass);
            result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(l, 2))));
            saveInput = sizeTitle + " " + sizeName;
            saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);
            if (in9.length() != 0) {
                if (!ms.isNumber(in9)) return;
                n = Float.parseFloat(in9.getText().toString());
                rodCount = n;
                // With 4 pieces this appends a total length of 40 and a total weight of 14.8.
                result.append(getString(R.string.metal_itog4, ms.nF(n * l, 3), ms.nF(onemass * n, 2)));
                saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
            }
            if (in10.length() != 0) {
                if (!ms.isNumber(in10)) return;
                costValue = Float.parseFloat(in10.getText().toString());
                // Same price bases as length mode, applied to the typed weight onemass. For
                // example, costPos 1 with a price of 100 and a weight of 3.7 gives an onecost of
                // 370, and with 4 pieces an allcost of 1480.
                if (costPos == 0) {
                    onecost = costValue / 1000 * onemass;
                }
                if (costPos == 1) {
                    onecost = onemass * costValue;
                }

                if (costPos == 2) {
                    onecost = costValue;
                }

                allcost = onecost * rodCount;
                result.append(getString(R.string.metal_valute_result, ms.nF(onecost, 2), valute, ms.nF(allcost, 2), valute));
                saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
            }
        }

        // Only a nonzero total is stored as the object's cost; a zero total, including a run
        // without a piece count, sets no cost here.
        if (allcost != 0)
            resObject.setObjCost(String.valueOf(ms.nF(allcost, 2)));

        // share joins the screen titles, the input summary and the result text. It is only reached
        // when no early return happened.
        share = getString(R.string.title_metall_tube) + " " + getString(R.string.title_metall_tube_3262) + "\n" + saveInput + "\n" +
                result.getText().toString();

    }

    @Override
    public void onBackPressed() {
        // After super.onBackPressed, the activity is also finished explicitly.
        super.onBackPressed();
        finish();
    }

    /**
     * Always sets the image, title and date and returns resObject. The input, result text and
     * currency are added only when result is non-empty; otherwise a toast asks for input and those
     * three are not set by this call.
     */
    @Override
    public ResObject checkResult() {
        resObject.setObjImage(imageTitle);
        resObject.setObjTitle(getString(R.string.title_metall_tube) + " " + getString(R.string.title_metall_tube_3262));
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
     * Empties the four inputs and the result; spinner selections, tptype and chek are kept.
     */
    @Override
    public void clean() {

        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");

        result.setText("");
    }

    /**
     * Binds the toolbar, save sheet and purchase views declared in CalcActivity. The listeners
     * call base-class helpers, and the save button also logs an analytics event.
     */
    private void initUiButtons() {

        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(v -> copyToClip());

        ivShare.setOnClickListener(v -> share());

        ivSave.setOnClickListener(v -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_truba_3262");
        });

        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);

        ftInfoBtn = (TextView) findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));

        ivCalcBtn = (ImageView) findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = (ImageView) findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> super.showFunctionView());

        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());

        backView = (View) findViewById(R.id.backView);
        backView.setOnClickListener(v -> super.hideBottomSheet());

        save_bottom_sheet = (LinearLayout) findViewById(R.id.save_bottom_sheet);
        // BottomSheetBehavior.from requires the sheet view to carry a BottomSheetBehavior in the
        // layout; the behavior is assigned before super.setupSaveSheet() runs.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The notice appears only when the "metric" preference equals "imp"; "si" is the
            // default when the preference is unset. Any exception while reading it is printed and
            // ignored.
            if (prefs.getString("metric", "si").equals("imp")) {
                nonImpInfo = (TextView) findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);
        purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);
        purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }

    /**
     * Creates the helper objects and a fresh resObject, and reads the currency preference with a
     * fixed default when none is stored.
     */
    private void startSetup() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        valute = preferences.getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();

        resObject = new ResObject();

    }


    /**
     * Looks up the views that the radio handler, the spinner setup and solve() depend on; onCreate
     * calls it before the spinners are configured.
     */
    public void findView() {
        image = (ImageView) findViewById(R.id.image);
        length = (RadioButton) findViewById(R.id.length);
        massa = (RadioButton) findViewById(R.id.massa);
        kvadrat = (RadioButton) findViewById(R.id.kvadrat);
        pryamoug = (RadioButton) findViewById(R.id.pryamoug);
        first = (TableRow) findViewById(R.id.first);
        second = (TableRow) findViewById(R.id.second);
        ldlina = (TableRow) findViewById(R.id.lay_dlina);
        lves = (TableRow) findViewById(R.id.lay_ves);
        result = (TextView) findViewById(R.id.result);
        metallcosts = (Spinner) findViewById(R.id.metallcosts);
    }
}
