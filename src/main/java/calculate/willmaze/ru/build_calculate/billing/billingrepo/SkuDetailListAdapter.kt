/*
 * Renders subscription SKUs as rows of a data-bound list. createBinding inflates a row layout with
 * the shared binding component, and bind fills the row with the item's price plus a title and
 * description chosen by SKU id. During diffing, two entries count as the same row when their sku
 * matches, and that row is rebound only when their type differs. The click callback is kept as a
 * field, but createBinding attaches an empty listener to each row.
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
import calculate.willmaze.ru.build_calculate.databinding.ListItemPurchaseInventoryBinding

class SkuDetailListAdapter(
        private val dataBindingComponent: DataBindingComponent,
        appExecutors: AppExecutors,
        private val context: Context,
        private val itemClick: ((AugmentedSkuDetails) -> Unit)?
) : DataBoundListAdapter<AugmentedSkuDetails, ListItemPurchaseInventoryBinding>(
        appExecutors = appExecutors,
        diffCallback = object : DiffUtil.ItemCallback<AugmentedSkuDetails>() {
            override fun areItemsTheSame(
                    oldItem: AugmentedSkuDetails,
                    newItem: AugmentedSkuDetails
            ) = oldItem.sku == newItem.sku

            /**
             * Only type is compared, so an item whose sku and type stay the same is not rebound
             * when other fields such as price change.
             */
            override fun areContentsTheSame(
                    oldItem: AugmentedSkuDetails,
                    newItem: AugmentedSkuDetails
            ) = oldItem.type == newItem.type
        }
) {
    override fun createBinding(parent: ViewGroup): ListItemPurchaseInventoryBinding {
        // The row is inflated unattached because the RecyclerView adds it itself; passing
        // dataBindingComponent lets the layout's binding adapters use it.
        val binding = DataBindingUtil.inflate<ListItemPurchaseInventoryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_purchase_inventory,
                parent,
                false,
                dataBindingComponent
        )
        // Row clicks are ignored
        binding.root.setOnClickListener {
        }
        return binding
    }

    override fun bind(
            binding: ListItemPurchaseInventoryBinding,
            item: AugmentedSkuDetails
    ) {
        val sku = item.sku
        // Price is set for every SKU, including ids no branch below matches; those rows keep the
        // title and description text the layout already holds.
        binding.skuPrice.text = item.price

        when (sku) {
            "no_ads_three_month" -> {
                binding.skuTitle.text = context.getString(R.string.no_ads_three_month)
                binding.skuDescription.text = context.getString(R.string.no_ads_three_month_desc)
            }
            "to_dev_for_up" -> {
                // This is the only branch that touches renewDesc, so a recycled row that showed
                // this SKU keeps the note hidden when it is rebound to another SKU.
                binding.renewDesc.visibility = View.GONE
                binding.skuTitle.text = context.getString(R.string.buy_coffee_to_dev)
                binding.skuDescription.text = context.getString(R.string.buy_coffee_to_dev_desc)
            }
            "no_ads_six_months" -> {
                binding.skuTitle.text = context.getString(R.string.no_ads_six_month)
                binding.skuDescription.text = context.getString(R.string.no_ads_six_month_desc)
            }
            "no_ads_one_year" -> {
                binding.skuTitle.text = context.getString(R.string.no_ads_one_year)
                binding.skuDescription.text = context.getString(R.string.no_ads_one_year_desc)
            }
        }

    }
}
