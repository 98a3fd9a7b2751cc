/*
 * Request body asking for clustered charging points over a list of coordinates, filtered by power
 * range, connector types, statuses, remote-start payment types and category.
 */
package com.drarorio.network.request

import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.PaymentType
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.location.Coordinates
import com.google.gson.annotations.SerializedName

/**
 * Passing only coordinates gives every PlugType value, only AVAILABLE status, an empty payment
 * list and a null category.
 */
class ServerClusterRequest(
    @SerializedName("coordinates") val coordinates: List<Coordinates>,
    @SerializedName("power") val power: Power = Power(),
    @SerializedName("connectorTypes") val connectorTypes: List<PlugType?> = PlugType.values().toList(),
    @SerializedName("statusesList") val statusesList: List<ChargingPointStatus?> = listOf(ChargingPointStatus.AVAILABLE),
    @SerializedName("remoteStartWith") val remoteStartWith: List<PaymentType?> = emptyList(),
    @SerializedName("category") var category: String? = null) {

    /**
     * Defaults run from 0 to 1000000, and nothing checks that min is below max.
     */
    data class Power(
        @SerializedName("powerMin") val powerMin: Int = 0,
        @SerializedName("powerMax") val powerMax: Int = 1000000
    )

}
