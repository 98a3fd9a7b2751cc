/*
 * Describes one charging session in progress, along with its optional location and the payment
 * method used.
 */
package com.norratia.core.model.chargingsession

/**
 * Only sessionStartTime can be reassigned after construction.
 */
data class ActiveChargingSession(
    val sessionId: String,
    val volume: Float?,
    val lastUpdateTime: String,
    var sessionStartTime: String,
    val status: String,
    val location: ActiveSessionLocation?,
    val paymentMethod: ActiveChargingSessionPaymentMethod,
    val remoteStartStopAvailable: Boolean
)
