/*
 * Renders in-app SKUs in a data-bound list with a buy button per row. bind passes the whole item
 * to the layout through binding.sku, then overrides texts and the button handler by SKU id. A
 * placeholder id "empty_item" is hidden but keeps its space and gets no handler. Every other item
 * shows its price, and a tap on its button passes the item to itemClick. Rows match by sku and are
 * rebound only when type changes.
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
import calculate.willmaze.ru.build_calculate.databinding.ListItemInappBinding

class SkuInappAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val context: Context,
    private val itemClick: ((AugmentedSkuDetails) -> Unit)?
) : DataBoundListAdapter<AugmentedSkuDetails, ListItemInappBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<AugmentedSkuDetails>() {
        override fun areItemsTheSame(
            oldItem: AugmentedSkuDetails,
            newItem: AugmentedSkuDetails
        ) = oldItem.sku == newItem.sku

        override fun areContentsTheSame(
            oldItem: AugmentedSkuDetails,
            newItem: AugmentedSkuDetails
        ) = oldItem.type == newItem.type
    }
) {
    override fun createBinding(parent: ViewGroup): ListItemInappBinding {
        val binding = DataBindingUtil.inflate<ListItemInappBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_inapp,
            parent,
            false,
           dataBindingComponent
        )
        return binding
    }

    override fun bind(
        binding: ListItemInappBinding,
        item: AugmentedSkuDetails
    ) {
        binding.sku = item
        val sku = item.sku
        // INVISIBLE keeps the placeholder's space. The match is exact-case while the check below
        // ignores case, so "EMPTY_ITEM" stays visible but still gets no button handler.
        if (sku == "empty_item") binding.mainView.visibility = View.INVISIBLE
        if (sku == "buy_coffee_for_developer") binding.subsDurationText.text =context.getString(R.string.but_coffee_for_up_type_text)
        if (!sku.equals("empty_item", ignoreCase = true)) {
            val price = item.price
            // The price fills a placeholder in the button's format string and is also shown on its
            // own.
            binding.buySubsBtnText.text = context.getString(R.string.but_coffee_for_up_btn_text, price)
            binding.subsPriceText.text =price
            binding.buySubsBtn.setOnClickListener {
                // With a null itemClick, a tap on the button does nothing.
                itemClick?.invoke(item)
            }
        }

    }
}
