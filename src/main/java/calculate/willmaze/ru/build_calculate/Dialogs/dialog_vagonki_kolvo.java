package calculate.willmaze.ru.build_calculate.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import calculate.willmaze.ru.build_calculate.R;

/**
 * Help of the wall lining calculator (Materials/VagonkiKolvo, the button beside the board sizes):
 * how to measure the length, the full width and the tongue of a board.
 */
public class dialog_vagonki_kolvo extends DialogFragment {

    public dialog_vagonki_kolvo() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.mat_vagonka_board_title)
                .setMessage(R.string.mat_vagonka_board_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
