/*
 * Computes the volume of a tank with an elliptic cross-section, the filled and empty parts for a
 * given liquid level, and the liquid mass for a given density, refreshing the result after each
 * edit or unit change. onCreate runs startSetup, then initUiButtons, then binds five input fields
 * and four unit spinners whose choices store codes 1 to 3 in SD1, SD2, SL and SLL. solve reads the
 * texts, scales them through conversion and convlevel, and writes the result in stages, stopping
 * at the first empty optional field. The float fields are scratch state rewritten by each solve
 * call.
 */
package calculate.willmaze.ru.build_calculate.volume;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import java.text.NumberFormat;

public class VolumeOvalTank extends CalcActivity implements TextWatcher
{
	public void onTextChanged(CharSequence s, int start, int before, int count){}
	/**
	 * Each finished edit in a field that has this activity as its watcher recomputes the whole
	 * result from scratch.
	 */
	public void afterTextChanged(Editable s){solve();}
	public void beforeTextChanged(CharSequence s, int start, int count, int after){}
	EditText D1,D2,Leng, level, dens;
	TextView result;
	Spinner spD1, spD2, spL, spLL;
	public String valute;
	/**
	 * SK, with at most three fraction digits, formats every number that solve displays.
	 */
	NumberFormat SK, NK, OK;
	float acos, d1, d2, leng, liquidLevel, liquidvolume, mass, density, freetv, tank, volume, radius, diameter, pressure, length, chordLength, extraValue, tankVolumeTotal, farea, ratio, free;
	/**
	 * Unit codes from the spinners: 1 leaves a value as typed, 2 divides it by 100, 3 by 1000.
	 * Before any selection they stay 0.0, which conversion also leaves unscaled.
	 */
	double SD1,SD2,SL;
	double SLL;
	TextView currencyView;
	private ImageView backBtn;

	/**
	 * Binds the parent class's toolbar buttons and shows non_imp_info only when the "metric"
	 * preference equals "imp" (default "si"). Any exception in that preference block is printed
	 * and ignored, so the purchase views and setupSubsPrefs still run.
	 */
	private void initUiButtons()
	{
		calcFunctionView = (LinearLayout) findViewById(R.id.function_view);
		ftInfoBtn = (TextView)findViewById(R.id.ftInfoBtn);
		ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(this));
		ivCalcBtn = (ImageView)findViewById(R.id.ivCalcBtn);
		ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(this, Calculator.class)));
		ivClearBtn = (ImageView)findViewById(R.id.ivClearBtn);
		ivClearBtn.setOnClickListener(v -> clean());
		showBtns = (ImageView) findViewById(R.id.showBtns);
		showBtns.setOnClickListener(v -> super.showFunctionView());
		backBtn = findViewById(R.id.back_btn);
		backBtn.setOnClickListener(v -> onBackPressed());
		try
		{
			SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			String imp = mPrefs.getString("metric", "si");
			if (imp.equals("imp"))
			{
				nonImpInfo = (TextView)findViewById(R.id.non_imp_info);
				nonImpInfo.setVisibility(View.VISIBLE);
			}
		}catch(Exception e){e.printStackTrace();}
		purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);
		purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);
		purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);
		purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);
		setupSubsPrefs();
	}

	/**
	 * Must run before initUiButtons and the field binding in onCreate, because hp and ms created
	 * here are used there.
	 */
	private void startSetup()
	{
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		valute = mPrefs.getString("valute", "руб");
		hp = new Helpfull();
		ms = new MainSolve();
		ac = new NewAmericanConverter();
		resObject = new ResObject();
	}

	@Override
	public void clean()
	{
		D1.setText("");
		D2.setText("");
		Leng.setText("");
		level.setText("");
		dens.setText("");
		result.setText("");
	}

	/**
	 * Scales d1, d2 and leng in place, so it must run exactly once per parse; a second call would
	 * divide again. Example: d1 = 250 with SD1 = 2 becomes 2.5.
	 */
	public void conversion()
	{
		if (SD1==2) d1=d1/100;
		if (SD1==3) d1=d1/1000;
		if (SD2==2) d2=d2/100;
		if (SD2==3) d2=d2/1000;
		if (SL==2) leng=leng/100;
		if (SL==3) leng=leng/1000;
	}

	/**
	 * Applies the same scaling to the liquid level using the level spinner's own code SLL, so the
	 * level may be entered in a different unit from the diameters.
	 */
	public void convlevel()
	{
		if (SLL==2) liquidLevel=liquidLevel/100;
		if (SLL==3) liquidLevel=liquidLevel/1000;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.volume_oval_tank);
		startSetup();
		initUiButtons();
		D1=(EditText)findViewById(R.id.D1);
		ms.tw(D1,this);
		D2=(EditText)findViewById(R.id.D2);
		ms.tw(D2,this);
		Leng=(EditText)findViewById(R.id.Leng);
		ms.tw(Leng, this);
		level=(EditText)findViewById(R.id.level);
		ms.tw(level, this);
		dens=(EditText)findViewById(R.id.dens);
		ms.tw(dens, this);
		SK = NumberFormat.getInstance();SK.setMaximumFractionDigits(3);
		NK = NumberFormat.getInstance();NK.setMaximumFractionDigits(1);
		OK = NumberFormat.getInstance();OK.setMaximumFractionDigits(0);
		// result is bound before the spinner listeners are attached, because each listener calls
		// solve, which writes to it.
		result=(TextView)findViewById(R.id.result);
		spD1= (Spinner) findViewById(R.id.spD1);
		spD2= (Spinner) findViewById(R.id.spD2);
		spL= (Spinner) findViewById(R.id.spL);
		spLL= (Spinner) findViewById(R.id.spLL);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spD1.setAdapter(adapter);
		spD1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
				// Positions 0, 1 and 2 map to codes 1, 2 and 3. Any other position leaves SD1
				// unchanged and does not recompute. The three spinners below follow the same
				// pattern.
				switch(selectedItemPosition) {
					case 0:
						SD1=1;
						solve();
						break;
					case 1:
						SD1=2;
						solve();
						break;
					case 2:
						SD1=3;
						solve();
						break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spD2.setAdapter(adapter1);
		spD2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
				switch(selectedItemPosition) {
					case 0:
						SD2=1;
						solve();
						break;
					case 1:
						SD2=2;
						solve();
						break;
					case 2:
						SD2=3;
						solve();
						break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spL.setAdapter(adapter2);
		spL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
				switch(selectedItemPosition) {
					case 0:
						SL=1;
						solve();
						break;
					case 1:
						SL=2;
						solve();
						break;
					case 2:
						SL=3;
						solve();
						break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.mat_lg_type, R.layout.helvspinner);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spLL.setAdapter(adapter3);
		// Sets SLL, which only convlevel reads, so this spinner affects only the filled, free and
		// mass figures.
		spLL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
				switch(selectedItemPosition) {
					case 0:
						SLL=1;
						solve();
						break;
					case 1:
						SLL=2;
						solve();
						break;
					case 2:
						SLL=3;
						solve();
						break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	public void solve()
	{
		result.setText("");
		boolean a,b,c;
		a = D1.length() == 0;
		b = D2.length() == 0;
		c = Leng.length() == 0;
		// Both diameters and the length are required. If any of them is missing, the result stays
		// blank.
		if (a | b | c)
		{
			result.setText("");
			return;
		}
		d1= Float.parseFloat(D1.getText().toString());
		d2= Float.parseFloat(D2.getText().toString());
		leng= Float.parseFloat(Leng.getText().toString());
		conversion();
		// Halving turns the diameters into semi-axes. From here on, d1 is the horizontal semi-axis
		// under the square root, and d2 is the vertical one that the level is measured against.
		d1=d1/2;
		d2=d2/2;
		// Volume of an elliptic cylinder, π·a·b·L. Example: D1 = D2 = 2 and L = 1 with code 1 give
		// a = b = 1 and a volume of about 3.142, shown as 3.142 and 3142 (volume*1000).
		volume = (float) (Math.PI * d2 * d1 * leng);
		result.setText(Html.fromHtml(getString(R.string.volume_uni, SK.format(volume), SK.format(volume*1000))));
		// Everything after this point is optional. Without a level, only the total volume stays
		// displayed.
		a =level.length() == 0;
		if (a)
		{
			return;
		}
		liquidLevel= Float.parseFloat(level.getText().toString());
		convlevel();
		// 2*d2 equals the converted D2, the full tank height. A higher level replaces the whole
		// result with the error text.
		if(liquidLevel>2*d2) {
			result.setText(R.string.volume_error);
			return;
		}
		// Filled part of the elliptic cross-section (segment below the level), times the length
		liquidvolume = (float) (leng*(d1 * d2 * Math.acos(((d2 - liquidLevel) / d2))-(d2-liquidLevel)*Math.sqrt(Math.pow(d1,2)*(1-(Math.pow((d2-liquidLevel),2))/Math.pow(d2,2)))));
		// With a = b = 1 and L = 1: level 0 gives acos(1) = 0, so liquid is 0 and free is the full
		// volume. Level 1 gives acos(0) = π/2 and a zero second term, so liquid and free are about
		// 1.571 each. Level 2 gives acos(-1) = π and a zero root, so liquid is about 3.142 and
		// free is 0.
		free = volume - liquidvolume;
		// Appended after the volume line rather than replacing it, so both stay visible.
		result.append(getString(R.string.volume_tank_res2, SK.format(liquidvolume), SK.format(liquidvolume*1000), SK.format(free), SK.format(free*1000)));
		a = dens. length() == 0;
		if (a)
		{
			return;
		}
		density = Float.parseFloat(dens.getText().toString());

		// Density gets no unit scaling. Example: liquid 1.571 and density 1000 give a mass of
		// 1571.
		mass = liquidvolume*density;
		result.append(getString(R.string.liquid_mass, SK.format(mass)));
	}
}
