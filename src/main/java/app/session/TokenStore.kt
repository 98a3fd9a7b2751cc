package app.session

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.auth.AuthenticationPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

class TokenStore(
    private val dataStore: DataStore<Preferences>,
    private val depSharedPreferences: SharedPreferences,
) {
    /**
     * True only when both the stored token and the device id are non-empty; saveToken and
     * saveDeviceId recompute it through refresh, but saveFlag does not.
     */
    var isLoggedIn = false
        private set

    init {
        // Blocks the constructing thread until the store is read. restore runs first so that
        // migrated legacy values count when refresh sets isLoggedIn.
        runBlocking {
            restore()
            refresh()
        }
    }

    // Copies the legacy token and device id from SharedPreferences when the DataStore has no token yet.
    private suspend fun restore() {
        dataStore.edit {
            val xtoken = it[PreferenceKeys.xTokenKey()]

            // Migrates only when the DataStore token is null or empty and the legacy token is
            // non-empty. The device id is copied alongside it even if its legacy value is empty.
            if (xtoken.isNullOrEmpty() && depSharedPreferences.getString("XTOKEN", "").orEmpty().isNotEmpty()) {
                it[PreferenceKeys.xTokenKey()] = depSharedPreferences.getString("XTOKEN", "") ?: ""
                it[PreferenceKeys.deviceIdKey()] = depSharedPreferences.getString("DEVICE_ID", "") ?: ""
            }
        }
    }

    private suspend fun refresh() {
        // Each credentialsFlow().first() call collects the DataStore separately and takes its
        // current snapshot.
        isLoggedIn = credentialsFlow().first().xToken.isNotEmpty() && credentialsFlow().first().deviceId.isNotEmpty()
    }

    fun credentialsFlow(): Flow<AuthenticationPreferences> = flow {
        // A read IOException is turned into empty preferences, so collectors get empty strings
        // instead of an error. Any other exception is rethrown.
        dataStore.data.catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
            .collect {
                // Missing keys become empty strings. For example, a saved token with no device id
                // yields AuthenticationPreferences(token, "").
                val xToken = it[PreferenceKeys.xTokenKey()] ?: ""
                val deviceId = it[PreferenceKeys.deviceIdKey()] ?: ""
                emit(AuthenticationPreferences(xToken, deviceId))
            }
    }.distinctUntilChanged()

    fun tokenFlow(): Flow<String> = flow {
        dataStore.data.catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
            .collect {
                // Emits the stored logged-in flag as text, defaulting to "false", rather than the
                // token itself.
                emit(it[PreferenceKeys.loggedInKey()] ?: "false")
            }
    }.distinctUntilChanged()

    suspend fun saveToken(token: String) {
        dataStore.edit {
            it[PreferenceKeys.xTokenKey()] = token
        }
        refresh()
    }

    suspend fun saveFlag(flag: Boolean) {
        dataStore.edit {
            it[PreferenceKeys.loggedInKey()] = flag.toString()
        }
    }

    suspend fun saveDeviceId(deviceId: String) {
        dataStore.edit {
            it[PreferenceKeys.deviceIdKey()] = deviceId
        }
        refresh()
    }
}
