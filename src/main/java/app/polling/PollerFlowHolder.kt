/*
 * Exposes the poller's session stream, reading the poller's property again on each access.
 */
package app.polling

import app.sessions2.ChargingSessionPoller

class PollerFlowHolder(private val poller: ChargingSessionPoller) {

    val flow get() = poller.observeSessions
}
