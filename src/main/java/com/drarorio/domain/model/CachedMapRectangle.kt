/*
 * Records a map area, given by its north-west and south-east corners, with a timestamp; contains
 * checks whether another area lies inside it.
 */
package com.drarorio.domain.model

import com.norratia.core.model.location.Coordinates
import java.util.Date

data class CachedMapRectangle (
        val coordinatesNW: Coordinates,
        val coordinatesSE: Coordinates,
        val datetime: Date) {

    /**
     * Verifies whether provided map rectangle is inside this rectangle.
     */
    fun contains(coordinatesNW: Coordinates, coordinatesSE: Coordinates): Boolean {
        // E.g. this NW (50, 10), SE (40, 20) contains NW (48, 12), SE (42, 18).
        return this.coordinatesNW.latitude >= coordinatesNW.latitude
                && this.coordinatesNW.longitude <= coordinatesNW.longitude
                && this.coordinatesSE.latitude <= coordinatesSE.latitude
                && this.coordinatesSE.longitude >= coordinatesSE.longitude
    }
}
