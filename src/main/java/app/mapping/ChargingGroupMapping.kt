/*
 * Builds a ChargingGroupV2 from a network charging point group, turning the opening state string
 * into an enum and each point id string into a UUID.
 */
package app.mapping

import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.charginggroup.OpeningHours
import com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroup
import java.util.UUID

fun NetworkChargingPointGroup.toChargingGroup() = ChargingGroupV2(
    operator = operator,
    allPoints = allPoints,
    availablePoints = availablePoints,
    isFastCharger = isFastCharger,
    isOpen = isOpen.toOpeningHours(),
    coordinates = coordinates.toCoordinates(),
    chargingPointUUIDS = chargingPointUuids.map { UUID.fromString(it) }
)

/**
 * valueOf needs an exact, case-sensitive constant name, so a string such as "open" throws
 * IllegalArgumentException unless a constant is spelled exactly that way.
 */
fun String.toOpeningHours() = OpeningHours.valueOf(this)
