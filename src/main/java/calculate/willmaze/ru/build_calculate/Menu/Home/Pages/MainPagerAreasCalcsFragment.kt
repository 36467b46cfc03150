/*
 * Shows a page of fourteen area-calculator cards and sends each tap to the activity's shared
 * MainViewModel as a fixed calculator key. onCreateView inflates the data-binding layout through a
 * fragment-specific binding component. onViewCreated then ties the binding to the view lifecycle
 * and attaches the card listeners. onResume loads each card's icon with Glide. Every step reads
 * the binding, so each depends on the assignment made in onCreateView.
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

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.databinding.FragmentPageAreasCalcsBinding
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel
import calculate.willmaze.ru.build_calculate.utils.autoCleared
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import javax.inject.Inject

class MainPagerAreasCalcsFragment : Fragment(), Injectable {
    /**
     * Filled by injection through the Injectable marker; it must be set before mainViewModel is
     * first read, because the activityViewModels lambda reads it only at that moment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the binding through the project's autoCleared delegate rather than a plain field, so
     * it is assigned once per created view.
     */
    var binding by autoCleared<FragmentPageAreasCalcsBinding>()

    /**
     * Passed to DataBindingUtil.inflate so the layout's binding adapters are taken from
     * FragmentDataBindingComponent built around this fragment.
     */
    private var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)


    /**
     * Scoped to the host activity, so this page shares one MainViewModel instance with the
     * activity and any other fragment that asks for it the same way.
     */
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Each card forwards only its string key, so a new card needs a layout entry, a line here and
     * a matching key in MainViewModel.
     */
    private fun setOnClick() {

        binding.circleCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_circle") }
        binding.squareCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_square") }
        binding.pryamougCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_pryamoug")}
        binding.triangleCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_triangle")}
        binding.ukosCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_ukos")}
        binding.srezCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_srez")}
        binding.trapecCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_trapec")}
        binding.arcLargeCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_large_arc")}
        binding.arcCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_arc")}
        binding.homeCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_home")}
        binding.mansardaCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_mansarda")}
        binding.ugolokCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_ugolok")}
        binding.tCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_T")}
        binding.uCard.setOnClickListener(2000) { mainViewModel.openCalcAfterAds("pl_U")}

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {



        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_areas_calcs, container, false, dataBindingComponent)
        return binding.root
    }


    override fun onResume() {


        // super.onResume runs before the loads, so the fragment is already resumed when the
        // requests start.
        super.onResume()


        // All fourteen icons are requested again on every resume, each fitted to its view with a
        // cross-fade. Glide.with(this) binds the requests to this fragment's lifecycle.
        Glide.with(this).load(R.mipmap.pl_circle_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plCircle)

        Glide.with(this).load(R.mipmap.pl_kvadrat_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plSquare)

        Glide.with(this).load(R.mipmap.pl_pugolnik_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plPryamoug)

        Glide.with(this).load(R.mipmap.pl_triang_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plTriangle)

        Glide.with(this).load(R.mipmap.pl_kosa_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plUkos)

        Glide.with(this).load(R.mipmap.pl_spil_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plSrez)

        Glide.with(this).load(R.mipmap.pl_srez_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plTrapec)

        Glide.with(this).load(R.mipmap.pl_arc_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plLargeArc)

        Glide.with(this).load(R.mipmap.pl_halfcircle_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plArc)

        Glide.with(this).load(R.mipmap.pl_home_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plHome)

        Glide.with(this).load(R.mipmap.pl_mans_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plMansarda)

        Glide.with(this).load(R.mipmap.pl_l_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plUgolok)

        Glide.with(this).load(R.mipmap.pl_t_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plT)

        Glide.with(this).load(R.mipmap.pl_u_icon).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.plU)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the view lifecycle rather than the fragment's own, so bound observers stop when the
        // view is destroyed even if the fragment instance is kept.
        binding.lifecycleOwner = this@MainPagerAreasCalcsFragment.viewLifecycleOwner



        // Runs after the binding is created and its lifecycle owner is set, so every card view
        // exists when its listener is attached.
        setOnClick()
    }
}
