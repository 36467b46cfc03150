/*
 * Activity that works out the pressure a load puts on a surface: the weight field times the
 * gravity field, divided by the area field, shown in six scaled forms. The activity is passed to
 * ms.tw with each of the three inputs and, as a TextWatcher, reruns solve from afterTextChanged;
 * the other two watcher callbacks do nothing. onCreate must call startSetup first, since it
 * creates ms, which the input wiring and solve then use. clean empties the inputs but puts the
 * default gravity back.
 */
package calculate.willmaze.ru.build_calculate.somethings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.CalcActivity;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

public class SurfacePressure extends CalcActivity  implements TextWatcher {

    private ImageView backBtn;
    private TextView result;
    private EditText inWeigth;
    private EditText inArea;
    private EditText inGrav;
    /**
     * Default gravity as text, written into the gravity field on start and by clean.
     */
    private String gravity="9.80666";

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private void initUiButtons() {
        // Кнопка "Назад"
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());

        // Функциональные кнопки
        calcFunctionView = (LinearLayout) findViewById(R.id.function_view);
        ftInfoBtn = (TextView) findViewById(R.id.ftInfoBtn);    // Кнопка "Формулы"
        ftInfoBtn.setVisibility(View.INVISIBLE);
        backBtn = findViewById(R.id.back_btn);       // Кнопка назад
        backBtn.setOnClickListener(view -> onBackPressed());
        ivCalcBtn = (ImageView) findViewById(R.id.ivCalcBtn);    // Кнопка "Клавиатура"
        // The keyboard button opens the Calculator activity on top of this one.
        ivCalcBtn.setOnClickListener(view -> {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        });
        ivClearBtn = (ImageView) findViewById(R.id.ivClearBtn);  // Кнопка "Сброс"
        ivClearBtn.setOnClickListener(view -> clean());
        showBtns = (ImageView) findViewById(R.id.showBtns);      // Кнопка панелью инструментов
        showBtns.setOnClickListener(view -> super.showFunctionView());

        //Статус подписки
        purchaseNotCont = (ConstraintLayout) findViewById(R.id.purchase_not_cont);   // юзер еще не обращался к подпискам
        purchaseExistCont = (ConstraintLayout) findViewById(R.id.purchase_exist_cont);// пользователь обращался к покупке подписки
        purchaseTryBtn = (TextView) findViewById(R.id.purchase_try_btn);      // кнопка покупки подписки
        purchaseActiveName = (TextView) findViewById(R.id.purchase_active_name);// если ест подписка, то вывод ее имени
        setupSubsPrefs();
    }

    /**
     * Runs only when all three fields hold text; the result is blanked first so an emptied field
     * leaves no stale value. Example: weight 100, area 2, gravity 9.80666 gives 100 * 9.80666 / 2
     * = 490.333, then 0.490333 after dividing by 1000.
     */
    private void solve(){
        result.setText("");
        if (!inWeigth.getText().toString().equals("")) {
            if (inArea.length() != 0) {
                if (!inGrav.getText().toString().equals("")) {
                    try {
                        float pressure;
                        float weigth=Float.parseFloat(inWeigth.getText().toString());
                        float area=Float.parseFloat(inArea.getText().toString());
                        // An area of 0 throws nothing here: float division yields Infinity, or NaN
                        // when the product is also 0, and that value goes on to formatting.
                        pressure=(weigth*Float.parseFloat(inGrav.getText().toString()))/area;
                        result.setText(getString(R.string.gravity_result,
                                ms.nF(pressure,4),
                                ms.nF(pressure/1000,2),
                                ms.nF(pressure/100000,4),
                                ms.nF(pressure/101325,3),
                                ms.nF(pressure*1.0197162e-05F,9),
                                ms.nF(pressure*0.00014503773F,9)));
                    } catch (Exception e) {
                        // Text that parseFloat rejects, such as a lone minus sign, ends here and
                        // shows the error string instead of a result.
                        e.printStackTrace();
                        result.setText(R.string.error);
                    }
                }
            }
        }
    }

    /**
     * Shows the non_imp_info notice only when the "metric" preference is "imp" (default "si"),
     * then creates hp and ms, which must exist before onCreate wires the inputs.
     */
    private void startSetup(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (this);
        String units = prefs.getString ("metric", "si");
        if(units.equals("imp")){
            nonImpInfo = (TextView) findViewById(R.id.non_imp_info);
            nonImpInfo.setVisibility(View.VISIBLE);
        }
        hp = new Helpfull();
        ms = new MainSolve();
    }

    @Override
    public void afterTextChanged(Editable s) {
        solve();
    }

    @Override
    public void clean(){
        inWeigth.setText("");
        inArea.setText("");
        // Gravity returns to its default rather than to empty, so only weight and area need
        // re-entering.
        inGrav.setText(gravity);
        result.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.somethg_surface_pressure);
        // startSetup precedes the field wiring because ms is created there.
        startSetup();
        initUiButtons();

        inWeigth = findViewById(R.id.inWeigth);
        ms.tw(inWeigth,this);
        inArea = findViewById(R.id.inArea);
        ms.tw(inArea,this);
        inGrav = findViewById(R.id.inGrav);
        inGrav.setText(gravity);
        ms.tw(inGrav,this);
        // solve dereferences result, which is assigned only here, so nothing should trigger solve
        // earlier in onCreate.
        result = findViewById(R.id.result);

    }
}
