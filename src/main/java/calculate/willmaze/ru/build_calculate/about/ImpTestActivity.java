/*
 * Test screen that runs NewAmericanConverter again after every edit of one input field and prints
 * the number it returns. onCreate builds the converter and MainSolve, binds the views, attaches
 * the custom InputKeyboard to the input, and then hands the field and this activity, as its
 * TextWatcher, to MainSolve.tw. Of the three callbacks, only afterTextChanged calls solve.
 */
package calculate.willmaze.ru.build_calculate.about;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import timber.log.Timber;

public class ImpTestActivity extends AppCompatActivity implements TextWatcher {
    private NewAmericanConverter americanConverter;
    private MainSolve mainSolve;
    private TextView result;
    private EditText testInput;
    private InputKeyboard mCustomKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imp_test);
        americanConverter = new NewAmericanConverter();
        mainSolve = new MainSolve();
        result = findViewById(R.id.result);
        testInput = findViewById(R.id.testInput);

        // Runs after setContentView, so the keyboardview and testInput ids it is given refer to
        // views in the inflated layout.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.testInput);

        mainSolve.tw(testInput, this);
    }

    private void solve(){
        // Clearing first means that an empty input, or a -1 result, leaves the view blank instead
        // of showing the previous value.
        result.setText("");
        americanConverter.setResultView(result);
        // -1 is the no-result marker and stays as it is when the field is empty; any other
        // converter return, such as 2.5, is shown as the text 2.5.
        float solve = -1;
        if (testInput.length() > 0){
            solve = americanConverter.converter(testInput.getText().toString(), testInput);
            if (solve != -1){
                result.setText(String.valueOf(solve));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Timber.d("NEW_IMP_CONVERTER -> beforeTextChanged - %s", s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Timber.d("NEW_IMP_CONVERTER -> onTextChanged - %s", s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Timber.d("NEW_IMP_CONVERTER -> onTextChanged - %s", s);
        // Recalculates only after the edit has been applied to the field; the two earlier
        // callbacks only log.
        solve();
    }
}
