/*
 * Holds one charging station read from JSON, each property bound to its key by SerializedName, so
 * the payload key, not the Kotlin name, must match; openingHours, for example, fills openingtimes.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointLocation
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingStationCategory
import com.norratia.incharge.core.network.model.chargingpoint.NetworkOpeningTime

/**
 * Each parameter has a default, so id is -1 and chargingPoints an empty list when those values are
 * not given; only id is read-only.
 */
data class ServerChargingStation(
    @SerializedName("id") val id: Long = -1,
    @SerializedName("operator") var operator: String? = null,
    @SerializedName("subOperator") var subOperator: String? = null,
    @SerializedName("owner") var owner: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("tariffComment") var tariffComment: String? = null,
    @SerializedName("remoteChargingPossible") var remoteChargingPossible: Boolean = false,
    @SerializedName("chargingPoints") var chargingPoints: List<ServerStationChargingPoint> = emptyList(),
    @SerializedName("openingHours") var openingtimes: List<NetworkOpeningTime>? = null,
    @SerializedName("location") var location: NetworkChargingPointLocation? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("category") var category: NetworkChargingStationCategory? = null,
)
