/*
 * Inflates the sheet's layout through view binding, sets its title and two info lines from string
 * resources, and wires the close button.
 */
package calculate.willmaze.ru.build_calculate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.databinding.DialogSubscriptionInfoBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet, opened from the info icons of the purchase dialog, that tells what each kind of
 * subscription gives.
 */
class SubscriptionInfoDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root to container
        // itself; attaching it here as well would add the view twice.
        val binding = DialogSubscriptionInfoBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.subs_info_title)
        binding.textInfoOne.setText(R.string.subs_info_no_ads)
        binding.textInfoTwo.setText(R.string.subs_info_adv_func)
        binding.closeBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}
