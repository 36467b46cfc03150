/*
 * Adapts two parallel arrays, names and image resource ids, into rows of the compact_list_card
 * layout, matching them by index. getView reuses recycled rows through a ViewHolder stored as the
 * view's tag, so the child views are looked up once per inflated row.
 */
package calculate.willmaze.ru.build_calculate;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MListAdapter extends ArrayAdapter<String>{

    private Activity context;
    private String[] itemname;
    private Integer[] imgid;

    /**
     * The row count comes from itemname, so imgid must be at least as long, or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    public MListAdapter(Activity context, String[] itemname, Integer[] imgid) {
        super(context, R.layout.compact_list_card, itemname);
        this.context=context;
        this.itemname=itemname;
        this.imgid=imgid;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.compact_list_card, null, true);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            // Rows are only built in the branch above, so a recycled row's tag is always a
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.image.setImageResource(imgid[position]);
        viewHolder.title.setText(itemname[position]);
        return convertView;
    }

    class ViewHolder
    {
        TextView title;
        ImageView image;
        ViewHolder(View v)
        {
            title = (TextView) v.findViewById(R.id.item);
            image =(ImageView) v.findViewById(R.id.icon);
        }
    }

}
