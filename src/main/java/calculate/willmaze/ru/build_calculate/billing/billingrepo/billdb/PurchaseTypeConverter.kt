/*
 * Lets Room store a Purchase in one string column by joining its original JSON and signature with
 * a pipe and splitting them on read.
 */
package calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb

import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase

class PurchaseTypeConverter {

    @TypeConverter
    fun toPurchase(data: String): Purchase {
        val list = data.split('|')
        return Purchase(list[0], list[1])
    }

    @TypeConverter
    fun toString(purchase: Purchase): String = purchase.originalJson + "|" + purchase.signature

}
