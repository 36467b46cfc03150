/*
 * Computes a concrete strip foundation laid out as an outer rectangle with one inner cross wall,
 * in either metric or imperial units. Each text change goes through afterTextChanged, which picks
 * solve() or solveFoot() by FOOTRUN. Both solvers fill the result view, the saveInput string and
 * the share text. They also set the cost on resObject, which checkResult() completes and returns
 * when the user saves. The metric switch clears every field and flips FOOTRUN, and the four unit
 * spinners set the divisors that conversion() applies to the metric inputs.
 */
package calculate.willmaze.ru.build_calculate.Fundaments;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class FundLentaX2 extends CalcActivity implements TextWatcher {
	// 1-длина, 2-ширина, 3-глубина, 4-тр, 5-цена 1 куб.м.
	private EditText in1,in2,in3,in4,in5;
	/**
	 * Imperial inputs in the same order as in1..in5, read only by solveFoot().
	 */
	private EditText fin1,fin2,fin3,fin4,fin5;
	TextView mon,mon2;
	Spinner in1sp, in2sp, in3sp, in4sp;
	private FirebaseAnalytics firebaseAnalytics;
	// переменные в которых находятся данные что вводил пользователь
	float a, b, c, d, e, k;
	/**
	 * Pounds-to-kilograms factor, used to give the imperial weight in kg as well.
	 */
	float lbkg=0.45359236F;
	/**
	 * Intermediate and final values of solveFoot(), kept as fields and overwritten on every run.
	 */
	float kg, bcost, ftvol, ydvol, bweig, earth, area, outperim, sidearea, areafull, areain, iin, iout, ipr, l;
	/**
	 * Metric cost, reset to 0 when no price is entered so the saved cost never carries over from a
	 * previous input.
	 */
	double cn; public String valute;
	//преобразования
	double in1S, in2S, in3S, in4S;
	//сами буквы, для сохранения
	String in1hint, in2hint, in3hint, in4hint, saveInput;
	/**
	 * Selects the solver for text changes and onResume; false means metric.
	 */
	Boolean FOOTRUN = false;
	// преобразователь, округлитель
	NumberFormat NK, SK;
	// вывод результата
	TextView result;
	private ImageView backBtn;
	private ResObject resObject;

	private CardView usSendBtn;
	private LinearLayout save_bottom_sheet;

	/**
	 * Scales the metric inputs in place by their spinner code: code 2 divides by 100, code 3 by
	 * 1000, and code 1 or the unset 0 leaves the value as typed. For example, depth 160 with in3S
	 * == 2 becomes 1.6. It must run right after parsing and only once per solve, since a second
	 * call would divide again.
	 */
	private void conversion() {
		if (in1S == 2) {a = a / 100;}
		if (in1S == 3) {a = a / 1000;}
		if (in2S == 2) {b = b / 100;}
		if (in2S == 3) {b = b / 1000;}
		if (in3S == 2) {c = c / 100;}
		if (in3S == 3) {c = c / 1000;}
		if (in4S == 2) {d = d / 100;}
		if (in4S == 3) {d = d / 1000;}
	}
	private void debugConfig() {
        in2.setText("12");
        in1.setText("8");
        in3.setText("160");
        in4.setText("50");
        in5.setText("4600");
    }

	private void initUiButtons() {
		ivSave = findViewById(R.id.ivSave);
		ivShare = findViewById(R.id.ivShare);
		ivCopy = findViewById(R.id.ivCopy);
		ivCopy.setOnClickListener(view -> {
			copyToClip();
		});
		ivShare.setOnClickListener(view -> {
			share();
		});
		ivSave.setOnClickListener(view -> {
			showSaveFragment();
		});

		usInfoCont = findViewById(R.id.usInfoCont);
		usSendBtn = findViewById(R.id.usSendBtn);
		usSendBtn.setOnClickListener(view -> {
			hp.dev_email_measure(this);
		});
		measureLayout = findViewById(R.id.measureLayout);
		metricSwitch = findViewById(R.id.metricSwitch);
		metricSwitch.setOnClickListener(view -> {
			changeMetric();
		});
		tvSystemMetr = findViewById(R.id.tvSystemMetr);
		tvSystemImp = findViewById(R.id.tvSystemImp);
		calcFunctionView = findViewById(R.id.function_view);
		footParams = findViewById(R.id.footParams);
		metricParams = findViewById(R.id.metricParams);
		ftInfoBtn = findViewById(R.id.ftInfoBtn);
		ftInfoBtn.setOnClickListener(view -> {
			hp.footsDialogShow(this);
		});
		ivCalcBtn = findViewById(R.id.ivCalcBtn);
		ivCalcBtn.setOnClickListener(view -> {
			startActivity(new Intent(this, Calculator.class));
		});
		ivClearBtn = findViewById(R.id.ivClearBtn);
		ivClearBtn.setOnClickListener(view -> {
			clean();
		});
		showBtns = findViewById(R.id.showBtns);
		showBtns.setOnClickListener(view -> {
			super.showFunctionView();
		});
		backBtn =findViewById(R.id.back_btn);
		backBtn.setOnClickListener(view -> {
			onBackPressed();
		});
		// save
		backView = findViewById(R.id.backView);
		backView.setOnClickListener(view -> {
			hideBottomSheet();
		});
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
	 * Starts by clearing resObject, result, saveInput and share, so an incomplete or unparsable
	 * input leaves nothing stale to save or share.
	 */
	private void solve() {
		resObject.simpleClean();
		result.setText("");
		saveInput = "";
		share = "";
		//если одно из полей пустое
		if (in1.length() == 0 | in2.length() == 0 | in3.length() == 0 | in4.length() == 0){
			result.setText("");
		} else {
			try {
				a = Float.parseFloat(in1.getText().toString());
				b = Float.parseFloat(in2.getText().toString());
				c = Float.parseFloat(in3.getText().toString());
				d = Float.parseFloat(in4.getText().toString());
				if (in5.length() != 0) Float.parseFloat(in5.getText().toString());
			} catch (NumberFormatException ex) {
				// Leaves the cleared state as it is, so text that is not a number yet (for example
				// "." alone) produces no output.
				return;
			}
			conversion();
			//площадь отсека
			iin = ((a-d*2)*(b-d*2));
			iout = (a*b);
			ipr = ((a-d*2)*d);
			//периметр
			l = (a*2+b*2);
			// Footprint of the walls: outer area minus the hollow plus the cross wall. With a = 8,
			// b = 12, d = 0.5: iout = 96, iin = 7 * 11 = 77, ipr = 3.5, so ob = 22.5.
			double ob = iout - iin + ipr;
			// Weight is volume ob * c times 2400. With c = 1.6 that is 36 * 2400 = 86400. Pressure
			// divides by 10000 * ob, so ob cancels: 86400 / 225000 = 0.384, which depends only on
			// c.
			double weight = ob*c*2400;
			double pressure = weight/(10000*ob);
			k = (float) pressure;

			result.setText(ms.spaceFix(getString(R.string.lent_result, NK.format(ob), NK.format(l*c), NK.format(ob*c),
					NK.format(l),NK.format(weight),SK.format(k))));


			//если были данные о цене
			if (in5.length()!=0){
				// Cost is the entered price times the volume ob * c. For example, 4600 * 36 =
				// 165600.
				cn = Float.parseFloat(in5.getText().toString()) * ob * c;
				result.append(ms.spaceFix(getString(R.string.lent_valute_result, NK.format(cn), valute)));
			} else{
				cn = 0;
			}

			resObject.setObjCost(ms.nF(Double.valueOf(cn), 1));
			// Stores the raw typed text with the selected unit names, not the converted values, so
			// a saved entry shows what the user typed.
			saveInput =  getString(R.string.lent_input,
					in1.getText().toString(), in1hint,
					in2.getText().toString(), in2hint,
					in3.getText().toString(), in3hint,
					in4.getText().toString(), in4hint,
					in5.getText().toString(), valute);
			share = saveInput + "\n" + result.getText().toString();
		}
	}
	/**
	 * Imperial counterpart of solve(). It reads values through the converter and divides every
	 * value by 12, and it reports an empty field as an error message instead of a blank result.
	 */
	private void solveFoot() {
		resObject.simpleClean();
		result.setText("");
		saveInput = "";
		share = "";
		//конвертация
		a = ac.converter(fin1.getText().toString(),fin1);
		b = ac.converter(fin2.getText().toString(),fin2);
		c = ac.converter(fin3.getText().toString(), fin3);
		d = ac.converter(fin4.getText().toString(), fin4);
		//если одно из полей пустое
		if (fin1.getText().toString().equals("") | fin2.getText().toString().equals("") | fin3.getText().toString().equals("")| fin4.getText().toString().equals("")) {
			result.setText(R.string.error_empty_fields);
		} else {
			// An empty price becomes "0" with the cursor placed after it, so the parse below
			// always gets a number.
			if (fin5.getText().toString().equals("")){
				fin5.setText("0");
				fin5.setSelection(1);
			}

			e = Float.parseFloat(fin5.getText().toString());
			//подсчет
			areain = ((a/12-2*d/12)*(b/12-2*d/12)-(a/12-2*d/12)*(d/12));
			areafull = ((a/12)*(b/12));
			area = areafull - areain;
			// (a + b) / 6 equals 2 * (a/12 + b/12), the outer perimeter. The sample gives 40, and
			// with c = 24 the side area is 2 * 40 = 80.
			outperim =  ((a+b)/6);
			sidearea = ((c/12)*(outperim));
			// For the sample, ftvol = 42 * 2 = 84 and ydvol = 84 / 27 ≈ 3.111.
			ftvol = area*(c/12);
			ydvol = ftvol/27;

			// The sample gives weight ≈ 3.111 * 4057 ≈ 12622 and kg ≈ 5725. Load is weight over
			// area * 144, that is 12622 / 6048 ≈ 2.087.
			bweig = ydvol*4057;
			kg =bweig*lbkg;
			earth = (bweig)/(area*144);

			result.setText(ms.spaceFix(getString(R.string.lent_result_amer,
					NK.format(area),
					NK.format(sidearea),
					NK.format(ydvol),
					NK.format(ftvol),
					NK.format(ydvol/1.308),
					NK.format(outperim),
					NK.format(bweig),
					NK.format(kg),
					SK.format(earth))));
			//если была введена цена

			if (fin5.length()>0){
				e = Float.parseFloat(fin5.getText().toString());
				// Imperial cost is the price times ydvol, not ftvol.
				bcost = e*ydvol;
				result.append(ms.spaceFix(getString(R.string.lent_valute_result, NK.format(bcost), valute)));
				resObject.setObjCost(ms.nF(Float.valueOf(bcost), 1));
			} else {
				resObject.setObjCost("0");
			}
			// Unlike the metric case, the unit labels are empty strings and the price text is
			// whatever fin5 holds after the "0" fill-in.
			saveInput =  getString(R.string.lent_input,
					fin1.getText().toString(), "",
					fin2.getText().toString(), "",
					fin3.getText().toString(), "",
					fin4.getText().toString(), "",
					fin5.getText().toString(), valute);
			share = saveInput + "\n" + result.getText().toString();
        }
	}

	private void startSetup() {
	    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        hp = new Helpfull();
		ms = new MainSolve();
		ac = new NewAmericanConverter();
		resObject = new ResObject();
    }

	/**
	 * Every watched field lands here, and FOOTRUN routes it to the solver for the visible input
	 * set.
	 */
	public void afterTextChanged(Editable s) {
		if (FOOTRUN){
			solveFoot();
		}else{
			solve();
		}
	}
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void changeMetric() {
		// When switching to imperial, clean() runs before FOOTRUN becomes true. When switching
		// back, FOOTRUN is cleared first, so any recalculation fired by clearing uses the metric
		// solver in both directions. Exceptions are only printed, so a failure part way can leave
		// FOOTRUN and the visible layout out of step.
		super.changeMetric();
        try {
            if (metricSwitch.isChecked()) {
                clean();
                hp.footUiChange(this, true, footParams, metricParams);
                FOOTRUN = true;
                IgluApp.addEvent("solve_param", "foot_func", "switch_done");
            } else {
                FOOTRUN = false;
                clean();
                hp.footUiChange(this, false, footParams, metricParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	@Override
	public ResObject checkResult() {
		// Image, title and date are written even when the method then refuses. Callers must handle
		// the null return that comes with the toast.
		resObject.setObjImage("fundlentax2");
		resObject.setObjTitle(getString(R.string.lent_title2));
		resObject.setDate(hp.time());
		if (saveInput != null && saveInput.length()!=0) {
			resObject.setObjInput(saveInput);
			resObject.setObjResult(result.getText().toString());
			resObject.setValute(valute);

			return resObject;
		} else{
			Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
		}
		return null;
	}
	@Override
	public void clean() {
		result.setText("");
		in1.setText("");
		in2.setText("");
		in3.setText("");
		in4.setText("");
		in5.setText("");
		fin1.setText("");
		fin2.setText("");
		fin3.setText("");
		fin4.setText("");
		fin5.setText("");
		share = "";
	}
	@Override
	public void onBackPressed (){
		// A first back press only hides the custom keyboard, and a later one closes the screen.
		if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard(); else
			this.finish();
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_lenta_x2);
		// startSetup must come first because ms is used by the ms.tw calls below, and hp and ms
		// are used by the button handlers and solvers.
		startSetup();
		initUiButtons();

        // The custom keyboard is attached only to the imperial fields. The metric fields keep the
        // system keyboard.
        mCustomKeyboard = new InputKeyboard (this, R.id.keyboardview, R.xml.ftkbd);
        mCustomKeyboard.registerEditText(R.id.fin1);
        mCustomKeyboard.registerEditText(R.id.fin2);
        mCustomKeyboard.registerEditText(R.id.fin3);
        mCustomKeyboard.registerEditText(R.id.fin4);
        mCustomKeyboard.registerEditText(R.id.fin5);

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
		result = findViewById(R.id.result);
		// SK keeps three fraction digits and is used only for the pressure or load figure. NK
		// rounds everything else to one digit.
		SK = NumberFormat.getInstance();
		//необходимо, чтоб значения были более полными
		SK.setMaximumFractionDigits(3);
		NK = NumberFormat.getInstance();
		NK.setMaximumFractionDigits(1);
		//отображение правильной валюты из настроек
		mon = findViewById(R.id.mon);
		mon2 = findViewById(R.id.mon2);
		// The currency label comes from the "valute" preference, falling back to "руб". It is read
		// once here, so a change made elsewhere shows only after the screen is recreated.
		valute = PreferenceManager.getDefaultSharedPreferences(this).getString("valute", "руб");
		mon.setText(valute);
		mon2.setText(valute);
		//спиннеры для преобразования
		in1sp = findViewById (R.id.in1sp);
		in2sp = findViewById (R.id.in2sp);
		in3sp = findViewById (R.id.in3sp);
		in4sp = findViewById (R.id.in4sp);

		setupMeasure();

		// One adapter and one string array serve all four spinners. Position 0, 1 or 2 maps to the
		// code 1, 2 or 3 that conversion() reads, and the chosen text becomes the unit label in
		// saveInput.
		final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.mat_lg_type, R.layout.helvspinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // Layout для открытого Spinner
		//адаптер для 2 спиннера
		in2sp.setAdapter(adapter);
		in2sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {

				String[] choose = getResources().getStringArray(R.array.mat_lg_type);
				in2hint = choose[selectedItemPosition];
				switch (selectedItemPosition) {
					case 0: in2S = 1; solve(); break;
					case 1: in2S = 2; solve(); break;
					case 2: in2S = 3; solve(); break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		//адаптер для 1 спиннера
		in1sp.setAdapter(adapter);
		in1sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
				String[] choose = getResources().getStringArray(R.array.mat_lg_type);
				in1hint = choose[selectedItemPosition];
				switch (selectedItemPosition) {
					case 0: in1S = 1; solve(); break;
					case 1: in1S = 2; solve(); break;
					case 2: in1S = 3; solve(); break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		//адаптер для 3 спиннера
		in3sp.setAdapter(adapter);
		// Depth and thickness default to the second entry, code 2, so typed values such as 160 and
		// 50 are divided by 100.
		in3sp.setSelection(1);
		in3sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
				String[] choose = getResources().getStringArray(R.array.mat_lg_type);
				in3hint = choose[selectedItemPosition];
				switch (selectedItemPosition) {
					case 0: in3S = 1; solve(); break;
					case 1: in3S = 2; solve(); break;
					case 2: in3S = 3; solve(); break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		//адаптер для 4 спиннера
		in4sp.setAdapter(adapter);
		in4sp.setSelection(1);
		in4sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
				String[] choose = getResources().getStringArray(R.array.mat_lg_type);
				in4hint = choose[selectedItemPosition];
				switch (selectedItemPosition) {
					case 0: in4S = 1; solve(); break;
					case 1: in4S = 2; solve(); break;
					case 2: in4S = 3; solve(); break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}
	@Override
	public void onResume(){
		// Runs after the UI is rebuilt or resumed, so the result view and saveInput match the
		// current field contents before any save.
		super.onResume();
            // Recomputes with the solver of the active unit system, chosen by FOOTRUN.
            if (FOOTRUN) {
                solveFoot();
            } else {
                solve();
            }
    }
}
