/*
 * Translates a single network charging point through MiddlewareChargingPointTranslations; a null
 * result is rejected with IllegalArgumentException rather than the InvalidServerDataException used
 * by the payment and status transforms.
 */
package com.drarorio.network

import com.drarorio.network.middleware.MiddlewareChargingPointTranslations
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint

val ChargingPointTransform: (NetworkChargingPoint) -> ChargingPointNew = { serverChargingPoint ->
    MiddlewareChargingPointTranslations.toChargingPoint(serverChargingPoint) ?: throw IllegalArgumentException("Invalid Charging Point data")
}
