package calculate.willmaze.ru.build_calculate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * How to type feet and inches, as a dialog fragment, with the text of
 * plugins.Helpfull#dialog_footinfo; for the screens that show it through their fragment manager.
 */
public class dialog_footinfo extends DialogFragment {

    public dialog_footinfo() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.helpfull_foot_title)
                .setMessage(R.string.helpfull_foot_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
