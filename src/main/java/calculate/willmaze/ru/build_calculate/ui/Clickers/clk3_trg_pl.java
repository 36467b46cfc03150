package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_Triangle;

/**
 * Selection listener for the third size's unit spinner: writes the chosen unit into in3S of its
 * Pl_Triangle owner.
 */
public class clk3_trg_pl  implements AdapterView.OnItemSelectedListener{
    final Pl_Triangle owner;

    public clk3_trg_pl(Pl_Triangle owner){
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String[] arr=owner.getResources().getStringArray(R.array.mat_lg_type);
        // Positions 0, 1, 2 become in3S 1, 2, 3. Any other position leaves in3S unchanged.
        switch (position) {
            case 0:
                owner.in3S = 1;
                break;
            case 1:
                owner.in3S = 2;
                break;
            case 2:
                owner.in3S = 3;
                break;
        }
        owner.solve();
        owner.in3hint = arr[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
