/*
 * Translates each network charging point status into the core status of the same name, one to one;
 * the exhaustive when makes any new network constant a compile error here.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus

fun NetworkChargingPointStatus.toChargingPointStatus(): ChargingPointStatus = when(this) {
    NetworkChargingPointStatus.AVAILABLE -> ChargingPointStatus.AVAILABLE
    NetworkChargingPointStatus.OCCUPIED -> ChargingPointStatus.OCCUPIED
    NetworkChargingPointStatus.UNKNOWN -> ChargingPointStatus.UNKNOWN
    NetworkChargingPointStatus.ERROR -> ChargingPointStatus.ERROR
}
