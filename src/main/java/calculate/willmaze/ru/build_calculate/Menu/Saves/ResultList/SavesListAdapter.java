/*
 * Binds SaveListItem rows to SavesViewHolder views for the saved-results list. setData replaces
 * the whole list and redraws every row. Each bound holder receives the SaveList fragment as its
 * listener, so its clicks come back to the fragment.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.R;

import java.util.List;

public class SavesListAdapter extends RecyclerView.Adapter<SavesViewHolder> {

    private List<SaveListItem> data;
    public SaveList listener;
    private Context context;

    public void setData(List<SaveListItem> data){
        this.data = data;
        notifyDataSetChanged();
    }
    public void setListener(SaveList listener, Context context, RecyclerView recyclerView){
        this.context = context;
        this.listener = listener;
    }

    /**
     * position must be a valid index into the current data, or remove throws. notifyItemRemoved
     * animates just that row.
     */
    public void deleteItem(int position){
        this.data.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public SavesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_list, parent, false);
        return new SavesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SavesViewHolder holder, int position) {
        SaveListItem listItem = data.get(position);
        holder.onBind(listItem, context, listener);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // Before the first setData, data is null, and the caught NullPointerException leaves the
        // count at 0, so an empty list is drawn.
        try {
            size = data.size();
        } catch (NullPointerException e){}
        return size;
    }
}
