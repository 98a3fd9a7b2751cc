package api.client

import com.drarorio.domain.model.SelectedChargingLocation
import com.google.gson.Gson
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.filter.ChargingFilterParams

/**
 * The user's charging preferences, stored in the user's settings as JSON.
 */
class ChargingPreferences(private val config: UserConfig, private val gson: Gson) {

    /** Null until saved. */
    val chargingFilterParams: ChargingFilterParams?
        get() = read(UserConfig.ConfigKey.CHARGING_FILTER_PARAMS, ChargingFilterParams::class.java)

    fun saveChargingFilterParams(params: ChargingFilterParams) =
        config.setString(UserConfig.ConfigKey.CHARGING_FILTER_PARAMS, gson.toJson(params))

    /** 0 until saved. */
    val googleMapType: Int
        get() = config.getString(UserConfig.ConfigKey.GOOGLE_MAP_TYPE).toIntOrNull() ?: 0

    fun saveGoogleMapType(type: Int) = config.setString(UserConfig.ConfigKey.GOOGLE_MAP_TYPE, type.toString())

    fun getSelectedChargingPoint(): ChargingPointNew? =
        read(UserConfig.ConfigKey.SELECTED_CHARGING_POINT, ChargingPointNew::class.java)

    /** Null clears the selection. */
    fun saveSelectedChargingPoint(point: ChargingPointNew?) =
        config.setString(UserConfig.ConfigKey.SELECTED_CHARGING_POINT, point?.let { gson.toJson(it) })

    fun getSelectedChargingLocation(): SelectedChargingLocation? =
        read(UserConfig.ConfigKey.SELECTED_CHARGING_LOCATION, SelectedChargingLocation::class.java)

    fun saveSelectedChargingLocation(location: SelectedChargingLocation?) =
        config.setString(UserConfig.ConfigKey.SELECTED_CHARGING_LOCATION, location?.let { gson.toJson(it) })

    private fun <T> read(key: UserConfig.ConfigKey, type: Class<T>): T? =
        config.getString(key).takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, type) }
}
