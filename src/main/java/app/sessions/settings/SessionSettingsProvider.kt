package app.sessions.settings

import kotlin.time.Duration

/**
 * Session settings from one source; null where the source does not set one.
 */
interface SessionSettingsProvider {
    val sessionsEnabled: Boolean?

    val restartTimeout: Duration?

    val samplingRate: Double?
}
