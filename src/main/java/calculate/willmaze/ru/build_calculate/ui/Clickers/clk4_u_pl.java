/*
 * Spinner listener that feeds the selected option into a Pl_U screen's in4S, reruns its solve()
 * and stores the matching mat_lg_type label in in4hint.
 */
package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_U;

public class clk4_u_pl implements AdapterView.OnItemSelectedListener {

    final Pl_U uArea;

    public clk4_u_pl(Pl_U area) {
        this.uArea = area;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String[] stringArray = uArea.getResources().getStringArray(R.array.mat_lg_type);

        // The option code is the position plus one, so position 1 sets in4S to 2; other positions
        // keep the old code.
        switch (pos) {
            case 0:
                uArea.in4S = 1;
                break;
            case 1:
                uArea.in4S = 2;
                break;
            case 2:
                uArea.in4S = 3;
                break;
        }
        uArea.solve();
        uArea.in4hint = stringArray[pos];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
