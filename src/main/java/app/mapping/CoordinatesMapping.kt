/*
 * Converts coordinates in both directions between the core and network forms by copying latitude
 * and longitude.
 */
package app.mapping

import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointCoordinates

fun Coordinates.toNetworkCoordinates(): NetworkChargingPointCoordinates =
    NetworkChargingPointCoordinates(latitude = latitude, longitude = longitude)

fun NetworkChargingPointCoordinates.toCoordinates(): Coordinates =
    Coordinates(latitude = latitude, longitude = longitude)
