/*
 * Shows, in a bottom sheet, the calculators of the one group named by needOpenCalcsList, and
 * passes a tapped calculator id to the activity-scoped MainViewModel. Once the view exists, and
 * only if the key is non-empty, a BottomListsLoader is created and checkCalcs picks a load method
 * for the key. That method pulls icon, title and id arrays plus a header string, then hands them
 * to one of four complete methods. Those methods fill the single shared RecyclerView with a lazily
 * created adapter and layout manager. The key must be set before onViewCreated runs, because it is
 * read only there.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import calculate.willmaze.ru.build_calculate.Menu.BottomListsLoader
import calculate.willmaze.ru.build_calculate.Menu.Home.Adapters.CalcsBottomAdapter
import calculate.willmaze.ru.build_calculate.Menu.Home.Adapters.CalcsViewHolderKtx
import calculate.willmaze.ru.build_calculate.Menu.Home.Adapters.RoofBottomAdapter
import calculate.willmaze.ru.build_calculate.Menu.Home.Adapters.RoofViewHolder
import calculate.willmaze.ru.build_calculate.Menu.Home.Adapters.TriangleBottomAdapter
import calculate.willmaze.ru.build_calculate.Menu.Home.Adapters.TriangleViewHolder
import calculate.willmaze.ru.build_calculate.Menu.Home.Adapters.VolumeBottomAdapter
import calculate.willmaze.ru.build_calculate.Menu.Home.Adapters.VolumeViewHolder
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.AppExecutors
import calculate.willmaze.ru.build_calculate.app.AppPrefs
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.databinding.FragmentCalcsSheetBinding
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel
import calculate.willmaze.ru.build_calculate.utils.autoCleared
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the holder click interfaces so that each adapter can be given this sheet as its
 * listener through setListener(this, ...).
 */
class CalcsBottomSheet : BottomSheetDialogFragment(),
    Injectable, CalcsViewHolderKtx.CalcsHolderInterface, TriangleViewHolder.TriangleHolderClicks, VolumeViewHolder.VolumeHolderClicks,
    RoofViewHolder.RoofHolderClicks {

    /**
     * Shares the host activity's MainViewModel instance. The delegate resolves lazily, so
     * viewModelFactory is first read when onCalcClick touches this property, not at construction.
     */
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Filled by injection, and must be set before mainViewModel is first accessed, since the
     * activityViewModels delegate reads it at that moment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: AppPrefs

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Set in onCreateView. onViewCreated and the four complete methods read it, so they are only
     * valid while the fragment's view exists.
     */
    var binding by autoCleared<FragmentCalcsSheetBinding>()

    /**
     * Built once when the fragment is constructed and passed to the inflate call, so binding
     * adapters in the layout receive this fragment's component.
     */
    var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)
    /**
     * One adapter per layout style, each created on first use and then reused, so its listener is
     * registered only once however often its complete method runs.
     */
    private var calcsBottomAdapter: CalcsBottomAdapter? = null
    private var triangleBottomAdapter: TriangleBottomAdapter? = null
    private var roofBottomAdapter: RoofBottomAdapter? = null
    private var volumeBottomAdapter: VolumeBottomAdapter? = null

    /**
     * Stays null unless onViewCreated sees a non-empty key. Every load method dereferences it with
     * !!, and a null here would throw inside their try blocks and be printed instead of crashing.
     */
    private var bottomListsLoader: BottomListsLoader? = null

    // Key of the calculator group to show; empty means nothing is loaded
    var needOpenCalcsList = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Inflates through DataBindingUtil with the custom component, and with attachToRoot false,
     * because the returned root view is attached by the fragment machinery rather than by this
     * call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<FragmentCalcsSheetBinding>(
            inflater,
            R.layout.fragment_calcs_sheet,
            container,
            false,
            dataBindingComponent
        )
        binding = dataBinding
        return binding.root

    }

    /**
     * Only logs; no adapter or loader state is reset here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Timber.d("CALC_SHEET -> onDismiss")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties LiveData-backed expressions in the layout to the view's lifetime rather than the
        // fragment's, so observers stop when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // With an empty key nothing is loaded, the loader stays null, and the sheet shows only its
        // inflated layout.
        if (needOpenCalcsList.isNotEmpty()){
            // The loader must exist before checkCalcs, because the load methods it calls read it
            // immediately.
            bottomListsLoader = BottomListsLoader(requireContext())
            checkCalcs()
        }
    }


    /**
     * Vertical list with icon, title and id per row. Note that showCalcsList takes titles first,
     * then icons and ids, unlike this method's own parameter order. A fresh LinearLayoutManager is
     * set on every call, because the same RecyclerView may have been given a grid manager by
     * another complete method. The adapter is attached last, after its data is in place.
     */
    private fun completeBottomList(icons: Array<Int>, titles: Array<String>, ids: Array<String>, btTitle: String){
        if (calcsBottomAdapter == null) {
            calcsBottomAdapter = CalcsBottomAdapter()
            calcsBottomAdapter!!.setListener(this, requireContext())
        }
        calcsBottomAdapter!!.showCalcsList(titles, icons, ids)
        binding.bottomTitle.text = btTitle
        binding.bottomRecycler.isNestedScrollingEnabled = true
        binding.bottomRecycler.layoutManager = LinearLayoutManager(context)
        binding.bottomRecycler.visibility = View.VISIBLE
        binding.bottomRecycler.adapter = calcsBottomAdapter
    }

    /**
     * Vertical list without titles: only icons and ids reach the triangle adapter. The layout
     * manager is set before the data, which is harmless because the adapter is attached only at
     * the end.
     */
    private fun completeBottomTriangle(icons: Array<Int>,  ids: Array<String>, btTitle: String){
        if (triangleBottomAdapter == null) {
            triangleBottomAdapter = TriangleBottomAdapter()
            triangleBottomAdapter!!.setListener(this, requireContext())
        }

        binding.bottomRecycler.layoutManager = LinearLayoutManager(context)
        triangleBottomAdapter!!.showCalcsList(icons, ids)
        binding.bottomTitle.text = btTitle
        binding.bottomRecycler.visibility = View.VISIBLE
        binding.bottomRecycler.adapter = triangleBottomAdapter
    }

    /**
     * Two-column grid for the volume adapter. With the default span size of one cell per item, 5
     * ids fill 3 rows, and the last row has a single cell.
     */
    private fun completeBottomGrid(icons: Array<Int>,  ids: Array<String>, btTitle: String){
        if (volumeBottomAdapter == null) {
            volumeBottomAdapter = VolumeBottomAdapter()
            volumeBottomAdapter!!.setListener(this, requireContext())
        }

        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.bottomRecycler.layoutManager = gridLayoutManager
        volumeBottomAdapter!!.showCalcsList(icons, ids)
        binding.bottomTitle.text = btTitle
        binding.bottomRecycler.visibility = View.VISIBLE
        binding.bottomRecycler.adapter = volumeBottomAdapter
    }

    /**
     * Same two-column grid as completeBottomGrid, but with its own roof adapter and listener, so
     * roof and volume items keep separate adapter state.
     */
    private fun completeBottomRoof(icons: Array<Int>, ids: Array<String>, btTitle: String) {
        if (roofBottomAdapter == null) {
            roofBottomAdapter = RoofBottomAdapter()
            roofBottomAdapter!!.setListener(this, requireContext())
        }

        val gridLayoutManager = GridLayoutManager(context, 2)

        binding.bottomRecycler.layoutManager = gridLayoutManager
        roofBottomAdapter!!.showCalcsList(icons, ids)
        binding.bottomTitle.text = btTitle
        binding.bottomRecycler.visibility = View.VISIBLE
        binding.bottomRecycler.adapter = roofBottomAdapter
    }

    /**
     * Matches the key exactly, with no trimming or case folding. triangles_sheet goes to the
     * triangle list, and volume_sheet and roof_sheet go to two-column grids. The other twelve keys
     * use the titled vertical list. An unknown key matches no branch, so the recycler gets no
     * adapter.
     */
    private fun checkCalcs(){
        Timber.d("CALC_SHEET -> checkCalcs - $needOpenCalcsList")
        when (needOpenCalcsList) {
            "lumber_sheet" -> {
                loadLumberList()
            }
            "triangles_sheet" -> {
                loadTriangleList()
            }
            "fundam_sheet" -> {
                loadFundamsList()
            }
            "various_sheet" -> {
                loadSomethingList()
            }
            "walls_sheet" -> {
                loadWallsList()
            }
            "metal_bulk_sheet" -> {
                loadMetBulkList()
            }
            "metal_armature_sheet" -> {
                loadMetArmatureList()
            }
            "metal_tube_sheet" -> {
                loadMetTubeList()
            }
            "metal_channel_sheet" -> {
                loadMetShvelList()
            }
            "volume_sheet" -> {
                loadVolumeList()
            }
            "roof_sheet" -> {
                loadRoofList()
            }
            "materials_sheet" -> {
                loadMaterialsList()
            }
            "earthwork_sheet" -> {
                loadEarthList()
            }
            "metal_corn_sheet" -> {
                loadMetCornList()
            }
            "metal_profile_tube_sheet" -> {
                loadMetProfileTubeList()
            }
        }
    }


    /**
     * Every load method follows one pattern: fetch the group's arrays from the loader, resolve the
     * header from a string resource, then call a complete method. Any exception, including a null
     * loader or getString on a detached fragment, is printed, and the sheet is left without a
     * list.
     */
    private fun loadMetProfileTubeList() {
        try {
            val icons = bottomListsLoader!!.getMetProfileTubeIcons()
            val titles = bottomListsLoader!!.getMetProfileTubeTitles()
            val ids = bottomListsLoader!!.getMetProfileTubeId()
            val btTitle = getString(R.string.mtitle_mprofil)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern for its group's arrays and header, but without the debug log of the header.
     */
    private fun loadMetCornList() {
        try {
            val icons = bottomListsLoader!!.getMetCornIcons()
            val titles = bottomListsLoader!!.getMetCornTitles()
            val ids = bottomListsLoader!!.getMetCornId()
            val btTitle = getString(R.string.mtitle_mcorn)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadEarthList() {
        try {
            val icons = bottomListsLoader!!.getEarthIcons()
            val titles = bottomListsLoader!!.getEarthTitles()
            val ids = bottomListsLoader!!.getEarthId()
            val btTitle = getString(R.string.mtitle_earthworks)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadMaterialsList() {
        try {
            val icons = bottomListsLoader!!.getMaterialsIcons()
            val titles = bottomListsLoader!!.getMaterialsTitles()
            val ids = bottomListsLoader!!.getMaterialsId()
            val btTitle = getString(R.string.mtitle_materials)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Roof items carry no titles, so only icons and ids are fetched before the grid is built.
     */
    private fun loadRoofList() {
        try {
            val icons = bottomListsLoader!!.getRoofIcons()
            val ids = bottomListsLoader!!.getRoofId()
            val btTitle = getString(R.string.mtitle_roofs)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomRoof(icons, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like the roof group, volume items are shown by icon and id alone, in the two-column grid.
     */
    private fun loadVolumeList() {
        try {
            val icons = bottomListsLoader!!.getVolumeIcons()
            val ids = bottomListsLoader!!.getVolumeId()
            val btTitle = getString(R.string.mtitle_volumes)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomGrid(icons, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches icons, titles and ids for the titled list; like the other metal groups, it gets its
     * header from its own string resource.
     */
    private fun loadMetShvelList() {
        try {
            val icons = bottomListsLoader!!.getMetShvelIcons()
            val titles = bottomListsLoader!!.getMetShvelTitles()
            val ids = bottomListsLoader!!.getMetShvelId()
            val btTitle = getString(R.string.mtitle_msvel)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadMetTubeList() {
        try {
            val icons = bottomListsLoader!!.getMetTubeIcons()
            val titles = bottomListsLoader!!.getMetTubeTitles()
            val ids = bottomListsLoader!!.getMetTubeId()
            val btTitle = getString(R.string.mtitle_mtube)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadMetArmatureList() {
        try {
            val icons = bottomListsLoader!!.getMetArmatureIcons()
            val titles = bottomListsLoader!!.getMetArmatureTitles()
            val ids = bottomListsLoader!!.getMetArmatureId()
            val btTitle = getString(R.string.mtitle_marm)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same titled-list pattern, with no header logging.
     */
    private fun loadMetBulkList() {
        try {
            val icons = bottomListsLoader!!.getMetBulkIcons()
            val titles = bottomListsLoader!!.getMetBulkTitles()
            val ids = bottomListsLoader!!.getMetBulkId()
            val btTitle = getString(R.string.mtitle_mbalka)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadLumberList() {
        try {
            val icons = bottomListsLoader!!.getLumberIcons()
            val titles = bottomListsLoader!!.getLumberTitles()
            val ids = bottomListsLoader!!.getLumberId()
            val btTitle = getString(R.string.mtitle_lumber)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the titled vertical list, like every key except triangles, volume and roof.
     */
    private fun loadWallsList() {
        try {
            val icons = bottomListsLoader!!.getWallsIcons()
            val titles = bottomListsLoader!!.getWallsTitles()
            val ids = bottomListsLoader!!.getWallsId()
            val btTitle = getString(R.string.mtitle_walls)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadSomethingList() {
        try {
            val icons = bottomListsLoader!!.getSomethingIcons()
            val titles = bottomListsLoader!!.getSomethingTitles()
            val ids = bottomListsLoader!!.getSomethingId()
            val btTitle = getString(R.string.mtitle_various)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Catches java.lang.Exception, which in Kotlin is the same type as the Exception caught by the
     * other load methods.
     */
    private fun loadFundamsList() {
        try {
            val icons = bottomListsLoader!!.getFundamsIcons()
            val titles = bottomListsLoader!!.getFundamsTitles()
            val ids = bottomListsLoader!!.getFundamsId()
            val btTitle = getString(R.string.mtitle_fundam)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomList(icons, titles, ids, btTitle)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Triangle items, like roof and volume items, are fetched without titles, but they are shown
     * in a vertical list rather than a grid.
     */
    private fun loadTriangleList() {
        try {
            val icons = bottomListsLoader!!.getTriangleIcons()
            val ids = bottomListsLoader!!.getTriangleId()
            val btTitle = getString(R.string.mtitle_triangle)
            Timber.d("CALC_SHEET -> btTitle - %s", btTitle)
            completeBottomTriangle(icons,  ids, btTitle)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the id string that the adapter was given in showCalcsList and forwards it
     * unchanged. The sheet is not dismissed in this method.
     */
    override fun onCalcClick(calcId: String) {
        mainViewModel.openCalcAfterAds(calcId)
    }

}
