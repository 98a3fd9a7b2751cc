/*
 * Gson-mapped user address combining a location type, a reference, a charging-point location and a
 * notifications flag.
 */
package com.drarorio.network.response

import com.drarorio.domain.enums.SettingLocationType
import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointLocation

/**
 * Every property has a default, so keys missing from the JSON stay null, or false for
 * notifications.
 */
data class ServerUserAddress(
    @SerializedName("type")
    var type: SettingLocationType? = null,
    @SerializedName("reference")
    var reference: String? = null,
    @SerializedName("location")
    var location: NetworkChargingPointLocation? = null,
    @SerializedName("notifications")
    var notifications: Boolean = false
)
