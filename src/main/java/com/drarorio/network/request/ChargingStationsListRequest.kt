/*
 * Builds the Gson-serialized body of a charging-station search over a rectangular map area. create
 * fills in the two corner points, the category and the internal-only flag. Every other filter
 * keeps its default: all plug types, only available charging points, and no remote-start payment
 * types.
 */
package com.drarorio.network.request

import androidx.annotation.Keep
import com.drarorio.domain.enums.ChargingStationRequestCategory
import com.google.gson.annotations.SerializedName
import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType
import com.norratia.incharge.core.network.model.cluster.NetworkClusterRequest

@Keep
data class ChargingStationsListRequest(
    @SerializedName("coordinates") val coordinates: ArrayList<Coordinates> = arrayListOf(),
    @SerializedName("category") var category: ChargingStationRequestCategory? = null,
    @SerializedName("internalStationsOnly") var internalStationsOnly: Boolean? = null,
    @SerializedName("power") val power: NetworkClusterRequest.Power = NetworkClusterRequest.Power(),
    @SerializedName("connectorTypes") val connectorTypes: List<NetworkPlugType> = NetworkPlugType.values().toList(),
    @SerializedName("statusesList") val statusesList: List<NetworkChargingPointStatus> = listOf(NetworkChargingPointStatus.AVAILABLE),
    @SerializedName("remoteStartWith") val remoteStartWith: List<NetworkPaymentType> = emptyList()
) {

    companion object {

        fun create(
            locationNW: Coordinates,
            locationSE: Coordinates,
            category: ChargingStationRequestCategory,
            internalStationsOnly: Boolean
        ): ChargingStationsListRequest {
            // Each call gets a new empty coordinates list from the default argument, so after the
            // two adds it holds exactly two points: northwest at index 0 and southeast at index 1.
            return ChargingStationsListRequest().also { request ->
                request.coordinates.add(locationNW)
                request.coordinates.add(locationSE)
                request.category = category
                request.internalStationsOnly = internalStationsOnly
            }
        }

    }

}
