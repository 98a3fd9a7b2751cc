package app.clock

import app.config.AppConfig
import app.logging.AppLogger
import util.Clock
import java.util.Date

/**
 * Server clock accessor based on the local system time and the offset synchronized with a remote server.
 */
class ServerClock (
    val config: AppConfig
) : Clock() {

    /**
     * The offset is restored from config so adjusted time survives restarts before the first sync.
     */
    private var clockOffsetMillis: Long = config.getLong(AppConfig.ConfigKey.REMOTE_CLOCK_AHEAD_MILLIS)

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis() + clockOffsetMillis
    }

    /**
     * Stores the difference between the server date and the local time.
     */
    fun syncWithServerDate(date: Date) {
        val localTimeNow = System.currentTimeMillis()
        // Positive means the server is ahead: server 10_000, local 9_000 gives +1000, which
        // currentTimeMillis then adds.
        val deltaMillis = date.time - localTimeNow
        clockOffsetMillis = deltaMillis
        config.putLong(AppConfig.ConfigKey.REMOTE_CLOCK_AHEAD_MILLIS, deltaMillis)
        AppLogger.log("Synchronized AppClock with server. Remote & Local difference in millis was ${deltaMillis}")
    }

}
