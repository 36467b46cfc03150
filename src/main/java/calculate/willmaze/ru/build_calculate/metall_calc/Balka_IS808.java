/*
 * Computes, for a profile size picked from a built-in table, either the mass of an entered length
 * or the length of an entered mass, plus totals for a number of pieces and their cost. The size
 * spinner, the price-mode spinner and every edit of the four input fields all call solve. solve
 * rebuilds the shown result from the shared fields mass, chek and mc. solve also fills a ResObject
 * with a title, the inputs as text and the result, and saveResult hands that object to
 * CalcSaveHelper once a name is typed. The radio buttons switch between the two modes and empty
 * all inputs.
 */
package calculate.willmaze.ru.build_calculate.metall_calc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.plugins.CalcSaveHelper;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

public class Balka_IS808 extends AppCompatActivity implements TextWatcher {
    CalcSaveHelper cSh;
    //deklaration view
    RadioButton length, massa;
    TableRow ldlina, lves;
    EditText in7, in8, in9, in10;
    TextView mon, result, costvalute, inputName;
    Spinner spinsize;
    CardView saveCard;
    Button butSave, butCancel;
//deklaration vars
    ResObject rO;
    public String valute;
    Spinner metallcosts;
    /**
     * chek holds the mode: 1 means a length is entered in in7, 2 means a mass is entered in in8;
     * solve has a branch only for these two values.
     */
    double allcost, l, m, chek, onecost, ves, n, onemass;
    /**
     * mass is the unit weight of the chosen size, parsed from weigth; rodCount is reset to 0 at
     * the start of every solve.
     */
    float mass, oneLg, rodCount, costValue;
String costType, saveInput, share, sizeName;
    Helpfull hp;
    MainSolve ms;
    /**
     * mc is the price mode taken from the position in metallcosts: 0 divides the price by 1000
     * before multiplying by the mass, 1 multiplies it by the mass, and 2 takes it as the price of
     * one piece.
     */
    double mc = 0;
    /**
     * size and weigth are parallel and both hold 93 entries: the weight at a spinner position
     * belongs to the label at the same position, so adding or removing a size needs its weight at
     * the same index.
     */
    String size[] = {"10 * 1","15 * 1","15 * 1.5","20 * 1","20 * 1.5","20 * 2","25 * 1","25 * 1.5","25 * 2","25 * 2.5",
    "25 * 3","30 * 2","30 * 2.5","30 * 3","30 * 3.5","30 * 4","35 * 2","35 * 2.5","35 * 3","35 * 3.5","35 * 4","35 * 5",
    "40 * 2","40 * 2.5","40 * 3","40 * 3.5","40 * 4","40 * 5","40 * 6","42 * 3","42 * 3.5","42 * 4","42 * 5","42 * 6",
    "45 * 3","45 * 3.5","45 * 4","45 * 5","45 * 6","45 * 7","45 * 8","50 * 3","50 * 3.5","50 * 4","50 * 5","50 * 6","50 * 7",
    "50 * 8","60 * 3.5","60 * 4","60 * 5","60 * 6","60 * 7","60 * 8","70 * 4","70 * 5","70 * 6","70 * 7","70 * 8","80 * 4","80 * 5",
            "80 * 6","80 * 7","80 * 8","90 * 5","90 * 6","90 * 7","90 * 8","100 * 6","100 * 7","100 * 8","100 * 9","110 * 6","110 * 7",
            "110 * 8","110 * 9","120 * 6","120 * 7","120 * 8","120 * 9","140 * 6","140 * 7","140 * 8","140 * 9","150 * 7","150 * 8",
            "150 * 9","150 * 10","180 * 8","180 * 9","180 * 10","180 * 12","180 * 14"};

    /**
     * Kept as strings and parsed with Float.parseFloat on each selection, so every entry must be a
     * valid decimal number.
     */
    String weigth[] = {"0.269","0.426","0.605","0.583","0.841","1.075","0.740","1.07","1.39","1.68","1.95","1.7","2.07","2.42","2.75",
            "3.04","2.02","2.46","2.89","3.3","3.67","4.37","2.33","2.85","3.36","3.85","4.3","5.16","5.92","3.55","4.07","4.56","5.47",
            "6.3","3.83","4.4","4.93","5.94","6.86","7.69","8.43","4.31","4.94","5.56","6.73","7.8","8.79","9.69","6.04","6.82","8.3",
            "9.69","11","12.2","8.07","9.87","11.57","13.19","14.71","9.33","11.44","13.46","15.38","17.22","13","15.34","17.58","19.73",
            "17.22","19.78","22.25","24.62","19.11","21.98","24.76","27.45","20.99","24.18","27.27","30.28","24.76","28.57","32.29",
            "35.93","30.77","34.81","38.75","42.61","42.34","47.23","52.03","61.36","70.33"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_balka__gost_8239);

        super.onStart();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    // Length mode is the starting mode, and it is set before any listener is attached, so the
    // first solve calls take the length branch.
    chek = 1;
    hp = new Helpfull();
        cSh = new CalcSaveHelper();
     ms = new MainSolve();
    rO = new ResObject();

        findView();
    //radio selection
        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);

        in7 = findViewById(R.id.in7);
        in8 = findViewById(R.id.in8);
        in9 = findViewById(R.id.in9);
        in10= findViewById(R.id.in10);

        mon = findViewById(R.id.mon);
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(Balka_IS808.this);
        // The currency label falls back to руб when the preference is unset, and it is reused in
        // every cost line of the result.
        valute = (shared.getString("valute", "руб"));
        costvalute = findViewById(R.id.costvalute);
        costvalute.setText(this.getString(R.string.cost_valute, valute));

        result = findViewById(R.id.result);

        metallcosts = findViewById(R.id.metallcosts);

    in7.addTextChangedListener(new EdtextFil1(in7));
    // Each field gets its EdtextFil1 watcher first and this activity second, so solve runs after
    // that watcher on every change to any of the four inputs.
    in7.addTextChangedListener(this);
    in8.addTextChangedListener(new EdtextFil1(in8));
    in8.addTextChangedListener(this);
    in9.addTextChangedListener(new EdtextFil1(in9));
    in9.addTextChangedListener(this);
    in10.addTextChangedListener(new EdtextFil1(in10));
    in10.addTextChangedListener(this);

        //spiner size
        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(this, R.layout.helvspinner, size);
        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(Adapter);
        spinsize.setSelection(0);
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
// sizeName feeds the saved input text and mass feeds the calculation; solve is rerun so the result
// follows the new size at once.
sizeName = size[selectedItemPosition];
mass = Float.parseFloat(weigth[selectedItemPosition]);

solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //            valute
        ArrayAdapter<CharSequence> valutesAdapter = ArrayAdapter.createFromResource(this, R.array.metallcosts,
                R.layout.helvspinner);
        valutesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(valutesAdapter);
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {

                // costType is the visible label of the chosen mode, and it is appended to the
                // price line of the saved input.
                costType = getResources().getStringArray(R.array.metallcosts)[selectedItemPosition];

                // Positions 0 to 2 map straight to mc; any other position leaves mc and the result
                // unchanged.
                switch (selectedItemPosition) {
                    case 0:
                        mc = 0;
                        solve();
                        break;
                    case 1:
                        mc = 1;
                        solve();
                        break;
                    case 2:
                        mc = 2;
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
     * Handles both radio buttons: chek is set before the fields are emptied, so the solve calls
     * that each setText triggers through afterTextChanged already use the new mode, find an empty
     * input and leave the result blank.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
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
                break;
        }
    }

    /**
     * Rebuilds the result text and the save object from scratch: result, rO and rodCount are
     * cleared first, so an early return for an empty main input leaves nothing stale to show or
     * save.
     */
    private void solve() {
        result.setText("");
        rO.cleanObject();
        rodCount = 0;
if (chek == 1) {
    if (in7.length() == 0)  {
result.setText("");
return;
    }

    // In length mode the mass is the table weight times the entered length; for example, size 10 *
    // 1 gives 0.269, and a length of 10 gives 2.69, shown to 3 decimals.
    oneLg = ms.parseInput(in7);

        double itogo = mass * oneLg;

            result.setText(Html.fromHtml(getString(R.string.metal_itog1, ms.nF(itogo,3))));
        saveInput = this.getString(R.string.metal_input1, sizeName);
        saveInput =  saveInput + "\n" + this.getString(R.string.metal_input2, in7.getText().toString(), this.getString(R.string.hint_m));

        // A count scales both totals: with 4 pieces the example gives a mass of 10.76 and a length
        // of 40.
        if (in9.length() != 0) {
            rodCount = ms.parseInput(in9);

            double massTotal = rodCount * itogo;
            double lengthTotal = rodCount * oneLg;
            result.append(getString(R.string.metal_itog2, ms.nF(massTotal,3), ms.nF(lengthTotal,3)));
            saveInput = saveInput + "\n" + this.getString(R.string.metal_input3, in9.getText().toString());
        }
        // onecost is the cost of one piece under the price mode; mode 0 with a price of 50000
        // gives 50 per unit of mass, 134.5 for the 2.69 piece and 538 for 4 pieces.
        if (in10.length() != 0) {
          costValue = ms.parseInput(in10);
            if (mc == 0){
                double pricePerKg = (costValue / 1000);
                onecost = pricePerKg * itogo;
            }
            if (mc == 1) {
              onecost =  costValue * itogo;
            }
            if (mc == 2) {
                onecost =  costValue;
            }
           // rodCount stays 0 when in9 is empty, so the total cost then comes out as 0.
           allcost = onecost * rodCount;

            result.append(getString(R.string.metal_valute_result
                    ,ms.nF(onecost,2), valute
                    ,ms.nF(allcost,2), valute));
            // The price line reuses the label text shown in costvalute, followed by the entered
            // price and the mode label.
            saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
        }

}
if (chek == 2){
    if (in8.length() == 0) {
        result.setText("");
        return;
    }
    onemass = ms.parseInput(in8);
// In mass mode the length is the entered mass divided by the table weight: 2.69 of size 10 * 1
// gives 10, shown to 2 decimals.
oneLg = (float) (onemass / mass);
    result.setText(Html.fromHtml(getString(R.string.metal_itog3, ms.nF(oneLg, 2))));
    saveInput = this.getString(R.string.metal_input1, sizeName);
    saveInput =  saveInput + "\n" + this.getString(R.string.tubeVes) + " " + in8.getText().toString() + this.getString(R.string.hint_kg);
    if (in9.length() != 0) {
        rodCount = ms.parseInput(in9);
        double lengthTotal = oneLg * rodCount;
        // Here the count multiplies the entered mass rather than a computed one: 4 pieces of 2.69
        // give 10.76 and a length of 40.
        double itogo = rodCount * onemass;
        result.append(getString(R.string.metal_itog4, ms.nF(lengthTotal,3), ms.nF(itogo,2)));
        saveInput = saveInput + "\n" + this.getString(R.string.tubeKolvo) + " " + in9.getText().toString();
    }
    if (in10.length() != 0) {
        costValue = ms.parseInput(in10);
        if (mc == 0){
            double pricePerKg = (costValue / 1000);
            // Cost uses the same three modes as in length mode, but it is based on the entered
            // mass onemass.
            onecost = pricePerKg * onemass;
        }
        if (mc == 1) {
            onecost =  costValue * onemass;
        }
        if (mc == 2) {
            onecost =  costValue;
        }
        allcost = onecost * rodCount;

        result.append(getString(R.string.metal_valute_result
                ,ms.nF(onecost,2), valute
                ,ms.nF(allcost,2), valute));
        saveInput = saveInput + "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
    }

}
        // A shown result fills the object that saveResult stores; with none it stays cleared.
        if (result.getText().toString().length() != 0) {
            rO.setObjTitle(getString(R.string.title_metall_balka) + " " + getString(R.string.title_metall_shveler_808));
            rO.setObjImage("metalbalkaclear");
            rO.setObjInput(saveInput);
            rO.setObjResult(result.getText().toString());
            // A cost is stored only when a price was entered; otherwise no cost is set on rO after
            // it was cleared.
            if (in10.length() != 0) rO.setObjCost(ms.nF(allcost, 2));
            rO.setValute(valute);
        }

    }


    public void copytoclip(View view) {
    }

    /**
     * Empties all inputs and the result; each setText also fires afterTextChanged, so solve runs
     * and clears rO as well.
     */
    public void clean(){
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Looks up the views of the save card; it must run after setContentView, and onCreate calls it
     * in that order.
     */
    public void findView() {
        inputName = findViewById(R.id.input_name);
        saveCard = findViewById(R.id.savecard);
        butSave = findViewById(R.id.butsave);
        butCancel = findViewById(R.id.butcancel);
    }

    /**
     * Hides the save card through Helpfull.fadeout without saving anything.
     */
    public void cancelSave(View view) {
    hp.fadeout(this, saveCard);

    }

    /**
     * Saving needs a typed name; the stored content is whatever the last solve put into rO, so an
     * empty result saves a cleared object.
     */
    public void saveResult(View view) {
        if (inputName.length() != 0) {
            rO.setObjName(inputName.getText().toString());
            cSh.SaveMetalObjects(rO, this, view, saveCard);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in any of the four fields recomputes, so the result tracks the current
        // inputs.
        solve();
    }

    public void share(View view) {
    }
}
