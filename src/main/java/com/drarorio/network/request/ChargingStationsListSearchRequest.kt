/*
 * Builds the request body for a charging-station list search, identified by either an EVSE id or a
 * visual id, with an optional location; Gson writes the three nullable fields under their
 * annotated names.
 */
package com.drarorio.network.request

import com.norratia.core.model.location.Coordinates
import com.google.gson.annotations.SerializedName

/**
 * Private, so callers must use the companion factories, each of which sets exactly one of the two
 * ids and leaves the other null.
 */
class ChargingStationsListSearchRequest private constructor(
    evseId: String? = null,
    visualId: String? = null,
    location: Coordinates? = null
) {

    @SerializedName("evseId")
    var evseId: String? = evseId

    @SerializedName("visualId")
    var visualId: String? = visualId

    @SerializedName("location")
    var location: Coordinates? = location

    companion object {

        fun withEvseId(
            evseId: String,
            coordinates: Coordinates? = null
        ) = ChargingStationsListSearchRequest(evseId = evseId, location = coordinates)

        fun withVisualId(
            visualId: String,
            coordinates: Coordinates? = null
        ) = ChargingStationsListSearchRequest(visualId = visualId, location = coordinates)

    }

}
