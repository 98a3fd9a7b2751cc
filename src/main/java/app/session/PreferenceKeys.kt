package app.session

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the credentials kept in the preferences DataStore.
 */
object PreferenceKeys {
    fun xTokenKey(): Preferences.Key<String> = stringPreferencesKey("xToken")
    fun deviceIdKey(): Preferences.Key<String> = stringPreferencesKey("deviceId")
    fun loggedInKey(): Preferences.Key<String> = stringPreferencesKey("loggedIn")
    fun recentAddressesKey(): Preferences.Key<String> = stringPreferencesKey("recentAddresses")
    fun recentChargingGroupsKey(): Preferences.Key<String> = stringPreferencesKey("recentChargingGroups")
}
