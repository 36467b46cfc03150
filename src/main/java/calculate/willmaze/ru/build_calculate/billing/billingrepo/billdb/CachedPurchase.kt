package calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.android.billingclient.api.Purchase

/**
 * This data class lets us store and persist what the user has managed to purchase.
 * Note the auto-generated id field, separate from id which comes from the Google Play purchase
 * object.
 */

@Entity(tableName = "purchaseHistory", indices = [Index(value = ["id"], unique = true)])
@TypeConverters(PurchaseTypeConverter::class)
class CachedPurchase(val data: Purchase) {
    /**
     * A local row key, separate from the Play purchase data.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * Copied into their own columns so queries can filter by token or SKU.
     */
    val purchaseToken: String = data.purchaseToken

    val sku: String = data.skus[0]

    /**
     * Equality also accepts a bare Purchase, so cached rows can be matched against fresh
     * purchases. hashCode uses the same data to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is CachedPurchase -> data == other.data
            is Purchase -> data == other
            else -> false
        }
    }

    override fun hashCode(): Int = data.hashCode()
}
