/*
 * Shows roof calculator tiles in a bottom sheet from two parallel arrays, image resources and ids,
 * both stored by showCalcsList. Each row binds the pair at its index, with the sheet as click
 * listener. The row count follows ids, so imgid must be at least as long.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet;
import calculate.willmaze.ru.build_calculate.R;

public class RoofBottomAdapter extends RecyclerView.Adapter<RoofViewHolder> {
   private Context context;
    String[] ids;
   Integer[] imgid;
    public CalcsBottomSheet listener;

    @Override
    public int getItemCount() {
        int result;
        // Null ids are caught, so the list shows nothing until showCalcsList supplies arrays.
        try{
            result = ids.length;
        }catch (NullPointerException e){
            result=0;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RoofViewHolder roofViewHolder, int i) {
        // The image and id share index i; a shorter imgid array fails here at its first missing
        // position.
        roofViewHolder.onBind(imgid[i],  ids[i], listener);

    }

    @NonNull
    @Override
    public RoofViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The roof list has its own row layout, item_roof_bottom_list.
        return new RoofViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_roof_bottom_list, viewGroup, false));
    }

    public void setListener(CalcsBottomSheet listener, Context context) {
        this.context=context;
        this. listener = listener;
    }
    /**
     * Images come first and ids second; swapping the argument order would not compile, since the
     * types differ.
     */
    public void showCalcsList( Integer[] imgid, String[] ids) {
        this.ids = ids;
        this.imgid = imgid;
    }

}
