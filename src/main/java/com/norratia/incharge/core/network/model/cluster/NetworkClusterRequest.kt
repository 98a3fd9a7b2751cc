/*
 * Builds the Gson body of a cluster query, with serialized names equal to the property names; the
 * nested Power sets the power range.
 */
package com.norratia.incharge.core.network.model.cluster

import com.google.gson.annotations.SerializedName
import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType

/**
 * Given only coordinates, it admits every NetworkPlugType, only AVAILABLE points, an empty
 * remoteStartWith list and a null category; category and internalStationsOnly are var, so they can
 * be changed after construction.
 */
class NetworkClusterRequest(
    @SerializedName("coordinates") val coordinates: List<Coordinates>,
    @SerializedName("power") val power: Power = Power(),
    @SerializedName("connectorTypes") val connectorTypes: List<NetworkPlugType> = NetworkPlugType.values().toList(),
    @SerializedName("statusesList") val statusesList: List<NetworkChargingPointStatus> = listOf(NetworkChargingPointStatus.AVAILABLE),
    @SerializedName("remoteStartWith") val remoteStartWith: List<NetworkPaymentType> = listOf(),
    @SerializedName("category") var category: String? = null,
    @SerializedName("internalStationsOnly") var internalStationsOnly: Boolean = false,
) {
    /**
     * The default range is 0 to 1000000, and nothing checks that powerMin stays below powerMax.
     */
    data class Power(
        @SerializedName("powerMin") val powerMin: Int = 0,
        @SerializedName("powerMax") val powerMax: Int = 1000000
    )
}
