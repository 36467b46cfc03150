/*
 * Screen with two independent rows: the top row multiplies joules by 0.000238846 and the bottom
 * row divides its entry by that factor. Any text change reruns both solve methods. Each method
 * clears its own result, parses its own field and shows the converted number. The clear icons each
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

public class Joule_Kilokall extends AppCompatActivity implements TextWatcher {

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

        setContentView(R.layout.converter_joule_kilo);

        // setupActionBar must run before setTitleName, because the title view is part of the
        // custom toolbar it sets.
        setupActionBar();
        setTitleName(getString(R.string.title_joule_killo));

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
     * The result is blanked before parsing, so a cleared field shows nothing; for example, 1000
     * gives 1000*0.000238846 = 0.238846.
     */
    private void solveTop(){
        it1.setText("");
        if(in1.length() == 0) return;

        try{
            double joule_to_kalorii = Float.parseFloat(in1.getText().toString())*0.000238846;
            // This line runs only when parsing succeeds, so no number is shown if the parse
            // throws.
            it1.setText(ms.nF((float)joule_to_kalorii, 3));
        }catch(NumberFormatException e){
            // Incomplete number such as "." or "-": the result stays empty.
        }
    }

    /**
     * Dividing by the factor inverts the top row; for example, 1 gives 1/0.000238846 ≈ 4186.8.
     */
    private void solveBottom(){
        it2.setText("");
        if(in2.length() == 0) return;

        try{
            // The float parse keeps about seven significant digits, so large entries lose
            // precision before the division.
            double kalorii_to_joule = Float.parseFloat(in2.getText().toString())/0.000238846;
            it2.setText(ms.nF((float)kalorii_to_joule, 3));
        }catch(NumberFormatException e){
            // Incomplete number such as "." or "-": the result stays empty.
        }
    }

    /**
     * solveTop is called right after emptying the field, so the top result is cleared as well.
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
     * The Editable argument is unused, so every edit refreshes both rows; each row reads only its
     * own input.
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
     * This assumes the theme supplies a support action bar; the custom toolbar layout replaces the
     * standard title.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_walls);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * The title view is resolved by name at run time; if it is absent, the null lookup throws, and
     * the exception is caught and logged so the screen still opens.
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
