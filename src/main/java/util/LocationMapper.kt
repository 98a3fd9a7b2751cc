package util

import android.location.Location
import app.extensions3.toCoordinates
import com.norratia.core.model.location.Coordinates

/** A device location as the backend's coordinates. */
object LocationMapper {
    fun toDto(location: Location): Coordinates = location.toCoordinates()
}
