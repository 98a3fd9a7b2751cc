package com.norratia.core.model.favorite

import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.location.Coordinates

data class FavoriteParams(
    val id: Long? = null,
    val remoteId: String? = null,
    val operator: String,
    val address: String? = null,
    val city: String? = null,
    val plugTypes: Set<PlugType>,
    var watts: Int,
    val coordinates: Coordinates,
) {
    // Two favorites match when their locations are at most 4.0 apart
    override fun equals(other: Any?): Boolean {
        // id, remoteId, address and city play no part in matching.
        return other is FavoriteParams
                && operator == other.operator
                && plugTypes == other.plugTypes
                && watts == other.watts
                && coordinates.calculateDistance(other.coordinates) <= 4.0
    }

    // Not guaranteed unique
    override fun hashCode(): Int {
        // Coordinates play no part, since matching locations may lie up to 4.0 apart.
        // Changing watts changes both equality and hash.
        return watts.hashCode() +
            plugTypes.hashCode() +
            operator.hashCode()
    }
}
