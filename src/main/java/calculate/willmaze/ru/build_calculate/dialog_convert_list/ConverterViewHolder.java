/*
 * Holds one list row's title view. onBind fills the text and sends taps on the row to the
 * fragment's onConverterClick, passing the row's position.
 */
package calculate.willmaze.ru.build_calculate.dialog_convert_list;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.MainGroup.ConvertListFragment;
import calculate.willmaze.ru.build_calculate.R;

public class ConverterViewHolder extends RecyclerView.ViewHolder {

    onClickConverter listener;
    public Context context;

    TextView itemTitle;

    public ConverterViewHolder(@NonNull View itemView) {
        super(itemView);

        itemTitle = itemView.findViewById(R.id.itemTitle);
    }

    public void onBind(String data, Context context, ConvertListFragment listener){
        this.context = context;
        // Storing a ConvertListFragment in this field compiles only because that fragment
        // implements onClickConverter.
        this.listener = listener;

        // The position is read when the row is tapped, not when it is bound, so it follows items
        // that moved; during a layout change it can be RecyclerView.NO_POSITION (-1).
        itemView.setOnClickListener(view -> listener.onConverterClick(getAdapterPosition()));

        itemTitle.setText(data);
    }

    public interface onClickConverter{
        void onConverterClick(int position);
    }
}
