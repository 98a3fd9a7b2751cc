/*
 * Wraps a non-empty set of used charging points. Location and coordinates come from the first
 * point in the set, plug types are merged across the connectors of every point, and
 * toChargingLocation builds a ChargingLocation from those coordinates and the points.
 */
package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location

/**
 * Top-level location grouping of used charging points.
 */
data class UsedChargingLocation(
    /**
     * Charging points in this location.
     */
    private val usedChargingPoints: Set<UsedChargingPoint>,
    val shouldFilter: Boolean,
) {
    /**
     * This keeps the first() call in location from failing; an empty set throws
     * IllegalArgumentException.
     */
    init {
        require(usedChargingPoints.isNotEmpty()) {
            "Parameter usedChargingPoints cannot be an empty list."
        }
    }

    val chargingPoints: Set<UsedChargingPoint>
        get() = usedChargingPoints

    val coordinates: Coordinates
        get() = location.coordinates

    /**
     * The set's iteration order decides which point supplies the location if the points differ.
     */
    val location: Location
        get() = usedChargingPoints.first().chargingPoint.location

    /**
     * Rebuilt on every access. Duplicate plug types across connectors collapse into one entry in
     * the HashSet.
     */
    val plugTypes: Set<PlugType>
        get() = HashSet<PlugType>().also { plugTypes ->
            usedChargingPoints.forEach {
                it.chargingPoint.connectors.forEach { connector ->
                    plugTypes.add(connector.plugType)
                }
            }
        }

    fun toChargingLocation() = ChargingLocation(
        coordinates = coordinates,
        chargingPoints = usedChargingPoints.map { it.chargingPoint }.toSet()
    )
}
