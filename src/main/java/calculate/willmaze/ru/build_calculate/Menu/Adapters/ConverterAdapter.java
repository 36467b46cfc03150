/*
 * Feeds a RecyclerView with one row per string in a converter list. Each row inflates
 * item_converter_list and gets its string, the stored Context and the fragment listener. Callers
 * set data and the listener before the list lays out, and the row count reads zero until data is
 * set.
 */
package calculate.willmaze.ru.build_calculate.Menu.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerConvertersFragment;
import calculate.willmaze.ru.build_calculate.R;

public class ConverterAdapter extends RecyclerView.Adapter<ConverterViewHolder> {
    private Context context;
    public String[] data;
    public MainPagerConvertersFragment listener;

    @Override
    public int getItemCount() {
        int result;
        // A null data array throws on .length and is caught, so an unset list reports zero rows
        // instead of failing during layout.
        try{
            result = data.length;
        }catch (NullPointerException e){
            result=0;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(ConverterViewHolder converterViewHolder, int i) {
        // The context and listener come from setListener; if it has not run, the holder receives
        // null for both.
        converterViewHolder.onBind(data[i], context, listener);
    }

    @NonNull
    @Override
    public ConverterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        return new ConverterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_converter_list, viewGroup, false));
    }

    public void setData(String[] data) {
        // No notify call is made here, so rows already on screen keep their old text until the
        // adapter is told of the change.
        this.data = data;
    }

    public void setListener(MainPagerConvertersFragment listener, Context context) {
        this.context=context;
        this. listener = listener;
    }
}
