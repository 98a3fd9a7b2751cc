package app.mapping

import formatting.formatDistance

/** A distance in meters as the lists show it. */
object DistanceFormatter {
    fun format(distanceMeters: Double): String = formatDistance(distanceMeters.toInt())
}
