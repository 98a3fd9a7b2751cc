/*
 * Pairs a favourite's id with the set of charging points returned for it.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class ServerFavouriteChargingPoints(
    @SerializedName("favouriteId")
    var favouriteId: String?,
    @SerializedName("chargingPoints")
    var chargingPoints: Set<ServerChargingPoint>?
)
