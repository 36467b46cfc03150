/*
 * Binds one calculator tile: a title, an image resource, and a click that reports the calculator's
 * name to the MainFragment passed in. It then asks CalcMeasures for a type code for that name and
 * uses it to show or hide the two unit-system tags, metr_tag and imp_tag. Any exception from that
 * lookup or from the switch is printed, and the tags keep their previous visibility. Because
 * holders are recycled, a failed lookup can leave the visibility set by an earlier bind.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.util.CalcMeasures;

public class CalcsViewHolder extends RecyclerView.ViewHolder {

    private TextView itemTitle;
    private ImageView itemImage;
    private TextView metr_tag, imp_tag;
    private CardView cardView;
    /**
     * Replaced on every bind. The click lambda reads this field at click time, so it calls
     * whichever fragment was bound last.
     */
    calcsHolderInterface calcInterface;
    public Context context;

    public CalcsViewHolder(View itemView) {
        super(itemView);
        // инициализация полей
        itemTitle = itemView.findViewById(R.id.itemTitle);
        itemImage = itemView.findViewById(R.id.itemImage);
        cardView = itemView.findViewById(R.id.cardView);
        metr_tag = itemView.findViewById(R.id.metr_tag);
        imp_tag = itemView.findViewById(R.id.imp_tag);
    }

    public interface calcsHolderInterface {
        void onCalcClick(String name);
    }

    // скрываем метки систем единиц, которые расчёт не поддерживает
    private void setupTypes( Integer types){
        try{
        // A null types value fails on unboxing, is caught below, and leaves both tags as they
        // were. 0 hides both tags, 1 shows only metr_tag, 2 shows only imp_tag, and any other
        // value shows both.
        switch (types){
            case 0:
                metr_tag.setVisibility(View.GONE);
                imp_tag.setVisibility(View.GONE);
                break;
            case 1:
                metr_tag.setVisibility(View.VISIBLE);
                imp_tag.setVisibility(View.GONE);
                break;
            case 2:
                imp_tag.setVisibility(View.VISIBLE);
                metr_tag.setVisibility(View.GONE);
                break;
            default:
                metr_tag.setVisibility(View.VISIBLE);
                imp_tag.setVisibility(View.VISIBLE);
                break;
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * MainFragment is assigned to a calcsHolderInterface field, so it must implement that
     * interface. imageId is unboxed for setImageResource, so a null id throws here, outside any
     * try.
     */
    public void onBind(String title, Integer imageId, String name, MainFragment calcInterface) {

        this.calcInterface = calcInterface;
        itemTitle.setText(title);
        itemImage.setImageResource(imageId);
        itemView.setOnClickListener(view -> {
            this.calcInterface.onCalcClick(name);
        });

        try {
            // Kept inside a try so that a failing lookup only prints a stack trace and the tile is
            // still shown and clickable.
            Integer types = CalcMeasures.getTypes(name);
            setupTypes(types);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
