/*
 * Orders charging points by status first and then by id. Points with differing statuses put an
 * AVAILABLE point first, and when neither is available they follow the status enum's declaration
 * order. Points with the same status are ordered by their id numbers, lowercased in the root
 * locale so case does not matter.
 */
package com.drarorio.domain.comparator

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import java.util.Locale

class ChargingPointConfigurationComparator : Comparator<ChargingPointNew> {

    override fun compare(point1: ChargingPointNew, point2: ChargingPointNew): Int {
        val chargingPoint1IsAvailable = point1.status == ChargingPointStatus.AVAILABLE
        val chargingPoint2IsAvailable = point2.status == ChargingPointStatus.AVAILABLE
        if (point1.status == point2.status) {
            val chargingPoint1IdNumber = point1.getIdNumber()?.lowercase(Locale.ROOT)
            val chargingPoint2IdNumber = point2.getIdNumber()?.lowercase(Locale.ROOT)

            // If either id is null, the pair counts as equal rather than moving the null one to an
            // end.
            if (chargingPoint1IdNumber != null && chargingPoint2IdNumber != null) {
                return chargingPoint1IdNumber.compareTo(chargingPoint2IdNumber)
            }
            return 0 // consider equal by default
        }
        // The statuses differ here, so at most one point can be AVAILABLE and checking point1
        // first cannot hide a tie.
        return when {
            chargingPoint1IsAvailable -> {
                -1 // point1 is before
            }
            chargingPoint2IsAvailable -> {
                1 // point2 is before
            }
            else -> { // none is available so now comparing the special cases
                point1.status.ordinal.compareTo(point2.status.ordinal)
            }
        }
    }
}
