/*
 * Applies a spinner choice to a Pl_T screen by setting in4S, rerunning solve() and saving the
 * chosen mat_lg_type label as in4hint.
 */
package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_T;

public class clk4_t_pl implements AdapterView.OnItemSelectedListener {

    final Pl_T tArea;

    public clk4_t_pl(Pl_T area){
        this.tArea = area;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String[] stringArray = tArea.getResources().getStringArray(R.array.mat_lg_type);

        // Maps position to option code by adding one, so position 0 gives 1; a position above 2
        // matches no case and in4S is left unchanged.
        switch (pos){
            case 0:
                tArea.in4S = 1;
                break;
            case 1:
                tArea.in4S = 2;
                break;
            case 2:
                tArea.in4S = 3;
                break;
        }
        tArea.solve();
        tArea.in4hint = stringArray[pos];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
