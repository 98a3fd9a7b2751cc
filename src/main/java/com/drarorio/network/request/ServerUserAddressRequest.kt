/*
 * Request body that Gson serializes, pairing an optional location type and reference with a
 * charging-point location, which the constructor always requires because it has no default.
 */
package com.drarorio.network.request

import com.drarorio.domain.enums.SettingLocationType
import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointLocation

data class ServerUserAddressRequest(
    @SerializedName("type") var type: SettingLocationType? = null,
    @SerializedName("reference") var reference: String? = null,
    @SerializedName("location") var location: NetworkChargingPointLocation
)
