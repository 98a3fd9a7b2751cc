/*
 * Models one charging point decoded from network data by kotlinx.serialization, covering its
 * status, connectors, pricing, location, opening hours and remote-charging options.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input. Under default Json settings, stationUuid
 * and subOperator, which have no default, must still be present even though they may be null.
 */
@Serializable
data class NetworkChargingPoint(
    val uuid: String,
    val status: NetworkChargingPointStatus? = null,
    val name: String? = null,
    val displayName: String? = null,
    val evseId: String? = null,
    val visualId: String? = null,
    val connectors: List<NetworkConnector>,
    val priceComponents: NetworkPriceComponents? = null,
    val desc: String? = null,
    val statusUpdateTimestamp: String? = null,
    val stationUuid: String?,
    val subOperator: String?,
    val operator: String,
    val owner: String? = null,
    val location: NetworkChargingPointLocation,
    val remoteChargingPossible: Boolean = false,
    val openingHours: List<NetworkOpeningTime>? = null,
    val supportedRemoteChargingPaymentMethods: NetworkSupportedRemoteChargingPaymentMethods? = null,
    val canReportIssues: Boolean = false
)
