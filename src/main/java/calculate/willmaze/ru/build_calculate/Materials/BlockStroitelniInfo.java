/*
 * Reference screen that shows six fixed values for the block type chosen in a spinner. Selecting a
 * spinner position writes one preset set of texts into six EditText fields, and position 0 empties
 * them all. The fields take no keyboard input, so they act as a display and nothing is calculated.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

public class BlockStroitelniInfo extends AppCompatActivity {
    Spinner spinVid;
    Helpfull helper;

    /**
     * Six output fields, filled in the same order inputOne to inputSix by each spinner case.
     */
    EditText inputOne;
    EditText inputTwo;
    EditText inputThree;
    EditText inputFour;
    EditText inputFive;
    EditText inputSix;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.block_stroitelni_info);
        helper = new  Helpfull();
        spinVid = (Spinner) findViewById(R.id.spinVid);

        inputOne = findViewById(R.id.it1);
        // TYPE_NULL keeps the soft keyboard from offering text entry, so the fields only show what
        // the spinner writes. Each of the six fields is set up this way.
        inputOne.setRawInputType(InputType.TYPE_NULL);
        inputTwo = findViewById(R.id.it2);
        inputTwo.setRawInputType(InputType.TYPE_NULL);
        inputThree = findViewById(R.id.it3);
        inputThree.setRawInputType(InputType.TYPE_NULL);
        inputFour = findViewById(R.id.it4);
        inputFour.setRawInputType(InputType.TYPE_NULL);
        inputFive = findViewById(R.id.it5);
        inputFive.setRawInputType(InputType.TYPE_NULL);
        inputSix = findViewById(R.id.it6);
        inputSix.setRawInputType(InputType.TYPE_NULL);

        //Спиннер вида блоков
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.side_blocks_info, R.layout.spinlight);
        // The dropdown rows use the platform's standard item layout, while the closed spinner uses
        // spinlight.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinVid.setAdapter(adapter);
        // This listener is the only place that writes to the fields, so the texts always follow
        // the current spinner selection.
        spinVid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                switch (selectedItemPosition) {

                    // Position 0 clears all six fields, so no values are shown until a block type
                    // is picked.
                    case 0:
                        inputOne.setText("");
                        inputTwo.setText("");
                        inputThree.setText("");
                        inputFour.setText("");
                        inputFive.setText("");
                        inputSix.setText("");
                        break;
                    // Positions 1 to 6 each write a fixed set of six strings, either ranges or
                    // single values. They are stored as plain text and never parsed.
                    case 1:
                        inputOne.setText("35-150");
                        inputTwo.setText("600-1800");
                        inputThree.setText("0.15-0.45");
                        inputFour.setText("50-200");
                        inputFive.setText("0");
                        inputSix.setText("50");
                        break;
                    case 2:
                        inputOne.setText("10-50");
                        inputTwo.setText("450-900");
                        inputThree.setText("0.10-0.40");
                        inputFour.setText("25-50");
                        inputFive.setText("0.6-1.2");
                        inputSix.setText("95");
                        break;
                    case 3:
                        inputOne.setText("5-20");
                        inputTwo.setText("200-600");
                        inputThree.setText("0.10-0.30");
                        inputFour.setText("10-30");
                        inputFive.setText("1.5");
                        inputSix.setText("100");
                        break;
                    case 4:
                        inputOne.setText("20-50");
                        inputTwo.setText("500-900");
                        inputThree.setText("0.20-0.30");
                        inputFour.setText("25-100");
                        inputFive.setText("0.5-1.0");
                        inputSix.setText("60-80");
                        break;
                    case 5:
                        inputOne.setText("25-75");
                        inputTwo.setText("500-1000");
                        inputThree.setText("0.30-0.50");
                        inputFour.setText("20");
                        inputFive.setText("0");
                        inputSix.setText("75");

                        break;
                    case 6:
                        inputOne.setText("50-150");
                        inputTwo.setText("1000-2000");
                        inputThree.setText("0.30-0.80");
                        inputFour.setText("50-200");
                        inputFive.setText("0");
                        inputSix.setText("40");
                        break;
                    // Any position beyond 6 leaves the fields as they were, so an array entry
                    // added without a matching case keeps showing the previous preset.
                    default:
                        break;
                }
            }

            // With no selection there is nothing to change, so the fields keep their current text.
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

}
