package calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Kotlin data classes to pull out a little more than the SkuDetails object - like a localized title
 * Also includes a human-readable description of the SKU, and a status object indicating whether
 * this is something the user can elect to purchase/subscribe to
 */

@Entity
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    @PrimaryKey val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)
