/*
 * Represents a latitude/longitude pair in degrees and computes a midpoint, a haversine distance in
 * meters rounded to one decimal, and the larger per-axis degree difference between two points.
 */
package com.norratia.core.model.location

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class Coordinates (

    var latitude: Double,

    var longitude: Double
) {

    /**
     * Calculates mathematical middle point between this and another coordinates
     */
    fun calculateCoordinateBetween(anotherCoordinates: Coordinates): Coordinates {
        // Averages each axis on its own, so longitudes 10 and 20 give 15, with no spherical
        // correction.
        return Coordinates(
            (this.latitude + anotherCoordinates.latitude) / 2,
            (this.longitude + anotherCoordinates.longitude) / 2
        )
    }

    /**
     * Calculates real position distance in meters to another coordinates (haversine formula)
     */
    fun calculateDistance(anotherCoordinates: Coordinates): Double {
        // Mean Earth radius in meters, so the returned distance is in meters.
        val earthRadius = 6371000

        val phi1 = Math.toRadians(this.latitude)
        val phi2 = Math.toRadians(anotherCoordinates.latitude)
        val deltaPhi = phi2 - phi1
        val deltaLambda = Math.toRadians(anotherCoordinates.longitude) - Math.toRadians(this.longitude)

        val a = sin(deltaPhi/2).pow(2.0) +
                cos(phi1)*cos(phi2)* sin(deltaLambda/2).pow(2.0)
        // Central angle in radians; multiplied by the radius, it gives the arc length.
        val c = 2 * asin(sqrt(a))
        val d = earthRadius * c

        // Rounds to one decimal using banker's rounding, so 1234.56 becomes 1234.6.
        return BigDecimal.valueOf(d).setScale(1, RoundingMode.HALF_EVEN).toDouble()
    }


    /**
     * Calculates the larger of the latitude and longitude differences to another coordinates
     */
    fun calculateMaxCoordinateShift(anotherCoordinates: Coordinates): Double {
        var latitudeDistance = Math.abs(this.latitude - anotherCoordinates.latitude)
        var longitudeDistance = Math.abs(this.longitude- anotherCoordinates.longitude)
        return max(latitudeDistance, longitudeDistance)
    }
}
