/*
 * Carries the list of charging point UUIDs a details request asks for.
 */
package com.norratia.incharge.core.network.model.chargingpoint.request

data class NetworkChargingPointDetailsRequest(
    val uuids: List<String>
)
