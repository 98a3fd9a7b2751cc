/*
 * Summarizes a charging group by operator, point counts, fast-charging flag, opening hours,
 * location and point UUIDs, compared field by field.
 */
package com.norratia.core.model.charginggroup

import com.norratia.core.model.location.Coordinates
import java.util.UUID

data class ChargingGroupV2(
    val operator: String,
    val allPoints: Int,
    val availablePoints: Int,
    val isFastCharger: Boolean,
    val isOpen: OpeningHours,
    val coordinates: Coordinates,
    val chargingPointUUIDS: List<UUID>
)
