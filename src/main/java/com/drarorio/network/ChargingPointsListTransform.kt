/*
 * Maps every network charging point in the response to a ChargingPointNew, keeping list order and
 * any duplicates.
 */
package com.drarorio.network

import app.mapping.toChargingPoint
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint

val ChargingPointsListTransform :(List< NetworkChargingPoint>)->(List<ChargingPointNew>) = { it.map { it.toChargingPoint()} }
