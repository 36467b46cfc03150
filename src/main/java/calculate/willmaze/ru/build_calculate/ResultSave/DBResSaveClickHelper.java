/*
 * Handles taps on the saved-results list. It stores the tapped row id under "id" in Buff, loads
 * that row's full record and opens ResultEdit with it, expecting a result back.
 */
package calculate.willmaze.ru.build_calculate.ResultSave;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.plugins.Buff;

final public class DBResSaveClickHelper implements AdapterView.OnItemClickListener {

    final ResultMain activity;

    public DBResSaveClickHelper(ResultMain context) {
        activity = context;
    }

	@Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    	
    	Buff b = new Buff(activity.getApplication());
  	  	b.setLong("id", id);
  	  	
  	  	Intent intent = new Intent(activity.context, ResultEdit.class);
  	  	intent.putExtra("DATA", activity.db.selectResult(id));  
		// The request code is whatever editRequest currently holds; onCreateContextMenu in
		// ResultMain overwrites it with a row id.
		activity.startActivityForResult(intent, activity.editRequest);
	}

}
