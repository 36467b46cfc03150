/*
 * Lists the advanced-features subscriptions (one, three and six months) as cards from
 * list_item_subscription_adv_func, each three quarters of the parent's width. It follows the same
 * flow as SkuSubsAdsAdapter: createBinding sizes a row, and bind labels it by sku, shows the store
 * price, hooks the buy button to itemClick and works out a per-month price from originalJson.
 * Unlike that adapter, the inflater comes from the parent's context and the buy button uses the
 * plain click listener. The "empty_item" placeholder is hidden and gets no price or click
 * handling.
 */
package calculate.willmaze.ru.build_calculate.billing.billingrepo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.AppExecutors
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails
import calculate.willmaze.ru.build_calculate.binding.DataBoundListAdapter
import calculate.willmaze.ru.build_calculate.databinding.ListItemSubscriptionAdvFuncBinding
import com.android.billingclient.api.SkuDetails
import java.text.NumberFormat
import java.util.Currency
import timber.log.Timber

class SkuSubsAdvFuncAdapter constructor(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val context: Context,
    private val itemClick: ((AugmentedSkuDetails) -> Unit)?
) : DataBoundListAdapter<AugmentedSkuDetails, ListItemSubscriptionAdvFuncBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<AugmentedSkuDetails>() {
        override fun areItemsTheSame(
            oldItem: AugmentedSkuDetails,
            newItem: AugmentedSkuDetails
        ): Boolean {
            // Identity is the sku string, so two rows with the same sku are treated as one item.
            return oldItem.sku == newItem.sku
        }

        override fun areContentsTheSame(
            oldItem: AugmentedSkuDetails,
            newItem: AugmentedSkuDetails
        ): Boolean {
            // Content equality looks only at type, so other changed fields do not by themselves
            // cause a rebind.
            return oldItem.type == newItem.type
        }
    }
) {

    override fun createBinding(parent: ViewGroup): ListItemSubscriptionAdvFuncBinding {
        val binding =  DataBindingUtil.inflate<ListItemSubscriptionAdvFuncBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_subscription_adv_func,
            parent,
            false,
            dataBindingComponent
        )
        // A 720 px wide parent yields a 540 px card, and the height fills the parent.
        val targetWidth = (parent.width * 0.75).toInt()
        binding.mainView.layoutParams = ViewGroup.LayoutParams(targetWidth, ViewGroup.LayoutParams.MATCH_PARENT)

        return binding
    }

    override fun bind(binding: ListItemSubscriptionAdvFuncBinding, item: AugmentedSkuDetails) {
        binding.sku = item
        var divideMonthPrice = 3 //цена в месяц высчитывается делением на число месяцев подписки
        when (item.sku) {
            "one_month_advanced_func" -> {
                binding.subsDurationText.text =
                    context.getString(R.string.subscription_adv_func_one_month_text)
                // For the one-month plan the per-month value equals the full price.
                divideMonthPrice = 1
            }
            "three_month_advanced_func" -> {
                binding.subsDurationText.text =
                    context.getString(R.string.subscription_adv_func_three_months_text)
                divideMonthPrice = 3
            }
            "six_months_advanced_func" -> {
                binding.subsDurationText.text =
                    context.getString(R.string.subscription_adv_func_six_months_text)
                divideMonthPrice = 6
            }

            "empty_item" -> {
                binding.mainView.visibility = View.INVISIBLE
            }
        }

        // This check ignores case, so "EMPTY_ITEM" is also skipped here, although the when above
        // hides only the exact lowercase string.
        if (!item.sku.equals("empty_item", ignoreCase = true)) {
            val priceWithSymbol = item.price

            binding.buySubsBtnText.text = context.getString(
                R.string.subscription_buy_for_btn_text,
                priceWithSymbol
            )
            binding.subsPriceText.text = priceWithSymbol

            binding.buySubsBtn.setOnClickListener {
                itemClick?.invoke(item)
            }

            // The per-month text is filled only when a formatted price exists. Otherwise
            // subsMonthPriceValue keeps whatever it had.
            if (item.price != null) {
                try {
                    val skuDetails = SkuDetails(requireNotNull(item.originalJson))
                    val currency: String = skuDetails.priceCurrencyCode
                    val priceInMicros: Long = skuDetails.priceAmountMicros
                    // For example, 1490000000 micros on the six-month plan gives 1490.0 / 6 =
                    // 248.33…, shown as 248.3 followed by the currency symbol.
                    val priceInMicrosResult = priceInMicros / 1_000_000f

                    Timber.d("SKU_SUBS_ADAPTER -> priceInMicrosResult = $priceInMicrosResult")

                    val formatPrice = NumberFormat.getInstance()
                    formatPrice.maximumFractionDigits = 1

                    val priceForMonth = formatPrice.format(priceInMicrosResult / divideMonthPrice)
                    Timber.d("SKU_SUBS_ADAPTER -> currencyCode = $currency")
                    val currency1 = Currency.getInstance(currency)

                    binding.subsMonthPriceValue.text =
                        priceForMonth + " "+ currency1.symbol

                } catch (e: Exception) {
                    // Any parsing or currency failure is printed, and the row still shows the
                    // duration, price and button.
                    e.printStackTrace()
                }
            }
        }
    }
}
