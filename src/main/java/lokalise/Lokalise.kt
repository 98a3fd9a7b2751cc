/*
 * Wraps a context in LokaliseContext and then ViewPump, but only once FileHelper reports
 * initialisation.
 */
package lokalise

import android.content.Context
import android.content.ContextWrapper
import app.log.LokaliseException
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Wraps a context for use with the Lokalise SDK.
 */
abstract class Lokalise {
    companion object {
        fun wrapContext(context: Context): ContextWrapper {
            // The message lambda itself throws, so failure surfaces as LokaliseException, not
            // IllegalStateException.
            check(FileHelper.initialised) { throw LokaliseException("Lokalise SDK was not initialised! Please call 'Lokalise.init(<sdkToken>, <projectId>)' first.") }

            return ViewPumpContextWrapper.wrap(LokaliseContext(context))
        }
    }
}
