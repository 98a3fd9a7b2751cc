package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.location.Coordinates

/**
 * Immutable class that holds information needed to determine if two [chargingLocation] are in the same place.
 */
data class ChargingLocationSpecification(val coordinates: Coordinates, val operator: String) {
    companion object {

        fun fromChargingPoint(chargingPoint: ChargingPointNew): ChargingLocationSpecification {
            return ChargingLocationSpecification(chargingPoint.coordinates, chargingPoint.operator)
        }
    }

    /**
     * Only to define equality between two [ChargingLocationSpecification]: same operator and close coordinates.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        } else if(other is ChargingLocationSpecification) {
            // Same operator and calculateDistance of at most 4 counts as equal; this closeness
            // test is not transitive.
            return (operator == other.operator)
                    && (coordinates.calculateDistance(other.coordinates) <= 4)
        }
        // For any other type this is identity equality, so the result is false.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Coordinates are left out, since nearby coordinates compare equal.
        return operator.hashCode()
    }
}
