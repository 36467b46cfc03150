/*
 * Lists calculators in a bottom sheet. showCalcsList stores three parallel arrays of labels, image
 * ids and ids, and each row binds the entries at its own index with the sheet as listener. The row
 * count comes from the label array, so the other two arrays need at least as many entries.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet;
import calculate.willmaze.ru.build_calculate.R;

public class CalcsBottomAdapter extends RecyclerView.Adapter<CalcsViewHolderKtx> {
    private Context context;

    String[] ids;
    String[] itemName;
    Integer[] imgid;
    public CalcsBottomSheet listener;

    @Override
    public int getItemCount() {
        int result;
        // A null label array, as before showCalcsList runs, is caught and gives zero rows.
        try{
            result = itemName.length;
        }catch (NullPointerException e){
            result=0;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(CalcsViewHolderKtx calcsViewHolder, int i) {
        // All three arrays are read at the same position. With five labels but four ids, row 4
        // throws ArrayIndexOutOfBoundsException here.
        calcsViewHolder.onBind(itemName[i], imgid[i], ids[i], listener);

    }

    @NonNull
    @Override
    public CalcsViewHolderKtx onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CalcsViewHolderKtx(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_list, viewGroup, false));
    }

    public void setListener(CalcsBottomSheet listener, Context context) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * The arrays are kept by reference and the adapter is not notified, so call this before the
     * list is shown or refresh it afterwards.
     */
    public void showCalcsList(String[] calcLabels, Integer[] imgid, String[] ids) {
        this.itemName = calcLabels;
        this.ids = ids;
        this.imgid = imgid;
    }

}
