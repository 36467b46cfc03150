/*
 * Listens for taps on the notes list and opens NotesEdit for the tapped note. It passes the row's
 * date text as the lookup key and "0" as the mode flag.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

public final class DBNoteClickHelper implements AdapterView.OnItemClickListener {
    final NotesMain activity;
    public DBNoteClickHelper(NotesMain activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent,
                            View itemClicked,
                            int position,
                            long id) {
        Intent intent = new Intent(activity.context,
                NotesEdit.class);
        // This date string is the only identifier handed over; NotesEdit passes it to db.select,
        // db.settitle and db.update as the note's key.
        intent.putExtra("date", ((TextView) itemClicked
                .findViewById(R.id.date_note)).getText().toString());
        // "0" puts NotesEdit into existing-note mode, where the title is shown as fixed text
        // instead of an editable field.
        intent.putExtra("name", "0");
        activity.startActivity(intent);
        activity.onCreate(null);
    }
}
