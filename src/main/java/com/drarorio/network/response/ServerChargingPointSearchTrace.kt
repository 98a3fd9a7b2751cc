/*
 * Holds one charging point entry from a search response, as Gson maps it from JSON: its
 * identifiers, a location, its connectors and a status enum.
 */
package com.drarorio.network.response

import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves it null; connectors and
 * status are var and can be replaced after parsing.
 */
data class ServerChargingPointSearchTrace (
    @SerializedName("evseId")
    val evseId: String? = null,
    @SerializedName("visualId")
    val visualId: String? = null,
    @SerializedName("stationId")
    val stationId: Long? = null,
    @SerializedName("chargingPointId")
    val chargingPointId: Long? = null,
    @SerializedName("location")
    val location: ServerLocation? = null,
    @SerializedName("connectors")
    var connectors: List<ServerChargingPointSearchConnector>? = null,
    @SerializedName("status")
    var status: ChargingPointStatus? = null
)
