package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_Trapec;

/**
 * Selection listener for the second size's unit spinner: writes the chosen unit into in2S of its
 * Pl_Trapec owner.
 */
public class clk2_trp_pl  implements AdapterView.OnItemSelectedListener{
    final Pl_Trapec owner;

    public clk2_trp_pl(Pl_Trapec owner){
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String[] arr=owner.getResources().getStringArray(R.array.mat_lg_type);
        // Positions 0, 1, 2 become in2S 1, 2, 3. Any other position leaves in2S unchanged.
        switch (position) {
            case 0:
                owner.in2S = 1;
                break;
            case 1:
                owner.in2S = 2;
                break;
            case 2:
                owner.in2S = 3;
                break;
        }
        owner.solve();
        owner.in2hint = arr[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
