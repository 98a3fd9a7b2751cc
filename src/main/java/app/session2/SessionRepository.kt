package app.session2

/**
 * Whether the user has an active backend session.
 */
interface SessionRepository {
    fun isValid(): Boolean
    fun setSessionActive(active: Boolean)
}
