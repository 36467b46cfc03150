package calculate.willmaze.ru.build_calculate.utils

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that runs [action] at most once per [debounce] milliseconds: taps that
 * come sooner after the last accepted one are ignored.
 */
fun View.setOnClickListener(debounce: Long, action: () -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last == null || now - last >= debounce) {
            lastClick = now
            action()
        }
    }
}
