package calculate.willmaze.ru.build_calculate.utils

import java.util.Currency
import java.util.Locale

object CurrencyUtil {
    /**
     * The symbol of an ISO 4217 currency code in the default locale, e.g. "USD" gives "$" in an
     * English locale.
     */
    @JvmStatic
    fun getCurrencySymbol(currencyCode: String): String {
        return Currency.getInstance(currencyCode).getSymbol(Locale.getDefault())
    }
}
