/*
 * Builds the content of a bottom sheet dialog: onCreateView inflates the view through its binding
 * and gives the close button a dismiss action.
 */
package calculate.willmaze.ru.build_calculate.instruments.compass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import calculate.willmaze.ru.build_calculate.databinding.DialogCompassInfoBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet with the compass help text of dialog_compass_info; its close button dismisses it.
 */
class CompassInfoBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The false leaves attaching to the fragment machinery, which adds the returned root
        // itself.
        val binding = DialogCompassInfoBinding.inflate(inflater, container, false)
        binding.closeBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}
