/*
 * Collects a length, a width, a count and a name, with a custom keyboard on the two size fields,
 * and returns them to the caller for result. addToList converts both sizes to numbers, derives an
 * area from them and returns it as the float extra "s" beside the raw text. Flags of 2 on the
 * starting intent prefill the fields for an edit. The typed text survives recreation through the
 * saved-state bundle.
 */
package calculate.willmaze.ru.build_calculate.additional.surface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

public class SurfaceFeetItemCreate extends AppCompatActivity {
    EditText length, name, width, count;
    CardView addToList;
    float lengthValue, countValue, widthValue, area;
    View view;
    int itemCount = 1;

    InputKeyboard mCustomKeyboard;
    Helpfull helper;
    NewAmericanConverter converter;

    public void addToList() {
        Intent intent = new Intent();

        // All three numeric fields must be filled. Otherwise a snackbar is shown on the window's
        // decor view and no result is sent.
        if (length.length() == 0 || width.length() == 0 || count.length() == 0) {
            helper.snackbarshow(view, R.string.error_empty_fields);
        } else {
            // перевод строк
            lengthValue = converter.converter(length.getText().toString());
            widthValue = converter.converter(width.getText().toString());
            countValue = Float.parseFloat(count.getText().toString());
            // Each size is divided by 12 before multiplying. Example: converted values 120 and 60
            // give 10 × 5 = 50, sent as "s". The count is not part of this area and goes back
            // separately as "n".
            area = ((lengthValue / 12) * (widthValue / 12));
            intent.putExtra("s", area);
            intent.putExtra("l", length.getText().toString());
            intent.putExtra("w", width.getText().toString());
            intent.putExtra("n", count.getText().toString());
            intent.putExtra("name", name.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A first back press only hides the custom keyboard when it is showing. The next one
        // finishes without setResult, so the caller gets no RESULT_OK.
        if (mCustomKeyboard.isCustomKeyboardVisible())
            mCustomKeyboard.hideCustomKeyboard();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lists_surface_ft_area_create);

        converter = new NewAmericanConverter();
        helper = new Helpfull();
        view = getWindow().getDecorView();
        // Only the length and width fields are registered with this keyboard, built from
        // R.xml.ftkbd.
        mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.length);
        mCustomKeyboard.registerEditText(R.id.width);

        addToList = (CardView) findViewById(R.id.addToList);
        addToList.setOnClickListener((v) -> {
            addToList();
        });

        length = (EditText) findViewById(R.id.length);
        length.setSelection(length.getText().length());

        width = (EditText) findViewById(R.id.width);
        width.setSelection(width.getText().length());

        name = (EditText) findViewById(R.id.name);

        count = (EditText) findViewById(R.id.count);
        // The default count is set before the edit prefill, so an edited row's count replaces it.
        count.setText("1");

        length.addTextChangedListener(new EdtextFil1(length));
        width.addTextChangedListener(new EdtextFil1(width));
        count.addTextChangedListener(new EdtextFil1(count));

        // editing
        if (getIntent().getFlags() == 2) {
            // Flags of exactly 2 mark an edit; the fields are filled from the "l", "w", "n" and
            // "name" extras.
            length.setText(getIntent().getStringExtra("l"));
            width.setText(getIntent().getStringExtra("w"));
            count.setText(getIntent().getStringExtra("n"));
            name.setText(getIntent().getStringExtra("name"));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        /* Всегда вызывайте суперкласс для сохранения состояния вью-иерархии **/
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so restored text overrides the default count and any prefill.
        length.setText(savedInstanceState.getString("l"));
        width.setText(savedInstanceState.getString("w"));
        count.setText(savedInstanceState.getString("n"));
        itemCount = savedInstanceState.getInt("kol");
        name.setText(savedInstanceState.getString("name"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("l", length.getText().toString());
        outState.putString("w", width.getText().toString());
        outState.putString("n", count.getText().toString());
        outState.putString("name", name.getText().toString());
        outState.putInt("kol", itemCount);
    }
}
