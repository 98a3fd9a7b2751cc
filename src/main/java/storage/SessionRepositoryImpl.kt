package storage

import app.config.AppConfig
import app.session2.SessionRepository

/**
 * Keeps the session state in the app's config.
 */
class SessionRepositoryImpl(private val config: AppConfig) : SessionRepository {

    override fun isValid(): Boolean = config.getFlag(AppConfig.FlagKey.SESSION_ACTIVE)

    override fun setSessionActive(active: Boolean) {
        config.setFlag(AppConfig.FlagKey.SESSION_ACTIVE, active)
    }
}
