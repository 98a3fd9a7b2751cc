/*
 * Holds a favourite charging point's id, operator, address, plug types, power, coordinates and
 * city, with every property a var so values can be changed after construction.
 */
package com.norratia.incharge.core.network.model.favorite

import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointCoordinates
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType
import kotlinx.serialization.Serializable

/**
 * Marked for kotlinx.serialization, while the Gson keys repeat the property names; favouriteId
 * alone has a default of null.
 */
@Serializable
public data class NetworkFavoriteParams(
    @SerializedName("id")
    var id: String,
    @SerializedName("favouriteId")
    var favouriteId: String? = null,
    var operator: String,
    var address: String?,
    var plugTypes: Set<NetworkPlugType>,
    var power: Power,
    var coordinates: NetworkChargingPointCoordinates,
    var city: String,
)
