/*
 * Models a favourite charging location in JSON, with Gson mapping each property to the key named
 * in its SerializedName annotation rather than to its Kotlin name.
 */
package com.drarorio.network.response

import com.norratia.core.model.chargingpoint.PlugType
import com.google.gson.annotations.SerializedName

data class ServerFavoriteParams(
        @SerializedName("id")
        var id: String?,
        @SerializedName("favouriteId")
        var favouriteId: String? = null,
        @SerializedName("operator")
        var operator: String?,
        @SerializedName("address")
        var address: String?,
        @SerializedName("plugTypes")
        var plugType: Set<PlugType>?,
        @SerializedName("power")
        var watts: Power?,
        @SerializedName("coordinates")
        var coordinates: ServerCoordinates
) {

    /**
     * Bounds of the power object, which Gson stores in the property named watts; either bound may
     * be null.
     */
    data class Power(
            @SerializedName("min")
            val min: Int?,
            @SerializedName("max")
            val max: Int?
    )
}
