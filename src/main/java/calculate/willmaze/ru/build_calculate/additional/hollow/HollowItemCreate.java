/*
 * Form for creating or editing one hollow entry, with length, width, count and name. When launched
 * with flags exactly equal to 2, it prefills the fields from the extras "l", "w", "n" and "name".
 * prepareTitles switches the title and button text according to the "type" extra. addHollow checks
 * and parses the three numeric fields, then returns the area and the raw texts through
 * setResult(RESULT_OK) and closes. The field texts and quantity survive recreation through the
 * instance-state methods.
 */
package calculate.willmaze.ru.build_calculate.additional.hollow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;

import com.google.android.material.textfield.TextInputLayout;

public class HollowItemCreate extends AppCompatActivity {
    private TextView addBtnText;
    TextView hollowCancel;
    CardView addHollowBtn;
    EditText hollowLength;
    EditText hollowWidth;
    EditText hollowCount;
    EditText hollowName;
    TextInputLayout name_layout;
    TextInputLayout inputLength;
    TextInputLayout inputWidth;
    TextInputLayout cont_count;
    /**
     * Starts at 1 and is saved and restored under "kol".
     */
    int quantity = 1;
    float area;
    float l, w, g;
    private TextView titleText;
    private ImageView backBtn;

    MainSolve ms;

    /**
     * If the "type" extra is missing, equals throws, the catch prints the error, and the layout's
     * default texts stay. Any value other than "create" or "edit" also leaves them unchanged.
     */
    private void prepareTitles() {
        try {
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
     * Returns to the caller only when all three numeric fields are non-empty and parse. Otherwise
     * it shows the empty-fields toast and the screen stays open.
     */
    public void addHollow() {
        Intent in = new Intent();
        if (hollowLength.length() != 0 & hollowWidth.length() != 0 & hollowCount.length() != 0){
            try {
                // Text that fails to parse, such as a lone ".", ends here with the same toast.
                l = Float.parseFloat(hollowLength.getText().toString());
                w = Float.parseFloat(hollowWidth.getText().toString());
                g = Float.parseFloat(hollowCount.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(HollowItemCreate.this, getString(R.string.error_empty_fields),Toast.LENGTH_SHORT).show();
                return;
            }
                // Each side is divided by 1000 before multiplying, so 1200 and 1500 give
                // 1.2*1.5=1.8. The area covers one item: g is parsed but the count goes back only
                // as text under "n".
                area = (l / 1000) * (w / 1000);
                in.putExtra("s", area);
                in.putExtra("l", hollowLength.getText().toString());
                in.putExtra("w", hollowWidth.getText().toString());
                in.putExtra("n", hollowCount.getText().toString());
                in.putExtra("name", hollowName.getText().toString());
                setResult(RESULT_OK,in);
                finish();
        } else {
            Toast.makeText(HollowItemCreate.this, getString(R.string.error_empty_fields),Toast.LENGTH_SHORT).show();
            }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_hollow_item_create);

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

        name_layout = findViewById(R.id.name_layout);
        inputLength = findViewById(R.id.inputLength);
        inputWidth = findViewById(R.id.inputWidth);
        cont_count = findViewById(R.id.cont_count);
        hollowLength = findViewById(R.id.hollow_leng);
        hollowWidth = findViewById(R.id.hollow_width);
        hollowName = findViewById(R.id.hollowName);
        hollowCount = findViewById(R.id.hollow_count);
        // Defaults to one item; a prefill or restore replaces it.
        hollowCount.setText("1");
        hollowLength.addTextChangedListener(new EdtextFil1(hollowLength));
        hollowWidth.addTextChangedListener(new EdtextFil1(hollowWidth));
        hollowCount.addTextChangedListener(new EdtextFil1(hollowCount));

        // The prefill applies only when the flags equal 2 exactly, so any extra flag bit skips it.
        if (getIntent().getFlags() == 2) {
            hollowLength.setText(getIntent().getStringExtra("l"));
            hollowWidth.setText(getIntent().getStringExtra("w"));
            hollowCount.setText(getIntent().getStringExtra("n"));
            hollowName.setText(getIntent().getStringExtra("name"));
        }

        // Runs after the views are found, since it writes to titleText and addBtnText.
        prepareTitles();
    }


    /**
     * Runs after onCreate, so the restored texts replace any prefill from the Intent.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        hollowLength.setText(savedInstanceState.getString("l"));
        hollowWidth.setText(savedInstanceState.getString("w"));
        hollowCount.setText(savedInstanceState.getString("n"));
        quantity = savedInstanceState.getInt("kol");
        hollowName.setText(savedInstanceState.getString("name"));

    }

    /**
     * Uses the same keys that onRestoreInstanceState reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);

        saveInstanceState.putString("l",hollowLength.getText().toString());
        saveInstanceState.putString("w",hollowWidth.getText().toString());
        saveInstanceState.putString("n",hollowCount.getText().toString());
        saveInstanceState.putString("name",hollowName.getText().toString());
        saveInstanceState.putInt("kol", quantity);
    }
}
