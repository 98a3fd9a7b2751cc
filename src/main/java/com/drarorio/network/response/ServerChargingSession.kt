/*
 * Holds one charging session read from server JSON by Gson, each property bound to the key in its
 * SerializedName, with point, station and payment parsed into nested response classes.
 */
package com.drarorio.network.response

import com.drarorio.domain.model.chargingSession.ChargingSessionCost
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each property is a nullable var defaulting to null, so an absent key stays null; cost is read
 * into the domain ChargingSessionCost type.
 */
data class ServerChargingSession(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("sessionId")
    var sessionId: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("statusChangeReason")
    var statusChangeReason: String? = null,

    @SerializedName("serverStartDate")
    var serverStartDate: Date? = null,

    @SerializedName("startDate")
    var startDate: Date? = null,

    @SerializedName("endDate")
    var endDate: Date? = null,

    @SerializedName("chargingPoint")
    var chargingPoint: ServerStationChargingPoint? = null,

    @SerializedName("chargingStation")
    var chargingStation: ServerChargingStation? = null,

    @SerializedName("cost")
    var cost: ChargingSessionCost? = null,

    @SerializedName("payment")
    var payment: ServerPaymentMethod? = null
)
