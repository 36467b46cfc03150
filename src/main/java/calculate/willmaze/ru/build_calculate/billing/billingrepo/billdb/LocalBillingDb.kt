/*
 * Declares the Room database over the SKU-details and purchase tables and hands out one shared
 * instance. getInstance first does a quick volatile read, then checks again inside synchronized.
 * That way two threads racing on first use still build only one database.
 */
package calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Local cache of the store's offers and of the verified purchases.
 */
@Database(
    entities = [AugmentedSkuDetails::class, CachedPurchase::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(PurchaseTypeConverter::class)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseDao
    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao

    companion object {
        private const val DATABASE_NAME = "purchase_db"

        @Volatile
        private var INSTANCE: LocalBillingDb? = null

        /**
         * When the version changes and no migration exists, fallbackToDestructiveMigration drops
         * and recreates the tables, and the cached rows are lost.
         */
        fun getInstance(context: Context): LocalBillingDb =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocalBillingDb::class.java,
                    DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
