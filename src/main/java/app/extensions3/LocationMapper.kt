/*
 * Maps an Android Location to Coordinates using its latitude and longitude.
 */
package app.extensions3

import android.location.Location
import com.norratia.core.model.location.Coordinates

fun Location.toCoordinates() = Coordinates(latitude, longitude)
