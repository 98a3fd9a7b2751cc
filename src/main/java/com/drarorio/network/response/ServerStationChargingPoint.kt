/*
 * Describes one charging point of a station as Gson maps it from server JSON. It carries the
 * point's status, its identifiers, connectors, pricing and remote-charging policy. Each JSON key
 * is the same as its property name.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkConnector
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponents
import com.norratia.incharge.core.network.model.chargingpoint.NetworkSupportedRemoteChargingPaymentMethods
import com.norratia.incharge.core.network.model.chargingpoint.NetworkTimeBasedPriceSet

/**
 * uuid and stationUuid have no defaults, so Kotlin callers must pass both. Every other field
 * defaults to null, an empty connector list or false, and statusUpdateTimestamp stays an unparsed
 * string.
 */
data class ServerStationChargingPoint(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("stationUuid") val stationUuid: String?,
    @SerializedName("status") var status: NetworkChargingPointStatus? = null,
    @SerializedName("statusUpdateTimestamp") var statusUpdateTimestamp: String? = null,

    @SerializedName("name") var name: String? = null,
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("evseId") var evseId: String? = null,
    @SerializedName("visualId") var visualId: String? = null,
    @SerializedName("connectors") var connectors: List<NetworkConnector> = emptyList(),
    @SerializedName("timeBasedPriceSet") var timeBasedPriceSet: NetworkTimeBasedPriceSet? = null,
    @SerializedName("priceComponents") val priceComponents: NetworkPriceComponents? = null,
    @SerializedName("remoteChargingPolicy") var remoteChargingPolicy: NetworkSupportedRemoteChargingPaymentMethods? = null,
    @SerializedName("canReportIssues") var canReportIssues: Boolean = false
)
