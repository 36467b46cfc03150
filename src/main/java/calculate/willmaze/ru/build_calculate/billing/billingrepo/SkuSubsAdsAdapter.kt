/*
 * Turns a list of AugmentedSkuDetails for the no-ads subscriptions into cards inflated from
 * list_item_subscription_noads, each three quarters of the parent's width. createBinding builds a
 * row's views and bind fills them for one item. The sku string picks a duration label and a month
 * count, the store price goes into the button and price text, and the buy button passes the item
 * to itemClick. The month count then divides the price parsed from originalJson to give a
 * per-month figure. The placeholder sku "empty_item" is hidden and skips the price work.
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
import calculate.willmaze.ru.build_calculate.databinding.ListItemSubscriptionNoadsBinding
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener
import com.android.billingclient.api.SkuDetails
import java.text.NumberFormat
import java.util.Currency
import timber.log.Timber

class SkuSubsAdsAdapter constructor(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val context: Context,
    private val itemClick: ((AugmentedSkuDetails) -> Unit)?
) : DataBoundListAdapter<AugmentedSkuDetails, ListItemSubscriptionNoadsBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<AugmentedSkuDetails>() {
        override fun areItemsTheSame(
            oldItem: AugmentedSkuDetails,
            newItem: AugmentedSkuDetails
        ): Boolean {
            // Rows are matched by sku, so an item keeps its row when the list is resubmitted.
            return oldItem.sku == newItem.sku
        }

        override fun areContentsTheSame(
            oldItem: AugmentedSkuDetails,
            newItem: AugmentedSkuDetails
        ): Boolean {
            // Only type is compared, so a changed price or title with the same type counts as
            // unchanged content.
            return oldItem.type == newItem.type
        }
    }
) {

    override fun createBinding(parent: ViewGroup): ListItemSubscriptionNoadsBinding {
        val binding =  DataBindingUtil.inflate<ListItemSubscriptionNoadsBinding>(
            LayoutInflater.from(context),
            R.layout.list_item_subscription_noads,
            parent,
            false,
            dataBindingComponent
        )
        // The width is read from the parent when the row is created. A 1080 px parent gives an 810
        // px card.
        val targetWidth = (parent.width * 0.75).toInt()
        binding.mainView.layoutParams = ViewGroup.LayoutParams(targetWidth, ViewGroup.LayoutParams.MATCH_PARENT)

        return binding
    }

    override fun bind(binding: ListItemSubscriptionNoadsBinding, item: AugmentedSkuDetails) {
        binding.sku = item
        // Stays 3 for any sku with no branch below, so such an item has its price divided by 3 and
        // no duration text set.
        var divideMonthPrice = 3 //если 3 месяца, то цена в месяц высчитывается делением на 3, если 1 год, то на 12
        when (item.sku) {
            "no_ads_three_month" -> {
                binding.subsDurationText.text =
                    context.getString(R.string.subscription_noads_three_month_text)
                divideMonthPrice = 3
            }
            "no_ads_six_months" -> {
                binding.subsDurationText.text =
                    context.getString(R.string.subscription_noads_six_months_text)
                divideMonthPrice = 6
            }
            "no_ads_one_year" -> {
                binding.subsDurationText.text =
                    context.getString(R.string.subscription_noads_one_year_text)
                divideMonthPrice = 12
            }
            "empty_item" -> {
                // INVISIBLE keeps the card's space, so the placeholder still takes up a slot in
                // the list.
                binding.mainView.visibility = View.INVISIBLE
            }
        }

        if (!item.sku.equals("empty_item", ignoreCase = true)) {
            val priceWithSymbol = item.price

            binding.buySubsBtnText.text = context.getString(
                R.string.subscription_buy_for_btn_text,
                priceWithSymbol
            )
            binding.subsPriceText.text = priceWithSymbol

            binding.buySubsBtn.setOnClickListener(1000L) {
                // If itemClick is null, the click does nothing.
                itemClick?.invoke(item)
            }

            if (item.price != null) {
                try {
                    // A null originalJson makes requireNotNull throw, and malformed JSON or an
                    // unknown currency code throw as well. The catch then leaves
                    // subsMonthPriceValue unset.
                    val skuDetails = SkuDetails(requireNotNull(item.originalJson))
                    val currency: String = skuDetails.priceCurrencyCode
                    val priceInMicros: Long = skuDetails.priceAmountMicros
                    // Micros are millionths of the currency unit, so 2990000000 becomes the Float
                    // 2990.0.
                    val priceInMicrosResult = priceInMicros / 1_000_000f

                    Timber.d("SKU_SUBS_ADAPTER -> priceInMicrosResult = $priceInMicrosResult")

                    val formatPrice = NumberFormat.getInstance()
                    // With one fraction digit, 2990.0 / 3 = 996.666… formats as 996.7. Grouping
                    // and the decimal separator follow the default locale.
                    formatPrice.maximumFractionDigits = 1

                    val priceForMonth = formatPrice.format(priceInMicrosResult / divideMonthPrice)
                    Timber.d("SKU_SUBS_ADAPTER -> currencyCode = $currency")
                    val currency1 = Currency.getInstance(currency)

                    // The symbol follows the default locale, and the ISO code is used where no
                    // symbol exists.
                    binding.subsMonthPriceValue.text =
                        priceForMonth + " "+ currency1.symbol

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Keeps only digit characters, so "1 299,00" becomes "129900". As a member extension, it is
    // visible only inside this adapter.
    fun String.toNumericString(): String {
        return filter { it.isDigit() }
    }

}
