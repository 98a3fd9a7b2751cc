package app.charging.session

import com.norratia.incharge.core.network.model.activesession.NetworkActiveSessionMatchedPaymentMethod

/**
 * A charging session as stored in the database.
 */
data class DatabaseReactiveChargingSession (
    var sessionId: String,
    var volume: Float?,
    var lastUpdateTime: String,
    var sessionStartTime: String,
    var status: String,
    var remoteStartStopAvailable: Boolean,
    val city: String?,
    val country: String?,
    val stationName: String?,
    val visualId: String?,
    val evseId: String?,
    val nameToDisplay: String?,
    val street: String?,
    val houseNumber: String?,
    val postalCode: String?,
    val cpo: String?,
    val stationUUID: String?,
    val pointUUID: String?,
    val canReportIssues: Boolean,
    var type: NetworkActiveSessionMatchedPaymentMethod,
    var displayName: String
)
