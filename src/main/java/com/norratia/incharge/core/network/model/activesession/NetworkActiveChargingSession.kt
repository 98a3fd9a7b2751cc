/*
 * Gson model of one active charging session, with its optional location, its payment method and
 * whether it can be stopped remotely.
 */
package com.norratia.incharge.core.network.model.activesession

import com.google.gson.annotations.SerializedName

/**
 * JSON key remoteStopAvailable fills remoteStartStopAvailable, and paymentMethod fills
 * networkPaymentMethod; sessionStartTime is the only var.
 */
data class NetworkActiveChargingSession(

    @SerializedName("sessionId")
    val sessionId: String,

    @SerializedName("volume")
    val volume: Float?,

    @SerializedName("lastUpdateTime")
    val lastUpdateTime: String,

    @SerializedName("sessionStartTime")
    var sessionStartTime: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("location")
    val location: NetworkActiveSessionChargingLocation?,

    @SerializedName("paymentMethod")
    val networkPaymentMethod: NetworkPaymentMethod,

    @SerializedName("remoteStopAvailable")
    val remoteStartStopAvailable: Boolean

)
