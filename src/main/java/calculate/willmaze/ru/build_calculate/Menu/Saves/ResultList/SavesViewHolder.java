/*
 * Shows one saved calculation in a RecyclerView row and sends the row's actions to an
 * onClickOptions listener. The constructor looks up the row's views and keeps the cost field's
 * starting colours. onBind fills the views from a SaveListItem and attaches the click handlers.
 * The three-dot button opens a popup that passes share, rename or delete back to the listener.
 * onBind has to run before onClickMenuBtn, because it sets the context and listener that the popup
 * uses.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.asolve.MainSolve;

public class SavesViewHolder extends RecyclerView.ViewHolder{
    public Context context;
    onClickOptions listener;
    private TextView idItem; //номер элемента в списке
    private TextView itemTitle; //Заголовок сохранения
    private TextView itemCalc; //Тип расчета
    private TextView itemCost; //Итоговая стоимость
    private TextView itemTime; //время сохранения
    private ImageView itemMenuBtn; //Три точки
    /**
     * Kept so that a recycled row that last showed the grey placeholder cost can go back to the
     * layout's own text colours.
     */
    private ColorStateList itemCostDefaultColors;

    public SavesViewHolder(View itemView) {
        super(itemView);
        idItem = (TextView) itemView.findViewById(R.id.idItem);
        itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
        itemCalc = (TextView) itemView.findViewById(R.id.itemCalc);
        itemCost = (TextView) itemView.findViewById(R.id.itemCost);
        itemCostDefaultColors = itemCost.getTextColors();
        itemTime = (TextView) itemView.findViewById(R.id.itemTime);
        itemMenuBtn = (ImageView) itemView.findViewById(R.id.itemMenuBtn);
    }

    /**
     * The SaveList argument is stored in an onClickOptions field, so SaveList must implement that
     * interface. Each group of fields is set in its own try block, so a failure in one still lets
     * the others show.
     */
    public void onBind(final SaveListItem save, Context context, SaveList listener){
        try {
            this.context = context;
            this.listener = listener;

            try {
                // The adapter position starts at zero, so the first row shows 1.
                idItem.setText(String.valueOf(getAdapterPosition()+1));
                String title = "";
                // Upper-cases only the first letter, e.g. "garage" becomes "Garage". A null or
                // empty name leaves the title empty.
                if(save.getName() != null && save.getName().length()>0) title = save.getName().substring(0, 1).toUpperCase()+save.getName().substring(1);
                itemTitle.setText(title);
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Unlike the name, this has no empty check. An empty or null title throws, which
                // also skips the cost below because both share this try block.
                String title2 = save.getTitle().substring(0, 1).toUpperCase()+save.getTitle().substring(1);
                itemCalc.setText(title2);

                String overallCostStr = MainSolve.getMoney(save.getMoney());
                // The "none" result from MainSolve.getMoney picks the placeholder string in grey.
                // Any other result is shown with the currency suffix.
                if(!overallCostStr.equals("none")) {
                    itemCost.setText(overallCostStr + save.getValute());
                    itemCost.setTextColor(itemCostDefaultColors);
                } else {
                    itemCost.setText(R.string.none_cost_value);
                    itemCost.setTextColor(Color.parseColor("#858585"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // дата и время сохранения в две строки
                String[] dateTemp = save.getDate().split(" ");
                // Keeps the first and third space-separated parts and drops the second. With fewer
                // than three parts the index throws, and the raw date is shown instead.
                String dateSet = dateTemp[0]+"\n"+dateTemp[2];
                itemTime.setText(dateSet);
            }catch (Exception e){
                itemTime.setText(save.getDate());
            }

            // Handlers are set again on every bind, so a recycled row acts on its current item.
            itemMenuBtn.setOnClickListener(v -> {
                onClickMenuBtn(save);
            });

            itemView.setOnClickListener(v -> {
                listener.onClickSaveItem(save);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onClickMenuBtn(SaveListItem save){
        PopupMenu menu = new PopupMenu(context, itemMenuBtn);
        menu.inflate(R.menu.rv_save_popup);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.menu_share:
                        listener.onClickShareSaveItem(save);
                        return true;
                    case R.id.menu_rename:
                        listener.onClickRenameSaveItem(save.getId(), save);
                        return true;
                    case R.id.menu_delete:
                        // The position is read when the item is clicked, so it matches where the
                        // row is at that moment, not where it was when bound.
                        listener.onClickDeleteSaveItem(save.getId(), getAdapterPosition());
                        return true;
                    default:
                        // Returning false leaves any unknown menu item unhandled here.
                        return false;
                }
            }
        });
        menu.show();
    }

    /** Действия с элементом списка сохранений **/
    public interface onClickOptions{
        void onClickSaveItem(SaveListItem save);
        void onClickRenameSaveItem(long id, SaveListItem save);
        void onClickShareSaveItem(SaveListItem save);
        void onClickDeleteSaveItem(long id, int position);
    }
}
