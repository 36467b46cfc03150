/*
 * Opens ResultEdit for a tapped saved result. The row ID, which is the record's database ID from
 * ResListAdapter, is stored in Buff under "id". ResultEdit and ResultMain.onActivityResult read it
 * back from there. The record itself goes along as the "DATA" extra.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import calculate.willmaze.ru.build_calculate.plugins.Buff;

public final class DBResSaveClickHelper implements AdapterView.OnItemClickListener {
    final ResultMain activity;
    public DBResSaveClickHelper(ResultMain activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View itemClicked,
                                  int position,
                                  long id) {

        Buff buff = new Buff(activity.getApplication());
        buff.setLong("id", id);
        Intent intent = new Intent(activity.context,
                ResultEdit.class);
        intent.putExtra("DATA", activity.db.selectResult(id));
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
