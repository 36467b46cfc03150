/*
 * Works out how many blocks of a typed size make up one cubic yard, taking the three dimensions in
 * inches through a custom on-screen keyboard. solveft reads the three fields and turns each into a
 * float through the AmericanConverter instance. It then converts their product to cubic feet,
 * divides 27 by it and writes the count into the result view. The keyboard, converter, views and
 * number formats are all built in onCreate, which must run before solveft or clean uses any of
 * them.
 */
package calculate.willmaze.ru.build_calculate.Brick_block;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class BlockVolYD extends AppCompatActivity {
    public String valute;
    LinearLayout mainsize;
    TableLayout sizes;
    Animation animImp, animRotate;
    RadioButton spisok, svoi;
    /**
     * inputLength, inputWidth, inputHeight, volume and count carry the values of the latest
     * solveft run and are overwritten on each run.
     */
    float inputLength, inputWidth, inputHeight, count, volume, brickLength, brickWidth, brickHeight, mil;
    NumberFormat threeDigitFormat, oneDigitFormat, wholeNumberFormat;
    Helpfull hp;
    Spinner bbsize;
    TableRow bblength, bbwidth, bbheigth;
    double chek;
    TextView res, result;
    EditText fin1, fin2, fin3;
    public DecimalFormat decimalFormat;
    DecimalFormatSymbols formatSymbols;
    /**
     * Owns the on-screen keyboard used by the three dimension fields; onBackPressed asks it
     * whether it is showing.
     */
    InputKeyboard mCustomKeyboard;
    AmericanConverter ac;

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if it is showing, so one press dismisses the
        // keyboard and a second press closes the screen.
        if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else {
            finish();
        }
    }

    /**
     * Reached from the delete menu item; empties the three inputs and the shown result.
     */
    public void clean(){
        fin1.setText("");
        fin2.setText("");
        fin3.setText("");
        res.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walls_block_vol_yd);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        hp = new Helpfull();
        ac = new AmericanConverter();
        Typeface helvthin = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");
        // Fields are registered with the keyboard by resource id, so this works before the
        // EditText references below are looked up.
        mCustomKeyboard = new InputKeyboard( this, R.id.keyboardview, R.xml.ftkbd );
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        fin1 = (EditText) findViewById(R.id.fin1);
        fin1.setTypeface(helvthin);
        fin2 = (EditText) findViewById(R.id.fin2);
        fin2.setTypeface(helvthin);
        fin3 = (EditText) findViewById(R.id.fin3);
        fin3.setTypeface(helvthin);
        res = (TextView)findViewById(R.id.result);
        bbsize = (Spinner) findViewById(R.id.bbsize);
        bblength = (TableRow) findViewById(R.id.bblength);
        bbwidth = (TableRow) findViewById(R.id.bbwidth);
        bbheigth = (TableRow) findViewById(R.id.bbheigth);
        mainsize = (LinearLayout) findViewById(R.id.main_size);
        sizes = (TableLayout) findViewById(R.id.sizes);

        // All three formats use the device locale's grouping and decimal separators; solveft
        // prints with the one-digit format, so 45.5625 shows as 45.6.
        threeDigitFormat = NumberFormat.getInstance();
        threeDigitFormat.setMaximumFractionDigits(3);
        oneDigitFormat = NumberFormat.getInstance();
        oneDigitFormat.setMaximumFractionDigits(1);
        wholeNumberFormat = NumberFormat.getInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_auto, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id is tested in turn and a match runs its action; the item is then still
        // passed on to the superclass.
        int id = item.getItemId();
        if (id == R.id.menu_calc) {
            startActivity(new Intent(BlockVolYD.this, Calculator.class));
        }
        if (id == R.id.menu_ft){
            hp.footsDialogShow(this);
        }
        if (id == R.id.menu_del){
            clean();
        }

        if(id == R.id.menu_message){
            hp.dev_message(this);
        }

        if (id == R.id.menu_probuy){
            hp.pro_download(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Takes a View so it can act as a click handler; that view is handed to the converter along
     * with each field's text.
     */
    public void solveft(View view){
        res.setText("");
        // If any of the three fields is empty, nothing is computed and the result stays cleared.
        if (fin1.length() == 0 | fin2.length() == 0 | fin3.length() == 0 ) {
            res.setText("");
        }else{
            inputLength = ac.converter(view, fin1.getText().toString());
            inputWidth = ac.converter(view, fin2.getText().toString());
            inputHeight = ac.converter(view, fin3.getText().toString());
            // cubic inches to cubic feet, then blocks per cubic yard (27 cubic feet)
            volume = inputLength * inputWidth * inputHeight/1728 ;
            // Dividing 27 by the block volume gives blocks per cubic yard: an 8 x 8 x 16 block is
            // 1024 / 1728 = 0.5926 cubic feet, and 27 / 0.5926 is about 45.56. A zero dimension
            // makes volume zero and count infinite in float arithmetic.
            count = 1/(volume/27);
            res.setText(Html.fromHtml(getString(R.string.mbbv_volume_ft, oneDigitFormat.format(count))));
        }
    }
}
