/*
 * Passes a spinner choice to a Pl_Ugolok screen: it sets in4S from the position, triggers solve(),
 * and records the label from mat_lg_type at that position as in4hint.
 */
package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_Ugolok;

public class clk4_ugl_pl implements AdapterView.OnItemSelectedListener {

    final Pl_Ugolok ugolokArea;

    public clk4_ugl_pl(Pl_Ugolok area){
        this.ugolokArea = area;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String[] stringArray = ugolokArea.getResources().getStringArray(R.array.mat_lg_type);

        // Positions 0 to 2 give codes 1 to 3, and position 2 gives 3. Any other position falls
        // through without a change.
        switch (pos){
            case 0:
                ugolokArea.in4S = 1;
                break;
            case 1:
                ugolokArea.in4S = 2;
                break;
            case 2:
                ugolokArea.in4S = 3;
                break;
        }
        ugolokArea.solve();
        ugolokArea.in4hint = stringArray[pos];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
