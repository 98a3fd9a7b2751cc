/*
 * Response model that Gson fills for one charging point, with its connectors, pricing, location
 * and owning station id.
 */
package com.drarorio.network.response

import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.google.gson.annotations.SerializedName

/**
 * id, connectors and stationId have no defaults, so Kotlin callers must pass them even though each
 * may be null; remoteChargingPossible defaults to false.
 */
data class ServerChargingPoint(
    @SerializedName("id") var id: Long?,
    @SerializedName("status") var status: ChargingPointStatus? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("evseId") var evseId: String? = null,
    @SerializedName("visualId") var visualId: String? = null,
    @SerializedName("connectors") var connectors: List<ServerConnector>?,
    @SerializedName("pricing") var pricing: ServerPricing? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("stationId") var stationId: Long?,
    @SerializedName("operator") var operator: String? = null,
    @SerializedName("location") var location: ServerLocation? = null,
    @SerializedName("remoteChargingPossible") var remoteChargingPossible: Boolean = false
)
