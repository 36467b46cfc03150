/*
 * Fills a RecyclerView with SaveListItem records. setData stores the caller's list and redraws
 * every row. onCreateViewHolder inflates item_save_list rows into SavesViewHolder objects.
 * onBindViewHolder hands each item, the stored context and the click listener to its holder, so
 * setListener should run before rows are bound. deleteItem removes one entry from that same shared
 * list and renumbers the rows after it.
 */
package calculate.willmaze.ru.build_calculate.Menu.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SavesViewHolder;
import calculate.willmaze.ru.build_calculate.R;

import java.util.List;

/**
 Адаптер для RecyclerView с сохранениями
 */
public class MainPageRecAdapter extends RecyclerView.Adapter<SavesViewHolder> {

    public List<SaveListItem> data;
    public SaveList listener;

    private Context context;

    /**
     * Removes from the list object given to setData, so the caller's list shrinks too, and a
     * position outside 0..size-1 throws. Example: with 5 items, deleting position 1 leaves size 4,
     * and rows 1 to 3 (count 4 - 1 = 3) are refreshed.
     */
    public void deleteItem(int position){
        data.remove(position);
        notifyItemRemoved(position);
        // номера следующих элементов сдвигаются
        notifyItemRangeChanged(position, data.size() - position);
    }

    @Override
    public int getItemCount() {
        int count= 0;
        // Before setData runs, data is null and size() throws, so the catch reports zero rows
        // instead of crashing the RecyclerView.
        try {
            count = data.size();
        }catch (NullPointerException exc){
            count=0;
        }
        return count;
    }

    @NonNull
    @Override
    public SavesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_list,parent,false);
        return new SavesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SavesViewHolder holder, int position) {
        // Passes the context and listener held at this moment, so each holder keeps whatever
        // values were set when it was last bound.
        holder.onBind(data.get(position),context,listener);
    }

    // метод заполнить RV данными
    public void setData(List<SaveListItem> data) {
        this.data = data;
        // Redraws every row because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    // Устанавливаем интерфейс для обработки кликов в RV
    public void setListener(SaveList listener,Context context, RecyclerView savesRv) {
        // Only stores the values, so rows already on screen keep their old listener until they are
        // bound again.
        this.context = context;
        this.listener = listener;
    }
}
