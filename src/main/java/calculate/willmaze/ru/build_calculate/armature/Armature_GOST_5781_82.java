/*
 * Computes rebar length, mass, bar count per tonne and cost for a diameter chosen in a spinner.
 * Choosing an item loads a fixed per-meter mass and cross-section area into two fields, refreshes
 * the info label and runs solve; afterTextChanged and onResume also run solve. solve resets the
 * inherited resObject and share text and then fills the result view, saveInput and the object's
 * cost; checkResult later copies these into the object for saving. startSetup must run before
 * initUiButtons and the field setup, because those use hp, ms and resObject created there.
 */
package calculate.willmaze.ru.build_calculate.armature;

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
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class Armature_GOST_5781_82 extends CalcActivity implements TextWatcher {

  private EditText inf2, inf3, inf4;
  private NumberFormat NK, SK;
  public String valute;
  private TextView result, mon;
  private Spinner spinArm;
  /**
   * Values for the selected diameter. Both stay 0 until the spinner reports a selection, so armin
   * leaves the label unchanged until then.
   */
  private double massPerMeter, crossArea;
  private TextView arminfo;
  /**
   * Text of the selected spinner entry, later placed into the saved input description.
   */
  private String kpv;
  private FirebaseAnalytics firebaseAnalytics;
  private LinearLayout save_bottom_sheet;
  private String saveInput;
  private ImageView backBtn;

  /**
   * Writes both values into the info label with up to three fraction digits. It skips the update
   * while either value is 0, so the label keeps its layout text.
   */
  void armin() {
    if (massPerMeter != 0 && crossArea != 0) {
      arminfo.setText(Html.fromHtml(getString(R.string.arminfo,
          SK.format(massPerMeter),
          SK.format(crossArea))));
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.armature__gost5781_82);
    startSetup();
    initUiButtons();
    inf2 = findViewById(R.id.inf2);
    // Each input is passed to ms.tw together with this activity, which is the TextWatcher whose
    // afterTextChanged reruns solve.
    ms.tw(inf2, this);
    inf3 = findViewById(R.id.inf3);
    ms.tw(inf3, this);
    inf4 = findViewById(R.id.inf4);
    ms.tw(inf4, this);
    spinArm = findViewById(R.id.spinArm);
    mon = findViewById(R.id.mon);
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    valute = sp.getString("valute", "руб");
    mon.setText(valute);

    // SK shows masses with up to three fraction digits. NK shows lengths, bar counts and money
    // with up to one fraction digit.
    SK = NumberFormat.getInstance();
    SK.setMaximumFractionDigits(3);
    NK = NumberFormat.getInstance();
    NK.setMaximumFractionDigits(1);
    result = findViewById(R.id.result);

    arminfo = findViewById(R.id.arminfo);

    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
      R.array.armdiam_gost5781_82,
      R.layout.helvspinner);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinArm.setAdapter(adapter);
    // Position 3 selects the table row with 0.888 and 1.131 below.
    spinArm.setSelection(3);

    spinArm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
        // The array is the one the adapter was built from, so kpv matches the label the user sees.
        String[] armdiam = getResources()
            .getStringArray(R.array.armdiam_gost5781_82);
        kpv = armdiam[selectedItemPosition];
        // Positions 0 to 19 each set both values. A position outside that range keeps the previous
        // values.
        switch (selectedItemPosition) {

          case 0:
            massPerMeter = 0.222;
            crossArea = 0.283;
            armin();

            break;
          case 1:
            massPerMeter = 0.395;
            crossArea = 0.503;
            armin();
            break;
          case 2:
            massPerMeter = 0.617;
            crossArea = 0.785;
            armin();

            break;
          case 3:
            massPerMeter = 0.888;
            crossArea = 1.131;
            armin();
            break;
          case 4:
            massPerMeter = 1.21;
            crossArea = 1.54;
            armin();
            break;
          case 5:
            massPerMeter = 1.58;
            crossArea = 2.01;
            armin();
            break;
          case 6:
            massPerMeter = 2;
            crossArea = 2.54;
            armin();

            break;
          case 7:
            massPerMeter = 2.47;
            crossArea = 3.14;
            armin();

            break;
          case 8:
            massPerMeter = 2.98;
            crossArea = 3.8;
            armin();

            break;
          case 9:
            massPerMeter = 3.85;
            crossArea = 4.91;
            armin();

            break;
          case 10:
            massPerMeter = 4.83;
            crossArea = 6.16;
            armin();

            break;
          case 11:
            massPerMeter = 6.31;
            crossArea = 8.04;
            armin();

            break;
          case 12:
            massPerMeter = 7.99;
            crossArea = 10.18;
            armin();

            break;
          case 13:
            massPerMeter = 9.87;
            crossArea = 12.57;
            armin();

            break;
          case 14:
            massPerMeter = 12.48;
            crossArea = 15.9;
            armin();

            break;
          case 15:
            massPerMeter = 15.41;
            crossArea = 19.63;
            armin();

            break;
          case 16:
            massPerMeter = 18.65;
            crossArea = 23.76;
            armin();
            break;
          case 17:
            massPerMeter = 22.19;
            crossArea = 28.27;
            armin();

            break;
          case 18:
            massPerMeter = 30.21;
            crossArea = 38.48;
            armin();

            break;
          case 19:
            massPerMeter = 39.46;
            crossArea = 50.27;
            armin();

            break;

        }
        // Recomputes so the results follow the new diameter.
        solve();
      }

      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
      }
    });
  }

  private void initUiButtons() {
    // These views and the other button fields are inherited from CalcActivity and are assigned
    // here before their listeners are set.
    ivSave = findViewById(R.id.ivSave);
    ivShare = findViewById(R.id.ivShare);
    ivCopy = findViewById(R.id.ivCopy);

    ivCopy.setOnClickListener(view -> copyToClip());

    ivShare.setOnClickListener(view -> share());

    ivSave.setOnClickListener(view -> {
      super.showSaveFragment();
      IgluApp.addEvent("calc_func", "save_result", "try_armatura_5781");
    });

    calcFunctionView = findViewById(R.id.function_view);
    ftInfoBtn = findViewById(R.id.ftInfoBtn);
    ftInfoBtn.setOnClickListener(v -> hp.footsDialogShow(Armature_GOST_5781_82.this));
    ivCalcBtn = findViewById(R.id.ivCalcBtn);
    ivCalcBtn.setOnClickListener(view ->
        startActivity(new Intent(this, Calculator.class)));
    ivClearBtn = findViewById(R.id.ivClearBtn);
    ivClearBtn.setOnClickListener(view -> clean());

    showBtns = findViewById(R.id.showBtns);
    showBtns.setOnClickListener(v -> super.showFunctionView());

    backBtn = findViewById(R.id.back_btn);
    backBtn.setOnClickListener(v -> onBackPressed());

    backView = findViewById(R.id.backView);
    backView.setOnClickListener(v -> super.hideBottomSheet());

    save_bottom_sheet = findViewById(R.id.save_bottom_sheet);
    // saveBottomSheet is assigned before setupSaveSheet is called.
    saveBottomSheet = BottomSheetBehavior.from(save_bottom_sheet);
    super.setupSaveSheet();


    purchaseNotCont = findViewById(R.id.purchase_not_cont);
    purchaseExistCont = findViewById(R.id.purchase_exist_cont);
    purchaseTryBtn = findViewById(R.id.purchase_try_btn);
    purchaseActiveName = findViewById(R.id.purchase_active_name);

    setupSubsPrefs();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Recomputes when the screen comes back, for example after returning from the Calculator
    // screen.
    solve();
  }

  private void solve() {
    // The reset comes first, so an empty or unparsable input leaves no old result, input text or
    // share text behind.
    resObject.simpleClean();
    result.setText("");
    saveInput = "";
    share = "";
    // Both of the first two fields are required. The third field (price) is optional and is
    // treated as 0 when empty.
    if (!inf2.getText().toString().equals("") && !inf3.getText().toString().equals("")) {
      if (inf4.getText().toString().equals("")) inf4.setText("0");

      double inff2, inff3, inff4;
      try {
        inff2 = Double.parseDouble(inf2.getText().toString());
        inff3 = Double.parseDouble(inf3.getText().toString());
        inff4 = Double.parseDouble(inf4.getText().toString());
      } catch (NumberFormatException e) {
        return;
      }

      // Example with row 3 (0.888), inf2 = 6 and inf3 = 10: result0 = 5.328, result1 = 53.28,
      // result2 = 60 and result3 = 1000 / 0.888 ≈ 1126.1.
      double result0 = inff2 * massPerMeter;
      double result1 = inff2 * massPerMeter * inff3;
      double result2 = inff2 * inff3;
      double result3 = 1000 / massPerMeter;
      // price is given per tonne, masses are in kg
      double pricePerKg = inff4 / 1000;
      // Continuing the example with a price of 50000 per tonne: pricePerKg = 50, so the total is
      // 50 × 53.28 = 2664, and the value for one inf2 amount is 50 × 5.328 = 266.4.
      double resultValute = pricePerKg * result1;

      // The first string receives result2, result0, result1 and result3 in that order. The second
      // string is appended, so the cost lines follow the quantities.
      result.setText(ms.spaceFix(getString(R.string.armatkolvo_all_result,
          NK.format(result2),
          SK.format(result0),
          SK.format(result1),
          NK.format(result3))));
      result.append(ms.spaceFix(getString(R.string.armatkolvo_valute_result,
          NK.format(pricePerKg * result0),
          valute,
          NK.format(resultValute),
          valute)));

      // The saved cost is the unformatted total passed through ms.nF with 1 as its second
      // argument, separate from the text shown on screen.
      resObject.setObjCost(ms.nF(resultValute, 1));

      // Records the diameter, the three raw field texts and the currency, so a saved entry shows
      // what produced it.
      saveInput = getString(R.string.armatkolvo_input,
          kpv,
          inf2.getText().toString(),
          inf3.getText().toString(),
          inf4.getText().toString(),
          valute);

      // The shared text is this input description followed by the displayed result.
      share = saveInput + "\n" + result.getText().toString();
    } else {
      result.setText("");
    }
  }

  private void startSetup() {
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Armature_GOST_5781_82.this);
    valute = sp.getString("valute", "руб");
    hp = new Helpfull();
    ms = new MainSolve();
    resObject = new ResObject();
  }

  @Override
  public void clean() {
    // Clears the three inputs, the displayed result and the share text.
    inf2.setText("");
    inf3.setText("");
    inf4.setText("");
    result.setText("");
    share = "";
  }

  @Override
  public void afterTextChanged(Editable s) {
    solve();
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
  public ResObject checkResult() {
    // Image, title and date are set on every call, whether or not a result exists.
    resObject.setObjImage("");
    resObject.setObjTitle(getString(R.string.title_gost_5781_82));
    resObject.setDate(hp.time());
    // Input, result and currency are copied only when the result view has text. Otherwise a toast
    // is shown and the object is still returned, holding the title, the date and whatever cost the
    // last solve left in it.
    if (result.getText().toString().length() != 0) {
      resObject.setObjInput(saveInput);
      resObject.setObjResult(result.getText().toString());
      resObject.setValute(valute);
    } else {
      Toast.makeText(this, getString(R.string.empty_fields_toast), Toast.LENGTH_SHORT).show();
    }
    return resObject;
  }
}
