/*
 * Handles taps on the surface list by copying the tapped row's fields into the activity's shared
 * Surface_area intent and recording the position. It then starts the intent with flags 2 and
 * request code 2, so the form opens in edit mode and the result replaces that row.
 */
package calculate.willmaze.ru.build_calculate.Hollows;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

public final class Surface_clicker implements AdapterView.OnItemClickListener{
	final Block_hollow activity;

	public Surface_clicker(Block_hollow activity) {
		this.activity = activity;
	}

	

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		activity.selectedPosition = position;
		activity.sa.putExtra("l", ((Map) Block_hollow.surfacelist.get(position)).get(
				"l").toString());
		activity.sa.putExtra("w", ((Map) Block_hollow.surfacelist.get(position)).get(
				"w").toString());
		activity.sa.putExtra("name", ((Map) Block_hollow.surfacelist.get(position)).get(
				"name").toString());
		activity.sa.putExtra("n", ((Map) Block_hollow.surfacelist.get(position)).get("n")
				.toString());
		activity.sa.setFlags(2);
		activity.startActivityForResult(activity.sa, 2);
	}
}
