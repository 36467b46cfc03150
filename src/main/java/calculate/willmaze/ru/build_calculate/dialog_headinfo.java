package calculate.willmaze.ru.build_calculate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * The "about this calculator" help as a dialog fragment, with the text of
 * plugins.Helpfull#dialog_headinfo; for the screens that show it through their fragment manager.
 */
public class dialog_headinfo extends DialogFragment {

    public dialog_headinfo() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.helpfull_head_title)
                .setMessage(R.string.helpfull_head_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
