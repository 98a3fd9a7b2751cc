/*
 * Groups charging points and presents the first point's address, city, location, operator, plug
 * types and power as the group's own. Equality and hashing rely only on a specification built from
 * that first point, so two groups are equal whenever their first points give equal specifications,
 * whatever the other points or their statuses.
 */
package com.norratia.core.model.charginggroup

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.groupppingspec.ChargingGroupSpecification
import com.norratia.core.model.location.Coordinates

class ChargingGroup(val chargingPoints: List<ChargingPointNew>) {

    private val chargingGroupSpecification: ChargingGroupSpecification

    init {
        // An empty list is rejected because the specification and every derived property read the
        // first point.
        if (chargingPoints.isEmpty()) {
            throw IllegalArgumentException("Charging points must not be empty!")
        }

        chargingGroupSpecification = ChargingGroupSpecification.fromChargingPoint(chargingPoints.first())
    }

    val address: String
        get() = chargingPoints.first().address

    val city: String?
        get() = chargingPoints.first().city

    val coordinates: Coordinates
        get() = chargingPoints.first().coordinates

    val operator: String
        get() = chargingPoints.first().operator

    val plugTypes: Set<PlugType>
        get() = chargingPoints.first().plugTypes

    val powerLevel: Int
        get() = chargingPoints.first().power

    /**
     * Unlike the other properties, this reads all points, dropping repeated statuses.
     */
    val uniqueStatuses: Set<ChargingPointStatus>
        get() = chargingPoints.map { chargingPoint -> chargingPoint.status }.toSet()

    override fun equals(other: Any?): Boolean {
        // Any other object falls back to identity comparison from Any.equals.
        return when (other) {
            is ChargingGroup -> chargingGroupSpecification == other.chargingGroupSpecification
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return chargingGroupSpecification.hashCode()
    }
}
