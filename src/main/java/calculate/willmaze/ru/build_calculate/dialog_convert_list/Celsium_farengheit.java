/*
 * Screen with two independent conversion rows: the top row turns the Celsius entry into Fahrenheit
 * and the bottom row turns the Fahrenheit entry into Celsius. Any text change reruns both solve
 * methods. Each solve method clears its own result, parses its own field and writes the converted
 * value. Each clear icon empties one field and reruns only that row.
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

public class Celsium_farengheit extends AppCompatActivity implements TextWatcher {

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

        setContentView(R.layout.converter_cels_far);

        // The action bar must be set up before setTitleName, because the title view is looked up
        // inside the custom toolbar layout.
        setupActionBar();
        setTitleName(getString(R.string.title_celsium_farengheit));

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
     * The result is blanked first, so an empty or unparsable entry never leaves a stale value; for
     * example, 100 gives 100*1.8+32 = 212.
     */
    private void solveTop(){
        it1.setText("");
        if(in1.length() == 0) return;

        double celtoFarng;
        try {
            // Float.parseFloat throws on partial input such as "-" or "."; the early return leaves
            // the result empty until the number is complete.
            celtoFarng = Float.parseFloat(in1.getText().toString())*1.8+32;
        } catch (NumberFormatException e) {
            return;
        }
        it1.setText(ms.nF((float)celtoFarng, 3));
    }
    /**
     * This is the inverse of solveTop; for example, 212 gives (212-32)/1.8 = 100. The float parse
     * limits precision to about seven significant digits.
     */
    private void solveBottom(){
        it2.setText("");
        if(in2.length() == 0) return;

        double farntoCel;
        try {
            farntoCel = (Float.parseFloat(in2.getText().toString())-32)/1.8;
        } catch (NumberFormatException e) {
            return;
        }
        it2.setText(ms.nF((float)farntoCel, 3));
    }

    /**
     * solveTop is called directly after emptying the field, so the top result is blanked in the
     * same step.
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
     * The Editable argument is ignored, so any edit recomputes both rows; each row reads only its
     * own field, so one row never changes the other.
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
     * This needs the theme to supply a support action bar; the default title is replaced by the
     * custom toolbar layout.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_walls);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * The title view is found by resource name at run time; if it is absent, findViewById returns
     * null and the caught exception only logs, so the screen still opens.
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
    /**
     * Three menu ids are handled here; any other id goes only to super, whose result is returned
     * in every case.
     */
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
