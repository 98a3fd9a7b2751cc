package mapevents

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries map events from the search and favourites screens to the map. Events posted while the
 * map is not collecting wait in the buffer, and each event goes to one collector only.
 */
class MapEventManager {

    private val eventChannel = Channel<MapEvent>(Channel.BUFFERED)

    val events: Flow<MapEvent> = eventChannel.receiveAsFlow()

    suspend fun post(event: MapEvent) {
        eventChannel.send(event)
    }
}
