/*
 * Shows volume calculator tiles in a bottom sheet using the item_grid_bottom_list row layout.
 * Parallel arrays of image resources and ids come from showCalcsList; each row binds the pair at
 * its index with the sheet as listener. The row count follows ids, so imgid must not be shorter.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet;
import calculate.willmaze.ru.build_calculate.R;

public class VolumeBottomAdapter extends RecyclerView.Adapter<VolumeViewHolder> {
    private Context context;
    String[] ids;
    Integer[] imgid;
    public CalcsBottomSheet listener;

    @Override
    public int getItemCount() {
        int result;
        // A null ids array is caught and reported as zero rows instead of crashing the first
        // layout pass.
        try{
            result = ids.length;
        }catch (NullPointerException e){
            result=0;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(VolumeViewHolder volumeViewHolder, int i) {
        // Position i indexes both arrays, so they must stay aligned: imgid[i] is the picture for
        // ids[i].
        volumeViewHolder.onBind(imgid[i], ids[i], listener);

    }

    @NonNull
    @Override
    public VolumeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VolumeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_bottom_list, viewGroup, false));
    }

    public void setListener(CalcsBottomSheet listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * No notify call follows, so callers must refresh the adapter if rows are already displayed.
     */
    public void showCalcsList(Integer[] imgid, String[] ids) {
        this.ids = ids;
        this.imgid = imgid;
    }


}
