/*
 * Computes how many lining boards and packs cover an area, and what they cost, recalculating after
 * every edit of the input fields. onCreate must run startSetup first, because it creates the
 * helper objects (ms, hp) that the field registration and initUiButtons then use. Each edit
 * reaches afterTextChanged, which calls solve; solve reads the fields and writes the formatted
 * answer into result, while clean empties them all. The currency label comes from the "valute"
 * preference, defaulting to "руб".
 */
package calculate.willmaze.ru.build_calculate.Materials;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.Dialogs.dialog_vagonki_kolvo;
import calculate.willmaze.ru.build_calculate.Dialogs.dialog_vagonki_kolvo2;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.NewAmericanConverter;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class VagonkiKolvo extends CalcActivity implements TextWatcher {
	
	NumberFormat priceFormat, preciseFormat;
	private DialogFragment imagen, imagen2;
	private EditText in1, in2, in4, in5, in6, in7, in8;
	public String valute;
	TextView result, mon;
	private String saveInput;
	private ImageButton butitog, butres, butfoto, butfoto2;
	NumberFormat integerFormat;
	private LinearLayout save_bottom_sheet;
	private TextView nonImpInfo;
	private FirebaseAnalytics firebaseAnalytics;
	private ImageView backBtn;

	@Override
	protected void onCreate(Bundle b) {
	    super.onCreate(b);
	    setContentView(R.layout.vagonki_kolvo);

	    startSetup();
	    initUiButtons();

	    butitog = findViewById(R.id.butitog);
	    butres = findViewById(R.id.butres);
	    butfoto = findViewById(R.id.butfoto);
	    butfoto2 = findViewById(R.id.butfoto2);
        imagen = new dialog_vagonki_kolvo();
        imagen2 = new dialog_vagonki_kolvo2();
        

        
        in1 = findViewById(R.id.in1);
        ms.tw(in1, this);
        in2 = findViewById(R.id.in2);
        ms.tw(in2, this);
        in4 = findViewById(R.id.in4);
        ms.tw(in4, this);
        in5 = findViewById(R.id.in5);
        ms.tw(in5, this);
        in6 = findViewById(R.id.in6);
        ms.tw(in6, this);
        in7 = findViewById(R.id.in7);
        ms.tw(in7, this);
        in8 = findViewById(R.id.in8);
        ms.tw(in8, this);


        // priceFormat keeps two decimals for area and money, and integerFormat keeps none, so the
        // board and pack counts are shown rounded to whole numbers.
        preciseFormat = NumberFormat.getInstance();
        preciseFormat.setMaximumFractionDigits(3);
        integerFormat = NumberFormat.getInstance();
        integerFormat.setMaximumFractionDigits(0);
        priceFormat = NumberFormat.getInstance();
        priceFormat.setMaximumFractionDigits(2);
        result = findViewById(R.id.result);
        mon = findViewById(R.id.mon);

        // The stored currency string is shown next to the price field and is also added to the
        // cost line by solve.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        valute = sharedPref.getString("valute", "руб");
        mon.setText(valute);

        
    }
    

    /**
     * The result text is cleared after the inputs, so the screen ends with both fields and answer
     * blank.
     */
    @Override
    public void clean() {
        in1.setText("");
        in2.setText("");
        in4.setText("");
        in5.setText("");
        in6.setText("");
        in7.setText("");
        in8.setText("");

        result.setText("");
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Any edit to a watched field triggers a full recomputation from all fields.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		solve();
	}

	/**
	 * The isAdded check together with executePendingTransactions stops a quick second tap from
	 * showing the same dialog twice, because the show commits at once and isAdded becomes true
	 * immediately.
	 */
	public void butfoto(View v) {
        switch(v.getId()) {
        	case R.id.butfoto:
        		if (!imagen.isAdded()) {
        			imagen.show(getFragmentManager(), "dialog_vagonki_kolvo");
        			getFragmentManager().executePendingTransactions();
        		}
        		break;
        }
	}
	
	public void butfoto2(View v) {
        switch(v.getId()) {
        	case R.id.butfoto2:
        	if (!imagen2.isAdded()) {
        		imagen2.show(getFragmentManager(), "dialog_vagonki_kolvo2");
        		getFragmentManager().executePendingTransactions();
        	}
			break;
        }
	}

	private void solve() {
		// Six fields are required; in6, the price, is not, and any blank required field shows the
		// empty-field message instead of a result.
		if (    in1.getText().toString().equals("") ||
				in2.getText().toString().equals("") ||
				in4.getText().toString().equals("") ||
				in5.getText().toString().equals("") ||
				in7.getText().toString().equals("") ||
				in8.getText().toString().equals("")) {
			result.setText(R.string.error_empty_fields);
			return;
		}

		// A blank price is filled with 0 and the cursor is moved to the end, so the cost line then
		// reads zero.
		if (in6.getText().toString().equals("")) { in6.setText("0"); in6.setSelection(in6.getText().length()); }
		
		double h, wigtht, wigtho, heightv, neg, v;
		try {
			h = Double.parseDouble(in1.getText().toString());
			wigtht = Double.parseDouble(in2.getText().toString());
			wigtho = Double.parseDouble(in4.getText().toString());
			heightv = Double.parseDouble(in5.getText().toString());
			neg = Double.parseDouble(in6.getText().toString());
			// The area to cover is the product of the in7 and in8 values.
			v = Double.parseDouble(in7.getText().toString()) * Double.parseDouble(in8.getText().toString());
		} catch (NumberFormatException e) {
			result.setText(R.string.error_empty_fields);
			return;
		}

		// One board's useful area is (in2 minus in4) times in1 in square millimetres, divided by
		// 1,000,000 for square metres; for example (96 − 8) × 3000 = 264000, giving 0.264 m², so a
		// 10 m² area needs 37.88 boards, shown as 38, and with 10 boards per pack 3.79 packs,
		// shown as 4.
		double sr = (wigtht - wigtho) * h;
		sr /= 1000000; //перевод в метрах квадратных
		double skolko = v / sr;
		double sheet = skolko / heightv;

		result.setText(Html.fromHtml(getString(R.string.vagonka_all_result,
				priceFormat.format(v),
				integerFormat.format(skolko),
				integerFormat.format(sheet)
				)));

		// The cost uses the unrounded pack count, so 3.79 packs at 500 shows 1,893.94 rather than
		// the price of 4 whole packs.
		result.append(getString(R.string.some_valute_result, priceFormat.format(sheet * neg), valute));
	}

	/**
	 * Runs before initUiButtons, whose info button calls hp, and before the field setup in
	 * onCreate, which calls ms.
	 */
	private void startSetup() {
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		valute = sharedPref.getString("valute", "руб");

		hp = new Helpfull();
		ms = new MainSolve();
		ac = new NewAmericanConverter();
		resObject = new ResObject();
	}

	private void initUiButtons() {
		ftInfoBtn = findViewById(R.id.ftInfoBtn);
		ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(VagonkiKolvo.this));

		ivCalcBtn = findViewById(R.id.ivCalcBtn);
		ivCalcBtn.setOnClickListener(v -> startActivity(new Intent(VagonkiKolvo.this, Calculator.class)));

		ivClearBtn = findViewById(R.id.ivClearBtn);
		ivClearBtn.setOnClickListener(v -> clean());

		calcFunctionView = findViewById(R.id.function_view);
		showBtns = findViewById(R.id.showBtns);
		showBtns.setOnClickListener(v -> showFunctionView());

		backBtn = findViewById(R.id.back_btn);
		backBtn.setOnClickListener(view -> onBackPressed());

		// When the "metric" preference is "imp", a notice view is shown; solve itself applies no
		// unit conversion, so the inputs are always read as millimetres and square metres.
		try {
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			String units = sharedPref.getString("metric", "si");
			if (units.equals("imp")) {
				nonImpInfo = findViewById(R.id.non_imp_info);
				nonImpInfo.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		//billing
		purchaseNotCont = findViewById(R.id.purchase_not_cont);
		purchaseExistCont = findViewById(R.id.purchase_exist_cont);
		purchaseTryBtn = findViewById(R.id.purchase_try_btn);
		purchaseActiveName = findViewById(R.id.purchase_active_name);
		setupSubsPrefs();
	}

}
