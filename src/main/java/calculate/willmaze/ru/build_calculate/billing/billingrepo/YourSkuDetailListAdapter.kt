/*
 * Shows the user's own Purchase objects as rows from list_item_your_subs. bind picks an auto-renew
 * or disabled label from isAutoRenewing. For the three no-ads SKUs, it also sets a title and an
 * end date found by adding calendar months to purchaseTime. The date helpers share the pattern "dd
 * MMMM yyyy" and format in the device's default locale and time zone. Only the first SKU of each
 * purchase is used, both for diffing and for choosing the row's content.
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
import calculate.willmaze.ru.build_calculate.databinding.ListItemYourSubsBinding
import com.android.billingclient.api.Purchase
import java.text.SimpleDateFormat
import java.util.Calendar
import timber.log.Timber

class YourSkuDetailListAdapter constructor(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val context: Context,
    private val itemClick: ((Purchase) -> Unit)?
) : DataBoundListAdapter<Purchase, ListItemYourSubsBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Purchase>() {
        override fun areItemsTheSame(
            oldItem: Purchase,
            newItem: Purchase
        ): Boolean {
            // Indexing needs at least one SKU in the list. Identity and content both reduce to
            // this one value, so a change in renewal state alone does not count as changed
            // content.
            return oldItem.skus[0] == newItem.skus[0]
        }

        override fun areContentsTheSame(
            oldItem: Purchase,
            newItem: Purchase
        ): Boolean {
            return oldItem.skus[0] == newItem.skus[0]
        }
    }
) {

    override fun createBinding(parent: ViewGroup): ListItemYourSubsBinding {
        return DataBindingUtil.inflate<ListItemYourSubsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_your_subs,
            parent,
            false,
            dataBindingComponent
        ).apply {
            root.setOnClickListener {

            }
        }
    }

    override fun bind(binding: ListItemYourSubsBinding, item: Purchase) {
        // renew is assigned exactly once in each branch, so it can be a val without an
        // initializer.
        val renew: String
        if (item.isAutoRenewing) {
            renew = context.getString(R.string.subs_renew_auto)
            binding.subsTimeUntilDesc.text =
                context.getString(R.string.subs_autorenew_desc) +
                        "\n" +
                context.getString(R.string.subs_autorenew_desc_cancel)
        } else {
            renew = context.getString(R.string.subs_renew_disable)
            binding.subsTimeUntilDesc.text = context.getString(R.string.subs_my_desc)
        }

        // The final text of subsTimeUntilDesc is subs_renew_desc with the chosen renew label
        // inserted.
        binding.subsTimeUntilDesc.text = context.getString(R.string.subs_renew_desc, renew)

        //end date subs



        val startTime = item.purchaseTime

        Timber.d("YOUR_SKUS -> startTime -> ${getStartDate(startTime)}")

        // Any other first SKU leaves the title and end-date views unset in this call.
        when (item.skus[0]) {
            "no_ads_three_month" -> {
                binding.subsTitle.text = context.getString(R.string.no_ads_three_month)
                val endTime = getEndOfMonth(startTime)
                Timber.d("YOUR_SKUS -> endTime -> $endTime")
                binding.subsUntilDateText.text = context.getString(R.string.subs_end_time, endTime)

            }
            "no_ads_six_months" -> {
                binding.subsTitle.text = context.getString(R.string.no_ads_six_month)
                val endTime = getEndOfHalfYear(startTime)
                Timber.d("YOUR_SKUS -> endTime -> $endTime")
                binding.subsUntilDateText.text = context.getString(R.string.subs_end_time, endTime)
            }
            "no_ads_one_year" -> {
                binding.subsTitle.text = context.getString(R.string.no_ads_one_year)
                val endTime = getEndOfYear(startTime)
                Timber.d("YOUR_SKUS -> endTime -> $endTime")
                binding.subsUntilDateText.text = context.getString(R.string.subs_end_time, endTime)
            }
        }
    }
    private fun getEndOfYear(start: Long): String {
        val c = Calendar.getInstance()
        c.timeInMillis = start
        // Adding 12 to MONTH moves the year forward. A start on 29 February lands on 28 February
        // the next year, because Calendar clamps the day.
        c.add(Calendar.MONTH,12)
        // Month names follow the default locale and the day follows the default time zone, so the
        // same purchase can show a different day on devices in other zones.
        return SimpleDateFormat("dd MMMM yyyy").format(c.timeInMillis)
    }

    private fun getEndOfHalfYear(start: Long): String {
        val c = Calendar.getInstance()
        c.timeInMillis = start
        // A start on the 31st lands on the last day of the target month when that month is
        // shorter, so the 31st becomes the 30th.
        c.add(Calendar.MONTH,6)
        return SimpleDateFormat("dd MMMM yyyy").format(c.timeInMillis)
    }

    private fun getEndOfMonth(start: Long) : String {
        val c = Calendar.getInstance()
        c.timeInMillis = start
        c.add(Calendar.MONTH,1)
        return SimpleDateFormat("dd MMMM yyyy").format(c.timeInMillis)
    }

    private fun getStartDate(start: Long) : String {
        // DateFormat.format accepts the Long directly as milliseconds. This string is used only in
        // the log line in bind.
        return SimpleDateFormat("dd MMMM yyyy").format(start)
    }
}
