/*
 * Sealed set of charging screen states, each a plain holder of display data with no behaviour, so
 * a when over ChargingState can cover its five subclasses exhaustively.
 */
package app.charging.ui

import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession

sealed class ChargingState {
    /**
     * The only subclass that carries the raw network session next to the name, address, payment
     * and reference values taken from it.
     */
    class ActiveSession(
        val sessionId: Int,
        val chargingPointName: String,
        val chargingPointAddress: String,
        val networkActiveChargingSession: NetworkActiveChargingSession,
        val moneyAuthorization: MoneyAuthorizationInfo?,
        val paid: Boolean,
        val operator: String,
        val reference: String?,
        val active: Boolean
    ) : ChargingState()

    /**
     * Holds start, end and current percentages, and the class does not check their range or order;
     * pending, refundable and complete default to false.
     */
    class ChargingProgress(
        val startPercent: Int,
        val endPercent: Int,
        val currentPercent: Int,
        val pending: Boolean = false,
        val moneyAuthorization: MoneyAuthorizationInfo?,
        val refundable: Boolean = false,
        val complete: Boolean = false
    ) : ChargingState()

    class ChargingStarted(
        val chargingPointName: String,
        val connectorNumber: Int
    ) : ChargingState()

    class ChargingStopped(
        val chargingPointName: String,
        val connectorNumber: Int
    ) : ChargingState()

    class ChargingCompleted(
        val chargingPointName: String,
        val chargedVolume: String,
        val chargedTime: String
    ) : ChargingState()
}
