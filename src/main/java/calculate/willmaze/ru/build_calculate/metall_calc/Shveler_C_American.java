/*
 * Android screen that works out the weight of a chosen beam profile from a length, or the length
 * from a mass, adds totals for a piece count and a cost from a price, and packages the result for
 * sharing or saving. Picking a profile in the size spinner sets a name and a weight taken from two
 * parallel tables. Every edit of the four input fields and every spinner change runs solve().
 * solve() rebuilds the result text, the input summary, the share text and the ResObject from
 * scratch. The SAVE flag records whether a full result exists, and the share, copy and save-card
 * actions check it.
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
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

/**
 * Acts as its own TextWatcher, so a change in any watched input ends in solve(). The fields below
 * are state shared between solve() and the share, copy and save handlers.
 */
public class Shveler_C_American extends AppCompatActivity implements TextWatcher {
    TextView inputName, costvalute, result, mon;
    /**
     * chek selects the mode: 1 means a length is entered in in7, and 2 means a mass is entered in
     * in8. onCreate sets it to 1, and only the radio buttons change it after that.
     */
    double chek, onemass, ves, rodCount, onecost, allcost, costValue, massValue, lengthInput, pieceCount;
    RadioButton length, massa;
    TableRow ldlina, lves;
    EditText in7, in8, in9, in10;
    Button butSave, butCancel;
    Spinner spinsize, metallcosts;
    Helpfull helper;
    CalcSaveHelper calcSaveHelper;
    CardView saveCard;
    MainSolve mainSolve;
    /**
     * solve() sets this to true only after a calculation finishes. share(), copytoclip() and
     * showSaveCard() act only when it is true.
     */
    Boolean SAVE;
    /**
     * Weight of the selected profile, parsed from weigth at the spinner position. solve()
     * multiplies a length by it or divides a mass by it.
     */
    float mass;
    String saveInput, share, sizeName, costType;
    public String valute;
    ResObject resObject;

    /**
     * Profile names shown in the size spinner. The name at each index belongs with the weight at
     * the same index in weigth, so the two arrays must be edited together and kept in the same
     * order.
     */
    String[] size = {
            "10Б1", "12Б1", "12Б2", "14Б1", "14Б2", "16Б1", "16Б2", "18Б1", "18Б2", "20Б1", "23Б1", "26Б1", "26Б2", "30Б1", "30Б2", "35Б1", "35Б2", "40Б1", "40Б2", "45Б1", "45Б2"
            , "50Б1", "50Б2", "55Б1", "55Б2", "60Б1",  "60Б2",  "70Б1",  "70Б2",  "80Б1",  "80Б2",  "90Б1",  "90Б2",  "100Б1", "100Б2", "100Б3", "100Б4", "20Ш1", "23Ш1", "26Ш1", "26Ш2", "30Ш1"
            , "30Ш2", "30Ш3", "35Ш1", "35Ш2", "35Ш3", "40Ш1", "40Ш2", "40Ш3", "50Ш1", "50Ш2", "50Ш3", "50Ш4", "60Ш1", "60Ш2", "60Ш3", "60Ш4", "70Ш1", "70Ш2", "70Ш3", "70Ш4", "70Ш5"
            ,"20К1", "20К2", "23К1","23К2", "26К1", "26К2", "26К3", "30К1", "30К2", "30К3", "35К1", "35К2", "35К3", "40К1", "40К2", "40К3", "40К4", "40К5"
            ,"24ДБ1" ,"27ДБ1" ,"36ДБ1" ,"35ДБ1" ,"40ДБ1" ,"45ДБ1" ,"45ДБ2" ,"30ДБ1" ,"40ДБ1" ,"50ДБ1"
    };

    /**
     * Weights are kept as strings and parsed with Float.parseFloat when a profile is selected;
     * index i matches size[i].
     */
    String[] weigth = {
            "8.1","8.7", "10.4", "10.5", "12.9", "12.7", "15.8", "15.4", "18.8", "22.4", "25.8", "28", "31.2", "32.9", "36.6", "38.9", "43.3", "48.1", "54.7", "59.8", "67.5"
          , "73", "80.7", "89", "97.9", "106.2", "115.6", "129.3", "144.2", "159.5", "177.9", "194", "213.8", "230.6", "258.2", "285.7", "314.5", "30.6", "36.2", "42.7", "49.2", "53.6"
          , "61", "68.3", "75.1", "82.2", "91.3", "96.1", "111.1", "123.4", "114.4", "138.7", "156.4", "174.1", "142.1", "176.9", "205.5", "234.2", "169.9", "197.6", "235.4", "261.1", "305.9"
          , "41.5", "46.9", "52.2", "59.5", "65.2", "73.2", "83.1", "84.8", "96.3", "108.9", "109.7", "125.9", "144.5", "138", "165.6", "202.3", "242.2", "291.2", "35.45", "40.68", "62.6", "42.78"
          , "50.58", "67.05", "82.8", "92.6", "159", "198"
    };
    /**
     * Position chosen in the metallcosts spinner. solve() uses it to decide how the entered price
     * becomes the cost of one piece.
     */
    int costPos = 0;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the activity is finished. onSupportNavigateUp
        // also routes here.
        super.onBackPressed();
        finish();
    } // #При нажатии кнопки назад

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metal_shveler__gost_824089);
        super.onStart();
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);

        chek = 1;

        helper = new Helpfull();
        calcSaveHelper = new CalcSaveHelper();
        mainSolve = new MainSolve();
        resObject = new ResObject();
        // findView must run after setContentView, because it looks views up in that layout.
        // costvalute, result and metallcosts, found there, are used right below and by solve().
        findView();
        addListeners();

        // The four inputs are found before the spinners are wired, because the spinner callbacks
        // call solve(), which reads them. Each input is passed to mainSolve.tw together with this
        // activity, the TextWatcher whose afterTextChanged runs solve().
        in7 = findViewById(R.id.in7); mainSolve.tw(in7, this);
        in8 = findViewById(R.id.in8); mainSolve.tw(in8, this);
        in9 = findViewById(R.id.in9); mainSolve.tw(in9, this);
        in10 = findViewById(R.id.in10); mainSolve.tw(in10, this);

        // The currency label comes from the default shared preferences under the key valute, with
        // руб when it is unset. It is shown in costvalute and appended to every cost line.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sharedPreferences.getString("valute", "руб");

        costvalute.setText(getString(R.string.cost_valute, valute));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.helvspinner, size); //selected item will look like a spinner set from XML
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinsize = findViewById(R.id.spinsize);
        spinsize.setAdapter(adapter);
        spinsize.setSelection(0);
        // Stores the name and the parsed weight at the same index, then recomputes, so changing
        // the profile updates any values already entered.
        spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                String weigth1 = weigth[pos];
                sizeName = size[pos];
                mass = Float.parseFloat(weigth1);
                solve();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        ArrayAdapter<CharSequence> adaptercost = ArrayAdapter.createFromResource(this, R.array.metallcosts, R.layout.helvspinner); //selected item will look like a spinner set from XML
        adaptercost.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        metallcosts.setAdapter(adaptercost);
        // Keeps the text of the selected price basis for the saved input summary and copies the
        // position into costPos. Only positions 0 to 2 are handled; any other position leaves
        // costPos and the result as they were.
        metallcosts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                costType = getResources().getStringArray(R.array.metallcosts)[pos];
                switch (pos) {
                    case 0:
                        costPos = 0; solve();
                        break;
                    case 1:
                        costPos = 1; solve();
                        break;
                    case 2:
                        costPos = 2; solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    } // #При запуске

    private void addListeners() // настройка
    {
    } // #Обработчик нажатий

    /**
     * Bound from the layout to the two mode radio buttons. It switches chek, shows only the row
     * for the chosen input, and empties all four fields and the result so values from one mode are
     * not read in the other.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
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
    } // #выбор варианта расчета

    /**
     * Recomputes everything from the current inputs. It first resets the result, the ResObject,
     * the piece count and the total, then runs the branch for the current mode. A non-numeric
     * field makes it return early with SAVE still false, so share, copy and the save card stay off
     * even though earlier result lines may already be shown.
     */
    public void solve() {
        SAVE = false;
        result.setText("");
        resObject.cleanObject();
        rodCount = 0;
        allcost = 0;

        // Length mode example: with the first profile (weight 8.1) and 6 in in7, ves = 6 × 8.1 =
        // 48.6, shown to three decimals. With 10 in in9 the totals become 486 and 60.
        if (chek == 1) {
            if (in7.length() == 0) {
                result.setText("");
            } else {

                    if (!mainSolve.isNumber(in7)) return;
                    float in7float = Float.parseFloat(in7.getText().toString());
                    double ves = (double) in7float * mass;
                    result.setText(Html.fromHtml(getString(R.string.metal_itog1,
                            mainSolve.nF(ves, 3)
                    ))); // #РЕЗУЛЬТАТ
                    saveInput = getString(R.string.metal_input1, sizeName);
                    saveInput += "\n" + getString(R.string.metal_input2, in7.getText().toString(), getString(R.string.hint_m));

                    if (in9.length() != 0) {
                        if (!mainSolve.isNumber(in9)) return;
                        rodCount = Float.parseFloat(in9.getText().toString());
                        result.append(getString(R.string.metal_itog2,
                                mainSolve.nF(ves * rodCount, 3),
                                mainSolve.nF(rodCount * in7float, 3)));
                        saveInput += "\n" + getString(R.string.metal_input3, in9.getText().toString());
                    }

                    if (in10.length() != 0) {
                        if (!mainSolve.isNumber(in10)) return;
                        costValue = Float.parseFloat(in10.getText().toString());

                        // The cost of one piece depends on costPos. Position 0 divides the price
                        // by 1000 and multiplies by ves, position 1 multiplies the price by ves,
                        // and position 2 takes the price as it is. For example, price 50000 at
                        // position 0 with ves 48.6 gives 2430, and 10 pieces give 24300.
                        if (costPos == 0){
                            onecost = costValue / 1000 * ves;
                        }
                        if (costPos == 1){
                            onecost = ves * costValue;
                        }
                        if (costPos == 2){
                            onecost = costValue;
                        }

                        // If in9 is empty, rodCount is still 0 from the reset at the top, so the
                        // total comes out as 0 and no cost is stored in the ResObject below.
                        allcost = onecost * rodCount;

                        result.append(getString(R.string.metal_valute_result,mainSolve.nF(onecost, 2), valute,
                                mainSolve.nF(allcost, 2), valute)); // #РеЗУЛЬТАТ

                        saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                    }
                    // Any non-empty result marks the run as complete, which enables share, copy
                    // and the save card.
                    if (result.getText().toString().length() != 0) {
                        SAVE = true;
                    }
            }
        } // #если рассчитывать по длине

        // Mass mode example: 81 in in8 with weight 8.1 gives dlin = 81 / 8.1 = 10, shown to two
        // decimals; 3 pieces give totals of 30 and 243. The quotient is cast to float before it is
        // widened to double.
        if (chek == 2) {
            if (in8.length() == 0) {
                result.setText("");
            } else {

                    if (!mainSolve.isNumber(in8)) return;
                    onemass = Float.parseFloat(in8.getText().toString());
                    double dlin = (float) (onemass / mass);

                    result.setText((Html.fromHtml(getString(R.string.metal_itog3,
                            mainSolve.nF(dlin, 2)
                    ))));// #РЕЗУЛЬТАТ
                    saveInput = getString(R.string.metal_input1, sizeName);
                    saveInput += "\n" + getString(R.string.tubeVes) + " " + in8.getText().toString() + getString(R.string.hint_kg);

                    if (in9.length() != 0) {
                        if (!mainSolve.isNumber(in9)) return;
                        rodCount = Float.parseFloat(in9.getText().toString());
                        result.append(getString(R.string.metal_itog4,
                                mainSolve.nF(dlin * rodCount, 3),
                                mainSolve.nF(rodCount * onemass, 2)));
                        saveInput += "\n" + getString(R.string.tubeKolvo) + " " + in9.getText().toString();
                    }

                    if (in10.length() != 0) {
                        if (!mainSolve.isNumber(in10)) return;
                        costValue = Float.parseFloat(in10.getText().toString());

                        // Same price rules as in length mode, but applied to the entered mass
                        // onemass instead of a computed weight.
                        if (costPos == 0){
                            onecost = costValue / 1000 * onemass;
                        }
                        if (costPos == 1){
                            onecost = onemass * costValue;
                        }
                        if (costPos == 2){
                            onecost = costValue;
                        }

                        allcost = onecost * rodCount;

                        result.append(getString(R.string.metal_valute_result,mainSolve.nF(onecost, 2), valute,
                                mainSolve.nF(allcost, 2), valute)); // #РеЗУЛЬТАТ

                        saveInput += "\n" + costvalute.getText().toString() + " " + in10.getText().toString() + " " + costType;
                    }
                    if (result.getText().toString().length() != 0) {
                        SAVE = true;
                    }
            }
        } // #если рассчитывать по весу

        // Only a complete run fills the ResObject and the share text. The cost is set only when
        // the total is non-zero, so a run without a piece count saves no cost.
        if (SAVE) {
            resObject.setObjTitle(getString(R.string.title_metall_shveler) + " " + getString(R.string.title_metall_balka_8239));
            resObject.setObjImage("metall_shveler");
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            if (allcost != 0){
                resObject.setObjCost(String.valueOf(mainSolve.nF(allcost, 2)));
            }

            share = getString(R.string.title_metall_balka) + " " + getString(R.string.title_metall_balka_8239) + "\n"
                    + saveInput + "\n" + result.getText().toString();

        } // #генерация для отправки
    } // #РАСЧЕТНАЯ ФОРМУЛА

    /**
     * Passes the text built by the last complete solve() to helper.sharefc; nothing happens while
     * SAVE is false.
     */
    public void share() {
        if (SAVE) {
            helper.sharefc(true, share, this);
        }
    } // #функция ПОДЕЛИТЬСЯ

    /**
     * Copies the same share text through helper.copybuff, again only after a complete calculation.
     */
    public void copytoclip() {
        if (SAVE) {
            helper.copybuff(this, share);
        }
    } // #функция КОПИРОВАТЬ В БУФЕР

    /**
     * Needs a non-empty name. The name is added to the ResObject filled by the latest solve(),
     * which is then handed, with the save card, to calcSaveHelper.SaveMetalObjects. This method
     * does not check SAVE itself; showSaveCard does that before the card appears.
     */
    public void save(View v) {
        if ((inputName.length() != 0)) {
            resObject.setObjName(inputName.getText().toString());
            calcSaveHelper.SaveMetalObjects(resObject, this, v, saveCard);
        }
    } // #ФУНКЦИЯ СОХРАНЕНИЯ

    public void cancel(View View) {
        // Hides the save card through helper.fadeout and leaves the calculation and ResObject
        // untouched.
        helper.fadeout(this, saveCard);
    } // #ОТМЕНА СОХРАНЕНИЕ

    public void showSaveCard() {
        if (SAVE) {
            // The card is shown only when a result exists, so a save cannot start from an empty
            // calculation.
            helper.fadein(this, saveCard);
        }
    } // # показать карточку с сохранением

    public void clean() {
        // Turns off sharing and saving, then empties the inputs and the result. The ResObject and
        // share text keep their last values until solve() runs again.
        SAVE = false;
        in7.setText("");
        in8.setText("");
        in9.setText("");
        in10.setText("");
        result.setText("");
    } // #очистка всех ячеек

    public void findView() {
        // Looks up the views not found elsewhere in onCreate; it is called only after
        // setContentView.
        inputName = findViewById(R.id.input_name);

        saveCard = findViewById(R.id.savecard);
        butSave = findViewById(R.id.butsave);
        butCancel = findViewById(R.id.butcancel);

        length = findViewById(R.id.length);
        massa = findViewById(R.id.massa);
        ldlina = findViewById(R.id.lay_dlina);
        lves = findViewById(R.id.lay_ves);
        costvalute = findViewById(R.id.costvalute);
        result = findViewById(R.id.result);
        metallcosts = findViewById(R.id.metallcosts);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in a watched field recomputes the whole result; the other two TextWatcher
        // callbacks do nothing.
        solve();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar up arrow, enabled in onCreate, behaves like the back button.
        onBackPressed();
        return true;
    }
}
