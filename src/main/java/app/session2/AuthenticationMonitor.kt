package app.session2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Carries authentication events from the network layer to the screens: the backend refusing the
 * session, and the number of charge-card assignments still pending.
 */
class AuthenticationMonitor {

    private val unauthorised = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val pendingCount = MutableStateFlow(0)

    val unauthorisedEvents: SharedFlow<Unit> get() = unauthorised
    val pendingAssignments: StateFlow<Int> get() = pendingCount

    suspend fun notifyUnauthorised() {
        unauthorised.emit(Unit)
    }

    fun setPendingCount(count: Int) {
        pendingCount.value = count
    }

    /** Whether the backend reported the login session as expired (its Login-Expired header). */
    private val loginExpiredState = MutableStateFlow(false)
    val loginExpired: StateFlow<Boolean> get() = loginExpiredState

    suspend fun setLoginExpired(expired: Boolean) {
        loginExpiredState.emit(expired)
    }

    /** True while the login has expired: My profile then shows its indicator. */
    fun observeAuthenticationState(): Flow<Boolean> = loginExpired

    /** True while charge-card assignments are pending: My payments then shows its indicator. */
    fun observeAuthenticationChanges(): Flow<Boolean> = pendingAssignments.map { it > 0 }
}
