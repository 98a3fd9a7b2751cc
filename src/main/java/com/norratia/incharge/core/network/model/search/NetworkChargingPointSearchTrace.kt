/*
 * Holds one charging point from a search response, with each field filled by Gson from the JSON
 * key named in its SerializedName. Identifiers, names and name matches default to null. Location
 * and status have no default and are non-null, so Kotlin code that builds one must supply both.
 */
package com.norratia.incharge.core.network.model.search

import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointLocation
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkTimeBasedPriceSet

/**
 * Connectors, price set and status are var and can be replaced after parsing, while the other
 * fields are read-only.
 */
data class NetworkChargingPointSearchTrace(

    @SerializedName("evseId")
    val evseId: String? = null,

    @SerializedName("visualId")
    val visualId: String? = null,

    @SerializedName("stationId")
    val stationId: Long? = null,

    @SerializedName("stationName")
    val stationName: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("chargingPointId")
    val chargingPointId: Long? = null,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("displayNameMatches")
    val displayNameMatches: List<NetworkDisplayNameMatch>? = null,

    @SerializedName("location")
    val location: NetworkChargingPointLocation,

    @SerializedName("connectors")
    var connectors: List<NetworkChargingPointSearchConnector>? = null,

    @SerializedName("timeBasedPriceSet")
    var timeBasedPriceSet: NetworkTimeBasedPriceSet? = null,

    @SerializedName("status")
    var status: NetworkChargingPointStatus

)
