package extensions

import android.os.SystemClock
import android.view.View

/** A click listener that lets through one click, then ignores the clicks of the next half second. */
fun View.setOnClickWithDelay(delayMillis: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delayMillis) {
            lastClick = now
            action(view)
        }
    }
}
