/*
 * Small Android helpers for the app's UI. They hold permission arrays, zero-pad day and month
 * numbers, merge three LiveData sources into one Triple stream, turn timestamps and dates into
 * display text, and bold a substring inside a TextView. In combine, each source and the initial
 * call run emitIfReady, which posts a Triple only once all three sources hold non-null values.
 */
package calculate.willmaze.ru.build_calculate

import android.Manifest
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import timber.log.Timber

val PERMISSIONS_CAMERA = arrayOf(Manifest.permission.CAMERA)

val PERMISSIONS_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Pads single digits to two characters: 7 gives "07" and 12 gives "12"; any value below 10,
 * negatives included, gets the leading zero.
 */
fun Int.calendarDateConvert(): String {
    return if (this < 10) "0${this.toString()}"
    else this.toString()
}

fun <A, B, C> combine(a : LiveData<A>, b : LiveData<B>, c : LiveData<C>) : LiveData<Triple<A, B, C>>{

    val result = MediatorLiveData<Triple<A, B, C>>()

    result.addSource(a) {
        emitIfReady(a, b, c, result)
    }

    result.addSource(b) {
        emitIfReady(a, b, c, result)
    }

    result.addSource(c) {
        emitIfReady(a, b, c, result)
    }

    // Checks once up front, so a Triple is posted even before any source changes if all three
    // already hold values.
    emitIfReady(a, b, c, result)

    return result

}

private fun <A, B, C> emitIfReady(a : LiveData<A>, b : LiveData<B>, c : LiveData<C>, result: MediatorLiveData<Triple<A, B, C>>) {

    val valueA = a.value
    val valueB = b.value
    val valueC = c.value

    if (valueA != null && valueB != null && valueC != null) {
        // postValue hands the Triple to the main thread later, so observers see it asynchronously,
        // and only the last posted value is delivered if several are posted before that.
        result.postValue(Triple(valueA, valueB, valueC))
    }

}

fun String.convertTime(): String {

    // The 'Z' is a quoted literal, so "2021-05-04T13:45:00Z" is read in the device's default time
    // zone and then formatted as "13:45".
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val date = format.parse(this)
    return SimpleDateFormat("HH:mm").format(date)

}

fun TextView.dateText(date: Date) {

    this.text = SimpleDateFormat("EEEE, dd MMMM").format(date).firstCaps()

}

fun String.firstCaps(): String {

    // Needs at least one character, because this[0] throws on an empty string.
    return this[0].uppercaseChar().toString() + this.substring(1)

}

fun TextView.formatDate(calendar: Calendar) {

    setText(SimpleDateFormat("EEEE, dd MMMM").format(calendar.time).firstCaps())

}

fun Long.getTimeMillis() : Long {

    val dateTime = Calendar.getInstance()
    dateTime.timeInMillis = this
    // Calendar months are zero-based here, so May is logged as 4.
    Timber.d("EXTENSIONS -> getTimeMillis = ${dateTime.timeInMillis}, date = ${dateTime[Calendar.DAY_OF_MONTH]}, ${dateTime[Calendar.MONTH]}, ${dateTime[Calendar.YEAR]}")
    return dateTime.timeInMillis

}

fun TextView.makeBold(boldText: String) {

    val str = SpannableString(this.text)
    // boldText must occur in the current text, and only its first occurrence is bolded.
    val startingIndex = this.text.toString().indexOf(boldText)

    str.setSpan(
        StyleSpan(Typeface.BOLD),
        startingIndex,
        startingIndex + boldText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = str

}
