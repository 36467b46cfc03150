/*
 * Binds NoteDBData records to the rows of the notes ListView. NotesMain builds the adapter from
 * the result of db.names(). Each row shows a 1-based number, the title, the note text and the
 * date, and DBNoteClickHelper later reads the date TextView back to find the note. getItemId
 * reports each record's database ID, which the ListView passes on to the context-menu handler, so
 * NotesMain deletes by ID rather than by position.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

import java.util.ArrayList;

public final class NoteListAdapter extends BaseAdapter {
    final NotesMain activity;
    private LayoutInflater inflater;
    /**
     * This is a raw list, and every element is cast to NoteDBData, so an element of any other type
     * fails with ClassCastException when its row is bound or its ID is asked for.
     */
    public ArrayList notes;
    public NoteListAdapter(NotesMain activity,
                           Context context,
                           ArrayList result) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        notes =  result;
    }
    // Возвращает количество позиций в списке.
    @Override
    public final int getCount() {
        return notes.size();
    }
    // Возвращает объект, соответствующий позиции position в списке.
    @Override
    public final Object getItem(int position) {
        return position;
    }
    // Возвращает идентификатор объекта в позиции position.
    @Override
    public final long getItemId(int position) {
        NoteDBData order = (NoteDBData)notes.get(position);
        // A null entry yields ID 0 instead of throwing.
        if (order != null)
        {
            return order.getID();
        }
        else
        {
            return 0;
        }
    }
    // Возвращает View, который отображает данные о позиции position.
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Reuses a recycled row when the ListView supplies one, so only new rows are inflated.
        if (rowView == null)
            rowView = inflater.inflate(R.layout.notes_item, parent, false);

        NoteDBData order = (NoteDBData)notes.get(position);
        TextView online = (TextView) rowView.findViewById(R.id.id_note);
        TextView onnames = (TextView) rowView.findViewById(R.id.title_note);
        TextView onnote = (TextView) rowView.findViewById(R.id.note_note);
        TextView ondate = (TextView) rowView.findViewById(R.id.date_note);
        Typeface first =  Typeface.createFromAsset(activity.getAssets(), "fonts/helvlt.otf");
        online.setTypeface(first);
        onnames.setTypeface(first);

        // Shows the position plus one, so the first row reads 1; this number is independent of the
        // database ID.
        online.setText(String.format("%s", position + 1));
        onnames.setText(order.getTitle());
        onnote.setText(order.getNote());
        ondate.setText(order.getDate());

        return rowView;
    }
}
