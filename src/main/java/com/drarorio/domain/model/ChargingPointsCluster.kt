/*
 * Holds a cluster's total and available point counts, its position and optional NE/SW corners.
 */
package com.drarorio.domain.model

data class ChargingPointsCluster(
    val chargingPointsCount: Int,
    val availableChargingPointsCount: Int,
    val coordinates: Coordinates,
    val cornerCoordinatesNE: Coordinates? = null,
    val cornerCoordinatesSW: Coordinates? = null
)
