/*
 * Holds the views of one saved-calculation row and fills them from a SaveListItem. The name and
 * the calculation title are shown with a capitalised first letter, the cost joins money and
 * currency, and the date string is split across two lines. A tap on the row, and each popup-menu
 * choice, is forwarded to a SaveList listener. onBind stores the context and listener that
 * onClickMenuBtn later reads, so onBind must run before the menu button can work. The nested
 * onClickOptions interface declares four callbacks with the same names that are called on the
 * listener.
 */
package calculate.willmaze.ru.build_calculate.Menu.Adapters;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Interface;

public class MainViewHolder extends RecyclerView.ViewHolder {

    // Наполнение ViewHolder
    TextView idItem;
    TextView itemTitle, itemCost, itemCalc, itemTime;
    ImageView itemMenuBtn;
    SaveList listener;
    public Context context;


    public MainViewHolder(View itemView) {
        super(itemView);

        idItem = itemView.findViewById(R.id.idItem);
        itemTitle = itemView.findViewById(R.id.itemTitle);
        itemCalc = itemView.findViewById(R.id.itemCalc);
        itemCost = itemView.findViewById(R.id.itemCost);
        itemTime = itemView.findViewById(R.id.itemTime);
        itemMenuBtn = itemView.findViewById(R.id.itemMenuBtn);
    }

    public void onBind(final SaveListItem save, Context context, final SaveList listener) {
        this.context = context;
        this.listener = listener;

        // Shows a 1-based row number taken from the adapter position, so position 0 is shown as 1.
        idItem.setText(String.valueOf(getAdapterPosition()+1));

        // указываем шрифты
        Interface.tvFontH(itemTitle,context);
        // Example: "abc" becomes "Abc". An empty name throws on substring(0, 1), and a null name
        // throws before that; the same holds for the title below.
        String title = save.getName().substring(0, 1).toUpperCase() + save.getName().substring(1);
        itemTitle.setText(title);

        String calcModes = save.getTitle().substring(0, 1).toUpperCase() + save.getTitle().substring(1);
        itemCalc.setText(calcModes);

        itemCost.setText(save.getMoney() + save.getValute());
        try {
            String str = save.getDate();
            // Splits on single spaces and keeps the first and third parts. "A B C" is shown as A
            // and C on separate lines. A null date or one with fewer than three parts throws, and
            // the catch shows the raw date string instead.
            String[] mas = str.split(" ");
            String time = mas[0] + "\n" + mas[2];
            itemTime.setText(time);
        }catch (Exception e){
            itemTime.setText(save.getDate());
        }

        // Listeners are set again on every bind so that they capture the item now shown in this
        // recycled holder, not an earlier one.
        itemMenuBtn.setOnClickListener(view -> {
            onClickMenuBtn(save);
        });


        itemView.setOnClickListener(view -> {
            // A tap anywhere on the row opens the save; the menu button has its own handler above.
            listener.onClickSaveItem(save);
        });
    }


    // Обработчик кнопок Popup окна
    public void onClickMenuBtn(final SaveListItem save) {
        // Relies on the context and listener stored by the most recent onBind.
        PopupMenu popupMenu = new PopupMenu(context, itemMenuBtn);
        popupMenu.inflate(R.menu.rv_save_popup);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returning true marks the click as handled; any other item id returns false so
                // the menu can handle it.
                switch (menuItem.getItemId()) {
                    case R.id.menu_rename:
                        listener.onClickRenameSaveItem(save.getId(), save);
                        return true;
                    case R.id.menu_share:
                        listener.onClickShareSaveItem(save);
                        return true;
                    case R.id.menu_delete:
                        // Delete sends the current adapter position along with the id, so the
                        // receiver can remove the matching row. Rename and share pass the item
                        // itself instead.
                        listener.onClickDeleteSaveItem(save.getId(), getAdapterPosition());
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }

    //---------Интерфейс для обработки нажатий на элементы
    public interface onClickOptions {
        void onClickDeleteSaveItem(long id, int position);

        void onClickRenameSaveItem(long id, SaveListItem save);

        void onClickSaveItem(SaveListItem save);

        void onClickShareSaveItem(SaveListItem save);
    }
}
