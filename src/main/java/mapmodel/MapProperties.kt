package mapmodel

import com.norratia.core.model.location.Coordinates

/** What the map shows: the camera's centre, the north-west corner of its visible area, and its zoom. */
data class MapProperties(val center: Coordinates, val corner: Coordinates, val zoom: Float)

/** The corner opposite this one across [center] (the south-east one for the north-west corner). */
fun Coordinates.oppositeAcross(center: Coordinates) = Coordinates(2 * center.latitude - latitude, 2 * center.longitude - longitude)
