/*
 * Form for creating or editing one hollow entry whose length and width are typed on a custom
 * keyboard and read by NewAmericanConverter. Each edit of either size field calls solve, which
 * passes the text and the field to the converter. addHollow converts both sizes to numbers,
 * divides each by 12, and returns the product as the area, together with the raw texts, through
 * setResult(RESULT_OK). Prefilling from the Intent, the title switching and the saving of instance
 * state follow the same keys as the metric form.
 */
package calculate.willmaze.ru.build_calculate.additional.hollow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

public class HollowsFeetItemCreate extends CalcActivity implements TextWatcher {
    private TextView addBtnText;
    private TextView hollowCancel;
    private CardView addHollowBtn;
    /**
     * Converter used two ways: the two-argument call in solve takes the field itself, and the
     * one-argument call in addHollow returns a number.
     */
    private NewAmericanConverter ac;
    /**
     * Custom keyboard used for the two size fields; onBackPressed checks it first.
     */
    private InputKeyboard mCustomKeyboard;
    private EditText hollowL;
    private EditText hollowW;
    private EditText count;
    private EditText hollowName;
    int quantity = 1;
    float area;
    float l, w, g;
    private Helpfull hp;
    private TextView titleText;
    private ImageView backBtn;

    private void prepareTitles() {
        try {
            // A missing "type" extra makes equals throw; the catch prints it and the layout's
            // texts stay as they are.
            String type = getIntent().getStringExtra("type");
            if (type.equals("create")) {
                titleText.setText(getString(R.string.title_add_new_hollow));
            } else if (type.equals("edit")) {
                titleText.setText(getString(R.string.title_edit_exist_hollow));
                addBtnText.setText(getString(R.string.save_changes));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs after every edit of either size field and hands both current texts and fields to the
     * converter.
     */
    private void solve() {
        ac.converter(hollowL.getText().toString(),hollowL);
        ac.converter(hollowW.getText().toString(),hollowW);
    }

    public void addHollow() {
        Intent in = new Intent();
        // All three fields must be non-empty; otherwise a toast is shown and the screen stays
        // open.
        if (hollowL.length() != 0 & hollowW.length() != 0 & count.length() != 0){
            l = ac.converter(hollowL.getText().toString());
            w = ac.converter(hollowW.getText().toString());
            // The count is parsed but only returned as text under "n", so the area describes a
            // single item.
            g = Float.parseFloat(count.getText().toString());
            // Example: if the converter returns 36 and 48, the area is (36/12)*(48/12)=3*4=12.
            area = (l / 12) * (w / 12);

            in.putExtra("s", area);
            in.putExtra("l", hollowL.getText().toString());
            in.putExtra("w", hollowW.getText().toString());
            in.putExtra("n", count.getText().toString());
            in.putExtra("name", hollowName.getText().toString());
            setResult(RESULT_OK,in);
            finish();
        }else {
            Toast.makeText(HollowsFeetItemCreate.this, getString(R.string.error_empty_fields),Toast.LENGTH_SHORT).show();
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
        solve();
    }


    /**
     * Back, including the back and cancel buttons that call this method, first hides a visible
     * custom keyboard. Only when the keyboard is already hidden does it close the screen, and then
     * without setting a result.
     */
    @Override
    public void onBackPressed() {
        if (mCustomKeyboard.isCustomKeyboardVisible()){
            mCustomKeyboard.hideCustomKeyboard();
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_hollow_feet_item_create);

        //NewAmericanConverter
        ac = new NewAmericanConverter();
        //Helpfull
        hp = new Helpfull();

        //mainsolve
        ms = new MainSolve();

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        titleText = findViewById(R.id.titleText);
        addBtnText = findViewById(R.id.addBtnText);

        hollowCancel = findViewById(R.id.hollowCancel);
        hollowCancel.setOnClickListener(view -> onBackPressed());
        addHollowBtn = findViewById(R.id.addToList);
        addHollowBtn.setOnClickListener(view -> addHollow());

        // The keyboard is bound to the size fields by id, so these ids must match the ones looked
        // up just after.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.hollowL);
        mCustomKeyboard.registerEditText(R.id.hollowW);
        hollowL = findViewById(R.id.hollowL);
        // Each size field goes to ms.tw with this activity, whose afterTextChanged calls solve.
        ms.tw(hollowL, HollowsFeetItemCreate.this);
        hollowW = findViewById(R.id.hollowW);
        ms.tw(hollowW, HollowsFeetItemCreate.this);

        hollowName = findViewById(R.id.hollowName);
        count = findViewById(R.id.hollow_count);
        // Only the count field uses the EdtextFil1 watcher and defaults to "1".
        count.setText("1");
        count.addTextChangedListener(new EdtextFil1(count));

        // The prefill happens only when the flags equal 2 exactly.
        if (getIntent().getFlags() == 2) {
            hollowL.setText(getIntent().getStringExtra("l"));
            hollowW.setText(getIntent().getStringExtra("w"));
            count.setText(getIntent().getStringExtra("n"));
            hollowName.setText(getIntent().getStringExtra("name"));
        }

        prepareTitles();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restoring overwrites values set in onCreate. The keys match onSaveInstanceState, and
        // "kol" carries quantity.
        hollowL.setText(savedInstanceState.getString("l"));
        hollowW.setText(savedInstanceState.getString("w"));
        count.setText(savedInstanceState.getString("n"));
        quantity = savedInstanceState.getInt("kol");
        hollowName.setText(savedInstanceState.getString("name"));

    }

    /**
     * Stores the raw field texts, not the converted numbers, so restoring shows exactly what was
     * typed.
     */
    @Override
    protected void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);

        saveInstanceState.putString("l",hollowL.getText().toString());
        saveInstanceState.putString("w",hollowW.getText().toString());
        saveInstanceState.putString("n",count.getText().toString());
        saveInstanceState.putString("name",hollowName.getText().toString());
        saveInstanceState.putInt("kol", quantity);
    }
}
