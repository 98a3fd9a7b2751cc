/*
 * Each call suspends the caller while the shared poller refreshes sessions once.
 */
package app.polling

import app.sessions2.ChargingSessionPoller

class PollerController(private val poller: ChargingSessionPoller) {

    suspend fun pollOnce() {

        poller.refreshSessions()
    }
}
