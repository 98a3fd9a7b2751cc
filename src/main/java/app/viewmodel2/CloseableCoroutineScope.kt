/*
 * Coroutine scope that can also be registered as an AutoCloseable. Closing it cancels the Job in
 * its context, if one is present, which stops the coroutines launched in that scope.
 */
package app.viewmodel2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
