/*
 * Shows triangle calculator tiles in a bottom sheet. showCalcsList stores parallel arrays of image
 * resources and ids, and each row binds the pair at its position along with the sheet as click
 * listener. The count is taken from ids, so imgid needs at least as many entries.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet;
import calculate.willmaze.ru.build_calculate.R;

public class TriangleBottomAdapter extends RecyclerView.Adapter<TriangleViewHolder> {
    private Context context;
    String[] ids;
    Integer[] imgid;
    public CalcsBottomSheet listener;

    @Override
    public int getItemCount() {
        int result;
        // Until showCalcsList runs, ids is null; the caught exception turns that into an empty
        // list.
        try{
            result = ids.length;
        }catch (NullPointerException e){
            result=0;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(TriangleViewHolder triangleViewHolder, int i) {
        // Both arrays are read at position i; ids of length 3 with imgid of length 2 would throw
        // on row 2.
        triangleViewHolder.onBind(imgid[i], ids[i], listener);

    }

    @NonNull
    @Override
    public TriangleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows use item_triangle_bottom_list, attached later by RecyclerView rather than during
        // inflation.
        return new TriangleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_triangle_bottom_list, viewGroup, false));
    }

    public void setListener(CalcsBottomSheet listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only the references are stored, with no change notification, so a list already on screen
     * keeps its old rows.
     */
    public void showCalcsList(Integer[] imgid, String[] ids) {
        this.ids = ids;
        this.imgid = imgid;
    }
}
