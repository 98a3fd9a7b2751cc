/*
 * Builds coroutine scopes on a SupervisorJob, so one child's failure cancels neither the scope nor
 * its siblings.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object DefaultScopeFactory {
    fun createCoroutineScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + defaultDispatcher)
    }
}
