/*
 * Request body listing UUIDs; with no SerializedName, the field name uuids is used as the key.
 */
package com.drarorio.network.request

data class ChargingStationByUUIDsRequest(
    val uuids: List<String>//UUID
)
