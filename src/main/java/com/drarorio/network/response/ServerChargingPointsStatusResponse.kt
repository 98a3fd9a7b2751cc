/*
 * Gson-parsed status list of charging points; every field is nullable and mutable, so callers must
 * handle absent ids, statuses or a missing set.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus

data class ServerChargingPointsStatusResponse(
    @SerializedName("chargingPoints")
    var chargingPoints: Set<Item>?
) {
    data class Item(
        @SerializedName("id")
        var id: Long?,
        @SerializedName("status")
        var status: NetworkChargingPointStatus?
    )
}
