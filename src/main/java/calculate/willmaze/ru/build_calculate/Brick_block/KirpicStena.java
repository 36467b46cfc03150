/*
 * Calculates how many bricks a wall needs, from its perimeter, height and seam thickness, the
 * brick type and wall-thickness spinners, and an optional weight per brick and price. Text edits
 * in the five input fields, spinner selections and each return to the screen through onResume all
 * rerun solve(). solve() scales perimeter and height by the chosen units, subtracts the static
 * hollow area gr, and fills the result and input-summary views. It also sets the scview and SAVE
 * flags and the share text that the copy, share and save actions read. Hollow data sits in static
 * fields shared with HollowsList and is cleared when the screen opens and when it is left.
 */
package calculate.willmaze.ru.build_calculate.Brick_block;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.Hollows.HollowsList;
import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSave;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResDBData;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.AmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;
import calculate.willmaze.ru.build_calculate.utils.CalcBottomMenu;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Registers itself as a TextWatcher on in3 to in7; only afterTextChanged does any work, and it
 * just calls solve().
 */
public class    KirpicStena extends AppCompatActivity implements TextWatcher {

    EditText in3,in4,in5,in6,in7,name;
    TextView surfacelist,result,input_value,image_value,money_value,valute_value,title,mon,kpv, addsurface,color;
    Spinner in1sp,in2sp,spinVid,spinTolshina;
    CardView savecard,addHollowBtn;
    Button butsave,butcancel;
    /**
     * Working values for the last solve() run. Perimeter and height are in the units solve()
     * converts them to, and thickness and brick volumes are per metre after division by 1000.
     * fullcost is kept so save() can store it.
     */
    float wlperim,wlheig,wlarea,kpcount,rcount,kpInCub,wlbase,kpClearVol,wallth, kpw,kpFullw,onecost,fullcost,basePres,kpFVol;
    /**
     * wallThicknessMm stays in the same units as the brick sizes, faceArea is one brick face plus
     * its seam, and brickCount is the rounded-up total.
     */
    float wallThicknessMm,faceArea,brickCount;
    /**
     * Brick sizes are set by the type spinner and divided by 1000 in solve(). wallThicknessChoice
     * picks the thickness formula (1 to 5), and thicknessFactor multiplies the brick count.
     */
    double brickLength,brickWidth,brickHeight,brickWeight,wallThicknessChoice,thicknessFactor,seamThickness;
    String in1hint,in2hint,img,time,mdb,share;
    /**
     * Text listing the hollows, appended to the result. Being public static, any class can change
     * it, and onResume rereads it.
     */
    public static String hollows="", fthollows = "";
    public String valute;
    int scview;
    TableLayout footlay,stdlay;
    AmericanConverter ac;
    ImageView ivSave,ivShare,ivCopy;
    TextView tvSave,tvShare,tvCopy;
    Helpfull hp;
    ClipboardManager clipboardManager;
    ClipData clipData;
    CalcBottomMenu cbm;
    DBResSave dbSave;
    /**
     * scview == 1 lets datasave() open the save card. SAVE is passed to the share helper; both are
     * true only after a complete solve().
     */
    Boolean FOOTRUN=false, SAVE=false;
    /**
     * Fixed pattern and locale, so saved timestamps look the same on every device.
     */
    SimpleDateFormat cz= new SimpleDateFormat("dd.MM.yyyy  HH:mm:ss", Locale.ENGLISH);
    /**
     * Unit choice for perimeter (in1S) and height (in2S): 1 keeps the value, 2 divides by 100 and
     * 3 divides by 1000.
     */
    double in1S,in2S;
    public static float ftgr=0;
    /**
     * SK shows up to 3 fraction digits, NK 1 and OK none, using the default locale's separators.
     */
    NumberFormat SK,NK,OK;

    /**
     * Total hollow area subtracted from the wall area. It is reset to 0 here on entry and exit,
     * and read in onResume and solve().
     */
    public static float gr = 0;


    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar arrow through onBackPressed so the static hollow state is cleared
        // there too.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // surfacelist and gr are static and outlive this activity, so they must be cleared or the
        // next calculation would still subtract old hollows.
        HollowsList.surfacelist.clear();
        HollowsList.surfclean();
        gr=0;
        finish();
    }

    public void add_surface() {
        // Opens the hollow editor; when it returns, onResume picks up gr and hollows and
        // recalculates.
        Intent intent = new Intent(this, HollowsList.class);
        startActivity(intent);
    }

    public void cancel(View view) {
        hp.fadeout(this,savecard);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.kirpic_stena);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Clears hollows left by any earlier visit before the first solve() runs.
        HollowsList.surfacelist.clear();
        HollowsList.surfclean();
        gr=0;

        hp=new Helpfull();
        ac=new AmericanConverter();
        clipboardManager=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cbm= new CalcBottomMenu(this);
        ivSave=(ImageView)findViewById(R.id.ivSave);
        ivShare=(ImageView)findViewById(R.id.ivShare);
        ivCopy=(ImageView)findViewById(R.id.ivCopy);
        tvSave=(TextView)findViewById(R.id.tvSave);
        tvShare=(TextView)findViewById(R.id.tvShare);
        tvCopy=(TextView)findViewById(R.id.tvCopy);
        // The three action icons read share, SAVE and scview, which only solve() fills in.
        ivCopy.setOnClickListener(view -> copytoclip());
        ivShare.setOnClickListener(view -> share());
        ivSave.setOnClickListener(view -> datasave());

        Typeface HelveticaNeue = Typeface.createFromAsset(getAssets(), "fonts/helvthin.otf");

        stdlay=(TableLayout)findViewById(R.id.stdlay);
        footlay=(TableLayout)findViewById(R.id.footlay);
        // scview 0 keeps the save card closed until a valid result exists.
        scview=0;
        share="";
        addsurface=(TextView)findViewById(R.id.addsurface);

        addHollowBtn=(CardView)findViewById(R.id.add_hollow_btn);
        addHollowBtn.setOnClickListener(view -> add_surface());

        surfacelist=(TextView)findViewById(R.id.surfacelist);

        SK = NumberFormat.getInstance();
        SK.setMaximumFractionDigits(3);
        NK = NumberFormat.getInstance();
        NK.setMaximumFractionDigits(1);
        OK = NumberFormat.getInstance();
        OK.setMaximumFractionDigits(0);

        mon=(TextView)findViewById(R.id.mon);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Currency label from shared preferences, with a built-in default. It is read once here,
        // so a change made in the settings screen applies only when this activity is created
        // again.
        valute=prefs.getString("valute","руб");
        mon.setText(valute);
        result=(TextView)findViewById(R.id.result);
        in3 = (EditText)findViewById(R.id.in3);
        in4 = (EditText)findViewById(R.id.in4);
        in5 = (EditText)findViewById(R.id.in5);
        in6 = (EditText)findViewById(R.id.in6);
        in7 = (EditText)findViewById(R.id.in7);
//Фильтр на ввод
        in3.addTextChangedListener(new EdtextFil1(in3));
        in3.addTextChangedListener(this);
        in4.addTextChangedListener(new EdtextFil1(in4));
        in4.addTextChangedListener(this);
        in5.addTextChangedListener(new EdtextFil1(in5));
        in5.addTextChangedListener(this);
        in6.addTextChangedListener(new EdtextFil1(in6));
        in6.addTextChangedListener(this);
        in7.addTextChangedListener(new EdtextFil1(in7));
        in7.addTextChangedListener(this);

        name=(EditText)findViewById(R.id.input_name);
        dbSave = new DBResSave(this);
        // Captured once when the screen is created, so every save made from this screen carries
        // that same time.
        time = cz.format(new Date(System.currentTimeMillis()));
        savecard=(CardView)findViewById(R.id.savecard);
        butsave=(Button)findViewById(R.id.butsave);
        butsave.setTypeface(HelveticaNeue);
        butcancel=(Button)findViewById(R.id.butcancel);
        butcancel.setTypeface(HelveticaNeue);
        input_value=(TextView)findViewById(R.id.input_value);
        image_value=(TextView)findViewById(R.id.image_value);
        money_value=(TextView)findViewById(R.id.money_value);
        valute_value=(TextView)findViewById(R.id.valute_value);
        title=(TextView)findViewById(R.id.title);
        kpv=(TextView)findViewById(R.id.kpv);
        title.setText(R.string.brick_title);
        img="";
        spinVid=(Spinner)findViewById(R.id.spinVid);
        spinTolshina=(Spinner)findViewById(R.id.spinTolshina);

//Список блоков
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.vidi_kirpicha, R.layout.helvspinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
//Привязка адаптера
        spinVid.setAdapter(adapter);
//Значения
        spinVid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String[] spinnerArray=getResources().getStringArray(R.array.vidi_kirpicha);
                // The chosen type's label goes into kpv, which solve() puts into the input
                // summary.
                kpv.setText(spinnerArray[position]+"\n");

                // Each case sets the brick's length, width and height (the unit solve() divides by
                // 1000) and recalculates at once. Cases 0 and 1 set the same values.
                switch (position) {
                    case 0:
                        brickLength=250;   //l
                        brickWidth=120;   //w
                        brickHeight=65;	  //h
                        brickWeight=3.6;
                        solve();
                        break;
                    case 1:
                        brickLength=250;   //l
                        brickWidth=120;   //w
                        brickHeight=65;	  //h
                        brickWeight=3.6;
                        solve();
                        break;

                    case 2:
                        brickLength=250;   //l
                        brickWidth=120;   //w
                        brickHeight=88;	  //h
                        brickWeight=4.3;
                        solve();
                        break;

                    case 3:
                        brickLength=250;   //l
                        brickWidth=120;   //w
                        brickHeight=140;	  //h
                        brickWeight=7.2;
                        solve();
                        break;

                    case 4:
                        brickLength=250;
                        brickWidth=85;
                        brickHeight=65;
                        brickWeight=2.5;
                        solve();
                        break;

                    case 5:
                        brickLength=288;
                        brickWidth=63;
                        brickHeight=138;
                        brickWeight=4.7;
                        solve();
                        break;

                    case 6:
                        brickLength=250;
                        brickWidth=120;
                        brickHeight=138;
                        brickWeight=5.9;
                        solve();
                        break;
                }




            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



//Список Толщины стены
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.tolshina_sten, R.layout.helvspinner);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter3.notifyDataSetChanged();
//Привязка адаптера
        spinTolshina.setAdapter(adapter3);
//Значения
        spinTolshina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                getResources().getStringArray(R.array.tolshina_sten);


                // The position maps straight to both the thickness formula (1 to 5) and the count
                // multiplier. For example, position 2 gives formula 3 and multiplies the brick
                // count by 3.
                switch (position) {
                    case 0:
                        wallThicknessChoice=1;
                        thicknessFactor=1;
                        solve();
                        break;
                    case 1:
                        wallThicknessChoice=2;
                        thicknessFactor=2;
                        solve();
                        break;

                    case 2:
                        wallThicknessChoice=3;
                        thicknessFactor=3;
                        solve();
                        break;


                    case 3:
                        wallThicknessChoice=4;
                        thicknessFactor=4;
                        solve();
                        break;

                    case 4:
                        wallThicknessChoice=5;
                        thicknessFactor=5;
                        solve();
                        break;
                }




            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        in1sp=(Spinner)findViewById(R.id.in1sp);
        in2sp=(Spinner)findViewById(R.id.in2sp);
//Список  единицы измерения
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
//Привязка адаптера
        in2sp.setAdapter(adapter1);
//Значения
        in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String[] spinnerArray=getResources().getStringArray(R.array.mat_lg_type);
                // The unit's label is kept for the input summary line in solve().
                in2hint=spinnerArray[position];

                // Sets the height divisor used in conversion(): position 0 keeps the value, 1
                // divides by 100 and 2 divides by 1000.
                switch (position) {
                    case 0:
                        in2S=1;
                        solve();
                        break;
                    case 1:
                        in2S=2;
                        solve();
                        break;

                    case 2:
                        in2S=3;
                        solve();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both unit spinners share one adapter but keep separate selections and listeners.
        in1sp.setAdapter(adapter1);
        in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String[] spinnerArray=getResources().getStringArray(R.array.mat_lg_type);
                in1hint=spinnerArray[position];

                // Sets the perimeter divisor used in conversion(), in the same way as the height
                // spinner.
                switch (position) {
                    case 0:
                        in1S=1;
                        solve();
                        break;
                    case 1:
                        in1S=2;
                        solve();
                        break;

                    case 2:
                        in1S=3;
                        solve();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void butreson(View view) {
        // Reset button handler, the same action as the delete menu item.
        clean();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch is checked on its own, and every item still falls through to the superclass
        // handler.
        int id = item.getItemId();

        if (id == R.id.menusettings) {
            Intent intent = new Intent (this, PreferenceMain.class);
            startActivity(intent);
        }
        if (id == R.id.del) {
            clean();
        }
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id==R.id.menurate){
            hp.rate_app_do(this);
        }

        if (id == R.id.menucalc) {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        }

        if (id== R.id.menumessage){
            hp.dev_message(this);
        }
        if (id==R.id.menuprog){
            Intent intent = new Intent(this, AboutScreen.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_for_tw, menu);
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the hollow label and list from the static fields. solve() then runs in either
        // branch so the wall area reflects the current gr.
        if (gr !=0) {
            addsurface.setText(Html.fromHtml(getString(R.string.hollow_area_button, SK.format(gr))));
            surfacelist.setText(hollows);
            Log.d("myLogs", "lists = "+ hollows);
        } else {addsurface.setText(R.string.hollow_null);
            surfacelist.setText("");}
        solve();}

    public void clean(){
        // Setting each field to "" fires afterTextChanged, so solve() runs several times during
        // the reset; with in4 empty each run just clears the output.
        cbm.varOff(ivCopy,ivSave,ivShare,tvCopy,tvSave,tvShare);
        in3.setText("");
        in4.setText("");
        in5.setText("");
        in6.setText("");
        in7.setText("");
        result.setText("");
        hp.fadeout(this,savecard);
        share="";
        scview=0;
        SAVE=false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    public void conversion(){
        // Works in place on values already parsed in solve(), so it must run after parsing and
        // only once per run. For example, 1200 becomes 12 with position 1 or 1.2 with position 2.
        if(in1S==2){wlperim=wlperim/100;}
        if(in1S==3){wlperim=wlperim/1000;}

        if(in2S==2){wlheig=wlheig/100;}
        if(in2S==3){wlheig=wlheig/1000;}
    }

    /**
     * money_value stores the total cost rounded to 2 places (1234.0 → "1234.00"). An empty result
     * saves nothing and shows no message. The id -1 is passed for the new row.
     */
    public void save(View view) {
        // These hidden views are filled just before saving so the stored record matches what is
        // shown.
        image_value.setText(img);
        mdb=String.valueOf(fullcost);
        money_value.setText(String.valueOf(roundUp(mdb,2)));
        valute_value.setText(valute);
        // A name is required first. With a name but an empty result, the method returns without
        // any feedback.
        if (name.length()==0){
            hp.snackbarshow(view, R.string.put_name);
        } else if (result.length()==0){
        } else {
            // The record combines the title, input summary, result text, cost and currency with
            // the creation time and a fixed colour string.
            dbSave.insert(new ResDBData(-1,
                    name.getText().toString(),
                    title.getText().toString(),
                    input_value.getText().toString(),
                    result.getText().toString(),
                    image_value.getText().toString(),
                    money_value.getText().toString(),
                    valute_value.getText().toString(),
                    time,
                    "#2a2828", ""));
            hp.snackbarshow(view, R.string.saved);
            hp.fadeout(this,savecard);
        }
    }

    public BigDecimal roundUp(String value, int places) {
        // Building from the string form keeps the float's printed digits. Rounding is half-up, so
        // "12.345" becomes 12.35.
        BigDecimal bd = new BigDecimal(""+value);
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd;
    }

    public void share(){
        // The helper gets SAVE together with the text, so it can tell whether a result exists.
        hp.sharefc(SAVE,share,this);
    }
    public void copytoclip(){
        clipData = ClipData.newPlainText("text", share);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getApplicationContext(), "Text Copied ", Toast.LENGTH_SHORT).show();
    }

    public void datasave(){
        // Opens the save card only after solve() has produced a full result.
        if(scview==1){
            hp.fadein(this,savecard);}
    }



    public void solve(){
        // Every run starts by clearing the outputs, so a failed or partial run never leaves stale
        // text.
        result.setText("");
        input_value.setText("");
        share="";

        // Perimeter and height are both required; without either one the action icons are disabled
        // and the flags are reset.
        if (in4.length()==0 | in7.length()==0) {
            result.setText("");
            cbm.varOff(ivCopy,ivSave,ivShare,tvCopy,tvSave,tvShare);
            scview=0;
            SAVE=false;
        } else{


            wlperim=Float.parseFloat(in4.getText().toString());
            wlheig=Float.parseFloat(in7.getText().toString());
            // Perimeter and height become metres only if the unit divisors match; everything below
            // uses the converted values.
            conversion();



            ///////////////Рассчет толщины шва//////////////////

            if (in3.length()!=0){
                // Seam thickness is optional and counts as 0 when empty.
                seamThickness=Float.parseFloat(in3.getText().toString());
            }else {seamThickness=0;};



            ///////////////Рассчет толщины стены//////////////////




            if (wallThicknessChoice>0){
                if (wallThicknessChoice==1){
                    wallThicknessMm=(float)brickWidth;    //Толщина стены=толщина кирпича
                }


                if (wallThicknessChoice==2){
                    wallThicknessMm=(float)brickLength;       //Толщина стены=длинне кирпича
                }

                if (wallThicknessChoice==3){
                    // With a 250 × 120 brick and a 10 seam, the formulas give: choice 1 → 120, 2 →
                    // 250, 3 → 380, 4 → 510, 5 → 120 + 500 + 20 = 640.
                    wallThicknessMm=(float)(brickLength+brickWidth+seamThickness);       //Толщина стены= длина+ширина+шов
                }

                if (wallThicknessChoice==4){
                    wallThicknessMm=(float)(brickLength+brickLength+seamThickness);      //Толщина стены= длина+длина+шов
                }

                if (wallThicknessChoice==5){
                    wallThicknessMm=(float)(brickWidth+(brickLength*2)+(seamThickness*2));      //Толщина стены= ширина+длина*2+шов*2
                }

                ///////////////Рассчет площади лицевой поверхности кирпича

                faceArea=(float)((brickLength/1000+seamThickness/1000)*(brickHeight/1000+seamThickness/1000));     //Площадь лицевой поверхности
            }

            wlarea=wlperim*wlheig; //Площадь стены
            if (gr!=0) {
                // Hollow area is taken off the gross area. For example, 10 × 3 = 30, minus gr 2.5,
                // gives 27.5.
                wlarea = wlperim * wlheig - gr; //Площадь стены с вычетом пустот
            }

            wallth=(wallThicknessMm)/1000;
            // Courses needed for the height, rounded up. A height of 3 with 65 + 10 gives 3 /
            // 0.075 = 40.
            rcount=(float)Math.ceil((wlheig)/((brickHeight+seamThickness)/1000));//В столбце

            kpClearVol=(float)((brickLength/1000)*(brickWidth/1000)*(brickHeight/1000)); // без шва
            // Bricks per cubic unit, from volume without seams. 0.25 × 0.12 × 0.065 = 0.00195,
            // which gives about 512.8, shown as 513.
            kpInCub=1/kpClearVol;//В куб

            // Faces needed for the area, times the thickness multiplier, rounded up once at the
            // end. 30 / 0.0195 ≈ 1538.5, × 2 gives 3077.
            brickCount=(float)(Math.ceil(((wlarea)/faceArea)*thicknessFactor));
            // Base area: the perimeter minus four wall thicknesses, times the thickness. Perimeter
            // 10 with thickness 0.25 gives (10 − 1) × 0.25 = 2.25.
            wlbase=(wlperim-(4*wallth))*wallth;

            // Clear brick volume, seams excluded.
            kpFVol=brickCount*kpClearVol;




            result.setText(getString(R.string.kirpic_all_result,
                    NK.format(wlarea),NK.format(wallThicknessMm),OK.format(brickCount), SK.format(kpFVol),
                    OK.format(kpInCub), SK.format(rcount)));

            if(in6.length()!=0){
                kpw=Float.parseFloat(in6.getText().toString());
                kpFullw=brickCount*kpw;
                // The load figure divides the total weight by the base area scaled by 10000. It is
                // shown only when a weight per brick is entered.
                basePres=kpFullw/(wlbase*10000);
                result.append(getString(R.string.kirpic_res2,NK.format(kpw), NK.format(kpFullw), SK.format(basePres)));
            }

            if(in5.length()!=0){
                onecost=Float.parseFloat(in5.getText().toString());
                // With no price, fullcost is reset to 0 so save() never stores a cost from an
                // earlier run.
                fullcost=brickCount*onecost;
                result.append(getString(R.string.cost_result,NK.format(fullcost),valute));
            } else fullcost=0;
            // When hollows exist, the hollow label, a heading and the hollow list are added to the
            // result.
            if (gr!=0){
                result.append("\n\n"+addsurface.getText().toString());
                result.append(getString(R.string.hollows_array));
                result.append(hollows);
            }
            // Everything needed for a result is now set, so the copy, share and save actions are
            // enabled.
            cbm.varOn(ivCopy,ivSave,ivShare,tvCopy,tvSave,tvShare);
            scview=1;
            SAVE=true;
            // Builds the summary from the brick type label and the raw entered values with their
            // unit labels, not the converted numbers.
            input_value.setText(Html.fromHtml(getString(R.string.kirpic, kpv.getText().toString())));
            input_value.append(getString(R.string.kirpic_input3,
                    in4.getText().toString(),in1hint,
                    in7.getText().toString(),in2hint,wallThicknessMm));
            if(in6.length()!=0){
                input_value.append(getString(R.string.kirpic_input4,
                        in6.getText().toString()));
            }

            if(in3.length()!=0){
                input_value.append(getString(R.string.kirpic_input5,
                        in3.getText().toString()));
            }

            if(in5.length()!=0){
                input_value.append(getString(R.string.kirpic_input6,
                        in5.getText().toString(),valute));}



            // One text joining the summary and the result; copytoclip() and share() both send it.
            share=input_value.getText().toString()+"\n"+ result.getText().toString();

        }



    }}
