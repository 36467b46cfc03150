package calculate.willmaze.ru.build_calculate.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import calculate.willmaze.ru.build_calculate.R;

/**
 * Help of the wall lining calculator (Materials/VagonkiKolvo, the button beside the pack): what
 * the boards in a pack and the pack price are.
 */
public class dialog_vagonki_kolvo2 extends DialogFragment {

    public dialog_vagonki_kolvo2() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.mat_vagonka_pack_title)
                .setMessage(R.string.mat_vagonka_pack_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
