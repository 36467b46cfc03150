/*
 * Binds ResDBData records to the rows of the ResultMain list. Each row shows a 1-based number, the
 * record's name and title, and its getMoney and getValute texts, over a title strip with a fixed
 * colour. getItemId supplies the record's database ID. DBResSaveClickHelper stores that ID for
 * later updates, and ResultMain uses it to delete.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

import java.util.ArrayList;

public final class ResListAdapter extends BaseAdapter {
    final ResultMain activity;
    private LayoutInflater inflater;
    /**
     * This is a raw list, and every element is cast to ResDBData, so an element of any other type
     * fails with ClassCastException when bound.
     */
    public ArrayList results;
    public ResListAdapter(ResultMain activity,
                          Context context,
                          ArrayList result) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        results =  result;
    }
    // Возвращает количество позиций в списке.
    @Override
    public final int getCount() {
        return results.size();
    }
    // Возвращает объект, соответствующий позиции position в списке.
    @Override
    public final Object getItem(int position) {
        return position;
    }
    // Возвращает идентификатор объекта в позиции position.
    @Override
    public final long getItemId(int position) {
        ResDBData order = (ResDBData)results.get(position);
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
        // Reuses a recycled row when one is supplied, so only new rows are inflated.
        if (rowView == null)
            rowView = inflater.inflate(R.layout.result_item, parent, false);

        ResDBData order = (ResDBData)results.get(position);
        TextView online = (TextView) rowView.findViewById(R.id.id_note);
        TextView onnameslist = (TextView) rowView.findViewById(R.id.name_note);
        TextView onnames = (TextView) rowView.findViewById(R.id.title_note);
        LinearLayout title_color = (LinearLayout) rowView.findViewById(R.id.title_color);
        TextView onres = (TextView) rowView.findViewById(R.id.money_note);
        TextView onval = (TextView) rowView.findViewById(R.id.valute_note);


        // Shows the position plus one, so the first row reads 1; this is independent of the
        // database ID.
        online.setText(String.format("%s", position + 1));
        onnameslist.setText(order.getName());
        onnames.setText(order.getTitle());
        onres.setText(order.getMoney());
        onval.setText(order.getValute());
        // Set on every bind, so every row gets the same strip colour regardless of the record.
        title_color.setBackgroundColor(Color.parseColor("#2E4F6E"));

        return rowView;
    }
}
