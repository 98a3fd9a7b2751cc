/*
 * Keeps two recent-search histories, addresses and charging groups, in a Preferences DataStore,
 * with each list stored as a Gson JSON string under its own key. Each add method reads the current
 * list once from its matching flow. It removes any entry with the same id, puts the new item at
 * the front, trims the list to five and writes it back. The flows decode the stored string on
 * every DataStore emission and give an empty list for a missing, empty or unparseable value.
 */
package com.norratia.core.datastore.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.session.PreferenceKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norratia.core.model.search.MapSearchEntity
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RecentSearchLocalRepository(
    private val dataStore: DataStore<Preferences>
) {

    suspend fun addRecentAddress(address: MapSearchEntity.AddressSearchEntity) {// here have only 5 or less items in history.
        val existing = recentAddressesFlow().first().toMutableList()
        // Dropping the entry with the same id first moves a repeated search to the front, so it is
        // not listed twice.
        existing.removeAll { it.placeId == address.placeId }
        existing.add(0, address)
        // After the insert the list holds at most six items, so removing the last one restores the
        // cap: five stored items plus a new id makes six, and the oldest is dropped.
        if (existing.size > 5) existing.removeAt(existing.size - 1)
        val json = Gson().toJson(existing)
        dataStore.edit { prefs -> prefs[PreferenceKeys.recentAddressesKey()] = json }
    }

    suspend fun addRecentChargingGroup(chargingGroup: MapSearchEntity.SearchChargingGroup) {
        val existing = recentChargingGroupsFlow().first().toMutableList()
        existing.removeAll { it.chargingGroupId == chargingGroup.chargingGroupId }
        existing.add(0, chargingGroup)
        if (existing.size > 5) existing.removeAt(existing.size - 1)
        val json = Gson().toJson(existing)
        dataStore.edit { prefs -> prefs[PreferenceKeys.recentChargingGroupsKey()] = json }
    }


    fun recentAddressesFlow(): Flow<List<MapSearchEntity.AddressSearchEntity>> =
        dataStore.data
            .catch { e ->
                if (e is IOException) emit(emptyPreferences()) else throw e
            }
            .map { prefs ->
                val json = prefs[PreferenceKeys.recentAddressesKey()]
                if (json.isNullOrEmpty()) emptyList()
                else {
                    try {
                        // A TypeToken keeps the element type of the list, which a plain List class
                        // would lose at runtime.
                        val type =
                            object : TypeToken<List<MapSearchEntity.AddressSearchEntity>>() {}.type
                        Gson().fromJson<List<MapSearchEntity.AddressSearchEntity>>(json, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emptyList<MapSearchEntity.AddressSearchEntity>()
                    }
                }
            }
            .distinctUntilChanged()

    /**
     * Follows the same pipeline as the address flow but reads the charging-group key, and it also
     * prints read IOExceptions before falling back to empty.
     */
    fun recentChargingGroupsFlow(): Flow<List<MapSearchEntity.SearchChargingGroup>> =
        dataStore.data
            .catch { e ->
                if (e is IOException) {
                    e.printStackTrace()
                    emit(emptyPreferences())
                } else throw e
            }
            .map { prefs ->
                val json = prefs[PreferenceKeys.recentChargingGroupsKey()]
                if (json.isNullOrEmpty()) emptyList()
                else {
                    try {
                        val type =
                            object : TypeToken<List<MapSearchEntity.SearchChargingGroup>>() {}.type
                        Gson().fromJson<List<MapSearchEntity.SearchChargingGroup>>(json, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emptyList<MapSearchEntity.SearchChargingGroup>()
                    }
                }
            }
            .distinctUntilChanged()
}
