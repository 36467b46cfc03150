/*
 * Computes four mix quantities for a volume typed by the user and shows them in resultText. Five
 * spinner listeners turn each selected position into a number stored in a field (mbeton, mcement,
 * pmobility, frakcsch, frakcpesok). butitogon reads three text fields and combines them with those
 * fields in a fixed chain of formulas. It works out amounts per unit of volume and then scales
 * them by the entered volume. The result is only right after the spinner callbacks have run,
 * because until then every one of these fields is 0.
 */
package calculate.willmaze.ru.build_calculate.betonSostav;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import java.text.NumberFormat;

public class Beton extends AppCompatActivity {

    Helpfull hp;
    Spinner mkbeton, podvsmes, frsch, frpesok, mkcement;
    EditText obemBetona, vlajpesok, vlajsch;
    private TextView nonImpInfo;
    TextView resultText;
    Animation animRotate, work_rotate, animImp;
    ImageView icon_main1,icon_main2, impwork, iconcoat1, iconcoat2, iconcoat3 , btsh, btsave, btbc;
    NumberFormat formatter, formator;

    /**
     * Ratio derived from mbeton and mcement in butitogon; each computed water value is multiplied
     * by it.
     */
    float v1;

    public int mbeton = 0;
    public int mcement = 0;
    int pmobility;

    int frakcsch;
    int frakcpesok;
    /**
     * Extra factor applied only to the cement amount; butitogon sets it to 1 before every
     * calculation.
     */
    double kobj;
    float nvoda;
    float npesok;
    float vpesok;
    float nsement;
    float nsch;
    /**
     * First holds the per-unit value computed from the cement and water figures, then the same
     * value scaled by volume.
     */
    float Vv;

    /**
     * Runs when the result button is tapped, and only if all three fields are non-empty.
     */
    public void butitogon(View view){

        // All three fields must be non-empty. Text that still is not a number, such as ".", gets
        // the same prompt.
        if (!obemBetona.getText().toString().equals("") && !vlajpesok.getText().toString().equals("") && !vlajsch.getText().toString().equals("")) {


            kobj = 1;


            String sKobj = obemBetona.getText().toString();
            String sKp = vlajpesok.getText().toString();
            String sKsch = vlajsch.getText().toString();

            // Commas become dots so a decimal comma still parses, since Double.parseDouble does
            // not depend on the locale.
            sKobj = sKobj.replace(",", ".");
            sKp = sKp.replace(",", ".");
            sKsch = sKsch.replace(",", ".");

            double obem, kp, ksch;
            try {
                obem = Double.parseDouble(sKobj);
                kp = Double.parseDouble(sKp);
                ksch = Double.parseDouble(sKsch);
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(),"Пожалуйста, заполните все поля =)",Toast.LENGTH_SHORT).show();
                return;
            }

            double v = mbeton;
            double w = mcement;

            // With the default selections (200 and 400) this gives 200/208 + 0.5 ≈ 1.4615. If
            // mcement is still 0, the division yields Infinity or NaN.
            v1 = (float)((v/(w*0.52))+0.5);

            double p = pmobility;
            // The divisor grows with the mobility value, so the 300/q term shrinks more slowly
            // than 12.5 + p grows.
            double q = 21+pmobility;

            double r = frakcsch;
            double s = frakcpesok;

            // Example with mobility 7, kp = ksch = 10, frakcsch 17 and frakcpesok 4: 19.5·300/28 −
            // 20 + 21 ≈ 209.93. The two typed values reduce the result one for one.
            nvoda = (float)(((12.5 + p)*300/q) - kp - ksch + r + s );


            // Example: 1.4615 · 209.93 ≈ 306.8. The amount is still per unit here, because the
            // formulas that follow need the unscaled value.
            nsement = v1 * nvoda;

            double m = nsement;
            double o = nvoda;
            // Example: sqrt(306.8/3.12 + 209.93 − 170) ≈ 11.76, which gives 1000 / (1.4233·0.31875
            // + 1/2.7) ≈ 1213.5. If the sum under the root is negative, Math.sqrt returns NaN and
            // every later value becomes NaN.
            double a = 1000 / ((1 + 0.036 * Math.sqrt(m/3.12 + o - 170)) * 0.51 / 1.6 + 1 / 2.7);
            Vv = (float)(a);

            double l = nsement;
            double n = nvoda;
            double l2 = Vv;


            // Subtracts what the other three amounts take up from 1000, then multiplies by 2.66.
            // Example: (1000 − (98.33 + 209.93 + 449.4)) · 2.66 ≈ 644.5. This relies on l, n and
            // l2 being the unscaled values.
            npesok = (float)((1000 - (l/3.12 + n + l2/2.7)) * 2.66);


            // Scaling starts only after all per-unit values are known. Scaling earlier would
            // distort the square root and the subtraction from 1000.
            double lf = nsement;
            nsement = (float)(lf * kobj * obem);

            npesok = (float)(npesok * obem);
            // vpesok and nsch are divided from the scaled amounts but are not passed to the
            // displayed string.
            vpesok = npesok/1500;

            Vv = (float)(Vv * obem);
            nsch = Vv/1600;

            nvoda = (float)(nvoda * obem);

            // The four values fill the beton_itog string in the order cement, npesok, Vv, water,
            // each with at most two fraction digits and the locale's grouping.
            resultText.setText(Html.fromHtml(getString(R.string.beton_itog,formatter.format(nsement),formatter.format(npesok),formatter.format(Vv), formatter.format(nvoda))));

        }else Toast.makeText(getApplicationContext(),"Пожалуйста, заполните все поля =)",Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the volume and the result, and puts "10" back into the other two fields so the next
     * calculation has values for them.
     */
    public void butreson(View v){
        obemBetona.setText("");
        vlajpesok.setText("10");
        vlajsch.setText("10");

        resultText.setText("");
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beton);

        hp = new Helpfull();

        animRotate = AnimationUtils.loadAnimation(this, R.anim.coat_rotation);
        work_rotate = AnimationUtils.loadAnimation(this, R.anim.work_rotation);
        animImp = AnimationUtils.loadAnimation(this, R.anim.slow_rotation);

        icon_main1 = findViewById(R.id.icon_main1);
        icon_main2 = findViewById(R.id.icon_main2);
        icon_main1.startAnimation(work_rotate);
        icon_main2.startAnimation(work_rotate);

        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/helvthin.otf");

        // formatter formats the displayed results; formator allows three fraction digits.
        formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(2);

        formator = NumberFormat.getInstance();
        formator.setMaximumFractionDigits(3);

        resultText = (TextView)findViewById(R.id.result);

        obemBetona = (EditText)findViewById(R.id.obem_betona);
        obemBetona.setTypeface(type);

        vlajpesok = (EditText)findViewById(R.id.vlaj_pesok);
        vlajpesok.setTypeface(type);

        vlajsch = (EditText)findViewById(R.id.vlaj_sch);
        vlajsch.setTypeface(type);

        mkbeton = (Spinner)findViewById(R.id.marka_beton);
        mkcement = (Spinner)findViewById(R.id.marka_cement);
        podvsmes = (Spinner)findViewById(R.id.podv_smesi);
        frpesok = (Spinner)findViewById(R.id.frakcia_pesok);
        frsch = (Spinner)findViewById(R.id.frakcia_sch);

        // nonImpInfo is assigned only when the "metric" preference equals "imp". With any other
        // value, including the "si" default, the field stays null.
        SharedPreferences pref_imp = PreferenceManager.getDefaultSharedPreferences(this);
        String imperial_state = pref_imp.getString("metric", "si" );
        if(imperial_state.equals("imp")) {
            nonImpInfo = (TextView) findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }

        ArrayAdapter<CharSequence> mark_betona = ArrayAdapter.createFromResource(this, R.array.marka_betona, R.layout.helvspinner);
        mark_betona.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mkbeton.setAdapter(mark_betona);
        // Each setSelection is made before the listener is attached. The field values are
        // therefore set when the spinner later reports its selection, not by this call.
        mkbeton.setSelection(2);

        ArrayAdapter<CharSequence> mark_cementa = ArrayAdapter.createFromResource(this, R.array.marka_cementa, R.layout.helvspinner);
        mark_cementa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mkcement.setAdapter(mark_cementa);
        mkcement.setSelection(0);

        ArrayAdapter<CharSequence> podvzsmes = ArrayAdapter.createFromResource(this, R.array.podvijnost_smes, R.layout.helvspinner);
        podvzsmes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        podvsmes.setAdapter(podvzsmes);
        podvsmes.setSelection(1);

        ArrayAdapter<CharSequence> frakpesok= ArrayAdapter.createFromResource(this, R.array.frakcia_pesok, R.layout.helvspinner);
        frakpesok.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frpesok.setAdapter(frakpesok);
        frpesok.setSelection(2);

        ArrayAdapter<CharSequence> fraksch = ArrayAdapter.createFromResource(this, R.array.frakcia_scheben, R.layout.helvspinner);
        fraksch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frsch.setAdapter(fraksch);
        frsch.setSelection(3);

        // Position 0–4 maps to 100–300 in steps of 50. Positions outside that range fall through
        // the switch and keep the previous value.
        mkbeton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        mbeton = 100;
                        break;

                    case 1:
                        mbeton = 150;
                        break;
                    case 2:
                        mbeton = 200;
                        break;
                    case 3:
                        mbeton = 250;
                        break;
                    case 4:
                        mbeton = 300;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only two positions are mapped. Any other position leaves mcement unchanged, and it may
        // still be 0.
        mkcement.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        mcement = 400;
                        break;

                    case 1:
                        mcement = 500;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Value is added to both 12.5 and 21 in the water formula.
        podvsmes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        pmobility = 3;
                        break;
                    case 1:
                        pmobility = 7;
                        break;
                    case 2:
                        pmobility = 12;
                        break;
                    case 3:
                        pmobility = 17;
                        break;
                    case 4:
                        pmobility = 24;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The value is added directly to the water amount, so a larger position raises it.
        frsch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        frakcsch = 3;
                        break;

                    case 1:
                        frakcsch = 7;
                        break;
                    case 2:
                        frakcsch = 12;
                        break;
                    case 3:
                        frakcsch = 17;
                        break;
                    case 4:
                        frakcsch = 24;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Values fall from 12 to −2 by position. The last position lowers the water amount instead
        // of raising it.
        frpesok.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        frakcpesok = 12;
                        break;

                    case 1:
                        frakcpesok = 7;
                        break;
                    case 2:
                        frakcpesok = 4;
                        break;
                    case 3:
                        frakcpesok = 0;
                        break;
                    case 4:
                        frakcpesok = -2;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override //Action Menu
    public boolean onCreateOptionsMenu(Menu menu) {
        // Loads the shared menu_standart menu into the action bar.
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item goes to Helpfull first. The home item then also closes the activity, and the
        // superclass gets the item last.
        hp.standardmenu(this,item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
