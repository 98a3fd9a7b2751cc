package app.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * The screens' clock tick: a LiveData that gives the current time at once and then every period,
 * only while it is observed.
 */
object TickerSource {
    fun tick(periodMillis: Long): LiveData<Long> = object : LiveData<Long>() {
        private val handler = Handler(Looper.getMainLooper())
        private val emit = object : Runnable {
            override fun run() {
                value = System.currentTimeMillis()
                handler.postDelayed(this, periodMillis)
            }
        }

        override fun onActive() = emit.run()

        override fun onInactive() = handler.removeCallbacks(emit)
    }
}
