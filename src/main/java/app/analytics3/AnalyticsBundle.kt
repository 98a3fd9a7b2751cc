/*
 * Wraps an Android Bundle so analytics parameters can be added as string key-value pairs.
 */
package app.analytics3

import android.os.Bundle

class AnalyticsBundle {

    val bundle = Bundle()

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }
}
