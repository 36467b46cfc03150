/*
 * Shows the app's change list, with each row giving a version, its date and its notes, taken from
 * three parallel arrays at the same index. Rows are inflated from the changeslist layout and
 * reused through a ViewHolder kept in the view's tag.
 */
package calculate.willmaze.ru.build_calculate.ListAdapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

public class ChangeListAdapter extends ArrayAdapter<String> {
    // Адаптер для списка изменений в Приложении

    private final Activity context;
    private final String[] versions;
    private final String[] dates;
    private final String[] notes;

    public ChangeListAdapter(Activity context, String[] versions, String[] dates, String[] notes) {
        // The base adapter gets only the versions array, so the row count is versions.length, and
        // dates and notes must have at least that many entries.
        super(context, R.layout.changeslist, versions);
        this.context = context;
        this.versions = versions;
        this.dates = dates;
        this.notes = notes;
    }


    // Класс для сохранения ссылок на views - ViewHolder
    class ViewHolder {
        TextView version;
        TextView date;
        TextView note;
        ViewHolder(View v) {
            this.version = (TextView) v.findViewById(R.id.version);
            this.date = (TextView) v.findViewById(R.id.date);
            this.note = (TextView) v.findViewById(R.id.note);
        }

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no row is free for reuse, so a new one is inflated and its holder is
        // stored in the tag. Otherwise the holder saved earlier is read back, which avoids calling
        // findViewById again.
        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.changeslist, null, true);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.version.setText(versions[position]);
        holder.date.setText(dates[position]);
        holder.note.setText(notes[position]);
        return view;
    }
}
