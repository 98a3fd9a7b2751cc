package telemetry

/**
 * A reporter (processor) data to somewhere.
 *
 * The data could be anything but likely crash logs or other diagnostic data.
 */
interface Reporter {

    /**
     * The type of reporter.
     */
    val type: ReporterType

    /**
     * Whether the reporter is enabled.
     */
    val isEnabled: Boolean

    /**
     * Enum class for allowed reporter type
     */
    enum class ReporterType {
        /**
         * For crashlytics report
         */
        CRASHLYTICS,
        /**
         * Kotlin enum ordinals follow declaration order, so adding or reordering entries changes
         * them.
         */
        PERFORMANCE,
        MATT_SAYS_HI;
    }

    /**
     * Info about a session to report.
     *
     * @property sessionId The ID of the session.
     */
    data class SessionDetails(
        val sessionId: String
    )

    /**
     * Report the given session data.
     *
     * @param sessionDetails the session data to report.
     */
    fun reportSession(sessionDetails: SessionDetails)
}
