package calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails

/**
 * The offers (SKU details) the store returned, kept locally so the purchase dialog can list them.
 */
@Dao
interface AugmentedSkuDetailsDao {

    fun getSubscriptionSkuDetails(): LiveData<List<AugmentedSkuDetails>> =
        getSkuDetailsByType(BillingClient.SkuType.SUBS)

    fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>> =
        getSkuDetailsByType(BillingClient.SkuType.INAPP)

    @Query("SELECT * FROM AugmentedSkuDetails WHERE type = :type")
    fun getSkuDetailsByType(type: String): LiveData<List<AugmentedSkuDetails>>

    /**
     * Stores the store's details of one SKU; a row with the same SKU is replaced.
     */
    fun insertOrUpdate(skuDetails: SkuDetails) {
        skuDetails.run {
            insert(AugmentedSkuDetails(true, sku, type, price, title, description, originalJson))
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(augmentedSkuDetails: AugmentedSkuDetails)
}
