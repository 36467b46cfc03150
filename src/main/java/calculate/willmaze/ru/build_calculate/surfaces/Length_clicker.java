/*
 * Opens the tapped length row in Length_sizes for editing.
 */
package calculate.willmaze.ru.build_calculate.surfaces;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

public final class Length_clicker implements AdapterView.OnItemClickListener {
	final calculate.willmaze.ru.build_calculate.surfaces.Length_list activity;


    public Length_clicker(Length_list activity){
    	this.activity = activity;
    }
    
	@Override
	public final void onItemClick(AdapterView parent, View v, int pos, long id) {
    	activity.selectedIndex = pos;
    	activity.sizesIntent.putExtra("l", ((Map) Length_list.lengthlist.get(pos)).get("l").toString());	
  		activity.sizesIntent.putExtra("name", ((Map) Length_list.lengthlist.get(pos)).get("name").toString());	
    	activity.sizesIntent.putExtra("n", ((Map) Length_list.lengthlist.get(pos)).get("n").toString());
    	activity.sizesIntent.setFlags(2);
		activity.startActivityForResult(activity.sizesIntent, 2);
	}
}
