/*
 * Callback through which a check list item reports checking, editing of a new line, deletion, and
 * editor actions with their key event.
 */
package calculate.willmaze.ru.build_calculate.utils.check;

import android.view.KeyEvent;

public interface CheckListEventListener {
    void onItemChecked(CheckListViewItem item, boolean state);
    void onNewLineItemEdited(CheckListViewItem item);
    void onLineDeleted(CheckListViewItem item);
    void onEditorActionPerformed(CheckListViewItem item, int actionID, KeyEvent event);
}
