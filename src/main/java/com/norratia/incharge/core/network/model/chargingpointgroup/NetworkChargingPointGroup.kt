/*
 * Holds one group of charging points as the network reports it, with point counts, a shared
 * coordinate and member UUIDs.
 */
package com.norratia.incharge.core.network.model.chargingpointgroup

import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointCoordinates

/**
 * isOpen is a String here, while isFastCharger is a Boolean.
 */
data class NetworkChargingPointGroup(
    val operator: String,
    val allPoints: Int,
    val availablePoints: Int,
    val isFastCharger: Boolean,
    val isOpen: String,
    val coordinates: NetworkChargingPointCoordinates,
    val chargingPointUuids: List<String>
)
