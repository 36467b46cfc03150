/*
 * Tidies a number field after each edit that holds a dot: a lone "." becomes "0.", a seventeenth
 * digit after the dot is cut off, and the cursor moves to the end.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EdtextFil1 implements TextWatcher {
    public EditText editText;

    public EdtextFil1(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String editDigits = editText.getText().toString();
        // Text without a dot is left alone, cursor included.
        if (editDigits.indexOf('.') != -1) {
            // A length of 1 here means the text is just ".", so "0." is written instead.
            if (editDigits.length() == 1) {
                editText.setText("0.");
            }
            if (editDigits.indexOf('.') == editDigits.length() - 18) {/* 17 digits after the dot:
            drop the last one to keep at most 16*/
                editText.setText(editDigits.substring(0, editDigits.length() - 1));
            }
            // Runs for any text holding a dot, rewritten or not, so the cursor goes to the end
            // even when the user had placed it earlier.
            editText.setSelection(editText.length());
        }

    }
}
