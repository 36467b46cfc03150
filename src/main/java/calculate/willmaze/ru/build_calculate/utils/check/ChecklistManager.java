package calculate.willmaze.ru.build_calculate.utils.check;

import android.content.ClipData;
import android.content.Context;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

/**
 * Turns a note's EditText into a checklist and back. Each line of the text is one item; a line
 * starting with CHECKED_MARK is a ticked item and one starting with UNCHECKED_MARK an open one.
 * getText writes the items back as lines, with those marks when showCheckMarks is on.
 */
public class ChecklistManager implements CheckListEventListener {

    public static final String UNCHECKED_MARK = "<[ ]>";
    public static final String CHECKED_MARK = "<[x]>";

    private final Context context;
    private CheckListChangeListener changeListener;
    private String newEntryHint = "";
    private boolean keepChecked = true;
    private boolean showCheckMarks;
    private boolean moveCheckedOnBottom;
    private boolean dragEnabled;
    private boolean dragVibrationEnabled;
    private LinearLayout listView;

    public ChecklistManager(Context context) {
        this.context = context;
    }

    public ChecklistManager newEntryHint(String hint) {
        newEntryHint = hint;
        return this;
    }

    public ChecklistManager setCheckListChangedListener(CheckListChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /**
     * With drag on, a long press on an item lets it be dropped at another place in the list.
     */
    public ChecklistManager dragEnabled(boolean enabled) {
        dragEnabled = enabled;
        return this;
    }

    public ChecklistManager dragVibrationEnabled(boolean enabled) {
        dragVibrationEnabled = enabled;
        return this;
    }

    public ChecklistManager moveCheckedToBottom() {
        return moveCheckedOnBottom(1);
    }

    /**
     * 0 leaves ticked items where they are; any other value moves an item below the open ones
     * when it is ticked, and back above them when it is unticked.
     */
    public ChecklistManager moveCheckedOnBottom(int mode) {
        moveCheckedOnBottom = mode != 0;
        return this;
    }

    /**
     * With false, getText leaves out the ticked items.
     */
    public ChecklistManager keepChecked(boolean keep) {
        keepChecked = keep;
        return this;
    }

    public ChecklistManager showCheckMarks(boolean show) {
        showCheckMarks = show;
        return this;
    }

    /**
     * An EditText becomes a checklist of its lines; a checklist made here becomes an EditText
     * holding getText(). Any other view is returned as it is.
     */
    public View convert(View v) {
        if (v instanceof EditText) {
            listView = new LinearLayout(v.getContext());
            listView.setOrientation(LinearLayout.VERTICAL);
            listView.setId(v.getId());
            listView.setOnDragListener(this::onDrag);
            for (String line : ((EditText) v).getText().toString().split("\n")) {
                boolean checked = line.startsWith(CHECKED_MARK);
                if (checked || line.startsWith(UNCHECKED_MARK)) {
                    line = line.substring(CHECKED_MARK.length());
                }
                line = line.trim();
                if (line.length() > 0) {
                    listView.addView(newItem(line, checked));
                }
            }
            addNewEntry();
            return listView;
        }
        if (v == listView && listView != null) {
            EditText editText = new EditText(v.getContext());
            editText.setId(v.getId());
            editText.setText(getText());
            listView = null;
            return editText;
        }
        return v;
    }

    /**
     * Puts newView where oldView is in oldView's parent, with the same layout params.
     */
    public void replaceViews(View oldView, View newView) {
        ViewGroup parent = (ViewGroup) oldView.getParent();
        if (parent == null || oldView == newView) {
            return;
        }
        int index = parent.indexOfChild(oldView);
        ViewGroup.LayoutParams params = oldView.getLayoutParams();
        parent.removeView(oldView);
        parent.addView(newView, index, params);
    }

    /**
     * The items of the current checklist, one a line, in list order. The new-entry row is left
     * out; so are ticked items when keepChecked is off.
     */
    public String getText() {
        if (listView == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < listView.getChildCount(); i++) {
            CheckListViewItem item = (CheckListViewItem) listView.getChildAt(i);
            if (item.isNewEntry() || (item.isChecked() && !keepChecked)) {
                continue;
            }
            if (text.length() > 0) {
                text.append("\n");
            }
            if (showCheckMarks) {
                text.append(item.isChecked() ? CHECKED_MARK : UNCHECKED_MARK).append(" ");
            }
            text.append(item.getText());
        }
        return text.toString();
    }

    private CheckListViewItem newItem(String text, boolean checked) {
        CheckListViewItem item = new CheckListViewItem(listView.getContext(), text, checked, this);
        item.setOnLongClickListener(this::startDrag);
        return item;
    }

    private void addNewEntry() {
        CheckListViewItem entry = newItem("", false);
        entry.setNewEntry(true, newEntryHint);
        listView.addView(entry);
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onCheckListChanged();
        }
    }

    /**
     * Index of the first ticked item, or of the new-entry row when none is ticked.
     */
    private int firstCheckedIndex(View except) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            CheckListViewItem item = (CheckListViewItem) listView.getChildAt(i);
            if (item != except && (item.isChecked() || item.isNewEntry())) {
                return i;
            }
        }
        return listView.getChildCount();
    }

    private void moveItem(View item, int index) {
        listView.removeView(item);
        listView.addView(item, Math.min(index, listView.getChildCount() - 1));
    }

    @Override
    public void onItemChecked(CheckListViewItem item, boolean state) {
        if (moveCheckedOnBottom && listView != null) {
            if (state) {
                moveItem(item, listView.getChildCount());
            } else {
                int index = firstCheckedIndex(item);
                moveItem(item, listView.indexOfChild(item) < index ? index - 1 : index);
            }
        }
        notifyChanged();
    }

    @Override
    public void onNewLineItemEdited(CheckListViewItem item) {
        item.setNewEntry(false, null);
        addNewEntry();
        notifyChanged();
    }

    @Override
    public void onLineDeleted(CheckListViewItem item) {
        listView.removeView(item);
        notifyChanged();
    }

    /**
     * The keyboard's next/enter key moves to the following row, ending on the new-entry row.
     */
    @Override
    public void onEditorActionPerformed(CheckListViewItem item, int actionID, KeyEvent event) {
        int next = listView.indexOfChild(item) + 1;
        if (next < listView.getChildCount()) {
            EditText editText = ((CheckListViewItem) listView.getChildAt(next)).getEditText();
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private boolean startDrag(View item) {
        if (!dragEnabled || ((CheckListViewItem) item).isNewEntry()) {
            return false;
        }
        if (dragVibrationEnabled) {
            item.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        return ViewCompat.startDragAndDrop(item, ClipData.newPlainText("", ""), new View.DragShadowBuilder(item), item, 0);
    }

    /**
     * Drops the dragged item before the row under the drop point; the new-entry row stays last.
     */
    private boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP && event.getLocalState() instanceof CheckListViewItem) {
            View dragged = (View) event.getLocalState();
            int index = listView.getChildCount();
            for (int i = 0; i < listView.getChildCount(); i++) {
                if (event.getY() < listView.getChildAt(i).getBottom()) {
                    index = i;
                    break;
                }
            }
            if (index > listView.indexOfChild(dragged)) {
                index--;
            }
            moveItem(dragged, index);
            notifyChanged();
        }
        return true;
    }
}
