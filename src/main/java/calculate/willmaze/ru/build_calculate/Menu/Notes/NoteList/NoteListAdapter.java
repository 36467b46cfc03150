/*
 * Adapts a list of NoteListItem to a RecyclerView. It inflates item_note_list rows and hands each
 * row its item, together with the context and the fragment listener stored by setListener. setData
 * replaces the whole list and redraws every row, while deleteItem removes a single position and
 * animates that row out.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.NoteListItem;
import calculate.willmaze.ru.build_calculate.R;

import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<NoteViewHolder> {

    public NoteList listener;
    private Context context;

    public List<NoteListItem> data;

    /**
     * Any exception, such as a position out of range or a null list, is printed and ignored, and
     * the list is left unchanged.
     */
    public void deleteItem(int pos) {
        try {
            data.remove(pos);
            notifyItemRemoved(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero while data is still null, that is, before the first setData.
        int counter = 0;
        try { counter = data.size(); } catch (NullPointerException e) { }
        return counter;
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder NoteViewHolder, int i) {
        // listener and context come from setListener and are both null if it was never called.
        NoteViewHolder.onBind(data.get(i), context, listener);
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note_list, viewGroup, false);

        return new NoteViewHolder(view);
    }

    public void setData(List<NoteListItem> data) {
        // The list is kept by reference, so deleteItem mutates the list passed in here.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(NoteList listener, Context context, RecyclerView recyclerSaves) {
        this.context = context;
        this.listener = listener;
    }
}
