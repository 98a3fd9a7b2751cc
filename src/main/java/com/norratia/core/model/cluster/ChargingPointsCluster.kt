/*
 * Holds a cluster's total and available point counts, its coordinates and optional north-east and
 * south-west corners.
 */
package com.norratia.core.model.cluster

import com.norratia.core.model.location.Coordinates

data class ChargingPointsCluster(
    val chargingPointsCount: Int,
    val availableChargingPointsCount: Int,
    val coordinates: Coordinates,
    val cornerCoordinatesNE: Coordinates? = null,
    val cornerCoordinatesSW: Coordinates? = null
)
