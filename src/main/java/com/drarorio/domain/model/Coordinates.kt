/*
 * Holds a latitude/longitude pair in degrees, read and written by Gson under those JSON names, and
 * compares it with another point in three ways: an arithmetic midpoint, a great-circle distance in
 * meters, and the larger of the two per-axis differences in degrees.
 */
package com.drarorio.domain.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class Coordinates(
    @SerializedName(value = "latitude")
    var latitude: Double,
    @SerializedName(value = "longitude")
    var longitude: Double
) {
    fun calculateCoordinateBetween(anotherCoordinates: Coordinates): Coordinates {
        // Each axis is averaged on its own, so (10, 20) and (12, 24) give (11, 22).
        val coordinate = Coordinates(
            latitude = (latitude + anotherCoordinates.latitude) / 2,
            longitude = (longitude + anotherCoordinates.longitude) / 2
        )
        return coordinate
    }

    // Haversine distance, rounded to one decimal place
    fun calculateDistance(anotherCoordinates: Coordinates): Double {
        val lat = Math.toRadians(latitude)
        val anotherLat = Math.toRadians(anotherCoordinates.latitude)

        val lon = Math.toRadians(longitude)
        val anotherLon = Math.toRadians(anotherCoordinates.longitude)
        val earthRadius = 6_371_000.0 // in meters
        val distance = 2.0 * asin(sqrt(sin((anotherLat - lat) / 2)
                .pow(2.0) + cos(lat) * cos(anotherLat) * sin((anotherLon - lon) / 2).pow(2.0))) * earthRadius
        // HALF_EVEN sends exact ties to the even digit, so 12.25 becomes 12.2 and 12.35 becomes
        // 12.4.
        return BigDecimal.valueOf(distance).setScale(1, RoundingMode.HALF_EVEN).toDouble()
    }

    fun calculateMaxCoordinateShift(anotherCoordinates: Coordinates): Double {
        // The result is in degrees, not meters: (10, 20) against (10.5, 19) gives 1.0.
        return max(abs(latitude - anotherCoordinates.latitude), abs(longitude - anotherCoordinates.longitude))
    }
}
