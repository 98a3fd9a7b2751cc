/*
 * Wraps a non-empty list of used charging points as one group. Address, coordinates, plug types
 * and power are all read from the first point only, and toChargingGroup turns it back into a core
 * ChargingGroup of the same points.
 */
package com.drarorio.domain.model

import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.location.Coordinates

data class UsedChargingGroup(
    val usedChargingPoints: List<UsedChargingPoint>
) {
    /**
     * The getters call first(), so this check is what keeps them from failing; an empty list
     * throws IllegalArgumentException at construction.
     */
    init {
        require(usedChargingPoints.isNotEmpty()) {
            "Parameter usedChargingPoints cannot be an empty list."
        }
    }

    val address: String
        get() = usedChargingPoints.first().chargingPoint.address

    val coordinates: Coordinates
        get() = usedChargingPoints.first().chargingPoint.coordinates

    val plugTypes: Set<PlugType>
        get() = usedChargingPoints.first().chargingPoint.plugTypes

    val powerLevel: Int
        get() = usedChargingPoints.first().chargingPoint.power

    fun toChargingGroup() =
        ChargingGroup(chargingPoints = usedChargingPoints.map { it.chargingPoint })
}
