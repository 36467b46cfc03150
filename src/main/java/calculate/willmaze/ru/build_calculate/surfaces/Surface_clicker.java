/*
 * Opens an existing row of the Surface_list screen for editing. It records the tapped position in
 * selectedIndex and copies that row's l, w, name and n strings from the static surfacelist into
 * the screen's intent sa. It then starts the intent with request code 2, so onActivityResult
 * writes the result back at that index.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

public final class Surface_clicker implements AdapterView.OnItemClickListener {
	
	final Surface_list diz;
	public Surface_clicker(Surface_list dizel) {
		diz=dizel;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		diz.selectedIndex = pos;
		diz.sa.putExtra("l",((Map) Surface_list.surfacelist.get(pos)).get("l").toString());
		diz.sa.putExtra("w",((Map) Surface_list.surfacelist.get(pos)).get("w").toString());
		diz.sa.putExtra("name",((Map) Surface_list.surfacelist.get(pos)).get("name").toString());
		diz.sa.putExtra("n",((Map) Surface_list.surfacelist.get(pos)).get("n").toString());
		diz.sa.setFlags(2); // указатель, что это не добавление, значит будет редактирование
		diz.startActivityForResult(diz.sa, 2);
    }
}
