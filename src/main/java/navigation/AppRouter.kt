package navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Where a part of the app asks to be taken, without knowing the screen that shows it.
 */
enum class Destination {
    ChargingSession,
}

/**
 * What the screen collecting [AppRouter.events] must open.
 */
enum class AppRouterEvent {
    Open,
}

/**
 * Hands navigation requests from view models to the activity that collects [events].
 */
class AppRouter {
    private val events = MutableSharedFlow<AppRouterEvent>(extraBufferCapacity = 1)

    fun events(): Flow<AppRouterEvent> = events

    suspend fun navigateTo(destination: Destination) {
        when (destination) {
            Destination.ChargingSession -> events.emit(AppRouterEvent.Open)
        }
    }
}
