/*
 * Shows a form for one surface (length, width, count and optional name) and hands the entered
 * values back to the calling activity as a result. The intent flags decide whether the fields are
 * prefilled for editing, and the "type" extra picks the title texts. On confirm, addToList checks
 * the three numeric fields, computes the area of one surface and returns it with the raw field
 * strings. Field text and quantity are kept across activity recreation through the saved-instance
 * bundle.
 */
package calculate.willmaze.ru.build_calculate.additional.surface;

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

public class SurfaceItemCreate extends AppCompatActivity {

    private ImageView back_btn;
    private TextView titleText, addBtnText, cancelBtn;
    private CardView addToList;
    private TextInputLayout name_layout, inputLength, inputWidth, cont_count;
    private EditText hollowLength, hollowWidth, hollowCount, hollowName;

    /**
     * Filled only by addToList; area is length/1000 times width/1000 and does not include the
     * count.
     */
    float area, lengthValue, widthValue, countValue;
    /**
     * Only written to and read back from the saved-instance bundle under the key "kol".
     */
    int quantity = 1;

    private MainSolve mainSolver;

    /**
     * The area sent back covers a single surface, because the caller multiplies "s" by "n". For
     * example, length 2500 and width 1200 give 2.5 * 1.2 = 3.0.
     */
    private void addToList(){
        Intent intentResult = new Intent();

        // Only emptiness is checked and the name may stay empty; on failure the form stays open
        // and a toast is shown.
        if (hollowLength.length() != 0 && hollowWidth.length() != 0 && hollowCount.length() != 0) {
            lengthValue = Float.parseFloat(hollowLength.getText().toString());
            widthValue = Float.parseFloat(hollowWidth.getText().toString());
            countValue = Float.parseFloat(hollowCount.getText().toString());
            area = (lengthValue / 1000 * (widthValue / 1000) );
            // These keys are the ones SurfaceList.onActivityResult reads. The sizes go back as the
            // typed strings so a later edit can refill the fields unchanged.
            intentResult.putExtra("s", area);
            intentResult.putExtra("l", hollowLength.getText().toString());
            intentResult.putExtra("w", hollowWidth.getText().toString());
            intentResult.putExtra("n", hollowCount.getText().toString());
            intentResult.putExtra("name", hollowName.getText().toString());
            // Only the confirm path sets RESULT_OK; cancel and back leave the caller with a non-OK
            // result.
            setResult(RESULT_OK, intentResult);
            finish();
        } else {
            Toast.makeText(this, getString(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Values of "type" other than "create" or "edit" leave the layout's default texts in place.
     */
    private void prepareTitles(){
        try{
            String activityType = getIntent().getStringExtra("type");
            if (activityType.equals("create")){
                titleText.setText(getString(R.string.title_add_new_surface));
            } else if (activityType.equals("edit")){
                titleText.setText(getString(R.string.title_edit_exist_surface));
                addBtnText.setText(getString(R.string.save_changes));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_surface_create_item);

        mainSolver = new MainSolve();

        titleText = findViewById(R.id.titleText); addBtnText = findViewById(R.id.addBtnText);
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener((v) -> onBackPressed());
        addToList = findViewById(R.id.addToList); addToList.setOnClickListener((v) -> addToList());
        back_btn = findViewById(R.id.back_btn); back_btn.setOnClickListener((v) -> onBackPressed());

        name_layout = findViewById(R.id.name_layout);
        inputLength = findViewById(R.id.inputLength);
        inputWidth = findViewById(R.id.inputWidth);
        cont_count = findViewById(R.id.cont_count);
        hollowLength = findViewById(R.id.hollow_leng);
        hollowWidth = findViewById(R.id.hollow_width);
        hollowName = findViewById(R.id.hollowName);
        hollowCount = findViewById(R.id.hollow_count);
        // Default count of 1, replaced by the edit prefill or by restored state.
        hollowCount.setText("1");

        hollowLength.addTextChangedListener(new EdtextFil1(hollowLength));
        hollowWidth.addTextChangedListener(new EdtextFil1(hollowWidth));
        hollowCount.addTextChangedListener(new EdtextFil1(hollowCount));

        // SurfaceList sets flags 2 for an edit and 0 for a new item, so the flags (not "type")
        // decide whether to prefill.
        int typeFlag = getIntent().getFlags();

        // if created to edit --> retrieve data from intent
        if (typeFlag == 2){
            hollowLength.setText(getIntent().getStringExtra("l"));
            hollowWidth.setText(getIntent().getStringExtra("w"));
            hollowCount.setText(getIntent().getStringExtra("n"));
            hollowName.setText(getIntent().getStringExtra("name"));
        }

        prepareTitles();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the saved text overrides both the default count and the edit
        // prefill.
        super.onRestoreInstanceState(savedInstanceState);
        hollowLength.setText(savedInstanceState.getString("l"));
        hollowWidth.setText(savedInstanceState.getString("w"));
        hollowCount.setText(savedInstanceState.getString("n"));
        quantity = savedInstanceState.getInt("kol");
        hollowName.setText(savedInstanceState.getString("name"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys as the result extras, so restore mirrors what addToList would return.
        outState.putString("l", hollowLength.getText().toString());
        outState.putString("w", hollowWidth.getText().toString());
        outState.putString("n", hollowCount.getText().toString());
        outState.putString("name", hollowName.getText().toString());
        outState.putInt("kol", quantity);
    }
}
