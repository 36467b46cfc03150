/*
 * Computes the volume of a tank whose cone of height H1 sits below a cylinder of height H2, both
 * of diameter D, and shows that volume both as is and multiplied by 1000. If a fill level is
 * given, it also shows the liquid volume, the free volume and, with a density, the liquid mass.
 * Unit spinners store a code that conversion() and convlevel() use to scale inputs, and solve()
 * reparses every field on each edit or selection. solve() writes all output into one TextView: it
 * overwrites it first, then appends the later results.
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
import android.widget.Spinner;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import java.text.NumberFormat;

public class VolumeCilKonus extends CalcActivity implements TextWatcher 
{

	/**
	 * Unit codes set by the spinner listeners: 1, 2 or 3 for the first, second or third entry.
	 * They are 0 until a selection arrives, and conversion treats 0 like 1.
	 */
	double SD, SH1, SH2, SLL;
	EditText D, H1, H2, level, dens;
	TextView result, mon;
	Spinner spD, spH1, spH2, spLL;
	/**
	 * SK formats every number solve displays, with at most three fraction digits; NK and OK allow
	 * one and none.
	 */
	NumberFormat SK, NK, OK;
	SolveSupport ss;

	float d, h1, h2, ll, tv, f, r,acos, volume,liquidvolume,free, mass, density;

	float tank, freetv, length, diameter, radius, rr;
	float p, e, cl, farea;
	public String valute;
	private ImageView backBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState)
 	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.volume_cil_konus);
		// startSetup must run before the field lookups below, because ms is used in the ms.tw
		// calls that pass this activity as the TextWatcher.
		startSetup();
		initUiButtons();
		
		
		D = (EditText) findViewById(R.id.D); ms.tw(D, this);
		H1 = (EditText) findViewById(R.id.H1); ms.tw(H1, this);
		H2 = (EditText) findViewById(R.id.H2); ms.tw(H2, this);
		level = (EditText) findViewById(R.id.level); ms.tw(level, this);
		dens = (EditText) findViewById(R.id.dens); ms.tw(dens, this);

		SK = NumberFormat.getInstance();
		SK.setMaximumFractionDigits(3);
		NK = NumberFormat.getInstance();
		NK.setMaximumFractionDigits(1);
		OK = NumberFormat.getInstance();
		OK.setMaximumFractionDigits(0);

		result = (TextView) findViewById(R.id.result);
		spD = (Spinner) findViewById(R.id.spD);
		spH1 = (Spinner) findViewById(R.id.spH1);
		spH2 = (Spinner) findViewById(R.id.spH2);
		spLL = (Spinner) findViewById(R.id.spLL);

		// All four spinners load the same R.array.mat_lg_type list, each through its own adapter,
		// so their positions mean the same unit.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.mat_lg_type, R.layout.helvspinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spD.setAdapter(adapter);

		spD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				// Each position stores a code and recomputes at once, so changing a unit updates
				// the result without retyping.
				switch (position) {
				case 0:
					SD = 1;
					solve();
					break;
				case 1:
					SD = 2;
					solve();
					break;
				case 2:
					SD = 3;
					solve();
					break;
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) 
			{
	            /*
            	 * nothing to do
            	 */
			}
		});

		adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type,
				R.layout.helvspinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spH1.setAdapter(adapter);

		spH1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				switch (position) {
				case 0:
					SH1 = 1;
					solve();
					break;
				case 1:
					SH1 = 2;
					solve();
					break;
				case 2:
					SH1 = 3;
					solve();
					break;
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type,
				R.layout.helvspinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spH2.setAdapter(adapter);

		spH2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				switch (position) {
				case 0:
					SH2 = 1;
					solve();
					break;
				case 1:
					SH2 = 2;
					solve();
					break;
				case 2:
					SH2 = 3;
					solve();
					break;
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		adapter = ArrayAdapter.createFromResource(this, R.array.mat_lg_type,
				R.layout.helvspinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spLL.setAdapter(adapter);

		spLL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				switch (position) {
				case 0:
					SLL = 1;
					solve();
					break;
				case 1:
					SLL = 2;
					solve();
					break;
				case 2:
					SLL = 3;
					solve();
					break;
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Scales d, h1 and h2 down by 100 for code 2 or 1000 for code 3, in place; for example, 300
	 * with code 2 becomes 3. It does not compound, because solve reparses the raw text before each
	 * call.
	 */
	private void conversion()
	{
		if (SD == 2) 
		{
			d = d / 100;
		}
		if (SD == 3) 
		{
			d = d / 1000;
		}
		if (SH1 == 2) 
		{
			h1 = h1 / 100;
		}
		if (SH1 == 3) 
		{
			h1 = h1 / 1000;
		}

		if (SH2 == 2) 
		{
			h2 = h2 / 100;
		}
		if (SH2 == 3) 
		{
			h2 = h2 / 1000;
		}
	}

	/**
	 * The level is scaled separately because it is optional and is parsed only after the volume is
	 * shown.
	 */
	private void convlevel() 
	{
		if (SLL == 2) 
		{
			ll = ll / 100;
		}
		if (SLL == 3)
		{
			ll = ll / 1000;
		}
	}

	private void debugConfig() {
		D.setText("3");
		H1.setText("2");
		H2.setText("4");
		level.setText("3.6");
		dens.setText("1200");
	}

	/**
	 * Needs setContentView to have run, since every view here comes from findViewById. A failure
	 * reading the "metric" preference is printed and ignored, so the purchase views are still set
	 * up.
	 */
	private void initUiButtons()
	{
		calcFunctionView = findViewById(R.id.function_view);
		ftInfoBtn = findViewById(R.id.ftInfoBtn);
		ftInfoBtn.setOnClickListener(v -> {
			hp.footsDialogShow(this);
		});
		ivCalcBtn = findViewById(R.id.ivCalcBtn);
		ivCalcBtn.setOnClickListener(v -> {
			Intent calcIntent = new Intent(this, Calculator.class);
			startActivity(calcIntent);
		});
		ivClearBtn = findViewById(R.id.ivClearBtn);
		ivClearBtn.setOnClickListener(v -> {
			clean();
		});
		showBtns = findViewById(R.id.showBtns);
		showBtns.setOnClickListener(v -> {
			super.showFunctionView();
		});

		backBtn = ((ImageView) findViewById(R.id.back_btn));
		backBtn.setOnClickListener(v -> onBackPressed());

		try {
			SharedPreferences metricPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			if (metricPrefs.getString("metric", "si").equals("imp")) {
				nonImpInfo = findViewById(R.id.non_imp_info);
				nonImpInfo.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		purchaseNotCont = findViewById(R.id.purchase_not_cont);
		purchaseExistCont = findViewById(R.id.purchase_exist_cont);
		purchaseTryBtn = findViewById(R.id.purchase_try_btn);
		purchaseActiveName = findViewById(R.id.purchase_active_name);
		setupSubsPrefs();
	}

	private void solve() 
	{
		result.setText("");
		// The volume needs D, H1 and H2; if any is empty, the result stays blank.
		boolean nothing = (D.length() == 0 | H1.length() == 0 | H2.length() == 0);
		if (nothing)
		{
			result.setText("");
			return;
		} else 
		{
			d = Float.parseFloat(D.getText().toString());
			h1 = Float.parseFloat(H1.getText().toString());
			h2 = Float.parseFloat(H2.getText().toString());
			conversion();
			radius = d / 2;
			p = (float) 3.141592;
			rr = radius * radius;
			// cylinder part plus cone part
			volume = (float) ((rr * p * h2) + (rr * p * h1) / 3.0);
			// setText replaces the output here; every later result is appended to it.
			result.setText(Html.fromHtml(getString(R.string.volume_uni, SK.format(volume), SK.format(volume * 1000))));

			if (level.length() == 0) 
			{
				return;
			}
			else 
			{
				ll = Float.parseFloat(level.getText().toString());
				convlevel();
				// ll and h1+h2 are both already scaled, so they are compared in the same unit; a
				// level above the total height replaces the output with the error text.
				if (ll > h1 + h2)
				{
			  		result.setText(R.string.volume_error);
			  		return;
				}
				else
				{
					// Exactly one branch runs: a level up to h1 goes to coneh1, and a higher level
					// goes to coneh2 with the same h1 and rr. With the sample level of 3.6 and
					// h1=2, coneh2 is used.
					if (ll <= h1) 
					{
						liquidvolume = SolveSupport.coneh1(ll,h1, rr);
					}
					if (ll > h1) 
					{
						liquidvolume = SolveSupport.coneh2(ll, h1, rr);
					}
					// free is the tank volume left above the liquid, and like the volume it is
					// shown twice, the second time multiplied by 1000.
					free = volume - liquidvolume;
					result.append(getString(R.string.volume_tank_res2, SK.format(liquidvolume), SK.format(liquidvolume * 1000), SK.format(free), SK.format(free * 1000)));

					if (dens.length() == 0) 
					{
						return;
					}
					else
					{
						density = Float.parseFloat(dens.getText().toString());
						// The density is not converted, so the mass is the density times the
						// liquid volume in the scaled unit; 1200 with 1.5 gives 1800.
						mass = density * liquidvolume;
						result.append(getString(R.string.liquid_mass,SK.format(mass)));
					}
				}
			}

		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
	}

	/**
	 * Every edit in any watched field reruns the whole calculation from the text.
	 */
	public void afterTextChanged(Editable s)
	{
		solve();
	}

	/**
	 * Clearing each field also fires afterTextChanged, and solve then blanks the result; the last
	 * line blanks it directly as well.
	 */
	public void clean()
	{
		D.setText("");  	
		H1.setText("");
		H2.setText("");
		level.setText("");
		dens.setText("");
		result.setText("");
	}

	/**
	 * Reads the "valute" preference, falling back to the given literal when it is unset, and
	 * creates the helpers that onCreate and the button listeners use.
	 */
	private void startSetup() {
		valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
		hp = new Helpfull();
		ms = new MainSolve();
		ac = new NewAmericanConverter();
		resObject = new ResObject();
	}
}
