package whatsnew

/** Parameters of an analytics event that carries none. */
object EmptyAnalyticsParams {
    fun empty(): Map<String, String> = emptyMap()
}
