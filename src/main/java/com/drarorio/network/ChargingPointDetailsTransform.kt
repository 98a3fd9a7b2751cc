/*
 * Builds one ChargingPointNew from only the first element of the response list; an empty list
 * makes first() throw NoSuchElementException.
 */
package com.drarorio.network

import app.mapping.toChargingPoint
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint

val ChargingPointDetailsTransform :(List< NetworkChargingPoint>)->ChargingPointNew = {it.first().toChargingPoint()}
