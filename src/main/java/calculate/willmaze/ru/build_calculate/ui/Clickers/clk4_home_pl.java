/*
 * Listens for spinner selections on a Pl_Home screen, stores the chosen option in its in4S field,
 * recalculates with solve() and keeps the chosen mat_lg_type label in in4hint.
 */
package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_Home;

public class clk4_home_pl implements AdapterView.OnItemSelectedListener {

    final Pl_Home homeArea;

    public clk4_home_pl(Pl_Home area){
        this.homeArea = area;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String[] stringArray = homeArea.getResources().getStringArray(R.array.mat_lg_type);

        // Shifts the zero-based position up by one, so position 2 sets in4S to 3; any other
        // position leaves in4S at its previous value.
        switch (pos){
            case 0:
                homeArea.in4S = 1;
                break;
            case 1:
                homeArea.in4S = 2;
                break;
            case 2:
                homeArea.in4S = 3;
                break;
        }
        homeArea.solve();
        homeArea.in4hint = stringArray[pos];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
