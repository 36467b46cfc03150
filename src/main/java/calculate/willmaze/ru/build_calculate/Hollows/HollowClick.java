/*
 * Opens the shared entry intent to edit a tapped row. It stores the row index in the list activity
 * and copies that row's l, w, name and n values as string extras. It then launches with flag value
 * 2 and request code 2.
 */
package calculate.willmaze.ru.build_calculate.Hollows;

import android.view.View;
import android.widget.AdapterView;

public class HollowClick implements AdapterView.OnItemClickListener {
    final HollowsList list;

    public HollowClick(HollowsList list) {
        this.list = list;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        list.selectedIndex = position;
        list.sa.putExtra("l", HollowsList.surfacelist.get(position).get("l").toString());
        list.sa.putExtra("w", HollowsList.surfacelist.get(position).get("w").toString());
        list.sa.putExtra("name", HollowsList.surfacelist.get(position).get("name").toString());
        list.sa.putExtra("n", HollowsList.surfacelist.get(position).get("n").toString());
        list.sa.setFlags(2);
        list.startActivityForResult(list.sa, 2);
    }

}
