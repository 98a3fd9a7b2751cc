/*
 * Groups an optional favourite id with an optional set of charging points.
 */
package com.norratia.incharge.core.network.model.favorite

import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint

/**
 * Both fields are nullable, so readers must handle either being absent.
 */
public data class NetworkFavouriteChargingPoints(
    @SerializedName("favouriteId")
    var favouriteId: String?,
    @SerializedName("chargingPoints")
    var chargingPoints: Set<NetworkChargingPoint>?,
)
