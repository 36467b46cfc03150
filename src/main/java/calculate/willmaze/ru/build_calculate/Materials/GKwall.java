package calculate.willmaze.ru.build_calculate.Materials;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.EdtextFil1;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.SolveSupport;

import java.text.NumberFormat;

/**
 * Plasterboard wall calculator. Wall length and height are entered in millimetres.
 */
public class GKwall extends AppCompatActivity implements TextWatcher {

    private static final String LOG_TAG = "myLogs";

    EditText len;
    EditText heig;
    RadioGroup stepGroup;
    RadioGroup layerGroup;
    TextView result;

    NumberFormat defaultFormat;
    NumberFormat threeDecimalFormat;
    NumberFormat oneDecimalFormat;
    NumberFormat twoDecimalFormat;

    Helpfull helper;
    int profileStep = 40;
    int layerCount = 1;
    SolveSupport solveSupport;

    public String tab_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_gkwall);

        helper = new Helpfull();

        len = (EditText) findViewById(R.id.l);
        heig = (EditText) findViewById(R.id.h);
        result = (TextView) findViewById(R.id.result);

        defaultFormat = NumberFormat.getInstance();
        defaultFormat.setMaximumFractionDigits(2);

        // The filter watcher is added before this activity's watcher, so it sees each change
        // before solve() runs.
        len.addTextChangedListener(new EdtextFil1(len));
        len.addTextChangedListener(this);
        heig.addTextChangedListener(new EdtextFil1(heig));
        heig.addTextChangedListener(this);

        stepGroup=(RadioGroup)findViewById(R.id.step);
        layerGroup=(RadioGroup)findViewById(R.id.layer);

        threeDecimalFormat = NumberFormat.getInstance();
        threeDecimalFormat.setMaximumFractionDigits(3);
        oneDecimalFormat = NumberFormat.getInstance();
        oneDecimalFormat.setMaximumFractionDigits(1);
        twoDecimalFormat = NumberFormat.getInstance();
        twoDecimalFormat.setMaximumFractionDigits(2);

        //инициализация переменных^^^
    }



    /**
     * The public method with a single View parameter is the signature an XML onClick handler
     * needs. solve() runs even when the clicked button ends up unchecked.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id._40:
                if (checked){
                    profileStep = 40;
                }
                solve();
                break;
            case R.id._60:
                if (checked){
                    profileStep = 60;
                }
                solve();
                break;
            case R.id.one:
                if (checked){
                    layerCount = 1;
                }
                solve();
                break;
            case R.id.two:
                if (checked){
                    layerCount = 2;
                }
                solve();
                break;
        }

    }

    float wallLength;
    float wallHeight;
    float warea; // Плошадь стены
    float podves; // Кол-во подвесов
    float dgvozd;
    float airGap;
    float hiddenHeight;
    float gkSheetsRaw; // Кол-во листов на одном ряду
    float gkcount;      // кол-во ГКЛ листов
    float gkExtraSheets; // Дополнительные листы ГКЛ (свыше листа)
    float gkRemainingHeight; // Остаток ГКЛ в высоту который нужно добрать под ПС профиль
    float psobr; // Общее кол-во остатков ПС профилей, м
    float psperm; // Общая длина периметра комнаты и стоек с шагом profileStep под профиль
    float profileCount; // Кол-во ПС профилей по периметру комнаты и на стойки, м
    float gkSpan;
    float spareFloatJ; float spareFloatK; int spareIntL;
    int spareIntM; int spareIntN; int spareIntO; int spareIntP;
    int spareIntQ; int spareIntR; int spareIntS; int spareIntT;
    int spareIntU; int spareIntV; int spareIntW;
    float gkh = 2500; // Высота листа ГКЛ/ГВЛ в мм при ориентации его вдоль стены

    @Override
    public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        solve();
    }

    public void solve(){
        result.setText("");
        boolean t = (len.length() == 0)| (heig.length() == 0);
        if (t){return;}
        try {
            wallLength = Float.parseFloat(len.getText().toString()); // Длина стены в мм
            wallHeight = Float.parseFloat(heig.getText().toString()); // Высота стены в мм
        } catch (NumberFormatException e) {
            return;
        }

        Log.d(LOG_TAG, String.valueOf(wallLength));
        Log.d(LOG_TAG, String.valueOf(wallHeight));

        // Millimetres are converted to metres before multiplying. For example, 4000 by 2700 gives
        // 10.8 m2.
        warea = (wallHeight / 1000) * (wallLength / 1000); // Плошадь стены в м2
        Log.d(LOG_TAG, String.valueOf(warea));

        gkcount = (float) Math.ceil(gkSheetsRaw = wallLength/1200); // Кол-во ГКЛ листов в зависимости от длины
        // Perimeter and the studs between its ends at the chosen step, measured in 3000 mm
        // profile lengths. For example, 4000 + 2 × 2700 and, at 400 mm, 9 studs of 2700 = 33700,
        // giving 11.233 profiles, so 12 are bought and 0.767 is left over.
        psperm = (wallLength+(wallHeight*2)+(SolveSupport.gkl(wallLength, profileStep*10)*wallHeight)) / 3000; // Общая длина ПС профиля
        profileCount = (float) Math.ceil(psperm); // Покупная длина ПС профиля
        psobr = profileCount - psperm; // Общие остатки ПС профиля для нарезки

        // This is negative when the wall is taller than a sheet. For example, a 2700 mm wall gives
        // -200.
        gkRemainingHeight = gkh-wallHeight; // Остаток ГКЛ в высоту который нужно добрать под ПС профиль

        // With gkh at 2500, walls above 2500 take this branch and walls of 2000 or less take the
        // next one. Both never run for the same input.
        if (wallHeight > gkh){
            gkExtraSheets = (float) Math.ceil((gkExtraSheets = (wallHeight-gkh)*gkcount)/gkh); // Дополнительные листы ГКЛ (свыше листа) с округлением в большую сторону
            gkcount = gkcount+gkExtraSheets; // Добавляем дополнительные листы к основным
            Log.d(LOG_TAG, "visota bolshe lista");
        }

        if (gkRemainingHeight>=500){
            Log.d(LOG_TAG, "list menshe 500");
            gkExtraSheets = (float) Math.floor(gkRemainingHeight*gkcount/gkh); //округление в меньшую сторону, т.к. кусок меньше 500мм выкинем.
            gkcount = gkcount-gkExtraSheets;
        }
        gkcount = gkcount*layerCount; // Листы на все слои
        // Floats print in Java's default form, so whole counts appear as "4.0".
        result.setText(warea+" m2"+" ; GKL-"+gkcount+" ; PS-"+profileCount);
    }

}
