/*
 * Feeds NoteDBData rows from DBNotes.names into the notes ListView, filling each row layout with a
 * running number, title, text and date. getItemId returns the database _id, which is how
 * NotesMain's context menu reaches the right row for rename and delete.
 */
package calculate.willmaze.ru.build_calculate.Notes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

import java.util.ArrayList;

// свой адаптер для списка заметок
public final class NoteListAdapter extends BaseAdapter {

    final NotesMain activity;

    public NoteListAdapter(NotesMain activity, Context context,
                           ArrayList items) {
        this.activity = activity;
        // кэшируем инфлейтер для загрузки разметки из XML файла
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    private LayoutInflater inflater;

    public ArrayList items;


    /* Количество элементов */
    @Override
    public final int getCount() {
        return items.size();
    }

    /* Элемент по позиции */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    /* Идентификатор (ID) элемента по позиции */
    @Override
    public final long getItemId(int position) {
        // The _id returned here becomes AdapterContextMenuInfo.id in NotesMain, so deleting or
        // renaming acts on this row's stored id.
        NoteDBData item = (NoteDBData) items.get(position);
        if (item != null)
            return item.getID();
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row view when the ListView passes one, inflating notes_item only when
        // none is available.
        if (convertView == null) {
            // Загружаем разметку для элемента списка из XML файла
            convertView = inflater.inflate(R.layout.notes_item, parent, false);
        }
        // Получаем текущий элемент по позиции
        NoteDBData note = (NoteDBData) items.get(position);

        // Заголовок и сообщение
        TextView id = (TextView) convertView
                .findViewById(R.id.id_note);

        TextView title = (TextView) convertView
                .findViewById(R.id.title_note);
        TextView text = (TextView) convertView
                .findViewById(R.id.note_note);
        TextView date = (TextView) convertView
                .findViewById(R.id.date_note);

        // The font is loaded from assets on each call; the number shown is position + 1, so the
        // first row reads "1" whatever its _id.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                "fonts/helvlt.otf");
        id.setTypeface(tf);
        title.setTypeface(tf);

        // Изменяем заголовок записи
        id.setText(String.format("%s", position + 1));
        title.setText(note.getTitle());
        text.setText(note.getNote());
        // This date text is what DBNoteClickHelper reads back as the key when the row is tapped.
        date.setText(note.getDate());

        return convertView;
    }
}
