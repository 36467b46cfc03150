/*
 * Shows reference values for a chosen block type: picking a spinner entry writes six fixed text
 * values into six read-only fields. onCreate builds the spinner from the side_blocks_info string
 * array and attaches a listener whose switch maps each position to one row of literal strings. The
 * options menu opens settings, the Calculator or the about screen, or runs Helpfull actions, and
 * its home item closes the screen.
 */
package calculate.willmaze.ru.build_calculate;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

public class BlockStroitelniInfo extends AppCompatActivity {

    /**
     * These fields are display-only; their text is set only by the spinner listener below.
     */
    EditText it1,it2,it3,it4,it5,it6;
    Spinner spinVid;
    /**
     * Created in onCreate and used by the menu handlers.
     */
    Helpfull hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_stroitelni_info);
        hp = new Helpfull();

        spinVid = findViewById(R.id.spinVid);
        // Fields are read-only: no soft keyboard input
        it1 = findViewById(R.id.it1);
        it1.setRawInputType(InputType.TYPE_NULL);
        it2 = findViewById(R.id.it2);
        it2.setRawInputType(InputType.TYPE_NULL);
        it3 = findViewById(R.id.it3);
        it3.setRawInputType(InputType.TYPE_NULL);
        it4 = findViewById(R.id.it4);
        it4.setRawInputType(InputType.TYPE_NULL);
        it5 = findViewById(R.id.it5);
        it5.setRawInputType(InputType.TYPE_NULL);
        it6 = findViewById(R.id.it6);
        it6.setRawInputType(InputType.TYPE_NULL);
        // Spinner positions follow the order of side_blocks_info, so reordering that array changes
        // which row each case fills.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(BlockStroitelniInfo.this,
                R.array.side_blocks_info, R.layout.spinlight);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinVid.setAdapter(adapter);
        spinVid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case writes all six fields, so a new selection fully replaces the previous
                // values. A position above 6 matches no case and leaves the old text in place.
                switch (position){
                    case 0:
                        // Position 0 clears every field. The Spinner also reports its initial
                        // selection after setAdapter, so the screen opens through this case with
                        // empty fields.
                        it1.setText("");
                        it2.setText("");
                        it3.setText("");
                        it4.setText("");
                        it5.setText("");
                        it6.setText("");
                        break;
                    case 1:
                        // For example, choosing position 1 shows "35-150" in it1 through "50" in
                        // it6. The values are stored as text, ranges included, and are never
                        // parsed.
                        it1.setText("35-150");
                        it2.setText("600-1800");
                        it3.setText("0.15-0.45");
                        it4.setText("50-200");
                        it5.setText("0");
                        it6.setText("50");
                        break;
                    case 2:
                        it1.setText("10-50");
                        it2.setText("450-900");
                        it3.setText("0.10-0.40");
                        it4.setText("25-50");
                        it5.setText("0.6-1.2");
                        it6.setText("95");
                        break;
                    case 3:
                        it1.setText("5-20");
                        it2.setText("200-600");
                        it3.setText("0.10-0.30");
                        it4.setText("10-30");
                        it5.setText("1.5");
                        it6.setText("100");
                        break;
                    case 4:
                        it1.setText("20-50");
                        it2.setText("500-900");
                        it3.setText("0.20-0.30");
                        it4.setText("25-100");
                        it5.setText("0.5-1.0");
                        it6.setText("60-80");
                        break;
                    case 5:
                        it1.setText("25-75");
                        it2.setText("500-1000");
                        it3.setText("0.30-0.50");
                        it4.setText("20");
                        it5.setText("0");
                        it6.setText("75");
                        break;
                    case 6:
                        it1.setText("50-150");
                        it2.setText("1000-2000");
                        it3.setText("0.30-0.80");
                        it4.setText("50-200");
                        it5.setText("0");
                        it6.setText("40");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are separate ifs rather than else-if, but since the item ids differ, at most
        // one branch acts on a given item.
        int id = item.getItemId();
        if(id == R.id.menusettings){
            Intent intent = new Intent(this,PreferenceMain.class);
            startActivity(intent);
        }
        if(id == android.R.id.home){
            // The home (up) item finishes this activity, returning to whatever is below it on the
            // back stack.
            finish();
        }

        if(id == R.id.menurate){
            hp.rate_app_do(this);
        }

        if(id == R.id.menucalc){
            Intent intent = new Intent(this,Calculator.class);
            startActivity(intent);
        }

        if(id == R.id.menumessage){
            hp.dev_message(this);
        }

        if(id == R.id.menupro){
            hp.pro_download(this);
        }

        if(id == R.id.menuprog){
            Intent goabout = new Intent(this,About_program.class);
            startActivity(goabout);
        }

        // Every path, handled or not, returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }
}
