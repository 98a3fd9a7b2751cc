package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.PlugType

data class FavoriteParams(
    val id: Long? = null,
    val remoteId: String? = null,
    val operator: String,
    val address: String? = null,
    val plugTypes: Set<PlugType>,
    var watts: Int,
    val coordinates: Coordinates
) {
    // Favorites within 4 meters of each other with the same operator, plugs and power are treated as equal
    override fun equals(other: Any?): Boolean {
        // Distance is symmetric, so a.equals(b) and b.equals(a) agree.
        return if (other is FavoriteParams) {
            operator == other.operator &&
                    plugTypes == other.plugTypes &&
                    watts == other.watts &&
                    coordinates.calculateDistance(other.coordinates) <= 4.0
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Coordinates are left out, since favorites a few meters apart can still be equal.
        return watts.hashCode() +
                plugTypes.hashCode() +
                operator.hashCode()
    }

    override fun toString(): String {
        return "FavoriteParams(id=$id, remoteId=$remoteId, operator=$operator, address=$address, " +
                "plugTypes=$plugTypes, watts=$watts, coordinates=$coordinates)"
    }
}
