/*
 * Handles spinner selection for a Pl_Trapec screen: the chosen position is turned into an in4S
 * code, the screen recalculates through solve(), and the matching mat_lg_type string goes into
 * in4hint.
 */
package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_Trapec;

public class clk4_trp_pl implements AdapterView.OnItemSelectedListener {

    final Pl_Trapec trapecArea;

    public clk4_trp_pl(Pl_Trapec area){
        this.trapecArea = area;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String[] stringArray = trapecArea.getResources().getStringArray(R.array.mat_lg_type);

        // In this example, position 2 sets in4S to 3. Only the three listed positions change the
        // field.
        switch (pos){
            case 0:
                trapecArea.in4S = 1;
                break;
            case 1:
                trapecArea.in4S = 2;
                break;
            case 2:
                trapecArea.in4S = 3;
                break;
        }
        trapecArea.solve();
        trapecArea.in4hint = stringArray[pos];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
