package app.analytics2

/**
 * Extras keep their order and may repeat keys; each tracker decides how to handle repeats.
 */
data class AnalyticsEvent(val type: String, val extras: List<AnalyticsEvent.Param> = emptyList()) {

    data class Param(val key: String, val value: String)
}
