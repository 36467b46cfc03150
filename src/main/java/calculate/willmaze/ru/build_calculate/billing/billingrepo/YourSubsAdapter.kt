/*
 * Shows the user's subscription purchases as a list, one data-bound row per Purchase. The base
 * list adapter diffs new lists with the callback below, asks createBinding for each new row view
 * and calls bind to fill it. bind sets the auto-renew texts from the purchase flag, then picks a
 * title and an until-date from the purchase's first SKU. The until-date is the purchase time moved
 * forward by one, six or twelve months and formatted as day, full month name and year. The context
 * passed in supplies every string.
 */
package calculate.willmaze.ru.build_calculate.billing.billingrepo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.AppExecutors
import calculate.willmaze.ru.build_calculate.binding.DataBoundListAdapter
import calculate.willmaze.ru.build_calculate.databinding.ListItemMyActiveSubsBinding
import com.android.billingclient.api.Purchase
import java.text.SimpleDateFormat
import java.util.Calendar
import timber.log.Timber

class YourSubsAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val context: Context,
    private val itemClick: (Purchase) -> Unit
) : DataBoundListAdapter<Purchase, ListItemMyActiveSubsBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Purchase>() {
        /**
         * Rows are matched on the first SKU only, so every purchase must carry at least one SKU or
         * indexing throws, and two purchases of the same SKU count as one item.
         */
        override fun areItemsTheSame(oldItem: Purchase, newItem: Purchase): Boolean {
            return oldItem.skus[0] == newItem.skus[0]
        }

        override fun areContentsTheSame(oldItem: Purchase, newItem: Purchase): Boolean {
            return oldItem.skus[0] == newItem.skus[0]
        }
    }
) {


    override fun createBinding(parent: ViewGroup): ListItemMyActiveSubsBinding {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return DataBindingUtil.inflate<ListItemMyActiveSubsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_my_active_subs,
            parent,
            false,
            dataBindingComponent
        )
    }

    override fun bind(binding: ListItemMyActiveSubsBinding, item: Purchase) {

        // Auto-renewing rows get two description paragraphs joined by a blank line; the others get
        // a single description.
        if (item.isAutoRenewing) {
            binding.autoRenewStatusText.text = context.getString(R.string.subs_renew_auto)
            binding.autoRenewDescriptionText.text =
                context.getString(R.string.subs_autorenew_desc) + "\n\n" +
                        context.getString(R.string.subs_autorenew_desc_cancel)
        } else {
            binding.autoRenewStatusText.text = context.getString(R.string.subs_renew_disable)
            binding.autoRenewDescriptionText.text = context.getString(R.string.subs_my_desc)

        }

        Timber.d("YOUR_SKUS -> startTime -> " + getStartDate(item.purchaseTime))

        // Only the six SKU ids below set the title and until-date; any other id leaves those two
        // views with their earlier text, which on a recycled row is the previous item's.
        when (item.skus[0]) {
            "no_ads_three_month" -> {
                binding.subsTitle.text = context.getString(R.string.no_ads_three_month)
                Timber.d("YOUR_SKUS -> endTime -> " + getEndOfMonth(item.purchaseTime))
                binding.subsUntilDateText.text = getEndOfMonth(item.purchaseTime)
            }
            "no_ads_six_months" -> {
                binding.subsTitle.text = context.getString(R.string.no_ads_six_month)
                Timber.d("YOUR_SKUS -> endTime -> " + getEndOfHalfYear(item.purchaseTime))
                binding.subsUntilDateText.text = getEndOfHalfYear(item.purchaseTime)
            }
            "one_month_advanced_func" -> {
                binding.subsTitle.text = context.getString(R.string.advanced_func_one_month)
                Timber.d("YOUR_SKUS -> endTime -> " + getEndOfMonth(item.purchaseTime))
                binding.subsUntilDateText.text = getEndOfMonth(item.purchaseTime)
            }
            "six_months_advanced_func" -> {
                binding.subsTitle.text = context.getString(R.string.advanced_func_six_month)
                Timber.d("YOUR_SKUS -> endTime -> " + getEndOfYear(item.purchaseTime))
                binding.subsUntilDateText.text = getEndOfYear(item.purchaseTime)
            }
            "three_month_advanced_func" -> {
                binding.subsTitle.text = context.getString(R.string.advanced_func_three_month)
                Timber.d("YOUR_SKUS -> endTime -> " + getEndOfHalfYear(item.purchaseTime))
                binding.subsUntilDateText.text = getEndOfHalfYear(item.purchaseTime)
            }
            "no_ads_one_year" -> {
                binding.subsTitle.text = context.getString(R.string.no_ads_one_year)
                Timber.d("YOUR_SKUS -> endTime -> " + getEndOfYear(item.purchaseTime))
                binding.subsUntilDateText.text = getEndOfYear(item.purchaseTime)
            }
        }

    }

    // Calendar.add clamps the day to the target month's length, so a purchase on day 31 whose
    // sixth following month has 30 days ends on day 30. The time zone and month names come from
    // the device defaults.
    private fun getEndOfHalfYear(start: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = start
        cal.add(Calendar.MONTH, 6)
        val dtStart = SimpleDateFormat("dd MMMM yyyy")

        return dtStart.format(cal.timeInMillis)
    }

    // Adding twelve months gives the same calendar date a year later, except that 29 February is
    // clamped to the 28th.
    private fun getEndOfYear(start: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = start


        cal.add(Calendar.MONTH, 12)
        val dtStart = SimpleDateFormat("dd MMMM yyyy")

        return dtStart.format(cal.timeInMillis)
    }

    // Example: a purchase on the 31st of a month followed by a 30-day month ends on the 30th.
    private fun getEndOfMonth(start: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = start

        cal.add(Calendar.MONTH, 1)
        val dtStart = SimpleDateFormat("dd MMMM yyyy")

        return dtStart.format(cal.timeInMillis)
    }

    // Used only for logging; it formats the raw purchase time without shifting it.
    private fun getStartDate(start: Long): String {
        val dtStart = SimpleDateFormat("dd MMMM yyyy")

        return dtStart.format(start)
    }

}
