/*
 * Orders used charging points by the same status-then-id rules as plain charging points, using one
 * shared comparator on each wrapped chargingPoint.
 */
package com.drarorio.domain.comparator

import com.drarorio.domain.model.UsedChargingPoint

class UsedChargingPointConfigurationComparator : Comparator<UsedChargingPoint> {

    private val chargingPointConfigurationComparator = ChargingPointConfigurationComparator()

    override fun compare(
        point1: UsedChargingPoint,
        point2: UsedChargingPoint
    ): Int {
        return this.chargingPointConfigurationComparator.compare(
            point1.chargingPoint,
            point2.chargingPoint
        )
    }
}
