package calculate.willmaze.ru.build_calculate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * How a screen works, shown from its head info button.
 */
public class dialog_headinfo extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.helpfull_head_title)
                .setMessage(R.string.helpfull_head_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
