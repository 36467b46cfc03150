/*
 * Data binding component that holds a FragmentBindingAdapters instance built for the given
 * fragment.
 */
package calculate.willmaze.ru.build_calculate.binding

import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import com.whooshxd.bauvoranschlag.binding.FragmentBindingAdapters

class FragmentDataBindingComponent(fragment: Fragment) : DataBindingComponent {

    private val adapter = FragmentBindingAdapters(fragment)
}
