/*
 * Builds the JSON body for a station list search from optional free text, optional coordinates and
 * a pagination value that defaults to Pagination(40, 0).
 */
package com.norratia.incharge.core.network.model.search

import com.google.gson.annotations.SerializedName
import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.Pagination
import androidx.annotation.Keep

data class NetworkChargingPointStationsListSearchRequest(

    @SerializedName("search")
    var search: String? = null,

    @SerializedName("coordinates")
    var coordinates: Coordinates? = null,

    @SerializedName("pagination")
    var pagination: Pagination = Pagination(40, 0)

) {
    companion object {
        @Keep
        fun withEvseId(
            evseId: String,
            coordinates: Coordinates? = null
        ) =
            NetworkChargingPointStationsListSearchRequest(
                search = evseId,
                coordinates = coordinates
            )

        /**
         * Builds the same request as withEvseId, with the visual ID in the search field.
         */
        @Keep
        fun withVisualId(
            visualId: String,
            coordinates: Coordinates? = null
        ) =
            NetworkChargingPointStationsListSearchRequest(
                search = visualId,
                coordinates = coordinates
            )
    }
}
