/*
 * Builds a new, empty Intent on every call, callable statically from Java.
 */
package app.net

import android.content.Context
import android.content.Intent

object IntentFactory {
    @JvmStatic
    fun createIntent(context: Context): Intent {
        return Intent()
    }
}
