package calculate.willmaze.ru.build_calculate.Menu.Home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerAreasCalcsFragment
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerConvertersFragment
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMetallCalcsFragment

/**
 * Adapter for displaying the tabs ("pages") under the "calculators" section.
 *
 * Creates the actual fragments upon the call.
 */
class MainFragmentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Dictionary with the fragment creation lambdas.
     *
     * Place them here in order of usage (ie first tab should be the first in dictionary).
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment>
        get() = mapOf(
            MAIN_PAGE_MAIN to { MainPagerMainCalcsFragment() },
            MAIN_PAGE_METAL to { MainPagerMetallCalcsFragment() },
            MAIN_PAGE_AREAS to { MainPagerAreasCalcsFragment() },
            MAIN_PAGE_CONVERTERS to { MainPagerConvertersFragment() }
        )

    /**
     * Returns the corresponding new fragment(s)
     */
    override fun createFragment(position: Int) = tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()

    /**
     * Return the amount of items (ie tabs) for the pager to display.
     */
    override fun getItemCount() = tabFragmentsCreators.size
}
