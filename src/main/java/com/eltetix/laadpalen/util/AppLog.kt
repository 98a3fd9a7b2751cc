package com.eltetix.laadpalen.util

/** The app's debug log, under the name these views call it. */
object AppLog {

    object Log {
        @JvmStatic
        fun debug(message: String) {
            android.util.Log.d("App", message)
        }
    }
}
