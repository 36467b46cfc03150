/*
 * Shows a full-height bottom sheet of purchase options. It lists in-app products, two subscription
 * groups and the user's active purchases, all fed from a BillingViewModel scoped to the host
 * activity. onViewCreated first asks the view model to query purchases, then builds the four
 * adapters and their horizontal lists, then observes the view model's LiveData. Each observer
 * clears its adapter, resubmits the new list, and hides the preloader once nonempty data arrives.
 * A tap on any purchasable card goes through onPurchase to the view model's makePurchase.
 * Pull-to-refresh queries purchases again and shows a toast when no usable connection is found.
 */
package calculate.willmaze.ru.build_calculate.billing

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.AppExecutors
import calculate.willmaze.ru.build_calculate.billing.billingrepo.SkuInappAdapter
import calculate.willmaze.ru.build_calculate.billing.billingrepo.SkuSubsAdsAdapter
import calculate.willmaze.ru.build_calculate.billing.billingrepo.SkuSubsAdvFuncAdapter
import calculate.willmaze.ru.build_calculate.billing.billingrepo.YourSubsAdapter
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails
import calculate.willmaze.ru.build_calculate.binding.FragmentDataBindingComponent
import calculate.willmaze.ru.build_calculate.databinding.DialogMakePurchaseBinding
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.ui.SubscriptionInfoDialog
import calculate.willmaze.ru.build_calculate.utils.ItemSnapHelper
import calculate.willmaze.ru.build_calculate.utils.autoCleared
import calculate.willmaze.ru.build_calculate.utils.openDialogFragment
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.DispatchingAndroidInjector

import androidx.fragment.app.Fragment

import javax.inject.Inject

import timber.log.Timber

/**
 * The injected fields must be set before onViewCreated, because initRecyclers reads appExecutors
 * and the first use of billingViewModel reads viewModelFactory.
 */
class MakePurchaseDialog : BottomSheetDialogFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private lateinit var subsNoAdsAdapter: SkuSubsAdsAdapter
    private lateinit var inAppAdapter: SkuInappAdapter
    private lateinit var myActiveSubsListAdapter: YourSubsAdapter
    private lateinit var subsAdvFuncAdapter: SkuSubsAdvFuncAdapter

    var binding by autoCleared<DialogMakePurchaseBinding>()

    /**
     * Scoped to the activity, so this fragment shares one instance and its LiveData with anything
     * else in the same activity; the factory is read lazily on first access.
     */
    private val billingViewModel by activityViewModels<BillingViewModel> { viewModelFactory }
    /**
     * The same component is passed to the layout inflation and to every adapter, so binding
     * adapters in all of these layouts resolve through this fragment.
     */
    var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)


    /**
     * On API 23 and above, a network counts as connected only if its capabilities report Wi-Fi or
     * cellular transport; an Ethernet-only network, for example, returns false. Older versions
     * fall back to NetworkInfo.isConnected. No active network, or no capabilities for it, gives
     * false.
     */
    private fun checkInternetConnection(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            networkInfo.isConnected
        }
    }

    /**
     * The spinner is stopped after a fixed 300 ms, whether or not the purchase query started by
     * the refresh has finished.
     */
    private fun doOnRefresh() {

        Handler(Looper.getMainLooper()).postDelayed({
            binding.swipeRefresh.isRefreshing = false
        }, 300)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_make_purchase,
            container,
            false,
            dataBindingComponent
        )
        return binding.root
    }

    private fun hidePreloader() {
        binding.preloaderView.visibility = View.GONE
    }

    private fun initClicks() {
        // Both info icons open the same subscription info dialog.
        binding.subsInfoIcon.setOnClickListener(1000L) {
            initSubsInfoDialog()
        }
        binding.subsAdvInfoIcon.setOnClickListener(1000L) {
            initSubsInfoDialog()
        }
    }

    /**
     * Every purchasable adapter gets the same callback into onPurchase, while the
     * active-subscriptions adapter gets an empty one. This must run before the LiveData observers
     * are registered, or their isInitialized guards would skip the data.
     */
    private fun initRecyclers() {
        inAppAdapter = SkuInappAdapter(
            dataBindingComponent = dataBindingComponent,
            appExecutors = appExecutors,
            context = requireContext()
        ) { skuDetails ->
            onPurchase(skuDetails)
        }
        subsNoAdsAdapter = SkuSubsAdsAdapter(
            dataBindingComponent = dataBindingComponent,
            appExecutors = appExecutors,
            context = requireContext()
        ) { skuDetails ->
            onPurchase(skuDetails)
        }
        subsAdvFuncAdapter = SkuSubsAdvFuncAdapter(
            dataBindingComponent = dataBindingComponent,
            appExecutors = appExecutors,
            context = requireContext()
        ) { skuDetails ->
            onPurchase(skuDetails)
        }
        // Active subscriptions are display-only, clicks do nothing
        myActiveSubsListAdapter = YourSubsAdapter(
            dataBindingComponent = dataBindingComponent,
            appExecutors = appExecutors,
            context = requireContext()
        ) {

        }
        binding.inappRecycler.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = inAppAdapter
        }
        binding.noAdsRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        if (::subsNoAdsAdapter.isInitialized) {
            Timber.d("MakePurchaseDialog -> subsNoAdsAdapter.isInitialized")
            binding.noAdsRecycler.adapter = subsNoAdsAdapter
        }

        binding.advFuncRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.advFuncRecycler.adapter = subsAdvFuncAdapter

        binding.subsActiveRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.subsActiveRecycler.adapter = myActiveSubsListAdapter

        // Only the three subscription lists snap to items; the in-app list scrolls freely.
        ItemSnapHelper().attachToRecyclerView(binding.noAdsRecycler)
        ItemSnapHelper().attachToRecyclerView(binding.advFuncRecycler)
        ItemSnapHelper().attachToRecyclerView(binding.subsActiveRecycler)
    }

    /**
     * Opened on childFragmentManager under a fixed tag, so the info dialog belongs to this sheet
     * rather than to the activity.
     */
    private fun initSubsInfoDialog() = openDialogFragment(
        dialogTag = "subs_info_dialog",
        fragmentManager = childFragmentManager,
        createDialog = { SubscriptionInfoDialog() }
    )


    // Проверяем соединение с интернетом, для работы с биллингом
    private fun internetConnectionInfo() {
        // The toast only informs the user; the refresh still runs the purchase query afterwards.
        if (checkInternetConnection().not()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.toast_check_internet_not_connected),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A true value from needUpdateSkus triggers a new purchase query; false values are ignored.
     */
    private fun observeSkusUpdate() {
        billingViewModel.needUpdateSkus.observe(viewLifecycleOwner, { need ->
            if (need) {
                billingViewModel.getQueryPurchases()
            }
        })
    }

    /**
     * Запускаем покупку или подписку
     */
    private fun onPurchase(skuDetail: AugmentedSkuDetails) {
        // activity!! throws if the fragment is no longer attached when a card is tapped.
        billingViewModel.makePurchase(activity!!, skuDetail)
        Timber.d("PURCHASE_DIALOG -> starting purchase flow for SkuDetail:\n $skuDetail")
    }

    /**
     * Keeps only the three advanced-function SKUs, matched case-insensitively, and sorts them by
     * the natural order of their price field. It then appends a placeholder item whose sku is
     * "empty_item" as the last card. This runs even when the input is empty, so an empty list
     * still yields one placeholder, but the preloader stays visible in that case.
     */
    private fun prepareAdvFuncSubsList(subsList: List<AugmentedSkuDetails>) {
        val subsAdvFuncList = mutableListOf<AugmentedSkuDetails>()
        if (subsList.isNotEmpty()) {
            hidePreloader()
        }
        for (item in subsList) {
            if (item.sku.equals("one_month_advanced_func", true) ||
                item.sku.equals("three_month_advanced_func", true) ||
                item.sku.equals("six_months_advanced_func", true)
            ) {
                subsAdvFuncList.add(item)
            }
        }
        val sorted = subsAdvFuncList.sortedBy { it.price }.toMutableList()
        sorted.add(
            AugmentedSkuDetails(
                false, "empty_item",
                "", "", "",
                "", ""
            )
        )

        // The update runs in three steps, clearing the list, notifying, then submitting the sorted
        // one. This drops the old cards before the new list is set.
        if (::subsAdvFuncAdapter.isInitialized) {
            subsAdvFuncAdapter.submitList(emptyList())
            subsAdvFuncAdapter.notifyDataSetChanged()
            Timber.d("prepareAdvFuncSubsList -> ${sorted.size}")
            subsAdvFuncAdapter.submitList(sorted)
        }

    }

    /**
     * Same filtering, sorting and placeholder as the advanced-function list, but for the three
     * no-ads SKUs. The whole body is skipped on an empty input, so the adapter keeps whatever it
     * showed before and no placeholder is added.
     */
    private fun prepareNoAdsSubsList(subsList: List<AugmentedSkuDetails>) {
        var subsNoAdsList = mutableListOf<AugmentedSkuDetails>()
        if (subsList.isNotEmpty()) {
            hidePreloader()
            for (item in subsList) {
                if (item.sku.equals("no_ads_three_month", true) ||
                    item.sku.equals("no_ads_six_months", true) ||
                    item.sku.equals("no_ads_one_year", true)
                ) {
                    subsNoAdsList.add(item)
                }
            }
            val sorted = subsNoAdsList.sortedBy { it.price }.toMutableList()
            sorted.add(
                AugmentedSkuDetails(
                    false, "empty_item",
                    "", "", "",
                    "", ""
                )
            )
            subsNoAdsList = sorted
            Timber.d("prepareNoAdsSubsList -> ${subsNoAdsList.size}")
            if (::subsNoAdsAdapter.isInitialized) {
                subsNoAdsAdapter.submitList(emptyList())
                subsNoAdsAdapter.notifyDataSetChanged()
                subsNoAdsAdapter.submitList(subsNoAdsList)
            }

        }
    }


    /**
     * MATCH_PARENT height makes the sheet fill the window; onCreateDialog pairs this with the
     * expanded state, so it opens fully.
     */
    private fun setupFullHeight(bottomSheet: View) {

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The design_bottom_sheet view is looked up only once the dialog is shown. If it is not
        // found, the sheet keeps its default height and state.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->
                //Set the height of the bottomSheetDialog

                val behaviour = BottomSheetBehavior.from(sheet)

                //setup the full height
                setupFullHeight(sheet)

                //Set the initial state of the BottomSheetDialog
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }


    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("MakePurchaseDialog -> onViewCreated")
        binding.backBtn.setOnClickListener(1000L) {
            dismiss()
        }
        // The active-subscriptions card stays hidden until activePurchasesData reports a nonempty
        // list. The purchase query is started before the observers exist, so its result arrives
        // through them.
        binding.subsCardActive.visibility = View.GONE
        //Проверяем наличие подписок
        billingViewModel.getQueryPurchases()

        // A pull checks connectivity, queries purchases again, and schedules the spinner to stop.
        binding.swipeRefresh.setOnRefreshListener {
            internetConnectionInfo()
            billingViewModel.getQueryPurchases()
            doOnRefresh()
        }
        // The adapters are created here, before any observer below can deliver a list.
        initRecyclers()
        // A null list is ignored. An empty list clears the adapter but leaves the preloader
        // showing, and a nonempty one hides it.
        billingViewModel.inappSkuDetailsListLiveData
            .observe(viewLifecycleOwner, { skuDetailsList ->
                if (skuDetailsList != null) {
                    if (::inAppAdapter.isInitialized) {
                        inAppAdapter.submitList(emptyList())
                        inAppAdapter.notifyDataSetChanged()
                        if (skuDetailsList.isNotEmpty()) {
                            hidePreloader()
                        }
                        inAppAdapter.submitList(skuDetailsList)
                        Timber.d("MakePurchaseDialog -> inappSkuDetailsListLiveData -> size = ${skuDetailsList.size}")
                    }
                }
            })
        // Card visibility follows the list size: with 0 purchases the card is gone and the list is
        // cleared; with 2 it is visible, the preloader is hidden and both items are shown. A null
        // value changes nothing.
        billingViewModel.activePurchasesData.observe(viewLifecycleOwner, { purchases ->
            if (purchases != null) {
                Timber.d("activePurchasesData -> ${purchases.size}")
                if (purchases.isNotEmpty()) {
                    binding.subsCardActive.visibility = View.VISIBLE
                    hidePreloader()
                } else {
                    binding.subsCardActive.visibility = View.GONE
                }
                if (::myActiveSubsListAdapter.isInitialized) {
                    myActiveSubsListAdapter.submitList(emptyList())
                    myActiveSubsListAdapter.notifyDataSetChanged()
                    myActiveSubsListAdapter.submitList(purchases)
                }
            }
        })

        // The same subscription list feeds both preparers, and each picks out its own three SKUs.
        // A SKU outside both sets appears in neither list.
        billingViewModel.subsSkuDetailsListLiveData.observe(viewLifecycleOwner,
            { subsSkuDetailsList ->
                prepareNoAdsSubsList(subsSkuDetailsList)
                prepareAdvFuncSubsList(subsSkuDetailsList)
            })
        // Click handlers and the needUpdateSkus observer are set up last, after the lists and
        // other observers are in place.
        initClicks()
        observeSkusUpdate()

    }
}
