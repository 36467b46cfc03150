package calculate.willmaze.ru.build_calculate.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Builds a dialog with [createDialog] and shows it in [fragmentManager] under [dialogTag].
 */
fun openDialogFragment(
    dialogTag: String,
    fragmentManager: FragmentManager,
    createDialog: () -> DialogFragment
) {
    createDialog().show(fragmentManager, dialogTag)
}
