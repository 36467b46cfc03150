/*
 * Feeds the ResDBData list built by DBResSave.names() into the saved-results ListView, using one
 * recycled result_item row per record.
 */
package calculate.willmaze.ru.build_calculate.ResultSave;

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

final public class ResListAdapter extends BaseAdapter {
	
	final ResultMain activity;
	
	private LayoutInflater inflater;
	public ArrayList items;

	public ResListAdapter(ResultMain context, Context c, ArrayList values) {
		activity = context;
		inflater = LayoutInflater.from(c);
		items = values;
	}


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the record; callers that need the data read items
        // directly.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // The row's database _id becomes the list item id, which is what click and context-menu
        // callbacks receive. A null entry maps to 0.
        ResDBData obj = (ResDBData) items.get(position);
        if (obj != null)
        return obj.getID();
        else
        return 0;
    }
	
 @Override
    public final View getView(int position, View view, ViewGroup parent) {

     // Inflates only when no recycled view is passed in; a recycled view is refilled in full
     // below.
     if (view == null)
		view = inflater.inflate(R.layout.result_item, parent, false);

     	ResDBData obj = (ResDBData) items.get(position);

        TextView id_note = (TextView) view.findViewById(R.id.id_note);
        TextView name_note = (TextView) view.findViewById(R.id.name_note);
        TextView title_note = (TextView) view.findViewById(R.id.title_note);
        LinearLayout title_color = (LinearLayout) view.findViewById(R.id.title_color);
        TextView money_note = (TextView) view.findViewById(R.id.money_note);
        TextView valute_note = (TextView) view.findViewById(R.id.valute_note);

        // Shows a 1-based display number, so position 0 shows "1", independent of the row's _id.
        id_note.setText(String.format("%s", position + 1));
        name_note.setText(obj.getName());
        title_note.setText(obj.getTitle());
        money_note.setText(obj.getMoney());
        valute_note.setText(obj.getValute());
        
        // Every row gets the same fixed background; the record's titleColor is not read here.
        title_color.setBackgroundColor(Color.parseColor("#2E4F6E"));
        return view;
    }

}
