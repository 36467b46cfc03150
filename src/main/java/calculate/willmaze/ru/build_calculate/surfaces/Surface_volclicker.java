/*
 * Opens an existing row of the Surface_vollist screen for editing. It stores the tapped position
 * in selectedIndex and copies that row's l, w, t, name and n strings from the static
 * surfacevollist into the screen's intent sa. It then marks the intent with flag 2 and starts it
 * with request code 2.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

public class Surface_volclicker implements AdapterView.OnItemClickListener {
	
	final Surface_vollist list;
	public Surface_volclicker(Surface_vollist list) {
		this.list=list;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {                                          
			list.selectedIndex = pos;
			list.sa.putExtra("l",((Map) Surface_vollist.surfacevollist.get(pos)).get("l").toString());
			list.sa.putExtra("w",((Map) Surface_vollist.surfacevollist.get(pos)).get("w").toString());
			// Rows in this list carry a t value besides l and w, passed along the same way.
			list.sa.putExtra("t",((Map) Surface_vollist.surfacevollist.get(pos)).get("t").toString());
			list.sa.putExtra("name",((Map) Surface_vollist.surfacevollist.get(pos)).get("name").toString());
			list.sa.putExtra("n",((Map) Surface_vollist.surfacevollist.get(pos)).get("n").toString());
			list.sa.setFlags(2); // указатель, что это не добавление, значит будет редактирование
			list.startActivityForResult(list.sa, 2);
    }
}
