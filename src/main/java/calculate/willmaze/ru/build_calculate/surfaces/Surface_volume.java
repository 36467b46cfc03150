/*
 * Form that takes a piece's length, width, thickness, count and name and returns them as a result
 * to the screen that started it. ok checks the four numeric fields and computes area and volume.
 * It puts the raw strings and the two floats into the result Intent and closes. When started with
 * flags equal to 2, the fields are prefilled from the Intent extras so an existing entry can be
 * edited. Field text is saved and restored across recreation.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;

public class Surface_volume extends AppCompatActivity {

    EditText hollowL;
    EditText hollowW;
    EditText hollowT;
    EditText count;
    EditText name;

    float hollowLength;
    float hollowWidth;
    float hollowThickness;
    float countValue;
    float area;
    float volume;

    /**
     * Only saved and restored here; no shown calculation reads it.
     */
    int itemCount = 1;


    public void ok(View view) {
        Intent intent = new Intent();
        String empty_field_text = "НЕ ПРОКАТИТ";

        // В Интент добавляем пары данных, которые надо вернуть вызывающей  Activity
        if (hollowL.length() != 0 && hollowW.length() != 0 && hollowT.length() != 0 && count.length() != 0) {

            hollowLength = Float.parseFloat(hollowL.getText().toString());
            hollowWidth = Float.parseFloat(hollowW.getText().toString());
            hollowThickness = Float.parseFloat(hollowT.getText().toString());
            countValue = Float.parseFloat(count.getText().toString());
            // Each side is divided by 1000 before multiplying. Example: 2000 and 3000 give 2 * 3 =
            // 6; a thickness of 0.05 then gives a volume of 0.3.
            area = hollowLength / 1000 * (hollowWidth / 1000);
            volume = hollowThickness * area;

            intent.putExtra("s", area);
            intent.putExtra("v", volume);
            // The raw strings are returned as well so the entry can be shown and prefilled later
            // without reformatting the floats.
            intent.putExtra("l", hollowL.getText().toString());
            intent.putExtra("w", hollowW.getText().toString());
            intent.putExtra("t", hollowT.getText().toString());
            // The count goes back as text. countValue is parsed above but not sent, and the list
            // screen parses n itself when it sums.
            intent.putExtra("n", count.getText().toString());
            intent.putExtra("name", name.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast toast = Toast.makeText(this, empty_field_text, Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    // activity methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surface_volume);

        hollowL = findViewById(R.id.hollowl);
        hollowW = findViewById(R.id.holloww);
        hollowT = findViewById(R.id.hollowT);
        name = findViewById(R.id.name);
        count = findViewById(R.id.count);
        // The count defaults to 1 for a new entry; an edit overwrites it below.
        count.setText("1");

        hollowL.addTextChangedListener(new EdtextFil1(hollowL));
        hollowW.addTextChangedListener(new EdtextFil1(hollowW));
        hollowT.addTextChangedListener(new EdtextFil1(hollowT));
        count.addTextChangedListener(new EdtextFil1(count));

        // Flags equal to 2 mean an existing entry is being edited; Surface_vollist.add sets the
        // flags to 0, so new entries start empty.
        if (getIntent().getFlags() == 2) {
            hollowL.setText(getIntent().getStringExtra("l"));
            hollowW.setText(getIntent().getStringExtra("w"));
            hollowT.setText(getIntent().getStringExtra("t"));
            count.setText(getIntent().getStringExtra("n"));
            name.setText(getIntent().getStringExtra("name"));
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keys match those written in onSaveInstanceState; a missing key would give null text.
        hollowL.setText(savedInstanceState.getString("l"));
        hollowW.setText(savedInstanceState.getString("w"));
        hollowT.setText(savedInstanceState.getString("t"));
        count.setText(savedInstanceState.getString("n"));
        itemCount = savedInstanceState.getInt("kol");
        name.setText(savedInstanceState.getString("name"));
    }

    @Override

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("l", hollowL.getText().toString());
        outState.putString("w", hollowW.getText().toString());
        outState.putString("t", hollowT.getText().toString());
        outState.putString("n", count.getText().toString());
        outState.putString("name", name.getText().toString());
        // Stored under "kol", the key onRestoreInstanceState reads back.
        outState.putInt("kol", itemCount);

    }

}
