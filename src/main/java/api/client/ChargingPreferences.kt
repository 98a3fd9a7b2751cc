package api.client

import com.drarorio.domain.model.SelectedChargingLocation
import com.google.gson.Gson
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.filter.ChargingFilterParams

/**
 * The user's charging preferences, stored in the user's settings as JSON.
 */
class ChargingPreferences(private val config: UserConfig, private val gson: Gson) {

    val chargingFilterParams: ChargingFilterParams?
        get() = read(UserConfig.ConfigKey.CHARGING_FILTER_PARAMS, ChargingFilterParams::class.java)

    fun saveChargingFilterParams(filterParams: ChargingFilterParams) =
        write(UserConfig.ConfigKey.CHARGING_FILTER_PARAMS, filterParams)

    fun getSelectedChargingLocation(): SelectedChargingLocation? =
        read(UserConfig.ConfigKey.SELECTED_CHARGING_LOCATION, SelectedChargingLocation::class.java)

    fun saveSelectedChargingLocation(location: SelectedChargingLocation?) =
        write(UserConfig.ConfigKey.SELECTED_CHARGING_LOCATION, location)

    fun getSelectedChargingPoint(): ChargingPointNew? =
        read(UserConfig.ConfigKey.SELECTED_CHARGING_POINT, ChargingPointNew::class.java)

    fun saveSelectedChargingPoint(chargingPoint: ChargingPointNew?) =
        write(UserConfig.ConfigKey.SELECTED_CHARGING_POINT, chargingPoint)

    val googleMapType: Int
        get() = config.getString(UserConfig.ConfigKey.GOOGLE_MAP_TYPE).toIntOrNull() ?: 0

    fun saveGoogleMapType(type: Int) = config.putString(UserConfig.ConfigKey.GOOGLE_MAP_TYPE, type.toString())

    private fun <T> read(key: UserConfig.ConfigKey, type: Class<T>): T? =
        config.getString(key).takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, type) }

    private fun write(key: UserConfig.ConfigKey, value: Any?) =
        config.putString(key, if (value == null) "" else gson.toJson(value))
}
