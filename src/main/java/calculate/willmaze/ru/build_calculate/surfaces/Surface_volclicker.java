package calculate.willmaze.ru.build_calculate.surfaces;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Opens the edit screen for a tapped entry of Surface_vollist.surfacevollist. Besides l, w, name
 * and n, each entry also carries "t", which is passed along.
 */
public class Surface_volclicker implements AdapterView.OnItemClickListener {
	
	final Surface_vollist diz;
	public Surface_volclicker(Surface_vollist dizel) {
		diz=dizel;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {                                          
			// Lets the result handler know which entry a request 2 result edits.
			diz.selectedIndex = pos;
			diz.sa.putExtra("l",((Map) Surface_vollist.surfacevollist.get(pos)).get("l").toString());
			diz.sa.putExtra("w",((Map) Surface_vollist.surfacevollist.get(pos)).get("w").toString());
			diz.sa.putExtra("t",((Map) Surface_vollist.surfacevollist.get(pos)).get("t").toString());
			diz.sa.putExtra("name",((Map) Surface_vollist.surfacevollist.get(pos)).get("name").toString());
			diz.sa.putExtra("n",((Map) Surface_vollist.surfacevollist.get(pos)).get("n").toString());
			diz.sa.setFlags(2); // указатель, что это не добавление, значит будет редактирование
			diz.startActivityForResult(diz.sa, 2);
    }
}
