/*
 * Opens the note editor for a tapped list row, passing the row's displayed date as the note's key
 * and "0" as the existing-note mode, then rebuilds the list activity.
 */
package calculate.willmaze.ru.build_calculate.Notes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

// Слушатель кликов по списку заметок
public final class DBNoteClickHelper implements AdapterView.OnItemClickListener {

    final NotesMain activity;

    public DBNoteClickHelper(NotesMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent view1 = new Intent(activity.context, NotesEdit.class);
        // The shown date must equal the stored date column, because the editor looks the note up
        // by it.
        view1.putExtra("date", ((TextView) view.findViewById(R.id.date_note)).getText()
                .toString());
        view1.putExtra("name", "0");
        activity.startActivity(view1);
        activity.onCreate(null);
    }
}
