/*
 * Screen with two independent rows: the top row multiplies grams by 0.002205 and the bottom row
 * divides its entry by the same factor. Any text change reruns both solve methods. Each solve
 * method clears its result, parses its own field and writes the value. Each clear icon empties one
 * field and refreshes only that row.
 */
package calculate.willmaze.ru.build_calculate.dialog_convert_list;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

public class Gramm_funt extends AppCompatActivity implements TextWatcher {

    EditText in1;
    EditText in2;
    TextView it1;
    TextView it2;

    MainSolve ms;
    Helpfull hp;

    double spareA;
    double spareB;
    double spareC;
    double spareD;

    ImageView icClearTop;
    ImageView icClearBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.converter_gramm_funt);

        // setupActionBar has to run first, since setTitleName looks for the title inside the
        // custom toolbar it installs.
        setupActionBar();
        setTitleName(getString(R.string.title_gramm_funt));

        ms = new MainSolve();
        hp = new Helpfull();

        in1 = findViewById(R.id.in1);
        ms.tpfc(in1, this);
        ms.tw(in1, this);

        in2 = findViewById(R.id.in2);
        ms.tpfc(in2, this);
        ms.tw(in2, this);

        it1 = findViewById(R.id.it1);
        it2 = findViewById(R.id.it2);

        icClearTop = findViewById(R.id.icClearTop);
        icClearTop.setOnClickListener(view -> clearTopFields());
        icClearBottom = findViewById(R.id.icClearBottom);
        icClearBottom.setOnClickListener(view -> clearBottomFields());
    }

    /**
     * The result is emptied before parsing, so blank or partial input leaves no old value; for
     * example, 1000 gives 1000*0.002205 = 2.205.
     */
    private void solveTop(){
        it1.setText("");
        if(in1.length() == 0) return;

        double g_to_f;
        try {
            // A partial entry such as "." or "-" makes parseFloat throw, and the row then stays
            // blank.
            g_to_f = Float.parseFloat(in1.getText().toString())*0.002205;
        } catch (NumberFormatException e) {
            return;
        }
        it1.setText(ms.nF((float)g_to_f, 3));
    }
    /**
     * Dividing by the same factor makes this row the inverse of the top one; for example, 1 gives
     * 1/0.002205 ≈ 453.515.
     */
    private void solveBottom(){
        it2.setText("");
        if(in2.length() == 0) return;

        double f_to_g;
        try {
            f_to_g = Float.parseFloat(in2.getText().toString())/0.002205;
        } catch (NumberFormatException e) {
            return;
        }
        it2.setText(ms.nF((float)f_to_g, 3));
    }

    /**
     * solveTop is called after emptying the field, so the top result is cleared together with its
     * input.
     */
    private void clearTopFields(){
        in1.setText("");
        solveTop();
    }

    private void clearBottomFields(){
        in2.setText("");
        solveBottom();
    }

    /**
     * The Editable argument is not used, so every edit recomputes both rows; each row depends only
     * on its own field.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        solveTop();
        solveBottom();
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    /**
     * This depends on the theme providing a support action bar; the custom toolbar layout replaces
     * the standard title.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_walls);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * The title view is resolved by name at run time; a missing view gives null, and the caught
     * exception is only logged.
     */
    private void setTitleName(String name){
        try{
            TextView title = findViewById(getResources().getIdentifier("toolbar_title","id", getPackageName()));
            title.setText(name);
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.simple_menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.menumessage:
                hp.dev_message(this);
                break;
            case R.id.menurate:
                hp.rate_app_do(this);
                break;
            case R.id.menucalc:
                startActivity(new Intent(this, Calculator.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
