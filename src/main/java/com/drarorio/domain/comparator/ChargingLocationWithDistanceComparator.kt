/*
 * Orders locations by ascending distance, putting locations with a known distance before those
 * whose distance is null, and treating two null distances as equal.
 */
package com.drarorio.domain.comparator

import com.drarorio.domain.model.ChargingLocationWithDistance

class ChargingLocationWithDistanceComparator : Comparator<ChargingLocationWithDistance> {

    override fun compare(
        chargingLocationWithDistance1: ChargingLocationWithDistance,
        chargingLocationWithDistance2: ChargingLocationWithDistance
    ): Int {
        val chargingLocationWithDistance1Distance = chargingLocationWithDistance1.distance
        val chargingLocationWithDistance2Distance = chargingLocationWithDistance2.distance

        // Example: distances 2 and 5 give -1, so the nearer location sorts first; distances 5 and
        // null give -1, and null and 5 give 1, so locations without a distance gather at the end.
        return if (chargingLocationWithDistance1Distance != null && chargingLocationWithDistance2Distance != null) {
            when {
                chargingLocationWithDistance1Distance < chargingLocationWithDistance2Distance -> {
                    -1 // loc1 is before loc2
                }
                chargingLocationWithDistance1Distance > chargingLocationWithDistance2Distance -> {
                    1 // loc1 is after loc2
                }
                else -> {
                    0 // equal
                }
            }
        } else if (chargingLocationWithDistance1Distance != null && chargingLocationWithDistance2Distance == null) {
            -1 // loc1 is before loc2
        } else if (chargingLocationWithDistance2Distance != null && chargingLocationWithDistance1Distance == null) {
            1 // loc1 is after loc2
        } else {
            // Both distances are null, so neither location is placed before the other.
            0 // equal
        }
    }
}
