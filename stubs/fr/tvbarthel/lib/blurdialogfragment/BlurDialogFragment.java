/*
 * Stand-in for tvbarthel's BlurDialogFragment (fr.tvbarthel.lib:blurdialogfragment, not served
 * here): a plain android.app.DialogFragment that shows its dialog without blurring the screen
 * behind it. The hooks a subclass overrides are kept; with dimming asked for, the window behind
 * the dialog is dimmed, as the library dims its blurred background.
 */
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class BlurDialogFragment extends DialogFragment {

    private static final String TAG = "BlurDialogFragment";

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            if (isDimmingEnable()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        if (isDebugEnable()) {
            Log.d(TAG, "shown without blur (radius " + getBlurRadius() + ", down scale "
                    + getDownScaleFactor() + ", action bar " + isActionBarBlurred() + ")");
        }
    }

    protected int getBlurRadius() {
        return 8;
    }

    protected float getDownScaleFactor() {
        return 4.0f;
    }

    protected boolean isActionBarBlurred() {
        return false;
    }

    protected boolean isDimmingEnable() {
        return false;
    }

    protected boolean isDebugEnable() {
        return false;
    }
}
