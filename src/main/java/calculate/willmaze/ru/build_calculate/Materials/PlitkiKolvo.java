/*
 * Works out how many floor tiles a rectangular room needs, and optionally what they cost, in
 * metric or imperial units. Every edit to an input field, every unit spinner change and every
 * option switch reruns the calculation: solve when FOOTRUN is false, solveFoot when it is true.
 * Each run clears resObject, result, saveInput and share, then rebuilds them. The option flags
 * (ZAZORS, CUTS, USEOBR, COSTS) and COSTTYPE are fields shared by both calculations, and so are
 * the cut field in6 and the price field in7. checkResult and the share action read what the last
 * run left behind.
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.InputKeyboard;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

/**
 * The activity acts as its own TextWatcher, so afterTextChanged is the single place where typing
 * reaches the calculation.
 */
public class PlitkiKolvo extends CalcActivity implements TextWatcher {

	//Элементы интерфейса
	TextView mon, mon2;
	TextView result;
	Spinner in1sp, in2sp, in3sp, in4sp;
	private Spinner spinnercost, ftspinnercost;
	private SwitchMaterial zazorSwitch, cutSwitch, costSwitch, useObresSwitch;
	private TableLayout zazorlay, costlayout, cutlay, stdlay2, footlay2;
	private TableRow footlay3, stdlay3, costchooselayout, ftcostchooselayout;
	private LinearLayout useobrlay;
	private EditText fin1, fin2, fin3, fin4, fin5, fin6, fin7;
	private EditText in1,in2,in3,in4,in5,in6,in7;

	private LinearLayout save_bottom_sheet;

	private FirebaseAnalytics firebaseAnalytics;

	/**
	 * In solve these four lengths are in millimetres once conversion has run. With the seam option
	 * on, the tile sizes also include the seam width.
	 */
	double tileLength;//длина плитки
	double tileWidth;//ширина плитки
	double roomLength;//длина комнаты
	double roomWidth;//ширина комнаты
	/**
	 * countL and countW are fractional tile counts along each side. count is the whole-tile total
	 * after the seam, offcut and cut adjustments.
	 */
	double countL, countW, count, count1, count2;//количество в длину, ширину и общее плиток
	/**
	 * Each value is the unused fraction of the last tile along a side, ceil(n) - n, which lies in
	 * [0, 1).
	 */
	double koffL, koffW;//остатки от длины, ширины
	double procent;//процент запаса
	double seamWidth;//зазоры между плитками
	double cutPercent;//процент запаса на подрезы
	double area;//площадь комнаты
	private NumberFormat formatOneDecimal;
	private NumberFormat formatInteger;
	private NumberFormat formatTwoDecimals;
	float ftarea;//площадь комнаты в кв.футах

	public String valute;//валюта для вывода
	/**
	 * The area the counted tiles cover, in m² for solve and ft² for solveFoot.
	 */
	double unitarea=0;//площадь покрытия плитками
	double unitPrice;//за шт. или за мкв.
	double cost1;//стоимость за мкв
	double cost2;//стоимость за штуки
	double scratchValueK, scratchValueG, scratchValueH;
	double volume;

	String in1hint;
	String in2hint;
	String in3hint;
	String in4hint;
	/**
	 * Unit codes set by the length spinners: 1 = m, 2 = cm, 3 = mm. conversion scales codes 1 and
	 * 2 to millimetres and leaves any other value untouched.
	 */
	double in1S,in2S,in3S,in4S;
	/**
	 * The number of mm² in one m². Dividing by it turns millimetre products into square metres.
	 */
	double mil;

	/**
	 * solveFoot uses 3 for price per area and 4 for price per piece. solve reacts only to 1 and 2,
	 * and solveFoot only to 3 and 4.
	 */
	double COSTTYPE=1;//Тип стоимости 1=мкв, 2=штуки
	boolean COSTS = false;//Вычислять стоимость?
	boolean ZAZORS = false;//Учитывать зазоры?
	boolean CUTS = false;//Учитывать подрезы?
	boolean USEOBR = false;//Учитывать обрезки?

	private String saveInput;
	private ImageView backBtn;
	private EditText name;

	/**
	 * Stays "0" unless a price was entered and the cost option is on. The last run passes it to
	 * resObject.setObjCost.
	 */
	String costForSave = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mat_plitki_kolvo);
		// Must run before the field setup below, because it creates ms, which is called there, and
		// resObject, which solve uses.
		startSetup();
		initUiButtons();

		//ИНТЕРФЕЙС
		measureLayout = findViewById(R.id.measureLayout);
		metricSwitch = findViewById(R.id.metricSwitch);
		metricSwitch.setOnClickListener(view -> changeMetric());

		// Only the imperial fields fin1–fin5 are registered with this keyboard. The metric fields
		// keep their normal input.
		mCustomKeyboard = new InputKeyboard(this, R.id.keyboardview,R.xml.ftkbd);
		mCustomKeyboard.registerEditText(R.id.fin1);
		mCustomKeyboard.registerEditText(R.id.fin2);
		mCustomKeyboard.registerEditText(R.id.fin3);
		mCustomKeyboard.registerEditText(R.id.fin4);
		mCustomKeyboard.registerEditText(R.id.fin5);

		zazorSwitch = findViewById(R.id.zazorSwitch);
		zazorSwitch.setChecked(false);
		zazorSwitch.setOnClickListener(view -> zazorSwitch());

		cutSwitch = findViewById(R.id.cutSwitch);
		cutSwitch.setChecked(false);
		cutSwitch.setOnClickListener(view -> cutChoose());

		costSwitch = findViewById(R.id.costSwitch);
		costSwitch.setChecked(false);
		costSwitch.setOnClickListener(view -> costChoose());

		useObresSwitch = findViewById(R.id.useObresSwitch);
		useObresSwitch.setChecked(false);
		useObresSwitch.setOnClickListener(view -> useObres());
		zazorlay = findViewById(R.id.zazorlay);
		cutlay = findViewById(R.id.cutlay);
		costlayout = findViewById(R.id.costlayout);
		spinnercost = findViewById(R.id.spinnercost);
		ftspinnercost = findViewById(R.id.ftspinnercost);
		useobrlay = findViewById(R.id.useobrlay);
		// These assignments come after initUiButtons has set metricParams and footParams, so the
		// views stdlay and footlay are the ones kept.
		metricParams = findViewById(R.id.stdlay);
		stdlay2 = findViewById(R.id.stdlay2);
		stdlay3 = findViewById(R.id.stdlay3);
		footParams = findViewById(R.id.footlay);
		footlay2 = findViewById(R.id.footlay2);
		footlay3 = findViewById(R.id.footlay3);
		ftcostchooselayout = findViewById(R.id.ftcostchooselayout);
		costchooselayout = findViewById(R.id.costchooselayout);
		fin1 = findViewById(R.id.fin1);
		ms.tw(fin1, this);
		fin2 = findViewById(R.id.fin2);
		ms.tw(fin2, this);
		fin3 = findViewById(R.id.fin3);
		ms.tw(fin3, this);
		fin4 = findViewById(R.id.fin4);
		ms.tw(fin4, this);
		fin5 = findViewById(R.id.fin5);
		ms.tw(fin5, this);
		in1 = findViewById(R.id.in1);
		ms.tw(in1, this);
		in2 = findViewById(R.id.in2); 
		ms.tw(in2, this);
		in3 = findViewById(R.id.in3);
		ms.tw(in3, this);
		in4 = findViewById(R.id.in4);
		ms.tw(in4, this);
		in5 = findViewById(R.id.in5); 
		ms.tw(in5, this);
		in6 = findViewById(R.id.in6);
		ms.tw(in6, this);
		in7 = findViewById(R.id.in7);
		ms.tw(in7, this);
		// NumberFormat.getInstance follows the default locale, so decimal and grouping separators
		// in the result depend on the device.
		formatOneDecimal = NumberFormat.getInstance();
		formatOneDecimal.setMaximumFractionDigits(1);
		formatInteger = NumberFormat.getInstance();
		formatInteger.setMaximumFractionDigits(0);
		formatTwoDecimals = NumberFormat.getInstance();
		formatTwoDecimals.setMaximumFractionDigits(2);
		result = (TextView) findViewById(R.id.result);
		mon = (TextView) findViewById(R.id.mon);
		SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
		valute = sPref.getString("valute", "руб");
		mon.setText(valute);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.sp_costtype_small, R.layout.helvspinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnercost.setAdapter(adapter);
		spinnercost.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				// A new price basis makes the old price meaningless, so the price field is cleared
				// before recalculating.
				switch (position) {
				case 0:
					COSTTYPE=1;
					in7.setText("");
					solve();
					break;
				case 1:
					COSTTYPE=2;
					in7.setText("");
					solve();
					break;
				}					
			}
			public void onNothingSelected(AdapterView<?> arg0) {	
			}	
		});
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
				R.array.sp_costtype_ft, R.layout.helvspinner);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ftspinnercost.setAdapter(adapter1);
		// Picks between price per area (3) and per piece (4) for solveFoot. Unlike the metric
		// spinner, this listener does not trigger a recalculation.
		ftspinnercost.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				switch (position) {
					case 0:
						COSTTYPE=3;
						in7.setText("");
						break;
					case 1:
						COSTTYPE=4;
						in7.setText("");
						break;
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		in1sp = findViewById(R.id.in1sp);
		in2sp = findViewById(R.id.in2sp);
		in3sp = findViewById(R.id.in3sp);
		in4sp = findViewById(R.id.in4sp);
		setupMeasure();

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.mat_lg_type, R.layout.helvspinner);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
		in1sp.setAdapter(adapter2);
		// Index 2 starts each length in the unit that sets code 3, i.e. millimetres.
		in1sp.setSelection(2);
		in1sp.setOnItemSelectedListener(new OnItemSelectedListener() {			
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				String[] items = getResources().getStringArray(R.array.mat_lg_type);
				// The item's label is kept as in1hint so saveInput can show the unit next to the
				// typed value.
				in1hint = items[position];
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
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// All four length spinners share one adapter and map positions to codes the same way. Each
		// has its own code and hint fields.
		in2sp.setAdapter(adapter2);
		in2sp.setSelection(2);
		in2sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				String[] items = getResources().getStringArray(R.array.mat_lg_type);
				in2hint = items[position];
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
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		in3sp.setAdapter(adapter2);
		in3sp.setSelection(2);
		in3sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				String[] items = getResources().getStringArray(R.array.mat_lg_type);
				in3hint = items[position];
				switch (position) {
				case 0:
					in3S=1;

					solve();
					break;
				case 1:
					in3S=2;
					solve();
					break;
				case 2:
					in3S=3;
					solve();
					break;
				}	
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		in4sp.setAdapter(adapter2);
		in4sp.setSelection(2);
		in4sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				String[] items = getResources().getStringArray(R.array.mat_lg_type);
				in4hint = items[position];
				switch (position) {
				case 0:
					in4S=1;

					solve();
					break;
				case 1:
					in4S=2;

					solve();
					break;
				case 2:
					in4S=3;

					solve();
					break;
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Binds the toolbar actions (save, share, copy, calculator, clear, back) and the save bottom
	 * sheet, then reads the subscription state.
	 */
	private void initUiButtons() {
		ivSave = findViewById(R.id.ivSave);
		ivShare = findViewById(R.id.ivShare);
		ivCopy = findViewById(R.id.ivCopy);
		ivCopy.setOnClickListener(view -> copyToClip());
		ivShare.setOnClickListener(view -> share());
		ivSave.setOnClickListener(view -> {
			super.showSaveFragment();
			IgluApp.addEvent("calc_func", "save_result", "try_plitki_kolvo");
		});
		calcFunctionView = findViewById(R.id.function_view);
		ftInfoBtn = findViewById(R.id.ftInfoBtn);
		ftInfoBtn.setOnClickListener(view -> hp.footsDialogShow(this));
		measureLayout = findViewById(R.id.measureLayout);
		metricSwitch = findViewById(R.id.metricSwitch);
		metricSwitch.setOnClickListener(view -> changeMetric());
		tvSystemMetr = findViewById(R.id.tvSystemMetr);
		tvSystemImp = findViewById(R.id.tvSystemImp);
		metricParams = findViewById(R.id.metricParams);
		footParams = findViewById(R.id.footParams);
		usInfoCont = findViewById(R.id.usInfoCont);
		ivCalcBtn = findViewById(R.id.ivCalcBtn);
		ivCalcBtn.setOnClickListener(view -> {
			Intent intent = new Intent(this, Calculator.class);
			startActivity(intent);
		});
		ivClearBtn = findViewById(R.id.ivClearBtn);
		ivClearBtn.setOnClickListener(view -> clean());
		showBtns = findViewById(R.id.showBtns);
		showBtns.setOnClickListener(view -> super.showFunctionView());
		backBtn = findViewById(R.id.back_btn);
		backBtn.setOnClickListener(view -> onBackPressed());
		backView = findViewById(R.id.backView);
		backView.setOnClickListener(view -> super.hideBottomSheet());
		save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
		saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
		super.setupSaveSheet();
		purchaseNotCont = findViewById(R.id.purchase_not_cont);
		purchaseExistCont = findViewById(R.id.purchase_exist_cont);
		purchaseTryBtn = findViewById(R.id.purchase_try_btn);
		purchaseActiveName = findViewById(R.id.purchase_active_name);
		setupSubsPrefs();
	}

	/**
	 * Metric calculation. It parses the four lengths, converts them to mm and counts tiles per
	 * side with ceilings. It then applies seams, offcut reuse and the cut allowance to count, and
	 * writes the summary, cost, surplus percentage and offcut hint to result.
	 */
	private void solve()
	{
		resObject.simpleClean();
		result.setText("");
		saveInput = "";
		share = "";
		result.setText("");

		// If any dimension is empty, the run stops with all outputs already cleared, so a
		// half-filled form shows nothing.
		if (in1.length()==0|in2.length()==0|in3.length()==0|in4.length()==0) return;

		mil = 1000000;
		// Text that is not a number, such as a lone ".", also ends the run silently.
		try {
			tileLength = Double.parseDouble(in1.getText().toString());
			tileWidth = Double.parseDouble(in2.getText().toString());
			roomLength = Double.parseDouble(in3.getText().toString());
			roomWidth = Double.parseDouble(in4.getText().toString());
		} catch (NumberFormatException e) {
			return;
		}

		//Конвертируем единицы измерения
		conversion();

		//Считаем площадь
		area=roomLength*roomWidth/mil;
		//Рассчитываем реальное количесвто плиток в длину, ширину и в целом
		countL = roomLength/tileLength;
		countW = roomWidth/tileWidth;
		// With 300 × 300 mm tiles: countL = 10.33 and countW = 6.67, so count = 11 × 7 = 77.
		count=Math.ceil(countL)*Math.ceil(countW);
		unitarea=tileLength*tileWidth/mil*count;

		// The seam width in in5 is taken in mm and added to each tile side, so the counts are
		// redone on the larger tile-plus-seam pitch.
		if (ZAZORS){
			if (in5.length()!=0) {
				seamWidth = Double.parseDouble(in5.getText().toString());
				tileLength = tileLength+seamWidth;
				tileWidth = tileWidth+seamWidth;

				countL = roomLength/tileLength;
				countW = roomWidth/tileWidth;
				count=Math.ceil(countL)*Math.ceil(countW);
			}
		}

		// Example: 11 - 10.33 = 0.67 along the length and 7 - 6.67 = 0.33 along the width.
		koffL=Math.ceil(countL)-countL;
		koffW=Math.ceil(countW)-countW;

		// Offcut reuse assumes a cut piece whose unused part is over half a tile can supply
		// another edge piece, so an edge row costs half as many tiles. If both remainders are at
		// most 0.5, or either is exactly 0.5, no branch applies and count keeps its ceiling value.
		if (USEOBR) {
			if (koffL>0.5&koffW>0.5) {
				count=Math.floor(countL)*Math.floor(countW)+Math.ceil(countW)/2+Math.ceil(countL)/2;
			}
			// Example: 10 × 7 + 6 / 2 = 73 tiles instead of 77.
			if (koffL>0.5&koffW<0.5) {
				count=Math.floor(countL)*Math.ceil(countW)+Math.floor(countW)/2;
			}
			if (koffW>0.5&koffL<0.5) {
				count=Math.floor(countW)*Math.ceil(countL)+Math.floor(countL)/2;
			}
		}
		// tileLength and tileWidth still include any seam here, so this area uses the
		// tile-plus-seam size. Example: 0.09 m² × 73 = 6.57 m².
		unitarea=tileLength*tileWidth/mil*count;

		// The first summary shows the count before the allowance. The second shows it after. If
		// cuts are on but the percentage is empty, neither summary is written.
		if (CUTS) {
			if (in6.length()!=0) {
				//Считаем подрезы
				cutPercent = Double.parseDouble(in6.getText().toString());

				result.setText(getString(R.string.kolvoplitki_result1, formatOneDecimal.format(area), formatTwoDecimals.format(count), formatTwoDecimals.format(Math.ceil(unitarea)), formatTwoDecimals.format(unitarea)));
				// Example: 10% on 73 tiles gives ceil(1.1 × 73) = ceil(80.3) = 81.
				count=Math.ceil((cutPercent/100+1)*count);			
				unitarea=tileLength*tileWidth/mil*count;
				result.append(getString(R.string.kolvoplitki_result2, formatInteger.format(count), formatOneDecimal.format(unitarea)));
			}
		}
		else {
			result.setText(getString(R.string.kolvoplitki_result1, formatOneDecimal.format(area), formatTwoDecimals.format(count), formatTwoDecimals.format(Math.ceil(unitarea)), formatTwoDecimals.format(unitarea)));
		}

		// costForSave is reset at the start of each run, so a price from an earlier run is never
		// saved once its field or option is gone.
		if (COSTS){
			costForSave = "0";
			//Если считаем стоимость мкв.
			if (COSTTYPE==1&in7.length()!=0) {
				unitPrice = Double.parseDouble(in7.getText().toString());
				// Area pricing buys whole square metres. Example: ceil(6.57) = 7 m² × 500 = 3500.
				cost1=Math.ceil(unitarea)*unitPrice;
				costForSave = String.valueOf(cost1);
				result.append(getString(R.string.kolvoplitki_result4, formatOneDecimal.format(cost1), valute, String.valueOf(Math.ceil(unitarea))));
			}
			//Если считаем стоимость штука
			if ((COSTTYPE==2)&(in7.length()!=0)) {
				unitPrice = Double.parseDouble(in7.getText().toString());
				// Per-piece pricing multiplies the final count, which may be fractional after
				// offcut reuse, rounded up.
				cost2=Math.ceil(count)*unitPrice;//формула расчёта
				costForSave = String.valueOf(cost2);
				result.append(getString(R.string.kolvoplitki_result5, formatInteger.format(cost2), valute, String.valueOf(Math.ceil(count))));
			}
		}
		else {
			costForSave = "0";
		}

		//выводим % запаса
		procent=((unitarea/area)*100)-100;
		if (procent>=0) {
			result.append(getString(R.string.kolvoplitki_result3, formatOneDecimal.format(procent) + "%"));
		}

		// When an edge tile leaves more than half unused and reuse is off, a hint about using
		// offcuts is appended.
		if (koffL>0.5|koffW>0.5){
			if (!USEOBR){
				result.append(getString(R.string.kolvoplitki_obresuse));
			}
		}

		// The input summary repeats each raw value with its unit label. It is what the save
		// feature stores as input and what share prefixes to the result.
		saveInput = getString(R.string.kolvoplitki_input, in1.getText().toString(),in1hint,in2.getText().toString(),in2hint,in3.getText().toString(),in3hint,in4.getText().toString(),in4hint);
		if (in5.length()!=0){
			saveInput += "\n" + getString(R.string.kolvoplitki_input2, in5.getText().toString(), getString(R.string.hint_mm));
		}
		if (in6.length()!=0){
			saveInput += "\n" + getString(R.string.kolvoplitki_input3,  in6.getText().toString()+"%");
		}
		if (COSTS){
			if (COSTTYPE==1&in7.length()!=0){
				saveInput += "\n" + getString(R.string.kolvoplitki_input4, in7.getText().toString(), valute);
			}
			if (COSTTYPE==2&in7.length()!=0){
				saveInput += "\n" + getString(R.string.kolvoplitki_input5, in7.getText().toString(), valute);
			}
		}

		resObject.setObjCost(costForSave);
		// share is rebuilt on every run, so it always matches the text shown in result.
		share = saveInput + "\n" + result.getText().toString();
	}

	/**
	 * Imperial counterpart of solve. It reads fin1–fin5 instead of in1–in5, divides by 144 to
	 * report ft², and prices with COSTTYPE 3 and 4. The cut and price fields in6 and in7 are
	 * shared with the metric form.
	 */
	private void solveFoot(){

		resObject.simpleClean();
		result.setText("");
		saveInput = "";
		share = "";

		// Lengths are converted before the empty check below, so the converter receives empty
		// strings too.
		tileLength = ac.converter(fin1.getText().toString(), fin1);
		tileWidth = ac.converter(fin2.getText().toString(), fin2);
		roomLength = ac.converter(fin3.getText().toString(), fin3);
		roomWidth = ac.converter(fin4.getText().toString(), fin4);

		// Unlike solve, empty fields put an error message in result instead of leaving it blank.
		if (fin1.getText().toString().equals("")|fin2.getText().toString().equals("")|
				fin3.getText().toString().equals("")|fin4.getText().toString().equals("")) {
			result.setText(R.string.error_empty_fields);
			return;
		}

		//Считаем площадь
		area=roomLength*roomWidth;
		// 144 is the number of square inches in a square foot. The surplus percentage below is
		// measured against ftarea.
		ftarea=(float)(roomLength*roomWidth/144);
		//Рассчитываем реальное количесвто плиток в длину, ширину и в целом
		countL = roomLength/tileLength;
		countW = roomWidth/tileWidth;
		count=Math.ceil(countL)*Math.ceil(countW);
		unitarea=tileLength*tileWidth*count/144;

		// The seam text in fin5 goes through the same converter as the lengths, so its default of
		// 0.08" is read like the other dimensions.
		if (ZAZORS){
			if (fin5.length()!=0) {
				seamWidth = ac.converter(fin5.getText().toString());
				tileLength = tileLength+seamWidth;
				tileWidth = tileWidth+seamWidth;

				countL = roomLength/tileLength;
				countW = roomWidth/tileWidth;
				count=Math.ceil(countL)*Math.ceil(countW);
			}
		}

		// The remainder and offcut rules match solve exactly, so the same tile layout gives the
		// same count in either unit system.
		koffL=Math.ceil(countL)-countL;
		koffW=Math.ceil(countW)-countW;

		if (USEOBR) {
			if (koffW>0.5&koffL>0.5) {
				count=Math.floor(countL)*Math.floor(countW)+Math.ceil(countW)/2+Math.ceil(countL)/2;
			}
			if (koffL>0.5&koffW<0.5) {
				count=Math.floor(countL)*Math.ceil(countW)+Math.floor(countW)/2;
			}
			if (koffW>0.5&koffL<0.5) {
				count=Math.floor(countW)*Math.ceil(countL)+Math.floor(countL)/2;
			}
		}
		unitarea=tileLength*tileWidth*count/144;

		if (CUTS) {
			if (in6.length()!=0) {
				//Считаем подрезы
				cutPercent = Double.parseDouble(in6.getText().toString());

				result.setText(getString(R.string.kolvoplitki_result1_amer, formatOneDecimal.format(ftarea), formatTwoDecimals.format(count), String.valueOf(Math.ceil(unitarea)),formatTwoDecimals.format(unitarea)));
				// Same rounding as the metric path: the allowance is applied, then rounded up to
				// whole tiles.
				count=Math.ceil((cutPercent/100+1)*count);
				unitarea=tileLength*tileWidth*count/144;
				result.append(getString(R.string.kolvoplitki_result2_amer,formatInteger.format(count), formatOneDecimal.format(unitarea)));
			}
		}
		else {
			result.setText(getString(R.string.kolvoplitki_result1_amer, formatOneDecimal.format(ftarea), formatTwoDecimals.format(count), String .valueOf(Math.ceil(unitarea)),formatTwoDecimals.format(unitarea)));
		}

		if (COSTS){
			costForSave = "0";
			//Если считаем стоимость за площадь
			if (COSTTYPE==3&in7.length()!=0) {
				unitPrice = Double.parseDouble(in7.getText().toString());
				cost1=Math.ceil(unitarea)*unitPrice;
				costForSave = String.valueOf(cost1);
				result.append(getString(R.string.kolvoplitki_result4_amer, formatOneDecimal.format(cost1), valute, String.valueOf(Math.ceil(unitarea))));
			}
			//Если считаем стоимость штука
			if ((COSTTYPE==4)&(in7.length()!=0)) {
				unitPrice = Double.parseDouble(in7.getText().toString());
				cost2=Math.ceil(count)*unitPrice;//формула расчёта
				costForSave = String.valueOf(cost2);
				result.append(getString(R.string.kolvoplitki_result5, formatInteger.format(cost2), valute, String.valueOf(Math.ceil(count))));
			}
		}
		else {
			costForSave = "0";
		}

		//выводим % запаса
		procent=((unitarea/ftarea)*100)-100;
		if (procent>=0) {
			result.append(getString(R.string.kolvoplitki_result3, formatOneDecimal.format(procent) + "%"));
		}

		if (koffL>0.5|koffW>0.5){
			if (!USEOBR){
				result.append(getString(R.string.kolvoplitki_obresuse));
			}
		}

		// ftHint labels every imperial value, including the seam, because the unit is part of the
		// typed text.
		saveInput = getString(R.string.kolvoplitki_input, fin1.getText().toString(), ftHint, fin2.getText().toString(), ftHint, fin3.getText().toString(), ftHint, fin4.getText().toString(), ftHint);
		if (fin5.length()!=0){
			saveInput += "\n" + getString(R.string.kolvoplitki_input2, fin5.getText().toString(), ftHint);
		}
		if (in6.length()!=0){
			saveInput += "\n" + getString(R.string.kolvoplitki_input3, in6.getText().toString()+"%");
		}
		if (COSTS){
			if (COSTTYPE==3&in7.length()!=0){
				saveInput += "\n" + getString(R.string.kolvoplitki_input4, in7.getText().toString(), valute);
			}
			if (COSTTYPE==4&in7.length()!=0){
				saveInput += "\n" + getString(R.string.kolvoplitki_input5, in7.getText().toString(), valute);
			}
		}

		resObject.setObjCost(costForSave);
		share = saveInput + "\n" + result.getText().toString();
	}

	/**
	 * Creates the shared helpers and resObject, and reads the currency preference (default "руб")
	 * used in cost lines and saves.
	 */
	private void startSetup() {
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences((this));
		valute = sPref.getString("valute", "руб");
		hp = new Helpfull();
		ms = new MainSolve();
		ac = new NewAmericanConverter();
		resObject = new ResObject();
	}

	/**
	 * Shows or hides the price inputs, then recalculates so the cost lines appear or disappear at
	 * once.
	 */
	private void costChoose(){
		if (costSwitch.isChecked()){
			COSTS = true;
			costlayout.setVisibility(View.VISIBLE);
		}
		else {
			COSTS = false;
			costlayout.setVisibility(View.GONE);
		}
		if (FOOTRUN) solveFoot(); else solve();
	}

	private void cutChoose(){
		if (cutSwitch.isChecked()){
			CUTS = true;
			cutlay.setVisibility(View.VISIBLE);
			// Turning cuts on fills in a 10% allowance, which itself triggers recalculation
			// through the text watcher path if in6 is watched. The explicit run below covers the
			// switch change either way.
			in6.setText("10");
		}
		else {
			CUTS = false;
			cutlay.setVisibility(View.GONE);
		}
		if (FOOTRUN) solveFoot(); else solve();
	}

	/**
	 * Offcut reuse has no inputs of its own. The switch only sets the flag and reruns the
	 * calculation.
	 */
	private void useObres(){
		USEOBR = useObresSwitch.isChecked();
		if (FOOTRUN) solveFoot(); else solve();
	}

	/**
	 * Turning seams on fills a default width: 2 in the metric field or 0.08" in the imperial one.
	 * Turning them off empties the field, so the seam branch is skipped even if the flag is later
	 * set again.
	 */
	private void zazorSwitch(){
		if (zazorSwitch.isChecked()){
			ZAZORS = true;
			zazorlay.setVisibility(View.VISIBLE);
			if (FOOTRUN){
				fin5.setText("0.08\"");
			}
			else {
				in5.setText("2");
			}
		}
		else {
			ZAZORS = false;
			zazorlay.setVisibility(View.GONE);
			if (FOOTRUN){
				fin5.setText("");
			}
			else {
				in5.setText("");
			}
		}
		if (FOOTRUN) solveFoot(); else solve();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (FOOTRUN) {
			solveFoot();
		}
		else {
			solve();
		}
	}

	@Override
	public void onBackPressed() {
		if( mCustomKeyboard.isCustomKeyboardVisible() )
			mCustomKeyboard.hideCustomKeyboard();
		else finish();
	}

	@Override
	public void changeMetric(){
		super.changeMetric();
		try {
			if (metricSwitch.isChecked()){
				hp.fadeout(this, stdlay2);
				hp.fadeout(this, stdlay3);
				hp.fadein(this, footlay2);
				hp.fadein(this, footlay3);
				costchooselayout.setVisibility(View.GONE);
				ftcostchooselayout.setVisibility(View.VISIBLE);
			}
			else {
				hp.fadeout(this, footlay2);
				hp.fadeout(this, footlay3);
				hp.fadein(this, stdlay2);
				hp.fadein(this, stdlay3);
				ftcostchooselayout.setVisibility(View.GONE);
				costchooselayout.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public ResObject checkResult() {
		resObject.setObjImage("plitka_count");
		resObject.setObjTitle(getString(R.string.plitki_title));
		resObject.setDate(hp.time());
		if(result.getText().toString().length()!=0){
			resObject.setObjInput(saveInput);
			resObject.setObjResult(result.getText().toString());
			resObject.setValute(valute);
		}
		else {
			Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
		}
		return resObject;
	}

	@Override
	public void clean(){
		in1.setText("");
		in2.setText("");
		in3.setText("");
		in4.setText("");
		fin1.setText("");
		fin2.setText("");
		fin3.setText("");
		fin4.setText("");
		result.setText("");
		costForSave = "0";
		share = "";
	}

	/**
	 * Example: 30 with code 2 (cm) becomes 300 mm. 0.3 with code 1 (m) also becomes 300.
	 */
	public void conversion() {
		//1m, 2cm, 3mm
		if (in1S==1) tileLength=tileLength*1000;
		if (in1S==2) tileLength=tileLength*10;
		if (in2S==1) tileWidth=tileWidth*1000;
		if (in2S==2) tileWidth=tileWidth*10;
		if (in3S==1) roomLength=roomLength*1000;
		if (in3S==2) roomLength=roomLength*10;
		if (in4S==1) roomWidth=roomWidth*1000;
		if (in4S==2) roomWidth=roomWidth*10;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
							  int count) {
	}
	@Override
	public void afterTextChanged(Editable s) {
		if (FOOTRUN){
			solveFoot();
		}
		else {
			solve();
		}
	}
}
