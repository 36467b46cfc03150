/*
 * Shows a list of converter titles from a string-array resource and turns a tap on an entry into a
 * request to the activity-shared MainViewModel to open that converter. onCreateView inflates the
 * data-bound layout and stores the binding, which onViewCreated then fills with a ConverterAdapter
 * that reports clicks back to this fragment. viewModelFactory must be injected before
 * mainViewModel is first read, because the delegate builds the view model with it.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.Menu.Adapters.ConverterAdapter
import calculate.willmaze.ru.build_calculate.Menu.Adapters.ConverterViewHolder
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.databinding.FragmentPageConvertersListBinding
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel
import calculate.willmaze.ru.build_calculate.utils.autoCleared

import javax.inject.Inject

import timber.log.Timber

class MainPagerConvertersFragment : Fragment(), Injectable , ConverterViewHolder.ConverterCallback{

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * onViewCreated reads this binding, so it relies on onCreateView having set it first.
     */
    var binding by autoCleared<FragmentPageConvertersListBinding>()

    private var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    /**
     * Scoped to the hosting activity, so the open request goes to the instance shared across that
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate<FragmentPageConvertersListBinding>(
            inflater,
            R.layout.fragment_page_converters_list,
            container,
            false,
            dataBindingComponent
        )
        binding = dataBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties bound data in the layout to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = ConverterAdapter()
        // onConverterClick turns positions 0 to 12 into keys, so this array is expected to list
        // converters in that same order.
        val converterTitles = resources.getStringArray(R.array.ConverterList)
        adapter.setData(converterTitles)
        adapter.setListener(this, context)

        val linearLM = LinearLayoutManager(context)
        binding.list.apply {
            layoutManager = linearLM
            // The titles are set once above, so the list's size stays fixed.
            setHasFixedSize(true)
            this.adapter = adapter
        }

    }

    // Maps the clicked list position to the key of the converter to open
    override fun onConverterClick(card: View, id: Int) {
        Timber.d("CONVERTERS_FRAG -> open id - $id")
        // Any other position takes the else branch, and the view model call below is still made.
        val idName = when (id) {
            0 -> "conv_celsius_far"
            1 -> "conv_santim_inch"
            2 -> "conv_meter_fut"
            3 -> "conv_meter_yard"
            4 -> "conv_kg_funt"
            5 -> "conv_gram_funt"
            6 -> "conv_gram_unc"
            7 -> "conv_joule_kilokal"
            8 -> "conv_joule_kvth"
            9 -> "conv_liter_pint"
            10 -> "conv_liter_gallon"
            11 -> "conv_mpa_kgs"
            12 -> "conv_mpa_funt"
            else -> ""
        }

        mainViewModel.openCalcAfterAds(idName)
    }
}
