/*
 * Shows the home page of calculator category cards, and each tap asks the activity-shared
 * MainViewModel to open a sheet named by a fixed string key. onCreateView inflates the data
 * binding, and onViewCreated then reads the "main_list_anim" preference, shows the release-notes
 * and subscription cards when their Pref flags allow, starts the icon rotations and wires the card
 * clicks. The subscription card check runs again in onResume, so on first display it runs twice:
 * once from onViewCreated and once from onResume.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.AppPrefs
import calculate.willmaze.ru.build_calculate.app.Pref
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog
import calculate.willmaze.ru.build_calculate.databinding.FragmentPageMainCalcBinding
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel
import calculate.willmaze.ru.build_calculate.utils.AnimateClick
import calculate.willmaze.ru.build_calculate.utils.autoCleared
import calculate.willmaze.ru.build_calculate.utils.openDialogFragment
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

import javax.inject.Inject

import timber.log.Timber

/**
 * Injectable marks the fragment for field injection; appPrefs and viewModelFactory must be filled
 * before mainViewModel is first read, because the lazy delegate asks for the factory then.
 */
class MainPagerMainCalcsFragment() : Fragment(), Injectable {

    @Inject
    lateinit var appPrefs: AppPrefs

    /**
     * Read from the default SharedPreferences in onViewCreated, with true when the key is absent;
     * when false, no animation is loaded and the anim fields stay null.
     */
    var main_list_anim = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only in onCreateView; every other method here reads it, so each must run while the
     * view exists.
     */
    var binding by autoCleared<FragmentPageMainCalcBinding>()
    /**
     * Passed to DataBindingUtil.inflate so the layout's binding adapters get this fragment-scoped
     * component.
     */
    private var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    // Shared with the activity, built by the injected factory
    private val mainViewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class,
        { this.requireActivity().viewModelStore },
        { viewModelFactory }
    )

    /**
     * Null until onViewCreated loads them, and loaded only when main_list_anim is true.
     */
    private var animR1: Animation? = null
    private var animR2: Animation? = null
    private var animR3: Animation? = null
    private var animR4: Animation? = null
    private var animReverse: Animation? = null

    private var animateClick: AnimateClick? = null

    /**
     * Each card maps to its own sheet key, and the keys do not always follow the card names:
     * earthCard sends "earthwork_sheet" and triangleCard sends "triangles_sheet". The key is what
     * reaches needOpenSet, so renaming a view leaves it unchanged.
     */
    private fun setOnClick() {
        binding.apply {
            fundamCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("fundam_sheet")
            }
            wallsCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("walls_sheet")
            }
            materialsCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("materials_sheet")
            }
            lumberCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("lumber_sheet")
            }
            roofCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("roof_sheet")
            }
            volumeCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("volume_sheet")
            }
            earthCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("earthwork_sheet")
            }
            triangleCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("triangles_sheet")
            }
            variousCard.setOnClickListener(1000L) {
                mainViewModel.needOpenSet("various_sheet")
            }
        }
    }


    /**
     * Shows the update info card only when Pref.canShowImprove() is true, and leaves its
     * visibility alone otherwise. Any exception is printed and swallowed, so a failure keeps the
     * layout's own visibility.
     */
    private fun setupImproves() {
        try {
            Timber.d("IGLOO_APP -> setupImproves init")
            val needShowImproves = Pref.canShowImprove()
            if (needShowImproves) {
                Timber.d("IGLOO_APP -> setupImproves canShowImprove")
                // Closing hides the card and stores false, so later calls skip the card.
                binding.viewReleaseInfoTexts.closeImproves.setOnClickListener {
                    binding.viewReleaseInfoTexts.updateInfoCard.visibility = View.GONE
                    Pref.showImproveDialog(false)
                }
                binding.viewReleaseInfoTexts.updateInfoCard.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the subscription info card while Pref.needShowMainSubsInfo() is true, and wraps the
     * setup in the same catch-and-print pattern as setupImproves.
     */
    private fun setupSubscriptionEventView() {
        try {
            Timber.d("IGLOO_APP -> setupPurchaseRelease init")
            val showSubsInfo = Pref.needShowMainSubsInfo()
            if (showSubsInfo) {
                Timber.d("IGLOO_APP -> setupPurchaseRelease needShowMainSubsInfo")
                binding.viewPurchaseReleaseInfo.apply {
                    // Only this close button clears the stored flag; both buttons pass 600L to the
                    // click helper.
                    closeSubsInfoBtn.setOnClickListener(600L) {
                        binding.viewPurchaseReleaseInfo.purchaseInfoCard.visibility = View.GONE
                        Pref.showMainSubsInfo(false)
                    }
                    purchaseInfoCard.visibility = View.VISIBLE
                    // The try button hides the card without clearing the flag, so the next
                    // onResume shows the card again.
                    purchaseTryBtn.setOnClickListener(600L) {
                        binding.viewPurchaseReleaseInfo.purchaseInfoCard.visibility = View.GONE
                        // The dialog is attached to childFragmentManager under the
                        // "make_purchase_dialog" tag.
                        openDialogFragment(
                            "make_purchase_dialog",
                            childFragmentManager
                        ) {
                            MakePurchaseDialog()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        this.binding =
            DataBindingUtil.inflate<FragmentPageMainCalcBinding>(
                inflater,
                R.layout.fragment_page_main_calc,
                container,
                false, dataBindingComponent
            )

        return binding.root
    }

    /**
     * Runs on every resume, so the flag is checked again, for example after returning from the
     * purchase dialog.
     */
    override fun onResume() {
        super.onResume()
        setupSubscriptionEventView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
        // when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        main_list_anim = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("main_list_anim",true)
        setupImproves()
        setupSubscriptionEventView()
        if (main_list_anim) {
            animR1 =
                    AnimationUtils.loadAnimation(activity, R.anim.list_icon_rotate1)
            animR2 =
                    AnimationUtils.loadAnimation(activity, R.anim.list_icon_rotate2)
            animR3 =
                    AnimationUtils.loadAnimation(activity, R.anim.list_icon_rotate3)
            animR4 =
                    AnimationUtils.loadAnimation(activity, R.anim.list_icon_rotate4)
            animReverse =
                    AnimationUtils.loadAnimation(activity, R.anim.main_icon_rotate_reverse)
            // Odd-numbered icons get animR1 and even-numbered ones get animReverse; the catch
            // keeps a failed animation start from skipping setOnClick below.
            try {
                binding.coat1.startAnimation(animR1)
                binding.coat2.startAnimation(animReverse)
                binding.coat3.startAnimation(animR1)
                binding.coat4.startAnimation(animReverse)
                binding.coat5.startAnimation(animR1)
                binding.coat6.startAnimation(animReverse)
                binding.coat7.startAnimation(animR1)
                binding.coat8.startAnimation(animReverse)
                binding.coat9.startAnimation(animR1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Wired last, after the optional cards and animations, whose failures are all caught.
        setOnClick()
    }

    }
