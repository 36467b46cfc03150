/*
 * Shows a list of SaveListItem rows in a RecyclerView, handing each bound row the item, the stored
 * context and the SaveList listener through MainViewHolder.onBind. setData replaces the whole list
 * and refreshes every row, while deleteItem removes one row and notifies only that position.
 */
package calculate.willmaze.ru.build_calculate.Menu.Adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList;
import calculate.willmaze.ru.build_calculate.R;

import java.util.List;

public class MainListAdapter extends RecyclerView.Adapter<MainViewHolder> {
    private Context context;
    public List<SaveListItem> data;
    public SaveList listener;

    /**
     * The recyclerView argument is not stored; only the context and listener are kept for onBind.
     */
    public void setListener(SaveList listener, Context context,
                            RecyclerView recyclerView) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<SaveListItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_main_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        holder.onBind(data.get(position), context, listener);
    }

    @Override
    public int getItemCount() {
        // data stays null until setData is called, and catching the NullPointerException makes the
        // count 0, so an empty list is shown.
        int count = 0;
        try {
            count = data.size();
        }catch (NullPointerException ex) {
        }
        return count;
    }

    public void createList() {

    }
}
