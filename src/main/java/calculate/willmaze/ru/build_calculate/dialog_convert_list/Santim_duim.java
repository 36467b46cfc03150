/*
 * Two-way centimetre/inch converter screen with two independent halves. The top input is divided
 * by 2.54 to give inches, and the bottom input is multiplied by 2.54 to give centimetres. Both
 * halves are recomputed from the shared afterTextChanged handler on every edit. The clear icons
 * reset one half at a time, and the action bar and menu match the sibling converters.
 */
package calculate.willmaze.ru.build_calculate.dialog_convert_list;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

/**
 * Acts as the text watcher for both inputs, so a single callback drives both conversions.
 */
public class Santim_duim  extends AppCompatActivity implements TextWatcher{
    EditText in1;
    EditText in2;
    ImageView icClearTop;
    ImageView icClearBottom;

    TextView it1;
    TextView it2;
    MainSolve ms;
    Helpfull hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter_santim_duim);
        setupActionBar();
        setTitleName(getString(R.string.title_santim_duim));
        ms = new MainSolve();
        hp = new Helpfull();

        in1 = (EditText)findViewById(R.id.in1);
        // Passes this activity along with the field, which connects in1's edits to
        // afterTextChanged.
        ms.tpfc(in1, this);
        ms.tw(in1, this);
        in2 = (EditText)findViewById(R.id.in2);
        ms.tpfc(in2, this);
        ms.tw(in2, this);

        it1 = (TextView)findViewById(R.id.it1);
        it2 = (TextView)findViewById(R.id.it2);

        icClearTop = (ImageView)findViewById(R.id.icClearTop);
        // Each icon clears only its own input and output.
        icClearTop.setOnClickListener(v -> clearTopFields());
        icClearBottom = (ImageView)findViewById(R.id.icClearBottom);
        icClearBottom.setOnClickListener(v -> clearBottomFields());
    }
    /**
     * Centimetres to inches: the output is cleared first, so blank or unparseable input such as
     * "-" shows nothing.
     */
    private void solveTop(){
        it1.setText("");
        if (in1.length() == 0) {
            return;
        }/**из сантиметров в дюймы*/
        double cm;
        try {
            cm = Float.parseFloat(in1.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // One inch is exactly 2.54 cm, so 5.08 cm / 2.54 = 2 inches.
        double inches = cm/2.54;
        it1.setText(ms.nF(Float.valueOf((float) inches), 3));

    }
    /**
     * Inches to centimetres, the inverse of solveTop, with the same handling of blank and bad
     * input.
     */
    private void solveBottom(){
        it2.setText("");
        if (in2.length() == 0) {
            return;
        }/**дюймы в сантиметры*/
        double inches;
        try {
            inches = Float.parseFloat(in2.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: 2 inches × 2.54 = 5.08 cm.
        double cm = inches*2.54;
        it2.setText(ms.nF(Float.valueOf((float) cm), 3));
    }
    /**
     * Calling solveTop directly after emptying in1 blanks the top result at once.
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Recomputes both outputs, since the handler cannot tell which field was edited; each result
     * depends only on its own input.
     */
    @Override
    public void afterTextChanged(Editable s) {
        solveTop();
        solveBottom();
    }

    /**
     * Sets the custom action-bar layout, which setTitleName then searches for the title view, so
     * this call has to come first.
     */
    private void setupActionBar(){
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_walls);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The view is resolved by name; if it is missing, getIdentifier gives 0, the view is null, and
     * the caught exception keeps the screen running without a title.
     */
    private void setTitleName(String titleString){
        try{
            TextView toolbarTitle = (TextView) findViewById(getResources().getIdentifier("toolbar_title", "id", getPackageName()));
            toolbarTitle.setText(titleString);
        } catch (final NullPointerException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes this screen just like back.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.simple_menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.menucalc:
                Intent myIntent0 = new Intent(this, Calculator.class);
                this.startActivity(myIntent0);
                break;
            case R.id.menumessage:
                hp.dev_message(this);
                break;
            case R.id.menurate:
                hp.rate_app_do(this);
                break;
        }
        // Every selection still goes to the superclass, which supplies the return value.
        return super.onOptionsItemSelected(item);
    }
}
