package calculate.willmaze.ru.build_calculate.utils.check;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One checklist row: a check box, the item's text and a delete button. The last row of a list is
 * the new-entry row: it shows a hint, and typing in it turns it into an item.
 */
public class CheckListViewItem extends LinearLayout {

    private final CheckBox checkBox;
    private final EditText editText;
    private final TextView deleteBtn;
    private final CheckListEventListener listener;
    private boolean newEntry;

    public CheckListViewItem(Context context, String text, boolean checked, CheckListEventListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        checkBox = new CheckBox(context);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener((button, state) -> listener.onItemChecked(this, state));
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setText(text);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setSingleLine(true);
        editText.setOnEditorActionListener((view, actionId, event) -> {
            listener.onEditorActionPerformed(this, actionId, event);
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the new-entry row reports typing; it becomes an item on its first letter.
                if (newEntry && s.length() > 0) {
                    listener.onNewLineItemEdited(CheckListViewItem.this);
                }
            }
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        deleteBtn = new TextView(context);
        deleteBtn.setText("Del");
        deleteBtn.setPadding(24, 0, 24, 0);
        deleteBtn.setOnClickListener(view -> listener.onLineDeleted(this));
        addView(deleteBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Makes this row the new-entry row (hint shown, no check box or delete button), or turns it
     * back into an ordinary item.
     */
    public void setNewEntry(boolean newEntry, String hint) {
        this.newEntry = newEntry;
        editText.setHint(newEntry ? hint : null);
        checkBox.setVisibility(newEntry ? INVISIBLE : VISIBLE);
        deleteBtn.setVisibility(newEntry ? INVISIBLE : VISIBLE);
    }

    public boolean isNewEntry() {
        return newEntry;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }
}
