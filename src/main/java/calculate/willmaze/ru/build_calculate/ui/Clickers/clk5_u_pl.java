/*
 * Same mapping as the in4S listeners, but it drives the second option of a Pl_U screen, in5S and
 * in5hint, and then reruns solve().
 */
package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_U;

public class clk5_u_pl implements AdapterView.OnItemSelectedListener {

    final Pl_U uArea;

    public clk5_u_pl(Pl_U area){
        this.uArea = area;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String[] stringArray = uArea.getResources().getStringArray(R.array.mat_lg_type);

        // Position 0 gives in5S 1 and position 2 gives 3. Unlisted positions keep the current in5S
        // value.
        switch (pos){
            case 0:
                uArea.in5S = 1;
                break;
            case 1:
                uArea.in5S = 2;
                break;
            case 2:
                uArea.in5S = 3;
                break;
        }
        uArea.solve();
        uArea.in5hint = stringArray[pos];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
