/*
 * Computes a square's area and perimeter from one side, with a toggle choosing between a standard
 * decimal input and a foot mode. In the standard mode the typed side is parsed and the results are
 * shown. They are also rounded to two places into Av and Bv, and the now-visible gf button sends
 * those values to RandomFundPlate. In the foot mode the side goes through AmericanConverter and is
 * treated as inches, so the area is divided by 144 and the perimeter by 12. FOOTRUN picks the
 * branch, and switching modes clears everything and fades one layout out and the other in.
 */
package calculate.willmaze.ru.build_calculate.ploshadi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.Random_Calc.RandomFundPlate;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class Pl_Square extends AppCompatActivity{
    InputKeyboard mCustomKeyboard;
    AmericanConverter converter;
    Animation animRotate,animImp;
    ImageView iconcoat1,iconcoat2,iconcoat3,btsave,btbc,btsh,impwork;
    NumberFormat SK;
    LinearLayout stdlay,footlay;
    ClipboardManager clipboardManager;
    ClipData clipData;
    ImageButton butitog,butres;
    EditText sideInput, footSideInput;
    EditText Av,Bv;
    ToggleButton footchoose;
    TextView result;
    Button gf;
    /**
     * Area and perimeter of the last calculation in either mode, kept as floats.
     */
    float area;
    float perim;
    Helpfull helper;
    /**
     * True while the foot layout is active; only ramchoose sets it, and butitogon branches on it.
     */
    Boolean FOOTRUN=false;
    /**
     * The side as last read: footSideValue from the converter, sideValue from the typed text.
     */
    float  footSideValue, sideValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.pl__square);

        helper=new Helpfull();
        converter=new AmericanConverter();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Only fin1, the single foot-mode field, uses this keyboard; back presses close it before
        // the activity.
        mCustomKeyboard= new InputKeyboard(this,R.id.keyboardview,R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);

        impwork=(ImageView)findViewById(R.id.impwork);
        iconcoat1=(ImageView)findViewById(R.id.iconcoat1);
        iconcoat2=(ImageView)findViewById(R.id.iconcoat2);
        btbc =(ImageView)findViewById(R.id.btbc);
        btsh =(ImageView)findViewById(R.id.btsh);

        //INITIALIZE ANIMATIONS
        animRotate = AnimationUtils.loadAnimation(this, R.anim.coat_rotation);
        animImp= AnimationUtils.loadAnimation(this,R.anim.slow_rotation);

        //Typeface
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");

        //Linear Layouts
        stdlay = (LinearLayout)findViewById(R.id.stdlay);
        footlay = (LinearLayout)findViewById(R.id.footlay);


        //buttons
        butitog = (ImageButton)findViewById(R.id.butitog);
        butres=(ImageButton)findViewById(R.id.butres);


        //EditTexts
        sideInput=(EditText)findViewById(R.id.in1);
        sideInput.setTypeface(typeface);
        footSideInput =(EditText)findViewById(R.id.fin1);
        footSideInput.setTypeface(typeface);

        //OUT EDITTEXTS
        Av=(EditText)findViewById(R.id.Av);
        Bv=(EditText)findViewById(R.id.Bv);


        //BUTTONS
        butitog=(ImageButton)findViewById(R.id.butitog);
        butres=(ImageButton)findViewById(R.id.butres);


        gf=(Button)findViewById(R.id.gf);

        result =(TextView)findViewById(R.id.result);


        // Display formatter using the device locale and at most two fraction digits.
        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(2);

    }

    //        RESULT BUTTON
    public void butitogon(View view) {
        // Only one branch runs per click, since FOOTRUN is not changed inside either.
        if (FOOTRUN){
            // An empty foot field shows the snackbar and skips the calculation.
            if(footSideInput.getText().toString().equals("")) {
                helper.snackbarshow(view, R.string.error_empty_fields);
            }
            else{
                footSideValue=converter.converter(view,footSideInput.getText().toString());
                // inches to square feet and feet
                area=footSideValue*footSideValue/144;
                perim=footSideValue*4/12;
                // Foot results go only to the result text; gf, Av and Bv are not touched.
                result.setText(getString(R.string.pl_itog_ft,SK.format(area), SK.format(perim)));

            }
        }
        if(FOOTRUN==false) {
            // An empty side stops here with the shared error snackbar.
            if (sideInput.getText().toString().equals("")) {
                helper.snackbarshow(view, R.string.error_empty_fields);
            } else {
                String res=sideInput.getText().toString();
                // Commas become dots so that a decimal comma parses; any other non-numeric text
                // gets the error message.
                try {
                    sideValue=Float.parseFloat(res.replace(",","."));
                } catch (NumberFormatException e) {
                    helper.snackbarshow(view, R.string.error_empty_fields);
                    return;
                }
                // Example: side 2,5 is read as 2.5, giving area 6.25 and perimeter 10.
                area=sideValue*sideValue;
                perim=sideValue*4;
                result.setText(getString(R.string.pl_itog,SK.format(area), SK.format(perim)));
                // gf becomes visible only once Av and Bv hold a standard-mode result.
                gf.setVisibility(View.VISIBLE);

                // The float results are widened to double, so their text can carry extra digits.
                // roundUp then cuts that text back to two decimals, e.g. 6.25 stays 6.25 and 10.0
                // becomes 10.00.
                double pluch=area;
                double pluch2=perim;
                String resplus=Double.toString(pluch);
                String resplus2=Double.toString(pluch2);

                Av.setText(String.valueOf(roundUp(resplus,2)));
                Bv.setText(String.valueOf(roundUp(resplus2,2)));
            }
        }
    }

    //        CLEAR BUTTON
    public void butreson(View view){ clean();}


    /**
     * With true, starts rotating both coat icons and switches copy and share to their active
     * icons. With false, stops the rotation and shows the off icons. clean passes false.
     */
    public void dopbuttons(Boolean clicker){
        if (clicker) {
            iconcoat1.startAnimation(animRotate);
            iconcoat2.startAnimation(animRotate);
            btbc.setImageResource(R.drawable.icon_copy);
            btsh.setImageResource(R.drawable.icon_share);

        }
        if (!clicker) {
            iconcoat1.clearAnimation();
            iconcoat2.clearAnimation();
            btbc.setImageResource(R.drawable.icon_copy_off);
            btsh.setImageResource(R.drawable.icon_share_off);
        }
    }

    //    /*METHODS*/
    public void clean(){

        // Clears both modes' inputs, the result and Av/Bv, and hides gf, so nothing from a
        // previous calculation remains.
        dopbuttons(false);

        sideInput.setText("");
        footSideInput.setText("");
        result.setText("");
        Av.setText("");
        Bv.setText("");

//           /*GOTORANDOM*/
        gf.setVisibility(View.GONE);

    }
    /**
     * A checked toggle enters foot mode: the layouts swap and fields clear before FOOTRUN is set,
     * and helper.footsolve_show is then called. Unchecked returns to standard mode.
     */
    public void ramchoose (View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {footrun(); FOOTRUN=true; helper.footsolve_show(this);}
        else {sistemrun(); FOOTRUN=false;}
    }
    /**
     * Unlike the sibling screens, the layout swap here goes through the helper's fade methods
     * rather than direct visibility changes.
     */
    private void footrun(){
        clean();
        helper.fadeout(this,stdlay);
        helper.fadein(this,footlay);
        impwork.startAnimation(animImp);
    }
    /**
     * Reverses footrun: clears, fades the foot layout out and the standard one in, and stops the
     * impwork rotation.
     */
    public void sistemrun(){
        clean();
        helper.fadeout(this,footlay);
        helper.fadein (this, stdlay);
        impwork.clearAnimation();

    }

    /**
     * Parses the decimal text exactly and rounds it to the given places, halves up, e.g. 6.255
     * gives 6.26.
     */
    public BigDecimal roundUp(String f, int places){
        BigDecimal num = new BigDecimal( f + "");
        return num.setScale(places, BigDecimal.ROUND_HALF_UP);
    }
    /**
     * Passes the current text of Av and Bv to RandomFundPlate under the keys Avalue and Bvalue.
     */
    public void gf(View view){
        Intent i = new Intent(this,RandomFundPlate.class);
        i.putExtra("Avalue",Av.getText().toString());
        i.putExtra("Bvalue",Bv.getText().toString());
        startActivity(i);
    }
    /**
     * Uses the shared standard menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    /**
     * Each item goes to helper.standardmenu first. The home item also finishes the activity, and
     * the base handler still runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        helper.standardmenu(this,item);
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back closes the custom keyboard if it is showing, otherwise it finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if( mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard();
        else this.finish();
    }

}
