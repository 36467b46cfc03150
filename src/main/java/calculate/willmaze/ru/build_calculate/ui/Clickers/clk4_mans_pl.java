/*
 * Spinner listener for a Pl_Mansarda screen: the picked position becomes the in4S option, solve()
 * is rerun, and the label at that position in mat_lg_type is kept in in4hint.
 */
package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_Mansarda;

public class clk4_mans_pl implements AdapterView.OnItemSelectedListener {

    final Pl_Mansarda mansardaArea;

    public clk4_mans_pl(Pl_Mansarda area){
        this.mansardaArea = area;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String[] stringArray = mansardaArea.getResources().getStringArray(R.array.mat_lg_type);

        // Positions 0, 1 and 2 become in4S values 1, 2 and 3. For example, position 1 gives 2.
        switch (pos){
            case 0:
                mansardaArea.in4S = 1;
                break;
            case 1:
                mansardaArea.in4S = 2;
                break;
            case 2:
                mansardaArea.in4S = 3;
                break;
        }
        mansardaArea.solve();
        // This runs after solve() returns, so the recalculation sees the previous selection's hint
        // text.
        mansardaArea.in4hint = stringArray[pos];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
