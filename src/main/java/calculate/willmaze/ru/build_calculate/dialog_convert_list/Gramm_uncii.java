/*
 * Screen with two independent rows: the top row multiplies grams by 0.03527 and the bottom row
 * divides its entry by that factor. Every text change reruns both solve methods. Each method
 * blanks its result, parses its own field and writes the converted value. The two clear icons each
 * empty one field and refresh only that row.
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

public class Gramm_uncii extends AppCompatActivity implements TextWatcher {

    EditText in1;
    EditText in2;
    TextView it1;
    TextView it2;

    MainSolve ms;
    Helpfull hp;

    ImageView icClearTop;
    ImageView icClearBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.converter_gramm_uncii);

        // The toolbar must exist before setTitleName runs, because the title view lives inside it.
        setupActionBar();
        setTitleName(getString(R.string.title_gramm_uncii));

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
     * The result is cleared first, so empty or unparsable input shows nothing; for example, 100
     * gives 100*0.03527 = 3.527.
     */
    private void solveTop(){
        it1.setText("");
        if(in1.length() == 0) return;

        double g_to_u;
        try{
            // The input is parsed as a float, so only about seven significant digits survive
            // before the value is widened for the multiplication.
            g_to_u = Float.parseFloat(in1.getText().toString())*0.03527;
        }catch(NumberFormatException e){
            return;
        }
        it1.setText(ms.nF((float)g_to_u, 3));
    }
    /**
     * This row inverts the top one by dividing by the factor; for example, 1 gives 1/0.03527 ≈
     * 28.353.
     */
    private void solveBottom(){
        it2.setText("");
        if(in2.length() == 0) return;

        double u_to_g;
        // Input that is not yet a number, such as "-", throws here, and the row then stays empty.
        try{
            u_to_g = Float.parseFloat(in2.getText().toString())/0.03527;
        }catch(NumberFormatException e){
            return;
        }
        it2.setText(ms.nF((float)u_to_g, 3));
    }

    /**
     * Calling solveTop right after emptying the field blanks the top result at once.
     */
    private void clearTopFields(){
        in1.setText("");
        solveTop();
    }

    private void clearBottomFields(){
        in2.setText("");
        solveBottom();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    /**
     * The Editable argument is ignored, so any edit recomputes both rows, and each row reads only
     * its own field.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        solveTop();
        solveBottom();
    }

    /**
     * This requires a support action bar from the theme; the custom layout replaces the default
     * title.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_walls);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * The title view is looked up by resource name; if it is missing, the null lookup throws,
     * which is caught and logged while the screen continues.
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
