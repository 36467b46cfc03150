package calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase

/**
 * Simple data access object for fetching from, adding to, and removing
 * purchase records from our local database of purchases cache.
 */

@Dao
interface PurchaseDao {
    @Query("SELECT * FROM purchaseHistory")
    fun getPurchases(): List<CachedPurchase>

    /**
     * On a unique-key conflict, the existing row is kept and the new one is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(purchase: CachedPurchase)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg purchases: Purchase) = purchases.forEach { insert(CachedPurchase(it)) }

    @Delete
    fun delete(vararg purchases: CachedPurchase)

    @Delete
    fun delete(purchase: Purchase)

    /**
     * Clears the whole purchase cache.
     */
    @Query("DELETE from purchaseHistory")
    fun deleteAll()

}
