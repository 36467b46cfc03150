/*
 * Works out how many blocks fit in one cubic yard from three dimensions typed on a custom
 * keyboard. onCreate first builds the helper objects, then wires the toolbar buttons. It registers
 * the three fields with the keyboard and passes each one with this activity to ms.tw, and only
 * then creates the number formats. When an edit reaches afterTextChanged, solveFoot reads all
 * three fields again and rewrites the result view. clean empties the fields and the result.
 */
package calculate.willmaze.ru.build_calculate.brickBlock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class BlockVolYD extends CalcActivity implements TextWatcher {

    TextView result;
    EditText fin1;
    EditText fin2;
    EditText fin3;
    float length, width, height;
    public DecimalFormat decimalFormat;
    private NumberFormat wholeFormat, threeDecimalFormat, oneDecimalFormat;
    float mil;
    float count;
    float lengthInches;
    float widthInches;
    float heightInches;
    private DecimalFormatSymbols decimalSymbols;
    private String valute;
    private TextView res;
    double chek;
    float volume;

    private ImageView backBtn;

    /**
     * Looks up the toolbar views held in CalcActivity fields and attaches their actions. The
     * feet-info button is hidden on this screen. The clear and back lambdas call this class's
     * clean and onBackPressed, so overriding those changes what the buttons do.
     */
    private void initUiButtons() {
        calcFunctionView = findViewById(R.id.function_view);

        ftInfoBtn = findViewById(R.id.ftInfoBtn);
        ftInfoBtn.setVisibility(View.INVISIBLE);
        usInfoCont = findViewById(R.id.usInfoCont);

        ivCalcBtn = findViewById(R.id.ivCalcBtn);
        ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(BlockVolYD.this, Calculator.class)));
        ivClearBtn = findViewById(R.id.ivClearBtn);
        ivClearBtn.setOnClickListener(v -> clean());

        showBtns = findViewById(R.id.showBtns);
        showBtns.setOnClickListener(v -> BlockVolYD.super.showFunctionView());
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        purchaseNotCont = findViewById(R.id.purchase_not_cont);
        purchaseExistCont = findViewById(R.id.purchase_exist_cont);
        purchaseTryBtn = findViewById(R.id.purchase_try_btn);
        purchaseActiveName = findViewById(R.id.purchase_active_name);
        setupSubsPrefs();
    }


//  ПРОВЕРКА НА ПОЛНОЕ ЗАПОЛНЕНИЕ ПОЛЕЙ И ПОДСЧЕТ
    private void solveFoot(){
        // Every field goes through ac.converter before the empty check below. The converted values
        // are used only when all three fields have text.
        lengthInches = ac.converter(fin1.getText().toString(), fin1);
        widthInches = ac.converter(fin2.getText().toString(), fin2);
        heightInches = ac.converter(fin3.getText().toString(), fin3);

        res.setText("");
        // The single | evaluates all three length checks. If any field is empty, the empty-fields
        // message is shown instead of a number.
        if ( ( fin1.length() == 0 ) | ( fin2.length() == 0 ) | ( fin3.length() == 0 ) ) {
            res.setText(R.string.error_empty_fields);
        } else {
            // Dividing by 1728 (12³) turns a product of inch values into cubic feet, and dividing
            // by 27 (3³) turns that into cubic yards, so count is pieces per cubic yard. For
            // example, 8 × 4 × 2 = 64, 64 / 1728 ≈ 0.03704, divided by 27 ≈ 0.001372, so count =
            // 729.
            volume = lengthInches * widthInches * heightInches;
            volume = volume / 1728;
            count = 1 / (volume / 27);
            // oneDecimalFormat allows at most one fraction digit and uses the device locale's
            // separators. The string resource is parsed as HTML before display.
            res.setText(Html.fromHtml(getString(R.string.mbbv_volume_ft, oneDecimalFormat.format(count))));
        }
    }

//  СОЗДАНИЕ КЛАССОВ
    private void startSetup() {
        hp = new Helpfull();
        ms = new MainSolve();
        ac = new NewAmericanConverter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById. startSetup must run before the fields
        // are wired, because the ms.tw calls below use ms.
        setContentView(R.layout.walls_block_vol_yd);
        //  ОБЪЯВЛЕНИЕ КЛАССОВ
        startSetup();

        initUiButtons();

        // create custom keyboards
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);

        // register the edittext
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);

        //  ПРИВЯЗКА РЕСУРСОВ
        fin1 = findViewById(R.id.fin1);
        ms.tw(fin1, this);

        fin2 = findViewById(R.id.fin2);
        ms.tw(fin2, this);

        fin3 = findViewById(R.id.fin3);
        ms.tw(fin3, this);

        res = findViewById(R.id.result);

        //  ПРИДЕЛ ПОСЛЕ ЗАПЯТОЙ
        threeDecimalFormat = NumberFormat.getInstance();
        // The three formats differ only in their maximum fraction digits. solveFoot uses only
        // oneDecimalFormat.
        threeDecimalFormat.setMaximumFractionDigits(3);

        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);

        wholeFormat = NumberFormat.getInstance();
        wholeFormat.setMaximumFractionDigits(0);
    }

    //  СБРОС
    @Override
    public void clean() {

        // Emptying a field can reach afterTextChanged, so solveFoot may set the empty-fields
        // message on the way. The last line then blanks the result.
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");

        res.setText("");
    }

    @Override
    public void onBackPressed() {
        // A back press first closes the custom keyboard if it is showing. Only a press while the
        // keyboard is hidden finishes the activity.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        }
        else {
            this.finish();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
       // Recomputes from all three fields on any edit, whichever field s belongs to.
       solveFoot();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
