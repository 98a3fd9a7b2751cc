/*
 * Tracks session state for AuthenticationMonitor users. The token flow is mapped to a boolean
 * session flow, and a coroutine launched at construction counts each true emission into
 * countState. combinedFlow emits the sum of that count and a pending indicator.
 */
package app.session2

import app.session.TokenStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SessionViewModel(
    private val userPreferencesRepository: TokenStore,
    private val sessionRepository: SessionRepository,
    private val coroutineScope: CoroutineScope,
) : AuthenticationMonitor() {

    val countState = MutableStateFlow(0)

    private val sessionFlow: Flow<Boolean> = userPreferencesRepository
        .tokenFlow()
        .map { it.toBoolean() }

    /**
     * Holds only 0 or 1, because setPendingCount collapses any positive count to 1.
     */
    private val pendingState = MutableStateFlow<Int>(0)

    private val flagFlow: Flow<Boolean> = pendingState.map { it > 0 }

    /**
     * Emits again when either state changes; a count of 3 with pending 1 gives 4.
     */
    private val combinedFlow = combine(countState, pendingState) { a, b -> a + b }

    init {
        // Count every emission of an active session
        coroutineScope.launch {
            // Runs in the injected scope and counts repeated true emissions too.
            observeSession().collect {
                if(it) {
                    countState.value = countState.value + 1
                }
            }
        }
    }

    override fun observeCombined(): Flow<Int> {
        return combinedFlow
    }

    override fun observeSession(): Flow<Boolean> = sessionFlow

    override fun observeFlag(): Flow<Boolean> = flagFlow

    override suspend fun clearSession(clear: Boolean) {
        // A false argument leaves everything unchanged.
        if(clear) {
            sessionRepository.setActive(false)
            userPreferencesRepository.saveFlag(false)
        }
    }

    override fun setPendingCount(count: Int) {
        // For example, 5 becomes 1, while 0 and -2 become 0.
        pendingState.value = if(count > 0) 1 else 0
    }
}
