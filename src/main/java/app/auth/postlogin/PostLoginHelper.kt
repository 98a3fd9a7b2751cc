package app.auth.postlogin

import app.sessions.SessionAction

/** What the app does once a login succeeds, in order. */
class PostLoginHelper(private val actions: List<SessionAction>) {
    suspend fun runPostLoginActions() {
        actions.forEach { it.execute() }
    }
}
