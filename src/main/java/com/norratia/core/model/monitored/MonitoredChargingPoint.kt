/*
 * Pairs a charging point with optional monitoring start and stop dates, and toString prints them
 * as "start-stop point".
 */
package com.norratia.core.model.monitored

import com.norratia.core.model.chargingpoint.ChargingPointNew
import java.util.Date

data class MonitoredChargingPoint (

    val chargingPoint: ChargingPointNew,

    val startDate: Date?,

    val stopDate: Date?
) {

    override fun toString(): String {
        return "$startDate-$stopDate $chargingPoint"
    }
}
