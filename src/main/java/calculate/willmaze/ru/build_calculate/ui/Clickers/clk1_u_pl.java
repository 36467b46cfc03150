/*
 * Spinner listener for Pl_U that converts the chosen position into in1S (position plus one for the
 * three handled items), asks the owner to solve, and stores the item's mat_lg_type label in
 * in1hint.
 */
package calculate.willmaze.ru.build_calculate.ui.Clickers;

import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Pl_U;

public class clk1_u_pl   implements AdapterView.OnItemSelectedListener{
    final Pl_U owner;

    public clk1_u_pl(Pl_U owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String[] arr=owner.getResources().getStringArray(R.array.mat_lg_type);
        // Other positions leave in1S as it was; solve still runs with it.
        switch (position) {
            case 0:
                owner.in1S = 1;
                break;
            case 1:
                owner.in1S = 2;
                break;
            case 2:
                owner.in1S = 3;
                break;
        }
        owner.solve();
        owner.in1hint = arr[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
