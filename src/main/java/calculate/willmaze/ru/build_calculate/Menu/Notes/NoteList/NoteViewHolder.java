/*
 * Binds one note to a list row: onBind copies the note's title, text and date into the row's views
 * with the first letter upper-cased, and stores the context and listener that the click handlers
 * use later. Tapping the row reports the note to the listener. The menu button opens a popup whose
 * rename, delete and share choices go to the same listener through the onClickOptions interface.
 * onBind must run before any click, because onClickMenuBtn reads the stored context and listener.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Entities.NoteListItem;
import calculate.willmaze.ru.build_calculate.R;

public class NoteViewHolder extends RecyclerView.ViewHolder {

    TextView idItem;
    TextView itemTitle;
    TextView itemNote;
    TextView itemCost;
    TextView itemTime;
    ImageView itemMenuBtn;
    TextView itemTodo;

    public Context context;

    /**
     * Set in onBind from a NoteList, which therefore implements onClickOptions; every click path
     * goes through it.
     */
    onClickOptions listener;

    public NoteViewHolder(@NonNull View itemView) {
        super(itemView);

        idItem = itemView.findViewById(R.id.idItem);
        itemTitle = itemView.findViewById(R.id.itemTitle);
        itemNote = itemView.findViewById(R.id.itemNote);
        itemTime = itemView.findViewById(R.id.itemTime);
        itemMenuBtn = itemView.findViewById(R.id.itemMenuBtn);
        itemTodo = itemView.findViewById(R.id.item_todo);
    }


    @SuppressLint("SetTextI18n")
    public void onBind(NoteListItem note, Context context, NoteList listener) {

        this.context = context;
        this.listener = listener;


        // Row numbers are 1-based: adapter position 0 shows "1".
        idItem.setText(String.valueOf(getAdapterPosition() + 1));
        StringBuilder titleCap = new StringBuilder();
        String title = note.getTitle();
        titleCap.append(title.substring(0, 1).toUpperCase());
        titleCap.append(title.substring(1));

        String noteCap = new String();
        // If reading or cutting the note text throws, the error is only printed and noteCap stays
        // empty.
        try {
             if (note.getNote().length() > 0) {
                 StringBuilder noteCapBuilder = new StringBuilder();
                 String noteText = note.getNote();
                 noteCapBuilder.append(noteText.substring(0, 1).toUpperCase());
                 noteCapBuilder.append(noteText.substring(1));
                 noteCap =  noteCapBuilder.toString();
             }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (note.getIsTodo() == 1) {
            Log.d("NOTE_HOLDER", "getIs todo = 1");
            itemTodo.setVisibility(View.VISIBLE);
            noteCap = noteCap.replace("<[ ]>", "...").replace("<[x]>", "...");
        } else {
            Log.d("NOTE_HOLDER", "getIs todo = 0");
            itemTodo.setVisibility(View.GONE);
            // An empty plain note is shown as "..." so the row never has a blank text line.
            if (note.getNote().length() == 0) {
                noteCap = "...";
            }
        }
        itemTitle.setText(titleCap.toString());
        itemNote.setText(noteCap);
        try {
            String date = note.getDate();
            // Keeps the first and third space-separated parts on two lines, so "A B C" shows as
            // "A" above "C". With fewer than three parts the index throws and the catch shows the
            // whole string.
            String[] date_split = date.split(" ");
            String date_cap = date_split[0] + "\n" + date_split[2];
            itemTime.setText(date_cap);
        } catch (Exception e) {
            String date = note.getDate();
            itemTime.setText(date);
        }


        itemMenuBtn.setOnClickListener(v -> onClickMenuBtn(note));
        // Both handlers capture this note, so a recycled row gets new handlers on each bind.
        itemView.setOnClickListener(v -> listener.onNoteClick(note));
    }


    @SuppressLint("NonConstantResourceId")
    public void onClickMenuBtn(NoteListItem save) {
        androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(context, itemMenuBtn);
        popupMenu.inflate(R.menu.rv_save_popup);
        popupMenu.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_rename:
                        listener.onClickRenameSaveItem(save);
                        return true;
                    case R.id.menu_delete:
                        // The position is read when the menu item is picked, not when the row was
                        // bound.
                        listener.onClickDeleteSaveItem(save.getId(), getAdapterPosition());
                        return true;
                    case R.id.menu_share:
                        listener.onClickShareSaveItem(save.getId());
                        return true;
                    default:
                        // Returning false leaves unknown menu items unhandled.
                        return false;
                }
            }
        });
        popupMenu.show();
    }



    public interface onClickOptions {
        void onNoteClick(NoteListItem note);
        void onClickRenameSaveItem(NoteListItem note);
        void onClickDeleteSaveItem(long id, int position);
        void onClickShareSaveItem(long id);
    }
}
