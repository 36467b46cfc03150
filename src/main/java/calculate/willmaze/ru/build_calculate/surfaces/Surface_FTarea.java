/*
 * Entry screen for one rectangular surface, with length and width typed on a custom keyboard. ok()
 * checks the fields, converts length and width to numbers through AmericanConverter, computes an
 * area and returns it together with the raw strings. Flags 2 on the launching intent prefill the
 * fields for an edit, and the save and restore callbacks keep the text across recreation.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

public class Surface_FTarea extends AppCompatActivity {
    EditText hollowL ;
    EditText hollowW ;
    EditText count;
    EditText name;
    float area;
    float length;
    AmericanConverter converter;
    int quantity = 1;
    float width;
    float countValue ;
    Helpfull helper;
    InputKeyboard mCustomKeyboard;

    public void ok(View v) {
        Intent intent = new Intent();
        // If length, width or count is empty, the error_empty_fields snackbar is shown and the
        // screen stays open.
        if (hollowL.length() == 0 || hollowW.length() == 0 || count.length() == 0) {
            helper.snackbarshow(v, R.string.error_empty_fields);
        } else {
            length = converter.converter(v,hollowL.getText().toString());
            width = converter.converter(v, hollowW.getText().toString());
            // Count is parsed as a float, so invalid text throws NumberFormatException before any
            // result is set.
            countValue = Float.parseFloat(count.getText().toString());
            // Each converted value is divided by 12 before multiplying, so converted values 24 and
            // 36 give an area of 2 × 3 = 6.
            area =(length /12f * (width /12f));
            // "s" is the only numeric extra; l, w and n are returned as the text the user entered.
            intent.putExtra("s", area);
            intent.putExtra("l", hollowL.getText().toString());
            intent.putExtra("w", hollowW.getText().toString());
            intent.putExtra("n", count.getText().toString());
            intent.putExtra("name", name.getText().toString());
            setResult(RESULT_OK, intent); //ответ на запрос
            finish();
        }
    }


    @Override
    public void onBackPressed()  {
        if( mCustomKeyboard.isCustomKeyboardVisible() ) {
            mCustomKeyboard.hideCustomKeyboard();
        }
        else
            this.finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surface_ftarea);
        converter = new AmericanConverter();
        helper = new Helpfull();
        // Only the length and width fields are bound to the ftkbd custom keyboard; count and name
        // keep normal input.
        mCustomKeyboard= new  InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.hollowL);
        mCustomKeyboard.registerEditText(R.id.hollowW);
        Typeface ftv = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        hollowL = findViewById(R.id.hollowL);
        hollowL.setSelection(hollowL.getText().length());
        hollowL.setTypeface(ftv);
        hollowW = findViewById(R.id.hollowW);
        hollowW.setSelection(hollowW.getText().length());
        hollowW.setTypeface(ftv);
        name = findViewById(R.id.name);
        name.setTypeface(ftv);
        count = findViewById(R.id.count);
        count.setTypeface(ftv);
        // New entries start with a count of 1; the edit prefill and restored state replace it.
        count.setText("1");
        hollowL.addTextChangedListener(new EdtextFil1(hollowL));
        hollowW.addTextChangedListener(new EdtextFil1(hollowW));
        count.addTextChangedListener(new EdtextFil1(count));
        if (getIntent().getFlags() == 2) {
            hollowL.setText(getIntent().getStringExtra("l"));
            hollowW.setText(getIntent().getStringExtra("w"));
            count.setText(getIntent().getStringExtra("n"));
            name.setText(getIntent().getStringExtra("name"));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, so saved text overrides the prefill and the default count.
        super.onRestoreInstanceState(savedInstanceState);
        hollowL.setText(savedInstanceState.getString("l"));
        hollowW.setText(savedInstanceState.getString("w"));
        count.setText(savedInstanceState.getString("n"));
        quantity = savedInstanceState.getInt("kol");
        name.setText(savedInstanceState.getString("name"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("l", hollowL.getText().toString());
        outState.putString("w", hollowW.getText().toString());
        outState.putString("n", count.getText().toString());
        outState.putString("name", name.getText().toString());
        outState.putInt("kol", quantity);
    }
}
