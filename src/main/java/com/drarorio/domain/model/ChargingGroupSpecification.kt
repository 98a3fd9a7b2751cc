package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.PlugType

/**
 * Specification for grouping charging points by similarity.
 * Two charging points are considered similar if they have the same plugTypes, power watts, are operated by the same operator
 * and their coordinates lie at most a distance of 4 apart.
 */

data class ChargingGroupSpecification(
    val plugTypes: Set<PlugType>,
    val watts: Int,
    val coordinates: Coordinates,
    val operator: String
) {
    /**
     * Coordinates match when calculateDistance gives at most 4; all other fields must be exactly
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any.equals compares identity, which already failed above, so other types are never
        // equal.
        if (other !is ChargingGroupSpecification) return super.equals(other)
        // check if coordinates are at most a distance of 4 away from each other
        return coordinates.calculateDistance(other.coordinates) <= 4 &&
                plugTypes == other.plugTypes &&
                watts == other.watts &&
                operator == other.operator
    }

    /**
     * Coordinates are left out, since nearby coordinates compare equal. The sum may overflow and
     * wrap.
     */
    override fun hashCode(): Int {
        // coordinates are not hashed, so specifications that are equal share a hash code
        return operator.hashCode() + plugTypes.hashCode() + watts.hashCode()
    }

    companion object {
        /**
         * Watts come from the first connector only, or 0 when there are no connectors.
         */
        fun fromChargingPoint(chargingPoint: ChargingPointNew): ChargingGroupSpecification =
            ChargingGroupSpecification(
                plugTypes = chargingPoint.getPlugTypes(),
                watts = chargingPoint.getPower(),
                coordinates = chargingPoint.getCoordinates(),
                operator = chargingPoint.operator
            )
    }
}
