/*
 * Fragment that inflates its data-bound layout in onCreateView, stores the binding and returns its
 * root, then ties the binding to the view lifecycle in onViewCreated. The injected lateinit fields
 * must not be read before injection has run.
 */
package calculate.willmaze.ru.build_calculate.products.brick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.AppExecutors
import calculate.willmaze.ru.build_calculate.app.AppPrefs
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.databinding.FragmentBrickPillarOneBinding
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.utils.autoCleared

import javax.inject.Inject

class BrickPillarOne : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var prefs: AppPrefs

    /**
     * Set in onCreateView before onViewCreated reads it, which is the order in which the fragment
     * framework calls them.
     */
    var binding by autoCleared<FragmentBrickPillarOneBinding>()

    var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container. dataBindingComponent is passed so the layout's binding adapters come from it
        // rather than from the default component.
        val dataBinding = DataBindingUtil.inflate<FragmentBrickPillarOneBinding>(
            inflater,
            R.layout.fragment_brick_pillar_one,
            container,
            false,
            dataBindingComponent
        )
        binding = dataBinding
        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using the view's lifecycle rather than the fragment's stops LiveData in the layout from
        // updating once the view is destroyed, even while the fragment stays.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
