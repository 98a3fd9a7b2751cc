package app.sessions

/** A step run after the user's session changes (see PostLoginHelper). */
interface SessionAction {
    suspend fun execute()
}
