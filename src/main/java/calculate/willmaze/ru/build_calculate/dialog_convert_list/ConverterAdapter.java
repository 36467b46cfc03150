/*
 * Shows an array of strings in a RecyclerView, one row per entry. Each row is inflated from
 * item_converter_list and handed its text, a context and the fragment listener through
 * ConverterViewHolder.onBind. setData and setListener should both be called before rows are bound.
 */
package calculate.willmaze.ru.build_calculate.dialog_convert_list;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import calculate.willmaze.ru.build_calculate.MainGroup.ConvertListFragment;
import calculate.willmaze.ru.build_calculate.R;

public class ConverterAdapter extends RecyclerView.Adapter<ConverterViewHolder> {

    public String[] data;
    public ConvertListFragment listener;
    private Context context;



    public void setData(String[] data){
        this.data = data;
    }
    public void setListener(ConvertListFragment listener, Context context){
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ConverterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ConverterViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_converter_list, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ConverterViewHolder converterViewHolder, int i) {
        // If setListener was never called, context and listener reach onBind as null.
        converterViewHolder.onBind(data[i], context, listener);
    }

    /**
     * With no array set, data.length throws; catching that yields zero rows, so the list shows
     * nothing instead of failing.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        try {
            count = data.length;
        }catch(NullPointerException e){}

        return count;
    }
}
