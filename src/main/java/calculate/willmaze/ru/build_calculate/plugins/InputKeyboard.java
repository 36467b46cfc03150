/*
 * Makes a KeyboardView in the host activity act as the keyboard for chosen text fields and keeps
 * the system keyboard hidden. The constructor finds the view, loads the key layout and hooks up
 * the key listener, so it must run before any field is registered. Registering a field adds focus,
 * click and touch listeners that show or hide the custom keyboard and stop the system one. Each
 * key press edits or moves within whichever EditText has focus in the host window, so one keyboard
 * serves every registered field.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

public class InputKeyboard {
    private KeyboardView mKeyboardView;
    private Activity mHostActivity;
    private Fragment mHostFragment;

    /**
     * Turns key codes into edits on the focused field; only onKey does anything, and the press,
     * text and swipe callbacks are empty.
     */
    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }
        @Override
        public void onRelease(int primaryCode) {
        }
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Focus is read again on every key, so the key goes to the field focused now and not
            // to the one that opened the keyboard.
            View focusCurrent = mHostActivity.getWindow().getCurrentFocus();
            // Keys act only when the focused view is an EditText (including TextInputEditText).
            if (!(focusCurrent instanceof EditText)){
                return;
            }
            EditText edittext = (EditText) focusCurrent;
            Editable editable = edittext.getText();
            // Only the selection start is used: typing inserts there and delete removes the
            // character just before it.
            int start = edittext.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideCustomKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // At start 0 there is nothing before the cursor, so delete does nothing.
                if (editable != null && start > 0) editable.delete(start - 1, start);
            }else if(primaryCode == CodeClear) {
                if (editable != null) editable.clear();
            }else if(primaryCode == CodeLeft) {
                // Left and right moves keep the cursor within 0..length, so a move at either end
                // is ignored.
                if (start > 0) edittext.setSelection(start - 1);
            }else if(primaryCode == CodeRight) {
                if (start < edittext.length()) edittext.setSelection(start + 1);
            }else if(primaryCode == CodeAllLeft) {
                edittext.setSelection(0);
            }else if(primaryCode == CodeAllRight) {
                edittext.setSelection(edittext.length());
            }else if(primaryCode == CodePrev) {
                // If no field lies before this one, focusSearch gives null and focus stays where
                // it is; the next key below works the same way forwards.
                View focusNew= edittext.focusSearch(View.FOCUS_BACKWARD);
                if (focusNew!=null) {
                    focusNew.requestFocus();
                }
            }else if(primaryCode == CodeNext) {
                View focusNew= edittext.focusSearch(View.FOCUS_FORWARD);
                if (focusNew!=null) {
                    focusNew.requestFocus();
                }
            } else {
                // Any other code is typed as the character with that code, for example 46 inserts
                // '.'.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }
        @Override
        public void onText(CharSequence text) {
        }
        @Override
        public void swipeLeft() {
        }
        @Override
        public void swipeRight() {
        }
        @Override
        public void swipeDown() {
        }
        @Override
        public void swipeUp() {
        }
        // Key codes for the cursor, clear and focus keys; a layout key carrying one of these
        // values triggers the matching branch in onKey instead of being typed.
        public static final int CodeAllLeft = 55001;
        public static final int CodeLeft = 55002;
        public static final int CodeRight = 55003;
        public static final int CodeAllRight = 55004;
        public static final int CodeNext = 55005;
        public static final int CodeClear = 55006;
        public static final int CodePrev = 55000;
    };
    /**
     * viewid must name a KeyboardView in the activity's current layout, and layoutid a keyboard
     * layout resource; the cast fails otherwise.
     */
    public InputKeyboard(Activity host, int viewid,int layoutid){
        mHostActivity= host;
        mKeyboardView = (KeyboardView)mHostActivity.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(mHostActivity, layoutid));
        // Key previews are off, so pressing a key shows no popup over the keyboard.
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
        // Asks the window to keep the system soft keyboard hidden, so it does not appear on top of
        // the custom one.
        mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void hideCustomKeyboard(){
        // GONE also frees the keyboard's space in the layout, and disabling it stops it taking
        // input while hidden.
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    public boolean isCustomKeyboardVisible(){

        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * The id must belong to a TextInputEditText in the host activity, or the cast throws.
     */
    public void registerEditText(int resid){
        // Find the EditText 'resid'
        TextInputEditText edittext=(TextInputEditText)mHostActivity.findViewById(resid);

        // Make the custom keyboard appear
        edittext.setOnFocusChangeListener((view, b) -> {
            // NOTE By setting the on focus listener, we can show the custom keyboard when the edit box gets focus, but also hide it when the edit box loses focus
            if (b) showCustomKeyboard(view);
            else hideCustomKeyboard();
        });
        // The focus listener fires only when focus changes, so a tap on a field that already has
        // focus needs this to bring the keyboard back after the cancel key hid it.
        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomKeyboard(view);
            }
        });

        // Disable standard keyboard hard way
        edittext.setOnTouchListener((view, motionEvent) -> {
            // Switching to TYPE_NULL only for the native touch handling lets the touch place the
            // cursor without raising the system keyboard; the old type is restored at once so the
            // field keeps its usual input type.
            TextInputEditText edittext1 =(TextInputEditText) view;
            int inType = edittext1.getInputType();       // Backup the input type
            edittext1.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
            edittext1.onTouchEvent(motionEvent);                // Call native handler
            edittext1.setInputType(inType);              // Restore input type
            return true; // Consume touch event
        });

        // Disable spell check
        edittext.setInputType(edittext.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }
    /**
     * Same wiring as the id form, but accepts any EditText already in hand.
     */
    public void registerEditText(EditText edittext){
        // Make the custom keyboard appear
        edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                // NOTE By setting the on focus listener, we can show the custom keyboard when the edit box gets focus, but also hide it when the edit box loses focus
                if (hasfocus) showCustomKeyboard(view); else hideCustomKeyboard();
            }
        });
        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomKeyboard(view);
            }
        });

        // Disable standard keyboard hard way
        edittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(event);               // Call native handler
                edittext.setInputType(inType);              // Restore input type
                return true; // Consume touch event
            }
        });

        // Disable spell check
        edittext.setInputType(edittext.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public void showCustomKeyboard(View v) {
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        // With a null view the system keyboard is not asked to hide; otherwise it is hidden for
        // that view's window.
        if (v != null) ((InputMethodManager)mHostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
