/*
 * Pairs a connector's integer id with its StationStatus value.
 */
package com.drarorio.domain.model

data class StationChargingPointStatus(
    val connectorId: Int,
    val status: StationStatus
)
