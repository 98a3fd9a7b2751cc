/*
 * Describes a favorite location by operator, power range, plug types and coordinates.
 */
package app.charging.session

import com.norratia.core.model.location.Coordinates

/**
 * id defaults to 0L, and remoteId and address default to null; the other fields must be passed.
 */
data class DatabaseFavoriteParams(
    var id: Long = 0L,
    var remoteId: String? = null,
    var operator: String,
    var address: String? = null,
    var powerMin: Int,
    var powerMax: Int,
    var plugTypes: Set<*>,
    var coordinates: Coordinates
)
