/*
 * A home-screen pager page of metal calculator cards. It inflates its layout with a
 * fragment-scoped binding component and can spin decorative icons, depending on a stored
 * preference. Each card is wired to the view model shared with the host activity: six cards call
 * needOpenSet with a sheet key, and three call openCalcAfterAds with a calculator key.
 * onCreateView must run first, because onViewCreated's animation and click code reads the binding
 * assigned there.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages

import android.content.Context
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.databinding.FragmentPageMetallCalcsBinding
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel
import calculate.willmaze.ru.build_calculate.utils.AnimateClick
import calculate.willmaze.ru.build_calculate.utils.autoCleared
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener
import javax.inject.Inject

class MainPagerMetallCalcsFragment : Fragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var binding by autoCleared<FragmentPageMetallCalcsBinding>()
    private var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)
    /**
     * Scoped to the activity, so the open requests go to the same MainViewModel instance that
     * other fragments of that activity obtain; the injected factory is read only when this lazy
     * delegate is first accessed.
     */
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }
    private var animR1: Animation? = null
    private var animR2: Animation? = null
    private var animR3: Animation? = null
    private var animR4: Animation? = null
    private var animReverse: Animation? = null
    /**
     * Re-read from default shared preferences on every onViewCreated, and true when the key has
     * never been stored.
     */
    var main_list_anim = false
    private var animateClick: AnimateClick? = null
    private fun setOnClick() {
        // Each card passes 1000 to the project's setOnClickListener extension and forwards a fixed
        // string key, so renaming a key means changing whatever handles it in the view model.
        binding.mArmatureCard.setOnClickListener(1000) { mainViewModel.needOpenSet("metal_armature_sheet") }
        binding.mProfilTubeCard.setOnClickListener(1000) { mainViewModel.needOpenSet("metal_profile_tube_sheet") }
        binding.mTubeCard.setOnClickListener(1000) { mainViewModel.needOpenSet("metal_tube_sheet") }
        binding.mCornCard.setOnClickListener(1000) { mainViewModel.needOpenSet("metal_corn_sheet") }
        binding.mShvelerCard.setOnClickListener(1000) { mainViewModel.needOpenSet("metal_channel_sheet") }
        binding.mBulkCard.setOnClickListener(1000) { mainViewModel.needOpenSet("metal_bulk_sheet") }
        binding.mKvadratCard.setOnClickListener(1000) { mainViewModel.openCalcAfterAds("met_square") }
        binding.mProvolkCard.setOnClickListener(1000) { mainViewModel.openCalcAfterAds("met_provol") }
        binding.mListCard.setOnClickListener(1000) { mainViewModel.openCalcAfterAds("met_pr_list") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val dataBinding: FragmentPageMetallCalcsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_page_metall_calcs,
            container,
            false,
            dataBindingComponent
        )
        binding = dataBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties binding observers to the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        //Общая анимация карточки
        main_list_anim =
            PreferenceManager.getDefaultSharedPreferences(activity as Context).getBoolean("main_list_anim", true)
        // With the preference off, no animation is loaded and the animation fields stay null.
        if (main_list_anim) {
            animR1 = AnimationUtils.loadAnimation(activity as Context?,
                R.anim.list_icon_rotate1)
            animR2 = AnimationUtils.loadAnimation(activity as Context?,
                R.anim.list_icon_rotate2)
            animR3 = AnimationUtils.loadAnimation(activity as Context?,
                R.anim.list_icon_rotate3)
            animR4 = AnimationUtils.loadAnimation(activity as Context?,
                R.anim.list_icon_rotate4)
            animReverse =
                AnimationUtils.loadAnimation(activity as Context?, R.anim.main_icon_rotate_reverse)
            // Odd-numbered icons share the single animR1 instance and even-numbered ones share
            // animReverse. Any exception is only printed, so setOnClick below still runs.
            try {
                binding.coat1.startAnimation(animR1)
                binding.coat2.startAnimation(animReverse)
                binding.coat3.startAnimation(animR1)
                binding.coat4.startAnimation(animReverse)
                binding.coat5.startAnimation(animR1)
                binding.coat6.startAnimation(animReverse)
                binding.coat7.startAnimation(animR1)
                binding.coat8.startAnimation(animReverse)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs whether or not animations are enabled, so the cards respond in both cases.
        setOnClick()
    }
}
