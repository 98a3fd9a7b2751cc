/*
 * Copies a network opening time into OpeningTime, renaming dayName to name.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.OpeningTime
import com.norratia.incharge.core.network.model.chargingpoint.NetworkOpeningTime

fun NetworkOpeningTime.toOpeningTime(): OpeningTime = OpeningTime(
    openingHours = openingHours,
    name = dayName,
)
