/*
 * Collects length, width, thickness, count and name for one item, computes its area and volume,
 * and returns all of them to the caller with RESULT_OK. onCreate wires the inputs and, when the
 * launching intent carries flag 2, prefills them from its extras; prepareTitles then picks the
 * create or edit wording from the type extra. The entered text survives recreation through
 * onSaveInstanceState and onRestoreInstanceState, which runs after onCreate and so overrides the
 * prefill.
 */
package calculate.willmaze.ru.build_calculate.additional.volume;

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

public class VolumeItemCreate extends AppCompatActivity {

    private EditText itemLength;
    private EditText hollowW;
    private EditText hollowT;
    private EditText count;
    private EditText name;
    private float itemCount;
    private float itemLengthValue;
    private float width;
    private float volume;
    private float thickness;
    private float area;
    private MainSolve solver;
    private ImageView backBtn;
    private TextView titleText;
    private TextView addBtnText;
    private CardView addToList;
    private TextView cancel;
    private int kol = 1;

    /**
     * Requires all four numeric fields to be non-empty, while the name may be blank. Length and
     * width are each divided by 1000 before they are multiplied, and volume is thickness times
     * that area; for example, 2000, 500 and 0.2 give area 1.0 and volume 0.2. Area and volume are
     * for one item, and the count goes back only as its entered text.
     */
    private void addToList(){
        Intent intent = new Intent();
        if ((itemLength.length()!=0) && (hollowW.length()!=0) && (hollowT.length()!=0) && (count.length()!=0)) {
            this.itemLengthValue = Float.parseFloat(itemLength.getText().toString());
            width = Float.parseFloat(hollowW.getText().toString());
            thickness = Float.parseFloat(hollowT.getText().toString());
            itemCount = Float.parseFloat(count.getText().toString());
            area = (itemLengthValue / 1000) * (width / 1000);
            volume = thickness * area;
            // The computed values go back as floats and the inputs as their raw text, so a caller
            // can refill the form with them.
            intent.putExtra("s", area);
            intent.putExtra("v", volume);
            intent.putExtra("l", itemLength.getText().toString());
            intent.putExtra("w", hollowW.getText().toString());
            intent.putExtra("t", hollowT.getText().toString());
            intent.putExtra("n", count.getText().toString());
            intent.putExtra("name", name.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {Toast.makeText(this, getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();}
    }

    /**
     * Only "create" and "edit" change the wording; a missing type throws inside the try and leaves
     * the layout's defaults.
     */
    private void prepareTitles() {
        try {
            final Intent intent = getIntent();
            String type = intent.getStringExtra("type");
            if (type.equals("create")){
                titleText.setText(getString(R.string.title_add_new_surface));
            } else if (type.equals("edit")){
                titleText.setText(getString(R.string.title_edit_exist_surface));
                addBtnText.setText(getString(R.string.save_changes));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_volume_item_create);
        solver = new MainSolve();
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
        titleText = findViewById(R.id.titleText);
        addBtnText = findViewById(R.id.addBtnText);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> onBackPressed());
        addToList = findViewById(R.id.addToList);
        addToList.setOnClickListener(view -> addToList());
        itemLength = findViewById(R.id.input_length);
        hollowW = findViewById(R.id.input_width);
        hollowT = findViewById(R.id.input_thickness);
        count = findViewById(R.id.input_count);
        name = findViewById(R.id.input_name);
        // Count defaults to 1 for new items, and the edit prefill below overwrites it.
        count.setText("1");
        itemLength.addTextChangedListener(new EdtextFil1(itemLength));
        hollowW.addTextChangedListener(new EdtextFil1(hollowW));
        hollowT.addTextChangedListener(new EdtextFil1(hollowT));
        count.addTextChangedListener(new EdtextFil1(count));

        // Edit mode is chosen by the intent flags, not by the type extra; flag 2 prefills every
        // field from the extras.
        if (getIntent().getFlags() == 2) {
            itemLength.setText(getIntent().getStringExtra("l"));
            hollowW.setText(getIntent().getStringExtra("w"));
            hollowT.setText(getIntent().getStringExtra("t"));
            count.setText(getIntent().getStringExtra("n"));
            name.setText(getIntent().getStringExtra("name"));
        }

        // Runs after the findViewById calls so that titleText and addBtnText are already bound.
        prepareTitles();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so restored text replaces any prefill from the intent.
        itemLength.setText(savedInstanceState.getString("l"));
        hollowW.setText(savedInstanceState.getString("w"));
        hollowT.setText(savedInstanceState.getString("t"));
        count.setText(savedInstanceState.getString("n"));
        kol = savedInstanceState.getInt("kol");
        name.setText(savedInstanceState.getString("name"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("l", itemLength.getText().toString());
        outState.putString("w", hollowW.getText().toString());
        outState.putString("t", hollowT.getText().toString());
        outState.putString("n", count.getText().toString());
        outState.putString("name", name.getText().toString());
        outState.putInt("kol", kol);
    }
}
