/*
 * Hosts the home screen: it inflates a data-bound layout with a tab strip and a ViewPager2,
 * applies the stored language to the activity's resources, and links each tab to a pager page with
 * a title and icon chosen by position. Each tab selection writes the tab index to the
 * activity-scoped MainViewModel, and onResume reads it back so the pager returns to the same page.
 * onCreateView sets the binding and the language first. onViewCreated then builds the pager,
 * observes requests to open the calcs list sheet, and may show the update dialog. Public helpers
 * let callers hide the bottom sheet and check whether the back view is showing.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import calculate.willmaze.ru.build_calculate.Menu.ActivityStarterTask
import calculate.willmaze.ru.build_calculate.Menu.BottomListsLoader
import calculate.willmaze.ru.build_calculate.Menu.MainActivity
import calculate.willmaze.ru.build_calculate.Menu.MainContract
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.databinding.MainFragmentBinding
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel
import calculate.willmaze.ru.build_calculate.utils.autoCleared
import calculate.willmaze.ru.build_calculate.utils.openDialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.Locale

import javax.inject.Inject

import androidx.lifecycle.ViewModelProvider

import timber.log.Timber

class MainFragment: Fragment(), Injectable {
    private var bottomListsLoader: BottomListsLoader? = null

    private var locale: Locale? = null
    private var mainActivity: MainActivity? = null

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * Local copy of the selected tab index. A value of 0 makes setupMainPager force a real
     * selection of the first tab.
     */
    private var lastSelectTab = 0
    private var activityStarterTask: ActivityStarterTask? = null
    /**
     * This fragment never assigns this itself, so hideBottomSheet does nothing while it stays
     * null.
     */
    var bottomSheetInfo: BottomSheetBehavior<*>? = null
    /**
     * Assigned only when the factory lambda in showCalcsList runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calcsBottomSheet: CalcsBottomSheet

    @Inject
    lateinit var presenter: MainContract.mainContractPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding by autoCleared<MainFragmentBinding>()

    private val dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)
    private var viewPagerAdapter by autoCleared<MainFragmentPagerAdapter>()

    /**
     * Scoped to the activity, so this instance outlives the fragment's view; that is why the last
     * tab index is kept here.
     */
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Language code chosen in onCreateView and applied again in onConfigurationChanged.
     */
    private var lang: String? = null

    private val pagerTitles = intArrayOf(
            R.string.view_pager_main,
            R.string.view_pager_metals,
            R.string.view_pager_areas,
            R.string.view_pager_converters,
    )

    /**
     * Maps a pager position to its tab icon. Any position other than the four page constants gives
     * null, so that tab gets no icon.
     */
    private fun getTabIcon(position: Int): Drawable? {
        return when (position) {
            MAIN_PAGE_MAIN -> {
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_menu_main_tab_lable)
            }
            MAIN_PAGE_METAL -> {
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_menu_metal_list)
            }
            MAIN_PAGE_AREAS -> {
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_menu_areas_lable)
            }
            MAIN_PAGE_CONVERTERS -> {
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_menu_converters_tab_lable)
            }
            else -> null
        }
    }



    /**
     * Titles come from getString, so they follow the resource locale set in onCreateView. Unknown
     * positions give null.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            MAIN_PAGE_MAIN -> getString(R.string.view_pager_main)
            MAIN_PAGE_METAL -> getString(R.string.view_pager_metals)
            MAIN_PAGE_AREAS -> getString(R.string.view_pager_areas)
            MAIN_PAGE_CONVERTERS -> getString(R.string.view_pager_converters)
            else -> null
        }
    }

    private fun setupMainPager() {
        val mainTabs = binding.mainTabs
        val viewPager = binding.viewPager
        if (viewPagerAdapter == null) {
            Timber.d("MAIN_FRAGMENT -> ViewPagerAdapter create")
            viewPagerAdapter = MainFragmentPagerAdapter(this)
        }
        viewPager.adapter = viewPagerAdapter
        // ViewPager2 does not save or restore its own page. The page is restored from
        // mainViewModel in onResume instead.
        viewPager.isSaveEnabled = false
        // Keeps up to four pages alive on each side of the current one, so with four tabs no page
        // is dropped while switching.
        viewPager.offscreenPageLimit = 4

        // The mediator calls this lambda for each tab to fill its text and icon from the position.
        TabLayoutMediator(mainTabs, viewPager) { tab, position ->
            tab.text = getTabTitle(position)
            tab.icon = getTabIcon(position)
        }.attach()

        binding.mainTabs
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab!!.customView
                        // Stored in both places so the choice survives view recreation and can be
                        // read back in onResume.
                        lastSelectTab = tab.position
                        mainViewModel.lastSelectedMainTab = lastSelectTab
                        val color =
                                ContextCompat.getColor(
                                        requireContext(),
                                        R.color.main_tab_selected_icon_tint)
                        // SRC_IN replaces the icon's colors with the tint while keeping the icon's
                        // alpha shape.
                        tab.icon!!.setColorFilter(
                                color,
                                PorterDuff.Mode.SRC_IN)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        if (tab != null) {
                            val color =
                                    ContextCompat.getColor(
                                            requireContext(),
                                            R.color.main_tab_default_icon_tint)
                            // On API 29 and above the tint uses BlendModeColorFilter; below that
                            // it uses the PorterDuff mode. Both use SRC_IN.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                tab.icon!!.colorFilter = BlendModeColorFilter(
                                        color,
                                        BlendMode.SRC_IN)
                            } else {
                                tab.icon!!.setColorFilter(
                                        color,
                                        PorterDuff.Mode.SRC_IN)
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })

        // Runs only when the first tab is the current choice, whether that comes from a new
        // fragment or from tab 0 being picked last.
        if (lastSelectTab == 0) {
            binding.mainTabs.setScrollPosition(0, 0f, true)
            binding.mainTabs.getTabAt(0)?.select()
            try {
                val tab = binding.mainTabs.getTabAt(0)
                if (tab != null) {
                    // Select another tab first so that the first one gets a real selection event
                    val secondTab = binding.mainTabs.getTabAt(1)
                    if (secondTab != null) {
                        // Reselecting an already-selected tab only reaches onTabReselected, which
                        // is empty. Going from tab 1 back to tab 0 instead fires onTabUnselected
                        // and then onTabSelected, so tab 0 gets the selected tint.
                        secondTab.select()
                        tab.select()
                    }

                    // Resets the stored choice so a later onResume also lands on the first page.
                    mainViewModel.lastSelectedMainTab = 0
                    Timber.d("MAIN_FRAGMENT -> Tab select on create - $lastSelectTab")
                    tab.customView?.isSelected = true

                    binding.mainTabs.setScrollPosition(0, 0f, true)
                }


            } catch (e: java.lang.Exception) {
                e.toString()
            }
        }
    }

    private fun showCalcsList(value: String) {
        // The lambda builds a new sheet under the tag "calcs_sheet_dialog" and hands it the
        // requested list name in needOpenCalcsList.
        openDialogFragment("calcs_sheet_dialog", childFragmentManager) {
            calcsBottomSheet = CalcsBottomSheet()
            calcsBottomSheet.needOpenCalcsList = value
            calcsBottomSheet
        }
    }

    private fun showUpdateInfoDialog() {
        // Shown only when the UPDATE_DIALOG_NEED_SHOW preference is true (default false). Nothing
        // here clears that flag, so the dialog appears each time the view is created while the
        // flag stays true.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("UPDATE_DIALOG_NEED_SHOW", false)) {
            try {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.foot_title)
                        .setIcon(R.drawable.ic_gift_open)
                        .setMessage(R.string.footsolve_info)
                        .setCancelable(false)
                        .setPositiveButton(R.string.headinfo_button,
                                DialogInterface.OnClickListener { dialog, id ->
                                    dialog.cancel()
                                    Timber.d("MAIN_FRAGMENT -> Close update dialog")
                                })
                val alert = builder.create()
                alert.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the sheet and the dimming back view together. Both are skipped when no behavior has
     * been set.
     */
    fun hideBottomSheet() {
        bottomSheetInfo?.let {
            bottomSheetInfo!!.state = BottomSheetBehavior.STATE_HIDDEN
            binding.backView.visibility = View.GONE
        }
    }

    /**
     * Reports whether the back view is visible. Any exception while reading the binding, for
     * example when no view exists, gives false.
     */
    fun getBackViewStat(): Boolean {
        return try {
            binding.backView.visibility == View.VISIBLE
        } catch (e: Exception){
            e.printStackTrace()
            false
        }
    }

    fun setActivity(mainActivity: MainActivity?) {
        this.mainActivity = mainActivity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the stored language again after a system configuration change, so the user's
        // choice wins over the system locale.
        locale = Locale(lang)
        Locale.setDefault(locale)
        // A new Configuration carries only the locale. The null argument passes no display metrics
        // to updateConfiguration.
        val config = Configuration()
        config.locale = locale
        try {
            requireActivity().getBaseContext().getResources().updateConfiguration(
                    config, null
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.main_fragment,
                container,
                false,
                dataBindingComponent)
        // A new adapter is made for each new view. setupMainPager creates one only if this is
        // null.
        viewPagerAdapter = MainFragmentPagerAdapter(this)
        Timber.d("MAIN_FRAGMENT -> ViewPagerAdapter created")
        lang = PreferenceManager
                .getDefaultSharedPreferences(getActivity()).getString("lang", "default")
        // The stored value "default" means use the device's current language. For example,
        // "default" on a device set to German gives lang "de".
        if (lang == "default")
            lang = resources.configuration.locale.language
        locale = Locale(lang)
        // setDefault changes the process-wide default locale used by formatting.
        // updateConfiguration makes later string lookups through the activity's base context use
        // the same locale.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        requireActivity().getBaseContext().getResources().updateConfiguration(
                config, null
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Timber.d("MAIN_FRAGMENT -> onResume")
        // Reads the index saved by onTabSelected, so returning to this screen shows the page that
        // was open.
        lastSelectTab = mainViewModel.lastSelectedMainTab
        try {
            val tab = binding.mainTabs.getTabAt(
                    lastSelectTab)

            if (tab != null) {
                Timber.d("MAIN_FRAGMENT -> Tab select on resume select other - $lastSelectTab")
                tab.select()
                tab.customView?.isSelected = true
                binding.mainTabs.setScrollPosition(
                        lastSelectTab, 0f, true)
                // The false argument jumps straight to the page without the smooth-scroll
                // animation.
                binding.viewPager.setCurrentItem(lastSelectTab,
                        false)
            }

        } catch (e: java.lang.Exception) {
            e.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties bound LiveData to the view's lifecycle, so bindings stop updating once the view is
        // destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        bottomListsLoader = BottomListsLoader(
                context)
        activityStarterTask = ActivityStarterTask()
        // The pager must exist before onResume, which selects a tab and a page on it.
        setupMainPager()
        PreferenceManager
                .getDefaultSharedPreferences(context).getInt("LAST_VERSION", 1)

        // Null and empty values are skipped. After each opening, needOpenSet is passed an empty
        // string, so a repeated delivery of that value opens nothing.
        mainViewModel._needOpenCalcsList.observe(viewLifecycleOwner) {calcsList: String?->
            if (calcsList != null && calcsList.isNotEmpty()) {
                Timber.d("MAIN_FRAGMENT -> _needOpenCalcsList -> calcsList = $calcsList")
                showCalcsList(calcsList)
                mainViewModel.needOpenSet("")
            }
        }
        // Runs last, after the pager and the observer are set up.
        showUpdateInfoDialog()
    }
}
