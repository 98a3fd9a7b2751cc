package app.clock

import util.Clock

/**
 * The device's own clock.
 */
class SystemClock : Clock() {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
