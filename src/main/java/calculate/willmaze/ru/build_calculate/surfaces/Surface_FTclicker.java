/*
 * Opens an existing row of the Surface_FTlist screen for editing. It copies that row's l, w, name
 * and n strings from the static surfaceftlist into the screen's reusable intent sa, then starts it
 * with request code 2, the code onActivityResult treats as an edit.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

public final class Surface_FTclicker implements AdapterView.OnItemClickListener {
	
	final Surface_FTlist diz;
	public Surface_FTclicker(Surface_FTlist dizel) {
		diz=dizel;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Set before launching, because the edited result is written back at this index.
		diz.selectedIndex = pos;
		diz.sa.putExtra("l",((Map) Surface_FTlist.surfaceftlist.get(pos)).get("l").toString());
		diz.sa.putExtra("w",((Map) Surface_FTlist.surfaceftlist.get(pos)).get("w").toString());
		diz.sa.putExtra("name",((Map) Surface_FTlist.surfaceftlist.get(pos)).get("name").toString());
		diz.sa.putExtra("n",((Map) Surface_FTlist.surfaceftlist.get(pos)).get("n").toString());
		diz.sa.setFlags(2); // указатель, что это не добавление, значит будет редактирование
		diz.startActivityForResult(diz.sa, 2);
    }
}
