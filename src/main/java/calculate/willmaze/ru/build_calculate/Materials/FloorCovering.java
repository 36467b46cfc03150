/*
 * Calculates how many pieces of floor covering a floor needs. The inputs are the piece length and
 * width and the floor length and width, in metres. solve() gives the floor area and the floor area
 * divided by one piece's area, and it runs after each text change and each spinner selection.
 * Every run rewrites result, saveInput and share together, so copying, sharing and saving always
 * use the latest calculation. checkResult puts that output into a ResObject for the save sheet.
 * startSetup must run first because it creates hp, ms and the ResObject that the later steps use.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import java.math.BigDecimal;
import java.text.NumberFormat;

import timber.log.Timber;

public class FloorCovering extends CalcActivity implements TextWatcher {

    /**
     * After a successful solve() this holds the input summary. A failed run sets it to an empty
     * string, and before any run it is null. checkResult treats both of those as nothing to save.
     */
    private String saveInput;             //переменная для сохранения ввода
    /**
     * Read from the "valute" preference, with "руб" as the default, and saved along with the
     * result.
     */
    public String valute;
    /**
     * Set from the napol_pokritie array at the spinner position and written into saveInput.
     */
    private String materialName;            // название материала
    /**
     * The unit suffix, loaded from hint_m, that follows each input value in saveInput.
     */
    private String mHint;

    private LinearLayout save_bottom_sheet;

    private TextView result;
    private Spinner spinTip;
    private EditText in1;
    private EditText in2;
    private EditText in3;
    private EditText in4;

    private ImageView backBtn;

    /**
     * Locale-aware formatters that drop extra fraction digits. For example, twoDecimalFormat shows
     * 3.456 as 3.46.
     */
    private NumberFormat threeDecimalFormat;
    private NumberFormat oneDecimalFormat;
    private NumberFormat twoDecimalFormat;

    //Переменные для сохранения результата в базу
    private TextView monitorLabel;
    /**
     * A single instance is created in startSetup and reused, and each checkResult call overwrites
     * its fields.
     */
    private ResObject resObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_floor_covering);

        // This must come before the ms.tw calls below, because ms is created in startSetup.
        startSetup();

        initUiButtons();

        in1 = (EditText) findViewById(R.id.in1);
        ms.tw(in1, this);

        in2 = (EditText) findViewById(R.id.in2);
        ms.tw(in2, this);

        in3 = (EditText) findViewById(R.id.in3);
        ms.tw(in3, this);

        in4 = (EditText) findViewById(R.id.in4);
        ms.tw(in4, this);

        threeDecimalFormat = NumberFormat.getInstance();
        threeDecimalFormat.setMaximumFractionDigits(3);
        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);
        twoDecimalFormat = NumberFormat.getInstance();
        twoDecimalFormat.setMaximumFractionDigits(2);

        result = (TextView) findViewById(R.id.result);

        spinTip = (Spinner) findViewById(R.id.spinTip);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.napol_pokritie, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinTip.setAdapter(adapter);
        spinTip.setSelection(0);
        spinTip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // This is the same array the adapter uses, so the position maps to the label the
                // user sees.
                String[] cat = getResources().getStringArray(R.array.napol_pokritie);
                materialName = cat[selectedItemPosition];
                // A new material only changes saveInput, but solve() is rerun so the share and
                // save text include it.
                solve();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        checkStateAndDebug();

    }

    private void checkStateAndDebug() {
    }

    // --------------- Блок с  настройками для дебага ---------------------------
    private void debugConfig() {
        in1.setText("6");
        // Sample input 6, 3, 18 and 3 gives a floor area of 18 × 3 = 54 and 54 / (6 × 3) = 3
        // coverings.
        in2.setText("3");
        in3.setText("18");
        in4.setText("3");
    }

    @Override
    public ResObject checkResult() {
        resObject.setObjImage("floor_covering_simple");
        resObject.setObjTitle(getString(R.string.title_napol_pokrit));
        resObject.setDate(hp.time());
        String resultText = result.getText().toString();
        // The error path in solve() writes a message into result but leaves saveInput empty.
        // Because of that, this check rejects it and shows a toast instead of saving error text.
        if (resultText.length() != 0 && saveInput != null && saveInput.length() != 0) {
            resObject.setObjInput(saveInput);
            resObject.setObjResult(result.getText().toString());
            resObject.setValute(valute);
        } else {
            Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
            return null;
        }
        return resObject;
    }

    private void initUiButtons() {
        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivCopy = (ImageView) findViewById(R.id.ivCopy);

        ivCopy.setOnClickListener(view -> {
            copyToClip();
        });
        ivShare.setOnClickListener(view -> {
            share();
        });
        ivSave.setOnClickListener(view -> {
            super.showSaveFragment();
            IgluApp.addEvent("calc_func", "save_result", "try_plaster");
        });

        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);
        ftInfoBtn = (TextView) findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setOnClickListener(getFtInfoView -> hp.footsDialogShow(this));

        ivCalcBtn = (ImageView) findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(getIvCalcBtn -> startActivity(new Intent(this, Calculator.class)));

        ivClearBtn = (ImageView) findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(getIVrefresh -> clean());

        showBtns = (ImageView) findViewById(R.id.showBtns);
        showBtns.setOnClickListener(setIvMenu -> super.showFunctionView());

        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(backBtnEvent -> onBackPressed());

        backView = findViewById(R.id.backView);
        backView.setOnClickListener(view -> super.hideBottomSheet());

        //save sheet
        save_bottom_sheet = (LinearLayout) findViewById(R.id.save_bottom_sheet);
        // The behavior must be attached to the sheet before setupSaveSheet configures it.
        saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
        super.setupSaveSheet();

        //non imperial info
        try {
            // Only the "imp" setting shows the notice, and "si" is the default. If the preferences
            // read throws, the notice stays hidden and setup continues.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FloorCovering.this);
            String metricValue = sp.getString("metric", "si");
            if (metricValue.equals("imp")) {
                nonImpInfo = (TextView) findViewById(R.id.non_imp_info);
                nonImpInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //mainSelectContainer
        purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);
        purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);
        purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);

        setupSubsPrefs();

    }

    public BigDecimal roundUp(String str, int scale) {
        // BigDecimal is parsed from the text and rounded half-up. For example, "2.345" at scale 2
        // gives 2.35. Text that is not numeric throws NumberFormatException.
        return (new BigDecimal(str + "").setScale(scale, BigDecimal.ROUND_HALF_UP));
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {
        Timber.d("FLOOR_COVERING -> beforeTextChanged - %s", cs);
    }

    @Override
    public void onTextChanged(CharSequence cs, int i, int i2, int i3) {
        Timber.d("FLOOR_COVERING -> onTextChanged - %s", cs);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The calculation runs once the edit is complete. The two callbacks above only log.
        solve();
    }

    private void startSetup() {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sPref.getString("valute", "руб");

        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();

        resObject = new ResObject();

        mHint = getString(R.string.hint_m);
    }

    public void clean() {
        in1.setText("");
        in2.setText("");
        in3.setText("");
        in4.setText("");
        result.setText("");
        // share is reset with the inputs, so sharing right after clearing sends an empty string.
        share = "";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void share() {
        hp.shareText(share, this);
    }

    private void solve() {
        // All three outputs are reset first, so every early return leaves no stale text for share
        // or save.
        result.setText("");
        share = "";
        saveInput = "";
        // The non-short-circuit | checks all four lengths, and any one empty field stops the run.
        boolean t = in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0;
        if (t) {
            result.setText(R.string.error_empty_fields);
            return;
        }

        double l, d, i, j;
        try {
            l = Double.parseDouble(in1.getText().toString());      //Длина покрытия  в м
            d = Double.parseDouble(in2.getText().toString());      //Ширина покрытия  в м
            i = Double.parseDouble(in3.getText().toString());      //Длина пола  в м
            j = Double.parseDouble(in4.getText().toString());      //Ширина пола  в м
        } catch (NumberFormatException e) {
            // Text that does not parse, such as a lone ".", gives the same message as an empty
            // field.
            result.setText(R.string.error_empty_fields);
            return;
        }

        double s = i * j;                   //площадь пола в м2
        // With a piece of 0.5 × 0.5 and a floor of 4 × 3, s = 12 and k = 12 / 0.25 = 48. A zero
        // piece size makes k Infinity, or NaN when the floor area is also zero.
        double k = s / (l * d);              //количество покрытий

        // The string resource holds HTML markup, so it is turned into styled text before display.
        result.setText(Html.fromHtml(
                getString(R.string.napol_all_result,
                        oneDecimalFormat.format(s),
                        twoDecimalFormat.format(k)))
        );

        // Each label is followed by the raw text of its field and the metre suffix, so the saved
        // record shows the values exactly as they were typed.
        saveInput = getString(R.string.floor_covering_save_input,
                getString(R.string.napol1_tip_pokritia), materialName,
                getString(R.string.napol2_dlina_pokrit), in1.getText().toString(), mHint,
                getString(R.string.napol3_shirina_pokrit), in2.getText().toString(), mHint,
                getString(R.string.napol4_dlina_pola), in3.getText().toString(), mHint,
                getString(R.string.napol5_shirina_pola), in4.getText().toString(), mHint
        );
        // Reading result back gives the text without markup, and that text is appended to the
        // input summary for copying and sharing.
        share = saveInput + "\n" + result.getText().toString();
    }
}
